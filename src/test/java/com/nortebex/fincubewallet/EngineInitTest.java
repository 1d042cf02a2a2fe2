/*
 * Runs initV2 inside a Robolectric application and checks which metas reach the init callback. It
 * also checks how later calls report through that same callback, and what happens with no callback
 * or no run-logger flag. Each test starts from a fresh SdkInit.run() in the @Before method, which
 * replaces the static init callback and session flag that Engine holds. Tests therefore start from
 * the same Engine state unless one clears that state itself. assertMeta compares only method, code
 * and procesRef, leaving trace and description to separate asserts.
 */
package com.nortebex.fincubewallet;

import com.android.volley.NoConnectionError;
import com.nortebex.fincubewallet.common.AppContext.ErrorCode;
import com.nortebex.fincubewallet.common.AppContext.OperationType;
import com.nortebex.fincubewallet.data.entity.response.InitResponse;
import com.nortebex.fincubewallet.data.entity.response.base.Meta;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** initV2 as the kassa plugin calls it, through Engine to the init callback, and the calls after and before it. */
@RunWith(RobolectricTestRunner.class)
public class EngineInitTest {
    /**
     * The recorder from the latest run; after setup Engine.initCallback points to it, so later
     * calls' progress also lands in its lists.
     */
    private SdkInit init;

    @Before
    public void initV2() {
        init = new SdkInit().run();
    }

    static void assertMeta(Meta meta, int method, int code, String procesRef) {
        assertEquals(method, meta.method);
        assertEquals(code, meta.code);
        assertEquals(procesRef, meta.procesRef);
    }

    @Test
    public void initV2ReportsProgressThenEndsInTheInitErrorAndLeavesTheSessionClosed() {
        // The first progress entry is the INIT start, with code SUCCESS and the param's procesRef;
        // after the looper is idled, exactly one finished meta is present.
        assertMeta(init.progress.get(0), OperationType.INIT, ErrorCode.SUCCESS, "ref-init");
        assertEquals(1, init.finished.size());
        Meta meta = init.finished.get(0);
        // the empty key store provider name stops the job in createKeystoreKey
        assertMeta(meta, OperationType.INIT, ErrorCode.initFailed, "ref-init");
        assertTrue(meta.trace.contains("createKeystoreKey"));
        // The failed init leaves the session flag false, while Engine still keeps this recorder as
        // its callback.
        assertFalse(Engine.initSucceeded);
        assertSame(init, Engine.initCallback);
    }

    @Test
    public void callAfterInitEndsInItsRepositorysNotEnabledMeta() {
        final Meta[] out = new Meta[1];
        // The result is written into the one-element array before logout returns, which the next
        // assert relies on; procesRef is null because logout takes no params.
        FincubeInterface.logout(r -> out[0] = r.meta);
        assertMeta(out[0], OperationType.LOGOUT, ErrorCode.NOT_ENABLED, null);
        // Logout's start progress goes to the init recorder, not to logout's own callback, because
        // Engine routes each call's progress through initCallback.
        assertMeta(init.lastProgress(), OperationType.LOGOUT, ErrorCode.SUCCESS, null);
    }

    @Test(expected = NullPointerException.class)
    public void callBeforeAnyInitEndsAtTheMissingProgressListener() {
        // Clearing the static callback stands for no initV2 at all; the expected
        // NullPointerException comes before the lambda could run, so fail is never reached.
        Engine.initCallback = null;
        FincubeInterface.logout(r -> fail("no callback expected"));
    }

    @Test
    public void initV2WithoutRunLoggerEndsInANullPointerBeforeAnyCallback() {
        SdkInit noLogger = new SdkInit();
        // The param holds a boxed flag; with null, run throws before any progress or finish is
        // recorded.
        noLogger.param.setRunLogger(null);
        try {
            noLogger.run();
            fail("NullPointerException expected");
        } catch (NullPointerException expected) {
            assertTrue(noLogger.progress.isEmpty() && noLogger.finished.isEmpty());
        } finally {
            initV2(); // Engine keeps the null logging flag otherwise
        }
    }

    @Test
    public void registrationErrorsEndInTheInitCheckMeta() throws Exception {
        // One response object is shared by both listeners; index 0 of finished is the original
        // init failure, so the registration results land at 1 and 2.
        InitResponse response = new InitResponse();
        new DeviceRegisterErrorListener(response, init.param).onErrorResponse(new NoConnectionError());
        assertMeta(init.finished.get(1), OperationType.INIT_CHECK, ErrorCode.NETWORK_ERROR, "ref-init");
        new DeviceRegisterResponseListener(init.param, response).onResponse(new JSONObject());
        assertMeta(init.finished.get(2), OperationType.INIT_CHECK, ErrorCode.INIT_PARSE_ERROR, "ref-init");
        assertNotNull(init.finished.get(2).trace);
        // A null Volley error adds nothing, so the size stays at 3.
        new DeviceRegisterErrorListener(response, init.param).onErrorResponse(null);
        assertEquals(3, init.finished.size());
    }
}
