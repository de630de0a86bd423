/*
 * Declares a supplier of the single-result use case that yields a ChangeSyllabusResponse.
 */
package drarorex.library.domain.interactor.syllabus.change;

import drarorex.library.domain.interactor.usecase.SingleUseCase;
import drarorex.library.onboarding.models.ChangeSyllabusResponse;

public interface ChangeSyllabusSource {

    SingleUseCase<ChangeSyllabusResponse> getChangeSyllabusInteractor();
}
