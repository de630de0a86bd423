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

    /** The page's root view, inflated with layoutInflater. */
    protected abstract View createLayout();

    /** The screen name tracked when the page is shown; null tracks nothing. */
    protected String getPageName() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layoutInflater = inflater;
        View rootView = createLayout();
        progressView = rootView.findViewById(R.id.progress_view);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        String pageName = getPageName();
        if (pageName != null) {
            AnalyticsHelper.trackView(pageName);
        }
    }

    @Override
    public void onClick(View view) {
    }
}
