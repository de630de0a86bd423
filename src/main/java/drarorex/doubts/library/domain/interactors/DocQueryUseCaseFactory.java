/*
 * Dagger factory that makes DocQueryUseCase instances, reading the repository from its provider
 * each time one is built.
 */
package drarorex.doubts.library.domain.interactors;

import dagger.internal.Factory;

import drarorex.doubts.library.domain.DoubtRepository;

public final class DocQueryUseCaseFactory implements Factory {

  private final javax.inject.Provider<DoubtRepository> docRepositoryProvider;

  public DocQueryUseCaseFactory(javax.inject.Provider<DoubtRepository> docRepositoryProvider) {
    this.docRepositoryProvider = docRepositoryProvider;
  }

  @Override
  public Object get() {
    // Returns Object because the raw Factory interface is implemented; callers wanting the
    // concrete type use createDocQueryUseCase.
    return createDocQueryUseCase();
  }

  public DocQueryUseCase createDocQueryUseCase() {
    return new DocQueryUseCase(docRepositoryProvider.get());
  }

  public static DocQueryUseCaseFactory create(
      javax.inject.Provider<DoubtRepository> docRepositoryProvider) {
    return new DocQueryUseCaseFactory(docRepositoryProvider);

  }
}
