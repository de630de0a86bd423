/*
 * Runs a previous-year exam paper screen made of a toolbar, a tab strip tied to a ViewPager of
 * child papers, a loading view and an error view. createPresenter connects a
 * PreviousPaperPresenter2 to the network API and to the paper group and test stored in the
 * fragment arguments, and onDetach2 builds the pager adapter from those same arguments. The
 * presenter then drives the screen through the PreviousPaperView callbacks here, such as
 * showChildPapers, showPaperTitle and showPaperStatus. Filters move both ways: the toolbar filter
 * item hands the current page's filters to the presenter, and each page change rebuilds that item
 * from the adapter.
 */
package ixvirio.togyah.app.newDesign.tests.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.home.filter.FilterGroup;
import ixvirio.togyah.app.newDesign.tests.TestSeriesApi;
import ixvirio.togyah.app.newDesign.tests.adapters.ExamPaperPreviewPagerAdapter;
import ixvirio.togyah.app.newDesign.tests.models.TestItem;
import ixvirio.togyah.app.newDesign.tests.presenters.PreviousPaperPresenter2;
import ixvirio.togyah.app.newDesign.tests.view.PreviousPaperView;
import ixvirio.togyah.app.newDesign.tests.view.TestAttemptView;
import ixvirio.togyah.app.newDesign.tests.models.previouspaper.ChildPaperTest;
import drarorex.library.widgets.ErrorCaseView;
import ixvirio.togyah.app.testSeries.test.Test;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.ArrayList;
import java.util.List;

import drarorex.library.base.BaseFragment;
import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;

@EvdezoInclude
public class PreviousPaperExamFragment extends BaseFragment<PreviousPaperPresenter2> implements ViewPager.OnPageChangeListener, PreviousPaperView {

    public static final String CLASS_NAME = PreviousPaperExamFragment.class.getName();

    /**
     * Stays null until onDetach2 runs, and showChildPapers, updatePapers and onPageSelected all
     * dereference it, so they depend on onDetach2 having run first.
     */
    private ExamPaperPreviewPagerAdapter pagerAdapter = null;

    @BindView(R.id.toolbar_parent)
    LinearLayout toolbarParent;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.loading_view)
    View progressWheel;

    @BindView(R.id.error_case_view)
    ErrorCaseView errorCaseView;

    @BindView(R.id.tab_layout_papers)
    TabLayout papersTabLayout;

    @BindView(R.id.vp_exam_papers)
    ViewPager vpExamPapers;

    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;

    @BindView(R.id.cl_tab_container)
    CoordinatorLayout clTabContainer;

    /**
     * The bundle starts empty, while createPresenter and onDetach2 read the
     * "previous_year_paper_group" and "test" keys from it, so those entries have to be added to
     * these arguments before the fragment is used.
     */
    public static PreviousPaperExamFragment newInstance() {
        PreviousPaperExamFragment previousPaperExamFragment = new PreviousPaperExamFragment();
        Bundle args = new Bundle();
        previousPaperExamFragment.setArguments(args);
        return previousPaperExamFragment;
    }

    /**
     * The API service is built from a client that needs the activity and its preference helper, so
     * getActivity() must be non-null when this runs.
     */
    @Override
    public PreviousPaperPresenter2 createPresenter() {
        //Building presenter
        //Request API
        TestSeriesApi api = ApiClient.createService(
                TestSeriesApi.class,
                ApiClient.getClient(
                        getActivity(),
                        PreferenceDataHelper.getInstance(getActivity())
                )
        );


        return new PreviousPaperPresenter2(
                api,
                (TestItem) getArguments().getSerializable("previous_year_paper_group"),
                (Test) getArguments().getParcelable("test")
        );
    }

    @Override
    public String getScreenName() {
        return "pyp_exam";
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; ButterKnife then fills every @BindView field, which are all null
        // before this call.
        View rootView = inflater.inflate(R.layout.fragment_previous_paper_exam, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDetach2() {

        // The child fragment manager nests the page fragments inside this fragment, and the
        // adapter receives the same paper group and test as the presenter.
        pagerAdapter = new ExamPaperPreviewPagerAdapter(
                getChildFragmentManager(),
                (TestItem) getArguments().getSerializable("previous_year_paper_group"),
                (Test) getArguments().getParcelable("test")
        );

        vpExamPapers.setAdapter(pagerAdapter);


        // setupWithViewPager creates one tab per adapter page and keeps the selected tab and page
        // in step; the listener added next refreshes the filter menu on each page change.
        papersTabLayout.setupWithViewPager(vpExamPapers);
        vpExamPapers.addOnPageChangeListener(this);

        errorCaseView.setOnRetryListener(new ErrorCaseView.OnRetryListener() {
            @Override
            public void onRetry() {
                // The error view is hidden before the new fetch so it no longer covers the content
                // while the presenter loads again.
                errorCaseView.setVisibility(View.GONE);
                ((PreviousPaperPresenter2) getPresenter()).fetchPreviousPapers();
            }
        });
    }

    @Override
    public void showAttemptList(final ArrayList<FilterGroup> filters) {
        // The menu is cleared before inflating because this runs again on every page change, and
        // the items would otherwise pile up; the click listener captures this call's filters, so
        // the filter item always opens the latest page's set, and returning false leaves the click
        // unconsumed.
        toolbar.getMenu().clear();
        toolbar.inflateMenu(R.menu.menu_question_sets_list);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.filter_list) {
                    ((PreviousPaperPresenter2) getPresenter()).showFilters(filters);
                }
                return false;
            }
        });
    }

    @Override
    public void showPaperDetails(ArrayList<FilterGroup> filters) {
        ((TestAttemptView) getActivity()).showTestList(filters);
    }

    @Override
    public void showPaperTitle(String title) {
        toolbar.setTitle(title);
        toolbar.setTitleTextAppearance(getActivity().getApplicationContext(), R.style.TestToolbarTitle);
        toolbar.setNavigationIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_arrow_back_white_24dp, null));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
    }

    @Override
    public void hideList() {
        // Only the loading view is toggled: hideList shows it and showListError hides it.
        progressWheel.setVisibility(View.VISIBLE);
    }

    @Override
    public void showListError() {
        progressWheel.setVisibility(View.GONE);
    }

    @Override
    public void showChildPapers(List<ChildPaperTest> childPapers) {

        // For a null or empty list the app bar is collapsed to height 0, which hides the tabs, and
        // a single default paper from the presenter is put in a new list so the pager still shows
        // one page; the caller's list is never modified.
        if (childPapers == null || childPapers.size() == 0) {
            //hide tabs when there are no child papers and show the default paper only
            ViewGroup.LayoutParams layoutParams = appBarLayout.getLayoutParams();
            layoutParams.height = 0;
            this.appBarLayout.setLayoutParams(layoutParams);

            childPapers = new ArrayList<>();
            childPapers.add(((PreviousPaperPresenter2) getPresenter()).createChildPaper());
        }

        pagerAdapter.setPapers(childPapers);
        // Passes 0 as the page position, whereas updatePapers passes the pager's current item.
        pagerAdapter.applyFilters(((PreviousPaperPresenter2) getPresenter()).getFilters(), 0);

    }

    public void updatePapers(ArrayList<FilterGroup> filters) {
        // Not part of the view interface; the filters are handed to the adapter together with the
        // index of the page now on screen.
        pagerAdapter.setFilters(filters, vpExamPapers.getCurrentItem());
    }

    @Override
    public void showPaperStatus(boolean error, String message) {
        errorCaseView.setImageResourceId(R.drawable.no_network_found);
        // When error is true the generic message replaces the given one; in both cases the same
        // no-network image and retry button are shown.
        errorCaseView.setErrorMessage(error ? getResources().getString(R.string.error_something_went_wrong) : message);
        errorCaseView.setRetryButtonTitle(getResources().getString(R.string.retry_text));
        errorCaseView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageSelected(int position) {
        //update the filter menu with the selected page's filters
        showAttemptList(pagerAdapter.getFilters(position));
    }

    /**
     * Required by OnPageChangeListener; only page selection matters here, so scroll events are
     * ignored.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
