/*
 * Converts a hex string to text using a charset whose name comes from CardInfo.decode, and carries
 * one more caller-keyed decoder. AppContext.PayloadDecoder reaches hexToString through the
 * runtimeHelper instance.
 */
package com.nortebex.fincubewallet.common;

import com.nortebex.fincubewallet.view.CardInfo;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;

public class RuntimeHelper {


    public String hexToString(String txtInHex){
        byte [] txtInByte = new byte [txtInHex.length() / 2];
        int j = 0;
        for (int i = 0; i < txtInHex.length(); i += 2)
        {
            // Each pair of hex digits becomes one byte; for example, "4142" gives 0x41 and 0x42.
            // With an odd length the last substring runs past the end and throws.
            txtInByte[j++] = (byte) Integer.parseInt(txtInHex.substring(i, i + 2), 16);
        }
        ByteBuffer buffer = ByteBuffer.allocate(txtInHex.length() / 2);
        buffer.put(txtInByte);
        ((Buffer) buffer).rewind();
        // Charset.forName throws if the name is illegal or unsupported, and Charset.decode
        // replaces malformed bytes instead of throwing.
        Charset cs = Charset.forName(CardInfo.decode(""));
        CharBuffer cb = cs.decode(buffer);
        return cb.toString();
    }

    public static String lookup(String srcStr) { return decode(srcStr); }

    // Decodes a string, keyed by the calling method and class name.
    public static String decode(String srcStr){
        String method = new RuntimeException().getStackTrace()[1].getMethodName();
        // The key is method name then class name, as in RuntimeConstants, but the masks here are
        // 0x1d and 0x7b.
        String origKeyStr = (new StringBuffer(method)).append(new RuntimeException().getStackTrace()[1].getClassName()).toString();
        String encStr = srcStr;
        String keyStr = origKeyStr;
        int keyIndex = keyStr.length() - 1;
        char[] decBytes = new char[encStr.length()];
        for (int i = encStr.length() - 1; i >= 0; i--) {
            decBytes[i] = (char) (encStr.charAt(i) ^ keyStr.charAt(keyIndex) ^ 0x1d); i--;
            if(i < 0 ) break;
            decBytes[i] = (char) (encStr.charAt(i) ^ keyStr.charAt(keyIndex) ^ 0x7b);
            keyIndex--;
            if(keyIndex <0){
                keyIndex = keyStr.length() - 1;
            }
        }
        return new String(decBytes);
    }


}
