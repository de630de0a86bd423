package drarorex.doubts.library.domain.interactors;

import io.c.b_2;

import org.jetbrains.annotations.NotNull;

import drarorex.doubts.library.domain.DoubtRepository;
import drarorex.doubts.library.domain.messagestatus.MessageStatus;
import drarorex.library.domain.interactor.usecase.CompletableUseCase;

public final class DocQueryUseCase implements CompletableUseCase<MessageStatus> {

  private final DoubtRepository docRepository;

  public DocQueryUseCase(DoubtRepository docRepository) {
    this.docRepository = docRepository;
  }

  /**
   * Returns the saveHomeData result directly. The status object is passed by reference, without
   * copying or validation in this class.
   */
  @NotNull
  @Override
  public b_2 execute(@NotNull MessageStatus params) {
    return docRepository.saveHomeData(params);
  }
}
