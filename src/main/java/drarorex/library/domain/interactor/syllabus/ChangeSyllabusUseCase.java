/*
 * Provides a single reactive operation that loads syllabus change data; execute returns the
 * repository's fetch result as is, so emission, scheduling and errors all come from that
 * repository.
 */
package drarorex.library.domain.interactor.syllabus;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;

import drarorex.library.domain.interactor.usecase.SingleUseCase;
import drarorex.library.onboarding.models.ChangeSyllabusResponse;

public final class ChangeSyllabusUseCase implements SingleUseCase<ChangeSyllabusResponse> {
  private final SyllabusRepository repo;

  public ChangeSyllabusUseCase(SyllabusRepository syllabusRepo) {
    Intrinsics.checkParameterIsNotNull(syllabusRepo, "syllabusRepo");
    repo = syllabusRepo;
  }

  @Override public Single<ChangeSyllabusResponse> execute() {
    return repo.fetch();
  }
}
