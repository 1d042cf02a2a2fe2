/*
 * Parses the JSON reply to a prepaid-card transaction permission request into the
 * getPrepaidCardTrnPermissionResult held by the WalletRepository, then passes that object to the
 * callback. The meta is written in layers: first from the outer result code and message. For outer
 * code 0 it is then overwritten by the inner error code and text; for code 1 with one particular
 * message, by a fixed rejection meta. For outer code 0 the permission list is replaced as well.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.GetPrepaidCardTrnPermissionCallBack;
import com.nortebex.fincubewallet.common.AppContext;
import com.nortebex.fincubewallet.data.entity.request.PermissionList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PrepaidPermissionListener implements Response.Listener<JSONObject> {

    final WalletRepository walletRepository;
    final GetPrepaidCardTrnPermissionCallBack permissionCallback;


    @Override
    public void onResponse(JSONObject response) {

        Engine.logDebug(QrTransactionRepository.unscramble("") + response);

        try {

            // Both outer fields must be present; if either is missing, the parse-error path runs
            // and the stored permission list is left as it was.
            int resultCode = response.getInt(WalletRepository.unscramble(""));

            String errorMsg = response.getString(QrTransactionRepository.unscramble(""));

            // Set result meta data
            walletRepository.getPrepaidCardTrnPermissionResult.meta =
                    AppContext.Status.MetaFactory.create(
                            AppContext.Status.OperationType.GET_PREPAID_CARD_TRN_PERMISSION,
                            resultCode,
                            null,
                            errorMsg,
                            null);


            // The meta set just above stays final for any outer code other than 0 and 1, and for
            // code 1 with a different message.
            if (resultCode == 0) {

                JSONObject jResult = response.getJSONObject(WalletRepository.unscramble(""));

                int errorCode = jResult.getInt(QrTransactionRepository.unscramble(""));
                String errorDescp = jResult.getString(WalletRepository.unscramble(""));

                // The list is created for every outer-code-0 reply, so a non-zero inner error code
                // still stores an empty list instead of keeping the old one.
                List<PermissionList> permissionList = new ArrayList<>();

                if (errorCode == 0) {

                    JSONObject jInfo = jResult.getJSONObject(QrTransactionRepository.unscramble(""));

                    JSONArray jPermissionList = jInfo.getJSONArray(WalletRepository.unscramble(""));

                    // Each array entry must hold an int permission and a boolean flag; one bad
                    // entry aborts into the catch before the list is stored, so entries already
                    // built are dropped.
                    for (int i = 0; i < jPermissionList.length(); i++) {

                        PermissionList permission = new PermissionList();

                        permission.setTrnPermission(jPermissionList.getJSONObject(i)
                                .getInt(QrTransactionRepository.unscramble("")));

                        permission.setHasPermission(jPermissionList.getJSONObject(i)
                                .getBoolean(WalletRepository.unscramble("")));

                        permissionList.add(permission);

                    }

                }

                walletRepository.getPrepaidCardTrnPermissionResult.setPermissionList(permissionList);

                // The inner code and text replace the outer meta, so an inner failure under an
                // outer success reports the inner code.
                walletRepository.getPrepaidCardTrnPermissionResult.meta =
                        AppContext.Status.MetaFactory.create(
                                AppContext.Status.OperationType.GET_PREPAID_CARD_TRN_PERMISSION,
                                errorCode,
                                null,
                                errorDescp,
                                null);

            } else if (resultCode == 1) {

                // Only this exact message becomes REQUEST_REJECTED; other code-1 messages keep the
                // outer meta.
                if (errorMsg.equals(QrTransactionRepository.unscramble(""))) {

                    walletRepository.getPrepaidCardTrnPermissionResult.meta =
                            AppContext.Status.MetaFactory.create(
                                    AppContext.Status.OperationType.GET_PREPAID_CARD_TRN_PERMISSION,
                                    AppContext.Status.ErrorCode.REQUEST_REJECTED,
                                    null,
                                    AppContext.Status.ErrorMessage.REQUEST_REJECTED,
                                    null);
                }
            }


            permissionCallback.onGetPrepaidCardTrnPermissionFinished(walletRepository.getPrepaidCardTrnPermissionResult);


        } catch (JSONException e) {

            Engine.logDebug(WalletRepository.unscramble("") + e.getMessage());

            // PARSE_ERROR carries the stack trace as detail; this listener holds no input params,
            // so the process reference is null.
            walletRepository.getPrepaidCardTrnPermissionResult.meta =
                    AppContext.Status.MetaFactory.create(
                            AppContext.Status.OperationType.GET_PREPAID_CARD_TRN_PERMISSION,
                            AppContext.Status.ErrorCode.PARSE_ERROR,
                            Arrays.toString(e.getStackTrace()),
                            e.getMessage(),
                            null);


            permissionCallback.onGetPrepaidCardTrnPermissionFinished(walletRepository.getPrepaidCardTrnPermissionResult);
        }
    }


    PrepaidPermissionListener(
            WalletRepository walletRepository,
            GetPrepaidCardTrnPermissionCallBack getInfoCallBack) {
        this.walletRepository = walletRepository;

        this.permissionCallback = getInfoCallBack;

    }


}
