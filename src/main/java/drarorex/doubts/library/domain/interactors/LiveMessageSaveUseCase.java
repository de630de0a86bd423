/*
 * Takes one LiveMessage and passes it to the repository's deleteLiveMessage, returning the
 * Completable from that call unchanged; LiveMessageListSaveUseCase does the same for a list via
 * deleteLiveMessages.
 */
package drarorex.doubts.library.domain.interactors;

import io.reactivex.Completable;

import org.jetbrains.annotations.NotNull;

import drarorex.doubts.library.data.db.entities.LiveMessage;
import drarorex.doubts.library.domain.DoubtRepository;
import drarorex.library.domain.interactor.usecase.CompletableUseCase;

public final class LiveMessageSaveUseCase implements CompletableUseCase<LiveMessage> {

  private final DoubtRepository docRepository;

  public LiveMessageSaveUseCase(DoubtRepository docRepository) {
    this.docRepository = docRepository;
  }

  @NotNull
  @Override
  public Completable execute(@NotNull LiveMessage params) {
    return docRepository.deleteLiveMessage(params);
  }
}
