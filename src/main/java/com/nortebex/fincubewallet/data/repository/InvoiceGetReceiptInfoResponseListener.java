/*
 * Parses the JSON reply of a receipt-info request into the repository's shared
 * invoiceReceiptInfoResult and passes that object to the callback. An outer status is checked
 * first; when it is zero, the body's own status decides the final meta, and when that is also zero
 * the receipt object's base64 content is stored. A JSON parse failure instead records a
 * parse-error meta with the stack trace and still calls the callback.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.InvoiceGetReceiptInfoCallBack;
import com.nortebex.fincubewallet.common.AppContext.Constants;
import com.nortebex.fincubewallet.data.entity.request.InvoiceGetReceiptInfoInputParam;
import com.nortebex.fincubewallet.data.entity.response.CorpOperationParams;
import com.nortebex.fincubewallet.data.entity.response.CustomerListModel;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

class InvoiceGetReceiptInfoResponseListener implements Response.Listener<JSONObject> {
    final WalletRepository walletRepository;

    final InvoiceGetReceiptInfoInputParam inputParam;

    final InvoiceGetReceiptInfoCallBack callBack;

    InvoiceGetReceiptInfoResponseListener(WalletRepository walletRepository, InvoiceGetReceiptInfoInputParam inputParam, InvoiceGetReceiptInfoCallBack callBack) {
        this.walletRepository = walletRepository;
        this.inputParam = inputParam;
        this.callBack = callBack;
    }

    @Override
    public void onResponse(JSONObject response) {

        Engine.logDebug(CorpOperationParams.ALLATORIxDEMO("") + response);
        try {
            // get error number
            int errorNo = response.getInt(CustomerListModel.ALLATORIxDEMO(""));
            String errorDesc = response.getString(CorpOperationParams.ALLATORIxDEMO(""));
            // Meta from the outer status is the fallback: any outer error number other than 0, or
            // 1 with the matching description, is reported unchanged.
            walletRepository.invoiceReceiptInfoResult.meta = Constants.MetaFactory.create(Constants.OperationType.RECEIPT_INFO, errorNo, null, errorDesc, inputParam.procesRef);
            if (errorNo == 0) {
                JSONObject body = response.getJSONObject(CustomerListModel.ALLATORIxDEMO(""));
                errorNo = body.getInt(CorpOperationParams.ALLATORIxDEMO(""));
                errorDesc = body.getString(CustomerListModel.ALLATORIxDEMO(""));
                if (errorNo == 0) {
                    JSONObject receiptObject = body.getJSONObject(CorpOperationParams.ALLATORIxDEMO(""));
                    // Only the base64 text is stored, not decoded; on a non-zero body status this
                    // setter is skipped and whatever content the object already held stays in
                    // place.
                    walletRepository.invoiceReceiptInfoResult.setReceiptBase64Content(receiptObject.getString(CustomerListModel.ALLATORIxDEMO("")));
                }
                walletRepository.invoiceReceiptInfoResult.meta = Constants.MetaFactory.create(Constants.OperationType.RECEIPT_INFO, errorNo, null, errorDesc, inputParam.procesRef);
            } else if (errorNo == 1) {
                // Outer error number 1 with this exact description is turned into a server error
                // with the unknown message; otherwise the outer meta stands.
                if (errorDesc.equals(CorpOperationParams.ALLATORIxDEMO(""))) {
                    // Server error
                    walletRepository.invoiceReceiptInfoResult.meta = Constants.MetaFactory.create(Constants.OperationType.RECEIPT_INFO, Constants.ErrorCode.SERVER_ERROR, null, Constants.ErrorMessage.UNKNOWN, inputParam.procesRef);
                }
            }
            callBack.onInvoiceGetReceiptInfoFinished(walletRepository.invoiceReceiptInfoResult);
        } catch (JSONException e) {
            Engine.logDebug(CustomerListModel.ALLATORIxDEMO("") + e.getMessage());
            // A missing key or wrong type anywhere in the try block, including the receipt
            // content, lands here, so the callback is reached on parse failures too.
            walletRepository.invoiceReceiptInfoResult.meta = Constants.MetaFactory.create(Constants.OperationType.RECEIPT_INFO, Constants.ErrorCode.PARSE_ERROR, Arrays.toString(e.getStackTrace()), e.getMessage(), inputParam.procesRef);
            callBack.onInvoiceGetReceiptInfoFinished(walletRepository.invoiceReceiptInfoResult);
        }
    }
}
