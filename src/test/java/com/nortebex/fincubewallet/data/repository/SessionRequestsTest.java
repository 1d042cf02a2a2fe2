/*
 * Opens a session by running initV2 and then setting Engine's session flag, API key and request
 * queue directly. It then calls FincubeInterface operations and inspects the Volley requests they
 * leave on that queue. The queue is never started, so nothing is sent and each request stays
 * queued for queued() to read. Tests check that calls reuse Engine.requestQueue, that payment and
 * transfer requests' retry policies give up on the first timeout, and that debug log lines contain
 * no card token or PIN block value.
 */
package com.nortebex.fincubewallet.data.repository;

import android.util.Log;

import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.TimeoutError;
import com.android.volley.toolbox.NoCache;
import com.nortebex.fincubewallet.Engine;
import com.nortebex.fincubewallet.FincubeInterface;
import com.nortebex.fincubewallet.SdkInit;
import com.nortebex.fincubewallet.data.entity.request.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

/** The repositories' calls with the session open (as a verified login leaves Engine), up to the request they queue. */
@RunWith(RobolectricTestRunner.class)
public class SessionRequestsTest {
    /** A queue that is never started: what is added to it stays there, so the test can read each request. */
    private final RequestQueue queue = new RequestQueue(new NoCache(), request -> { throw new NoConnectionError(); });

    private void openSession(boolean runLogger) {
        // run() ends with the session flag false because the init job fails, so the session is
        // opened only afterwards; the queue is swapped in last so that requests land where
        // queued() can see them.
        SdkInit init = new SdkInit();
        init.param.setRunLogger(runLogger);
        init.run();
        SdkInit.openSession();
        Engine.requestQueue = queue;
    }

    private List<Request<?>> queued() {
        List<Request<?>> requests = new ArrayList<>();
        // cancelAll with a filter is used only to visit the queued requests: the filter returns
        // false, so none is cancelled and later reads count them again.
        queue.cancelAll(request -> { requests.add(request); return false; });
        return requests;
    }

    private static SendMoneyToMyAccountInputParams toMyAccount() {
        SendMoneyToMyAccountInputParams params = new SendMoneyToMyAccountInputParams();
        params.setAmount("10.50");
        return params;
    }

    private static AddBalanceToWalletByVposInputParams topUp() {
        AddBalanceToWalletByVposInputParams params = new AddBalanceToWalletByVposInputParams();
        params.setAmount("25");
        return params;
    }

    private static SendMoneyInputParams sendMoney() {
        SendMoneyInputParams params = new SendMoneyInputParams();
        params.setCustomerInputList(new ArrayList<>());
        return params;
    }

    /** Each call in turn; after each, its request is on the one queue the session started with. */
    private void assertEachQueuesOnTheSameQueue(Runnable... calls) {
        // Because queued() removes nothing, the queue must hold exactly i + 1 requests after call
        // i: after the third call (i = 2) it holds 3. A call that built its own queue would fail
        // the assertSame or leave the count short.
        for (int i = 0; i < calls.length; i++) {
            calls[i].run();
            assertSame("call " + i, queue, Engine.requestQueue);
            assertEquals("call " + i, i + 1, queued().size());
        }
    }

    @Test
    public void everyCallReusesTheRequestQueueInsteadOfStartingANewOne() {
        openSession(false);
        // The debt-info params get empty, non-null reference lists, the only fields set before
        // those two calls.
        InvoiceGetDebtInfoInputParams debtInfo = new InvoiceGetDebtInfoInputParams();
        debtInfo.setReferenceList(new ArrayList<>());
        InvoiceGetEpinDebtInfoInputParam epinDebtInfo = new InvoiceGetEpinDebtInfoInputParam();
        epinDebtInfo.setReferenceList(new ArrayList<>());
        assertEachQueuesOnTheSameQueue(
                () -> FincubeInterface.createAccount(new CreateAccountInputParams(), r -> { }),
                () -> FincubeInterface.updateAccount(new UpdateAccountInputParams(), r -> { }),
                () -> FincubeInterface.balanceInquiry(r -> { }),
                () -> FincubeInterface.accountActionsInquiry(new AccountActionsInquiryInputParams(), r -> { }),
                () -> FincubeInterface.sendMoneyToMyAccount(toMyAccount(), r -> { }),
                () -> FincubeInterface.addBalanceToWalletByVpos(topUp(), r -> { }),
                () -> FincubeInterface.checkOnlinePaymentLimitV2(new CheckOnlinePaymentLimitV2InputParam(), r -> { }),
                () -> FincubeInterface.getMfsTokenV2(new MfsTokenV2InputParam(), r -> { }),
                () -> FincubeInterface.refundTopUp(new TopUpRequest(), r -> { }),
                () -> FincubeInterface.checkOnlinePaymentLimit(new CheckOnlinePaymentLimitInputParam(), r -> { }),
                () -> FincubeInterface.cancelAtmToken(r -> { }),
                () -> FincubeInterface.getInvoiceCollect(new InvoiceCollectInputParams(), r -> { }),
                () -> FincubeInterface.getInvoiceCalculateCommissionFee(new InvoiceCalculateCommissionFeeInputParams(), r -> { }),
                () -> FincubeInterface.getInvoiceGetPrepaidPrequeryMessage(new InvoiceGetPrepaidPrequeryMessageInputParams(), r -> { }),
                () -> FincubeInterface.getInvoicePrepaidPaymentConfirmMessage(new InvoicePrepaidPaymentConfirmMessageInputParams(), r -> { }),
                () -> FincubeInterface.getInvoiceReceiptInfo(new InvoiceGetReceiptInfoInputParam(), r -> { }),
                () -> FincubeInterface.getInvoiceTransportCardCollect(new InvoiceTransportCardCollectInputParams(), r -> { }),
                () -> FincubeInterface.cancelArafRequest(new CancelArafRequest(), r -> { }),
                () -> FincubeInterface.getInvoiceGetDebtInfo(debtInfo, r -> { }),
                () -> FincubeInterface.getInvoiceGetEpinDebtInfo(epinDebtInfo, r -> { }),
                () -> FincubeInterface.calculateExpense(new CalculateExpenseInputParams(), r -> { }),
                () -> FincubeInterface.sendMoney(sendMoney(), r -> { }),
                () -> FincubeInterface.unlinkCustomerV2(r -> { }),
                () -> FincubeInterface.unlinkCustomer(r -> { }),
                () -> FincubeInterface.bankAccountCreate(new BankAccountCreateInputParams(), r -> { }),
                () -> FincubeInterface.bankAccountDelete(new BankAccountDeleteInputParams(), r -> { }),
                () -> FincubeInterface.addCustomer(new AddCustomerInputParams(), r -> { }),
                () -> FincubeInterface.logout(r -> { }));
    }

    @Test
    public void paymentsAndTransfersAreNotSentAgainAfterATimeout() {
        openSession(false);
        // Nine calls leave nine requests, including commitPurchase and transferMoneyToBankAccount,
        // which the reuse test does not cover.
        FincubeInterface.sendMoneyToMyAccount(toMyAccount(), r -> { });
        FincubeInterface.addBalanceToWalletByVpos(topUp(), r -> { });
        FincubeInterface.commitPurchase(new CommitPurchaseInputParam(), r -> { });
        FincubeInterface.refundTopUp(new TopUpRequest(), r -> { });
        FincubeInterface.getInvoiceCollect(new InvoiceCollectInputParams(), r -> { });
        FincubeInterface.getInvoicePrepaidPaymentConfirmMessage(new InvoicePrepaidPaymentConfirmMessageInputParams(), r -> { });
        FincubeInterface.getInvoiceTransportCardCollect(new InvoiceTransportCardCollectInputParams(), r -> { });
        FincubeInterface.sendMoney(sendMoney(), r -> { });
        FincubeInterface.transferMoneyToBankAccount(new TransferMoneyToBankAccountInputParams(), r -> { });
        List<Request<?>> requests = queued();
        assertEquals(9, requests.size());
        for (Request<?> request : requests) {
            // Each request's retry policy is asked to retry a TimeoutError and must rethrow it, so
            // a timed-out request gets no second attempt; the URL, used as the message, names the
            // failing request.
            assertThrows(request.getUrl(), TimeoutError.class, () -> request.getRetryPolicy().retry(new TimeoutError()));
        }
    }

    @Test
    public void cardTokenAndPinBlocksStayOutOfTheDebugLog() {
        // The logger is on this time, so these calls write the debug lines the loop below scans.
        openSession(true);
        GetPrepaidCardTrnPermissionInputParams permission = new GetPrepaidCardTrnPermissionInputParams();
        permission.setCardToken("card-token-1");
        FincubeInterface.getPrepaidCardTrnPermission(permission, r -> { });
        GetPrepaidCardPinOperationInputParams pin = new GetPrepaidCardPinOperationInputParams();
        pin.setCardToken("card-token-2");
        pin.setOldPinBlock("old-pin-block");
        pin.setNewPinBlock("new-pin-block");
        FincubeInterface.getPrepaidCardPinOperation(pin, r -> { });
        assertEquals(2, queued().size());
        // ShadowLog collects every Log call made during the test, and only DEBUG entries are
        // checked. (?s) lets . match newlines, so a value on any line of a message is found.
        // "card-token" and "pin-block" each match both values set above.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.type == Log.DEBUG) {
                assertFalse(item.msg, item.msg.matches("(?s).*(card-token|pin-block).*"));
            }
        }
    }
}
