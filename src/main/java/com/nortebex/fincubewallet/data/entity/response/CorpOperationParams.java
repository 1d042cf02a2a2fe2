/*
 * Describes how a reference input is checked through eight String flags and settings, with no
 * logic of its own. It also has a static decode that XORs text against a key taken from whoever
 * called it.
 */
package com.nortebex.fincubewallet.data.entity.response;

import java.io.Serializable;

public class CorpOperationParams implements Serializable {

    /**
     * All eight fields start as "", so the getters return "" rather than null until a setter runs.
     * The setters accept null. Length and leading-zero values stay Strings here and are never
     * parsed.
     */
    private String mustFill = "", referenceLength = "", referenceDesc = "", referenceType = "", fillChar = "", hasLeadingZero = "", hasLeadingChars = "", referenceName = "";

    public CorpOperationParams() {
    }

    public String getReferenceDesc() {
        return referenceDesc;
    }

    public String getHasLeadingZero() {
        return hasLeadingZero;
    }

    public void setReferenceDesc(String referenceDesc) {
        this.referenceDesc = referenceDesc;
    }

    public void setFillChar(String fillChar) {
        this.fillChar = fillChar;
    }

    public void setReferenceType(String referenceType) {
        this.referenceType = referenceType;
    }

    public void setReferenceName(String referenceName) {
        this.referenceName = referenceName;
    }

    public String getHasLeadingChars() {
        return hasLeadingChars;
    }

    public String getReferenceLength() {
        return referenceLength;
    }

    public void setReferenceLength(String referenceLength) {
        this.referenceLength = referenceLength;
    }

    public String getMustFill() {
        return mustFill;
    }

    public void setMustFill(String mustFill) {
        this.mustFill = mustFill;
    }

    public String getReferenceType() {
        return referenceType;
    }

    public String getReferenceName() {
        return referenceName;
    }

    public void setHasLeadingZero(String hasLeadingZero) {
        this.hasLeadingZero = hasLeadingZero;
    }

    public String getFillChar() {
        return fillChar;
    }

    public void setHasLeadingChars(String hasLeadingChars) {
        this.hasLeadingChars = hasLeadingChars;
    }

    // XOR-decodes a string with a key built from the caller's method and class names.
    public static String decode(String string) {
        // insert(0, …) puts the caller's method name in front of its fully qualified class name.
        // The result depends on which method calls decode.
        String enckey = new StringBuffer(
                new RuntimeException().getStackTrace()[1].getClassName())
                .insert(0, new RuntimeException().getStackTrace()[1].getMethodName())
                .toString();

        int elen = enckey.length();
        int dlen = string.length();
        char[] result = new char[dlen];
        // Reads right to left. The last character of each pair is masked with 33 and the one
        // before it with 36, and both share key[k]. When k reaches 0 it resets to elen so the next
        // decrement wraps to the key's last index. Null input throws NullPointerException at
        // length().
        for (int i = dlen - 1, k = elen - 1; i >= 0; --i, --k) {
            result[i] = (char) (string.charAt(i) ^ enckey.charAt(k) ^ 33);
            if (--i >= 0) {
                result[i] = (char) (string.charAt(i) ^ enckey.charAt(k) ^ 36);
            }
            if (k == 0) {
                k = elen;
            }
        }
        return new String(result);
    }

    /**
     * Each wrapper becomes frame 1 for decode. ALLATORIxDEMO and decrypt therefore build different
     * keys and give different output for the same input.
     */
    public static String ALLATORIxDEMO(String s) { return decode(s); }
    public static String decrypt(String s) { return decode(s); }
}
