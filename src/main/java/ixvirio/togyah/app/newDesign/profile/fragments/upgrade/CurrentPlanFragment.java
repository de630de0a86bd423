/*
 * Shows the user's current plan and its modules, with a shimmer placeholder until the plan
 * arrives. onAttach requires the host context to implement ProfileCallbacks and keeps it as
 * listener until onDetach. onDetach2 hides the content, starts the shimmer, asks the attached
 * presenter to loadCurrentPlan, and wires the module list and the extend button. showPlan and
 * showError, the ProfileDialogView callbacks, update the screen and forward to the listener. Views
 * are found through a(int), a per-id cache that onDestroyView empties through f(). Each method
 * except the Companion constructor first consults EvdezoCrashReporter and applies a returned Patch
 * instead of its body when callSuper() is false.
 */
package ixvirio.togyah.app.newDesign.profile.fragments.upgrade;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import kotlin.Unit;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.utils.AnalyticsHelper;
import ixvirio.togyah.app.newDesign.profile.ProfileCallbacks;
import ixvirio.togyah.app.newDesign.profile.adapters.upgrade.CurrentPlanAdapter;
import ixvirio.togyah.app.newDesign.profile.data.MyPlanApiService;
import ixvirio.togyah.app.newDesign.profile.plan.CurrentPlanPresenter;
import ixvirio.togyah.app.newDesign.profile.views.ProfileDialogView;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.HashMap;

import drarorex.library.MyPlan.Module;
import drarorex.library.MyPlan.MyPlan;
import drarorex.library.base.BaseFragment;
import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;

@EvdezoInclude
public final class CurrentPlanFragment extends BaseFragment<CurrentPlanPresenter> implements ProfileDialogView {

    /**
     * Static holder for the factory, used as CurrentPlanFragment.companion.newInstance(); the
     * private constructor makes companion its only instance.
     */
    @EvdezoInclude
    public static final class Companion {
        private Companion() {}

        public final CurrentPlanFragment newInstance() {
            // Patch key "a" on Companion.class, kept apart from the fragment's own "a" keys by the
            // class.
            Patch patch = EvdezoCrashReporter.getPatch(Companion.class, "a", null);
            if (patch != null && !patch.callSuper()) {
                return (CurrentPlanFragment) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            return new CurrentPlanFragment();
        }
    }

    /**
     * companion.newInstance() returns a new fragment with no arguments.
     */
    public static final Companion companion = new Companion();
    /**
     * Final, so showPlan refills this same list with clear and addAll and then notifies
     * modulesAdapter, which was built from it.
     */
    private final ArrayList<Module> modules = new ArrayList<>();
    private final CurrentPlanAdapter modulesAdapter = new CurrentPlanAdapter(this.modules);
    /**
     * Raw map from boxed view id to View, created lazily by a(int) and emptied by f().
     */
    private HashMap viewCache;
    /**
     * Set in onAttach and nulled in onDetach; showPlan and showError forward to it only while it
     * is non-null.
     */
    private ProfileCallbacks listener;

    @Override
    public CurrentPlanPresenter getPresenter() {
        // Key "b" defers to a() unless a patch answers first.
        Patch patch = EvdezoCrashReporter.getPatch(CurrentPlanFragment.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (CurrentPlanPresenter) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return a();
    }

    @Override
    public void onDetach() {
        Patch patch = EvdezoCrashReporter.getPatch(CurrentPlanFragment.class, "onDetach", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        super.onDetach();
        // With the host dropped, results that arrive late fall through the null checks in
        // a(MyPlan) and a(String, ...).
        this.listener = (ProfileCallbacks)null;
    }

    @Override
    protected String getScreenName() {
        Patch patch = EvdezoCrashReporter.getPatch(CurrentPlanFragment.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Screen name also passed to AnalyticsHelper.trackTap by the extend button's click
        // handler.
        return "CurrentPlanFragment";
    }

    public CurrentPlanPresenter a() {
        Patch patch = EvdezoCrashReporter.getPatch(CurrentPlanFragment.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (CurrentPlanPresenter) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Uses the activity as the Context for both the preference helper and the API client, so
        // this is meant to run while the fragment is attached.
        MyPlanApiService myPlanApiService = ApiClient.createService(MyPlanApiService.class, ApiClient.getClient((Context) getActivity(), PreferenceDataHelper.getInstance((Context) getActivity())));

        return new CurrentPlanPresenter(myPlanApiService);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Patch patch = EvdezoCrashReporter.getPatch(CurrentPlanFragment.class, "onCreateView", LayoutInflater.class,
                ViewGroup.class, Bundle.class);
        if (patch != null && !patch.callSuper()) {
            return (View) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{inflater, container, savedInstanceState}).toPatchJoinPoint());
        }
        // Only inflates; views are found later through a(int) once getView() returns this root.
        return inflater.inflate(R.layout.fragment_current_plan, container, false);
    }

    @Override
    public void onDetach2() {
        // Key "ax_" with no arguments; a patch here skips the loading state, the request and all
        // list and button setup.
        Patch patch = EvdezoCrashReporter.getPatch(CurrentPlanFragment.class, "ax_", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // Hide the content and show the shimmer while the plan loads
        CardView cardView = (CardView) a(R.id.content);
        // 8 is View.GONE. a(MyPlan) undoes both this and the shimmer once data arrives.
        cardView.setVisibility(8);
        ((ShimmerFrameLayout) a(R.id.shimmer_view)).startShimmer();
        // The request goes out only after the shimmer is running, so the placeholder covers the
        // whole wait.
        getAttachedPresenter().loadCurrentPlan();

        RecyclerView recyclerView = (RecyclerView) a(R.id.modules_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView = (RecyclerView) a(R.id.modules_list);
        recyclerView.setAdapter(modulesAdapter);
        TextViewPlus extendNow = (TextViewPlus) a(R.id.extend_now);
        extendNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onClick", View.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it})
                            .toPatchJoinPoint());
                    return;
                }
                // Records a tap named "my_plan_upgrade_now" under this screen's name with no extra
                // parameters; the click does nothing else.
                AnalyticsHelper.trackTap(CurrentPlanFragment.this.getScreenName(), "my_plan_upgrade_now", new String[0]);
            }
        });
    }

    @Override
    public void showPlan(MyPlan myPlan) {
        // Key "a" with MyPlan.class; the other "a" keys here differ by parameter types (none, int,
        // or String plus Function0).
        Patch patch = EvdezoCrashReporter.getPatch(CurrentPlanFragment.class, "a", MyPlan.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{myPlan})
                    .toPatchJoinPoint());
            return;
        }
        TextViewPlus extendNow = (TextViewPlus) a(R.id.extend_now);
        extendNow.setText(myPlan.upgradeLabel());
        ((ShimmerFrameLayout) a(R.id.shimmer_view)).stopShimmer();
        CardView cardView = (CardView) a(R.id.shimmer_view_container);
        // Hides the shimmer container; the next two lines show the content, 0 being View.VISIBLE.
        cardView.setVisibility(8);
        cardView = (CardView) a(R.id.content);
        cardView.setVisibility(0);
        // The current plan name is given to the adapter as its label before the modules are
        // refreshed.
        modulesAdapter.setLabel(myPlan.getCurrentPlan());
        // Modules replace what the list already holds, then notifyDataSetChanged() redraws
        // it.
        modules.clear();
        modules.addAll(myPlan.getModules());
        modulesAdapter.notifyDataSetChanged();
        // Read once into a local so the null check and the call use the same reference.
        ProfileCallbacks profileCallbacks = listener;
        if (profileCallbacks != null) {
            profileCallbacks.showPlan(myPlan);
        }
    }

    @Override
    public void showError(String errorMsg, kotlin.jvm.functions.Function0<Unit> function) {
        Patch patch = EvdezoCrashReporter.getPatch(CurrentPlanFragment.class, "a", String.class, kotlin.jvm.functions.Function0.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{errorMsg, function})
                    .toPatchJoinPoint());
            return;
        }
        // The message and the Function0 callback are passed up unchanged; with no listener the
        // error is dropped.
        ProfileCallbacks profileCallbacks = listener;
        if (profileCallbacks != null) {
            profileCallbacks.showError(errorMsg, function);
        }
    }

    @Override
    public void onAttach(Context context) {
        Patch patch = EvdezoCrashReporter.getPatch(CurrentPlanFragment.class, "onAttach", Context.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{context})
                    .toPatchJoinPoint());
            return;
        }
        super.onAttach(context);
        // A host that is not a ProfileCallbacks fails with a RuntimeException, after
        // super.onAttach has already run.
        if (context instanceof ProfileCallbacks) {
            listener = (ProfileCallbacks) context;
            return;
        }
        throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
    }

    /**
     * Empties the view cache so a(int) does not hand out views from a destroyed layout once a new
     * view is created.
     */
    public void f() {
        Patch patch = EvdezoCrashReporter.getPatch(CurrentPlanFragment.class, "f", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        Patch patch = EvdezoCrashReporter.getPatch(CurrentPlanFragment.class, "onDestroyView", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        super.onDestroyView();
        // Runs after super.onDestroyView, dropping cached views tied to the old hierarchy.
        f();
    }

    // Looks a view up by id once and caches it until the view is destroyed
    public View a(int id) {
        Patch patch = EvdezoCrashReporter.getPatch(CurrentPlanFragment.class, "a", int.class);
        if (patch != null && !patch.callSuper()) {
            return (View) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{new Integer(id)}).toPatchJoinPoint());
        }
        // The map is created on the first lookup, so f() has nothing to clear before then.
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        // id is autoboxed to Integer as the map key.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View rootView = getView();
            // Before onCreateView or after the view is destroyed, getView() is null, so null is
            // returned and nothing is cached.
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            // A missing id stores null, so a later call for that id finds nothing cached and
            // searches again.
            this.viewCache.put(id, view);
        }
        return view;
    }
}
