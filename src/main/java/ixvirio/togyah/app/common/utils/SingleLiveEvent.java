/*
 * Delivers each value set on this LiveData to at most one observer callback. setValue raises a
 * shared pending flag, and every observer passed to observe is wrapped in an inner Observer that
 * forwards a value only if it can atomically clear that flag. With two registered observers, the
 * first wrapper that LiveData dispatches to wins, and the other sees false and drops the value.
 * Each method first looks up a replacement through EvdezoCrashReporter.getPatch and runs its own
 * body only when none is returned or it asks to call super.
 */
package ixvirio.togyah.app.common.utils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.concurrent.atomic.AtomicBoolean;

@EvdezoInclude
public final class SingleLiveEvent<T> extends LiveData<T> {
    // Set when a new value arrives; cleared by the first observer that receives it
    private final AtomicBoolean pending = new AtomicBoolean(false);

    /**
     * Static accessor that the inner wrapper uses to reach the private flag; it returns the
     * event's own AtomicBoolean, so compareAndSet on the result changes this event's state.
     */
    public static final AtomicBoolean a(SingleLiveEvent liveEvent) {
        Patch patch = EvdezoCrashReporter.getPatch(SingleLiveEvent.class, "a", SingleLiveEvent.class);
        if (patch == null || patch.callSuper()) {
            return liveEvent.pending;
        }
        return (AtomicBoolean) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(SingleLiveEvent.class).setArguments(new Object[]{liveEvent}).toPatchJoinPoint());
    }

    @Override
    public void observe(androidx.lifecycle.LifecycleOwner owner, Observer<? super T> observer) {
        Patch patch = EvdezoCrashReporter.getPatch(SingleLiveEvent.class, "a", androidx.lifecycle.LifecycleOwner.class, Observer.class);
        if (patch == null || patch.callSuper()) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(owner, "owner");
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(observer, "observer");
            super.observe(owner, new Observer<T>() {
                @Override
                public final void onChanged(T value) {
                    // Here getClass() is the anonymous wrapper, so this lookup is keyed to the
                    // wrapper class and targets the wrapper, not the SingleLiveEvent.
                    Patch innerPatch = EvdezoCrashReporter.getPatch(getClass(), "a", Object.class);
                    if (innerPatch == null || innerPatch.callSuper()) {
                        // LiveData replays its latest value to an observer that becomes active, so
                        // a wrapper registered after the flag was cleared receives that old value
                        // here, finds false and does not pass it on.
                        if (SingleLiveEvent.a(SingleLiveEvent.this).compareAndSet(true, false)) {
                            observer.onChanged(value);
                        }
                        return;
                    }
                    innerPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(innerPatch.getClassForPatch()).setMethod(innerPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                }
            });
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{owner, observer}).toPatchJoinPoint());
    }

    @Override
    public void setValue(T t) {
        Patch patch = EvdezoCrashReporter.getPatch(SingleLiveEvent.class, "b", Object.class);
        if (patch == null || patch.callSuper()) {
            // The flag goes up before super.setValue, so it is already true when a wrapper runs during
            // that dispatch.
            this.pending.set(true);
            super.setValue(t);
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{t}).toPatchJoinPoint());
    }
}
