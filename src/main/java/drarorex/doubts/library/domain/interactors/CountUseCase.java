/*
 * Gets one session's message count from the repository as a Single of Long; the untyped execute
 * entry point forwards to fetchCount.
 */
package drarorex.doubts.library.domain.interactors;

import io.reactivex.Single;

import drarorex.doubts.library.domain.DoubtRepository;
import drarorex.library.domain.interactor.usecase.UseCase;

public final class CountUseCase implements UseCase {

  private final DoubtRepository docRepository;

  public CountUseCase(DoubtRepository docRepository) {
    this.docRepository = docRepository;
  }

  public Single<Long> fetchCount(int sessionId) {
    return docRepository.getMessageCountBySession(sessionId);
  }

  @Override
  public Single execute(Object params) {
    // intValue narrows any Number, so a Long of 4294967297 becomes session 1, and a non-Number
    // throws ClassCastException.
    return fetchCount(((Number) params).intValue());
  }
}
