/*
 * Singleton RxJava Predicate that keeps only story cards with a non-blank image URL. test casts
 * its argument to StoryDetailScreen and returns the answer from a, which rejects blank URLs
 * through StringUtils.isBlank. StoryViewModel places INSTANCE in front of its image downloads, so
 * only cards with something to fetch reach the loader. A registered patch can replace either
 * method.
 */
package ixvirio.togyah.app.v3.stories.di;

import kotlin.jvm.internal.Intrinsics;

import drarorex.library.utils.StringUtils;
import ixvirio.togyah.app.v3.domain.story2.StoryDetailScreen;

import io.reactivex.functions.Predicate;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
final class ImageUrlFilter<T extends Object>
        implements Predicate<T> {
    public static final ImageUrlFilter INSTANCE;

    public final boolean a(StoryDetailScreen it) {
        Patch patch;
        if (((patch = EvdezoCrashReporter.getPatch(ImageUrlFilter.class, "a", StoryDetailScreen.class)) != null) && !patch.callSuper()) {
            // Conversions.booleanValue turns the patch's Object result into the primitive boolean
            // this method must return.
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it}).toPatchJoinPoint()));
        } else {
            // A null card throws here rather than being filtered out, and the exception reaches
            // the stream's error consumer.
            Intrinsics.checkParameterIsNotNull(it, "it");
            return !StringUtils.isBlank(it.getCardImageUrl());
        }
    }

    public boolean test(T t) {
        Patch patch;
        if (((patch = EvdezoCrashReporter.getPatch(ImageUrlFilter.class, "test", Object.class)) != null) && !patch.callSuper()) {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{t}).toPatchJoinPoint()));
        } else {
            // Items that are not StoryDetailScreen throw ClassCastException instead of returning
            // false.
            return a((StoryDetailScreen) t);
        }
    }

    static {
        ImageUrlFilter instance = new ImageUrlFilter();
        INSTANCE = instance;
    }
}
