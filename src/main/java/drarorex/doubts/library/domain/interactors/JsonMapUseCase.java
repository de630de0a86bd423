/*
 * Maps a JSONObject to a HashMap of String keys and values via the repository's getSessionMap,
 * returned as a Single.
 */
package drarorex.doubts.library.domain.interactors;

import io.reactivex.Single;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import drarorex.doubts.library.domain.DoubtRepository;
import drarorex.library.domain.interactor.usecase.UseCase;

public final class JsonMapUseCase implements UseCase<JSONObject,HashMap<String, String>> {

  /**
   * Held for the instance's lifetime; each execute call reuses it.
   */
  private final DoubtRepository docRepository;

  public JsonMapUseCase(DoubtRepository docRepository) {
    this.docRepository = docRepository;
  }

  @NotNull
  @Override
  public Single<HashMap<String, String>> execute(@NotNull JSONObject params) {
    return docRepository.getSessionMap(params);
  }
}
