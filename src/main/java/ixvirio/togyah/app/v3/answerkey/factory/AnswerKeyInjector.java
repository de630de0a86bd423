/*
 * Sets the two domain dependencies on an AnswerKeyViewModel by writing its fields directly, one
 * overload per dependency. Each overload first asks the crash reporter for a replacement body
 * keyed by the name "a" and its own parameter types. If one exists and does not ask for the
 * original, the patch receives the view model and the dependency, and the field is left untouched.
 */
package ixvirio.togyah.app.v3.answerkey.factory;

import ixvirio.togyah.app.v3.domain.chapter.ChapterDataInteractor;
import ixvirio.togyah.app.v3.domain.tests.factory.TestsByParamsInteractor;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class AnswerKeyInjector {

  public static void injectDomain(AnswerKeyViewModel instance,
      ChapterDataInteractor answerKeyUseCase) {
    // A Evdezo hot patch may replace the body of this method.
    Patch patch = EvdezoCrashReporter.getPatch(AnswerKeyInjector.class, "a", AnswerKeyViewModel.class,
        ChapterDataInteractor.class);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch()).setTarget(AnswerKeyInjector.class)
          .setArguments(new Object[]{instance, answerKeyUseCase}).toPatchJoinPoint());
      return;
    }
    // Reached when there is no patch or the patch asks for the original body; the field is
    // overwritten on every call.
    instance.getAnswerKeyUseCase = answerKeyUseCase;
  }

  public static void injectDomain(AnswerKeyViewModel instance,
      TestsByParamsInteractor bookmarkUseCase) {
    Patch patch = EvdezoCrashReporter.getPatch(AnswerKeyInjector.class, "a", AnswerKeyViewModel.class,
        TestsByParamsInteractor.class);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch()).setTarget(AnswerKeyInjector.class)
          .setArguments(new Object[]{instance, bookmarkUseCase}).toPatchJoinPoint());
      return;
    }
    instance.bookmarkUseCase = bookmarkUseCase;
  }
}
