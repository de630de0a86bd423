/*
 * Hosts the challenge screens in one container. It picks the first screen from launch extras, then
 * swaps fragments as they call back through the listener interfaces it implements. Each fragment
 * is held in a field that also acts as a guard: a show or open method adds that fragment only
 * while its field is null, and onFragmentDetached clears the field by tag so it can be shown
 * again. Screens that leave the flow, such as create, info and report, start a new activity and
 * finish this one. A local broadcast updates the visible list when a challenge is taken, and
 * contacts permission is requested on create unless the screen is filtered by school.
 */
package ixvirio.togyah.app.newDesign.tests.activities;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.utils.AnalyticsHelper;
import ixvirio.togyah.app.newDesign.home.filter.Chapter;
import ixvirio.togyah.app.newDesign.tests.challenges.config.ChallengeLimits;
import ixvirio.togyah.app.newDesign.tests.challenges.dialog.ChallengeDifficultyLevelDialog;
import ixvirio.togyah.app.newDesign.tests.challenges.fragments.AllChaptersChallengeFragment;
import ixvirio.togyah.app.newDesign.tests.challenges.fragments.ChallengeInfoActivity;
import ixvirio.togyah.app.newDesign.tests.challenges.fragments.ChallengesAttemptedFragment;
import ixvirio.togyah.app.newDesign.tests.challenges.fragments.ChapterChallengesFragment;
import ixvirio.togyah.app.newDesign.tests.challenges.fragments.ChaptersFragment;
import ixvirio.togyah.app.newDesign.tests.challenges.fragments.FilterChallengeFragment;
import ixvirio.togyah.app.newDesign.tests.challenges.fragments.InviteFromFriendsFragment;
import ixvirio.togyah.app.newDesign.tests.challenges.fragments.LiveChallengesFragment;
import ixvirio.togyah.app.newDesign.tests.challenges.fragments.SubjectChaptersFragment;
import ixvirio.togyah.app.newDesign.tests.challenges.model.ChallengeData;
import ixvirio.togyah.app.newDesign.tests.challenges.model.ChallengeFilter;
import ixvirio.togyah.app.newDesign.tests.challenges.model.OpenChallenges;
import ixvirio.togyah.app.newDesign.tests.fragments.ChallengesFragment;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import drarorex.library.analytics3.AnalyticsHolder;
import drarorex.library.analytics3.AnalyticsTracker;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.utils.PermissionCallback;
import drarorex.library.utils.PermissionHelper;

/**
 * Every fragment transaction below adds into the same container id and uses the fragment's simple
 * class name as its tag, and onFragmentDetached relies on that tag.
 */
@EvdezoInclude
public class ChallengesActivity extends AppCompatActivity implements
        ChallengeDifficultyLevelDialog.DifficultyListener, AllChaptersChallengeFragment.ChaptersChallengeFragmentInteractionListener, ChallengesAttemptedFragment.ChallengeAttemptedListener
        , ChapterChallengesFragment.OnChapterChallengeFragmentListener, ChaptersFragment.ChapterFragmentListener
        , FilterChallengeFragment.FilterFragmentListener
        , InviteFromFriendsFragment.InviteFromFriendsListener
        , LiveChallengesFragment.LiveChallengesListener
        , SubjectChaptersFragment.SubjectChaptersListener, PermissionCallback {

    @BindView(R.id.container)
    FrameLayout container;
    /**
     * Nothing in this class assigns it. It is only read as a hide target when live challenges or
     * subject chapters are added, and only if it is non-null.
     */
    private ChallengesFragment challengesFragment;
    /**
     * Each of these fields is non-null while its fragment is shown. The methods that add a
     * fragment check it first so a second copy is never added, and onFragmentDetached sets it back
     * to null.
     */
    private LiveChallengesFragment liveChallengesFragment;
    private InviteFromFriendsFragment inviteFriendsFragment;
    private ChallengesAttemptedFragment attemptedChallengesFragment;
    private SubjectChaptersFragment subjectChaptersFragment;
    private FilterChallengeFragment filterChallengeFragment;
    private AllChaptersChallengeFragment allChaptersFragment;
    private ChapterChallengesFragment chapterChallengesFragment;
    private ChaptersFragment chaptersFragment;
    /**
     * Runs the contacts permission flow. It gets this activity as its PermissionCallback, and
     * onRequestPermissionsResult forwards system results to it.
     */
    private PermissionHelper presenter;
    /**
     * Read from the launch extras. It is passed on to the live challenges fragment and the
     * challenge info screen, and when true it skips the contacts permission request.
     */
    private boolean filterBySchool;
    private boolean isFromHabits;
    /**
     * These two are set only on the chapter-challenge launch route. Otherwise they stay null in
     * the event sent from onResume.
     */
    String subjectName;
    String chapterName;


    /**
     * Packs the extras that onCreate reads back. filterType 0 to 7 chooses the first screen, count
     * is the limit for type 1, and the topic travels under the "subject_slug" key as a
     * Serializable. The referenced activity must still be alive, because a cleared reference ends
     * in a NullPointerException.
     */
    public static void launchFiltered(WeakReference<Activity> mActivity, int filterType, int count, OpenChallenges openChallenge, ChallengeData.ChallengeTopic challengeTopic, boolean filterBySchool, boolean isFromHabits) {
        Intent intent = new Intent(mActivity.get(),
                ChallengesActivity.class);
        intent.putExtra("filter_type", filterType);
        intent.putExtra("challenges_count", count);
        intent.putExtra("open_goals", openChallenge);
        intent.putExtra("subject_slug", challengeTopic);
        intent.putExtra("is_from_habits", isFromHabits);
        intent.putExtra("filter_by_school", filterBySchool);
        mActivity.get().startActivity(intent);
    }

    /**
     * Same launch with isFromHabits left false.
     */
    public static void launchFiltered(WeakReference<Activity> mActivity, int filterType, int count, OpenChallenges openChallenge, ChallengeData.ChallengeTopic challengeTopic, boolean filterBySchool) {
        launchFiltered(mActivity, filterType, count, openChallenge, challengeTopic, filterBySchool, false);
    }

    /**
     * Sets chapter_challenge_screen to true. onCreate checks that flag before filter_type, so this
     * route opens the chapter's challenge list directly. Here "subject_slug" holds a String, not a
     * topic.
     */
    public static void launchChapterChallenges(WeakReference<Activity> mActivity, Chapter chapter, String subjectName
            , int subjectId, String subjectSlug, boolean filterBySchool) {
        Intent intent = new Intent(mActivity.get(),
                ChallengesActivity.class);
        intent.putExtra("chapter", chapter);
        intent.putExtra("subject_id", subjectId);
        intent.putExtra("subject_slug", subjectSlug);
        intent.putExtra("subject_name", subjectName);
        intent.putExtra("chapter_challenge_screen", true);
        intent.putExtra("filter_by_school", filterBySchool);
        mActivity.get().startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenges);
        PreferenceDataHelper preferenceDataHelper = PreferenceDataHelper.getInstance(this);
        // The helper gets both a weak reference and this activity as the callback, so rationale
        // and results come back to onShowRationale and the grant/deny methods here.
        presenter = new PermissionHelper(new WeakReference<>(this), this, preferenceDataHelper);

        // It is registered on the application context's LocalBroadcastManager. onDestroy
        // unregisters from the same instance, so the receiver does not outlive the activity.
        IntentFilter intentFilter = new IntentFilter("ixvirio.togyah.app.challenge-taken");
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(challengeTakenReceiver, intentFilter);

        // filterBySchool stays false when the extra is absent.
        if (getIntent() != null && getIntent().hasExtra("filter_by_school")) {
            filterBySchool = getIntent().getBooleanExtra("filter_by_school", false);
        }

        if (getIntent() != null) {
            isFromHabits = getIntent().getBooleanExtra("is_from_habits", false);

        }

        // The chapter route is checked first. The serialized Chapter must be present, because a
        // null chapter fails at getName. openChapter is called with false, so this first fragment
        // is not put on the back stack.
        if (getIntent() != null && getIntent().hasExtra("chapter_challenge_screen")) {
            if (getIntent().getBooleanExtra("chapter_challenge_screen", false)) {
                subjectName = getIntent().getStringExtra("subject_name");
                String subjectSlug = getIntent().getStringExtra("subject_slug");
                int subjectId = getIntent().getIntExtra("subject_id", 0);
                Chapter chapter = (Chapter) getIntent().getSerializableExtra("chapter");
                chapterName = chapter.getName();
                openChapter(chapter, subjectName, subjectId, subjectSlug, false);
            }
        }


        else if (getIntent() != null && getIntent().hasExtra("filter_type")) {
            // A missing filter_type reads as -1, which matches no case, so no screen is added.
            int filterType = getIntent().getIntExtra("filter_type", -1);
            int challengesCount = getIntent().getIntExtra("challenges_count", -1);
            // The parcelable challenge is only used by cases 5, 6 and 7. For case 4,
            // challengesCount is passed along but that method does not read it.
            OpenChallenges openChallenges = getIntent().getParcelableExtra("open_goals");
            ChallengeData.ChallengeTopic challengeTopic = (ChallengeData.ChallengeTopic) getIntent().getSerializableExtra("subject_slug");
            // Open the screen that matches the requested filter type
            switch (filterType) {
                case 0:
                    openNewChallenge();
                    break;
                case 1:
                    showLiveChallenges(challengesCount);
                    break;
                case 2:
                    showInviteFriends();
                    break;
                case 3:
                    showAttemptedChallenges();
                    break;
                case 4:
                    showSubjectChapters(challengeTopic, challengesCount);
                    break;
                case 5:
                    openChallengeDetails(openChallenges);
                    break;
                case 6:
                    openChallengeDetailsFromFilter(openChallenges);
                    break;
                case 7:
                    openChallengeReport2(openChallenges);
                    break;
            }
        } else if (savedInstanceState != null) {
            liveChallengesFragment = (LiveChallengesFragment) getSupportFragmentManager().findFragmentByTag(LiveChallengesFragment.class.getSimpleName());
            inviteFriendsFragment = (InviteFromFriendsFragment) getSupportFragmentManager().findFragmentByTag(InviteFromFriendsFragment.class.getSimpleName());
            attemptedChallengesFragment = (ChallengesAttemptedFragment) getSupportFragmentManager().findFragmentByTag(ChallengesAttemptedFragment.class.getSimpleName());
            subjectChaptersFragment = (SubjectChaptersFragment) getSupportFragmentManager().findFragmentByTag(SubjectChaptersFragment.class.getSimpleName());
        }

        // Example: a launch with filter_by_school true skips this request, while a launch without
        // the extra (field false) asks for READ_CONTACTS.
        if(!filterBySchool) {
            requestContactsPermission();
        }


    }

    @Override
    public void openNewChallenge() {
        startActivity(new Intent(this, CreateChallengeActivity.class));
        finish();
    }


    /**
     * Case 5 and case 6 both end in openChallenge with the same extras.
     */
    public void openChallengeDetails(OpenChallenges openChallenge) {
        openChallenge(openChallenge);
    }

    @Override
    public void onChallengeSelected(OpenChallenges openChallenges) {

        Intent intent = new Intent(ChallengesActivity.this, ChallengesReportActivity.class);
        intent.putExtra("test_id", String.valueOf(openChallenges.getTest().getId()));
        startActivity(intent);
        finish();

    }

    /**
     * Same hand-off to the report screen as onChallengeSelected, reached from filter type 7 at
     * launch.
     */
    public void openChallengeReport2(OpenChallenges openChallenges){
        Intent intent = new Intent(ChallengesActivity.this, ChallengesReportActivity.class);
        intent.putExtra("test_id", String.valueOf(openChallenges.getTest().getId()));
        startActivity(intent);
        finish();
    }

    public void openChallengeDetailsFromFilter(OpenChallenges openChallenge) {
        openChallenge(openChallenge);
    }

    /**
     * Added on top of the container without hiding anything and without a back-stack entry.
     */
    public void showAttemptedChallenges() {
        if (attemptedChallengesFragment == null) {
            AnalyticsHelper.trackView("challenges_attempted", new String[]{""});
            attemptedChallengesFragment = ChallengesAttemptedFragment.newInstance();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container, attemptedChallengesFragment, ChallengesAttemptedFragment.class.getSimpleName());
            transaction.commit();
        }
    }

    public void showLiveChallenges(int challengesCount) {
        // The limit is set before the guard, so a repeated call updates it even when the fragment
        // is already shown. For example, filter type 1 with count 5 calls setMaxCount(5).
        ChallengeLimits.setMaxCount(challengesCount);
        if (liveChallengesFragment == null) {
            AnalyticsHelper.trackView("challenges_live", new String[]{""});
            // Clears the shared filter singleton so a new live list starts unfiltered.
            ChallengeFilter.getInstance().reset();
            liveChallengesFragment = LiveChallengesFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putBoolean("filter_by_school", filterBySchool);
            bundle.putBoolean("is_from_habits", isFromHabits);
            // Both flags reach the fragment through its arguments, because the fragment does not
            // read the activity's fields.
            liveChallengesFragment.setArguments(bundle);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container, liveChallengesFragment, LiveChallengesFragment.class.getSimpleName());
            if (challengesFragment != null) {
                transaction.hide(challengesFragment);
            }
            transaction.commit();
        }
    }

    public void showInviteFriends() {
        if (inviteFriendsFragment == null) {
            inviteFriendsFragment = InviteFromFriendsFragment.newInstance();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container, inviteFriendsFragment, InviteFromFriendsFragment.class.getSimpleName());
            transaction.commit();
        }
    }

    /**
     * The topic supplies all four arguments (id, slug, name, icon). The int parameter is not read.
     */
    public void showSubjectChapters(ChallengeData.ChallengeTopic subjectSlug, int subjectId) {
        if (subjectChaptersFragment == null) {
            AnalyticsHelper.trackView("challenges_subject_chapters", new String[]{""});
            subjectChaptersFragment = SubjectChaptersFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putInt("subject_id", subjectSlug.getSubjectId());
            bundle.putString("subject_slug", subjectSlug.getSlug());
            bundle.putString("subject", subjectSlug.getSubjectName());
            bundle.putString("icon_identifier", subjectSlug.getIconIdentifier());
            subjectChaptersFragment.setArguments(bundle);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container, subjectChaptersFragment, SubjectChaptersFragment.class.getSimpleName());
            if (challengesFragment != null) {
                transaction.hide(challengesFragment);
            }
            transaction.commit();
        }
    }

    @Override
    public void openChallenge(OpenChallenges openChallenge) {
        Intent intent = new Intent(this, ChallengeInfoActivity.class);
        intent.putExtra("open_challenge", openChallenge);
        intent.putExtra("challenge_id", openChallenge.getChallengeId());
        intent.putExtra("is_from_school", filterBySchool);
        intent.putExtra("is_from_habits", isFromHabits);
        startActivity(intent);
        finish();
    }

    @Override
    public void openChallengeList(int type) {
        if (filterChallengeFragment == null) {
            AnalyticsHelper.trackView("challenges_filters", new String[]{""});
            filterChallengeFragment = FilterChallengeFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putInt("screen_type", type);
            filterChallengeFragment.setArguments(bundle);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container, filterChallengeFragment, FilterChallengeFragment.class.getSimpleName());
            if (liveChallengesFragment != null) {
                transaction.hide(liveChallengesFragment);
            }
            if (allChaptersFragment != null) {
                transaction.hide(allChaptersFragment);
            }

            // Apply and the cross close the filter with a back press, which pops it off the list.
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }

    @Override
    public void startChallenge(int slug, String identifier, String name) {
        if (chaptersFragment == null) {
            AnalyticsHelper.trackView("create_challenge_chapter_screen", new String[]{""});
            chaptersFragment = ChaptersFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putString("id", String.valueOf(slug));
            bundle.putString("slug", identifier);
            bundle.putString("subject", name);
            chaptersFragment.setArguments(bundle);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container, chaptersFragment, ChaptersFragment.class.getSimpleName());
            if (allChaptersFragment != null) {
                transaction.hide(allChaptersFragment);
            }
            transaction.commit();
        }
    }

    @Override
    public void onFragmentDetached(String tag) {
        if (tag.equals(SubjectChaptersFragment.class.getSimpleName())) {
            subjectChaptersFragment = null;
        } else if (tag.equals(FilterChallengeFragment.class.getSimpleName())) {
            filterChallengeFragment = null;
        } else if (tag.equals(AllChaptersChallengeFragment.class.getSimpleName())) {
            allChaptersFragment = null;
        } else if (tag.equals(ChaptersFragment.class.getSimpleName())) {
            chaptersFragment = null;
        } else if (tag.equals(ChallengesAttemptedFragment.class.getSimpleName())) {
            attemptedChallengesFragment = null;
        } else if (tag.equals(ChapterChallengesFragment.class.getSimpleName())) {
            chapterChallengesFragment = null;
        } else if (tag.equals(LiveChallengesFragment.class.getSimpleName())) {
            liveChallengesFragment = null;
        } else if (tag.equals(InviteFromFriendsFragment.class.getSimpleName())) {
            inviteFriendsFragment = null;
        }
    }


    @Override
    public void openChapters(String subjectSlug, int subjectId, String subject, List<Chapter> chapters) {
        if (allChaptersFragment == null) {
            AnalyticsHelper.trackView("challenges_subject_screen", new String[]{""});
            ChallengeFilter.getInstance().reset();
            allChaptersFragment = AllChaptersChallengeFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putInt("subject_id", subjectId);
            bundle.putString("subject", subjectSlug);
            bundle.putString("subject_slug", subject);
            allChaptersFragment.setArguments(bundle);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container, allChaptersFragment, AllChaptersChallengeFragment.class.getSimpleName());
            if (subjectChaptersFragment != null) {
                transaction.hide(subjectChaptersFragment);
            }
            transaction.commit();
        }
    }

    @Override
    public void openChapter(Chapter chapter, String subjectName, int subjectId, String subjectSlug, boolean filterBySchool) {
        if (chapterChallengesFragment == null) {
            AnalyticsHelper.trackView("challenges_subject_screen", new String[]{""});
            ChallengeFilter.getInstance().reset();
            chapterChallengesFragment = ChapterChallengesFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putInt("subject_id", subjectId);
            bundle.putString("subject", subjectName);
            bundle.putString("subject_slug", subjectSlug);
            bundle.putSerializable("chapter", chapter);
            chapterChallengesFragment.setArguments(bundle);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container, chapterChallengesFragment, ChapterChallengesFragment.class.getSimpleName());
            if (subjectChaptersFragment != null) {
                transaction.hide(subjectChaptersFragment);
            }
            if (filterBySchool) {
                transaction.addToBackStack(null);
            }
            transaction.commit();
        }
    }

    @Override
    public void onFilterApplied(ChallengeFilter filter, int mode) {
        ChallengeFilter sessionFilter = ChallengeFilter.getInstance();
        sessionFilter.setSubjectFilter(filter.getSubjectFilter());
        sessionFilter.setDifficultyFilter(filter.getDifficultyFilter());
        sessionFilter.setStatusFilter(filter.getStatusFilter());
        if (mode == 1) {
            if (liveChallengesFragment != null) {
                liveChallengesFragment.updateFilterBadge();
            }
        } else if (mode == 4) {
            if (allChaptersFragment != null) {
                allChaptersFragment.refreshChallenges();
            }
        }
    }

    @Override
    public void onDifficultySelected(int level, Chapter chapter) {
        if (chapterChallengesFragment != null) {
            chapterChallengesFragment.onDifficultySelected(level, chapter);
        }else if(chaptersFragment != null){
            chaptersFragment.startChallenge(level, chapter);
        }
    }

    /**
     * Receives the challenge-taken broadcast registered in onCreate.
     */
    private BroadcastReceiver challengeTakenReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing id reads as 0. Only the first added fragment in the order live, all
            // chapters, chapter challenges is told about it.
            long challengeId = intent.getLongExtra("challenge_id", 0);
            if (liveChallengesFragment != null && liveChallengesFragment.isAdded()) {
                liveChallengesFragment.removeChallenge(challengeId);
            } else if (allChaptersFragment != null && allChaptersFragment.isAdded()) {
                allChaptersFragment.setChallengeId(challengeId);
            } else if (chapterChallengesFragment != null && chapterChallengesFragment.isAdded()) {
                chapterChallengesFragment.removeChallenge(challengeId);
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops the receiver from touching fragments after
        // the activity is torn down.
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(challengeTakenReceiver);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Sent on every resume, including the return from settings. Both values are null outside
        // the chapter route, and the map stores those nulls.
        super.onResume();
        AnalyticsTracker analyticsTracker = AnalyticsHolder.companion.getInstance();
        Map<String, Object> eventData = new HashMap<>();
        eventData.put("subject_name", subjectName);
        eventData.put("chapter_name", chapterName);
        analyticsTracker.trackEvent("viewed_challenges_app", eventData, PreferenceDataHelper.getInstance(ChallengesActivity.this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        presenter.onPermissionResult(requestCode, permissions, grantResults);
    }

    public void requestContactsPermission() {
        // Request code 1004 is shared with the check in onActivityResult, so both must change
        // together.
        presenter.requestPermission(android.Manifest.permission.READ_CONTACTS, 1004);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the app settings screen: ask for the contacts permission again
        if (requestCode == 1004) {
            presenter.requestPermission(android.Manifest.permission.READ_CONTACTS, 1004);
        }
    }

    @Override
    public void onShowRationale(final String permission) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle(getString(R.string.enable_read_contact_permission));
        builder.setMessage(R.string.read_contacts_permission_message);
        builder.setPositiveButton(getString(R.string.open_settings), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                openAppSettings();
            }
        });

        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Toast.makeText(getApplicationContext(), getString(R.string.enable_read_contact_permission), Toast.LENGTH_SHORT).show();
            }
        });

        builder.create().show();
    }

    /**
     * Builds a package: URI for this app so the system opens its application details settings
     * page.
     */
    private void openAppSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    @Override
    public void onPermissionGranted(String permission) {

    }

    @Override
    public void onPermissionDenied(String permission) {

    }
}
