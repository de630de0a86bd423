/*
 * Sets four members of a StoryViewModel after it is built, with one overload of a per dependency
 * type, each writing its value straight into a field of the view model. Java picks the overload
 * from the static type of the second argument. The patch lookup key carries both parameter
 * classes, so each overload is looked up separately. Assignment is direct field access, so those
 * StoryViewModel fields must stay visible to this package.
 */
package ixvirio.togyah.app.v3.stories.di;

import ixvirio.togyah.app.v3.domain.story.usecase.StoriesInteractor;
import ixvirio.togyah.app.v3.domain.story.usecase.StoryRatingInteractor;

import ixvirio.togyah.app.common.inviter.InviterDetailsStore;
import ixvirio.togyah.app.newDesign.utils.ImageLoader;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class StoryInjector
{
    /**
     * Stores the stories interactor into storyUseCase. When a patch is applied, the field is
     * written only if the patch does so itself.
     */
    public static void a(final StoryViewModel storyViewModel, final StoriesInteractor storiesInteractor)
    {
        // An active Evdezo patch, if any, replaces the method body
        final Patch patch = EvdezoCrashReporter.getPatch(StoryInjector.class, "a", new Class[] { StoryViewModel.class, StoriesInteractor.class });
        if ((patch == null) || (patch.callSuper())) {
            storyViewModel.storyUseCase = storiesInteractor;
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(StoryInjector.class).setArguments(new Object[] { storyViewModel, storiesInteractor }).toPatchJoinPoint());
    }

    /**
     * Writes the rating interactor to ratingInfoUseCase. The patch receives the class as target
     * because the method is static.
     */
    public static void a(final StoryViewModel storyViewModel, final StoryRatingInteractor ratingInfoUseCase)
    {
        final Patch patch = EvdezoCrashReporter.getPatch(StoryInjector.class, "a", new Class[] { StoryViewModel.class, StoryRatingInteractor.class });
        if ((patch == null) || (patch.callSuper())) {
            storyViewModel.ratingInfoUseCase = ratingInfoUseCase;
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(StoryInjector.class).setArguments(new Object[] { storyViewModel, ratingInfoUseCase }).toPatchJoinPoint());
    }

    /**
     * Writes the image loader into glideDelegate. A null loader is stored as is, since nothing
     * here checks it.
     */
    public static void a(final StoryViewModel storyViewModel, final ImageLoader imageLoader)
    {
        final Patch patch = EvdezoCrashReporter.getPatch(StoryInjector.class, "a", new Class[] { StoryViewModel.class, ImageLoader.class });
        if ((patch == null) || (patch.callSuper())) {
            storyViewModel.glideDelegate = imageLoader;
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(StoryInjector.class).setArguments(new Object[] { storyViewModel, imageLoader }).toPatchJoinPoint());
    }

    /**
     * Writes the inviter store into dataStore. StoryScreenFactory.b() calls this last, after the
     * three other overloads.
     */
    public static void a(final StoryViewModel storyViewModel, final InviterDetailsStore dataStore)
    {
        final Patch patch = EvdezoCrashReporter.getPatch(StoryInjector.class, "a", new Class[] { StoryViewModel.class, InviterDetailsStore.class });
        if ((patch == null) || (patch.callSuper())) {
            storyViewModel.dataStore = dataStore;
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(StoryInjector.class).setArguments(new Object[] { storyViewModel, dataStore }).toPatchJoinPoint());
    }
}
