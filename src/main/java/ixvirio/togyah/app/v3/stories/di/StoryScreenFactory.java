/*
 * Produces StoryViewModel instances for Dagger. The static a wraps nine providers in a factory,
 * get() delegates to b(), and b() builds the view model and then fills four further members
 * through StoryInjector. Nothing is resolved until b(), and every call asks each provider again,
 * so each get() without a patch returns a new view model. Any method can be swapped at runtime by
 * an Evdezo patch, which gets the same target and arguments.
 */
package ixvirio.togyah.app.v3.stories.di;

import dagger.internal.Factory;

import ixvirio.togyah.app.v3.domain.story.usecase.StoriesInteractor;
import ixvirio.togyah.app.v3.domain.story.usecase.StoryRatingInteractor;
import ixvirio.togyah.app.v3.domain.story.usecase.SubmitRatingUseCase;
import ixvirio.togyah.app.v3.domain.story.usecase.SubmitReactionUseCase;

import ixvirio.togyah.app.common.inviter.InviterDetailsStore;
import ixvirio.togyah.app.newDesign.common.share.SharingDetailsInteractor;
import ixvirio.togyah.app.newDesign.storyBoard.session.StorySessionTracker;
import ixvirio.togyah.app.newDesign.utils.ImageLoader;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

import drarorex.library.navigation.SchedulerProvider;

/**
 * Builds a StoryViewModel from nine Provider holders. Five feed the constructor and four are set
 * afterwards through StoryInjector.
 */
@EvdezoInclude
public final class StoryScreenFactory implements Factory
{
    /**
     * Each is read with get() once per b() call. Whether repeated builds share an object depends
     * on the provider's scope.
     */
    private final Provider<StorySessionTracker> storyBoardRepository;
    private final Provider<SchedulerProvider> preferences;
    private final Provider<SubmitReactionUseCase> storyStateProvider;
    private final Provider<SharingDetailsInteractor> commonHelper;
    private final Provider<SubmitRatingUseCase> progressTracker;
    private final Provider<StoriesInteractor> answerRepository;
    private final Provider<StoryRatingInteractor> resultRepository;
    private final Provider<ImageLoader> utilsHelper;
    private final Provider<InviterDetailsStore> baseRepository;

    /**
     * Unlike SplashDataFactory, the patch key here is "get", the method's own name, with no
     * parameter types.
     */
    @Override
    public Object get()
    {
        // An active Evdezo patch, if any, replaces the method body
        final Patch patch = EvdezoCrashReporter.getPatch(StoryScreenFactory.class, "get", null);
        // A found patch with callSuper() true still takes the original route through b().
        if ((patch == null) || (patch.callSuper())) {
            return this.b();
        }
        return patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    /**
     * Only stores the providers in declaration order and calls none of them yet.
     */
    public StoryScreenFactory(final Provider<StorySessionTracker> storyBoardRepository, final Provider<SchedulerProvider> preferences, final Provider<SubmitReactionUseCase> storyStateProvider, final Provider<SharingDetailsInteractor> commonHelper, final Provider<SubmitRatingUseCase> progressTracker, final Provider<StoriesInteractor> answerRepository, final Provider<StoryRatingInteractor> resultRepository, final Provider<ImageLoader> utilsHelper, final Provider<InviterDetailsStore> baseRepository)
    {
        this.storyBoardRepository = storyBoardRepository;
        this.preferences = preferences;
        this.storyStateProvider = storyStateProvider;
        this.commonHelper = commonHelper;
        this.progressTracker = progressTracker;
        this.answerRepository = answerRepository;
        this.resultRepository = resultRepository;
        this.utilsHelper = utilsHelper;
        this.baseRepository = baseRepository;
    }

    /**
     * Construction and the four injections happen before the instance is returned, so without a
     * patch no caller sees a view model that has only its constructor members set.
     */
    public StoryViewModel b()
    {
        final Patch patch = EvdezoCrashReporter.getPatch(StoryScreenFactory.class, "b", null);
        if ((patch == null) || (patch.callSuper())) {
            // The five arguments are matched by position to the StoryViewModel constructor.
            final StoryViewModel instance = new StoryViewModel(this.storyBoardRepository.get(), this.preferences.get(), this.storyStateProvider.get(), this.commonHelper.get(), this.progressTracker.get());
            // The four a calls resolve by the static type of each provider's value:
            // StoriesInteractor, StoryRatingInteractor, ImageLoader and InviterDetailsStore. They
            // write storyUseCase, ratingInfoUseCase, glideDelegate and dataStore in that order,
            // and each call runs its own patch lookup.
            StoryInjector.a(instance, this.answerRepository.get());
            StoryInjector.a(instance, this.resultRepository.get());
            StoryInjector.a(instance, this.utilsHelper.get());
            StoryInjector.a(instance, this.baseRepository.get());
            return instance;
        }
        // A patch result must be a StoryViewModel, or the cast throws ClassCastException.
        return (StoryViewModel)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    /**
     * Creates a new factory on every call. The lookup key lists Provider nine times because
     * erasure leaves only the raw Provider class for each generic parameter.
     */
    public static StoryScreenFactory a(final Provider<StorySessionTracker> storyBoardRepository, final Provider<SchedulerProvider> preferences, final Provider<SubmitReactionUseCase> storyStateProvider, final Provider<SharingDetailsInteractor> commonHelper, final Provider<SubmitRatingUseCase> progressTracker, final Provider<StoriesInteractor> answerRepository, final Provider<StoryRatingInteractor> resultRepository, final Provider<ImageLoader> utilsHelper, final Provider<InviterDetailsStore> baseRepository)
    {
        // The lookup key lists nine Provider classes to mirror the parameter list, and must change
        // whenever the signature does.
        final Patch patch = EvdezoCrashReporter.getPatch(StoryScreenFactory.class, "a", new Class[] { Provider.class, Provider.class, Provider.class, Provider.class, Provider.class, Provider.class, Provider.class, Provider.class, Provider.class });
        if ((patch == null) || (patch.callSuper())) {
            return new StoryScreenFactory(storyBoardRepository, preferences, storyStateProvider, commonHelper, progressTracker, answerRepository, resultRepository, utilsHelper, baseRepository);
        }
        // Because the method is static, the patch target is the class object, and the nine
        // providers are passed in parameter order.
        return (StoryScreenFactory)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(StoryScreenFactory.class).setArguments(new Object[] { storyBoardRepository, preferences, storyStateProvider, commonHelper, progressTracker, answerRepository, resultRepository, utilsHelper, baseRepository }).toPatchJoinPoint());
    }
}
