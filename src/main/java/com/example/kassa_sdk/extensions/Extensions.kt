/*
 * Turns the wallet service's response entities into nested HashMap<String, Any?> trees keyed by
 * fixed strings. Each response `toMap` starts from `toBaseMap`, which puts the shared `meta` block
 * under "meta", and then adds that response's own fields. Nested entities and lists are turned
 * into child maps and lists of maps by smaller `toMap` extensions, so the result holds only maps,
 * lists and the raw property values. Every call builds fresh maps, so no state is shared between
 * calls and the order of calls does not matter. The key strings are the output contract, and
 * several of them differ from the property names they read.
 */
package com.example.kassa_sdk.extensions

import com.nortebex.fincubewallet.data.entity.request.GameItem
import com.nortebex.fincubewallet.data.entity.request.PackageItem
import com.nortebex.fincubewallet.data.entity.request.PermissionList
import com.nortebex.fincubewallet.data.entity.request.WalletInvoiceInformation
import com.nortebex.fincubewallet.data.entity.response.AccountActionsInquiryOutputParams
import com.nortebex.fincubewallet.data.entity.response.AddCustomerOutputParams
import com.nortebex.fincubewallet.data.entity.response.AddPrepaidCardMasterPassOutputParams
import com.nortebex.fincubewallet.data.entity.response.ApplyPrepaidCardOutputParams
import com.nortebex.fincubewallet.data.entity.response.BalanceInquiryOutputParams
import com.nortebex.fincubewallet.data.entity.response.BankAccountCreateOutputParams
import com.nortebex.fincubewallet.data.entity.response.BankAccountDeleteOutputParams
import com.nortebex.fincubewallet.data.entity.response.BankAccountListOutputParams
import com.nortebex.fincubewallet.data.entity.response.BankAccountUpdateOutputParams
import com.nortebex.fincubewallet.data.entity.response.CancelArafResponse
import com.nortebex.fincubewallet.data.entity.response.CardList
import com.nortebex.fincubewallet.data.entity.response.ChangePasswordOutputParams
import com.nortebex.fincubewallet.data.entity.response.CheckOtherClientExistenceOutputParams
import com.nortebex.fincubewallet.data.entity.response.CollectionTypes
import com.nortebex.fincubewallet.data.entity.response.CommissionList
import com.nortebex.fincubewallet.data.entity.response.ConfirmAgreementOutputParams
import com.nortebex.fincubewallet.data.entity.response.ConfirmPasswordOutputParams
import com.nortebex.fincubewallet.data.entity.response.CorpOperationParams
import com.nortebex.fincubewallet.data.entity.response.CorporationDefinitions
import com.nortebex.fincubewallet.data.entity.response.CreateAccountOutputParams
import com.nortebex.fincubewallet.data.entity.response.CreatePrepaidCardTrnPermissionOutputParams
import com.nortebex.fincubewallet.data.entity.response.CustomOtpVerificationOutputParams
import com.nortebex.fincubewallet.data.entity.response.CustomerData
import com.nortebex.fincubewallet.data.entity.response.DebtList
import com.nortebex.fincubewallet.data.entity.response.DeleteAccountOutputParams
import com.nortebex.fincubewallet.data.entity.response.DeleteClientInfoOutputParams
import com.nortebex.fincubewallet.data.entity.response.ForgotPasswordOutputParams
import com.nortebex.fincubewallet.data.entity.response.GetCardCommissionInfoOutputParams
import com.nortebex.fincubewallet.data.entity.response.GetCustomerInfoOutputParams
import com.nortebex.fincubewallet.data.entity.response.GetCustomerPrepaidCardListOutputParams
import com.nortebex.fincubewallet.data.entity.response.GetLatestAgreementOutputParams
import com.nortebex.fincubewallet.data.entity.response.GetPrepaidCardTrnPermissionOutputParams
import com.nortebex.fincubewallet.data.entity.response.GetQrInfoOutputParams
import com.nortebex.fincubewallet.data.entity.response.GetReceiptOutputParams
import com.nortebex.fincubewallet.data.entity.response.GetWalletCardInfoOutputParams
import com.nortebex.fincubewallet.data.entity.response.InitResponse
import com.nortebex.fincubewallet.data.entity.response.InvoiceCalculateCommissionFeeOutputParams
import com.nortebex.fincubewallet.data.entity.response.InvoiceCollectOutputParams
import com.nortebex.fincubewallet.data.entity.response.InvoiceGetCorporationOperationParametersOutputParams
import com.nortebex.fincubewallet.data.entity.response.InvoiceGetDebtInfoOutputParams
import com.nortebex.fincubewallet.data.entity.response.InvoiceGetEpinDebtInfoResponse
import com.nortebex.fincubewallet.data.entity.response.InvoiceGetPrepaidInformationOutputParams
import com.nortebex.fincubewallet.data.entity.response.InvoiceGetPrepaidPrequeryMessageOutputParams
import com.nortebex.fincubewallet.data.entity.response.InvoiceListCollectionTypesOutputParams
import com.nortebex.fincubewallet.data.entity.response.InvoiceListCorporationDefinitionsOutputParams
import com.nortebex.fincubewallet.data.entity.response.InvoicePrepaidPaymentConfirmMessageOutputParams
import com.nortebex.fincubewallet.data.entity.response.LoginWithPasswordOutputParams
import com.nortebex.fincubewallet.data.entity.response.LogoutOutputParams
import com.nortebex.fincubewallet.data.entity.response.PrepaidInfoList
import com.nortebex.fincubewallet.data.entity.response.ReOtpOutputParams
import com.nortebex.fincubewallet.data.entity.response.RenewSessionOutputParams
import com.nortebex.fincubewallet.data.entity.response.SendMoneyOutputParams
import com.nortebex.fincubewallet.data.entity.response.SendMoneyResultModel
import com.nortebex.fincubewallet.data.entity.response.SendMoneyToMyAccountOutputParams
import com.nortebex.fincubewallet.data.entity.response.SetPasswordOutputParams
import com.nortebex.fincubewallet.data.entity.response.SetPrepaidCardPinOutputParams
import com.nortebex.fincubewallet.data.entity.response.StartQrTransactionOutputParams
import com.nortebex.fincubewallet.data.entity.response.SupportOutputParams
import com.nortebex.fincubewallet.data.entity.response.SwitchSessionCheckOutputParams
import com.nortebex.fincubewallet.data.entity.response.TargetAccountList
import com.nortebex.fincubewallet.data.entity.response.TxnList
import com.nortebex.fincubewallet.data.entity.response.UpdatePrepaidCardStatusOutputParams
import com.nortebex.fincubewallet.data.entity.response.VerifyOTPOutputParams
import com.nortebex.fincubewallet.data.entity.response.WalletListModel
import com.nortebex.fincubewallet.data.entity.response.base.BaseEntity
import com.nortebex.fincubewallet.data.entity.response.base.Meta

/**
 * Starting map for every response that carries `meta`. The "meta" key is always present, and its
 * value is null when `meta` is null, so that case gives {"meta": null}. Callers add their own keys
 * to this returned map, which is why it is built new on each call.
 */
fun BaseEntity.toBaseMap(): HashMap<String, Any?> {
    val map = HashMap<String, Any?>()
    // The safe call means a missing meta block becomes a null entry instead of throwing.
    map["meta"] = this.meta?.toMap()
    return map
}

/**
 * Flattens the response's status block into five entries. The same shape appears under "meta" in
 * every response map built here.
 */
fun Meta.toMap(): HashMap<String, Any?> {
    val map = HashMap<String, Any?>()
    map["code"] = this.code
    map["method"] = this.method
    // The key is the longer "errorDescription" while the property is `errorDesc`, so a consumer
    // reading "errorDesc" would find nothing.
    map["errorDescription"] = this.errorDesc
    map["trace"] = this.trace
    // The key spelling "procesRef" matches the property and is part of the output contract, so
    // keep it exactly as written.
    map["procesRef"] = this.procesRef
    return map
}

/**
 * Builds the customer profile map. `GetCustomerInfoOutputParams.toMap` embeds it under
 * "customerData". Values pass through unchanged, so nullable properties give null entries rather
 * than missing keys.
 */
fun CustomerData.toMap(): HashMap<String, Any?> {
    val map = HashMap<String, Any?>()
    map["tckn"] = this.tckn
    map["firstName"] = this.firstName
    map["lastName"] = this.lastName
    map["birthDate"] = this.birthDate
    map["phone"] = this.phone
    map["email"] = this.email
    map["customerNo"] = this.customerNo
    map["customerSegmentId"] = this.customerSegmentId
    map["isSessionCheckActive"] = this.isSessionCheckActive
    map["customerFraudStatusId"] = this.customerFraudStatusId
    return map
}

/**
 * Builds one wallet entry. `BalanceInquiryOutputParams.toMap` calls it once for each element of
 * `walletList`.
 */
fun WalletListModel.toMap(): HashMap<String, Any?> {
    val map = HashMap<String, Any?>()
    map["walletID"] = this.walletID
    map["walletName"] = this.walletName
    map["balance"] = this.balance
    map["currencyId"] = this.currencyId
    return map
}

/**
 * Builds one saved bank account entry for the "targetAccountList" list made by
 * `BankAccountListOutputParams.toMap`.
 */
fun TargetAccountList.toMap(): HashMap<String, Any?> {
    val map = HashMap<String, Any?>()
    map["iban"] = this.iban
    map["currency"] = this.currency
    map["bankCode"] = this.bankCode
    map["branchCode"] = this.branchCode
    map["accountName"] = this.accountName
    map["accountNumber"] = this.accountNumber
    map["targetAccountID"] = this.targetAccountID
    map["isDefaultBankAccount"] = this.isDefaultBankAccount
    return map
}

/**
 * Builds one transfer result entry for the "customerList" list made by
 * `SendMoneyOutputParams.toMap`. Most keys gain a "customer" prefix that the properties lack. For
 * example, `orderId` becomes "customerOrderId" and `code` becomes "customerResultCode".
 * `targetCustomerNo` is the one key that keeps its property name.
 */
fun SendMoneyResultModel.toMap(): HashMap<String, Any?> {
    val map = HashMap<String, Any?>()
    // Renaming a property here does not rename its key. Each key is spelled out by hand and has to
    // change on its own.
    map["customerOrderId"] = this.orderId
    map["targetCustomerNo"] = this.targetCustomerNo
    map["customerRefNumber"] = this.refNumber
    map["customerResultCode"] = this.code
    map["customerResultMessage"] = this.message
    map["customerTargetCustomerSegmentId"] = this.targetCustomerSegmentId
    return map
}



/**
 * Builds one transaction history entry for `AccountActionsInquiryOutputParams.toMap`. Properties
 * are read through the implicit receiver. Most keys match their property names, but several detail
 * fields get an "actionDetail" prefix, and one drops the prefix its property has. Check each key
 * when adding a field instead of assuming the names line up.
 */
fun TxnList.toMap(): HashMap<String, Any?> {
    val map = HashMap<String, Any?>()
    map["balance"] = balance
    map["amount"] = amount
    map["target"] = target
    map["dateTime"] = dateTime
    map["accountId"] = accountId
    map["refNumber"] = refNumber
    map["actionType"] = actionType
    map["holdByFraud"] = holdByFraud
    map["targetFullName"] = targetFullName
    map["actionDetailChannel"] = actionDetailChannel
    map["firmReferenceNumber"] = firmReferenceNumber
    map["actionDetailCurrency"] = actionDetailCurrency
    map["invoiceCorporationCode"] = invoiceCorporationCode
    map["invoiceCorporationName"] = invoiceCorporationName
    map["actionDetailDescription"] = actionDetailDescription
    map["actionDetailOrderId"] = actionDetailOrderId
    // The key drops the "actionDetailTxn" part of the property name and becomes just
    // "invoiceCancellationAllowed".
    map["invoiceCancellationAllowed"] = actionDetailTxnInvoiceCancellationAllowed
    map["actionDetailTxnType"] = actionDetailTxnType
    map["actionDetailTxnStatus"] = actionDetailTxnStatus
    map["actionDetailNewBalance"] = actionDetailNewBalance
    map["actionDetailResultCode"] = actionDetailResultCode
    // The three expense properties have no prefix, but their keys gain "actionDetail". For
    // example, `expenseRate` becomes "actionDetailExpenseRate".
    map["actionDetailExpenseRate"] = expenseRate
    map["actionDetailExpenseAmount"] = expenseAmount
    map["actionDetailSenderAccount"] = actionDetailSenderAccount
    map["actionDetailCurrentBalance"] = actionDetailCurrentBalance
    map["actionDetailResultDescription"] = actionDetailResultDescription
    map["actionDetailExpenseDescription"] = expenseDescription
    map["actionDetailRefundTxnId"] = actionDetailRefundTxnId
    map["actionDetailSenderPidNo"] = actionDetailSenderPidNo
    map["actionDetailTxnIsRefund"] = actionDetailTxnIsRefund
    map["actionDetailVposOrderId"] = actionDetailVposOrderId
    // The same prefixing applies to the two properties starting with "araf" and to
    // `maskedCreditCard`.
    map["actionDetailArafStatusId"] = arafStatusId
    map["actionDetailSenderBankCode"] = actionDetailSenderBankCode
    map["actionDetailSourceAccountId"] = actionDetailSourceAccountId
    map["actionDetailMaskedCreditCard"] = maskedCreditCard
    map["actionDetailSenderBranchCode"] = actionDetailSenderBranchCode
    map["actionDetailArafReceiverPhone"] = arafReceiverPhone
    map["actionDetailDestinationAccountId"] = actionDetailDestinationAccountId
    // The prefix is applied twice: `actionDetailAmount` is published as
    // "actionDetailActionDetailAmount".
    map["actionDetailActionDetailAmount"] = actionDetailAmount
    map["actionDetailLoadMoneyIsRefund"] = actionDetailLoadMoneyIsRefund
    map["actionDetailSourceBankAccountId"] = actionDetailSourceBankAccountId
    map["actionDetailDestinationBankAccountId"] = actionDetailDestinationBankAccountId
    map["actionDetailDestinationIban"] = actionDetailDestinationIban
    map["actionDetailQrReferenceNumber"] = actionDetailQrReferenceNumber
    map["actionDetailCardToken"] = actionDetailCardToken
    map["actionDetailIsContactless"] = actionDetailIsContactless
    map["actionDetailMerchantName"] = actionDetailMerchantName
    map["actionDetailCashbackAmount"] = actionDetailCashbackAmount
    map["actionDetailCashbackDesc"] = actionDetailCashbackDesc
    map["actionDetailCashbackDate"] = actionDetailCashbackDate
    return map
}

/**
 * Private to this file, so it can only be reached through
 * `GetCustomerPrepaidCardListOutputParams.toMap`. It builds one prepaid card entry.
 */
private fun CardList.toMap(): HashMap<String, Any?> {
    val map = HashMap<String, Any?>()
    map["cardToken"] = cardToken
    map["cardStatus"] = cardStatus
    // The property is spelled `creaDate`, but the key is "createDate".
    map["createDate"] = creaDate
    map["cardProcessStatusId"] = cardProcessStatusId
    map["isVirtualCard"] = isVirtualCard
    map["maskedCardNumber"] = maskedCardNumber
    return map
}

/**
 * File-private. It builds one permission entry for
 * `GetPrepaidCardTrnPermissionOutputParams.toMap`.
 */
private fun PermissionList.toMap(): HashMap<String, Any?> {
    val map = HashMap<String, Any?>()
    map["trnPermission"] = trnPermission
    // The Kotlin-style property `isHasPermission` is published without its "is" prefix, as
    // "hasPermission".
    map["hasPermission"] = isHasPermission
    return map
}

/**
 * Builds one commission entry. `GetCardCommissionInfoOutputParams.toMap` gathers these under
 * "commissionList".
 */
fun CommissionList.toMap(): HashMap<String, Any?> {
    val map = HashMap<String, Any?>()
    map["amount"] = amount
    map["description"] = description
    map["parameterValue"] = parameterValue
    map["percentage"] = percentage
    map["period"] = period
    map["periodId"] = periodId
    map["txnName"] = txnName
    map["walletOwnerId"] = walletOwnerId
    map["walletOwnerName"] = walletOwnerName
    return map
}

/**
 * This response adds nothing beyond meta, so its map is exactly the base map. The other meta-only
 * responses below follow the same pattern.
 */
fun InitResponse.toMap(): HashMap<String, Any?> {
    return this.toBaseMap()
}

fun LogoutOutputParams.toMap(): HashMap<String, Any?> {
    return this.toBaseMap()
}



/**
 * Adds "accountId" to the base map. A null id still produces the key with a null value.
 */
fun AddCustomerOutputParams.toMap(): HashMap<String, Any?> {
    val map = this.toBaseMap()
    map["accountId"] = this.accountId
    return map
}

/**
 * Adds the customer's wallet and default account fields, plus the nested profile map.
 */
fun GetCustomerInfoOutputParams.toMap(): HashMap<String, Any?> {
    val map = this.toBaseMap()
    map["walletId"] = this.walletId
    map["defaultBankAccountName"] = this.defaultBankAccountName
    map["defaultBankAccountNumber"] = this.defaultBankAccountNumber
    // A null `customerData` becomes a null entry. It does not become an empty map.
    map["customerData"] = this.customerData?.toMap()
    return map
}

fun VerifyOTPOutputParams.toMap(): HashMap<String, Any?> {
    return this.toBaseMap()
}

fun ReOtpOutputParams.toMap(): HashMap<String, Any?> {
    return this.toBaseMap()
}

fun CreateAccountOutputParams.toMap(): HashMap<String, Any?> {
    val map = this.toBaseMap()
    map["accountId"] = this.accountId
    return map
}

fun DeleteAccountOutputParams.toMap(): HashMap<String, Any?> {
    return this.toBaseMap()
}

/**
 * Adds "unblockDatetime" and "msisdnTrigger" next to meta. Both are copied as they are, with no
 * formatting or parsing.
 */
fun LoginWithPasswordOutputParams.toMap(): HashMap<String, Any?> {
    val map = this.toBaseMap()
    map["unblockDatetime"] = this.unblockDatetime
    map["msisdnTrigger"] = this.msisdnTrigger
    return map
}

fun SetPasswordOutputParams.toMap(): HashMap<String, Any?> {
    return this.toBaseMap()
}

fun ChangePasswordOutputParams.toMap(): HashMap<String, Any?> {
    return this.toBaseMap()
}

fun ConfirmPasswordOutputParams.toMap(): HashMap<String, Any?> {
    val map = this.toBaseMap()
    map["unblockDatetime"] = this.unblockDatetime
    return map
}

fun ForgotPasswordOutputParams.toMap(): HashMap<String, Any?> {
    return this.toBaseMap()
}

fun GetLatestAgreementOutputParams.toMap(): HashMap<String, Any?> {
    val map = this.toBaseMap()
    map["agreementVersion"] = this.agreementVersion
    map["agreementText"] = this.agreementText
    return map
}

fun ConfirmAgreementOutputParams.toMap(): HashMap<String, Any?> {
    return this.toBaseMap()
}

fun SwitchSessionCheckOutputParams.toMap(): HashMap<String, Any?> {
    return this.toBaseMap()
}

/**
 * Produces the base map plus "walletList". With two wallets the result is {"meta": {...},
 * "walletList": [{...}, {...}]}. A null list gives "walletList": null, and an empty list gives [].
 */
fun BalanceInquiryOutputParams.toMap(): HashMap<String, Any?> {
    val map = this.toBaseMap()
    // `map` keeps the source order, so wallets appear in the same order as the response.
    val list = this.walletList?.map { i -> i.toMap()}
    map["walletList"] = list
    return map
}

/**
 * Same list handling as the wallet list. Each account goes through `TargetAccountList.toMap`, and
 * a null list stays null.
 */
fun BankAccountListOutputParams.toMap(): HashMap<String, Any?> {
    val map = this.toBaseMap()
    val list = this.targetAccountList?.map { i ->
        i.toMap()
    }
    map["targetAccountList"] = list
    return map
}

fun BankAccountCreateOutputParams.toMap(): HashMap<String, Any?> {
    val map = this.toBaseMap()
    map["targetAccountID"] = this.targetAccountID
    return map
}

fun BankAccountUpdateOutputParams.toMap(): HashMap<String, Any?> {
    return this.toBaseMap()
}

fun BankAccountDeleteOutputParams.toMap(): HashMap<String, Any?> {
    return this.toBaseMap()
}

fun SendMoneyToMyAccountOutputParams.toMap(): HashMap<String, Any?> {
    val map = this.toBaseMap()
    map["refNumber"] = this.refNumber
    return map
}

/**
 * The property `sendMoneyResult` is published under "customerList". Each element is mapped by
 * `SendMoneyResultModel.toMap`, so its keys carry the "customer" prefix.
 */
fun SendMoneyOutputParams.toMap(): HashMap<String, Any?> {
    val map = this.toBaseMap()
    val list = this.sendMoneyResult?.map { i ->
        i.toMap()
    }
    map["customerList"] = list
    return map
}

fun ApplyPrepaidCardOutputParams.toMap(): HashMap<String, Any?> {
    return this.toBaseMap()
}

/**
 * Adds "customerId" and the card list. Cards are mapped by the file-private `CardList.toMap`, and
 * a null list gives a null entry.
 */
fun GetCustomerPrepaidCardListOutputParams.toMap(): HashMap<String, Any?> {
    val map = this.toBaseMap()
    map["customerId"] = this.customerId
    val list = this.cardList?.map { i ->
        i.toMap()
    }
    map["cardList"] = list
    return map
}

fun UpdatePrepaidCardStatusOutputParams.toMap(): HashMap<String, Any?> {
    return this.toBaseMap()
}

/**
 * Adds "permissionList", built element by element with the file-private `PermissionList.toMap`.
 */
fun GetPrepaidCardTrnPermissionOutputParams.toMap(): HashMap<String, Any?> {
    val map = this.toBaseMap()
    val list = this.permissionList?.map { i ->
        i.toMap()
    }
    map["permissionList"] = list
    return map
}

fun SetPrepaidCardPinOutputParams.toMap(): HashMap<String, Any?> {
    return this.toBaseMap()
}

fun AddPrepaidCardMasterPassOutputParams.toMap(): HashMap<String, Any?> {
    return this.toBaseMap()
}

/**
 * Adds "txnList". Each transaction becomes the wide map built by `TxnList.toMap`, so a large
 * history gives one map per transaction.
 */
fun AccountActionsInquiryOutputParams.toMap(): HashMap<String, Any?> {
    val map = this.toBaseMap()
    val list = this.txnList?.map { i ->
        i.toMap()
    }
    map["txnList"] = list
    return map
}

/**
 * The receipt content is passed on as the string the response holds. It is not decoded here.
 */
fun GetReceiptOutputParams.toMap(): HashMap<String, Any?> {
    val map = this.toBaseMap()
    map["receiptBase64Content"] = this.receiptBase64Content
    return map
}

fun SupportOutputParams.toMap(): HashMap<String, Any?> {
    return this.toBaseMap()
}

fun RenewSessionOutputParams.toMap(): HashMap<String, Any?> {
    return this.toBaseMap()
}

fun CheckOtherClientExistenceOutputParams.toMap(): HashMap<String, Any?> {
    return this.toBaseMap()
}

fun DeleteClientInfoOutputParams.toMap(): HashMap<String, Any?> {
    return this.toBaseMap()
}

fun CustomOtpVerificationOutputParams.toMap(): HashMap<String, Any?> {
    return this.toBaseMap()
}

fun CancelArafResponse.toMap(): HashMap<String, Any?> {
    return this.toBaseMap()
}

/**
 * Adds only "refNumber", copied as it is. The prepaid confirm response below converts its
 * reference to text first.
 */
fun InvoiceCollectOutputParams.toMap(): HashMap<String, Any?> {
    val map = this.toBaseMap()
    map["refNumber"] = this.refNumber
    return map
}

/**
 * Builds two independent lists, "packageList" and "gameList", with the file-private mappers
 * declared just below. Kotlin does not require a top-level function to be declared before its use.
 * Either list can be null on its own, and its key is still written.
 */
fun InvoiceGetEpinDebtInfoResponse.toMap(): HashMap<String, Any?> {
    val map = this.toBaseMap()
    val packageList = this.packageList?.map {
        i -> i.toMap()
    }
    map["packageList"] =  packageList
    val gameList = this.gameList?.map {
        i -> i.toMap()
    }
    map["gameList"] = gameList
    map["corporationName"] =  this.corporationName
    map["subscriberReference"] = this.subscriberReference
    return map
}

/**
 * File-private mapper for the package entries of the epin debt response. Its "gameID" key has the
 * same name as a key in the game entries.
 */
private fun PackageItem.toMap(): HashMap<String, Any?> {
    val map = HashMap<String, Any?>()
    map["debtInqOprRefNo"] = this.debtInqOprRefNo
    map["amount"] = this.amount
    map["name"] = this.name
    map["currencyCode"] = this.currencyCode
    map["gameID"] = this.gameID
    return map
}

/**
 * File-private mapper for the game entries of the epin debt response.
 */
private fun GameItem.toMap(): HashMap<String, Any?> {
    val map = HashMap<String, Any?>()
    map["gameName"] = this.gameName
    map["imageUrl"] = this.imageUrl
    map["gameID"] = this.gameID
    return map
}

/**
 * Copies the six amount fields as they are. No total is recomputed or checked here, so
 * "totalAmount" is whatever the response holds.
 */
fun InvoiceCalculateCommissionFeeOutputParams.toMap(): HashMap<String, Any?> {
    val map = this.toBaseMap()
    map["totalAmount"] = this.totalAmount
    map["overdueAmount"] = this.overdueAmount
    map["invoiceAmount"] = this.invoiceAmount
    map["bsmvAmount"] = this.bsmvAmount
    map["earlyPaymentAmount"] = this.earlyPaymentAmount
    map["commissionAmount"] = this.commissionAmount
    return map
}



/**
 * Adds "collectionTypes", with each element reduced to its code and name by
 * `CollectionTypes.toMap`.
 */
fun InvoiceListCollectionTypesOutputParams.toMap(): HashMap<String, Any?> {
    val map = this.toBaseMap()
    val list = this.collectionTypes?.map { i ->
        i.toMap()
    }
    map["collectionTypes"] = list
    return map
}

/**
 * Public, unlike several nested mappers in this file, so code outside this file can also reuse it.
 */
fun CollectionTypes.toMap(): HashMap<String, Any?> {
    val map = HashMap<String, Any?>()
    map["code"] = this.code
    map["name"] = this.name
    return map
}

/**
 * Adds "corporationDefinitions", mapped one element at a time by `CorporationDefinitions.toMap`.
 */
fun InvoiceListCorporationDefinitionsOutputParams.toMap(): HashMap<String, Any?> {
    val map = this.toBaseMap()
    val list = this.corporationDefinitions?.map { i ->
        i.toMap()
    }
    map["corporationDefinitions"] = list
    return map
}

/**
 * Builds one corporation entry with five keys. Every key matches its property name.
 */
fun CorporationDefinitions.toMap(): HashMap<String, Any?> {
    val map = HashMap<String, Any?>()
    map["corporationOid"] = this.corporationOid
    map["collectionType"] = this.collectionType
    map["code"] = this.code
    map["districtName"] = this.districtName
    map["shortTitle"] = this.shortTitle
    return map
}

/**
 * Adds the debt list and the label and flag fields. "debtInqOprRefNo" and "subscriberFullName"
 * appear both at the top level and inside each debt entry, each read from its own object.
 */
fun InvoiceGetDebtInfoOutputParams.toMap(): HashMap<String, Any?> {
    val map = this.toBaseMap()
    val list = this.debtList?.map { i ->
        i.toMap()
    }
    map["debtList"] = list
    map["subscriberFullNameLabel"] = this.subscriberFullNameLabel
    map["debtInqOprRefNo"] = this.debtInqOprRefNo
    map["invoiceBasedCollection"] = this.invoiceBasedCollection
    map["partialCollectionAllowed"] = this.partialCollectionAllowed
    map["invoiceNumberLabel"] = this.invoiceNumberLabel
    map["lastPaymentDateLabel"] = this.lastPaymentDateLabel
    map["corporationName"] = this.corporationName
    map["subscriberReference"] = this.subscriberReference
    map["subscriberFullName"] = this.subscriberFullName
    map["maskedSubscriberFullName"] = this.maskedSubscriberFullName
    map["invoiceAmountLabel"] = this.invoiceAmountLabel
    return map
}

/**
 * File-private. It builds one debt entry and keeps both the raw "lastPaymentDate" and the
 * "lastPaymentDateFormatted" value, copying each without converting either.
 */
private fun DebtList.toMap(): HashMap<String, Any?> {
    val map = HashMap<String, Any?>()
    map["debtInqOprRefNo"] = this.debtInqOprRefNo
    map["invoiceNumber"] = this.invoiceNumber
    map["invoiceAmount"] = this.invoiceAmount
    map["lastPaymentDate"] = this.lastPaymentDate
    map["lastPaymentDateFormatted"] = this.lastPaymentDateFormatted
    map["subscriberFullName"] = this.subscriberFullName
    map["maskedSubscriberFullName"] = this.maskedSubscriberFullName
    map["invoiceCurrencyCode"] = this.invoiceCurrencyCode
    return map
}

/**
 * Combines a list, several flags and one nested object. A null `walletInvoiceInformation` gives a
 * null entry under its key.
 */
fun InvoiceGetCorporationOperationParametersOutputParams.toMap(): HashMap<String, Any?> {
    val map = this.toBaseMap()
    val list = this.corpOperationParams?.map { i ->
        i.toMap()
    }
    map["corpOperationParams"] = list
    map["creditCardInstructionsAllowed"] = this.creditCardInstructionsAllowed
    map["creditCardAllowed"] = this.creditCardAllowed
    map["additionalInfo"] = this.additionalInfo
    map["partialCollectionAllowed"] = this.partialCollectionAllowed
    map["corporationTitle"] = this.corporationTitle
    map["walletInvoiceInformation"] = this.walletInvoiceInformation?.toMap()
    return map
}

/**
 * File-private. It wraps the single `lastInvoiceReferenceValue` field in its own map, so consumers
 * read it one level down.
 */
private fun WalletInvoiceInformation.toMap(): HashMap<String, Any?> {
    val map = HashMap<String, Any?>()
    map["lastInvoiceReferenceValue"] = this.lastInvoiceReferenceValue
    return map
}

/**
 * File-private. It builds one reference field rule entry, copying length, fill and leading
 * character settings as they are.
 */
private fun CorpOperationParams.toMap(): HashMap<String, Any?> {
    val map = HashMap<String, Any?>()
    map["mustFill"] = this.mustFill
    map["referenceLength"] = this.referenceLength
    map["referenceDesc"] = this.referenceDesc
    map["referenceType"] = this.referenceType
    map["referenceName"] = this.referenceName
    map["fillChar"] = this.fillChar
    map["hasLeadingZero"] = this.hasLeadingZero
    map["hasLeadingChars"] = this.hasLeadingChars
    return map
}

/**
 * Adds "stanNo", "inquiryRef" and "prepaidInfoList". The first two are the same pair of keys that
 * the prequery message response publishes.
 */
fun InvoiceGetPrepaidInformationOutputParams.toMap(): HashMap<String, Any?> {
    val map = this.toBaseMap()
    map["stanNo"] = this.stanNo
    map["inquiryRef"] = this.inquiryRef
    val list = this.prepaidInfoList?.map { i ->
        i.toMap()
    }
    map["prepaidInfoList"] = list
    return map
}

/**
 * File-private. It builds one prepaid package entry.
 */
private fun PrepaidInfoList.toMap(): HashMap<String, Any?> {
    val map = HashMap<String, Any?>()
    map["name"] = this.name
    map["counter"] = this.counter
    // The property is spelled `packageCod`, but the key is "packageCode".
    map["packageCode"] = this.packageCod
    map["amount"] = this.amount
    return map
}

/**
 * Publishes the same "stanNo" and "inquiryRef" keys as the prepaid information response, with no
 * list.
 */
fun InvoiceGetPrepaidPrequeryMessageOutputParams.toMap(): HashMap<String, Any?> {
    val map = this.toBaseMap()
    map["stanNo"] = this.stanNo
    map["inquiryRef"] = this.inquiryRef
    return map
}

/**
 * Unlike the other "refNumber" entries in this file, the value is converted to a String before it
 * is stored.
 */
fun InvoicePrepaidPaymentConfirmMessageOutputParams.toMap(): HashMap<String, Any?> {
    val map = this.toBaseMap()
    // `toString` works on a nullable receiver in Kotlin. If `refNumber` is nullable, a null value
    // is stored as the text "null", not as null.
    map["refNumber"] = this.refNumber.toString()
    return map
}

fun GetWalletCardInfoOutputParams.toMap(): HashMap<String, Any?> {
    return this.toBaseMap()
}

fun CreatePrepaidCardTrnPermissionOutputParams.toMap(): HashMap<String, Any?> {
    return this.toBaseMap()
}

/**
 * The property `commissionLists` is published under the singular key "commissionList", with each
 * element mapped by `CommissionList.toMap`.
 */
fun GetCardCommissionInfoOutputParams.toMap(): HashMap<String, Any?> {
    val map = this.toBaseMap()
    val list = this.commissionLists?.map {
        i -> i.toMap()
    }
    map["commissionList"] = list
    return  map
}

/**
 * Copies the QR details into one flat map with no nesting. Every key matches its property name,
 * and values are copied as they are.
 */
fun GetQrInfoOutputParams.toMap(): HashMap<String, Any?> {
    val map = this.toBaseMap()
    map["amount"] = this.amount
    map["currencyCode"] = this.currencyCode
    map["acquirerId"] = this.acquirerId
    map["bankName"] = this.bankName
    map["bkmId"] = this.bkmId
    map["enParaFlag"] = this.enParaFlag
    map["flowType"] = this.flowType
    map["isOnUs"] = this.isOnUs
    map["isStatic"] = this.isStatic
    map["mcc"] = this.mcc
    map["merchantCityName"] = this.merchantCityName
    map["merchantCustomerNumber"] = this.merchantCustomerNumber
    map["merchantId"] = this.merchantId
    map["merchantName"] = this.merchantName
    map["merchantTaxIdentityNumber"] = this.merchantTaxIdentityNumber
    map["paymentType"] = this.paymentType
    map["referenceNumber"] = this.referenceNumber
    map["returnCode"] = this.returnCode
    map["returnDesc"] = this.returnDesc
    map["terminalId"] = this.terminalId
    map["terminalType"] = this.terminalType
    map["transactionNumber"] = this.transactionNumber
    map["transactionType"] = this.transactionType
    return  map
}

/**
 * Adds "serviceResponse" and "serviceDescription" next to meta. Both are copied as they are.
 */
fun StartQrTransactionOutputParams.toMap(): HashMap<String, Any?> {
    val map = this.toBaseMap()
    map["serviceResponse"] = this.serviceResponse
    map["serviceDescription"] = this.serviceDescription
    return  map
}
