/*
 * Hosts one subject's screen, with fragments stacked in a single container: the chapters list as
 * the base, bookmarks added over it, and filters added over bookmarks, each upper layer with its
 * own back-stack entry. The presenter is built from the intent's "subject" extra, and the
 * deep-link URI is captured at the same time. Back on the chapters list either asks the presenter
 * for an in-app nudge, if the stored course enables them, or goes through showError, which pops a
 * layer or finishes. Once chapters load, a deep link's chapter_slug opens the matching chapter.
 */
package ixvirio.togyah.app.newDesign.home.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.chapterV2.ChapterActivity;
import ixvirio.togyah.app.common.utils.AnalyticsHelper;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.newDesign.nudge.NudgeHost;
import ixvirio.togyah.app.newDesign.nudge.NudgeNavigator;
import ixvirio.togyah.app.newDesign.nudge.InAppNudgeResponse;
import ixvirio.togyah.app.newDesign.filters.FiltersFragment;
import ixvirio.togyah.app.newDesign.filters.listener.FilterCallback;
import ixvirio.togyah.app.newDesign.home.ChapterListCallback;
import ixvirio.togyah.app.newDesign.home.SubjectHomeApiService;
import ixvirio.togyah.app.newDesign.home.chapter.SubjectHomePresenter;
import ixvirio.togyah.app.newDesign.home.filter.Chapter;
import ixvirio.togyah.app.newDesign.home.filter.FilterGroup;
import ixvirio.togyah.app.newDesign.home.filter.Subject2;
import ixvirio.togyah.app.bookmarks.fragments.BookmarkTabsFragment;
import ixvirio.togyah.app.newDesign.home.fragments.ChaptersFragment;
import ixvirio.togyah.app.newDesign.home.views.SubjectHomeView;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import drarorex.library.base.AuthenticatedActivity;
import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.onboarding.models.Course;
import drarorex.library.onboarding.models.User;

@EvdezoInclude
public class SubjectActivity extends AuthenticatedActivity<SubjectHomePresenter> implements NudgeHost, FilterCallback,ChapterListCallback, SubjectHomeView {

    /**
     * Filled by ButterKnife.bind in onDetach2; every fragment transaction here targets this
     * container's id.
     */
    @BindView(R.id.container)
    CoordinatorLayout container;
    private ChaptersFragment chaptersFragment;
    private FragmentManager fragmentManager;
    private BookmarkTabsFragment bookmarksFragment;
    private FiltersFragment filtersFragment;
    /**
     * Holds the name of the nudge last shown, reused as the analytics element name in onCtaClick.
     */
    private String subjectSlug;
    /**
     * The nudge dialog last shown; onCtaClick and onClose dismiss it.
     */
    private Dialog dialog;

    /**
     * Stays null unless the launching intent carried "deep_link_uri", in which case
     * onChaptersLoaded does nothing.
     */
    private Uri deepLinkUri = null;


    @Override
    protected String getPageName() {

        return "subject_activity";
    }

    @Override
    public SubjectHomePresenter getPresenter() {
        // The API client is built from the application context and the shared preference helper.
        final SubjectHomeApiService subjectHomeApiService = ApiClient
                .createService(SubjectHomeApiService.class, ApiClient
                        .getClient(this.getApplicationContext(), PreferenceDataHelper.getInstance(this
                                .getApplicationContext())));

        // Reading the deep link happens here, as a side effect of building the presenter, so it is
        // set before any chapters can load.
        if(getIntent()!=null && getIntent().hasExtra("deep_link_uri")){
            deepLinkUri = getIntent().getParcelableExtra("deep_link_uri");
        }


        // The cast expects the Subject2 that open() puts under "subject".
        return new SubjectHomePresenter((Subject2) getIntent().getSerializableExtra("subject"), subjectHomeApiService);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onDetach2() {
        // The layout must be set before binding so the container view exists; fragmentManager is
        // also first assigned here, and the other methods use it.
        setContentView(R.layout.activity_subject);
        ButterKnife.bind(this);

        fragmentManager = getSupportFragmentManager();
        // The listener fires on every push and pop of the back stack.
        fragmentManager.addOnBackStackChangedListener(createBackStackListener());

    }


    @Override
    public void showFilters(ArrayList<FilterGroup> filterGroups) {
        if (filtersFragment == null) {
            // Created once and reused; each call pushes the new filter groups into the same
            // instance.
            filtersFragment = FiltersFragment.newInstance(getString(R.string.filter_questions), "subjects_filters");
        }
        FiltersFragment.setFilters(filtersFragment, filterGroups);

        // Flushes queued commits so the isAdded and tag checks below see earlier transactions;
        // otherwise two quick calls could both pass them and add the fragment twice.
        getSupportFragmentManager().executePendingTransactions();

        if ((filtersFragment.isAdded() ||
                (getSupportFragmentManager().findFragmentByTag(FiltersFragment.class.getName()) instanceof FiltersFragment))) {
            return;
        }

        // Filters go over the bookmarks, which are hidden; popping this entry removes filters and
        // shows bookmarks again.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.container, filtersFragment, FiltersFragment.class.getName());
        transaction.hide(bookmarksFragment);
        transaction.addToBackStack(null);
        transaction.commit();


    }

    @Override
    public void showBookmarks(Subject2 subject) {


        PreferenceDataHelper dataHelper =  PreferenceDataHelper.getInstance(getApplicationContext());
        // The user is parsed from the JSON kept in preferences; a null result skips the lock check
        // below.
        User user = new Gson().fromJson(dataHelper.getUserJson(),
                User.class);

        // Without practice access, the tap is tracked with an empty id, the unlock screen opens,
        // and no fragment is shown.
        if (user != null && !user.getAccessFlags().isPracticeAccessible()) {

            String elementName = "locked_bookmark";
            String id = "";

            AnalyticsHelper.trackTap("subject.", elementName, new String[]{id});

            Utils.openUnlockScreen(new WeakReference(this),"Bookmarks");

            return;
        }


        if (bookmarksFragment == null) {
            bookmarksFragment = BookmarkTabsFragment.Companion.forSubject(subject);
        }

        // The isAdded guard keeps a second tap from stacking another bookmarks layer.
        if (bookmarksFragment.isAdded()) {
            return;
        }

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.container, bookmarksFragment, BookmarkTabsFragment.class.getName());
        // Chapters are hidden, not removed, so popping the "BookmarkTabsFragment" entry shows them
        // again.
        transaction.hide(chaptersFragment);
        transaction.addToBackStack(BookmarkTabsFragment.class.getName());

        transaction.commit();
    }

    @Override
    public void showDefaultSubject(Subject2 subject) {

        if (chaptersFragment == null) {
            chaptersFragment = ChaptersFragment.newInstance();

        }

        // Once added, later calls return here, so the subject is set only on the first show.
        if (chaptersFragment.isAdded()) {
            return;
        }

        ChaptersFragment.setSubject(chaptersFragment, subject);

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Replace with no back-stack entry makes chapters the base layer, which back navigation
        // never pops.
        transaction.replace(R.id.container, chaptersFragment);
        transaction.commit();
    }

    @Override
    public void showError() {
        // Pops the top layer, filters or bookmarks, if there is one; with an empty back stack the
        // activity finishes.
        if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        } else {
            finish();
        }
    }

    @Override
    public void updateItems(ArrayList<FilterGroup> selectedFilters) {
        // The pop removes the filters layer, then the chosen filters go to the bookmarks beneath
        // it.
        fragmentManager.popBackStack();
        bookmarksFragment.applyFilters(selectedFilters);
    }

    @Override
    public void reset() {
        // Closes the filters layer without applying anything.
        fragmentManager.popBackStack();
    }

    /**
     * Refreshes the chapters' progress when the back stack changes while the chapters list is visible.
     */
    private FragmentManager.OnBackStackChangedListener createBackStackListener() {
        return new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {

                if (getSupportFragmentManager() != null
                        && chaptersFragment.isVisible()) {
                    // Chapters become visible again when an upper layer is popped, so their
                    // progress is refreshed then.
                    chaptersFragment.refreshProgress();
                }
            }
        };

    }

    public static void open(WeakReference<Activity> activityRef, Subject2 subject) {
        // The "subject" extra is what getPresenter later reads back.
        Intent intent = new Intent(activityRef.get(), SubjectActivity.class);

        intent.putExtra("subject", subject);
        activityRef.get().startActivity(intent);
    }

    public void requestChapters(Course course, Subject2 subject, Chapter chapter){
        getPresenter2().setCourseData(course, subject, chapter);

    }

    @Override
    public void onBackPressed() {



        if(fragmentManager!=null){

            // With fragments added over one another, this is the chapters list only when no upper
            // layer is on top; otherwise showError pops that layer.
            if (fragmentManager.findFragmentById(R.id.container) instanceof ChaptersFragment) {
                Course course;
                PreferenceDataHelper prefs = PreferenceDataHelper.getInstance(this);
                // The course is parsed from the JSON kept in preferences.
                course = new Gson().fromJson(prefs.getCourseJson(), Course.class);


                if (course.isInAppNudgesEnabled()) {
                    // With nudges enabled, back does not close the screen; the presenter loads
                    // nudges for "Subject Home" and may call showInAppNudges.
                    getPresenter2().loadInAppNudges("Subject Home");


                }else{
                    showError();

                }

            }else{
                    showError();

            }

        }

    }

    @Override
    public void showInAppNudges(InAppNudgeResponse data) {
        // When the response holds no nudge, no dialog is shown.
        if(data.getNudge()!=null){

            subjectSlug = data.getNudge().getName();

            HashMap<String,Object> properties = new HashMap<>();


            // Built with this activity as host; its buttons come back through onCtaClick and
            // onClose.
            dialog = NudgeNavigator.createNudgeDialog(null,this, data.getNudge(), properties);


            dialog.show();


        }

    }

    @Override
    public void showGoalDialog(InAppNudgeResponse.AccessEventType accessEvent, String key, Course course, Subject2 subject, Chapter chapter) {

        HashMap<String,Object> properties=new HashMap<>();
        // Routes through a weak reference to this activity, with an empty properties map and no
        // key.
        NudgeNavigator.routeNudge(new WeakReference<Activity>(this),accessEvent,null,properties, course, subject, chapter);

    }

    @Override
    public void onCtaClick(InAppNudgeResponse.AccessEventType eventType) {


        if(dialog!=null){
            dialog.dismiss();

        }
        // The tap is logged under this page name with the stored nudge name, then the presenter
        // handles the chosen event.
        AnalyticsHelper.trackTap(getPageName(),subjectSlug, new String[0]);
        getPresenter2().onGoalSelected(eventType,null);


    }

    @Override
    public void onClose() {

        if(dialog!=null){
            dialog.dismiss();

        }
    }

    @Override
    public void onChaptersLoaded(List<? extends Chapter> chapters) {
        // Opens the chapter named by the deep link's chapter_slug, if it is in the list.
        if (deepLinkUri != null && deepLinkUri.getQueryParameterNames().contains("chapter_slug")) {
            // Takes the first chapter whose slug equals the query value; with no match nothing
            // opens.
            String chapterSlug = deepLinkUri.getQueryParameter("chapter_slug");
            Chapter chapter = null;
            for (Chapter chapter2 : chapters) {
                if (chapter2.getSlug().equals(chapterSlug)) {
                    chapter = chapter2;
                    break;
                }
            }

            if (chapter != null) {
                // Opens the matched chapter using the presenter's own presenter and a boolean flag
                // from preferences.
                ChapterActivity.start(new WeakReference<Activity>(SubjectActivity.this), getPresenter2().getPresenter(), chapter, PreferenceDataHelper.getInstance(this).getBooleanFlag());
            }
        }
    }
}
