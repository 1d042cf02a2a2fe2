/*
 * Parses the successful HTTP response of the online payment limit check (v2) into the repository's
 * shared checkOnlinePaymentLimitV2Result. The JSON carries two levels of status. There is an outer
 * return code and description, and when that code is 0 there is also a nested result object with
 * its own code and description. On success that nested object holds a payload with a token and an
 * order id. Each branch, and the JSON parse failure path, sets meta on the same result object and
 * then calls the callback.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.CheckOnlinePaymentLimitV2CallBack;
import com.nortebex.fincubewallet.common.Constants;
import com.nortebex.fincubewallet.data.entity.request.Address;
import com.nortebex.fincubewallet.data.entity.request.CheckOnlinePaymentLimitV2InputParam;
import com.nortebex.fincubewallet.data.entity.response.CommissionList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The type Check online payment limit v 2 listener.
 */
class CheckOnlinePaymentLimitV2Listener implements Response.Listener<JSONObject> {
    /**
     * Owns the result object that this listener fills and passes to the callback, so values
     * written by an earlier call stay on it unless a branch here overwrites them.
     */
    final WalletRepository walletRepository;
    final CheckOnlinePaymentLimitV2InputParam inputParams;
    final CheckOnlinePaymentLimitV2CallBack callback;

    /**
     * Instantiates a new Check online payment limit v 2 listener.
     *
     * @param walletRepository the wallet repository
     * @param inputParams      the input params
     * @param callback         the call back
     */
    CheckOnlinePaymentLimitV2Listener(WalletRepository walletRepository, CheckOnlinePaymentLimitV2InputParam inputParams, CheckOnlinePaymentLimitV2CallBack callback) {
        this.walletRepository = walletRepository;
        this.inputParams = inputParams;
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject response) {
        // The raw response is logged before any parsing, so a body that later fails to parse still
        // shows up in the debug log.
        Engine.logDebug(Address.decode("") + response);
        int returnCode;
        String returnDescription;
        try {
            // getInt and getString throw JSONException when a key is missing or cannot be read as
            // that type, which jumps to the parse-failure branch instead of yielding a default.
            returnCode = response.getInt(CommissionList.decode(""));
            returnDescription = response.getString(Address.decode(""));
            // Only an outer code of 0 leads to reading the nested result object, and it is the
            // nested code, not the outer one, that ends up in meta.
            if (returnCode == 0) {
                JSONObject resultObject = response.getJSONObject(CommissionList.decode(""));
                int resultCode = resultObject.getInt(Address.decode(""));
                String resultDescription = resultObject.getString(CommissionList.decode(""));
                if (resultCode == 0) { //if meta code is 0, success; otherwise error
                    JSONObject responseObject = resultObject.getJSONObject(Address.decode(""));
                    // The token and order id are written only when the inner code is 0; for any
                    // other inner code the result keeps whatever token and order id it already
                    // held.
                    walletRepository.checkOnlinePaymentLimitV2Result.setToken(responseObject.getString(CommissionList.decode("")));
                    walletRepository.checkOnlinePaymentLimitV2Result.setOrderId(responseObject.getString(Address.decode("")));
                }
                // Meta always uses the inner code and description here. For example, inner code 0
                // gives a meta with code 0 next to the new token, while inner code 5 gives code 5
                // with the payload untouched.
                walletRepository.checkOnlinePaymentLimitV2Result.meta = Constants.Meta.MetaFactory.createErrorMeta(Constants.Meta.OperationType.checkOnlinePaymentLimitV2, resultCode, resultDescription, inputParams.procesRef);
                callback.onCheckOnlinePaymentLimitV2Finished(walletRepository.checkOnlinePaymentLimitV2Result);
            } else if (returnCode == 1) {
                // Outer code 1 is split on its description. A match with the decoded string is
                // reported as invalidResponse with the fixed unexpectedResponse message; any other
                // description is passed through with code 1.
                if (returnDescription.equals(CommissionList.decode(""))) { // unexpected api response
                    walletRepository.checkOnlinePaymentLimitV2Result.meta = Constants.Meta.MetaFactory.create(Constants.Meta.OperationType.checkOnlinePaymentLimitV2, Constants.Meta.ErrorCode.invalidResponse, null, Constants.Meta.ErrorMessage.unexpectedResponse, inputParams.procesRef);
                    callback.onCheckOnlinePaymentLimitV2Finished(walletRepository.checkOnlinePaymentLimitV2Result);
                } else {
                    walletRepository.checkOnlinePaymentLimitV2Result.meta = Constants.Meta.MetaFactory.createErrorMeta(Constants.Meta.OperationType.checkOnlinePaymentLimitV2, returnCode, returnDescription, inputParams.procesRef);
                    callback.onCheckOnlinePaymentLimitV2Finished(walletRepository.checkOnlinePaymentLimitV2Result);
                }
            } else {
                // Any other outer code, for example 2 or -1, is passed through as-is with the
                // outer description, and no nested object is read.
                walletRepository.checkOnlinePaymentLimitV2Result.meta = Constants.Meta.MetaFactory.createErrorMeta(Constants.Meta.OperationType.checkOnlinePaymentLimitV2, returnCode, returnDescription, inputParams.procesRef);
                callback.onCheckOnlinePaymentLimitV2Finished(walletRepository.checkOnlinePaymentLimitV2Result);
            }
        } catch (JSONException e) {
            Engine.logDebug(Address.decode("") + e.getMessage());
            // A missing key or a wrong type anywhere above ends here, and meta records
            // parseFailure with the exception message and no detail argument.
            walletRepository.checkOnlinePaymentLimitV2Result.meta = Constants.Meta.MetaFactory.create(Constants.Meta.OperationType.checkOnlinePaymentLimitV2, Constants.Meta.ErrorCode.parseFailure, null, e.getMessage(), inputParams.procesRef);
            callback.onCheckOnlinePaymentLimitV2Finished(walletRepository.checkOnlinePaymentLimitV2Result); //return parse exception
        }
    }
}
