/*
 * Processes the reply to a customer info request into the wallet API repository's shared customer
 * info result, then passes that result to the callback. The reply holds a single string. If that
 * string equals ERROR_STATUS it becomes a business error; otherwise it goes through Engine.a1d
 * with Engine.encryptionKey and then ResponseDecoder before being parsed as JSON. The parsed JSON
 * then passes through the same outer and inner integer and message checks as the other listeners,
 * and only an inner 0 fills the wallet id, the default account name and number, and a
 * CustomerData. JSON failures become a parse error and any other exception an unexpected error,
 * and each still reaches the callback.
 */
package com.nortebex.fincubewallet.data.repository;

import static com.nortebex.fincubewallet.common.meta.MetaConstants.ErrorCode.BUSINESS_ERROR;
import static com.nortebex.fincubewallet.common.meta.MetaConstants.ErrorCode.PARSE_ERROR;
import static com.nortebex.fincubewallet.common.meta.MetaConstants.ErrorCode.UNEXPECTED_ERROR;
import static com.nortebex.fincubewallet.common.meta.MetaConstants.MetaBuilder.buildMeta;
import static com.nortebex.fincubewallet.common.meta.MetaConstants.ResponseStatus.ERROR_STATUS;
import static com.nortebex.fincubewallet.common.meta.MetaConstants.ResponseStatus.UNEXPECTED_RESPONSE;
import static com.nortebex.fincubewallet.common.meta.MetaConstants.ServiceType.CUSTOMER_INFO;

import com.android.volley.Response;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.GetCustomerCallback;
import com.nortebex.fincubewallet.common.meta.MetaConstants.ResponseDecoder;
import com.nortebex.fincubewallet.data.entity.request.ReferenceList;
import com.nortebex.fincubewallet.data.entity.response.CorporationDefinitions;
import com.nortebex.fincubewallet.data.entity.response.CustomerData;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Decrypts the customer info response and fills the wallet and customer data of the result.
 */

class CustomerInfoResponseListener implements Response.Listener<JSONObject> {
    final WalletApiRepository walletApiRepository;
    final GetCustomerCallback callback;

    CustomerInfoResponseListener(WalletApiRepository walletApiRepository, GetCustomerCallback callback) {
        this.walletApiRepository = walletApiRepository;
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject response) {
        Engine.logDebug(ReferenceList.decode("") + response);
        try {
            // The string is compared against ERROR_STATUS before any further processing, so an
            // error reply is never passed to Engine.a1d.
            String encryptedData = response.getString(CorporationDefinitions.decode(""));
            if (encryptedData.equals(ERROR_STATUS)) {
                // The error string itself becomes the meta message, and no wallet or customer
                // fields are changed.
                walletApiRepository.customerInfoResult.meta
                        = buildMeta(CUSTOMER_INFO, BUSINESS_ERROR, null, encryptedData, null);
            } else {
                // Any non-JSON exception thrown here or by decodeResponse is caught by the generic
                // handler and reported as UNEXPECTED_ERROR.
                String decryptedResponse = Engine.a1d(Engine.encryptionKey, encryptedData);
                String responseData = ResponseDecoder.decodeResponse(decryptedResponse);
                JSONObject json = new JSONObject(responseData);
                int code = json.getInt(ReferenceList.decode(""));
                String message = json.getString(CorporationDefinitions.decode(""));
                // First meta from the outer pair; outer values other than 0, or 1 with the
                // matching message, remain the final meta.
                walletApiRepository.customerInfoResult.meta
                        = buildMeta(CUSTOMER_INFO, code, null, message, null);
                if (code == 0) {
                    JSONObject data = json.getJSONObject(ReferenceList.decode(""));
                    int code1 = data.getInt(CorporationDefinitions.decode(""));
                    String message1 = data.getString(ReferenceList.decode(""));
                    // The inner pair replaces the outer meta, and the customer fields below are
                    // set only when it is 0; for example, inner 3 reports 3 with its message and
                    // changes nothing else.
                    walletApiRepository.customerInfoResult.meta
                            = buildMeta(CUSTOMER_INFO, code1, null, message1, null);
                    if (code1 == 0) {
                        // All fields are read into locals and a new CustomerData before any setter
                        // on the result runs, so a missing field throws before the result is
                        // partly updated.
                        JSONObject wallet = data.getJSONObject(CorporationDefinitions.decode(""));
                        String walletId = wallet.getString(ReferenceList.decode(""));
                        String ownerFullName = wallet.getString(CorporationDefinitions.decode(""));
                        String ownerIban = wallet.getString(ReferenceList.decode(""));
                        JSONObject customer = wallet.getJSONObject(CorporationDefinitions.decode(""));
                        CustomerData customerData = new CustomerData();
                        customerData.setFirstName(customer.getString(ReferenceList.decode("")));
                        customerData.setLastName(customer.getString(CorporationDefinitions.decode("")));
                        customerData.setBirthDate(customer.getString(ReferenceList.decode("")));
                        customerData.setPhone(customer.getString(CorporationDefinitions.decode("")));
                        customerData.setEmail(customer.getString(ReferenceList.decode("")));
                        customerData.setKassaCustomerNo(customer.getString(CorporationDefinitions.decode("")));
                        customerData.setTCKN(customer.getString(ReferenceList.decode("")));
                        customerData.setIsSessionCheckActive(customer.getString(CorporationDefinitions.decode("")));
                        customerData.setCustomerSegmentId(customer.getString(ReferenceList.decode("")));
                        customerData.setCustomerFraudStatusId(customer.getString(CorporationDefinitions.decode("")));
                        customerData.setCustomerNo(customer.getString(ReferenceList.decode("")));
                        // On a non-zero inner value these setters are skipped, and the result
                        // keeps the wallet and customer data from any earlier call.
                        walletApiRepository.customerInfoResult.setWalletId(walletId);
                        walletApiRepository.customerInfoResult.setDefaultBankAccountName(ownerFullName);
                        walletApiRepository.customerInfoResult.setDefaultBankAccountNumber(ownerIban);
                        walletApiRepository.customerInfoResult.setCustomerData(customerData);
                    }
                } else if (code == 1 && message.equals(CorporationDefinitions.decode(""))) {
                    walletApiRepository.customerInfoResult.meta
                            = buildMeta(CUSTOMER_INFO, BUSINESS_ERROR, null, UNEXPECTED_RESPONSE, null);
                }
            }
            // Reached on every branch of the try, after the meta and any fields have been written.
            callback.onGetCustomerInfoFinished(walletApiRepository.customerInfoResult);
        } catch (JSONException e) {
            // This handler must stay before the generic Exception handler, because Java rejects a
            // catch of a subclass placed after its superclass; parse failures get PARSE_ERROR
            // together with the stack trace.
            Engine.logDebug(ReferenceList.decode("") + e.getMessage());
            walletApiRepository.customerInfoResult.meta
                    = buildMeta(CUSTOMER_INFO, PARSE_ERROR, Arrays.toString(e.getStackTrace()), e.getMessage(), null);
            callback.onGetCustomerInfoFinished(walletApiRepository.customerInfoResult);
        } catch (Exception e) {
            // Catches everything else, including failures from Engine.a1d or ResponseDecoder, and
            // still reports through the callback; unlike the JSON handler, it writes no debug log.
            walletApiRepository.customerInfoResult.meta
                    = buildMeta(CUSTOMER_INFO, UNEXPECTED_ERROR, Arrays.toString(e.getStackTrace()), e.getMessage(), null);
            callback.onGetCustomerInfoFinished(walletApiRepository.customerInfoResult);
        }
    }
}
