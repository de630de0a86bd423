/*
 * Runs a subscription screen where the user extends a plan: a horizontal friends list, a spinner
 * of plan options, a price line and two buttons. onViewCreated builds the friends list and
 * spinner, then observes the friends data, the plan items and the current plan id, asks for the
 * friend list and binds the buttons. When plan items arrive, the first is selected through
 * a(UpgradePlan), which shows a loader and calls the view model's upgradePlan; the loader only
 * gives way to the price when the current plan id emits a non-blank value. Extend-now opens
 * UpgradeWebViewActivity with the selected plan. Each method first asks
 * EvdezoCrashReporter.getPatch and, when a patch comes back whose callSuper() is false, returns
 * patch.apply instead of its own body.
 */
package ixvirio.togyah.app.subscription.ui.state;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.SpinnerAdapter;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.newDesign.profile.activities.ProfileActivity;
import ixvirio.togyah.app.newDesign.profile.adapters.upgrade.FriendsAdapter;
import ixvirio.togyah.app.subscription.upgrade.UpgradePlanViewModel;
import ixvirio.togyah.app.upgrade.activities.UpgradeWebViewActivity;

import io.reactivex.functions.Predicate;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import drarorex.library.MyPlan.MyPlan;
import drarorex.library.MyPlan.Plan;
import drarorex.library.MyPlan.UpgradePlan;
import drarorex.library.MyPlan.adapter.UpgradePlanAdapter;
import drarorex.library.MyPlan.c.FriendsUpgraded;
import drarorex.library.TextView.TextViewPlus;
import drarorex.library.analytics.UiEventTracker;
import drarorex.library.app.formatting.CommonUtilsKt;
import drarorex.library.base.BaseViewModel;
import drarorex.library.base.ViewModelFragment;
import drarorex.library.utils.animation.ExtensionsKt;

/**
 * Fragment for the extend-plan screen; views are looked up through the a(int) cache, and the inner
 * listener classes reach private state through the static a/b/c/d accessors near the end.
 */
@EvdezoInclude
public final class ExtendPlanFragment extends ViewModelFragment<UpgradePlanViewModel> {
    /**
     * Holder for newInstance(); the marker-argument constructor only forwards to the private
     * no-argument one.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
    /**
     * Must be assigned before b() runs, or b() throws an uninitialized-property exception naming
     * this field.
     */
    public ViewModelProvider.Factory viewmodelProviderFactory;
    /**
     * Created in i() and null until then; PlansObserver and PlanSelectionListener read it through
     * b(ExtendPlanFragment) and skip the update while it is null.
     */
    private UpgradePlanAdapter planAdapter;
    /**
     * Created in o(), which runs before p() registers FriendsObserver, so the observer normally
     * finds an adapter to fill.
     */
    private FriendsAdapter friendsAdapter;
    /**
     * Lazily created map from view id to the View found for it, filled by a(int) and emptied by
     * clearViewCache() when the view is destroyed.
     */
    private HashMap viewCache64;

    // Supplies the view model to the base fragment.
    @Override
    public UpgradePlanViewModel createViewModel() {
        // When getPatch returns a patch and its callSuper() is false, the patch receives this
        // fragment with an empty argument list and its result is returned in place of the body.
        Patch patch = EvdezoCrashReporter.getPatch(ExtendPlanFragment.class, "h", (Class[])null);
        if(patch != null && !patch.callSuper()) {
            return (UpgradePlanViewModel)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            // Without a patch the view model always comes from b(), so both patch points lie on
            // the way to the same instance.
            return this.b();
        }
    }

    // Returns the view model scoped to the host activity.
    public UpgradePlanViewModel b() {
        // Looked up under the key "b"; a patch here replaces the provider lookup for
        // createViewModel() as well, since that method falls through to this one.
        Patch patch = EvdezoCrashReporter.getPatch(ExtendPlanFragment.class, "b", (Class[])null);
        if(patch != null && !patch.callSuper()) {
            return (UpgradePlanViewModel)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            // getActivity() is null when the fragment is not attached, and that case ends in an
            // NPE instead of a null view model.
            FragmentActivity activity = this.getActivity();
            if(activity == null) {
                Intrinsics.throwNpe();
            }

            // The factory is read here, so it has to be in place before the base fragment asks for
            // the view model.
            ViewModelProvider.Factory factory = this.viewmodelProviderFactory;
            if(factory == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewmodelProviderFactory");
            }

            // Using the activity as the ViewModelProviders owner means every fragment of that
            // activity that asks for UpgradePlanViewModel gets one shared instance and sees the
            // same plan and friends data.
            ViewModel viewModel = ViewModelProviders.of(activity, factory).get(UpgradePlanViewModel.class);
            // Fails loudly if the provider ever hands back null instead of passing a null view
            // model on.
            Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(ac\u2026ionViewModel::class.java]");
            return (UpgradePlanViewModel)viewModel;
        }
    }

    /**
     * Screen name reported by the base fragment; without a patch it is the simple class name,
     * "ExtendPlanFragment".
     */
    @Override
    protected String getScreenName() {
        Patch patch = EvdezoCrashReporter.getPatch(ExtendPlanFragment.class, "f", (Class[])null);
        if(patch != null && !patch.callSuper()) {
            return (String)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            return ExtendPlanFragment.class.getSimpleName();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A patch here receives the inflater, container and saved state in that order and must
        // return the root view itself.
        Patch patch = EvdezoCrashReporter.getPatch(ExtendPlanFragment.class, "onCreateView", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class});
        if(patch != null && !patch.callSuper()) {
            return (View)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{inflater, container, savedInstanceState}).toPatchJoinPoint());
        } else {
            // The inflater is the only argument checked; a null container is allowed by inflate.
            Intrinsics.checkParameterIsNotNull(inflater, "inflater");
            // attachToRoot is false because the fragment system adds the returned view to the
            // container itself.
            return inflater.inflate(R.layout.fragment_subscription_extend_plan, container, false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Patch patch = EvdezoCrashReporter.getPatch(ExtendPlanFragment.class, "onViewCreated", new Class[]{View.class, Bundle.class});
        // Unlike most methods here, a patch with callSuper() true runs only the base onViewCreated
        // and returns, so none of the setup below happens.
        if(patch != null) {
            if(patch.callSuper()) {
                super.onViewCreated(view, savedInstanceState);
                return;
            }

            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view, savedInstanceState}).toPatchJoinPoint());
        } else {
            // The setup order below matters: o() creates the friends adapter and, through i(), the
            // plan adapter before the observers that fill those adapters are registered.
            Intrinsics.checkParameterIsNotNull(view, "view");
            super.onViewCreated(view, savedInstanceState);
            // Builds the friends RecyclerView and then the plan spinner; the price loader is also
            // shown here through i() calling j().
            this.o();
            // Observes the friends list; the observer needs the friendsAdapter created one line
            // earlier.
            this.p();
            // Observes plan items; PlansObserver feeds the planAdapter that i() created.
            this.g();
            // Observes the current plan id, which is what later replaces the loader with the
            // price.
            this.c();
            // If the base fragment has no view model, the friend list is simply not requested.
            UpgradePlanViewModel viewModel = this.getViewModel();
            if(viewModel != null) {
                viewModel.fetchFriendList();
            }

            // Buttons are bound last, after the views and observers above exist.
            this.d();
        }
    }

    // Shows the price whenever the current plan id changes.
    private final void c() {
        Patch patch = EvdezoCrashReporter.getPatch(ExtendPlanFragment.class, "c", (Class[])null);
        if(patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            // Each link in the chain may be null, and any null leaves the price loader from j() on
            // screen.
            UpgradePlanViewModel viewModel = this.getViewModel();
            if(viewModel != null) {
                MutableLiveData<String> currentPlanId = viewModel.getCurrentPlanId();
                if(currentPlanId != null) {
                    // Registered through reObserve with the fragment itself as lifecycle owner,
                    // unlike g(), which uses the view lifecycle owner.
                    CommonUtilsKt.reObserve((LiveData)currentPlanId, (LifecycleOwner)this, (Observer)(new PriceObserver()));
                }
            }
        }
    }

    // Wires both extend buttons; clicks only count while the view is ready.
    private final void d() {
        Patch patch = EvdezoCrashReporter.getPatch(ExtendPlanFragment.class, "d", (Class[])null);
        if(patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            // Clicks on btv_entend_now pass ExtendNowFilter only while isViewReady() is true, then
            // reach n() through ExtendNowClickConsumer; errors go to ExtendNowErrorConsumer, whose
            // body does nothing unless patched.
            Disposable extendNowDisposable = com.jakewharton.rxbinding2.view.RxView.clicks((TextViewPlus)this.a(R.id.btv_entend_now)).filter((Predicate)(new ExtendNowFilter())).subscribe((Consumer)(new ExtendNowClickConsumer()), (Consumer)ExtendNowErrorConsumer.INSTANCE);
            // The subscription is added to the base fragment's CompositeDisposable; when
            // getDisposables() returns null it is left running without being tracked.
            CompositeDisposable disposables = this.getDisposables();
            if(disposables != null) {
                disposables.add(extendNowDisposable);
            }

            // The package button does not change anything itself: PackageClickConsumer only opens
            // the plan spinner with performClick().
            Disposable packageDisposable = com.jakewharton.rxbinding2.view.RxView.clicks((TextViewPlus)this.a(R.id.btv_extend_package)).filter((Predicate)(new PackageFilter())).subscribe((Consumer)(new PackageClickConsumer()), (Consumer)PackageErrorConsumer.INSTANCE);
            CompositeDisposable packageDisposables = this.getDisposables();
            if(packageDisposables != null) {
                packageDisposables.add(packageDisposable);
            }
        }

    }

    // Observes the plan items, selecting one and filling the spinner.
    private final void g() {
        Patch patch = EvdezoCrashReporter.getPatch(ExtendPlanFragment.class, "g", (Class[])null);
        if(patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            // A missing view model or LiveData leaves the spinner empty and no plan selected.
            UpgradePlanViewModel viewModel = this.getViewModel();
            if(viewModel != null) {
                MutableLiveData<ArrayList<UpgradePlan>> planItems = viewModel.getPlanItems();
                if(planItems != null) {
                    // Observing with getViewLifecycleOwner() ties the observer to the view, so it
                    // is dropped when the view is destroyed and a new one is added on the next
                    // onViewCreated.
                    planItems.observe(this.getViewLifecycleOwner(), (Observer)(new PlansObserver()));
                }
            }
        }
    }

    // Sets up the plan spinner and its selection listener.
    private final void i() {
        Patch patch = EvdezoCrashReporter.getPatch(ExtendPlanFragment.class, "i", (Class[])null);
        if(patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            // The loader goes up before the spinner exists, so the extend button stays disabled
            // until a price arrives through PriceObserver and m().
            this.j();
            Context context = this.getContext();
            // getContext() is null when the fragment is detached, and that ends in an NPE before
            // the adapter is built.
            if(context == null) {
                Intrinsics.throwNpe();
            }

            Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
            // Each spinner row is inflated from item_upgrade_option_wrap_content.
            this.planAdapter = new UpgradePlanAdapter(context, R.layout.item_upgrade_option_wrap_content);
            AppCompatSpinner spinner = (AppCompatSpinner)this.a(R.id.spinner);
            Intrinsics.checkExpressionValueIsNotNull(spinner, "spinner");
            // The adapter starts empty; PlansObserver and PlanSelectionListener fill it with
            // setPlans.
            spinner.setAdapter((SpinnerAdapter)this.planAdapter);
            AppCompatSpinner spinnerView = (AppCompatSpinner)this.a(R.id.spinner);
            Intrinsics.checkExpressionValueIsNotNull(spinnerView, "spinner");
            // Every selection, including ones made by the spinner itself, goes through
            // PlanSelectionListener and therefore a(UpgradePlan).
            spinnerView.setOnItemSelectedListener((AdapterView.OnItemSelectedListener)(new PlanSelectionListener()));
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The boolean is boxed for the patch argument array.
        Patch patch = EvdezoCrashReporter.getPatch(ExtendPlanFragment.class, "setUserVisibleHint", new Class[]{boolean.class});
        if(patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Boolean(isVisibleToUser)}).toPatchJoinPoint());
        } else {
            // The base hint is always updated first, so the fragment's visibility state stays
            // right whatever the tracking call does.
            super.setUserVisibleHint(isVisibleToUser);
            if(isVisibleToUser) {
                // A tap event is tracked each time the fragment becomes visible to the user, not
                // when it is hidden.
                UiEventTracker.trackTap(this.getContext(), "subscriptions_landing_page", "extend_plan", new String[0]);
            }
        }

    }

    // Shows the price loader and disables the extend button.
    private final void j() {
        // j() and m() are exact opposites on the same three views; j() runs whenever a new plan is
        // requested and m() when its price is shown.
        Patch patch = EvdezoCrashReporter.getPatch(ExtendPlanFragment.class, "j", (Class[])null);
        if(patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            TextViewPlus extendButton = (TextViewPlus)this.a(R.id.btv_entend_now);
            Intrinsics.checkExpressionValueIsNotNull(extendButton, "btv_entend_now");
            // Disabled so extend-now cannot be pressed while the price for the newly chosen plan
            // is still loading.
            extendButton.setEnabled(false);
            View progressView = this.a(R.id.tv_rupee_progress);
            Intrinsics.checkExpressionValueIsNotNull(progressView, "tv_rupee_progress");
            // The progress view stands in the price's place until m() swaps them back.
            ExtensionsKt.show(progressView);
            TextViewPlus priceView = (TextViewPlus)this.a(R.id.tv_rupee);
            Intrinsics.checkExpressionValueIsNotNull(priceView, "tv_rupee");
            ExtensionsKt.hide((View)priceView);
        }

    }

    // Hides the price loader and enables the extend button.
    private final void m() {
        // Called only from a(String), the price handler, so the button is enabled again once a
        // price is on screen.
        Patch patch = EvdezoCrashReporter.getPatch(ExtendPlanFragment.class, "m", (Class[])null);
        if(patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            TextViewPlus extendButton = (TextViewPlus)this.a(R.id.btv_entend_now);
            Intrinsics.checkExpressionValueIsNotNull(extendButton, "btv_entend_now");
            extendButton.setEnabled(true);
            View progressView = this.a(R.id.tv_rupee_progress);
            Intrinsics.checkExpressionValueIsNotNull(progressView, "tv_rupee_progress");
            // The progress view is taken away with remove here, while j() brings it back with
            // show.
            ExtensionsKt.remove(progressView);
            TextViewPlus priceView = (TextViewPlus)this.a(R.id.tv_rupee);
            Intrinsics.checkExpressionValueIsNotNull(priceView, "tv_rupee");
            ExtensionsKt.show((View)priceView);
        }

    }

    // Opens the upgrade web view for the selected plan.
    private final void n() {
        // Stays null unless the whole chain below, down to the first Plan of the current MyPlan,
        // is present.
        String currentPlan = null;
        Patch patch = EvdezoCrashReporter.getPatch(ExtendPlanFragment.class, "n", (Class[])null);
        // A patch here takes over the launch completely, including the tap tracking.
        if(patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            UpgradePlanViewModel viewModel = this.getViewModel();
            if(viewModel != null) {
                // Without a selected plan the tap is neither tracked nor acted on.
                UpgradePlan selectedPlan = viewModel.getSelectedPlan();
                if(selectedPlan != null) {
                    UiEventTracker.trackTap(this.getContext(), "subscriptions_landing_page", "extend_subscriptions", new String[0]);
                    // Only a weak reference to the activity is handed to the launcher, so the
                    // fragment's activity is not kept alive through it.
                    WeakReference reference = new WeakReference<>(this.getActivity());
                    UpgradePlanViewModel idViewModel = this.getViewModel();
                    // The id may be null when the view model is missing; it is passed on
                    // unchecked.
                    String planId = idViewModel != null ? idViewModel.getSelectedPlanId() : null;
                    String year = selectedPlan.getYear();
                    UpgradePlanViewModel planViewModel = this.getViewModel();
                    if(planViewModel != null) {
                        MutableLiveData<MyPlan> currentPlanData = planViewModel.getCurrentPlan();
                        if(currentPlanData != null) {
                            MyPlan myPlan = currentPlanData.getValue();
                            if(myPlan != null) {
                                ArrayList<Plan> plans = myPlan.getPlans();
                                if(plans != null) {
                                    // Only the first Plan in the list is read; an empty list
                                    // leaves currentPlan null.
                                    Plan plan = (Plan)kotlin.collections.CollectionsKt.firstOrNull((List)plans);
                                    if(plan != null) {
                                        // Example: MyPlan with plans [P1, P2] sends
                                        // P1.getCurrentPlan() to the launcher and ignores P2.
                                        currentPlan = plan.getCurrentPlan();
                                    }
                                }
                            }
                        }
                    }

                    // Launches with the selected plan id, that plan's year and the user's current
                    // plan, any of which besides the year may be null here.
                    UpgradeWebViewActivity.launchWithPlan(reference, planId, year, currentPlan);
                }
            }
        }

    }

    // Marks the given plan as the only selected one and passes it to the view model.
    private final void a(UpgradePlan plan) {
        // Overloaded with a(String) and a(int); the patch key lists the UpgradePlan parameter type
        // so the overloads stay apart.
        Patch patch = EvdezoCrashReporter.getPatch(ExtendPlanFragment.class, "a", new Class[]{UpgradePlan.class});
        if(patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{plan}).toPatchJoinPoint());
        } else {
            // Every item in the current list is unflagged first so that only one plan shows as
            // selected; if the list is missing, only the flag on plan is changed.
            UpgradePlanViewModel viewModel = this.getViewModel();
            if(viewModel != null) {
                MutableLiveData<ArrayList<UpgradePlan>> planItems = viewModel.getPlanItems();
                if(planItems != null) {
                    ArrayList<UpgradePlan> plans = planItems.getValue();
                    if(plans != null) {
                        // Example: with [A, B] and A selected, a(B) clears A and B, then flags B,
                        // leaving B as the only selected plan.
                        for(UpgradePlan item : plans) {
                            item.setSelected(false);
                        }
                    }
                }
            }

            // Set after the loop, so the chosen plan stays flagged even when it is not in the
            // list.
            plan.setSelected(true);
            // The loader goes up before the view model is told, so the old price is never shown
            // against the new plan.
            this.j();
            UpgradePlanViewModel upgradeViewModel = this.getViewModel();
            if(upgradeViewModel != null) {
                // The price for this plan only appears once the current plan id emits and
                // PriceObserver calls a(String).
                upgradeViewModel.upgradePlan(plan);
            }

            TextViewPlus packageView = (TextViewPlus)this.a(R.id.btv_extend_package);
            Intrinsics.checkExpressionValueIsNotNull(packageView, "btv_extend_package");
            // The package button shows the new plan's validity text at once, before any price
            // arrives.
            packageView.setText((CharSequence)plan.getValidityText());
        }

    }

    // Sets up the horizontal friends list, then the plan spinner.
    private final void o() {
        Patch patch = EvdezoCrashReporter.getPatch(ExtendPlanFragment.class, "o", (Class[])null);
        if(patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            // The click handler receives a friend's user id and opens that profile.
            this.friendsAdapter = new FriendsAdapter(false, (kotlin.jvm.functions.Function1)(new FriendClickHandler()));
            RecyclerView friendsView = (RecyclerView)this.a(R.id.rv_friends);
            Intrinsics.checkExpressionValueIsNotNull(friendsView, "rv_friends");
            // Orientation 0 is LinearLayoutManager.HORIZONTAL and reverseLayout is false, so
            // friends scroll left to right.
            friendsView.setLayoutManager((RecyclerView.LayoutManager)(new LinearLayoutManager(this.getContext(), 0, false)));
            ((RecyclerView)this.a(R.id.rv_friends)).setHasFixedSize(true);
            // Views are looked up again through the cache; a(int) returns the same instance each
            // time while the view exists.
            RecyclerView friendsList = (RecyclerView)this.a(R.id.rv_friends);
            Intrinsics.checkExpressionValueIsNotNull(friendsList, "rv_friends");
            friendsList.setAdapter((RecyclerView.Adapter)this.friendsAdapter);
            // The spinner is set up last, which also shows the price loader through j().
            this.i();
        }

    }

    // Shows the price, class and validity of the selected plan.
    private final void a(String plan) {
        // Receives the non-blank plan id emitted by the current plan id LiveData.
        Patch patch = EvdezoCrashReporter.getPatch(ExtendPlanFragment.class, "a", new Class[]{String.class});
        if(patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{plan}).toPatchJoinPoint());
        } else {
            // m() first replaces the loader with the price view and enables extend-now.
            this.m();
            TextViewPlus priceView = (TextViewPlus)this.a(R.id.tv_rupee);
            Intrinsics.checkExpressionValueIsNotNull(priceView, "tv_rupee");
            StringBuilder builder = new StringBuilder();
            UpgradePlanViewModel classViewModel = this.getViewModel();
            // The price line is the selected class, a space, then the formatted price for this
            // plan id.
            StringBuilder priceBuilder = builder.append(classViewModel != null ? classViewModel.getSelectedClass() : null).append(' ');
            UpgradePlanViewModel priceViewModel = this.getViewModel();
            // getPrice takes the emitted plan id, and the number is formatted by
            // CommonUtilsKt.formatNumber before being appended.
            priceView.setText((CharSequence)priceBuilder.append(CommonUtilsKt.formatNumber((priceViewModel != null ? Integer.valueOf(priceViewModel.getPrice(plan)) : null).intValue())).toString());
            TextViewPlus classView = (TextViewPlus)this.a(R.id.tv_class);
            Intrinsics.checkExpressionValueIsNotNull(classView, "tv_class");
            // The class line is the text "For class " followed by the view model's selected plan
            // id.
            StringBuilder classBuilder = (new StringBuilder()).append("For class ");
            UpgradePlanViewModel planIdViewModel = this.getViewModel();
            classView.setText((CharSequence)classBuilder.append(planIdViewModel != null ? planIdViewModel.getSelectedPlanId() : null).toString());
            TextViewPlus packageView = (TextViewPlus)this.a(R.id.btv_extend_package);
            Intrinsics.checkExpressionValueIsNotNull(packageView, "btv_extend_package");
            UpgradePlanViewModel selectedViewModel = this.getViewModel();
            UpgradePlan selectedPlan;
            String validityText;
            // Any missing link among view model, selected plan and validity text falls back to the
            // empty string.
            if(selectedViewModel == null || (selectedPlan = selectedViewModel.getSelectedPlan()) == null || (validityText = selectedPlan.getValidityText()) == null) {
                validityText = "";
            }

            // The validity text is passed through Utils.formatText before it is set, unlike
            // a(UpgradePlan), which sets it as is.
            packageView.setText((CharSequence)Utils.formatText(validityText));
        }

    }

    // Shows the friends list when it has entries, else removes it.
    private final void p() {
        Patch patch = EvdezoCrashReporter.getPatch(ExtendPlanFragment.class, "p", (Class[])null);
        if(patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            // The friends data comes from the view model's getPlans() LiveData; nothing is
            // observed if either is null.
            UpgradePlanViewModel viewModel = this.getViewModel();
            if(viewModel != null) {
                MutableLiveData<List<FriendsUpgraded>> friends = viewModel.getPlans();
                if(friends != null) {
                    // Registered with reObserve and the fragment as owner, like the current plan
                    // id in c().
                    CommonUtilsKt.reObserve((LiveData)friends, (LifecycleOwner)this, (Observer)(new FriendsObserver()));
                }
            }
        }

    }

    // Clears the cached views.
    @Override
    public void clearViewCache() {
        // Looked up under the key "E"; when callSuper() is true, only the base clearViewCache
        // runs.
        Patch patch = EvdezoCrashReporter.getPatch(ExtendPlanFragment.class, "E", (Class[])null);
        if(patch != null) {
            if(patch.callSuper()) {
                super.clearViewCache();
                return;
            }

            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            // The map is cleared but kept, so a(int) refills the same instance after the view is
            // built again.
            HashMap cache = this.viewCache64;
            if(cache != null) {
                cache.clear();
            }
        }

    }

    // Finds a view by id, caching it.
    public View a(int id) {
        // A patch with callSuper() true is routed to the base findCachedView instead of this
        // cache.
        Patch patch = EvdezoCrashReporter.getPatch(ExtendPlanFragment.class, "a", new Class[]{int.class});
        if(patch != null) {
            return (View)(!patch.callSuper() ? patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(id)}).toPatchJoinPoint()) : super.findCachedView(id));
        } else {
            // The map is created on first lookup, so it exists only after some view has been asked
            // for.
            if(this.viewCache64 == null) {
                this.viewCache64 = new HashMap();
            }

            // Ids are boxed as map keys, so each id holds one entry.
            View view = (View)this.viewCache64.get(id);
            if(view == null) {
                View rootView = this.getView();
                // Before onCreateView returns or after the view is gone, lookups return null and
                // nothing is stored.
                if(rootView == null) {
                    return null;
                }

                // A missing id stores a null entry, which reads back as a miss, so that id is
                // looked up again on every call.
                view = rootView.findViewById(id);
                this.viewCache64.put(id, view);
            }

            return view;
        }
    }

    @Override
    public void onDestroyView() {
        // As in onViewCreated, a patch with callSuper() true runs only the base onDestroyView, and
        // the cache below is not cleared.
        Patch patch = EvdezoCrashReporter.getPatch(ExtendPlanFragment.class, "onDestroyView", (Class[])null);
        if(patch != null) {
            if(patch.callSuper()) {
                super.onDestroyView();
                return;
            }

            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            // The cache is cleared after the view goes away; otherwise a(int) would return views
            // from the old hierarchy after the view is built again.
            super.onDestroyView();
            this.clearViewCache();
        }

    }

    // Accessors used by the listener classes below.
    public static final void a(ExtendPlanFragment fragment) {
        // Static accessors in this group give the inner classes the private n(), a(String),
        // a(UpgradePlan) and the private fields; patches here get the class as target, since there
        // is no instance.
        Patch patch = EvdezoCrashReporter.getPatch(ExtendPlanFragment.class, "a", new Class[]{ExtendPlanFragment.class});
        if(patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ExtendPlanFragment.class).setArguments(new Object[]{fragment}).toPatchJoinPoint());
        } else {
            // Used by ExtendNowClickConsumer to start the upgrade flow.
            fragment.n();
        }

    }

    /**
     * Used by PriceObserver once a non-blank plan id arrives.
     */
    public static final void a(ExtendPlanFragment fragment, String plan) {
        Patch patch = EvdezoCrashReporter.getPatch(ExtendPlanFragment.class, "a", new Class[]{ExtendPlanFragment.class, String.class});
        if(patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ExtendPlanFragment.class).setArguments(new Object[]{fragment, plan}).toPatchJoinPoint());
        } else {
            fragment.a(plan);
        }

    }

    /**
     * Used by PlansObserver for the first plan and by PlanSelectionListener for the tapped one.
     */
    public static final void a(ExtendPlanFragment fragment, UpgradePlan plan) {
        Patch patch = EvdezoCrashReporter.getPatch(ExtendPlanFragment.class, "a", new Class[]{ExtendPlanFragment.class, UpgradePlan.class});
        if(patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ExtendPlanFragment.class).setArguments(new Object[]{fragment, plan}).toPatchJoinPoint());
        } else {
            fragment.a(plan);
        }

    }

    /**
     * May return null before i() has run.
     */
    public static final UpgradePlanAdapter b(ExtendPlanFragment fragment) {
        Patch patch = EvdezoCrashReporter.getPatch(ExtendPlanFragment.class, "b", new Class[]{ExtendPlanFragment.class});
        if(patch != null && !patch.callSuper()) {
            return (UpgradePlanAdapter)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ExtendPlanFragment.class).setArguments(new Object[]{fragment}).toPatchJoinPoint());
        } else {
            return fragment.planAdapter;
        }
    }

    /**
     * Lets PlanSelectionListener read the base fragment's view model, which may be null.
     */
    public static final UpgradePlanViewModel c(ExtendPlanFragment fragment) {
        Patch patch = EvdezoCrashReporter.getPatch(ExtendPlanFragment.class, "c", new Class[]{ExtendPlanFragment.class});
        if(patch != null && !patch.callSuper()) {
            return (UpgradePlanViewModel)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ExtendPlanFragment.class).setArguments(new Object[]{fragment}).toPatchJoinPoint());
        } else {
            return fragment.getViewModel();
        }
    }

    /**
     * May return null before o() has run.
     */
    public static final FriendsAdapter d(ExtendPlanFragment fragment) {
        Patch patch = EvdezoCrashReporter.getPatch(ExtendPlanFragment.class, "d", new Class[]{ExtendPlanFragment.class});
        if(patch != null && !patch.callSuper()) {
            return (FriendsAdapter)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ExtendPlanFragment.class).setArguments(new Object[]{fragment}).toPatchJoinPoint());
        } else {
            return fragment.friendsAdapter;
        }
    }

    // Opens the profile of a tapped friend.
    @EvdezoInclude
    public final class FriendClickHandler extends Lambda implements kotlin.jvm.functions.Function1 {
        /**
         * Arity 1, matching Function1: one argument, the tapped friend's id.
         */
        FriendClickHandler() {
            super(1);
        }

        /**
         * The friends adapter calls invoke with a boxed number; the int overload does the work and
         * Unit is returned as Function1 requires.
         */
        @Override
        public Object invoke(Object userId) {
            Patch patch = EvdezoCrashReporter.getPatch(FriendClickHandler.class, "b", new Class[]{Object.class});
            if(patch != null && !patch.callSuper()) {
                return (Object)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{userId}).toPatchJoinPoint());
            } else {
                // Any Number is accepted and narrowed with intValue(), so a Long id above the int
                // range would wrap.
                this.a(((Number)userId).intValue());
                return Unit.INSTANCE;
            }
        }

        public final void a(int userId) {
            Patch patch = EvdezoCrashReporter.getPatch(FriendClickHandler.class, "a", new Class[]{int.class});
            if(patch != null && !patch.callSuper()) {
                patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(userId)}).toPatchJoinPoint());
            } else {
                // The int id is widened to a Long for ProfileActivity.launchForResult, with 0 as
                // the last argument, through a weak reference to the current activity.
                ProfileActivity.launchForResult(new WeakReference<Activity>(ExtendPlanFragment.this.getActivity()), Long.valueOf((long)userId), 0);
            }

        }
    }

    /**
     * Lets extend-now clicks through only while the fragment's view is ready; clicks arriving
     * otherwise are dropped.
     */
    @EvdezoInclude
    public final class ExtendNowFilter implements Predicate<Object> {
        @Override
        public final boolean test(Object it) {
            Patch patch = EvdezoCrashReporter.getPatch(ExtendNowFilter.class, "a", new Class[]{Object.class});
            if(patch != null && !patch.callSuper()) {
                return Conversions.booleanValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it}).toPatchJoinPoint()));
            } else {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return ExtendPlanFragment.this.isViewReady();
            }
        }
    }

    /**
     * Forwards each extend-now click that passed the filter to n() through the static accessor.
     */
    @EvdezoInclude
    public final class ExtendNowClickConsumer implements Consumer<Object> {
        @Override
        public final void accept(Object it) {
            Patch patch = EvdezoCrashReporter.getPatch(ExtendNowClickConsumer.class, "accept", new Class[]{Object.class});
            if(patch != null && !patch.callSuper()) {
                patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it}).toPatchJoinPoint());
            } else {
                ExtendPlanFragment.a(ExtendPlanFragment.this);
            }

        }
    }

    /**
     * Because an error consumer is supplied, a stream error ends up here instead of in RxJava's
     * global error handler; without a patch it is dropped.
     */
    @EvdezoInclude
    public static final class ExtendNowErrorConsumer implements Consumer<Throwable> {
        /**
         * Stateless, so one shared instance serves every subscription.
         */
        public static final ExtendNowErrorConsumer INSTANCE = new ExtendNowErrorConsumer();

        @Override
        public final void accept(Throwable throwable) {
            Patch patch = EvdezoCrashReporter.getPatch(ExtendNowErrorConsumer.class, "accept", new Class[]{Throwable.class});
            if(patch != null && !patch.callSuper()) {
                patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{throwable}).toPatchJoinPoint());
            }

        }
    }

    /**
     * Same readiness gate as ExtendNowFilter, applied to the package button.
     */
    @EvdezoInclude
    public final class PackageFilter implements Predicate<Object> {
        @Override
        public final boolean test(Object it) {
            Patch patch = EvdezoCrashReporter.getPatch(PackageFilter.class, "a", new Class[]{Object.class});
            if(patch != null && !patch.callSuper()) {
                return Conversions.booleanValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it}).toPatchJoinPoint()));
            } else {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return ExtendPlanFragment.this.isViewReady();
            }
        }
    }

    /**
     * Opens the plan spinner's dropdown so the user can pick another package.
     */
    @EvdezoInclude
    public final class PackageClickConsumer implements Consumer<Object> {
        @Override
        public final void accept(Object it) {
            Patch patch = EvdezoCrashReporter.getPatch(PackageClickConsumer.class, "accept", new Class[]{Object.class});
            if(patch != null && !patch.callSuper()) {
                patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it}).toPatchJoinPoint());
            } else {
                ((AppCompatSpinner)ExtendPlanFragment.this.a(R.id.spinner)).performClick();
            }

        }
    }

    /**
     * Swallows package-button stream errors unless a patch handles them.
     */
    @EvdezoInclude
    public static final class PackageErrorConsumer implements Consumer<Throwable> {
        public static final PackageErrorConsumer INSTANCE = new PackageErrorConsumer();

        @Override
        public final void accept(Throwable throwable) {
            Patch patch = EvdezoCrashReporter.getPatch(PackageErrorConsumer.class, "accept", new Class[]{Throwable.class});
            if(patch != null && !patch.callSuper()) {
                patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{throwable}).toPatchJoinPoint());
            }

        }
    }

    /**
     * Shows or hides the friends section to match the list the view model emits.
     */
    @EvdezoInclude
    public final class FriendsObserver implements Observer {
        @Override
        public void onChanged(Object friends) {
            Patch patch = EvdezoCrashReporter.getPatch(FriendsObserver.class, "a", new Class[]{Object.class});
            if(patch != null && !patch.callSuper()) {
                patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{friends}).toPatchJoinPoint());
            } else {
                // The raw value is cast to List, and the typed overload does the work.
                this.a((List)friends);
            }

        }

        public final void a(List<FriendsUpgraded> friends) {
            Patch patch = EvdezoCrashReporter.getPatch(FriendsObserver.class, "a", new Class[]{List.class});
            if(patch != null && !patch.callSuper()) {
                patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{friends}).toPatchJoinPoint());
            } else {
                // Emissions that come while the view is not ready are ignored, so section
                // visibility updates only on a later emission.
                if(!ExtendPlanFragment.this.isViewReady()) {
                    return;
                }

                Collection<FriendsUpgraded> collection = (Collection)friends;
                // A null or empty list removes layout_friends; any entry fills the adapter and
                // shows the section.
                if(collection != null && !collection.isEmpty()) {
                    FriendsAdapter adapter = ExtendPlanFragment.d(ExtendPlanFragment.this);
                    if(adapter != null) {
                        // Skipped when the adapter does not exist yet, but the section is still
                        // shown.
                        adapter.setFriends(friends);
                    }

                    ConstraintLayout layout = (ConstraintLayout)ExtendPlanFragment.this.a(R.id.layout_friends);
                    Intrinsics.checkExpressionValueIsNotNull(layout, "layout_friends");
                    ExtensionsKt.show((View)layout);
                } else {
                    ConstraintLayout layout = (ConstraintLayout)ExtendPlanFragment.this.a(R.id.layout_friends);
                    Intrinsics.checkExpressionValueIsNotNull(layout, "layout_friends");
                    ExtensionsKt.remove((View)layout);
                }
            }

        }
    }

    /**
     * Turns each current plan id into a price display.
     */
    @EvdezoInclude
    public final class PriceObserver implements Observer {
        @Override
        public void onChanged(Object planId) {
            Patch patch = EvdezoCrashReporter.getPatch(PriceObserver.class, "a", new Class[]{Object.class});
            if(patch != null && !patch.callSuper()) {
                patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{planId}).toPatchJoinPoint());
            } else {
                // The raw value is cast to String; a non-String value would fail here.
                this.a((String)planId);
            }

        }

        public final void a(String planId) {
            Patch patch = EvdezoCrashReporter.getPatch(PriceObserver.class, "a", new Class[]{String.class});
            if(patch != null && !patch.callSuper()) {
                patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{planId}).toPatchJoinPoint());
            } else {
                // Nothing is shown unless the view is ready and the id has a non-whitespace
                // character, so null, "" or "  " leave the loader up.
                if(ExtendPlanFragment.this.isViewReady()) {
                    CharSequence sequence = (CharSequence)planId;
                    if(sequence != null && !StringsKt.isBlank(sequence)) {
                        // Example: "P10" reaches a(String), which calls m() and fills the price,
                        // class and package lines.
                        ExtendPlanFragment.a(ExtendPlanFragment.this, planId);
                    }
                }
            }

        }
    }

    /**
     * Chooses the first plan and fills the spinner each time the plan items change.
     */
    @EvdezoInclude
    public final class PlansObserver implements Observer {
        @Override
        public void onChanged(Object plans) {
            Patch patch = EvdezoCrashReporter.getPatch(PlansObserver.class, "a", new Class[]{Object.class});
            if(patch != null && !patch.callSuper()) {
                patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{plans}).toPatchJoinPoint());
            } else {
                // The raw value is cast to ArrayList for the typed overload.
                this.a((ArrayList)plans);
            }

        }

        public final void a(ArrayList<UpgradePlan> it) {
            Patch patch = EvdezoCrashReporter.getPatch(PlansObserver.class, "a", new Class[]{ArrayList.class});
            if(patch != null && !patch.callSuper()) {
                patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it}).toPatchJoinPoint());
            } else {
                // A null emission changes nothing.
                if(it != null) {
                    List<UpgradePlan> plans = (List)it;
                    // The first plan becomes the selection, which clears other flags and asks the
                    // view model for its price; an empty list selects nothing.
                    UpgradePlan initialPlan = kotlin.collections.CollectionsKt.firstOrNull(plans);
                    if(initialPlan != null) {
                        ExtendPlanFragment.a(ExtendPlanFragment.this, initialPlan);
                    }

                    UpgradePlanAdapter adapter = ExtendPlanFragment.b(ExtendPlanFragment.this);
                    if(adapter != null) {
                        // The adapter gets the list after selection, so the selected flags are
                        // already set when the rows are built.
                        adapter.setPlans(plans);
                    }
                }

            }

        }
    }

    /**
     * Keeps the chosen plan, the selection flags and the dropdown arrow in step with the spinner.
     */
    @EvdezoInclude
    public final class PlanSelectionListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            Patch patch = EvdezoCrashReporter.getPatch(PlanSelectionListener.class, "onItemSelected", new Class[]{AdapterView.class, View.class, int.class, long.class});
            if(patch != null && !patch.callSuper()) {
                patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{parent, view, new Integer(position), new Long(id)}).toPatchJoinPoint());
            } else {
                // Reads the list from the view model instead of the adapter, so the position
                // indexes that list.
                UpgradePlanViewModel viewModel = ExtendPlanFragment.c(ExtendPlanFragment.this);
                if(viewModel != null) {
                    MutableLiveData<ArrayList<UpgradePlan>> planItems = viewModel.getPlanItems();
                    if(planItems != null) {
                        ArrayList<UpgradePlan> plans = planItems.getValue();
                        if(plans != null) {
                            // A position outside 0 to size minus 1 is ignored, so a stale position
                            // cannot select a missing plan.
                            if(plans.size() > position && position >= 0) {
                                ExtendPlanFragment fragment = ExtendPlanFragment.this;
                                Object item = plans.get(position);
                                Intrinsics.checkExpressionValueIsNotNull(item, "it.get(p2)");
                                ExtendPlanFragment.a(fragment, (UpgradePlan)item);
                            }

                            // The drop-down arrow is shown only when there is more than one plan
                            // to choose from; with one or none it is hidden.
                            if(plans.size() > 1) {
                                AppCompatImageView dropDown = (AppCompatImageView)ExtendPlanFragment.this.a(R.id.iv_drop_down);
                                Intrinsics.checkExpressionValueIsNotNull(dropDown, "iv_drop_down");
                                ExtensionsKt.show((View)dropDown);
                                UpgradePlanAdapter adapter = ExtendPlanFragment.b(ExtendPlanFragment.this);
                                if(adapter != null) {
                                    Intrinsics.checkExpressionValueIsNotNull(plans, "it");
                                    // The adapter is refilled with the same list so the rows
                                    // reflect the new selected flags.
                                    adapter.setPlans((List)plans);
                                }
                            } else {
                                AppCompatImageView dropDown = (AppCompatImageView)ExtendPlanFragment.this.a(R.id.iv_drop_down);
                                Intrinsics.checkExpressionValueIsNotNull(dropDown, "iv_drop_down");
                                ExtensionsKt.hide((View)dropDown);
                            }
                        }
                    }
                }
            }

        }

        /**
         * Clearing the selection keeps the last chosen plan; only a patch can react here.
         */
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            Patch patch = EvdezoCrashReporter.getPatch(PlanSelectionListener.class, "onNothingSelected", new Class[]{AdapterView.class});
            if(patch != null && !patch.callSuper()) {
                patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{parent}).toPatchJoinPoint());
            }

        }
    }

    /**
     * Static factory for the fragment.
     */
    @EvdezoInclude
    public static final class Companion {
        /**
         * Private, so instances are only made through the marker constructor that the outer class
         * uses.
         */
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // Creates a new instance of the fragment.
        public final ExtendPlanFragment newInstance() {
            // A patch may return a different fragment instance.
            Patch patch = EvdezoCrashReporter.getPatch(Companion.class, "a", (Class[])null);
            if(patch != null && !patch.callSuper()) {
                return (ExtendPlanFragment)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            } else {
                // No arguments bundle is set; the fragment gets its data from the activity-scoped
                // view model.
                return new ExtendPlanFragment();
            }
        }
    }
}
