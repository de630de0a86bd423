/*
 * Looks up delivered message IDs: a DeliveredMessageModel goes to the repository's
 * getDeliveredMessageIds, and the answer comes back as a Single of a Long list.
 */
package drarorex.doubts.library.domain.interactors;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import drarorex.doubts.library.domain.DoubtRepository;
import drarorex.doubts.library.domain.messagestatus.DeliveredMessageModel;
import drarorex.library.domain.interactor.usecase.UseCase;

public final class IdListUseCase implements UseCase<DeliveredMessageModel, List<Long>  > {

  private final DoubtRepository docRepository;

  public IdListUseCase(DoubtRepository docRepository) {
    this.docRepository = docRepository;
  }

  @NotNull
  @Override
  public Single<List<Long>  > execute(@NotNull DeliveredMessageModel params) {
    // Empty-result behaviour is left entirely to the repository.
    return docRepository.getDeliveredMessageIds(params);
  }
}
