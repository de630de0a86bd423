/*
 * Supplies JsonMapUseCase instances for dependency injection; static create and the constructor
 * both just store the provider, and no repository is requested until a use case is built.
 */
package drarorex.doubts.library.domain.interactors;

import dagger.internal.Factory;

import drarorex.doubts.library.domain.DoubtRepository;

public final class JsonMapUseCaseFactory implements Factory {

  private final javax.inject.Provider<DoubtRepository> docRepositoryProvider;

  public JsonMapUseCaseFactory(javax.inject.Provider<DoubtRepository> docRepositoryProvider) {
    this.docRepositoryProvider = docRepositoryProvider;
  }

  @Override
  public Object get() {
    return createJsonMapUseCase();
  }

  public JsonMapUseCase createJsonMapUseCase() {
    // One provider lookup per created use case.
    return new JsonMapUseCase(docRepositoryProvider.get());
  }

  public static JsonMapUseCaseFactory create(
      javax.inject.Provider<DoubtRepository> docRepositoryProvider) {
    return new JsonMapUseCaseFactory(docRepositoryProvider);

  }
}
