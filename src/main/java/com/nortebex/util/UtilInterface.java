/*
 * Exposes static hex, string-to-hex and digest helpers that each hand their argument to one shared
 * CryptoUtils instance, created when the class loads; EncryptionInterface reaches that same
 * instance through the package-private field.
 */
package com.nortebex.util;

/**
 * The hex and hash helpers of CryptoUtils under the names Engine and the listeners call.
 */
public class UtilInterface {
    static final CryptoUtils cryptoUtils = new CryptoUtils();

    public static String byteArrayToHexString(byte[] bytes) { return cryptoUtils.bytesToHexUpper(bytes); }

    public static byte[] hexToByteArray(String hex) { return cryptoUtils.hexToBytes(hex); }

    public static String binToHex(String text) { return cryptoUtils.stringToHex(text); }

    public static String getSHA256Hash(String text) { return cryptoUtils.digestHex(text); }

    public static String getSHA512Base64Hash(String text) { return cryptoUtils.digestBase64(text); }
}
