/*
 * Fragment base that builds its view model from createViewModel whenever it is attached. It keeps
 * its own per-id view cache, in place of BaseFragment's, which is emptied when the view is
 * destroyed.
 */
package drarorex.library.ui.base;

import android.content.Context;
import android.view.View;

import java.util.HashMap;

public abstract class ViewModelFragment<VM extends BaseViewModel> extends BaseFragment {
    private HashMap viewCache34;
    protected VM viewModel;

    protected final VM getBaseViewModel() {
        return this.viewModel;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        VM viewModel = this.createViewModel();
        // Assigned after super.onAttach, so getDisposables already returns the new container while
        // createViewModel runs.
        this.viewModel = viewModel;
    }

    public abstract VM createViewModel();

    @Override
    public void clearViewCache() {
        HashMap cache = this.viewCache34;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public View findCachedView(int viewId) {
        if (this.viewCache34 == null) {
            this.viewCache34 = new HashMap<Integer, View>();
        }

        View view = (View) this.viewCache34.get(viewId);
        if (view == null) {
            View root = this.getView();
            // Before the view exists nothing is cached, so the lookup is retried later.
            if (root == null) {
                view = null;
            } else {
                view = root.findViewById(viewId);
                this.viewCache34.put(viewId, view);
            }
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }
}
