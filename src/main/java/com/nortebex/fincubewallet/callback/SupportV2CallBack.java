/*
 * Listener that receives a SupportOutputParams response, as SupportCallBack does, but through
 * onSupportV2Finished.
 */
package com.nortebex.fincubewallet.callback;

import com.nortebex.fincubewallet.data.entity.response.SupportOutputParams;

public interface SupportV2CallBack {
    void onSupportV2Finished(SupportOutputParams response);
}
