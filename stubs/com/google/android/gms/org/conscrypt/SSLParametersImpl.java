// Stand-in for the parameters of Google Play services' TLS provider (see OpenSSLProvider): the trust manager.
package com.google.android.gms.org.conscrypt;

import javax.net.ssl.X509TrustManager;

public final class SSLParametersImpl {
    private final X509TrustManager x509TrustManager;

    SSLParametersImpl(X509TrustManager x509TrustManager) {
        this.x509TrustManager = x509TrustManager;
    }
}
