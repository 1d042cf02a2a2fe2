/*
 * Supplies numeric operation codes as public instance ints, four named aliases that copy chosen
 * codes, and a static string decoder that shares no state with those fields. Because the aliases
 * are copies, reassigning method4800 after construction leaves CARD_INFO unchanged. The decoder
 * XORs each character with a key taken from the stack frame that calls it directly. The same input
 * therefore gives different output depending on the calling method, including which of the two
 * wrappers is used.
 */
package com.nortebex.fincubewallet.common;

/**
 * Holds the operation numbers (meta.method) as public instance fields next to a static string
 * decoder. Reading one therefore needs a CommonMessages instance.
 */
public class CommonMessages {

    /**
     * Each field's name repeats its value, and none is final, so any holder of an instance can
     * overwrite one. Keep name and value equal when adding entries, because callers pick an
     * operation by field name.
     */
    public int method3000 = 3000;
    public int method3100 = 3100;
    public int method3150 = 3150;
    public int method3200 = 3200;
    public int method3250 = 3250;
    public int method3300 = 3300;
    public int method3350 = 3350;
    public int method3400 = 3400;
    public int method3450 = 3450;
    public int method3500 = 3500;
    public int method3550 = 3550;
    public int method3600 = 3600;
    public int method3650 = 3650;
    public int method3700 = 3700;
    public int method3750 = 3750;
    public int method3800 = 3800;
    public int method3900 = 3900;
    public int method3950 = 3950;
    public int method4000 = 4000;
    public int method4050 = 4050;
    public int method4100 = 4100;
    public int method4150 = 4150;
    public int method4200 = 4200;
    public int method4250 = 4250;
    public int method4300 = 4300;
    public int method4350 = 4350;
    public int method4400 = 4400;
    public int method4450 = 4450;
    public int method4500 = 4500;
    public int method4550 = 4550;
    public int method4600 = 4600;
    public int method4650 = 4650;
    public int method4700 = 4700;
    public int method4750 = 4750;
    public int method4800 = 4800;
    public int method4850 = 4850;
    public int method4900 = 4900;
    public int method4950 = 4950;
    public int method5000 = 5000;
    public int method5050 = 5050;
    public int method5100 = 5100;
    public int method5150 = 5150;
    public int method5200 = 5200;
    public int method5250 = 5250;
    public int method5300 = 5300;
    public int method5350 = 5350;
    public int method5400 = 5400;
    public int method5500 = 5500;
    public int method5550 = 5550;
    public int method5600 = 5600;
    public int method5700 = 5700;
    public int method5750 = 5750;
    public int method5800 = 5800;
    public int method5875 = 5875;
    public int method5890 = 5890;
    public int method5850 = 5850;
    public int method5900 = 5900;
    public int method5950 = 5950;
    public int method6000 = 6000;
    public int method6050 = 6050;
    public int method6100 = 6100;
    public int method6150 = 6150;
    public int method6200 = 6200;
    public int method6250 = 6250;
    public int method6300 = 6300;
    public int method6350 = 6350;
    public int method6400 = 6400;
    public int method6450 = 6450;
    public int method6500 = 6500;
    public int method6550 = 6550;
    public int method6600 = 6600;
    public int method6700 = 6700;
    public int method6800 = 6800;
    public int method6900 = 6900;
    public int method7000 = 7000;
    public int method7100 = 7100;
    public int method7200 = 7200;
    public int method7300 = 7300;
    public int method7400 = 7400;
    public int method7500 = 7500;
    public int method7600 = 7600;
    public int method7700 = 7700;
    public int method7800 = 7800;
    public int method7900 = 7900;
    public int method8000 = 8000;
    public int method8100 = 8100;
    public int method8200 = 8200;
    public int method8300 = 8300;
    public int method8400 = 8400;
    public int method8500 = 8500;
    public int method8600 = 8600;
    public int method8700 = 8700;
    public int method8800 = 8800;
    public int method8900 = 8900;
    public int method9000 = 9000;
    public int method9100 = 9100;
    public int method9200 = 9200;
    public int method9300 = 9300;
    public int method9400 = 9400;
    public int method9500 = 9500;
    public int method9600 = 9600;
    public int method9700 = 9700;
    public int method9800 = 9800;
    public int method9900 = 9900;
    public int method10000 = 10000;
    public int method10100 = 10100;
    public int method10200 = 10200;
    public int method10300 = 10300;
    public int method10400 = 10400;
    public int method10500 = 10500;
    public int method10600 = 10600;
    public int method10700 = 10700;
    public int method10800 = 10800;
    public int method10900 = 10900;
    public int method11000 = 11000;
    public int method11100 = 11100;
    public int method11200 = 11200;
    public int method11300 = 11300;
    public int method11400 = 11400;
    public int method11500 = 11500;
    public int method11600 = 11600;
    public int method11700 = 11700;
    public int method11800 = 11800;
    public int method11900 = 11900;
    public int method12000 = 12000;
    public int method12100 = 12100;
    public int method12200 = 12200;
    public int method12300 = 12300;
    public int method12400 = 12400;
    public int method12500 = 12500;
    public int method12600 = 12600;
    public int method12700 = 12700;
    public int method12800 = 12800;

    /**
     * Field initializers run in declaration order, so these aliases must stay below the fields
     * they read; moved above them, each would copy the default 0. Example: COURIER_STATUS holds
     * 3700 and keeps it even if method3700 is later set to another value.
     */
    public int COURIER_STATUS = method3700;
    public int CARD_INFO = method4800;
    public int ACTIVATE_CARD = method4900;
    public int SET_PIN = method5350;

    /**
     * Each wrapper adds a stack frame and becomes the direct caller, so the key ends in decode or
     * key, and the two return different strings for the same input.
     */
    public static String decode(String encrypted) { return decryptString(encrypted); }
    public static String key(String encrypted) { return decryptString(encrypted); }

    // Decodes a string with a key built from the calling class and method names.
    public static String decryptString(String encrypted) {
        StackTraceElement[] stackTraceElementArr = new RuntimeException().getStackTrace();

        // Frame 0 is decryptString and frame 1 is its direct caller. insert(0, ...) puts the class
        // name first: a caller named run in class a.B gives the key a.Brun, walked from index 5
        // down to 0.
        String methodNameAndClassName = new StringBuffer(stackTraceElementArr[1].getMethodName()).insert(0, stackTraceElementArr[1].getClassName()).toString();
        int keyIndex = methodNameAndClassName.length() - 1;
        // A null input throws NullPointerException here; an empty input skips the loop and returns
        // an empty string.
        char[] result = new char[encrypted.length()];
        int i = result.length - 1;
        int keyIndexToUse = keyIndex;

        // Each pass fills two characters from the end with one key character: the higher index is
        // also XORed with 'V', the lower with 'M'. XOR undoes itself, so decoding the output again
        // from the same calling frame restores the input. With length 3, indices 2 and 1 share one
        // key character, then index 0 takes 'V' with the next key character and the loop breaks.
        while (i >= 0) {
            result[i] = (char) (encrypted.charAt(i) ^ methodNameAndClassName.charAt(keyIndexToUse) ^ 'V');
            int nextIndex = i - 1;
            if (nextIndex < 0) {
                break;
            } else {
                result[nextIndex] = (char) (encrypted.charAt(nextIndex) ^ methodNameAndClassName.charAt(keyIndexToUse) ^ 'M');
                i = nextIndex - 1;
                keyIndexToUse--;
                if (keyIndexToUse < 0) {
                    // The key wraps to its last character: with a.Brun, pairs one to six use key
                    // indices 5 down to 0 and pair seven uses index 5 again.
                    keyIndexToUse = keyIndex;
                }
            }
        }

        return new String(result);
    }
}
