/*
 * Unwraps a StoryBoardResponse into its StoryBoardData for the encrypted-id branch of
 * StoryRepositoryImpl.loadStoryList, which maps getSharedStoryInfo results through the shared
 * INSTANCE. apply receives the raw stream value and casts it for a. Both methods first ask
 * EvdezoCrashReporter for their own Patch, and they run their own body only when none is found or
 * its callSuper() is true.
 */
package ixvirio.togyah.app.v3.data.story.repository;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.v3.data.storyboard.model.StoryBoardData;
import ixvirio.togyah.app.v3.data.storyboard.model.StoryBoardResponse;

import io.reactivex.functions.Function;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
final class SharedStoriesMapper<T, R> implements Function<T, R> {
    public static final SharedStoriesMapper INSTANCE = new SharedStoriesMapper();

    @Override
    public Object apply(Object o) {
        Patch patch = EvdezoCrashReporter.getPatch(SharedStoriesMapper.class, "apply", Object.class);
        if (patch != null && !patch.callSuper()) {
            return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint());
        }
        // A value of another type fails with ClassCastException, which the Single then reports as
        // an error.
        return a((StoryBoardResponse) o);
    }

    public final StoryBoardData a(StoryBoardResponse storyBoardResponse) {
        Patch patch = EvdezoCrashReporter.getPatch(SharedStoriesMapper.class, "a", StoryBoardResponse.class);
        if (patch != null && !patch.callSuper()) {
            return (StoryBoardData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{storyBoardResponse}).toPatchJoinPoint());
        }
        Intrinsics.checkParameterIsNotNull(storyBoardResponse, "it");
        // Returns whatever getData yields; nothing here checks it.
        return storyBoardResponse.getData();
    }
}
