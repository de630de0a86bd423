/*
 * Fetches the LiveMessage entries matching a list of string IDs through the repository's
 * getLiveMessagesByUuid; execute is the raw entry point that casts its argument and forwards.
 */
package drarorex.doubts.library.domain.interactors;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import drarorex.doubts.library.data.db.entities.LiveMessage;
import drarorex.doubts.library.domain.DoubtRepository;
import drarorex.library.domain.interactor.usecase.UseCase;

public final class MessagesByIdsUseCase implements UseCase {

  private final DoubtRepository docRepository;

  public MessagesByIdsUseCase(DoubtRepository docRepository) {
    this.docRepository = docRepository;
  }

  @NotNull
  public Single<List<LiveMessage>> fetchMessagesByIds(@NotNull List<String> params) {
    return docRepository.getLiveMessagesByUuid(params);
  }

  @Override
  public Single execute(Object params) {
    // Only the List type is checked by the cast; element types are not.
    return fetchMessagesByIds((List) params);
  }
}
