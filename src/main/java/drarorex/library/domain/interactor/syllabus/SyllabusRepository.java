/*
 * Source of syllabus change data, exposed as a single reactive response.
 */
package drarorex.library.domain.interactor.syllabus;

import io.reactivex.Single;

import drarorex.library.onboarding.models.ChangeSyllabusResponse;

public interface SyllabusRepository {
  Single<ChangeSyllabusResponse> fetch();
}
