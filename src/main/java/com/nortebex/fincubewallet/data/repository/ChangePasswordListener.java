package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.ChangePasswordCallBack;
import com.nortebex.fincubewallet.common.constants.Constants;
import com.nortebex.fincubewallet.data.entity.request.ChangePasswordInputParams;
import com.nortebex.fincubewallet.data.entity.response.OrderId;
import com.nortebex.fincubewallet.data.entity.response.TxnList;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

class ChangePasswordListener implements Response.Listener<JSONObject> {

    final ChangePasswordInputParams requestParams;
    final ChangePasswordCallBack callback;
    final WalletApiRepository walletApiRepository;

    ChangePasswordListener(WalletApiRepository walletApiRepository, ChangePasswordInputParams requestParams, ChangePasswordCallBack callback){
        this.walletApiRepository = walletApiRepository;
        this.requestParams = requestParams;
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject response) {

        Engine.logDebug(TxnList.decode("") + response);

        try {
            // A missing or non-integer key throws JSONException here and jumps to the parse-error
            // branch before the result is touched.
            int resultCode = response.getInt(OrderId.decode(""));
            String resultMessage = response.getString(TxnList.decode(""));

            // This is set before branching, so any other code reaches the callback with the
            // server's own outer code and message. That includes code 1 with a different message.
            walletApiRepository.changePasswordResult.meta =  Constants.MetaFactory.create(Constants.OperationType.CHANGE_PASSWORD
                    , resultCode
                    , null
                    , resultMessage
                    , requestParams.procesRef);

            if(resultCode == 0){
                // On outer success, the nested object's code and message overwrite the outer meta,
                // so the callback sees the inner outcome, which may itself be non-zero.
                JSONObject responseObject = response.getJSONObject(OrderId.decode(""));
                int datasResultCode = responseObject.getInt(TxnList.decode(""));
                String datasResultMessage = responseObject.getString(OrderId.decode(""));

                walletApiRepository.changePasswordResult.meta =  Constants.MetaFactory.create(Constants.OperationType.CHANGE_PASSWORD
                        , datasResultCode
                        , null
                        , datasResultMessage
                        , requestParams.procesRef);


            }else if(resultCode == 1 && resultMessage.equals(TxnList.decode(""))){
                walletApiRepository.changePasswordResult.meta =  Constants.MetaFactory.create(Constants.OperationType.CHANGE_PASSWORD
                        , Constants.ErrorCode.ERROR_UNEXPECTED_RESPONSE
                        , null
                        , Constants.ErrorMessage.UNKNOWN_ERROR
                        , requestParams.procesRef);
            }

            callback.onChangePasswordFinished(walletApiRepository.changePasswordResult);

        }catch (JSONException e){
            Engine.logDebug(OrderId.decode("") + e.getMessage());
            walletApiRepository.changePasswordResult.meta =  Constants.MetaFactory.create(Constants.OperationType.CHANGE_PASSWORD
                    , Constants.ErrorCode.ERROR_PARSE
                    , Arrays.toString(e.getStackTrace())
                    , e.getMessage()
                    , requestParams.procesRef);

            callback.onChangePasswordFinished(walletApiRepository.changePasswordResult);
        }
    }
}
