/*
 * Dagger factory that builds a TestInstructionsViewModel from providers of the schedulers and the
 * instruction use case. Each get or newViewModel call pulls values from both providers and
 * constructs a new view model, while create only wraps the constructor.
 */
package ixvirio.togyah.app.v3.tests.customtests;

import dagger.internal.Factory;

import javax.inject.Provider;

import ixvirio.togyah.app.v3.domain.tests.factory.TestAnswerUseCase;

import drarorex.library.navigation.Schedulers;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public final class TestInstructionsViewModelFactory implements Factory<TestInstructionsViewModel> {

  private final Provider<Schedulers> schedulerProvider;

  private final Provider<TestAnswerUseCase> getExamInstructionUseCaseProvider;

  @Override
  public TestInstructionsViewModel get() {
    return newViewModel();
  }

  public TestInstructionsViewModelFactory(Provider<Schedulers> schedulerProvider, Provider<TestAnswerUseCase> getExamInstructionUseCaseProvider) {
    this.schedulerProvider = schedulerProvider;
    this.getExamInstructionUseCaseProvider = getExamInstructionUseCaseProvider;
  }

  /**
   * Provider values are fetched at call time, not when the factory is constructed.
   */
  public TestInstructionsViewModel newViewModel() {
    return new TestInstructionsViewModel(this.schedulerProvider.get(), this.getExamInstructionUseCaseProvider.get());
  }

  public static TestInstructionsViewModelFactory create(Provider<Schedulers> schedulerProvider, Provider<TestAnswerUseCase> getExamInstructionUseCaseProvider) {
    return new TestInstructionsViewModelFactory(schedulerProvider, getExamInstructionUseCaseProvider);
  }
}
