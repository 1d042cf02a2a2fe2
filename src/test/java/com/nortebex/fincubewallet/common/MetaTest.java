/*
 * Checks the method and code numbers the meta factories put on progress and error metas, the map
 * the kassa_sdk extensions build from a meta, and the exceptions the hex decoders throw. Expected
 * numbers are written as literals (INIT 3550, LOGOUT 4100, initFailed 5007, NOT_ENABLED 5003), so
 * changing a constant in OperationType or ErrorCode makes these tests fail. assertMeta compares
 * all five meta fields, nulls included.
 */
package com.nortebex.fincubewallet.common;

import com.example.kassa_sdk.extensions.ExtensionsKt;
import com.nortebex.fincubewallet.data.entity.response.InitResponse;
import com.nortebex.fincubewallet.data.entity.response.OnProgressResponse;
import com.nortebex.fincubewallet.data.entity.response.base.Meta;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.IllegalCharsetNameException;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

/** The meta rules of ResultGenerator (under its MetaFactory names), a meta's map for Dart, and the hex payload decoder. */
@RunWith(RobolectricTestRunner.class)
public class MetaTest {
    private static void assertMeta(Meta meta, int method, int code, String trace, String errorDesc, String procesRef) {
        assertEquals(method, meta.method);
        assertEquals(code, meta.code);
        assertEquals(trace, meta.trace);
        assertEquals(errorDesc, meta.errorDesc);
        assertEquals(procesRef, meta.procesRef);
    }

    @Test
    public void startAndProgressMetasCarryCodeZero() {
        // A progress meta carries code 0 and the given procesRef, with trace and description left
        // null.
        OnProgressResponse progress = AppContext.MetaFactory.createProgressMeta(AppContext.OperationType.INIT, "p1");
        assertMeta(progress.meta, 3550, 0, null, null, "p1");
        assertMeta(AppContext.MetaFactory.createMeta(AppContext.OperationType.LOGOUT, null), 4100, 0, null, null, null);
    }

    @Test
    public void errorMetasCarryCodeDescriptionAndTraceAsGiven() {
        // errorMeta keeps the trace it is given, while createErrorMeta takes no trace argument, so
        // its trace stays null.
        assertMeta(AppContext.MetaFactory.errorMeta(AppContext.OperationType.INIT, AppContext.ErrorCode.initFailed, "trace", "failed", "p2"),
                3550, 5007, "trace", "failed", "p2");
        assertMeta(AppContext.MetaFactory.createErrorMeta(AppContext.OperationType.GET_ATM_TOKEN, AppContext.ErrorCode.NOT_ENABLED, "off", "p3"),
                5850, 5003, null, "off", "p3");
    }

    @Test
    public void metaMapsUnderTheKeysDartReads() {
        Meta meta = ResultGenerator.createMeta(AppContext.OperationType.LOGOUT, AppContext.ErrorCode.NETWORK_ERROR, "t", "down", "p4");
        Map<String, Object> expected = new HashMap<>();
        expected.put("code", 5006);
        expected.put("method", 4100);
        expected.put("errorDescription", "down");
        expected.put("trace", "t");
        expected.put("procesRef", "p4");
        // toMap puts every field under its own key, including trace and procesRef, while toBaseMap
        // of a fresh InitResponse maps "meta" to null rather than leaving the key out.
        assertEquals(expected, ExtensionsKt.toMap(meta));
        Map<String, Object> noMeta = new HashMap<>();
        noMeta.put("meta", null);
        assertEquals(noMeta, ExtensionsKt.toBaseMap(new InitResponse()));
    }

    /** The charset name is hidden: decoding a hex payload stops at Charset.forName. */
    @Test
    public void hexPayloadDecodingStopsAtTheHiddenCharsetName() {
        // "4142" is valid hex, so the exception comes from the charset lookup, not from parsing;
        // "zz" fails earlier, at the hex parse, with NumberFormatException.
        assertThrows(IllegalCharsetNameException.class, () -> AppContext.runtimeHelper.hexToString("4142"));
        assertThrows(IllegalCharsetNameException.class, () -> AppContext.PayloadDecoder.decode("4142"));
        assertThrows(NumberFormatException.class, () -> AppContext.runtimeHelper.hexToString("zz"));
    }
}
