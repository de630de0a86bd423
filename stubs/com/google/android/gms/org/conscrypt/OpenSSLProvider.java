// Stand-in for the TLS provider that the Google Play services package carries ("GmsCore_OpenSSL", its own copy
// of Conscrypt, which its provider installer puts first): its TLS contexts are the host's, and its socket
// factories keep their parameters (with the trust manager) where HTTP clients such as OkHttp read them on a device.
package com.google.android.gms.org.conscrypt;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLContextSpi;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLServerSocketFactory;
import javax.net.ssl.SSLSessionContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class OpenSSLProvider extends Provider {

    public OpenSSLProvider() {
        super("GmsCore_OpenSSL", 1.0, "Google Play services' TLS provider");
        // This provider offers only TLS contexts, while Conscrypt's provider also registers
        // message digests, ciphers, signatures and other services.
        for (String protocol : new String[]{"TLS", "TLSv1.2", "TLSv1.3"}) {
            put("SSLContext." + protocol, Context.class.getName());
        }
    }

    /** A TLS context of the next provider that has the protocol, with the package's socket factories. */
    public static final class Context extends SSLContextSpi {
        private final SSLContext host;
        private X509TrustManager trustManager;

        /**
         * The handshake runs in the first other installed provider that offers TLS, while
         * Conscrypt runs it itself in native code.
         */
        public Context() throws NoSuchAlgorithmException {
            SSLContext found = null;
            for (Provider provider : Security.getProviders("SSLContext.TLS")) {
                if (found == null && !(provider instanceof OpenSSLProvider)) {
                    found = SSLContext.getInstance("TLS", provider);
                }
            }
            if (found == null) {
                throw new NoSuchAlgorithmException("no TLS provider on this host");
            }
            host = found;
        }

        @Override
        protected void engineInit(KeyManager[] keys, TrustManager[] trust, SecureRandom random)
                throws KeyManagementException {
            try {
                if (trust == null) {
                    TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                    factory.init((KeyStore) null);
                    trust = factory.getTrustManagers();
                }
            } catch (Exception e) {
                throw new KeyManagementException(e);
            }
            for (TrustManager manager : trust) {
                if (trustManager == null && manager instanceof X509TrustManager) {
                    trustManager = (X509TrustManager) manager;
                }
            }
            host.init(keys, trust, random);
        }

        @Override
        protected SSLSocketFactory engineGetSocketFactory() {
            return new OpenSSLSocketFactoryImpl(host.getSocketFactory(), new SSLParametersImpl(trustManager));
        }

        @Override
        protected SSLServerSocketFactory engineGetServerSocketFactory() {
            return host.getServerSocketFactory();
        }

        @Override
        protected SSLEngine engineCreateSSLEngine() {
            return host.createSSLEngine();
        }

        @Override
        protected SSLEngine engineCreateSSLEngine(String peerHost, int peerPort) {
            return host.createSSLEngine(peerHost, peerPort);
        }

        @Override
        protected SSLSessionContext engineGetServerSessionContext() {
            return host.getServerSessionContext();
        }

        @Override
        protected SSLSessionContext engineGetClientSessionContext() {
            return host.getClientSessionContext();
        }
    }
}
