/*
 * Logs errors from the retry-button click stream in ChapterFragment. Its single INSTANCE serves as
 * that stream's error consumer. accept casts the item to Throwable and passes it to logError,
 * which sends it to Timber at debug level. Either step is replaced by an EvdezoCrashReporter patch
 * when one is registered and does not ask for the original body.
 */
package ixvirio.togyah.app.v3.chapter.ui.chapterdetail;

import io.reactivex.functions.Consumer;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
final class RefreshErrorLogger<T> implements Consumer {
    @Override
    public void accept(Object t) {


        Patch patch = EvdezoCrashReporter.getPatch(RefreshErrorLogger.class, "accept", Object.class);
        if (patch != null && !patch.callSuper()) {
            Object[] args = new Object[]{t};
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(args).toPatchJoinPoint());
        } else {
            // Items that are not Throwables throw ClassCastException; RxJava's error path delivers
            // Throwables.
            logError((Throwable) t);
        }

    }

    public final void logError(Throwable error) {
        Patch patch = EvdezoCrashReporter.getPatch(RefreshErrorLogger.class, "a", Throwable.class);
        if (patch != null && !patch.callSuper()) {
            Object[] args = new Object[]{error};
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(args).toPatchJoinPoint());
        } else {
            timber.log.Timber.d(error);
        }

    }

    /**
     * Shared instance that ChapterFragment subscribes with for the retry stream's errors.
     */
    public static final RefreshErrorLogger INSTANCE = new RefreshErrorLogger();


}
