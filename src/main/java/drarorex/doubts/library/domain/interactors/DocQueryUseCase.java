/*
 * Forwards a MessageStatus to the repository's saveHomeData and hands back the resulting
 * Completable unchanged; the class keeps only the repository reference, so one instance can serve
 * repeated calls.
 */
package drarorex.doubts.library.domain.interactors;

import io.reactivex.Completable;

import org.jetbrains.annotations.NotNull;

import drarorex.doubts.library.domain.DoubtRepository;
import drarorex.doubts.library.domain.messagestatus.MessageStatus;
import drarorex.library.domain.interactor.usecase.CompletableUseCase;

public final class DocQueryUseCase implements CompletableUseCase<MessageStatus> {

  private final DoubtRepository docRepository;

  public DocQueryUseCase(DoubtRepository docRepository) {
    this.docRepository = docRepository;
  }

  @NotNull
  @Override
  public Completable execute(@NotNull MessageStatus params) {
    return docRepository.saveHomeData(params);
  }
}
