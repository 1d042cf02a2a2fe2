/*
 * Receiver called with InvoiceListCorporationDefinitionsOutputParams when the corporation
 * definitions list request finishes.
 */
package com.nortebex.fincubewallet.callback;

import com.nortebex.fincubewallet.data.entity.response.InvoiceListCorporationDefinitionsOutputParams;

public interface InvoiceListCorporationDefinitionsCallBack {
    void onInvoiceListCorporationDefinitionsFinished(InvoiceListCorporationDefinitionsOutputParams response);
}
