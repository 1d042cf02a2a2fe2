/*
 * Checks server certificate chains in two stages: every trust manager from the platform's default
 * factory must accept the chain, then the leaf certificate's encoded public key, written as hex,
 * must equal the configured value ignoring case. Client chains are checked only for the leaf
 * certificate's validity period.
 */
package com.nortebex.fincubewallet;

import android.util.Log;

import com.nortebex.fincubewallet.common.RuntimeHelper;
import com.nortebex.fincubewallet.data.entity.request.ReferanceValue;

import java.math.BigInteger;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * X509TrustManager that compares the server's RSA public key hex against a configured
 * expected value after delegating normal chain validation to the default trust managers.
 */
public final class PinnedTrustManager implements X509TrustManager {

    /**
     * Compared with equalsIgnoreCase, so a null value makes checkServerTrusted throw
     * NullPointerException once the chain passes the default checks.
     */
    private String expectedKeyHex;

    public PinnedTrustManager(String expectedKeyHex) {
        this.expectedKeyHex = expectedKeyHex;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType)
            throws CertificateException {
        try {
            // Only chain[0] is examined; an empty array throws ArrayIndexOutOfBoundsException,
            // which is caught and rethrown as CertificateException.
            chain[0].checkValidity();
        } catch (Exception ignored) {
            throw new CertificateException(RuntimeHelper.decode(""));
        }
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType)
            throws CertificateException {
        if (chain == null) {
            throw new IllegalArgumentException(ReferanceValue.decode(""));
        }
        if (chain.length <= 0) {
            throw new IllegalArgumentException(RuntimeHelper.decode(""));
        }

        try {
            TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(ReferanceValue.decode(""));
            // A null KeyStore makes the factory use the system default trust store.
            trustManagerFactory.init((KeyStore) null);
            for (TrustManager trustManager : trustManagerFactory.getTrustManagers()) {
                ((X509TrustManager) trustManager).checkServerTrusted(chain, authType);
            }
        } catch (Exception ex) {
            // Any failure, including a ClassCastException from a non-X509 trust manager, becomes a
            // CertificateException carrying the original exception's text.
            throw new CertificateException(ex.toString());
        }

        // The cast assumes an RSA leaf key; another key type throws ClassCastException here,
        // outside the try.
        RSAPublicKey rsaKey = (RSAPublicKey) chain[0].getPublicKey();
        // Signum 1 reads the bytes as unsigned and toString(16) drops leading zeros, so the
        // expected value must be written the same way; bytes 0x0A 0xFF give "aff".
        String actualKeyHex = new BigInteger(1, rsaKey.getEncoded()).toString(16);
        Log.d(RuntimeHelper.decode(""), ReferanceValue.decode("") + actualKeyHex);

        if (!expectedKeyHex.equalsIgnoreCase(actualKeyHex)) {
            throw new CertificateException(RuntimeHelper.decode(""));
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }
}
