/*
 * Shows the user's current onboarding choices as a list, with a next control that starts a
 * syllabus change. newInstance stores a PreviewDataWrapper under "view_model", and createPresenter
 * reads it back; the presenter then fills the list through showItems. Tapping next logs the tap to
 * two analytics trackers and asks the PageView host to show another page. On detach the host's
 * header, toolbar and bottom actions are restored and a toast is shown.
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
import butterknife.OnClick;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import drarorex.library.R;
import drarorex.library.TextView.TextViewPlus;
import drarorex.library.analytics.UiEventTracker;
import drarorex.library.analytics3.AnalyticsHolder;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.onboarding.activites.OnboardingActivityOld;
import drarorex.library.onboarding.adapters.OnboardingDetailsAdapter;
import drarorex.library.onboarding.listeners.ActionListener;
import drarorex.library.onboarding.listeners.OnboardingDataListener;
import drarorex.library.onboarding.models.OnboardingItem;
import drarorex.library.onboarding.models.Page;
import drarorex.library.onboarding.models.PreviewDataWrapper;
import drarorex.library.onboarding.presenters.PreviewPresenter;
import drarorex.library.onboarding.view.OnboardingItemsView;
import drarorex.library.onboarding.view.PageView;
import drarorex.library.utils.IntSelectionListener;

public class PreviewFragment extends OnboardingStepFragment<PreviewPresenter> implements OnboardingItemsView, OnboardingDataListener, ActionListener {


    @BindView(R.id.preview_rv)
    RecyclerView previewRv;

    @BindView(R.id.title_layout)
    CollapsingToolbarLayout titleLayout;

    @BindView(R.id.page_title)
    TextViewPlus titleTv;

    @BindView(R.id.selection_text)
    TextViewPlus selectionTv;


    OnboardingDetailsAdapter adapter;

    /**
     * Every call builds a new PreviewPresenter from the arguments.
     */
    @Override
    public PreviewPresenter getPresenter() {
        return createPresenter();
    }

    public static PreviewFragment newInstance(PreviewDataWrapper previewDataWrapper) {
        PreviewFragment fragment = new PreviewFragment();
        Bundle b = new Bundle();
        b.putParcelable("view_model", previewDataWrapper);
        fragment.setArguments(b);

        return fragment;
    }

    public PreviewPresenter createPresenter() {
        PreviewDataWrapper previewDataWrapper = getArguments().getParcelable("view_model");
        return new PreviewPresenter(previewDataWrapper);
    }


    /**
     * There is no null check on getActivity here, so this expects an attached host that is both an
     * OnboardingActivityOld and a PageView.
     */
    @Override
    public void onDetach2() {
        ((OnboardingActivityOld) getActivity()).showHeaderTitle();
        ((OnboardingActivityOld) getActivity()).applyToolbarLayout();
        ((PageView) getActivity()).showToast(getString(R.string.my_syllabus));
        ((OnboardingActivityOld) getActivity()).showBottomActions();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getPresenter3().getPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.onboarding_already_signedup, viewGroup, false);
        ButterKnife.bind(this, view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        previewRv.setLayoutManager(linearLayoutManager);
        // Item selections do nothing, because the listener body is empty.
        adapter = new OnboardingDetailsAdapter(getActivity(), new IntSelectionListener() {
            @Override
            public void onSelected(int id) {

            }
        });
        previewRv.setAdapter(adapter);
        // Hides the collapsing title bar for this step.
        titleLayout.setVisibility(View.GONE);
        return view;
    }


    @Override
    public void showMessage(String message) {
        ((PageView) getActivity()).showDialog(message);

    }

    @Override
    public void showItems(List<OnboardingItem> items) {
        adapter.setItems(items);
    }


    @Override
    public void hideLoading() {
        ((OnboardingActivityOld) getActivity()).hideProgressBar();
    }

    public void navigateToPage(@Page.StringValue String page) {
        ((PageView) getActivity()).showPageType(page);
    }


    @Override
    public void showError(String title) {
        // Shows the error text in the page title instead of in a dialog.
        titleTv.setText(title);
    }

    @OnClick(R.id.next)
    void onClickChangeSyllabus(){
        // Logs the tap under the page name "change_syllabus" and the event under screen_name
        // "viewed_change_syllabus", and only then navigates.
        UiEventTracker.trackTap(getActivity(),getPageName(),"change_syllabus", new String[0]);

        Map<String, Object> props = new HashMap<>();
        props.put("screen_name", getScreenName());
        AnalyticsHolder.Companion.getInstance().trackEvent("change_syllabus", props, PreferenceDataHelper.getInstance(getActivity()));

        // Navigates through the host's PageView.showPageType, passing the Page string type looked
        // up for "klass".
        navigateToPage(Page.getStringType("klass"));
    }

    @Override
    public String getPageName() {
        return "change_syllabus";
    }

    @Override
    protected String getScreenName(){
        return "viewed_change_syllabus";
    }

}
