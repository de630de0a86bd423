/*
 * Creates MessagesByIdUseCase instances for injection; each build pulls a repository from the
 * provider and wraps it in a new use case, with no caching between calls.
 */
package drarorex.doubts.library.domain.interactors;

import dagger.internal.Factory;

import drarorex.doubts.library.domain.DoubtRepository;

public final class MessagesByIdUseCaseFactory implements Factory {

  private final javax.inject.Provider<DoubtRepository> docRepositoryProvider;

  public MessagesByIdUseCaseFactory(javax.inject.Provider<DoubtRepository> docRepositoryProvider) {
    this.docRepositoryProvider = docRepositoryProvider;
  }

  @Override
  public Object get() {
    // Raw Factory contract, hence the Object return type.
    return createMessagesByIdUseCase();
  }

  public MessagesByIdUseCase createMessagesByIdUseCase() {
    return new MessagesByIdUseCase(docRepositoryProvider.get());
  }

  public static MessagesByIdUseCaseFactory create(
      javax.inject.Provider<DoubtRepository> docRepositoryProvider) {
    return new MessagesByIdUseCaseFactory(docRepositoryProvider);

  }
}
