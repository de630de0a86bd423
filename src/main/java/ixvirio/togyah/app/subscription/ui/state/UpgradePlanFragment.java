/*
 * Drives a plan upgrade screen backed by an UpgradePlanViewModel that is scoped to the hosting
 * activity. When the view is created, the fragment asks the view model to fetch plans, wires the
 * plan spinner and the package list, and observes three LiveData values: the plan list, the
 * package list and the current plan error. A plan can be chosen in three ways: by default as the
 * first plan, through the spinner, or again when the fragment becomes visible. Choosing one marks
 * it selected, empties the package list, fills the description and validity texts and passes the
 * plan to the view model. Later package emissions refill the list, leaving out hidden packages,
 * with the selected class as currency symbol. Views are read through a per-fragment id cache that
 * onDestroyView empties, and setupSpinner creates the spinner adapter before it starts observing
 * plans.
 */
package ixvirio.togyah.app.subscription.ui.state;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.newDesign.profile.PlanPackageListener;
import ixvirio.togyah.app.subscription.adapters.UpgradePackageAdapter;
import ixvirio.togyah.app.subscription.upgrade.UpgradePlanViewModel;
import ixvirio.togyah.app.upgrade.activities.UpgradeWebViewActivity;
import ixvirio.togyah.app.v3.base.ViewModelLayoutFragment;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import drarorex.library.MyPlan.Module;
import drarorex.library.MyPlan.Package;
import drarorex.library.MyPlan.UpgradePlan;
import drarorex.library.MyPlan.adapter.UpgradePlanAdapter;
import drarorex.library.TextView.TextViewPlus;
import drarorex.library.analytics.UiEventTracker;
import drarorex.library.app.formatting.CommonUtilsKt;
import drarorex.library.base.BaseViewModel;
import drarorex.library.upgrade.UpgradePlanDetailsDialog;
import drarorex.library.utils.AppUtils;
import drarorex.library.utils.StringUtils;
import drarorex.library.utils.animation.ExtensionsKt;

/**
 * Screen that lists upgrade plans in a spinner and the packages of the selected plan in a list.
 * Nearly every method first asks EvdezoCrashReporter for a patch under a fixed key. When none is
 * registered, or the patch asks for the default body, the code below runs. Otherwise the patch's
 * result replaces the whole method, so any change to a body has no effect while such a patch is
 * active.
 */
@EvdezoInclude
public final class UpgradePlanFragment extends ViewModelLayoutFragment implements PlanPackageListener {
    /**
     * Holds a single KProperty describing the delegated adapter property; getAdapter reads element
     * 0 but takes its value only from adapterLazy.
     */
    static final KProperty[] $$delegatedProperties;
    /**
     * Created once in the static initializer; its newInstance is the shown way to build the
     * fragment without arguments.
     */
    public static final Companion Companion;
    /**
     * Must be assigned before provideViewModel runs; while it is null, provideViewModel throws
     * Kotlin's uninitialized-property exception naming this field.
     */
    public ViewModelProvider.Factory viewmodelProviderFactory;
    /**
     * Null until setupSpinner creates it; the plan-list observer reads it through the static
     * accessor and skips the update while it is null.
     */
    private UpgradePlanAdapter optionAdapter;
    /**
     * Maps a view id to the View found for it; created on the first findCachedView call and
     * emptied by clearViewCache so that views from a destroyed hierarchy are not reused.
     */
    private HashMap viewCache;
    /**
     * Built in the constructor and evaluated on the first getAdapter call, which onViewCreated
     * makes when it attaches the package list.
     */
    private final Lazy adapterLazy;

    /**
     * Static bridge that lets the anonymous observers and listeners reach the private
     * onPlanSelected; the fragment travels as the first patch argument because there is no
     * instance target.
     */
    public static final void access$onPlanSelected(UpgradePlanFragment fragment, UpgradePlan plan) {
        Patch patch = EvdezoCrashReporter.getPatch(UpgradePlanFragment.class, "a", UpgradePlanFragment.class, UpgradePlan.class);
        if (patch == null || patch.callSuper()) {
            fragment.onPlanSelected(plan);
            return;
        }

        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch()).setTarget(UpgradePlanFragment.class)
                .setArguments(new Object[]{fragment, plan}).toPatchJoinPoint());
    }

    /**
     * Static bridge to the private showPackages, used by the package observer; the list and symbol
     * are passed through unchanged.
     */
    public static final void access$updatePackages(UpgradePlanFragment fragment, List packages, String currSymbol) {
        Patch patch = EvdezoCrashReporter.getPatch(UpgradePlanFragment.class, "a", UpgradePlanFragment.class, List.class, String.class);
        if (patch == null || patch.callSuper()) {
            fragment.showPackages(packages, currSymbol);
            return;
        }

        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch()).setTarget(UpgradePlanFragment.class)
                .setArguments(new Object[]{fragment, packages, currSymbol}).toPatchJoinPoint());
    }

    /**
     * Bridge returning optionAdapter as it is at call time, so it is null if read before
     * setupSpinner has run.
     */
    public static final UpgradePlanAdapter access$getOptionAdapter$p(UpgradePlanFragment fragment) {
        Patch patch = EvdezoCrashReporter.getPatch(UpgradePlanFragment.class, "a", UpgradePlanFragment.class);
        if (patch == null || patch.callSuper()) {
            return fragment.optionAdapter;
        }

        return (UpgradePlanAdapter) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                .setTarget(UpgradePlanFragment.class).setArguments(new Object[]{fragment}).toPatchJoinPoint());
    }

    /**
     * Returns getViewModel() cast to UpgradePlanViewModel; a null view model stays null through
     * the cast, so every caller checks the result.
     */
    public static final UpgradePlanViewModel access$requireViewModel(UpgradePlanFragment fragment) {
        Patch patch = EvdezoCrashReporter.getPatch(UpgradePlanFragment.class, "b", UpgradePlanFragment.class);
        if (patch == null || patch.callSuper()) {
            return (UpgradePlanViewModel) fragment.getViewModel();
        }

        return (UpgradePlanViewModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                .setTarget(UpgradePlanFragment.class).setArguments(new Object[]{fragment}).toPatchJoinPoint());
    }

    /**
     * The view model comes from provideViewModel, so its scope is the activity and not this
     * fragment.
     */
    @Override
    public BaseViewModel createViewModel() {
        Patch patch = EvdezoCrashReporter.getPatch(UpgradePlanFragment.class, "h", null);
        if (patch == null || patch.callSuper()) {
            return (BaseViewModel) provideViewModel();
        }

        return (BaseViewModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    /**
     * Needs an attached activity and an assigned factory; a missing activity raises a
     * NullPointerException through Kotlin's Intrinsics. ViewModelProviders.of(activity, ...) hands
     * back the same instance to every caller that asks the same activity for UpgradePlanViewModel.
     */
    public UpgradePlanViewModel provideViewModel() {
        Patch patch = EvdezoCrashReporter.getPatch(UpgradePlanFragment.class, "b", null);
        if (patch == null || patch.callSuper()) {
            FragmentActivity activity = getActivity();
            if (activity == null) {
                Intrinsics.throwNpe();
            }

            ViewModelProvider.Factory factory = viewmodelProviderFactory;
            if (factory == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewmodelProviderFactory");
            }

            ViewModel viewModel = ViewModelProviders.of(activity, factory).get(UpgradePlanViewModel.class);
            Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(ac\u2026ionViewModel::class.java]");
            return (UpgradePlanViewModel) viewModel;
        }

        return (UpgradePlanViewModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    /**
     * Returns the simple class name, "UpgradePlanFragment", and does not depend on the instance.
     */
    @Override
    protected String getScreenName() {
        Patch patch = EvdezoCrashReporter.getPatch(UpgradePlanFragment.class, "f", null);
        if (patch == null || patch.callSuper()) {
            return UpgradePlanFragment.class.getSimpleName();
        }

        return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    /**
     * Calls super first, then starts fetching plans before the observers are attached. LiveData
     * gives its latest value to an observer that registers while the lifecycle is active, so a
     * result that arrives in between is still delivered.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Patch patch = EvdezoCrashReporter.getPatch(UpgradePlanFragment.class, "onViewCreated", View.class, Bundle.class);
        if (patch == null || patch.callSuper()) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            super.onViewCreated(view, bundle);
            UpgradePlanViewModel viewModel = (UpgradePlanViewModel) getViewModel();
            if (viewModel != null) {
                viewModel.fetchPlans();
            }

            // setupSpinner has to come before any plan emission is handled, because it creates
            // optionAdapter and registers the plan observer itself.
            setupSpinner();
            observePackages();
            observeOfflineMessage();
            RecyclerView upgradeList = (RecyclerView) findCachedView(R.id.rv_upgrade);
            Intrinsics.checkExpressionValueIsNotNull(upgradeList, "rv_upgrade");
            // A LinearLayoutManager built only from a context lays items out vertically.
            // setHasFixedSize on the next line tells RecyclerView that adapter changes do not
            // alter the list's own size.
            upgradeList.setLayoutManager(new LinearLayoutManager(getContext()));
            ((RecyclerView) findCachedView(R.id.rv_upgrade)).setHasFixedSize(true);
            RecyclerView packageList = (RecyclerView) findCachedView(R.id.rv_upgrade);
            Intrinsics.checkExpressionValueIsNotNull(packageList, "rv_upgrade");
            // This is the first getAdapter call, so the lazy package adapter is created here with
            // this fragment passed in.
            packageList.setAdapter(getAdapter());
            return;
        }

        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view, bundle})
                .toPatchJoinPoint());
    }

    /**
     * When the fragment becomes visible while isAttach() reports true, the view model's selected
     * plan is applied again. This clears and refreshes the package texts and sends the plan to the
     * view model once more; nothing happens if there is no view model or no selected plan.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Patch patch = EvdezoCrashReporter.getPatch(UpgradePlanFragment.class, "setUserVisibleHint", boolean.class);
        if (patch == null || patch.callSuper()) {
            super.setUserVisibleHint(isVisibleToUser);
            if (isVisibleToUser && isAttach()) {
                UpgradePlanViewModel viewModel = (UpgradePlanViewModel) getViewModel();
                if (viewModel != null) {
                    UpgradePlan selectedPlan = viewModel.getSelectedPlan();
                    if (selectedPlan != null) {
                        onPlanSelected(selectedPlan);
                    }
                }
            }

            return;
        }

        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch()).setTarget(this)
                .setArguments(new Object[]{new Boolean(isVisibleToUser)}).toPatchJoinPoint());
    }

    /**
     * Observes the plan list with this fragment's view as lifecycle owner. A null list is ignored.
     */
    private final void observePlanList() {
        Patch patch = EvdezoCrashReporter.getPatch(UpgradePlanFragment.class, "i", null);
        if (patch == null || patch.callSuper()) {
            UpgradePlanViewModel viewModel = (UpgradePlanViewModel) getViewModel();
            if (viewModel != null) {
                MutableLiveData<ArrayList<UpgradePlan>> planItems = viewModel.getPlanItems();
                if (planItems != null) {
                    // Uses the view lifecycle owner, so the observer is dropped when the view is
                    // destroyed and a recreated view registers a new one through setupSpinner.
                    planItems.observe(getViewLifecycleOwner(), new Observer() {
                        @Override
                        public void onChanged(Object value) {
                            // The lookup key is the anonymous observer's own runtime class, so
                            // patches for these callbacks are registered per inner class and not
                            // on the fragment.
                            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Object.class);
                            if (patch == null || patch.callSuper()) {
                                handlePlanList((ArrayList) value);
                                return;
                            }

                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                    .setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                        }

                        // A null list is ignored entirely. Otherwise the first plan goes through
                        // onPlanSelected, which clears the package list and pushes the plan to the
                        // view model.
                        public final void handlePlanList(ArrayList<UpgradePlan> plans) {
                            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", ArrayList.class);
                            if (patch == null || patch.callSuper()) {
                                if (plans != null) {
                                    // The first plan is selected by default; the drop-down is shown only when there is a choice.
                                    UpgradePlan firstPlan = CollectionsKt.firstOrNull(plans);
                                    if (firstPlan != null) {
                                        UpgradePlanFragment.access$onPlanSelected(UpgradePlanFragment.this, firstPlan);
                                    }

                                    // With three plans, the drop-down icon is shown and the
                                    // spinner adapter receives all three. With one plan, the icon
                                    // is hidden and the spinner adapter is not given the new list.
                                    // With an empty list, no plan is selected and the icon is
                                    // hidden.
                                    if (plans.size() > 1) {
                                        View root = UpgradePlanFragment.this.getView();
                                        if (root != null) {
                                            View dropDown = root.findViewById(R.id.iv_drop_down);
                                            if (dropDown != null) {
                                                ExtensionsKt.show(dropDown);
                                            }
                                        }

                                        // The adapter is read through the accessor at emission
                                        // time; setupSpinner assigns it before registering this
                                        // observer.
                                        UpgradePlanAdapter adapter = UpgradePlanFragment.access$getOptionAdapter$p(UpgradePlanFragment.this);
                                        if (adapter != null) {
                                            adapter.setPlans(plans);
                                        }
                                    } else {
                                        View root = UpgradePlanFragment.this.getView();
                                        if (root != null) {
                                            View dropDown = root.findViewById(R.id.iv_drop_down);
                                            if (dropDown != null) {
                                                ExtensionsKt.hide(dropDown);
                                            }
                                        }
                                    }
                                }

                                return;
                            }

                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                    .setTarget(this).setArguments(new Object[]{plans}).toPatchJoinPoint());
                        }
                    });
                }
            }

            return;
        }

        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    /**
     * Lets the whole card open the spinner and connects spinner choices to onPlanSelected. It must
     * run after the view exists, because it reads views through findCachedView and needs a
     * context.
     */
    public final void setupSpinner() {
        Patch patch = EvdezoCrashReporter.getPatch(UpgradePlanFragment.class, "c", null);
        if (patch == null || patch.callSuper()) {
            // throttleFirst passes the first click and drops any further clicks for the next 500
            // ms. For example, clicks at 0, 200 and 600 ms open the spinner at 0 and at 600.
            // Stream errors are only printed.
            Disposable clickDisposable = RxView.clicks(findCachedView(R.id.spinner_card))
                    .throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public final void accept(Object value) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                    if (patch == null || patch.callSuper()) {
                        ((AppCompatSpinner) UpgradePlanFragment.this.findCachedView(R.id.spinner)).performClick();
                        return;
                    }

                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value})
                            .toPatchJoinPoint());
                }
            }, Throwable::printStackTrace);
            // The click subscription is added to the base class's disposables when that container
            // exists; otherwise nothing here keeps the subscription.
            CompositeDisposable disposables = getDisposables();
            if (disposables != null) {
                disposables.add(clickDisposable);
            }

            // A detached fragment has no context, and Kotlin's Intrinsics then throws a
            // NullPointerException before the adapter is built.
            Context context = getContext();
            if (context == null) {
                Intrinsics.throwNpe();
            }

            Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
            // The spinner adapter uses item_upgrade_option rows. It is created and attached before
            // observePlanList so that the first plan emission finds it.
            this.optionAdapter = new UpgradePlanAdapter(context, R.layout.item_upgrade_option);
            AppCompatSpinner spinner = (AppCompatSpinner) findCachedView(R.id.spinner);
            Intrinsics.checkExpressionValueIsNotNull(spinner, "spinner");
            spinner.setAdapter((SpinnerAdapter) this.optionAdapter);
            observePlanList();
            AppCompatSpinner planSpinner = (AppCompatSpinner) findCachedView(R.id.spinner);
            Intrinsics.checkExpressionValueIsNotNull(planSpinner, "spinner");
            // Maps the chosen spinner position back to the plan list currently held by the view
            // model, not to the adapter's items.
            planSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onItemSelected", AdapterView.class, View.class,
                            int.class, long.class);
                    if (patch == null || patch.callSuper()) {
                        UpgradePlanViewModel viewModel = UpgradePlanFragment.access$requireViewModel(UpgradePlanFragment.this);
                        if (viewModel != null) {
                            MutableLiveData<ArrayList<UpgradePlan>> planItems = viewModel.getPlanItems();
                            if (planItems != null) {
                                ArrayList<UpgradePlan> plans = planItems.getValue();
                                // The bounds check drops positions outside the current list. For
                                // example, position 2 with a two-plan list selects nothing, and a
                                // null list also selects nothing.
                                if (plans != null && plans.size() > position && position >= 0) {
                                    UpgradePlan plan = plans.get(position);
                                    Intrinsics.checkExpressionValueIsNotNull(plan, "it.get(p2)");
                                    UpgradePlanFragment.access$onPlanSelected(UpgradePlanFragment.this, plan);
                                }
                            }
                        }

                        return;
                    }

                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this)
                            .setArguments(new Object[]{adapterView, view, new Integer(position), new Long(id)})
                            .toPatchJoinPoint());
                }

                // There is no default behaviour here; only a registered patch can act when the
                // spinner loses its selection.
                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onNothingSelected", AdapterView.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                                .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{adapterView})
                                .toPatchJoinPoint());
                    }
                }
            });
            return;
        }

        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    /**
     * Only packages whose getCanBuy() is true do anything: the tap is tracked first, then the web
     * checkout is opened. Packages that cannot be bought are ignored.
     */
    @Override
    public void onPackageSelected(Package pkg) {
        Patch patch = EvdezoCrashReporter.getPatch(UpgradePlanFragment.class, "a", Package.class);
        if (patch == null || patch.callSuper()) {
            Intrinsics.checkParameterIsNotNull(pkg, "pkg");
            if (pkg.getCanBuy()) {
                UiEventTracker.trackTap(getContext(), "subscriptions_landing_page", "buy_subscriptions", new String[0]);
                // The context is wrapped in a WeakReference before it is handed to launchWithPlan.
                WeakReference reference = new WeakReference<>(getContext());
                UpgradePlanViewModel viewModel = (UpgradePlanViewModel) getViewModel();
                // The plan id is null when there is no view model. The year is sent as text, so a
                // year of 1 becomes "1", and the package slug is passed alongside.
                UpgradeWebViewActivity.launchWithPlan(reference, viewModel != null ? viewModel.getSelectedPlanId() : null,
                        String.valueOf(pkg.getYear()), pkg.getSlug());
            }

            return;
        }

        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{pkg})
                .toPatchJoinPoint());
    }

    /**
     * Opens the plan details dialog instead of changing any list. Both the package's enabled
     * feature texts and the view model's current modules may be null when they reach the dialog; a
     * null package leaves the feature texts null.
     */
    @Override
    public void onPackageRemoved(Package pkg) {
        Patch patch = EvdezoCrashReporter.getPatch(UpgradePlanFragment.class, "b", Package.class);
        if (patch == null || patch.callSuper()) {
            ArrayList modules = null;
            ArrayList featureTexts = pkg != null ? pkg.getEnabledFeatureTexts() : null;
            UpgradePlanViewModel viewModel = (UpgradePlanViewModel) getViewModel();
            if (viewModel != null) {
                MutableLiveData<ArrayList<Module>> moduleData = viewModel.getModules();
                if (moduleData != null) {
                    modules = moduleData.getValue();
                }
            }

            showModulesDialog(featureTexts, modules);
            return;
        }

        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{pkg})
                .toPatchJoinPoint());
    }

    /**
     * Observes the package list with this fragment's view as lifecycle owner. A null list is ignored.
     */
    private final void observePackages() {
        Patch patch = EvdezoCrashReporter.getPatch(UpgradePlanFragment.class, "j", null);
        if (patch == null || patch.callSuper()) {
            UpgradePlanViewModel viewModel = (UpgradePlanViewModel) getViewModel();
            if (viewModel != null) {
                MutableLiveData<List<Package>> packages = viewModel.getPackages();
                if (packages != null) {
                    // Uses the view lifecycle owner, like the plan observer, so emissions stop
                    // when the view is destroyed.
                    packages.observe(getViewLifecycleOwner(), new Observer() {
                        @Override
                        public void onChanged(Object value) {
                            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Object.class);
                            if (patch == null || patch.callSuper()) {
                                handlePackages((List) value);
                                return;
                            }

                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                    .setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                        }

                        public final void handlePackages(List<Package> packageList) {
                            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", List.class);
                            if (patch == null || patch.callSuper()) {
                                if (packageList != null) {
                                    UpgradePlanFragment fragment = UpgradePlanFragment.this;
                                    // The adapter receives a mutable copy of the emitted list, not
                                    // the list held by the LiveData.
                                    List packageCopy = CollectionsKt.toMutableList((Collection) packageList);
                                    UpgradePlanViewModel viewModel = UpgradePlanFragment.access$requireViewModel(UpgradePlanFragment.this);
                                    // The view model's selected class is used as the currency
                                    // symbol; when the view model or its class is null, the empty
                                    // string is used instead.
                                    String selectedClass;
                                    if (viewModel == null || (selectedClass = viewModel.getSelectedClass()) == null) {
                                        selectedClass = "";
                                    }

                                    UpgradePlanFragment.access$updatePackages(fragment, packageCopy, selectedClass);
                                }

                                return;
                            }

                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                    .setTarget(this).setArguments(new Object[]{packageList}).toPatchJoinPoint());
                        }
                    });
                }
            }

            return;
        }

        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    /**
     * Shows the view model's current plan error through showConnectionStatus. Unlike the other two
     * observers, it registers through reObserve with the fragment itself as lifecycle owner, not
     * the view's lifecycle.
     */
    private final void observeOfflineMessage() {
        Patch patch = EvdezoCrashReporter.getPatch(UpgradePlanFragment.class, "m", null);
        if (patch == null || patch.callSuper()) {
            UpgradePlanViewModel viewModel = (UpgradePlanViewModel) getViewModel();
            if (viewModel != null) {
                MutableLiveData<String> planError = viewModel.getCurrentPlanError();
                if (planError != null) {
                    CommonUtilsKt.reObserve((LiveData) planError, this, new Observer() {
                        @Override
                        public void onChanged(Object value) {
                            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Object.class);
                            if (patch == null || patch.callSuper()) {
                                handleOfflineMessage((String) value);
                                return;
                            }

                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                    .setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                        }

                        public final void handleOfflineMessage(String message) {
                            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", String.class);
                            if (patch == null || patch.callSuper()) {
                                // Messages are dropped unless isViewReady() is true, because
                                // showConnectionStatus looks up views and needs a view to be
                                // present.
                                if (UpgradePlanFragment.this.isViewReady()) {
                                    UpgradePlanFragment.this.showConnectionStatus(message);
                                }

                                return;
                            }

                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                    .setTarget(this).setArguments(new Object[]{message}).toPatchJoinPoint());
                        }
                    });
                }
            }

            return;
        }

        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    /**
     * Keeps one selected flag across the view model's plan list. For example, with plans A and B
     * and A selected, choosing B sets A to false and then B to true. If the chosen plan is not in
     * that list, the list ends with no plan flagged.
     */
    private final void onPlanSelected(UpgradePlan plan) {
        Patch patch = EvdezoCrashReporter.getPatch(UpgradePlanFragment.class, "a", UpgradePlan.class);
        if (patch == null || patch.callSuper()) {
            UpgradePlanViewModel viewModel = (UpgradePlanViewModel) getViewModel();
            if (viewModel != null) {
                MutableLiveData<ArrayList<UpgradePlan>> planItems = viewModel.getPlanItems();
                if (planItems != null) {
                    ArrayList<UpgradePlan> plans = planItems.getValue();
                    if (plans != null) {
                        for (UpgradePlan item : plans) {
                            item.setSelected(false);
                        }
                    }
                }
            }

            plan.setSelected(true);
            // The package list is emptied right away with the current symbol, so packages from the
            // previous plan are not shown while the view model handles the new one.
            List<Package> packages = new ArrayList<>();
            UpgradePlanViewModel classViewModel = (UpgradePlanViewModel) getViewModel();
            String selectedClass;
            if (classViewModel == null || (selectedClass = classViewModel.getSelectedClass()) == null) {
                selectedClass = "";
            }

            showPackages(packages, selectedClass);
            View root = getView();
            if (root != null) {
                // Both text views are looked up on the live view each time rather than through the
                // cache, and missing views or a missing root are skipped.
                TextViewPlus validationText = (TextViewPlus) root.findViewById(R.id.tv_plan_validation);
                if (validationText != null) {
                    validationText.setText(plan.getDescription());
                }
            }

            View classRoot = getView();
            if (classRoot != null) {
                TextViewPlus classText = (TextViewPlus) classRoot.findViewById(R.id.tv_class);
                if (classText != null) {
                    // The validity text is passed through Utils.toTitleCase before it is shown.
                    classText.setText(Utils.toTitleCase(plan.getValidityText()));
                }
            }

            UpgradePlanViewModel planViewModel = (UpgradePlanViewModel) getViewModel();
            if (planViewModel != null) {
                // Passing the plan to the view model comes last, after the local texts and list
                // have been reset.
                planViewModel.upgradePlan(plan);
            }

            return;
        }

        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{plan})
                .toPatchJoinPoint());
    }

    /**
     * The list must be non-null, since the loop walks it directly. The currency symbol is set
     * before the items change.
     */
    private final void showPackages(List<Package> list, String currSymbol) {
        Patch patch = EvdezoCrashReporter.getPatch(UpgradePlanFragment.class, "a", List.class, String.class);
        if (patch == null || patch.callSuper()) {
            getAdapter().setCurrencySymbol(currSymbol);
            UpgradePackageAdapter adapter = getAdapter();
            Collection visiblePackages = new ArrayList<>();
            // Keeps the original order and drops hidden packages. For example, packages P1, hidden
            // P2 and P3 reach the adapter as P1 and P3, and an all-hidden list gives an empty
            // adapter.
            for (Package pkg : list) {
                if (!pkg.isHidden()) {
                    visiblePackages.add(pkg);
                }
            }

            adapter.setPlans((List) visiblePackages);
            return;
        }

        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{list, currSymbol})
                .toPatchJoinPoint());
    }

    private final void showModulesDialog(ArrayList<String> featureList, ArrayList<Module> modules) {
        Patch patch = EvdezoCrashReporter.getPatch(UpgradePlanFragment.class, "a", ArrayList.class, ArrayList.class);
        if (patch == null || patch.callSuper()) {
            // The dialog is shown through the child fragment manager under the dialog companion's
            // tag.
            UpgradePlanDetailsDialog.Companion.newInstance(featureList, modules)
                    .show(getChildFragmentManager(), UpgradePlanDetailsDialog.Companion.getTag());
            return;
        }

        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{featureList, modules})
                .toPatchJoinPoint());
    }

    /**
     * When the device is connected and the message is not empty, the given message is kept and the
     * connection error view is hidden. In every other case, the message is replaced by the
     * offline_message string and that view is shown. For example, connected with "Server error"
     * shows "Server error"; offline with any message, or connected with null or empty, shows the
     * offline text.
     */
    public final void showConnectionStatus(String connectionMsg) {
        Patch patch = EvdezoCrashReporter.getPatch(UpgradePlanFragment.class, "a", String.class);
        if (patch == null || patch.callSuper()) {
            Resources resources = getResources();
            Intrinsics.checkExpressionValueIsNotNull(resources, "resources");
            if (AppUtils.isConnected(getActivity()) && !StringUtils.isNullOrEmpty(connectionMsg)) {
                if (connectionMsg == null) {
                    Intrinsics.throwNpe();
                }

                View root = getView();
                if (root != null) {
                    View errorView = root.findViewById(R.id.connection_error_msg_tv);
                    if (errorView != null) {
                        errorView.setVisibility(View.GONE);
                    }
                }
            } else {
                connectionMsg = resources.getString(R.string.offline_message);
                Intrinsics.checkExpressionValueIsNotNull(connectionMsg, "resources.getString(topp…R.string.offline_message)");
                View root = getView();
                if (root != null) {
                    View errorView = root.findViewById(R.id.connection_error_msg_tv);
                    if (errorView != null) {
                        errorView.setVisibility(View.VISIBLE);
                    }
                }
            }

            // Whichever branch ran, the chosen text goes into offline_tv, and the retry UI below
            // is always brought up.
            View textRoot = getView();
            if (textRoot != null) {
                TextView offlineText = (TextView) textRoot.findViewById(R.id.offline_tv);
                if (offlineText != null) {
                    offlineText.setText(connectionMsg);
                }
            }

            View refreshRoot = getView();
            if (refreshRoot != null) {
                View refreshLayout = refreshRoot.findViewById(R.id.offline_refresh_layout);
                if (refreshLayout != null) {
                    // A new click listener replaces the previous one on each call. A click hides
                    // the retry layout, shows the upgrade layout again and asks the view model to
                    // fetch plans, which leads back through the plan observer.
                    refreshLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View it) {
                            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onClick", View.class);
                            if (patch == null || patch.callSuper()) {
                                View retryLayout = UpgradePlanFragment.this.findCachedView(R.id.retry_layout_upgrade);
                                if (retryLayout != null) {
                                    ExtensionsKt.remove(retryLayout);
                                }

                                ConstraintLayout upgradeLayout = (ConstraintLayout) UpgradePlanFragment.this.findCachedView(R.id.layout_upgrade);
                                if (upgradeLayout != null) {
                                    upgradeLayout.setVisibility(View.VISIBLE);
                                }

                                UpgradePlanViewModel viewModel = UpgradePlanFragment.access$requireViewModel(UpgradePlanFragment.this);
                                if (viewModel != null) {
                                    viewModel.fetchPlans();
                                }

                                return;
                            }

                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                    .setTarget(this).setArguments(new Object[]{it}).toPatchJoinPoint());
                        }
                    });
                }
            }

            // The offline-videos entry is removed from the layout on every call.
            View videosRoot = getView();
            if (videosRoot != null) {
                View offlineVideos = videosRoot.findViewById(R.id.tv_watch_offline_videos);
                if (offlineVideos != null) {
                    ExtensionsKt.remove(offlineVideos);
                }
            }

            ConstraintLayout upgradeLayout = (ConstraintLayout) findCachedView(R.id.layout_upgrade);
            if (upgradeLayout != null) {
                upgradeLayout.setVisibility(View.GONE);
            }

            // The retry layout has to be present in the layout; a null lookup makes Kotlin's
            // Intrinsics throw before show runs.
            View retryLayout = findCachedView(R.id.retry_layout_upgrade);
            Intrinsics.checkExpressionValueIsNotNull(retryLayout, "retry_layout_upgrade");
            ExtensionsKt.show(retryLayout);
            return;
        }

        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{connectionMsg})
                .toPatchJoinPoint());
    }

    /**
     * The first call runs AdapterInitializer under Kotlin's Lazy, and later calls return that same
     * adapter. The KProperty is read but not passed to the Lazy.
     */
    private final UpgradePackageAdapter getAdapter() {
        Patch patch = EvdezoCrashReporter.getPatch(UpgradePlanFragment.class, "g", null);
        Object adapter;
        if (patch == null || patch.callSuper()) {
            Lazy lazy = this.adapterLazy;
            KProperty property = UpgradePlanFragment.$$delegatedProperties[0];
            adapter = lazy.getValue();
        } else {
            adapter = patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }

        return (UpgradePackageAdapter) adapter;
    }

    static {
        // Describes the delegated adapter property for Kotlin reflection. The companion is created
        // in the same static initializer.
        $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(
                Reflection.getOrCreateKotlinClass(UpgradePlanFragment.class), "adapter",
                "getAdapter()Lhaygot/togyah/app/subscription/adapters/UpgradePackageAdapter;"))};
        Companion = new Companion(null);
    }

    /**
     * LazyKt.lazy with a single initializer uses Kotlin's synchronized mode, so the package
     * adapter is built at most once per fragment even if several threads ask for it.
     */
    public UpgradePlanFragment() {
        @EvdezoInclude
        final class AdapterInitializer extends Lambda implements Function0 {

            AdapterInitializer() {
                super(0);
            }

            @Override
            public Object invoke() {
                // Patch lookups in this initializer are keyed on AdapterInitializer's class, not
                // on the fragment's class.
                Patch patch = EvdezoCrashReporter.getPatch(AdapterInitializer.class, "b", null);
                if (patch == null || patch.callSuper()) {
                    return createAdapter();
                }

                return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                        .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            }

            /**
             * The package adapter receives this fragment; the fragment also implements
             * PlanPackageListener, whose onPackageSelected and onPackageRemoved are defined above.
             */
            public final UpgradePackageAdapter createAdapter() {
                Patch patch = EvdezoCrashReporter.getPatch(AdapterInitializer.class, "a", null);
                if (patch == null || patch.callSuper()) {
                    return new UpgradePackageAdapter(UpgradePlanFragment.this);
                }

                return (UpgradePackageAdapter) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                        .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            }
        }

        this.adapterLazy = LazyKt.lazy(new AdapterInitializer());
    }

    /**
     * With no patch, only this class's view map is emptied. With a patch that asks for the default
     * body, the superclass version runs instead of clearing this map.
     */
    @Override
    public void clearViewCache() {
        Patch patch = EvdezoCrashReporter.getPatch(UpgradePlanFragment.class, "E", null);
        if (patch == null) {
            HashMap cache = this.viewCache;
            if (cache != null) {
                cache.clear();
            }

            return;
        }

        if (patch.callSuper()) {
            super.clearViewCache();
            return;
        }

        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                .toPatchJoinPoint());
    }

    /**
     * Each id is looked up on the view once and then served from the map. For example, the first
     * call for rv_upgrade runs findViewById and stores the result, and later calls return the
     * stored view. Without a view, null is returned and nothing is cached. A null lookup is
     * stored, but the next call reads it as a miss and looks the id up again.
     */
    @Override
    public View findCachedView(int viewId) {
        Patch patch = EvdezoCrashReporter.getPatch(UpgradePlanFragment.class, "a", int.class);
        if (patch == null) {
            if (this.viewCache == null) {
                this.viewCache = new HashMap();
            }

            View view = (View) this.viewCache.get(viewId);
            if (view == null) {
                View root = getView();
                if (root == null) {
                    return null;
                }

                view = root.findViewById(viewId);
                this.viewCache.put(viewId, view);
            }

            return view;
        }

        // A patch that asks for the default body bypasses this class's map and uses the superclass
        // lookup.
        if (patch.callSuper()) {
            return super.findCachedView(viewId);
        }

        return (View) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(viewId)})
                .toPatchJoinPoint());
    }

    @Override
    public int getLayoutResId() {
        Patch patch = EvdezoCrashReporter.getPatch(UpgradePlanFragment.class, "d", null);
        if (patch == null || patch.callSuper()) {
            // The layout resource the base fragment presumably inflates; every view id used in
            // this class must exist in it.
            return R.layout.fragment_subscription_upgrade_plan;
        }

        return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                .setArguments(new Object[0]).toPatchJoinPoint()));
    }

    /**
     * The cache is cleared after super so that a later view does not get views from the destroyed
     * hierarchy. With a patch that asks for the default body, only super runs and the cache is
     * left as it is.
     */
    @Override
    public void onDestroyView() {
        Patch patch = EvdezoCrashReporter.getPatch(UpgradePlanFragment.class, "onDestroyView", null);
        if (patch == null) {
            super.onDestroyView();
            clearViewCache();
            return;
        }

        if (patch.callSuper()) {
            super.onDestroyView();
            return;
        }

        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                .toPatchJoinPoint());
    }

    @EvdezoInclude
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Builds a fragment with no arguments. The view model factory still has to be assigned
         * before the view model is requested.
         */
        public final UpgradePlanFragment newInstance() {
            Patch patch = EvdezoCrashReporter.getPatch(Companion.class, "a", null);
            if (patch == null || patch.callSuper()) {
                return new UpgradePlanFragment();
            }

            return (UpgradePlanFragment) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
    }
}
