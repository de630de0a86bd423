/*
 * Shows the screen for a single chapter, reached either from launch with Chapter and Subject2
 * extras or from a deep link whose path gives slugs and whose query gives "open" flags. initData
 * reads the link into fields. createPresenter then builds a presenter from the extras when both
 * are present, and otherwise one that fetches the chapter through HomeApiService using the slugs
 * and flags. The presenter reports back through the HomeStateView methods: showChapter puts the
 * intro fragment in the container, and showLoading/hideLoading manage a single progress dialog.
 * onNewIntent parses a new link the same way and relaunches the screen through a studyapp deep
 * link.
 */
package ixvirio.togyah.app.newDesign.home.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.home.HomeApiService;
import ixvirio.togyah.app.newDesign.home.chapter.ChapterPresenter;
import ixvirio.togyah.app.newDesign.home.filter.Chapter;
import ixvirio.togyah.app.newDesign.home.filter.Subject2;
import ixvirio.togyah.app.newDesign.home.fragments.ChapterIntroFragment;
import ixvirio.togyah.app.newDesign.home.views.HomeStateView;
import ixvirio.togyah.app.v3.dashboard.ui.activity.DashboardActivity;

import io.branch.referral.Branch;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.lang.ref.WeakReference;
import java.net.URLDecoder;

import drarorex.library.base.AuthenticatedActivity;
import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;

@EvdezoInclude
public class ChapterActivity extends AuthenticatedActivity<ChapterPresenter> implements HomeStateView {
    /**
     * Created on the first showChapter and reused by later calls, which put new arguments on the
     * same instance.
     */
    private ChapterIntroFragment introFragment;
    private FragmentManager fragmentManager;
    /**
     * The slugs and testSeriesPath come from path segments 1 to 3 of the link. They stay null when
     * no link with enough segments has been read.
     */
    private String subjectSlug;
    private String chapterSlug;
    private String testSeriesPath;
    /**
     * Each open flag is true only when its query parameter says "true". Flags are passed to the
     * deep-link presenter and cleared in showChapter.
     */
    private boolean openGoals;
    private boolean openConcepts;
    private boolean openChallenges;
    private boolean openQuestionSets;
    private boolean openVideoLectures;

    /**
     * The referenced activity must still be alive, because get() is dereferenced twice. Chapter
     * and Subject2 travel as Serializable extras, which createPresenter reads back.
     */
    public static void launch(WeakReference<Activity> weakReferenceActivity, Chapter chapter, Subject2 subjectResponse) {
        // When a patch is registered and does not ask for the built-in body, the arguments are
        // handed to patch.apply instead. Every method below that looks up a patch follows this
        // pattern.
        Patch patch = EvdezoCrashReporter.getPatch(ChapterActivity.class, "a", WeakReference.class, Chapter.class, Subject2.class);
        if (patch == null || patch.callSuper()) {
            Intent intent = new Intent(weakReferenceActivity.get(), ChapterActivity.class);
            intent.putExtra("chapter", chapter);
            intent.putExtra("subject", subjectResponse);
            weakReferenceActivity.get().startActivity(intent);
            return;
        }
        Object[] args = {weakReferenceActivity, chapter, subjectResponse};
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ChapterActivity.class).setArguments(args).toPatchJoinPoint());
    }

    @Override
    public void initData() {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterActivity.class, "v", null);
        if (patch == null || patch.callSuper()) {
            Uri data = getIntent().getData();
            if (data == null && Branch.isAutoDeepLinkLaunch(this)) {
                try {
                    data = Uri.parse("https://" + URLDecoder.decode(Branch.getInstance(getApplicationContext()).getLatestReferringParams().optString("$android_deeplink_path"), "UTF-8"));
                } catch (Exception e) {
                    data = null;
                }
            }
            if (data != null) {
                if (data.getPath() != null && data.getPathSegments().size() > 3) {
                    this.testSeriesPath = data.getPathSegments().get(1);
                    this.subjectSlug = data.getPathSegments().get(2);
                    this.chapterSlug = data.getPathSegments().get(3);
                }
                if (data.getQuery() != null) {
                    // Boolean.valueOf accepts "true" in any case. A missing parameter is null and
                    // yields false, so "?open_goals=TRUE" sets only openGoals.
                    this.openGoals = Boolean.valueOf(data.getQueryParameter("open_goals")).booleanValue();
                    this.openConcepts = Boolean.valueOf(data.getQueryParameter("open_concepts")).booleanValue();
                    this.openChallenges = Boolean.valueOf(data.getQueryParameter("open_challenges")).booleanValue();
                    this.openQuestionSets = Boolean.valueOf(data.getQueryParameter("open_question_sets")).booleanValue();
                    this.openVideoLectures = Boolean.valueOf(data.getQueryParameter("open_video_lectures")).booleanValue();
                }
            }
            // A VIEW action (compared ignoring case) records a non-fatal report naming the parsed
            // slugs. Slugs that were never set appear as "null".
            if (getIntent().getAction() != null && getIntent().getAction().equalsIgnoreCase("android.intent.action.VIEW")) {
                Crashlytics.logException(new Exception("Chapter Opened with " + this.testSeriesPath + "/" + this.subjectSlug + "/" + this.chapterSlug));
            }
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterActivity.class, "onNewIntent", Intent.class);
        // Only without a patch does the re-parse and relaunch run. A patch asking for the built-in
        // body gets just the superclass handler.
        if (patch == null) {
            // Same parsing as initData but on the new intent. Anything the new link lacks keeps
            // the value from the previous intent.
            Uri data = intent.getData();
            if (data == null && Branch.isAutoDeepLinkLaunch(this)) {
                try {
                    data = Uri.parse("https://" + URLDecoder.decode(Branch.getInstance(getApplicationContext()).getLatestReferringParams().optString("$android_deeplink_path"), "UTF-8"));
                } catch (Exception e) {
                    data = null;
                }
            }
            if (data != null) {
                if (data.getPath() != null && data.getPathSegments().size() > 3) {
                    this.testSeriesPath = data.getPathSegments().get(1);
                    this.subjectSlug = data.getPathSegments().get(2);
                    this.chapterSlug = data.getPathSegments().get(3);
                }
                if (data.getQuery() != null) {
                    this.openGoals = Boolean.valueOf(data.getQueryParameter("open_goals")).booleanValue();
                    this.openConcepts = Boolean.valueOf(data.getQueryParameter("open_concepts")).booleanValue();
                    this.openChallenges = Boolean.valueOf(data.getQueryParameter("open_challenges")).booleanValue();
                    this.openQuestionSets = Boolean.valueOf(data.getQueryParameter("open_question_sets")).booleanValue();
                    this.openVideoLectures = Boolean.valueOf(data.getQueryParameter("open_video_lectures")).booleanValue();
                }
            }
            // Restart this screen through the deep link so the new chapter is shown
            finish();
            // Built from the fields, so it also covers values kept from the earlier intent. Only
            // the first true flag is carried, in the order goals, concepts, challenges, question
            // sets, video lectures: with openConcepts and openChallenges both set, the link ends
            // "?open_concepts=true".
            String deepLink = "studyapp://app/practice/" + this.testSeriesPath + "/" + this.subjectSlug + "/" + this.chapterSlug;
            if (this.openGoals || this.openConcepts || this.openChallenges || this.openQuestionSets || this.openVideoLectures) {
                String deepLinkWithQuery = deepLink + "?";
                if (this.openGoals) {
                    deepLink = deepLinkWithQuery + "open_goals=true";
                } else if (this.openConcepts) {
                    deepLink = deepLinkWithQuery + "open_concepts=true";
                } else if (this.openChallenges) {
                    deepLink = deepLinkWithQuery + "open_challenges=true";
                } else if (this.openQuestionSets) {
                    deepLink = deepLinkWithQuery + "open_question_sets=true";
                } else if (this.openVideoLectures) {
                    deepLink = deepLinkWithQuery + "open_video_lectures=true";
                }
            }
            // The intent names no component, so the system resolves it by the studyapp scheme in
            // its data.
            Intent viewIntent = new Intent();
            viewIntent.setAction("android.intent.action.VIEW");
            viewIntent.setData(Uri.parse(deepLink));
            startActivity(viewIntent);
            return;
        }
        if (patch.callSuper()) {
            super.onNewIntent(intent);
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{intent}).toPatchJoinPoint());
        }
    }

    @Override
    public ChapterPresenter getPresenter() {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterActivity.class, "b", null);
        // No presenter is cached here: each call builds a new one through createPresenter.
        return (patch == null || patch.callSuper()) ? createPresenter() : (ChapterPresenter) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public ChapterPresenter createPresenter() {
        // createPresenter reads the fields that initData fills, so the deep-link presenter gets
        // slugs only if initData ran before it.
        Patch patch = EvdezoCrashReporter.getPatch(ChapterActivity.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (ChapterPresenter) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Both extras are required. With only one present, the deep-link branch is taken.
        if (getIntent().hasExtra("chapter") && getIntent().hasExtra("subject")) {
            return new ChapterPresenter((Chapter) getIntent().getSerializableExtra("chapter"), (Subject2) getIntent().getSerializableExtra("subject"));
        }
        // Opened from a deep link: the presenter loads the chapter by its slugs
        return new ChapterPresenter(ApiClient.createService(HomeApiService.class, ApiClient.getClient(getApplicationContext(), PreferenceDataHelper.getInstance(getApplicationContext()))), this.testSeriesPath, this.subjectSlug, this.chapterSlug, this.openGoals, this.openConcepts, this.openChallenges, this.openQuestionSets, this.openVideoLectures);
    }

    /**
     * Inflates the layout, binds views and stores the fragment manager. showChapter uses that
     * manager, so this must run before any chapter is shown.
     */
    @Override
    public void onDetach2() {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterActivity.class, "ax_", null);
        if (patch == null || patch.callSuper()) {
            setContentView(R.layout.activity_chapter);
            ButterKnife.bind(this);
            this.fragmentManager = getSupportFragmentManager();
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    @Override
    public void showChapter(Chapter chapter, Subject2 subjectResponse, boolean openFirstLearnTopic, boolean openFirstConcept, boolean openFirstChallenge, boolean openFirstQuestionSet, boolean openFirstVideoLecture) {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterActivity.class, "a", Chapter.class, Subject2.class, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE);
        if (patch == null || patch.callSuper()) {
            if (this.introFragment == null) {
                this.introFragment = ChapterIntroFragment.newInstance();
            }
            // The open flags go to the fragment as arguments together with the chapter slug and
            // the Chapter itself.
            ChapterIntroFragment.putArguments(this.introFragment, subjectResponse, chapter.getSlug(), openFirstLearnTopic, openFirstConcept, openFirstChallenge, openFirstQuestionSet, openFirstVideoLecture, chapter);
            // Cleared after being handed over. A later onNewIntent whose link has no query keeps
            // old flags, so without this it would reopen the same section.
            this.openGoals = false;
            this.openConcepts = false;
            this.openChallenges = false;
            this.openVideoLectures = false;
            this.openQuestionSets = false;
            // Replace rather than add, so calling this again swaps the fragment in the container
            // instead of stacking copies.
            FragmentTransaction transaction = this.fragmentManager.beginTransaction();
            transaction.replace(R.id.container, this.introFragment);
            transaction.commit();
            return;
        }
        Object[] args = {chapter, subjectResponse, new Boolean(openFirstLearnTopic), new Boolean(openFirstConcept), new Boolean(openFirstChallenge), new Boolean(openFirstQuestionSet), new Boolean(openFirstVideoLecture)};
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(args).toPatchJoinPoint());
    }

    // The loading dialog shown while the chapter is fetched by its slugs
    private android.app.Dialog loadingDialog;

    @Override
    public void showLoading() {
        // Creates a dialog only when none exists or the stored one is not showing, so repeated
        // calls do not stack dialogs.
        if (this.loadingDialog == null || !this.loadingDialog.isShowing()) {
            this.loadingDialog = drarorex.library.utils.AppUtils.showProgressDialog(this);
        }
    }

    @Override
    public void hideLoading() {
        // Nulling the field lets the next showLoading create a fresh dialog.
        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
            this.loadingDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses any dialog still showing before the activity is torn down, so it does not
        // outlive the activity's window.
        hideLoading();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterActivity.class, "onBackPressed", null);
        if (patch == null || patch.callSuper()) {
            // When this screen is the only one in its task, for example after a deep link opened
            // it, Back opens DashboardActivity instead of leaving the app.
            if (isTaskRoot()) {
                Intent intent = new Intent(this, DashboardActivity.class);
                startActivity(intent);
                finish();
            } else {
                super.onBackPressed();
            }
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    @Override
    protected String getPageName() {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterActivity.class, "d", null);
        // Without an overriding patch the page name is the fixed string "chapters_activity".
        return (patch == null || patch.callSuper()) ? "chapters_activity" : (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    /**
     * The built-in body does nothing; the method only has an effect when a patch handles it.
     */
    public void onPrepare() {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterActivity.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    /**
     * Like onPrepare, this does nothing unless a patch handles it.
     */
    public void onCleanup() {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterActivity.class, "f", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }
}
