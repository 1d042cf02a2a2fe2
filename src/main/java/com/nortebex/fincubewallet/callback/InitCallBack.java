/*
 * Receiver for init. onInitFinished gets the InitResponse, and the registration listeners also
 * send it on errors. onProgress gets progress updates.
 */
package com.nortebex.fincubewallet.callback;

import com.nortebex.fincubewallet.data.entity.response.InitResponse;
import com.nortebex.fincubewallet.data.entity.response.OnProgressResponse;

public interface InitCallBack {
    void onInitFinished(InitResponse response);

    void onProgress(OnProgressResponse progress);
}
