/*
 * Creates DoubtSessionUseCase instances for injection, taking a repository from the stored
 * provider on every build, so two get calls give two separate use cases.
 */
package drarorex.doubts.library.domain.interactors;

import dagger.internal.Factory;

import javax.inject.Provider;

import drarorex.doubts.library.domain.DoubtRepository;

public final class DoubtSessionUseCaseFactory implements
    Factory {

  private final Provider<DoubtRepository> docRepositoryProvider;

  public DoubtSessionUseCaseFactory(Provider<DoubtRepository> docRepositoryProvider) {
    this.docRepositoryProvider = docRepositoryProvider;
  }

  @Override
  public Object get() {
    return createDoubtSessionUseCase();
  }

  public DoubtSessionUseCase createDoubtSessionUseCase() {
    return new DoubtSessionUseCase(docRepositoryProvider.get());
  }

  public static DoubtSessionUseCaseFactory create(
      Provider<DoubtRepository> docRepositoryProvider) {
    // Static entry point equivalent to the public constructor.
    return new DoubtSessionUseCaseFactory(docRepositoryProvider);

  }
}
