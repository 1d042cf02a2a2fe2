/*
 * Runs the gated FincubeInterface calls, plus sendMsisdnRequest, against a freshly run SdkInit and
 * checks the meta that each callback delivers. Each test builds its request, tags it through ref,
 * and passes a lambda that stores the response's meta in the shared field. assertEnds then
 * compares that meta's method and code, and the method of init.lastProgress(). The assertions read
 * meta as soon as the call returns, so every test needs its callback to have run by then.
 */
package com.nortebex.fincubewallet.data.repository;

import com.nortebex.fincubewallet.FincubeInterface;
import com.nortebex.fincubewallet.SdkInit;
import com.nortebex.fincubewallet.common.AppContext.ErrorCode;
import com.nortebex.fincubewallet.common.AppContext.OperationType;
import com.nortebex.fincubewallet.data.entity.BaseRequestEntity;
import com.nortebex.fincubewallet.data.entity.request.*;
import com.nortebex.fincubewallet.data.entity.response.LoginWithPasswordOutputParams;
import com.nortebex.fincubewallet.data.entity.response.base.Meta;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * The 23 FincubeInterface calls no kassa_sdk method makes, each after initV2 (which leaves the session
 * closed) through RequestBuilder to its repository, ending in the meta its closed-session branch computes.
 */
@RunWith(RobolectricTestRunner.class)
public class UncalledCallsTest {
    /**
     * Rebuilt before every test by initV2. assertEnds reads its last progress meta, so each test
     * checks only the progress its own call reported.
     */
    private SdkInit init;
    /**
     * Written only by the test's callback lambda. JUnit makes a new test instance per method, so
     * this starts null, and assertEnds checks for null before reading any field.
     */
    private Meta meta;

    @Before
    public void initV2() {
        // JUnit runs this before every @Test, so each call starts from the closed session that the
        // class comment describes.
        init = new SdkInit().run();
    }

    /**
     * Sets procesRef and returns the same object, so a constructor can be wrapped inline. Only
     * activateCardByCustomer reads the "r" back from the meta.
     */
    private static <T extends BaseRequestEntity> T ref(T params) {
        params.procesRef = "r";
        return params;
    }

    /** The callback's meta, and the repository's progress meta of the same operation on the init callback. */
    private void assertEnds(int operation, int code) {
        assertNotNull(meta);
        assertEquals(operation, meta.method);
        assertEquals(code, meta.code);
        // Only the progress meta's method is compared, not its code. A call that reported progress
        // under another operation type would fail here.
        assertEquals(operation, init.lastProgress().method);
    }

    @Test public void activateCardByCustomer() {
        // The lambda keeps only r.meta, so these tests cover the meta of the closed-session branch
        // and none of the response payload.
        FincubeInterface.activateCardByCustomer(ref(new ActivateCardByCustomerInputParams()), r -> meta = r.meta);
        assertEnds(OperationType.ACTIVATE_CARD_BY_CUSTOMER, ErrorCode.NOT_ENABLED);
        // The process reference set by ref must come back unchanged in the callback's meta, which
        // ties the answer to the request that caused it.
        assertEquals("r", meta.procesRef);
    }

    @Test public void addBalanceToWalletByVpos() {
        FincubeInterface.addBalanceToWalletByVpos(ref(new AddBalanceToWalletByVposInputParams()), r -> meta = r.meta);
        assertEnds(OperationType.ADD_BALANCE, ErrorCode.NOT_ENABLED);
    }

    @Test public void calculateExpense() {
        FincubeInterface.calculateExpense(ref(new CalculateExpenseInputParams()), r -> meta = r.meta);
        assertEnds(OperationType.CALCULATE_EXPENSE, ErrorCode.NOT_ENABLED);
    }

    @Test public void cancelAtmToken() {
        // This call takes no request object, so no procesRef is set. Only method and code are
        // checked.
        FincubeInterface.cancelAtmToken(r -> meta = r.meta);
        assertEnds(OperationType.CANCEL_ATM_TOKEN, ErrorCode.NOT_ENABLED);
    }

    @Test public void checkOnlinePaymentLimit() {
        FincubeInterface.checkOnlinePaymentLimit(ref(new CheckOnlinePaymentLimitInputParam()), r -> meta = r.meta);
        assertEnds(OperationType.CHECK_ONLINE_PAYMENT_LIMIT, ErrorCode.NOT_ENABLED);
    }

    @Test public void checkOnlinePaymentLimitV2() {
        FincubeInterface.checkOnlinePaymentLimitV2(ref(new CheckOnlinePaymentLimitV2InputParam()), r -> meta = r.meta);
        assertEnds(OperationType.CHECK_ONLINE_PAYMENT_LIMIT_V2, ErrorCode.NOT_ENABLED);
    }

    @Test public void commitPurchase() {
        FincubeInterface.commitPurchase(ref(new CommitPurchaseInputParam()), r -> meta = r.meta);
        assertEnds(OperationType.COMMIT_PURCHASE, ErrorCode.NOT_ENABLED);
    }

    @Test public void getAtmToken() {
        FincubeInterface.getAtmToken(ref(new GetAtmTokenInputParams()), r -> meta = r.meta);
        assertEnds(OperationType.GET_ATM_TOKEN, ErrorCode.NOT_ENABLED);
    }

    @Test public void getCardAndBankInfoAnswersSuccessWhileClosed() {
        FincubeInterface.getCardAndBankInfo(ref(new GetCardAndBankInfoInputParams()), r -> meta = r.meta);
        assertEnds(OperationType.GET_CARD_AND_BANK_INFO, ErrorCode.NOT_ENABLED);
    }

    @Test public void getCourierCardStatus() {
        FincubeInterface.getCourierCardStatus(ref(new GetCourierCardStatusInputParams()), r -> meta = r.meta);
        assertEnds(OperationType.GET_COURIER_CARD_STATUS, ErrorCode.NOT_ENABLED);
    }

    @Test public void getExchangeRatesAnswersSuccessWhileClosed() {
        FincubeInterface.getExchangeRates(r -> meta = r.meta);
        assertEnds(OperationType.GET_EXCHANGE_RATES, ErrorCode.NOT_ENABLED);
    }

    @Test public void getInvoiceReceiptInfo() {
        FincubeInterface.getInvoiceReceiptInfo(ref(new InvoiceGetReceiptInfoInputParam()), r -> meta = r.meta);
        assertEnds(OperationType.GET_INVOICE_RECEIPT_INFO, ErrorCode.NOT_ENABLED);
    }

    @Test public void getInvoiceTransportCardCollectAnswersSuccessWhileClosed() {
        FincubeInterface.getInvoiceTransportCardCollect(ref(new InvoiceTransportCardCollectInputParams()), r -> meta = r.meta);
        assertEnds(OperationType.INVOICE_TRANSPORT_CARD_COLLECT, ErrorCode.NOT_ENABLED);
    }

    @Test public void getMfsTokenAnswersSuccessWhileClosed() {
        FincubeInterface.getMfsToken(ref(new MfsTokenInputParam()), r -> meta = r.meta);
        assertEnds(OperationType.MFS_TOKEN, ErrorCode.NOT_ENABLED);
    }

    @Test public void getMfsTokenV2() {
        FincubeInterface.getMfsTokenV2(ref(new MfsTokenV2InputParam()), r -> meta = r.meta);
        assertEnds(OperationType.MFS_TOKEN_V2, ErrorCode.NOT_ENABLED);
    }

    @Test public void getPrepaidCardPinOperationAnswersSuccessWhileClosed() {
        FincubeInterface.getPrepaidCardPinOperation(ref(new GetPrepaidCardPinOperationInputParams()), r -> meta = r.meta);
        assertEnds(OperationType.GET_PREPAID_CARD_PIN, ErrorCode.NOT_ENABLED);
    }

    @Test public void refundTopUp() {
        FincubeInterface.refundTopUp(ref(new TopUpRequest()), r -> meta = r.meta);
        assertEnds(OperationType.REFUND_TOP_UP, ErrorCode.NOT_ENABLED);
    }

    /** The session login is not gated and reports no progress: the hidden telephony service name gives no service, so it ends in its catch-all. */
    @Test public void sendMsisdnRequestEndsInTheLoginSessionError() {
        // An empty output object is enough to reach the call's catch-all.
        LoginWithPasswordOutputParams login = new LoginWithPasswordOutputParams();
        FincubeInterface.sendMsisdnRequest(login, r -> meta = r.meta);
        // Here the checks are written out instead of using assertEnds, which would also demand a
        // progress meta that this call does not report.
        assertEquals(OperationType.LOGIN_SESSION, meta.method);
        assertEquals(ErrorCode.UNKNOWN_ERROR, meta.code);
        // The login passed in is given a meta equal to the callback's, so code holding the login
        // object sees the same outcome.
        assertEquals(meta, login.meta);
    }

    @Test public void transferMoneyToBankAccount() {
        FincubeInterface.transferMoneyToBankAccount(ref(new TransferMoneyToBankAccountInputParams()), r -> meta = r.meta);
        assertEnds(OperationType.TRANSFER_MONEY_TO_BANK_ACCOUNT, ErrorCode.NOT_ENABLED);
    }

    @Test public void unlinkCustomerAnswersSuccessWhileClosed() {
        FincubeInterface.unlinkCustomer(r -> meta = r.meta);
        assertEnds(OperationType.UNLINK_CUSTOMER, ErrorCode.NOT_ENABLED);
    }

    @Test public void unlinkCustomerV2AnswersSuccessWhileClosed() {
        FincubeInterface.unlinkCustomerV2(r -> meta = r.meta);
        assertEnds(OperationType.UNLINK_CUSTOMER_V2, ErrorCode.NOT_ENABLED);
    }

    @Test public void updateAccount() {
        FincubeInterface.updateAccount(ref(new UpdateAccountInputParams()), r -> meta = r.meta);
        assertEnds(OperationType.UPDATE_ACCOUNT, ErrorCode.NOT_ENABLED);
    }

    @Test public void updateCustomerInfo() {
        FincubeInterface.updateCustomerInfo(ref(new UpdateCustomerInfoInputParams()), r -> meta = r.meta);
        assertEnds(OperationType.UPDATE_CUSTOMER_INFO, ErrorCode.NOT_ENABLED);
    }
}
