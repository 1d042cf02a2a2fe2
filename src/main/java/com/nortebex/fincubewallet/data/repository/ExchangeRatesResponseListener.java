/*
 * Parses a Volley JSON reply to an exchange-rates request into the repository's
 * exchangeRatesResult, then passes that same result to the callback. It writes the result's meta
 * and, on success, its list of ExchangeRates. The outer code and message are recorded first; outer
 * code 0 leads to a nested data object whose own code replaces them, and only a nested code of 0
 * leads on to the rate arrays. Each array element becomes one ExchangeRates with its numbers
 * turned into strings. Code 1 with one particular message becomes a fixed known-failure meta, any
 * JSONException becomes a JSON_PARSE_ERROR meta, and the callback is called on both the success
 * path and the catch path.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.GetExchangeRatesCallback;
import com.nortebex.fincubewallet.common.AppContext;
import com.nortebex.fincubewallet.data.entity.response.ExchangeRates;
import com.nortebex.fincubewallet.data.entity.response.PinVerificationOutputParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ExchangeRatesResponseListener implements Response.Listener<JSONObject> {
    /**
     * Supplies exchangeRatesResult, the shared object this listener fills and hands to the
     * callback.
     */
    final BankAccountRepository bankAccountRepository;
    final GetExchangeRatesCallback callback;

    ExchangeRatesResponseListener(BankAccountRepository bankAccountRepository, GetExchangeRatesCallback callback) {

        this.bankAccountRepository = bankAccountRepository;
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject responseJson) {
        Engine.logDebug(WalletRepository.decode("") + responseJson);
        try {
            // If either field is missing or mistyped, the JSONException skips everything below and
            // the catch reports a parse error.
            int code = responseJson.getInt(PinVerificationOutputParams.decode(""));
            String message = responseJson.getString(WalletRepository.decode(""));
            bankAccountRepository.exchangeRatesResult.meta = AppContext.Codes.MetaFactory.create(AppContext.Codes.OperationType.GET_EXCHANGE_RATES, code, null, message, null);
            if (code == 0) {
                JSONObject dataJson = responseJson.getJSONObject(PinVerificationOutputParams.decode(""));
                 code = dataJson.getInt(WalletRepository.decode(""));
                 message = dataJson.getString(PinVerificationOutputParams.decode(""));
                // Collects entries from all three arrays in order, and is only stored once every
                // element has parsed without error.
                List<ExchangeRates> exchangeRates = new ArrayList<>();
                // The inner code now rules: outer 0 with inner 7 ends as code 7 with the inner
                // message, and no rate list is stored.
                bankAccountRepository.exchangeRatesResult.meta = AppContext.Codes.MetaFactory.create(AppContext.Codes.OperationType.GET_EXCHANGE_RATES, code, null, message, null);
                // When the inner code is not 0, setExchangeRates is never called, so the result
                // keeps whatever list it held before.
                if (code == 0) {
                    JSONObject data = dataJson.getJSONObject(WalletRepository.decode(""));
                    // Three rate lists are read and merged into one result list
                    JSONArray array = data.getJSONArray(PinVerificationOutputParams.decode(""));
                    JSONArray array2 = data.getJSONArray(WalletRepository.decode(""));
                    JSONArray array3 = data.getJSONArray(PinVerificationOutputParams.decode(""));

                    // Each element of the first array yields one entry; getDouble followed by
                    // String.valueOf turns a JSON 32 into "32.0" and 0.125 into "0.125".
                    for (int i=0;i<array.length();i++) {
                        ExchangeRates exchangeRates1=new ExchangeRates();
                       exchangeRates1.setBuyingExchangeRate(String.valueOf(array.getJSONObject(i).getDouble(WalletRepository.decode(""))));
                        exchangeRates1.setSellingExchangeRate(String.valueOf(array.getJSONObject(i).getDouble(PinVerificationOutputParams.decode(""))));
                        exchangeRates1.setBuyingParity(String.valueOf(array.getJSONObject(i).getDouble(WalletRepository.decode(""))));
                        exchangeRates1.setCurrencyName(array.getJSONObject(i).getString(PinVerificationOutputParams.decode("")));
                        exchangeRates1.setCurrencyType(array.getJSONObject(i).getString(WalletRepository.decode("")));
                        exchangeRates1.setEffectiveBuyingExchangeRate(String.valueOf(array.getJSONObject(i).getDouble(PinVerificationOutputParams.decode(""))));
                        exchangeRates1.setEffectiveBuyingParity(String.valueOf(array.getJSONObject(i).getDouble(WalletRepository.decode(""))));
                        exchangeRates1.setParity(String.valueOf(array.getJSONObject(i).getDouble(PinVerificationOutputParams.decode(""))));
                        exchangeRates1.setSellingParity(String.valueOf(array.getJSONObject(i).getDouble(WalletRepository.decode(""))));
                        exchangeRates.add(exchangeRates1);
                    }
                    // Entries from the second array follow those of the first, so with 2 and 3
                    // elements they land at indices 2 to 4.
                    for (int i=0;i<array2.length();i++){
                        ExchangeRates exchangeRates2=new ExchangeRates();
                        exchangeRates2.setBuyingExchangeRate(String.valueOf(array2.getJSONObject(i).getDouble(PinVerificationOutputParams.decode(""))));
                        exchangeRates2.setSellingExchangeRate(String.valueOf(array2.getJSONObject(i).getDouble(WalletRepository.decode(""))));
                        exchangeRates2.setBuyingParity(String.valueOf(array2.getJSONObject(i).getDouble(PinVerificationOutputParams.decode(""))));
                        exchangeRates2.setCurrencyName(array2.getJSONObject(i).getString(WalletRepository.decode("")));
                        exchangeRates2.setCurrencyType(array2.getJSONObject(i).getString(PinVerificationOutputParams.decode("")));
                        exchangeRates2.setEffectiveBuyingExchangeRate(String.valueOf(array2.getJSONObject(i).getDouble(WalletRepository.decode(""))));
                        exchangeRates2.setEffectiveBuyingParity(String.valueOf(array2.getJSONObject(i).getDouble(PinVerificationOutputParams.decode(""))));
                        exchangeRates2.setParity(String.valueOf(array2.getJSONObject(i).getDouble(WalletRepository.decode(""))));
                        exchangeRates2.setSellingParity(String.valueOf(array2.getJSONObject(i).getDouble(PinVerificationOutputParams.decode(""))));
                        exchangeRates.add(exchangeRates2);
                    }
                    // The third array's entries come last; a single element missing any of the
                    // nine fields throws and discards the whole list built so far.
                    for (int i=0;i<array3.length();i++){
                        ExchangeRates exchangeRates3=new ExchangeRates();
                        exchangeRates3.setBuyingExchangeRate(String.valueOf(array3.getJSONObject(i).getDouble(WalletRepository.decode(""))));
                        exchangeRates3.setSellingExchangeRate(String.valueOf(array3.getJSONObject(i).getDouble(PinVerificationOutputParams.decode(""))));
                        exchangeRates3.setBuyingParity(String.valueOf(array3.getJSONObject(i).getDouble(WalletRepository.decode(""))));
                        exchangeRates3.setCurrencyName(array3.getJSONObject(i).getString(PinVerificationOutputParams.decode("")));
                        exchangeRates3.setCurrencyType(array3.getJSONObject(i).getString(WalletRepository.decode("")));
                        exchangeRates3.setEffectiveBuyingExchangeRate(String.valueOf(array3.getJSONObject(i).getDouble(PinVerificationOutputParams.decode(""))));
                        exchangeRates3.setEffectiveBuyingParity(String.valueOf(array3.getJSONObject(i).getDouble(WalletRepository.decode(""))));
                        exchangeRates3.setParity(String.valueOf(array3.getJSONObject(i).getDouble(PinVerificationOutputParams.decode(""))));
                        exchangeRates3.setSellingParity(String.valueOf(array3.getJSONObject(i).getDouble(WalletRepository.decode(""))));
                        exchangeRates.add(exchangeRates3);
                    }
                    // Reached only when all three arrays parsed fully, so the callback never sees
                    // a partly filled list from this response.
                    bankAccountRepository.exchangeRatesResult.setExchangeRates(exchangeRates);
                }
            } else if (code == 1) {
                // A specific failure message is mapped to a fixed error code and message
                if (message.equals(PinVerificationOutputParams.decode(""))) {
                    // Any other code 1 message leaves the meta holding code 1 and the server's
                    // message.
                    bankAccountRepository.exchangeRatesResult.meta = AppContext.Codes.MetaFactory.create(AppContext.Codes.OperationType.GET_EXCHANGE_RATES, AppContext.Codes.ErrorCode.KNOWN_FAILURE, null, AppContext.Codes.ErrorMessage.KNOWN_FAILURE, null);
                }
            }
            // Called for every outcome that parsed, including non-zero codes, so the meta, not the
            // presence of rates, tells callers whether the request succeeded.
            callback.onGetExchangeRatesFinished(bankAccountRepository.exchangeRatesResult);
        } catch (JSONException e) {
            Engine.logDebug(WalletRepository.decode("") + e.getMessage());
            // Replaces any meta set before the failure and stores the stack trace as text beside
            // the exception message.
            bankAccountRepository.exchangeRatesResult.meta = AppContext.Codes.MetaFactory.create(AppContext.Codes.OperationType.GET_EXCHANGE_RATES, AppContext.Codes.ErrorCode.JSON_PARSE_ERROR, Arrays.toString(e.getStackTrace()), e.getMessage(), null);
            callback.onGetExchangeRatesFinished(bankAccountRepository.exchangeRatesResult);
        }
    }
}
