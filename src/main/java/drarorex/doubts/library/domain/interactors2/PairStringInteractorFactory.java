/*
 * Dagger factory that makes a new PairStringInteractor on each get call, using a repository taken
 * from the injected provider at that time.
 */
package drarorex.doubts.library.domain.interactors2;

import dagger.internal.Factory;

import javax.inject.Provider;

import drarorex.doubts.library.domain.DoubtRepository;

public final class PairStringInteractorFactory implements Factory<PairStringInteractor> {
  private final Provider<DoubtRepository> repoProvider;

  public PairStringInteractorFactory(Provider<DoubtRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public PairStringInteractor get() {
    return provideInstance();
  }

  public PairStringInteractor provideInstance() {
    // A null from the provider is rejected by the interactor's constructor check.
    return new PairStringInteractor(repoProvider.get());
  }

  public static PairStringInteractorFactory create(Provider<DoubtRepository> repoProvider) {
    return new PairStringInteractorFactory(repoProvider);
  }
}
