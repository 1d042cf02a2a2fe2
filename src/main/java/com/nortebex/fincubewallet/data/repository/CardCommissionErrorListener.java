/*
 * Turns a failed card-commission request into a result for the caller: when Volley reports a
 * non-null error, it writes a NETWORK_ERROR meta carrying the error's message onto the
 * repository's shared cardCommissionInfoResult and passes that same object to the callback.
 */
package com.nortebex.fincubewallet.data.repository;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nortebex.fincubewallet.callback.GetCardCommissionInfoCallBack;
import com.nortebex.fincubewallet.common.MetaUtils.Definitions.ErrorCode;
import com.nortebex.fincubewallet.common.MetaUtils.Definitions.MetaFactory;
import com.nortebex.fincubewallet.common.MetaUtils.Definitions.OperationType;

class CardCommissionErrorListener implements Response.ErrorListener {
  final GetCardCommissionInfoCallBack cardCommissionCallback;
  final WalletRepository repository;

  CardCommissionErrorListener(WalletRepository repository, GetCardCommissionInfoCallBack cardCommissionCallback) {
    this.repository = repository;
    this.cardCommissionCallback = cardCommissionCallback;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    // A null error is ignored, so in that case the callback is never invoked and the result keeps
    // its previous meta.
    if (error != null) {
      this.repository.cardCommissionInfoResult.meta = MetaFactory.create(
          OperationType.CARD_COMMISSION_INFO,
          ErrorCode.NETWORK_ERROR,
          null,
          error.getMessage(),
          null
      );
      // The callback gets the repository's own result object, not a fresh one, so its other fields
      // are whatever was last stored there.
      this.cardCommissionCallback.onGetCardCommissionInfoFinished(this.repository.cardCommissionInfoResult);
    }
  }
}
