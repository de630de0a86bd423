/*
 * Produces DocSubmitUseCase objects for injection: each get or createDocSubmitUseCase call asks
 * the held provider for a repository and builds a new use case.
 */
package drarorex.doubts.library.domain.interactors;

import dagger.internal.Factory;

import drarorex.doubts.library.domain.DoubtRepository;

public final class DocSubmitUseCaseFactory implements Factory {

  private final javax.inject.Provider<DoubtRepository> docRepositoryProvider;

  public DocSubmitUseCaseFactory(javax.inject.Provider<DoubtRepository> docRepositoryProvider) {
    this.docRepositoryProvider = docRepositoryProvider;
  }

  @Override
  public Object get() {
    return createDocSubmitUseCase();
  }

  public DocSubmitUseCase createDocSubmitUseCase() {
    // The provider is queried per build, so any scoping of the repository is the provider's
    // choice.
    return new DocSubmitUseCase(docRepositoryProvider.get());
  }

  public static DocSubmitUseCaseFactory create(
      javax.inject.Provider<DoubtRepository> docRepositoryProvider) {
    return new DocSubmitUseCaseFactory(docRepositoryProvider);

  }
}
