/*
 * Single-method listener that hands a SwitchSessionCheckOutputParams response to its implementer
 * through onSwitchSessionCheckFinished.
 */
package com.nortebex.fincubewallet.callback;

import com.nortebex.fincubewallet.data.entity.response.SwitchSessionCheckOutputParams;

public interface SwitchSessionCheckCallBack {
    void onSwitchSessionCheckFinished(SwitchSessionCheckOutputParams response);
}
