/*
 * Base for injected dialog fragments that carry a view model. Subclasses supply the window width,
 * height and background, which are applied in onStart after the dialog has been created without a
 * title bar. A showing flag is set before each show and cleared on dismiss, or when the show
 * throws IllegalStateException. A CompositeDisposable is made on attach and cleared on detach, and
 * findView caches view lookups per id until the view is destroyed.
 */
package drarorex.library.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import dagger.android.support.DaggerAppCompatDialogFragment;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;

public abstract class BaseDialogFragment<VM extends BaseViewModel> extends DaggerAppCompatDialogFragment {
    /**
     * Set before each show, then cleared by onDismiss or by a failed show.
     */
    private boolean showing;
    private HashMap viewCache;
    protected VM viewModel;
    /**
     * Null before the first onAttach; a new instance is made on each attach.
     */
    private CompositeDisposable disposables;

    protected final void setViewModel(VM viewModel) {
        this.viewModel = viewModel;
    }

    protected final VM getCurrentViewModel() {
        return this.viewModel;
    }

    public final boolean isShowing() {
        return this.showing;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Hook for subclasses, called after super.onViewCreated each time a view is created.
        this.onViewReady();
    }

    protected void onViewReady() {
    }

    public abstract int getDialogWidth();

    public abstract int getDialogHeight();

    public abstract int getBackgroundRes();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        // requestFeature must run before the dialog's content is set, which is why it happens at
        // creation rather than in onStart.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            // getDialog can be null when the fragment is not shown as a dialog; otherwise the
            // window exists by onStart.
            dialog.getWindow().setLayout(this.getDialogWidth(), this.getDialogHeight());
            dialog.getWindow().setBackgroundDrawableResource(this.getBackgroundRes());
        }

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        this.showing = false;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        this.showing = true;

        // Showing after the state is saved throws IllegalStateException; it is swallowed here and
        // the flag is rolled back.
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            this.showing = false;
        }

    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        this.showing = true;

        int result;
        try {
            result = super.show(transaction, tag);
        } catch (IllegalStateException e) {
            this.showing = false;
            // -1 stands in for the back-stack id when the show failed.
            result = -1;
        }

        return result;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        CompositeDisposable current = this.disposables;
        if (current != null) {
            // clear disposes the current subscriptions but leaves the container usable.
            current.clear();
        }

    }

    protected final CompositeDisposable getDisposables() {
        return this.disposables;
    }

    public final boolean isViewAttached() {
        return this.isAdded() && this.getView() != null;
    }

    public View findView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<Integer, View>();
        }

        // A stored null reads the same as a miss, so an id absent from the layout is searched
        // again on every call.
        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                // Without a root view nothing is cached, so the lookup is retried once the view
                // exists.
                view = null;
            } else {
                view = root.findViewById(viewId);
                this.viewCache.put(viewId, view);
            }
        }

        return view;
    }

    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy, so the cache is emptied before a new
        // view can be created.
        this.clearViewCache();
    }

}
