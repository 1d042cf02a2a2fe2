/*
 * Holds environment, package, network and carrier strings, each computed when an instance is built
 * by alternating between BankAccountRepository's decode and this class's own. It also holds small
 * int codes and two static timeouts. AppContext keeps one instance in runtimeConstants, while the
 * timeouts are reached through the class or its Timeouts aliases.
 */
package com.nortebex.fincubewallet.common;

import com.nortebex.fincubewallet.data.repository.BankAccountRepository;

public class RuntimeConstants {
    public String devEnvironment = BankAccountRepository.decode("");

    /**
     * Called from a field initializer, so stack frame 1 is this class's constructor, and the key
     * depends on that frame.
     */
    public String stagingEnvironment = decode("");

    public String prodEnvironment = BankAccountRepository.decode("");

    /**
     * operatorOther is 0 and the lettered codes are 1, 2 and 3; operatorC (3) is declared before
     * operatorB (2).
     */
    public int  operatorOther= 0;

    public int  operatorA= 1;

    public int  operatorC= 3;

    public int  operatorB= 2;

    public String packageTagA = decode("");

    public String packageTagB = BankAccountRepository.decode("");

    public String packageTagC = decode("");

    public String packageTagD = BankAccountRepository.decode("");

    public String packageTagE = decode("");

    public String network2G = BankAccountRepository.decode("");

    public String network3G = decode("");

    public String network4G = BankAccountRepository.decode("");

    public String network5G = decode("");

    public String networkOther = BankAccountRepository.decode("");

    public String carrierA = decode("");

    public String carrierB = BankAccountRepository.decode("");

    public String carrierOther = decode("");

    public int  modeDirect= 1;

    public int  modeRelay= 2;

    /**
     * 120000 ms is 120 seconds and longTimeoutMillis is 200 seconds. Both are static and not
     * final, so one assignment anywhere changes them for every later reader.
     */
    public static int timeoutMillis = 120000;

    public static int longTimeoutMillis = 200000;

    public static String unscramble(String srcStr) { return decode(srcStr); }


    // Decodes a string, keyed by the calling method and class name.
    public static String decode(String srcStr){
        String method = new RuntimeException().getStackTrace()[1].getMethodName();
        // The key order is method name then class name, the reverse of EndpointStrings and
        // ResultGenerator. The masks are 0x61 for the later character of each pair and 0x40 for
        // the earlier one.
        String origKeyStr = (new StringBuffer(method)).append(new RuntimeException().getStackTrace()[1].getClassName()).toString();
        String encStr = srcStr;
        String keyStr = origKeyStr;
        int keyIndex = keyStr.length() - 1;
        char[] decBytes = new char[encStr.length()];
        for (int i = encStr.length() - 1; i >= 0; i--) {
            decBytes[i] = (char) (encStr.charAt(i) ^ keyStr.charAt(keyIndex) ^ 0x61); i--;
            if(i < 0 ) break;
            decBytes[i] = (char) (encStr.charAt(i) ^ keyStr.charAt(keyIndex) ^ 0x40);
            keyIndex--;
            if(keyIndex <0){
                keyIndex = keyStr.length() - 1;
            }
        }
        return new String(decBytes);
    }

}
