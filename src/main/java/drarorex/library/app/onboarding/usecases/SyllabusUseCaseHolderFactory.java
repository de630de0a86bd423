/*
 * Builds SyllabusUseCaseHolder objects: each get or createSyllabusUseCaseHolder call makes a new
 * holder and gives it the stored provider wrapped in a fresh DoubleCheck Lazy. The static create
 * method only forwards to the constructor.
 */
package drarorex.library.app.onboarding.usecases;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

import drarorex.library.domain.interactor.syllabus.ChangeSyllabusUseCase;

public final class SyllabusUseCaseHolderFactory implements Factory {
  private final Provider<ChangeSyllabusUseCase> syllabusUseCaseProvider;

  @Override
  public Object get() {
    return createSyllabusUseCaseHolder();
  }

  public SyllabusUseCaseHolderFactory(Provider<ChangeSyllabusUseCase> syllabusUseCaseProvider) {
    this.syllabusUseCaseProvider = syllabusUseCaseProvider;
  }

  public SyllabusUseCaseHolder createSyllabusUseCaseHolder() {
    SyllabusUseCaseHolder instance = new SyllabusUseCaseHolder();
    // Without this step the holder's field stays null and getChangeSyllabusInteractor throws
    // UninitializedPropertyAccessException.
    SyllabusUseCaseHolderInjector.injectSyllabusUseCaseProvider(instance, DoubleCheck.lazy(syllabusUseCaseProvider));
    return instance;
  }

  public static SyllabusUseCaseHolderFactory create(
      Provider<ChangeSyllabusUseCase> syllabusUseCaseProvider) {
    return new SyllabusUseCaseHolderFactory(syllabusUseCaseProvider);
  }
}
