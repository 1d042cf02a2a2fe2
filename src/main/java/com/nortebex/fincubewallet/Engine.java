/*
 * Runs the SDK start-up handshake and holds all its state in static fields. initialize picks
 * server URLs for the requested environment, checks the host package and makes two Keystore round
 * trips that set prefsName and deviceId. It opens SharedPreferences, derives the API key from
 * reflected values plus the stored app id, then posts a device registration request whose outcome
 * reaches initCallback through Volley listeners. verifyInit later checks the server's reply and
 * derives encryptionKey, which encryptRequest and the native a1e method use. All calls rely on
 * initialize having set appContext, prefs and apiKey first.
 */
package com.nortebex.fincubewallet;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.nortebex.fincubewallet.callback.CheckOnlinePaymentLimitCallBack;
import com.nortebex.fincubewallet.callback.InitCallBack;
import com.nortebex.fincubewallet.callback.MfsTokenCallBack;
import com.nortebex.fincubewallet.callback.RefundTopUpCallBack;
import com.nortebex.fincubewallet.callback.SendMsisdnCallBack;
import com.nortebex.fincubewallet.common.AppContext.Constants.ErrorCode;
import com.nortebex.fincubewallet.common.AppContext.Constants.ErrorMessage;
import com.nortebex.fincubewallet.common.AppContext.Constants.MetaFactory;
import com.nortebex.fincubewallet.common.AppContext.Constants.OperationType;
import static com.nortebex.fincubewallet.common.AppContext.runtimeConstants;
import com.nortebex.fincubewallet.data.entity.request.InitParam;
import com.nortebex.fincubewallet.data.entity.request.PermissionList;
import com.nortebex.fincubewallet.data.entity.response.InitResponse;
import com.nortebex.fincubewallet.data.repository.WalletCardRepository;
import com.nortebex.util.EncryptionInterface;
import com.nortebex.util.UtilInterface;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.Arrays;
import java.util.Random;
import java.util.UUID;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.SSLSocketFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A static-only class: every field is shared across the process and nothing is reset between calls
 * to initialize unless the code assigns it again.
 */
public class Engine {
    private static String apiKey;
    public static InitCallBack initCallback;
    private static SharedPreferences prefs;
    /**
     * Width in bytes of each padded block that hashBlocks builds; each block carries at most
     * blockSize - 1 characters of text.
     */
    private static final int blockSize = 256;
    public static MfsTokenCallBack mfsTokenCallback;
    private static String filesPath;
    private static byte[] keyBytes;
    public static SendMsisdnCallBack sendMsisdnCallback;
    public static CheckOnlinePaymentLimitCallBack checkLimitCallback;
    private static String prefsName;
    private static SharedPreferences.Editor prefsEditor;
    public static RefundTopUpCallBack refundTopUpCallback;
    public static String fcmId;
    public static RequestQueue requestQueue;
    private static final int maxBufferSize = 2048;
    /**
     * Client random value taken from InitParam; verifyInit folds it into encryptionKey.
     */
    private static String clientRandomValue;
    public static Context appContext;
    /**
     * Shared SecureRandom used for the session nonce and the two request nonces; nextInt(999999)
     * yields 0 to 999998.
     */
    private static final Random random = new SecureRandom();
    public static String deviceId = "";
    public static String serverUrl = "";
    static String serverBaseUrl = "";
    public static String environmentName = "";
    /**
     * Counter persisted in prefs and raised by one on each initialize that reaches the handshake
     * step.
     */
    private static int requestCount = 0;
    private static String encryptedDataKey = WalletCardRepository.decodeString("");
    private static String ivKey = PermissionList.decodeString("");
    private static String keystoreType = WalletCardRepository.decodeString("");
    private static String keyAlias = PermissionList.decodeString("");
    private static String encryptedSecretKey = WalletCardRepository.decodeString("");
    /**
     * Gate for logDebug; it is false until initialize copies the caller's runLogger flag.
     */
    private static Boolean loggingEnabled = false;
    private static Boolean callbackFlag = false;
    private static String environmentInfo = PermissionList.decodeString("");
    private static String envName = "";
    /**
     * Session key, assigned only in verifyInit after the server reply matches; encryptRequest
     * passes it to a1e.
     */
    public static String encryptionKey = "";
    /**
     * Decimal nonce drawn in initialize; verifyInit mixes it into encryptionKey and
     * sendRegistration sends its hashBlocks form.
     */
    static String sessionNonce = "";
    static String serverChallenge = "";
    /**
     * Set true only on the matching branch of verifyInit; initialize and requestSession clear it
     * first.
     */
    public static boolean initSucceeded = false;
    private static String tlsKeyName = WalletCardRepository.decodeString("");
    /**
     * -1 until initialize matches the package name against the tag lists; 1 and 2 are the only
     * other values assigned here.
     */
    public static int clientType = -1;
    public static String appResourceName = "";
    public static String deviceModel = "";
    public static String deviceOs = "";
    private static boolean switchFlag = false;
    private static byte[] ivBytes = new byte[]{};
    public static String debugTrace = "";
    public static String debugLog = "";

    /**
     * Throws so that the class cannot be instantiated, even through reflection.
     */
    private Engine() {
        throw new AssertionError(PermissionList.decodeString(""));
    }

    static {
        // Static fields above this block are initialized first, so loggingEnabled is still false
        // here and this message is never printed.
        Engine.logDebug(PermissionList.decodeString(""));
        // Loads the native library that backs a1d, a1e, r1 and r4; if loading fails, class
        // initialization fails and no Engine method can run.
        System.loadLibrary(WalletCardRepository.decodeString(""));
    }

    /**
     * Native entry points; in this class r4 receives each hex block from hashBlocks, r1 receives
     * the decrypted text in decryptStoredValues, and a1e is called by encryptRequest.
     */
    public native static String a1d(String encData, String packageName);

    public native static String a1e(String data, String packageName);

    public native static String r1(String keyText);

    public native static String r4(String text);

    /**
     * The try block reports failures through reportInitError, but the environment check runs
     * before it. A null environment info therefore throws NullPointerException straight to the
     * caller and never reaches the callback.
     */
    public static void initialize(InitParam param, InitCallBack callBack) {
        Engine.initCallback = callBack;
        Engine.deviceModel = Build.MODEL;
        Engine.loggingEnabled = param.getRunLogger();
        InitResponse response = new InitResponse();
        // Cleared at the start so a failed or pending run never leaves a success flag from an
        // earlier call.
        Engine.initSucceeded = false;

        Engine.logDebug(new StringBuilder().insert(0, PermissionList.decodeString("")).append(param.getEnvironmentInfo()).toString());

        response.meta = MetaFactory.createMeta(OperationType.initOp, param.procesRef);
        // Progress is reported before any work so the caller sees the init step start even if it
        // fails at once.
        Engine.initCallback.onProgress(MetaFactory.createProgressMeta(OperationType.initOp, param.procesRef));
        Engine.environmentInfo = param.getEnvironmentInfo();


        // An environment value matching none of the four branches leaves serverUrl and the other
        // URL fields at their earlier values, which are empty strings on a first call.
        if (Engine.environmentInfo.equals(runtimeConstants.devEnvironment)) {
            Engine.serverUrl = WalletCardRepository.decodeString("");
            Engine.serverBaseUrl = PermissionList.decodeString("");
            Engine.environmentName = WalletCardRepository.decodeString("");
            Engine.appResourceName = PermissionList.decodeString("");
        } else if (Engine.environmentInfo.equals(runtimeConstants.stagingEnvironment)) {
            Engine.serverUrl = WalletCardRepository.decodeString("");
            Engine.serverBaseUrl = PermissionList.decodeString("");
            Engine.environmentName = WalletCardRepository.decodeString("");
            Engine.appResourceName = PermissionList.decodeString("");
        } else if (Engine.environmentInfo.equals(runtimeConstants.prodEnvironment)) {
            Engine.serverUrl = WalletCardRepository.decodeString("");
            Engine.serverBaseUrl = PermissionList.decodeString("");
            Engine.environmentName = WalletCardRepository.decodeString("");
            Engine.appResourceName = PermissionList.decodeString("");
        } else if (Engine.environmentInfo.equals(WalletCardRepository.decodeString(""))) {
            Engine.serverUrl = PermissionList.decodeString("");
            Engine.serverBaseUrl = WalletCardRepository.decodeString("");
            Engine.environmentName = PermissionList.decodeString("");
            Engine.appResourceName = WalletCardRepository.decodeString("");
        }

        try {
            Engine.appContext = param.getContext();
            Engine.logDebug(new StringBuilder().insert(0, PermissionList.decodeString("")).append(Engine.appContext.getPackageName()).toString());
            // Package name checks run in order and the first matching group wins. When no tag
            // matches, clientType is not reassigned and keeps its earlier value, which is -1 on a
            // first call.
            if (Engine.appContext.getPackageName().contains(runtimeConstants.packageTagA) || Engine.appContext.getPackageName().contains(runtimeConstants.packageTagB) || Engine.appContext.getPackageName().contains(runtimeConstants.packageTagC) || Engine.appContext.getPackageName().contains(PermissionList.decodeString(""))) {
                Engine.clientType = 1;
            } else if (Engine.appContext.getPackageName().contains(runtimeConstants.packageTagD) || Engine.appContext.getPackageName().contains(runtimeConstants.packageTagE)) {
                Engine.clientType = 2;
            }

            // Only recognised client types go on; anything else ends init at once with the
            // packageNotAllowed error.
            if (Engine.clientType == runtimeConstants.modeDirect || Engine.clientType == runtimeConstants.modeRelay) {
                // Must come before initPrefs: this Keystore round trip is what sets prefsName, the
                // SharedPreferences file name initPrefs opens.
                Engine.restoreConfig(Engine.appContext);
                File myExternalFilesDir = new File(param.getContext().getExternalFilesDir(null) + File.separator + WalletCardRepository.decodeString(""));

                // mkdirs returns false both when the folder already exists and when creation
                // fails; either way the result is only logged and init continues.
                if (myExternalFilesDir.mkdirs()) {
                    Engine.logDebug(PermissionList.decodeString(""));

                } else {
                    Engine.logDebug(WalletCardRepository.decodeString(""));

                }

                Engine.clientRandomValue = param.getClientRandomNumber();
                Engine.initFilesPath(param.getContext());

                // On the first call in a process prefs is null and initPrefs opens it. On later
                // calls the existing handle is kept, and the counter and stored key are checked
                // again.
                if (Engine.prefs == null) {
                    Engine.initPrefs(param.getContext());
                } else {
                    if (Engine.prefs.contains(PermissionList.decodeString(""))) {
                        Engine.logDebug(WalletCardRepository.decodeString(""));
                        // Only in this branch is requestCount reloaded from storage; when prefs
                        // was null it keeps its in-memory value.
                        Engine.requestCount = Engine.readRequestCount();
                    } else {
                        Engine.logDebug(PermissionList.decodeString(""));
                        Engine.initPrefs(param.getContext());
                    }
                    if (Engine.prefs.contains(WalletCardRepository.decodeString(""))) {
                        Engine.logDebug(PermissionList.decodeString(""));
                        Engine.readStoredKey();
                    } else {
                        Engine.generateAndSaveKey();
                    }
                }
                Engine.logDebug(new StringBuilder().insert(0, WalletCardRepository.decodeString("")).append(Engine.readAppId()).toString());

                // The stored app id is overwritten whenever it is empty or differs from the
                // caller's, so the API key derived next always uses the current app id.
                if (Engine.readAppId().equals("") || !Engine.readAppId().equals(param.getAppID())) {
                    Engine.logDebug(new StringBuilder().insert(0, PermissionList.decodeString("")).append(Engine.readAppId()).toString());

                    Engine.saveAppId(param.getAppID());

                    Engine.logDebug(new StringBuilder().insert(0, WalletCardRepository.decodeString("")).append(Engine.readAppId()).toString());

                }

                // Needs prefs and the saved app id, because the app id is the last part of the
                // hashed key source; it must follow saveAppId.
                Engine.computeApiKeyHash();
                // Needs apiKey from the step above; if apiKey is still null, getApiKey throws
                // inside sendSessionRequest and that call only prints the error.
                Engine.sendSessionRequest(new StringBuilder().insert(0, WalletCardRepository.decodeString("")).append(Engine.appContext.getPackageName()).toString());
                Engine.logDebug(PermissionList.decodeString(""));
                Engine.requestCount++;
                // A new nonce is drawn on each init, for example 482913. verifyInit must run after
                // this line so it mixes in this nonce and not an older one.
                Engine.sessionNonce = String.valueOf(Engine.random.nextInt(999999));
                Engine.saveRequestCount(Engine.requestCount);
                Engine.logDebug(WalletCardRepository.decodeString(""));
                // Runs the second Keystore round trip, which ends in resolveDeviceId;
                // registerDevice reads deviceId, so this order is required.
                Engine.restoreConfigPrefs(param.getContext());
                Engine.registerDevice(param, response);
            } else {
                response.meta = MetaFactory.errorMeta(OperationType.initOp, ErrorCode.packageNotAllowed, null, ErrorMessage.packageNotAllowedMsg, null);
                callBack.onInitFinished(response);
            }
        } catch (KeyStoreException | CertificateException | IOException | NoSuchAlgorithmException | UnrecoverableKeyException | InvalidAlgorithmParameterException | NoSuchPaddingException | InvalidKeyException | IllegalBlockSizeException | BadPaddingException e) {
            Engine.reportInitError(param, response, Arrays.toString(e.getStackTrace()), e.getMessage(), callBack);
        } catch (Exception e) {
            Engine.reportInitError(param, response, Arrays.toString(e.getStackTrace()), e.getMessage(), callBack);
        }
        // Runs on every path, including after an error has been reported, and only logs.
        Engine.logDebug(new StringBuilder().insert(0, PermissionList.decodeString("")).append(Engine.appResourceName).append(WalletCardRepository.decodeString("")).append(Engine.deviceModel).toString());

    }

    public static void logDebug(String message) {
        if (Engine.loggingEnabled) {
            Log.d(WalletCardRepository.decodeString(""), message);
        }
    }

    /**
     * Uses the platform default charset, so non-ASCII text may hex-encode differently between
     * devices.
     */
    public static String toHexString(String value) {
        return Engine.toHex(value.getBytes());
    }

    /**
     * Each byte becomes two upper-case hex digits. For example, 0xAB gives 171, so 171 >>> 4 = 10
     * gives 'A' and 171 & 0xf = 11 gives 'B'. The mask turns a negative byte such as -1 into 255,
     * which gives "FF". An empty array returns an empty string.
     */
    public static String toHex(byte[] bytes) {
        char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexChars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; ++i) {
            int value = bytes[i] & 0xff;
            hexChars[i * 2] = hexDigits[value >>> 4];
            hexChars[i * 2 + 1] = hexDigits[value & 0xf];
        }
        return new String(hexChars);
    }

    /**
     * Needs prefsName from loadEncryptedValues first. The editor is cached here, but the save
     * methods take a fresh one each time.
     */
    static void initPrefs(Context context) {
        Engine.prefs = context.getSharedPreferences(Engine.prefsName, Context.MODE_PRIVATE);
        Engine.prefsEditor = Engine.prefs.edit();
        // If the stored key exists it is only read; the value is not kept. Otherwise a new one is
        // generated and committed.
        if (Engine.prefs.contains(PermissionList.decodeString(""))) {
            Engine.logDebug(WalletCardRepository.decodeString(""));
            Engine.readStoredKey();
        } else {
            Engine.generateAndSaveKey();
        }
    }

    // Reads values through reflection and keeps the hex form of their concatenation.
    static void resolveDeviceId() throws NoSuchMethodException, ClassNotFoundException, InvocationTargetException, IllegalAccessException {
        // Each listed name is passed to the same reflected static method, and the String results
        // are concatenated with no separator.
        String[] packages = PermissionList.decodeString("").split(WalletCardRepository.decodeString(""));
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < packages.length; ++i) {
            try {
                // A null result from the reflected call is appended as the text "null".
                builder.append((String) Class.forName(PermissionList.decodeString("")).getMethod(WalletCardRepository.decodeString(""), String.class).invoke(null, packages[i]));

            } catch (NoSuchMethodException e) {
                // Each reflection failure is rethrown as the same type with a prefix added to the
                // message, so any failure stops the loop and leaves deviceId unchanged.
                throw new NoSuchMethodException(new StringBuilder().insert(0, PermissionList.decodeString("")).append(e.getMessage()).toString());
            } catch (ClassNotFoundException e) {
                throw new ClassNotFoundException(new StringBuilder().insert(0, WalletCardRepository.decodeString("")).append(e.getMessage()).toString());
            } catch (InvocationTargetException e) {
                // The original cause is passed on so the caller still sees what the invoked method
                // threw.
                throw new InvocationTargetException(e.getCause(), new StringBuilder().insert(0, PermissionList.decodeString("")).append(e.getMessage()).toString());
            } catch (IllegalAccessException e) {
                throw new IllegalAccessException(new StringBuilder().insert(0, WalletCardRepository.decodeString("")).append(e.getMessage()).toString());
            }
        }
        // deviceId is the hex of the concatenated text, so it is always twice as long as that
        // text's byte count.
        Engine.deviceId = Engine.toHexString(builder.toString());
    }

    // Splits the text into 255-byte blocks, pads each to 256 bytes (0x80 then zeros) and passes it to r4.
    static String hashBlocks(String plainText) throws IllegalArgumentException, NullPointerException, IndexOutOfBoundsException {
        // Logs the plain input when logging is on.
        Engine.logDebug(new StringBuilder().insert(0, PermissionList.decodeString("")).append(plainText).toString());
        try {
            final StringBuilder stringBuilder = new StringBuilder();
            final int length = plainText.length();
            final byte[] inBytes = new byte[Engine.blockSize];
            // Gives the index of the last block. For 600 characters n = 600 / 255 = 2, so the
            // blocks hold characters 0-255, 255-510 and 510-600, and the last one holds 90. For
            // exactly 255 characters n = 1, and the second block is empty: just the 0x80 byte and
            // 255 zeros. Empty input gives a single such block.
            final int n = length / (Engine.blockSize - 1);
            for (int i = 0; i <= n; ++i) {
                String substring;
                if (i == n) {
                    substring = plainText.substring((Engine.blockSize - 1) * i, length);
                } else {
                    substring = plainText.substring((Engine.blockSize - 1) * i, (i + 1) * (Engine.blockSize - 1));
                }
                // The buffer is reused across blocks; every position is rewritten in each pass by
                // this copy, the marker byte and the zero fill, so no bytes carry over from the
                // previous block.
                System.arraycopy(substring.getBytes(), 0, inBytes, 0, substring.length());
                // Byte.MIN_VALUE is -128, that is 0x80, which marks where the text ends in the
                // block.
                inBytes[substring.length()] = Byte.MIN_VALUE;
                for (int j = 0; j < Engine.blockSize - (substring.length() + 1); ++j) {
                    inBytes[substring.length() + 1 + j] = 0;
                }
                Engine.logDebug(WalletCardRepository.decodeString(""));
                // Each 256-byte block is passed to r4 as hex, and the results are joined in block
                // order.
                stringBuilder.append(Engine.r4(UtilInterface.byteArrayToHexString(inBytes)));
            }
            // Upper-cased so that callers comparing or sending the value get one fixed letter
            // case.
            return stringBuilder.toString().toUpperCase();
        } catch (IllegalArgumentException e) {
            Engine.logDebug(new StringBuilder().insert(0, PermissionList.decodeString("")).append(e.getMessage()).toString());
            throw new IllegalArgumentException(new StringBuilder().insert(0, WalletCardRepository.decodeString("")).append(e.getMessage()).toString());
        } catch (NullPointerException e2) {
            Engine.logDebug(new StringBuilder().insert(0, PermissionList.decodeString("")).append(e2.getMessage()).toString());
            throw new NullPointerException(new StringBuilder().insert(0, WalletCardRepository.decodeString("")).append(e2.getMessage()).toString());
        } catch (IndexOutOfBoundsException e3) {
            Engine.logDebug(new StringBuilder().insert(0, PermissionList.decodeString("")).append(e3.getMessage()).toString());
            throw new IndexOutOfBoundsException(new StringBuilder().insert(0, WalletCardRepository.decodeString("")).append(e3.getMessage()).toString());
        }
    }

    static String hashWithAlgorithm(String plainText) throws NoSuchAlgorithmException {
        MessageDigest messageDigest;
        try {
            // The algorithm name comes from decodeString; an unknown name is logged and rethrown
            // to computeApiKeyHash, which passes it on.
            messageDigest = MessageDigest.getInstance(PermissionList.decodeString(""));
        } catch (NoSuchAlgorithmException e) {
            Engine.logDebug(new StringBuilder().insert(0, WalletCardRepository.decodeString("")).append(e.getMessage()).toString());
            throw new NoSuchAlgorithmException(e.getMessage());
        }
        if (messageDigest != null) {
            messageDigest.reset();
            // Hashes the default-charset bytes of the text and returns the digest as hex through
            // UtilInterface.
            final byte[] digest = messageDigest.digest(plainText.getBytes());
            return UtilInterface.byteArrayToHexString(digest);
        }
        return null;
    }

    static void computeApiKeyHash() throws NoSuchMethodException, NoSuchAlgorithmException, ClassNotFoundException, InvocationTargetException, IllegalAccessException {
        try {
            // Builds the key source as each reflected result followed by a separator, then the
            // stored app id at the end.
            final String[] split = WalletCardRepository.decodeString("").split(PermissionList.decodeString(""));
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < split.length; ++i) {
                builder.append((String) Class.forName(WalletCardRepository.decodeString("")).getMethod(PermissionList.decodeString(""), String.class).invoke(null, split[i]));
                builder.append(WalletCardRepository.decodeString(""));
            }
            final String keySource = new StringBuilder().insert(0, builder.toString()).append(Engine.readAppId()).toString();
            Engine.logDebug(new StringBuilder().insert(0, PermissionList.decodeString("")).append(Engine.readAppId()).toString());
            // Reflection failures below are only logged. apiKey then keeps its earlier value,
            // which is null on a first run, and a later getApiKey throws NullPointerException.
            Engine.setApiKey(hashWithAlgorithm(keySource));
        } catch (NoSuchMethodException e) {
            Engine.logDebug(new StringBuilder().insert(0, WalletCardRepository.decodeString("")).append(e.getMessage()).toString());
        } catch (ClassNotFoundException e2) {
            Engine.logDebug(new StringBuilder().insert(0, PermissionList.decodeString("")).append(e2.getMessage()).toString());
        } catch (InvocationTargetException e3) {
            Engine.logDebug(new StringBuilder().insert(0, WalletCardRepository.decodeString("")).append(e3.getMessage()).toString());
        } catch (IllegalAccessException e4) {
            Engine.logDebug(new StringBuilder().insert(0, PermissionList.decodeString("")).append(e4.getMessage()).toString());
        }
    }

    // Checks the server's answer and derives the session key from it.
    static void verifyInit(InitParam param, InitResponse response, String serverValue) {
        response.meta = MetaFactory.createMeta(OperationType.verifyOp, param.procesRef);
        Engine.initCallback.onProgress(MetaFactory.createProgressMeta(OperationType.verifyOp, param.procesRef));
        // The server value and the current serverChallenge are joined, then split back apart
        // below. The check passes only if there are exactly two parts and the second equals the
        // challenge once the decoded substring is removed.
        String combined = new StringBuilder().insert(0, serverValue).append(Engine.serverChallenge).toString();
        try {
            // The joined text is stored in a JSON object and read back under a key from a separate
            // decodeString call. A missing key raises JSONException, which is reported as
            // jsonError.
            JSONObject object = new JSONObject();
            object.put(PermissionList.decodeString(""), combined);
            String[] parts = object.getString(WalletCardRepository.decodeString("")).split(PermissionList.decodeString(""));
            if (parts.length == 2) {
                if (parts[1].equals(Engine.serverChallenge.replace(WalletCardRepository.decodeString(""), ""))) {
                    String serverPart = parts[0];
                    // The key is the SHA-256 of four pieces in this order: the upper-cased server
                    // part, then the binToHex of the upper-cased client random value, device id
                    // and session nonce. The same inputs must be in place on both sides for the
                    // keys to match.
                    Engine.encryptionKey = UtilInterface.getSHA256Hash(new StringBuilder().insert(0, serverPart.toUpperCase())
                            .append(UtilInterface.binToHex(Engine.getClientRandomNumber().toUpperCase()))
                            .append(UtilInterface.binToHex(Engine.getDeviceId().toUpperCase()))
                            .append(UtilInterface.binToHex(Engine.sessionNonce.toUpperCase())).toString());
                    response.meta = MetaFactory.errorMeta(OperationType.verifyOp, ErrorCode.SUCCESS, null, ErrorMessage.SUCCESS, param.procesRef);
                    Engine.initSucceeded = true;
                } else {
                    response.meta = MetaFactory.errorMeta(OperationType.verifyOp, ErrorCode.verificationFailed, null, ErrorMessage.verificationFailedMsg, param.procesRef);
                    Engine.initSucceeded = false;
                }
            } else {
                response.meta = MetaFactory.errorMeta(OperationType.verifyOp, ErrorCode.verificationFailed, null, ErrorMessage.verificationFailedMsg, param.procesRef);
                Engine.initSucceeded = false;
            }
            // Every branch, including the JSON error below, ends with exactly one onInitFinished
            // call with the verify operation's meta.
            Engine.initCallback.onInitFinished(response);
        } catch (JSONException e) {
            Engine.logDebug(new StringBuilder().insert(0, PermissionList.decodeString("")).append(e).toString());
            response.meta = MetaFactory.errorMeta(OperationType.verifyOp, ErrorCode.jsonError, null, e.getMessage(), param.procesRef);
            Engine.initSucceeded = false;
            Engine.initCallback.onInitFinished(response);
        }
    }

    static void initFilesPath(Context context) {
        // Only builds the path under the app's external files folder; nothing is created here.
        File appFiles = new File(context.getExternalFilesDir(null) + File.separator + PermissionList.decodeString(""));
        Engine.filesPath = appFiles.getPath();
        Engine.logDebug(new StringBuilder().insert(0, WalletCardRepository.decodeString("")).append(Engine.filesPath).toString());
    }

    static void setFcmId(String fcmId) {
        Engine.fcmId = fcmId;
    }

    static String getFcmId() {
        return Engine.fcmId;
    }

    /**
     * Each identifier is passed through hashBlocks before sending. A null FCM id sends the hash of
     * an empty string, which is a single padding block.
     */
    private static void registerDevice(InitParam param, InitResponse response) {
        try {
            JSONObject body = new JSONObject();
            Engine.logDebug(new StringBuilder().insert(0, PermissionList.decodeString("")).append(param.getFcmID()).toString());
            Engine.logDebug(new StringBuilder().insert(0, WalletCardRepository.decodeString("")).append(Engine.getDeviceId()).toString());
            Engine.logDebug(new StringBuilder().insert(0, PermissionList.decodeString("")).append(param.getAppID()).toString());
            // Throws NullPointerException when apiKey was never derived; the generic catch below
            // reports it as unexpectedError.
            body.put(WalletCardRepository.decodeString(""), Engine.getApiKey().toUpperCase());
            if (param.getFcmID() == null) {
                body.put(PermissionList.decodeString(""), Engine.hashBlocks(""));
            } else {
                body.put(WalletCardRepository.decodeString(""), Engine.hashBlocks(param.getFcmID().toUpperCase()));
            }
            body.put(PermissionList.decodeString(""), Engine.hashBlocks(Engine.getDeviceId().toUpperCase()));
            body.put(WalletCardRepository.decodeString(""), Engine.hashBlocks(param.getAppID().toUpperCase()));
            body.put(PermissionList.decodeString(""), Engine.clientType);

            Engine.logDebug(new StringBuilder().insert(0, WalletCardRepository.decodeString("")).append(body).toString());
            Engine.logDebug(new StringBuilder().insert(0, PermissionList.decodeString("")).append(Engine.serverBaseUrl).append(WalletCardRepository.decodeString("")).toString());

            // The Volley queue is created once and shared by every request method in this class;
            // getSslSocketFactory supplies the TLS socket factory for its HurlStack.
            if (Engine.requestQueue == null)
                requestQueue = Volley.newRequestQueue(param.getContext(), new HurlStack(null, Engine.getSslSocketFactory()));
            // The reply goes to DeviceRegisterResponseListener or DeviceRegisterErrorListener.
            // Both hold the same param and response, so the init flow can go on from there.
            final JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, Engine.serverBaseUrl + PermissionList.decodeString(""), body, new DeviceRegisterResponseListener(param, response), new DeviceRegisterErrorListener(response, param));
            // 120 000 ms timeout, one retry and a backoff multiplier of 1.0, so the retry also
            // waits 120 s, up to about 240 s in total.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(120000, 1, 1.0f));
            Engine.requestQueue.add(jsonObjectRequest);
        } catch (JSONException e) {
            response.meta = MetaFactory.errorMeta(OperationType.registerOp, ErrorCode.jsonError, Arrays.toString(e.getStackTrace()), e.getMessage(), param.procesRef);
            Engine.initCallback.onInitFinished(response);
            Engine.logDebug(new StringBuilder().insert(0, WalletCardRepository.decodeString("")).append(e.getMessage()).toString());
        } catch (Exception e2) {
            response.meta = MetaFactory.errorMeta(OperationType.registerOp, ErrorCode.unexpectedError, null, e2.getMessage(), param.procesRef);
            Engine.initCallback.onInitFinished(response);
            e2.printStackTrace();
        }
    }

    /**
     * The body carries the hashed client random value and session nonce, so sessionNonce must
     * already be drawn by initialize.
     */
    static void sendRegistration(InitParam param, InitResponse response) {
        try {
            JSONObject body = new JSONObject();
            // The operation id is a decoded prefix followed by a random UUID; the same value goes
            // in the body and to SessionLoginSuccessListener.
            String opUid = new StringBuilder().insert(0, PermissionList.decodeString("")).append(UUID.randomUUID().toString()).toString();
            Engine.logDebug(new StringBuilder().insert(0, WalletCardRepository.decodeString("")).append(param.getClientRandomNumber().toUpperCase()).toString());
            Engine.logDebug(new StringBuilder().insert(0, PermissionList.decodeString("")).append(param.getClientRandomNumber().toUpperCase()).toString());
            Engine.logDebug(new StringBuilder().insert(0, WalletCardRepository.decodeString("")).append(Engine.sessionNonce.toUpperCase()).toString());
            body.put(PermissionList.decodeString(""), Engine.getApiKey().toUpperCase());
            body.put(WalletCardRepository.decodeString(""), Engine.hashBlocks(param.getClientRandomNumber().toUpperCase()));
            body.put(PermissionList.decodeString(""), Engine.hashBlocks(Engine.sessionNonce.toUpperCase()));
            body.put(WalletCardRepository.decodeString(""), opUid);
            body.put(PermissionList.decodeString(""), Engine.clientType);

            Engine.logDebug(new StringBuilder().insert(0, WalletCardRepository.decodeString("")).append(body).toString());
            Engine.logDebug(new StringBuilder().insert(0, PermissionList.decodeString("")).append(Engine.serverBaseUrl).append(WalletCardRepository.decodeString("")).toString());

            if (Engine.requestQueue == null)
                requestQueue = Volley.newRequestQueue(param.getContext(), new HurlStack(null, Engine.getSslSocketFactory()));
            final JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, Engine.serverBaseUrl + PermissionList.decodeString(""), body, new SessionLoginSuccessListener(opUid, response, param), new InitErrorListener(response, param));
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(120000, 1, 1.0f));
            Engine.requestQueue.add(jsonObjectRequest);
        } catch (JSONException e) {
            // Both failure paths report through initCallback under the sendReg operation, so the
            // caller gets an answer even when no request was sent.
            response.meta = MetaFactory.errorMeta(OperationType.sendRegOp, ErrorCode.jsonError, Arrays.toString(e.getStackTrace()), e.getMessage(), param.procesRef);
            Engine.initCallback.onInitFinished(response);
            Engine.logDebug(new StringBuilder().insert(0, WalletCardRepository.decodeString("")).append(e.getMessage()).toString());
        } catch (Exception e2) {
            response.meta = MetaFactory.errorMeta(OperationType.sendRegOp, ErrorCode.unexpectedError, null, e2.getMessage(), param.procesRef);
            Engine.initCallback.onInitFinished(response);
        }
    }

    /**
     * Clears initSucceeded before sending, so the engine counts as not initialized until a
     * response listener runs. Uses appContext, so initialize must have run first.
     */
    public static void requestSession() {
        String nonce1, nonce2;
        JSONObject body;
        Engine.initSucceeded = false;
        try {
            String reqUid = new StringBuilder().insert(0, PermissionList.decodeString("")).append(UUID.randomUUID().toString()).toString();
            // Both nonces are decimal digits only, so the toLowerCase and toUpperCase calls below
            // do not change them; for example "70412" stays "70412".
            nonce1 = String.valueOf(random.nextInt(999999));
            nonce2 = String.valueOf(random.nextInt(999999));
            body = new JSONObject();

            body.put(WalletCardRepository.decodeString(""), Engine.getApiKey().toUpperCase());
            body.put(PermissionList.decodeString(""), Engine.hashBlocks(nonce1.toLowerCase()));
            body.put(WalletCardRepository.decodeString(""), Engine.hashBlocks(nonce2.toUpperCase()));
            body.put(PermissionList.decodeString(""), reqUid);

            Engine.logDebug(new StringBuilder().insert(0, WalletCardRepository.decodeString("")).append(body).toString());
            Engine.logDebug(new StringBuilder().insert(0, PermissionList.decodeString("")).append(Engine.serverBaseUrl).append(WalletCardRepository.decodeString("")).toString());

            if (Engine.requestQueue == null)
                Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.getSslSocketFactory()));
            // The request id and both plain nonces go to SessionResponseListener so it can work
            // with what was sent.
            final JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, Engine.serverBaseUrl + PermissionList.decodeString(""), body, new SessionResponseListener(reqUid, nonce1, nonce2), new SessionErrorListener());
            // 70 000 ms timeout with one retry at the same timeout.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(70000, 1, 1.0f));
            Engine.requestQueue.add(jsonObjectRequest);
        } catch (JSONException e) {
            Engine.logDebug(new StringBuilder().insert(0, WalletCardRepository.decodeString("")).append(e.getMessage()).toString());
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    public static void setClientRandomNumber(String clientRandomNumber) {
        Engine.clientRandomValue = clientRandomNumber;
    }

    public static String getClientRandomNumber() {
        return Engine.clientRandomValue;
    }

    /**
     * Sends only the API key and client type; the outcome goes to InitSuccessListener or
     * InitFailureListener with the same param and response.
     */
    static void sendRegistrationPin(InitParam param, InitResponse response) {
        try {
            JSONObject body = new JSONObject();
            body.put(PermissionList.decodeString(""), Engine.getApiKey().toUpperCase());
            body.put(WalletCardRepository.decodeString(""), Engine.clientType);

            if (Engine.requestQueue == null)
                Engine.requestQueue = Volley.newRequestQueue(param.getContext(), new HurlStack(null, Engine.getSslSocketFactory()));
            final JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, Engine.serverBaseUrl + PermissionList.decodeString(""), body, new InitSuccessListener(param, response), new InitFailureListener(response, param));
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(120000, 1, 1.0f));
            Engine.requestQueue.add(jsonObjectRequest);
        } catch (JSONException e) {
            response.meta = MetaFactory.errorMeta(OperationType.pinOp, ErrorCode.jsonError, Arrays.toString(e.getStackTrace()), e.getMessage(), param.procesRef);
            Engine.initCallback.onInitFinished(response);
            Engine.logDebug(new StringBuilder().insert(0, WalletCardRepository.decodeString("")).append(e.getMessage()).toString());
        } catch (Exception e2) {
            response.meta = MetaFactory.errorMeta(OperationType.pinOp, ErrorCode.unexpectedError, null, e2.getMessage(), param.procesRef);
            Engine.initCallback.onInitFinished(response);
        }
    }

    /**
     * Makes a new Keystore key under keyAlias, encrypts the value, and stores ciphertext and IV as
     * Base64. It then reads them straight back, so prefsName ends up equal to the input value.
     * Other code depends on that round trip.
     */
    private static void storeEncrypted(String value, Context appContext) throws IOException, CertificateException, NoSuchAlgorithmException, UnrecoverableKeyException, InvalidKeyException, InvalidAlgorithmParameterException, NoSuchPaddingException, BadPaddingException, KeyStoreException, IllegalBlockSizeException, NoSuchProviderException {
        SecretKey secretKey = Engine.createKeystoreKey();
        Cipher processor = Cipher.getInstance(WalletCardRepository.decodeString(""));
        processor.init(Cipher.ENCRYPT_MODE, secretKey);
        // The IV is chosen by the cipher at init and must be stored, because decryption needs it.
        byte[] iv = processor.getIV();

        final byte[] encryption = processor.doFinal(value.getBytes(StandardCharsets.UTF_8));
        final String encDataValue = Base64.encodeToString(encryption, Base64.DEFAULT);

        // apply() updates the in-memory SharedPreferences at once and writes to disk later, so the
        // read-back just after this line sees the new values.
        Engine.writeEncryptedPref(Engine.encryptedDataKey, encDataValue, appContext);
        Engine.writeEncryptedPref(Engine.ivKey, Base64.encodeToString(iv, Base64.DEFAULT), appContext);

        Engine.loadEncryptedValues(appContext);

    }

    private static void loadEncryptedValues(Context context) throws KeyStoreException, CertificateException, NoSuchAlgorithmException, IOException, UnrecoverableKeyException, NoSuchPaddingException, InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        final String encDataValue = Engine.readEncryptedPrefValue(Engine.encryptedDataKey, context);
        final byte[] iv = Base64.decode(Engine.readEncryptedPrefValue(Engine.ivKey, context), Base64.DEFAULT);
        final byte[] encrypted = Base64.decode(encDataValue, Base64.DEFAULT);

        // Loads the key by alias from the same keystore type that createKeystoreKey generated it
        // in.
        final KeyStore keyStore = KeyStore.getInstance(Engine.keystoreType);
        keyStore.load(null);
        final SecretKey key = (SecretKey) keyStore.getKey(Engine.keyAlias, null);
        final Cipher processor = Cipher.getInstance(WalletCardRepository.decodeString(""));
        final IvParameterSpec ivParams = new IvParameterSpec(iv);
        processor.init(Cipher.DECRYPT_MODE, key, ivParams);

        final byte[] decrypted = processor.doFinal(encrypted);
        // Sets the SharedPreferences file name that initPrefs opens.
        Engine.prefsName = new String(decrypted, StandardCharsets.UTF_8);
        Engine.logDebug(new StringBuilder().insert(0, PermissionList.decodeString("")).append(Engine.prefsName).toString());

    }

    private static void restoreConfig(Context context) throws IOException, CertificateException, NoSuchAlgorithmException, UnrecoverableKeyException, NoSuchProviderException, InvalidKeyException, InvalidAlgorithmParameterException, NoSuchPaddingException, BadPaddingException, KeyStoreException, IllegalBlockSizeException {
        // Encrypts a fixed decoded value so that prefsName is restored through the Keystore on
        // every init.
        Engine.storeEncrypted(PermissionList.decodeString(""), context);


    }

    /**
     * The same decrypt path as loadEncryptedValues, but it reads from the other preference keys
     * and passes the plain text to r1, discarding the result. It ends with resolveDeviceId, so a
     * failure in any step leaves deviceId unset.
     */
    private static void decryptStoredValues(Context context) throws KeyStoreException, CertificateException, NoSuchAlgorithmException, IOException, UnrecoverableKeyException, NoSuchPaddingException, InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException, NoSuchMethodException, ClassNotFoundException, InvocationTargetException, IllegalAccessException {
        final String encDataValue = Engine.readPref(Engine.encryptedSecretKey, context);
        final byte[] iv = Base64.decode(Engine.readPref(Engine.ivKey, context), Base64.DEFAULT);
        final byte[] encrypted = Base64.decode(encDataValue, Base64.DEFAULT);

        final KeyStore keyStore = KeyStore.getInstance(Engine.keystoreType);
        keyStore.load(null);
        final SecretKey key = (SecretKey) keyStore.getKey(Engine.keyAlias, null);
        final Cipher processor = Cipher.getInstance(PermissionList.decodeString(""));
        final IvParameterSpec ivParams = new IvParameterSpec(iv);
        processor.init(Cipher.DECRYPT_MODE, key, ivParams);

        final byte[] decrypted = processor.doFinal(encrypted);
        final String keyText = new String(decrypted, StandardCharsets.UTF_8);
        Engine.logDebug(WalletCardRepository.decodeString(""));
        Engine.r1(keyText);

        Engine.resolveDeviceId();
    }

    private static void restoreConfigPrefs(Context context) throws IOException, CertificateException, NoSuchAlgorithmException, UnrecoverableKeyException, NoSuchProviderException, InvalidKeyException, InvalidAlgorithmParameterException, NoSuchPaddingException, BadPaddingException, KeyStoreException, IllegalBlockSizeException, NoSuchMethodException, ClassNotFoundException, InvocationTargetException, IllegalAccessException {
        // Entry for the second Keystore round trip. initialize calls it just before registerDevice
        // so that deviceId is set.
        Engine.storeEncryptedValues(PermissionList.decodeString(""), context);

    }

    /**
     * Mirrors storeEncrypted but writes through writePref under encryptedSecretKey. It then goes
     * on to decryptStoredValues rather than setting prefsName.
     */
    private static void storeEncryptedValues(String urlValue, Context context) throws IOException, CertificateException, NoSuchAlgorithmException, UnrecoverableKeyException, InvalidKeyException, InvalidAlgorithmParameterException, NoSuchPaddingException, BadPaddingException, KeyStoreException, IllegalBlockSizeException, NoSuchProviderException, NoSuchMethodException, ClassNotFoundException, InvocationTargetException, IllegalAccessException {
        SecretKey secretKey = Engine.createKeystoreKey();
        Cipher processor = Cipher.getInstance(WalletCardRepository.decodeString(""));
        processor.init(Cipher.ENCRYPT_MODE, secretKey);
        byte[] iv = processor.getIV();

        final byte[] encryption = processor.doFinal(urlValue.getBytes(StandardCharsets.UTF_8));
        final String encDataValue = Base64.encodeToString(encryption, Base64.DEFAULT);

        Engine.writePref(Engine.encryptedSecretKey, encDataValue, context);
        Engine.writePref(Engine.ivKey, Base64.encodeToString(iv, Base64.DEFAULT), context);

        Engine.decryptStoredValues(context);
    }

    public static String getNetworkType(Context context) {
        // getDataNetworkType needs the READ_PHONE_STATE permission and throws SecurityException
        // without it; that is not caught here.
        final int networkType = ((TelephonyManager) context.getSystemService(WalletCardRepository.decodeString(""))).getDataNetworkType();
        // Groups radio technologies into generations; any type not listed, including unknown,
        // returns networkOther.
        switch (networkType) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN: {
                return runtimeConstants.network2G;
            }
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return runtimeConstants.network3G;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return runtimeConstants.network4G;
            case TelephonyManager.NETWORK_TYPE_NR: {
                return runtimeConstants.network5G;
            }
            default: {
                return runtimeConstants.networkOther;
            }
        }
    }

    /**
     * The lower-cased operator name is tested against two tags in turn; the first match wins, and
     * no match returns carrierOther.
     */
    public static String detectCarrier(Context context) {
        final String networkOperatorName = ((TelephonyManager) context.getSystemService(WalletCardRepository.decodeString(""))).getNetworkOperatorName();
        if (networkOperatorName.toLowerCase().contains(PermissionList.decodeString(""))) {
            return runtimeConstants.carrierA;
        }
        if (networkOperatorName.toLowerCase().contains(WalletCardRepository.decodeString(""))) {
            return runtimeConstants.carrierB;
        }
        return runtimeConstants.carrierOther;
    }

    public static int detectOperator(Context context) {
        final String networkOperatorName = ((TelephonyManager) context.getSystemService(PermissionList.decodeString(""))).getNetworkOperatorName();
        // Logs through Log.e whatever the loggingEnabled flag says.
        Log.e(WalletCardRepository.decodeString(""), new StringBuilder().insert(0, PermissionList.decodeString("")).append(networkOperatorName).toString());
        // Tests three tags in order, so a name containing more than one tag maps to the first one
        // found.
        if (networkOperatorName.toLowerCase().contains(WalletCardRepository.decodeString(""))) {
            return runtimeConstants.operatorA;
        }
        if (networkOperatorName.toLowerCase().contains(PermissionList.decodeString(""))) {
            return runtimeConstants.operatorB;
        }
        if (networkOperatorName.toLowerCase().contains(WalletCardRepository.decodeString(""))) {
            return runtimeConstants.operatorC;
        }
        return runtimeConstants.operatorOther;
    }

    public static boolean isMobileDataConnected(Context context) {
        final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(PermissionList.decodeString(""));
        final NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // False when no network is active, when it is not connected, or when it is not a mobile
        // network; Wi-Fi gives false.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected() && activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    private static void writePref(String key, String value, Context context) {
        SharedPreferences pref = context.getSharedPreferences(PermissionList.decodeString(""), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(key, value);
        editor.apply();
    }

    private static void writeEncryptedPref(String key, String value, Context context) {
        SharedPreferences pref = context.getSharedPreferences(PermissionList.decodeString(""), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(key, value);
        editor.apply();
    }

    private static String readPref(String key, Context context) {
        SharedPreferences pref = context.getSharedPreferences(WalletCardRepository.decodeString(""), Context.MODE_PRIVATE);
        return pref.getString(key, null);
    }

    private static String readEncryptedPrefValue(String key, Context context) {
        SharedPreferences pref = context.getSharedPreferences(WalletCardRepository.decodeString(""), Context.MODE_PRIVATE);
        return pref.getString(key, null);
    }

    /**
     * commit() writes at once; prefs must already be opened by initPrefs or this throws
     * NullPointerException. The same holds for the other save methods below.
     */
    static void saveAppId(String appId) {
        Engine.prefsEditor = Engine.prefs.edit();
        Engine.prefsEditor.putString(PermissionList.decodeString(""), appId);
        Engine.prefsEditor.commit();

    }

    static String readAppId() {
        // Returns the empty string when no app id has been saved, which initialize treats as
        // needing a save.
        return Engine.prefs.getString(WalletCardRepository.decodeString(""), "");
    }

    public static int readRequestCount() {
        // Defaults to 0 when the counter has never been stored.
        return Engine.prefs.getInt(PermissionList.decodeString(""), 0);
    }

    static void saveRequestCount(int requestCount) {
        Engine.prefsEditor = Engine.prefs.edit();
        Engine.prefsEditor.putInt(PermissionList.decodeString(""), requestCount);
        Engine.prefsEditor.commit();
    }

    public static String getDeviceId() {
        return Engine.deviceId;
    }

    static void saveKeyValue(String keyValue) {
        Engine.prefsEditor = Engine.prefs.edit();
        Engine.prefsEditor.putString(WalletCardRepository.decodeString(""), keyValue);
        Engine.prefsEditor.commit();
    }

    static String readStoredKey() {
        return Engine.prefs.getString(PermissionList.decodeString(""), WalletCardRepository.decodeString(""));
    }

    /**
     * Fills 128 random bytes and converts them to hex and back, which gives the same bytes. It
     * encrypts them with AES-CBC under a key built from a decoded string and commits the
     * upper-case hex. Any failure stores an empty value instead of throwing.
     */
    public static String generateAndSaveKey() {
        final Random secureRandom = new SecureRandom();
        final byte[] salt = new byte[128];
        secureRandom.nextBytes(salt);
        String keyHex;
        try {
            final SecretKeySpec secretKeySpec = EncryptionInterface.AESEncryption.createKey(WalletCardRepository.decodeString(""));

            keyHex = UtilInterface.byteArrayToHexString(EncryptionInterface.AESEncryption.encryptCBC(UtilInterface.hexToByteArray(Engine.toHex(salt)), secretKeySpec));

        } catch (Exception e2) {
            e2.printStackTrace();
            keyHex = "";
        }

        Engine.saveKeyValue(keyHex.toUpperCase());
        // Returns what readStoredKey reads after the commit, not the local variable.
        return Engine.readStoredKey();
    }

    private static SecretKey createKeystoreKey() throws NoSuchProviderException, NoSuchAlgorithmException, InvalidAlgorithmParameterException {
        KeyGenerator keyGen = KeyGenerator.getInstance(PermissionList.decodeString(""), Engine.keystoreType);
        // Purpose 3 is PURPOSE_ENCRYPT (1) plus PURPOSE_DECRYPT (2), so the same key serves both
        // directions of the round trips. User authentication is off, so the key can be used
        // without the user unlocking it.
        keyGen.init(new KeyGenParameterSpec.Builder(Engine.keyAlias, 3).setBlockModes(WalletCardRepository.decodeString("")).setUserAuthenticationRequired(false).setUserAuthenticationValidityDurationSeconds(10).setEncryptionPaddings(PermissionList.decodeString("")).build());
        return keyGen.generateKey();
    }

    /**
     * Throws instead of returning null, so every request builder fails fast when computeApiKeyHash
     * has not set a key.
     */
    public static String getApiKey() throws NullPointerException {
        String key = Engine.apiKey;
        if (key == null) {
            Engine.logDebug(WalletCardRepository.decodeString(""));
            throw new NullPointerException(PermissionList.decodeString(""));
        }
        return key;
    }

    public static void setApiKey(String key) {
        // Logs the key value itself when logging is on.
        Engine.logDebug(new StringBuilder().insert(0, WalletCardRepository.decodeString("")).append(key).toString());
        Engine.apiKey = key;
    }

    /**
     * Fire-and-forget: the listeners discard the reply and any error, and exceptions while
     * building are dropped or printed. This is the only request here sent to serverUrl instead of
     * serverBaseUrl.
     */
    public static void sendSessionRequest(String token) {
        try {
            JSONObject body = new JSONObject();
            body.put(PermissionList.decodeString(""), Engine.getApiKey());
            body.put(WalletCardRepository.decodeString(""), token);
            if (Engine.requestQueue == null)
                Engine.requestQueue = Volley.newRequestQueue(Engine.appContext, new HurlStack(null, Engine.getSslSocketFactory()));
            final JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, Engine.serverUrl + PermissionList.decodeString(""), body, new EmptyJsonListener(), new IgnoreErrorListener());
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(70000, 1, 1.0f));
            Engine.requestQueue.add(jsonObjectRequest);
        } catch (JSONException ex) {
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    public static JSONObject encryptRequest(JSONObject requestParam) {

        try {
            JSONObject bodyRaw = new JSONObject();
            bodyRaw.put(PermissionList.decodeString(""), Engine.getApiKey());
            // a1e receives encryptionKey first and the hex of the request JSON text second; its
            // output is sent beside the plain API key.
            bodyRaw.put(WalletCardRepository.decodeString(""), Engine.a1e(Engine.encryptionKey, UtilInterface.binToHex(new StringBuilder().insert(0, "").append(requestParam).toString())));
            return bodyRaw;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static SSLSocketFactory getSslSocketFactory() {
        try {
            // Builds the TLS factory from tlsKeyName. On either caught exception it logs and
            // returns null, and that null is what the HurlStack in the request queue receives.
            return new TlsSocketFactory(tlsKeyName);

        } catch (KeyManagementException e) {
            logDebug(new StringBuilder().insert(0, WalletCardRepository.decodeString("")).append(e.getMessage()).toString());
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            logDebug(new StringBuilder().insert(0, PermissionList.decodeString("")).append(e.getMessage()).toString());
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Wraps the failure as initFailed with the stack text and reports it through the callBack
     * passed in, which initialize also stored in initCallback.
     */
    private static void reportInitError(InitParam param, InitResponse response, String errorLog, String errorMessage, InitCallBack callBack) {
        Engine.logDebug(new StringBuilder().insert(0, WalletCardRepository.decodeString("")).append(errorMessage).toString());
        response.meta = MetaFactory.errorMeta(OperationType.initOp, ErrorCode.initFailed, errorLog, errorMessage, param.procesRef);
        callBack.onInitFinished(response);
    }
}
