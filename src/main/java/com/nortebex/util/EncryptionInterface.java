/*
 * Routes key creation and CBC encryption from Engine to the shared CryptoUtils instance held by
 * UtilInterface, adding no logic of its own, while _t returns its argument unchanged.
 */
package com.nortebex.util;

import javax.crypto.spec.SecretKeySpec;

public class EncryptionInterface {

    public static String _t(String s) { return s; }

    /**
     * The AES key and CBC helpers of CryptoUtils under the names Engine calls.
     */
    public static class AESEncryption {
        public static SecretKeySpec createKey(String hexKey) { return UtilInterface.cryptoUtils.hexToKeySpec(hexKey); }

        public static byte[] encryptCBC(byte[] plaintext, SecretKeySpec key) throws Exception { return UtilInterface.cryptoUtils.encryptCbc(plaintext, key); }
    }
}
