/*
 * Holds a customer's profile as Strings. Most setters normalise their input, so a rejected value
 * is stored as "" and never kept as given. A static XOR decode helper keys on its caller's method
 * and class names.
 */
package com.nortebex.fincubewallet.data.entity.response;

import java.io.Serializable;

public class CustomerData implements Serializable {

    private String firstName = "", lastName = "", birthDate = "";
    private String tckn = "";
    private String phone = "";
    private String email = "";
    private String kassaCustomerNo = "";
    /**
     * Only isSessionCheckActive gets "" here. customerNo has no initialiser and stays null until
     * setCustomerNo runs.
     */
    private String customerNo, isSessionCheckActive = "";
    private String customerSegmentId = "";
    private String customerFraudStatusId = "";

    public CustomerData() {

    }

    //These setters keep the value only when it is not empty; otherwise they store an empty string.

    public void setEmail(String email) {

        // Calling isEmpty on a null argument throws NullPointerException, so these normalising
        // setters require non-null input. A value equal to TxnList.decode's result for its literal
        // is treated the same as empty.
        if (!email.isEmpty() && !email.equals(TxnList.decode("")))
            this.email = email;
        else
            this.email = "";

    }

    public void setTCKN(String tckn) {

        if (!tckn.isEmpty() && !tckn.equals(TxnList.decode("")))
            this.tckn = tckn;
        else
            this.tckn = "";

    }

    public String getKassaCustomerNo() {
        return kassaCustomerNo;
    }

    public void setKassaCustomerNo(String kassaCustomerNo) {

        if (!kassaCustomerNo.isEmpty() && !kassaCustomerNo.equals(TxnList.decode("")))
            this.kassaCustomerNo = kassaCustomerNo;
        else
            this.kassaCustomerNo = "";

    }

    public void setBirthDate(String birthDate) {

        if (!birthDate.isEmpty() && !birthDate.equals(TxnList.decode("")))
            this.birthDate = birthDate;
        else
            this.birthDate = "";

    }

    public void setPhone(String phone) {

        if (!phone.isEmpty() && !phone.equals(TxnList.decode("")))
            this.phone = phone;
        else
            this.phone = "";

    }

    public String getPhone() {
        return phone;
    }

    public void setFirstName(String firstName) {

        if (!firstName.isEmpty() && !firstName.equals(TxnList.decode("")))
            this.firstName = firstName;
        else
            this.firstName = "";

    }

    public void setLastName(String lastName) {

        if (!lastName.isEmpty() && !lastName.equals(TxnList.decode("")))
            this.lastName = lastName;
        else
            this.lastName = "";

    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setIsSessionCheckActive(String isSessionCheckActive) {

        if (!isSessionCheckActive.isEmpty() && !isSessionCheckActive.equals(TxnList.decode("")))
            this.isSessionCheckActive = isSessionCheckActive;
        else
            this.isSessionCheckActive = "";

    }

    public String getLastName() {
        return lastName;
    }

    public String getCustomerSegmentId() {
        return customerSegmentId;
    }

    /**
     * Unlike the normalising setters, this stores its argument unchanged, including null or "".
     */
    public void setCustomerNo(String customerNo) {
        this.customerNo = customerNo;
    }

    /**
     * Stored as given; it gets no empty check, unlike the name, contact and session setters.
     */
    public void setCustomerSegmentId(String customerSegmentId) {
        this.customerSegmentId = customerSegmentId;
    }

    public String getTCKN() {
        return tckn;
    }

    public String getIsSessionCheckActive() {
        return isSessionCheckActive;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getCustomerFraudStatusId() {
        return customerFraudStatusId;
    }

    public String getCustomerNo() {
        return customerNo;
    }

    /**
     * Stored as given, so null may replace the "" default.
     */
    public void setCustomerFraudStatusId(String customerFraudStatusId) {
        this.customerFraudStatusId = customerFraudStatusId;
    }

    // XOR-decodes a string with a key built from the caller's method and class names.
    public static String decode(String string) {

        // The caller's method name is inserted before its class name. No wrapper is declared, so
        // the key comes from whichever method calls decode directly.
        String enckey = new StringBuffer(
                new RuntimeException().getStackTrace()[1].getClassName())
                .insert(0, new RuntimeException().getStackTrace()[1].getMethodName())
                .toString();

        int elen = enckey.length();
        int dlen = string.length();
        char[] result = new char[dlen];
        // Walks backwards in pairs with masks 25 then 96, one key character per pair. When k
        // reaches 0 it resets to elen, so the key is reused cyclically for inputs longer than
        // twice its length.
        for (int i = dlen - 1, k = elen - 1; i >= 0; --i, --k) {
            result[i] = (char) (string.charAt(i) ^ enckey.charAt(k) ^ 25);
            if (--i >= 0) {
                result[i] = (char) (string.charAt(i) ^ enckey.charAt(k) ^ 96);
            }
            if (k == 0) {
                k = elen;
            }
        }
        return new String(result);
    }
}
