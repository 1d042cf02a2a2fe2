/*
 * Response payload for starting a QR transaction, holding a service response and a service
 * description as plain strings on top of BaseEntity; neither is parsed or checked here, and both
 * stay null until set.
 */
package com.nortebex.fincubewallet.data.entity.response;

import com.nortebex.fincubewallet.data.entity.response.base.BaseEntity;

public class StartQrTransactionOutputParams extends BaseEntity {

    private String serviceResponse;
    private String serviceDescription;

    public String getServiceDescription() {
        return serviceDescription;
    }

    public void setServiceResponse(String serviceResponse) {
        this.serviceResponse = serviceResponse;
    }

    public String getServiceResponse() {
        return serviceResponse;
    }

    public void setServiceDescription(String serviceDescription) {
        this.serviceDescription = serviceDescription;
    }
}
