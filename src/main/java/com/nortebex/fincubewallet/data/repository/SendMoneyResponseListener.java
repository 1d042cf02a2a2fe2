/*
 * Handles a successful send-money reply and turns it into a list of SendMoneyResultModel entries
 * plus a meta, both on the repository's shared sendMoneyResult. Unlike the other listeners, meta
 * is not preset from the top-level values: each branch sets its own. Every branch that finishes
 * without an exception meets at a single callback call, and JSON failures call it from the catch
 * block instead.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.SendMoneyCallBack;
import com.nortebex.fincubewallet.common.AppContext;
import com.nortebex.fincubewallet.data.entity.request.SendMoneyInputParams;
import com.nortebex.fincubewallet.data.entity.request.WalletInvoiceInformation;
import com.nortebex.fincubewallet.data.entity.response.SendMoneyResultModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SendMoneyResponseListener implements Response.Listener<JSONObject> {
    final WalletRepository repository;
    final SendMoneyInputParams params;
    final SendMoneyCallBack callback;

    @Override
    public void onResponse(JSONObject response) {
        Engine.logDebug(BankAccountRepository.decode("") + response);
        try {
            int resultCode;
            String message;
            resultCode = response.getInt(WalletInvoiceInformation.decode(""));
            message = response.getString(BankAccountRepository.decode(""));
            //Response OK
            if (resultCode == 0) {
                JSONObject returnObj, infoObj;
                returnObj = response.getJSONObject(WalletInvoiceInformation.decode(""));
                int code;
                code = returnObj.getInt(BankAccountRepository.decode(""));
                message = returnObj.getString(WalletInvoiceInformation.decode(""));
                //Result list is only read for codes 0 and 36
                if (code == 0 || code == 36)
                {
                    // createErrorMeta is used here even for the success code 0. The meta takes the
                    // inner code and message.
                    repository.sendMoneyResult.meta = AppContext.Meta.MetaFactory.createErrorMeta(AppContext.Meta.OperationType.SEND_MONEY, code, message, params.procesRef);
                    infoObj = returnObj.getJSONObject(BankAccountRepository.decode(""));
                    JSONArray jsonArray = infoObj.getJSONArray(WalletInvoiceInformation.decode(""));
                    List<SendMoneyResultModel> result = new ArrayList<>();

                    if (jsonArray.length() != 0) {
                        // Each field is read from element i separately. Code, reference number and
                        // segment id must be JSON integers and are stored as strings, so 42
                        // becomes "42". A non-integer value throws and abandons the whole list
                        // before it is stored.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            SendMoneyResultModel sendMoneyResultModel = new SendMoneyResultModel();
                            sendMoneyResultModel.setCode(String.valueOf(jsonArray.getJSONObject(i).getInt(BankAccountRepository.decode(""))));
                            sendMoneyResultModel.setMessage(jsonArray.getJSONObject(i).getString(WalletInvoiceInformation.decode("")));
                            sendMoneyResultModel.setOrderId(jsonArray.getJSONObject(i).getString(BankAccountRepository.decode("")));
                            sendMoneyResultModel.setTargetCustomerNo(jsonArray.getJSONObject(i).getString(WalletInvoiceInformation.decode("")));
                            sendMoneyResultModel.setRefNumber(String.valueOf(jsonArray.getJSONObject(i).getInt(BankAccountRepository.decode(""))));
                            sendMoneyResultModel.setTargetCustomerSegmentId(String.valueOf(jsonArray.getJSONObject(i).getInt(WalletInvoiceInformation.decode(""))));
                            result.add(sendMoneyResultModel);
                        }
                    }
                    // A new list replaces the previous one. An empty array yields an empty list,
                    // not null.
                    repository.sendMoneyResult.setSendMoneyResult(result);

                } else {
                    repository.sendMoneyResult.meta = AppContext.Meta.MetaFactory.createErrorMeta(AppContext.Meta.OperationType.SEND_MONEY, code, message, params.procesRef);
                }


            }
            //Response not OK
            else if (resultCode == 1 && message.equals(BankAccountRepository.decode(""))) {
                // The meta text is a decoded constant rather than the server's message.
                repository.sendMoneyResult.meta = AppContext.Meta.MetaFactory.createWithDetail(AppContext.Meta.OperationType.SEND_MONEY, AppContext.Meta.ErrorCode.SERVICE_REJECTED, null, WalletInvoiceInformation.decode(""), params.procesRef);

            } else {
                // Any other top-level code, including 1 with a non-matching message, is passed
                // through as code and message.
                repository.sendMoneyResult.meta = AppContext.Meta.MetaFactory.createWithDetail(AppContext.Meta.OperationType.SEND_MONEY, resultCode, null, message, params.procesRef);
            }
            callback.onSendMoneyFinished(repository.sendMoneyResult);
        } catch (JSONException e) {
            Engine.logDebug(BankAccountRepository.decode("") + e.getMessage());
            repository.sendMoneyResult.meta = AppContext.Meta.MetaFactory.createWithDetail(AppContext.Meta.OperationType.SEND_MONEY, AppContext.Meta.ErrorCode.UNEXPECTED_ERROR, null, e.getMessage(), params.procesRef);
            callback.onSendMoneyFinished(repository.sendMoneyResult);
        }
    }

    SendMoneyResponseListener(WalletRepository repository, SendMoneyInputParams params, SendMoneyCallBack callback) {
        this.repository = repository;
        this.params = params;
        this.callback = callback;
    }

}
