/*
 * Builds IdListUseCase objects for injection, drawing the repository from its provider at each
 * build instead of at construction.
 */
package drarorex.doubts.library.domain.interactors;

import dagger.internal.Factory;

import drarorex.doubts.library.domain.DoubtRepository;

public final class IdListUseCaseFactory implements Factory {

  private final javax.inject.Provider<DoubtRepository> docRepositoryProvider;

  public IdListUseCaseFactory(javax.inject.Provider<DoubtRepository> docRepositoryProvider) {
    this.docRepositoryProvider = docRepositoryProvider;
  }

  @Override
  public Object get() {
    // Delegates to the typed creator; the raw Factory signature forces an Object return.
    return createIdListUseCase();
  }

  public IdListUseCase createIdListUseCase() {
    return new IdListUseCase(docRepositoryProvider.get());
  }

  public static IdListUseCaseFactory create(
      javax.inject.Provider<DoubtRepository> docRepositoryProvider) {
    return new IdListUseCaseFactory(docRepositoryProvider);

  }
}
