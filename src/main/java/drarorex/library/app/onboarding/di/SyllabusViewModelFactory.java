/*
 * Creates a SyllabusViewModel from a scheduler provider and a SyllabusUseCaseHolder provider, both
 * supplied at construction. Each get() call builds a new view model. The static create method is a
 * shortcut to the constructor.
 */
package drarorex.library.app.onboarding.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import drarorex.library.app.onboarding.usecases.SyllabusUseCaseHolder;
import drarorex.library.navigation.Schedulers;

public final class SyllabusViewModelFactory implements Factory<SyllabusViewModel> {
  private final Provider<Schedulers> schedulerProvider;

  private final Provider<SyllabusUseCaseHolder> useCaseProvider;

  public SyllabusViewModelFactory(
      Provider<Schedulers> schedulerProvider,
      Provider<SyllabusUseCaseHolder> useCaseProvider) {
    this.schedulerProvider = schedulerProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public SyllabusViewModel get() {
    // Both providers are read on every call, so each view model receives whatever the providers
    // return at that moment.
    return new SyllabusViewModel(schedulerProvider.get(),useCaseProvider.get());
  }

  public static SyllabusViewModelFactory create(
      Provider<Schedulers> schedulerProvider,
      Provider<SyllabusUseCaseHolder> useCaseProvider) {
    return new SyllabusViewModelFactory(schedulerProvider, useCaseProvider);
  }
}
