/*
 * Builds requests for the server's bank-account operations: create, update, delete and list
 * accounts, fetch exchange rates, and look up card and bank info by a card number prefix. Each
 * public-to-package method follows the same pattern. It resets its result's meta, reports
 * progress, and checks that the Engine finished initialising. It then builds a JSON payload, wraps
 * it, and queues a Volley POST whose listeners receive this repository, the input and the caller's
 * callback. Setup failures and a disabled engine are reported to the callback immediately, before
 * the method returns. Network outcomes arrive later through the listeners.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.BankAccountCreateCallback;
import com.nortebex.fincubewallet.callback.BankAccountDeleteCallback;
import com.nortebex.fincubewallet.callback.BankAccountListCallback;
import com.nortebex.fincubewallet.callback.BankAccountUpdateCallback;
import com.nortebex.fincubewallet.callback.GetCardAndBankInfoCallBack;
import com.nortebex.fincubewallet.callback.GetExchangeRatesCallback;
import com.nortebex.fincubewallet.common.Definitions.Constants;
import com.nortebex.fincubewallet.common.StringDecoder;
import com.nortebex.fincubewallet.data.entity.request.BankAccountCreateInputParams;
import com.nortebex.fincubewallet.data.entity.request.BankAccountDeleteInputParams;
import com.nortebex.fincubewallet.data.entity.request.BankAccountUpdateInputParams;
import com.nortebex.fincubewallet.data.entity.request.GetCardAndBankInfoInputParams;
import com.nortebex.fincubewallet.data.entity.response.BankAccountCreateOutputParams;
import com.nortebex.fincubewallet.data.entity.response.BankAccountDeleteOutputParams;
import com.nortebex.fincubewallet.data.entity.response.BankAccountListOutputParams;
import com.nortebex.fincubewallet.data.entity.response.BankAccountUpdateOutputParams;
import com.nortebex.fincubewallet.data.entity.response.GetCardAndBankInfoOutputParams;
import com.nortebex.fincubewallet.data.entity.response.GetExchangeRatesOutputParams;
import com.nortebex.fincubewallet.data.entity.response.SendMoneyResultModel;
import com.nortebex.util.UtilInterface;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one result object per operation for the lifetime of the instance. A second call of the
 * same operation overwrites that object's meta, even while an earlier request of that kind is
 * still in flight.
 */
public class BankAccountRepository {

    /**
     * Each of these is reused across calls rather than created per request. The synchronous error
     * paths below set only meta on them and hand the same instance to the callback.
     */
    BankAccountCreateOutputParams createResult = new BankAccountCreateOutputParams();
    BankAccountUpdateOutputParams updateResult = new BankAccountUpdateOutputParams();
    BankAccountDeleteOutputParams deleteResult = new BankAccountDeleteOutputParams();
    GetExchangeRatesOutputParams exchangeRatesResult = new GetExchangeRatesOutputParams();
    BankAccountListOutputParams listResult = new BankAccountListOutputParams();
    GetCardAndBankInfoOutputParams cardAndBankInfoResult = new GetCardAndBankInfoOutputParams();


    /**
     * Sends the details of a new bank account. The callback fires synchronously on setup failure
     * or a disabled engine; otherwise it fires from the create listeners once Volley delivers a
     * response or an error.
     */
    void createBankAccount(BankAccountCreateInputParams inputParams , final  BankAccountCreateCallback callback){

        // Reset first, so a reused result never carries the outcome of an earlier create into this
        // one. The caller's procesRef is attached so replies can be matched to the request.
        createResult.meta = Constants.MetaFactory.createMeta(Constants.OperationType.BANK_ACCOUNT_CREATE,inputParams.procesRef) ;
        // Progress is reported before the initialisation check, so the caller sees a progress
        // event even when the call ends at once as notEnabled.
        Engine.initCallback.onProgress(Constants.MetaFactory.createProgressMeta(Constants.OperationType.BANK_ACCOUNT_CREATE,inputParams.procesRef));

        JSONObject  request;

        // Without a successful engine start there is no API key, server URL or encryption setup to
        // rely on, so nothing is sent.
        if(Engine.initSucceeded){

            try {

                request = new JSONObject();
                // The API key and device id come first in this payload, as in every other payload
                // built in this class. Fields from inputParams follow.
                request.put(StringDecoder.unscramble(""), Engine.getApiKey());
                request.put(SendMoneyResultModel.unscramble(""), Engine.deviceId);
                request.put(StringDecoder.unscramble(""), inputParams.getAccountName());
                request.put(SendMoneyResultModel.unscramble(""), inputParams.getIban());
                request.put(StringDecoder.unscramble(""), inputParams.getBankCode());
                request.put(SendMoneyResultModel.unscramble(""), inputParams.getBranchCode());
                request.put(StringDecoder.unscramble(""), inputParams.getAccountNumber());
                request.put(SendMoneyResultModel.unscramble(""), inputParams.getCurrency());
                request.put(StringDecoder.unscramble(""), inputParams.getIsDefaultBankAccount());
                request.put(SendMoneyResultModel.unscramble(""), inputParams.getTargetFullName());

                Engine.logDebug(StringDecoder.unscramble("") + request);

                // The plain request is handed to Engine.encryptRequest, and only its returned
                // object becomes the POST body.
                JSONObject packet = Engine.encryptRequest(request);

                Engine.logDebug(SendMoneyResultModel.unscramble("") + packet);

                Engine.logDebug(StringDecoder.unscramble("") + Engine.serverUrl + SendMoneyResultModel.unscramble(""));

                // The queue is created lazily and stored on Engine, so all operations share one
                // queue. It is built over an HurlStack with the Engine's SSL socket factory and no
                // URL rewriter.
                if (Engine.requestQueue == null)
                    Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.getSslSocketFactory()));

                // The endpoint is the server URL plus an operation-specific path. Both listeners
                // are given this repository, the original input and the callback, so the reply can
                // be tied back to this call.
                JsonObjectRequest sr = new JsonObjectRequest(Request.Method.POST,Engine.serverUrl + StringDecoder.unscramble("") , packet ,new BankAccountCreateResponseListener(this, inputParams , callback), new BankAccountCreateErrorListener(this, inputParams , callback));
                // Volley's DefaultRetryPolicy with one retry and multiplier 1.0 grows the timeout
                // by itself on retry. For example, a timeoutMillis of 30000 gives 30000 ms for the
                // first attempt and 60000 ms for the retry. A POST can therefore reach the server
                // twice.
                sr.setRetryPolicy(new DefaultRetryPolicy(Constants.runtimeConstants.timeoutMillis,1,1.0f));
                // Returns right away; the network call runs on Volley's threads, and the listener
                // result is delivered on the main thread.
                Engine.requestQueue.add(sr);

            } catch (JSONException e) {
                // A JSON building failure is reported as jsonError, with the stack trace as text
                // included in the meta.
                Engine.logDebug(SendMoneyResultModel.unscramble("") + e.getMessage());
                createResult.meta = Constants.MetaFactory.buildMeta(Constants.OperationType.BANK_ACCOUNT_CREATE , Constants.ErrorCode.jsonError , Arrays.toString(e.getStackTrace()), e.getMessage(), inputParams.procesRef);
                callback.onBankAccountCreateFinished(createResult);
            } catch (Exception e) {
                // Any other setup failure, for example from encryption or queue creation, becomes
                // unexpectedError, with only the exception message and no stack trace.
                Engine.logDebug(StringDecoder.unscramble("") + e.getMessage());
                createResult.meta = Constants.MetaFactory.buildMeta(Constants.OperationType.BANK_ACCOUNT_CREATE , Constants.ErrorCode.unexpectedError , null , e.getMessage(), inputParams.procesRef);
                callback.onBankAccountCreateFinished(createResult);
            }
        }else {
            Engine.logDebug(SendMoneyResultModel.unscramble(""));
            // The notEnabled meta uses the shared notEnabled message rather than an exception
            // message.
            createResult.meta = Constants.MetaFactory.buildMeta(Constants.OperationType.BANK_ACCOUNT_CREATE , Constants.ErrorCode.notEnabled , null , Constants.ErrorMessage.notEnabledMessage, inputParams.procesRef);
            callback.onBankAccountCreateFinished(createResult);
        }
    }

    /**
     * Same flow as create, but the payload also carries the id of the account being changed. The
     * outcome goes to onUpdateBankAccountFinished.
     */
    void updateBankAccount(BankAccountUpdateInputParams inputParams , final  BankAccountUpdateCallback callback){
        updateResult.meta = Constants.MetaFactory.createMeta(Constants.OperationType.BANK_ACCOUNT_UPDATE,inputParams.procesRef) ;
        Engine.initCallback.onProgress(Constants.MetaFactory.createProgressMeta(Constants.OperationType.BANK_ACCOUNT_UPDATE,inputParams.procesRef));


        JSONObject  request;

        if(Engine.initSucceeded){

            try {

                request = new JSONObject();
                request.put(StringDecoder.unscramble(""), Engine.getApiKey());
                request.put(SendMoneyResultModel.unscramble(""), Engine.deviceId);
                request.put(StringDecoder.unscramble(""), inputParams.getAccountName());
                request.put(SendMoneyResultModel.unscramble(""), inputParams.getIban());
                request.put(StringDecoder.unscramble(""), inputParams.getBankCode());
                request.put(SendMoneyResultModel.unscramble(""), inputParams.getBranchCode());
                request.put(StringDecoder.unscramble(""), inputParams.getAccountNumber());
                request.put(SendMoneyResultModel.unscramble(""), inputParams.getIsDefaultBankAccount());
                request.put(StringDecoder.unscramble(""), inputParams.getCurrency());
                // Integer.valueOf turns the account id into an Integer before it is stored. If
                // that conversion throws, the generic catch below reports unexpectedError.
                request.put(SendMoneyResultModel.unscramble(""), Integer.valueOf(inputParams.getTargetAccountId()));
                request.put(StringDecoder.unscramble(""), inputParams.getTargetFullName());

                Engine.logDebug(SendMoneyResultModel.unscramble("") + request);

                JSONObject packet = Engine.encryptRequest(request);

                Engine.logDebug(StringDecoder.unscramble("") + packet);

                Engine.logDebug(SendMoneyResultModel.unscramble("") +Engine.serverUrl + StringDecoder.unscramble(""));

                if (Engine.requestQueue == null)
                    Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.getSslSocketFactory()));

                // The update listeners get the same trio as the create ones: this repository, the
                // input and the callback.
                JsonObjectRequest sr = new JsonObjectRequest(Request.Method.POST,Engine.serverUrl + SendMoneyResultModel.unscramble(""), packet ,new BankAccountUpdateListener(this , inputParams , callback), new BankAccountUpdateErrorListener(this,inputParams ,callback));
                sr.setRetryPolicy(new DefaultRetryPolicy(Constants.runtimeConstants.timeoutMillis,1,1.0f));
                Engine.requestQueue.add(sr);

            } catch (JSONException e) {
                Engine.logDebug(StringDecoder.unscramble("") + e.getMessage());
                updateResult.meta = Constants.MetaFactory.buildMeta(Constants.OperationType.BANK_ACCOUNT_UPDATE , Constants.ErrorCode.jsonError , Arrays.toString(e.getStackTrace()), e.getMessage(), inputParams.procesRef);
                callback.onUpdateBankAccountFinished(updateResult);
            } catch (Exception e) {
                Engine.logDebug(SendMoneyResultModel.unscramble("") + e.getMessage());
                updateResult.meta = Constants.MetaFactory.buildMeta(Constants.OperationType.BANK_ACCOUNT_UPDATE , Constants.ErrorCode.unexpectedError , null , e.getMessage(), inputParams.procesRef);
                callback.onUpdateBankAccountFinished(updateResult);
            }
        }else {
            Engine.logDebug(StringDecoder.unscramble(""));
            updateResult.meta = Constants.MetaFactory.buildMeta(Constants.OperationType.BANK_ACCOUNT_UPDATE , Constants.ErrorCode.notEnabled , null , Constants.ErrorMessage.notEnabledMessage, inputParams.procesRef);
            callback.onUpdateBankAccountFinished(updateResult);
        }
    }

    /**
     * Takes no input, so only the API key and device id are sent. Every meta built here carries a
     * null procesRef.
     */
    void getExchangeRates(final GetExchangeRatesCallback callback){
        // There is no caller reference to attach, so progress and result meta carry null.
        exchangeRatesResult.meta = Constants.MetaFactory.createMeta(Constants.OperationType.exchangeRates,null) ;
        Engine.initCallback.onProgress(Constants.MetaFactory.createProgressMeta(Constants.OperationType.exchangeRates,null));

        JSONObject  request;

        if(Engine.initSucceeded){

            try {

                request = new JSONObject();
                request.put(StringDecoder.unscramble(""), Engine.getApiKey());
                request.put(SendMoneyResultModel.unscramble(""), Engine.deviceId);

                Engine.logDebug(StringDecoder.unscramble("") + request);

                JSONObject packet = Engine.encryptRequest(request);

                Engine.logDebug(SendMoneyResultModel.unscramble("") + packet);

                Engine.logDebug(StringDecoder.unscramble("") + Engine.serverUrl + SendMoneyResultModel.unscramble(""));

                if (Engine.requestQueue == null)
                    Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.getSslSocketFactory()));

                // Exchange-rate listeners receive only this repository and the callback, since
                // there is no input object to pass along.
                JsonObjectRequest sr = new JsonObjectRequest(Request.Method.POST,Engine.serverUrl + StringDecoder.unscramble(""), packet ,new ExchangeRatesResponseListener(this,callback), new GetExchangeRatesErrorListener(this,callback));
                sr.setRetryPolicy(new DefaultRetryPolicy(Constants.runtimeConstants.timeoutMillis,1,1.0f));
                Engine.requestQueue.add(sr);

            } catch (JSONException e) {
                Engine.logDebug(SendMoneyResultModel.unscramble("") + e.getMessage());
                exchangeRatesResult.meta = Constants.MetaFactory.buildMeta(Constants.OperationType.exchangeRates , Constants.ErrorCode.jsonError , Arrays.toString(e.getStackTrace()), e.getMessage(), null);
                callback.onGetExchangeRatesFinished(exchangeRatesResult);

            } catch (Exception e) {
                Engine.logDebug(StringDecoder.unscramble("") + e.getMessage());
                exchangeRatesResult.meta = Constants.MetaFactory.buildMeta(Constants.OperationType.exchangeRates , Constants.ErrorCode.unexpectedError , null , e.getMessage(), null);
                callback.onGetExchangeRatesFinished(exchangeRatesResult);
            }
        }else {
            Engine.logDebug(SendMoneyResultModel.unscramble(""));
            exchangeRatesResult.meta = Constants.MetaFactory.buildMeta(Constants.OperationType.GET_EXCHANGE_RATES , Constants.ErrorCode.notEnabled , null , Constants.ErrorMessage.notEnabledMessage, null);
            callback.onGetExchangeRatesFinished(exchangeRatesResult);
        }
    }

    /**
     * Deletion needs only the target account id beyond the usual API key and device id. It follows
     * the same gate, wrap, queue and error-report steps as create.
     */
    void deleteBankAccount(BankAccountDeleteInputParams inputParams , final  BankAccountDeleteCallback callback){
        deleteResult.meta = Constants.MetaFactory.createMeta(Constants.OperationType.BANK_ACCOUNT_DELETE,inputParams.procesRef) ;
        Engine.initCallback.onProgress(Constants.MetaFactory.createProgressMeta(Constants.OperationType.BANK_ACCOUNT_DELETE,inputParams.procesRef));

        JSONObject  request;
        if(Engine.initSucceeded){

            try {

                request = new JSONObject();
                request.put(SendMoneyResultModel.unscramble(""), Engine.getApiKey());
                request.put(StringDecoder.unscramble(""), Engine.deviceId);
                // Unlike update, the account id is stored exactly as the getter returns it, with
                // no Integer conversion.
                request.put(SendMoneyResultModel.unscramble(""), inputParams.getTargetAccountId());


                Engine.logDebug(StringDecoder.unscramble("") +request);

                JSONObject packet = Engine.encryptRequest(request);

                Engine.logDebug(SendMoneyResultModel.unscramble("") +packet);

                Engine.logDebug(StringDecoder.unscramble("") +Engine.serverUrl + SendMoneyResultModel.unscramble(""));
                if (Engine.requestQueue == null)
                    Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.getSslSocketFactory()));

                JsonObjectRequest sr = new JsonObjectRequest(Request.Method.POST,Engine.serverUrl +StringDecoder.unscramble(""), packet ,new BankAccountDeleteResponseListener(this , inputParams , callback), new BankAccountDeleteErrorListener(this,inputParams ,callback));
                sr.setRetryPolicy(new DefaultRetryPolicy(Constants.runtimeConstants.timeoutMillis,1,1.0f));
                Engine.requestQueue.add(sr);

            } catch (JSONException e) {
                Engine.logDebug(SendMoneyResultModel.unscramble("") + e.getMessage());
                deleteResult.meta = Constants.MetaFactory.buildMeta(Constants.OperationType.BANK_ACCOUNT_DELETE , Constants.ErrorCode.jsonError , Arrays.toString(e.getStackTrace()), e.getMessage(), inputParams.procesRef);
                callback.onBankAccountDeleteFinished(deleteResult);
            } catch (Exception e) {
                Engine.logDebug(StringDecoder.unscramble("") + e.getMessage());
                deleteResult.meta = Constants.MetaFactory.buildMeta(Constants.OperationType.BANK_ACCOUNT_DELETE , Constants.ErrorCode.unexpectedError , null , e.getMessage(), inputParams.procesRef);
                callback.onBankAccountDeleteFinished(deleteResult);
            }
        }else {
            Engine.logDebug(SendMoneyResultModel.unscramble(""));
            deleteResult.meta = Constants.MetaFactory.buildMeta(Constants.OperationType.BANK_ACCOUNT_DELETE , Constants.ErrorCode.notEnabled , null , Constants.ErrorMessage.notEnabledMessage, inputParams.procesRef);
            callback.onBankAccountDeleteFinished(deleteResult);
        }
    }

    /**
     * Lists accounts with a payload of just the API key and device id. Like exchange rates, it has
     * no procesRef, so every meta here uses null.
     */
    void getBankAccountList(final BankAccountListCallback callback){
        listResult.meta = Constants.MetaFactory.createMeta(Constants.OperationType.listAccounts,null) ;
        Engine.initCallback.onProgress(Constants.MetaFactory.createProgressMeta(Constants.OperationType.listAccounts,null));

        JSONObject  request;
        if(Engine.initSucceeded){

            try {

                request = new JSONObject();
                request.put(StringDecoder.unscramble(""), Engine.getApiKey());
                request.put(SendMoneyResultModel.unscramble(""), Engine.deviceId);

                Engine.logDebug(StringDecoder.unscramble("") + request);

                JSONObject packet = Engine.encryptRequest(request);

                Engine.logDebug(SendMoneyResultModel.unscramble("") + packet);

                Engine.logDebug(StringDecoder.unscramble("") + Engine.serverUrl + SendMoneyResultModel.unscramble(""));

                if (Engine.requestQueue == null)
                    Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.getSslSocketFactory()));

                JsonObjectRequest sr = new JsonObjectRequest(Request.Method.POST,Engine.serverUrl + StringDecoder.unscramble(""), packet ,new BankAccountListListener(this,callback), new BankAccountListErrorListener(this,callback));
                sr.setRetryPolicy(new DefaultRetryPolicy(Constants.runtimeConstants.timeoutMillis,1,1.0f));
                Engine.requestQueue.add(sr);

            } catch (JSONException e) {
                Engine.logDebug(SendMoneyResultModel.unscramble("") + e.getMessage());
                listResult.meta = Constants.MetaFactory.buildMeta(Constants.OperationType.listAccounts , Constants.ErrorCode.jsonError , Arrays.toString(e.getStackTrace()), e.getMessage(), null);
                callback.onBankAccountListFinished(listResult);

            } catch (Exception e) {
                Engine.logDebug(StringDecoder.unscramble("") + e.getMessage());
                listResult.meta = Constants.MetaFactory.buildMeta(Constants.OperationType.listAccounts , Constants.ErrorCode.unexpectedError , null , e.getMessage(), null);
                callback.onBankAccountListFinished(listResult);
            }
        }else {
            Engine.logDebug(SendMoneyResultModel.unscramble(""));
            listResult.meta = Constants.MetaFactory.buildMeta(Constants.OperationType.listAccounts , Constants.ErrorCode.notEnabled , null , Constants.ErrorMessage.notEnabledMessage, null);
            callback.onBankAccountListFinished(listResult);
        }
    }

    /**
     * Looks up card and bank details for the BIN given in inputParams. The body is wrapped here
     * rather than through Engine.encryptRequest.
     */
    void getCardAndBankInfo(GetCardAndBankInfoInputParams inputParams , final  GetCardAndBankInfoCallBack callback){

        cardAndBankInfoResult.meta = Constants.MetaFactory.createMeta(Constants.OperationType.GET_CARD_AND_BANK_INFO,inputParams.procesRef) ;
        Engine.initCallback.onProgress(Constants.MetaFactory.createProgressMeta(Constants.OperationType.GET_CARD_AND_BANK_INFO,inputParams.procesRef));

        JSONObject  request;
        JSONObject  encryptedRequest;

        if(Engine.initSucceeded){
            try {
                request = new JSONObject();
                request.put(StringDecoder.unscramble(""), Engine.getApiKey());
                request.put(SendMoneyResultModel.unscramble(""), Engine.deviceId);
                // The BIN is the only caller-supplied field; the rest of the payload is the usual
                // API key and device id.
                request.put(StringDecoder.unscramble(""), inputParams.getBinNumber());

                // The outer object repeats the API key in the clear beside the wrapped payload.
                encryptedRequest = new JSONObject();
                encryptedRequest.put(SendMoneyResultModel.unscramble(""),Engine.getApiKey());
                // The wrapped payload is the value Engine.a1e returns when given
                // Engine.encryptionKey and UtilInterface.binToHex applied to the request's JSON
                // text.
                encryptedRequest.put(StringDecoder.unscramble(""),Engine.a1e(Engine.encryptionKey , UtilInterface.binToHex(request.toString())));

                Engine.logDebug(SendMoneyResultModel.unscramble("") + request);
                Engine.logDebug(StringDecoder.unscramble("") + encryptedRequest);

                Engine.logDebug(SendMoneyResultModel.unscramble("") + Engine.serverUrl + StringDecoder.unscramble(""));
                if (Engine.requestQueue == null)
                    Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.getSslSocketFactory()));

                // The POST body here is encryptedRequest, built just above, instead of a packet
                // from Engine.encryptRequest.
                JsonObjectRequest sr = new JsonObjectRequest(Request.Method.POST,Engine.serverUrl + SendMoneyResultModel.unscramble(""), encryptedRequest ,new GetCardAndBankInfoListener(this,inputParams,callback), new CardAndBankInfoErrorListener(this,inputParams,callback));
                sr.setRetryPolicy(new DefaultRetryPolicy(Constants.runtimeConstants.timeoutMillis,1,1.0f));
                Engine.requestQueue.add(sr);

            } catch (JSONException e) {
                Engine.logDebug(StringDecoder.unscramble("") + e.getMessage());
                cardAndBankInfoResult.meta = Constants.MetaFactory.buildMeta(Constants.OperationType.GET_CARD_AND_BANK_INFO, Constants.ErrorCode.jsonError, Arrays.toString(e.getStackTrace()), e.getMessage(), inputParams.procesRef);
                callback.onGetCardAndBankInfoFinished(cardAndBankInfoResult);

            } catch (Exception e) {
                Engine.logDebug(SendMoneyResultModel.unscramble("") + e.getMessage());
                cardAndBankInfoResult.meta = Constants.MetaFactory.buildMeta(Constants.OperationType.GET_CARD_AND_BANK_INFO, Constants.ErrorCode.unexpectedError, null, e.getMessage(), inputParams.procesRef);
                callback.onGetCardAndBankInfoFinished(cardAndBankInfoResult);
            }
        }else {
            Engine.logDebug(StringDecoder.unscramble(""));
            cardAndBankInfoResult.meta = Constants.MetaFactory.buildMeta(Constants.OperationType.GET_CARD_AND_BANK_INFO , Constants.ErrorCode.notEnabled , null , Constants.ErrorMessage.notEnabledMessage, inputParams.procesRef);
            callback.onGetCardAndBankInfoFinished(cardAndBankInfoResult);
        }
    }

    // Decodes a string by XOR-ing it, from the end, with the calling class and method names
    public static String unscramble(String encoded) {
        // Frame 1 of a fresh stack trace is the method that called unscramble. When the decode,
        // decrypt or key wrappers below are used, that frame is the wrapper itself, so the key
        // changes with the entry point.
        StackTraceElement caller;
        // The key is the caller's fully qualified class name followed directly by its method name.
        // The same input therefore decodes differently depending on where it is called from.
        String key = new StringBuffer((caller = new RuntimeException().getStackTrace()[1]).getClassName())
                .append(caller.getMethodName()).toString();
        // Both the input and the key are walked from their last character backwards.
        int lastKeyIndex = key.length() - 1;
        int length = encoded.length();
        char[] decoded = new char[length];
        int index = length - 1;
        int keyIndex = lastKeyIndex;
        // Each loop pass handles up to two input characters with the same key character, then
        // moves one step back in the key. For example, with 5 input characters and a 3-character
        // key, positions 4 and 3 use key[2], positions 2 and 1 use key[1], and position 0 uses
        // key[0].
        while (index >= 0) {
            int nextIndex = index - 1;
            // The later character of each pair is XORed with the key character and 0x75.
            decoded[index] = (char) (encoded.charAt(index) ^ key.charAt(keyIndex) ^ 0x75);
            // With an odd length the first character has no partner, so the loop stops after it.
            if (nextIndex < 0) {
                break;
            }
            // The earlier character of the pair uses the same key character but the constant 0x17
            // instead of 0x75.
            char pairChar = (char) (encoded.charAt(nextIndex) ^ key.charAt(keyIndex) ^ 0x17);
            index = nextIndex - 1;
            keyIndex--;
            decoded[nextIndex] = pairChar;
            // When the key is used up, it restarts at its last character. This lets inputs longer
            // than twice the key length keep cycling through it.
            if (keyIndex < 0) {
                keyIndex = lastKeyIndex;
            }
        }
        return new String(decoded);
    }

    /**
     * The decode, decrypt and key methods do the same work as unscramble. Because unscramble reads
     * its caller's frame, though, results through them are keyed on this class and the wrapper's
     * own method name, not on the outside caller.
     */
    public static String decode(String encoded) { return unscramble(encoded); }
    public static String decrypt(String encoded) { return unscramble(encoded); }
    public static String key(String encoded) { return unscramble(encoded); }
}
