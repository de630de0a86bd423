/*
 * Runs the subscription screen. onCreate builds the view model from an injected factory and calls
 * onRetry, which sets up the pager and tabs, and registers observers for the current plan and for
 * upgrade errors. onRetry then starts the plan fetch and colours the status bar. Plan data reaches
 * the screen through PlanObserver, and a tapped plan comes back here through openModulesDialog to
 * show the modules dialog. Views are looked up through findCachedView, which keeps them in a
 * per-activity map, and the pager adapter is built once on first use.
 */
package ixvirio.togyah.app.subscription.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.pnikosis.materialishprogress.ProgressWheel;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.subscription.adapter.SubscriptionPagerAdapter;
import ixvirio.togyah.app.subscription.upgrade.UpgradePlanViewModel;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import drarorex.library.MyPlan.Module;
import drarorex.library.analytics.UiEventTracker;
import drarorex.library.base.BaseViewModel;
import drarorex.library.base.ViewModelActivity;
import drarorex.library.upgrade.UpgradePlanDetailsDialog;
import drarorex.library.utils.AppUtils;
import drarorex.library.utils.StringUtils;
import drarorex.library.utils.animation.ExtensionsKt;

/**
 * Activity that lists the user's plans and the extend-plan and extend-trial tabs. Nearly every
 * method first asks EvdezoCrashReporter for a patch, and a patch that doesn't defer to super
 * replaces the whole body.
 */
@EvdezoInclude
public final class SubscriptionActivity extends ViewModelActivity<UpgradePlanViewModel> {

  /**
   * Describes the lazily delegated adapter property; getSubscriptionPagerAdapter reads its single
   * entry next to the lazy value.
   */
  static final KProperty[] delegatedProperties = {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SubscriptionActivity.class),
      "subscriptionPagerAdapter", "getSubscriptionPagerAdapter()Lhaygot/togyah/app/subscription/adapters/SubscriptionPagerAdapter;"))};
  /**
   * Shared Launcher instance; launch forwards to it, and outside callers can use it to start the
   * screen.
   */
  public static final Launcher Companion = new Launcher(null);
  /**
   * Id-to-view map, created on the first findCachedView call and kept for the life of the
   * activity.
   */
  private HashMap viewCache63;
  /**
   * Must be set, by SubscriptionActivityInjector, before onCreate runs; onCreate throws if it is
   * still null.
   */
  public ViewModelProvider.Factory viewModelFactory;
  private final Lazy subscriptionPagerAdapter;

  public SubscriptionActivity() {
    // The adapter is not built here; AdapterProvider runs only on the first
    // getSubscriptionPagerAdapter call.
    this.subscriptionPagerAdapter = LazyKt.lazy((Function0) (new AdapterProvider()));
  }

  public static final void launch(WeakReference<Context> reference) {
    Patch patch = EvdezoCrashReporter.getPatch(SubscriptionActivity.class, "a", WeakReference.class);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch()).setTarget(SubscriptionActivity.class)
          .setArguments(new Object[]{reference}).toPatchJoinPoint());
      return;
    }
    // Forwards to the shared Launcher, so callers can start the screen without touching Companion.
    Companion.start(reference);
  }

  /**
   * Static bridge into the private showModulesDialog, so PlanSelectListener can open the dialog on
   * a given activity; list carries the modules and list1 the selected ids.
   */
  public static final void openModulesDialog(SubscriptionActivity activity, ArrayList list, ArrayList list1) {
    Patch patch = EvdezoCrashReporter.getPatch(SubscriptionActivity.class, "a", SubscriptionActivity.class,
        ArrayList.class, ArrayList.class);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch()).setTarget(SubscriptionActivity.class)
          .setArguments(new Object[]{activity, list, list1}).toPatchJoinPoint());
      return;
    }
    activity.showModulesDialog(list, list1);
  }

  public final SubscriptionPagerAdapter getSubscriptionPagerAdapter() {
    // Takes no arguments, so the lookup passes null for the parameter types.
    Patch patch = EvdezoCrashReporter.getPatch(SubscriptionActivity.class, "Z_", null);
    Object adapter;
    if (patch != null && !patch.callSuper()) {
      adapter = patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    } else {
      Lazy lazy = this.subscriptionPagerAdapter;
      KProperty property = delegatedProperties[0];
      // Lazy returns the same adapter on every call, so setupPager's two reads and PlanObserver's
      // updatePlans all act on one instance.
      adapter = lazy.getValue();
    }

    return (SubscriptionPagerAdapter) adapter;
  }

  private final void observePlans() {
    Patch patch = EvdezoCrashReporter.getPatch(SubscriptionActivity.class, "g", null);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      return;
    }
    // The loader stays visible until PlanObserver gets a non-null plan or the error observer
    // receives a message.
    ProgressWheel wheel = (ProgressWheel) this.findCachedView(R.id.loader);
    Intrinsics.checkExpressionValueIsNotNull(wheel, "loader");
    ExtensionsKt.show((View) wheel);
    UpgradePlanViewModel viewModel = this.getViewModel();
    if (viewModel != null) {
      MutableLiveData<drarorex.library.MyPlan.MyPlan> currentPlan = viewModel.getCurrentPlan();
      if (currentPlan != null) {
        // Bound to this activity's lifecycle; a null view model or null live data means no
        // observer is added and the loader keeps spinning.
        currentPlan.observe((LifecycleOwner) this, (Observer) (new PlanObserver(this)));
      }
    }

  }

  private final void onRetry() {
    Patch patch = EvdezoCrashReporter.getPatch(SubscriptionActivity.class, "d", null);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      return;
    }
    // setupPager runs first, so the pager, tabs and back button are wired before plan or error
    // updates change them.
    UiEventTracker.trackView((Context) this, "subscriptions_landing_page");
    this.setupPager();
    this.observePlans();
    this.registerPopUpReceiver();
    UpgradePlanViewModel viewModel = this.getViewModel();
    if (viewModel != null) {
      // Starts the load whose result reaches the observers registered just above.
      viewModel.fetchCurrentPlan();
    }

    // Done last, after the view model and observers are in place.
    this.applyStatusBarColor(R.color.statusbar_subscription);
  }

  private final void registerPopUpReceiver() {
    Patch patch = EvdezoCrashReporter.getPatch(SubscriptionActivity.class, "e", null);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      return;
    }
    UpgradePlanViewModel viewModel = this.getViewModel();
    if (viewModel != null) {
      MutableLiveData<String> errorMessage = viewModel.getUpgradeErrorMessage();
      if (errorMessage != null) {
        // Hides the loader and shows each upgrade error message as a snackbar over the pager.
        errorMessage.observe((LifecycleOwner) this, new Observer() {
          @Override
          public void onChanged(Object value) {
            // Here getClass() is the anonymous observer's own class, so its patches are looked up
            // apart from the activity's.
            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Object.class);
            if (patch != null && !patch.callSuper()) {
              patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                  .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                  .setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
              return;
            }
            // The value is cast to String; a null goes on to showError, which replaces an empty
            // message when the network is up.
            onMessage((String) value);
          }

          public final void onMessage(String message) {
            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", String.class);
            if (patch != null && !patch.callSuper()) {
              patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                  .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                  .setTarget(this).setArguments(new Object[]{message}).toPatchJoinPoint());
              return;
            }
            ProgressWheel wheel = (ProgressWheel) SubscriptionActivity.this.findCachedView(R.id.loader);
            Intrinsics.checkExpressionValueIsNotNull(wheel, "loader");
            ExtensionsKt.remove((View) wheel);
            // The snackbar appears only if the pager view is found; the loader is removed in
            // either case.
            if ((ViewPager) SubscriptionActivity.this.findCachedView(R.id.viewpager) != null) {
              SubscriptionActivity activity = SubscriptionActivity.this;
              ViewPager pager = (ViewPager) activity.findCachedView(R.id.viewpager);
              Intrinsics.checkExpressionValueIsNotNull(pager, "viewpager");
              activity.showError((View) pager, message);
            }
          }
        });
      }
    }

  }

  public final void showError(View view, String message) {
    Patch patch = EvdezoCrashReporter.getPatch(SubscriptionActivity.class, "a", View.class, String.class);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view, message})
          .toPatchJoinPoint());
      return;
    }
    // A null view throws here, but only after the patch lookup has passed.
    Intrinsics.checkParameterIsNotNull(view, "view");
    // Without a connection the network error wins over the given message
    if (!AppUtils.isNetworkAvailable((Context) this)) {
      message = getResources().getString(R.string.networkError);
    } else if (StringUtils.isEmpty(message)) {
      message = getResources().getString(R.string.something_wentwrong);
    }
    // String.valueOf turns the message into a CharSequence for the snackbar, which is anchored to
    // the given view.
    Snackbar.make(view, (CharSequence) String.valueOf(message), -1).show();
  }

  private final void setupPager() {
    Patch patch = EvdezoCrashReporter.getPatch(SubscriptionActivity.class, "f", null);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      return;
    }
    ViewPager pager = (ViewPager) this.findCachedView(R.id.viewpager);
    Intrinsics.checkExpressionValueIsNotNull(pager, "viewpager");
    // The tab layout is linked only after the pager has its adapter, so the tabs follow the
    // adapter's pages.
    pager.setAdapter((PagerAdapter) this.getSubscriptionPagerAdapter());
    ((TabLayout) this.findCachedView(R.id.tab_layout)).setupWithViewPager((ViewPager) this.findCachedView(R.id.viewpager));
    pager = (ViewPager) this.findCachedView(R.id.viewpager);
    Intrinsics.checkExpressionValueIsNotNull(pager, "viewpager");
    // Keeping as many offscreen pages as the adapter holds keeps every page alive; with three
    // pages, for example, none is torn down while swiping between tabs.
    pager.setOffscreenPageLimit(this.getSubscriptionPagerAdapter().getCount());
    ((AppCompatImageView) this.findCachedView(R.id.btn_back)).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View v) {
        // Like the activity's methods, the click handler can be replaced by a patch looked up on
        // its own anonymous class.
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onClick", View.class);
        if (patch != null && !patch.callSuper()) {
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{v})
              .toPatchJoinPoint());
          return;
        }
        // The back button closes this screen.
        SubscriptionActivity.this.finish();
      }
    });
  }

  private final void showModulesDialog(ArrayList<Module> modules, ArrayList<String> moduleIds) {
    Patch patch = EvdezoCrashReporter.getPatch(SubscriptionActivity.class, "a", ArrayList.class, ArrayList.class);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{modules, moduleIds})
          .toPatchJoinPoint());
      return;
    }
    // newInstance takes the ids before the modules, the reverse of this method's parameters; the
    // dialog is shown through the support fragment manager under the dialog's own tag.
    UpgradePlanDetailsDialog.Companion.newInstance(moduleIds, modules)
        .show(this.getSupportFragmentManager(), UpgradePlanDetailsDialog.Companion.getTag());
  }

  @Override
  public void applyStatusBarColor(int colorRes) {
    Patch patch = EvdezoCrashReporter.getPatch(SubscriptionActivity.class, "f_", int.class);
    // When a patch exists, either it runs or the superclass version runs; the body below runs only
    // when there is no patch.
    if (patch != null) {
      if (!patch.callSuper()) {
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(colorRes)})
            .toPatchJoinPoint());
        return;
      }
      super.applyStatusBarColor(colorRes);
      return;
    }
    // setStatusBarColor exists only from API 21, so older devices keep their default bar colour;
    // one window flag is added and another cleared before the colour is set.
    if (Build.VERSION.SDK_INT >= 21) {
      Window window = this.getWindow();
      window.addFlags(Integer.MIN_VALUE);
      window.clearFlags(67108864);
      Intrinsics.checkExpressionValueIsNotNull(window, "window");
      window.setStatusBarColor(ContextCompat.getColor(this.getApplicationContext(), colorRes));
    }

  }

  // Looks views up by id once and keeps them for later calls
  @Override
  public View findCachedView(int id) {
    Patch patch = EvdezoCrashReporter.getPatch(SubscriptionActivity.class, "a", int.class);
    if (patch != null) {
      // A patch that defers calls the superclass lookup, which bypasses this class's own cache.
      return (View) (!patch.callSuper()
          ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(id)})
          .toPatchJoinPoint()) : super.findCachedView(id));
    }
    if (this.viewCache63 == null) {
      this.viewCache63 = new HashMap<>();
    }

    // Ids are boxed to Integer keys. A view that is not found is stored as null, and because get
    // then returns null, the lookup runs again on the next call.
    View view = (View) this.viewCache63.get(id);
    if (view == null) {
      view = this.findViewById(id);
      this.viewCache63.put(id, view);
    }

    return view;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    Patch patch = EvdezoCrashReporter.getPatch(SubscriptionActivity.class, "onCreate", Bundle.class);
    // A deferring patch runs only super.onCreate, which skips the layout, the view model setup and
    // onRetry below.
    if (patch != null) {
      if (!patch.callSuper()) {
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{savedInstanceState})
            .toPatchJoinPoint());
        return;
      }
      super.onCreate(savedInstanceState);
      return;
    }
    super.onCreate(savedInstanceState);
    // The layout must be set before any findCachedView call, since cached lookups rely on
    // findViewById.
    this.setContentView(R.layout.activity_subscription_new);
    FragmentActivity activity = (FragmentActivity) this;
    ViewModelProvider.Factory factory = this.viewModelFactory;
    // The factory comes from SubscriptionActivityInjector; if it was never injected, this throws
    // before any view model is built.
    if (factory == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
    }

    // The view model is scoped to this activity, so the same UpgradePlanViewModel instance
    // survives configuration changes.
    ViewModel viewModel = ViewModelProviders.of(activity, factory).get(UpgradePlanViewModel.class);
    Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(th\u2026ionViewModel::class.java]");
    this.setViewModel((UpgradePlanViewModel) viewModel);
    // onRetry does the rest of the setup: pager, observers, fetch and status bar.
    this.onRetry();
  }

  /**
   * Zero-argument function handed to LazyKt.lazy. invoke forwards to createAdapter, which builds a
   * SubscriptionPagerAdapter on the activity's support fragment manager.
   */
  @EvdezoInclude
  private final class AdapterProvider extends Lambda implements Function0 {

    @Override
    public Object invoke() {
      Patch patch = EvdezoCrashReporter.getPatch(AdapterProvider.class, "b", null);
      if (patch != null && !patch.callSuper()) {
        return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
            .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
            .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      }
      return this.createAdapter();
    }

    public final SubscriptionPagerAdapter createAdapter() {
      Patch patch = EvdezoCrashReporter.getPatch(AdapterProvider.class, "a", null);
      if (patch != null && !patch.callSuper()) {
        return (SubscriptionPagerAdapter) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
            .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
            .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      }
      FragmentManager supportFragmentManager = SubscriptionActivity.this.getSupportFragmentManager();
      Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "supportFragmentManager");
      // A new adapter is made on each call, but Lazy calls this path only once per activity.
      return new SubscriptionPagerAdapter(supportFragmentManager);
    }

    AdapterProvider() {
      // The arity of 0 matches Function0.
      super(0);
    }
  }

  /**
   * Starts SubscriptionActivity from a context held through a WeakReference.
   */
  @EvdezoInclude
  public static final class Launcher {
    private Launcher() {
    }

    /**
     * Companion passes null for the marker; this constructor only delegates to the private one.
     */
    public Launcher(DefaultConstructorMarker marker) {
      this();
    }

    public final void start(WeakReference<Context> reference) {
      Patch patch = EvdezoCrashReporter.getPatch(SubscriptionActivity.Launcher.class, "a", WeakReference.class);
      if (patch != null && !patch.callSuper()) {
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{reference})
            .toPatchJoinPoint());
        return;
      }
      Intrinsics.checkParameterIsNotNull(reference, "activityWeakReference");
      // If the reference is cleared, nothing starts. reference.get() is read again for each use,
      // and the null check below still guards startActivity if the reference clears in between.
      if (reference.get() == null) return;
      Intent intent = new Intent(reference.get(), SubscriptionActivity.class);
      Context context = reference.get();
      if (context != null) {
        context.startActivity(intent);
      }

    }
  }
}
