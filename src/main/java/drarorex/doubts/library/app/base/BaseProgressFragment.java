/*
 * Fragment base that adds a progress dialog and a cache of view lookups on top of
 * ViewModelFragment. showProgress builds a transparent, untitled dialog from the progress_dialog
 * layout. hideProgress dismisses it but keeps the reference. onDestroyView dismisses the dialog,
 * drops the reference and clears the view cache. onDetach clears the host reference and tells the
 * view model that the host detached.
 */
package drarorex.doubts.library.app.base;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import java.util.HashMap;

import drarorex.library.R;
import drarorex.library.ui.base.ViewModelFragment;

/**
 * Fragment that can show and hide a progress dialog using {@link #showProgress()} and {@link #hideProgress()}.
 */
public abstract class BaseProgressFragment<V extends AppVersionViewModel> extends ViewModelFragment<V> {

    /**
     * Stays non-null after hideProgress, so showProgress can tell a hidden dialog from none at
     * all. It is reset only in onDestroyView.
     */
    private Dialog progressDialog;
    /**
     * Set only when the host context is a BaseActivity, and cleared in onDetach.
     */
    private BaseActivity<?> hostCallbacks;
    /**
     * Maps a view id, boxed to Integer, to the View found for it. Created lazily by findView.
     */
    private HashMap viewCache;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof BaseActivity<?>)
            hostCallbacks = (BaseActivity<?>) context;
    }

    /**
     * Trace of the cases. Added with no dialog: a new dialog is created. Not added with no dialog:
     * returns without creating one. A dialog that is showing: returns. A dialog that exists but is
     * hidden: replaced by a new one. The result can be null when getContext() is null.
     */
    public final void showProgress() {
        if (!isAdded() || this.progressDialog != null) {
            Dialog dialog = this.progressDialog;
            if (dialog == null || dialog.isShowing()) {
                return;
            }
        }
        this.progressDialog = createProgressDialog();
    }

    public final void hideProgress() {
        if (isAdded()) {
            Dialog dialog = this.progressDialog;
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Returns null without a context. The dialog is shown only if the fragment is visible,
     * otherwise it is just created and returned.
     */
    private Dialog createProgressDialog() {
        Context context = getContext();
        if (context != null) {
            Dialog dialog = new Dialog(context);
            dialog.setCanceledOnTouchOutside(false);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.progress_dialog);
            Window window = dialog.getWindow();
            window.setBackgroundDrawableResource(android.R.color.transparent);
            if (isVisible()) {
                dialog.show();
            }
            return dialog;
        }
        return null;
    }

    /**
     * The view model is told about the detach before super.onDetach runs.
     */
    @Override
    public void onDetach() {
        hostCallbacks = null;
        getBaseViewModel().onHostDetached();
        super.onDetach();
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns null and caches nothing when the fragment has no view yet. A null lookup is stored
     * but treated as a miss, so it is retried on the next call.
     */
    public View findView(int value) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(value);
        if (view == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }

            view = rootView.findViewById(value);
            this.viewCache.put(value, view);
        }

        return view;
    }

    /**
     * The dialog is dismissed before super runs so it does not outlive the view. The reference is
     * dropped so the next showProgress builds a fresh one.
     */
    @Override
    public void onDestroyView() {
        Dialog dialog = this.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        this.progressDialog = null;
        super.onDestroyView();
        clearViewCache();
    }
}
