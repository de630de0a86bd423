/*
 * Sends one LiveMessage through the repository's sendLiveMessage and emits the LiveMessage that
 * call produces as a Single; whether that is the same object as the input is up to the repository.
 */
package drarorex.doubts.library.domain.interactors;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import drarorex.doubts.library.data.db.entities.LiveMessage;
import drarorex.doubts.library.domain.DoubtRepository;
import drarorex.library.domain.interactor.usecase.UseCase;

public final class LiveMessageUseCase implements UseCase<LiveMessage, LiveMessage> {

  private final DoubtRepository docRepository;

  public LiveMessageUseCase(DoubtRepository docRepository) {
    this.docRepository = docRepository;
  }

  @NotNull
  @Override
  public Single<LiveMessage> execute(@NotNull LiveMessage params) {
    return docRepository.sendLiveMessage(params);
  }
}
