/*
 * Dagger factory for ChangeSyllabusUseCase; get and newInstance both ask the stored provider for a
 * repository, so each call builds a new use case wired to whatever that provider returns at that
 * moment.
 */
package drarorex.library.domain.interactor.syllabus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeSyllabusUseCaseFactory implements Factory {
  private final Provider<SyllabusRepository> syllabusRepoProvider;

  public ChangeSyllabusUseCaseFactory(Provider<SyllabusRepository> syllabusRepoProvider) {
    this.syllabusRepoProvider = syllabusRepoProvider;
  }

  @Override
  public Object get() {
    return newInstance();
  }

  public ChangeSyllabusUseCase newInstance() {
    return new ChangeSyllabusUseCase(syllabusRepoProvider.get());
  }

  public static ChangeSyllabusUseCaseFactory create(Provider<SyllabusRepository> syllabusRepoProvider) {
    return new ChangeSyllabusUseCaseFactory(syllabusRepoProvider);
  }
}
