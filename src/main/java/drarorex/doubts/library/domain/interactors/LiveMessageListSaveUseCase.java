package drarorex.doubts.library.domain.interactors;

import io.c.b_2;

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

  public b_2 saveMessages(@NotNull List<LiveMessage> params) {
    return docRepository.deleteLiveMessages(params);
  }

  /**
   * This is a raw List cast, so element types are not checked. A list holding non-LiveMessage
   * items reaches deleteLiveMessages unchanged, and a non-List throws ClassCastException.
   */
  @Override
  public b_2 execute(Object params) {
    return saveMessages((List) params);
  }
}
