/*
 * Shows the tests of one previous-year paper group in a RecyclerView. The data comes from a
 * presenter built from the group in the fragment arguments. The presenter calls back through the
 * TestListView methods to toggle the loader, fill the adapter, set the title or show the error
 * view. A row tap goes back to the presenter through openTest, while test and detail clicks go
 * straight to the host activity. The host is cast to TestAttemptView, so it must implement that
 * interface or the cast throws ClassCastException.
 */
package ixvirio.togyah.app.newDesign.tests.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pnikosis.materialishprogress.ProgressWheel;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.tests.TestItemListener;
import ixvirio.togyah.app.newDesign.tests.TestSeriesApi;
import ixvirio.togyah.app.newDesign.tests.adapters.PreviousPaperExamsAdapter;
import ixvirio.togyah.app.newDesign.tests.models.TestItem;
import ixvirio.togyah.app.newDesign.tests.presenters.PreviousPapersPresenter;
import ixvirio.togyah.app.newDesign.tests.view.TestAttemptView;
import ixvirio.togyah.app.newDesign.tests.view.TestListView;
import ixvirio.togyah.app.newDesign.utils.OnPageChangedListener;
import drarorex.library.widgets.ErrorCaseView;
import ixvirio.togyah.app.testSeries.test.Test;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.List;

import drarorex.library.base.BaseFragment;
import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;

@EvdezoInclude
public class PreviousYearPapersFragment extends BaseFragment<PreviousPapersPresenter> implements TestItemListener, TestListView {

    public static final String CLASS_NAME = PreviousYearPapersFragment.class.getName();

    @BindView(R.id.error_case_view)
    ErrorCaseView errorCaseView;
    @BindView(R.id.recycler_view)
    public RecyclerView previousPapersCollectionRv;
    @BindView(R.id.progress_wheel)
    public ProgressWheel progressWheel;
    @BindView(R.id.title)
    public TextView titleTv;
    private PreviousPaperExamsAdapter adapter;
    private TestItem paperGroup;

    /**
     * The arguments Bundle is created empty, but readArguments looks up
     * "previous_year_paper_group" in it, so paperGroup stays null unless that key is added before
     * readArguments runs.
     */
    public static PreviousYearPapersFragment newInstance() {
        PreviousYearPapersFragment fragment = new PreviousYearPapersFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void readArguments() {
        super.readArguments();
        paperGroup = (TestItem) getArguments().getSerializable("previous_year_paper_group");
    }

    @Override
    public Object createPresenter() {
        return buildPresenter();
    }

    /**
     * Builds the API service from the application context and hands it the paperGroup field as it
     * stands at call time; if this runs before readArguments, the presenter receives null.
     */
    public PreviousPapersPresenter buildPresenter() {
        TestSeriesApi testSeriesApi = ApiClient.createService(TestSeriesApi.class,
                ApiClient.getClient(getActivity().getApplicationContext(), PreferenceDataHelper.getInstance(getActivity().getApplicationContext())));
        return new PreviousPapersPresenter(testSeriesApi, paperGroup);
    }

    @Override
    public String getScreenName() {
        return "pyp_list";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_previous_papers, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Has no id here; the generated binding attaches it to R.id.back with a debouncing click
     * listener.
     */
    @OnClick
    public void onClickBack() {
        getActivity().onBackPressed();
    }

    @Override
    public void initViews() {

        adapter = new PreviousPaperExamsAdapter(new OnPageChangedListener() {
            @Override
            public void onPageChanged(int position) {
                // The adapter reports a row position, which is mapped back to its Test before the
                // presenter opens it.
                getPresenter().openTest(adapter.getTest(position));
            }
        });

        previousPapersCollectionRv.setLayoutManager(new LinearLayoutManager(getContext()));
        previousPapersCollectionRv.setAdapter(adapter);

        errorCaseView.setOnRetryListener(new ErrorCaseView.OnRetryListener() {
            @Override
            public void onRetry() {
                // The error view is hidden before reloading so it does not stay over the loader or
                // list that the presenter shows next.
                errorCaseView.setVisibility(View.GONE);
                getPresenter().reload();
            }
        });
    }

    @Override
    public void showTestSummary(TestItem paper, Test test) {
        ((TestAttemptView) getActivity()).showTestResult(paper, test);
    }

    @Override
    public void showTests(List<Test> tests) {
        adapter.setTests(tests);
    }

    @Override
    public void showTestsLoader() {
        // The loader and the list are swapped, so exactly one of them is visible; the error view
        // is handled separately in showTestStatus.
        progressWheel.setVisibility(View.VISIBLE);
        previousPapersCollectionRv.setVisibility(View.GONE);
    }

    @Override
    public void hideTestsLoader() {
        progressWheel.setVisibility(View.GONE);
        previousPapersCollectionRv.setVisibility(View.VISIBLE);
    }

    @Override
    public int getStatusBarHeight() {
        int result = 0;
        // getIdentifier returns 0 when the system dimension is not found, so the method then
        // returns 0 rather than failing.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    public void showTestTitle(String title) {
        titleTv.setText(title);
    }

    @Override
    public void showTestStatus(boolean isApiError, String message) {
        errorCaseView.setImageResourceId(R.drawable.no_network_found);
        // When isApiError is true the given message is ignored and the generic string is shown;
        // otherwise the caller's message is shown as is.
        errorCaseView.setErrorMessage(isApiError? getResources().getString(R.string.error_something_went_wrong) : message);
        errorCaseView.setRetryButtonTitle(getResources().getString(R.string.retry_text));
        errorCaseView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTestClicked(TestItem testItem, Test test) {
        // Both click handlers call the same showTestResult and differ only in the attempt mode
        // written into the passed Test: 1 here, 2 in onTestDetailsClicked. The caller's object is
        // changed in place.
        test.setAttemptMode(1);
        ((TestAttemptView) getActivity()).showTestResult(testItem, test);
    }

    @Override
    public void onTestDetailsClicked(TestItem testItem, Test test) {
        test.setAttemptMode(2);
        ((TestAttemptView) getActivity()).showTestResult(testItem, test);
    }
}
