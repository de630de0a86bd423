/*
 * Presents a three-column grid of Klass options during onboarding. Its title, subtitle, CTA labels
 * and options come from the KlassesDataWrapper stored under the "view_model" argument. Taps on
 * grid items go to KlassPresenter.onKlassClicked. The presenter answers through showClasses,
 * showMatch, and hideLoading or showEmpty, which enable or disable the host's next buttons. Next
 * and prev taps are logged to analytics, then either have the adapter report the chosen Klass or
 * pop the back stack. The host activity is cast to OnboardingActivityOld or PageView, so it must
 * be one.
 */
package drarorex.library.onboarding.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import drarorex.library.R;
import drarorex.library.analytics.UiEventTracker;
import drarorex.library.analytics3.AnalyticsHolder;
import drarorex.library.analytics3.AnalyticsTracker;
import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.onboarding.activites.OnboardingActivityOld;
import drarorex.library.onboarding.adapters.KlassAdapter;
import drarorex.library.onboarding.data.OnboardingRemoteResource;
import drarorex.library.onboarding.listeners.PageNavigationListener;
import drarorex.library.onboarding.listeners.ResultCallback;
import drarorex.library.onboarding.models.DataWrapper;
import drarorex.library.onboarding.models.Klass;
import drarorex.library.onboarding.models.KlassesDataWrapper;
import drarorex.library.onboarding.models.Match;
import drarorex.library.onboarding.presenters.KlassPresenter;
import drarorex.library.onboarding.view.ClassSelectionView;
import drarorex.library.onboarding.view.PageView;
import drarorex.library.utils.ResourcesProvider;
import drarorex.library.utils.StringUtils;

public class ClassChooserFragment extends OnboardingStepFragment<KlassPresenter> implements ClassSelectionView, PageNavigationListener {

    private final int spanCount = 3;
    private KlassAdapter adapter;
    private RecyclerView klassRecyclerView;
    /**
     * Stays false until onDetach2 or onDataLoaded reads it from the wrapper. When true, the host's
     * bottom actions are hidden and selecting a page advances by itself after 250 ms.
     */
    private boolean footerSingleSection = false;
    private TextView nextButton;
    /**
     * Both getPageName and getScreenName overwrite this field before returning, so it holds only
     * whichever name was computed last.
     */
    private String screenName;

    @Override
    public KlassPresenter getPresenter() {
        return createPresenter();
    }

    /**
     * Used for tap and view tracking, for example "select_class" outside change-syllabus mode. It
     * throws NullPointerException if the arguments lack the wrapper.
     */
    @Override
    public String getPageName() {
        KlassesDataWrapper dataWrapper = getArguments().getParcelable("view_model");
        if(dataWrapper.isChangeSyllabus()){
            screenName = "change_syllabus_class";
        }else{
            screenName = "select_class";
        }
        return screenName;
    }

    /**
     * Used for analytics events and differs from getPageName by its "viewed_" prefix, for example
     * "viewed_change_syllabus_class".
     */
    @Override
    protected String getScreenName() {

        KlassesDataWrapper dataWrapper = getArguments().getParcelable("view_model");
        if(dataWrapper.isChangeSyllabus()){
            screenName = "viewed_change_syllabus_class";
        }else{
            screenName = "viewed_select_class";
        }
        return screenName;
    }

    /**
     * The wrapper goes into the argument bundle under "view_model", the key every method here
     * reads back, so it is still available after the fragment is re-created.
     */
    public static ClassChooserFragment newInstance(KlassesDataWrapper dataWrapper) {
        ClassChooserFragment classChooserFragment = new ClassChooserFragment();

        Bundle args = new Bundle();
        args.putParcelable("view_model", dataWrapper);
        classChooserFragment.setArguments(args);
        return classChooserFragment;
    }

    /**
     * Each call builds a fresh KlassPresenter from the wrapper's arguments, the shared preferences
     * helper and a remote resource created through ApiClient. It needs an attached context.
     */
    public KlassPresenter createPresenter() {
        KlassesDataWrapper dataWrapper = getArguments().getParcelable("view_model");
        OnboardingRemoteResource onboardRemoteResource = ApiClient.createService(OnboardingRemoteResource.class, ApiClient.getClient(getContext(), PreferenceDataHelper.getInstance(getContext())));
        KlassPresenter klassPresenter = new KlassPresenter(dataWrapper.getArguments(), PreferenceDataHelper.getInstance(getContext()), onboardRemoteResource);
        return klassPresenter;
    }

    /**
     * Rereads the footer mode from the wrapper and reapplies the host's toolbar and bottom-action
     * layout to match it.
     */
    @Override
    public void onDetach2() {
        KlassesDataWrapper dataWrapper = getArguments().getParcelable("view_model");
        footerSingleSection = dataWrapper.isFooterSingleSection();
        notifyVisibility(footerSingleSection);

    }

    /**
     * Does nothing when detached. Otherwise it always hides the back button and reapplies the
     * toolbar layout. It then hides the bottom actions in single-section mode and shows them
     * otherwise.
     */
    private void notifyVisibility(boolean footerSingleSection) {

        if(getActivity() != null) {
            ((OnboardingActivityOld)getActivity()).hideBackButton();
            ((OnboardingActivityOld) getActivity()).applyToolbarLayout();
            if (footerSingleSection) {
                ((OnboardingActivityOld) getActivity()).hideBottomActions();
            } else {
                ((OnboardingActivityOld) getActivity()).showBottomActions();
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_class_chooser, viewGroup, false);
        klassRecyclerView = view.findViewById(R.id.klasses);
        nextButton = view.findViewById(R.id.next);
        TextView titleTv = view.findViewById(R.id.page_title);
        TextView selectionTv = view.findViewById(R.id.selection_text);

        KlassesDataWrapper dataWrapper = getArguments().getParcelable("view_model");
        titleTv.setText(dataWrapper.getTitleQuestion());
        // The subtitle row appears only for a non-empty subtitle. Otherwise it is set to GONE, so
        // it takes no space.
        if (!StringUtils.isEmpty(dataWrapper.getSubTitle())) {
            selectionTv.setVisibility(View.VISIBLE);
            selectionTv.setText(dataWrapper.getSubTitle());
        } else {
            selectionTv.setVisibility(View.GONE);
        }

        // The adapter is created here, so adapter stays null until onCreateView has run.
        setupRecyclerView();
        return view;
    }


    @Override
    public void showMatch(Match match) {
        if(getActivity() != null)
            ((PageView)getActivity()).showMatch(match);
    }



    @Override
    public void onNextClicked() {
        KlassesDataWrapper dataWrapper = getArguments().getParcelable("view_model");
        // The tap is logged twice: once through UiEventTracker with the next CTA label, and once
        // as a "tapped_next" event. After that, the adapter reports the selected Klass.
        UiEventTracker.trackTap(getActivity(), getPageName(), dataWrapper.getNextCta());

        AnalyticsTracker tracker = AnalyticsHolder.Companion.getTracker();

        Map<String, Object> properties = new HashMap<>();
        properties.put("screen_name", getScreenName());
        tracker.trackEvent("tapped_next", properties, PreferenceDataHelper.getInstance(getActivity()));
        adapter.notifyKlassSelected();
    }

    @Override
    public void onRetry() {
        KlassesDataWrapper dataWrapper = getArguments().getParcelable("view_model");

        // The prev CTA tap and a "tapped_prev" event are logged before popping the back stack,
        // which returns to the previous step.
        UiEventTracker.trackTap(getActivity(), getPageName(), dataWrapper.getPrevCta());
        AnalyticsTracker tracker = AnalyticsHolder.Companion.getTracker();

        Map<String, Object> properties = new HashMap<>();
        properties.put("screen_name", getScreenName());
        tracker.trackEvent("tapped_prev", properties, PreferenceDataHelper.getInstance(getActivity()));
        getFragmentManager().popBackStack();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        KlassesDataWrapper dataWrapper = getArguments().getParcelable("view_model");
        // Asks the presenter to load and to set the CTA labels, keeps the previous button disabled
        // on this step, and logs a view with an empty label.
        getPresenter3().onSubmit();
        getPresenter3().showCtas(dataWrapper);



        ((OnboardingActivityOld)getActivity()).disablePreviousButton();
        UiEventTracker.trackView(getActivity(), getPageName(), "");

    }


    private void setupRecyclerView() {
        // Grid item taps go straight to the presenter. getActivity() must be non-null here because
        // the ResourcesProvider is built from its application context.
        adapter = new KlassAdapter(this, new ResultCallback<Klass>() {
            @Override
            public void onResult(Klass item) {
                getPresenter3().onKlassClicked(item);
            }
        }, new ResourcesProvider(getActivity().getApplicationContext()));

        klassRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
        klassRecyclerView.setAdapter(adapter);
    }

    @Override
    public void showClasses(List<Klass> classData) {
        adapter.setKlasses(classData);
    }


    @Override
    public void hideLoading() {
        ((OnboardingActivityOld)getActivity()).enableNextButtons();
    }

    @Override
    public void showEmpty() {
        ((OnboardingActivityOld)getActivity()).disableNextButtons();

    }


    @Override
    public void showMessage(String message) {
        ((OnboardingActivityOld)getActivity()).showDialog(message);
    }

    @Override
    public void showError(String message) {
        ((OnboardingActivityOld) getActivity()).setPreviousButtonText(message);
    }

    @Override
    public void onPageSelected(int page) {
        // The page is forwarded to the presenter first. In single-section mode, onNextClicked is
        // then posted to the RecyclerView with a 250 ms delay, so a selection advances without
        // pressing next.
        getPresenter3().onNextClicked(page);
        if (footerSingleSection) {
            klassRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    onNextClicked();
                }
            }, 250);
        }
    }


    @Override
    public void onPageChanged(int page) {

    }

    @Override
    public void onPageStarted() {
        getPresenter3().onPrevClicked();
    }

    /**
     * New data for this page refreshes the footer mode and host layout, resets the CTAs, and
     * disables both navigation buttons until a new choice is made. The null check covers data that
     * arrives before onCreateView has created the adapter.
     */
    @Override
    public void onDataLoaded(DataWrapper data, HashMap detail) {
        super.onDataLoaded(data, detail);
        KlassesDataWrapper dataWrapper = (KlassesDataWrapper)data;
        footerSingleSection = dataWrapper.isFooterSingleSection();
        notifyVisibility(footerSingleSection);

        getPresenter3().showCtas(dataWrapper);
        ((OnboardingActivityOld)getActivity()).disablePreviousButton();
        ((OnboardingActivityOld)getActivity()).disableNextButtons();
        // Clears any earlier selection so the previous choice does not carry over into the new
        // data.
        if(adapter != null)adapter.clearSelection();
    }
}
