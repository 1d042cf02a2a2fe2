/*
 * Receiver called with CreateAccountOutputParams when an account creation finishes.
 */
package com.nortebex.fincubewallet.callback;

import com.nortebex.fincubewallet.data.entity.response.CreateAccountOutputParams;

public interface CreateAccountCallBack {
    void onCreateAccountFinished(CreateAccountOutputParams response);
}
