/*
 * Builds and runs the plan screen of the profile area. onDetach2 inflates the layout, sets the
 * toolbar and status bar colour, and places three fragments created in the constructor into their
 * containers in one transaction. It also wires the back button to finish the activity. showPlan
 * and showError, which come from the implemented interfaces, pass the plan to the upgrade fragment
 * or fill and show the error view. That view's retry runs the given action and then hides the
 * view. All view lookups go through one lazily built id-to-view cache.
 */
package ixvirio.togyah.app.newDesign.profile.activities;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.profile.ProfileCallbacks;
import ixvirio.togyah.app.newDesign.profile.fragments.upgrade.CurrentPlanFragment;
import ixvirio.togyah.app.newDesign.profile.fragments.upgrade.FriendsFragment;
import ixvirio.togyah.app.newDesign.profile.fragments.upgrade.UpgradeFragment;
import ixvirio.togyah.app.newDesign.profile.plan.PlanBasePresenter;
import ixvirio.togyah.app.newDesign.profile.views.ProfileEmptyView;
import drarorex.library.widgets.ErrorCaseView;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.HashMap;

import drarorex.library.MyPlan.MyPlan;
import drarorex.library.base.AuthenticatedActivity;

/**
 * Profile screen that shows the current plan, the upgrade options and the friends section as three
 * fragments, and shows an error view with a retry action. Every non-trivial method first asks
 * EvdezoCrashReporter for a patch. If one is found and it does not ask for the super path, the
 * patch runs instead and its result is returned.
 */
@EvdezoInclude
public final class MyPlanActivity extends AuthenticatedActivity implements ProfileCallbacks, ProfileEmptyView {
  /**
   * Created in the constructor, so each activity instance owns exactly one of each fragment, and
   * setupFragments places these same instances.
   */
  private final CurrentPlanFragment currentPlanFragment;
  private final UpgradeFragment upgradePlanFragment;
  private final FriendsFragment friendsFragment;
  /**
   * Built once when the class loads; the shown Companion has only constructors.
   */
  public static final MyPlanActivity.Companion Companion = new MyPlanActivity.Companion((DefaultConstructorMarker)null);
  // Lazily filled cache of views looked up by id
  private HashMap _$_findViewCache;
  
  @Override
  public Object getPresenter() {
	  Patch patch;
	  // Several methods share short keys such as "a" and "b", and the parameter types passed after
	  // the key tell them apart. For example, "b" with no types is this method, and "b" with
	  // int.class is the view lookup.
	  patch= EvdezoCrashReporter.getPatch(MyPlanActivity.class,"b",null);
	  if (patch != null && !patch.callSuper()) {
	    return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
	            .setClassOfMethod(patch.getClassForPatch())
	            .setMethod(patch.getMethodForPatch())
	            .setTarget(this)
	            .setArguments(new Object[]{})
	            .toPatchJoinPoint());
	  }
    // Delegates to createPresenter, so a patch on either method changes what is returned. Without
    // a patch, each call builds a new PlanBasePresenter.
    return (Object)this.createPresenter();
  }
  
  public PlanBasePresenter createPresenter() {
	  Patch patch;
	  patch= EvdezoCrashReporter.getPatch(MyPlanActivity.class,"a",null);
	  if (patch != null && !patch.callSuper()) {
	    return (PlanBasePresenter) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
	            .setClassOfMethod(patch.getClassForPatch())
	            .setMethod(patch.getMethodForPatch())
	            .setTarget(this)
	            .setArguments(new Object[]{})
	            .toPatchJoinPoint());
	  }
    return new PlanBasePresenter();
  }
  
  
  @Override
  public void onDetach2() {
	  Patch patch;
	  patch= EvdezoCrashReporter.getPatch(MyPlanActivity.class,"ax_",null);
	  if (patch != null && !patch.callSuper()) {
	    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
	            .setClassOfMethod(patch.getClassForPatch())
	            .setMethod(patch.getMethodForPatch())
	            .setTarget(this)
	            .setArguments(new Object[]{})
	            .toPatchJoinPoint());
	     // Returning here skips all screen setup, so a patch that takes this path must build the
	     // screen itself.
	     return;
	  }
    // setContentView must come first. The toolbar, the three containers and the back button are
    // all found by id in the inflated layout, and without it those lookups return null and the
    // null checks in setupFragments throw.
    this.setContentView(R.layout.activity_my_plan);
    this.setSupportActionBar((Toolbar)this._$_findCachedViewById(R.id.toolbar));
    this.applyStatusBarColor(R.color.profile_status_bar_color);
    this.setupFragments();
    this.setupListeners();
  }
  
  private final void setupFragments() {
	  Patch patch;
	  patch= EvdezoCrashReporter.getPatch(MyPlanActivity.class,"e",null);
	  if (patch != null && !patch.callSuper()) {
	    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
	            .setClassOfMethod(patch.getClassForPatch())
	            .setMethod(patch.getMethodForPatch())
	            .setTarget(this)
	            .setArguments(new Object[]{})
	            .toPatchJoinPoint());
	     return;
	  }
    // One transaction carries all three replace calls and is committed once, so the three
    // fragments are attached together. commit schedules the change rather than running it
    // immediately.
    FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
    LinearLayout container = (LinearLayout)this._$_findCachedViewById(R.id.current_plan);
    // Throws if the layout has no view with this id. A layout that drops a container therefore
    // fails here, at setup, rather than later.
    Intrinsics.checkExpressionValueIsNotNull(container, "current_plan");
    transaction = transaction.replace(container.getId(), (Fragment)this.currentPlanFragment);
    container = (LinearLayout)this._$_findCachedViewById(R.id.upgrade_plan);
    Intrinsics.checkExpressionValueIsNotNull(container, "upgrade_plan");
    transaction = transaction.replace(container.getId(), (Fragment)this.upgradePlanFragment);
    container = (LinearLayout)this._$_findCachedViewById(R.id.friends);
    Intrinsics.checkExpressionValueIsNotNull(container, "friends");
    // Only the final replace needs commit. Each replace returns the same transaction, so the
    // reassignments above only keep the chain going.
    transaction.replace(container.getId(), (Fragment)this.friendsFragment).commit();
  }
  
  private final void setupListeners() {
	  Patch patch;
	  patch= EvdezoCrashReporter.getPatch(MyPlanActivity.class,"f",null);
	  if (patch != null && !patch.callSuper()) {
	    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
	            .setClassOfMethod(patch.getClassForPatch())
	            .setMethod(patch.getMethodForPatch())
	            .setTarget(this)
	            .setArguments(new Object[]{})
	            .toPatchJoinPoint());
	     return;
	  }
    ((AppCompatImageView)this._$_findCachedViewById(R.id.back)).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        Patch patch;
        // getClass() here is the anonymous listener class, not MyPlanActivity, and the target
        // handed to the patch is the listener itself.
        patch= EvdezoCrashReporter.getPatch(getClass(),"onClick",View.class);
        if (patch != null && !patch.callSuper()) {
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                  .setClassOfMethod(patch.getClassForPatch())
                  .setMethod(patch.getMethodForPatch())
                  .setTarget(this)
                  .setArguments(new Object[]{it})
                  .toPatchJoinPoint());
           return;
        }
        // The back button only closes this activity; there is no other navigation.
        MyPlanActivity.this.finish();
      }
    });
  }
  
  @Override
  public void showPlan(MyPlan myPlan) {
	  Patch patch;
	  patch= EvdezoCrashReporter.getPatch(MyPlanActivity.class,"a",MyPlan.class);
	  if (patch != null && !patch.callSuper()) {
	    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
	            .setClassOfMethod(patch.getClassForPatch())
	            .setMethod(patch.getMethodForPatch())
	            .setTarget(this)
	            .setArguments(new Object[]{myPlan})
	            .toPatchJoinPoint());
	     return;
	  }
    // This check runs after the patch lookup, so a patch receives the argument even when it is
    // null. On this path a null plan throws.
    Intrinsics.checkParameterIsNotNull(myPlan, "myPlan");
    // Only the upgrade fragment receives the plan; the current-plan and friends fragments are not
    // updated here.
    this.upgradePlanFragment.loadPackages(myPlan);
  }
  
  @Override
  public void showError(String errorMsg, final Function0<Unit> function) {
	  Patch patch;
	  patch= EvdezoCrashReporter.getPatch(MyPlanActivity.class,"a",String.class,Function0.class);
	  if (patch != null && !patch.callSuper()) {
	    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
	            .setClassOfMethod(patch.getClassForPatch())
	            .setMethod(patch.getMethodForPatch())
	            .setTarget(this)
	            .setArguments(new Object[]{errorMsg, function})
	            .toPatchJoinPoint());
	     return;
	  }
    Intrinsics.checkParameterIsNotNull(errorMsg, "errorMsg");
    // Both checks throw on null before any view is changed, so a bad call leaves the error view
    // untouched.
    Intrinsics.checkParameterIsNotNull(function, "function");
    ((ErrorCaseView)this._$_findCachedViewById(R.id.error_case)).setImageResourceId(R.drawable.no_network_found);
    ((ErrorCaseView)this._$_findCachedViewById(R.id.error_case)).setErrorMessage(this.getResources().getString(R.string.error_something_went_wrong));
    ((ErrorCaseView)this._$_findCachedViewById(R.id.error_case)).setRetryButtonTitle(this.getResources().getString(R.string.retry_text));
    ((ErrorCaseView)this._$_findCachedViewById(R.id.error_case)).setVisibility(0);
    ((ErrorCaseView)this._$_findCachedViewById(R.id.error_case)).setOnRetryListener(new ErrorCaseView.OnRetryListener() {
      // Runs the retry action and hides the error view again
      @Override
      public final void onRetry() {
        Patch patch;
        // The key is looked up on the anonymous retry listener class with no parameter types, so
        // it does not collide with the activity's own "a" entries.
        patch= EvdezoCrashReporter.getPatch(getClass(),"a",null);
        if (patch != null && !patch.callSuper()) {
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                  .setClassOfMethod(patch.getClassForPatch())
                  .setMethod(patch.getMethodForPatch())
                  .setTarget(this)
                  .setArguments(new Object[]{})
                  .toPatchJoinPoint());
           return;
        }
        // The retry action runs before the view is hidden, so if it throws the error view stays
        // visible. The 0 passed to setVisibility above is View.VISIBLE; the 8 used here is
        // View.GONE.
        function.invoke();
        ErrorCaseView errorView = (ErrorCaseView)MyPlanActivity.this._$_findCachedViewById(R.id.error_case);
        Intrinsics.checkExpressionValueIsNotNull(errorView, "error_case");
        errorView.setVisibility(8);
      }
    });
  }
  
  public View _$_findCachedViewById(int id) {
	  Patch patch;
	  patch= EvdezoCrashReporter.getPatch(MyPlanActivity.class,"b",int.class);
	  if (patch != null && !patch.callSuper()) {
	    return (View) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
	            .setClassOfMethod(patch.getClassForPatch())
	            .setMethod(patch.getMethodForPatch())
	            .setTarget(this)
	            .setArguments(new Object[]{id})
	            .toPatchJoinPoint());
	  }
    // The map is created on the first lookup rather than at construction.
    if(this._$_findViewCache == null) {
      this._$_findViewCache = new HashMap();
    }
    
    // Example: the first call for R.id.back misses, calls findViewById and stores the result; a
    // second call returns the stored view without searching. A search that finds nothing stores
    // null, and because null reads as a miss, that search repeats on every later call. Keys are
    // boxed Integer ids.
    View view = (View)this._$_findViewCache.get(id);
    if(view == null) {
      view = this.findViewById(id);
      this._$_findViewCache.put(id, view);
    }
    
    return view;
  }
  
  @Override
  protected String getPageName() {
	  Patch patch;
	  patch= EvdezoCrashReporter.getPatch(MyPlanActivity.class,"d",null);
	  if (patch != null && !patch.callSuper()) {
	    return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
	            .setClassOfMethod(patch.getClassForPatch())
	            .setMethod(patch.getMethodForPatch())
	            .setTarget(this)
	            .setArguments(new Object[]{})
	            .toPatchJoinPoint());
	  }
    // Without a patch, the page name is this fixed string.
    return "MyPlanActivity";
  }
  
  public MyPlanActivity() {
    // The fragments are built when the activity object is constructed, before any lifecycle call,
    // so they exist by the time onDetach2 runs setupFragments.
    this.currentPlanFragment = CurrentPlanFragment.companion.newInstance();
    this.upgradePlanFragment = UpgradeFragment.Companion.newInstance();
    this.friendsFragment = FriendsFragment.Companion.newInstance();
  }
  /**
   * The private no-argument constructor prevents ordinary instantiation. The public constructor
   * takes a DefaultConstructorMarker, ignores it and forwards to the private one, and the static
   * Companion field uses it with null.
   */
  @EvdezoInclude
  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
