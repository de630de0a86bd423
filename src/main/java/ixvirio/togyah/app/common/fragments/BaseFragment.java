package ixvirio.togyah.app.common.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.utils.AnalyticsHelper;

/**
 * Base of the content pages: the subclass builds the root view (createLayout) with the inflater
 * handed to onCreateView, the root's progress view is kept for the subclass, and each time the page
 * is shown its screen (getPageName) is tracked. Views of the page may report their clicks to it.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    protected LayoutInflater layoutInflater;
    protected View progressView;

    /** The page's root view, inflated with layoutInflater; pages that build their own view in onCreateView return null. */
    protected View createLayout() {
        return null;
    }

    /** The screen name tracked when the page is shown; null tracks nothing. */
    protected String getPageName() {
        return getScreenName();
    }

    /** The screen name of the page's analytics events; null by default. */
    protected String getScreenName() {
        return null;
    }

    /** Key-value pairs sent with the page view; none by default. */
    protected String[] getEventParams() {
        return new String[0];
    }

    /** Shows the view with the given id inside root. */
    protected void showView(View root, int viewId) {
        root.findViewById(viewId).setVisibility(View.VISIBLE);
    }

    /** Hides (GONE) the view with the given id inside root. */
    protected void hideView(View root, int viewId) {
        root.findViewById(viewId).setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layoutInflater = inflater;
        View rootView = createLayout();
        if (rootView != null)
            progressView = rootView.findViewById(R.id.progress_view);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        String pageName = getPageName();
        if (pageName != null) {
            AnalyticsHelper.trackView(pageName, getEventParams());
        }
    }

    @Override
    public void onClick(View view) {
    }
}
