/*
 * Validates server certificate chains in two stages. First, every trust manager from the platform
 * default factory must accept the chain. Then, unless the owning socket factory allows insecure
 * hosts, the leaf certificate's RSA public key must match a pinned hex string. For client chains
 * only the validity period of the first certificate is checked, and no accepted issuers are
 * advertised.
 */
package com.nortebex.fincubewallet;

import com.nortebex.fincubewallet.data.entity.request.WalletInvoiceInformation;
import com.nortebex.fincubewallet.data.entity.response.SendMoneyResultModel;

import java.math.BigInteger;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

class PinnedCertTrustManager implements X509TrustManager {

    final TlsSocketFactory tlsSocketFactory;
    final String expectedKeyHex;

    public void checkServerTrusted(X509Certificate[] chain, String authType)
            throws CertificateException {
        if (chain == null) {
            throw new IllegalArgumentException(SendMoneyResultModel.decode(""));
        }
        if (chain.length <= 0) {
            throw new IllegalArgumentException(WalletInvoiceInformation.decode(""));
        }
        //First check if system trusted certificate
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(SendMoneyResultModel.decode(""));
            // Passing a null KeyStore makes the factory use the platform default trust store.
            tmf.init((KeyStore) null);
            for (TrustManager trustManager : tmf.getTrustManagers()) {
                ((X509TrustManager) trustManager).checkServerTrusted(chain, authType);
            }
        } catch (Exception e) {
            // Any failure here, including a rejection by a system trust manager or a failed
            // factory lookup, is rethrown as CertificateException, so the pin check is never
            // reached for a chain the system rejects.
            throw new CertificateException(e.toString());
        }
        //Then check if pinned RSA key matches
        if(!tlsSocketFactory.insecureHostsAllowed) {
            // Only the leaf certificate is pinned; the cast throws ClassCastException if its key
            // is not RSA.
            RSAPublicKey pubkey = (RSAPublicKey) chain[0].getPublicKey();
            // A signum of 1 keeps the value non-negative, so bytes 0x30 0x82 give "3082…" with no
            // minus sign; any leading zero digits would be dropped.
            String encoded = new BigInteger(1 /* positive */, pubkey.getEncoded()).toString(16);
            if (!this.expectedKeyHex.equalsIgnoreCase(encoded))
                throw new CertificateException(WalletInvoiceInformation.decode(""));
        }
    }

    public void checkClientTrusted(X509Certificate[] xcs, String string) throws CertificateException {
        try{
            // An empty or null array also lands in the catch, because the resulting runtime
            // exception is caught and turned into a CertificateException.
            xcs[0].checkValidity();
        }catch(Exception ex){
            throw new CertificateException(WalletInvoiceInformation.decode(""));
        }
    }

    public X509Certificate[] getAcceptedIssuers() {
        // An empty array means no client certificate issuers are suggested to the peer.
        return new X509Certificate[0];
    }

    PinnedCertTrustManager(TlsSocketFactory socketFactory, String keyHex){
        tlsSocketFactory = socketFactory;
        expectedKeyHex = keyHex;
    }
}
