/*
 * Describes how one corporation accepts invoice payments: a title, three allowance values for
 * credit card, credit card instructions and partial collection, free-form additional info, one
 * WalletInvoiceInformation object from the request package, and a list of CorpOperationParams
 * entries. All values sit on top of BaseEntity and pass through plain getters and setters, with no
 * defaults or checks.
 */
package com.nortebex.fincubewallet.data.entity.response;

import com.nortebex.fincubewallet.data.entity.request.WalletInvoiceInformation;
import com.nortebex.fincubewallet.data.entity.response.base.BaseEntity;

import java.util.List;

public class InvoiceGetCorporationOperationParametersOutputParams extends BaseEntity {
    private String corporationTitle;
    /**
     * The three allowance values are Strings, not booleans, so their meaning rests on the text
     * placed in them. partialCollectionAllowed also appears on InvoiceGetDebtInfoOutputParams, and
     * nothing here keeps the two in step.
     */
    private String creditCardAllowed;
    private String creditCardInstructionsAllowed;
    private String partialCollectionAllowed;
    private String additionalInfo;
    /**
     * Stored by reference, so the caller that set this object shares it with this response.
     */
    private WalletInvoiceInformation walletInvoiceInformation;
    /**
     * The list reference is kept as given; a null list stays null and is not replaced with an
     * empty one.
     */
    private List<CorpOperationParams> corpOperationParams;

    public String getCreditCardInstructionsAllowed() {
        return creditCardInstructionsAllowed;
    }

    public String getCorporationTitle() {
        return corporationTitle;
    }

    public void setPartialCollectionAllowed(String partialCollectionAllowed) {
        this.partialCollectionAllowed = partialCollectionAllowed;
    }

    public void setCorpOperationParams(List<CorpOperationParams> corpOperationParams) {
        this.corpOperationParams = corpOperationParams;
    }

    public void setAdditionalInfo(String additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    public void setWalletInvoiceInformation(WalletInvoiceInformation walletInvoiceInformation) {
        this.walletInvoiceInformation = walletInvoiceInformation;
    }

    public String getPartialCollectionAllowed() {
        return partialCollectionAllowed;
    }

    public String getCreditCardAllowed() {
        return creditCardAllowed;
    }

    public String getAdditionalInfo() {
        return additionalInfo;
    }

    public WalletInvoiceInformation getWalletInvoiceInformation() {
        return walletInvoiceInformation;
    }

    public List<CorpOperationParams> getCorpOperationParams() {
        return corpOperationParams;
    }

    public void setCreditCardAllowed(String creditCardAllowed) {
        this.creditCardAllowed = creditCardAllowed;
    }

    public void setCorporationTitle(String corporationTitle) {
        this.corporationTitle = corporationTitle;
    }

    public void setCreditCardInstructionsAllowed(String creditCardInstructionsAllowed) {
        this.creditCardInstructionsAllowed = creditCardInstructionsAllowed;
    }
}
