/*
 * Turns the JSON reply of a list-collection-types request into a list of code and name pairs on
 * the repository's shared collectionTypesOutput, then hands that object to the callback. The reply
 * is read in two status levels, outer then body, and the deepest status reached becomes the meta.
 * Parse failures from org.json are caught and reported as a parse-error meta, after which the
 * callback is still called.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.InvoiceListCollectionTypesCallBack;
import com.nortebex.fincubewallet.common.AppContext.Constants;
import com.nortebex.fincubewallet.data.entity.BaseRequestEntity;
import com.nortebex.fincubewallet.data.entity.request.InvoiceListCollectionTypesInputParams;
import com.nortebex.fincubewallet.data.entity.response.CollectionTypes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class InvoiceListCollectionTypesResponseListener implements Response.Listener<JSONObject> {
    final WalletRepository walletRepository;

    final InvoiceListCollectionTypesInputParams inputParams;

    final InvoiceListCollectionTypesCallBack callBack;

    InvoiceListCollectionTypesResponseListener(WalletRepository walletRepository, InvoiceListCollectionTypesInputParams inputParams, InvoiceListCollectionTypesCallBack callBack) {
        this.walletRepository = walletRepository;
        this.inputParams = inputParams;
        this.callBack = callBack;
    }

    @Override
    public void onResponse(JSONObject response) {

        Engine.logDebug(RepositoryStrings.ALLATORIxDEMO("") + response);
        try {
            // get error number
            int errorNo = response.getInt(BaseRequestEntity.ALLATORIxDEMO(""));
            String errorDesc = response.getString(RepositoryStrings.ALLATORIxDEMO(""));
            // This outer meta stays only when neither branch below replaces it, for instance with
            // an outer error number of 3.
            walletRepository.collectionTypesOutput.meta = Constants.MetaFactory.create(Constants.OperationType.COLLECTION_TYPES, errorNo, null, errorDesc, inputParams.procesRef);
            if (errorNo == 0) {
                // successful
                JSONObject body = response.getJSONObject(BaseRequestEntity.ALLATORIxDEMO(""));
                errorNo = body.getInt(RepositoryStrings.ALLATORIxDEMO(""));
                errorDesc = body.getString(BaseRequestEntity.ALLATORIxDEMO(""));
                if (errorNo == 0) {
                    JSONObject out = body.getJSONObject(RepositoryStrings.ALLATORIxDEMO(""));
                    JSONArray dataArr = out.getJSONArray(BaseRequestEntity.ALLATORIxDEMO(""));
                    // A fresh list is built, so an empty data array still stores an empty list;
                    // the list is stored only after every item parses.
                    List<CollectionTypes> collectionTypesList = new ArrayList<>();
                    for (int i = 0; i < dataArr.length(); i++) {
                        CollectionTypes collectionTypes = new CollectionTypes();
                        // Each item needs both the code and the name key; one missing key aborts
                        // the whole list and goes to the parse-error path, so no partial list is
                        // stored.
                        collectionTypes.setCode(dataArr.getJSONObject(i).getString(RepositoryStrings.ALLATORIxDEMO("")));
                        collectionTypes.setName(dataArr.getJSONObject(i).getString(BaseRequestEntity.ALLATORIxDEMO("")));
                        collectionTypesList.add(collectionTypes);
                    }
                    walletRepository.collectionTypesOutput.setCollectionTypes(collectionTypesList);
                }
                // The body status overwrites the outer meta here, so on full success meta carries
                // zero and the body description.
                walletRepository.collectionTypesOutput.meta = Constants.MetaFactory.create(Constants.OperationType.COLLECTION_TYPES, errorNo, null, errorDesc, inputParams.procesRef);
            } else if (errorNo == 1) {
                // Only an outer error number of 1 with this exact description becomes a server
                // error with the unknown message; for example, 1 with any other text keeps code 1
                // and the server's text.
                if (errorDesc.equals(RepositoryStrings.ALLATORIxDEMO(""))) {
                    // Server error
                    walletRepository.collectionTypesOutput.meta = Constants.MetaFactory.create(Constants.OperationType.COLLECTION_TYPES, Constants.ErrorCode.SERVER_ERROR, null, Constants.ErrorMessage.UNKNOWN, inputParams.procesRef);
                }
            }
            callBack.onInvoiceListCollectionTypesFinished(walletRepository.collectionTypesOutput);
        } catch (JSONException e) {
            Engine.logDebug(BaseRequestEntity.ALLATORIxDEMO("") + e.getMessage());
            walletRepository.collectionTypesOutput.meta = Constants.MetaFactory.create(Constants.OperationType.COLLECTION_TYPES, Constants.ErrorCode.PARSE_ERROR, Arrays.toString(e.getStackTrace()), e.getMessage(), inputParams.procesRef);
            callBack.onInvoiceListCollectionTypesFinished(walletRepository.collectionTypesOutput);
        }
    }
}
