/*
 * Unwraps the config from an NpsTriggerResponse for use in an RxJava map. apply() casts its input
 * and hands it to a(), which returns the nested ConfigResponse or fails with a plain Exception
 * when that config is null. Both methods first defer to a crash-reporter patch if one replaces
 * them.
 */
package ixvirio.togyah.app.v3.domain.dashboard;

import ixvirio.togyah.app.v3.data.remote.response.ConfigResponse;
import ixvirio.togyah.app.v3.data.remote.response.NpsTriggerResponse;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
final class NpsTriggerMapper<T, R> implements Function<T, R> {
    public static final NpsTriggerMapper INSTANCE = new NpsTriggerMapper<>();

    @Override
    public Object apply(Object o) {
        Patch patch = EvdezoCrashReporter.getPatch(NpsTriggerMapper.class, "apply", Object.class);
        if (patch != null && !patch.callSuper()) {
            return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{o}).toPatchJoinPoint());
        }
        // An input of any other type fails here with a ClassCastException.
        return a((NpsTriggerResponse) o);
    }

    public final ConfigResponse a(NpsTriggerResponse response) {
        try {
            Patch patch = EvdezoCrashReporter.getPatch(NpsTriggerMapper.class, "a", NpsTriggerResponse.class);
            if (patch != null && !patch.callSuper()) {
                return (ConfigResponse) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{response}).toPatchJoinPoint());
            }
            Intrinsics.checkParameterIsNotNull(response, "it");
            // A missing config is treated as a failure rather than passed on as null, so the Rx
            // chain ends in onError.
            if (response.getConfig() == null) {
                throw new Exception("network error");
            }
            return response.getConfig();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // original Throwable, checked or not, leaves unchanged; the caller's throw keyword only
        // tells the compiler that the branch ends.
        throw (T) thrown;
    }
}
