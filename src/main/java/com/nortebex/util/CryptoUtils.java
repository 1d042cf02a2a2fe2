/*
 * Converts between hex, binary, Base64 and character text, computes digests and CRCs, and runs
 * symmetric and public-key encryption for the rest of the package. Most paths pass through
 * hexToBytes and bytesToHexUpper: keys and payloads arrive as hex strings, become key objects
 * through toDesedeKey, hexToKeySpec, buildPublicKey or parsePublicKey, and then go to the matching
 * encrypt or decrypt overload, whose algorithm or transformation name is read through _t. The only
 * shared state is the two fixed IV arrays: the 8-byte one serves the SecretKey CBC overloads and
 * the 16-byte one serves the SecretKeySpec overloads. Each call builds its own MessageDigest,
 * Cipher or builder, so no call order is required.
 */
package com.nortebex.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.RSAPublicKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;
import java.util.zip.CRC32;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import static com.nortebex.util.EncryptionInterface._t;

class CryptoUtils {

    /**
     * IV for the SecretKey CBC overloads; its 8-byte length must equal the block size of the
     * cipher those methods request, or Cipher.init throws. The same IV is reused on every call.
     */
    private final byte[] shortIv = new byte[]{0, 0, 0, 0, 0, 0, 0, 0};
    /**
     * 16-byte IV shared by the SecretKeySpec CBC overloads; encryption and decryption must both
     * use it for a round trip to succeed.
     */
    private final byte[] longIv = new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    /**
     * Insert a separator after every pair of characters; when grouping, after every 32 characters
     * a separator followed by a repeated fill string is inserted instead
     *
     * @param input Input text
     * @param times Number of fill strings appended after each group of 32 characters
     * @param group Define if text should be grouped 32 by 32 chars
     * @return String with separators
     */
    private String insertSeparators(String input, int times, boolean group) {
        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < input.length(); i++) {
            builder.append(input.charAt(i));

            // The check i + 1 != input.length() keeps a separator from trailing the last
            // character. With grouping on, a 64-character input gets separator plus fill after
            // character 32 and nothing after character 64.
            if (group && (i + 1) % 32 == 0 && i + 1 != input.length()) {
                builder.append(_t(""));
                builder.append(repeatSeparator(times));
            } else {
                // At a 32-character boundary in grouped mode, the group separator replaces the
                // pair separator rather than being added to it. Otherwise "ABCD" becomes AB,
                // separator, CD.
                if ((i + 1) % 2 == 0 && i + 1 != input.length()) {
                    builder.append(_t(""));
                }
            }
        }

        return builder.toString();
    }

    /**
     * Compares the input against a fixed chain of _t values and returns the mapped value of the
     * first match, so an earlier branch wins if two match. When nothing matches it returns "",
     * which decodeMixed treats as the signal to fall back to plain hex.
     */
    String decodeSpecial(String input) {
        String result = "";
        if (input.equals(_t(""))) {
            result = _t("");
        } else if (input.equals(_t(""))) {
            result = _t("");
        } else if (input.equals(_t(""))) {
            result = _t("");
        } else if (input.equals(_t(""))) {
            result = _t("");
        } else if (input.equals(_t(""))) {
            result = _t("");
        } else if (input.equals(_t(""))) {
            result = _t("");
        } else if (input.equals(_t(""))) {
            result = _t("");
        } else if (input.equals(_t(""))) {
            result = _t("");
        } else if (input.equals(_t(""))) {
            result = _t("");
        } else if (input.equals(_t(""))) {
            result = _t("");
        } else if (input.equals(_t(""))) {
            result = _t("");
        } else if (input.equals(_t(""))) {
            result = _t("");
        } else if (input.equals(_t(""))) {
            result = _t("");
        } else if (input.equals(_t(""))) {
            result = _t("");
        }

        return result;
    }

    String toBinaryString(String input) {
        if (input == null || input.isEmpty()) {
            return "";
        }

        byte[] bytes = hexToBytes(input);
        StringBuilder toReturn = new StringBuilder();

        for (byte b : bytes) {
            // Masking with 0xFF makes negative bytes print as 8 bits, not as 32-bit two's
            // complement; for example, (byte) 0x85 gives "10000101".
            String binary = Integer.toBinaryString(b & 0xFF);
            // The format pattern pads with spaces, which become '0' so that leading zeros survive;
            // for example, 0x05 yields "101" before padding.
            String binaryStr = String.format(_t(""), binary).replace(' ', '0');

            toReturn.append(binaryStr);
        }

        return toReturn.toString();
    }

    String decodeMixed(String input) {
        StringBuilder toReturn = new StringBuilder();
        Logger.log(_t("") + input);

        // Null, empty and odd-length input all return "" because the loop consumes exactly two
        // characters per step.
        if (input == null || input.isEmpty() || input.length() < 2 || input.length() % 2 != 0) {
            return "";
        }

        for (int i = 0; i < input.length(); i += 2) {
            String sub = input.substring(i, i + 2);

            String specialChar = decodeSpecial(sub);

            if (!specialChar.equals("")) {
                toReturn.append(specialChar);
            } else {
                // Each pair that isn't special becomes one char with code 0 to 255, so "4142"
                // gives "AB". A non-hex pair throws NumberFormatException.
                toReturn.append((char) Integer.valueOf(sub, 16).intValue());
            }

        }
        return toReturn.toString();
    }

    private String repeatSeparator(int times) {
        // A negative count makes this constructor throw NegativeArraySizeException; a count of
        // zero returns "".
        StringBuilder builder = new StringBuilder(times);

        for (int i = 0; i < times; i++) {
            builder.append(_t(""));
        }

        return builder.toString();
    }

    String formatPadded(String input, int desiredLength, char paddingChar) {
        // The width comes from desiredLength between two _t fragments. Replacing ' ' afterwards
        // also turns any spaces already inside the input into paddingChar.
        return String.format(_t("") + desiredLength + _t(""), input).replace(' ', paddingChar);
    }

    String hexToChars(String input) {
        StringBuilder toReturn = new StringBuilder();
        Logger.log(_t("") + input);

        if (input == null || input.isEmpty() || input.length() < 2 || input.length() % 2 != 0) {
            return "";
        }

        for (int i = 0; i < input.length(); i += 2) {
            // Each pair maps straight to a char code with no charset decoding, unlike hexToText.
            String sub = input.substring(i, i + 2);
            toReturn.append((char) Integer.valueOf(sub, 16).intValue());
        }

        return toReturn.toString();
    }

    String padLeftFormat(String input, int desiredLength, char paddingChar) {
        return String.format(_t("") + desiredLength + _t(""), input).replace(' ', paddingChar);
    }

    int hexToInt(String input) {
        if (input == null || input.isEmpty()) {
            // Null and empty both read as 0. Values above 7FFFFFFF overflow int, so
            // Integer.parseInt throws NumberFormatException.
            return 0;
        }

        return Integer.parseInt(input, 16);
    }

    String crc32Hex(String input) {
        CRC32 crc32 = new CRC32();
        // The CRC runs over the decoded bytes, not over the hex characters themselves.
        crc32.update(hexToBytes(input));

        // getValue lies between 0 and 2^32 - 1 in a long and is never negative, so the result has
        // at most 8 digits; padLeftFormat widens shorter ones to exactly 8 with '0'.
        return padLeftFormat(Long.toHexString(crc32.getValue()).toUpperCase(), 8, '0');
    }

    /**
     * Hex a list of bytes
     *
     * @param data List of bytes to hex
     * @return String with result
     */
    String bytesToHex(byte[] data) {
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < data.length; i++) {
            // Despite its name, halfbyte holds the whole unsigned byte (0 to 255). Values below 16
            // get a _t prefix before their single lowercase digit.
            int halfbyte = (data[i] & 0xFF);
            if (halfbyte < 16)
                buf.append(_t(""));
            buf.append(Long.toString((halfbyte), 16));
        }
        return buf.toString();
    }

    Bitmap loadBitmap(Context context, int resource) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        // Setting inDensity and inTargetDensity to the same device dpi stops BitmapFactory from
        // rescaling, so the bitmap keeps the resource's pixel size.
        options.inDensity = context.getResources().getDisplayMetrics().densityDpi;
        options.inTargetDensity = context.getResources().getDisplayMetrics().densityDpi;

        return BitmapFactory.decodeResource(context.getResources(), resource, options);
    }

    private String randomHexKey() {
        Random random = new SecureRandom();
        // 128 random bytes become 256 uppercase hex characters.
        byte[] b = new byte[128];
        random.nextBytes(b);
        return bytesToHexUpper(b);
    }

    /**
     * Transform a hex string to array of bytes
     *
     * @param hex Hexadecimal string to transform
     * @return array of bytes
     */
    byte[] hexToBytes(String hex) {
        int length = hex.length();
        // Odd-length input throws StringIndexOutOfBoundsException when charAt(i + 1) runs past the
        // end. Character.digit returns -1 for non-hex characters, which silently corrupts that
        // byte rather than throwing.
        byte[] bytes = new byte[length / 2];
        for (int i = 0; i < length; i += 2)
            bytes[i / 2] = (byte) ((Character.digit(hex.charAt(i), 16) << 4)
                    + Character.digit(hex.charAt(i + 1), 16));

        return bytes;
    }

    /**
     * Do a hash to a string
     *
     * @param text String to hash
     * @return Hash in base 64
     */
    String digestBase64(String text) {
        MessageDigest digest = null;
        try {
            // If the named algorithm is missing, the exception is only logged and the method
            // returns null.
            digest = MessageDigest.getInstance(_t(""));
        } catch (NoSuchAlgorithmException e) {
            Logger.log(_t("") + e.getMessage());
        }

        if (digest != null) {
            digest.reset();
            // getBytes() uses the platform default charset, so both sides must share it to get
            // matching hashes.
            byte[] hash = digest.digest(text.getBytes());

            return encodeBase64(hash);
        }

        return null;
    }

    private String readAll(InputStream input) {
        // try-with-resources closes the caller's stream as well.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(input))) {
            StringBuilder linesToReturn = new StringBuilder();
            String line;

            while ((line = reader.readLine()) != null) {
                // Lines are joined with no separator, so line breaks vanish; an IOException
                // returns null.
                linesToReturn.append(line);
            }

            return linesToReturn.toString();
        } catch (IOException e) {
            Logger.log(_t("") + e.getMessage());
        }

        return null;
    }

    /**
     * Do a hash to a string
     *
     * @param text String to hash
     * @return Hash in hexadecimal
     */
    String digestHex(String text) {
        MessageDigest digest = null;
        try {
            digest = MessageDigest.getInstance(_t(""));
        } catch (NoSuchAlgorithmException e) {
            Logger.log(_t("") + e.getMessage());
        }

        if (digest != null) {
            digest.reset();
            byte[] hash = digest.digest(text.getBytes());

            // Same steps as digestBase64, but the output is uppercase hex.
            return bytesToHexUpper(hash);
        }

        return null;
    }

    private String safeSubstring(String input, int start, int length) {
        // Only the end index is clamped; a start index past the length still throws.
        return input.substring(start, Math.min(start + length, input.length()));
    }

    String bytesToHexPrefix(byte[] bArray, int count) {
        StringBuilder sb = new StringBuilder();
        // Only the first count bytes are encoded. A count larger than the array throws
        // ArrayIndexOutOfBoundsException. Digits are lowercase.
        for (int i = 0; i < count; i++) {
            int b = bArray[i] & 0xff;
            if (b < 0x10)
                sb.append(_t(""));
            sb.append(Integer.toHexString(b));
        }
        return sb.toString();
    }

    /**
     * Hash the content of a file
     *
     * @param filePath Path of the file to hash
     * @return String with the file content hash in hexadecimal
     */
    private String fileDigest(String filePath) throws Exception {
        try {
            File doubleCheckFile = new File(filePath);
            // The existence check comes first, so a missing file gives a logged, readable error
            // before any stream is opened.
            if (!doubleCheckFile.exists()) {
                Logger.log(_t("") + filePath);
                throw new Exception(_t("") + filePath);
            }

            MessageDigest digest = MessageDigest.getInstance(_t(""));
            try (InputStream fis = new FileInputStream(filePath)) {
                int n = 0;
                byte[] buffer = new byte[1024];
                // Reads 1024-byte chunks until read returns -1; the n > 0 guard stops the final -1
                // from reaching update.
                while (n != -1) {
                    n = fis.read(buffer);
                    if (n > 0) {
                        digest.update(buffer, 0, n);
                    }
                }
            }
            byte[] hash = digest.digest();

            StringBuilder sb = new StringBuilder();
            for (byte aHash : hash) {
                //converting byte array to hex
                sb.append(Integer.toString((aHash & 0xff) + 0x100, 16).substring(1));
            }
            String digestString = sb.toString();
            Logger.log(_t("") + digestString);

            return digestString;
        } catch (NoSuchAlgorithmException e) {
            Logger.log(_t("") + e.getMessage());
            throw new Exception(_t("") + e.getMessage());
        } catch (Exception e) {
            Logger.log(_t("") + e.getMessage());
            throw new Exception(_t("") + e.getMessage());
        }
    }

    /**
     * Do a hash to a string
     *
     * @param text String to hash
     * @return Hash in hexadecimal
     */
    String digestHexCopy(String text) {
        // Same steps as digestHex, with its own algorithm name looked up through _t.
        MessageDigest digest = null;
        try {
            digest = MessageDigest.getInstance(_t(""));
        } catch (NoSuchAlgorithmException e) {
            Logger.log(_t("") + e.getMessage());
        }

        if (digest != null) {
            digest.reset();
            byte[] hash = digest.digest(text.getBytes());

            return bytesToHexUpper(hash);
        }

        return null;
    }

    String toHexPadded(int value) {
        String hex = Integer.toHexString(value);
        // Values 0 to 15 get the _t prefix before their single hex digit.
        if (value < 0x10) {
            return _t("") + hex;
        }
        return hex;
    }

    String bytesToHexUpper(byte[] bytes) {
        final char[] hexArray = {'0', '1', '2', '3', '4', '5', '6',
                '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexChars = new char[bytes.length * 2];
        int v;
        for (int j = 0; j < bytes.length; j++) {
            v = bytes[j] & 0xFF;
            // The unsigned shift takes the high nibble and the mask takes the low one, so 0xA5
            // yields 'A' then '5'.
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars).toUpperCase();
    }

    String stringToHex(String input) {
        if (input == null || input.isEmpty()) {
            return "";
        }

        // Encodes the string's bytes in the platform default charset before converting them to
        // hex.
        return bytesToHexUpper(input.getBytes());
    }

    String encodeBase64(byte[] input) {
        // NO_WRAP keeps the Base64 output on one line with no trailing newline.
        return Base64.encodeToString(input, Base64.NO_WRAP);
    }

    /**
     * Get current date with the given format
     *
     * @param format Date format to use
     * @return Current date with the given format
     */
    String formatNow(String format) {
        // Each call builds a fresh formatter, so no SimpleDateFormat instance is shared between
        // threads; the default locale controls month and day names.
        SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.getDefault());

        return formatter.format(new Date());
    }

    /**
     * Parse hex string to its char value
     *
     * @param hexString String in hex to parse
     * @return Parsed char value
     */
    private String hexToText(String hexString) {
        // Decodes the bytes with the platform default charset, so a multi-byte sequence can become
        // a single character.
        return new String(hexToBytes(hexString));
    }

    /**
     * Get upper cased hexadecimal representation of a byte list with separators, grouped by 32 characters
     *
     * @param array  Byte list
     * @param spaces Number of fill strings appended after each group
     * @return String with hexdump
     */
    private String hexWithSeparators(byte[] array, int spaces) {
        return insertSeparators(bytesToHexUpper(array), spaces, true);
    }

    PublicKey buildPublicKey(String hexExponent, String hexModulus) throws InvalidKeySpecException, NoSuchAlgorithmException { //key from public exponent and modulus
        try {
            Logger.log(_t("") + hexExponent);
            Logger.log(_t("") + hexModulus);

            BigInteger exponent = new BigInteger(hexExponent, 16);
            BigInteger modulus = new BigInteger(hexModulus, 16);

            // RSAPublicKeySpec takes the modulus first, which is the reverse of this method's
            // parameter order.
            RSAPublicKeySpec spec = new RSAPublicKeySpec(modulus, exponent);
            KeyFactory factory = KeyFactory.getInstance(_t(""));
            return factory.generatePublic(spec);
        } catch (InvalidKeySpecException e) {
            // The caught exceptions are rethrown as the same type with a prefixed message; the
            // original cause is not attached.
            Logger.log(_t("") + e.getMessage());
            throw new InvalidKeySpecException(_t("") + e.getMessage());
        } catch (NoSuchAlgorithmException e) {
            Logger.log(_t("") + e.getMessage());
            throw new NoSuchAlgorithmException(_t("") + e.getMessage());
        }
    }

    SecretKey toDesedeKey(String hexKey) throws Exception {
        // a 16-byte key is extended to 24 bytes by repeating its first 8 bytes
        if (hexKey.length() == 32) {
            hexKey += hexKey.substring(0, 16);
        }

        // DESedeKeySpec reads the first 24 bytes; keys shorter than 24 bytes after the extension
        // above throw InvalidKeyException, and any bytes past 24 are ignored.
        DESedeKeySpec desede = new DESedeKeySpec(hexToBytes(hexKey));
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(_t(""));

        return keyFactory.generateSecret(desede);
    }

    SecretKey generateSecretKey() {
        KeyGenerator generator;
        try {
            generator = KeyGenerator.getInstance(_t(""));

            // Uses the generator's default key size; returns null if the algorithm is unavailable.
            return generator.generateKey();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    boolean hasValidParity(byte[] data) {
        // The check runs on a clone, so the caller's array is never modified.
        byte[] dataCp = data.clone();
        fixParity(dataCp);

        return Arrays.equals(data, dataCp);
    }

    private void fixParity(byte[] data) {
        for (int i = 0; i < data.length; i++) {
            byte b = data[i];
            // XORs bits 1 to 7 and then flips the result, so bit 0 gives each byte an odd number
            // of set bits. 0x00 becomes 0x01, and 0x02 stays 0x02.
            byte p = (byte) ((((b >> 1) ^ (b >> 2) ^ (b >> 3) ^ (b >> 4) ^ (b >> 5) ^ (b >> 6) ^ (b >> 7)) ^ 0x01) & 0x01);
            data[i] = (byte) ((b & 0xfe) | p);
        }
    }

    String randomUuid() {
        return UUID.randomUUID().toString();
    }

    byte[] decryptCbc(final byte[] encrypted, final SecretKey secret)
            throws Exception {
        // The ciphertext must come from encryptCbc with the same key, because both use the same
        // fixed IV.
        IvParameterSpec iv = new IvParameterSpec(shortIv);

        Cipher cipher = Cipher.getInstance(_t(""));
        cipher.init(Cipher.DECRYPT_MODE, secret, iv);

        return cipher.doFinal(encrypted);
    }

    byte[] encryptEcb(final byte[] plaintext, final SecretKey secret)
            throws Exception {

        Cipher cipher = Cipher.getInstance(_t(""));
        // The ECB overloads take no IV, so equal plaintext blocks under one key always give equal
        // ciphertext blocks.
        cipher.init(Cipher.ENCRYPT_MODE, secret);

        return cipher.doFinal(plaintext);
    }

    byte[] encryptCbc(final byte[] plaintext, final SecretKey secret)
            throws Exception {
        IvParameterSpec iv = new IvParameterSpec(shortIv);

        Cipher cipher = Cipher.getInstance(_t(""));
        cipher.init(Cipher.ENCRYPT_MODE, secret, iv);

        return cipher.doFinal(plaintext);
    }

    /**
     * Parse key to hexadecimal representation
     *
     * @param key Key to parse
     * @return Parsed string
     */
    String keyToHex(SecretKey key) {
        // getEncoded gives the raw key bytes, which toDesedeKey or hexToKeySpec can rebuild into a
        // key later.
        return bytesToHexUpper(key.getEncoded());
    }

    byte[] decryptEcb(byte[] encrypted, SecretKey secret) throws Exception {
        Cipher cipher = Cipher.getInstance(_t(""));
        cipher.init(Cipher.DECRYPT_MODE, secret);

        return cipher.doFinal(encrypted);
    }

    byte[] decryptWithPublicKey(byte[] encrypted, PublicKey key) throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        Cipher cipher = Cipher.getInstance(_t(""));

        // Decrypting with a public key only succeeds on data produced with the matching private
        // key.
        cipher.init(Cipher.DECRYPT_MODE, key);

        return cipher.doFinal(encrypted);
    }

    byte[] encryptWithPublicKey(byte[] srcBytes, PublicKey key) throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        Cipher cipher = Cipher.getInstance(_t(""));

        cipher.init(Cipher.ENCRYPT_MODE, key);

        return cipher.doFinal(srcBytes);
    }

    PublicKey parsePublicKey(String key) throws InvalidKeySpecException, NoSuchAlgorithmException { //key from X.509-encoded hex
        // The hex must decode to DER-encoded X.509 SubjectPublicKeyInfo bytes, or generatePublic
        // throws InvalidKeySpecException.
        X509EncodedKeySpec spec = new X509EncodedKeySpec(hexToBytes(key));
        KeyFactory factory = KeyFactory.getInstance(_t(""));

        return factory.generatePublic(spec);
    }

    public byte[] decryptEcb(byte[] encrypted, SecretKeySpec sks)
            throws Exception {
        Cipher cipher = Cipher.getInstance(_t(""));
        cipher.init(Cipher.DECRYPT_MODE, sks);

        return cipher.doFinal(encrypted);
    }

    public byte[] decryptCbc(final byte[] encrypted,
                             final SecretKeySpec key)
            throws Exception {
        // The 16-byte IV ties this overload to encryptCbc(byte[], SecretKeySpec).
        IvParameterSpec iv = new IvParameterSpec(longIv);

        Cipher cipher = Cipher.getInstance(_t(""));
        cipher.init(Cipher.DECRYPT_MODE, key, iv);

        return cipher.doFinal(encrypted);
    }

    public byte[] encryptEcb(final byte[] plaintext, final SecretKeySpec key)
            throws Exception {

        Cipher cipher = Cipher.getInstance(_t(""));
        cipher.init(Cipher.ENCRYPT_MODE, key);

        return cipher.doFinal(plaintext);
    }

    SecretKeySpec hexToKeySpec(String hex) {
        // The bytes are used as given with no length check; Cipher.init rejects a length the
        // algorithm does not support.
        return new SecretKeySpec(hexToBytes(hex), _t(""));
    }

    public byte[] encryptCbc(final byte[] plaintext,
                             final SecretKeySpec key)
            throws Exception {

        IvParameterSpec iv = new IvParameterSpec(longIv);

        Cipher cipher = Cipher.getInstance(_t(""));
        cipher.init(Cipher.ENCRYPT_MODE, key, iv);

        return cipher.doFinal(plaintext);
    }
}
