/*
 * Dialog fragment that lists the states passed in its arguments under states_list and reports a
 * pick through a ResultCallback. It is sized to 90% of the screen width and 80% of its height, and
 * it replaces the window background with a transparent colour on start. onViewCreated builds a
 * StateAdapter wired to the listener set through setStateSelectionListener and feeds it the list.
 * Without a list the dialog dismisses itself. Views are found through findCachedView, whose cache
 * onDestroyView clears, so lookups against a newly created view search the new hierarchy.
 */
package drarorex.library.onboarding.school;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

import drarorex.library.R;
import drarorex.library.base.SizedDialogFragment;
import drarorex.library.domain.interactor.onboarding.models.UserLocationState;
import drarorex.library.onboarding.adapters.StateAdapter;
import drarorex.library.onboarding.listeners.ResultCallback;
import drarorex.library.utils.AppUtils;

public final class StateSelectionDialog extends SizedDialogFragment {

    @Override
    protected int getDialogWidth() {
        // getActivity returns null once the fragment is detached, and Intrinsics.throwNpe then
        // throws, so the size can only be computed while the fragment is attached.
        FragmentActivity activity = this.getActivity();
        if (activity == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
        }

        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
        // Example: a screen width of 1080 gives 1080 * 0.9 = 972.0, which the cast turns into 972.
        return (int) ((double) AppUtils.getScreenWidth(activity.getApplicationContext()) * 0.9D);
    }

    @Override
    protected int getDialogHeight() {
        FragmentActivity activity = this.getActivity();
        if (activity == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
        }
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
        // Example: a height of 1921 gives 1536.8, which the cast truncates to 1536.
        return (int) ((double) AppUtils.getScreenHeight(activity.getApplicationContext()) * 0.8D);
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog can be null when the fragment is not shown as a dialog, so the window is
        // changed only when a dialog exists.
        if (this.getDialog() != null) {
            Dialog dialog = this.getDialog();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(dialog, "dialog");
            dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.dialog_state_selection, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // setupViews has to run here and not in onCreateView, because findCachedView depends on
        // getView(), which is set only after onCreateView returns.
        this.setupViews();
    }

    private final void setupViews() {
        ((AppCompatImageView) this.findCachedView(R.id.closeIv_state_dialog)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                StateSelectionDialog.this.dismissAllowingStateLoss();
            }
        });
        ArrayList parcelableList;
        Bundle arguments    = this.getArguments();
        // Missing arguments and a missing key both leave the list null.
        parcelableList = arguments != null ? arguments.getParcelableArrayList("states_list") : null;


        ArrayList<UserLocationState> stateObjList = parcelableList;
        if (stateObjList == null) {
            // dismissAllowingStateLoss does not stop this method, so the null check below is still
            // needed to skip the adapter setup.
            this.dismissAllowingStateLoss();
        }

        if (stateObjList != null) {
            // The adapter takes whatever listener is set at this moment; a listener set later does
            // not reach it.
            this.adapter = new StateAdapter(listener);
            RecyclerView recyclerView = (RecyclerView) this.findCachedView(R.id.states_recycler);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(recyclerView, "states_recycler");
            recyclerView.setLayoutManager((RecyclerView.LayoutManager) (new LinearLayoutManager((Context) this.getActivity())));
            // The second lookup hits the view cache filled by the first, so it costs only a map
            // read.
            recyclerView = (RecyclerView) this.findCachedView(R.id.states_recycler);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(recyclerView, "states_recycler");
            recyclerView.setAdapter((RecyclerView.Adapter) this.adapter);
            StateAdapter stateAdapter = this.adapter;
            if (stateAdapter != null) {
                // The adapter was assigned just above, so this branch always runs and hands it the
                // whole list.
                stateAdapter.setStates(stateObjList);
            }
        }

    }

    /**
     * Created in setupViews and null until then.
     */
    private StateAdapter adapter;

    public StateSelectionDialog() {
    }

    // Views already looked up, keyed by view id.
    private HashMap viewCache;

    /**
     * Returns null, and caches nothing, while the fragment has no view. A view that is found is
     * stored under its id, and later calls return it without searching the hierarchy. An id with
     * no match is stored as null, so the next call searches again.
     */
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }

            view = rootView.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    /**
     * Drops references into a destroyed view hierarchy; the map itself is kept and reused.
     */
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    /**
     * Has no members; the static Companion field at the end of the class is its one instance.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
    /**
     * Passed to StateAdapter in setupViews, and null if setStateSelectionListener was never
     * called.
     */
    private ResultCallback<UserLocationState> listener;

    /**
     * Receives the picked state. Set it before the dialog is shown: the adapter takes it when the
     * view is created.
     */
    public final void setStateSelectionListener(ResultCallback<UserLocationState> listener) {
        this.listener = listener;
    }

    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    public static final StateSelectionDialog.Companion Companion = new Companion((kotlin.jvm.internal.DefaultConstructorMarker) null);
}
