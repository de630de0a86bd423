/*
 * Dagger factory that makes a new DocFetchInteractor on each get call. It asks the injected
 * provider for the repository at that moment, not when the factory is built.
 */
package drarorex.doubts.library.domain.docfetch;

import dagger.internal.Factory;

import javax.inject.Provider;

import drarorex.doubts.library.domain.DoubtRepository;

public final class DocFetchFactory implements Factory<DocFetchInteractor> {
  private final Provider<DoubtRepository> docRepositoryProvider;

  public DocFetchFactory(Provider<DoubtRepository> docRepositoryProvider) {
    this.docRepositoryProvider = docRepositoryProvider;
  }

  @Override
  public DocFetchInteractor get() {
    return provideInstance();
  }

  public DocFetchInteractor provideInstance() {
    // A new interactor and a fresh provider lookup on every call; nothing is cached here.
    return new DocFetchInteractor(docRepositoryProvider.get());
  }

  /**
   * Static entry point that does the same as calling the constructor with this provider.
   */
  public static DocFetchFactory create(Provider<DoubtRepository> docRepositoryProvider) {
    return new DocFetchFactory(docRepositoryProvider);
  }
}
