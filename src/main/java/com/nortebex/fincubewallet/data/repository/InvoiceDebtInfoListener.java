/*
 * Handles the network reply to an invoice debt-information request. The reply carries one string
 * field, which is either a fixed service-error marker or an encrypted payload; the payload is
 * decrypted, decoded and parsed as JSON. The results go into the repository's shared
 * debtInfoResult, and that object is then passed to the callback. Outcome metadata is written in
 * up to three stages: service marker or outer status, inner result status, and exception handlers.
 * The callback is invoked from the end of the try block or from one of the catch blocks.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.InvoiceGetDebtInfoCallBack;
import com.nortebex.fincubewallet.common.AppContext;
import com.nortebex.fincubewallet.data.entity.BaseRequestEntity;
import com.nortebex.fincubewallet.data.entity.request.GameItem;
import com.nortebex.fincubewallet.data.entity.request.InvoiceGetDebtInfoInputParams;
import com.nortebex.fincubewallet.data.entity.response.DebtList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listener for a JSON response. Its constructor stores the repository whose debtInfoResult it
 * fills, the request parameters, and the callback to notify.
 */
class InvoiceDebtInfoListener implements Response.Listener<JSONObject> {

    final WalletRepository walletRepository;
    /**
     * Only procesRef is read from these parameters. It is attached to every meta this listener
     * builds, so each outcome can be matched to its request.
     */
    final InvoiceGetDebtInfoInputParams params;
    final InvoiceGetDebtInfoCallBack callback;

    InvoiceDebtInfoListener(WalletRepository walletRepository, InvoiceGetDebtInfoInputParams params, InvoiceGetDebtInfoCallBack callback) {
        this.walletRepository = walletRepository;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject response) {
        // The whole raw response is logged before any parsing takes place.
        Engine.logDebug(BaseRequestEntity.decode("") + response);

        try {
            // getString throws JSONException if the key is absent, so a reply without this field
            // ends up with JSON_EXCEPTION meta.
            String encryptedData = response.getString(GameItem.decode(""));

            // The marker is compared before any decryption is attempted. On a match, SERVICE_ERROR
            // meta is stored with the marker as its message, and no data fields are touched.
            if (encryptedData.equals(AppContext.Sdk.ErrorMessage.SERVICE_ERROR_RESPONSE)) {
                walletRepository.debtInfoResult.meta = AppContext.Sdk.MetaFactory.create(AppContext.Sdk.OperationType.INVOICE_GET_DEBT_INFO, AppContext.Sdk.ErrorCode.SERVICE_ERROR, null, encryptedData, params.procesRef);
            } else {
                // The payload is encrypted; decrypt and decode it before parsing
                String decryptedData = Engine.a1d(Engine.encryptionKey, encryptedData);
                // Any failure in decryption or decoding that is not a JSONException reaches the
                // general Exception handler.
                String bodyJson = AppContext.Sdk.PayloadDecoder.decode(decryptedData);
                JSONObject responseObject = new JSONObject(bodyJson);
                int code = responseObject.getInt(BaseRequestEntity.decode(""));
                String message = responseObject.getString(GameItem.decode(""));

                // This outer-status meta stays in place only when code is not 0 and the special
                // case below does not match. For example, code 2 with message m leaves meta
                // holding (2, m).
                walletRepository.debtInfoResult.meta = AppContext.Sdk.MetaFactory.create(AppContext.Sdk.OperationType.INVOICE_GET_DEBT_INFO, code, null, message, params.procesRef);

                // Outer code 0 means the envelope is valid. The body then carries its own result
                // code and message.
                if (code == 0) {
                    JSONObject body = responseObject.getJSONObject(BaseRequestEntity.decode(""));
                    int resultCode = body.getInt(GameItem.decode(""));
                    String resultMessage = body.getString(BaseRequestEntity.decode(""));

                    // Debt fields are filled only when resultCode is 0. For any other resultCode,
                    // this listener leaves the earlier values of debtInfoResult as they were.
                    if (resultCode == 0) {
                        JSONObject debtBody = body.getJSONObject(GameItem.decode(""));
                        JSONArray debtlistBody = debtBody.getJSONArray(BaseRequestEntity.decode(""));

                        // Each array element becomes one DebtList, in array order, so an array of
                        // two elements gives two entries. An empty array gives an empty list, not
                        // null.
                        List<DebtList> debtNodes = new ArrayList<>();
                        for (int i=0 ; i < debtlistBody.length(); i++) {
                            DebtList debtNode = new DebtList();
                            debtNode.setDebtInqOprRefNo(debtlistBody.getJSONObject(i).getString(GameItem.decode("")));
                            debtNode.setInvoiceNumber(debtlistBody.getJSONObject(i).getString(BaseRequestEntity.decode("")));
                            debtNode.setInvoiceAmount(debtlistBody.getJSONObject(i).getString(GameItem.decode("")));
                            debtNode.setLastPaymentDate(debtlistBody.getJSONObject(i).getString(BaseRequestEntity.decode("")));
                            debtNode.setLastPaymentDateFormatted(debtlistBody.getJSONObject(i).getString(GameItem.decode("")));
                            debtNode.setSubscriberFullName(debtlistBody.getJSONObject(i).getString(BaseRequestEntity.decode("")));
                            debtNode.setMaskedSubscriberFullName(debtlistBody.getJSONObject(i).getString(GameItem.decode("")));
                            debtNode.setInvoiceCurrencyCode(debtlistBody.getJSONObject(i).getString(BaseRequestEntity.decode("")));
                            debtNodes.add(debtNode);
                        }

                        // These setters run one after another. A missing key throws partway
                        // through, so the fields set before it keep their new values while the
                        // debt list is not replaced.
                        walletRepository.debtInfoResult.setCorporationName(debtBody.getString(GameItem.decode("")));
                        walletRepository.debtInfoResult.setDebtInqOprRefNo(debtBody.getString(BaseRequestEntity.decode("")));
                        walletRepository.debtInfoResult.setInvoiceAmountLabel(debtBody.getString(GameItem.decode("")));
                        walletRepository.debtInfoResult.setInvoiceBasedCollection(debtBody.getString(BaseRequestEntity.decode("")));
                        walletRepository.debtInfoResult.setInvoiceNumberLabel(debtBody.getString(GameItem.decode("")));
                        walletRepository.debtInfoResult.setLastPaymentDateLabel(debtBody.getString(BaseRequestEntity.decode("")));
                        walletRepository.debtInfoResult.setMaskedSubscriberFullName(debtBody.getString(GameItem.decode("")));
                        walletRepository.debtInfoResult.setPartialCollectionAllowed(debtBody.getString(BaseRequestEntity.decode("")));
                        walletRepository.debtInfoResult.setSubscriberFullName(debtBody.getString(GameItem.decode("")));
                        walletRepository.debtInfoResult.setSubscriberFullNameLabel(debtBody.getString(BaseRequestEntity.decode("")));
                        walletRepository.debtInfoResult.setSubscriberReference(debtBody.getString(GameItem.decode("")));
                        walletRepository.debtInfoResult.setDebtList(debtNodes);
                    }

                    // This replaces the outer meta from above. With code 0 and resultCode 3, the
                    // final meta holds 3 and resultMessage.
                    walletRepository.debtInfoResult.meta = AppContext.Sdk.MetaFactory.create(AppContext.Sdk.OperationType.INVOICE_GET_DEBT_INFO, resultCode, null, resultMessage, params.procesRef);
                }
                else if (code == 1 && message.equals(BaseRequestEntity.decode(""))) {
                    walletRepository.debtInfoResult.meta = AppContext.Sdk.MetaFactory.create(AppContext.Sdk.OperationType.INVOICE_GET_DEBT_INFO, AppContext.Sdk.ErrorCode.SERVICE_ERROR, null, AppContext.Sdk.ErrorMessage.SERVICE_ERROR_MESSAGE, params.procesRef);
                }
            }

            // 回傳結果
            callback.onInvoiceGetDebtInfoFinished(walletRepository.debtInfoResult);
        }
        catch (JSONException jE) {
            // JSON failures are logged and given their own error code, so they can be told apart
            // from other exceptions.
            Engine.logDebug(GameItem.decode("") + jE.getMessage());

            // The stack trace is flattened into one string and stored alongside the exception
            // message in the meta.
            walletRepository.debtInfoResult.meta = AppContext.Sdk.MetaFactory.create(AppContext.Sdk.OperationType.INVOICE_GET_DEBT_INFO, AppContext.Sdk.ErrorCode.JSON_EXCEPTION, Arrays.toString(jE.getStackTrace()), jE.getMessage(), params.procesRef);
            callback.onInvoiceGetDebtInfoFinished(walletRepository.debtInfoResult);

        } catch (Exception e) {
            // Exceptions that are not JSONException, such as those raised during decryption, are
            // reported as GENERAL_EXCEPTION with the same details.
            Engine.logDebug(BaseRequestEntity.decode("") + e.getMessage());

            walletRepository.debtInfoResult.meta = AppContext.Sdk.MetaFactory.create(AppContext.Sdk.OperationType.INVOICE_GET_DEBT_INFO, AppContext.Sdk.ErrorCode.GENERAL_EXCEPTION, Arrays.toString(e.getStackTrace()), e.getMessage(), params.procesRef);
            callback.onInvoiceGetDebtInfoFinished(walletRepository.debtInfoResult);
        }
    }
}
