/*
 * Passes a JSONObject to the repository's updateDoubtStatus and returns the SessionMessage Single
 * it yields, through the typed UseCase interface with JSONObject in and SessionMessage out.
 */
package drarorex.doubts.library.domain.interactors;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import drarorex.doubts.library.domain.DoubtRepository;
import drarorex.doubts.library.domain.socket.models.SessionMessage;
import drarorex.library.domain.interactor.usecase.UseCase;

public final class SocketResponseUseCase
    implements UseCase<JSONObject, SessionMessage> {

  /**
   * Set once; the class has no other state.
   */
  private final DoubtRepository docRepository;

  public SocketResponseUseCase(DoubtRepository docRepository) {
    this.docRepository = docRepository;
  }

  @NotNull
  @Override
  public Single<SessionMessage> execute(@NotNull JSONObject params) {
    return docRepository.updateDoubtStatus(params);
  }
}
