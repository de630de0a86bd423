/*
 * Builds the school screen by putting one fixed fragment instance into each of several
 * LinearLayout containers and switching those containers between VISIBLE and GONE. initViews reads
 * school_id and is_school_manual from the launching intent, which Companion.launch writes under
 * the same keys, and passes the flag to showFragments. onActivityResult later rebuilds the same
 * containers from a returned intent and asks the listed-school fragments to reload. Child
 * fragments report back through the listener callbacks, which remove their fragment and collapse
 * its container. Every view lookup goes through findCachedView, and schoolId is the value loadData
 * hands to the mutual friends screen.
 */
package ixvirio.togyah.app.newDesign.school;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.common.BannerCarouselFragment;
import ixvirio.togyah.app.newDesign.school.b.SchoolView;
import ixvirio.togyah.app.newDesign.school.fragments.ManualSchoolProfileFragment;
import ixvirio.togyah.app.newDesign.school.fragments.SchoolBadgesFragment;
import ixvirio.togyah.app.newDesign.school.fragments.SchoolChallengesFragment;
import ixvirio.togyah.app.newDesign.school.fragments.SchoolLeaderBoardFragment;
import ixvirio.togyah.app.newDesign.school.fragments.SchoolProfileFragment;
import ixvirio.togyah.app.newDesign.school.presenter.SchoolBasePresenter;
import ixvirio.togyah.app.newDesign.school.view.SchoolEmptyView;
import drarorex.library.widgets.ErrorCaseView;
import ixvirio.togyah.app.v3.profile.ui.activities.ProfileActivity;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import drarorex.library.base.AuthenticatedActivity;

/**
 * Shows a school's profile in one of two layouts. A listed school gets profile, leaderboard,
 * challenges and banner sections, and setLoading adds badges later. A manually added school gets
 * only the manual section. Every method first asks EvdezoCrashReporter for a patch. When one comes
 * back and its callSuper() is false, the patch runs instead of the body below.
 */
@EvdezoInclude
public final class SchoolProfileActivity extends AuthenticatedActivity implements BannerCarouselFragment.BannerSelectionListener, SchoolView, SchoolEmptyView, SchoolBadgesFragment.SchoolBadgesInteractionListener, SchoolChallengesFragment.OnChallengesEmptyListener, SchoolLeaderBoardFragment.SchoolLeaderBoardInteractionListener {

    /**
     * Single shared holder for launch, created through the constructor that takes a marker
     * argument and ignores it.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Static entry for Kotlin callers, which see the nested Companion class rather than the field.
     */
    public static void launch(WeakReference<Activity> activityWeakReference, int schoolId, boolean isSchoolManual) {
        Companion.launch(activityWeakReference, schoolId, isSchoolManual);
    }
    /**
     * Maps view id to view; findCachedView creates it on first use, and no code in this class
     * clears it, so entries live as long as the activity.
     */
    private HashMap viewCache;
    /**
     * Each fragment is built once with the activity and reused, so every replace or remove below
     * acts on the same instance, and each container holds at most one of them at a time.
     */
    private final SchoolProfileFragment schoolProfileFragment = SchoolProfileFragment.Companion.createInstance();
    private final SchoolLeaderBoardFragment leaderBoardFragment = SchoolLeaderBoardFragment.Companion.newInstance();
    /**
     * The badges fragment is never placed by showFragments or onActivityResult; only
     * setLoading(true) adds it.
     */
    private final SchoolBadgesFragment badgesFragment = SchoolBadgesFragment.Companion.newInstance();
    private final SchoolChallengesFragment challengesFragment = SchoolChallengesFragment.Companion.newInstance();
    private final ManualSchoolProfileFragment manuallyAddedFragment = ManualSchoolProfileFragment.Companion.newInstance();
    private final BannerCarouselFragment bannerFragment = BannerCarouselFragment.Companion.newInstance();
    /**
     * -1 until a real id is read; initViews and the listed-school branch of onActivityResult both
     * fall back to -1 when the school_id extra is missing.
     */
    private int schoolId = -1;

    @Override
    public Object getPresenter() {
        // A patch result is returned unchanged as the presenter; without one, createViewModel
        // builds it, and that method does its own patch lookup, so either step can be overridden.
        PatchJoinPointBuilder patchJoinPointBuilder = new PatchJoinPointBuilder();
        Patch patch = EvdezoCrashReporter.getPatch(SchoolProfileActivity.class, "b", null);

        if (patch != null && !patch.callSuper()) {
            Object result = patch.apply(patchJoinPointBuilder.setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return result;
        }
        return createViewModel();
    }

    @Override
    public void onSchoolSelected(long userId) {
        PatchJoinPointBuilder patchJoinPointBuilder = new PatchJoinPointBuilder();
        // The lookup key includes the long parameter type, so only a patch declared for a long
        // argument matches here.
        Patch patch = EvdezoCrashReporter.getPatch(SchoolProfileActivity.class, "a", Long.TYPE);

        if (patch == null || patch.callSuper()) {
            // Opens the profile of the selected user, passing this activity as the Context inside
            // a WeakReference.
            ProfileActivity.Companion.launch(new WeakReference<Context>(this), userId);
        } else {
            patch.apply(patchJoinPointBuilder.setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Long.valueOf(userId)}).toPatchJoinPoint());
        }
    }

    @Override
    public void loadData() {
        PatchJoinPointBuilder patchJoinPointBuilder = new PatchJoinPointBuilder();
        Patch patch = EvdezoCrashReporter.getPatch(SchoolProfileActivity.class, "a", null);

        if (patch == null || patch.callSuper()) {
            // Opens the mutual friends screen for the current schoolId, which is still -1 if no id
            // has been read yet.
            SchoolMutualFriendsActivity.Companion.launch(new WeakReference<>(this), schoolId);
        } else {
            patch.apply(patchJoinPointBuilder.setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    @Override
    public void showError() {
        PatchJoinPointBuilder patchJoinPointBuilder = new PatchJoinPointBuilder();
        Patch patch = EvdezoCrashReporter.getPatch(SchoolProfileActivity.class, "e", null);

        // On the default path this opens the school settings screen instead of showing an error
        // view.
        if (patch == null || patch.callSuper()) {
            SetSchoolActivity.Companion.startSchoolSettings(new WeakReference<>(this), 4);
            return;
        }
        patch.apply(patchJoinPointBuilder.setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        PatchJoinPointBuilder patchJoinPointBuilder = new PatchJoinPointBuilder();
        // The lookup names all three parameter types, so a patch has to match the full int, int,
        // Intent signature to replace this method.
        Patch patch = EvdezoCrashReporter.getPatch(SchoolProfileActivity.class, "onActivityResult", Integer.TYPE, Integer.TYPE, Intent.class);

        if (patch == null || patch.callSuper()) {
            // Only request code 123 with resultCode Activity.RESULT_OK and non-null extras is
            // acted on. Every other result stops after the superclass call.
            super.onActivityResult(requestCode, resultCode, intent);
            // A school was picked: rebuild the screen for a manually added or a listed school
            if (requestCode == 123 && resultCode == RESULT_OK && !(intent == null || intent.getExtras() == null)) {
                // A missing is_school_manual extra counts as false here, so a result without it
                // rebuilds the listed-school layout, while initViews treats the same missing extra
                // as true.
                if (intent.getBooleanExtra("is_school_manual", false)) {
                    // Manual branch: hide all five listed-school containers, including badges,
                    // before showing the manual container.
                    LinearLayout schoolProfileLayout = (LinearLayout) findCachedView(R.id.school_profile);
                    Intrinsics.checkExpressionValueIsNotNull(schoolProfileLayout, "school_profile");
                    // Hidden sections take no space.
                    schoolProfileLayout.setVisibility(View.GONE);
                    LinearLayout leaderBoardLayout = (LinearLayout) findCachedView(R.id.school_leader_board);
                    Intrinsics.checkExpressionValueIsNotNull(leaderBoardLayout, "school_leader_board");
                    leaderBoardLayout.setVisibility(View.GONE);
                    LinearLayout challengesLayout = (LinearLayout) findCachedView(R.id.school_challenges);
                    Intrinsics.checkExpressionValueIsNotNull(challengesLayout, "school_challenges");
                    challengesLayout.setVisibility(View.GONE);
                    LinearLayout badgesLayout = (LinearLayout) findCachedView(R.id.school_badges);
                    Intrinsics.checkExpressionValueIsNotNull(badgesLayout, "school_badges");
                    badgesLayout.setVisibility(View.GONE);
                    LinearLayout bannerLayout = (LinearLayout) findCachedView(R.id.ll_banner_carousel);
                    Intrinsics.checkExpressionValueIsNotNull(bannerLayout, "ll_banner_carousel");
                    bannerLayout.setVisibility(View.GONE);
                    LinearLayout manualSchoolLayout = (LinearLayout) findCachedView(R.id.ll_manually_added_school);
                    Intrinsics.checkExpressionValueIsNotNull(manualSchoolLayout, "ll_manually_added_school");
                    manualSchoolLayout.setVisibility(View.VISIBLE);
                    // commitAllowingStateLoss does not throw when the activity state is already
                    // saved; the replacement can then be lost if the activity is recreated.
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    LinearLayout manualSchoolContainer = (LinearLayout) findCachedView(R.id.ll_manually_added_school);
                    Intrinsics.checkExpressionValueIsNotNull(manualSchoolContainer, "ll_manually_added_school");
                    // replace removes whatever fragment the container holds and attaches the same
                    // manual instance again.
                    transaction.replace(manualSchoolContainer.getId(), (Fragment) manuallyAddedFragment).commitAllowingStateLoss();
                    ManualSchoolProfileFragment manualSchoolProfileFragment = manuallyAddedFragment;
                    if (manualSchoolProfileFragment != null) {
                        // showLoading runs right after the commit is scheduled; a commit is not
                        // executed at once, so the fragment may not yet be attached at this point.
                        manualSchoolProfileFragment.showLoading();
                    }
                } else {
                    // Listed branch: hide the manual container and show four listed containers;
                    // badges keeps whatever visibility it had.
                    LinearLayout manualSchoolLayout = (LinearLayout) findCachedView(R.id.ll_manually_added_school);
                    Intrinsics.checkExpressionValueIsNotNull(manualSchoolLayout, "ll_manually_added_school");
                    manualSchoolLayout.setVisibility(View.GONE);
                    LinearLayout schoolProfileLayout = (LinearLayout) findCachedView(R.id.school_profile);
                    Intrinsics.checkExpressionValueIsNotNull(schoolProfileLayout, "school_profile");
                    schoolProfileLayout.setVisibility(View.VISIBLE);
                    LinearLayout leaderBoardLayout = (LinearLayout) findCachedView(R.id.school_leader_board);
                    Intrinsics.checkExpressionValueIsNotNull(leaderBoardLayout, "school_leader_board");
                    leaderBoardLayout.setVisibility(View.VISIBLE);
                    LinearLayout challengesLayout = (LinearLayout) findCachedView(R.id.school_challenges);
                    Intrinsics.checkExpressionValueIsNotNull(challengesLayout, "school_challenges");
                    challengesLayout.setVisibility(View.VISIBLE);
                    LinearLayout bannerLayout = (LinearLayout) findCachedView(R.id.ll_banner_carousel);
                    Intrinsics.checkExpressionValueIsNotNull(bannerLayout, "ll_banner_carousel");
                    bannerLayout.setVisibility(View.VISIBLE);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    LinearLayout profileContainer = (LinearLayout) findCachedView(R.id.school_profile);
                    Intrinsics.checkExpressionValueIsNotNull(profileContainer, "school_profile");
                    // Each replace returns the same transaction, so all four replacements are
                    // applied together by the single commit at the end of the chain.
                    FragmentTransaction withProfile = transaction.replace(profileContainer.getId(), (Fragment) schoolProfileFragment);
                    LinearLayout leaderBoardContainer = (LinearLayout) findCachedView(R.id.school_leader_board);
                    Intrinsics.checkExpressionValueIsNotNull(leaderBoardContainer, "school_leader_board");
                    FragmentTransaction withLeaderBoard = withProfile.replace(leaderBoardContainer.getId(), (Fragment) leaderBoardFragment);
                    LinearLayout challengesContainer = (LinearLayout) findCachedView(R.id.school_challenges);
                    Intrinsics.checkExpressionValueIsNotNull(challengesContainer, "school_challenges");
                    FragmentTransaction withChallenges = withLeaderBoard.replace(challengesContainer.getId(), (Fragment) challengesFragment);
                    LinearLayout bannerContainer = (LinearLayout) findCachedView(R.id.ll_banner_carousel);
                    Intrinsics.checkExpressionValueIsNotNull(bannerContainer, "ll_banner_carousel");
                    withChallenges.replace(bannerContainer.getId(), (Fragment) bannerFragment).commitAllowingStateLoss();
                    // Example: a result whose extras lack school_id sets schoolId to -1, and a
                    // later loadData then opens mutual friends with -1.
                    schoolId = intent.getIntExtra("school_id", -1);
                    SchoolProfileFragment schoolProfileFragment2 = schoolProfileFragment;
                    if (schoolProfileFragment2 != null) {
                        // Each listed fragment is asked to show loading or refetch right after the
                        // commit is scheduled, in this order: profile, leaderboard, banner,
                        // challenges.
                        schoolProfileFragment2.showShimmer();
                    }
                    SchoolLeaderBoardFragment schoolLeaderBoardFragment = leaderBoardFragment;
                    if (schoolLeaderBoardFragment != null) {
                        schoolLeaderBoardFragment.loadLeaderBoard();
                    }
                    BannerCarouselFragment bannerCarouselFragment = bannerFragment;
                    if (bannerCarouselFragment != null) {
                        bannerCarouselFragment.reload();
                    }
                    SchoolChallengesFragment schoolChallengesFragment = challengesFragment;
                    if (schoolChallengesFragment != null) {
                        schoolChallengesFragment.refreshChallenges();
                    }
                    SchoolBadgesFragment schoolBadgesFragment = badgesFragment;
                    Boolean isAdded = null;
                    // Badges are refetched only if that fragment is currently attached; otherwise
                    // it stays out until setLoading adds it.
                    if (schoolBadgesFragment != null ? schoolBadgesFragment.isAdded() : isAdded) {
                        SchoolBadgesFragment schoolBadgesFragment2 = badgesFragment;
                        if (schoolBadgesFragment2 != null) {
                            schoolBadgesFragment2.fetchAchievementsIfRequested();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        }
        // On the patch path the superclass call is skipped as well, so the patch takes over all
        // result handling.
        patch.apply(patchJoinPointBuilder.setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), intent}).toPatchJoinPoint());
    }

    @Override
    public void requestData(String errorMsg, final Function0<Unit> function) {
        PatchJoinPointBuilder patchJoinPointBuilder = new PatchJoinPointBuilder();
        // Keyed by the String and Function0 parameter types, which tells this lookup apart from
        // the other methods that use the same name.
        Patch patch = EvdezoCrashReporter.getPatch(SchoolProfileActivity.class, "a", String.class, Function0.class);

        if (patch == null || patch.callSuper()) {
            // Kotlin null checks: either argument being null throws before any view is touched.
            Intrinsics.checkParameterIsNotNull(errorMsg, "errorMsg");
            Intrinsics.checkParameterIsNotNull(function, "function");
            ((ErrorCaseView) findCachedView(R.id.error_case)).setImageResourceId(R.drawable.no_network_found);
            ((ErrorCaseView) findCachedView(R.id.error_case)).setErrorMessage(getResources().getString(R.string.error_something_went_wrong));
            ((ErrorCaseView) findCachedView(R.id.error_case)).setRetryButtonTitle(getResources().getString(R.string.retry_text));
            // The error view gets its image, a message from string resources and a retry title
            // before it is made visible.
            ErrorCaseView errorCaseView = (ErrorCaseView) findCachedView(R.id.error_case);
            Intrinsics.checkExpressionValueIsNotNull(errorCaseView, "error_case");
            errorCaseView.setVisibility(View.VISIBLE);
            ((ErrorCaseView) findCachedView(R.id.error_case)).setOnRetryListener(new ErrorCaseView.OnRetryListener() {
                // Retry handler for the error view; it captures function from the enclosing call.
                @Override
                public final void onRetry() {

                    PatchJoinPointBuilder patchJoinPointBuilder = new PatchJoinPointBuilder();
                    // This lookup uses the anonymous listener's runtime class, and the patch
                    // target below is the listener, not the activity.
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", null);

                    if (patch == null || patch.callSuper()) {
                        // The caller's function runs first and the view is hidden afterwards, so
                        // if function throws, the error view stays visible.
                        function.invoke();
                        ErrorCaseView errorCaseView = (ErrorCaseView) SchoolProfileActivity.this.findCachedView(R.id.error_case);
                        Intrinsics.checkExpressionValueIsNotNull(errorCaseView, "error_case");
                        errorCaseView.setVisibility(View.GONE);
                        return;
                    }
                    patch.apply(patchJoinPointBuilder.setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                }
            });
            return;
        }
        patch.apply(patchJoinPointBuilder.setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{errorMsg, function}).toPatchJoinPoint());
    }

    @Override
    public void onChallengesEmpty() {
        PatchJoinPointBuilder patchJoinPointBuilder = new PatchJoinPointBuilder();
        // Reached through OnChallengesEmptyListener: the challenges fragment is removed and its
        // container set to GONE, so no empty space is left.
        Patch patch = EvdezoCrashReporter.getPatch(SchoolProfileActivity.class, "f", null);

        if (patch == null || patch.callSuper()) {
            getSupportFragmentManager().beginTransaction().remove((Fragment) challengesFragment).commitAllowingStateLoss();
            LinearLayout linearLayout = (LinearLayout) findCachedView(R.id.school_challenges);
            Intrinsics.checkExpressionValueIsNotNull(linearLayout, "school_challenges");
            linearLayout.setVisibility(View.GONE);
            return;
        }
        patch.apply(patchJoinPointBuilder.setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    @Override
    public void onEmptyLeaderBoard() {
        PatchJoinPointBuilder patchJoinPointBuilder = new PatchJoinPointBuilder();
        Patch patch = EvdezoCrashReporter.getPatch(SchoolProfileActivity.class, "g", null);

        if (patch == null || patch.callSuper()) {
            // Same handling for an empty leaderboard: remove the fragment, then collapse its
            // container.
            getSupportFragmentManager().beginTransaction().remove((Fragment) leaderBoardFragment).commitAllowingStateLoss();
            LinearLayout linearLayout = (LinearLayout) findCachedView(R.id.school_leader_board);
            Intrinsics.checkExpressionValueIsNotNull(linearLayout, "school_leader_board");
            linearLayout.setVisibility(View.GONE);
            return;
        }
        patch.apply(patchJoinPointBuilder.setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    @Override
    public void onClose() {
        PatchJoinPointBuilder patchJoinPointBuilder = new PatchJoinPointBuilder();
        Patch patch = EvdezoCrashReporter.getPatch(SchoolProfileActivity.class, "h", null);

        if (patch == null || patch.callSuper()) {
            // Closing badges removes the fragment and collapses its container; a later
            // setLoading(true) can add it back.
            getSupportFragmentManager().beginTransaction().remove((Fragment) badgesFragment).commitAllowingStateLoss();
            LinearLayout linearLayout = (LinearLayout) findCachedView(R.id.school_badges);
            Intrinsics.checkExpressionValueIsNotNull(linearLayout, "school_badges");
            linearLayout.setVisibility(View.GONE);
            return;
        }
        patch.apply(patchJoinPointBuilder.setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public SchoolBasePresenter createViewModel() {
        PatchJoinPointBuilder patchJoinPointBuilder = new PatchJoinPointBuilder();
        Patch patch = EvdezoCrashReporter.getPatch(SchoolProfileActivity.class, "i", null);

        if (patch == null || patch.callSuper()) {
            // A new presenter on every call; nothing here stores it.
            return new SchoolBasePresenter();
        }
        Object result = patch.apply(patchJoinPointBuilder.setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        // The cast throws ClassCastException if the patch returns anything other than a
        // SchoolBasePresenter.
        return (SchoolBasePresenter) result;
    }

    @Override
    public void initViews() {
        PatchJoinPointBuilder patchJoinPointBuilder = new PatchJoinPointBuilder();
        Patch patch = EvdezoCrashReporter.getPatch(SchoolProfileActivity.class, "ax_", null);

        if (patch == null || patch.callSuper()) {
            // Must come first: showFragments and setupBackButton look up views in this layout, and
            // a lookup before setContentView finds nothing.
            setContentView(R.layout.activity_school_profile);
            applyStatusBarColor(R.color.profile_status_bar_color);
            schoolId = getIntent().getIntExtra("school_id", -1);
            // The default here is true, so an intent without is_school_manual opens the manual
            // layout.
            showFragments(getIntent().getBooleanExtra("is_school_manual", true));
            setupBackButton();
            return;
        }
        patch.apply(patchJoinPointBuilder.setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    /**
     * Manual: show the manual container and fill it. Listed: fill the profile, leaderboard,
     * challenges and banner containers and leave their visibility as the layout defines it. Badges
     * is left to setLoading.
     */
    private final void showFragments(boolean isManual) {
        PatchJoinPointBuilder patchJoinPointBuilder = new PatchJoinPointBuilder();
        Patch patch = EvdezoCrashReporter.getPatch(SchoolProfileActivity.class, "b", Boolean.TYPE);

        if (patch == null || patch.callSuper()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            Intrinsics.checkExpressionValueIsNotNull(transaction, "supportFragmentManager.beginTransaction()");
            if (isManual) {
                LinearLayout manualSchoolLayout = (LinearLayout) findCachedView(R.id.ll_manually_added_school);
                Intrinsics.checkExpressionValueIsNotNull(manualSchoolLayout, "ll_manually_added_school");
                manualSchoolLayout.setVisibility(View.VISIBLE);
                LinearLayout manualSchoolContainer = (LinearLayout) findCachedView(R.id.ll_manually_added_school);
                Intrinsics.checkExpressionValueIsNotNull(manualSchoolContainer, "ll_manually_added_school");
                transaction.replace(manualSchoolContainer.getId(), (Fragment) manuallyAddedFragment);
            } else {
                FragmentTransaction withProfile = transaction.replace(((LinearLayout) findCachedView(R.id.school_profile)).getId(), (Fragment) schoolProfileFragment);
                LinearLayout leaderBoardContainer = (LinearLayout) findCachedView(R.id.school_leader_board);
                Intrinsics.checkExpressionValueIsNotNull(leaderBoardContainer, "school_leader_board");
                FragmentTransaction withLeaderBoard = withProfile.replace(leaderBoardContainer.getId(), (Fragment) leaderBoardFragment);
                LinearLayout challengesContainer = (LinearLayout) findCachedView(R.id.school_challenges);
                Intrinsics.checkExpressionValueIsNotNull(challengesContainer, "school_challenges");
                FragmentTransaction withChallenges = withLeaderBoard.replace(challengesContainer.getId(), (Fragment) challengesFragment);
                LinearLayout bannerContainer = (LinearLayout) findCachedView(R.id.ll_banner_carousel);
                Intrinsics.checkExpressionValueIsNotNull(bannerContainer, "ll_banner_carousel");
                withChallenges.replace(bannerContainer.getId(), (Fragment) bannerFragment);
            }
            // Plain commit() throws IllegalStateException if the activity state is already saved,
            // unlike the commitAllowingStateLoss calls elsewhere.
            transaction.commit();
            return;
        }
        patch.apply(patchJoinPointBuilder.setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Boolean.valueOf(isManual)}).toPatchJoinPoint());
    }

    @Override
    public void setLoading(boolean isAchievementApiCall) {
        PatchJoinPointBuilder patchJoinPointBuilder = new PatchJoinPointBuilder();
        Patch patch = EvdezoCrashReporter.getPatch(SchoolProfileActivity.class, "a", Boolean.TYPE);

        if (patch == null || patch.callSuper()) {
            // setArguments throws IllegalStateException on a fragment whose state is already
            // saved, so this check covers both branches below.
            if (!badgesFragment.isStateSaved()) {
                if (!isFinishing() && isAchievementApiCall) {
                    Bundle bundle = new Bundle();
                    // The flag goes into the fragment arguments under the key
                    // isAchievementApiCall, set before the fragment is attached by the replace
                    // below.
                    bundle.putBoolean("isAchievementApiCall", isAchievementApiCall);
                    badgesFragment.setArguments(bundle);
                    LinearLayout badgesLayout = (LinearLayout) findCachedView(R.id.school_badges);
                    Intrinsics.checkExpressionValueIsNotNull(badgesLayout, "school_badges");
                    badgesLayout.setVisibility(View.VISIBLE);

                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    LinearLayout badgesContainer = (LinearLayout) findCachedView(R.id.school_badges);
                    Intrinsics.checkExpressionValueIsNotNull(badgesContainer, "school_badges");
                    transaction.replace(badgesContainer.getId(), (Fragment) badgesFragment).commitAllowingStateLoss();
                    return;
                }

                // Remove path: safe to run even when badges was never added, and the container is
                // collapsed either way.
                getSupportFragmentManager().beginTransaction().remove((Fragment) badgesFragment).commitAllowingStateLoss();
                LinearLayout badgesLayout = (LinearLayout) findCachedView(R.id.school_badges);
                Intrinsics.checkExpressionValueIsNotNull(badgesLayout, "school_badges");
                badgesLayout.setVisibility(View.GONE);

            }
            return;
        }
        patch.apply(patchJoinPointBuilder.setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Boolean.valueOf(isAchievementApiCall)}).toPatchJoinPoint());
    }

    /**
     * Wires the back view so a click finishes this activity.
     */
    private final void setupBackButton() {
        PatchJoinPointBuilder patchJoinPointBuilder = new PatchJoinPointBuilder();
        Patch patch = EvdezoCrashReporter.getPatch(SchoolProfileActivity.class, "j", null);

        if (patch == null || patch.callSuper()) {
            ((AppCompatImageView) findCachedView(R.id.back)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {

                    PatchJoinPointBuilder patchJoinPointBuilder = new PatchJoinPointBuilder();
                    // Looked up against the click listener's own class; the patch receives the
                    // clicked view as its single argument.
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onClick", View.class);

                    if (patch == null || patch.callSuper()) {
                        SchoolProfileActivity.this.finish();
                        return;
                    }
                    patch.apply(patchJoinPointBuilder.setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view}).toPatchJoinPoint());
                }
            });
            return;
        }
        patch.apply(patchJoinPointBuilder.setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    @Override
    public void onBannerSelected(String url) {
        PatchJoinPointBuilder patchJoinPointBuilder = new PatchJoinPointBuilder();
        Patch patch = EvdezoCrashReporter.getPatch(SchoolProfileActivity.class, "a", String.class);

        if (patch == null || patch.callSuper()) {
            // resolveActivity returns null when no installed app handles this VIEW intent; the tap
            // is then ignored rather than calling startActivity, which would throw
            // ActivityNotFoundException.
            Intent intent = new Intent();
            intent.setData(Uri.parse(url));
            intent.setAction("android.intent.action.VIEW");
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            }
            return;
        }
        patch.apply(patchJoinPointBuilder.setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{url}).toPatchJoinPoint());
    }

    @Override
    public View findCachedView(int id) {
        PatchJoinPointBuilder patchJoinPointBuilder = new PatchJoinPointBuilder();
        Patch patch = EvdezoCrashReporter.getPatch(SchoolProfileActivity.class, "b", Integer.TYPE);

        if (patch == null || patch.callSuper()) {
            if (this.viewCache == null) {
                this.viewCache = new HashMap();
            }
            View view = (View) this.viewCache.get(Integer.valueOf(id));
            if (view != null) {
                return view;
            }
            view = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
            return view;
        }
        Object result = patch.apply(patchJoinPointBuilder.setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Integer.valueOf(id)}).toPatchJoinPoint());
        return (View) result;
    }

    @Override
    protected String getPageName() {
        PatchJoinPointBuilder patchJoinPointBuilder = new PatchJoinPointBuilder();
        Patch patch = EvdezoCrashReporter.getPatch(SchoolProfileActivity.class, "d", null);

        if (patch == null || patch.callSuper()) {
            return "school_profile_base";
        }
        Object result = patch.apply(patchJoinPointBuilder.setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        return (String) result;
    }

    @EvdezoInclude
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void launch(WeakReference<Activity> activityWeakReference, int schoolId, boolean isSchoolManual) {
            PatchJoinPointBuilder patchJoinPointBuilder = new PatchJoinPointBuilder();
            Patch patch = EvdezoCrashReporter.getPatch(SchoolProfileActivity.Companion.class, "a", WeakReference.class, Integer.TYPE, Boolean.TYPE);

            if (patch == null || patch.callSuper()) {
                // Throws if the reference itself is null; an empty reference is handled next.
                Intrinsics.checkParameterIsNotNull(activityWeakReference, "activityWeakReference");
                // If the activity is gone before the intent is built or started, nothing is
                // started.
                if (activityWeakReference.get() == null) return;
                // Extras use the same keys that initViews reads, so the id and flag reach the new
                // screen.
                Intent intent = new Intent(activityWeakReference.get(), SchoolProfileActivity.class);
                intent.putExtra("school_id", schoolId);
                intent.putExtra("is_school_manual", isSchoolManual);
                // The reference is read again because it can be cleared after the check above; if
                // it is empty by now, nothing is started.
                Activity activity = activityWeakReference.get();
                if (activity != null) {
                    activity.startActivity(intent);
                    return;
                }
                return;
            }
            patch.apply(patchJoinPointBuilder.setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{activityWeakReference, Integer.valueOf(schoolId), Boolean.valueOf(isSchoolManual)}).toPatchJoinPoint());
        }
    }
}
