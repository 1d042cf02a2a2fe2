/*
 * Wraps the socket factory of an SSLContext initialised with a single PinnedCertTrustManager, so
 * connections made through it use that trust manager. Every createSocket overload delegates to the
 * wrapped factory and passes the result through wrapSocket, which on SDK 16 and later appends two
 * protocol names to the socket's enabled protocols. Cipher suite queries go straight to the
 * wrapped factory. The wrapped factory is set only by the constructor, so no socket can be created
 * before construction succeeds.
 */
package com.nortebex.fincubewallet;

import android.os.Build;

import com.nortebex.fincubewallet.data.entity.response.PinVerificationOutputParams;
import com.nortebex.fincubewallet.data.entity.response.SendMoneyResultModel;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

/**
 * SSL socket factory backed by a context initialised with a {@link PinnedCertTrustManager};
 * every SSL socket it creates gets two additional protocols enabled.
 */
public class TlsSocketFactory extends SSLSocketFactory {

    private SSLSocketFactory socketFactory;

    public TlsSocketFactory(String pinnedKeyHex) throws KeyManagementException, NoSuchAlgorithmException {
        // getInstance throws NoSuchAlgorithmException for an unknown protocol name and init can
        // throw KeyManagementException; both reach the caller and no factory is built.
        SSLContext context = SSLContext.getInstance(SendMoneyResultModel.decode(""));
        TrustManager[] trustManagers = new TrustManager[]{
                new PinnedCertTrustManager(this, pinnedKeyHex)
        };
        // Null key managers mean no client certificate is offered, and a null SecureRandom lets
        // the platform choose one.
        context.init(null, trustManagers, null);
        socketFactory = context.getSocketFactory();
    }

    boolean insecureHostsAllowed = false;

    // ---- Socket creation methods (all delegate to the wrapped factory) ----

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort)
            throws IOException {
        return wrapSocket(socketFactory.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose)
            throws IOException {
        // This overload layers TLS over an already connected socket; autoClose decides whether
        // closing the TLS socket also closes s.
        return wrapSocket(socketFactory.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket(InetAddress host, int port, InetAddress localAddress, int localPort)
            throws IOException {
        return wrapSocket(socketFactory.createSocket(host, port, localAddress, localPort));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return wrapSocket(socketFactory.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return wrapSocket(socketFactory.createSocket(host, port));
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return socketFactory.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return socketFactory.getSupportedCipherSuites();
    }

    private Socket wrapSocket(Socket s) {
        // Null and non-SSL sockets are returned unchanged; the instanceof test alone already
        // rejects null.
        if (s != null && s instanceof SSLSocket) {
            // Below SDK 16 the enabled protocol list is set back to its current value, so nothing
            // is appended.
            if (Build.VERSION.SDK_INT < 16) {
                SSLSocket sslSocket = (SSLSocket) s;
                sslSocket.setEnabledProtocols(sslSocket.getEnabledProtocols());
            } else {
                SSLSocket sslSocket = (SSLSocket) s;
                String[] protocols = sslSocket.getEnabledProtocols();
                sslSocket.setEnabledProtocols(filterProtocols(protocols));
            }
        }
        return s;
    }

    /**
     * Returns the given protocols with the two additional protocols appended where missing.
     */
    private String[] filterProtocols(String[] incomingProtocols) {
        String primaryVersion = PinVerificationOutputParams.decode("");
        String fallbackVersion = SendMoneyResultModel.decode("");

        // A copy is needed because Arrays.asList is fixed-size and cannot take the appended
        // entries.
        List<String> protocolList = new ArrayList<>(Arrays.asList(incomingProtocols));
        boolean containsPrimary = false;
        boolean containsFallback = false;

        for (String protocol : incomingProtocols) {
            if (protocol.equals(primaryVersion)) {
                containsPrimary = true;
            }
            if (protocol.equals(fallbackVersion)) {
                containsFallback = true;
            }
        }

        // Appending keeps the original order and adds at most two names; a one-entry input yields
        // two or three entries, and an input already holding both comes back with the same
        // contents.
        if (!containsPrimary) {
            protocolList.add(primaryVersion);
        }
        if (!containsFallback) {
            protocolList.add(fallbackVersion);
        }

        // setEnabledProtocols on the socket throws IllegalArgumentException if an appended name is
        // not supported there.
        return protocolList.toArray(new String[protocolList.size()]);
    }
}
