package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.InvoiceTransportCardCollectCallBack;
import com.nortebex.fincubewallet.common.constants.Constants;
import com.nortebex.fincubewallet.data.entity.request.InvoiceTransportCardCollectInputParams;
import com.nortebex.fincubewallet.data.entity.response.PinVerificationOutputParams;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

class InvoiceTransportCardCollectListener implements Response.Listener<JSONObject> {

    final InvoiceTransportCardCollectInputParams requestParams;
    final InvoiceTransportCardCollectCallBack callback;
    final WalletRepository walletRepository;

    InvoiceTransportCardCollectListener(WalletRepository walletRepository, InvoiceTransportCardCollectInputParams requestParams, InvoiceTransportCardCollectCallBack callback){
        this.walletRepository = walletRepository;
        this.requestParams = requestParams;
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject response) {

        Engine.logDebug(ResponseKeys.decode("") + response);

        try {
            int resultCode = response.getInt(PinVerificationOutputParams.decode(""));
            // Both keys are read before any branch, so a reply lacking either goes straight to the
            // parse-error path without touching the result.
            String resultMessage = response.getString(ResponseKeys.decode(""));

            walletRepository.invoiceTransportCardCollectResult.meta =  Constants.MetaFactory.create(Constants.OperationType.INVOICE_TRANSPORT_CARD_COLLECT
                    , resultCode
                    , null
                    , resultMessage
                    , requestParams.procesRef);

            if(resultCode == 0){
                JSONObject responseObject = response.getJSONObject(PinVerificationOutputParams.decode(""));
                int datasResultCode = responseObject.getInt(ResponseKeys.decode(""));
                String datasResultMessage = responseObject.getString(PinVerificationOutputParams.decode(""));


                if(datasResultCode == 0){

                    JSONObject objectRefNumberJSON = responseObject.getJSONObject(ResponseKeys.decode(""));
                    // getLong throws on a missing key or a value that cannot be read as a number.
                    // That sends the whole reply to the parse-error branch even though the nested
                    // code was 0.
                    walletRepository.invoiceTransportCardCollectResult.setRefNumber(objectRefNumberJSON.getLong(PinVerificationOutputParams.decode("")));

                }

                // The reference number is set only on nested success, so a nested failure code
                // reaches the callback with whatever reference number the shared result already
                // held.
                walletRepository.invoiceTransportCardCollectResult.meta =  Constants.MetaFactory.create(Constants.OperationType.INVOICE_TRANSPORT_CARD_COLLECT
                        , datasResultCode
                        , null
                        , datasResultMessage
                        , requestParams.procesRef);


            }else if(resultCode == 1 && resultMessage.equals(ResponseKeys.decode(""))){
                walletRepository.invoiceTransportCardCollectResult.meta =  Constants.MetaFactory.create(Constants.OperationType.INVOICE_TRANSPORT_CARD_COLLECT
                        , Constants.ErrorCode.ERROR_UNEXPECTED_RESPONSE
                        , null
                        , Constants.ErrorMessage.UNKNOWN_ERROR
                        , requestParams.procesRef);
            }

            // Success paths call the callback here, and the catch block makes the call when
            // parsing fails.
            callback.onInvoiceTransportCardCollectFinished(walletRepository.invoiceTransportCardCollectResult);

        }catch (JSONException e){
            Engine.logDebug(PinVerificationOutputParams.decode("") + e.getMessage());
            walletRepository.invoiceTransportCardCollectResult.meta =  Constants.MetaFactory.create(Constants.OperationType.INVOICE_TRANSPORT_CARD_COLLECT
                    , Constants.ErrorCode.ERROR_PARSE
                    , Arrays.toString(e.getStackTrace())
                    , e.getMessage()
                    , requestParams.procesRef);

            callback.onInvoiceTransportCardCollectFinished(walletRepository.invoiceTransportCardCollectResult);
        }
    }
}
