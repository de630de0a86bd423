/*
 * Injection factory that builds a FetchSessionInteractor around a repository taken from the stored
 * provider; each get call builds a new instance.
 */
package drarorex.doubts.library.domain.interactors;

import dagger.internal.Factory;

import javax.inject.Provider;

import drarorex.doubts.library.domain.DoubtRepository;

public final class SessionRequestUseCaseFactory implements
    Factory {

  private final Provider<DoubtRepository> docRepositoryProvider;

  public SessionRequestUseCaseFactory(Provider<DoubtRepository> docRepositoryProvider) {
    this.docRepositoryProvider = docRepositoryProvider;
  }

  @Override
  public Object get() {
    return createSessionRequestUseCase();
  }

  /**
   * Returns the concrete FetchSessionInteractor type, while get exposes the same kind of object
   * only as Object.
   */
  public FetchSessionInteractor createSessionRequestUseCase() {
    return new FetchSessionInteractor(docRepositoryProvider.get());
  }

  public static SessionRequestUseCaseFactory create(
      Provider<DoubtRepository> docRepositoryProvider) {
    return new SessionRequestUseCaseFactory(docRepositoryProvider);

  }
}
