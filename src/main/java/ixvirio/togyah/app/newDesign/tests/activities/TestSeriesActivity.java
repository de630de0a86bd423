/*
 * Shows one test series. It takes the test from a serialized extra or rebuilds it from a deep link
 * path, then fills the collapsing header with the test's name, description, icon and target year.
 * Loading is handed to a TestSeriesLoadPresenter, which reports back through the TestResultView
 * callbacks. The presenter is built with whatever testViewModel holds at the moment it is created,
 * so initData must run before that. Each showReport replaces the pager adapter and rebinds the
 * tabs, while the loader, pager and error view are swapped by the other callbacks.
 */
package ixvirio.togyah.app.newDesign.tests.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.pnikosis.materialishprogress.ProgressWheel;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.utils.AnalyticsHelper;
import ixvirio.togyah.app.newDesign.tests.TestSeriesApi;
import ixvirio.togyah.app.newDesign.tests.adapters.TestsPagerAdapter;
import ixvirio.togyah.app.newDesign.tests.fragments.TargetYearChooser;
import ixvirio.togyah.app.newDesign.tests.models.TestItem;
import ixvirio.togyah.app.newDesign.tests.models.TestSeriesResponse;
import ixvirio.togyah.app.newDesign.tests.presenters.TestSeriesLoadPresenter;
import ixvirio.togyah.app.newDesign.tests.view.TestResultView;
import drarorex.library.widgets.ErrorCaseView;
import ixvirio.togyah.app.v3.dashboard.ui.activity.DashboardActivity;

import io.branch.referral.Branch;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.util.ArrayList;

import drarorex.library.base.BaseActivity;
import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.utils.IconUrls;
import drarorex.library.utils.ResourcesProvider;

@EvdezoInclude
public class TestSeriesActivity extends BaseActivity<TestSeriesLoadPresenter> implements TestResultView {

    /**
     * The test this screen shows. It is set only in initData and read by setViews and
     * createPresenter.
     */
    private TestItem testViewModel;

    @BindView(R.id.tabs)
    TabLayout tabLayout;

    @BindView(R.id.progress_wheel)
    ProgressWheel progressWheel;
    @BindView(R.id.image_test)
    AppCompatImageView imageTest;

    @BindView(R.id.tv_appbar_set_target_yr)
    TextView tvAppBarSetTargetyr;

    @BindView(R.id.tv_tooltbar_set_target_yr)
    TextView tvToolBarSetTargetyr;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.toolbar_image)
    AppCompatImageView toolbarDownArrow;
    @BindView(R.id.tv_desc)
    TextView tvDescription;
    @BindView(R.id.name)
    TextView name;


    @BindView(R.id.set_toolbar_target_yr)
    LinearLayout spinnerSetToolbarTargetYr;
    @BindView(R.id.app_bar)
    AppBarLayout appBarLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    @BindView(R.id.error_case)
    ErrorCaseView errorCaseView;

    /**
     * Null until the first showReport, then replaced on every later report.
     */
    private TestsPagerAdapter pagerAdapter;

    /**
     * The series from the most recent showReport call.
     */
    private TestSeriesResponse testSeries;

    /**
     * The referenced activity must still be alive, since get() is called once to build the intent
     * and again to start it. The test travels as a serializable extra under the same key initData
     * reads.
     */
    public static void start(WeakReference<Activity> weakActivity, TestItem testViewModel) {
        Intent intent = new Intent(weakActivity.get(), TestSeriesActivity.class);
        intent.putExtra("test_view_model", testViewModel);
        weakActivity.get().startActivity(intent);
    }

    /**
     * Reads the test from the intent extras, or builds it from the deep link path.
     **/
    @Override
    public void initData() {
        super.initData();
        testViewModel = (TestItem) getIntent().getSerializableExtra("test_view_model");

        // The notification tap is tracked only when this flag is explicitly true, because a
        // missing flag defaults to false.
        if (getIntent().getBooleanExtra("log_in_segment", false))
            AnalyticsHelper.trackTap("test_overview", "testseries_notifications", new String[0]);

        // If neither the extra nor a long enough deep link supplies the test, testViewModel stays
        // null. setViews and the presenter both read it; setViews closes the screen in that case.
        if (testViewModel == null) {
            Uri data = getIntent().getData();
            // Deep link handling
            StringBuilder builder = new StringBuilder();
            // With no intent data, the path comes from Branch's latest referring params. Any
            // failure while decoding or parsing is swallowed, and data stays null.
            if (data == null && Branch.isAutoDeepLinkLaunch(this)) {
                try {
                    data = Uri.parse("https://" + URLDecoder.decode(Branch
                                    .getInstance(getApplicationContext())
                                    .getLatestReferringParams()
                                    .optString("$android_deeplink_path"),
                            "UTF-8"));
                } catch (Exception e) {
                }
            }
            if (data != null) {
                if (data.getPath() != null) {
                    // At least eight segments are needed because indexes 2 through 7 are read. In
                    // /x/y/CAT/YR/EXAM/DT/SID/12, for example, segment 2 is the category and
                    // segment 7 is 12.
                    if (data.getPathSegments().size() > 7) {
                        String testCatagory = data.getPathSegments().get(2);
                        String targetYear = data.getPathSegments().get(3);
                        String examName = data.getPathSegments().get(4);
                        String testDateTime = data.getPathSegments().get(5);
                        String seriesid = data.getPathSegments().get(6);
                        String testName = data.getPathSegments().get(7);
                        // The selected path reorders the link's parts as date, exam, then test;
                        // the example above gives /tests/test-series/DT/EXAM/12/.
                        String selected_test_path = "/tests/test-series/" + testDateTime + "/" + examName + "/" + testName + "/";

                        // A non-numeric year segment such as "abc" leaves the target year at 0
                        // instead of abandoning the link.
                        int targetYear1 = 0;
                        try {
                            targetYear1 = Integer.parseInt(targetYear);
                        } catch (NumberFormatException ex) {
                        }
                        // The last segment must be numeric; otherwise no test is built and
                        // testViewModel stays null.
                        try {
                            // The description is passed empty, so setViews hides the description
                            // view for tests built from a link.
                            testViewModel = new TestItem(testCatagory, targetYear1, "", examName, testDateTime, seriesid, Integer.valueOf(testName), selected_test_path, 1);
                        } catch (NumberFormatException ex) {
                        }
                    }
                }
                if (data.getQuery() != null) {
                    String examName = data.getQueryParameter("exam_name");
                }
            }
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        // An intent without data is ignored, and the current screen stays as it is.
        Uri data = intent.getData();
        if (data == null) {
            return;
        }

        // Deep link handling
        StringBuilder builder = new StringBuilder();
        if (data == null && Branch.isAutoDeepLinkLaunch(this)) {
            try {
                data = Uri.parse("https://" + URLDecoder.decode(Branch
                                .getInstance(getApplicationContext())
                                .getLatestReferringParams()
                                .optString("$android_deeplink_path"),
                        "UTF-8"));
            } catch (Exception e) {
            }
        }
        if (data != null) {
            if (data.getPath() != null) {
                // Indexes 0 to 4 are copied with slashes between them, so /a/b/c/d/e becomes
                // "/a/b/c/d/e/".
                if (data.getPathSegments().size() > 4) {
                    builder.append("/")
                            .append(data.getPathSegments().get(0))
                            .append("/")
                            .append(data.getPathSegments().get(1))
                            .append("/")
                            .append(data.getPathSegments().get(2))
                            .append("/")
                            .append(data.getPathSegments().get(3))
                            .append("/")
                            .append(data.getPathSegments().get(4))
                            .append("/");
                    String testDateTime = data.getPathSegments().get(3);
                    String testName = data.getPathSegments().get(4);
                }
            }
            if (data.getQuery() != null) {
                String examName = data.getQueryParameter("exam_name");
            }

        }
        // Restart the screen for the new intent
        finish();
        // The restart intent carries only the Uri and not the test extra. The new instance must
        // therefore rebuild the test from the path, and with fewer than eight segments its
        // setViews closes it.
        Intent restart = new Intent(this, TestSeriesActivity.class);
        restart.setData(data);
        startActivity(restart);
    }

    /**
     * BaseActivity asks for the presenter once in onCreate and keeps it; later calls return that
     * same presenter.
     */
    @Override
    public TestSeriesLoadPresenter getPresenter() {
        // When getPresenter2 yields null, each call builds a new presenter.
        TestSeriesLoadPresenter presenter = getPresenter2();
        return presenter != null ? presenter : createPresenter();
    }

    public TestSeriesLoadPresenter createPresenter() {
        // The API service is built from the shared client and preferences. The presenter captures
        // testViewModel's value at this point.
        TestSeriesApi api = ApiClient.createService(TestSeriesApi.class, ApiClient.getClient(getApplicationContext(), PreferenceDataHelper.getInstance(getApplicationContext())));
        return new TestSeriesLoadPresenter(api, testViewModel);
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_test_series);
        // Binding must follow setContentView so the @BindView fields resolve against the inflated
        // layout, because setViews uses them straight away.
        ButterKnife.bind(this);
        setViews();
    }

    private void setViews() {
        // A null test, such as one from a link with too few segments, closes the screen before any
        // view or listener is set up.
        if (testViewModel == null) {
            finish();
            return;
        }
        // fade the header out while the app bar collapses
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The ratio measures how far the bar has collapsed: 0 when fully expanded and 1
                // when fully collapsed.
                float ratio = (float) Math.abs(verticalOffset) / appBarLayout.getTotalScrollRange();
                View v = appBarLayout.findViewById(R.id.header);
                // Fading at 1.5 times the collapse rate makes the header vanish at about two
                // thirds. With a 150 range, an offset of -50 gives ratio 0.33 and alpha 0.5, while
                // -100 gives alpha 0 after clamping.
                float alpha = 1f - ratio * 1.5f;
                v.setAlpha(Math.max(0f, alpha));

                // Once the header is fully transparent, the toolbar copies of the year, arrow and
                // title are shown and the header's year picker is hidden. Otherwise the reverse
                // applies, so only one set is visible at a time.
                if (Math.max(0f, alpha) == 0f) {
                    spinnerSetToolbarTargetYr.setVisibility(View.INVISIBLE);
                    tvToolBarSetTargetyr.setVisibility(View.VISIBLE);
                    toolbarDownArrow.setVisibility(View.VISIBLE);
                    titleTv.setVisibility(View.VISIBLE);
                } else {
                    spinnerSetToolbarTargetYr.setVisibility(View.VISIBLE);
                    tvToolBarSetTargetyr.setVisibility(View.INVISIBLE);
                    toolbarDownArrow.setVisibility(View.INVISIBLE);
                    titleTv.setVisibility(View.INVISIBLE);

                }
            }
        });

        errorCaseView.setOnRetryListener(new ErrorCaseView.OnRetryListener() {
            @Override
            public void onRetry() {
                // The error view is hidden before the presenter is asked to reload the selected
                // path.
                errorCaseView.setVisibility(View.GONE);
                getPresenter().reloadSelectedPath();
            }
        });

        // Both year labels start with the test's target year, and showWarning can later overwrite
        // them.
        tvAppBarSetTargetyr.setText(String.valueOf(testViewModel.getTargetYear()));
        tvToolBarSetTargetyr.setText(String.valueOf(testViewModel.getTargetYear()));

        titleTv.setText(testViewModel.getName());
        name.setText(testViewModel.getName());
        // TextUtils.isEmpty covers both null and "", and either case hides the view so no blank
        // gap remains.
        if (TextUtils.isEmpty(testViewModel.getDescription())) {
            tvDescription.setVisibility(View.GONE);
        } else {
            tvDescription.setVisibility(View.VISIBLE);
            tvDescription.setText(testViewModel.getDescription());
        }

        // The icon URL comes from the test's icon value. The same placeholder is shown while
        // loading and when loading fails.
        IconUrls urls = new IconUrls(new ResourcesProvider(this));
        Glide.with(this).load(urls.getExamIconUrl(testViewModel.getIcon()))
                .placeholder(R.drawable
                        .placeholder_user_thumb)
                .error(R.drawable.placeholder_user_thumb)
                .into(imageTest);
    }


    @Override
    public void showOptions(String selectedYear, ArrayList<String> options) {
        // Opens TargetYearChooser with the current year and the choices. The tag lets the fragment
        // manager find that dialog later.
        FragmentManager fm = getSupportFragmentManager();
        TargetYearChooser targetYearChooser = TargetYearChooser.newInstance(
                selectedYear, options);
        targetYearChooser.show(fm, "target_year_chooser");
    }

    @OnClick(R.id.back)
    public void onClickBack() {
        onBackPressed();
    }

    /**
     * The header picker and the toolbar year label both lead to the same populateYears call, so
     * whichever is visible works.
     */
    @OnClick(R.id.set_toolbar_target_yr)
    public void onAppBarSpinnerClick(View view) {
        getPresenter().populateYears();
    }

    @OnClick(R.id.tv_tooltbar_set_target_yr)
    public void onToolBarSpinnerClick(View view) {
        getPresenter().populateYears();
    }


    @Override
    public void showNotice(String text) {
        titleTv.setText(text);

    }

    @Override
    public void showReport(TestSeriesResponse testSeries, String path) {
        this.testSeries = testSeries;

        // Old pages are removed, and commitFragments runs on the previous adapter before the pager
        // is detached. A new adapter built from this series and path is then attached.
        viewPager.removeAllViews();
        if (pagerAdapter != null) {
            pagerAdapter.commitFragments();
        }
        viewPager.setAdapter(null);
        pagerAdapter = new TestsPagerAdapter(getSupportFragmentManager(), testSeries, path);
        viewPager.setAdapter(pagerAdapter);
        // The tabs re-read the new adapter's pages and stay visible until showResult hides them.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setVisibility(View.VISIBLE);
    }


    @Override
    public void showResultLoader() {
        // The loader and the pager are shown alternately and are never both visible after either
        // call.
        viewPager.setVisibility(View.GONE);
        progressWheel.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideResultLoader() {
        progressWheel.setVisibility(View.GONE);
        viewPager.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPosition(int position) {
        // The position is passed to the presenter rather than applied to the pager here.
        getPresenter().selectIndex(position);
    }

    @Override
    public void showResult(boolean error, String text) {
        errorCaseView.setImageResourceId(R.drawable.no_network_found);
        // When error is true, the generic message is shown and text is ignored; when it is false,
        // text is shown as given.
        errorCaseView.setErrorMessage(error ? getResources().getString(R.string.error_something_went_wrong) : text);

        errorCaseView.setRetryButtonTitle(getResources().getString(R.string.retry_text));
        errorCaseView.setVisibility(View.VISIBLE);
        // The tabs are hidden so they don't remain above the error view.
        if (tabLayout.getVisibility() == View.VISIBLE) {
            tabLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showWarning(String text) {
        // The warning replaces the target year in both the header and the toolbar labels.
        tvAppBarSetTargetyr.setText(text);
        tvToolBarSetTargetyr.setText(text);
    }

    @Override
    public void onBackPressed() {
        // When this activity is the root of its task, Back opens the dashboard instead of leaving
        // the app.
        if (isTaskRoot()) {
            Intent intent = new Intent(this, DashboardActivity.class);
            startActivity(intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected String getPageName() {
        return "test_series_screen";
    }
}
