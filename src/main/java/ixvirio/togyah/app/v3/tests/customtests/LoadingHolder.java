/*
 * Keeps one shared holder of a Boolean loading flag, exposed as LiveData. The static instance
 * field starts null. getInstance goes through Companion.b, which reads the field through
 * Companion.a() and LoadingHolder.b(). If the field is missing, Companion.b creates a new holder,
 * stores it through Companion.a(LoadingHolder) and LoadingHolder.a, and returns it. Companion.c
 * resets the field to null, so the next getInstance builds a new holder. Writers call setLoading,
 * and observers subscribe to getLoading.
 */
package ixvirio.togyah.app.v3.tests.customtests;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class LoadingHolder {
    /**
     * Shared slot read by b() and written by a(LoadingHolder). It is null until the first
     * getInstance, and again after Companion.c.
     */
    private static LoadingHolder instance;
    public static final Companion Companion = new Companion();
    /**
     * Each holder has its own LiveData. Observers attached before a reset keep watching the old
     * holder's flag and do not see values set on the new one.
     */
    private MutableLiveData<Boolean> loadingState = new MutableLiveData<>();

    @EvdezoInclude
    public static final class Companion {

        private Companion() {
        }

        public final LoadingHolder a() {
            Patch patch = EvdezoCrashReporter.getPatch(Companion.class, "a", (Class[]) null);
            if (patch == null || patch.callSuper()) {
                return LoadingHolder.b();
            }
            return (LoadingHolder) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }

        public final LoadingHolder b() {
            Patch patch = EvdezoCrashReporter.getPatch(Companion.class, "b", (Class[]) null);
            if (patch == null || patch.callSuper()) {
                // After storing, the field is read again instead of returning the new object, so a
                // patch on the getter or setter decides what is returned.
                if (a() == null) {
                    a(new LoadingHolder());
                }
                LoadingHolder instance = a();
                if (instance != null) {
                    return instance;
                }
                // Reached only if the field is still null after the store, which can happen only
                // when a patch changes the getter or setter. throwNpe throws, so the throw after
                // it never runs.
                Intrinsics.throwNpe();
                throw null;
            }
            return (LoadingHolder) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }

        public final void c() {
            Patch patch = EvdezoCrashReporter.getPatch(Companion.class, "c", (Class[]) null);
            if (patch == null || patch.callSuper()) {
                // Clears the shared field; the old holder and its LiveData stay alive for anyone
                // still holding them.
                a((LoadingHolder) null);
            } else {
                patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            }
        }

        public final void a(LoadingHolder loadingHolder) {
            Patch patch = EvdezoCrashReporter.getPatch(Companion.class, "a", LoadingHolder.class);
            if (patch == null || patch.callSuper()) {
                LoadingHolder.a(loadingHolder);
            } else {
                patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{loadingHolder}).toPatchJoinPoint());
            }
        }
    }

    public final LiveData<Boolean> getLoading() {
        Patch patch = EvdezoCrashReporter.getPatch(LoadingHolder.class, "a", (Class[]) null);
        if (patch == null || patch.callSuper()) {
            return loadingState;
        }
        return (LiveData) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public final void setLoading(boolean loading) {
        Patch patch = EvdezoCrashReporter.getPatch(LoadingHolder.class, "a", Boolean.TYPE);
        if (patch == null || patch.callSuper()) {
            // postValue lets any thread set the flag. Values posted before the main thread handles
            // them collapse into one, so observers may see only the last of them.
            this.loadingState.postValue(Boolean.valueOf(loading));
        } else {
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Boolean(loading)}).toPatchJoinPoint());
        }
    }

    /**
     * This returns the field directly, which can be null. getInstance() creates the holder when it is
     * missing.
     */
    public static final LoadingHolder b() {
        Patch patch = EvdezoCrashReporter.getPatch(LoadingHolder.class, "b", (Class[]) null);
        if (patch == null || patch.callSuper()) {
            return instance;
        }
        return (LoadingHolder) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(LoadingHolder.class).setArguments(new Object[0]).toPatchJoinPoint());
    }

    /**
     * Never returns null when unpatched, unlike b(), because Companion.b creates the holder on
     * demand.
     */
    public static final LoadingHolder getInstance() {
        Patch patch = EvdezoCrashReporter.getPatch(LoadingHolder.class, "c", (Class[]) null);
        if (patch == null || patch.callSuper()) {
            return Companion.b();
        }
        return (LoadingHolder) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(LoadingHolder.class).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public static final void a(LoadingHolder loadingHolder) {
        Patch patch = EvdezoCrashReporter.getPatch(LoadingHolder.class, "a", LoadingHolder.class);
        if (patch == null || patch.callSuper()) {
            // Accepts null; this is how Companion.c clears the slot.
            instance = loadingHolder;
        } else {
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(LoadingHolder.class).setArguments(new Object[]{loadingHolder}).toPatchJoinPoint());
        }
    }
}
