/*
 * Builds and holds the home screen's state as LiveData holders that the screen observes, filling
 * them from use cases run through RxJava. loadDashboard loads the user synchronously first, then
 * starts the course and subscription requests, subscribes to the session manager's points stream
 * and runs a chain of blocking onboarding checks. setSubjectsList either maps subjects it is given
 * or fetches landing info, which stores navConfig and may open a subject named by the navigator's
 * deep link. loadLiveChallenges adds friend statuses and multiplayer resources, and
 * loadSideNavItems builds grouped navigation from "new" flags that onNavIdentifierSelected
 * refreshes. The fields user, navigator, navConfig and navIdentifierFlags carry state between
 * calls, so loadUser and setNavigator must run before the methods that read them.
 */
package ixvirio.togyah.app.v3.dashboard.viewmodel;

import android.net.Uri;

import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.challengeGame.multiplayer.sounds.MultiplayerResources;
import ixvirio.togyah.app.challengeGame.multiplayer.ui.utils.MultiplayerResourcesLoader;
import ixvirio.togyah.app.common.utils.SingleLiveEvent;
import ixvirio.togyah.app.newDesign.common.BannerRouter;
import ixvirio.togyah.app.newDesign.home.filter.Subject2;
import ixvirio.togyah.app.newDesign.home.filter.SubjectsResponse;
import ixvirio.togyah.app.newDesign.profile.models.ProfileData;
import ixvirio.togyah.app.newDesign.profile.models.NotificationCount;
import ixvirio.togyah.app.newDesign.tests.challenges.model.ChallengeAttemptStatus;
import ixvirio.togyah.app.newDesign.tests.challenges.model.OpenChallenges;
import ixvirio.togyah.app.newDesign.upgrade.models.SubscriptionInfo2;
import ixvirio.togyah.app.drarorexSearch.factory.GetCourseUseCase;
import ixvirio.togyah.app.v3.base.SchedulerViewModel;
import ixvirio.togyah.app.v3.dashboard.model.BottomBarMenuItem;
import ixvirio.togyah.app.v3.dashboard.model.BottomBarTab;
import ixvirio.togyah.app.v3.dashboard.model.NavItem;
import ixvirio.togyah.app.v3.dashboard.model.SideNavItemType;
import ixvirio.togyah.app.v3.data.remote.response.ConfigResponse;
import ixvirio.togyah.app.v3.data.model.subject.SubjectData2;
import ixvirio.togyah.app.v3.data.dashboard.live.ChallengeDetails;
import ixvirio.togyah.app.v3.domain.interactor.GetProfileUseCase;
import ixvirio.togyah.app.v3.domain.interactor.GetUpgradeUseCase;
import ixvirio.togyah.app.v3.domain.interactor.GetProfileDetailsUseCase;
import ixvirio.togyah.app.v3.domain.interactor.GetUserUseCase;
import ixvirio.togyah.app.v3.domain.interactor.SendRequestUseCase;
import ixvirio.togyah.app.v3.domain.interactor.AppFlagInteractor;
import ixvirio.togyah.app.v3.domain.challenge.AvailableChallenges;
import ixvirio.togyah.app.v3.domain.challenge.FriendsWhoAttemptedRequestInput;
import ixvirio.togyah.app.v3.domain.challenge.LiveChallengesRequestInput;
import ixvirio.togyah.app.v3.domain.challenge.interactor.FetchFriendsInteractor;
import ixvirio.togyah.app.v3.domain.challenge.interactor.LiveConfigInteractor;
import ixvirio.togyah.app.v3.domain.challenge.interactor.FeaturesInteractor;
import ixvirio.togyah.app.v3.domain.challenge.interactor.FlagInteractor;
import ixvirio.togyah.app.v3.domain.challenge.interactor.DashboardStatusUseCase;
import ixvirio.togyah.app.v3.domain.challenge.interactor.StatusInteractor;
import ixvirio.togyah.app.v3.domain.home.model.HomeScreenLandingInfo;
import ixvirio.togyah.app.v3.domain.home.model.HomeScreenSchoolReminderConfig;
import ixvirio.togyah.app.v3.domain.home.model.SearchConfig;
import ixvirio.togyah.app.v3.domain.home.model.SubjectLauncherRequest;
import ixvirio.togyah.app.v3.domain.dashboard.GetNpsTrigger;
import ixvirio.togyah.app.v3.domain.dashboard.GetSubjectResponse;
import ixvirio.togyah.app.v3.mapper.HomeSubjectMapper;
import ixvirio.togyah.app.v3.mapper.SubjectDataMapper;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import drarorex.doubts.library.domain.docupload.IsFcmNotRegisteredUseCase;
import drarorex.library.base.SessionManager;
import drarorex.library.data.referral.SignUpBonusModalInfo;
import drarorex.library.domain.interactor.referral.SignUpBonusUseCase;
import drarorex.library.onboarding.models.AccessFlags;
import drarorex.library.onboarding.models.Course;
import drarorex.library.onboarding.models.User;
import drarorex.library.navigation.SchedulerProvider;
import drarorex.library.utils.LoadState;
import drarorex.library.utils.StringUtils;

/**
 * Dashboard state for the home screen: bottom tabs, side navigation, subjects, subscription, live
 * challenges and multiplayer resources. Each method first asks EvdezoCrashReporter for a patch
 * registered under this class, a short key and the parameter type. When one exists and does not
 * call super, the patch's result is used and the method body is skipped. Several methods share the
 * key "a" and differ only in parameter type (BannerRouter, Course, SubjectsResponse, SubjectData2,
 * AvailableChallenges, Map, SideNavItemType). A new method reusing "a" therefore needs a parameter
 * type not already taken.
 */
@EvdezoInclude
public final class DashboardViewModel extends SchedulerViewModel {

    /**
     * Holds the bottom-bar tab list. Only setupDashboardTabs writes it, with setValue, once
     * fetchCourse has answered either way, so observers see no tabs before that.
     */
    private final MutableLiveData<List<BottomBarMenuItem>> dashboardTabs = new MutableLiveData<>();
    /**
     * One holder shared by three requests: fetchSubjects posts with type HOME,
     * loadMultiPlayerGames with MULTI_PLAYER_GAMES and loadLiveChallenges with LIVE_CHALLENGES.
     * Each post replaces the one before it, so an observer must check the request type before
     * acting on the LoadState. For example, a HOME FAILED can be followed at once by a
     * LIVE_CHALLENGES LOADING.
     */
    private final MutableLiveData<DashboardRequestStatus> loadState = new MutableLiveData<>();
    /**
     * Fed by the points stream that loadDashboard subscribes to. buildSideNavGroups reads its
     * current value through getNotificationCount and treats null as 0.
     */
    private final MutableLiveData<Integer> notificationCount = new MutableLiveData<>();
    private final MutableLiveData<SubscriptionInfo2> subscriptionInfo = new MutableLiveData<>();
    private final MutableLiveData<Boolean> onlineGameReady = new MutableLiveData<>();
    /**
     * Written in two places that apply the same rule: the points callback in loadDashboard and
     * buildSideNavGroups. Both combine navIdentifierFlags with the notification count, so
     * whichever of them runs last decides the badge that is shown.
     */
    private final MutableLiveData<Boolean> showNavBadge = new MutableLiveData<>();
    private final MutableLiveData<Boolean> fcmRegistered = new MutableLiveData<>();
    private final MutableLiveData<Boolean> onlineGameNavigation = new MutableLiveData<>();
    private final MutableLiveData<Boolean> showReferralDialog = new MutableLiveData<>();
    private final MutableLiveData<SignUpBonusModalInfo> signUpBonus = new MutableLiveData<>();
    private final MutableLiveData<Boolean> showNps = new MutableLiveData<>();
    /**
     * No method of this class writes it. getSelectedNavIdentifier hands out the mutable holder, so
     * callers set the selection and observe it themselves.
     */
    private final MutableLiveData<SideNavItemType> selectedNavIdentifier = new MutableLiveData<>();
    /**
     * Has two writers. setSubjectsList posts a list mapped from its argument, and the landing-info
     * callback in fetchSubjects sets the list taken from the response. findDeepLinkedSubject reads
     * the current value to match a slug.
     */
    private final MutableLiveData<List<SubjectData2>> subjects = new MutableLiveData<>();
    private final MutableLiveData<Boolean> proUserStatus = new MutableLiveData<>();
    private final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    /**
     * openSubject is its only writer in this class. Because openSubject uses setValue, every call
     * to it must be made on the main thread.
     */
    private final SingleLiveEvent<SubjectLauncherRequest> subjectState = new SingleLiveEvent<>();
    private final MutableLiveData<String> npsLink = new MutableLiveData<>();
    private final MutableLiveData<Boolean> hasActiveSubscription = new MutableLiveData<>();
    private final MutableLiveData<HomeScreenSchoolReminderConfig> schoolReminderConfig = new MutableLiveData<>();
    private final MutableLiveData<List<NavItem>> sideNavItems = new MutableLiveData<>();
    private final MutableLiveData<ProfileData> profileData = new MutableLiveData<>();
    private final MutableLiveData<MultiplayerResources> multiPlayerGames = new MutableLiveData<>();
    /**
     * The same AvailableChallenges object is posted twice. The first post is the response as
     * received in loadLiveChallenges. The second comes after applyChallengeStatuses has changed
     * the open flags and friend lists on the object it reads back from this holder.
     */
    private final MutableLiveData<AvailableChallenges> liveChallenges = new MutableLiveData<>();
    private final MutableLiveData<Map<String, List<NavItem>>> sideNavItemsByGroup = new MutableLiveData<>();
    private final MultiplayerResourcesLoader multiPlayerDownloader;
    private final LiveConfigInteractor fetchLiveChallengesUseCase;

    private final FetchFriendsInteractor fetchFriendsWhoAttemptedLiveChallengesUseCase;

    private final GetCourseUseCase getCourseUseCase;
    private final GetUserUseCase getUserUseCase;
    private final IsFcmNotRegisteredUseCase isFcmRegisterUseCase;
    private final SendRequestUseCase setReferralCodeUseCase;
    private final AppFlagInteractor updateOnboardingStatusUseCase;
    private final DashboardStatusUseCase isOnlineGameNavigationUseCase;
    private final StatusInteractor isShowReferralDialogUseCase;
    private final SignUpBonusUseCase signUpBonusUseCase;
    private final GetSubjectResponse getSubjectsUseCase;
    private final GetNpsTrigger checkNpsUseCase;
    private final SubjectDataMapper subjectMapper;
    private final HomeSubjectMapper reverseSubjectMapper;
    private final SessionManager baseSessionManager;
    private final GetUpgradeUseCase fetchSubscriptionInfoUseCase;
    private final GetProfileDetailsUseCase getNotificationCountUseCase;
    private final GetProfileUseCase fetchProfileByUserIdUseCase;

    private final FeaturesInteractor fetchNewTagNavIdentifiersUseCase;
    private final FlagInteractor incrementNavIdentifierClickCountUseCase;
    /**
     * The latest map from an identifier name to a "new" flag, stored by the success callback in
     * loadSideNavItems. It stays null until that callback first runs, and the error path neither
     * clears nor replaces it. onNotificationCount, buildSideNavGroups and onNavIdentifierSelected
     * all read it.
     */
    private Map<String, Boolean> navIdentifierFlags;
    /**
     * Set only from the landing info in fetchSubjects. Until then getEnabledNavIdentifiers returns
     * an empty list.
     */
    private SearchConfig navConfig;
    /**
     * Set only by loadUser. loadSideNavItems, buildSideNavGroups and loadProfile skip their
     * user-dependent steps while it is null. loadUser must therefore succeed before Live Classes
     * can appear in the side navigation or a profile can load.
     */
    private User user;
    /**
     * Set by setNavigator and read by findDeepLinkedSubject. If no navigator has been set, no
     * deep-linked subject is opened when the subjects arrive.
     */
    private BannerRouter navigator;

    /**
     * Only stores its collaborators, and no request starts until a load method is called. The last
     * parameter is stored in the field incrementNavIdentifierClickCountUseCase.
     */
    public DashboardViewModel(SchedulerProvider schedulerProvider,
                       MultiplayerResourcesLoader multiPlayerDownloader,
                       LiveConfigInteractor fetchLiveChallengesUseCase,
                       FetchFriendsInteractor fetchFriendsWhoAttemptedLiveChallengesUseCase,
                       GetCourseUseCase getCourseUseCase,
                       GetUserUseCase getUserUseCase,
                       IsFcmNotRegisteredUseCase isFcmRegisterUseCase,
                       SendRequestUseCase setReferralCodeUseCase,
                       AppFlagInteractor updateOnboardingStatusUseCase,
                       DashboardStatusUseCase isOnlineGameNavigationUseCase,
                       StatusInteractor isShowReferralDialogUseCase,
                       SignUpBonusUseCase signUpBonusUseCase,
                       GetSubjectResponse getSubjectsUseCase,
                       GetNpsTrigger checkNpsUseCase,
                       SubjectDataMapper subjectMapper,
                       HomeSubjectMapper reverseSubjectMapper,
                       SessionManager baseSessionManager, GetUpgradeUseCase fetchSubscriptionInfoUseCase, GetProfileDetailsUseCase getNotificationCountUseCase, GetProfileUseCase fetchProfileByUserIdUseCase,
                       FeaturesInteractor fetchNewTagNavIdentifiersUseCase,
                       FlagInteractor increamentNavIdentifierClickCountUseCase) {
        // The provider goes to the base class, which gives it back through getSchedulers(). The
        // methods that pick RxJava schedulers directly do not use it.
        super(schedulerProvider);
        this.multiPlayerDownloader = multiPlayerDownloader;
        this.fetchLiveChallengesUseCase = fetchLiveChallengesUseCase;
        this.fetchFriendsWhoAttemptedLiveChallengesUseCase = fetchFriendsWhoAttemptedLiveChallengesUseCase;
        this.getCourseUseCase = getCourseUseCase;
        this.getUserUseCase = getUserUseCase;
        this.isFcmRegisterUseCase = isFcmRegisterUseCase;
        this.setReferralCodeUseCase = setReferralCodeUseCase;
        this.updateOnboardingStatusUseCase = updateOnboardingStatusUseCase;
        this.isOnlineGameNavigationUseCase = isOnlineGameNavigationUseCase;
        this.isShowReferralDialogUseCase = isShowReferralDialogUseCase;
        this.signUpBonusUseCase = signUpBonusUseCase;
        this.getSubjectsUseCase = getSubjectsUseCase;
        this.checkNpsUseCase = checkNpsUseCase;
        this.subjectMapper = subjectMapper;
        this.reverseSubjectMapper = reverseSubjectMapper;
        this.baseSessionManager = baseSessionManager;
        this.fetchSubscriptionInfoUseCase = fetchSubscriptionInfoUseCase;
        this.getNotificationCountUseCase = getNotificationCountUseCase;
        this.fetchProfileByUserIdUseCase = fetchProfileByUserIdUseCase;
        this.fetchNewTagNavIdentifiersUseCase = fetchNewTagNavIdentifiersUseCase;
        this.incrementNavIdentifierClickCountUseCase = increamentNavIdentifierClickCountUseCase;
    }

    public final User getUser() {
        // Each method here begins with this lookup; for this one the key is "b" and there is no
        // parameter type. If a patch is found and does not ask to call super, its apply result is
        // cast to User and returned. A result of any other type fails with ClassCastException at
        // the cast. With no patch, or with one that calls super, the method returns the field.
        Patch patch = EvdezoCrashReporter.getPatch(DashboardViewModel.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (User) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }

        // Null until loadUser has succeeded at least once. After a failed reload it keeps the
        // previous user.
        return user;
    }

    public final void setNavigator(BannerRouter navigator) {
        // Void methods follow the same pattern. They pass their argument in the join point's
        // argument array and return early when the patch handles the call, so the field is left
        // unchanged.
        Patch patch = EvdezoCrashReporter.getPatch(DashboardViewModel.class, "a", BannerRouter.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{navigator}).toPatchJoinPoint());
            return;
        }

        // Kept for later use: findDeepLinkedSubject reads it when the landing info arrives. It
        // must therefore be set before fetchSubjects completes if a deep link is to open a
        // subject.
        this.navigator = navigator;
    }

    public final MutableLiveData<Boolean> getShowNps() {
        // Returns the mutable holder type, like getSelectedNavIdentifier, so callers can write to
        // it as well as observe it.
        Patch patch = EvdezoCrashReporter.getPatch(DashboardViewModel.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            return (MutableLiveData<Boolean>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }

        return showNps;
    }

    public final MutableLiveData<SideNavItemType> getSelectedNavIdentifier() {
        Patch patch = EvdezoCrashReporter.getPatch(DashboardViewModel.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return (MutableLiveData<SideNavItemType>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                    .toPatchJoinPoint());
        }

        return selectedNavIdentifier;
    }

    public final ArrayList<String> getEnabledNavIdentifiers() {
        Patch patch = EvdezoCrashReporter.getPatch(DashboardViewModel.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            return (ArrayList<String>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Returns a new ArrayList on every call, so callers can change the result without
        // affecting navConfig. For example, an experiment list [x, y] gives a new list [x, y]. A
        // null navConfig, or a null list inside it, gives an empty list.
        List<String> arrayList;
        if ((navConfig != null) && (arrayList = navConfig.getSearchExperimentList()) != null)
            return new ArrayList<>(arrayList);
        else
        {
            return new ArrayList<>();
        }
    }

    public final LiveData<List<BottomBarMenuItem>> getDashboardTabs() {
        Patch patch = EvdezoCrashReporter.getPatch(DashboardViewModel.class, "f", null);
        if (patch != null && !patch.callSuper()) {
            return (LiveData<List<BottomBarMenuItem>>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }

        return dashboardTabs;
    }

    public final LiveData<DashboardRequestStatus> getLoadState() {
        // Observers get states from all three requests on this single holder (see the field). A
        // patch on this getter changes only what callers outside the class get, because the class
        // writes to the field directly.
        Patch patch = EvdezoCrashReporter.getPatch(DashboardViewModel.class, "g", null);
        if (patch != null && !patch.callSuper()) {
            return (LiveData<DashboardRequestStatus>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }

        return loadState;
    }

    public final LiveData<Integer> getNotificationCount() {
        // buildSideNavGroups reads the count through this getter, so a patch here also changes how
        // the nav badge is computed.
        Patch patch = EvdezoCrashReporter.getPatch(DashboardViewModel.class, "h", null);
        if (patch != null && !patch.callSuper()) {
            return (LiveData<Integer>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }

        return notificationCount;
    }

    public final LiveData<SubscriptionInfo2> getSubscriptionInfo() {
        Patch patch = EvdezoCrashReporter.getPatch(DashboardViewModel.class, "i", null);
        if (patch != null && !patch.callSuper()) {
            return (LiveData<SubscriptionInfo2>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }

        return subscriptionInfo;
    }

    public final LiveData<Boolean> getOnlineGameReady() {
        // Only ever receives true, posted by loadUser after the user loads. Nothing in this class
        // sets it back to false.
        Patch patch = EvdezoCrashReporter.getPatch(DashboardViewModel.class, "j", null);
        if (patch != null && !patch.callSuper()) {
            return (LiveData<Boolean>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }

        return onlineGameReady;
    }

    public final LiveData<Boolean> getShowNavBadge() {
        Patch patch = EvdezoCrashReporter.getPatch(DashboardViewModel.class, "k", null);
        if (patch != null && !patch.callSuper()) {
            return (LiveData<Boolean>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }

        return showNavBadge;
    }

    public final LiveData<Boolean> getFcmRegistered() {
        Patch patch = EvdezoCrashReporter.getPatch(DashboardViewModel.class, "l", null);
        if (patch != null && !patch.callSuper()) {
            return (LiveData<Boolean>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }

        return fcmRegistered;
    }

    public final LiveData<Boolean> getOnlineGameNavigation() {
        // Posted only when the online-navigation check answers true. If it answers false,
        // showReferralDialog is posted instead. A run of loadDashboard that reaches that check
        // therefore gives a value to exactly one of the two.
        Patch patch = EvdezoCrashReporter.getPatch(DashboardViewModel.class, "m", null);
        if (patch != null && !patch.callSuper()) {
            return (LiveData<Boolean>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }

        return onlineGameNavigation;
    }

    public final LiveData<Boolean> getShowReferralDialog() {
        Patch patch = EvdezoCrashReporter.getPatch(DashboardViewModel.class, "n", null);
        if (patch != null && !patch.callSuper()) {
            return (LiveData<Boolean>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }

        return showReferralDialog;
    }

    public final LiveData<SignUpBonusModalInfo> getSignUpBonus() {
        Patch patch = EvdezoCrashReporter.getPatch(DashboardViewModel.class, "o", null);
        if (patch != null && !patch.callSuper()) {
            return (LiveData<SignUpBonusModalInfo>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }

        return signUpBonus;
    }

    public final LiveData<List<SubjectData2>> getSubjects() {
        // findDeepLinkedSubject reads the list through this getter, so a patch here changes which
        // subjects a deep-link slug is matched against.
        Patch patch = EvdezoCrashReporter.getPatch(DashboardViewModel.class, "p", null);
        if (patch != null && !patch.callSuper()) {
            return (LiveData<List<SubjectData2>>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }

        return subjects;
    }

    public final LiveData<Boolean> getProUserStatus() {
        Patch patch = EvdezoCrashReporter.getPatch(DashboardViewModel.class, "q", null);
        if (patch != null && !patch.callSuper()) {
            return (LiveData<Boolean>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }

        return proUserStatus;
    }

    public final LiveData<String> getErrorMessage() {
        // Holds the message of the fetchSubjects error, which can itself be null because
        // Throwable.getMessage may return null. clearErrorMessage posts null, so observers must
        // treat null as meaning no error.
        Patch patch = EvdezoCrashReporter.getPatch(DashboardViewModel.class, "r", null);
        if (patch != null && !patch.callSuper()) {
            return (LiveData<String>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }

        return errorMessage;
    }

    public final LiveData<SubjectLauncherRequest> getSubjectState() {
        Patch patch = EvdezoCrashReporter.getPatch(DashboardViewModel.class, "s", null);
        if (patch != null && !patch.callSuper()) {
            return (LiveData<SubjectLauncherRequest>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }

        return subjectState;
    }

    public final LiveData<String> getNpsLink() {
        Patch patch = EvdezoCrashReporter.getPatch(DashboardViewModel.class, "t", null);
        if (patch != null && !patch.callSuper()) {
            return (LiveData<String>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }

        return npsLink;
    }

    public final LiveData<Boolean> getHasActiveSubscription() {
        Patch patch = EvdezoCrashReporter.getPatch(DashboardViewModel.class, "u", null);
        if (patch != null && !patch.callSuper()) {
            return (LiveData<Boolean>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }

        return hasActiveSubscription;
    }

    public final LiveData<HomeScreenSchoolReminderConfig> getSchoolReminderConfig() {
        Patch patch = EvdezoCrashReporter.getPatch(DashboardViewModel.class, "v", null);
        if (patch != null && !patch.callSuper()) {
            return (LiveData<HomeScreenSchoolReminderConfig>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }

        return schoolReminderConfig;
    }

    public final LiveData<MultiplayerResources> getMultiPlayerGames() {
        Patch patch = EvdezoCrashReporter.getPatch(DashboardViewModel.class, "w", null);
        if (patch != null && !patch.callSuper()) {
            return (LiveData<MultiplayerResources>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }

        return multiPlayerGames;
    }

    public final LiveData<AvailableChallenges> getLiveChallenges() {
        // The friend-status callback in applyChallengeStatuses reads the current challenges
        // through this getter before changing them in place.
        Patch patch = EvdezoCrashReporter.getPatch(DashboardViewModel.class, "x", null);
        if (patch != null && !patch.callSuper()) {
            return (LiveData<AvailableChallenges>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }

        return liveChallenges;
    }

    public final LiveData<Map<String, List<NavItem>>> getSideNavItemsByGroup() {
        Patch patch = EvdezoCrashReporter.getPatch(DashboardViewModel.class, "y", null);
        if (patch != null && !patch.callSuper()) {
            return (LiveData<Map<String, List<NavItem>>>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }

        return sideNavItemsByGroup;
    }

    public final LiveData<List<NavItem>> getSideNavItems() {
        Patch patch = EvdezoCrashReporter.getPatch(DashboardViewModel.class, "z", null);
        if (patch != null && !patch.callSuper()) {
            return (LiveData<List<NavItem>>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }

        return sideNavItems;
    }

    public final LiveData<ProfileData> getProfileData() {
        Patch patch = EvdezoCrashReporter.getPatch(DashboardViewModel.class, "A", null);
        if (patch != null && !patch.callSuper()) {
            return (LiveData<ProfileData>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }

        return profileData;
    }

    public final void loadDashboard() {
        // Runs the startup sequence in a fixed order: first the blocking user load, then two
        // asynchronous fetches, then the points subscription, and finally the blocking onboarding
        // chain. It blocks on the calling thread twice, first in loadUser and then in the try
        // block below.
        Patch patch = EvdezoCrashReporter.getPatch(DashboardViewModel.class, "B", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }

        // Runs first and blocks until the user use case answers, so user is set before any later
        // step or callback in this method reads it.
        loadUser();
        fetchCourse();
        fetchSubscriptionInfo();
        // This chain has no subscribeOn or observeOn, so both consumers run on whatever thread the
        // session manager's observable emits on. They write only through postValue, which may be
        // called from any thread.
        Disposable disposable = baseSessionManager.getPointsObservable().subscribe(new Consumer() {

            @Override
            public void accept(Object o) {
                // Inside anonymous consumers the lookup uses getClass(), which is the anonymous
                // class itself. The keys "accept" and "a" here therefore never collide with the
                // view model's own "a" methods. setTarget(this) likewise passes the consumer, not
                // the view model.
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint());
                    return;
                }

                // The consumer is untyped, so any stream item that is not an Integer fails at this
                // cast.
                onNotificationCount((Integer) o);
            }

            public final void onNotificationCount(Integer it) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Integer.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it})
                            .toPatchJoinPoint());
                    return;
                }

                notificationCount.postValue(it);

                Map<String, Boolean> flags = navIdentifierFlags;
                Set<Map.Entry<String, Boolean>> entries;
                Boolean hasNewItems;
                // hasNewItems stays null until loadSideNavItems has stored flags, and then it is
                // the OR of every flag. For example, flags {FOR_YOU=false, LIVE_CLASSES=true} with
                // a count of 0 give a badge of true. Flags that are still null with a count of 0
                // give false. Flags that are all false with a count of 2 give true.
                if (flags != null && (entries = flags.entrySet()) != null) {
                    hasNewItems = false;
                    for (Map.Entry<String, Boolean> entry : entries) {
                        hasNewItems = hasNewItems | entry.getValue();
                    }
                } else {
                    hasNewItems = null;
                }
                // The badge is shown when a nav item is new or there are unread notifications
                boolean enabled = Boolean.TRUE.equals(hasNewItems) || it.intValue() > 0;
                showNavBadge.postValue(Boolean.valueOf(enabled));
            }

        }, new Consumer() {

            @Override
            public void accept(Object o) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint());
                    return;
                }

                onError((Throwable) o);
            }

            public final void onError(Throwable it) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Throwable.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it})
                            .toPatchJoinPoint());
                    return;
                }

                // Errors are only printed. After onError, RxJava delivers no further items on this
                // subscription, so later changes to the points no longer reach notificationCount
                // until loadDashboard subscribes again.
                it.printStackTrace();
            }

        });
        // Collected in getDisposables() with every other subscription this class creates.
        getDisposables().add(disposable);

        // These steps share one catch. If one throws, the error goes to Timber.d and the steps
        // after it are skipped. For example, a failing FCM check also skips the onboarding update
        // and the referral steps.
        try {
            // blockingGet waits on the calling thread. The FCM result is posted before the next
            // step runs, so it is still delivered if a later step throws.
            fcmRegistered.postValue(isFcmRegisterUseCase.execute().blockingGet());
            updateOnboardingStatusUseCase.execute(false).blockingAwait();
            // The referral code is sent as an empty string, and the step blocks until the
            // Completable finishes.
            setReferralCodeUseCase.execute("").blockingAwait();
            Boolean onlineNavigation = isOnlineGameNavigationUseCase.execute().blockingGet();
            // If the answer is true, onlineGameNavigation receives true and the referral-dialog
            // check is not run. If it is false, the dialog check runs and its answer is posted.
            // For example, online navigation false with a dialog answer of true posts true to
            // showReferralDialog and leaves onlineGameNavigation untouched.
            if (onlineNavigation) {
                DashboardViewModel.this.onlineGameNavigation.postValue(onlineNavigation);

            } else {
                DashboardViewModel.this.showReferralDialog.postValue(isShowReferralDialogUseCase.execute().blockingGet());

            }
        } catch (Exception it) {
            timber.log.Timber.d((Throwable) it);
        }
    }

    public final void loadUser() {
        // Blocks the calling thread on the user use case. On success it replaces user and posts
        // true to onlineGameReady. On failure it logs through Timber, user keeps its previous
        // value (null on a first call) and nothing is posted.
        Patch patch = EvdezoCrashReporter.getPatch(DashboardViewModel.class, "C", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }

        try {
            user = getUserUseCase.execute().blockingGet();
            onlineGameReady.postValue(Boolean.valueOf(true));
        } catch (Exception it) {
            timber.log.Timber.d((Throwable) it);
        }
    }

    public final void loadNotificationCount() {
        // Fetches the badge count on the io scheduler and handles it on the main thread. It does
        // not post to notificationCount itself; it stores the parsed count in the session manager
        // through setPoints.
        Patch patch = EvdezoCrashReporter.getPatch(DashboardViewModel.class, "D", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }

        Disposable disposable = getNotificationCountUseCase.execute()
                    .subscribeOn(getSchedulers().io())
                    .observeOn(getSchedulers().mainThread())
                    .subscribe(new Consumer() {

            @Override
            public void accept(Object o) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint());
                    return;
                }

                onBadgeCount((NotificationCount.Data) o);
            }

            public final void onBadgeCount(NotificationCount.Data it) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", NotificationCount.Data.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it})
                            .toPatchJoinPoint());
                    return;
                }

                // For example, a count of "5" stores 5. A count of null, "" or "5a" makes
                // Integer.parseInt throw NumberFormatException. A null response object throws
                // NullPointerException at getCount. Either exception is caught below, and the
                // stored points stay as they were.
                try {
                    SessionManager sessionManager = baseSessionManager;
                    String badgeCount = it.getCount();
                    sessionManager.setPoints(Integer.parseInt(badgeCount));
                } catch (Exception e) {
                    // A missing or malformed badge count is ignored
                }
            }

        }, new Consumer() {

            @Override
            public void accept(Object o) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint());
                    return;
                }

                onError((Throwable) o);
            }

            public final void onError(Throwable it) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Throwable.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it})
                            .toPatchJoinPoint());
                    return;
                }

                it.printStackTrace();
            }

        });
        getDisposables().add(disposable);
    }

    public final void loadSignUpBonus() {
        // Runs on its own and is not started by loadDashboard. It posts the modal info on the main
        // thread. On error it only prints the stack trace, so observers keep whatever value they
        // had.
        Patch patch = EvdezoCrashReporter.getPatch(DashboardViewModel.class, "E", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }

        Disposable disposable = signUpBonusUseCase.execute()
                    .subscribeOn(getSchedulers().io())
                    .observeOn(getSchedulers().mainThread())
                    .subscribe(new Consumer() {

            @Override
            public void accept(Object o) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint());
                    return;
                }

                onSignUpBonus((SignUpBonusModalInfo) o);
            }

            public final void onSignUpBonus(SignUpBonusModalInfo it) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", SignUpBonusModalInfo.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it})
                            .toPatchJoinPoint());
                    return;
                }

                signUpBonus.postValue(it);
            }

        }, new Consumer() {

            @Override
            public void accept(Object o) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint());
                    return;
                }

                onError((Throwable) o);
            }

            public final void onError(Throwable it) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Throwable.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it})
                            .toPatchJoinPoint());
                    return;
                }

                it.printStackTrace();
            }

        });
        getDisposables().add(disposable);
    }

    private final void fetchCourse() {
        // Both the success path and the error path build tabs, so dashboardTabs always receives a
        // value once the course request finishes.
        Patch patch = EvdezoCrashReporter.getPatch(DashboardViewModel.class, "L", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }

        Disposable disposable = getCourseUseCase.execute()
                    .subscribeOn(getSchedulers().io())
                    .observeOn(getSchedulers().mainThread())
                    .subscribe(new Consumer() {

            @Override
            public void accept(Object o) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint());
                    return;
                }

                onCourse((Course) o);
            }

            public final void onCourse(Course course) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Course.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{course})
                            .toPatchJoinPoint());
                    return;
                }

                setupDashboardTabs(course);
            }

        }, new Consumer() {

            @Override
            public void accept(Object o) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint());
                    return;
                }

                onError((Throwable) o);
            }

            public final void onError(Throwable it) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Throwable.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it})
                            .toPatchJoinPoint());
                    return;
                }

                // A failure builds tabs as if the course had no optional features. That gives
                // Learn, Doubts and Me at positions 0, 1 and 2.
                setupDashboardTabs((Course) null);
            }

        });
        getDisposables().add(disposable);
    }

    private final void setupDashboardTabs(Course course) {
        // Shares the key "a" with other methods and is kept apart from them only by the Course
        // parameter type. Changing that parameter type would make it collide with another method's
        // patch.
        Patch patch = EvdezoCrashReporter.getPatch(DashboardViewModel.class, "a", Course.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{course})
                    .toPatchJoinPoint());
            return;
        }

        ArrayList<BottomBarMenuItem> tabs = new ArrayList<>();
        tabs.add(new BottomBarMenuItem("Learn", BottomBarTab.LEARN, R.drawable.ic_learn_inactive, R.drawable.ic_learn_active, 0));
        tabs.add(new BottomBarMenuItem("Doubts", BottomBarTab.DOUBTS, R.drawable.ic_doc_inactive, R.drawable.ic_doc_active, 1));
        // position holds the next free index, so the indices stay contiguous whichever optional
        // tabs are added. With challenges on and tests off the tabs are Learn 0, Doubts 1, Games 2
        // and Me 3. With both on, Tests takes 3 and Me 4. With both off, Me takes 2.
        int position;
        if (course != null && course.isChallengesEnabled()) {
            tabs.add(new BottomBarMenuItem("Games", BottomBarTab.GAMES, R.drawable.ic_games_inactive, R.drawable.ic_games_active, 2));
            position = 3;
        } else {
            position = 2;
        }
        if (course != null && course.isTestSeriesEnabled()) {
            tabs.add(new BottomBarMenuItem("Tests", BottomBarTab.TESTS, R.drawable.ic_test_inactive, R.drawable.ic_test_active, position));
            position++;
        }
        tabs.add(new BottomBarMenuItem("Me", BottomBarTab.ME, R.drawable.ic_me_inactive, R.drawable.ic_me_active, position));
        // setValue must run on the main thread. Both callers are fetchCourse callbacks that run
        // after observeOn(mainThread).
        dashboardTabs.setValue(tabs);
    }

    private final void fetchSubscriptionInfo() {
        // Requests subscription info with the fixed argument true. The result is posted to
        // subscriptionInfo, and on error the stack trace is only printed, leaving the previous
        // value in place.
        Patch patch = EvdezoCrashReporter.getPatch(DashboardViewModel.class, "M", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }

        Disposable disposable = fetchSubscriptionInfoUseCase.execute(true)
                    .subscribeOn(getSchedulers().io())
                    .observeOn(getSchedulers().mainThread())
                    .subscribe(new Consumer() {

            @Override
            public void accept(Object o) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint());
                    return;
                }

                onSubscriptionInfo((SubscriptionInfo2) o);
            }

            public final void onSubscriptionInfo(SubscriptionInfo2 it) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", SubscriptionInfo2.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it})
                            .toPatchJoinPoint());
                    return;
                }

                subscriptionInfo.postValue(it);
            }

        }, new Consumer<Throwable>() {

            // Unlike the other consumers in this class, this error consumer has no patch lookup,
            // so its behaviour can be changed only by editing this code.
            @Override
            public void accept(Throwable it) {
                it.printStackTrace();
            }

        });
        getDisposables().add(disposable);
    }

    public final void setSubjectsList(SubjectsResponse subjectsList) {
        // Shares the key "a" and is told apart from other methods only by its SubjectsResponse
        // parameter type.
        Patch patch = EvdezoCrashReporter.getPatch(DashboardViewModel.class, "a", SubjectsResponse.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{subjectsList})
                    .toPatchJoinPoint());
            return;
        }

        // A non-empty list is mapped and posted without a network request and without any
        // loadState change. For example, three subjects give three SubjectData2 in the same order.
        // A null response, a null list or an empty list calls fetchSubjects instead. Only that
        // fetch path looks for a deep-linked subject.
        if (subjectsList != null && subjectsList.getSubjects() != null && subjectsList.getSubjects().size() > 0) {
            List<Subject2> homeSubjects = subjectsList.getSubjects();
            // Mapping keeps the input order and size, one SubjectData2 per Subject2.
            ArrayList<SubjectData2> mapped = new ArrayList<>(homeSubjects.size());
            for (Subject2 subject : homeSubjects) {
                mapped.add(reverseSubjectMapper.map(subject));
            }
            subjects.postValue(mapped);
        } else {
            fetchSubjects();
        }
        // Runs on both branches, so the NPS check happens whether the subjects were given or
        // fetched.
        checkNps();
    }

    private final void fetchSubjects() {
        Patch patch = EvdezoCrashReporter.getPatch(DashboardViewModel.class, "P", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }

        // Posts LOADING for HOME before the request starts. The callbacks later post SUCCESS or
        // FAILED with the same type.
        loadState.postValue(new DashboardRequestStatus(LoadState.LOADING, DashboardRequestType.HOME));
        Disposable disposable = getSubjectsUseCase.execute()
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer() {

            @Override
            public void accept(Object o) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint());
                    return;
                }

                onLandingInfo((HomeScreenLandingInfo) o);
            }

            public final void onLandingInfo(HomeScreenLandingInfo it) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", HomeScreenLandingInfo.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it})
                            .toPatchJoinPoint());
                    return;
                }

                // navConfig is replaced on every successful fetch. This is what makes
                // getEnabledNavIdentifiers return a non-empty list.
                navConfig = it.getSearchConfig();
                baseSessionManager.setSessionConfig(it.getSessionConfig());
                Integer sessionCount = it.getSessionCount();
                // The session config is always stored, but the session count only when the
                // response has one. A null count leaves the stored count unchanged.
                if (sessionCount != null) {
                    baseSessionManager.setSessionCount(sessionCount.intValue());
                }
                // SUCCESS is posted first, yet postValue delivers it on a later main-thread pass,
                // while the setValue on subjects below applies at once. Observers therefore see
                // the new subjects no later than they see SUCCESS.
                loadState.postValue(new DashboardRequestStatus(LoadState.SUCCESS, DashboardRequestType.HOME));
                // Uses setValue rather than postValue because findDeepLinkedSubject reads
                // getSubjects().getValue() later in this same callback. Only setValue makes the
                // new list visible immediately; with postValue the lookup would match against the
                // previous list.
                subjects.setValue(it.getSubjects());
                proUserStatus.postValue(Boolean.valueOf(it.getSearchConfig().isProUser()));
                hasActiveSubscription.postValue(Boolean.valueOf(it.hasActiveSubscription()));
                schoolReminderConfig.postValue(it.getSchoolReminderConfig());
                // Runs only after subjects has been replaced, so a slug from the deep link is
                // matched against the list that just arrived. A match opens that subject through
                // openSubject on the main thread.
                SubjectData2 deepLinkedSubject = findDeepLinkedSubject();
                if (deepLinkedSubject != null) {
                    openSubject(deepLinkedSubject);
                }
            }

        }, new Consumer() {

            @Override
            public void accept(Object o) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint());
                    return;
                }

                onError((Throwable) o);
            }

            public final void onError(Throwable it) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Throwable.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it})
                            .toPatchJoinPoint());
                    return;
                }

                // On failure the callback posts FAILED for HOME and the error message. subjects,
                // navConfig and the session values keep what they had before.
                loadState.postValue(new DashboardRequestStatus(LoadState.FAILED, DashboardRequestType.HOME));
                it.printStackTrace();
                errorMessage.postValue(it.getMessage());
            }

        });
        getDisposables().addAll(new Disposable[]{disposable});
    }

    private final void checkNps() {
        // Runs on every setSubjectsList call. It posts to npsLink only when the response is
        // non-null, getShowNps() is exactly TRUE and the link is non-null. A null or FALSE flag
        // posts nothing, and an error is only printed, so npsLink keeps any earlier link.
        Patch patch = EvdezoCrashReporter.getPatch(DashboardViewModel.class, "Q", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }

        Disposable disposable = checkNpsUseCase.execute()
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer() {

            @Override
            public void accept(Object o) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint());
                    return;
                }

                onNpsResponse((ConfigResponse) o);
            }

            public final void onNpsResponse(ConfigResponse it) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", ConfigResponse.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it})
                            .toPatchJoinPoint());
                    return;
                }

                if (it != null && Boolean.TRUE.equals(it.getShowNps())) {
                    String link = it.getNpsLink();
                    if (link != null) {
                        npsLink.postValue(link);
                    }
                }
            }

        }, new Consumer<Throwable>() {

            @Override
            public void accept(Throwable it) {
                it.printStackTrace();
            }

        });
        getDisposables().addAll(new Disposable[]{disposable});
    }

    public final void openSubject(SubjectData2 subjectV3) {
        // Shares the key "a" and is kept apart from other methods only by its SubjectData2
        // parameter type.
        Patch patch = EvdezoCrashReporter.getPatch(DashboardViewModel.class, "a", SubjectData2.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{subjectV3})
                    .toPatchJoinPoint());
            return;
        }

        // Maps the subject back to a Subject2 and reads the session manager's launch flag at the
        // moment of the call. setValue then requires the main thread. The landing-info callback
        // meets this through observeOn(mainThread).
        Subject2 subject = subjectMapper.map(subjectV3);
        boolean launchFlag = baseSessionManager.getSubjectLaunchFlag();
        subjectState.setValue(new SubjectLauncherRequest(subject, launchFlag));
    }

    private final SubjectData2 findDeepLinkedSubject() {
        // Starts as null so that every path that does not find a match returns null.
        SubjectData2 deepLinkedSubject = null;
        Patch patch = EvdezoCrashReporter.getPatch(DashboardViewModel.class, "R", null);
        if (patch != null && !patch.callSuper()) {
            return (SubjectData2) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }

        BannerRouter router = this.navigator;
        if (router != null) {
            Uri uri = router.getDeepLink();
            // The deep link qualifies only if its last path segment is "subject_home" and it has a
            // non-empty subject_slug query parameter. For example,
            // ".../subject_home?subject_slug=algebra" qualifies. The same path with no slug or an
            // empty slug does not, and neither does any other last segment; in those cases the
            // method returns null and leaves the deep link in place.
            if (uri != null && "subject_home".equals(uri.getLastPathSegment())
                    && !StringUtils.isNullOrEmpty(uri.getQueryParameter("subject_slug"))) {
                String slug = uri.getQueryParameter("subject_slug");
                BannerRouter currentRouter = this.navigator;
                if (currentRouter != null) {
                    // The deep link is cleared as soon as it qualifies, before the subject list is
                    // searched. It is therefore used up even when the list is null or no subject
                    // matches, and a later landing fetch will not reopen it.
                    currentRouter.clearDeepLink();
                }
                List<SubjectData2> subjectList = getSubjects().getValue();
                if (subjectList != null) {
                    ArrayList<SubjectData2> matches = new ArrayList<>();
                    for (SubjectData2 item : subjectList) {
                        if (item.getSlug().equals(slug)) {
                            matches.add(item);
                        }
                    }
                    // firstOrNull returns null when nothing matches. If two subjects share the
                    // slug, the one earlier in the list wins.
                    deepLinkedSubject = (SubjectData2) kotlin.collections.CollectionsKt.firstOrNull(matches);
                }
            }
        }
        return deepLinkedSubject;
    }

    public final void clearErrorMessage() {
        Patch patch = EvdezoCrashReporter.getPatch(DashboardViewModel.class, "F", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }

        // postValue lets this be called from any thread. Observers receive null.
        errorMessage.postValue((String) null);
    }

    public final void loadMultiPlayerGames() {
        // Runs when the live-challenge callback finds multiplayer enabled, and may also be called
        // directly. On success it posts the resources and then SUCCESS for MULTI_PLAYER_GAMES; on
        // failure it prints the error and posts FAILED.
        Patch patch = EvdezoCrashReporter.getPatch(DashboardViewModel.class, "G", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }

        Disposable disposable = multiPlayerDownloader.loadResources()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer() {

                @Override
                public void accept(Object o) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                                .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint());
                        return;
                    }

                    onMultiplayerResources((MultiplayerResources) o);
                }
                public final void onMultiplayerResources(MultiplayerResources it) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", MultiplayerResources.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                                .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it})
                                .toPatchJoinPoint());
                        return;
                    }

                    multiPlayerGames.postValue(it);
                    loadState.postValue(new DashboardRequestStatus(LoadState.SUCCESS, DashboardRequestType.MULTI_PLAYER_GAMES));
                }
            }, new Consumer() {

                @Override
                public void accept(Object o) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                                .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint());
                        return;
                    }

                    onError((Throwable) o);
                }
                public final void onError(Throwable it) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Throwable.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                                .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it})
                                .toPatchJoinPoint());
                        return;
                    }

                    it.printStackTrace();
                    loadState.postValue(new DashboardRequestStatus(LoadState.FAILED, DashboardRequestType.MULTI_PLAYER_GAMES));
                }
            });
        getDisposables().add(disposable);
        // LOADING for MULTI_PLAYER_GAMES is posted from the calling thread after the subscription
        // has been set up.
        loadState.postValue(new DashboardRequestStatus(LoadState.LOADING, DashboardRequestType.MULTI_PLAYER_GAMES));
    }

    public final void loadLiveChallenges() {
        Patch patch = EvdezoCrashReporter.getPatch(DashboardViewModel.class, "H", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }

        // The request input is built from fixed values on every call, so repeated calls ask for
        // the same thing.
        final LiveChallengesRequestInput request = new LiveChallengesRequestInput(0, 3, "",
                null, "0", "", false);
        Disposable disposable =  fetchLiveChallengesUseCase.execute(request)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {

                    @Override
                    public void accept(Object o) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint());
                            return;
                        }

                        onLiveChallenges((AvailableChallenges) o);
                    }
                    public final void onLiveChallenges(AvailableChallenges it) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", AvailableChallenges.class);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it})
                                    .toPatchJoinPoint());
                            return;
                        }

                        // setValue applies at once on the main thread, before the posted
                        // liveChallenges value below is delivered.
                        loadState.setValue(new DashboardRequestStatus(LoadState.SUCCESS, DashboardRequestType.LIVE_CHALLENGES));
                        liveChallenges.postValue(it);

                        // Receives the response object that was just posted. It sends the
                        // friend-status request for the open challenges in that response.
                        applyChallengeStatuses(it);

                        // Multiplayer resources are loaded only when the response enables them.
                        // MULTI_PLAYER_GAMES states on loadState therefore follow a successful
                        // live-challenge load only in that case, unless loadMultiPlayerGames is
                        // called directly.
                        if (it.isMultiPlayerEnabled()) {
                            loadMultiPlayerGames();
                        }
                    }
                }, new Consumer() {

                    @Override
                    public void accept(Object o) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint());
                            return;
                        }
                        onError((Throwable) o);
                    }
                    public final void onError(Throwable it) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Throwable.class);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it})
                                    .toPatchJoinPoint());
                            return;
                        }

                        it.printStackTrace();
                        loadState.postValue(new DashboardRequestStatus(LoadState.FAILED, DashboardRequestType.LIVE_CHALLENGES));
                    }
                });
        getDisposables().add(disposable);
        loadState.postValue(new DashboardRequestStatus(LoadState.LOADING, DashboardRequestType.LIVE_CHALLENGES));
    }

    private final void applyChallengeStatuses(AvailableChallenges challengesResponse) {
        // When the response has no open-challenge list, no request is sent and liveChallenges
        // keeps the value posted first. This method shares the key "a" and is kept apart from
        // other methods by its AvailableChallenges parameter type.
        Patch patch = EvdezoCrashReporter.getPatch(DashboardViewModel.class, "a", AvailableChallenges.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{challengesResponse})
                    .toPatchJoinPoint());
            return;
        }

        List<OpenChallenges> openChallenges = challengesResponse.getOpenChallenges();
        if (openChallenges != null) {
            FetchFriendsInteractor friendsUseCase = fetchFriendsWhoAttemptedLiveChallengesUseCase;
            // Collects the ids in list order. For example, open challenges with ids 12 and 40 give
            // a request for [12, 40]. An empty list still sends a request, just with no ids.
            List challengeIds = new ArrayList(openChallenges.size());
            for (OpenChallenges challenge : openChallenges) {
                challengeIds.add(challenge.getChallengeId());
            }
            FriendsWhoAttemptedRequestInput inputForFriends = new FriendsWhoAttemptedRequestInput(false, challengeIds);
            Disposable disposable = friendsUseCase.execute(inputForFriends)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer() {

                        @Override
                        public void accept(Object o) {
                            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                            if (patch != null && !patch.callSuper()) {
                                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint());
                                return;
                            }

                            onChallengeStatuses((ChallengeDetails.ChallengeStatusResponse) o);
                        }
                        public final void onChallengeStatuses(ChallengeDetails.ChallengeStatusResponse it) {
                            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", ChallengeDetails.ChallengeStatusResponse.class);
                            if (patch != null && !patch.callSuper()) {
                                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it})
                                        .toPatchJoinPoint());
                                return;
                            }

                            Map<String, ChallengeAttemptStatus> challengeDetailsList = it.getChallengeAttempts();
                            // Reads the current LiveData value, not the response captured when the
                            // request was made. If loadLiveChallenges has run again in the
                            // meantime, the newer response is the one that gets changed and
                            // reposted.
                            AvailableChallenges challengesResponse = getLiveChallenges().getValue();
                            if (challengesResponse != null) {
                                List<OpenChallenges> openChallenges = challengesResponse.getOpenChallenges();
                                if (openChallenges != null) {
                                    for (OpenChallenges challenge : openChallenges) {
                                        // Marks every open challenge as open, whether or not it
                                        // has an entry in the status map. The map is keyed by the
                                        // String form of each id, so id 12 is looked up as "12".
                                        challenge.setOpen(true);
                                        if (challengeDetailsList != null && challengeDetailsList.containsKey(String.valueOf(challenge.getChallengeId()))) {
                                            ChallengeAttemptStatus challengeDetails = challengeDetailsList.get(String.valueOf(challenge.getChallengeId()));
                                            // For example, with the map {"12" -> friends [a, b]},
                                            // challenge 12 gets [a, b] and challenge 40 keeps its
                                            // current friends. A key present but mapped to null
                                            // sets the friends to null.
                                            challenge.setFriends(challengeDetails != null ? challengeDetails.getFriendsAttempted() : null);
                                        }
                                    }
                                }
                            }

                            // Posts the object it changed back into liveChallenges, so observers
                            // see the new statuses. If the holder was empty, null is posted.
                            liveChallenges.postValue(challengesResponse);
                        }

                    }, new Consumer<Throwable>() {

                        @Override
                        public void accept(Throwable it) {
                            it.printStackTrace();
                        }

                    });
            getDisposables().add(disposable);
        }
    }

    public final void loadSideNavItems() {
        // Builds the identifier list to ask about: LIVE_CLASSES when the user has live-classes
        // access, otherwise an empty list. The answer then drives buildSideNavGroups.
        Patch patch = EvdezoCrashReporter.getPatch(DashboardViewModel.class, "I", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }

        ArrayList<String> identifiers = new ArrayList<>();

        User currentUser = user;
        if (currentUser != null) {
            AccessFlags accessFlags = currentUser.getAccessFlags();
            if (accessFlags != null && accessFlags.isLiveClassesEnabled()) {
                identifiers.add(SideNavItemType.LIVE_CLASSES.name());
            }
        }

        // Runs on the computation scheduler from getSchedulers() and is handled on its main
        // thread, so buildSideNavGroups can use setValue.
        Disposable disposable = fetchNewTagNavIdentifiersUseCase.execute((List) identifiers)
                .subscribeOn(getSchedulers().computation())
                .observeOn(getSchedulers().mainThread())
                .subscribe(new Consumer() {

                    @Override
                    public void accept(Object o) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint());
                            return;
                        }

                        onFeatures((Map) o);
                    }
                    public final void onFeatures(Map<String, Boolean> it) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Map.class);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it})
                                    .toPatchJoinPoint());
                            return;
                        }

                        // Stores the flags before building the groups because buildSideNavGroups
                        // computes the badge from this field, not from its argument.
                        navIdentifierFlags = it;
                        buildSideNavGroups(it);
                    }
                   }, new Consumer() {

                    @Override
                    public void accept(Object o) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint());
                            return;
                        }

                        onError((Throwable) o);
                    }
                    public final void onError(Throwable it) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Throwable.class);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it})
                                    .toPatchJoinPoint());
                            return;
                        }

                        // On error the groups are built from an empty map, so no item is labelled
                        // "NEW". navIdentifierFlags keeps whatever an earlier success stored.
                        buildSideNavGroups(new HashMap<String, Boolean>());
                    }
                });
        getDisposables().add(disposable);
    }

    private final void buildSideNavGroups(Map<String, Boolean> flagsData) {
        // Starts as true. It becomes false only when no stored flag is true and the notification
        // count is missing or not above zero.
        boolean showBadge = true;
        // Uses the same key "a" with Map.class as the onFeatures callback above. The two do not
        // collide because that callback looks up its patch under its own anonymous class.
        Patch patch = EvdezoCrashReporter.getPatch(DashboardViewModel.class, "a", Map.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{flagsData})
                    .toPatchJoinPoint());
            return;
        }

        // Holds two groups, "STUDY TOOLS" and "OTHERS". "STUDY TOOLS" has three items, or four
        // when the user has live-classes access; "OTHERS" always has three.
        ArrayMap<String, List<NavItem>> groups = new ArrayMap<>(2);
        List<NavItem> mainItems = new ArrayList<>(4);

        // Each item is labelled "NEW" only when its flag is exactly TRUE. For example,
        // FOR_YOU=true gives "NEW", while FOR_YOU=false or a missing key gives null.
        mainItems.add(new NavItem(SideNavItemType.FOR_YOU, R.drawable.ic_side_nav_for_you, "For You", true, Boolean.TRUE.equals(flagsData.get(SideNavItemType.FOR_YOU.name())) ? "NEW" : null));

        User currentUser = user;
        if (currentUser != null) {
            AccessFlags accessFlags = currentUser.getAccessFlags();
            if (accessFlags != null && accessFlags.isLiveClassesEnabled()) {
                // Added only when the user has been loaded and has live-classes access, the same
                // condition that loadSideNavItems uses to ask about LIVE_CLASSES.
                mainItems.add(new NavItem(SideNavItemType.LIVE_CLASSES, R.drawable.ic_side_nav_live_classes, "Live Classes", true, Boolean.TRUE.equals(flagsData.get(SideNavItemType.LIVE_CLASSES.name())) ? "NEW" : null));
            }
        }

        mainItems.add(new NavItem(SideNavItemType.MY_BOOKMARKS, R.drawable.ic_side_nav_bookmarks, "My Bookmarks", true, Boolean.TRUE.equals(flagsData.get(SideNavItemType.MY_BOOKMARKS.name())) ? "NEW" : null));
        mainItems.add(new NavItem(SideNavItemType.MY_DOWNLOADS, R.drawable.ic_side_nav_downloads, "My Downloads", false, Boolean.TRUE.equals(flagsData.get(SideNavItemType.MY_DOWNLOADS.name())) ? "NEW" : null));
        groups.put("STUDY TOOLS", mainItems);

        List<NavItem> bottomItems = new ArrayList<>(2);

        bottomItems.add(new NavItem(SideNavItemType.NOTIFICATIONS, R.drawable.ic_side_nav_notifications, "Notifications", true, Boolean.TRUE.equals(flagsData.get(SideNavItemType.NOTIFICATIONS.name())) ? "NEW" : null));
        bottomItems.add(new NavItem(SideNavItemType.INVITE_AND_EARN, R.drawable.ic_side_nav_invite_and_earn, "Invite and Earn", true, Boolean.TRUE.equals(flagsData.get(SideNavItemType.INVITE_AND_EARN.name())) ? "NEW" : null));
        bottomItems.add(new NavItem(SideNavItemType.SETTINGS, R.drawable.ic_side_nav_settings, "Settings", false, Boolean.TRUE.equals(flagsData.get(SideNavItemType.SETTINGS.name())) ? "NEW" : null));

        groups.put("OTHERS", bottomItems);

        // Reads the field, not flagsData. On the error path the argument is empty, but flags
        // stored by an earlier success can still switch the badge on.
        Boolean hasNewItems = null;
        Map<String, Boolean> flags = navIdentifierFlags;
        if (flags != null) {
            Set<Map.Entry<String, Boolean>> entries = flags.entrySet();
            if (entries != null) {
                hasNewItems = false;
                for (Map.Entry<String, Boolean> entry : entries) {
                    hasNewItems = entry.getValue().booleanValue() | hasNewItems;
                }
            }
        }

        // The badge is shown when a nav item is new or there are unread notifications
        MutableLiveData<Boolean> badgeData = this.showNavBadge;
        // For example, stored flags with any true value keep the badge on regardless of the count.
        // With no true flag, a count of 3 keeps it on, while a count of 0 or null turns it off.
        if (!Boolean.TRUE.equals(hasNewItems)) {
            Integer count = getNotificationCount().getValue();
            if ((count == null ? Integer.valueOf(0) : count).intValue() <= 0) {
                showBadge = false;
            }
        }

        badgeData.postValue(Boolean.valueOf(showBadge));
        // setValue must run on the main thread. Both callers are loadSideNavItems callbacks that
        // run after observeOn(mainThread).
        sideNavItemsByGroup.setValue(groups);
    }

    public final void onNavIdentifierSelected(SideNavItemType navIdentifier) {
        // Does nothing unless the selected item's stored flag is exactly TRUE. Items without a
        // "NEW" label, and any selection made before the flags have loaded, send no request.
        Patch patch = EvdezoCrashReporter.getPatch(DashboardViewModel.class, "a", SideNavItemType.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{navIdentifier}).toPatchJoinPoint());
            return;
        }

        Map<String, Boolean> flags = navIdentifierFlags;
        if (Boolean.TRUE.equals(flags != null ? flags.get(navIdentifier.name()) : null)) {
            // No schedulers are set, so both callbacks run on whatever thread the use case emits
            // on. loadSideNavItems, which they call, moves its own result to the main thread.
            Disposable disposable =  incrementNavIdentifierClickCountUseCase.execute(navIdentifier.name()).subscribe(new Consumer() {

                @Override
                public void accept(Object o) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                                .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint());
                        return;
                    }

                    onClickCounted((Boolean) o);
                }
                public final void onClickCounted(Boolean it) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Boolean.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                                .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it})
                                .toPatchJoinPoint());
                        return;
                    }

                    // After the click has been counted, the side navigation is reloaded. This
                    // fetches the flags again, so a "NEW" label the use case no longer reports
                    // disappears. Whatever Boolean comes back, the reload happens.
                    loadSideNavItems();
                }
            }, new Consumer() {

                @Override
                public void accept(Object o) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                                .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint());
                        return;
                    }

                    onError((Throwable) o);
                }
                public final void onError(Throwable it) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Throwable.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                                .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it})
                                .toPatchJoinPoint());
                        return;
                    }

                    // Errors are only printed, and the side navigation is not rebuilt.
                    it.printStackTrace();
                }
            });
            getDisposables().add(disposable);
        }
    }

    public final void loadProfile() {
        // Does nothing while user is null, so loadUser must succeed first. The user id must be a
        // decimal number: a non-numeric id makes Long.parseLong throw NumberFormatException out of
        // this method before any request starts.
        Patch patch = EvdezoCrashReporter.getPatch(DashboardViewModel.class, "J", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }

        User currentUser = user;
        if (currentUser != null) {
            GetProfileUseCase profileUseCase = fetchProfileByUserIdUseCase;
            String id = currentUser.getId();
            Disposable disposable = profileUseCase.execute(Long.parseLong(id)).subscribeOn(getSchedulers().io()).observeOn(getSchedulers().mainThread()).subscribe(new Consumer() {

                @Override
                public void accept(Object o) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                                .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint());
                        return;
                    }

                    onProfile((ProfileData) o);
                }

                public final void onProfile(ProfileData it) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", ProfileData.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                                .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it})
                                .toPatchJoinPoint());
                        return;
                    }

                    profileData.postValue(it);
                }

            }, new Consumer<Throwable>() {

                @Override
                public void accept(Throwable it) {
                    it.printStackTrace();
                }

            });
            getDisposables().add(disposable);
        }

    }

    public final void loadSyllabusItems() {
        // Builds a fixed list of four items with no "NEW" labels, without any request and without
        // reading the flags. setValue requires this method to be called on the main thread.
        Patch patch = EvdezoCrashReporter.getPatch(DashboardViewModel.class, "K", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }

        ArrayList<NavItem> data = new ArrayList<>(4);

        data.add(new NavItem(SideNavItemType.MY_SYLLABUS, R.drawable.ic_my_syllabus, "My Syllabus", true, null));
        data.add(new NavItem(SideNavItemType.MY_SCHOOL, R.drawable.ic_my_school, "My School", true, null));
        data.add(new NavItem(SideNavItemType.MY_SUBSCRIPTION, R.drawable.ic_my_subscription, "My Subscription", true, null));
        data.add(new NavItem(SideNavItemType.INVITE_AND_EARN, R.drawable.ic_invite_and_earn, "Invite and Earn", false, null));
        sideNavItems.setValue(data);
    }


}
