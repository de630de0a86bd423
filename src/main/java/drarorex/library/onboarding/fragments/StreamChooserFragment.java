/*
 * Shows the streams from its StreamDataWrapper argument in a RecyclerView and passes the user's
 * pick to a StreamPresenter built from the wrapper's arguments. The wrapper's change-syllabus flag
 * selects the page and screen names. Its footer-single-section flag decides whether the host hides
 * its bottom actions and whether selecting this page confirms the current selection after 250 ms.
 * showLoading and hideLoading disable and re-enable the host's next buttons, and onDataLoaded
 * disables them again after clearing any earlier selection.
 */
package drarorex.library.onboarding.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.HashMap;
import java.util.List;

import drarorex.library.R;
import drarorex.library.TextView.TextViewPlus;
import drarorex.library.onboarding.activites.OnboardingActivityOld;
import drarorex.library.onboarding.adapters.StreamsAdapter;
import drarorex.library.onboarding.listeners.PageNavigationListener;
import drarorex.library.onboarding.listeners.ResultCallback;
import drarorex.library.onboarding.models.DataWrapper;
import drarorex.library.onboarding.models.Match;
import drarorex.library.onboarding.models.Stream;
import drarorex.library.onboarding.models.StreamDataWrapper;
import drarorex.library.onboarding.presenters.StreamPresenter;
import drarorex.library.onboarding.view.PageView;
import drarorex.library.onboarding.view.StreamSelectionView;
import drarorex.library.utils.IconUrls;
import drarorex.library.utils.ImageLoader;
import drarorex.library.utils.ResourcesProvider;
import drarorex.library.utils.StringUtils;

public class StreamChooserFragment extends OnboardingStepFragment<StreamPresenter> implements StreamSelectionView, ResultCallback<Stream>, PageNavigationListener {


    private StreamsAdapter streamsAdapter;


    @BindView(R.id.streams)
    RecyclerView streamsRv;


    @BindView(R.id.page_title)
    TextViewPlus pageTitleTv;

    @BindView(R.id.selection_text)
    TextViewPlus selectionTv;


    /**
     * Set only in createViewModel; the other methods read the argument again.
     */
    private StreamDataWrapper wrapper;

    /**
     * Stays false until onDetach2 reads it from the wrapper, so earlier onPageSelected and
     * onDataLoaded calls behave as if it were false.
     */
    private boolean footerSingleSection = false;

    /**
     * Each call builds a new presenter and reassigns wrapper.
     */
    @Override
    public StreamPresenter getPresenter() {
        return createViewModel();
    }

    @Override
    public String getPageName() {
        // Both page and screen names switch to their change-syllabus variants when the wrapper has
        // that flag set.
        if (((StreamDataWrapper) getArguments().getParcelable("view_model")).isChangeSyllabus()) {
            return "change_syllabus_stream";
        }
        return "select_stream";
    }

    @Override
    protected String getScreenName() {
        if (((StreamDataWrapper) getArguments().getParcelable("view_model")).isChangeSyllabus()) {
            return "viewed_change_syllabus_stream";
        }
        return "viewed_select_stream";
    }


    public static StreamChooserFragment newInstance(StreamDataWrapper wrapper) {
        Bundle args = new Bundle();
        args.putParcelable("view_model", wrapper);
        StreamChooserFragment fragment = new StreamChooserFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public StreamPresenter createViewModel() {
        wrapper = (StreamDataWrapper) getArguments().getParcelable("view_model");
        return new StreamPresenter(wrapper.getArguments());
    }


    @Override
    public void onDetach2() {
        // Reads the flag on each call and applies it to the host's toolbar and footer right away.
        footerSingleSection = ((StreamDataWrapper) getArguments().getParcelable("view_model")).isFooterSingleSection();
        notifyVisibility(footerSingleSection);
    }


    private void notifyVisibility(boolean footerSingleSection) {
        if (getActivity() != null) {
            ((OnboardingActivityOld) getActivity()).showBackButton();
            ((OnboardingActivityOld) getActivity()).applyToolbarLayout();
            ((OnboardingActivityOld) getActivity()).enablePreviousButton();
            // With a single footer section, the bottom actions are hidden; otherwise they are
            // shown.
            if (footerSingleSection)
                ((OnboardingActivityOld) getActivity()).hideBottomActions();
            else
                ((OnboardingActivityOld) getActivity()).showBottomActions();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_stream_chooser, container, false);
        ButterKnife.bind(this, rootView);
        StreamDataWrapper wrapper = getArguments().getParcelable("view_model");


        pageTitleTv.setText(wrapper.getTitleQuestion());
        // The subtitle view is shown only for a non-empty subtitle, so an empty one leaves no
        // blank line.
        if (!StringUtils.isEmpty(wrapper.getSubTitle())) {
            selectionTv.setVisibility(View.VISIBLE);
            selectionTv.setText(wrapper.getSubTitle());
        } else {
            selectionTv.setVisibility(View.GONE);
        }
        // The adapter must exist before showStreams, onNextClicked or onDataLoaded use it.
        setupRecyclerView();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StreamDataWrapper wrapper = getArguments().getParcelable("view_model");
        getPresenter3().bindCtas(wrapper);
        getPresenter3().getPresenter();
    }

    private void setupRecyclerView() {
        IconUrls iconUrls = new IconUrls(new ResourcesProvider(getContext()));
        streamsAdapter = new StreamsAdapter(this, this, new ResourcesProvider(getActivity().getApplicationContext()), new ImageLoader(getActivity().getApplicationContext()), iconUrls);
        streamsRv.setLayoutManager(new LinearLayoutManager(getContext()));
        streamsRv.setAdapter(streamsAdapter);
    }

    @Override
    public void showStreams(List<Stream> streams) {
        streamsRv.setVisibility(View.VISIBLE);
        // Makes the list visible on the first delivery of streams.
        streamsAdapter.setStreams(streams);
    }


    @Override
    public void hideLoading() {
        if (getActivity() != null)
            ((OnboardingActivityOld) getActivity()).enableNextButtons();
    }

    @Override
    public void showLoading() {
        if (getActivity() != null)
            ((OnboardingActivityOld) getActivity()).disableNextButtons();
    }


    @Override
    public void onPageChanged(int position) {

    }

    @Override
    public void onPageSelected(int position) {
        getPresenter3().onError(position);

        if (footerSingleSection) {
            // Posts through the list's handler, so onNextClicked runs on the UI thread 250 ms
            // later and confirms the selection without a tap.
            streamsRv.postDelayed(new Runnable() {
                @Override
                public void run() {

                    onNextClicked();

                }
            }, 250);
        }
    }

    @Override
    public void onPageStarted() {
        getPresenter3().hideLoading6();
    }

    public void onResult(Stream stream) {
        // The stream the user picked goes straight to the presenter.
        getPresenter3().submitStream(stream);
    }


    @Override
    public void showMatch(Match match) {
        if (getActivity() != null)
            ((PageView) getActivity()).showMatch(match);
    }

    @Override
    public void showMessage(String message) {
        if (getActivity() != null)
            ((OnboardingActivityOld) getActivity()).showWarning(message);
    }

    @Override
    public void showError(String message) {
        if (getActivity() != null)
            ((OnboardingActivityOld) getActivity()).showErrorMessage(message);
    }

    @Override
    public void onNextClicked() {
        // The base class handles the click first, then the adapter confirms the current selection.
        super.onNextClicked();
        streamsAdapter.confirmSelection();
    }

    @Override
    public void onDataLoaded(DataWrapper viewModel, HashMap bindings) {
        super.onDataLoaded(viewModel, bindings);
        // viewModel is cast to StreamDataWrapper, so another wrapper type would fail here.
        getPresenter3().bindCtas((StreamDataWrapper) viewModel);
        notifyVisibility(footerSingleSection);
        // The adapter is null until onCreateView has run, so the clear is skipped before that.
        if (streamsAdapter != null)
            streamsAdapter.clearSelection();
        // Next buttons stay disabled until hideLoading enables them again.
        showLoading();
    }

}
