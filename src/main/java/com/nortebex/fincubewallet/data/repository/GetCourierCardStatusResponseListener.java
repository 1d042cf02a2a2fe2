/*
 * Turns a JSON reply to the courier card status request into the holder's courierStatusResult and
 * reports it through the callback. The reply carries a top-level code and message. On code 0 it
 * also carries a nested object with its own code and message, and on sub-code 0 an array of card
 * entries. The result's meta is written in stages, each later write replacing the earlier one, and
 * the callback is reached once, from either the normal path or the parse-error path.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.GetCourierCardStatusCallBack;
import com.nortebex.fincubewallet.common.AppContext;
import com.nortebex.fincubewallet.common.ResultGenerator;
import com.nortebex.fincubewallet.data.entity.response.CommissionList;
import com.nortebex.fincubewallet.data.entity.response.GetCourierCardList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class GetCourierCardStatusResponseListener  implements Response.Listener<JSONObject> {

    final ResponseHolder holder;
    final GetCourierCardStatusCallBack callback;


    GetCourierCardStatusResponseListener(ResponseHolder holder, GetCourierCardStatusCallBack callback) {
        this.holder = holder;
        this.callback = callback;
    }




    @Override
    public void onResponse(JSONObject response) {

        int response_code;
        String response_message;


        Engine.logDebug(ResultGenerator.decrypt("") + response);

        try
        {
            response_code = response.getInt(CommissionList.decrypt(""));

            response_message = response.getString(ResultGenerator.decrypt(""));



            // Meta first reflects the top-level code; for a non-zero code other than the case
            // recognised below, this is what the caller receives.
            holder.courierStatusResult.meta = AppContext.Codes.MetaFactory.create(
                    AppContext.Codes.OperationType.GET_COURIER_CARD_STATUS,
                    response_code,
                    null,
                    response_message,
                    null
            );


            if (response_code == 0) { //If the response was received successfully.

                // On code 0 the nested object is required; if it is absent, getJSONObject throws
                // and the catch branch reports PARSE_ERROR instead.
                JSONObject cardDataObject = response.getJSONObject(CommissionList.decrypt(""));

                int sub_response_code = cardDataObject.getInt(ResultGenerator.decrypt(""));
                String sub_response_message = cardDataObject.getString(CommissionList.decrypt(""));


                if (sub_response_code == 0) {


                    JSONObject dataObject = cardDataObject.getJSONObject(ResultGenerator.decrypt(""));

                    JSONArray cardList = dataObject.getJSONArray(CommissionList.decrypt(""));


                    // Entries are gathered in a local list and stored only after the whole array
                    // parses, so a bad entry leaves no partial list on the result.
                    List<GetCourierCardList> getCourierCardLists = new ArrayList<>();



                    for(int i = 0; i<cardList.length(); i++) {

                        GetCourierCardList c = new GetCourierCardList();

                        // Each entry must hold all five fields; a missing one aborts the whole
                        // reply with a JSONException.
                        String cardToken = cardList.getJSONObject(i).getString(ResultGenerator.decrypt(""));
                        int cardProcessStatusId= cardList.getJSONObject(i).getInt(CommissionList.decrypt(""));
                        int subCardProcessStatusId= cardList.getJSONObject(i).getInt(ResultGenerator.decrypt(""));
                        String cardProcessStatusText= cardList.getJSONObject(i).getString(CommissionList.decrypt(""));

                        String subCardProcessStatusText= cardList.getJSONObject(i).getString(ResultGenerator.decrypt(""));


                        c.setCardToken(cardToken);
                        c.setCardProcessStatusId(cardProcessStatusId);
                        c.setSubCardProcessStatusId(subCardProcessStatusId);
                        c.setCardProcessStatusText(cardProcessStatusText);
                        c.setSubCardProcessStatusText(subCardProcessStatusText);


                        getCourierCardLists.add(c);
                    }


                    holder.courierStatusResult.setGetCourierCardLists(getCourierCardLists);

                }



                // Overwrites the top-level meta with the nested code and message, so on code 0 the
                // caller sees the sub-result even when it is an error and no card list was set.
                holder.courierStatusResult.meta = AppContext.Codes.MetaFactory.create(
                        AppContext.Codes.OperationType.GET_COURIER_CARD_STATUS,
                        sub_response_code,
                        null,
                        sub_response_message,
                        null
                );

            }
            else if(response_code == 1 &&  response_message.equals(CommissionList.decrypt(""))) //Evaluate unknown response.
            {
                // Only code 1 with one specific message is mapped to SERVER_ERROR with
                // UNKNOWN_RESPONSE; code 1 with any other message keeps the meta set above.
                holder.courierStatusResult.meta = AppContext.Codes.MetaFactory.create(AppContext.Codes.OperationType.GET_COURIER_CARD_STATUS, AppContext.Codes.ErrorCode.SERVER_ERROR, null, AppContext.Codes.ErrorMessage.UNKNOWN_RESPONSE, null);
            }


            callback.onGetCourierCardStatusFinished(holder.courierStatusResult);

        }
        catch(JSONException e)
        {

            Engine.logDebug(ResultGenerator.decrypt("") + e.getMessage());

            // Missing or mistyped fields land here; the stack trace goes into the meta's detail
            // slot, and the callback still fires.
            holder.courierStatusResult.meta = AppContext.Codes.MetaFactory.create(
                    AppContext.Codes.OperationType.GET_COURIER_CARD_STATUS,
                    AppContext.Codes.ErrorCode.PARSE_ERROR,
                    Arrays.toString(e.getStackTrace()),
                    e.getMessage(),
                    null
            );

            callback.onGetCourierCardStatusFinished(holder.courierStatusResult);
        }
    }


}
