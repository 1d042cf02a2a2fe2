/*
 * Turns a JSON reply to a switch session check into the holder's switchSessionCheckResult meta and
 * reports it through the callback. The top-level code and message are read first, and on code 0
 * the nested object's code and message replace them; no other data is taken from the reply. Every
 * meta written carries the input's procesRef, and the callback runs once, from either the normal
 * path or the JSONException path.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.SwitchSessionCheckCallBack;
import com.nortebex.fincubewallet.common.AppContext;
import com.nortebex.fincubewallet.data.entity.BaseRequestEntity;
import com.nortebex.fincubewallet.data.entity.request.GameItem;
import com.nortebex.fincubewallet.data.entity.request.SwitchSessionCheckInputParams;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

class SwitchSessionCheckResponseListener implements Response.Listener<JSONObject>  {

    /**
     * Shared container whose switchSessionCheckResult is both filled here and passed to the
     * callback.
     */
    final AccountResponseHolder holder;
    final SwitchSessionCheckInputParams inputParams;
    final SwitchSessionCheckCallBack callback;


    SwitchSessionCheckResponseListener(AccountResponseHolder holder, SwitchSessionCheckInputParams inputParams, SwitchSessionCheckCallBack callback) {
        this.holder = holder;
        this.inputParams = inputParams;
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject response) {

            int response_code;
            String response_message;


            Engine.logDebug(BaseRequestEntity.decrypt("") + response);

            try
            {
                response_code = response.getInt(GameItem.decrypt(""));

                response_message = response.getString(BaseRequestEntity.decrypt(""));



                // This top-level meta stands for any non-zero code other than the case recognised
                // below.
                holder.switchSessionCheckResult.meta = AppContext.Codes.MetaFactory.create(
                        AppContext.Codes.OperationType.SWITCH_SESSION_CHECK,
                        response_code,
                        null,
                        response_message,
                        inputParams.procesRef
                );


                if(response_code == 0) { //If the response was received successfully.

                    // On code 0 the nested object and its two fields must exist; otherwise a
                    // JSONException sends control to the parse-error branch.
                    JSONObject cardDataObject = response.getJSONObject(GameItem.decrypt(""));

                    int sub_response_code = cardDataObject.getInt(BaseRequestEntity.decrypt(""));
                    String sub_response_message = cardDataObject.getString(GameItem.decrypt(""));

                    // Replaces the top-level meta, so a reply with code 0 but a failing sub-code
                    // reaches the caller as that sub-code.
                    holder.switchSessionCheckResult.meta = AppContext.Codes.MetaFactory.create(
                            AppContext.Codes.OperationType.SWITCH_SESSION_CHECK,
                            sub_response_code,
                            null,
                            sub_response_message,
                            inputParams.procesRef
                    );

                }
                else if(response_code == 1 &&  response_message.equals(BaseRequestEntity.decrypt(""))) //Evaluate unknown response.
                {
                    // Only code 1 paired with one specific message becomes SERVER_ERROR with
                    // UNKNOWN_RESPONSE.
                    holder.switchSessionCheckResult.meta = AppContext.Codes.MetaFactory.create(AppContext.Codes.OperationType.SWITCH_SESSION_CHECK, AppContext.Codes.ErrorCode.SERVER_ERROR, null, AppContext.Codes.ErrorMessage.UNKNOWN_RESPONSE, inputParams.procesRef);

                }


                callback.onSwitchSessionCheckFinished(holder.switchSessionCheckResult);

            }
            catch(JSONException e)
            {

                Engine.logDebug(GameItem.decrypt("") + e.getMessage());

                // Missing or mistyped fields are reported as PARSE_ERROR, with the stack trace as
                // detail text.
                holder.switchSessionCheckResult.meta = AppContext.Codes.MetaFactory.create(
                        AppContext.Codes.OperationType.SWITCH_SESSION_CHECK,
                        AppContext.Codes.ErrorCode.PARSE_ERROR,
                        Arrays.toString(e.getStackTrace()),
                        e.getMessage(),
                        inputParams.procesRef
                );

                callback.onSwitchSessionCheckFinished(holder.switchSessionCheckResult);
            }
    }
}
