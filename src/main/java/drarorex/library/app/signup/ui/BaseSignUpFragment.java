/*
 * Base fragment for the sign-up screens. It obtains a SignUpViewModel scoped to the host activity,
 * so every sign-up fragment in that activity shares one instance and its state. It caches views
 * looked up by id until the view is destroyed. It also runs the onPendingRestore hook after view
 * state restore whenever onFocusResult last set the flag.
 */
package drarorex.library.app.signup.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import java.util.HashMap;

import drarorex.library.app.signup.viewmodel.SignUpViewModel;
import drarorex.library.ui.base.BaseViewModel;
import drarorex.library.ui.base.ViewModelFragment;

public class BaseSignUpFragment<VM extends SignUpViewModel> extends ViewModelFragment<VM> {
    /**
     * Filled in by BaseSignUpFragmentInjector, and must be set before getViewModel or
     * createViewModel runs.
     */
    public ViewModelProvider.Factory viewModelFactory;
    private boolean restorePending;
    private HashMap _$_findViewCache;

    @Override
    public VM createViewModel() {
        return (VM)getViewModel();
    }

    public final void onFocusResult(boolean willFocus) {
        this.restorePending = willFocus;
    }

    public final ViewModelProvider.Factory getViewModelFactory() {
        return this.viewModelFactory;
    }

    public SignUpViewModel getViewModel() {
        FragmentActivity activity = this.getActivity();
        ViewModelProvider.Factory factory = this.viewModelFactory;
        // Keying the provider on the activity instead of the fragment is what lets sibling
        // fragments see the same view model.
        ViewModel viewModel = ViewModelProviders.of(activity, factory).get(SignUpViewModel.class);
        return (SignUpViewModel)viewModel;
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // The flag is only read here; subclasses override onPendingRestore to act on it.
        if (this.restorePending) {
            this.onPendingRestore();
        }

    }

    @Override
    public void clearViewCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    @Override
    public View findCachedView(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        // The id is autoboxed to an Integer key. A cached null counts as a miss, so an id absent
        // from the layout is searched again on every call.
        View view = (View)this._$_findViewCache.get(id);
        if (view == null) {
            View root = this.getView();
            // Returns null before onCreateView has produced a view, or after the view is gone.
            if (root == null) {
                return (View)null;
            }

            view = root.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    public void onPendingRestore() {
    }

    public boolean handleBackPress() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache after the view is torn down keeps views from the old hierarchy from
        // being returned once the view is recreated.
        this.clearViewCache();
    }
}
