/*
 * Base for onboarding step screens that react to loaded step data and to next and back taps by
 * hiding the keyboard and sending analytics to several trackers. onDataLoaded stores the extras
 * map, and onNextClicked and onRetry later reuse that same map, adding a screen_name entry when it
 * is missing, so tap analytics carry extras only after data has loaded. Subclasses supply the page
 * and screen names, and the tap handlers read a DataWrapper from the "view_model" argument for the
 * button label they report.
 */
package drarorex.library.onboarding.fragments;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.HashMap;

import drarorex.library.BaseApplication;
import drarorex.library.analytics.UiEventTracker;
import drarorex.library.analytics3.AnalyticsHolder;
import drarorex.library.base.BasePresenter;
import drarorex.library.base.BaseToolbarFragment;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.onboarding.activites.OnboardingActivityOld;
import drarorex.library.onboarding.listeners.ActionListener;
import drarorex.library.onboarding.listeners.OnboardingDataListener;
import drarorex.library.onboarding.models.DataWrapper;
import drarorex.library.onboarding.models.Match;

public abstract class OnboardingStepFragment<P extends BasePresenter> extends BaseToolbarFragment<P> implements OnboardingDataListener, ActionListener {

    /**
     * Extras from the latest onDataLoaded call; null until then, in which case taps are tracked
     * with a null map and no screen_name is added.
     */
    private HashMap<String, Object> analyticsParams;
    @Override
    public void onMatchSelected(Match match) {
        // The result is not used.
        match.getIds().size();
    }

    /**
     * When detached from an activity the extras are still stored, but nothing is tracked and the
     * keyboard is left alone.
     */
    @Override
    public void onDataLoaded(DataWrapper dataWrapper, HashMap<String, Object> extras) {
            this.analyticsParams=extras;
            if (getActivity() != null) {
                hideKeyboard(getActivity());
                UiEventTracker.trackViewWithMap(getActivity(), getPageName(), extras);
                ((BaseApplication) getActivity().getApplication()).logScreenView(getPageName());
                AnalyticsHolder.Companion.getInstance().trackEvent(getScreenName(), extras, PreferenceDataHelper.getInstance(getActivity()));

            }
        }

    protected abstract String getPageName();

    protected abstract String getScreenName();

    /**
     * Does nothing when no view has focus, because the window token comes from the focused view.
     */
    public static void hideKeyboard(Activity activity) {
        if (activity != null && activity.getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Focus is requested first so the input method has a target view; SHOW_FORCED asks for the
     * keyboard even without an explicit user request.
     */
    public void showKeyboard(Activity ctx, View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    @Override
    public void onNextClicked() {
        UiEventTracker.trackTapWithMap(getActivity(), getPageName(), ((DataWrapper) getArguments().getParcelable("view_model")).getNextCta(),analyticsParams);
        // This mutates the shared extras map, so the added key also appears in later events that
        // use it; the tap tracked just above still sees the map without it.
        if(analyticsParams!=null && !analyticsParams.containsKey("screen_name"))
            analyticsParams.put("screen_name",getScreenName());
        AnalyticsHolder.Companion.getInstance().trackEvent("tapped_next",analyticsParams, PreferenceDataHelper.getInstance(getActivity()));

        hideKeyboard(getActivity());
    }

    @Override
    public void onRetry() {
        // Assumes the host is OnboardingActivityOld.
        UiEventTracker.trackTap(getActivity(), getPageName(), ((DataWrapper) getArguments().getParcelable("view_model")).getPrevCta());
        // Same screen_name backfill as onNextClicked, done before the tapped_prev event so that
        // event carries it.
        if(analyticsParams!=null && !analyticsParams.containsKey("screen_name"))
            analyticsParams.put("screen_name",getScreenName());
        AnalyticsHolder.Companion.getInstance().trackEvent("tapped_prev",analyticsParams, PreferenceDataHelper.getInstance(getActivity()));
        hideKeyboard(getActivity());
        ((OnboardingActivityOld) getActivity()).goBack();
    }
}
