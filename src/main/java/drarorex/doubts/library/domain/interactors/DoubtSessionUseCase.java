/*
 * Turns a JSONObject into a DoubtSession by delegating to the repository's getDoubtSession,
 * exposing it through the typed UseCase interface so callers get a Single of DoubtSession.
 */
package drarorex.doubts.library.domain.interactors;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import drarorex.doubts.library.domain.DoubtRepository;
import drarorex.doubts.library.domain.socket.models.DoubtSession;
import drarorex.library.domain.interactor.usecase.UseCase;

public final class DoubtSessionUseCase implements UseCase<JSONObject,DoubtSession> {

  /**
   * Sole dependency; final, so it cannot be swapped after construction.
   */
  private final DoubtRepository docRepository;

  public DoubtSessionUseCase(DoubtRepository docRepository) {
    this.docRepository = docRepository;
  }

  @NotNull
  @Override
  public Single<DoubtSession> execute(@NotNull JSONObject params) {
    return docRepository.getDoubtSession(params);
  }
}
