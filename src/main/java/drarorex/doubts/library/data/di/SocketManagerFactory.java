/*
 * Dagger factory that supplies a `SocketManager`. `get()` resolves four providers and passes the
 * results to `DoubtModule.provideSocketManager`, then checks that the result is not null. The
 * factory keeps no result of its own, so each `get()` builds the manager again unless the wiring
 * around it adds scoping.
 */
package drarorex.doubts.library.data.di;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import drarorex.doubts.library.data.doc.service.DocApiService;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.data.socket.SocketManager;

/**
 * Holds the module plus one provider for each argument of `provideSocketManager`, in the same
 * order as that method's parameters.
 */
public final class SocketManagerFactory implements Factory {
    private final DoubtModule module;
    private final Provider<Application> applicationProvider;
    private final Provider<PreferenceDataHelper> preferenceUtilsProvider;
    private final Provider<DocApiService> docApiServiceProvider;
    private final Provider<Gson> gsonProvider;

    @Override
    public Object get() {
        return provideSocketManager();
    }

    public SocketManagerFactory(DoubtModule module, Provider<Application> applicationProvider,
                                Provider<PreferenceDataHelper> preferenceUtilsProvider,
                                Provider<DocApiService> docApiServiceProvider, Provider<Gson> gsonProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.preferenceUtilsProvider = preferenceUtilsProvider;
        this.docApiServiceProvider = docApiServiceProvider;
        this.gsonProvider = gsonProvider;
    }

    public SocketManager provideSocketManager() {
        // The providers are read in argument order: application, preferences, `DocApiService`,
        // then `Gson`. If any provider throws, the module method is never reached.
        SocketManager socketManager = proxyProvideSocketManager(this.module, this.applicationProvider.get(),
                this.preferenceUtilsProvider.get(),
                this.docApiServiceProvider.get(),
                this.gsonProvider.get());
        return socketManager;
    }

    /**
     * Static entry that only forwards all five arguments to the constructor; it keeps no instance
     * of its own.
     */
    public static SocketManagerFactory create(DoubtModule module,
                                              Provider<Application> applicationProvider,
                                              Provider<PreferenceDataHelper> preferenceUtilsProvider,
                                              Provider<DocApiService> docApiServiceProvider,
                                              Provider<Gson> gsonProvider) {
        return new SocketManagerFactory(module, applicationProvider, preferenceUtilsProvider, docApiServiceProvider, gsonProvider);
    }

    public static SocketManager proxyProvideSocketManager(
            DoubtModule instance, Application application, PreferenceDataHelper preferenceUtils,
            DocApiService docApiService, Gson gson) {
        // A null from the module fails here with a `NullPointerException` and this message, so
        // callers never receive a null manager.
        return Preconditions.checkNotNull(
                instance.provideSocketManager(application, preferenceUtils, docApiService, gson),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
