/*
 * Builds app-wide objects (a session manager, a preference helper, the login API service and an
 * image loader) from the Application or a Retrofit instance, for the Dagger factories in this
 * package to call. Each method throws at once through Intrinsics on a null argument and checks the
 * non-null result of any call before returning it.
 */
package drarorex.library.data.di;

import android.app.Application;
import android.content.Context;

import retrofit2.Retrofit;

import kotlin.jvm.internal.Intrinsics;

import drarorex.library.auth.LoginAPIinterface;
import drarorex.library.base.SessionManager;
import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.utils.ImageLoader;

public final class AppModule {

    public final SessionManager provideSessionManager(Application context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // The session manager comes from the static getInstance rather than a constructor, and its
        // result is null-checked before it is returned.
        SessionManager sessionManager = SessionManager.getInstance((Context) context);
        Intrinsics.checkExpressionValueIsNotNull(sessionManager, "BaseSessionManager.getInstance(context)");
        return sessionManager;
    }

    public final PreferenceDataHelper provideDataHelper(Application application) {
        Intrinsics.checkParameterIsNotNull(application, "application");
       // Each call builds a fresh PreferenceDataHelper, and the module keeps no copy.
       return new PreferenceDataHelper((Context) application);
    }

    public final LoginAPIinterface provideLoginApi(Retrofit retrofit) {
        Intrinsics.checkParameterIsNotNull(retrofit, "retrofit");
        // createService gets the interface class and the Retrofit, and its Object result is cast
        // to LoginAPIinterface after the null check.
        Object service = ApiClient.createService(LoginAPIinterface.class, retrofit);
        Intrinsics.checkExpressionValueIsNotNull(service, "ServiceHelper.createServ\u2026ce::class.java, retrofit)");
        return (LoginAPIinterface) service;
    }

    public final ImageLoader provideUtils(Application application) {
        Intrinsics.checkParameterIsNotNull(application, "application");
        // Passes the application context, so the loader is not tied to any Activity.
        return new ImageLoader(application.getApplicationContext());
    }
}
