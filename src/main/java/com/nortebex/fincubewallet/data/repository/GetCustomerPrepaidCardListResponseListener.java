/*
 * Parses the JSON reply to a prepaid card list request into the wallet repository's shared result,
 * and each path ends by calling the callback with that result. The reply has an outer status code
 * and message and, when that status is 0, a nested data object with its own error code and message
 * and, on success, a customer id and card array. The meta is rewritten as each level is read, so
 * the last one written is what the callback sees.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.GetCustomerPrepaidCardListCallBack;
import com.nortebex.fincubewallet.common.AppContext;
import com.nortebex.fincubewallet.data.entity.response.CardList;
import com.nortebex.fincubewallet.data.entity.response.ExchangeRates;
import com.nortebex.fincubewallet.data.entity.response.SendMoneyResultModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class GetCustomerPrepaidCardListResponseListener implements Response.Listener<JSONObject> {
    @Override
    public void onResponse(JSONObject response) {
        Engine.logDebug(SendMoneyResultModel.key("") + response);

        try {

            // Any missing key or wrong type here or below throws JSONException, which skips the
            // remaining steps and lands in the catch block.
            int status_code = response.getInt(ExchangeRates.key(""));
            String status_message = response.getString(SendMoneyResultModel.key(""));

            // This outer-status meta is the final one when the status is neither 0 nor the matched
            // status 1 case; for example status 2 reaches the callback with code 2 and the
            // server's message.
            walletRepository.customerPrepaidCardListResult.meta = AppContext.Meta.MetaFactory.create(AppContext.Meta.OperationType.GET_CUSTOMER_PREPAID_CARD_LIST, status_code, null, status_message, null);

            if (status_code == 0) {
                JSONObject data = response.getJSONObject(ExchangeRates.key(""));

                int error_code = data.getInt(SendMoneyResultModel.key(""));
                String error_message = data.getString(ExchangeRates.key(""));

                // A nonzero inner error code skips card parsing, so customer id and card list on
                // the shared result are left as they were and only the meta changes.
                if (error_code == 0) {
                    JSONObject details = data.getJSONObject(SendMoneyResultModel.key(""));
                    long customer_id = details.getLong(ExchangeRates.key(""));
                    JSONArray card_list = details.getJSONArray(SendMoneyResultModel.key(""));

                    // Cards are collected into a fresh list and stored only after the loop ends,
                    // so a parse failure on, say, the second of three cards never stores a partial
                    // list.
                    List<CardList> list = new ArrayList<>();

                    for (int i = 0; i < card_list.length(); ++i) {
                        CardList card = new CardList();

                        card.setMaskedCardNumber(card_list.getJSONObject(i).getString(ExchangeRates.key("")));
                        card.setCardToken(card_list.getJSONObject(i).getString(SendMoneyResultModel.key("")));
                        card.setCardStatus(card_list.getJSONObject(i).getString(ExchangeRates.key("")));
                        card.setStatusId(card_list.getJSONObject(i).getInt(SendMoneyResultModel.key("")));
                        card.setCreaDate(card_list.getJSONObject(i).getString(ExchangeRates.key("")));
                        card.setCardProcessStatusId(card_list.getJSONObject(i).getInt(SendMoneyResultModel.key("")));
                        card.setIsVirtualCard(card_list.getJSONObject(i).getBoolean(ExchangeRates.key("")));
                        list.add(card);
                    }

                    walletRepository.customerPrepaidCardListResult.setCustomerId(customer_id);
                    walletRepository.customerPrepaidCardListResult.setCardList(list);
                }

                // The inner code and message replace the outer ones; with status 0 and error code
                // 0 the callback gets code 0 and the parsed cards.
                walletRepository.customerPrepaidCardListResult.meta = AppContext.Meta.MetaFactory.create(AppContext.Meta.OperationType.GET_CUSTOMER_PREPAID_CARD_LIST, error_code, null, error_message, null);
            } else if (status_code == 1 && status_message.equals(SendMoneyResultModel.key(""))) { // treated as an invalid response
                walletRepository.customerPrepaidCardListResult.meta = AppContext.Meta.MetaFactory.create(AppContext.Meta.OperationType.GET_CUSTOMER_PREPAID_CARD_LIST, AppContext.Meta.ErrorCode.INVALID_RESPONSE, null, AppContext.Meta.ErrorMessage.UNKNOWN_ERROR, null);
            }

            callback.onGetCustomerPrepaidCardListFinished(walletRepository.customerPrepaidCardListResult);

        } catch (JSONException e) {
            Engine.logDebug(ExchangeRates.key("") + e.getMessage());

            // The third argument here carries the stack trace as text, unlike the other meta
            // values built in this method, which pass null.
            walletRepository.customerPrepaidCardListResult.meta = AppContext.Meta.MetaFactory
                    .create(AppContext.Meta.OperationType.GET_CUSTOMER_PREPAID_CARD_LIST, AppContext.Meta.ErrorCode.PARSE_ERROR
                            , Arrays.toString(e.getStackTrace()), e.getMessage(), null);

            callback.onGetCustomerPrepaidCardListFinished(walletRepository.customerPrepaidCardListResult);
        }

    }

    GetCustomerPrepaidCardListResponseListener(WalletRepository walletRepository,
                                               GetCustomerPrepaidCardListCallBack callback) {

        this.walletRepository = walletRepository;
        this.callback = callback;
    }

    final WalletRepository walletRepository;
    final GetCustomerPrepaidCardListCallBack callback;
}
