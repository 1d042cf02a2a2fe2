/*
 * Turns a failed Volley request for card and bank info into a network-error result. It writes an
 * error meta onto the result object held by the owning BankAccountRepository and hands that same
 * object to the callback. The repository, input params and callback are fixed at construction. The
 * process reference from the input params is carried into the meta so the caller can match the
 * failure to its request.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.GetCardAndBankInfoCallBack;
import com.nortebex.fincubewallet.common.AppContext;
import com.nortebex.fincubewallet.data.entity.request.GetCardAndBankInfoInputParams;
import com.nortebex.fincubewallet.data.entity.response.PrepaidInfoList;

class CardAndBankInfoErrorListener implements Response.ErrorListener {


    final BankAccountRepository bankAccountRepository;
    final GetCardAndBankInfoInputParams inputParams;
    final GetCardAndBankInfoCallBack callback;



    @Override
    public void onErrorResponse(VolleyError volleyError) {

        // A null error is ignored entirely: no meta is written and the callback is not called.
        if (volleyError != null) {
            Engine.logDebug(PrepaidInfoList.unscramble("") + volleyError.getMessage());

            bankAccountRepository.cardAndBankInfoResult.meta =
                    AppContext.Status.MetaFactory.create(
                            // Operation Type
                            AppContext.Status.OperationType.GET_CARD_AND_BANK_INFO,
                            // Error code
                            AppContext.Status.ErrorCode.NETWORK_ERROR,
                            null,
                            volleyError.getMessage(),
                            inputParams.procesRef);


            callback.onGetCardAndBankInfoFinished(bankAccountRepository.cardAndBankInfoResult);
        }

    }


    CardAndBankInfoErrorListener(
            BankAccountRepository bankAccountRepository,
            GetCardAndBankInfoInputParams inputParams,
            GetCardAndBankInfoCallBack callback) {

        this.bankAccountRepository = bankAccountRepository;

        this.inputParams = inputParams;

        this.callback = callback;

    }


}
