/*
 * Handles a receipt-request response whose main field is either compared with the SUCCESS constant
 * or treated as an encrypted payload. The payload is decrypted with Engine's encryption key,
 * converted from hex to text and parsed as JSON. That JSON has an outer code and message and a
 * data object with an inner code, message and body holding the receipt content. The meta on
 * getReceiptResult follows the same outer-then-inner order as balance inquiry, always carrying the
 * request's procesRef. Each path, including both exception handlers, ends by calling the callback
 * with getReceiptResult.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.GetReceiptCallBack;
import com.nortebex.fincubewallet.common.AppContext;
import com.nortebex.fincubewallet.common.CommonMessages;
import com.nortebex.fincubewallet.data.entity.request.GetReceiptInputParams;
import com.nortebex.fincubewallet.data.entity.response.CollectionTypes;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

class GetReceiptResponseListener implements Response.Listener<JSONObject> {
    final WalletRepository walletRepository;
    final GetReceiptInputParams params;
    final GetReceiptCallBack callback;

    GetReceiptResponseListener(WalletRepository walletRepository, GetReceiptInputParams params, GetReceiptCallBack callback) {
        this.walletRepository = walletRepository;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject response)
    {

        // The raw, still-encrypted response is logged before parsing.
        Engine.logDebug(CommonMessages.decode("") + response);
        try {

            String encryptedData = response.getString(CollectionTypes.decode(""));

            // When the field equals SUCCESS, nothing is decrypted or parsed. The meta records
            // SERVER_ERROR with that text, and the receipt content is not set.
            if(encryptedData.equals(AppContext.Constants.ErrorMessage.SUCCESS)){

                walletRepository.getReceiptResult.meta = AppContext.Constants.MetaFactory.create(AppContext.Constants.OperationType.GET_RECEIPT,
                        AppContext.Constants.ErrorCode.SERVER_ERROR,
                        null,
                        encryptedData,
                        params.procesRef);
            }else {

                // Decrypt the payload before parsing it as JSON
                String decryptedData = Engine.a1d(Engine.encryptionKey, encryptedData);
                // The decryption output is hex text, so hexToString has to run before the JSON
                // parse; without it the parser would receive hex digits instead of JSON.
                decryptedData = AppContext.Constants.runtimeHelper.hexToString(decryptedData);

                JSONObject responseObject = new JSONObject(decryptedData);

                int resultCode = responseObject.getInt(CommonMessages.decode(""));
                String resultMsg = responseObject.getString(CollectionTypes.decode(""));
                // This outer meta stands when the outer code is neither 0 nor the special code-1
                // case, for example outer code 2 keeps 2 and its message.
                walletRepository.getReceiptResult.meta =
                        AppContext.Constants.MetaFactory.create(AppContext.Constants.OperationType.GET_RECEIPT,
                                resultCode, null, resultMsg, params.procesRef);

                if (resultCode == 0)
                {
                    JSONObject data = responseObject.getJSONObject(CommonMessages.decode(""));
                    int resultCode2 = data.getInt(CollectionTypes.decode(""));
                    String resultMsg2 = data.getString(CommonMessages.decode(""));

                    // Receipt content is written only for an inner code of 0. The meta below is
                    // replaced in either case, so an inner code of 5 reports 5 with no content
                    // set.
                    if (resultCode2 == 0)
                    {
                        JSONObject body = data.getJSONObject(CollectionTypes.decode(""));
                        String receiptContent = body.getString(CommonMessages.decode(""));

                        // The string is stored as read from the body; no base64 decoding happens
                        // here.
                        walletRepository.getReceiptResult.setReceiptBase64Content(receiptContent);
                    }
                    walletRepository.getReceiptResult.meta = AppContext.Constants.MetaFactory.create(AppContext.Constants.OperationType.GET_RECEIPT,
                            resultCode2,
                            null,
                            resultMsg2,
                            params.procesRef);
                }
                else if ((resultCode == 1) && (resultMsg.equals(CollectionTypes.decode(""))))
                {
                    // An outer code of 1 with one specific message becomes SERVER_ERROR with
                    // UNKNOWN_ERROR text; any other message with code 1 keeps the outer meta.
                    walletRepository.getReceiptResult.meta =
                            AppContext.Constants.MetaFactory.create(AppContext.Constants.OperationType.GET_RECEIPT,
                                    AppContext.Constants.ErrorCode.SERVER_ERROR,
                                    null,
                                    AppContext.Constants.ErrorMessage.UNKNOWN_ERROR,
                                    params.procesRef);
                }
            }

            // The callback runs inside the try, so a runtime exception thrown by it lands in the
            // generic catch below, which calls the callback again.
            callback.onGetReceiptFinished(walletRepository.getReceiptResult);
        }
        catch (JSONException e)
        {
            // A missing key, a wrong type or decrypted text that is not valid JSON leads here, and
            // the result becomes PARSE_ERROR with the stack trace as text.
            Engine.logDebug(CommonMessages.decode("") + e.getMessage());
            walletRepository.getReceiptResult.meta =
                    AppContext.Constants.MetaFactory.create(AppContext.Constants.OperationType.GET_RECEIPT,
                            AppContext.Constants.ErrorCode.PARSE_ERROR,
                            Arrays.toString(e.getStackTrace()),
                            e.getMessage(),
                            params.procesRef);
            callback.onGetReceiptFinished(walletRepository.getReceiptResult);

        }
        catch (Exception ex){

            // Any other exception, for example one raised while decrypting or converting the hex,
            // is reported as UNEXPECTED_ERROR. It is not logged, unlike the JSON case above.
            walletRepository.getReceiptResult.meta =
                    AppContext.Constants.MetaFactory.create(AppContext.Constants.OperationType.GET_RECEIPT,
                            AppContext.Constants.ErrorCode.UNEXPECTED_ERROR,
                            Arrays.toString(ex.getStackTrace()),
                            ex.getMessage(),
                            params.procesRef);
            callback.onGetReceiptFinished(walletRepository.getReceiptResult);
        }
    }

}
