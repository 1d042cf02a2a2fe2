/*
 * Receiver called with LoginWithPasswordOutputParams when a password login finishes.
 */
package com.nortebex.fincubewallet.callback;

import com.nortebex.fincubewallet.data.entity.response.LoginWithPasswordOutputParams;

public interface LoginWithPasswordCallBack {
    void onLoginWithPasswordFinished(LoginWithPasswordOutputParams response);
}
