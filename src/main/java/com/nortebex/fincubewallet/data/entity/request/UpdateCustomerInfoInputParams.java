/*
 * Holds the customer profile fields of an update request (first name, last name, birth date and
 * email) as plain Strings on the shared request base, each null until set.
 */
package com.nortebex.fincubewallet.data.entity.request;

import com.nortebex.fincubewallet.data.entity.BaseRequestEntity;

public class UpdateCustomerInfoInputParams extends BaseRequestEntity {
    private String lastName;
    private String firstName;
    /**
     * birthDate is kept as free text: no date is parsed or checked here, so the caller must supply
     * whatever format the receiving side expects.
     */
    private String birthDate;
    private String email;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getLastName() {
        return lastName;
    }
}
