/*
 * Dialog fragment base that creates its view model through createViewModel on every attach and
 * stores it with setViewModel. It keeps its own view cache, overriding the parent's findView and
 * clearViewCache.
 */
package drarorex.library.ui.base;

import android.content.Context;
import android.view.View;

import java.util.HashMap;

public abstract class ViewModelDialogFragment<VM extends BaseViewModel> extends BaseDialogFragment<VM> {
    private HashMap viewCache192;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        VM viewModel = this.createViewModel();
        // Runs after super.onAttach, so the disposables container already exists when
        // createViewModel is called.
        this.setViewModel(viewModel);
    }

    @Override
    public View findView(int viewId) {
        if (this.viewCache192 == null) {
            this.viewCache192 = new HashMap<Integer, View>();
        }

        View view = (View) this.viewCache192.get(viewId);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                view = null;
            } else {
                view = root.findViewById(viewId);
                this.viewCache192.put(viewId, view);
            }
        }

        return view;
    }

    /**
     * Called from onAttach, and called again on any later attach, replacing the previous view
     * model.
     */
    public abstract VM createViewModel();

    @Override
    public void clearViewCache() {
        HashMap cache = this.viewCache192;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

}
