/*
 * Dagger factory that builds a new DoubtModulesInteractor on each get call. It takes the
 * repository from the injected provider each time, and the interactor's own non-null check applies
 * to whatever the provider returns.
 */
package drarorex.doubts.library.domain.interactors2;

import dagger.internal.Factory;

import javax.inject.Provider;

import drarorex.doubts.library.domain.DoubtRepository;

public final class DoubtModulesInteractorFactory implements Factory<DoubtModulesInteractor> {
  private final Provider<DoubtRepository> docRepositoryProvider;

  public DoubtModulesInteractorFactory(Provider<DoubtRepository> docRepositoryProvider) {
    this.docRepositoryProvider = docRepositoryProvider;
  }

  @Override
  public DoubtModulesInteractor get() {
    return provideInstance();
  }

  public DoubtModulesInteractor provideInstance() {
    // If the provider returns null, the interactor constructor throws here rather than later in
    // execute.
    return new DoubtModulesInteractor(docRepositoryProvider.get());
  }

  public static DoubtModulesInteractorFactory create(Provider<DoubtRepository> docRepositoryProvider) {
    return new DoubtModulesInteractorFactory(docRepositoryProvider);
  }
}
