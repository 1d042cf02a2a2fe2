package com.nortebex.fincubewallet.common;

import com.nortebex.fincubewallet.data.repository.RequestBuilder;

public class AppContext {

    public static final AppContext instance = new AppContext();
    public static final AppContext INSTANCE = instance;

    public static ErrorCodes errorCodes = new ErrorCodes();
    public static EndpointStrings endpoints = new EndpointStrings();
    public static ResultGenerator resultGenerator = new ResultGenerator();
    public static CommonMessages sessionHolder = new CommonMessages();
    public static RuntimeConstants runtimeConstants = new RuntimeConstants();
    public static RequestBuilder requestBuilder = new RequestBuilder();
    public static RuntimeHelper runtimeHelper = new RuntimeHelper();
    public static RuntimeConstants runtimeConfig = runtimeConstants, timeouts = runtimeConstants, RuntimeSettings = runtimeConstants;
    public static RuntimeHelper cipher = runtimeHelper;

    // Operation types (meta.method): the ports of sessionHolder; other spellings of one operation share its number.
    public static class OperationType {
        public static final int CREATE_ACCOUNT = sessionHolder.port3000, createAccount = CREATE_ACCOUNT;
        public static final int SEND_MONEY_TO_MY_ACCOUNT = sessionHolder.port3100, sendMoneyToMyAccount = SEND_MONEY_TO_MY_ACCOUNT, SEND_MONEY_TO_MY_ACCOUNT_RESULT = SEND_MONEY_TO_MY_ACCOUNT, SEND_MONEY_TO_MY_ACCOUNT_ERROR = SEND_MONEY_TO_MY_ACCOUNT, SEND_MONEY_TO_MY_ACCOUNT_EXCEPTION = SEND_MONEY_TO_MY_ACCOUNT;
        public static final int CHECK_ONLINE_PAYMENT_LIMIT_V2 = sessionHolder.port3150, checkOnlinePaymentLimitV2 = CHECK_ONLINE_PAYMENT_LIMIT_V2;
        public static final int ADD_BALANCE = sessionHolder.port3200, addBalanceToWalletByVpos = ADD_BALANCE;
        public static final int MFS_TOKEN = sessionHolder.port3250, mfsToken = MFS_TOKEN, MFS_TOKEN_RESULT = MFS_TOKEN;
        public static final int UPDATE_ACCOUNT = sessionHolder.port3300;
        public static final int ACCOUNT_ACTIONS_INQUIRY = sessionHolder.port3350, accountActionsInquiry = ACCOUNT_ACTIONS_INQUIRY;
        public static final int COMMIT_PURCHASE = sessionHolder.port3400, COMMIT_PURCHASE_ERROR = COMMIT_PURCHASE;
        public static final int BALANCE_INQUIRY = sessionHolder.port3450, BALANCE_INQUIRY_RESULT = BALANCE_INQUIRY;
        public static final int CHECK_ONLINE_PAYMENT_LIMIT = sessionHolder.port3500, checkOnlinePaymentLimit = CHECK_ONLINE_PAYMENT_LIMIT;
        public static final int INIT = sessionHolder.port3550, initOp = INIT;
        public static final int SEND_MONEY = sessionHolder.port3600, SEND_MONEY_RESULT = SEND_MONEY, SEND_MONEY_ERROR = SEND_MONEY;
        public static final int MFS_TOKEN_V2 = sessionHolder.port3650, mfsTokenV2 = MFS_TOKEN_V2, walletOperation = MFS_TOKEN_V2;
        public static final int GET_COURIER_CARD_STATUS = sessionHolder.COURIER_STATUS, courierCardStatus = GET_COURIER_CARD_STATUS;
        public static final int INVOICE_CALCULATE_COMMISSION_FEE = sessionHolder.port3750;
        public static final int GET_EXCHANGE_RATES = sessionHolder.port3800, exchangeRates = GET_EXCHANGE_RATES, exchangeRatesDone = GET_EXCHANGE_RATES;
        public static final int INVOICE_GET_PREPAID_PREQUERY_MESSAGE = sessionHolder.port3900, INVOICE_GET_PREPAID_PREQUERY = INVOICE_GET_PREPAID_PREQUERY_MESSAGE, prepaidPrequery = INVOICE_GET_PREPAID_PREQUERY_MESSAGE;
        public static final int GET_PREPAID_CARD_TRN_PERMISSION = sessionHolder.port3950;
        public static final int UNLINK_CUSTOMER = sessionHolder.port4000;
        public static final int INVOICE_LIST_COLLECTION_TYPES = sessionHolder.port4050, COLLECTION_TYPES = INVOICE_LIST_COLLECTION_TYPES;
        public static final int LOGOUT = sessionHolder.port4100, logout = LOGOUT;
        public static final int GET_QR_INFO = sessionHolder.port4150, getQrInfo = GET_QR_INFO;
        public static final int BANK_ACCOUNT_LIST = sessionHolder.port4200, bankAccountList = BANK_ACCOUNT_LIST, listAccounts = BANK_ACCOUNT_LIST;
        public static final int INVOICE_TRANSPORT_CARD_COLLECT = sessionHolder.port4250;
        public static final int VERIFY_OTP = sessionHolder.port4300, verifyOtp = VERIFY_OTP;
        public static final int EPIN_DEBT_INFO = sessionHolder.port4350, invoiceEpinDebtInfo = EPIN_DEBT_INFO, invoiceGetEpinDebtInfo = EPIN_DEBT_INFO;
        public static final int ADD_PREPAID_CARD = sessionHolder.port4400, ADD_PREPAID_CARD_MASTER_PASS = ADD_PREPAID_CARD;
        public static final int RENEW_SESSION = sessionHolder.port4450, renewSession = RENEW_SESSION;
        public static final int INVOICE_GET_CORPORATION_OPERATION_PARAMETERS = sessionHolder.port4500, invoiceCorpParams = INVOICE_GET_CORPORATION_OPERATION_PARAMETERS;
        public static final int SUPPORT_V2 = sessionHolder.port4550;
        public static final int DELETE_CLIENT_INFO = sessionHolder.port4600;
        public static final int BANK_ACCOUNT_DELETE = sessionHolder.port4650, deleteAccountStart = BANK_ACCOUNT_DELETE;
        public static final int SWITCH_SESSION_CHECK = sessionHolder.port4700, switchSessionCheck = SWITCH_SESSION_CHECK;
        public static final int CUSTOM_OTP_VERIFICATION = sessionHolder.port4750, customOtpVerification = CUSTOM_OTP_VERIFICATION;
        public static final int SHOW_CARD_INFO = sessionHolder.CARD_INFO, CARD_INFO = SHOW_CARD_INFO;
        public static final int CARD_COMMISSION_INFO = sessionHolder.port4850, GET_CARD_COMMISSION_INFO = CARD_COMMISSION_INFO;
        public static final int ACTIVATE_CARD_BY_CUSTOMER = sessionHolder.ACTIVATE_CARD;
        public static final int UNLINK_CUSTOMER_V2 = sessionHolder.port4950;
        public static final int CHECK_OTHER_CLIENT_EXISTENCE = sessionHolder.port5000, checkOtherClientExistence = CHECK_OTHER_CLIENT_EXISTENCE;
        public static final int GET_RECEIPT = sessionHolder.port5050, getReceipt = GET_RECEIPT;
        public static final int RE_OTP = sessionHolder.port5100;
        public static final int FORGOT_PASSWORD = sessionHolder.port5150;
        public static final int INVOICE_GET_DEBT_INFO = sessionHolder.port5200;
        public static final int CANCEL_ARAF = sessionHolder.port5250;
        public static final int DELETE_ACCOUNT = sessionHolder.port5300;
        public static final int SET_PREPAID_CARD_PIN = sessionHolder.SET_PIN;
        public static final int INVOICE_GET_PREPAID_INFORMATION = sessionHolder.port5400, invoiceGetPrepaidInformation = INVOICE_GET_PREPAID_INFORMATION;
        public static final int SUPPORT = sessionHolder.port5500;
        public static final int INVOICE_COLLECT = sessionHolder.port5550, invoiceCollect = INVOICE_COLLECT, COLLECT = INVOICE_COLLECT;
        public static final int GET_PREPAID_CARD_PIN = sessionHolder.port5600, prepaidCardPin = GET_PREPAID_CARD_PIN;
        public static final int CHANGE_PASSWORD = sessionHolder.port5700;
        public static final int START_QR_TRANSACTION = sessionHolder.port5750, startQrTransaction = START_QR_TRANSACTION;
        public static final int CONFIRM_PASSWORD = sessionHolder.port5800, confirmPassword = CONFIRM_PASSWORD;
        public static final int APPLY_PREPAID_CARD = sessionHolder.port5875, applyPrepaidCard = APPLY_PREPAID_CARD;
        public static final int GET_CUSTOMER_INFO = sessionHolder.port5890, CUSTOMER_INFO = GET_CUSTOMER_INFO;
        public static final int GET_ATM_TOKEN = sessionHolder.port5850, atmToken = GET_ATM_TOKEN, getAtmToken = GET_ATM_TOKEN;
        public static final int INVOICE_LIST_CORPORATION_DEFINITIONS = sessionHolder.port5900, INVOICE_LIST = INVOICE_LIST_CORPORATION_DEFINITIONS;
        public static final int INVOICE_PREPAID_PAYMENT_CONFIRM = sessionHolder.port5950, invoicePrepaidPaymentConfirmMessage = INVOICE_PREPAID_PAYMENT_CONFIRM;
        public static final int LOGIN_WITH_PASSWORD = sessionHolder.port6000, loginWithPassword = LOGIN_WITH_PASSWORD;
        public static final int GET_INVOICE_RECEIPT_INFO = sessionHolder.port6050, INVOICE_GET_RECEIPT_INFO = GET_INVOICE_RECEIPT_INFO, RECEIPT_INFO = GET_INVOICE_RECEIPT_INFO;
        public static final int GET_CARD_AND_BANK_INFO = sessionHolder.port6100, cardAndBankInfo = GET_CARD_AND_BANK_INFO, cardInfo = GET_CARD_AND_BANK_INFO;
        public static final int GET_CUSTOMER_PREPAID_CARD_LIST = sessionHolder.port6150, customerPrepaidCardList = GET_CUSTOMER_PREPAID_CARD_LIST;
        public static final int CANCEL_ATM_TOKEN = sessionHolder.port6200, cancelAtmToken = CANCEL_ATM_TOKEN;
        public static final int SET_PASSWORD = sessionHolder.port6250;
        public static final int TRANSFER_MONEY_TO_BANK_ACCOUNT = sessionHolder.port6300, TRANSFER_MONEY = TRANSFER_MONEY_TO_BANK_ACCOUNT, transferMoneyToBankAccount = TRANSFER_MONEY_TO_BANK_ACCOUNT;
        public static final int BANK_ACCOUNT_CREATE = sessionHolder.port6350, bankAccountCreate = BANK_ACCOUNT_CREATE;
        public static final int ADD_CUSTOMER = sessionHolder.port6400, addCustomer = ADD_CUSTOMER;
        public static final int UPDATE_CUSTOMER_INFO = sessionHolder.port6450, UPDATE_CUSTOMER = UPDATE_CUSTOMER_INFO, updateCustomerInfo = UPDATE_CUSTOMER_INFO, updateCustomerInfoError = UPDATE_CUSTOMER_INFO;
        public static final int GET_LATEST_AGREEMENT = sessionHolder.port6500, latestAgreement = GET_LATEST_AGREEMENT;
        public static final int REFUND_TOP_UP = sessionHolder.port6550, refundTopUp = REFUND_TOP_UP;
        public static final int CALCULATE_EXPENSE = sessionHolder.port6600, calculateExpense = CALCULATE_EXPENSE;
        public static final int UPDATE_PREPAID_CARD_STATUS = sessionHolder.port6700;
        public static final int CONFIRM_AGREEMENT = sessionHolder.port6800;
        public static final int CREATE_PREPAID_CARD_TRN_PERMISSION = sessionHolder.port6900, createPrepaidCardTrnPermission = CREATE_PREPAID_CARD_TRN_PERMISSION;
        public static final int BANK_ACCOUNT_UPDATE = sessionHolder.port7000, updateBankAccount = BANK_ACCOUNT_UPDATE;
        public static final int INIT_CHECK = sessionHolder.port7100;
        public static final int SESSION_LOGIN = sessionHolder.port7200;
        public static final int LOGIN_SESSION = sessionHolder.port7300;
        public static final int LOGIN_TOKEN = sessionHolder.port7400;
        public static final int verifyOp = sessionHolder.port7500;
        public static final int registerOp = sessionHolder.port7600;
        public static final int sendRegOp = sessionHolder.port7700;
        public static final int pinOp = sessionHolder.port7800;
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

    // Error messages (meta.errorDesc) read from endpoints.
    public static class ErrorMessage {
        public static final String NOT_ENABLED = endpoints.NOT_ENABLED, NO_CONNECTION_MESSAGE = NOT_ENABLED, NOT_INITIALIZED = NOT_ENABLED, notInitializedMessage = NOT_ENABLED, NETWORK_DISABLED_MESSAGE = NOT_ENABLED, NETWORK_DISABLED = NOT_ENABLED, DISABLED_MESSAGE = NOT_ENABLED, NOT_ENABLED_MESSAGE = NOT_ENABLED, notEnabledMessage = NOT_ENABLED, OPERATION_FAILED = NOT_ENABLED;
        public static final String UNKNOWN_ERROR = endpoints.corporationLabelA, defaultMessage = UNKNOWN_ERROR, UNKNOWN = UNKNOWN_ERROR, GENERIC_MESSAGE = UNKNOWN_ERROR, GENERIC_ERROR = UNKNOWN_ERROR, KNOWN_FAILURE = UNKNOWN_ERROR, SERVICE_FAILURE = UNKNOWN_ERROR, SERVICE_EXCEPTION = UNKNOWN_ERROR, REQUEST_REJECTED = UNKNOWN_ERROR, REJECTED_BY_SERVER = UNKNOWN_ERROR, BUSINESS_ERROR_MESSAGE = UNKNOWN_ERROR, SERVICE_REJECTED = UNKNOWN_ERROR, SERVICE_ERROR_MESSAGE = UNKNOWN_ERROR, KNOWN_SERVICE_ERROR = UNKNOWN_ERROR, DEFAULT = UNKNOWN_ERROR, sessionExpiredMessage = UNKNOWN_ERROR;
        public static final String UNKNOWN_RESPONSE = endpoints.addressLabelB, UNEXPECTED_RESPONSE = UNKNOWN_RESPONSE, unexpectedResponseMessage = UNKNOWN_RESPONSE, invalidResponse = UNKNOWN_RESPONSE, unexpectedResponse = UNKNOWN_RESPONSE;
        public static final String SUCCESS = endpoints.corporationLabelB, noError = SUCCESS, SUCCESS_MESSAGE = SUCCESS, OK = SUCCESS, successMsg = SUCCESS;
        public static final String RESPONSE_OK = endpoints.addressLabelC, successCode = RESPONSE_OK;
        public static final String EMPTY_RESULT = endpoints.corporationLabelC, SERVICE_ERROR_RESPONSE = EMPTY_RESULT, ERROR_STATUS = EMPTY_RESULT;
        public static final String verificationFailedMsg = endpoints.addressLabelD, packageNotAllowedMsg = verificationFailedMsg;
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
