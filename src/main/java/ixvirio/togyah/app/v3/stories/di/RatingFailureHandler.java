/*
 * Singleton RxJava error Consumer used when fetching a story's rating form fails. accept casts the
 * argument to Throwable and calls a. a writes one fixed debug line under the tag "test" and
 * ignores the throwable itself. A registered patch can replace either step.
 */
package ixvirio.togyah.app.v3.stories.di;

import android.util.Log;

import io.reactivex.functions.Consumer;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
final class RatingFailureHandler<T extends Object>
        implements Consumer<T> {
    public static final RatingFailureHandler INSTANCE;

    public final void a(Throwable it) {
        Patch patch;
        if (((patch = EvdezoCrashReporter.getPatch(RatingFailureHandler.class, "a", Throwable.class)) != null) && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it}).toPatchJoinPoint());
        } else {
            // The throwable is neither logged nor rethrown, so videoRating keeps whatever value it
            // had before the failed fetch.
            Log.d("test", "rating fail");
        }
    }

    public void accept(T t) {
        Patch patch;
        if (((patch = EvdezoCrashReporter.getPatch(RatingFailureHandler.class, "accept", Object.class)) != null) && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{t}).toPatchJoinPoint());
        } else {
            // A value that is not a Throwable makes this cast throw ClassCastException.
            a((Throwable) t);
        }
    }

    static {
        RatingFailureHandler instance = new RatingFailureHandler();
        INSTANCE = instance;
    }
}
