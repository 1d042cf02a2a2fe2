/*
 * Parses a balance-inquiry JSON response that nests one result inside another: an outer code and
 * message, then a data object with its own code, message and body. The meta is first set from the
 * outer result, then replaced by the inner one when the outer code is 0, or by a generic server
 * error in one special case. Wallet entries from the body's array are copied into WalletListModel
 * objects on balanceInquiryOutput. Every path, including JSON failures, ends by handing
 * balanceInquiryOutput to the callback.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.BalanceInquiryCallBack;
import com.nortebex.fincubewallet.common.AppContext;
import com.nortebex.fincubewallet.data.entity.request.Address;
import com.nortebex.fincubewallet.data.entity.response.SendMoneyResultModel;
import com.nortebex.fincubewallet.data.entity.response.WalletListModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BalanceInquiryResponseListener implements Response.Listener<JSONObject> {
    final WalletRepository walletRepository;
    final BalanceInquiryCallBack callback;

    @Override
    public void onResponse(JSONObject response)
    {

        // The whole raw response is logged before any parsing, so the log holds it even when
        // parsing later fails.
        Engine.logDebug(SendMoneyResultModel.decode("") + response);
        try {

            int resultCode = response.getInt(Address.decode(""));
            String resultMsg = response.getString(SendMoneyResultModel.decode(""));
            // This outer meta is what the caller sees whenever neither branch below replaces it,
            // for example an outer code of 2 keeps code 2 and its message.
            walletRepository.balanceInquiryOutput.meta =
                    AppContext.Constants.MetaFactory.create(AppContext.Constants.OperationType.BALANCE_INQUIRY,
                            resultCode, null, resultMsg, null);

            if (resultCode == 0) {
                // The outer envelope succeeded; the inner result decides the final meta
                JSONObject data = response.getJSONObject(Address.decode(""));
                int resultCode2 = data.getInt(SendMoneyResultModel.decode(""));
                String resultMsg2 = data.getString(Address.decode(""));

                // The list is built even when the inner code is nonzero, so a failed inner result
                // still sets an empty list on the output.
                List<WalletListModel> walletList = new ArrayList<>();

                if (resultCode2 == 0) {
                    JSONObject body = data.getJSONObject(SendMoneyResultModel.decode(""));
                    JSONArray additionalBalance = body.getJSONArray(Address.decode(""));
                    for (int i = 0; i < additionalBalance.length(); i++) {
                        WalletListModel wallet = new WalletListModel();
                        // Balance goes through getDouble and String.valueOf, so 100 becomes
                        // "100.0" and 12.5 becomes "12.5". The ID and currency fields go through
                        // getInt, so 7 becomes "7".
                        wallet.setBalance(String.valueOf(additionalBalance.getJSONObject(i).getDouble(SendMoneyResultModel.decode(""))));
                        wallet.setWalletID(String.valueOf(additionalBalance.getJSONObject(i).getInt(Address.decode(""))));
                        wallet.setWalletName(additionalBalance.getJSONObject(i).getString(SendMoneyResultModel.decode("")));
                        wallet.setCurrencyId(String.valueOf(additionalBalance.getJSONObject(i).getInt(Address.decode(""))));

                        walletList.add(wallet);
                    }
                }

                walletRepository.balanceInquiryOutput.setWalletList(walletList);

                // On an outer success the inner code and message decide the final meta, so an
                // inner code of 3 reports 3 even though the outer code was 0.
                walletRepository.balanceInquiryOutput.meta = AppContext.Constants.MetaFactory.create(AppContext.Constants.OperationType.BALANCE_INQUIRY,
                        resultCode2,
                        null,
                        resultMsg2,
                        null);
            }
            else if ((resultCode == 1) && (resultMsg.equals(SendMoneyResultModel.decode("")))){
                // An outer code of 1 with one specific message is mapped to SERVER_ERROR with the
                // UNKNOWN_ERROR text. Code 1 with any other message keeps the outer meta.
                walletRepository.balanceInquiryOutput.meta =
                        AppContext.Constants.MetaFactory.create(AppContext.Constants.OperationType.BALANCE_INQUIRY,
                                AppContext.Constants.ErrorCode.SERVER_ERROR,
                                null,
                                AppContext.Constants.ErrorMessage.UNKNOWN_ERROR, null);
            }

            callback.onBalanceInquiryFinished(walletRepository.balanceInquiryOutput);

        }
        catch (JSONException e)
        {
            // Any missing key or wrong type at either level, or in any array entry, lands here.
            Engine.logDebug(Address.decode("") + e.getMessage());
            // The stack trace is passed as text next to the message. The callback still fires, so
            // the caller gets a PARSE_ERROR meta rather than silence.
            walletRepository.balanceInquiryOutput.meta =
                    AppContext.Constants.MetaFactory.create(AppContext.Constants.OperationType.BALANCE_INQUIRY,
                            AppContext.Constants.ErrorCode.PARSE_ERROR,
                            Arrays.toString(e.getStackTrace()),
                            e.getMessage(), null);
            callback.onBalanceInquiryFinished(walletRepository.balanceInquiryOutput);

        }
    }

    BalanceInquiryResponseListener(WalletRepository walletRepository, BalanceInquiryCallBack callback) {
        this.walletRepository = walletRepository;
        this.callback = callback;
    }
}
