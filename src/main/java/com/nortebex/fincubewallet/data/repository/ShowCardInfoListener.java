package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.ShowCardInfoCallBack;
import com.nortebex.fincubewallet.common.RuntimeHelper;
import com.nortebex.fincubewallet.common.constants.Constants;
import com.nortebex.fincubewallet.data.entity.request.GetWalletCardInfoInputParams;
import com.nortebex.fincubewallet.data.entity.response.DebtList;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

class ShowCardInfoListener implements Response.Listener<JSONObject> {

    final GetWalletCardInfoInputParams requestParams;
    final ShowCardInfoCallBack callback;
    final WalletCardRepository walletCardRepository;

    ShowCardInfoListener(WalletCardRepository walletCardRepository, GetWalletCardInfoInputParams requestParams, ShowCardInfoCallBack callback){
        this.walletCardRepository = walletCardRepository;
        this.requestParams = requestParams;
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject response) {

        Engine.logDebug(RuntimeHelper.decode("") + response);

        // This is the elapsed milliseconds since the repository's stored request start, which must
        // have been set when the request was sent. For example, a start of 1000 and a reply at
        // 1450 gives 450.
        walletCardRepository.lastRequestTime = (System.currentTimeMillis() - walletCardRepository.cardInfoRequestTime);
        // The timing is only appended here. The trace is sent and reset further down only when the
        // decrypted outer code is 0, so on other paths it keeps growing across requests.
        Engine.debugTrace += DebtList.decode("") + walletCardRepository.lastRequestTime + RuntimeHelper.decode("");

        try {

            String encryptedData = response.getString(DebtList.decode(""));

            // A payload equal to the empty-result marker is not decrypted. It becomes an
            // unexpected-response meta whose message is the marker itself, and no card fields are
            // touched.
            if(encryptedData.equals(Constants.ErrorMessage.EMPTY_RESULT)) {

                walletCardRepository.cardInfoResult.meta = Constants.MetaFactory.create(Constants.OperationType.SHOW_CARD_INFO
                        , Constants.ErrorCode.ERROR_UNEXPECTED_RESPONSE
                        , null
                        , encryptedData
                        , requestParams.procesRef);
            }
            else{
                // decrypt the payload with the engine key, then decode it into JSON text
                String decryptedResponse = Engine.a1d(Engine.encryptionKey, encryptedData);
                String decodedResponse = Constants.runtimeHelper.hexToString(decryptedResponse);

                JSONObject responseObject = new JSONObject(decodedResponse);

                int resultCode = responseObject.getInt(RuntimeHelper.decode(""));
                String resultMessage = responseObject.getString(DebtList.decode(""));

                // This is stored before the code check, so a non-zero outer code reaches the
                // callback with the decrypted message and leaves the card-info object and card
                // view untouched.
                walletCardRepository.cardInfoResult.meta =  Constants.MetaFactory.create(Constants.OperationType.SHOW_CARD_INFO
                        , resultCode
                        , null
                        , resultMessage
                        , requestParams.procesRef);

                if(resultCode == 0){

                    JSONObject responseObject2 = responseObject.getJSONObject(RuntimeHelper.decode(""));
                    int resultCode2 = responseObject2.getInt(DebtList.decode(""));
                    String resultMessage2 = responseObject2.getString(RuntimeHelper.decode(""));


                    if(resultCode2 == 0){

                        // Nothing resets the shared card-info object first, so any field not
                        // assigned here keeps the value left by an earlier reply.
                        if(responseObject2.has(DebtList.decode(""))) {
                            JSONObject cardInfoObject = responseObject2.getJSONObject(RuntimeHelper.decode(""));
                            String fieldValue = "";
                            if(cardInfoObject.has(DebtList.decode(""))) {
                                fieldValue = cardInfoObject.getString(RuntimeHelper.decode(""));
                                walletCardRepository.cardInfo.cardCustomerName =
                                        WalletCardRepository.joinParts("", WalletCardRepository.splitParts(fieldValue));
                            }
                            if(cardInfoObject.has(DebtList.decode(""))) {
                                fieldValue = cardInfoObject.getString(RuntimeHelper.decode(""));
                                walletCardRepository.cardInfo.cardNumber = fieldValue;
                            }
                            if(cardInfoObject.has(DebtList.decode(""))) {
                                fieldValue = cardInfoObject.getString(RuntimeHelper.decode(""));
                                walletCardRepository.cardInfo.cardCvv = fieldValue;
                            }
                            if(cardInfoObject.has(DebtList.decode(""))) {
                                fieldValue = cardInfoObject.getString(RuntimeHelper.decode(""));
                                // The value is cut into its first two and next two characters,
                                // with the string from DebtList.decode between them; for example,
                                // 1227 becomes 12, that string, then 27. Fewer than four
                                // characters makes substring throw, which the general catch
                                // reports as an unexpected error.
                                fieldValue = fieldValue.substring(0, 2) + DebtList.decode("") + fieldValue.substring(2, 4);
                                walletCardRepository.cardInfo.cardSkt =
                                        fieldValue;
                            }
                            if(cardInfoObject.has(RuntimeHelper.decode(""))) {
                                fieldValue = cardInfoObject.getString(DebtList.decode(""));
                                walletCardRepository.cardInfo.cardBrand = fieldValue;
                            }
                            if(cardInfoObject.has(RuntimeHelper.decode(""))) {
                                int walletId = cardInfoObject.getInt(DebtList.decode(""));
                                walletCardRepository.cardInfo.walletId = walletId;
                            }
                        }

                        walletCardRepository.cardInfo.errorMessage = resultMessage2;
                        walletCardRepository.cardInfo.errorCode = String.valueOf(resultCode2);

                    }else {

                        // On a nested failure, the wallet id is overwritten with the engine's
                        // client type, while the card fields keep their previous values.
                        walletCardRepository.cardInfo.walletId = Engine.clientType;
                        walletCardRepository.cardInfo.errorMessage = resultMessage2;
                        walletCardRepository.cardInfo.errorCode = String.valueOf(resultCode2);

                    }

                    // The card view is loaded on both nested outcomes, so it receives the error
                    // code and message even when no card fields were read.
                    requestParams.getFincubeVirtualCardView().loadParams(walletCardRepository.cardInfo, requestParams.getActivity());

                    // This replaces the outer meta, so the callback reports the nested result.
                    walletCardRepository.cardInfoResult.meta =  Constants.MetaFactory.create(Constants.OperationType.SHOW_CARD_INFO
                            , resultCode2
                            , null
                            , resultMessage2
                            , requestParams.procesRef);


                    // The trace is sent and cleared only after the view is loaded, so an exception
                    // before this point leaves it uncleared.
                    Engine.sendSessionRequest(Engine.debugTrace);
                    Engine.debugTrace = "";

                }
            }

            callback.onShowCardInfoCallBackFinished(walletCardRepository.cardInfoResult);

        }catch (JSONException e){
            Engine.logDebug(RuntimeHelper.decode("") + e.getMessage());
            walletCardRepository.cardInfoResult.meta =  Constants.MetaFactory.create(Constants.OperationType.SHOW_CARD_INFO
                    , Constants.ErrorCode.ERROR_PARSE
                    , Arrays.toString(e.getStackTrace())
                    , e.getMessage()
                    , requestParams.procesRef);

            callback.onShowCardInfoCallBackFinished(walletCardRepository.cardInfoResult);
        }catch (Exception e){
            Engine.logDebug(DebtList.decode("") + e.getMessage());
            // Any other exception is reported with the unexpected-error code, such as one from
            // decryption, hex conversion, the substring cut or the card view.
            walletCardRepository.cardInfoResult.meta =  Constants.MetaFactory.create(Constants.OperationType.SHOW_CARD_INFO
                    , Constants.ErrorCode.ERROR_UNEXPECTED
                    , Arrays.toString(e.getStackTrace())
                    , e.getMessage()
                    , requestParams.procesRef);

            callback.onShowCardInfoCallBackFinished(walletCardRepository.cardInfoResult);
        }
    }
}
