// Stand-in for the code that the Google Play services package (com.google.android.gms) carries and that
// play-services-basement's ProviderInstaller loads from that package's context: it puts a security provider
// that serves TLS first, as the package's installer puts its own Conscrypt there. On this host the platform's
// providers are the ones there are, so the first of them that serves TLS is moved to the front.
package com.google.android.gms.common.security;

import android.content.Context;

import java.security.Provider;
import java.security.Security;

public final class ProviderInstallerImpl {

    private ProviderInstallerImpl() {
    }

    public static void insertProvider(Context context) {
        Provider[] tls = Security.getProviders("SSLContext.TLSv1.2");
        if (tls != null && Security.getProviders()[0] != tls[0]) {
            Security.removeProvider(tls[0].getName());
            Security.insertProviderAt(tls[0], 1);
        }
    }
}
