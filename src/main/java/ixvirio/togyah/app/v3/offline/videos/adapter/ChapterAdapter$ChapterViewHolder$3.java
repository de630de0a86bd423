package ixvirio.togyah.app.v3.offline.videos.adapter;

import io.reactivex.functions.Consumer;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

/**
 * Stateless error handler shared by every chapter row's click subscription through a single
 * instance.
 */
@EvdezoInclude
final class ChapterAdapter$ChapterViewHolder$3<T> implements Consumer {

    public static final ChapterAdapter$ChapterViewHolder$3 instance = new ChapterAdapter$ChapterViewHolder$3<>();

    @Override
    public void accept(Object it) {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterAdapter$ChapterViewHolder$3.class, "accept", Object.class);
        //  Null check for patch and patch should not be disabled.
        if (patch == null || patch.callSuper()) {
            // Only the error channel of the subscription calls this, so the argument is always a
            // Throwable.
            this.a((Throwable) it);
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it})
                    .toPatchJoinPoint());

        }
    }

    // Errors from the click stream are ignored unless a patch handles them
    public final void a(Throwable e) {
        // In RxJava an error ends the subscription, so after this runs the row no longer reacts to
        // clicks, even though the error itself is dropped.
        Patch patch = EvdezoCrashReporter.getPatch(ChapterAdapter$ChapterViewHolder$3.class, "a", Throwable.class);
        //  Null check for patch and patch should not be disabled.
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{e})
                    .toPatchJoinPoint());

        }
    }
}
