/*
 * Holds the message strings that AppContext.ErrorMessage re-exports, computing each one through
 * another class's decode when an instance is built. It also offers its own caller-keyed decode,
 * with key and lookup as wrappers.
 */
package com.nortebex.fincubewallet.common;

import com.nortebex.fincubewallet.data.entity.request.Address;
import com.nortebex.fincubewallet.data.entity.response.CorporationDefinitions;

public class EndpointStrings {
    public String addressLabelA = Address.decode("");

    public String corporationLabelA = CorporationDefinitions.decode("");

    public String addressLabelB = Address.decode("");

    public String corporationLabelB = CorporationDefinitions.decode("");

    public String addressLabelC = Address.decode("");

    public String corporationLabelC = CorporationDefinitions.decode("");

    public String addressLabelD = Address.decode("");

    /**
     * Field initializers run in textual order, so addressLabelA is already set here; moving this
     * line above it would copy null.
     */
    public String NOT_ENABLED = addressLabelA;

    public static String key(String srcStr) { return decode(srcStr); }
    public static String lookup(String srcStr) { return decode(srcStr); }


    // Decodes a string, keyed by the calling class and method name.
    public static String decode(String srcStr) {
        String keyStr = (new StringBuffer(new RuntimeException().getStackTrace()[1].getClassName())).append(new RuntimeException().getStackTrace()[1].getMethodName()).toString();
        String encStr = srcStr;
        int keyIndex = keyStr.length() - 1;
        char[] decBytes = new char[encStr.length()];
        // Works backward in pairs: the later character of each pair is XORed with 0x3f and the
        // earlier one with 0x06, both with the same key character, and then the key index steps
        // back and wraps. Called through key or lookup, stack frame 1 is that wrapper, not the
        // outer caller.
        for (int i = encStr.length() - 1; i >= 0; i--) {
            decBytes[i] = (char) (encStr.charAt(i) ^ keyStr.charAt(keyIndex) ^ 0x3f); i--;
            if(i < 0 ) break;
            decBytes[i] = (char) (encStr.charAt(i) ^ keyStr.charAt(keyIndex) ^ 0x06);
            keyIndex--;
            if(keyIndex <0){
                keyIndex = keyStr.length() - 1;
            }
        }
        return new String(decBytes);
    }
}
