/*
 * Exposes the repository's stream of DeliveredMessageStatusResponse events as a Flowable; it
 * implements no use case interface and takes no input.
 */
package drarorex.doubts.library.domain.interactors;

import io.reactivex.Flowable;

import drarorex.doubts.library.domain.DoubtRepository;
import drarorex.doubts.library.domain.messagestatus.DeliveredMessageStatusResponse;

public final class SessionStreamUseCase {

  private final DoubtRepository docRepository;

  public SessionStreamUseCase(DoubtRepository docRepository) {
    this.docRepository = docRepository;
  }

  public Flowable<DeliveredMessageStatusResponse> observeSessions() {
    return docRepository.observeSessionEvents();
  }
}
