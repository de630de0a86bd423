/*
 * Dialog-fragment base for Dagger-injected screens. It holds a view model set by subclasses and
 * sizes and backgrounds its window in onStart from three abstract values. Once the view exists it
 * runs setupViews and then bindData. It tracks a showing flag across show and dismiss, and it
 * caches view lookups by id until the view is destroyed.
 */
package drarorex.library.base;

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

/**
 * This is a base dialog-fragment implementation holding a ViewModel
 * <p>
 * This is to be used when dagger android is in place
 */

public abstract class BaseViewModelDialogFragment<VM extends BaseViewModel> extends DaggerAppCompatDialogFragment {

    protected VM viewModel;

    protected final void setViewModel(VM vm) {
        viewModel = vm;
    }

    protected final VM getViewModel() {
        return viewModel;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature must run before content is added to the window, so it is applied to the
        // freshly created dialog.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    private CompositeDisposable disposables;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A new container on each attach, cleared again in onDetach.
        disposables = new CompositeDisposable();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initialize();
    }

    protected void initialize() {
        setupViews();
        bindData();
    }

    protected void setupViews() {
        // override this to initialize listeners after layout is inflated
    }

    protected void bindData() {

    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Width and height may be pixel sizes or LayoutParams constants such as MATCH_PARENT,
            // as Window.setLayout accepts either.
            dialog.getWindow().setLayout(getDialogWidth(), getDialogHeight());
            dialog.getWindow().setBackgroundDrawableResource(getBackgroundResource());
        }
    }

    public abstract int getDialogWidth();

    public abstract int getDialogHeight();

    public abstract int getBackgroundResource();

    private boolean showing;

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        showing = false;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // The flag is raised before super.show and lowered again if the fragment manager throws
        // IllegalStateException, for example after state has been saved.
        showing = true;
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            showing = false;
        }

    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        showing = true;
        try {
            return super.show(transaction, tag);
        } catch (IllegalStateException e) {
            showing = false;
            // -1 stands for "not shown", in place of a back-stack id.
            return -1;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (disposables != null) {
            disposables.clear();
        }
    }

    private HashMap _$_findViewCache;

    /**
     * Returns null without caching while the fragment has no view. When an id is not found, null
     * is stored, and the next call treats it as a miss and looks it up again.
     */
    public View findCachedView(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view;
        view = (View) this._$_findViewCache.get(Integer.valueOf(i));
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

    public void clearViewCache() {
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing here keeps cached views from outliving their hierarchy, so a recreated view
        // gets fresh lookups.
        clearViewCache();
    }
}
