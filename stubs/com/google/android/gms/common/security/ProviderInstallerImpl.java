// Stand-in for the code that the Google Play services package (com.google.android.gms) carries and that
// play-services-basement's ProviderInstaller loads from that package's context: it puts the package's TLS
// provider ("GmsCore_OpenSSL", see com.google.android.gms.org.conscrypt.OpenSSLProvider) first.
package com.google.android.gms.common.security;

import android.content.Context;

import com.google.android.gms.org.conscrypt.OpenSSLProvider;

import java.security.Provider;
import java.security.Security;

public final class ProviderInstallerImpl {

    private ProviderInstallerImpl() {
    }

    public static void insertProvider(Context context) {
        Provider[] providers = Security.getProviders();
        if (providers.length == 0 || !(providers[0] instanceof OpenSSLProvider)) {
            Security.removeProvider("GmsCore_OpenSSL");
            Security.insertProviderAt(new OpenSSLProvider(), 1);
        }
    }
}
