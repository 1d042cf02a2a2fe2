package com.nortebex.fincubewallet.common;

import com.nortebex.fincubewallet.data.repository.RequestBuilder;

public class AppContext {

    public static final AppContext INSTANCE = new AppContext();

    public static ErrorCodes errorCodes = new ErrorCodes();
    public static EndpointStrings messages = new EndpointStrings();
    public static ResultGenerator resultGenerator = new ResultGenerator();
    public static CommonMessages operationTypes = new CommonMessages();
    public static RuntimeConstants runtimeConstants = new RuntimeConstants();
    public static RequestBuilder requestBuilder = new RequestBuilder();
    public static RuntimeHelper runtimeHelper = new RuntimeHelper();

    // Operation types (meta.method): the ports of operationTypes; other spellings of one operation share its number.
    public static class OperationType {
        public static final int CREATE_ACCOUNT = operationTypes.port3000, createAccount = CREATE_ACCOUNT;
        public static final int SEND_MONEY_TO_MY_ACCOUNT = operationTypes.port3100, sendMoneyToMyAccount = SEND_MONEY_TO_MY_ACCOUNT, SEND_MONEY_TO_MY_ACCOUNT_RESULT = SEND_MONEY_TO_MY_ACCOUNT, SEND_MONEY_TO_MY_ACCOUNT_ERROR = SEND_MONEY_TO_MY_ACCOUNT, SEND_MONEY_TO_MY_ACCOUNT_EXCEPTION = SEND_MONEY_TO_MY_ACCOUNT;
        public static final int CHECK_ONLINE_PAYMENT_LIMIT_V2 = operationTypes.port3150, checkOnlinePaymentLimitV2 = CHECK_ONLINE_PAYMENT_LIMIT_V2;
        public static final int ADD_BALANCE = operationTypes.port3200, addBalanceToWalletByVpos = ADD_BALANCE;
        public static final int MFS_TOKEN = operationTypes.port3250, mfsToken = MFS_TOKEN, MFS_TOKEN_RESULT = MFS_TOKEN;
        public static final int UPDATE_ACCOUNT = operationTypes.port3300;
        public static final int ACCOUNT_ACTIONS_INQUIRY = operationTypes.port3350, accountActionsInquiry = ACCOUNT_ACTIONS_INQUIRY;
        public static final int COMMIT_PURCHASE = operationTypes.port3400, COMMIT_PURCHASE_ERROR = COMMIT_PURCHASE;
        public static final int BALANCE_INQUIRY = operationTypes.port3450, BALANCE_INQUIRY_RESULT = BALANCE_INQUIRY;
        public static final int CHECK_ONLINE_PAYMENT_LIMIT = operationTypes.port3500, checkOnlinePaymentLimit = CHECK_ONLINE_PAYMENT_LIMIT;
        public static final int INIT = operationTypes.port3550, initOp = INIT;
        public static final int SEND_MONEY = operationTypes.port3600, SEND_MONEY_RESULT = SEND_MONEY, SEND_MONEY_ERROR = SEND_MONEY;
        public static final int MFS_TOKEN_V2 = operationTypes.port3650, mfsTokenV2 = MFS_TOKEN_V2, walletOperation = MFS_TOKEN_V2;
        public static final int GET_COURIER_CARD_STATUS = operationTypes.COURIER_STATUS, courierCardStatus = GET_COURIER_CARD_STATUS;
        public static final int INVOICE_CALCULATE_COMMISSION_FEE = operationTypes.port3750;
        public static final int GET_EXCHANGE_RATES = operationTypes.port3800, exchangeRates = GET_EXCHANGE_RATES, exchangeRatesDone = GET_EXCHANGE_RATES;
        public static final int INVOICE_GET_PREPAID_PREQUERY_MESSAGE = operationTypes.port3900, INVOICE_GET_PREPAID_PREQUERY = INVOICE_GET_PREPAID_PREQUERY_MESSAGE, prepaidPrequery = INVOICE_GET_PREPAID_PREQUERY_MESSAGE;
        public static final int GET_PREPAID_CARD_TRN_PERMISSION = operationTypes.port3950;
        public static final int UNLINK_CUSTOMER = operationTypes.port4000;
        public static final int INVOICE_LIST_COLLECTION_TYPES = operationTypes.port4050, COLLECTION_TYPES = INVOICE_LIST_COLLECTION_TYPES;
        public static final int LOGOUT = operationTypes.port4100, logout = LOGOUT;
        public static final int GET_QR_INFO = operationTypes.port4150, getQrInfo = GET_QR_INFO;
        public static final int BANK_ACCOUNT_LIST = operationTypes.port4200, bankAccountList = BANK_ACCOUNT_LIST, listAccounts = BANK_ACCOUNT_LIST;
        public static final int INVOICE_TRANSPORT_CARD_COLLECT = operationTypes.port4250;
        public static final int VERIFY_OTP = operationTypes.port4300, verifyOtp = VERIFY_OTP;
        public static final int EPIN_DEBT_INFO = operationTypes.port4350, invoiceEpinDebtInfo = EPIN_DEBT_INFO, invoiceGetEpinDebtInfo = EPIN_DEBT_INFO;
        public static final int ADD_PREPAID_CARD = operationTypes.port4400, ADD_PREPAID_CARD_MASTER_PASS = ADD_PREPAID_CARD;
        public static final int RENEW_SESSION = operationTypes.port4450, renewSession = RENEW_SESSION;
        public static final int INVOICE_GET_CORPORATION_OPERATION_PARAMETERS = operationTypes.port4500, invoiceCorpParams = INVOICE_GET_CORPORATION_OPERATION_PARAMETERS;
        public static final int SUPPORT_V2 = operationTypes.port4550;
        public static final int DELETE_CLIENT_INFO = operationTypes.port4600;
        public static final int BANK_ACCOUNT_DELETE = operationTypes.port4650, deleteAccountStart = BANK_ACCOUNT_DELETE;
        public static final int SWITCH_SESSION_CHECK = operationTypes.port4700, switchSessionCheck = SWITCH_SESSION_CHECK;
        public static final int CUSTOM_OTP_VERIFICATION = operationTypes.port4750, customOtpVerification = CUSTOM_OTP_VERIFICATION;
        public static final int SHOW_CARD_INFO = operationTypes.CARD_INFO, CARD_INFO = SHOW_CARD_INFO;
        public static final int CARD_COMMISSION_INFO = operationTypes.port4850, GET_CARD_COMMISSION_INFO = CARD_COMMISSION_INFO;
        public static final int ACTIVATE_CARD_BY_CUSTOMER = operationTypes.ACTIVATE_CARD;
        public static final int UNLINK_CUSTOMER_V2 = operationTypes.port4950;
        public static final int CHECK_OTHER_CLIENT_EXISTENCE = operationTypes.port5000, checkOtherClientExistence = CHECK_OTHER_CLIENT_EXISTENCE;
        public static final int GET_RECEIPT = operationTypes.port5050, getReceipt = GET_RECEIPT;
        public static final int RE_OTP = operationTypes.port5100;
        public static final int FORGOT_PASSWORD = operationTypes.port5150;
        public static final int INVOICE_GET_DEBT_INFO = operationTypes.port5200;
        public static final int CANCEL_ARAF = operationTypes.port5250;
        public static final int DELETE_ACCOUNT = operationTypes.port5300;
        public static final int SET_PREPAID_CARD_PIN = operationTypes.SET_PIN;
        public static final int INVOICE_GET_PREPAID_INFORMATION = operationTypes.port5400, invoiceGetPrepaidInformation = INVOICE_GET_PREPAID_INFORMATION;
        public static final int SUPPORT = operationTypes.port5500;
        public static final int INVOICE_COLLECT = operationTypes.port5550, invoiceCollect = INVOICE_COLLECT, COLLECT = INVOICE_COLLECT;
        public static final int GET_PREPAID_CARD_PIN = operationTypes.port5600, prepaidCardPin = GET_PREPAID_CARD_PIN;
        public static final int CHANGE_PASSWORD = operationTypes.port5700;
        public static final int START_QR_TRANSACTION = operationTypes.port5750, startQrTransaction = START_QR_TRANSACTION;
        public static final int CONFIRM_PASSWORD = operationTypes.port5800, confirmPassword = CONFIRM_PASSWORD;
        public static final int APPLY_PREPAID_CARD = operationTypes.port5875, applyPrepaidCard = APPLY_PREPAID_CARD;
        public static final int GET_CUSTOMER_INFO = operationTypes.port5890, CUSTOMER_INFO = GET_CUSTOMER_INFO;
        public static final int GET_ATM_TOKEN = operationTypes.port5850, atmToken = GET_ATM_TOKEN, getAtmToken = GET_ATM_TOKEN;
        public static final int INVOICE_LIST_CORPORATION_DEFINITIONS = operationTypes.port5900, INVOICE_LIST = INVOICE_LIST_CORPORATION_DEFINITIONS;
        public static final int INVOICE_PREPAID_PAYMENT_CONFIRM = operationTypes.port5950, invoicePrepaidPaymentConfirmMessage = INVOICE_PREPAID_PAYMENT_CONFIRM;
        public static final int LOGIN_WITH_PASSWORD = operationTypes.port6000, loginWithPassword = LOGIN_WITH_PASSWORD;
        public static final int GET_INVOICE_RECEIPT_INFO = operationTypes.port6050, INVOICE_GET_RECEIPT_INFO = GET_INVOICE_RECEIPT_INFO, RECEIPT_INFO = GET_INVOICE_RECEIPT_INFO;
        public static final int GET_CARD_AND_BANK_INFO = operationTypes.port6100, cardAndBankInfo = GET_CARD_AND_BANK_INFO, cardInfo = GET_CARD_AND_BANK_INFO;
        public static final int GET_CUSTOMER_PREPAID_CARD_LIST = operationTypes.port6150, customerPrepaidCardList = GET_CUSTOMER_PREPAID_CARD_LIST;
        public static final int CANCEL_ATM_TOKEN = operationTypes.port6200, cancelAtmToken = CANCEL_ATM_TOKEN;
        public static final int SET_PASSWORD = operationTypes.port6250;
        public static final int TRANSFER_MONEY_TO_BANK_ACCOUNT = operationTypes.port6300, TRANSFER_MONEY = TRANSFER_MONEY_TO_BANK_ACCOUNT, transferMoneyToBankAccount = TRANSFER_MONEY_TO_BANK_ACCOUNT;
        public static final int BANK_ACCOUNT_CREATE = operationTypes.port6350, bankAccountCreate = BANK_ACCOUNT_CREATE;
        public static final int ADD_CUSTOMER = operationTypes.port6400, addCustomer = ADD_CUSTOMER;
        public static final int UPDATE_CUSTOMER_INFO = operationTypes.port6450, UPDATE_CUSTOMER = UPDATE_CUSTOMER_INFO, updateCustomerInfo = UPDATE_CUSTOMER_INFO, updateCustomerInfoError = UPDATE_CUSTOMER_INFO;
        public static final int GET_LATEST_AGREEMENT = operationTypes.port6500, latestAgreement = GET_LATEST_AGREEMENT;
        public static final int REFUND_TOP_UP = operationTypes.port6550, refundTopUp = REFUND_TOP_UP;
        public static final int CALCULATE_EXPENSE = operationTypes.port6600, calculateExpense = CALCULATE_EXPENSE;
        public static final int UPDATE_PREPAID_CARD_STATUS = operationTypes.port6700;
        public static final int CONFIRM_AGREEMENT = operationTypes.port6800;
        public static final int CREATE_PREPAID_CARD_TRN_PERMISSION = operationTypes.port6900, createPrepaidCardTrnPermission = CREATE_PREPAID_CARD_TRN_PERMISSION;
        public static final int BANK_ACCOUNT_UPDATE = operationTypes.port7000, updateBankAccount = BANK_ACCOUNT_UPDATE;
        public static final int INIT_CHECK = operationTypes.port7100;
        public static final int SESSION_LOGIN = operationTypes.port7200;
        public static final int LOGIN_SESSION = operationTypes.port7300;
        public static final int LOGIN_TOKEN = operationTypes.port7400;
        public static final int verifyOp = operationTypes.port7500;
        public static final int registerOp = operationTypes.port7600;
        public static final int sendRegOp = operationTypes.port7700;
        public static final int pinOp = operationTypes.port7800;
    }

    // Error codes (meta.code) read from errorCodes.
    public static class ErrorCode {
        public static final int SUCCESS = errorCodes.code0, success = SUCCESS, NONE = SUCCESS;
        public static final int JSON_ERROR = errorCodes.JSON_ERROR, jsonError = JSON_ERROR, JSON_PARSE_ERROR = JSON_ERROR, PARSE_ERROR = JSON_ERROR, parseError = JSON_ERROR, parseFailed = JSON_ERROR, parseFailure = JSON_ERROR, jsonFailure = JSON_ERROR, JSON_EXCEPTION = JSON_ERROR, ERROR_PARSE = JSON_ERROR, REQUEST_JSON_ERROR = JSON_ERROR, LOGIN_PARSE_ERROR = JSON_ERROR, INIT_PARSE_ERROR = JSON_ERROR;
        public static final int UNKNOWN_ERROR = errorCodes.UNKNOWN_ERROR, GENERIC_ERROR = UNKNOWN_ERROR, unexpectedError = UNKNOWN_ERROR, UNEXPECTED_ERROR = UNKNOWN_ERROR, EXCEPTION = UNKNOWN_ERROR, EXCEPTION_ERROR = UNKNOWN_ERROR, exception = UNKNOWN_ERROR, GENERAL_ERROR = UNKNOWN_ERROR, genericError = UNKNOWN_ERROR, unexpectedFailure = UNKNOWN_ERROR, GENERAL_EXCEPTION = UNKNOWN_ERROR, ERROR_UNEXPECTED = UNKNOWN_ERROR, SECURITY_ERROR = UNKNOWN_ERROR;
        public static final int NOT_ENABLED = errorCodes.NOT_ENABLED, NO_CONNECTION = NOT_ENABLED, NETWORK_DISABLED = NOT_ENABLED, notEnabled = NOT_ENABLED, DISABLED = NOT_ENABLED, NOT_INITIALIZED = NOT_ENABLED, notInitialized = NOT_ENABLED;
        public static final int NETWORK_ERROR = errorCodes.code5006, networkError = NETWORK_ERROR, CONNECTION_ERROR = NETWORK_ERROR, VOLLEY_ERROR = NETWORK_ERROR, REQUEST_FAILED = NETWORK_ERROR, requestFailure = NETWORK_ERROR, requestFailed = NETWORK_ERROR, ERROR_NETWORK = NETWORK_ERROR, updateError = NETWORK_ERROR;
        public static final int SERVER_ERROR = errorCodes.code5004, BUSINESS_ERROR = SERVER_ERROR, businessError = SERVER_ERROR, KNOWN_FAILURE = SERVER_ERROR, SERVICE_REJECTED = SERVER_ERROR, SERVICE_FAILURE = SERVER_ERROR, SERVICE_EXCEPTION = SERVER_ERROR, SERVICE_ERROR = SERVER_ERROR, REQUEST_REJECTED = SERVER_ERROR, REJECTED = SERVER_ERROR, KNOWN_SERVICE_ERROR = SERVER_ERROR, responseFailed = SERVER_ERROR, sessionExpired = SERVER_ERROR;
        public static final int UNEXPECTED_RESPONSE = errorCodes.code5005, invalidResponse = UNEXPECTED_RESPONSE, INVALID_RESPONSE = UNEXPECTED_RESPONSE, unexpectedResponse = UNEXPECTED_RESPONSE, ERROR_UNEXPECTED_RESPONSE = UNEXPECTED_RESPONSE;
        public static final int packageNotAllowed = errorCodes.code4900;
        public static final int verificationFailed = errorCodes.code5002;
        public static final int initFailed = errorCodes.code5007;
    }

    // Error messages (meta.errorDesc) read from messages.
    public static class ErrorMessage {
        public static final String NOT_ENABLED = messages.NOT_ENABLED, NO_CONNECTION_MESSAGE = NOT_ENABLED, NOT_INITIALIZED = NOT_ENABLED, notInitializedMessage = NOT_ENABLED, NETWORK_DISABLED_MESSAGE = NOT_ENABLED, NETWORK_DISABLED = NOT_ENABLED, DISABLED_MESSAGE = NOT_ENABLED, NOT_ENABLED_MESSAGE = NOT_ENABLED, notEnabledMessage = NOT_ENABLED, OPERATION_FAILED = NOT_ENABLED;
        public static final String UNKNOWN_ERROR = messages.corporationLabelA, defaultMessage = UNKNOWN_ERROR, UNKNOWN = UNKNOWN_ERROR, GENERIC_MESSAGE = UNKNOWN_ERROR, GENERIC_ERROR = UNKNOWN_ERROR, KNOWN_FAILURE = UNKNOWN_ERROR, SERVICE_FAILURE = UNKNOWN_ERROR, SERVICE_EXCEPTION = UNKNOWN_ERROR, REQUEST_REJECTED = UNKNOWN_ERROR, REJECTED_BY_SERVER = UNKNOWN_ERROR, BUSINESS_ERROR_MESSAGE = UNKNOWN_ERROR, SERVICE_REJECTED = UNKNOWN_ERROR, SERVICE_ERROR_MESSAGE = UNKNOWN_ERROR, KNOWN_SERVICE_ERROR = UNKNOWN_ERROR, DEFAULT = UNKNOWN_ERROR, sessionExpiredMessage = UNKNOWN_ERROR;
        public static final String UNKNOWN_RESPONSE = messages.addressLabelB, UNEXPECTED_RESPONSE = UNKNOWN_RESPONSE, unexpectedResponseMessage = UNKNOWN_RESPONSE, invalidResponse = UNKNOWN_RESPONSE, unexpectedResponse = UNKNOWN_RESPONSE;
        public static final String SUCCESS = messages.corporationLabelB, noError = SUCCESS, SUCCESS_MESSAGE = SUCCESS, OK = SUCCESS, successMsg = SUCCESS;
        public static final String RESPONSE_OK = messages.addressLabelC, successCode = RESPONSE_OK;
        public static final String EMPTY_RESULT = messages.corporationLabelC, SERVICE_ERROR_RESPONSE = EMPTY_RESULT, ERROR_STATUS = EMPTY_RESULT;
        public static final String verificationFailedMsg = messages.addressLabelD, packageNotAllowedMsg = verificationFailedMsg;
    }

    public static class Operation extends OperationType {}
    public static class OperationName extends OperationType {}
    public static class ServiceName extends OperationType {}
    public static class ServiceType extends OperationType {}
    public static class ResponseStatus extends ErrorMessage {}
    public static class ErrorMessages extends ErrorMessage {}
    public static class Message extends ErrorMessage {}
    public static class MetaFactory extends ResultGenerator {}
    public static class Factory extends ResultGenerator {}
    public static class MetaBuilder extends ResultGenerator {}
    public static class VerificationHelper extends ResultGenerator {}
    public static class Timeouts extends RuntimeConstants {}
    public static class Timeout extends RuntimeConstants {}

    public static class PayloadDecoder {
        public static String decode(String payload) { return runtimeHelper.hexToString(payload); }
    }

    // The same holders under the names the files call them by.
    public static class Constants extends AppContext {
        public static class OperationType extends AppContext.OperationType {}
        public static class ErrorCode extends AppContext.ErrorCode {}
        public static class ErrorMessage extends AppContext.ErrorMessage {}
        public static class MetaFactory extends AppContext.MetaFactory {}
        public static class RuntimeConstants extends com.nortebex.fincubewallet.common.RuntimeConstants {}
    }
    public static class Statics extends AppContext {
        public static class OperationType extends AppContext.OperationType {}
        public static class ErrorCode extends AppContext.ErrorCode {}
        public static class ErrorMessages extends AppContext.ErrorMessage {}
        public static class MetaFactory extends AppContext.MetaFactory {}
        public static class RuntimeConstants extends com.nortebex.fincubewallet.common.RuntimeConstants {}
    }
    public static class constants extends AppContext {}
    public static class Codes extends AppContext {}
    public static class Status extends AppContext {}
    public static class Meta extends AppContext {}
    public static class Sdk extends AppContext {}
    public static class Types extends AppContext {}
    public static class Result extends AppContext {}
    public static class Config extends AppContext {}
    public static class MetaConstants extends AppContext {}
}
