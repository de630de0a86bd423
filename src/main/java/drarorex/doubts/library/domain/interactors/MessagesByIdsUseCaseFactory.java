/*
 * Builds MessagesByIdsUseCase objects for dependency injection, fetching a repository from the
 * stored provider at each build so none is requested when the factory itself is made.
 */
package drarorex.doubts.library.domain.interactors;

import dagger.internal.Factory;

import drarorex.doubts.library.domain.DoubtRepository;

public final class MessagesByIdsUseCaseFactory implements Factory {

  private final javax.inject.Provider<DoubtRepository> docRepositoryProvider;

  public MessagesByIdsUseCaseFactory(javax.inject.Provider<DoubtRepository> docRepositoryProvider) {
    this.docRepositoryProvider = docRepositoryProvider;
  }

  @Override
  public Object get() {
    // The Object return comes from the raw Factory type.
    return createMessagesByIdsUseCase();
  }

  public MessagesByIdsUseCase createMessagesByIdsUseCase() {
    return new MessagesByIdsUseCase(docRepositoryProvider.get());
  }

  public static MessagesByIdsUseCaseFactory create(
      javax.inject.Provider<DoubtRepository> docRepositoryProvider) {
    return new MessagesByIdsUseCaseFactory(docRepositoryProvider);

  }
}
