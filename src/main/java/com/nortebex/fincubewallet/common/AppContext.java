/*
 * Gathers the program's shared lookup objects in static fields and re-exposes their values as
 * named constants. The first access to AppContext runs its static initializers from top to bottom,
 * building INSTANCE and then each holder in turn. The nested OperationType, ErrorCode and
 * ErrorMessage classes copy numbers and strings out of those holders when each nested class is
 * first used, and they give several spellings to one value. The remaining nested classes declare
 * nothing of their own, so the same constants and static factories resolve under other class
 * names.
 */
package com.nortebex.fincubewallet.common;

import com.nortebex.fincubewallet.data.repository.RequestBuilder;

public class AppContext {

    /**
     * Static initializers run in textual order, so INSTANCE exists before the holders below are
     * assigned. The holders are static, so reading them through INSTANCE yields the same objects
     * as reading them through the class.
     */
    public static final AppContext INSTANCE = new AppContext();

    /**
     * Each holder is public and static but not final, so any code may replace it. The nested
     * constant classes copy values at their own first use, so they do not see a replacement made
     * after that point.
     */
    public static ErrorCodes errorCodes = new ErrorCodes();
    /**
     * EndpointStrings computes its String fields in its constructor, so those strings are produced
     * at this line; ErrorMessage below reads them from this instance.
     */
    public static EndpointStrings messages = new EndpointStrings();
    /**
     * ResultGenerator exposes only static methods. MetaFactory, Factory, MetaBuilder and
     * VerificationHelper below reach those methods by subclassing, not through this instance.
     */
    public static ResultGenerator resultGenerator = new ResultGenerator();
    /**
     * Source of every number in OperationType below.
     */
    public static CommonMessages operationTypes = new CommonMessages();
    /**
     * Holds RuntimeConstants' per-instance strings and ints. Its static timeouts are reached
     * through the class itself or through the Timeouts and Timeout aliases.
     */
    public static RuntimeConstants runtimeConstants = new RuntimeConstants();
    public static RequestBuilder requestBuilder = new RequestBuilder();
    /**
     * PayloadDecoder below uses this instance to turn hex text into a string.
     */
    public static RuntimeHelper runtimeHelper = new RuntimeHelper();

    // Operation types (meta.method): the numbers of operationTypes; other spellings of one operation share its number.
    public static class OperationType {
        /**
         * Each value is copied once, when OperationType is first initialized, from the
         * operationTypes field on the right. Because the source is an object field, these are not
         * compile-time constants and cannot be used as switch case labels.
         */
        public static final int CREATE_ACCOUNT = operationTypes.method3000, createAccount = CREATE_ACCOUNT;
        public static final int SEND_MONEY_TO_MY_ACCOUNT = operationTypes.method3100, sendMoneyToMyAccount = SEND_MONEY_TO_MY_ACCOUNT;
        public static final int CHECK_ONLINE_PAYMENT_LIMIT_V2 = operationTypes.method3150, checkOnlinePaymentLimitV2 = CHECK_ONLINE_PAYMENT_LIMIT_V2;
        public static final int ADD_BALANCE = operationTypes.method3200, addBalanceToWalletByVpos = ADD_BALANCE;
        public static final int MFS_TOKEN = operationTypes.method3250;
        public static final int UPDATE_ACCOUNT = operationTypes.method3300;
        public static final int ACCOUNT_ACTIONS_INQUIRY = operationTypes.method3350, accountActionsInquiry = ACCOUNT_ACTIONS_INQUIRY;
        public static final int COMMIT_PURCHASE = operationTypes.method3400;
        public static final int BALANCE_INQUIRY = operationTypes.method3450;
        public static final int CHECK_ONLINE_PAYMENT_LIMIT = operationTypes.method3500, checkOnlinePaymentLimit = CHECK_ONLINE_PAYMENT_LIMIT;
        public static final int INIT = operationTypes.method3550, initOp = INIT;
        public static final int SEND_MONEY = operationTypes.method3600;
        public static final int MFS_TOKEN_V2 = operationTypes.method3650, mfsTokenV2 = MFS_TOKEN_V2;
        /**
         * This value is read from a named field rather than a numbered one, as are SHOW_CARD_INFO,
         * ACTIVATE_CARD_BY_CUSTOMER and SET_PREPAID_CARD_PIN below.
         */
        public static final int GET_COURIER_CARD_STATUS = operationTypes.COURIER_STATUS;
        public static final int INVOICE_CALCULATE_COMMISSION_FEE = operationTypes.method3750;
        public static final int GET_EXCHANGE_RATES = operationTypes.method3800, exchangeRates = GET_EXCHANGE_RATES;
        /**
         * These three names hold one value, so code comparing meta.method cannot tell which of
         * them a caller used.
         */
        public static final int INVOICE_GET_PREPAID_PREQUERY_MESSAGE = operationTypes.method3900, INVOICE_GET_PREPAID_PREQUERY = INVOICE_GET_PREPAID_PREQUERY_MESSAGE, prepaidPrequery = INVOICE_GET_PREPAID_PREQUERY_MESSAGE;
        public static final int GET_PREPAID_CARD_TRN_PERMISSION = operationTypes.method3950;
        public static final int UNLINK_CUSTOMER = operationTypes.method4000;
        public static final int INVOICE_LIST_COLLECTION_TYPES = operationTypes.method4050, COLLECTION_TYPES = INVOICE_LIST_COLLECTION_TYPES;
        public static final int LOGOUT = operationTypes.method4100, logout = LOGOUT;
        public static final int GET_QR_INFO = operationTypes.method4150, getQrInfo = GET_QR_INFO;
        /**
         * BANK_ACCOUNT_LIST, bankAccountList and listAccounts are equal, so removing one alias
         * breaks only source that spells it that way.
         */
        public static final int BANK_ACCOUNT_LIST = operationTypes.method4200, bankAccountList = BANK_ACCOUNT_LIST, listAccounts = BANK_ACCOUNT_LIST;
        public static final int INVOICE_TRANSPORT_CARD_COLLECT = operationTypes.method4250;
        public static final int VERIFY_OTP = operationTypes.method4300, verifyOtp = VERIFY_OTP;
        public static final int EPIN_DEBT_INFO = operationTypes.method4350, invoiceEpinDebtInfo = EPIN_DEBT_INFO, invoiceGetEpinDebtInfo = EPIN_DEBT_INFO;
        public static final int ADD_PREPAID_CARD = operationTypes.method4400;
        public static final int RENEW_SESSION = operationTypes.method4450, renewSession = RENEW_SESSION;
        public static final int INVOICE_GET_CORPORATION_OPERATION_PARAMETERS = operationTypes.method4500, invoiceCorpParams = INVOICE_GET_CORPORATION_OPERATION_PARAMETERS;
        public static final int SUPPORT_V2 = operationTypes.method4550;
        public static final int DELETE_CLIENT_INFO = operationTypes.method4600;
        public static final int BANK_ACCOUNT_DELETE = operationTypes.method4650;
        public static final int SWITCH_SESSION_CHECK = operationTypes.method4700, switchSessionCheck = SWITCH_SESSION_CHECK;
        public static final int CUSTOM_OTP_VERIFICATION = operationTypes.method4750, customOtpVerification = CUSTOM_OTP_VERIFICATION;
        public static final int SHOW_CARD_INFO = operationTypes.CARD_INFO;
        public static final int CARD_COMMISSION_INFO = operationTypes.method4850;
        public static final int ACTIVATE_CARD_BY_CUSTOMER = operationTypes.ACTIVATE_CARD;
        public static final int UNLINK_CUSTOMER_V2 = operationTypes.method4950;
        public static final int CHECK_OTHER_CLIENT_EXISTENCE = operationTypes.method5000, checkOtherClientExistence = CHECK_OTHER_CLIENT_EXISTENCE;
        public static final int GET_RECEIPT = operationTypes.method5050, getReceipt = GET_RECEIPT;
        public static final int RE_OTP = operationTypes.method5100;
        public static final int FORGOT_PASSWORD = operationTypes.method5150;
        public static final int INVOICE_GET_DEBT_INFO = operationTypes.method5200;
        public static final int CANCEL_ARAF = operationTypes.method5250;
        public static final int DELETE_ACCOUNT = operationTypes.method5300;
        public static final int SET_PREPAID_CARD_PIN = operationTypes.SET_PIN;
        public static final int INVOICE_GET_PREPAID_INFORMATION = operationTypes.method5400, invoiceGetPrepaidInformation = INVOICE_GET_PREPAID_INFORMATION;
        public static final int SUPPORT = operationTypes.method5500;
        public static final int INVOICE_COLLECT = operationTypes.method5550, invoiceCollect = INVOICE_COLLECT;
        public static final int GET_PREPAID_CARD_PIN = operationTypes.method5600, prepaidCardPin = GET_PREPAID_CARD_PIN;
        public static final int CHANGE_PASSWORD = operationTypes.method5700;
        public static final int START_QR_TRANSACTION = operationTypes.method5750, startQrTransaction = START_QR_TRANSACTION;
        public static final int CONFIRM_PASSWORD = operationTypes.method5800, confirmPassword = CONFIRM_PASSWORD;
        public static final int APPLY_PREPAID_CARD = operationTypes.method5875, applyPrepaidCard = APPLY_PREPAID_CARD;
        /**
         * The entries are independent of each other, so their order in this class changes no
         * value. Here method5890 sits between method5875 and method5850.
         */
        public static final int GET_CUSTOMER_INFO = operationTypes.method5890, CUSTOMER_INFO = GET_CUSTOMER_INFO;
        public static final int GET_ATM_TOKEN = operationTypes.method5850, atmToken = GET_ATM_TOKEN, getAtmToken = GET_ATM_TOKEN;
        public static final int INVOICE_LIST_CORPORATION_DEFINITIONS = operationTypes.method5900, INVOICE_LIST = INVOICE_LIST_CORPORATION_DEFINITIONS;
        public static final int INVOICE_PREPAID_PAYMENT_CONFIRM = operationTypes.method5950, invoicePrepaidPaymentConfirmMessage = INVOICE_PREPAID_PAYMENT_CONFIRM;
        public static final int LOGIN_WITH_PASSWORD = operationTypes.method6000, loginWithPassword = LOGIN_WITH_PASSWORD;
        public static final int GET_INVOICE_RECEIPT_INFO = operationTypes.method6050, RECEIPT_INFO = GET_INVOICE_RECEIPT_INFO;
        public static final int GET_CARD_AND_BANK_INFO = operationTypes.method6100, cardAndBankInfo = GET_CARD_AND_BANK_INFO;
        public static final int GET_CUSTOMER_PREPAID_CARD_LIST = operationTypes.method6150;
        public static final int CANCEL_ATM_TOKEN = operationTypes.method6200, cancelAtmToken = CANCEL_ATM_TOKEN;
        public static final int SET_PASSWORD = operationTypes.method6250;
        public static final int TRANSFER_MONEY_TO_BANK_ACCOUNT = operationTypes.method6300, TRANSFER_MONEY = TRANSFER_MONEY_TO_BANK_ACCOUNT, transferMoneyToBankAccount = TRANSFER_MONEY_TO_BANK_ACCOUNT;
        public static final int BANK_ACCOUNT_CREATE = operationTypes.method6350, bankAccountCreate = BANK_ACCOUNT_CREATE;
        public static final int ADD_CUSTOMER = operationTypes.method6400, addCustomer = ADD_CUSTOMER;
        public static final int UPDATE_CUSTOMER_INFO = operationTypes.method6450, UPDATE_CUSTOMER = UPDATE_CUSTOMER_INFO, updateCustomerInfo = UPDATE_CUSTOMER_INFO;
        public static final int GET_LATEST_AGREEMENT = operationTypes.method6500, latestAgreement = GET_LATEST_AGREEMENT;
        public static final int REFUND_TOP_UP = operationTypes.method6550, refundTopUp = REFUND_TOP_UP;
        public static final int CALCULATE_EXPENSE = operationTypes.method6600, calculateExpense = CALCULATE_EXPENSE;
        public static final int UPDATE_PREPAID_CARD_STATUS = operationTypes.method6700;
        public static final int CONFIRM_AGREEMENT = operationTypes.method6800;
        public static final int CREATE_PREPAID_CARD_TRN_PERMISSION = operationTypes.method6900, createPrepaidCardTrnPermission = CREATE_PREPAID_CARD_TRN_PERMISSION;
        public static final int BANK_ACCOUNT_UPDATE = operationTypes.method7000, updateBankAccount = BANK_ACCOUNT_UPDATE;
        /**
         * INIT_CHECK, SESSION_LOGIN, LOGIN_SESSION and LOGIN_TOKEN each read a different field, so
         * this class does not make them aliases; whether their numbers differ depends on
         * operationTypes.
         */
        public static final int INIT_CHECK = operationTypes.method7100;
        public static final int SESSION_LOGIN = operationTypes.method7200;
        public static final int LOGIN_SESSION = operationTypes.method7300;
        public static final int LOGIN_TOKEN = operationTypes.method7400;
        /**
         * The lowercase names from here down have no uppercase counterpart in this class.
         */
        public static final int verifyOp = operationTypes.method7500;
        public static final int registerOp = operationTypes.method7600;
        public static final int sendRegOp = operationTypes.method7700;
        public static final int pinOp = operationTypes.method7800;
    }

    // Error codes (meta.code) read from errorCodes.
    public static class ErrorCode {
        /**
         * Read from the same code0 field that ResultGenerator writes into its progress and plain
         * success metas, so the code of such a meta equals SUCCESS.
         */
        public static final int SUCCESS = errorCodes.code0;
        /**
         * Thirteen names share one number, LOGIN_PARSE_ERROR and INIT_PARSE_ERROR among them, so
         * the code alone cannot show which step failed to parse.
         */
        public static final int JSON_ERROR = errorCodes.JSON_ERROR, jsonError = JSON_ERROR, JSON_PARSE_ERROR = JSON_ERROR, PARSE_ERROR = JSON_ERROR, parseError = JSON_ERROR, parseFailed = JSON_ERROR, parseFailure = JSON_ERROR, jsonFailure = JSON_ERROR, JSON_EXCEPTION = JSON_ERROR, ERROR_PARSE = JSON_ERROR, REQUEST_JSON_ERROR = JSON_ERROR, LOGIN_PARSE_ERROR = JSON_ERROR, INIT_PARSE_ERROR = JSON_ERROR;
        /**
         * SECURITY_ERROR shares this value, so a check for UNKNOWN_ERROR also matches it.
         */
        public static final int UNKNOWN_ERROR = errorCodes.UNKNOWN_ERROR, GENERIC_ERROR = UNKNOWN_ERROR, unexpectedError = UNKNOWN_ERROR, UNEXPECTED_ERROR = UNKNOWN_ERROR, EXCEPTION = UNKNOWN_ERROR, EXCEPTION_ERROR = UNKNOWN_ERROR, exception = UNKNOWN_ERROR, GENERAL_ERROR = UNKNOWN_ERROR, genericError = UNKNOWN_ERROR, unexpectedFailure = UNKNOWN_ERROR, GENERAL_EXCEPTION = UNKNOWN_ERROR, ERROR_UNEXPECTED = UNKNOWN_ERROR, SECURITY_ERROR = UNKNOWN_ERROR;
        /**
         * NO_CONNECTION and NOT_INITIALIZED are the same number as NOT_ENABLED. ErrorMessage pairs
         * this group with the NOT_ENABLED string.
         */
        public static final int NOT_ENABLED = errorCodes.NOT_ENABLED, NO_CONNECTION = NOT_ENABLED, NETWORK_DISABLED = NOT_ENABLED, notEnabled = NOT_ENABLED, DISABLED = NOT_ENABLED, NOT_INITIALIZED = NOT_ENABLED, notInitialized = NOT_ENABLED;
        /**
         * updateError is an alias of NETWORK_ERROR, so an update failure and a request failure
         * report the same code.
         */
        public static final int NETWORK_ERROR = errorCodes.code5006, networkError = NETWORK_ERROR, CONNECTION_ERROR = NETWORK_ERROR, VOLLEY_ERROR = NETWORK_ERROR, REQUEST_FAILED = NETWORK_ERROR, requestFailure = NETWORK_ERROR, requestFailed = NETWORK_ERROR, ERROR_NETWORK = NETWORK_ERROR, updateError = NETWORK_ERROR;
        /**
         * sessionExpired equals SERVER_ERROR, so comparing this code cannot pick out expiry on its
         * own.
         */
        public static final int SERVER_ERROR = errorCodes.code5004, BUSINESS_ERROR = SERVER_ERROR, businessError = SERVER_ERROR, KNOWN_FAILURE = SERVER_ERROR, SERVICE_REJECTED = SERVER_ERROR, SERVICE_FAILURE = SERVER_ERROR, SERVICE_EXCEPTION = SERVER_ERROR, SERVICE_ERROR = SERVER_ERROR, REQUEST_REJECTED = SERVER_ERROR, REJECTED = SERVER_ERROR, KNOWN_SERVICE_ERROR = SERVER_ERROR, responseFailed = SERVER_ERROR, sessionExpired = SERVER_ERROR;
        public static final int UNEXPECTED_RESPONSE = errorCodes.code5005, invalidResponse = UNEXPECTED_RESPONSE, INVALID_RESPONSE = UNEXPECTED_RESPONSE, unexpectedResponse = UNEXPECTED_RESPONSE, ERROR_UNEXPECTED_RESPONSE = UNEXPECTED_RESPONSE;
        /**
         * The last three each have one name. packageNotAllowed and verificationFailed read
         * different fields, yet ErrorMessage gives them one shared message.
         */
        public static final int packageNotAllowed = errorCodes.code4900;
        public static final int verificationFailed = errorCodes.code5002;
        public static final int initFailed = errorCodes.code5007;
    }

    // Error messages (meta.errorDesc) read from messages.
    public static class ErrorMessage {
        /**
         * All ten names refer to the same String object, which EndpointStrings copied from its
         * addressLabelA field; OPERATION_FAILED is one of them.
         */
        public static final String NOT_ENABLED = messages.NOT_ENABLED, NO_CONNECTION_MESSAGE = NOT_ENABLED, NOT_INITIALIZED = NOT_ENABLED, notInitializedMessage = NOT_ENABLED, NETWORK_DISABLED_MESSAGE = NOT_ENABLED, NETWORK_DISABLED = NOT_ENABLED, DISABLED_MESSAGE = NOT_ENABLED, NOT_ENABLED_MESSAGE = NOT_ENABLED, notEnabledMessage = NOT_ENABLED, OPERATION_FAILED = NOT_ENABLED;
        /**
         * Sixteen names share the corporationLabelA string. ErrorCode splits some of the same
         * names, such as GENERIC_ERROR and KNOWN_FAILURE, between UNKNOWN_ERROR and SERVER_ERROR,
         * so the code groups and message groups do not line up one to one.
         */
        public static final String UNKNOWN_ERROR = messages.corporationLabelA, defaultMessage = UNKNOWN_ERROR, UNKNOWN = UNKNOWN_ERROR, GENERIC_MESSAGE = UNKNOWN_ERROR, GENERIC_ERROR = UNKNOWN_ERROR, KNOWN_FAILURE = UNKNOWN_ERROR, SERVICE_FAILURE = UNKNOWN_ERROR, SERVICE_EXCEPTION = UNKNOWN_ERROR, REQUEST_REJECTED = UNKNOWN_ERROR, REJECTED_BY_SERVER = UNKNOWN_ERROR, BUSINESS_ERROR_MESSAGE = UNKNOWN_ERROR, SERVICE_REJECTED = UNKNOWN_ERROR, SERVICE_ERROR_MESSAGE = UNKNOWN_ERROR, KNOWN_SERVICE_ERROR = UNKNOWN_ERROR, DEFAULT = UNKNOWN_ERROR, sessionExpiredMessage = UNKNOWN_ERROR;
        public static final String UNKNOWN_RESPONSE = messages.addressLabelB, UNEXPECTED_RESPONSE = UNKNOWN_RESPONSE, unexpectedResponseMessage = UNKNOWN_RESPONSE, invalidResponse = UNKNOWN_RESPONSE, unexpectedResponse = UNKNOWN_RESPONSE;
        /**
         * SUCCESS and RESPONSE_OK come from different fields, corporationLabelB and addressLabelC,
         * so they are two separate strings.
         */
        public static final String SUCCESS = messages.corporationLabelB;
        public static final String RESPONSE_OK = messages.addressLabelC, successCode = RESPONSE_OK;
        public static final String EMPTY_RESULT = messages.corporationLabelC, SERVICE_ERROR_RESPONSE = EMPTY_RESULT, ERROR_STATUS = EMPTY_RESULT;
        /**
         * Two names share one string here, though ErrorCode reads their codes from code5002 and
         * code4900.
         */
        public static final String verificationFailedMsg = messages.addressLabelD, packageNotAllowedMsg = verificationFailedMsg;
    }

    /**
     * These subclasses declare nothing, and static fields are inherited, so Operation.LOGOUT names
     * OperationType.LOGOUT. Reading it through the subclass initializes only OperationType, the
     * class that declares the field.
     */
    public static class Operation extends OperationType {}
    public static class OperationName extends OperationType {}
    public static class ServiceName extends OperationType {}
    public static class ServiceType extends OperationType {}
    public static class ResponseStatus extends ErrorMessage {}
    public static class ErrorMessages extends ErrorMessage {}
    public static class Message extends ErrorMessage {}
    /**
     * Static methods are inherited as well, so MetaFactory.createMeta(...) runs
     * ResultGenerator.createMeta.
     */
    public static class MetaFactory extends ResultGenerator {}
    public static class Factory extends ResultGenerator {}
    public static class MetaBuilder extends ResultGenerator {}
    public static class VerificationHelper extends ResultGenerator {}
    /**
     * These aliases expose RuntimeConstants' static timeoutMillis and longTimeoutMillis. Its
     * instance strings still need an object such as runtimeConstants.
     */
    public static class Timeouts extends RuntimeConstants {}
    public static class Timeout extends RuntimeConstants {}

    public static class PayloadDecoder {
        /**
         * Passes the payload to hexToString, so it needs an even-length hex string. An odd length
         * throws StringIndexOutOfBoundsException, a non-hex pair throws NumberFormatException, and
         * null throws NullPointerException.
         */
        public static String decode(String payload) { return runtimeHelper.hexToString(payload); }
    }

    // The same holders under the names the files call them by.
    public static class Constants extends AppContext {
        /**
         * These nested classes hide AppContext's own classes of the same name. Each extends the
         * outer class by its qualified name, because a plain "extends OperationType" inside this
         * body would name the class being declared.
         */
        public static class OperationType extends AppContext.OperationType {}
        public static class ErrorCode extends AppContext.ErrorCode {}
        public static class ErrorMessage extends AppContext.ErrorMessage {}
        public static class MetaFactory extends AppContext.MetaFactory {}
        /**
         * The full package name is needed because inside this body the simple name
         * RuntimeConstants refers to this nested class itself.
         */
        public static class RuntimeConstants extends com.nortebex.fincubewallet.common.RuntimeConstants {}
    }
    /**
     * Same layout as Constants, except that the message holder here is called ErrorMessages.
     */
    public static class Statics extends AppContext {
        public static class OperationType extends AppContext.OperationType {}
        public static class ErrorCode extends AppContext.ErrorCode {}
        public static class ErrorMessages extends AppContext.ErrorMessage {}
        public static class MetaFactory extends AppContext.MetaFactory {}
        public static class RuntimeConstants extends com.nortebex.fincubewallet.common.RuntimeConstants {}
    }
    /**
     * These extend AppContext and add nothing. Member classes are inherited too, so
     * Codes.ErrorCode.SUCCESS resolves to AppContext.ErrorCode.SUCCESS.
     */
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
