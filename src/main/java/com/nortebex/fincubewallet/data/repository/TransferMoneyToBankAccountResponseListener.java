/*
 * Parses the JSON reply to a transfer to a bank account into the repository's transferOutput and
 * passes that object to the callback. The outer code and message are read first. An outer 0 opens
 * an inner object whose code and message replace them, and only an inner 0 also yields a reference
 * number. Every meta carries params.procesRef and the TRANSFER_MONEY operation type. A
 * JSONException at any step becomes a PARSE_ERROR meta, and the callback runs in both paths.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.TransferMoneyToBankAccountCallBack;
import com.nortebex.fincubewallet.common.ApiConstants;
import com.nortebex.fincubewallet.data.entity.request.PermissionList;
import com.nortebex.fincubewallet.data.entity.request.TransferMoneyToBankAccountInputParams;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

class TransferMoneyToBankAccountResponseListener implements Response.Listener<JSONObject> {

    final WalletRepository repository;
    final TransferMoneyToBankAccountInputParams params;
    final TransferMoneyToBankAccountCallBack callback;

    @Override
    public void onResponse(JSONObject response) {

        Engine.logDebug(WalletRepository.decode("") + response);

        try {

            JSONObject jsonObject;

            int resultCode = response.getInt(PermissionList.decode(""));
            String resultMessage = response.getString(WalletRepository.decode(""));
            // The outer meta is set first; it survives for outer codes other than 0 and 1.
            this.repository.transferOutput.meta = ApiConstants.Meta.MetaFactory.create(ApiConstants.Meta.OperationType.TRANSFER_MONEY, resultCode, null, resultMessage, this.params.procesRef);

            if (resultCode == 0) {
                jsonObject = response.getJSONObject(PermissionList.decode(""));

                resultCode = jsonObject.getInt(WalletRepository.decode(""));
                resultMessage = jsonObject.getString(PermissionList.decode(""));

                // The reference number is read only for an inner success. An outer 0 with an inner
                // 4 sets meta code 4 and leaves the ref number as this listener found it. An inner
                // 0 without the nested object or key throws into the catch.
                if (resultCode == 0) {
                    // Read with getLong, so a reference number beyond int range is kept whole.
                    long refNumber = jsonObject.getJSONObject(WalletRepository.decode("")).getLong(PermissionList.decode(""));
                    this.repository.transferOutput.setRefNumber(refNumber);
                }

                this.repository.transferOutput.meta = ApiConstants.Meta.MetaFactory.create(ApiConstants.Meta.OperationType.TRANSFER_MONEY, resultCode, null, resultMessage, this.params.procesRef);
            } else if (resultCode == 1) {
                // Only an exact match replaces the outer meta with the generic error.
                if (resultMessage.equals(WalletRepository.decode(""))) {
                    //Bir hata olmustur
                    this.repository.transferOutput.meta = ApiConstants.Meta.MetaFactory.create(ApiConstants.Meta.OperationType.TRANSFER_MONEY, ApiConstants.Meta.ErrorCode.GENERIC_ERROR, null, ApiConstants.Meta.ErrorMessage.GENERIC_MESSAGE, this.params.procesRef);
                }
            }

            this.callback.onTransferMoneyToBankAccountFinished(this.repository.transferOutput);

        } catch (JSONException ex) {
            Engine.logDebug(PermissionList.decode("") + ex.getMessage());
            // Overwrites any meta set earlier in the try, and the stack trace is sent as text.
            this.repository.transferOutput.meta = ApiConstants.Meta.MetaFactory.create(ApiConstants.Meta.OperationType.TRANSFER_MONEY, ApiConstants.Meta.ErrorCode.PARSE_ERROR, Arrays.toString(ex.getStackTrace()), ex.getMessage(), this.params.procesRef);
            this.callback.onTransferMoneyToBankAccountFinished(this.repository.transferOutput);
        }
    }

    TransferMoneyToBankAccountResponseListener(WalletRepository repository, TransferMoneyToBankAccountInputParams params, TransferMoneyToBankAccountCallBack callback) {
        this.repository = repository;
        this.params = params;
        this.callback = callback;
    }
}
