/*
 * Passes a list of LiveMessage entities to the repository's deleteLiveMessages and returns that
 * Completable; the raw execute entry point forwards to saveMessages.
 */
package drarorex.doubts.library.domain.interactors;

import io.reactivex.Completable;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import drarorex.doubts.library.data.db.entities.LiveMessage;
import drarorex.doubts.library.domain.DoubtRepository;
import drarorex.library.domain.interactor.usecase.CompletableUseCase;

public final class LiveMessageListSaveUseCase
    implements CompletableUseCase {

  private final DoubtRepository docRepository;

  public LiveMessageListSaveUseCase(DoubtRepository docRepository) {
    this.docRepository = docRepository;
  }

  public Completable saveMessages(@NotNull List<LiveMessage> params) {
    return docRepository.deleteLiveMessages(params);
  }

  @Override
  public Completable execute(Object params) {
    // The cast checks only that params is a List; element types are not checked at this point.
    return saveMessages((List) params);
  }
}
