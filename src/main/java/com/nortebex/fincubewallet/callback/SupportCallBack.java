/*
 * Single-method listener that receives a SupportOutputParams response through onSupportFinished.
 */
package com.nortebex.fincubewallet.callback;

import com.nortebex.fincubewallet.data.entity.response.SupportOutputParams;

public interface SupportCallBack {
    void onSupportFinished(SupportOutputParams response);
}
