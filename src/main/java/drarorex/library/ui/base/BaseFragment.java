/*
 * Base for visible injected fragments. It gives subclasses a CompositeDisposable for the span from
 * attach to detach and an onViewReady hook after view creation. It also keeps a per-id view cache
 * that is emptied when the view is destroyed.
 */
package drarorex.library.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;

import drarorex.library.base.VisibleDaggerFragment;

public abstract class BaseFragment extends VisibleDaggerFragment {
    private HashMap viewCache33;
    private CompositeDisposable disposables;

    protected final CompositeDisposable getDisposables() {
        return this.disposables;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.onViewReady();
    }

    protected void onViewReady() {
    }

    public final boolean isViewAttached() {
        return this.isAdded() && this.getView() != null;
    }

    @Override
    public void onDetach() {
        // Subscriptions are cleared before super.onDetach, so they end while the fragment is still
        // attached.
        if (this.disposables != null) {
            this.disposables.clear();
        }

        super.onDetach();
    }

    @Override
    public void clearViewCache() {
        HashMap cache = this.viewCache33;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public View findCachedView(int viewId) {
        if (this.viewCache33 == null) {
            this.viewCache33 = new HashMap<Integer, View>();
        }

        // A stored null reads as a miss, so an id missing from the layout is searched again on
        // every call.
        View view = (View) this.viewCache33.get(viewId);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                // No view yet: return null without caching, so a later call retries.
                view = null;
            } else {
                view = root.findViewById(viewId);
                this.viewCache33.put(viewId, view);
            }
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptied so that lookups after the view is recreated find the new views, not the
        // destroyed ones.
        this.clearViewCache();
    }

}
