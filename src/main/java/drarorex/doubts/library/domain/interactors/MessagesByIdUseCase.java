/*
 * Loads one session's LiveMessage list via the repository's getLiveMessagesBySession; the untyped
 * execute forwards to fetchMessagesById.
 */
package drarorex.doubts.library.domain.interactors;

import io.reactivex.Single;

import java.util.List;

import drarorex.doubts.library.data.db.entities.LiveMessage;
import drarorex.doubts.library.domain.DoubtRepository;
import drarorex.library.domain.interactor.usecase.UseCase;

public final class MessagesByIdUseCase implements UseCase {

  private final DoubtRepository docRepository;

  public MessagesByIdUseCase(DoubtRepository docRepository) {
    this.docRepository = docRepository;
  }

  public Single<List<LiveMessage>> fetchMessagesById(int sessionId) {
    return docRepository.getLiveMessagesBySession(sessionId);
  }

  @Override
  public Single execute(Object params) {
    // params must be a Number; intValue keeps only the low 32 bits, so a Long of 4294967303
    // becomes session 7.
    return fetchMessagesById(((Number) params).intValue());
  }
}
