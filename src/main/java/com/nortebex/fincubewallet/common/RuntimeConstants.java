package com.nortebex.fincubewallet.common;

import com.nortebex.fincubewallet.data.repository.BankAccountRepository;

public class RuntimeConstants {
    public String configStringA = BankAccountRepository.decode("");

    public String configStringB = decode("");

    public String configStringC = BankAccountRepository.decode("");

    public int  defaultZero= 0;

    public int  defaultOne= 1;

    public int  defaultThree= 3;

    public int  defaultTwo= 2;

    public String configStringD = decode("");

    public String configStringE = BankAccountRepository.decode("");

    public String configStringF = decode("");

    public String configStringG = BankAccountRepository.decode("");

    public String configStringH = decode("");

    public String configStringI = BankAccountRepository.decode("");

    public String configStringJ = decode("");

    public String configStringK = BankAccountRepository.decode("");

    public String configStringL = decode("");

    public String configStringM = BankAccountRepository.decode("");

    public String configStringN = decode("");

    public String configStringO = BankAccountRepository.decode("");

    public String configStringP = decode("");

    public int  defaultOneB= 1;

    public int  defaultTwoB= 2;

    public static int timeoutMillis = 120000;

    public static int longTimeoutMillis = 200000;

    public static int timeout = timeoutMillis, timeoutMs = timeoutMillis, requestTimeout = timeoutMillis, requestTimeoutMs = timeoutMillis,
            REQUEST_TIMEOUT_MS = timeoutMillis, retryTimeout = timeoutMillis, retryTimeoutMs = timeoutMillis, defaultTimeoutMs = timeoutMillis;

    public static int supportRequestTimeout = longTimeoutMillis;

    // Names Engine reads: environments, package tags, network types, carriers, package modes and operators.
    public String devEnvironment = configStringA, stagingEnvironment = configStringB, prodEnvironment = configStringC;
    public String packageTagA = configStringD, packageTagB = configStringE, packageTagC = configStringF, packageTagD = configStringG, packageTagE = configStringH;
    public String network2G = configStringI, network3G = configStringJ, network4G = configStringK, network5G = configStringL, networkOther = configStringM;
    public String carrierA = configStringN, carrierB = configStringO, carrierOther = configStringP;
    public int modeDirect = defaultOneB, modeRelay = defaultTwoB;
    public int operatorOther = defaultZero, operatorA = defaultOne, operatorB = defaultTwo, operatorC = defaultThree;

    public static String unscramble(String srcStr) { return decode(srcStr); }


    // Decodes a string, keyed by the calling method and class name.
    public static String decode(String srcStr){
        String method = new RuntimeException().getStackTrace()[1].getMethodName();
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
