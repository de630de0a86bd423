/*
 * Dagger factory that builds a new PlanInteractor on each get call, asking the injected provider
 * for the repository every time.
 */
package drarorex.doubts.library.domain.interactors2;

import dagger.internal.Factory;

import javax.inject.Provider;

import drarorex.doubts.library.domain.DoubtRepository;

public final class PlanInteractorFactory implements Factory<PlanInteractor> {
  private final Provider<DoubtRepository> repoProvider;

  public PlanInteractorFactory(Provider<DoubtRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public PlanInteractor get() {
    return provideInstance();
  }

  public PlanInteractor provideInstance() {
    // A null repository from the provider makes the PlanInteractor constructor throw here.
    return new PlanInteractor(repoProvider.get());
  }

  public static PlanInteractorFactory create(Provider<DoubtRepository> repoProvider) {
    return new PlanInteractorFactory(repoProvider);
  }
}
