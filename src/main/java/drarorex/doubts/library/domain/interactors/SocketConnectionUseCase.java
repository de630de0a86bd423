/*
 * A no-argument use case that asks the repository's getSocketState for a StudentFeedbackOption and
 * returns the resulting Single unchanged.
 */
package drarorex.doubts.library.domain.interactors;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import drarorex.doubts.library.domain.DoubtRepository;
import drarorex.doubts.library.domain.socket.models.StudentFeedbackOption;
import drarorex.library.domain.interactor.usecase.SingleUseCase;

public final class SocketConnectionUseCase implements SingleUseCase<StudentFeedbackOption>  {

  /**
   * Only dependency, fixed at construction and reused by every execute call.
   */
  private final DoubtRepository docRepository;

  public SocketConnectionUseCase(DoubtRepository docRepository) {
    this.docRepository = docRepository;
  }

  @NotNull
  @Override
  public Single<StudentFeedbackOption> execute() {
    return docRepository.getSocketState();
  }
}
