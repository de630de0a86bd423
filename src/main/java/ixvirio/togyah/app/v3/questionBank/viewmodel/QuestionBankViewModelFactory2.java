/*
 * Dagger factory that builds a fresh QuestionBankViewModel2 on every get(), taking a scheduler
 * provider and a question-set use case from its two providers at that moment. The static a() only
 * wraps the two providers in a new factory. get() delegates to b(), which does the construction,
 * and each step can be replaced by a patch from EvdezoCrashReporter.
 */
package ixvirio.togyah.app.v3.questionBank.viewmodel;

import dagger.internal.Factory;

import ixvirio.togyah.app.v3.domain.questionBank.usecase.QuestionSetUseCase;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

import drarorex.library.navigation.SchedulerProvider;

@EvdezoInclude
public final class QuestionBankViewModelFactory2 implements Factory {
   /**
    * Asked for a value once for each view model built, not when the factory is created.
    */
   private final Provider<SchedulerProvider> schedulerProvider;
   private final Provider<QuestionSetUseCase> fetchQuestionSetUseCaseProvider;

   /**
    * Builds a new instance on every call; the scheduler provider is fetched first, then the use
    * case.
    */
   public QuestionBankViewModel2 b() {
      Patch patch = EvdezoCrashReporter.getPatch(QuestionBankViewModelFactory2.class, "b", null);
      return patch != null && !patch.callSuper() ? (QuestionBankViewModel2)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : new QuestionBankViewModel2((SchedulerProvider)this.schedulerProvider.get(), (QuestionSetUseCase)this.fetchQuestionSetUseCaseProvider.get());
   }

   /**
    * Only stores the providers; nothing is taken from them until get() runs.
    */
   public static QuestionBankViewModelFactory2 a(Provider<SchedulerProvider> schedulerProvider, Provider<QuestionSetUseCase> fetchQuestionSetUseCaseProvider) {
      Patch patch = EvdezoCrashReporter.getPatch(QuestionBankViewModelFactory2.class, "a", Provider.class, Provider.class);
      return patch != null && !patch.callSuper() ? (QuestionBankViewModelFactory2)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(QuestionBankViewModelFactory2.class).setArguments(new Object[]{schedulerProvider, fetchQuestionSetUseCaseProvider}).toPatchJoinPoint()) : new QuestionBankViewModelFactory2(schedulerProvider, fetchQuestionSetUseCaseProvider);
   }

   public QuestionBankViewModelFactory2(Provider<SchedulerProvider> schedulerProvider, Provider<QuestionSetUseCase> fetchQuestionSetUseCaseProvider) {
      this.schedulerProvider = schedulerProvider;
      this.fetchQuestionSetUseCaseProvider = fetchQuestionSetUseCaseProvider;
   }

   @Override
   public Object get() {
      // Looked up under the name "a" with no parameter types, while the static creator uses "a"
      // with two Provider types.
      Patch patch = EvdezoCrashReporter.getPatch(QuestionBankViewModelFactory2.class, "a", null);
      return patch != null && !patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : this.b();
   }
}
