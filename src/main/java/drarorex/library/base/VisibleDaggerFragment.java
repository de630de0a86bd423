/*
 * Dagger-injected fragment that reports (fragment, visible) pairs to the application's fragment
 * subject. It reports from setUserVisibleHint, and again on resume and pause while its hint is
 * true. It also caches view lookups by id until its view is destroyed.
 */
package drarorex.library.base;

import android.content.Context;
import android.view.View;

import dagger.android.support.DaggerFragment;

import java.util.HashMap;

import kotlin.Pair;

import drarorex.library.BaseApplication;

/**
 * This is a base fragment implementation which also acts as an injector for its child views.
 * <p>
 * This is to be used when dagger android is in place
 */

public abstract class VisibleDaggerFragment extends DaggerFragment {

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        onFocusResult(isVisibleToUser);
    }

    private void onFocusResult(boolean isVisibleToUser) {
        // The event is dropped when the fragment is not attached, and also when the application is
        // not a BaseApplication.
        if (getContext() == null) return;

        Context applicationContext = getContext().getApplicationContext();

        if (applicationContext instanceof BaseApplication) {
            BaseApplication baseApplication = ((BaseApplication) applicationContext);
            baseApplication.getFragmentSubject().onNext(new Pair<>(this, isVisibleToUser));
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Only a fragment whose hint is true reports, so a hidden pager page emits nothing on
        // pause or resume. Pause reports false and resume reports true.
        if (getUserVisibleHint()) onFocusResult(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) onFocusResult(true);
    }

    public String getTrackingName() {
        return null;
    }

    private HashMap _$_findViewCache;

    public void clearViewCache() {
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }

    public View findCachedView(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view;
        view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        // A null result is stored but reads back as a miss, so it is looked up again on the next
        // call. With no view, null is returned and nothing is stored.
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing here keeps cached views from outliving the destroyed hierarchy.
        clearViewCache();
    }
}
