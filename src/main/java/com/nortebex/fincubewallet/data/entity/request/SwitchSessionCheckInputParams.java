/*
 * Carries one boolean flag on the shared request base that turns session checking on or off; it
 * reads false until the setter is called.
 */
package com.nortebex.fincubewallet.data.entity.request;

import com.nortebex.fincubewallet.data.entity.BaseRequestEntity;

public class SwitchSessionCheckInputParams extends BaseRequestEntity {

    private boolean sessionCheckActive;

    public void setSessionCheckActive(boolean sessionCheckActive) {
        this.sessionCheckActive = sessionCheckActive;
    }

    public boolean getSessionCheckActive() {
        return sessionCheckActive;
    }
}
