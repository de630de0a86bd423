/*
 * Exposes a ChangeSyllabusUseCase as the ChangeSyllabusSource interactor, read from a Lazy that
 * SyllabusUseCaseHolderFactory injects after construction.
 */
package drarorex.library.app.onboarding.usecases;

import dagger.Lazy;
import kotlin.jvm.internal.Intrinsics;

import drarorex.library.domain.interactor.syllabus.ChangeSyllabusUseCase;
import drarorex.library.domain.interactor.syllabus.change.ChangeSyllabusSource;
import drarorex.library.domain.interactor.usecase.SingleUseCase;
import drarorex.library.onboarding.models.ChangeSyllabusResponse;

public final class SyllabusUseCaseHolder implements ChangeSyllabusSource {
  public Lazy<ChangeSyllabusUseCase> syllabusUseCaseProvider;

  @Override
  public SingleUseCase<ChangeSyllabusResponse> getChangeSyllabusInteractor() {
    Lazy<ChangeSyllabusUseCase> provider = syllabusUseCaseProvider;
    // Behaves like an uninitialized lateinit property when nothing was injected
    if (provider == null) {
      Intrinsics.throwUninitializedPropertyAccessException("getSyllabustUseCase");
    }
    // With a DoubleCheck Lazy, the first get runs the provider and later calls return that same
    // object.
    Object useCase = provider.get();
    Intrinsics.checkExpressionValueIsNotNull(useCase, "getSyllabustUseCase.get()");
    // The cast throws ClassCastException if the object is not a SingleUseCase.
    return (SingleUseCase) useCase;
  }
}
