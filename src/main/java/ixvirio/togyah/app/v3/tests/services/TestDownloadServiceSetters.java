/*
 * Stores nine different use-case objects into fields of a TestDownloadService, with one static
 * overload of a per argument type. The compiler picks the overload from the declared type of the
 * second argument. Each overload asks EvdezoCrashReporter for a patch keyed by this class, the
 * name "a" and its two parameter classes. With no patch, or with one whose callSuper() is true, it
 * writes the field directly; otherwise it hands both arguments to the patch's apply and does not
 * touch the field itself. Each overload writes a distinct field, so calls need no order, and
 * calling one again just overwrites the earlier value.
 */
package ixvirio.togyah.app.v3.tests.services;

import ixvirio.togyah.app.v3.domain.offline.interactors.AllTestsInteractor;
import ixvirio.togyah.app.v3.domain.offline.interactors.OfflineTestSaver;
import ixvirio.togyah.app.v3.domain.offline.interactors.OfflineTestsInteractor;
import ixvirio.togyah.app.v3.domain.offline.interactors.SingleTestLoader;
import ixvirio.togyah.app.v3.domain.offline.interactors.TestDeleter;
import ixvirio.togyah.app.v3.domain.offline.interactors.TestDetailLoader;
import ixvirio.togyah.app.v3.domain.offline.interactors.TestEntryInteractor;
import ixvirio.togyah.app.v3.domain.offline.interactors.TestRecordInteractor;
import ixvirio.togyah.app.v3.domain.offline.interactors.TestSubmitter;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

// Injects the use cases into TestDownloadService; each setter may be replaced by a Evdezo patch.
@EvdezoInclude
public final class TestDownloadServiceSetters {
    /**
     * Puts the TestDetailLoader into testDownloadUseCase. All nine overloads share the name a, so
     * the parameter classes in every getPatch call must match this signature exactly; only the
     * second class tells their patches apart.
     */
    public static void a(final TestDownloadService testDownloadService, TestDetailLoader testDetailLoader2) {
        // getPatch is looked up again for each test rather than held in a local. Because ||
        // short-circuits, callSuper() is asked only when the first lookup found a patch.
        if (EvdezoCrashReporter.getPatch(TestDownloadServiceSetters.class, "a", TestDownloadService.class, TestDetailLoader.class) == null || EvdezoCrashReporter.getPatch(TestDownloadServiceSetters.class, "a", TestDownloadService.class, TestDetailLoader.class).callSuper()) {
            // No null check is made, so a null loader is stored as is.
            testDownloadService.testDownloadUseCase = testDetailLoader2;
        } else {
            // The method is static and has no instance, so the join point's target is the class
            // object itself. The arguments go in parameter order, service first and loader second,
            // while the class and method come from the patch.
            EvdezoCrashReporter.getPatch(TestDownloadServiceSetters.class, "a", TestDownloadService.class, TestDetailLoader.class).apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(EvdezoCrashReporter.getPatch(TestDownloadServiceSetters.class, "a", TestDownloadService.class, TestDetailLoader.class).getClassForPatch()).setMethod(EvdezoCrashReporter.getPatch(TestDownloadServiceSetters.class, "a", TestDownloadService.class, TestDetailLoader.class).getMethodForPatch()).setTarget(TestDownloadServiceSetters.class).setArguments(new Object[]{testDownloadService, testDetailLoader2}).toPatchJoinPoint());
        }
    }

    /**
     * Puts the OfflineTestSaver into addTestDownloadStatusUseCase. This direct field write needs
     * the field to be non-private in TestDownloadService, which lives in this package because it
     * is used without an import.
     */
    public static void a(final TestDownloadService testDownloadService, OfflineTestSaver offlineTestSaver) {
        if (EvdezoCrashReporter.getPatch(TestDownloadServiceSetters.class, "a", TestDownloadService.class, OfflineTestSaver.class) == null || EvdezoCrashReporter.getPatch(TestDownloadServiceSetters.class, "a", TestDownloadService.class, OfflineTestSaver.class).callSuper()) {
            testDownloadService.addTestDownloadStatusUseCase = offlineTestSaver;
        } else {
            // Since the method returns void, whatever apply returns is dropped when a patch takes
            // over.
            EvdezoCrashReporter.getPatch(TestDownloadServiceSetters.class, "a", TestDownloadService.class, OfflineTestSaver.class).apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(EvdezoCrashReporter.getPatch(TestDownloadServiceSetters.class, "a", TestDownloadService.class, OfflineTestSaver.class).getClassForPatch()).setMethod(EvdezoCrashReporter.getPatch(TestDownloadServiceSetters.class, "a", TestDownloadService.class, OfflineTestSaver.class).getMethodForPatch()).setTarget(TestDownloadServiceSetters.class).setArguments(new Object[]{testDownloadService, offlineTestSaver}).toPatchJoinPoint());
        }
    }

    /**
     * Puts the TestRecordInteractor into updateTestDownloadStatusUseCase, using the same patch
     * check as the other overloads but with TestRecordInteractor.class in the key.
     */
    public static void a(final TestDownloadService testDownloadService, TestRecordInteractor testRecordInteractor) {
        if (EvdezoCrashReporter.getPatch(TestDownloadServiceSetters.class, "a", TestDownloadService.class, TestRecordInteractor.class) == null || EvdezoCrashReporter.getPatch(TestDownloadServiceSetters.class, "a", TestDownloadService.class, TestRecordInteractor.class).callSuper()) {
            testDownloadService.updateTestDownloadStatusUseCase = testRecordInteractor;
        } else {
            // A fresh argument array is built on each patched call, holding the service at index 0
            // and the interactor at index 1.
            EvdezoCrashReporter.getPatch(TestDownloadServiceSetters.class, "a", TestDownloadService.class, TestRecordInteractor.class).apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(EvdezoCrashReporter.getPatch(TestDownloadServiceSetters.class, "a", TestDownloadService.class, TestRecordInteractor.class).getClassForPatch()).setMethod(EvdezoCrashReporter.getPatch(TestDownloadServiceSetters.class, "a", TestDownloadService.class, TestRecordInteractor.class).getMethodForPatch()).setTarget(TestDownloadServiceSetters.class).setArguments(new Object[]{testDownloadService, testRecordInteractor}).toPatchJoinPoint());
        }
    }

    /**
     * Puts the TestEntryInteractor into updateTestDownloadStatusToServeUseCase. This field is
     * separate from updateTestDownloadStatusUseCase, which the TestRecordInteractor overload sets.
     */
    public static void a(final TestDownloadService testDownloadService, TestEntryInteractor testEntryInteractor) {
        if (EvdezoCrashReporter.getPatch(TestDownloadServiceSetters.class, "a", TestDownloadService.class, TestEntryInteractor.class) == null || EvdezoCrashReporter.getPatch(TestDownloadServiceSetters.class, "a", TestDownloadService.class, TestEntryInteractor.class).callSuper()) {
            testDownloadService.updateTestDownloadStatusToServeUseCase = testEntryInteractor;
        } else {
            // A patch registered with TestEntryInteractor.class as its second parameter runs here
            // and nowhere else among the overloads.
            EvdezoCrashReporter.getPatch(TestDownloadServiceSetters.class, "a", TestDownloadService.class, TestEntryInteractor.class).apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(EvdezoCrashReporter.getPatch(TestDownloadServiceSetters.class, "a", TestDownloadService.class, TestEntryInteractor.class).getClassForPatch()).setMethod(EvdezoCrashReporter.getPatch(TestDownloadServiceSetters.class, "a", TestDownloadService.class, TestEntryInteractor.class).getMethodForPatch()).setTarget(TestDownloadServiceSetters.class).setArguments(new Object[]{testDownloadService, testEntryInteractor}).toPatchJoinPoint());
        }
    }

    /**
     * Puts the OfflineTestsInteractor into updateOfflineImageUriUseCase. A patch keyed on
     * OfflineTestsInteractor.class changes only this overload, not the other methods named a.
     */
    public static void a(final TestDownloadService testDownloadService, OfflineTestsInteractor offlineTestsInteractor) {
        if (EvdezoCrashReporter.getPatch(TestDownloadServiceSetters.class, "a", TestDownloadService.class, OfflineTestsInteractor.class) == null || EvdezoCrashReporter.getPatch(TestDownloadServiceSetters.class, "a", TestDownloadService.class, OfflineTestsInteractor.class).callSuper()) {
            testDownloadService.updateOfflineImageUriUseCase = offlineTestsInteractor;
        } else {
            // When patched, the field keeps its previous value unless the patch's own code writes
            // it.
            EvdezoCrashReporter.getPatch(TestDownloadServiceSetters.class, "a", TestDownloadService.class, OfflineTestsInteractor.class).apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(EvdezoCrashReporter.getPatch(TestDownloadServiceSetters.class, "a", TestDownloadService.class, OfflineTestsInteractor.class).getClassForPatch()).setMethod(EvdezoCrashReporter.getPatch(TestDownloadServiceSetters.class, "a", TestDownloadService.class, OfflineTestsInteractor.class).getMethodForPatch()).setTarget(TestDownloadServiceSetters.class).setArguments(new Object[]{testDownloadService, offlineTestsInteractor}).toPatchJoinPoint());
        }
    }

    /**
     * Puts the TestSubmitter into saveTestToDbUseCase, replacing whatever the field held before.
     */
    public static void a(final TestDownloadService testDownloadService, TestSubmitter testSubmitter) {
        if (EvdezoCrashReporter.getPatch(TestDownloadServiceSetters.class, "a", TestDownloadService.class, TestSubmitter.class) == null || EvdezoCrashReporter.getPatch(TestDownloadServiceSetters.class, "a", TestDownloadService.class, TestSubmitter.class).callSuper()) {
            testDownloadService.saveTestToDbUseCase = testSubmitter;
        } else {
            // The service and submitter reach the patch unchanged, in the same order as the
            // parameters.
            EvdezoCrashReporter.getPatch(TestDownloadServiceSetters.class, "a", TestDownloadService.class, TestSubmitter.class).apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(EvdezoCrashReporter.getPatch(TestDownloadServiceSetters.class, "a", TestDownloadService.class, TestSubmitter.class).getClassForPatch()).setMethod(EvdezoCrashReporter.getPatch(TestDownloadServiceSetters.class, "a", TestDownloadService.class, TestSubmitter.class).getMethodForPatch()).setTarget(TestDownloadServiceSetters.class).setArguments(new Object[]{testDownloadService, testSubmitter}).toPatchJoinPoint());
        }
    }

    /**
     * Puts the SingleTestLoader into getTestDownloadStatusByIdUseCase. The final modifier on the
     * service parameter only fixes the parameter, so the object's field can still be written.
     */
    public static void a(final TestDownloadService testDownloadService, SingleTestLoader singleTestLoader) {
        if (EvdezoCrashReporter.getPatch(TestDownloadServiceSetters.class, "a", TestDownloadService.class, SingleTestLoader.class) == null || EvdezoCrashReporter.getPatch(TestDownloadServiceSetters.class, "a", TestDownloadService.class, SingleTestLoader.class).callSuper()) {
            testDownloadService.getTestDownloadStatusByIdUseCase = singleTestLoader;
        } else {
            // Both getClassForPatch and getMethodForPatch come from the same lookup key used in
            // the check above.
            EvdezoCrashReporter.getPatch(TestDownloadServiceSetters.class, "a", TestDownloadService.class, SingleTestLoader.class).apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(EvdezoCrashReporter.getPatch(TestDownloadServiceSetters.class, "a", TestDownloadService.class, SingleTestLoader.class).getClassForPatch()).setMethod(EvdezoCrashReporter.getPatch(TestDownloadServiceSetters.class, "a", TestDownloadService.class, SingleTestLoader.class).getMethodForPatch()).setTarget(TestDownloadServiceSetters.class).setArguments(new Object[]{testDownloadService, singleTestLoader}).toPatchJoinPoint());
        }
    }

    /**
     * Puts the TestDeleter into removeTestFromCacheUseCase, with the same null or callSuper() test
     * deciding between assignment and the patch.
     */
    public static void a(final TestDownloadService testDownloadService, TestDeleter testDeleter) {
        if (EvdezoCrashReporter.getPatch(TestDownloadServiceSetters.class, "a", TestDownloadService.class, TestDeleter.class) == null || EvdezoCrashReporter.getPatch(TestDownloadServiceSetters.class, "a", TestDownloadService.class, TestDeleter.class).callSuper()) {
            testDownloadService.removeTestFromCacheUseCase = testDeleter;
        } else {
            EvdezoCrashReporter.getPatch(TestDownloadServiceSetters.class, "a", TestDownloadService.class, TestDeleter.class).apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(EvdezoCrashReporter.getPatch(TestDownloadServiceSetters.class, "a", TestDownloadService.class, TestDeleter.class).getClassForPatch()).setMethod(EvdezoCrashReporter.getPatch(TestDownloadServiceSetters.class, "a", TestDownloadService.class, TestDeleter.class).getMethodForPatch()).setTarget(TestDownloadServiceSetters.class).setArguments(new Object[]{testDownloadService, testDeleter}).toPatchJoinPoint());
        }
    }

    /**
     * Puts the AllTestsInteractor into updateQueuedAndDownloadingAsFailedUseCase. As with every
     * overload, a patch whose callSuper() returns true runs no apply, and the plain assignment
     * happens instead.
     */
    public static void a(final TestDownloadService testDownloadService, AllTestsInteractor allTestsInteractor) {
        if (EvdezoCrashReporter.getPatch(TestDownloadServiceSetters.class, "a", TestDownloadService.class, AllTestsInteractor.class) == null || EvdezoCrashReporter.getPatch(TestDownloadServiceSetters.class, "a", TestDownloadService.class, AllTestsInteractor.class).callSuper()) {
            testDownloadService.updateQueuedAndDownloadingAsFailedUseCase = allTestsInteractor;
        } else {
            // In this branch the patch alone decides what becomes of the interactor.
            EvdezoCrashReporter.getPatch(TestDownloadServiceSetters.class, "a", TestDownloadService.class, AllTestsInteractor.class).apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(EvdezoCrashReporter.getPatch(TestDownloadServiceSetters.class, "a", TestDownloadService.class, AllTestsInteractor.class).getClassForPatch()).setMethod(EvdezoCrashReporter.getPatch(TestDownloadServiceSetters.class, "a", TestDownloadService.class, AllTestsInteractor.class).getMethodForPatch()).setTarget(TestDownloadServiceSetters.class).setArguments(new Object[]{testDownloadService, allTestsInteractor}).toPatchJoinPoint());
        }
    }
}
