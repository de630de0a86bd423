package drarorex.library.domain.interactor.syllabus;

import io.c.aa;

import drarorex.library.onboarding.models.ChangeSyllabusResponse;

/**
 * Source of the change-syllabus response that ChangeSyllabusUseCase returns.
 */
public interface SyllabusRepository {
  aa<ChangeSyllabusResponse> fetch();
}
