package ixvirio.togyah.app.v3.dashboard.viewmodel;

import dagger.internal.Factory;

import ixvirio.togyah.app.challengeGame.multiplayer.ui.utils.MultiplayerResourcesLoader;
import ixvirio.togyah.app.drarorexSearch.factory.GetCourseUseCase;
import ixvirio.togyah.app.v3.banner.BannerRepository;
import ixvirio.togyah.app.v3.banner.BannerUseCase;
import ixvirio.togyah.app.v3.domain.course.interactor.BatchUseCases;
import ixvirio.togyah.app.v3.domain.course.interactor.ClassUseCases;
import ixvirio.togyah.app.v3.domain.course.interactor.ContentUseCases;
import ixvirio.togyah.app.v3.domain.course.interactor.CourseUseCases;
import ixvirio.togyah.app.v3.domain.course.interactor.LiveChallengeUseCases;
import ixvirio.togyah.app.v3.domain.course.interactor.UserUseCases;
import ixvirio.togyah.app.v3.domain.dashboard.interactor.AnalyticsUsecase;
import ixvirio.togyah.app.v3.domain.dashboard.interactor.ChallengeRepository;
import ixvirio.togyah.app.v3.domain.dashboard.interactor.DashboardRepository;
import ixvirio.togyah.app.v3.domain.dashboard.interactor.PreferenceUseCases;
import ixvirio.togyah.app.v3.domain.dashboard.interactor.ProfileUseCases;
import ixvirio.togyah.app.v3.domain.dashboard.interactor.SubscriptionUseCases;
import ixvirio.togyah.app.v3.domain.stats.interactor.ChallengeStatsRepository;
import ixvirio.togyah.app.v3.domain.stats.interactor.ChallengeStatsUseCase;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

import drarorex.doubts.library.domain.docupload.IsFcmNotRegisteredUseCase;
import drarorex.library.base.SessionManager;
import drarorex.library.domain.interactor.referral.SignUpBonusUseCase;
import drarorex.library.navigation.Schedulers;

/**
 * Factory for DashboardViewModel over 22 providers. The fields, the constructor, the static a and
 * b all list them in one fixed order, and every list has to stay in step.
 */
@EvdezoInclude
public final class DashboardComponentFactory implements Factory {
    private final Provider<Schedulers> appSettings;
    private final Provider<MultiplayerResourcesLoader> multiplayerUtils;
    private final Provider<DashboardRepository> dashboardRepository;
    private final Provider<ChallengeRepository> challengeRepository;
    private final Provider<GetCourseUseCase> searchRepository;
    private final Provider<UserUseCases> userProvider;
    private final Provider<IsFcmNotRegisteredUseCase> doubtsProvider;
    private final Provider<LiveChallengeUseCases> liveChallengeProvider;
    private final Provider<ContentUseCases> contentProvider;
    private final Provider<AnalyticsUsecase> analyticsProvider;
    private final Provider<SubscriptionUseCases> subscriptionProvider;
    private final Provider<SignUpBonusUseCase> interactorProvider;
    private final Provider<ChallengeStatsRepository> statsRepository;
    private final Provider<ChallengeStatsUseCase> statsUseCase;
    private final Provider<BannerRepository> bannerRepository;
    private final Provider<BannerUseCase> bannerUseCase;
    private final Provider<SessionManager> baseProvider;
    private final Provider<CourseUseCases> courseProvider;
    private final Provider<ClassUseCases> classProvider;
    private final Provider<BatchUseCases> batchProvider;
    private final Provider<ProfileUseCases> profileProvider;
    private final Provider<PreferenceUseCases> preferenceProvider;

    public DashboardComponentFactory(
            Provider<Schedulers> appSettings,
            Provider<MultiplayerResourcesLoader> multiplayerUtils,
            Provider<DashboardRepository> dashboardRepository,
            Provider<ChallengeRepository> challengeRepository,
            Provider<GetCourseUseCase> searchRepository,
            Provider<UserUseCases> userProvider,
            Provider<IsFcmNotRegisteredUseCase> doubtsProvider,
            Provider<LiveChallengeUseCases> liveChallengeProvider,
            Provider<ContentUseCases> contentProvider,
            Provider<AnalyticsUsecase> analyticsProvider,
            Provider<SubscriptionUseCases> subscriptionProvider,
            Provider<SignUpBonusUseCase> interactorProvider,
            Provider<ChallengeStatsRepository> statsRepository,
            Provider<ChallengeStatsUseCase> statsUseCase,
            Provider<BannerRepository> bannerRepository,
            Provider<BannerUseCase> bannerUseCase,
            Provider<SessionManager> baseProvider,
            Provider<CourseUseCases> courseProvider,
            Provider<ClassUseCases> classProvider,
            Provider<BatchUseCases> batchProvider,
            Provider<ProfileUseCases> profileProvider,
            Provider<PreferenceUseCases> preferenceProvider) {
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
     * Static creator beside the constructor. When there is no patch, or the patch calls super, it
     * just forwards all 22 providers to the constructor unchanged.
     */
    public static DashboardComponentFactory a(
            Provider<Schedulers> appSettings,
            Provider<MultiplayerResourcesLoader> multiplayerUtils,
            Provider<DashboardRepository> dashboardRepository,
            Provider<ChallengeRepository> challengeRepository,
            Provider<GetCourseUseCase> searchRepository,
            Provider<UserUseCases> userProvider,
            Provider<IsFcmNotRegisteredUseCase> doubtsProvider,
            Provider<LiveChallengeUseCases> liveChallengeProvider,
            Provider<ContentUseCases> contentProvider,
            Provider<AnalyticsUsecase> analyticsProvider,
            Provider<SubscriptionUseCases> subscriptionProvider,
            Provider<SignUpBonusUseCase> interactorProvider,
            Provider<ChallengeStatsRepository> statsRepository,
            Provider<ChallengeStatsUseCase> statsUseCase,
            Provider<BannerRepository> bannerRepository,
            Provider<BannerUseCase> bannerUseCase,
            Provider<SessionManager> baseProvider,
            Provider<CourseUseCases> courseProvider,
            Provider<ClassUseCases> classProvider,
            Provider<BatchUseCases> batchProvider,
            Provider<ProfileUseCases> profileProvider,
            Provider<PreferenceUseCases> preferenceProvider) {
        // The patch lookup key includes the parameter types, one Provider.class per argument, 22
        // in all. Adding or removing a provider means editing this list as well, or the lookup no
        // longer matches this overload.
        Patch patch = EvdezoCrashReporter.getPatch(DashboardComponentFactory.class, "a", Provider.class,
                Provider.class, Provider.class, Provider.class, Provider.class, Provider.class, Provider.class,
                Provider.class, Provider.class, Provider.class, Provider.class, Provider.class, Provider.class,
                Provider.class, Provider.class, Provider.class, Provider.class, Provider.class, Provider.class,
                Provider.class, Provider.class, Provider.class);
        if (patch != null && !patch.callSuper()) {
            // A static method has no instance, so the class itself is passed as the patch target.
            return (DashboardComponentFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(DashboardComponentFactory.class)
                    .setArguments(new Object[]{appSettings, multiplayerUtils, dashboardRepository,
                    challengeRepository, searchRepository, userProvider, doubtsProvider, liveChallengeProvider,
                    contentProvider, analyticsProvider, subscriptionProvider, interactorProvider, statsRepository,
                    statsUseCase, bannerRepository, bannerUseCase, baseProvider, courseProvider, classProvider,
                    batchProvider, profileProvider, preferenceProvider}).toPatchJoinPoint());
        }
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
     * a() on each provider at that moment, in constructor order.
     */
    public DashboardViewModel b() {
        Patch patch = EvdezoCrashReporter.getPatch(DashboardComponentFactory.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (DashboardViewModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Arguments are positional and follow the field order. Reordering either side without the
        // other breaks this call.
        return new DashboardViewModel(
                appSettings.get(),
                multiplayerUtils.get(),
                dashboardRepository.a(),
                challengeRepository.a(),
                searchRepository.get(),
                userProvider.a(),
                doubtsProvider.get(),
                liveChallengeProvider.a(),
                contentProvider.a(),
                analyticsProvider.a(),
                subscriptionProvider.a(),
                interactorProvider.get(),
                statsRepository.a(),
                statsUseCase.a(),
                bannerRepository.a(),
                bannerUseCase.a(),
                baseProvider.get(),
                courseProvider.a(),
                classProvider.a(),
                batchProvider.a(),
                profileProvider.a(),
                preferenceProvider.a());
    }

    /**
     * Entry point of Factory. Apart from its own patch check, it only delegates to b().
     */
    @Override
    public Object get() {
        // The null parameter list selects this no-argument a, kept apart from the static
        // 22-argument a above, which shares the name.
        Patch patch = EvdezoCrashReporter.getPatch(DashboardComponentFactory.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Going through b() rather than building inline means a patch registered for b still
        // applies when this method has no patch or its patch calls super.
        return b();
    }
}
