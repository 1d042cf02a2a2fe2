/*
 * Holds nine address parts as Strings, each with a plain getter and setter, plus a static decoder
 * unrelated to those fields. The decoder follows the same pairwise XOR walk as
 * CommonMessages.decryptString. It orders its key as method name then class name and masks with
 * 'Y' and '(' instead of 'V' and 'M', so the two decoders use different keys and masks. Every
 * wrapper calls it directly, so each wrapper becomes the frame whose names form the key.
 */
package com.nortebex.fincubewallet.data.entity.request;

/**
 * Does not extend BaseRequestEntity, so it has no procesRef. It is carried inside
 * ApplyPrepaidCardInputParams.
 */
public class Address {

    private String masterPostalCode;
    private String masterCity;
    private String masterDistrict;
    private String masterCityCode;
    private String masterTown;
    private String masterDetail;
    private String masterStreet;
    private String masterCountryCode;
    private String masterCountry;

    public String getMasterPostalCode() {
        return masterPostalCode;
    }

    public String getMasterCity() {
        return masterCity;
    }

    public String getMasterDistrict() {
        return masterDistrict;
    }

    public void setMasterCity(String masterCity) {
        this.masterCity = masterCity;
    }

    public void setMasterTown(String masterTown) {
        this.masterTown = masterTown;
    }

    public void setMasterCityCode(String masterCityCode) {
        this.masterCityCode = masterCityCode;
    }

    public void setMasterPostalCode(String masterPostalCode) {
        this.masterPostalCode = masterPostalCode;
    }

    public void setMasterDetail(String masterDetail) {
        this.masterDetail = masterDetail;
    }

    public String getMasterStreet() {
        return masterStreet;
    }

    public String getMasterCountryCode() {
        return masterCountryCode;
    }

    public void setMasterCountryCode(String masterCountryCode) {
        this.masterCountryCode = masterCountryCode;
    }

    public String getMasterCountry() {
        return masterCountry;
    }

    public void setMasterCountry(String masterCountry) {
        this.masterCountry = masterCountry;
    }

    public String getMasterCityCode() {
        return masterCityCode;
    }

    public String getMasterDetail() {
        return masterDetail;
    }

    public void setMasterDistrict(String masterDistrict) {
        this.masterDistrict = masterDistrict;
    }

    public String getMasterTown() {
        return masterTown;
    }

    public void setMasterStreet(String masterStreet) {
        this.masterStreet = masterStreet;
    }

    // Decodes a string with a key built from the calling method and class names.
    public static String decryptString(String encrypted) {
        StackTraceElement[] stackTraceElementArr = new RuntimeException().getStackTrace();

        // append puts the method name first, the reverse of CommonMessages: a caller named run in
        // class a.B gives runa.B, not a.Brun.
        String methodNameAndClassName = new StringBuffer(stackTraceElementArr[1].getMethodName()).append(stackTraceElementArr[1].getClassName()).toString();
        int keyIndex = methodNameAndClassName.length() - 1;
        char[] result = new char[encrypted.length()];
        int i = result.length - 1;
        int keyIndexToUse = keyIndex;

        while (i >= 0) {
            // The higher index of each pair takes the key character and 'Y', and the lower one,
            // just below, takes the same key character and '('. An odd-length input ends with
            // index 0 taking the 'Y' mask alone.
            result[i] = (char) (encrypted.charAt(i) ^ methodNameAndClassName.charAt(keyIndexToUse) ^ 'Y');
            int nextIndex = i - 1;
            if (nextIndex < 0) {
                break;
            } else {
                result[nextIndex] = (char) (encrypted.charAt(nextIndex) ^ methodNameAndClassName.charAt(keyIndexToUse) ^ '(');
                i = nextIndex - 1;
                keyIndexToUse--;
                // Wrapping to the last key character makes the key repeat for inputs longer than
                // twice its length.
                if (keyIndexToUse < 0) {
                    keyIndexToUse = keyIndex;
                }
            }
        }

        return new String(result);
    }

    /**
     * Each wrapper is the direct caller seen by decryptString, so its own method name enters the
     * key, and the four return different strings for the same input.
     */
    public static String ALLATORIxDEMO(String s) { return decryptString(s); }
    public static String decode(String s) { return decryptString(s); }
    public static String lookup(String s) { return decryptString(s); }
    public static String unscramble(String s) { return decryptString(s); }
}
