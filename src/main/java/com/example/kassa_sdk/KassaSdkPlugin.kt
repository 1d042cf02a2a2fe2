/*
 * Bridges a Flutter method channel to the FincubeInterface wallet SDK on Android. onMethodCall
 * matches each incoming method name to a private handler. The handler copies the call's arguments
 * into the SDK's request object, starts the SDK operation, and replies from the SDK callback with
 * the response converted by toMap. The Flutter engine attach and detach callbacks set up the
 * shared channel and the application context, and the activity callbacks keep the current
 * Activity. A card platform view factory is registered with the same messenger and is handed this
 * plugin instance.
 */
package com.example.kassa_sdk

import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.Log

import com.nortebex.fincubewallet.FincubeInterface
import com.nortebex.fincubewallet.callback.InitCallBack
import com.nortebex.fincubewallet.data.entity.request.AccountActionsInquiryInputParams
import com.nortebex.fincubewallet.data.entity.request.AddCustomerInputParams
import com.nortebex.fincubewallet.data.entity.request.AddPrepaidCardMasterPassInputParams
import com.nortebex.fincubewallet.data.entity.request.Address
import com.nortebex.fincubewallet.data.entity.request.ApplyPrepaidCardInputParams
import com.nortebex.fincubewallet.data.entity.request.BankAccountCreateInputParams
import com.nortebex.fincubewallet.data.entity.request.BankAccountDeleteInputParams
import com.nortebex.fincubewallet.data.entity.request.BankAccountUpdateInputParams
import com.nortebex.fincubewallet.data.entity.request.CancelArafRequest
import com.nortebex.fincubewallet.data.entity.request.ChangePasswordInputParams
import com.nortebex.fincubewallet.data.entity.request.ConfirmAgreementInputParams
import com.nortebex.fincubewallet.data.entity.request.ConfirmPasswordInputParams
import com.nortebex.fincubewallet.data.entity.request.CreateAccountInputParams
import com.nortebex.fincubewallet.data.entity.request.CreatePrepaidCardTrnPermissionInputParams
import com.nortebex.fincubewallet.data.entity.request.CustomerInputList
import com.nortebex.fincubewallet.data.entity.request.DeleteAccountInputParams
import com.nortebex.fincubewallet.data.entity.request.DeleteClientInfoInputParams
import com.nortebex.fincubewallet.data.entity.request.ForgotPasswordInputParams
import com.nortebex.fincubewallet.data.entity.request.GetPrepaidCardTrnPermissionInputParams
import com.nortebex.fincubewallet.data.entity.request.GetQrInfoInputParams
import com.nortebex.fincubewallet.data.entity.request.GetReceiptInputParams
import com.nortebex.fincubewallet.data.entity.request.InitParam
import com.nortebex.fincubewallet.data.entity.request.InvoiceCalculateCommissionFeeInputParams
import com.nortebex.fincubewallet.data.entity.request.InvoiceCollectInputParams
import com.nortebex.fincubewallet.data.entity.request.InvoiceGetCorporationOperationParametersInputParams
import com.nortebex.fincubewallet.data.entity.request.InvoiceGetDebtInfoInputParams
import com.nortebex.fincubewallet.data.entity.request.InvoiceGetEpinDebtInfoInputParam
import com.nortebex.fincubewallet.data.entity.request.InvoiceGetPrepaidInformationInputParams
import com.nortebex.fincubewallet.data.entity.request.InvoiceGetPrepaidPrequeryMessageInputParams
import com.nortebex.fincubewallet.data.entity.request.InvoiceListCollectionTypesInputParams
import com.nortebex.fincubewallet.data.entity.request.InvoiceListCorporationDefinitionsInputParams
import com.nortebex.fincubewallet.data.entity.request.InvoicePrepaidPaymentConfirmMessageInputParams
import com.nortebex.fincubewallet.data.entity.request.LoginWithPasswordInputParams
import com.nortebex.fincubewallet.data.entity.request.PermissionList
import com.nortebex.fincubewallet.data.entity.request.ReferanceValue
import com.nortebex.fincubewallet.data.entity.request.ReferenceList
import com.nortebex.fincubewallet.data.entity.request.SendMoneyInputParams
import com.nortebex.fincubewallet.data.entity.request.SendMoneyToMyAccountInputParams
import com.nortebex.fincubewallet.data.entity.request.SetPasswordInputParams
import com.nortebex.fincubewallet.data.entity.request.SetPrepaidCardPinInputParams
import com.nortebex.fincubewallet.data.entity.request.StartQrTransactionInputParams
import com.nortebex.fincubewallet.data.entity.request.SupportInputParams
import com.nortebex.fincubewallet.data.entity.request.SupportV2InputParams
import com.nortebex.fincubewallet.data.entity.request.SwitchSessionCheckInputParams
import com.nortebex.fincubewallet.data.entity.request.UpdatePrepaidCardStatusInputParams
import com.nortebex.fincubewallet.data.entity.request.VerifyOTPInputParams
import com.nortebex.fincubewallet.data.entity.response.InitResponse
import com.nortebex.fincubewallet.data.entity.response.OnProgressResponse
import com.example.kassa_sdk.extensions.toMap
import com.example.kassa_sdk.factories.CardViewFactory

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result

/** KassaSdkPlugin */
class KassaSdkPlugin : FlutterPlugin, MethodCallHandler, ActivityAware {
    /**
     * Created in onAttachedToEngine; as a lateinit property, any access before that attach throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var channel: MethodChannel
    /**
     * Non-null only between onAttachedToActivity or onReattachedToActivityForConfigChanges and the
     * matching detach callback, so any reader must handle null, for example while a configuration
     * change is in progress.
     */
    var activity: Activity? = null
    /**
     * The application context, not an Activity, so it can outlive activity changes; initV2 passes
     * it to the SDK, which is why onAttachedToEngine must run before any initV2 call.
     */
    private lateinit var context: Context

    companion object MethodNames {
        const val initV2 = "initV2"
        const val logout = "logout"
        const val addCustomer = "addCustomer"
        const val getCustomerInfo = "getCustomerInfo"
        const val verifyOtp = "verifyOtp"
        const val reOtp = "reOtp"
        const val createAccount = "createAccount"
        const val deleteAccount = "deleteAccount"
        const val loginWithPassword = "loginWithPassword"
        const val setPassword = "setPassword"
        const val changePassword = "changePassword"
        const val confirmPassword = "confirmPassword"
        const val forgotPassword = "forgotPassword"
        const val getLastAgreement = "getLastAgreement"
        const val confirmAgreement = "confirmAgreement"
        const val switchSessionCheck = "switchSessionCheck"
        const val balanceInquiry = "balanceInquiry"
        const val bankAccountList = "bankAccountList"
        const val bankAccountCreate = "bankAccountCreate"
        const val bankAccountUpdate = "bankAccountUpdate"
        const val bankAccountDelete = "bankAccountDelete"
        const val sendMoneyToMyAccount = "sendMoneyToMyAccount"
        const val sendMoney = "sendMoney"
        const val applyPrepaidCard = "applyPrepaidCard"
        const val getCustomerPrepaidCardList = "getCustomerPrepaidCardList"
        const val updatePrepaidCardStatus = "updatePrepaidCardStatus"
        const val setPrepaidCardPin = "setPrepaidCardPin"
        const val getPrepaidCardTrnPermission = "getPrepaidCardTrnPermission"
        const val addPrepaidCardMasterPass = "addPrepaidCardMasterPass"
        const val accountActionsInquiry = "accountActionsInquiry"
        const val getReceipt = "getReceipt"
        const val support = "support"
        const val supportV2 = "supportV2"
        const val renewSession = "renewSession"
        const val checkOtherClientExistence = "checkOtherClientExistence"
        const val deleteClientInfo = "deleteClientInfo"
        const val customOtpVerification = "customOtpVerification"
        const val cancelAraf = "cancelAraf"
        const val invoiceCollect = "invoiceCollect"
        const val invoiceGetEpinDebtInfo = "invoiceGetEpinDebtInfo"
        const val invoiceCalculateCommissionFee = "invoiceCalculateCommissionFee"
        const val invoiceListCollectionTypes = "invoiceListCollectionTypes"
        const val invoiceListCorporationDefinitions = "invoiceListCorporationDefinitions"
        const val invoiceGetDebtInfo = "invoiceGetDebtInfo"
        const val invoiceGetCorporationOperationParameters = "invoiceGetCorporationOperationParameters"
        const val invoiceGetPrepaidInformation = "invoiceGetPrepaidInformation"
        const val invoiceGetPrepaidPrequeryMessage = "invoiceGetPrepaidPrequeryMessage"
        const val invoicePrepaidPaymentConfirmMessage = "invoicePrepaidPaymentConfirmMessage"
        const val createPrepaidCardTrnPermission = "createPrepaidCardTrnPermission"
        const val getCardCommissionInfo = "getCardCommissionInfo"
        const val getQrInfo = "getQrInfo"
        const val startQrTransaction = "startQrTransaction"
    }

    /**
     * Runs once per engine attachment and must finish before Dart calls can arrive, because it
     * creates the channel and installs this object as its handler.
     */
    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        context = flutterPluginBinding.applicationContext
        val binaryMessenger = flutterPluginBinding.binaryMessenger
        // The channel name must match the one used on the Dart side, or calls never reach
        // onMethodCall.
        channel = MethodChannel(binaryMessenger, "kassa_sdk")
        channel.setMethodCallHandler(this)

        // The factory gets the same binary messenger and this plugin, so views it creates can
        // communicate over the engine and reach plugin state such as the current activity.
        flutterPluginBinding.platformViewRegistry.registerViewFactory(
            "plugins.qnbwallet/card_view", CardViewFactory(binaryMessenger, this)
        )
    }

    /**
     * Removing the handler stops further dispatch; the channel and context properties stay set,
     * and a later attach replaces them.
     */
    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel.setMethodCallHandler(null)
    }

    /**
     * The activity is kept only as long as the binding supplies it; the next three callbacks clear
     * or replace it.
     */
    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        activity = binding.activity
    }

    /**
     * Cleared during a configuration change such as a rotation;
     * onReattachedToActivityForConfigChanges then supplies the new Activity.
     */
    override fun onDetachedFromActivityForConfigChanges() {
        activity = null
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        activity = binding.activity
    }

    override fun onDetachedFromActivity() {
        activity = null
    }

    /**
     * Dispatches on the method name string with an if-else chain, so each name reaches at most one
     * handler. Every handler replies asynchronously from an SDK callback. The try block covers
     * argument parsing and the start of the SDK call; a callback the SDK runs after this method
     * has returned is outside it.
     */
    override fun onMethodCall(call: MethodCall, result: Result) {
        try {
            // region Others
            if (call.method == "initV2") {
                // initV2 must run before the other operations, since it passes the application
                // context and configuration to the SDK.
                initV2(call, result)
            } else if (call.method == "logout") {
                logout(result)
            } else if (call.method == "addCustomer") {
                addCustomer(call, result)
            } else if (call.method == "getCustomerInfo") {
                getCustomerInfo(result)
            } else if (call.method == "verifyOtp") {
                verifyOtp(call, result)
            } else if (call.method == "reOtp") {
                reOtp(result)
            } else if (call.method == "createAccount") {
                createAccount(call, result)
            } else if (call.method == "deleteAccount") {
                deleteAccount(call, result)
            } else if (call.method == "loginWithPassword") {
                loginWithPassword(call, result)
            } else if (call.method == "setPassword") {
                setPassword(call, result)
            } else if (call.method == "changePassword") {
                changePassword(call, result)
            } else if (call.method == "confirmPassword") {
                confirmPassword(call, result)
            } else if (call.method == "forgotPassword") {
                forgotPassword(call, result)
            } else if (call.method == "getLastAgreement") {
                getLastAgreement(result)
            } else if (call.method == "confirmAgreement") {
                confirmAgreement(call, result)
            } else if (call.method == "switchSessionCheck") {
                switchSessionCheck(call, result)
            } else if (call.method == "balanceInquiry") {
                balanceInquiry(result)
            } else if (call.method == "bankAccountList") {
                bankAccountList(result)
            } else if (call.method == "bankAccountCreate") {
                bankAccountCreate(call, result)
            } else if (call.method == "bankAccountUpdate") {
                bankAccountUpdate(call, result)
            } else if (call.method == "bankAccountDelete") {
                bankAccountDelete(call, result)
            } else if (call.method == "sendMoneyToMyAccount") {
                sendMoneyToMyAccount(call, result)
            } else if (call.method == "sendMoney") {
                sendMoney(call, result)
            } else if (call.method == "applyPrepaidCard") {
                applyPrepaidCard(call, result)
            } else if (call.method == "getCustomerPrepaidCardList") {
                getCustomerPrepaidCardList(result)
            } else if (call.method == "updatePrepaidCardStatus") {
                updatePrepaidCardStatus(call, result)
            } else if (call.method == "setPrepaidCardPin") {
                setPrepaidCardPin(call, result)
            } else if (call.method == "getPrepaidCardTrnPermission") {
                getPrepaidCardTrnPermission(call, result)
            } else if (call.method == "addPrepaidCardMasterPass") {
                addPrepaidCardMasterPass(call, result)
            } else if (call.method == "accountActionsInquiry") {
                accountActionsInquiry(call, result)
            } else if (call.method == "getReceipt") {
                getReceipt(call, result)
            } else if (call.method == "support") {
                support(call, result)
            } else if (call.method == "supportV2") {
                supportV2(call, result)
            } else if (call.method == "renewSession") {
                renewSession(result)
            } else if (call.method == "checkOtherClientExistence") {
                checkOtherClientExistence(result)
            } else if (call.method == "deleteClientInfo") {
                deleteClientInfo(call, result)
            } else if (call.method == "customOtpVerification") {
                customOtpVerification(result)
            } else if (call.method == "cancelAraf") {
                cancelAraf(call, result)
            } else if (call.method == "invoiceCollect") {
                invoiceCollect(call, result)
            } else if (call.method == "invoiceGetEpinDebtInfo") {
                invoiceGetEpinDebtInfo(call, result)
            } else if (call.method == "invoiceCalculateCommissionFee") {
                invoiceCalculateCommissionFee(call, result)
            } else if (call.method == "invoiceListCollectionTypes") {
                invoiceListCollectionTypes(call, result)
            } else if (call.method == "invoiceListCorporationDefinitions") {
                invoiceListCorporationDefinitions(call, result)
            } else if (call.method == "invoiceGetDebtInfo") {
                invoiceGetDebtInfo(call, result)
            } else if (call.method == "invoiceGetCorporationOperationParameters") {
                invoiceGetCorporationOperationParameters(call, result)
            } else if (call.method == "getPlatformVersion") {
                // Answered directly without the SDK; on a device whose release string is 13 the
                // reply is "Android 13".
                result.success("Android ${Build.VERSION.RELEASE}")
            } else if (call.method == "invoiceGetPrepaidInformation") {
                invoiceGetPrepaidInformation(call,result)
            } else if (call.method == "invoiceGetPrepaidPrequeryMessage") {
                invoiceGetPrepaidPrequeryMessage(call,result)
            } else if (call.method == "invoicePrepaidPaymentConfirmMessage") {
                invoicePrepaidPaymentConfirmMessage(call,result)
            } else if (call.method == "createPrepaidCardTrnPermission") {
                createPrepaidCardTrnPermission(call,result)
            } else if (call.method == "getCardCommissionInfo") {
                getCardCommissionInfo(result)
            } else if (call.method == "getQrInfo") {
                getQrInfo(call,result)
            } else if (call.method == "startQrTransaction") {
                startQrTransaction(call,result)
            } else {
                // Unknown names get the standard Flutter not-implemented reply rather than an
                // error code.
                result.notImplemented()
            }
            // endregion
        } catch (e: Exception) {
            // Covers failures in the handlers such as a NullPointerException from a missing
            // required number or a failed cast. The Dart side receives code "55" with the message
            // and the full stack trace joined by a newline.
            Log.e("FINCUBEWALLET", e.message, e)
            result.error("55","${e.message}\n${e.stackTraceToString()}",null)
        } catch (e: Error) {
            // A JVM Error thrown while handling the call is reported the same way but with code
            // "56", so the Dart side can tell the two kinds of failure apart.
            Log.e("FINCUBEWALLET", e.message, e)
            result.error("56","${e.message}\n${e.stackTraceToString()}",null)
        }
    }

    // region Others
    private fun initV2(call: MethodCall, result: Result) {
        // Each call.argument read returns null when the key is absent, so absent keys reach the
        // setters as null. The context field, set in onAttachedToEngine, is passed in here.
        val param = InitParam().apply {
            setContext(this@KassaSdkPlugin.context)
            procesRef = call.argument<String>("procesRef")
            setAppID(call.argument<String>("appID"))
            setFcmID(call.argument<String>("fcmID"))
            setClientRandomNumber(call.argument<String>("clientRandomNumber"))
            setEnvironmentInfo(call.argument<String>("environmentInfo"))
            // runLogger is read as a nullable Boolean, so an absent key passes null rather than
            // false.
            setRunLogger(call.argument<Boolean>("runLogger"))
        }
        // Only onInitFinished replies; the Flutter Result accepts a single reply, so progress
        // events cannot be forwarded through it.
        FincubeInterface.initV2(param, object : InitCallBack {
            override fun onInitFinished(response: InitResponse?) {
                try {
                    // The reply is wrapped so that an exception from toMap or from sending it is
                    // logged under its own tag instead of propagating into the SDK code that
                    // invoked the callback; no reply is sent in that case.
                    result.success(response?.toMap())
                } catch (e: Exception) {
                    Log.e("FINCUBEWALLET-initV2", e.message, e)
                } catch (e: Error) {
                    Log.e("FINCUBEWALLET-initV2", e.message, e)
                }
            }

            // Progress updates are dropped, and the Dart caller sees only the final init response.
            override fun onProgress(progress: OnProgressResponse?) = Unit

        })
    }

    private fun logout(result: Result) {
        // Every handler from here on follows the same pattern: a null SDK response becomes a
        // successful reply of null, and any other response is converted with toMap before it is
        // sent.
        FincubeInterface.logout { response ->
            result.success(response?.toMap())
        }
    }

    private fun addCustomer(call: MethodCall, result: Result) {
        // Every field is read as a String, including birthDate, so the Dart side has to send each
        // value already formatted as text.
        val params = AddCustomerInputParams().apply {
            procesRef = call.argument<String>("procesRef")
            setFirstName(call.argument<String>("firstName"))
            setLastName(call.argument<String>("lastName"))
            setTckn(call.argument<String>("tckn"))
            setBirthDate(call.argument<String>("birthDate"))
            setPhone(call.argument<String>("phone"))
            setEmail(call.argument<String>("email"))
            setCustomerNo(call.argument<String>("customerNo"))
        }
        FincubeInterface.addCustomer(params) { response ->
            result.success(response?.toMap())
        }
    }

    private fun getCustomerInfo(result: Result) {
        FincubeInterface.getCustomerInfo { response ->
            result.success(response?.toMap())
        }
    }

    private fun verifyOtp(call: MethodCall, result: Result) {
        val params = VerifyOTPInputParams().apply {
            // procesRef is set the same way in most handlers and is null when the caller leaves it
            // out.
            procesRef = call.argument<String>("procesRef")
            setOtpCode(call.argument<String>("otpCode"))
        }
        // Note the Dart name verifyOtp maps to the SDK method verifyOTP.
        FincubeInterface.verifyOTP(params) { response ->
            result.success(response?.toMap())
        }
    }

    private fun reOtp(result: Result) {
        FincubeInterface.reOtp { response ->
            result.success(response?.toMap())
        }
    }

    private fun createAccount(call: MethodCall, result: Result) {
        val params = CreateAccountInputParams().apply {
            procesRef = call.argument<String>("procesRef")
            setCurrency(call.argument<String>("currency"))
            setWalletName(call.argument<String>("walletName"))
        }
        FincubeInterface.createAccount(params) { response ->
            result.success(response?.toMap())
        }
    }

    private fun deleteAccount(call: MethodCall, result: Result) {
        val params = DeleteAccountInputParams().apply {
            procesRef = call.argument<String>("procesRef")
            setAccountId(call.argument<String>("accountId"))
        }
        FincubeInterface.deleteAccount(params) { response ->
            result.success(response?.toMap())
        }
    }

    private fun loginWithPassword(call: MethodCall, result: Result) {
        val params = LoginWithPasswordInputParams().apply {
            procesRef = call.argument<String>("procesRef")
            setPassword(call.argument<String>("password"))
        }
        FincubeInterface.loginWithPassword(params) { response ->
            result.success(response?.toMap())
        }
    }

    private fun setPassword(call: MethodCall, result: Result) {
        val params = SetPasswordInputParams().apply {
            procesRef = call.argument<String>("procesRef")
            setPassword(call.argument<String>("password"))
        }
        FincubeInterface.setPassword(params) { response ->
            result.success(response?.toMap())
        }
    }

    private fun changePassword(call: MethodCall, result: Result) {
        val params = ChangePasswordInputParams().apply {
            procesRef = call.argument<String>("procesRef")
            setOldPassword(call.argument<String>("oldPassword"))
            setNewPassword(call.argument<String>("newPassword"))
        }
        FincubeInterface.changePassword(params) { response ->
            result.success(response?.toMap())
        }
    }

    private fun confirmPassword(call: MethodCall, result: Result) {
        val params = ConfirmPasswordInputParams().apply {
            procesRef = call.argument<String>("procesRef")
            setPassword(call.argument<String>("password"))
        }
        FincubeInterface.confirmPassword(params) { response ->
            result.success(response?.toMap())
        }
    }

    private fun forgotPassword(call: MethodCall, result: Result) {
        val params = ForgotPasswordInputParams().apply {
            procesRef = call.argument<String>("procesRef")
            setTcknSeriSira(call.argument<String>("tcknSeriSiraNo"))
        }
        FincubeInterface.forgotPassword(params) { response ->
            result.success(response?.toMap())
        }
    }

    private fun getLastAgreement(result: Result) {
        // The channel name getLastAgreement is served by the SDK's getLatestAgreement.
        FincubeInterface.getLatestAgreement { response ->
            result.success(response?.toMap())
        }
    }

    private fun confirmAgreement(call: MethodCall, result: Result) {
        val params = ConfirmAgreementInputParams().apply {
            procesRef = call.argument<String>("procesRef")
            setAgreementVersion(call.argument<String>("agreementVersion"))
        }
        FincubeInterface.confirmAgreement(params) { response ->
            result.success(response?.toMap())
        }
    }

    private fun switchSessionCheck(call: MethodCall, result: Result) {
        val params = SwitchSessionCheckInputParams().apply {
            procesRef = call.argument<String>("procesRef")
            // Comparing to true makes an absent key, null, or any non-Boolean value such as the
            // string "true" count as false.
            setSessionCheckActive(call.argument<Any>("sessionCheckActive") == true)
        }
        FincubeInterface.switchSessionCheck(params) { response ->
            result.success(response?.toMap())
        }
    }

    private fun balanceInquiry(result: Result) {
        // Like initV2, the reply is wrapped so that a failure in toMap or in replying is logged
        // under a dedicated tag rather than thrown out of the SDK callback.
        FincubeInterface.balanceInquiry { response ->
            try {
                result.success(response?.toMap())
            } catch (e: Exception) {
                Log.e("FINCUBEWALLET-balanceInquiry", e.message, e)
            } catch (e: Error) {
                Log.e("FINCUBEWALLET-balanceInquiry", e.message, e)
            }
        }
    }

    private fun bankAccountList(result: Result) {
        FincubeInterface.bankAccountList { response ->
            result.success(response?.toMap())
        }
    }

    private fun bankAccountCreate(call: MethodCall, result: Result) {
        val params = BankAccountCreateInputParams().apply {
            procesRef = call.argument<String>("procesRef")
            setAccountName(call.argument<String>("accountName"))
            setAccountNumber(call.argument<String>("accountNumber"))
            setBankCode(call.argument<String>("bankCode"))
            setBranchCode(call.argument<String>("branchCode"))
            setCurrency(call.argument<String>("currency"))
            setIban(call.argument<String>("iban"))
            // The default flag is passed as a String here, not a Boolean, so the Dart side must
            // send it as text.
            setIsDefaultBankAccount(call.argument<String>("isDefaultBankAccount"))
        }
        FincubeInterface.bankAccountCreate(params) { response ->
            result.success(response?.toMap())
        }
    }

    private fun bankAccountUpdate(call: MethodCall, result: Result) {
        val params = BankAccountUpdateInputParams().apply {
            procesRef = call.argument<String>("procesRef")
            setAccountName(call.argument<String>("accountName"))
            setAccountNumber(call.argument<String>("accountNumber"))
            setBankCode(call.argument<String>("bankCode"))
            setBranchCode(call.argument<String>("branchCode"))
            setCurrency(call.argument<String>("currency"))
            setIban(call.argument<String>("iban"))
            setIsDefaultBankAccount(call.argument<String>("isDefaultBankAccount"))
            // Differs from bankAccountCreate only by naming the existing account to change through
            // targetAccountId.
            setTargetAccountId(call.argument<String>("targetAccountId"))
        }
        FincubeInterface.bankAccountUpdate(params) { response ->
            result.success(response?.toMap())
        }
    }

    private fun bankAccountDelete(call: MethodCall, result: Result) {
        val params = BankAccountDeleteInputParams().apply {
            procesRef = call.argument<String>("procesRef")
            setTargetAccountId(call.argument<String>("targetAccountId"))
        }
        FincubeInterface.bankAccountDelete(params) { response ->
            result.success(response?.toMap())
        }
    }

    private fun sendMoneyToMyAccount(call: MethodCall, result: Result) {
        val params = SendMoneyToMyAccountInputParams().apply {
            procesRef = call.argument<String>("procesRef")
            setAccountName(call.argument<String>("accountName"))
            setAccountNumber(call.argument<String>("accountNumber"))
            setAmount(call.argument<String>("amount"))
            setBankCode(call.argument<String>("bankCode"))
            setBranchCode(call.argument<String>("branchCode"))
            setDescription(call.argument<String>("description"))
            setIBAN(call.argument<String>("iban"))
            // Same rule as switchSessionCheck: anything other than a Boolean true leaves
            // saveAccount false.
            setSaveAccount(call.argument<Any>("saveAccount") == true)
            // The source wallet is required: if the key is absent or not an integer, getAsLong
            // returns null and the !! operator throws, which onMethodCall reports as error "55".
            setSourceWalletID(getAsLong(call, "sourceWalletId")!!)
            // Unlike the source wallet, a missing or non-integer target account id is replaced
            // with 0 instead of failing.
            setTargetAccountID(getAsLong(call, "targetAccountId")?:0L)
        }
        FincubeInterface.sendMoneyToMyAccount(params) { response ->
            result.success(response?.toMap())
        }
    }

    /**
     * Flutter's standard codec delivers a Dart int as Int when it fits in 32 bits and as Long
     * otherwise, so both are accepted. For example, 42 arrives as Int and becomes 42L. Any other
     * type, such as a Double or a String, gives null.
     */
    private fun getAsLong(call: MethodCall, key: String): Long? {
        val value = call.argument<Any>(key)
        return when (value) {
            is Long -> value
            is Int -> value.toLong()
            else -> null
        }
    }

    /**
     * The Int counterpart of getAsLong. A Long is narrowed with toInt, which keeps only the low 32
     * bits, so 4294967297 becomes 1. Other types give null.
     */
    private fun getAsInt(call: MethodCall, key: String): Int? {
        val value = call.argument<Any>(key)
        return when (value) {
            is Long -> value.toInt()
            is Int -> value
            else -> null
        }
    }


    private fun sendMoney(call: MethodCall, result: Result) {
        val params = SendMoneyInputParams().apply {
            procesRef = call.argument<String>("procesRef")
            // Builds one CustomerInputList per entry of the customerList argument. If the argument
            // is absent, an empty list is sent to the SDK.
            setCustomerInputList(
                mutableListOf<CustomerInputList>().apply {
                    call.argument<List<*>>("customerList")?.forEach {
                        // Entries that are not maps are skipped silently, so a list of three items
                        // containing one string yields two recipients.
                        if (it is Map<*, *>) {
                            // Each value must be a String or absent; a number here, for example an
                            // amount sent as 10 instead of "10", fails the cast, and onMethodCall
                            // reports error "55".
                            val receiverPhone = it["receiverPhone"] as String?
                            val targetCustomerNo = it["targetCustomerNo"] as String?
                            val amount = it["amount"] as String?
                            val description = it["description"] as String?
                            val orderId = it["orderId"] as String?

                            add(
                                CustomerInputList(
                                    amount,
                                    orderId,
                                    description,
                                    targetCustomerNo,
                                    receiverPhone
                                )
                            )
                        }
                    }
                }
            )
        }
        FincubeInterface.sendMoney(params) { response ->
            result.success(response?.toMap())
        }
    }

    private fun applyPrepaidCard(call: MethodCall, result: Result) {
        val params = ApplyPrepaidCardInputParams().apply {
            procesRef = call.argument<String>("procesRef")
            // The card type may come as Int or Long through getAsInt; if it is absent or not an
            // integer, 0 is sent.
            setApplyCardType(getAsInt(call, "applyCardType") ?: 0)
            setBirthPlace(call.argument<String>("birthPlace"))
            setRequestId(call.argument<String>("requestId"))
            // The address is optional: without the map, setAddress is never called. Keys missing
            // from the map pass null to the corresponding setter.
            val addressMap = call.argument<Map<String, String>>("address")
            if (addressMap != null) {
                val address = Address().apply {
                    setMasterDetail(addressMap["masterDetail"])
                    setMasterStreet(addressMap["masterStreet"])
                    setMasterDistrict(addressMap["masterDistrict"])
                    setMasterTown(addressMap["masterTown"])
                    setMasterCity(addressMap["masterCity"])
                    setMasterCityCode(addressMap["masterCityCode"])
                    setMasterCountry(addressMap["masterCountry"])
                    setMasterCountryCode(addressMap["masterCountryCode"])
                    setMasterPostalCode(addressMap["masterPostalCode"])
                }
                setAddress(address)
            }
        }
        FincubeInterface.applyPrepaidCard(params) { response ->
            result.success(response?.toMap())
        }
    }

    private fun getCustomerPrepaidCardList(result: Result) {
        FincubeInterface.getCustomerPrepaidCardList { response ->
            result.success(response?.toMap())
        }
    }

    private fun updatePrepaidCardStatus(call: MethodCall, result: Result) {
        val params = UpdatePrepaidCardStatusInputParams().apply {
            procesRef = call.argument<String>("procesRef")
            setCardToken(call.argument<String>("cardToken"))
            setInstitutionCardStatus(call.argument<String>("institutionCardStatus"))

        }
        FincubeInterface.updatePrepaidCardStatus(params) { response ->
            result.success(response?.toMap())
        }
    }

    private fun getPrepaidCardTrnPermission(call: MethodCall, result: Result) {
        val params = GetPrepaidCardTrnPermissionInputParams().apply {
            procesRef = call.argument<String>("procesRef")
            setCardToken(call.argument<String>("cardToken"))
        }
        FincubeInterface.getPrepaidCardTrnPermission(params) { response ->
            result.success(response?.toMap())
        }
    }

    private fun setPrepaidCardPin(call: MethodCall, result: Result) {
        val params = SetPrepaidCardPinInputParams().apply {
            procesRef = call.argument<String>("procesRef")
            setCardToken(call.argument<String>("cardToken"))
            setOldPinBlock(call.argument<String>("oldPinBlock"))
            setNewPinBlock(call.argument<String>("newPinBlock"))
        }
        FincubeInterface.setPrepaidCardPin(params) { response ->
            result.success(response?.toMap())
        }
    }

    private fun addPrepaidCardMasterPass(call: MethodCall, result: Result) {
        val params = AddPrepaidCardMasterPassInputParams().apply {
            procesRef = call.argument<String>("procesRef")
            setCardToken(call.argument<String>("cardToken"))
            setCardAliasName(call.argument<String>("cardAliasName"))
            setChannelType(call.argument<String>("channelType"))
        }
        FincubeInterface.addPrepaidCardMasterPass(params) { response ->
            result.success(response?.toMap())
        }
    }

    private fun accountActionsInquiry(call: MethodCall, result: Result) {
        val params = AccountActionsInquiryInputParams().apply {
            procesRef = call.argument<String>("procesRef")
            setStartDate(call.argument<String>("startDate"))
            setEndDate(call.argument<String>("endDate"))
            // Paging values such as index, size and totalCount are passed as strings, like the
            // dates, and are not checked here.
            setIndex(call.argument<String>("index"))
            setSize(call.argument<String>("size"))
            setTotalCount(call.argument<String>("totalCount"))
            setWalletId(call.argument<String>("walletId"))
            setCardToken(call.argument<String>("cardToken"))
        }
        FincubeInterface.accountActionsInquiry(params) { response ->
            result.success(response?.toMap())
        }
    }

    private fun getReceipt(call: MethodCall, result: Result) {
        val params = GetReceiptInputParams().apply {
            procesRef = call.argument<String>("procesRef")
            // refNumber is required. Any numeric type is accepted and converted with toLong, so a
            // Dart double such as 12.9 becomes 12, and an absent key makes !! throw, giving error
            // "55".
            setRefNumber(call.argument<Number>("refNumber")!!.toLong())
            setActionType(call.argument<String>("actionType"))
        }
        FincubeInterface.getReceipt(params) { response ->
            result.success(response?.toMap())
        }
    }

    private fun support(call: MethodCall, result: Result) {
        val params = SupportInputParams().apply {
            procesRef = call.argument<String>("procesRef")
            setSupportType(call.argument<String>("supportType"))
            setSubject(call.argument<String>("subject"))
            setBody(call.argument<String>("body"))
            setClientMailAddress(call.argument<String>("clientMailAddress"))
            setClientPhoneNumber(call.argument<String>("clientPhoneNumber"))
            setFileName(call.argument<String>("fileName"))
            setFileBase64Content(call.argument<String>("fileBase64Content"))
        }
        FincubeInterface.support(params) { response ->
            result.success(response?.toMap())
        }
    }

    private fun supportV2(call: MethodCall, result: Result) {
        val params = SupportV2InputParams().apply {
            procesRef = call.argument<String>("procesRef")
            setSupportType(call.argument<String>("supportType"))
            setSubject(call.argument<String>("subject"))
            setBody(call.argument<String>("body"))
            setClientFirstName(call.argument<String>("clientFirstName"))
            setClientLastName(call.argument<String>("clientLastName"))
            setClientTckn(call.argument<String>("clientTckn"))
            setClientMailAddress(call.argument<String>("clientMailAddress"))
            setClientPhoneNumber(call.argument<String>("clientPhoneNumber"))
            setFileName(call.argument<String>("fileName"))
            setFileBase64Content(call.argument<String>("fileBase64Content"))
            setCategory(call.argument<String>("category"))
            setCategoryCode(call.argument<String>("categoryCode"))
            setCategoryId(call.argument<String>("categoryId"))
        }
        FincubeInterface.supportV2(params) { response ->
            result.success(response?.toMap())
        }
    }

    private fun renewSession(result: Result) {
        FincubeInterface.renewSession { response ->
            result.success(response?.toMap())
        }
    }

    private fun checkOtherClientExistence(result: Result) {
        FincubeInterface.checkOtherClientExistence { response ->
            result.success(response?.toMap())
        }
    }

    private fun deleteClientInfo(call: MethodCall, result: Result) {
        val params = DeleteClientInfoInputParams().apply {
            procesRef = call.argument<String>("procesRef")
            setPassword(call.argument<String>("password"))
            // Required like refNumber in getReceipt; any Number is converted with toInt, and an
            // absent value throws through !! into error "55".
            setWalletOwnerToBeDeleted(call.argument<Number>("walletOwnerToBeDeleted")!!.toInt())
        }
        FincubeInterface.deleteClientInfo(params) { response ->
            result.success(response?.toMap())
        }
    }

    private fun customOtpVerification(result: Result) {
        FincubeInterface.customOtpVerification { response ->
            result.success(response?.toMap())
        }
    }

    private fun cancelAraf(call: MethodCall, result: Result) {
        val params = CancelArafRequest().apply {
            procesRef = call.argument<String>("procesRef")
            // Same conversion as getReceipt: a required Number converted with toLong, and the
            // channel name cancelAraf is served by the SDK's cancelArafRequest.
            setRefNumber(call.argument<Number>("refNumber")!!.toLong())
        }
        FincubeInterface.cancelArafRequest(params) { response ->
            result.success(response?.toMap())
        }
    }

    private fun invoiceCollect(call: MethodCall, result: Result) {
        val params = InvoiceCollectInputParams().apply {
            procesRef = call.argument<String>("procesRef")
            setCorporationCode(call.argument<String>("corporationCode"))
            setBsmvAmount(call.argument<String>("bsmvAmount"))
            setCommissionAmount(call.argument<String>("commissionAmount"))
            setPaymentAmount(call.argument<String>("paymentAmount"))
            setDebtInqOprRefNo(call.argument<String>("debtInqOprRefNo"))
            setCollectionTypeCode(call.argument<String>("collectionTypeCode"))
            setReferenceValue(call.argument<String>("referenceValue"))
            setCorporationTitle(call.argument<String>("corporationTitle"))
        }
        // The invoice handlers call SDK methods that carry a get prefix, here getInvoiceCollect
        // for the channel name invoiceCollect.
        FincubeInterface.getInvoiceCollect(params) { response ->
            result.success(response?.toMap())
        }
    }

    private fun invoiceGetEpinDebtInfo(call: MethodCall, result: Result) {
        val params = InvoiceGetEpinDebtInfoInputParam().apply {
            procesRef = call.argument<String>("procesRef")
            setCorporationCode(call.argument<String>("corporationCode"))
            // Turns each map in referenceList into a ReferanceValue that holds only its
            // referenceValue string. Non-map entries are skipped, and an absent list gives an
            // empty list.
            setReferenceList(
                mutableListOf<ReferanceValue>().apply {
                    call.argument<List<*>>("referenceList")?.forEach {
                        if (it is Map<*, *>) {
                            val referenceValue = it["referenceValue"] as String?
                            val value = ReferanceValue()
                            value.setReferenceValue(referenceValue)
                            add(value)
                        }
                    }
                }
            )
        }
        FincubeInterface.getInvoiceGetEpinDebtInfo(params) { response ->
            result.success(response?.toMap())
        }
    }

    private fun invoiceCalculateCommissionFee(call: MethodCall, result: Result) {
        val params = InvoiceCalculateCommissionFeeInputParams().apply {
            procesRef = call.argument<String>("procesRef")
            setCorporationCode(call.argument<String>("corporationCode"))
            setPaymentAmount(call.argument<String>("paymentAmount"))
            setDebtInquiryOperationReferenceNumber(call.argument<String>("debtInquiryOperationReferenceNumber"))
        }
        FincubeInterface.getInvoiceCalculateCommissionFee(params) { response ->
            result.success(response?.toMap())
        }
    }

    private fun invoiceListCollectionTypes(call: MethodCall, result: Result) {
        val params = InvoiceListCollectionTypesInputParams().apply {
            procesRef = call.argument<String>("procesRef")
            setLanguageCode(call.argument<String>("languageCode"))
        }
        FincubeInterface.getInvoiceListCollectionTypes(params) { response ->
            result.success(response?.toMap())
        }
    }

    private fun invoiceListCorporationDefinitions(call: MethodCall, result: Result) {
        val params = InvoiceListCorporationDefinitionsInputParams().apply {
            procesRef = call.argument<String>("procesRef")
            setLanguageCode(call.argument<String>("languageCode"))
            setCollectionTypeCode(call.argument<String>("collectionTypeCode"))
            setCollectionType(call.argument<String>("collectionType"))
        }
        FincubeInterface.getInvoiceListCorporationDefinitions(params) { response ->
            result.success(response?.toMap())
        }
    }

    private fun invoiceGetDebtInfo(call: MethodCall, result: Result) {
        val params = InvoiceGetDebtInfoInputParams().apply {
            procesRef = call.argument<String>("procesRef")
            setReferenceList(
                mutableListOf<ReferenceList>().apply {
                    call.argument<List<*>>("referenceList")?.forEach {
                        if (it is Map<*, *>) {
                            val referenceValue = it["referenceValue"] as String?
                            val value = ReferenceList()
                            value.setReferenceValue(referenceValue)
                            add(value)
                        }
                    }
                }
            )
            setCorporationCode(call.argument<String>("corporationCode"))
            setInvoiceAmount(call.argument<String>("invoiceAmount"))
        }
        FincubeInterface.getInvoiceGetDebtInfo(params) { response ->
            result.success(response?.toMap())
        }
    }

    private fun invoiceGetCorporationOperationParameters(call: MethodCall, result: Result) {
        val params = InvoiceGetCorporationOperationParametersInputParams().apply {
            procesRef = call.argument<String>("procesRef")
            setLanguageCode(call.argument<String>("languageCode"))
            setCorporationCode(call.argument<String>("corporationCode"))
            setCollectionTypeCode(call.argument<String>("collectionTypeCode"))
        }
        FincubeInterface.getInvoiceGetCorporationOperationParameters(params) { response ->
            result.success(response?.toMap())
        }
    }

    private fun invoiceGetPrepaidInformation(call: MethodCall, result: Result)
    {
        // This handler and the prepaid and QR handlers after it do not read procesRef; only the
        // listed keys are passed to the SDK.
        val params = InvoiceGetPrepaidInformationInputParams().apply {
            setCorporationCode(call.argument<String>("corporationCode"))
            setPhoneNumber(call.argument<String>("phoneNumber"))
        }
        FincubeInterface.getInvoiceGetPrepaidInformation(params){ response ->
            result.success(response?.toMap())
        }
    }

    private fun invoiceGetPrepaidPrequeryMessage(call: MethodCall, result: Result)
    {
        val params= InvoiceGetPrepaidPrequeryMessageInputParams().apply {
            setCorporationCode(call.argument<String>("corporationCode"))
            setPhoneNumber(call.argument<String>("phoneNumber"))
            setAmount(call.argument<String>("amount"))
            setCounter(call.argument<String>("counter"))
        }
        FincubeInterface.getInvoiceGetPrepaidPrequeryMessage(params) { response ->
            result.success(response?.toMap())
        }
    }

    private fun invoicePrepaidPaymentConfirmMessage(call: MethodCall, result: Result)
    {
        val params= InvoicePrepaidPaymentConfirmMessageInputParams().apply {
            setBsmvAmount(call.argument<String>("bsmvAmount"))
            // The key commisionAmount is read exactly as spelled, so the Dart side must send that
            // spelling.
            setCommisionAmount(call.argument<String>("commisionAmount"))
            setCorporationCode(call.argument<String>("corporationCode"))
            setPaymentAmount(call.argument<String>("paymentAmount"))
            setPhoneNumber(call.argument<String>("phoneNumber"))
            setCounter(call.argument<String>("counter"))
            setStanNo(call.argument<String>("stanNo"))
            setInquiryRef(call.argument<String>("inquiryRef"))
            setCollectionTypeCode(call.argument<String>("collectionTypeCode"))
            setPackageCode(call.argument<String>("packageCode"))
            setCorporationTitle(call.argument<String>("corporationTitle"))
        }
        FincubeInterface.getInvoicePrepaidPaymentConfirmMessage(params) { response ->
            result.success(response?.toMap())
        }
    }
    private fun createPrepaidCardTrnPermission(call: MethodCall, result: Result)
    {
        // The permission list is built before the request object, so a bad entry throws before the
        // card token is read.
        val permissions = mutableListOf<PermissionList>()

        call.argument<List<*>>("permissions")?.forEach {
            // Non-map entries are ignored. Within a map, both values are required.
            if (it is Map<*, *>) {
                val permission = PermissionList()

                // The hard casts throw if trnPermission is absent or not an Int, or if
                // hasPermission is absent or not a Boolean; onMethodCall then replies with error
                // "55".
                permission.setTrnPermission(it["trnPermission"] as Int)
                permission.setHasPermission(it["hasPermission"] as Boolean)
                permissions.add(permission)
            }
        }


        val params = CreatePrepaidCardTrnPermissionInputParams().apply {
            setPermissionList(permissions)
            setCardToken(call.argument<String>("cardToken"))
        }
        FincubeInterface.createPrepaidCardTrnPermission(params) { response ->
            result.success(response?.toMap())
        }
    }

    private fun getCardCommissionInfo(result: Result)
    {
        // Takes no arguments and simply forwards the SDK response as in the other handlers.
        FincubeInterface.getCardCommissionInfo{ response ->
            result.success(response?.toMap())
        }
    }

    private fun getQrInfo(call: MethodCall, result: Result)
    {
        val params= GetQrInfoInputParams().apply {
            // The QR payload is passed through as a string without parsing.
            setQrData(call.argument<String>("qrData"))
        }
        FincubeInterface.getQrInfo(params){ response ->
            result.success(response?.toMap())
        }
    }

    private fun startQrTransaction(call: MethodCall, result: Result)
    {
        val params= StartQrTransactionInputParams().apply {
            setCardToken(call.argument<String>("cardToken"))
            setTransactionType(call.argument<String>("transactionType"))
            // An absent amount becomes 0.0 rather than an error, so the transaction is still
            // started, with a zero amount.
            setAmount(call.argument<Double>("amount") ?: 0.0)
            setQrCode(call.argument<String>("qrCode"))
            setAcquirerId(call.argument<String>("acquirerId"))
            setReferenceNumber(call.argument<String>("referenceNumber"))
            setTerminalType(call.argument<String>("terminalType"))
            setValidationType(call.argument<String>("validationType"))
        }
        // Like the other handlers, the reply comes only from the SDK callback, and a null response
        // reaches Dart as null.
        FincubeInterface.startQrTransaction(params){ response ->
            result.success(response?.toMap())
        }
    }

    // endregion

}
