/*
 * Provider methods that build the feature's network objects. The two API interfaces are made by
 * `Retrofit.create`. A `SocketManager` is assembled from preferences, `DocApiService` and `Gson`,
 * and a `DocSocketApi` is then created from that manager. This fixes the order of construction:
 * `DocApiService`, then `SocketManager`, then `DocSocketApi`.
 */
package drarorex.doubts.library.data.di;

import android.app.Application;
import android.content.Intent;

import com.google.android.gms.security.ProviderInstaller;
import com.google.gson.Gson;

import retrofit2.Retrofit;

import drarorex.doubts.library.data.doc.service.DocApiService;
import drarorex.doubts.library.data.doc.service.UpgradeApiService;
import drarorex.doubts.library.data.socket.api.DocSocketApi;
import drarorex.doubts.library.util.ChatAuthManager;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.data.socket.SocketManager;

public final class DoubtModule {

    public final SocketManager provideSocketManager(
            Application application,
            PreferenceDataHelper preferenceUtils,
            DocApiService docApiService,
            Gson gson) {
        // Updates the security provider in the background; the result is ignored.
        try {
            if (false) {
                throw (com.google.android.gms.common.GooglePlayServicesRepairableException) null;
            }
            // Both callbacks are empty, so a failure to install the provider does not stop the
            // socket manager from being built below.
            ProviderInstaller.installIfNeededAsync(application, new ProviderInstaller.ProviderInstallListener() {

                @Override
                public void onProviderInstallFailed(int errorCode, Intent recoveryIntent) {
                }

                @Override
                public void onProviderInstalled() {
                }
            });
        } catch (com.google.android.gms.common.GooglePlayServicesRepairableException ignored) {
        }

        // The authenticator gets its own new `ChatAuthManager` on each call, built from the given
        // preferences and API service. Only the "websocket" transport is listed.
        return new SocketManager.Builder()
                .setAuthenticator(new ChatAuthManager(preferenceUtils, docApiService))
                .setTransports(new String[]{"websocket"})
                .setGson(gson)
                .build();
    }

    public final DocApiService provideDocApiService(Retrofit retrofit) {
        // `Retrofit.create` returns an implementation of the interface it is given, so the cast to
        // `DocApiService` matches the requested class.
        Object create = retrofit.create(DocApiService.class);
        return (DocApiService) create;
    }

    public final UpgradeApiService provideUpgradeApiService(Retrofit retrofit) {
        Object create = retrofit.create(UpgradeApiService.class);
        return (UpgradeApiService) create;
    }

    public final DocSocketApi provideSocketEvents(SocketManager socketManager) {
        // Events depend on the socket manager passed in, so they share its authenticator and
        // transport settings.
        return socketManager.createService(DocSocketApi.class);
    }
}
