/*
 * Writes use-case dependencies straight into fields of a TestExamViewModel through five static
 * setters, each of which fills one distinct field. Because no two setters touch the same field,
 * they can be called in any order, and calling one again overwrites its earlier value. Every
 * setter first asks EvdezoCrashReporter for a patch under the shared key "a" plus a two-element
 * type array. The second parameter type is therefore what tells the five lookups apart. A patch
 * whose callSuper() is false runs instead and the setter returns early, so the field changes only
 * if the patch itself assigns it.
 */
package ixvirio.togyah.app.v3.tests.customtests;

import ixvirio.togyah.app.v3.domain.offline.interactors.QuestionsLoader;
import ixvirio.togyah.app.v3.domain.offline.interactors.TestDeleter;
import ixvirio.togyah.app.v3.domain.offline.interactors.TestEntryInteractor;
import ixvirio.togyah.app.v3.domain.tests.factory.FetchTestItemsUseCase;
import ixvirio.togyah.app.v3.domain.tests.factory.TestSummaryForInteractor;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

// Assigns the use case dependencies of a TestExamViewModel.
@EvdezoInclude
public final class SessionStateSetters {
  /**
   * Stores the TestDeleter in removeTestFromCacheUseCase; the setter name does not match the field
   * it writes.
   */
  public static void setOfflinePackage(TestExamViewModel testExamViewModel,
      TestDeleter removeTestFromCacheUseCase) {
    // The lookup key is "a" with types TestExamViewModel and TestDeleter. On an active patch the
    // method returns immediately, skipping the assignment below.
    Patch patch = EvdezoCrashReporter.getPatch(ixvirio.togyah.app.v3.tests.customtests.SessionStateSetters.class, "a", new Class[]{TestExamViewModel.class, TestDeleter.class});if (patch != null && !patch.callSuper()) {patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ixvirio.togyah.app.v3.tests.customtests.SessionStateSetters.class).setArguments(new Object[]{testExamViewModel, removeTestFromCacheUseCase}).toPatchJoinPoint()); return;}
    testExamViewModel.removeTestFromCacheUseCase = removeTestFromCacheUseCase;
  }

  /**
   * Assigns the TestEntryInteractor to updateTestDownloadStatusUseCase. A null argument is stored
   * as is, with no check.
   */
  public static void setOfflineProgress(TestExamViewModel testExamViewModel,
      TestEntryInteractor updateTestDownloadStatusUseCase) {
    Patch patch = EvdezoCrashReporter.getPatch(ixvirio.togyah.app.v3.tests.customtests.SessionStateSetters.class, "a", new Class[]{TestExamViewModel.class, TestEntryInteractor.class});if (patch != null && !patch.callSuper()) {patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ixvirio.togyah.app.v3.tests.customtests.SessionStateSetters.class).setArguments(new Object[]{testExamViewModel, updateTestDownloadStatusUseCase}).toPatchJoinPoint()); return;}
    testExamViewModel.updateTestDownloadStatusUseCase = updateTestDownloadStatusUseCase;
  }

  /**
   * Writes a FetchTestItemsUseCase into the view model's finishTestUseCase field. Its patch is
   * keyed on FetchTestItemsUseCase as the second type.
   */
  public static void setTestConfig(TestExamViewModel testExamViewModel,
      FetchTestItemsUseCase finishTestUseCase) {
    Patch patch = EvdezoCrashReporter.getPatch(ixvirio.togyah.app.v3.tests.customtests.SessionStateSetters.class, "a", new Class[]{TestExamViewModel.class, FetchTestItemsUseCase.class});if (patch != null && !patch.callSuper()) {patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ixvirio.togyah.app.v3.tests.customtests.SessionStateSetters.class).setArguments(new Object[]{testExamViewModel, finishTestUseCase}).toPatchJoinPoint()); return;}
    testExamViewModel.finishTestUseCase = finishTestUseCase;
  }

  /**
   * Places the TestSummaryForInteractor in solveTestUseCase, replacing any value set earlier.
   */
  public static void setTestProgress(TestExamViewModel testExamViewModel,
      TestSummaryForInteractor solveTestUseCase) {
    Patch patch = EvdezoCrashReporter.getPatch(ixvirio.togyah.app.v3.tests.customtests.SessionStateSetters.class, "a", new Class[]{TestExamViewModel.class, TestSummaryForInteractor.class});if (patch != null && !patch.callSuper()) {patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ixvirio.togyah.app.v3.tests.customtests.SessionStateSetters.class).setArguments(new Object[]{testExamViewModel, solveTestUseCase}).toPatchJoinPoint()); return;}
    testExamViewModel.solveTestUseCase = solveTestUseCase;
  }

  /**
   * Puts the QuestionsLoader into getOfflineAnswerSheetForTestUseCase. Like the other setters, it
   * needs that field to be visible within this package.
   */
  public static void setOfflineSettings(TestExamViewModel testExamViewModel,
      QuestionsLoader getOfflineAnswerSheetForTestUseCase) {
    Patch patch = EvdezoCrashReporter.getPatch(ixvirio.togyah.app.v3.tests.customtests.SessionStateSetters.class, "a", new Class[]{TestExamViewModel.class, QuestionsLoader.class});if (patch != null && !patch.callSuper()) {patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ixvirio.togyah.app.v3.tests.customtests.SessionStateSetters.class).setArguments(new Object[]{testExamViewModel, getOfflineAnswerSheetForTestUseCase}).toPatchJoinPoint()); return;}
    // This is a direct field write, so it runs even on a view model whose other dependencies are
    // not yet set; the setters do not check each other.
    testExamViewModel.getOfflineAnswerSheetForTestUseCase = getOfflineAnswerSheetForTestUseCase;
  }
}
