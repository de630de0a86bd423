/*
 * Reactive mapping function that turns a ChallengeDetails into its ChallengeStatusResponse by
 * returning getData(). apply casts its Object input and delegates to a. One shared INSTANCE is
 * used, for example in FetchFriendsInteractor's map step. Both methods check EvdezoCrashReporter
 * for a Patch first and return the Patch result when callSuper() is false.
 */
package ixvirio.togyah.app.v3.domain.challenge.interactor;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import ixvirio.togyah.app.v3.data.dashboard.live.ChallengeDetails;
import kotlin.jvm.internal.Intrinsics;

/**
 * Extracts the data from the received response.
 */
@EvdezoInclude
final class FriendsMapper<T, R> implements io.reactivex.functions.Function<Object, Object> {
    /**
     * The mapper holds no state, so this one instance can be shared by all callers.
     */
    public static final FriendsMapper INSTANCE = new FriendsMapper();

    @Override
    public Object apply(Object input) {
        Patch patch = EvdezoCrashReporter.getPatch(FriendsMapper.class, "apply", Object.class);
        if (patch == null || patch.callSuper()) {
            // Input must be a ChallengeDetails; any other type throws ClassCastException.
            return this.a((ChallengeDetails) input);
        } else {
            Object value = patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{input})
                    .toPatchJoinPoint());
            return value;
        }
    }

    public final ChallengeDetails.ChallengeStatusResponse a(ChallengeDetails it) {
        Patch patch = EvdezoCrashReporter.getPatch(FriendsMapper.class, "a", ChallengeDetails.class);
        if (patch == null || patch.callSuper()) {
            // A null input throws here. The result is whatever getData() returns; inside an RxJava
            // 2 map a null result is rejected and fails the stream.
            Intrinsics.checkParameterIsNotNull(it, "it");
            return it.getData();
        } else {
            Object value = patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{it})
                    .toPatchJoinPoint());
            return (ChallengeDetails.ChallengeStatusResponse)value;
        }
    }
}
