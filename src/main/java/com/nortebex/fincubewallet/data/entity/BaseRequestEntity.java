/*
 * Supplies the procesRef field to every request class that extends it. It also supplies a static
 * string decoder whose key depends on the calling frame, with three wrappers that pass their
 * argument straight to it.
 */
package com.nortebex.fincubewallet.data.entity;

/**
 * Base of the request parameter classes. procesRef is a public mutable field that every subclass
 * inherits.
 */
public class BaseRequestEntity {
    public String procesRef;

    // Decodes a string with a key built from the calling class and method names.
    public static String decryptString(String encrypted) {
        // Same decoding as CommonMessages.decryptString, with the caller's class name then method
        // name as key, but with '(' and '!' as the pair masks. A string built for one decoder does
        // not decode with the other.
        StackTraceElement[] stackTraceElementArr = new RuntimeException().getStackTrace();

        // Stack index 1 is the direct caller of decryptString, so calls made through decode,
        // decrypt or ALLATORIxDEMO take their key from that wrapper's frame (this class plus the
        // wrapper's name), not from the code that called the wrapper.
        String methodNameAndClassName = new StringBuffer(stackTraceElementArr[1].getMethodName()).insert(0, stackTraceElementArr[1].getClassName()).toString();
        int keyIndex = methodNameAndClassName.length() - 1;
        // A null input throws NullPointerException here.
        char[] result = new char[encrypted.length()];
        int i = result.length - 1;
        int keyIndexToUse = keyIndex;

        // Walks from the end in pairs, and the key index steps down once per pair. For example,
        // with a 5-char input and a 2-char key: indices 4 and 3 use key[1], 2 and 1 use key[0],
        // and 0 wraps back to key[1].
        while (i >= 0) {
            // XOR undoes itself, so passing the output through again from the same calling frame
            // gives back the original input.
            result[i] = (char) (encrypted.charAt(i) ^ methodNameAndClassName.charAt(keyIndexToUse) ^ '(');
            int nextIndex = i - 1;
            if (nextIndex < 0) {
                break;
            } else {
                result[nextIndex] = (char) (encrypted.charAt(nextIndex) ^ methodNameAndClassName.charAt(keyIndexToUse) ^ '!');
                i = nextIndex - 1;
                keyIndexToUse--;
                if (keyIndexToUse < 0) {
                    keyIndexToUse = keyIndex;
                }
            }
        }

        return new String(result);
    }

    /**
     * All three wrappers add a stack frame, which changes the key as described in decryptString.
     */
    public static String ALLATORIxDEMO(String s) { return decryptString(s); }
    public static String decode(String s) { return decryptString(s); }
    public static String decrypt(String s) { return decryptString(s); }
}
