/*
 * Handles a successful HTTP reply to the add-customer request by parsing the JSON envelope into
 * the repository's shared addCustomerResult and then passing that same object to the callback.
 * Meta is first built from the top-level code and message. When that code is 0, meta is rebuilt
 * from the inner return object's code and message. When the code is 1 and the message matches a
 * decoded value, meta becomes service-rejected. A JSONException anywhere turns into an
 * unexpected-error meta and still reaches the callback.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.AddCustomerCallBack;
import com.nortebex.fincubewallet.common.AppContext;
import com.nortebex.fincubewallet.data.entity.request.AddCustomerInputParams;
import com.nortebex.fincubewallet.data.entity.request.WalletInvoiceInformation;
import com.nortebex.fincubewallet.data.entity.response.TargetAccountList;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the repository whose addCustomerResult is written to, the request params (read only for
 * procesRef) and the callback that receives the result.
 */
class AddCustomerResponseListener implements Response.Listener<JSONObject> {
    final WalletApiRepository repository;
    final AddCustomerInputParams params;
    final AddCustomerCallBack callback;

    @Override
    public void onResponse(JSONObject response) {
        Engine.logDebug(WalletInvoiceInformation.decode("") + response);
        try {
            int resultCode = response.getInt(TargetAccountList.decode(""));
            String message = response.getString(WalletInvoiceInformation.decode(""));
            // This provisional meta is what the callback sees for any top-level code other than 0,
            // and for a 1 whose message does not match.
            repository.addCustomerResult.meta = AppContext.Meta.MetaFactory.createWithDetail(AppContext.Meta.OperationType.ADD_CUSTOMER, resultCode, null, message, params.procesRef);
            //Response OK
            if (resultCode == 0) {
                JSONObject returnObj;
                returnObj = response.getJSONObject(TargetAccountList.decode(""));
                int code, accountId;
                code = returnObj.getInt(WalletInvoiceInformation.decode(""));
                message = returnObj.getString(TargetAccountList.decode(""));
                // The info object and its integer id are read even when the inner code is nonzero,
                // so a reply without them ends in the JSONException branch instead.
                JSONObject infoObj = returnObj.getJSONObject(WalletInvoiceInformation.decode(""));
                accountId = infoObj.getInt(TargetAccountList.decode(""));
                // The account id is stored only for inner code 0. For example, outer 0 with inner
                // 5 gives meta code 5 while the account id keeps whatever value the shared result
                // already held.
                if (code == 0)
                    repository.addCustomerResult.setAccountId(String.valueOf(accountId));

                repository.addCustomerResult.meta = AppContext.Meta.MetaFactory.createWithDetail(AppContext.Meta.OperationType.ADD_CUSTOMER, code, null, message, params.procesRef);
            }
            //Response not OK
            else if (resultCode == 1) {
                if (message.equals(WalletInvoiceInformation.decode("")))
                    repository.addCustomerResult.meta = AppContext.Meta.MetaFactory.createWithDetail(AppContext.Meta.OperationType.ADD_CUSTOMER, AppContext.Meta.ErrorCode.SERVICE_REJECTED, null, AppContext.Meta.ErrorMessage.SERVICE_REJECTED, params.procesRef);

            }
            callback.onAddCustomerFinished(repository.addCustomerResult);
        } catch (JSONException ex) {
            // The detail is the stack trace flattened by Arrays.toString, and the callback is
            // still invoked.
            repository.addCustomerResult.meta = AppContext.Meta.MetaFactory.createWithDetail(AppContext.Meta.OperationType.ADD_CUSTOMER, AppContext.Meta.ErrorCode.UNEXPECTED_ERROR, Arrays.toString(ex.getStackTrace()), ex.getMessage(), params.procesRef);
            callback.onAddCustomerFinished(repository.addCustomerResult);
            ex.printStackTrace();
        } catch (Exception ex) {
            // On this path the callback is not invoked, so the caller gets no result.
            ex.printStackTrace();
        }
    }

    AddCustomerResponseListener(WalletApiRepository repository, AddCustomerInputParams params, AddCustomerCallBack callback) {
        this.repository = repository;
        this.params = params;
        this.callback = callback;
    }
}
