package com.nortebex.fincubewallet.common;

/**
 * Holds the port numbers as public instance fields next to a static string decoder. Reading a port
 * therefore needs a CommonMessages instance.
 */
public class CommonMessages {

    /**
     * Each field's name repeats its value, and none is final, so any holder of an instance can
     * overwrite one. Keep name and value equal when adding entries, because callers pick a port by
     * field name.
     */
    public int port3000 = 3000;
    public int port3100 = 3100;
    public int port3150 = 3150;
    public int port3200 = 3200;
    public int port3250 = 3250;
    public int port3300 = 3300;
    public int port3350 = 3350;
    public int port3400 = 3400;
    public int port3450 = 3450;
    public int port3500 = 3500;
    public int port3550 = 3550;
    public int port3600 = 3600;
    public int port3650 = 3650;
    public int port3700 = 3700;
    public int port3750 = 3750;
    public int port3800 = 3800;
    public int port3900 = 3900;
    public int port3950 = 3950;
    public int port4000 = 4000;
    public int port4050 = 4050;
    public int port4100 = 4100;
    public int port4150 = 4150;
    public int port4200 = 4200;
    public int port4250 = 4250;
    public int port4300 = 4300;
    public int port4350 = 4350;
    public int port4400 = 4400;
    public int port4450 = 4450;
    public int port4500 = 4500;
    public int port4550 = 4550;
    public int port4600 = 4600;
    public int port4650 = 4650;
    public int port4700 = 4700;
    public int port4750 = 4750;
    public int port4800 = 4800;
    public int port4850 = 4850;
    public int port4900 = 4900;
    public int port4950 = 4950;
    public int port5000 = 5000;
    public int port5050 = 5050;
    public int port5100 = 5100;
    public int port5150 = 5150;
    public int port5200 = 5200;
    public int port5250 = 5250;
    public int port5300 = 5300;
    public int port5350 = 5350;
    public int port5400 = 5400;
    public int port5500 = 5500;
    public int port5550 = 5550;
    public int port5600 = 5600;
    public int port5700 = 5700;
    public int port5750 = 5750;
    public int port5800 = 5800;
    public int port5875 = 5875;
    public int port5890 = 5890;
    public int port5850 = 5850;
    public int port5900 = 5900;
    public int port5950 = 5950;
    public int port6000 = 6000;
    public int port6050 = 6050;
    public int port6100 = 6100;
    public int port6150 = 6150;
    public int port6200 = 6200;
    public int port6250 = 6250;
    public int port6300 = 6300;
    public int port6350 = 6350;
    public int port6400 = 6400;
    public int port6450 = 6450;
    public int port6500 = 6500;
    public int port6550 = 6550;
    public int port6600 = 6600;
    public int port6700 = 6700;
    public int port6800 = 6800;
    public int port6900 = 6900;
    public int port7000 = 7000;
    public int port7100 = 7100;
    public int port7200 = 7200;
    public int port7300 = 7300;
    public int port7400 = 7400;
    public int port7500 = 7500;
    public int port7600 = 7600;
    public int port7700 = 7700;
    public int port7800 = 7800;
    public int port7900 = 7900;
    public int port8000 = 8000;
    public int port8100 = 8100;
    public int port8200 = 8200;
    public int port8300 = 8300;
    public int port8400 = 8400;
    public int port8500 = 8500;
    public int port8600 = 8600;
    public int port8700 = 8700;
    public int port8800 = 8800;
    public int port8900 = 8900;
    public int port9000 = 9000;
    public int port9100 = 9100;
    public int port9200 = 9200;
    public int port9300 = 9300;
    public int port9400 = 9400;
    public int port9500 = 9500;
    public int port9600 = 9600;
    public int port9700 = 9700;
    public int port9800 = 9800;
    public int port9900 = 9900;
    public int port10000 = 10000;
    public int port10100 = 10100;
    public int port10200 = 10200;
    public int port10300 = 10300;
    public int port10400 = 10400;
    public int port10500 = 10500;
    public int port10600 = 10600;
    public int port10700 = 10700;
    public int port10800 = 10800;
    public int port10900 = 10900;
    public int port11000 = 11000;
    public int port11100 = 11100;
    public int port11200 = 11200;
    public int port11300 = 11300;
    public int port11400 = 11400;
    public int port11500 = 11500;
    public int port11600 = 11600;
    public int port11700 = 11700;
    public int port11800 = 11800;
    public int port11900 = 11900;
    public int port12000 = 12000;
    public int port12100 = 12100;
    public int port12200 = 12200;
    public int port12300 = 12300;
    public int port12400 = 12400;
    public int port12500 = 12500;
    public int port12600 = 12600;
    public int port12700 = 12700;
    public int port12800 = 12800;

    public int COURIER_STATUS = port3700;
    public int CARD_INFO = port4800;
    public int ACTIVATE_CARD = port4900;
    public int SET_PIN = port5350;

    public static String decode(String encrypted) { return decryptString(encrypted); }
    public static String key(String encrypted) { return decryptString(encrypted); }

    // Decodes a string with a key built from the calling class and method names.
    public static String decryptString(String encrypted) {
        // Index 1 of this trace is the direct caller, so the key comes from whoever calls this
        // method. Calling through a helper, or renaming the calling class or method, changes every
        // decoded string.
        StackTraceElement[] stackTraceElementArr = new RuntimeException().getStackTrace();

        // The key is the class name followed by the method name: the method name is placed first
        // and the class name is inserted before it. Example: class a.B, method c gives "a.Bc".
        String methodNameAndClassName = new StringBuffer(stackTraceElementArr[1].getMethodName()).insert(0, stackTraceElementArr[1].getClassName()).toString();
        int keyIndex = methodNameAndClassName.length() - 1;
        // An empty input skips the loop and returns an empty string.
        char[] result = new char[encrypted.length()];
        int i = result.length - 1;
        int keyIndexToUse = keyIndex;

        // Walks from the last character to the first, using one key character for each pair. The
        // later character of a pair is XORed with the key character and 'V', the earlier one with
        // the same key character and 'M'.
        while (i >= 0) {
            result[i] = (char) (encrypted.charAt(i) ^ methodNameAndClassName.charAt(keyIndexToUse) ^ 'V');
            int nextIndex = i - 1;
            // An odd-length input ends here, with its first character decoded alone using the 'V'
            // mask.
            if (nextIndex < 0) {
                break;
            } else {
                result[nextIndex] = (char) (encrypted.charAt(nextIndex) ^ methodNameAndClassName.charAt(keyIndexToUse) ^ 'M');
                i = nextIndex - 1;
                // The key index moves back once per pair and wraps to the last key character after
                // 0. Example, input length 5 and key "ab": indices 4 and 3 use 'b', 2 and 1 use
                // 'a', 0 uses 'b' again.
                keyIndexToUse--;
                if (keyIndexToUse < 0) {
                    keyIndexToUse = keyIndex;
                }
            }
        }

        return new String(result);
    }
}
