/*
 * Plain mutable holder with no methods: package-private fields for two timestamps and the last
 * card info and card call results, which code in this package reads and writes directly.
 */
package com.nortebex.fincubewallet.data.repository;

import com.nortebex.fincubewallet.data.entity.response.ActivateCardByCustomerOutputParams;
import com.nortebex.fincubewallet.data.entity.response.GetCourierCardStatusOutputParams;
import com.nortebex.fincubewallet.data.entity.response.GetWalletCardInfoOutputParams;
import com.nortebex.fincubewallet.data.entity.response.SetPrepaidCardPinOutputParams;
import com.nortebex.fincubewallet.view.CardInfo;

// Results of the card calls; WalletCardRepository makes the calls and its listeners fill these.
public class ResponseHolder {
    /**
     * Starts at 0 until code in this package assigns a time.
     */
    long cardInfoRequestTime = 0;
    long lastRequestTime = 0;
    /**
     * Each object field starts as a fresh empty instance, so readers never see null before a first
     * assignment.
     */
    CardInfo cardInfo = new CardInfo();
    GetWalletCardInfoOutputParams cardInfoResult = new GetWalletCardInfoOutputParams();
    GetCourierCardStatusOutputParams courierStatusResult = new GetCourierCardStatusOutputParams();
    ActivateCardByCustomerOutputParams activateCardResult = new ActivateCardByCustomerOutputParams();
    SetPrepaidCardPinOutputParams setPinResult = new SetPrepaidCardPinOutputParams();
}
