/*
 * Holds a PIN verification result code and description and, unlike the neighbouring responses,
 * does not extend BaseEntity. Both fields start from values computed by decode calls at
 * construction. The class also carries its own stack-keyed decoder with a decrypt wrapper.
 */
package com.nortebex.fincubewallet.data.entity.response;

import com.nortebex.fincubewallet.data.repository.BankAccountRepository;

public class PinVerificationOutputParams {
    private String resultCode = BankAccountRepository.decode("1\u0019{");
    /**
     * OrderId.decode keys on its caller frame, here this class's constructor, so moving this
     * initializer into another method changes the key and so the resulting default.
     */
    private String resultDescription = OrderId.decode("flevoxg");

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultDescription(String resultDescription) {
        this.resultDescription = resultDescription;
    }

    public String getResultDescription() {
        return resultDescription;
    }

    // Decodes a string, keyed by the calling class and method names.
    public static String decode(String encoded) {
        StackTraceElement caller = new RuntimeException().getStackTrace()[1];
        // Class name first, then method name, the reverse of the order OrderId uses for its key.
        String key = new StringBuffer(caller.getClassName()).append(caller.getMethodName()).toString();
        int lastKeyIndex = key.length() - 1;
        int length = encoded.length();
        char[] decoded = new char[length];
        int index = length - 1;
        int keyIndex = lastKeyIndex;
        // Each pass decodes the char at index with 0x31 and the one before it with 0x68, both
        // XORed with the same key char; on even-length input index 0 therefore takes 0x68.
        while (index >= 0) {
            int nextIndex = index - 1;
            decoded[index] = (char) (encoded.charAt(index) ^ key.charAt(keyIndex) ^ 0x31);
            if (nextIndex < 0) {
                break;
            }
            char next = (char) (encoded.charAt(nextIndex) ^ key.charAt(keyIndex) ^ 0x68);
            index = nextIndex - 1;
            keyIndex--;
            decoded[nextIndex] = next;
            // The key is reused cyclically, so input longer than twice the key length still
            // decodes without running off the key.
            if (keyIndex < 0) {
                keyIndex = lastKeyIndex;
            }
        }
        return new String(decoded);
    }

    /**
     * Because decode keys on its direct caller, going through this wrapper makes the key this
     * class name followed by decrypt.
     */
    public static String decrypt(String s) { return decode(s); }
}
