/*
 * Reads the JSON reply to a request that creates a transaction permission for a prepaid card. The
 * outcome is stored in the meta of the repository's cardTrnPermissionOutput. The top-level status
 * and message are recorded first, then refined from the nested object when the status is 0. The
 * meta becomes a generic response failure when the status is 1 and the message matches the decoded
 * text. The callback gets the repository's output object whether or not parsing succeeded.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.CreatePrepaidCardTrnPermissionCallBack;
import com.nortebex.fincubewallet.common.AppContext;
import com.nortebex.fincubewallet.data.entity.request.PackageItem;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

class CreatePrepaidCardTrnPermissionListener implements Response.Listener<JSONObject> {
    /**
     * The repository owns cardTrnPermissionOutput and this listener only overwrites its meta, so
     * anything else holding that object sees the change.
     */
    final WalletRepository repository;
    final CreatePrepaidCardTrnPermissionCallBack callback;

    CreatePrepaidCardTrnPermissionListener(WalletRepository walletRepository, CreatePrepaidCardTrnPermissionCallBack permissionCallBack) {
        repository = walletRepository;
        callback = permissionCallBack;
    }

    @Override
    public void onResponse(JSONObject result) {
        Engine.logDebug(WalletCardRepository.decode("") + result);
        try {

            int txnStatus = result.getInt(PackageItem.decode(""));
            String txnMessage = result.getString(WalletCardRepository.decode(""));

            // This first meta is what the callback sees for any status other than 0, and for
            // status 1 with a non-matching message; for example, status 7 is reported as code 7.
            repository.cardTrnPermissionOutput.meta = AppContext.Codes.MetaFactory.create(AppContext.Codes.OperationType.createPrepaidCardTrnPermission, txnStatus, null, txnMessage, null);

            // With status 0, the nested status and message become the final result; a nested
            // status of 0 is reported as code 0.
            if (txnStatus == 0) {
                JSONObject txnResult = result.getJSONObject(PackageItem.decode(""));
                int subStatus = txnResult.getInt(WalletCardRepository.decode(""));
                String subMessage = txnResult.getString(PackageItem.decode(""));

                repository.cardTrnPermissionOutput.meta = AppContext.Codes.MetaFactory.create(AppContext.Codes.OperationType.createPrepaidCardTrnPermission, subStatus, null, subMessage, null);

            } else if (txnStatus == 1 && txnMessage.equals(WalletCardRepository.decode(""))) {
                // Replaces the server's text with the default message and the responseFailed code;
                // no process reference is passed.
                repository.cardTrnPermissionOutput.meta = AppContext.Codes.MetaFactory.create(AppContext.Codes.OperationType.createPrepaidCardTrnPermission, AppContext.Codes.ErrorCode.responseFailed, null, AppContext.Codes.ErrorMessage.defaultMessage, null);
            }
            callback.onCreatePrepaidCardTrnPermissionFinished(repository.cardTrnPermissionOutput);
        } catch (JSONException e) {
            // A missing key at either level is caught here, and the callback receives parseFailed
            // with the stack trace and the exception message.
            Engine.logDebug(PackageItem.decode("") + e.getMessage());

            repository.cardTrnPermissionOutput.meta = AppContext.Codes.MetaFactory.create(AppContext.Codes.OperationType.createPrepaidCardTrnPermission, AppContext.Codes.ErrorCode.parseFailed, Arrays.toString(e.getStackTrace()), e.getMessage(), null);
            callback.onCreatePrepaidCardTrnPermissionFinished(repository.cardTrnPermissionOutput);
        }
    }
}
