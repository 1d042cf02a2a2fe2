/*
 * Builds the repositories' Volley listeners directly and feeds them Volley errors, empty JSON
 * objects or hand-made answers, collecting each meta a listener passes to its callback. No request
 * is sent: each listener is called the way Volley would call it. Setup runs initV2 first because
 * the listeners log through Engine. It also sets procesRefs, so asserts can tell which input
 * params reached each meta. The fields helper stands in for a server answer by returning values by
 * type instead of by name.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.nortebex.fincubewallet.SdkInit;
import com.nortebex.fincubewallet.common.AppContext.ErrorCode;
import com.nortebex.fincubewallet.common.AppContext.OperationType;
import com.nortebex.fincubewallet.data.entity.request.GetAtmTokenInputParams;
import com.nortebex.fincubewallet.data.entity.request.GetCourierCardStatusInputParams;
import com.nortebex.fincubewallet.data.entity.request.LoginWithPasswordInputParams;
import com.nortebex.fincubewallet.data.entity.request.UpdateAccountInputParams;
import com.nortebex.fincubewallet.data.entity.request.UpdateCustomerInfoInputParams;
import com.nortebex.fincubewallet.data.entity.response.ExchangeRates;
import com.nortebex.fincubewallet.data.entity.response.base.Meta;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The listeners a repository's Volley request names, fed a Volley error or an unparsable answer. */
@RunWith(RobolectricTestRunner.class)
public class ListenerBranchesTest {
    /**
     * Every callback lambda appends here in call order, so an index in assertMeta is the position
     * of that listener's call within the test.
     */
    private final List<Meta> metas = new ArrayList<>();
    private final GetAtmTokenInputParams atmParams = new GetAtmTokenInputParams();
    private final UpdateCustomerInfoInputParams customerParams = new UpdateCustomerInfoInputParams();

    @Before
    public void initV2() {
        new SdkInit().run(); // listeners log through Engine
        atmParams.procesRef = "atm";
        customerParams.procesRef = "customer";
    }

    private void assertMeta(int index, int method, int code, String errorDesc, String procesRef) {
        Meta meta = metas.get(index);
        assertEquals(method, meta.method);
        assertEquals(code, meta.code);
        assertEquals(errorDesc, meta.errorDesc);
        assertEquals(procesRef, meta.procesRef);
    }

    @Test
    public void volleyErrorsBecomeTheOperationsNetworkErrorMeta() {
        // Four listener types and four kinds of Volley error; each becomes NETWORK_ERROR for its
        // own operation.
        new GetAtmTokenErrorListener(new WalletRepository(), atmParams, r -> metas.add(r.meta)).onErrorResponse(new TimeoutError());
        new CourierCardStatusErrorListener(new WalletCardRepository(), new GetCourierCardStatusInputParams(), r -> metas.add(r.meta))
                .onErrorResponse(new NoConnectionError());
        new GetExchangeRatesErrorListener(new BankAccountRepository(), r -> metas.add(r.meta)).onErrorResponse(new VolleyError("refused"));
        new UpdateCustomerInfoErrorListener(new WalletApiRepository(), customerParams, r -> metas.add(r.meta))
                .onErrorResponse(new VolleyError(new NetworkResponse(new byte[0])));
        // Only the VolleyError built from a message carries that message into errorDesc
        // ("refused"). Params whose procesRef was never set, or listeners that take no params,
        // give a null procesRef.
        assertMeta(0, OperationType.GET_ATM_TOKEN, ErrorCode.NETWORK_ERROR, null, "atm");
        assertMeta(1, OperationType.GET_COURIER_CARD_STATUS, ErrorCode.NETWORK_ERROR, null, null);
        assertMeta(2, OperationType.GET_EXCHANGE_RATES, ErrorCode.NETWORK_ERROR, "refused", null);
        assertMeta(3, OperationType.UPDATE_CUSTOMER_INFO, ErrorCode.NETWORK_ERROR, null, "customer");
    }

    @Test
    public void someOperationsTurnAVolleyErrorIntoTheGenericError() {
        WalletRepository repository = new WalletRepository();
        UpdateAccountInputParams params = new UpdateAccountInputParams();
        // Unlike the listeners above, these two report UNKNOWN_ERROR for a Volley error, still
        // passing the error's message as the description.
        new UnlinkCustomerV2ErrorListener(repository, r -> metas.add(r.meta)).onErrorResponse(new TimeoutError());
        new UpdateAccountErrorListener(repository, params, r -> metas.add(r.meta)).onErrorResponse(new VolleyError("down"));
        assertMeta(0, OperationType.UNLINK_CUSTOMER_V2, ErrorCode.UNKNOWN_ERROR, null, null);
        assertMeta(1, OperationType.UPDATE_ACCOUNT, ErrorCode.UNKNOWN_ERROR, "down", null);
        // The listener also stores the meta on the repository's unlinkCustomerV2Output, equal to
        // the one the callback received.
        assertEquals(metas.get(0), repository.unlinkCustomerV2Output.meta);
    }

    @Test
    public void aMissingVolleyErrorReachesNoCallback() {
        WalletRepository repository = new WalletRepository();
        // With a null error, the listener neither calls back nor sets a meta on the repository's
        // getAtmTokenResult.
        new GetAtmTokenErrorListener(repository, atmParams, r -> metas.add(r.meta)).onErrorResponse(null);
        assertTrue(metas.isEmpty());
        assertNull(repository.getAtmTokenResult.meta);
    }

    @Test
    public void unparsableResponsesBecomeTheOperationsParseErrorMeta() {
        // An empty JSONObject has none of the fields the listeners read, so each ends in
        // JSON_ERROR with a description; only the ATM token meta is also checked for a trace.
        new AtmTokenResponseListener(new WalletRepository(), atmParams, r -> metas.add(r.meta)).onResponse(new JSONObject());
        new UpdateCustomerInfoListener(new WalletApiRepository(), customerParams, r -> metas.add(r.meta)).onResponse(new JSONObject());
        new GetCourierCardStatusResponseListener(new WalletCardRepository(), r -> metas.add(r.meta)).onResponse(new JSONObject());
        new ExchangeRatesResponseListener(new BankAccountRepository(), r -> metas.add(r.meta)).onResponse(new JSONObject());
        assertEquals(4, metas.size());
        assertEquals(OperationType.GET_ATM_TOKEN, metas.get(0).method);
        assertEquals("atm", metas.get(0).procesRef);
        assertEquals(OperationType.UPDATE_CUSTOMER_INFO, metas.get(1).method);
        assertEquals("customer", metas.get(1).procesRef);
        assertEquals(OperationType.GET_COURIER_CARD_STATUS, metas.get(2).method);
        assertEquals(OperationType.GET_EXCHANGE_RATES, metas.get(3).method);
        for (Meta meta : metas) {
            assertEquals(ErrorCode.JSON_ERROR, meta.code);
            assertNotNull(meta.errorDesc);
        }
        assertNotNull(metas.get(0).trace);
    }

    /** A response whose hidden field names all read as "": each of its fields is told apart by its type. */
    private static JSONObject fields(Object... values) {
        // An anonymous JSONObject whose typed getters ignore the key and return the first value of
        // the requested type. For example, fields(0, "ok", inner) answers getInt with 0, getString
        // with "ok" and getJSONObject with inner. Getters that are not overridden see an empty
        // object.
        return new JSONObject() {
            private Object of(Class<?> type) throws JSONException {
                // Values are searched in the order given, so a second value of the same type is
                // never reached; a missing type throws JSONException, as a real JSONObject does
                // for an absent key.
                for (Object value : values) if (type.isInstance(value)) return value;
                throw new JSONException("no " + type.getSimpleName());
            }
            // getInt and getDouble share the Number lookup, so 34.5678 answers both, and getInt
            // truncates it to 34.
            @Override public int getInt(String name) throws JSONException { return ((Number) of(Number.class)).intValue(); }
            @Override public double getDouble(String name) throws JSONException { return ((Number) of(Number.class)).doubleValue(); }
            @Override public String getString(String name) throws JSONException { return (String) of(String.class); }
            @Override public JSONObject getJSONObject(String name) throws JSONException { return (JSONObject) of(JSONObject.class); }
            @Override public JSONArray getJSONArray(String name) throws JSONException { return (JSONArray) of(JSONArray.class); }
        };
    }

    // Answers the server sends, as the listeners read them.
    @Test
    public void failedResultsReachTheCallbackAsFailures() throws Exception {
        // A real JSONObject holding 12 under the key ""; the login listener reports it as code 12
        // with description "12".
        new LoginWithPasswordResponseListener(new WalletApiRepository(), new LoginWithPasswordInputParams(), r -> metas.add(r.meta))
                .onResponse(new JSONObject().put("", 12));
        // The outer object answers 0 and "ok" and the inner one answers 7 and "refused"; the meta
        // takes code 7 and description "refused" from the inner object.
        new SetPrepaidCardPinResponseListener(new WalletCardRepository(), r -> metas.add(r.meta)).onResponse(fields(0, "ok", fields(7, "refused")));
        assertEquals(2, metas.size());
        assertMeta(0, OperationType.LOGIN_WITH_PASSWORD, 12, "12", null);
        assertMeta(1, OperationType.SET_PREPAID_CARD_PIN, 7, "refused", null);
    }

    @Test
    public void exchangeRatesKeepTheirFraction() {
        List<ExchangeRates> rates = new ArrayList<>();
        new ExchangeRatesResponseListener(new BankAccountRepository(), r -> rates.addAll(r.getExchangeRates()))
                .onResponse(fields(0, "ok", fields(0, "ok", fields(new JSONArray().put(fields(34.5678, "USD"))))));
        assertEquals(3, rates.size());
        for (ExchangeRates rate : rates) {
            assertEquals("34.5678", rate.getBuyingExchangeRate());
            assertEquals("34.5678", rate.getParity());
        }
    }
}
