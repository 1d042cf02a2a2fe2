/*
 * Handles the JSON body returned by an init request. It reads a numeric code and a message. Code 0
 * passes a third string field, with the stored param and response, to Engine.verifyInit and does
 * not call the callback here. Any other code, or a JSON parse failure, fills the response's meta
 * and returns it through the engine's init callback.
 */
package com.nortebex.fincubewallet;

import com.android.volley.Response;
import com.nortebex.fincubewallet.common.MetaHelper;
import com.nortebex.fincubewallet.data.entity.request.InitParam;
import com.nortebex.fincubewallet.data.entity.response.CorporationDefinitions;
import com.nortebex.fincubewallet.data.entity.response.InitResponse;
import com.nortebex.fincubewallet.data.repository.RequestBuilder;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

final class InitSuccessListener implements Response.Listener<JSONObject> {

    final InitParam initParam;
    final InitResponse initResponse;

    InitSuccessListener(InitParam initParam, InitResponse initResponse) {
        this.initParam = initParam;
        this.initResponse = initResponse;
    }

    @Override
    public void onResponse(JSONObject response) {
        Engine.logDebug(CorporationDefinitions.decode("") + response);
        try {
            // getInt and getString throw JSONException when a key is missing or has the wrong
            // type, which sends control to the catch block; the message is read before the code is
            // tested, so even a successful body must carry it.
            int errorCode = response.getInt(RequestBuilder.decode(""));
            String errorMessage = response.getString(CorporationDefinitions.decode(""));

            if (errorCode == 0) {
                String result = response.getString(RequestBuilder.decode(""));
                Engine.verifyInit(initParam, initResponse, result);
            } else {
                // The server's own code becomes the error code, with no detail string.
                initResponse.meta = MetaHelper.Meta.Factory.create(
                        MetaHelper.Meta.Operation.INIT,
                        errorCode,
                        null,
                        errorMessage,
                        initParam.procesRef
                );
                Engine.initCallback.onInitFinished(initResponse);
            }
        } catch (JSONException e) {
            // The stack trace fills the detail slot and the exception message fills the message
            // slot.
            initResponse.meta = MetaHelper.Meta.Factory.create(
                    MetaHelper.Meta.Operation.INIT,
                    MetaHelper.Meta.ErrorCode.PARSE_ERROR,
                    Arrays.toString(e.getStackTrace()),
                    e.getMessage(),
                    initParam.procesRef
            );
            Engine.initCallback.onInitFinished(initResponse);
        }
    }
}
