/*
 * Holds one output-parameter object for each account, session, password, OTP, agreement, support
 * and client-info request, each in its own field. The class has no methods, and none of its fields
 * is private, so code in the same package reads and replaces the fields directly. Every field
 * starts as a default-constructed object, so a reader sees an empty result instead of null until
 * some code assigns a new one.
 */
package com.nortebex.fincubewallet.data.repository;

import com.nortebex.fincubewallet.data.entity.response.AddCustomerOutputParams;
import com.nortebex.fincubewallet.data.entity.response.ChangePasswordOutputParams;
import com.nortebex.fincubewallet.data.entity.response.CheckOtherClientExistenceOutputParams;
import com.nortebex.fincubewallet.data.entity.response.ConfirmAgreementOutputParams;
import com.nortebex.fincubewallet.data.entity.response.ConfirmPasswordOutputParams;
import com.nortebex.fincubewallet.data.entity.response.CustomOtpVerificationOutputParams;
import com.nortebex.fincubewallet.data.entity.response.DeleteClientInfoOutputParams;
import com.nortebex.fincubewallet.data.entity.response.ForgotPasswordOutputParams;
import com.nortebex.fincubewallet.data.entity.response.GetCustomerInfoOutputParams;
import com.nortebex.fincubewallet.data.entity.response.GetLatestAgreementOutputParams;
import com.nortebex.fincubewallet.data.entity.response.LoginWithPasswordOutputParams;
import com.nortebex.fincubewallet.data.entity.response.LogoutOutputParams;
import com.nortebex.fincubewallet.data.entity.response.ReOtpOutputParams;
import com.nortebex.fincubewallet.data.entity.response.RenewSessionOutputParams;
import com.nortebex.fincubewallet.data.entity.response.SetPasswordOutputParams;
import com.nortebex.fincubewallet.data.entity.response.SupportOutputParams;
import com.nortebex.fincubewallet.data.entity.response.SwitchSessionCheckOutputParams;
import com.nortebex.fincubewallet.data.entity.response.UpdateCustomerInfoOutputParams;
import com.nortebex.fincubewallet.data.entity.response.VerifyOTPOutputParams;

// Results of the customer calls; WalletApiRepository makes the calls and its listeners fill these.
public class AccountResponseHolder {

    /**
     * The twenty fields are package-private and not final, so a response object can be swapped in
     * after each call. Their initializers run in declaration order once per holder, when the
     * holder is constructed.
     */
    LoginWithPasswordOutputParams loginResult = new LoginWithPasswordOutputParams();
    SetPasswordOutputParams setPasswordResult = new SetPasswordOutputParams();
    LogoutOutputParams logoutResult = new LogoutOutputParams();
    VerifyOTPOutputParams verifyOtpResult = new VerifyOTPOutputParams();
    ForgotPasswordOutputParams forgotPasswordResult = new ForgotPasswordOutputParams();
    ChangePasswordOutputParams changePasswordResult = new ChangePasswordOutputParams();
    UpdateCustomerInfoOutputParams updateCustomerInfoResult = new UpdateCustomerInfoOutputParams();
    ReOtpOutputParams reOtpResult = new ReOtpOutputParams();
    GetCustomerInfoOutputParams customerInfoResult = new GetCustomerInfoOutputParams();
    AddCustomerOutputParams addCustomerResult = new AddCustomerOutputParams();
    SupportOutputParams supportResult = new SupportOutputParams();
    /**
     * This field has the same type as supportResult but is a separate instance. The results of the
     * two support requests are therefore kept in separate slots.
     */
    SupportOutputParams supportV2Result = new SupportOutputParams();
    ConfirmAgreementOutputParams confirmAgreementResult = new ConfirmAgreementOutputParams();
    GetLatestAgreementOutputParams latestAgreementResult = new GetLatestAgreementOutputParams();
    ConfirmPasswordOutputParams confirmPasswordResult = new ConfirmPasswordOutputParams();
    SwitchSessionCheckOutputParams switchSessionCheckResult = new SwitchSessionCheckOutputParams();
    RenewSessionOutputParams renewSessionResult = new RenewSessionOutputParams();
    /**
     * This result is kept apart from verifyOtpResult and uses its own output type. The two OTP
     * checks are stored and read independently.
     */
    CustomOtpVerificationOutputParams customOtpVerificationResult = new CustomOtpVerificationOutputParams();
    CheckOtherClientExistenceOutputParams checkOtherClientExistenceResult = new CheckOtherClientExistenceOutputParams();
    /**
     * Like the fields above, this one starts as an empty object, so a check made before any
     * deletion call reads defaults rather than null.
     */
    DeleteClientInfoOutputParams deleteClientInfoResult = new DeleteClientInfoOutputParams();
}
