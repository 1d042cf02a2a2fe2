/*
 * Holds one corporation definition as five String fields that start as "", together with the same
 * caller-keyed XOR decode helper.
 */
package com.nortebex.fincubewallet.data.entity.response;

import java.io.Serializable;

public class CorporationDefinitions implements Serializable {

    /**
     * The empty-string defaults mean an unset field reads as "", not null. A setter given null
     * still stores null.
     */
    private String collectionType = "", code = "", corporationOid = "", districtName = "", shortTitle = "";

    public CorporationDefinitions() {
    }

    public String getCollectionType() {
        return collectionType;
    }

    public void setCollectionType(String collectionType) {
        this.collectionType = collectionType;
    }

    public void setCorporationOid(String corporationOid) {
        this.corporationOid = corporationOid;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public void setShortTitle(String shortTitle) {
        this.shortTitle = shortTitle;
    }

    public String getCorporationOid() {
        return corporationOid;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public String getShortTitle() {
        return shortTitle;
    }

    public String getDistrictName() {
        return districtName;
    }

    // XOR-decodes a string with a key built from the caller's method and class names.
    public static String decode(String string) {
        // The key is the caller's method name followed by the caller's fully qualified class name.
        // Through key(), that is "key" plus this class's name.
        String enckey = new StringBuffer(
                new RuntimeException().getStackTrace()[1].getClassName())
                .insert(0, new RuntimeException().getStackTrace()[1].getMethodName())
                .toString();

        int elen = enckey.length();
        int dlen = string.length();
        char[] result = new char[dlen];
        // Each pass decodes two characters from the end with masks 52 and 57 and one shared key
        // character. A one-character input runs only the first assignment, because --i goes
        // negative.
        for (int i = dlen - 1, k = elen - 1; i >= 0; --i, --k) {
            result[i] = (char) (string.charAt(i) ^ enckey.charAt(k) ^ 52);
            if (--i >= 0) {
                result[i] = (char) (string.charAt(i) ^ enckey.charAt(k) ^ 57);
            }
            if (k == 0) {
                k = elen;
            }
        }
        return new String(result);
    }

    /**
     * Placing decode behind this wrapper fixes the caller frame, and so the key, to this method.
     */
    public static String key(String s) { return decode(s); }
}
