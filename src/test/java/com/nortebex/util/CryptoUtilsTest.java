/*
 * Checks CryptoUtils' conversions directly and through the static UtilInterface and
 * EncryptionInterface entries. Hex output is upper case, while hex input accepts either case. Null
 * and odd-length inputs give 0 or "" instead of throwing. Parity counts the set bits in each byte.
 * The hash, key and cipher helpers are checked only for how each one fails.
 */
package com.nortebex.util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.NoSuchAlgorithmException;

import javax.crypto.spec.SecretKeySpec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

/** CryptoUtils' hex and hash helpers under the names UtilInterface and EncryptionInterface give them. */
@RunWith(RobolectricTestRunner.class)
public class CryptoUtilsTest {
    private final CryptoUtils crypto = new CryptoUtils();

    @Test
    public void bytesAndHexConvertBothWays() {
        byte[] bytes = {0x00, 0x0f, (byte) 0xa5, (byte) 0xff};
        // Each byte gives two upper-case digits, with a leading zero kept: 0x0f becomes "0F" and
        // 0xa5 becomes "A5".
        assertEquals("000FA5FF", UtilInterface.byteArrayToHexString(bytes));
        assertArrayEquals(bytes, UtilInterface.hexToByteArray("000fa5FF"));
        assertEquals(255, crypto.hexToInt("ff"));
        // A null string gives 0 rather than a NumberFormatException.
        assertEquals(0, crypto.hexToInt(null));
    }

    @Test
    public void textAndHexConvertBothWays() {
        // Each character becomes its code in hex: 'A' is 0x41 and 'B' is 0x42.
        assertEquals("4142", UtilInterface.binToHex("AB"));
        assertEquals("", UtilInterface.binToHex(null));
        assertEquals("", UtilInterface.binToHex(""));
        assertEquals("AB", crypto.hexToChars("4142"));
        // An odd-length input, where the last digit has no partner, gives "" rather than "A".
        assertEquals("", crypto.hexToChars("414"));
    }

    @Test
    public void desParityHoldsOnlyForOddBitCounts() {
        // 0x01 and 0x80 have one set bit each and 0x07 has three, so all are odd. In 0x01 0x03,
        // the 0x03 has two and fails, and 0x00 has none.
        assertTrue(crypto.hasValidParity(new byte[]{0x01, (byte) 0x80, 0x07}));
        assertFalse(crypto.hasValidParity(new byte[]{0x01, 0x03}));
        assertFalse(crypto.hasValidParity(new byte[]{0x00}));
    }

    /** The digest names are hidden: the hash helpers log the failure and answer null. */
    @Test
    public void hashesAnswerNullWithTheDigestNameHidden() {
        assertNull(UtilInterface.getSHA256Hash("text"));
        assertNull(UtilInterface.getSHA512Base64Hash("text"));
    }

    /** The key and cipher names are hidden: a key spec keeps the empty name, ciphers and key factories throw, the key generator answers null, as each is written. */
    @Test
    public void keyAndCipherHelpersStopAtTheHiddenNames() {
        SecretKeySpec key = EncryptionInterface.AESEncryption.createKey("00ff");
        // The key bytes come straight from the hex: "00ff" gives two bytes.
        assertArrayEquals(new byte[]{0x00, (byte) 0xff}, key.getEncoded());
        assertEquals("", key.getAlgorithm());
        assertThrows(NoSuchAlgorithmException.class, () -> EncryptionInterface.AESEncryption.encryptCBC(new byte[16], key));
        assertThrows(NoSuchAlgorithmException.class, () -> crypto.toDesedeKey("00112233445566778899aabbccddeeff"));
        // Unlike the other two helpers, the generator catches its failure and returns null.
        assertNull(crypto.generateSecretKey());
    }
}
