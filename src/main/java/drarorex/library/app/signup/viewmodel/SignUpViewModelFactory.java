/*
 * Dagger factory for SignUpViewModel. Its get() pulls one value from each of four providers,
 * builds the view model from the schedulers and auth repository, and then sets the session manager
 * and Gson through SignUpViewModelDependencyInjector. Each get() call returns a new instance.
 */
package drarorex.library.app.signup.viewmodel;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import drarorex.library.base.SessionManager;
import drarorex.library.domain.interactor.auth.gateway.AuthRepository;
import drarorex.library.navigation.Schedulers;

public final class SignUpViewModelFactory implements Factory<SignUpViewModel> {
    private final Provider<Schedulers> applicationProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<AuthRepository> interactorProvider;
    private final Provider<SessionManager> baseProvider;

    /**
     * The parameter order (schedulers, repository, session, Gson) differs from the field order,
     * and create() has to keep this same order.
     */
    public SignUpViewModelFactory(Provider<Schedulers> applicationProvider,
                                  Provider<AuthRepository> interactorProvider,
                                  Provider<SessionManager> baseProvider,
                                  Provider<Gson> gsonProvider){
        this.applicationProvider = applicationProvider;
        this.interactorProvider = interactorProvider;
        this.baseProvider = baseProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public SignUpViewModel get(){
        // Only these two values are constructor arguments, so sessionManager and gson are still
        // unset while the SignUpViewModel constructor runs.
        SignUpViewModel instance = new SignUpViewModel(applicationProvider.get(), interactorProvider.get());
        SignUpViewModelDependencyInjector.setBase(instance, baseProvider.get());
        SignUpViewModelDependencyInjector.setGson(instance, gsonProvider.get());

        return instance;
    }

    /**
     * Static entry point that returns a new factory each time; it does not cache.
     */
    public static SignUpViewModelFactory create(Provider<Schedulers> applicationProvider,
                                             Provider<AuthRepository> interactorProvider,
                                             Provider<SessionManager> baseProvider,
                                             Provider<Gson> gsonProvider){
        return new SignUpViewModelFactory(applicationProvider, interactorProvider, baseProvider, gsonProvider);
    }
}
