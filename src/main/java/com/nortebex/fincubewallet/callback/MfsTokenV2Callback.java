/*
 * Receiver for the V2 MfsToken request, delivering an MfsTokenV2OutputParam.
 */
package com.nortebex.fincubewallet.callback;

import com.nortebex.fincubewallet.data.entity.response.MfsTokenV2OutputParam;

public interface MfsTokenV2Callback {
    void onMfsTokenV2Finished(MfsTokenV2OutputParam response);
}
