/*
 * Parses the JSON reply of a card commission query into the wallet repository's shared commission
 * result and hands that result to the callback. The outer integer and message form a first meta.
 * When the outer integer is 0, an inner integer and message replace it, and when that inner
 * integer is also 0, each element of the inner array becomes a CommissionList with nine fields. A
 * matching outer 1 reply turns into a business error and any JSON failure into a parse error. This
 * listener receives no request object, so every meta it builds carries a null process reference.
 */
package com.nortebex.fincubewallet.data.repository;

import static com.nortebex.fincubewallet.common.meta.MetaConstants.ErrorCode.BUSINESS_ERROR;
import static com.nortebex.fincubewallet.common.meta.MetaConstants.ErrorCode.PARSE_ERROR;
import static com.nortebex.fincubewallet.common.meta.MetaConstants.MetaBuilder.buildMeta;
import static com.nortebex.fincubewallet.common.meta.MetaConstants.ResponseStatus.UNEXPECTED_RESPONSE;
import static com.nortebex.fincubewallet.common.meta.MetaConstants.ServiceType.CARD_COMMISSION_INFO;

import com.android.volley.Response;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.GetCardCommissionInfoCallBack;
import com.nortebex.fincubewallet.data.entity.request.ReferenceList;
import com.nortebex.fincubewallet.data.entity.response.CommissionList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the card commission response into the list of commissions of the result.
 */

class CardCommissionResponseListener implements Response.Listener<JSONObject> {
    final WalletRepository walletRepository;
    final GetCardCommissionInfoCallBack callback;

    CardCommissionResponseListener(WalletRepository walletRepository, GetCardCommissionInfoCallBack callback) {
        this.walletRepository = walletRepository;
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject response) {
        Engine.logDebug(BankAccountRepository.decode("") + response);
        try {
            int code = response.getInt(ReferenceList.decode(""));
            String message = response.getString(BankAccountRepository.decode(""));
            // Set first so that outer values other than 0, or 1 with the matching message, reach
            // the callback unchanged.
            walletRepository.cardCommissionInfoResult.meta
                    = buildMeta(CARD_COMMISSION_INFO, code, null, message, null);
            if (code == 0) {
                JSONObject data = response.getJSONObject(ReferenceList.decode(""));
                int code1 = data.getInt(BankAccountRepository.decode(""));
                String message1 = data.getString(ReferenceList.decode(""));
                // The list is only replaced when the inner integer is 0; for any other inner
                // value, the result keeps whatever list it already held while the meta reports the
                // inner pair.
                if (code1 == 0) {
                    JSONObject commissionData = data.getJSONObject(BankAccountRepository.decode(""));
                    JSONArray commissionArray = commissionData.getJSONArray(ReferenceList.decode(""));
                    // A fresh list is built for each reply, so an empty array stores an empty list
                    // rather than leaving the earlier one in place.
                    List<CommissionList> commissionLists = new ArrayList<CommissionList>();
                    // Each element is fetched again for every field; a missing or wrongly typed
                    // field in any element throws JSONException before the list is stored, so a
                    // partly parsed list never reaches the result.
                    for (int i = 0; i < commissionArray.length(); i++) {
                        CommissionList commissionList = new CommissionList();
                        commissionList.setWalletOwnerName(commissionArray.getJSONObject(i).getString(BankAccountRepository.decode("")));
                        commissionList.setPercentage(commissionArray.getJSONObject(i).getDouble(ReferenceList.decode("")));
                        commissionList.setAmount(commissionArray.getJSONObject(i).getDouble(BankAccountRepository.decode("")));
                        commissionList.setTxnName(commissionArray.getJSONObject(i).getString(ReferenceList.decode("")));
                        commissionList.setDescription(commissionArray.getJSONObject(i).getString(BankAccountRepository.decode("")));
                        commissionList.setParameterValue(commissionArray.getJSONObject(i).getString(ReferenceList.decode("")));
                        commissionList.setPeriod(commissionArray.getJSONObject(i).getString(BankAccountRepository.decode("")));
                        commissionList.setPeriodId(commissionArray.getJSONObject(i).getInt(ReferenceList.decode("")));
                        commissionList.setWalletOwnerId(commissionArray.getJSONObject(i).getLong(BankAccountRepository.decode("")));
                        commissionLists.add(commissionList);
                    }
                    // Stored only after every element parsed, which keeps the list and the success
                    // meta that follows consistent.
                    walletRepository.cardCommissionInfoResult.setCommissionLists(commissionLists);
                }
                // Built after the list, so the inner pair replaces the outer meta whether or not a
                // list was stored; inner 0 gives a success meta with the new list, while inner 4
                // gives meta 4 and no new list.
                walletRepository.cardCommissionInfoResult.meta
                        = buildMeta(CARD_COMMISSION_INFO, code1, null, message1, null);
            } else if (code == 1 && message.equals(ReferenceList.decode(""))) {
                walletRepository.cardCommissionInfoResult.meta
                        = buildMeta(CARD_COMMISSION_INFO, BUSINESS_ERROR, null, UNEXPECTED_RESPONSE, null);
            }
            callback.onGetCardCommissionInfoFinished(walletRepository.cardCommissionInfoResult);
        } catch (JSONException e) {
            Engine.logDebug(BankAccountRepository.decode("") + e.getMessage());
            // A parse failure anywhere, including midway through the array, lands here and leaves
            // the earlier commission list untouched, with the stack trace recorded in the meta.
            walletRepository.cardCommissionInfoResult.meta
                    = buildMeta(CARD_COMMISSION_INFO, PARSE_ERROR, Arrays.toString(e.getStackTrace()), e.getMessage(), null);
            callback.onGetCardCommissionInfoFinished(walletRepository.cardCommissionInfoResult);
        }
    }
}
