/*
 * Turns the JSON response of the card and bank info request into the BankAccountRepository's
 * shared cardAndBankInfoResult and reports it to the callback. Meta is first set from the outer
 * return code and description. It is then replaced by the nested result code when the outer code
 * is 0, or by an invalid-response meta when outer code 1 comes with a matching description. The
 * callback is called once after all the branches, or from the parse-failure path with the stack
 * trace included.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.GetCardAndBankInfoCallBack;
import com.nortebex.fincubewallet.common.Constants;
import com.nortebex.fincubewallet.data.entity.request.GetCardAndBankInfoInputParams;
import com.nortebex.fincubewallet.data.entity.response.CustomerData;
import com.nortebex.fincubewallet.data.entity.response.PrepaidInfoList;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listener class runs when get card and bank info api operation responses.
 */
class GetCardAndBankInfoListener implements Response.Listener<JSONObject> {
    final BankAccountRepository repository;
    final GetCardAndBankInfoInputParams inputParams;
    final GetCardAndBankInfoCallBack callback;

    /**
     * Instantiates a new Get card and bank info listener.
     *
     * @param repository  the repository
     * @param inputParams the input params
     * @param callback    the callback
     */
    GetCardAndBankInfoListener(BankAccountRepository repository, GetCardAndBankInfoInputParams inputParams, GetCardAndBankInfoCallBack callback) {
        this.repository = repository;
        this.inputParams = inputParams;
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject response) {
        Engine.logDebug(CustomerData.decode("") + response);
        int returnCode;
        String returnDescription;
        try {
            returnCode = response.getInt(PrepaidInfoList.decode(""));
            returnDescription = response.getString(CustomerData.decode(""));
            // This provisional meta stands for each case the branches below leave alone: any outer
            // code other than 0 or 1, and outer code 1 with a non-matching description. For
            // example, outer code 3 reaches the callback as code 3 with its own description.
            repository.cardAndBankInfoResult.meta = Constants.Meta.MetaFactory.create(Constants.Meta.OperationType.cardAndBankInfo, returnCode, null, returnDescription, inputParams.procesRef);
            if (returnCode == 0) {
                JSONObject resultObject = response.getJSONObject(PrepaidInfoList.decode(""));
                int resultCode = resultObject.getInt(CustomerData.decode(""));
                String resultDescription = resultObject.getString(PrepaidInfoList.decode(""));
                if (resultCode == 0) {
                    JSONObject responseObject = resultObject.getJSONObject(CustomerData.decode(""));
                    // Card type, bank code and bank name are written only when the inner code is
                    // 0; otherwise the result keeps its earlier values.
                    repository.cardAndBankInfoResult.setCardType(responseObject.getString(PrepaidInfoList.decode("")));
                    repository.cardAndBankInfoResult.setBankCode(responseObject.getString(CustomerData.decode("")));
                    repository.cardAndBankInfoResult.setBankName(responseObject.getString(PrepaidInfoList.decode("")));
                }
                // Overwrites the provisional meta with the inner code and description, so an outer
                // 0 with an inner 7 reports 7.
                repository.cardAndBankInfoResult.meta = Constants.Meta.MetaFactory.create(Constants.Meta.OperationType.cardAndBankInfo, resultCode, null, resultDescription, inputParams.procesRef);
            } else if (returnCode == 1) {
                // This if has no braces, so only the meta assignment on the next line depends on
                // it.
                if (returnDescription.equals(CustomerData.decode("")))
                    repository.cardAndBankInfoResult.meta = Constants.Meta.MetaFactory.create(Constants.Meta.OperationType.cardAndBankInfo, Constants.Meta.ErrorCode.invalidResponse, null, Constants.Meta.ErrorMessage.unexpectedResponse, inputParams.procesRef);
            }
            // One callback point serves every path that does not throw, and it is reached only
            // after meta has been settled.
            callback.onGetCardAndBankInfoFinished(repository.cardAndBankInfoResult);
        } catch (JSONException e) {
            Engine.logDebug(PrepaidInfoList.decode("") + e.getMessage());
            // Unlike the other paths, this meta also carries the exception's stack trace, turned
            // into a string with Arrays.toString.
            repository.cardAndBankInfoResult.meta = Constants.Meta.MetaFactory.create(Constants.Meta.OperationType.cardAndBankInfo, Constants.Meta.ErrorCode.parseFailure, Arrays.toString(e.getStackTrace()), e.getMessage(), inputParams.procesRef);
            callback.onGetCardAndBankInfoFinished(repository.cardAndBankInfoResult); //return parse exception
        }
    }
}
