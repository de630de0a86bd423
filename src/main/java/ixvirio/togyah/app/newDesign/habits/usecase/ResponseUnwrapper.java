/*
 * Unwraps a BaseResponse into its payload and is used as the map function in LoadAllHabits. The
 * untyped apply casts its argument and forwards it to a. That method returns the data only for
 * status 200 with non-null data and otherwise throws. Both steps may be replaced by a
 * crash-reporter patch; apply's patch is keyed by the name "apply" rather than "a".
 */
package ixvirio.togyah.app.newDesign.habits.usecase;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import drarorex.library.response.BaseResponse;

@EvdezoInclude
final class ResponseUnwrapper<T, R> implements Function<T, R> {
    public static final ResponseUnwrapper INSTANCE = new ResponseUnwrapper<>();

    @Override
    public Object apply(Object obj) {
        Patch patch = EvdezoCrashReporter.getPatch(ResponseUnwrapper.class, "apply", Object.class);
        if (patch != null && !patch.callSuper()) {
            return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{obj}).toPatchJoinPoint());
        }
        return a((BaseResponse) obj);
    }

    public final T a(BaseResponse<T> baseResponse) {
        try {
            Patch patch = EvdezoCrashReporter.getPatch(ResponseUnwrapper.class, "a", BaseResponse.class);
            if (patch != null && !patch.callSuper()) {
                return (T) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{baseResponse}).toPatchJoinPoint());
            }
            Intrinsics.checkParameterIsNotNull(baseResponse, "it");
            // Status 200 with data returns the data; status 200 with null data, or status 404 with
            // data, both reach the throw below.
            if (baseResponse.getStatusCode() == 200) {
                T data = baseResponse.getData();
                if (data != null) {
                    return data;
                }
            }
            throw new Exception("Network error. Please try again");
        } catch (Throwable thrown) {
            // Every throwable from this block, including one raised by a patch, leaves unchanged.
            // Without this, the checked Exception above would need a throws clause that a does not
            // declare.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
