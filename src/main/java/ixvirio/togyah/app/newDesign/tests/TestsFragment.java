/*
 * Shows the test groups for either the test-series tab (argument value 1) or the previous-papers
 * tab (value 3), chosen by the "testTabTitle" argument set in newInstance. The presenter is built
 * from an API service, the course held by the application, the tab value and icon URLs. It is then
 * refreshed on every resume and reports back through showLoading, showItems, showEmpty and
 * showError. Tapping a test opens a test-series or previous-papers screen depending on its group
 * type. A local broadcast forwards attempted-test updates to the presenter. The host activity must
 * implement SubjectsCallback.
 */
package ixvirio.togyah.app.newDesign.tests;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pnikosis.materialishprogress.ProgressWheel;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.application.DrarorexApplication;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.newDesign.tests.activities.PreviousYearPapersHomeActivity;
import ixvirio.togyah.app.newDesign.tests.activities.TestSeriesActivity;
import ixvirio.togyah.app.newDesign.tests.adapters.TestGroupCollectionAdapter;
import ixvirio.togyah.app.newDesign.tests.callbacks.SubjectsCallback;
import ixvirio.togyah.app.newDesign.tests.models.TestGroup;
import ixvirio.togyah.app.newDesign.tests.models.TestItem;
import drarorex.library.widgets.ErrorCaseView;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.lang.ref.WeakReference;
import java.util.List;

import drarorex.library.base.BaseFragment;
import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.utils.IconUrls;
import drarorex.library.utils.ResourcesProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

@EvdezoInclude
public class TestsFragment extends BaseFragment<TestsPresenter> implements TestsView {

    @BindView(R.id.progressWheel)
    ProgressWheel progressWheel;

    @BindView(R.id.testGroups_rv)
    RecyclerView testGroupsRv;

    @BindView(R.id.errorCaseView)
    ErrorCaseView errorCaseView;

    @BindView(R.id.parent)
    CoordinatorLayout parent;

    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;

    @BindView(R.id.title)
    TextViewPlus titleTV;

    @BindView(R.id.screen_title)
    TextViewPlus screenTitleTV;

    @BindView(R.id.subject_icon)
    AppCompatImageView subjectIcon;

    @BindView(R.id.test_content_tv)
    TextView testContentTv;

    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;

    @BindView(R.id.liveTest_layout)
    LinearLayout liveTestLayout;

    @BindView(R.id.liveTests_rv)
    RecyclerView liveTestsRv;

    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbarLayout;

    @BindView(R.id.liveTests_title_tv)
    TextView liveTestsNameTv;

    /**
     * Created in setupRecyclerView; showItems feeds loaded groups into it and the selection
     * listener reads groups back from it by position.
     */
    private TestGroupCollectionAdapter adapter;
    /**
     * Assigned in onAttach from the host activity; showItems passes every loaded group list to it.
     */
    private SubjectsCallback subjectsCallback = null;

    /**
     * Registered in onCreate and unregistered in onDestroy. Intents lacking either the "test-id"
     * or the "is-attempted" extra are ignored, so the presenter is never called with partial data.
     */
    private BroadcastReceiver testAttemptedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.hasExtra("test-id") && intent.hasExtra("is-attempted")) {
                String testId = intent.getStringExtra("test-id");
                boolean isAttempted = intent.getBooleanExtra("is-attempted", false);
                getAttachedPresenter().markTestCompleted(testId, isAttempted);
            }
        }
    };

    /**
     * Delegates to createPresenter, so every call builds a new presenter with its own API service.
     */
    @Override
    public TestsPresenter getPresenter() {
        return createPresenter();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that does not implement SubjectsCallback fails at once with a
        // RuntimeException, rather than later when showItems calls the callback.
        if(context instanceof SubjectsCallback) {
            subjectsCallback = ((SubjectsCallback) context);
        } else {
            throw new RuntimeException("Implement TestSeriesInteractionListener");
        }
    }

    @Override
    public String getScreenName() {
        // Only the value 1 selects the test-series name; every other value, including 3, returns
        // the previous-papers name.
        if(getArguments().getInt("testTabTitle") == 1) {
            return "testseries_overview";
        } else
            return "pyp_overview";
    }

    @Override
    public String getTrackingName() {
        // Same split as getScreenName: 1 gives "ts_exams_list", anything else gives
        // "previous_papers_exams_list".
        if(getArguments().getInt("testTabTitle") == 1) {
            return "ts_exams_list";
        } else
            return "previous_papers_exams_list";
    }

    /**
     * The other methods read "testTabTitle" from the arguments, so instances should be created
     * here so that the arguments exist.
     */
    public static TestsFragment newInstance(int tabTitle) {
        Bundle args = new Bundle();
        TestsFragment frag = new TestsFragment();
        args.putInt("testTabTitle", tabTitle);
        frag.setArguments(args);
        return frag;
    }

    /**
     * Needs an attached activity whose application context is a DrarorexApplication, or the cast
     * below fails.
     */
    public TestsPresenter createPresenter() {
        int tabTitle = getArguments().getInt("testTabTitle");
        // The service uses the application context and the shared preference helper, so the client
        // does not hold on to the activity.
        TestSeriesApi api = ApiClient.createService(
                TestSeriesApi.class,
                ApiClient.getClient(
                        getActivity().getApplicationContext(),
                        PreferenceDataHelper.getInstance(getActivity().getApplicationContext())));
        IconUrls iconUrls = new IconUrls(new ResourcesProvider(getContext()));
        return new TestsPresenter(api,
                ((DrarorexApplication)getActivity().getApplicationContext()).getCourse(),
                tabTitle, iconUrls);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_tests, container, false);
        // Views must be bound before the header styling and setupRecyclerView below touch them.
        ButterKnife.bind(this, root);
        // Only 1 and 3 restyle the header; any other value leaves the header views as inflated,
        // without titles, icon or colours set here.
        if(getArguments().getInt("testTabTitle") == 1) {
            Utils.setStatusBarColor(new WeakReference<>(getActivity()), R.color.blue_dark);
            titleTV.setText(getActivity().getString(R.string.testSeries));
            screenTitleTV.setText(getActivity().getString(R.string.testSeries));
            subjectIcon.setImageResource(R.drawable.ic_test_series);
            parent.setBackgroundColor(getResources().getColor(R.color.testSeriesColor));
            appBarLayout.setBackgroundColor(getResources().getColor(R.color.testSeriesColor));
            testContentTv.setText(getString(R.string.test_series_home_desc));
        } else if(getArguments().getInt("testTabTitle") == 3) {
            Utils.setStatusBarColor(new WeakReference<>(getActivity()), R.color.previousPaperStatusBarColor);
            titleTV.setText(getActivity().getString(R.string.previous_papers_text));
            screenTitleTV.setText(getActivity().getString(R.string.previous_papers_text));
            subjectIcon.setImageResource(R.drawable.pyp_multi_36);
            parent.setBackgroundColor(getResources().getColor(R.color.previousPaperColor));
            appBarLayout.setBackgroundColor(getResources().getColor(R.color.previousPaperColor));
            testContentTv.setText(getString(R.string.pyp_home_desc));
        }
        setupRecyclerView();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The guard skips both calls when the fragment has no activity, since the logging call
        // needs one for the preference helper. Refreshing on each resume reloads the groups after
        // returning from a test screen.
        if (getActivity() != null) {
            getAttachedPresenter().refresh();
            getAttachedPresenter().logViewEvent(PreferenceDataHelper.getInstance(getActivity()), getArguments().getInt("testTabTitle"));
        }
    }

    private void setupRecyclerView() {
        testGroupsRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The listener reads the adapter field, which is assigned by the time any tap can arrive.
        adapter = new TestGroupCollectionAdapter(getActivity(), new TestGroupCollectionAdapter.TestSelectListener() {
            @Override
            public void onTestSelected(int groupPosition, int testPosition) {
                TestGroup group = adapter.getGroup(groupPosition);
                TestItem test = group.getTests(groupPosition).get(testPosition);
                // Type 1 opens TestSeriesActivity with an analytics path built from the slugs. For
                // course "c", test "s" and group "g" this gives "/tests/test-series/c/s/g/". Type
                // 2 opens the previous-papers screen without a group slug or analytics path, and
                // any other type does nothing.
                if(adapter.getGroup(groupPosition).getType() == 1) {
                    String analyticsName = "/tests/test-series/" + test.getCourseSlug() + "/" + test.getSlug() + "/" + group.getSlug() + "/";
                    TestSeriesActivity.start(
                            new WeakReference<>(getActivity()),
                            new TestItem(
                            test.getId(),
                            test.getName(), test.getDescription(), test.getSlug(),
                            test.getCourseSlug(), test.getTotalQuestions(), group.getSlug(), analyticsName,
                            1)
                    );
                } else if(adapter.getGroup(groupPosition).getType() == 2) {
                    // same item as for test series, but only type is different
                    PreviousYearPapersHomeActivity.start(
                            new WeakReference<>(getActivity()),
                            new TestItem(test.getId(),
                            test.getName(), test.getDescription(), test.getSlug(),
                            test.getCourseSlug(), test.getTotalQuestions(),
                            2));
                }
            }
        });
        testGroupsRv.setAdapter(adapter);
    }

    @Override
    public void showItems(List<TestGroup> testGroupList) {
        // The spinner is hidden before the groups are handed to the adapter, and the host is told
        // of the same list.
        hideLoading();
        adapter.addGroups(testGroupList);
        subjectsCallback.onSubjectsLoaded(testGroupList);
    }

    @Override
    public void showLoading() {
        progressWheel.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressWheel.setVisibility(View.GONE);
    }

    @Override
    public int getStatusBarHeight() {
        // The platform "status_bar_height" dimension is looked up by name. An identifier of 0
        // means it was not found, and the method then returns 0.
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0)
            result = getResources().getDimensionPixelSize(resourceId);
        return result;
    }

    @Override
    public void onDetach2() {
        // The fade fraction is the absolute offset divided by the total scroll range. With a range
        // of 200 and an offset of -100, the fraction is 0.5, so the icon and the large title fade
        // to alpha 0.5.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout1, int verticalOffset) {
                float percent = (float) Math.abs(verticalOffset) / (float) appBarLayout1.getTotalScrollRange();
                // make subject icon disappear.
                appBarLayout1.findViewById(R.id.subject_icon).setAlpha(1 - percent);
                // make title disappear
                appBarLayout1.findViewById(R.id.title).setAlpha(1 - percent);
                // The compact screen title appears only when the bar is fully collapsed. With a
                // range of 200, that needs an offset of exactly -200, giving alpha 0; any partial
                // collapse hides it.
                if((1 - percent) == 0) {
                    // show title
                    appBarLayout1.findViewById(R.id.screen_title).setVisibility(View.VISIBLE);
                } else {
                    appBarLayout1.findViewById(R.id.screen_title).setVisibility(View.GONE);
                }
            }
        });
        // Retry undoes what showError did, showing the app bar and content again and hiding the
        // error view, before asking the presenter to load again.
        errorCaseView.setOnRetryListener(new ErrorCaseView.OnRetryListener() {
            @Override
            public void onRetry() {
                errorCaseView.setVisibility(View.GONE);
                appBarLayout.setVisibility(View.VISIBLE);
                scrollView.setVisibility(View.VISIBLE);
                getAttachedPresenter().loadData();
            }
        });
    }

    @Override
    public void showEmpty() {
        // An empty result closes the whole host activity after the toast, rather than showing an
        // empty list.
        showToast("No tests for this syllabus");
        getActivity().finish();
    }

    private void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showError(boolean show, String errorMessage) {
        // When show is true a generic "something went wrong" message replaces errorMessage; when
        // false the given message is shown.
        errorCaseView.setImageResourceId(R.drawable.no_network_found);
        errorCaseView.setErrorMessage(show?getResources().getString(R.string.error_something_went_wrong):errorMessage);
        errorCaseView.setRetryButtonTitle(getResources().getString(R.string.retry_text));
        errorCaseView.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the app bar and content in the layout while the error
        // view is shown.
        appBarLayout.setVisibility(View.INVISIBLE);
        scrollView.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.closeIcon)
    public void onBackClicked() {
        // The close icon defers to the activity's own back handling instead of removing the
        // fragment directly.
        getActivity().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here pairs with the unregistering in onDestroy, so the receiver keeps
        // working while the fragment is stopped behind an opened test. Senders must use this exact
        // action string.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(testAttemptedReceiver, new IntentFilter("tes-attempted-receiver"));
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy means no broadcast reaches the presenter once the
        // fragment is being destroyed.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(testAttemptedReceiver);
        super.onDestroy();
    }
}
