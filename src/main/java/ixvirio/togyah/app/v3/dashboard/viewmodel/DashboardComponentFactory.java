/*
 * Supplies DashboardViewModel instances to Dagger. It holds one Provider per view-model
 * dependency, and each time get() runs it builds a fresh view model from the values those
 * providers return at that moment. The static a method is the creation entry point and returns a
 * factory that wraps the same twenty-two providers. Each public method first asks
 * EvdezoCrashReporter for a hot patch, and when one is found and its callSuper() is false, the
 * patch's result is returned instead of the body below. Control flows get() → b() →
 * DashboardViewModel constructor, and the final provider fields are only read after construction.
 */
package ixvirio.togyah.app.v3.dashboard.viewmodel;

import dagger.internal.Factory;

import ixvirio.togyah.app.challengeGame.multiplayer.ui.utils.MultiplayerResourcesLoader;
import ixvirio.togyah.app.drarorexSearch.factory.GetCourseUseCase;
import ixvirio.togyah.app.v3.mapper.SubjectDataMapper;
import ixvirio.togyah.app.v3.mapper.HomeSubjectMapper;
import ixvirio.togyah.app.v3.domain.interactor.GetProfileUseCase;
import ixvirio.togyah.app.v3.domain.interactor.GetProfileDetailsUseCase;
import ixvirio.togyah.app.v3.domain.interactor.AppFlagInteractor;
import ixvirio.togyah.app.v3.domain.interactor.GetUpgradeUseCase;
import ixvirio.togyah.app.v3.domain.interactor.SendRequestUseCase;
import ixvirio.togyah.app.v3.domain.interactor.GetUserUseCase;
import ixvirio.togyah.app.v3.domain.challenge.interactor.DashboardStatusUseCase;
import ixvirio.togyah.app.v3.domain.challenge.interactor.FetchFriendsInteractor;
import ixvirio.togyah.app.v3.domain.challenge.interactor.LiveConfigInteractor;
import ixvirio.togyah.app.v3.domain.challenge.interactor.FlagInteractor;
import ixvirio.togyah.app.v3.domain.challenge.interactor.FeaturesInteractor;
import ixvirio.togyah.app.v3.domain.challenge.interactor.StatusInteractor;
import ixvirio.togyah.app.v3.domain.dashboard.GetSubjectResponse;
import ixvirio.togyah.app.v3.domain.dashboard.GetNpsTrigger;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

import drarorex.doubts.library.domain.docupload.IsFcmNotRegisteredUseCase;
import drarorex.library.base.SessionManager;
import drarorex.library.domain.interactor.referral.SignUpBonusUseCase;
import drarorex.library.navigation.SchedulerProvider;

/**
 * Factory is implemented as a raw type, so get() returns Object and callers must cast the result.
 */
@EvdezoInclude
public final class DashboardComponentFactory implements Factory {
    /**
     * Each field is final and set once by the constructor. The names don't follow the provided
     * types (appSettings supplies a SchedulerProvider, statsUseCase a GetNpsTrigger), so go by
     * each Provider's type parameter when wiring or reordering.
     */
    private final Provider<SchedulerProvider> appSettings;
    private final Provider<MultiplayerResourcesLoader> multiplayerUtils;
    private final Provider<LiveConfigInteractor> dashboardRepository;
    private final Provider<FetchFriendsInteractor> challengeRepository;
    private final Provider<GetCourseUseCase> searchRepository;
    private final Provider<GetUserUseCase> userProvider;
    private final Provider<IsFcmNotRegisteredUseCase> doubtsProvider;
    private final Provider<SendRequestUseCase> liveChallengeProvider;
    private final Provider<AppFlagInteractor> contentProvider;
    private final Provider<DashboardStatusUseCase> analyticsProvider;
    private final Provider<StatusInteractor> subscriptionProvider;
    private final Provider<SignUpBonusUseCase> interactorProvider;
    private final Provider<GetSubjectResponse> statsRepository;
    private final Provider<GetNpsTrigger> statsUseCase;
    private final Provider<SubjectDataMapper> bannerRepository;
    private final Provider<HomeSubjectMapper> bannerUseCase;
    private final Provider<SessionManager> baseProvider;
    private final Provider<GetUpgradeUseCase> courseProvider;
    private final Provider<GetProfileDetailsUseCase> classProvider;
    private final Provider<GetProfileUseCase> batchProvider;
    private final Provider<FeaturesInteractor> profileProvider;
    private final Provider<FlagInteractor> preferenceProvider;

    /**
     * Stores the providers without calling get() on any of them, so no dependency is resolved
     * until b() runs. Nothing here rejects a null provider; one would surface only as a
     * NullPointerException in b().
     */
    public DashboardComponentFactory(
            Provider<SchedulerProvider> appSettings,
            Provider<MultiplayerResourcesLoader> multiplayerUtils,
            Provider<LiveConfigInteractor> dashboardRepository,
            Provider<FetchFriendsInteractor> challengeRepository,
            Provider<GetCourseUseCase> searchRepository,
            Provider<GetUserUseCase> userProvider,
            Provider<IsFcmNotRegisteredUseCase> doubtsProvider,
            Provider<SendRequestUseCase> liveChallengeProvider,
            Provider<AppFlagInteractor> contentProvider,
            Provider<DashboardStatusUseCase> analyticsProvider,
            Provider<StatusInteractor> subscriptionProvider,
            Provider<SignUpBonusUseCase> interactorProvider,
            Provider<GetSubjectResponse> statsRepository,
            Provider<GetNpsTrigger> statsUseCase,
            Provider<SubjectDataMapper> bannerRepository,
            Provider<HomeSubjectMapper> bannerUseCase,
            Provider<SessionManager> baseProvider,
            Provider<GetUpgradeUseCase> courseProvider,
            Provider<GetProfileDetailsUseCase> classProvider,
            Provider<GetProfileUseCase> batchProvider,
            Provider<FeaturesInteractor> profileProvider,
            Provider<FlagInteractor> preferenceProvider) {
        this.appSettings = appSettings;
        this.multiplayerUtils = multiplayerUtils;
        this.dashboardRepository = dashboardRepository;
        this.challengeRepository = challengeRepository;
        this.searchRepository = searchRepository;
        this.userProvider = userProvider;
        this.doubtsProvider = doubtsProvider;
        this.liveChallengeProvider = liveChallengeProvider;
        this.contentProvider = contentProvider;
        this.analyticsProvider = analyticsProvider;
        this.subscriptionProvider = subscriptionProvider;
        this.interactorProvider = interactorProvider;
        this.statsRepository = statsRepository;
        this.statsUseCase = statsUseCase;
        this.bannerRepository = bannerRepository;
        this.bannerUseCase = bannerUseCase;
        this.baseProvider = baseProvider;
        this.courseProvider = courseProvider;
        this.classProvider = classProvider;
        this.batchProvider = batchProvider;
        this.profileProvider = profileProvider;
        this.preferenceProvider = preferenceProvider;
    }

    /**
     * The parameters are in constructor order, and both the patch argument array and the forwarded
     * constructor call rely on that order.
     */
    public static DashboardComponentFactory a(
            Provider<SchedulerProvider> appSettings,
            Provider<MultiplayerResourcesLoader> multiplayerUtils,
            Provider<LiveConfigInteractor> dashboardRepository,
            Provider<FetchFriendsInteractor> challengeRepository,
            Provider<GetCourseUseCase> searchRepository,
            Provider<GetUserUseCase> userProvider,
            Provider<IsFcmNotRegisteredUseCase> doubtsProvider,
            Provider<SendRequestUseCase> liveChallengeProvider,
            Provider<AppFlagInteractor> contentProvider,
            Provider<DashboardStatusUseCase> analyticsProvider,
            Provider<StatusInteractor> subscriptionProvider,
            Provider<SignUpBonusUseCase> interactorProvider,
            Provider<GetSubjectResponse> statsRepository,
            Provider<GetNpsTrigger> statsUseCase,
            Provider<SubjectDataMapper> bannerRepository,
            Provider<HomeSubjectMapper> bannerUseCase,
            Provider<SessionManager> baseProvider,
            Provider<GetUpgradeUseCase> courseProvider,
            Provider<GetProfileDetailsUseCase> classProvider,
            Provider<GetProfileUseCase> batchProvider,
            Provider<FeaturesInteractor> profileProvider,
            Provider<FlagInteractor> preferenceProvider) {
        // The lookup is keyed by this class, the method name a and twenty-two Provider.class
        // parameter types, so it must stay in step with the signature whenever a parameter is
        // added or removed.
        Patch patch = EvdezoCrashReporter.getPatch(DashboardComponentFactory.class, "a", Provider.class,
                Provider.class, Provider.class, Provider.class, Provider.class, Provider.class, Provider.class,
                Provider.class, Provider.class, Provider.class, Provider.class, Provider.class, Provider.class,
                Provider.class, Provider.class, Provider.class, Provider.class, Provider.class, Provider.class,
                Provider.class, Provider.class, Provider.class);
        // getPatch yields null when nothing is registered, and callSuper() true means the patch
        // defers to the normal body, so both checks are needed before applying it.
        if (patch != null && !patch.callSuper()) {
            // A patch that does not call super receives all twenty-two providers as its argument
            // array, in parameter order. Its return value is cast to DashboardComponentFactory, so
            // it must produce that type or the cast throws ClassCastException.
            return (DashboardComponentFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(DashboardComponentFactory.class)
                    .setArguments(new Object[]{appSettings, multiplayerUtils, dashboardRepository,
                    challengeRepository, searchRepository, userProvider, doubtsProvider, liveChallengeProvider,
                    contentProvider, analyticsProvider, subscriptionProvider, interactorProvider, statsRepository,
                    statsUseCase, bannerRepository, bannerUseCase, baseProvider, courseProvider, classProvider,
                    batchProvider, profileProvider, preferenceProvider}).toPatchJoinPoint());
        }
        // With no patch, or with one whose callSuper() is true, a plain factory is built from the
        // arguments unchanged.
        return new DashboardComponentFactory(
                appSettings,
                multiplayerUtils,
                dashboardRepository,
                challengeRepository,
                searchRepository,
                userProvider,
                doubtsProvider,
                liveChallengeProvider,
                contentProvider,
                analyticsProvider,
                subscriptionProvider,
                interactorProvider,
                statsRepository,
                statsUseCase,
                bannerRepository,
                bannerUseCase,
                baseProvider,
                courseProvider,
                classProvider,
                batchProvider,
                profileProvider,
                preferenceProvider);
    }

    /**
     * Builds a new DashboardViewModel on every call, so nothing here keeps the instance. It calls
     * get() on each provider at that moment, in constructor order.
     */
    public DashboardViewModel b() {
        // b takes no arguments, so the lookup passes null for the parameter types, and a patch is
        // applied with an empty argument array and this factory as its target.
        Patch patch = EvdezoCrashReporter.getPatch(DashboardComponentFactory.class, "b", null);
        // As in a, only a patch that opts out of callSuper replaces the body, and its result is
        // cast to DashboardViewModel.
        if (patch != null && !patch.callSuper()) {
            return (DashboardViewModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Providers are read in field order. If any get() throws, no view model is built and the
        // exception reaches whoever called b() or get().
        return new DashboardViewModel(
                appSettings.get(),
                multiplayerUtils.get(),
                dashboardRepository.get(),
                challengeRepository.get(),
                searchRepository.get(),
                userProvider.get(),
                doubtsProvider.get(),
                liveChallengeProvider.get(),
                contentProvider.get(),
                analyticsProvider.get(),
                subscriptionProvider.get(),
                interactorProvider.get(),
                statsRepository.get(),
                statsUseCase.get(),
                bannerRepository.get(),
                bannerUseCase.get(),
                baseProvider.get(),
                courseProvider.get(),
                classProvider.get(),
                batchProvider.get(),
                profileProvider.get(),
                preferenceProvider.get());
    }

    @Override
    public Object get() {
        // Looks up a patch under the name a with no parameter types. A patch that does not call
        // super returns an Object that is handed back uncast.
        Patch patch = EvdezoCrashReporter.getPatch(DashboardComponentFactory.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Without an overriding patch, construction goes through b(), so a patch registered on b
        // still applies when get() is called.
        return b();
    }
}
