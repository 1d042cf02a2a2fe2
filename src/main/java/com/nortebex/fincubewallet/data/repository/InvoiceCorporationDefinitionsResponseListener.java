/*
 * Parses the JSON reply to a corporation-definitions request into a list of CorporationDefinitions
 * and a meta status. Both are stored on the WalletRepository's shared
 * invoiceCorporationDefinitionsResult, which is then handed to the callback. onResponse reads the
 * top-level result code and error text first and descends into the nested data object only when
 * that code is 0. It builds the list only when the nested code is also 0. Any JSON error on the
 * way yields a parse-error meta instead, and both the normal and the parse-error path end in the
 * callback.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.InvoiceListCorporationDefinitionsCallBack;
import com.nortebex.fincubewallet.common.AppContext;
import com.nortebex.fincubewallet.data.entity.request.InvoiceListCorporationDefinitionsInputParams;
import com.nortebex.fincubewallet.data.entity.request.PackageItem;
import com.nortebex.fincubewallet.data.entity.response.CommissionList;
import com.nortebex.fincubewallet.data.entity.response.CorporationDefinitions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class InvoiceCorporationDefinitionsResponseListener implements Response.Listener<JSONObject> {

    final InvoiceListCorporationDefinitionsCallBack callback;
    final InvoiceListCorporationDefinitionsInputParams params;
    final WalletRepository walletRepository;

    InvoiceCorporationDefinitionsResponseListener(WalletRepository walletRepository,
                                                  InvoiceListCorporationDefinitionsInputParams params,
                                                  InvoiceListCorporationDefinitionsCallBack callback ) {
        this.walletRepository = walletRepository;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject response) {

        Engine.logDebug(PackageItem.decode("") + response);
        try {

            int resultCode = response.getInt(CommissionList.decode(""));
            String errorText = response.getString(PackageItem.decode(""));
            // This is the fallback meta from the top-level fields. It survives when the result
            // code is neither 0 nor 1, or is 1 with a non-matching error text.
            walletRepository.invoiceCorporationDefinitionsResult.meta = AppContext.MetaConstants.MetaFactory.create(AppContext.MetaConstants.OperationType.INVOICE_LIST_CORPORATION_DEFINITIONS,
                    resultCode, null, errorText, params.procesRef);
            if (resultCode == 0) {  // if everything is OK
                int code;
                String message;
                JSONObject data = response.getJSONObject(CommissionList.decode(""));
                code = data.getInt(PackageItem.decode(""));
                message = data.getString(CommissionList.decode(""));
                if (code == 0) {
                    // The array sits one level deeper, inside an object under the data object; if
                    // either is absent, a JSONException aborts the whole parse.
                    JSONArray invData = data.getJSONObject(PackageItem.decode("")).getJSONArray(CommissionList.decode(""));
                    // A fresh list is built on each successful call; with a zero-length array the
                    // loop is skipped and an empty list is still handed to the setter.
                    List<CorporationDefinitions> definitionsList = new ArrayList<CorporationDefinitions>();
                    for (int i = 0; i < invData.length(); i++) {
                        CorporationDefinitions def = new CorporationDefinitions();
                        // Every field is read with getString, so a missing key in any element
                        // throws. The setter is only reached after the loop, so a partial list is
                        // never stored.
                        def.setCollectionType(invData.getJSONObject(i).getString(PackageItem.decode("")));
                        def.setCode(invData.getJSONObject(i).getString(CommissionList.decode("")));
                        def.setCorporationOid(invData.getJSONObject(i).getString(PackageItem.decode("")));
                        def.setDistrictName(invData.getJSONObject(i).getString(CommissionList.decode("")));
                        def.setShortTitle(invData.getJSONObject(i).getString(PackageItem.decode("")));
                        definitionsList.add(def);
                    }
                    walletRepository.invoiceCorporationDefinitionsResult.setCorporationDefinitions(definitionsList);
                }
                // The nested code and message overwrite the fallback meta whether or not the list
                // was built, so a nested non-zero code reports failure with no list set here.
                walletRepository.invoiceCorporationDefinitionsResult.meta = AppContext.MetaConstants.MetaFactory.create(AppContext.MetaConstants.OperationType.INVOICE_LIST_CORPORATION_DEFINITIONS,
                        code, null, message, params.procesRef);
            } else if (resultCode == 1) {  // error
                // Only this exact error text is turned into the fixed SERVICE_EXCEPTION code and
                // message; other texts keep result code 1 and the server's wording.
                if (errorText.equals(CommissionList.decode(""))) {
                    walletRepository.invoiceCorporationDefinitionsResult.meta = AppContext.MetaConstants.MetaFactory.create(AppContext.MetaConstants.OperationType.INVOICE_LIST_CORPORATION_DEFINITIONS,
                            AppContext.MetaConstants.ErrorCode.SERVICE_EXCEPTION, null, AppContext.MetaConstants.ErrorMessage.SERVICE_EXCEPTION, params.procesRef);
                }
            }
            callback.onInvoiceListCorporationDefinitionsFinished(walletRepository.invoiceCorporationDefinitionsResult);

        } catch (JSONException e) {
            Engine.logDebug(PackageItem.decode("") + e.getMessage());
            // Unlike the normal path, this meta carries the stack trace as its third argument,
            // alongside the exception message and the process reference.
            walletRepository.invoiceCorporationDefinitionsResult.meta = AppContext.MetaConstants.MetaFactory.create(AppContext.MetaConstants.OperationType.INVOICE_LIST_CORPORATION_DEFINITIONS,
                    AppContext.MetaConstants.ErrorCode.JSON_PARSE_ERROR, Arrays.toString(e.getStackTrace()), e.getMessage(), params.procesRef);
            callback.onInvoiceListCorporationDefinitionsFinished(walletRepository.invoiceCorporationDefinitionsResult);
        }
    }
}
