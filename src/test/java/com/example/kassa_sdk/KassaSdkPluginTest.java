/*
 * Robolectric tests that drive every method of the plugin's main channel through DartSide and
 * check the map each reply carries. start() launches MainActivity and runs initV2 once, because
 * Engine keeps its callback and logging flag in static fields that every call reads. expect()
 * splits each reply into its meta map and the remaining entries, which it compares as sorted text.
 * The argument-rule tests swap AppContext.requestBuilder for a spy that records the params object
 * while the SDK still runs, and restore() puts the original builder back after every test.
 */
package com.example.kassa_sdk;

import android.os.Build;

import com.nortebex.fincubewallet.callback.ApplyPrepaidCardCallBack;
import com.nortebex.fincubewallet.callback.CancelArafRequestCallBack;
import com.nortebex.fincubewallet.callback.CreatePrepaidCardTrnPermissionCallBack;
import com.nortebex.fincubewallet.callback.DeleteClientInfoCallBack;
import com.nortebex.fincubewallet.callback.GetReceiptCallBack;
import com.nortebex.fincubewallet.callback.InvoiceGetDebtInfoCallBack;
import com.nortebex.fincubewallet.callback.InvoiceGetEpinDebtInfoCallBack;
import com.nortebex.fincubewallet.callback.SendMoneyCallBack;
import com.nortebex.fincubewallet.callback.SendMoneyToMyAccountCallBack;
import com.nortebex.fincubewallet.callback.StartQrTransactionCallBack;
import com.nortebex.fincubewallet.callback.SwitchSessionCheckCallBack;
import com.nortebex.fincubewallet.common.AppContext;
import com.nortebex.fincubewallet.data.entity.request.Address;
import com.nortebex.fincubewallet.data.entity.request.ApplyPrepaidCardInputParams;
import com.nortebex.fincubewallet.data.entity.request.CancelArafRequest;
import com.nortebex.fincubewallet.data.entity.request.CreatePrepaidCardTrnPermissionInputParams;
import com.nortebex.fincubewallet.data.entity.request.CustomerInputList;
import com.nortebex.fincubewallet.data.entity.request.DeleteClientInfoInputParams;
import com.nortebex.fincubewallet.data.entity.request.GetReceiptInputParams;
import com.nortebex.fincubewallet.data.entity.request.InvoiceGetDebtInfoInputParams;
import com.nortebex.fincubewallet.data.entity.request.InvoiceGetEpinDebtInfoInputParam;
import com.nortebex.fincubewallet.data.entity.request.SendMoneyInputParams;
import com.nortebex.fincubewallet.data.entity.request.SendMoneyToMyAccountInputParams;
import com.nortebex.fincubewallet.data.entity.request.StartQrTransactionInputParams;
import com.nortebex.fincubewallet.data.entity.request.SwitchSessionCheckInputParams;
import com.nortebex.fincubewallet.data.repository.RequestBuilder;
import com.sollalin.mono.MainActivity;
import com.sollalin.mono.start.DartSide;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The kassa_sdk channel through the plugin MainActivity registers. The SDK's strings are hidden, so
 * every call ends in the SDK's own answer: meta code 5003 (not enabled: no session) or 0 where the
 * repository's no-session branch says so, with the operation's number as meta method.
 */
@RunWith(RobolectricTestRunner.class)
public class KassaSdkPluginTest {
    /**
     * The meta code the SDK reports when an operation runs without a session; every operation test
     * except initV2 and getPlatformVersion expects it.
     */
    private static final int NOT_ENABLED = 5003;
    /**
     * Read when JUnit creates the instance for each test, before any spy() runs, so restore()
     * always puts back the builder that was in place at the start.
     */
    private final RequestBuilder sdk = AppContext.requestBuilder;
    private DartSide dart;
    /**
     * The last params object the spy received; sent() and fails55() clear it before each call, so
     * a value left from an earlier call cannot pass an assertion.
     */
    private Object sent;

    @Before
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // DartSide wraps the activity's engine, so every call in these tests reaches the plugin
        // that MainActivity registered.
        dart = new DartSide(activity.getFlutterEngine());
        // Engine keeps initV2's callback (progress) and logging flag in static fields every call reads.
        init("r0");
    }

    @After
    public void restore() {
        // requestBuilder is static, so without this reset a spy from one test would stay in place
        // for every later test in the same JVM.
        AppContext.requestBuilder = sdk;
    }

    /**
     * Builds a HashMap from alternating keys and values: keys must be Strings and the count even,
     * or the cast or the read at i + 1 throws. A repeated key keeps its last value, and args()
     * with nothing gives an empty map, not null.
     */
    private static Map<String, Object> args(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    private DartSide.Reply call(String method, Object args) {
        // All operations share one channel; the method name picks the operation, and args may be
        // null for those that read nothing.
        return dart.call("kassa_sdk", method, args);
    }

    private Map<?, ?> init(String procesRef) {
        // Sends every field initV2 reads and expects code 5007 with operation 3550 and no other
        // entries; the meta is returned so a test can look at its trace.
        return expect("initV2", args("procesRef", procesRef, "appID", "app", "fcmID", "fcm", "clientRandomNumber", "42",
                "environmentInfo", "test", "runLogger", false), 5007, 3550, "{}");
    }

    /** Asserts the reply's meta and, as sorted text, the other entries the response's map holds. */
    private Map<?, ?> expect(String method, Map<String, Object> args, int code, int operation, String rest) {
        DartSide.Reply reply = call(method, args);
        assertTrue(reply.toString(), reply.isSuccess());
        // A TreeMap makes toString list keys alphabetically, for example {customerData=null,
        // walletId=null}, so the expected text must be written in that order; the String cast
        // assumes every reply key is a String.
        Map<String, Object> others = new TreeMap<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) reply.result).entrySet()) others.put((String) e.getKey(), e.getValue());
        // Removing meta leaves only the operation's own fields for the text compare; a reply with
        // no meta would leave meta null and fail at the code check.
        Map<?, ?> meta = (Map<?, ?>) others.remove("meta");
        assertEquals(rest, others.toString());
        assertEquals(code, meta.get("code"));
        assertEquals(operation, meta.get("method"));
        // procesRef must come back unchanged, or null when no args or no procesRef key were sent,
        // as in the prepaid invoice, card permission and QR tests.
        assertEquals(args == null ? null : args.get("procesRef"), meta.get("procesRef"));
        // The 5007 init reply is exempt because it carries a trace, which its own test checks;
        // every other reply must have an empty description and a null trace.
        if (code != 5007) assertEquals("[, null]", Arrays.asList(meta.get("errorDescription"), meta.get("trace")).toString());
        return meta;
    }

    /**
     * Requires error code 55 and a spy that was never reached, so the plugin rejected the args
     * before the SDK; call it only after spy(), since without the spy nothing sets sent and the
     * null check proves nothing.
     */
    private void fails55(String method, Map<String, Object> args) {
        sent = null;
        DartSide.Reply reply = call(method, args);
        assertEquals("55", reply.errorCode);
        assertNull(sent);
    }

    /** Keeps the params the plugin hands to the SDK; the SDK still runs and replies. */
    private void spy() {
        // Each override records the params and then calls super.send, so the SDK still answers
        // through the callback and the reply stays a success; an operation not overridden here
        // leaves sent null.
        AppContext.requestBuilder = new RequestBuilder() {
            @Override public void send(SendMoneyToMyAccountInputParams p, SendMoneyToMyAccountCallBack c) { sent = p; super.send(p, c); }
            @Override public void send(SendMoneyInputParams p, SendMoneyCallBack c) { sent = p; super.send(p, c); }
            @Override public void send(ApplyPrepaidCardInputParams p, ApplyPrepaidCardCallBack c) { sent = p; super.send(p, c); }
            @Override public void send(SwitchSessionCheckInputParams p, SwitchSessionCheckCallBack c) { sent = p; super.send(p, c); }
            @Override public void send(GetReceiptInputParams p, GetReceiptCallBack c) { sent = p; super.send(p, c); }
            @Override public void send(CancelArafRequest p, CancelArafRequestCallBack c) { sent = p; super.send(p, c); }
            @Override public void send(DeleteClientInfoInputParams p, DeleteClientInfoCallBack c) { sent = p; super.send(p, c); }
            @Override public void send(InvoiceGetEpinDebtInfoInputParam p, InvoiceGetEpinDebtInfoCallBack c) { sent = p; super.send(p, c); }
            @Override public void send(InvoiceGetDebtInfoInputParams p, InvoiceGetDebtInfoCallBack c) { sent = p; super.send(p, c); }
            @Override public void send(CreatePrepaidCardTrnPermissionInputParams p, CreatePrepaidCardTrnPermissionCallBack c) { sent = p; super.send(p, c); }
            @Override public void send(StartQrTransactionInputParams p, StartQrTransactionCallBack c) { sent = p; super.send(p, c); }
        };
    }

    @SuppressWarnings("unchecked")
    private <T> T sent(String method, Map<String, Object> args) {
        sent = null;
        DartSide.Reply reply = call(method, args);
        assertTrue(reply.toString(), reply.isSuccess());
        return (T) sent;
    }

    // region One test a method: each reaches its FincubeInterface call and replies with the response's map.

    @Test
    public void initV2EndsWhereTheHiddenKeyAlgorithmNameStopsTheKeystoreKey() {
        // A second initV2 with a new procesRef must again stop at the keystore key, and its trace
        // names Engine.createKeystoreKey as the place.
        Map<?, ?> meta = init("r1");
        assertTrue((String) meta.get("trace"), ((String) meta.get("trace")).contains("Engine.createKeystoreKey"));
    }

    @Test
    public void initV2WithoutRunLoggerFailsWith55() {
        // Leaving out runLogger makes the plugin answer with error code 55 instead of a meta
        // reply.
        assertEquals("55", call("initV2", args("procesRef", "r", "environmentInfo", "test")).errorCode);
    }

    @Test
    public void getPlatformVersion() {
        // Answered by the plugin alone from the device's release string; no SDK meta is involved.
        assertEquals("Android " + Build.VERSION.RELEASE, call("getPlatformVersion", null).result);
    }

    @Test
    public void logout() {
        // No args are sent, so expect requires a null procesRef in the meta.
        expect("logout", null, NOT_ENABLED, 4100, "{}");
    }

    @Test
    public void addCustomer() {
        // Even with every customer field supplied, the SDK answers not enabled and the only other
        // entry, accountId, stays null.
        expect("addCustomer", args("procesRef", "r", "firstName", "Ada", "lastName", "L", "tckn", "1", "phone", "5"),
                NOT_ENABLED, 6400, "{accountId=null}");
    }

    @Test
    public void getCustomerInfo() {
        expect("getCustomerInfo", null, NOT_ENABLED, 5890,
                "{customerData=null, defaultBankAccountName=null, defaultBankAccountNumber=null, walletId=null}");
    }

    @Test
    public void verifyOtp() {
        expect("verifyOtp", args("procesRef", "r", "otpCode", "123456"), NOT_ENABLED, 4300, "{}");
    }

    @Test
    public void reOtp() {
        expect("reOtp", null, NOT_ENABLED, 5100, "{}");
    }

    @Test
    public void createAccount() {
        expect("createAccount", args("procesRef", "r", "currency", "TRY", "walletName", "Main"), NOT_ENABLED, 3000, "{accountId=null}");
    }

    @Test
    public void deleteAccount() {
        expect("deleteAccount", args("procesRef", "r", "accountId", "7"), NOT_ENABLED, 5300, "{}");
    }

    @Test
    public void loginWithPassword() {
        expect("loginWithPassword", args("procesRef", "r", "password", "p"), NOT_ENABLED, 6000, "{msisdnTrigger=null, unblockDatetime=null}");
    }

    @Test
    public void setPassword() {
        expect("setPassword", args("procesRef", "r", "password", "p"), NOT_ENABLED, 6250, "{}");
    }

    @Test
    public void changePassword() {
        expect("changePassword", args("procesRef", "r", "oldPassword", "p", "newPassword", "q"), NOT_ENABLED, 5700, "{}");
    }

    @Test
    public void confirmPassword() {
        expect("confirmPassword", args("procesRef", "r", "password", "p"), NOT_ENABLED, 5800, "{unblockDatetime=null}");
    }

    @Test
    public void forgotPassword() {
        expect("forgotPassword", args("procesRef", "r", "tcknSeriSiraNo", "A1"), NOT_ENABLED, 5150, "{}");
    }

    @Test
    public void getLastAgreement() {
        expect("getLastAgreement", null, NOT_ENABLED, 6500, "{agreementText=null, agreementVersion=null}");
    }

    @Test
    public void confirmAgreement() {
        expect("confirmAgreement", args("procesRef", "r", "agreementVersion", "3"), NOT_ENABLED, 6800, "{}");
    }

    @Test
    public void switchSessionCheck() {
        expect("switchSessionCheck", args("procesRef", "r", "sessionCheckActive", true), NOT_ENABLED, 4700, "{}");
    }

    @Test
    public void balanceInquiry() {
        expect("balanceInquiry", null, NOT_ENABLED, 3450, "{walletList=null}");
    }

    @Test
    public void bankAccountList() {
        expect("bankAccountList", null, NOT_ENABLED, 4200, "{targetAccountList=null}");
    }

    @Test
    public void bankAccountCreate() {
        expect("bankAccountCreate", args("procesRef", "r", "iban", "TR01", "isDefaultBankAccount", "true"), NOT_ENABLED, 6350, "{targetAccountID=null}");
    }

    @Test
    public void bankAccountUpdate() {
        expect("bankAccountUpdate", args("procesRef", "r", "iban", "TR01", "targetAccountId", "t1"), NOT_ENABLED, 7000, "{}");
    }

    @Test
    public void bankAccountDelete() {
        expect("bankAccountDelete", args("procesRef", "r", "targetAccountId", "t1"), NOT_ENABLED, 4650, "{}");
    }

    @Test
    public void sendMoneyToMyAccount() {
        // sourceWalletId is an Integer that the plugin widens to a long; leaving it out makes the
        // call fail with 55, as the wallet-id rules below show.
        expect("sendMoneyToMyAccount", args("procesRef", "r", "amount", "10.50", "iban", "TR01", "sourceWalletId", 5),
                NOT_ENABLED, 3100, "{refNumber=null}");
    }

    @Test
    public void sendMoney() {
        // Each customer is a map, and amount must be a String, since a number amount gives 55 in
        // the sendMoney rules test.
        expect("sendMoney", args("procesRef", "r", "customerList", Arrays.asList(args("amount", "5", "receiverPhone", "555"))),
                NOT_ENABLED, 3600, "{customerList=null}");
    }

    @Test
    public void applyPrepaidCard() {
        expect("applyPrepaidCard", args("procesRef", "r", "applyCardType", 2, "birthPlace", "Izmir"), NOT_ENABLED, 5875, "{}");
    }

    @Test
    public void getCustomerPrepaidCardList() {
        // customerId comes back as 0 while the list beside it is null, so that field is filled
        // with zero even when the SDK returns nothing.
        expect("getCustomerPrepaidCardList", null, NOT_ENABLED, 6150, "{cardList=null, customerId=0}");
    }

    @Test
    public void updatePrepaidCardStatus() {
        expect("updatePrepaidCardStatus", args("procesRef", "r", "cardToken", "c", "institutionCardStatus", "A"), NOT_ENABLED, 6700, "{}");
    }

    @Test
    public void setPrepaidCardPin() {
        expect("setPrepaidCardPin", args("procesRef", "r", "cardToken", "c", "oldPinBlock", "1", "newPinBlock", "2"), NOT_ENABLED, 5350, "{}");
    }

    @Test
    public void getPrepaidCardTrnPermission() {
        expect("getPrepaidCardTrnPermission", args("procesRef", "r", "cardToken", "c"), NOT_ENABLED, 3950, "{permissionList=null}");
    }

    @Test
    public void addPrepaidCardMasterPass() {
        expect("addPrepaidCardMasterPass", args("procesRef", "r", "cardToken", "c", "cardAliasName", "a"), NOT_ENABLED, 4400, "{}");
    }

    @Test
    public void accountActionsInquiry() {
        expect("accountActionsInquiry", args("procesRef", "r", "index", "0", "size", "20", "walletId", "5"), NOT_ENABLED, 3350, "{txnList=null}");
    }

    @Test
    public void getReceipt() {
        // refNumber is required, and any Number is accepted, here an Integer 12.
        expect("getReceipt", args("procesRef", "r", "refNumber", 12, "actionType", "P2P"), NOT_ENABLED, 5050, "{receiptBase64Content=null}");
    }

    @Test
    public void support() {
        expect("support", args("procesRef", "r", "subject", "s", "body", "b"), NOT_ENABLED, 5500, "{}");
    }

    @Test
    public void supportV2() {
        expect("supportV2", args("procesRef", "r", "subject", "s", "categoryId", "7"), NOT_ENABLED, 4550, "{}");
    }

    @Test
    public void renewSession() {
        expect("renewSession", null, NOT_ENABLED, 4450, "{}");
    }

    @Test
    public void checkOtherClientExistence() {
        expect("checkOtherClientExistence", null, NOT_ENABLED, 5000, "{}");
    }

    @Test
    public void deleteClientInfo() {
        // walletOwnerToBeDeleted is required; without it the call fails with 55.
        expect("deleteClientInfo", args("procesRef", "r", "password", "p", "walletOwnerToBeDeleted", 1), NOT_ENABLED, 4600, "{}");
    }

    @Test
    public void customOtpVerification() {
        expect("customOtpVerification", null, NOT_ENABLED, 4750, "{}");
    }

    @Test
    public void cancelAraf() {
        expect("cancelAraf", args("procesRef", "r", "refNumber", 77), NOT_ENABLED, 5250, "{}");
    }

    @Test
    public void invoiceCollect() {
        // refNumber reads 0, not null, in the response map, like customerId in the card list.
        expect("invoiceCollect", args("procesRef", "r", "corporationCode", "K1", "commissionAmount", "1"), NOT_ENABLED, 5550, "{refNumber=0}");
    }

    @Test
    public void invoiceGetEpinDebtInfo() {
        expect("invoiceGetEpinDebtInfo", args("procesRef", "r", "corporationCode", "K1"), NOT_ENABLED, 4350,
                "{corporationName=null, gameList=null, packageList=null, subscriberReference=null}");
    }

    @Test
    public void invoiceCalculateCommissionFee() {
        expect("invoiceCalculateCommissionFee", args("procesRef", "r", "paymentAmount", "100"), NOT_ENABLED, 3750,
                "{bsmvAmount=null, commissionAmount=null, earlyPaymentAmount=null, invoiceAmount=null, overdueAmount=null, totalAmount=null}");
    }

    @Test
    public void invoiceListCollectionTypes() {
        expect("invoiceListCollectionTypes", args("procesRef", "r", "languageCode", "tr"), NOT_ENABLED, 4050, "{collectionTypes=null}");
    }

    @Test
    public void invoiceListCorporationDefinitions() {
        expect("invoiceListCorporationDefinitions", args("procesRef", "r", "collectionType", "E"), NOT_ENABLED, 5900, "{corporationDefinitions=null}");
    }

    @Test
    public void invoiceGetDebtInfo() {
        expect("invoiceGetDebtInfo", args("procesRef", "r", "corporationCode", "K1"), NOT_ENABLED, 5200,
                "{corporationName=null, debtInqOprRefNo=null, debtList=null, invoiceAmountLabel=null, invoiceBasedCollection=null, "
                        + "invoiceNumberLabel=null, lastPaymentDateLabel=null, maskedSubscriberFullName=null, partialCollectionAllowed=null, "
                        + "subscriberFullName=null, subscriberFullNameLabel=null, subscriberReference=null}");
    }

    @Test
    public void invoiceGetCorporationOperationParameters() {
        expect("invoiceGetCorporationOperationParameters", args("procesRef", "r", "corporationCode", "K1"), NOT_ENABLED, 4500,
                "{additionalInfo=null, corpOperationParams=null, corporationTitle=null, creditCardAllowed=null, "
                        + "creditCardInstructionsAllowed=null, partialCollectionAllowed=null, walletInvoiceInformation=null}");
    }

    // The prepaid invoice, card permission and QR calls read no procesRef.

    @Test
    public void invoiceGetPrepaidInformation() {
        // These args carry no procesRef, so the meta's procesRef must be null.
        expect("invoiceGetPrepaidInformation", args("corporationCode", "K2", "phoneNumber", "555"), NOT_ENABLED, 5400,
                "{inquiryRef=null, prepaidInfoList=null, stanNo=null}");
    }

    @Test
    public void invoiceGetPrepaidPrequeryMessage() {
        expect("invoiceGetPrepaidPrequeryMessage", args("corporationCode", "K2", "amount", "50"), NOT_ENABLED, 3900, "{inquiryRef=null, stanNo=null}");
    }

    @Test
    public void invoicePrepaidPaymentConfirmMessage() {
        expect("invoicePrepaidPaymentConfirmMessage", args("commisionAmount", "1", "stanNo", "s"), NOT_ENABLED, 5950, "{refNumber=0}");
    }

    @Test
    public void createPrepaidCardTrnPermission() {
        // Each permission map needs an Integer trnPermission and a Boolean hasPermission, or the
        // call fails with 55.
        expect("createPrepaidCardTrnPermission", args("cardToken", "c", "permissions", Arrays.asList(args("trnPermission", 1, "hasPermission", true))),
                NOT_ENABLED, 6900, "{}");
    }

    @Test
    public void getCardCommissionInfo() {
        expect("getCardCommissionInfo", null, NOT_ENABLED, 4850, "{commissionList=null}");
    }

    @Test
    public void getQrInfo() {
        // amount, returnCode and transactionNumber show 0.0 or 0 while every other field is null,
        // so those three are filled with zero in an empty answer.
        expect("getQrInfo", args("qrData", "0002"), NOT_ENABLED, 4150, "{acquirerId=null, amount=0.0, bankName=null, bkmId=null, "
                + "currencyCode=null, enParaFlag=null, flowType=null, isOnUs=null, isStatic=null, mcc=null, merchantCityName=null, "
                + "merchantCustomerNumber=null, merchantId=null, merchantName=null, merchantTaxIdentityNumber=null, paymentType=null, "
                + "referenceNumber=null, returnCode=0, returnDesc=null, terminalId=null, terminalType=null, transactionNumber=0, transactionType=null}");
    }

    @Test
    public void startQrTransaction() {
        // amount must be a Double such as 10.5; an Integer amount gives 55.
        expect("startQrTransaction", args("cardToken", "c", "amount", 10.5, "qrCode", "0002"), NOT_ENABLED, 5750,
                "{serviceDescription=null, serviceResponse=null}");
    }

    @Test
    public void unknownMethodIsNotImplemented() {
        // An unknown method name gets the not-implemented reply rather than an error code.
        assertTrue(call("noSuchMethod", null).notImplemented);
    }

    // endregion

    // region The argument rules the plugin states, seen in the params it hands to the SDK.

    @Test
    public void walletIdsWidenIntsAndLongsAndTheTargetFallsBackToZero() {
        spy();
        SendMoneyToMyAccountInputParams p = sent("sendMoneyToMyAccount", args("sourceWalletId", 5, "targetAccountId", 5000000000L));
        // An Integer 5 and a Long 5000000000 both arrive as longs with their full values.
        assertEquals(Arrays.asList(5L, 5000000000L), Arrays.asList(p.getSourceWalletID(), p.getTargetAccountID()));
        p = sent("sendMoneyToMyAccount", args("sourceWalletId", 5000000000L, "targetAccountId", 7.0));
        // A Long source is kept, but a Double target such as 7.0 is not read as a wallet id and
        // falls back to 0 instead of failing.
        assertEquals(Arrays.asList(5000000000L, 0L), Arrays.asList(p.getSourceWalletID(), p.getTargetAccountID()));
    }

    @Test
    public void aMissingOrNonIntegerSourceWalletIdGives55BeforeTheSdk() {
        spy();
        // A missing source, a Double 5.0 and the String "5" each give 55 before the SDK sees
        // anything; unlike the target, the source has no default.
        fails55("sendMoneyToMyAccount", args("targetAccountId", 1));
        fails55("sendMoneyToMyAccount", args("sourceWalletId", 5.0));
        fails55("sendMoneyToMyAccount", args("sourceWalletId", "5"));
    }

    @Test
    public void applyCardTypeNarrowsLongsToTheirLow32BitsAndDefaultsToZero() {
        spy();
        // 4294967297 is 2^32 + 1, so keeping its low 32 bits leaves 1.
        assertEquals(1, this.<ApplyPrepaidCardInputParams>sent("applyPrepaidCard", args("applyCardType", 4294967297L)).getApplyCardType());
        assertEquals(3, this.<ApplyPrepaidCardInputParams>sent("applyPrepaidCard", args("applyCardType", 3)).getApplyCardType());
        // A String is not read as a number, so the card type falls back to 0.
        assertEquals(0, this.<ApplyPrepaidCardInputParams>sent("applyPrepaidCard", args("applyCardType", "3")).getApplyCardType());
        // With no address key the params hold a null address rather than an empty one.
        assertNull(this.<ApplyPrepaidCardInputParams>sent("applyPrepaidCard", args()).getAddress());
    }

    @Test
    public void theAddressMapFillsEachAddressFieldAndLeavesAbsentKeysNull() {
        spy();
        String[] keys = {"masterDetail", "masterStreet", "masterDistrict", "masterTown", "masterCity", "masterCityCode",
                "masterCountry", "masterCountryCode", "masterPostalCode"};
        Map<String, Object> address = args();
        // Each key gets its own value, its name plus "!", so a field filled from the wrong key
        // shows up as a mismatch.
        for (String key : keys) address.put(key, key + "!");
        Address a = this.<ApplyPrepaidCardInputParams>sent("applyPrepaidCard", args("address", address)).getAddress();
        assertEquals(Arrays.asList(keys[0] + "!", keys[1] + "!", keys[2] + "!", keys[3] + "!", keys[4] + "!", keys[5] + "!",
                keys[6] + "!", keys[7] + "!", keys[8] + "!"), Arrays.asList(a.getMasterDetail(), a.getMasterStreet(),
                a.getMasterDistrict(), a.getMasterTown(), a.getMasterCity(), a.getMasterCityCode(), a.getMasterCountry(),
                a.getMasterCountryCode(), a.getMasterPostalCode()));
        a = this.<ApplyPrepaidCardInputParams>sent("applyPrepaidCard", args("address", args("masterCity", "Izmir"))).getAddress();
        // A map with only masterCity fills that field and leaves the others null.
        assertEquals(Arrays.asList("Izmir", null, null), Arrays.asList(a.getMasterCity(), a.getMasterStreet(), a.getMasterPostalCode()));
    }

    @Test
    public void refNumbersTakeAnyNumberTruncatedAndAreRequired() {
        spy();
        // 12.9 is truncated to 12, not rounded, and 5000000000 shows that refNumber keeps a full
        // long.
        assertEquals(12L, this.<GetReceiptInputParams>sent("getReceipt", args("refNumber", 12.9)).getRefNumber());
        assertEquals(5000000000L, this.<CancelArafRequest>sent("cancelAraf", args("refNumber", 5000000000L)).getRefNumber());
        // Without refNumber, both getReceipt and cancelAraf fail with 55 before the SDK.
        fails55("getReceipt", args("actionType", "P2P"));
        fails55("cancelAraf", args("procesRef", "r"));
    }

    @Test
    public void walletOwnerToBeDeletedIsTruncatedToIntAndRequired() {
        spy();
        // 2.7 truncates to 2, and without the key the call fails with 55.
        assertEquals(2, this.<DeleteClientInfoInputParams>sent("deleteClientInfo", args("walletOwnerToBeDeleted", 2.7)).getWalletOwnerToBeDeleted());
        fails55("deleteClientInfo", args("password", "p"));
    }

    @Test
    public void sendMoneySkipsNonMapsAndPassesEachCustomerByPosition() {
        spy();
        // Every customer field gets a distinct value, so the ordered check below catches any
        // fields that are swapped.
        Map<String, Object> first = args("receiverPhone", "555", "targetCustomerNo", "c2", "amount", "5", "description", "gift", "orderId", "o1");
        List<CustomerInputList> list = this.<SendMoneyInputParams>sent("sendMoney",
                args("customerList", Arrays.asList(first, "not a map", 3, args("amount", "7")))).getCustomerInputList();
        assertEquals(2, list.size());
        CustomerInputList c = list.get(0);
        assertEquals(Arrays.asList("5", "o1", "gift", "c2", "555"),
                Arrays.asList(c.getAmount(), c.getOrderId(), c.getDescription(), c.getTargetCustomerNo(), c.getReceiverPhone()));
        // The second map sets only amount, so its receiver phone stays null.
        assertEquals(Arrays.asList("7", null), Arrays.asList(list.get(1).getAmount(), list.get(1).getReceiverPhone()));
        // With no customerList the params hold an empty list, not null.
        assertTrue(this.<SendMoneyInputParams>sent("sendMoney", args()).getCustomerInputList().isEmpty());
        // An Integer amount of 5 is rejected with 55, so each customer's amount must be a String.
        fails55("sendMoney", args("customerList", Arrays.asList(args("amount", 5))));
    }

    @Test
    public void referenceListsKeepOnlyMapEntries() {
        spy();
        // The Integer 3 is dropped, leaving the one reference map with referenceValue v1.
        InvoiceGetEpinDebtInfoInputParam epin = sent("invoiceGetEpinDebtInfo", args("referenceList", Arrays.asList(args("referenceValue", "v1"), 3)));
        assertEquals(1, epin.getReferenceList().size());
        assertEquals("v1", epin.getReferenceList().get(0).getReferenceValue());
        // With no referenceList the params hold an empty list.
        assertTrue(this.<InvoiceGetDebtInfoInputParams>sent("invoiceGetDebtInfo", args()).getReferenceList().isEmpty());
    }

    @Test
    public void onlyARealTrueSwitchesTheSessionCheckOrSavesTheAccount() {
        spy();
        // Only Boolean.TRUE counts, and autoboxed true is that same object, so the identity test
        // holds for it alone; "true", 1 and false all give false.
        for (Object value : Arrays.asList(true, "true", 1, false)) {
            assertEquals(value == Boolean.TRUE, this.<SwitchSessionCheckInputParams>sent("switchSessionCheck",
                    args("sessionCheckActive", value)).getSessionCheckActive());
            assertEquals(value == Boolean.TRUE, this.<SendMoneyToMyAccountInputParams>sent("sendMoneyToMyAccount",
                    args("saveAccount", value, "sourceWalletId", 1)).getSaveAccount());
        }
        // With no sessionCheckActive key the flag is false.
        assertFalse(this.<SwitchSessionCheckInputParams>sent("switchSessionCheck", args()).getSessionCheckActive());
    }

    @Test
    public void trnPermissionsNeedAnIntAndABoolAndSkipNonMaps() {
        spy();
        CreatePrepaidCardTrnPermissionInputParams p = sent("createPrepaidCardTrnPermission",
                args("permissions", Arrays.asList(args("trnPermission", 4, "hasPermission", true), "skip")));
        assertEquals(1, p.getPermissionList().size());
        assertEquals(4, p.getPermissionList().get(0).getTrnPermission());
        assertTrue(p.getPermissionList().get(0).isHasPermission());
        // A Long trnPermission is rejected with 55, unlike applyCardType, which narrows Longs.
        fails55("createPrepaidCardTrnPermission", args("permissions", Arrays.asList(args("trnPermission", 5000000000L, "hasPermission", true))));
        // A permission without hasPermission also gives 55.
        fails55("createPrepaidCardTrnPermission", args("permissions", Arrays.asList(args("trnPermission", 4))));
    }

    @Test
    public void qrAmountMustBeADoubleAndDefaultsToZero() {
        spy();
        // A delta of 0 demands exact equality with the double sent.
        assertEquals(10.5, this.<StartQrTransactionInputParams>sent("startQrTransaction", args("amount", 10.5)).getAmount(), 0);
        assertEquals(0.0, this.<StartQrTransactionInputParams>sent("startQrTransaction", args()).getAmount(), 0);
        // An Integer 10 is not turned into a double; the call fails with 55 before reaching the
        // SDK.
        fails55("startQrTransaction", args("amount", 10));
    }

    // endregion
}
