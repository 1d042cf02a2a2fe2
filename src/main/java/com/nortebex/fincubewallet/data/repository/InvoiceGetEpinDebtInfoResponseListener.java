/*
 * Parses the JSON reply of an e-pin debt-info request into the repository's shared
 * invoiceEpinDebtInfo and passes that object to the callback. The reply is read in two status
 * levels: first an outer error number and description, then, when that is zero, a body status.
 * Only when both are zero is the output object read for the corporation name, subscriber
 * reference, package items and game items. Meta ends up holding the deepest status reached, and a
 * JSON parse failure still ends in the callback.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.callback.InvoiceGetEpinDebtInfoCallBack;
import com.nortebex.fincubewallet.common.AppContext.Constants;
import com.nortebex.fincubewallet.data.entity.request.GameItem;
import com.nortebex.fincubewallet.data.entity.request.InvoiceGetEpinDebtInfoInputParam;
import com.nortebex.fincubewallet.data.entity.request.PackageItem;
import com.nortebex.fincubewallet.data.entity.response.CorpOperationParams;
import com.nortebex.fincubewallet.data.entity.response.WalletListModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class InvoiceGetEpinDebtInfoResponseListener implements Response.Listener<JSONObject> {
    final WalletRepository walletRepository;
    final InvoiceGetEpinDebtInfoInputParam inputParam;

    final InvoiceGetEpinDebtInfoCallBack callBack;

    InvoiceGetEpinDebtInfoResponseListener(WalletRepository walletRepository, InvoiceGetEpinDebtInfoInputParam inputParam, InvoiceGetEpinDebtInfoCallBack callBack) {
        this.walletRepository = walletRepository;
        this.inputParam = inputParam;
        this.callBack = callBack;
    }

    @Override
    public void onResponse(JSONObject response) {

        Engine.logDebug(CorpOperationParams.ALLATORIxDEMO("") + response);
        try {
            // get error number
            int errorNo = response.getInt(WalletListModel.ALLATORIxDEMO(""));
            String errorDesc = response.getString(CorpOperationParams.ALLATORIxDEMO(""));
            // Setting meta here gives every non-exception path a result from this reply; for
            // example, an outer error number of 2 matches no branch below and is reported
            // unchanged.
            walletRepository.invoiceEpinDebtInfo.meta = Constants.MetaFactory.create(Constants.OperationType.EPIN_DEBT_INFO, errorNo, null, errorDesc, inputParam.procesRef);
            if (errorNo == 0) {
                // successful
                JSONObject body = response.getJSONObject(WalletListModel.ALLATORIxDEMO(""));
                errorNo = body.getInt(CorpOperationParams.ALLATORIxDEMO(""));
                errorDesc = body.getString(WalletListModel.ALLATORIxDEMO(""));
                // On a non-zero body status only meta changes, e.g. body error 5 reports 5 with
                // the body's description while the item fields keep their earlier values.
                if (errorNo == 0) {
                    List<PackageItem> packageItemList;
                    List<GameItem> gameItemList;
                    JSONObject out = body.getJSONObject(CorpOperationParams.ALLATORIxDEMO(""));

                    // Values are stored as they are read, so a JSONException further down leaves
                    // these set next to the parse-error meta.
                    walletRepository.invoiceEpinDebtInfo.setCorporationName(out.getString(WalletListModel.ALLATORIxDEMO("")));
                    walletRepository.invoiceEpinDebtInfo.setSubscriberReference(out.getString(CorpOperationParams.ALLATORIxDEMO("")));

                    JSONArray packageItemsArr = out.getJSONArray(WalletListModel.ALLATORIxDEMO(""));
                    JSONArray gameItemArr = out.getJSONArray(CorpOperationParams.ALLATORIxDEMO(""));

                    // create packageItemList
                    packageItemList = new ArrayList<>();
                    for (int i = 0; i < packageItemsArr.length(); i++) {
                        JSONObject item = packageItemsArr.getJSONObject(i);
                        PackageItem packageItem = new PackageItem();
                        packageItem.setAmount(item.getString(WalletListModel.ALLATORIxDEMO("")));
                        packageItem.setDebtInqOprRefNo(item.getString(CorpOperationParams.ALLATORIxDEMO("")));
                        packageItem.setName(item.getString(WalletListModel.ALLATORIxDEMO("")));
                        packageItem.setCurrencyCode(item.getString(CorpOperationParams.ALLATORIxDEMO("")));
                        packageItem.setGameID(item.getString(WalletListModel.ALLATORIxDEMO("")));
                        packageItemList.add(packageItem);
                    }

                    // This list is stored before the game loop runs, so a failing game item leaves
                    // the new package list paired with whatever game list the object already held.
                    walletRepository.invoiceEpinDebtInfo.setPackageList(packageItemList);

                    // create gameItemList
                    gameItemList = new ArrayList<>();
                    for (int i = 0; i < gameItemArr.length(); i++) {
                        JSONObject item = gameItemArr.getJSONObject(i);
                        GameItem gameItem = new GameItem();
                        gameItem.setGameName(item.getString(CorpOperationParams.ALLATORIxDEMO("")));
                        gameItem.setImageUrl(item.getString(WalletListModel.ALLATORIxDEMO("")));
                        gameItem.setGameID(item.getString(CorpOperationParams.ALLATORIxDEMO("")));
                        gameItemList.add(gameItem);
                    }

                    walletRepository.invoiceEpinDebtInfo.setGameList(gameItemList);
                }
                // The body status replaces the outer meta, so full success reports zero with the
                // body description.
                walletRepository.invoiceEpinDebtInfo.meta = Constants.MetaFactory.create(Constants.OperationType.EPIN_DEBT_INFO, errorNo, null, errorDesc, inputParam.procesRef);
            } else if (errorNo == 1) {
                // Outer error 1 becomes a server error with the unknown message only when the
                // description matches this exact string; any other text keeps code 1.
                if (errorDesc.equals(WalletListModel.ALLATORIxDEMO(""))) {
                    // Server error
                    walletRepository.invoiceEpinDebtInfo.meta = Constants.MetaFactory.create(Constants.OperationType.EPIN_DEBT_INFO, Constants.ErrorCode.SERVER_ERROR, null, Constants.ErrorMessage.UNKNOWN, inputParam.procesRef);
                }
            }

            callBack.onInvoiceGetEpinDebtInfoFinished(walletRepository.invoiceEpinDebtInfo);

        } catch (JSONException e) {
            Engine.logDebug(CorpOperationParams.ALLATORIxDEMO("") + e.getMessage());
            // A parse failure carries the stack trace as text and the exception message under the
            // parse-error code.
            walletRepository.invoiceEpinDebtInfo.meta = Constants.MetaFactory.create(Constants.OperationType.EPIN_DEBT_INFO, Constants.ErrorCode.PARSE_ERROR, Arrays.toString(e.getStackTrace()), e.getMessage(), inputParam.procesRef);
            callBack.onInvoiceGetEpinDebtInfoFinished(walletRepository.invoiceEpinDebtInfo);
        }
    }
}
