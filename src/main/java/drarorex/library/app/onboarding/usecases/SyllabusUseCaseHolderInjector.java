/*
 * Plain field assignment used by SyllabusUseCaseHolderFactory; calling it again replaces the
 * earlier Lazy without checks.
 */
package drarorex.library.app.onboarding.usecases;

import dagger.Lazy;

import drarorex.library.domain.interactor.syllabus.ChangeSyllabusUseCase;

public final class SyllabusUseCaseHolderInjector {
  public static void injectSyllabusUseCaseProvider(SyllabusUseCaseHolder instance,
      Lazy<ChangeSyllabusUseCase> syllabusUseCaseProvider) {
    instance.syllabusUseCaseProvider = syllabusUseCaseProvider;
  }
}
