/*
 * Turns a failed add-prepaid-card network request into a result for the caller. onErrorResponse
 * logs the Volley error message and writes a NETWORK_ERROR meta, tagged ADD_PREPAID_CARD, into the
 * repository's result object. It then hands that same object to the callback, with the request's
 * procesRef carried into the meta.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.AddPrepaidCardMasterPassCallBack;
import com.nortebex.fincubewallet.common.AppContext;
import com.nortebex.fincubewallet.data.entity.request.AddPrepaidCardMasterPassInputParams;
import com.nortebex.fincubewallet.data.entity.request.ReferenceList;

/**
 * The listener keeps no state of its own and reads the repository and the request parameters only
 * when an error arrives.
 */
class AddPrepaidCardMasterPassErrorListener implements Response.ErrorListener {
    final AddPrepaidCardRepository repository;
    final AddPrepaidCardMasterPassInputParams params;
    final AddPrepaidCardMasterPassCallBack callback;

    AddPrepaidCardMasterPassErrorListener(AddPrepaidCardRepository repository, AddPrepaidCardMasterPassInputParams params, AddPrepaidCardMasterPassCallBack callback) {
        this.repository = repository;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        // A null error skips the log, the meta update and the callback, so nothing reaches the
        // caller in that case.
        if (error != null){
            Engine.logDebug(ReferenceList.decode("") + error.getMessage());
            // Only the error text is recorded; the stack-trace argument stays null, unlike the
            // parse-failure path of the response listeners.
            repository.result.meta = AppContext.Constants.MetaFactory.create(AppContext.Constants.OperationType.ADD_PREPAID_CARD,
                    AppContext.Constants.ErrorCode.NETWORK_ERROR,
                    null,
                    error.getMessage(),
                    params.procesRef);

            callback.onAddPrepaidCardMasterPassFinished(repository.result);
        }
    }
}
