/*
 * Singleton RxJava error Consumer that logs failures from the card image caching stream. accept
 * casts its argument to Throwable and passes it to a. a checks it for null, then writes the
 * localized message twice: once to the Android debug log and once through Timber as an error. A
 * registered patch can take over either method.
 */
package ixvirio.togyah.app.v3.stories.di;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import app.log.Timber;

import io.reactivex.functions.Consumer;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
final class ImageErrorHandler<T extends Object>
        implements Consumer<T> {
    public static final ImageErrorHandler INSTANCE;

    public final void a(Throwable it) {
        Patch patch;
        if (((patch = EvdezoCrashReporter.getPatch(ImageErrorHandler.class, "a", Throwable.class)) != null) && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it}).toPatchJoinPoint());
        } else {
            // Kotlin null check: a null throwable throws here before either log line runs.
            Intrinsics.checkExpressionValueIsNotNull(it, "it");
            Log.d("story refactor", "error loading image, " + it.getLocalizedMessage());
            // getLocalizedMessage may return null, and string concatenation then writes the text
            // "null" into both messages.
            Timber.error("error loading " + it.getLocalizedMessage());
        }
    }

    public void accept(T t) {
        Patch patch;
        if (((patch = EvdezoCrashReporter.getPatch(ImageErrorHandler.class, "accept", Object.class)) != null) && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{t}).toPatchJoinPoint());
        } else {
            // A value that is not a Throwable makes this cast throw ClassCastException.
            a((Throwable) t);
        }
    }

    static {
        ImageErrorHandler instance = new ImageErrorHandler();
        INSTANCE = instance;
    }
}
