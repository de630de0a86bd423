/*
 * Dagger factory that builds a new LoginViewModel on each get(). It pulls a scheduler set and a
 * LoginUseCases holder for the constructor, then sets the session manager and Gson through
 * SignUpViewModelDependencyInjector.
 */
package drarorex.library.app.login.viewmodel;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import drarorex.library.app.login.usecase.LoginUseCases;
import drarorex.library.app.signup.viewmodel.SignUpViewModelDependencyInjector;
import drarorex.library.base.SessionManager;
import drarorex.library.navigation.Schedulers;

public final class LoginViewModelFactory
  implements Factory<LoginViewModel>
{
  private final Provider<Schedulers> schedulerProvider;

  private final Provider<LoginUseCases> loginUseCasesProvider;

  private final Provider<SessionManager> baseProvider;

  private final Provider<Gson> gsonProvider;

  @Override
  public LoginViewModel get() {
    return createLoginViewModel();
  }

  public LoginViewModelFactory(Provider<Schedulers> schedulerProvider, Provider<LoginUseCases> loginUseCasesProvider, Provider<SessionManager> baseProvider, Provider<Gson> gsonProvider)
  {
    this.schedulerProvider = schedulerProvider;
    this.loginUseCasesProvider = loginUseCasesProvider;
    this.baseProvider = baseProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Constructor arguments come first, then the two member values, with each provider's get()
   * called once per view model. Gson has to be set before any HTTP error reaches
   * handleEmailRegistrationError, which reads it through getGson().
   */
  public LoginViewModel createLoginViewModel() {
    LoginViewModel loginViewModel = new LoginViewModel(this.schedulerProvider.get(), this.loginUseCasesProvider.get());
    SignUpViewModelDependencyInjector.setBase(loginViewModel, this.baseProvider.get());
    SignUpViewModelDependencyInjector.setGson(loginViewModel, this.gsonProvider.get());
    return loginViewModel;
  }

  public static LoginViewModelFactory create(Provider<Schedulers> schedulerProvider, Provider<LoginUseCases> loginUseCasesProvider, Provider<SessionManager> baseProvider, Provider<Gson> gsonProvider) {
    return new LoginViewModelFactory(schedulerProvider, loginUseCasesProvider, baseProvider, gsonProvider);
  }
}
