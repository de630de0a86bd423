/*
 * Takes no input and returns the repository's getSocketConnection result, a Single of
 * SuggestionFeedback, unchanged through the SingleUseCase interface.
 */
package drarorex.doubts.library.domain.interactors;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import drarorex.doubts.library.domain.DoubtRepository;
import drarorex.doubts.library.domain.socket.models.SuggestionFeedback;
import drarorex.library.domain.interactor.usecase.SingleUseCase;

public final class SocketStatusUseCase implements SingleUseCase<SuggestionFeedback> {

  /**
   * Final and set in the constructor; every execute call uses it.
   */
  private final DoubtRepository docRepository;

  public SocketStatusUseCase(DoubtRepository docRepository) {
    this.docRepository = docRepository;
  }

  @NotNull
  @Override
  public Single<SuggestionFeedback> execute() {
    return docRepository.getSocketConnection();
  }
}
