/*
 * Passes a UUIDMessage to the repository's markUuidMessage and returns that Completable as is,
 * adding no scheduling, mapping or error handling of its own.
 */
package drarorex.doubts.library.domain.interactors;

import io.reactivex.Completable;

import org.jetbrains.annotations.NotNull;

import drarorex.doubts.library.domain.DoubtRepository;
import drarorex.doubts.library.domain.messagestatus.UUIDMessage;
import drarorex.library.domain.interactor.usecase.CompletableUseCase;

public final class DocSubmitUseCase implements CompletableUseCase<UUIDMessage> {

  /**
   * Set once in the constructor and shared by every execute call.
   */
  private final DoubtRepository docRepository;

  public DocSubmitUseCase(DoubtRepository docRepository) {
    this.docRepository = docRepository;
  }

  @NotNull
  @Override
  public Completable execute(@NotNull UUIDMessage params) {
    return docRepository.markUuidMessage(params);
  }
}
