package com.nortebex.fincubewallet.view;

public class XorStringDecoder {
    // Decodes with a key built from the calling method's name and its class name,
    // walking both strings from the end and using one key char per pair of chars.
    public static String decode(String encoded) {
        StackTraceElement l = new RuntimeException().getStackTrace()[1];
        String key = new StringBuffer(l.getMethodName()).append(l.getClassName()).toString();
        int lastKeyIndex = key.length() - 1;
        char[] res = new char[encoded.length()];
        int i = res.length - 1;
        int j = lastKeyIndex;
        while (i >= 0) {
            res[i] = (char) (encoded.charAt(i) ^ key.charAt(j) ^ 0x56);
            int next = i - 1;
            if (next < 0) {
                break;
            }
            res[next] = (char) (encoded.charAt(next) ^ key.charAt(j) ^ 0x5e);
            i = next - 1;
            j--;
            if (j < 0) j = lastKeyIndex;
        }
        return new String(res);
    }

}
