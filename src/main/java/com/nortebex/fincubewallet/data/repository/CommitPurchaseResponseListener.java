/*
 * Parses the server's JSON reply to a commit-purchase request and reports the outcome through the
 * callback. The reply is read at two levels: an outer result code and message, and, when the outer
 * code is 0, an inner object with its own error code and text. Each branch stores a meta on the
 * commitPurchaseResult held by the WalletRepository, then passes that object to the callback.
 * Every path, parse failure included, ends in one callback call.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.CommitPurchaseCallBack;
import com.nortebex.fincubewallet.common.AppContext;
import com.nortebex.fincubewallet.common.RuntimeConstants;
import com.nortebex.fincubewallet.data.entity.request.CommitPurchaseInputParam;
import com.nortebex.fincubewallet.data.entity.request.PermissionList;

import org.json.JSONException;
import org.json.JSONObject;

class CommitPurchaseResponseListener implements Response.Listener<JSONObject> {

    final WalletRepository walletRepository;
    final CommitPurchaseInputParam commitParam;
    final CommitPurchaseCallBack commitCallback;

    CommitPurchaseResponseListener(
            WalletRepository walletRepository,
            CommitPurchaseInputParam commitParam,
            CommitPurchaseCallBack callback) {

        this.walletRepository = walletRepository;
        this.commitParam = commitParam;
        this.commitCallback = callback;

    }


    @Override
    public void onResponse(JSONObject response) {

        Engine.logDebug(RuntimeConstants.unscramble("") + response);

        try {


            // Both outer fields are read before branching, so a reply missing either one goes
            // straight to the parse-error path, even when the code alone would have chosen a
            // branch.
            int resultCode = response.getInt(PermissionList.unscramble(""));
            String errorMsg = response.getString(RuntimeConstants.unscramble(""));

            // For outer code 0 the meta is built from the inner error code and text, not the outer
            // ones, so an inner failure is still reported as an error meta.
            if (resultCode == 0) {


                JSONObject jResult = response.getJSONObject(PermissionList.unscramble(""));

                int errorCode = jResult.getInt(RuntimeConstants.unscramble(""));
                String error = jResult.getString(PermissionList.unscramble(""));

                // Set result
                walletRepository.commitPurchaseResult.meta =
                        AppContext.Status.MetaFactory.createErrorMeta(
                                AppContext.Status.OperationType.COMMIT_PURCHASE,
                                errorCode,
                                error,
                                commitParam.procesRef);

                commitCallback.onCommitPurchaseFinished(walletRepository.commitPurchaseResult);

            } else if (resultCode == 1 && errorMsg.equals(RuntimeConstants.unscramble(""))) {

                // Set result
                walletRepository.commitPurchaseResult.meta =
                        AppContext.Status.MetaFactory.create(
                                AppContext.Status.OperationType.COMMIT_PURCHASE,
                                AppContext.Status.ErrorCode.REQUEST_REJECTED,
                                null,
                                AppContext.Status.ErrorMessage.REQUEST_REJECTED,
                                commitParam.procesRef);

                // This branch runs only when the outer code is 1 and the message equals one
                // specific text; the server's message is then replaced by the fixed
                // REQUEST_REJECTED code and message.
                commitCallback.onCommitPurchaseFinished(walletRepository.commitPurchaseResult);

            } else {


                // set result
                walletRepository.commitPurchaseResult.meta =
                        AppContext.Status.MetaFactory.createErrorMeta(
                                AppContext.Status.OperationType.COMMIT_PURCHASE,
                                resultCode,
                                errorMsg,
                                commitParam.procesRef);

                // Any other outer code, including 1 with a different message, is passed through
                // unchanged as the error code and message.
                commitCallback.onCommitPurchaseFinished(walletRepository.commitPurchaseResult);
            }
        } catch (JSONException e) {

            // A missing key or wrong value type anywhere in the try lands here; the meta gets
            // PARSE_ERROR with the exception message, and the process reference is still attached.
            Engine.logDebug(PermissionList.unscramble("") + e.getMessage());

            // set result
            walletRepository.commitPurchaseResult.meta =
                    AppContext.Status.MetaFactory.create(
                            AppContext.Status.OperationType.COMMIT_PURCHASE,
                            AppContext.Status.ErrorCode.PARSE_ERROR,
                            null,
                            e.getMessage(),
                            commitParam.procesRef);

            commitCallback.onCommitPurchaseFinished(walletRepository.commitPurchaseResult);
        }

    }


}
