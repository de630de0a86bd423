/*
 * Plain fragment that sends (fragment, visible) pairs to the application's fragment subject
 * whenever its visibility hint changes. It sends them again on pause and resume while the hint is
 * true. View lookups are cached by id until the view is destroyed.
 */
package drarorex.library.base;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.HashMap;

import kotlin.Pair;

import drarorex.library.BaseApplication;

/**
 * This is a base fragment implementation which also notifies when visibility changes.
 * <p>
 */

public abstract class VisibleFragment extends Fragment {

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        notifyVisibility(isVisibleToUser);
    }

    private void notifyVisibility(boolean isVisibleToUser) {
        // Without a context, before attach or after detach, no pair is sent. It is also skipped
        // unless the application is a BaseApplication.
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
        // Pause sends false and resume sends true, but only for a fragment currently marked
        // visible. Pages the user cannot see stay silent.
        if (getUserVisibleHint()) notifyVisibility(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) notifyVisibility(true);
    }

    public String getTrackingName() {
        return null;
    }

    private HashMap _$_findViewCache;

    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view;
        view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        // A missing id is stored as null, which later reads treat as a miss. A fragment with no
        // view returns null without caching.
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

    public void _$_clearFindViewByIdCache() {
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing here stops cached views from outliving their hierarchy, so a recreated view is
        // looked up afresh.
        _$_clearFindViewByIdCache();
    }
}
