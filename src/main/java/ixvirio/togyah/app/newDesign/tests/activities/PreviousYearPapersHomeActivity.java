/*
 * Shows previous-year papers for one paper group: a paper list, a single paper's exam screen, and
 * a filter screen layered over them, all in one container, while a result opens in a separate
 * activity. The group and optional test come from intent extras, or else from a deep link, and a
 * TestPresenter built from them drives the screen through the TestAttemptView show methods. Those
 * methods swap fragments through the manager cached in initViews, so they rely on initViews having
 * run. Filter choices go through updateItems to the presenter, and showAttemptData or reset close
 * the filter screen by popping the back stack.
 */
package ixvirio.togyah.app.newDesign.tests.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.newDesign.filters.FiltersFragment;
import ixvirio.togyah.app.newDesign.filters.listener.FilterCallback;
import ixvirio.togyah.app.newDesign.home.filter.FilterGroup;
import ixvirio.togyah.app.newDesign.tests.fragments.PreviousPaperExamFragment;
import ixvirio.togyah.app.newDesign.tests.fragments.PreviousYearPapersFragment;
import ixvirio.togyah.app.newDesign.tests.models.TestItem;
import ixvirio.togyah.app.newDesign.tests.presenters.TestPresenter;
import ixvirio.togyah.app.newDesign.tests.view.TestAttemptView;
import ixvirio.togyah.app.testSeries.test.Test;
import ixvirio.togyah.app.testSeries.test.TestOverViewActivity;
import ixvirio.togyah.app.v3.dashboard.ui.activity.DashboardActivity;

import io.branch.referral.Branch;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.util.ArrayList;

import drarorex.library.base.AuthenticatedActivity;

@EvdezoInclude
public class PreviousYearPapersHomeActivity extends AuthenticatedActivity<TestPresenter> implements FilterCallback, TestAttemptView {

    @BindView(R.id.container)
    CoordinatorLayout container;

    private FragmentManager fragmentManager;
    private TestItem paperGroup;
    private Test test;
    private PreviousYearPapersFragment previousYearPapersFragment;
    private PreviousPaperExamFragment previousPaperExamFragment;
    private FiltersFragment filtersFragment;

    /**
     * BaseActivity asks for the presenter once in onCreate and keeps it; later calls return that
     * same presenter.
     */
    @Override
    public TestPresenter getPresenter() {
        // Falls back to a fresh presenter when none is stored; this method does not store it, so
        // each such call builds another.
        TestPresenter presenter = getPresenter2();
        return presenter != null ? presenter : createPresenter();
    }

    public TestPresenter createPresenter() {
        // Uses paperGroup and test as they stand at call time, both null before initData assigns
        // them; the two-argument constructor is chosen only when a test is present.
        if (test == null)
            return new TestPresenter(paperGroup);
        else
            return new TestPresenter(paperGroup, test);
    }

    /**
     * The extra keys match those read back in initData: the group as a serializable, the test as a
     * parcelable.
     */
    public static void start(WeakReference<Activity> activity, TestItem pyp) {
        Intent intent = new Intent(activity.get(), PreviousYearPapersHomeActivity.class);
        intent.putExtra("previous_year_paper_group", pyp);
        activity.get().startActivity(intent);
    }

    public static void start(WeakReference<Activity> activity, TestItem pyp, Test test) {
        Intent intent = new Intent(activity.get(), PreviousYearPapersHomeActivity.class);
        intent.putExtra("previous_year_paper_group", pyp);
        intent.putExtra("test", test);
        activity.get().startActivity(intent);
    }

    @Override
    protected String getPageName() {
        return "pyp_home";
    }


    @Override
    public void initData() {
        super.initData();
        paperGroup = (TestItem) getIntent().getSerializableExtra("previous_year_paper_group");
        test = getIntent().getParcelableExtra("test");

        // Without a paper group the launch is treated as a deep link: first the intent data, then
        // Branch's latest referring params when Branch reports an automatic deep-link launch.
        if (paperGroup == null) {
            Uri deepLinkUri = getIntent().getData();

            if (deepLinkUri == null && Branch.isAutoDeepLinkLaunch(this)) {
                try {
                    // The stored path is URL-decoded and given an https scheme so Uri can split
                    // it; any exception leaves deepLinkUri null and skips the parsing below.
                    deepLinkUri = Uri.parse("https://" + URLDecoder.decode(Branch.getInstance(getApplicationContext()).getLatestReferringParams().optString("$android_deeplink_path"), "UTF-8"));
                } catch (Exception e) {
                }
            }

            if (deepLinkUri != null) {
                String activityModule = null;
                String activityAction = null;
                String examName = "";
                String testName = "";
                String testYear = "";
                String testStatus = "";
                long testId;
                // Needs at least four path segments; for the path /a/b/c/d the segments are a, b,
                // c, d, so the module is c and the action is d.
                if (deepLinkUri.getPath() != null && deepLinkUri.getPathSegments().size() > 3) {
                    activityModule = deepLinkUri.getPathSegments().get(2);
                    activityAction = deepLinkUri.getPathSegments().get(3);
                }

                if (deepLinkUri.getQuery() != null) {
                    examName = deepLinkUri.getQueryParameter("exam_name");
                    testName = deepLinkUri.getQueryParameter("test_name");
                    // Year, status and id are read only for a named test; a missing or non-numeric
                    // test_id makes Long.valueOf throw NumberFormatException, which is caught.
                    if (!TextUtils.isEmpty(testName)) {
                        testYear = deepLinkUri.getQueryParameter("year");
                        testStatus = deepLinkUri.getQueryParameter("test_status");
                        try {
                            testId = Long.valueOf(deepLinkUri.getQueryParameter("test_id"));
                        } catch (NumberFormatException e) {
                        }
                    }
                }

            }
        }
    }


    @Override
    public void initViews() {
        setContentView(R.layout.activity_previous_papers);
        ButterKnife.bind(this);
        // The cached manager is what every show method and onBackPressed use.
        fragmentManager = getSupportFragmentManager();
    }


    @Override
    public void showTestInfo(TestItem pyp) {
        if (previousYearPapersFragment == null) {
            previousYearPapersFragment = PreviousYearPapersFragment.newInstance();
        }
        Utils.setStatusBarColor(new WeakReference<>((Activity) this), R.color.previousPaperStatusBarColor);
        // Writes into the fragment's existing arguments bundle, so it must already have one;
        // reusing the held instance means later calls update the same fragment.
        previousYearPapersFragment.getArguments().putSerializable("previous_year_paper_group", pyp);
        FragmentManager fragmentManager = this.fragmentManager;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Replace when something already occupies the container, add on first display.
        if (fragmentManager.findFragmentById(R.id.container) != null) {
            transaction.replace(R.id.container, previousYearPapersFragment, PreviousYearPapersFragment.CLASS_NAME);
        } else {
            transaction.add(R.id.container, previousYearPapersFragment, PreviousYearPapersFragment.CLASS_NAME);
        }
        transaction.commit();
    }

    @Override
    public void showTestDetails(TestItem pyp, Test test) {
        if (previousPaperExamFragment == null) {
            previousPaperExamFragment = PreviousPaperExamFragment.newInstance();
        }
        // Returns early when the exam screen is already added, so repeated calls neither rebuild
        // it nor change the presenter's test.
        if (previousPaperExamFragment.isAdded()) return;
        Utils.setStatusBarColor(new WeakReference<>((Activity) this), R.color.purple_tests);
        // The presenter gets the test before the fragment is shown with it.
        getPresenter().setTest(test);
        previousPaperExamFragment.getArguments().putSerializable("previous_year_paper_group", pyp);
        previousPaperExamFragment.getArguments().putParcelable("test", test);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.container, previousPaperExamFragment, PreviousPaperExamFragment.CLASS_NAME);
        if (fragmentManager.findFragmentByTag(PreviousYearPapersFragment.CLASS_NAME) != null) {
            transaction.hide(previousYearPapersFragment);
        }
        transaction.commit();
    }

    @Override
    public void showTestResult(TestItem pyp, Test test) {
        Intent intent = new Intent(this, TestOverViewActivity.class);
        intent.putExtra("testSeriesCourseSlug", test.getCourseSlug());
        intent.putExtra("attempted", test.isAttempted());
        intent.putExtra("isLocked", test.isLocked());
        intent.putExtra("testName", test.getName());
        intent.putExtra("open_report", test.isAttempted());
        intent.putExtra("date", test.getDate());
        intent.putExtra("month", test.getMonth());
        intent.putExtra("year", test.getYear());
        intent.putExtra("start_time", test.getStartTime());
        intent.putExtra("end_time", test.getEndTime());
        intent.putExtra("test_id", test.getId());
        intent.putExtra("testSeriesType", 2);
        intent.putExtra("testSeriesSlug", pyp.getSlug());
        intent.putExtra("test_view_model", test);
        intent.putExtra("test_group", pyp);
        startActivity(intent);
    }

    @Override
    public void showTestList(ArrayList<FilterGroup> filterGroups) {
        if (filtersFragment == null)
            filtersFragment = FiltersFragment.newInstance(getString(R.string.filter_questions), "previous_year_paper_filters");

        // Runs queued transactions first so isAdded and the tag lookup see earlier commits, which
        // keeps quick repeated calls from adding a second filter screen.
        fragmentManager.executePendingTransactions();

        if (!filtersFragment.isAdded() && !(fragmentManager.findFragmentByTag(FiltersFragment.class.getName()) instanceof FiltersFragment)) {
            FiltersFragment.setFilters(filtersFragment, filterGroups);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.container, filtersFragment, FiltersFragment.className);
            if (fragmentManager.findFragmentByTag(PreviousYearPapersFragment.CLASS_NAME) != null) {
                transaction.hide(previousYearPapersFragment);
            }
            if (fragmentManager.findFragmentByTag(PreviousPaperExamFragment.CLASS_NAME) != null) {
                transaction.hide(previousPaperExamFragment);
            }
            // Back-stacked so Back, reset or showAttemptData can pop it and bring the hidden
            // screens back.
            transaction.addToBackStack(null);
            // Permits committing after state has been saved, at the cost of this transaction being
            // lost if the activity is later restored.
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void updateItems(ArrayList<FilterGroup> filterGroups) {
        getPresenter().showResults(filterGroups);
    }

    @Override
    public void showAttemptData(ArrayList<FilterGroup> newFilterGroup, TestItem pyp, Test test) {
        // Closes the filter screen before passing the new groups to the exam screen, which must
        // already exist at this point.
        fragmentManager.popBackStack();
        previousPaperExamFragment.updatePapers(newFilterGroup);
    }

    @Override
    public void reset() {
        fragmentManager.popBackStack();
    }

    @Override
    public void onBackPressed() {
        // With nothing on the back stack and no activity beneath this one, for example after a
        // deep-link launch, Back opens the dashboard instead of leaving the app.
        if (fragmentManager.getBackStackEntryCount() == 0) {
            if (this.isTaskRoot()) {
                startActivity(new Intent(this, DashboardActivity.class));
                finish();
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }
}
