/*
 * Dialog fragment base that builds its view model on each attach through the subclass factory
 * createViewModel. It also caches view lookups by id, and the cache is cleared when the view is
 * destroyed.
 */
package drarorex.doubts.library.app.base;

import android.content.Context;
import android.view.View;

import java.util.HashMap;

import drarorex.library.ui.base.BaseDialogFragment;

public abstract class BaseViewModelFragment<VM extends AppVersionViewModel> extends
        BaseDialogFragment<VM> {

    /**
     * createViewModel runs after super.onAttach on every attach, so a re-attached fragment gets a
     * fresh view model.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        setViewModel(createViewModel());
    }

    public abstract VM createViewModel();

    private HashMap viewCache;

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null)
            hashMap.clear();
    }

    /**
     * Returns null without caching before the view exists. A cached null is treated as a miss and
     * looked up again.
     */
    @Override
    public View findView(int i) {
        if (this.viewCache == null)
            this.viewCache = new HashMap();
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * The cache is cleared after super, so stale views from the destroyed layout are not returned.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
}
