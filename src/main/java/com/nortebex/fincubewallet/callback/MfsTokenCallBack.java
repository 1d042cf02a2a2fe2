/*
 * Receiver called with MfsTokenOutputParam when the MfsToken request finishes.
 */
package com.nortebex.fincubewallet.callback;

import com.nortebex.fincubewallet.data.entity.response.MfsTokenOutputParam;

public interface MfsTokenCallBack {
    void onMfsTokenFinished(MfsTokenOutputParam response);
}
