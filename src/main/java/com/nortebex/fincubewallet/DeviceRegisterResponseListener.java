/*
 * Handles the JSON reply to the device registration check and decides whether init goes on. The
 * reply's error code picks the path. Zero passes the same InitParam and InitResponse to
 * Engine.sendRegistration without reporting anything yet. Any other code ends the flow: the
 * server's code and message go into response.meta, which is then passed to
 * Engine.initCallback.onInitFinished. If either field is missing or has the wrong type, the flow
 * ends the same way with INIT_PARSE_ERROR.
 */
package com.nortebex.fincubewallet;

import com.android.volley.Response;
import com.nortebex.fincubewallet.common.AppContext;
import com.nortebex.fincubewallet.data.entity.request.InitParam;
import com.nortebex.fincubewallet.data.entity.request.ReferanceValue;
import com.nortebex.fincubewallet.data.entity.request.ReferenceList;
import com.nortebex.fincubewallet.data.entity.response.InitResponse;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

final class DeviceRegisterResponseListener implements Response.Listener<JSONObject> {
    final InitParam param;
    final InitResponse response;

    @Override
    public void onResponse(JSONObject result) {
        Engine.logDebug(ReferanceValue.decode("") +result);
        try {
            // Both fields are read before the switch, so a reply that lacks the message field
            // fails as a parse error even when its code is zero.
            int errorCode = result.getInt(ReferenceList.decode(""));
            String errorMessage = result.getString(ReferanceValue.decode(""));
            switch(errorCode) {
                //no errors returned, issue client registration...
                case 0:
                    // onInitFinished is not called on this branch; response and param go on to
                    // sendRegistration unchanged.
                    Engine.sendRegistration(param , response);
                    break;
                default:
                    // The server's own code is passed through rather than mapped: a reply with
                    // code 5 reaches the caller with code 5 and the server's message, tagged
                    // INIT_CHECK and the caller's procesRef.
                    response.meta =
                            AppContext.Result.MetaFactory.create(
                                    AppContext.Result.OperationType.INIT_CHECK,
                                    errorCode,
                                    null,
                                    errorMessage,
                                    param.procesRef);
                    Engine.initCallback.onInitFinished(response);
            }

        } catch (JSONException e) {
            // Covers a missing or mistyped code or message field; the stack trace text and the
            // exception message go to MetaFactory.create along with INIT_PARSE_ERROR.
            response.meta =
                    AppContext.Result.MetaFactory.create(
                            AppContext.Result.OperationType.INIT_CHECK,
                            AppContext.Result.ErrorCode.INIT_PARSE_ERROR,
                            Arrays.toString(e.getStackTrace()),
                            e.getMessage(),
                            param.procesRef);
            Engine.initCallback.onInitFinished(response);
            e.printStackTrace();

        }

    }

    DeviceRegisterResponseListener(InitParam _param, InitResponse _response){
        param = _param;
        response = _response;
    }
}
