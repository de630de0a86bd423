/*
 * Builds SendMessageInteractor instances for dependency injection. Each get call pulls a
 * repository from the provider and creates a new interactor around it, so repository scoping is
 * left to the provider.
 */
package drarorex.doubts.library.domain.messages;

import dagger.internal.Factory;

import javax.inject.Provider;

import drarorex.doubts.library.domain.DoubtRepository;

public final class SendMessageInteractorFactory implements Factory<SendMessageInteractor> {
  private final Provider<DoubtRepository> repositoryProvider;

  public SendMessageInteractorFactory(Provider<DoubtRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SendMessageInteractor get() {
    // Nothing is cached; each call yields a distinct interactor.
    return new SendMessageInteractor(repositoryProvider.get());
  }

  public static SendMessageInteractorFactory create(Provider<DoubtRepository> repositoryProvider) {
    return new SendMessageInteractorFactory(repositoryProvider);
  }
}
