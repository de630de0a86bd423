package drarorex.library.domain.interactor.syllabus;

import kotlin.jvm.internal.Intrinsics;

import io.c.aa;

import drarorex.library.domain.interactor.usecase.SingleUseCase;
import drarorex.library.onboarding.models.ChangeSyllabusResponse;

/**
 * Passes execution straight to the repository with no mapping or caching in between.
 */
public final class ChangeSyllabusUseCase implements SingleUseCase<ChangeSyllabusResponse> {
  private final SyllabusRepository repo;

  public ChangeSyllabusUseCase(SyllabusRepository syllabusRepo) {
    Intrinsics.checkParameterIsNotNull(syllabusRepo, "syllabusRepo");
    repo = syllabusRepo;
  }

  /**
   * Returns what the repository's fetch gives, unchanged.
   */
  @Override public aa<ChangeSyllabusResponse> execute() {
    return repo.fetch();
  }
}
