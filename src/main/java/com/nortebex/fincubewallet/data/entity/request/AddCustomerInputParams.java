/*
 * Carries the details for adding a customer: first and last name, tckn, phone, email, customerNo
 * and birth date. All seven fields are Strings that the getters and setters pass through
 * unchanged, so birthDate and phone keep whatever format the caller chose. Nothing here checks
 * them, and unset fields read null.
 */
package com.nortebex.fincubewallet.data.entity.request;

import com.nortebex.fincubewallet.data.entity.BaseRequestEntity;

public class AddCustomerInputParams extends BaseRequestEntity {

    private String lastName;
    private String firstName;
    private String tckn;
    private String phone;
    private String customerNo;
    private String email;
    private String birthDate;

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public String getCustomerNo() {
        return customerNo;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setTckn(String tckn) {
        this.tckn = tckn;
    }

    public void setCustomerNo(String customerNo) {
        this.customerNo = customerNo;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getTckn() {
        return tckn;
    }

    public String getEmail() {
        return email;
    }

    public String getLastName() {
        return lastName;
    }

}
