/*
 * Hosts the tests screen. The launch helpers put a tab number and an offline flag into an Intent,
 * and setupViews passes the activity's Intent to a(Intent). That method sets the view model's
 * offline flag, works out the tab from the extra or from a deep-link URI, then shows a
 * TestSeriesFragment with a matching status bar colour or finishes. onNewIntent does not reuse the
 * running screen; it starts a fresh copy with the same data and extras and finishes itself. Most
 * methods first ask EvdezoCrashReporter for a patch keyed by class, a name and parameter types.
 * When a patch exists and does not ask for the super call, its result replaces the method body.
 */
package ixvirio.togyah.app.v3.tests.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.v3.base.SchedulerViewModel;
import ixvirio.togyah.app.v3.base.ViewModelActivity;
import ixvirio.togyah.app.v3.tests.customtests.LoadingHolder;
import ixvirio.togyah.app.v3.tests.customtests.TestsViewModel;
import ixvirio.togyah.app.v3.tests.ui.customtest.TestSeriesFragment;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.HashMap;
import java.util.List;

import drarorex.library.utils.animation.ExtensionsKt;

@EvdezoInclude
public final class TestsActivity
  extends ViewModelActivity
{
  public static final TestsActivity.Companion companion = new TestsActivity.Companion();
  /**
   * Kept across calls to a, so a later Intent without data still routes by the earlier deep link.
   */
  private Uri dataUri;
  /**
   * Maps a view id to its View; findCachedView creates it lazily on first use.
   */
  private HashMap viewCache130;
  
  private final void a(Intent intent)
  {
    // The lookup name "a" with an Intent parameter keeps this patch apart from findCachedView's,
    // which also uses "a" but with an int parameter.
    Patch patch = EvdezoCrashReporter.getPatch(TestsActivity.class, "a", new Class[] { Intent.class });
    if ((patch != null) && (!patch.callSuper()))
    {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] { intent }).toPatchJoinPoint());
      return;
    }
    // Defaults to 1 when the extra is absent; it is null only when there is no Intent, which then
    // ends in finish() unless an earlier deep link is still stored.
    Integer tabClicked;
    if (intent != null) {
      tabClicked = Integer.valueOf(intent.getIntExtra("test_tab_clicked", 1));
    } else {
      tabClicked = null;
    }
    ((TestsViewModel)getViewModel()).setOffline(intent != null ? intent.getBooleanExtra("is_offline", false) : false);
    if ((intent != null) && (intent.getData() != null)) {
      this.dataUri = intent.getData();
    }
    Uri uri = this.dataUri;
    if (uri != null)
    {
      List<String> pathSegments = uri.getPathSegments();
      // Needs at least two segments. For example, a path /tests/test-series-exams gives segments
      // [tests, test-series-exams] and tab 1, and any other second segment gives 3.
      if ((pathSegments != null ? pathSegments.size() : 0) > 1) {
        // The second path segment of a deep link picks the tab
        tabClicked = "test-series-exams".equals(this.dataUri.getPathSegments().get(1)) ? Integer.valueOf(1) : Integer.valueOf(3);
      }
    }
    // Tab 1 maps to fragment argument 1 and tab 3 to argument 2. Any other value, such as an extra
    // of 2, or null, falls through to finish().
    if ((tabClicked != null) && (tabClicked.intValue() == 1))
    {
      ExtensionsKt.setStatusBarColor(this, R.color.testSeriesColor);
      TestSeriesFragment fragment = TestSeriesFragment.Companion.newInstance(1);
      FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
      // Replace swaps out whatever fragment already sits in test_container, so running a again
      // does not stack fragments.
      transaction.replace(R.id.test_container, fragment);
      transaction.commit();
    }
    else if ((tabClicked != null) && (tabClicked.intValue() == 3))
    {
      ExtensionsKt.setStatusBarColor(this, R.color.previousPaperColor);
      TestSeriesFragment fragment = TestSeriesFragment.Companion.newInstance(2);
      FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
      transaction.replace(R.id.test_container, fragment);
      transaction.commit();
    }
    else
    {
      finish();
    }
  }
  
  @Override
  public View findCachedView(int id)
  {
    Patch patch = EvdezoCrashReporter.getPatch(TestsActivity.class, "a", new Class[] { Integer.TYPE });
    // Unlike the other methods, a patch that asks for the super call bypasses the view cache
    // entirely and uses super.findCachedView(id).
    if (patch != null)
    {
      if (!patch.callSuper()) {
        return (View)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] { new Integer(id) }).toPatchJoinPoint());
      }
      return super.findCachedView(id);
    }
    // Views are cached by id after the first lookup
    if (this.viewCache130 == null) {
      this.viewCache130 = new HashMap();
    }
    // A null from findViewById is stored too, but get then returns null again, so the next call
    // repeats the search.
    View view = (View)this.viewCache130.get(Integer.valueOf(id));
    if (view == null)
    {
      view = findViewById(id);
      this.viewCache130.put(Integer.valueOf(id), view);
    }
    return view;
  }
  
  @Override
  public int getLayoutResId()
  {
    // The patch key "d" differs from the method name; the keys stay as they are used here.
    Patch patch = EvdezoCrashReporter.getPatch(TestsActivity.class, "d", null);
    if ((patch != null) && (!patch.callSuper())) {
      return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
    }
    return R.layout.activity_container;
  }
  
  @Override
  protected void onDestroy()
  {
    Patch patch = EvdezoCrashReporter.getPatch(TestsActivity.class, "onDestroy", null);
    if ((patch != null) && (!patch.callSuper()))
    {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      return;
    }
    super.onDestroy();
    // Runs only after the superclass teardown has finished.
    LoadingHolder.Companion.c();
  }
  
  @Override
  public void setupViews()
  {
    Patch patch = EvdezoCrashReporter.getPatch(TestsActivity.class, "e", null);
    if ((patch != null) && (!patch.callSuper()))
    {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      return;
    }
    // Routing always starts from the Intent the activity currently holds.
    a(getIntent());
  }
  
  public TestsViewModel f()
  {
    Patch patch = EvdezoCrashReporter.getPatch(TestsActivity.class, "f", null);
    if ((patch != null) && (!patch.callSuper())) {
      return (TestsViewModel)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }
    // The provider scopes the model to this activity, so repeated calls return the same
    // TestsViewModel instance.
    ViewModelProvider.Factory factory = getViewModelFactory();
    return ViewModelProviders.of(this, factory).get(TestsViewModel.class);
  }
  
  @Override
  public SchedulerViewModel getViewModel2()
  {
    Patch patch = EvdezoCrashReporter.getPatch(TestsActivity.class, "g", null);
    if ((patch != null) && (!patch.callSuper())) {
      return (SchedulerViewModel)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }
    // Hands out the same instance that f() resolves.
    return (SchedulerViewModel)f();
  }
  
  @Override
  protected void onNewIntent(Intent intent)
  {
    Patch patch = EvdezoCrashReporter.getPatch(TestsActivity.class, "onNewIntent", new Class[] { Intent.class });
    if ((patch != null) && (!patch.callSuper()))
    {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] { intent }).toPatchJoinPoint());
      return;
    }
    super.onNewIntent(intent);
    // A new activity is started instead of reusing this one, so its setup runs from scratch on the
    // copied Intent.
    Intent restartIntent = new Intent(this, TestsActivity.class);
    // Same defaults as a: tab 1 and not offline.
    int tabClicked = intent.getIntExtra("test_tab_clicked", 1);
    boolean isOffline = intent.getBooleanExtra("is_offline", false);
    // Copying the data keeps deep-link routing working in the new instance.
    restartIntent.setData(intent.getData());
    restartIntent.putExtra("test_tab_clicked", tabClicked);
    restartIntent.putExtra("is_offline", isOffline);
    startActivity(restartIntent);
    // Finishing after starting the copy leaves only one instance of this screen.
    finish();
  }
  
  @Override
  public void onPause()
  {
    Patch patch = EvdezoCrashReporter.getPatch(TestsActivity.class, "onPause", null);
    if ((patch != null) && (!patch.callSuper()))
    {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      return;
    }
    super.onPause();
    // Zero for both animation resources removes the transition animation when leaving the screen.
    overridePendingTransition(0, 0);
  }
  
  @EvdezoInclude
  // Static entries for Kotlin callers (the companion's @JvmStatic forms; isOffline defaults to false)
  public static void launch(Context context, int tabClicked, boolean isOffline) {
    companion.launch(context, tabClicked, isOffline);
  }

  public static void launch(Context context, int tabClicked) {
    // Passes false for isOffline, the same value Companion.a applies when its mask has the 0x4 bit
    // set.
    companion.launch(context, tabClicked, false);
  }

  public static final class Companion
  {
    public final void launch(Context context, int tabClicked, boolean isOffline)
    {
      // Uses the key "a" with three parameter types, which keeps it apart from the six-parameter
      // static a below.
      Patch patch = EvdezoCrashReporter.getPatch(Companion.class, "a", new Class[] { Context.class, Integer.TYPE, Boolean.TYPE });
      if ((patch != null) && (!patch.callSuper()))
      {
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] { context, new Integer(tabClicked), new Boolean(isOffline) }).toPatchJoinPoint());
        return;
      }
      // Only the two extras are set, so the started activity reads no data URI unless an earlier
      // one is still held.
      Intent intent = new Intent(context, TestsActivity.class);
      intent.putExtra("test_tab_clicked", tabClicked);
      intent.putExtra("is_offline", isOffline);
      context.startActivity(intent);
    }
    
    /**
     * For example, a mask of 4 forces isOffline to false even when true is passed, while a mask of
     * 0 passes the given value through unchanged.
     */
    public static void a(Companion companion, Context context, int tabClicked, boolean isOffline, int defaultsMask, Object marker)
    {
      Patch patch = EvdezoCrashReporter.getPatch(Companion.class, "a", new Class[] { Companion.class, Context.class, Integer.TYPE, Boolean.TYPE, Integer.TYPE, Object.class });
      if ((patch != null) && (!patch.callSuper()))
      {
        // The target is the class itself because this method is static and has no instance.
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(Companion.class).setArguments(new Object[] { companion, context, new Integer(tabClicked), new Boolean(isOffline), new Integer(defaultsMask), marker }).toPatchJoinPoint());
        return;
      }
      // Bit 4 of the mask means isOffline takes its default, false
      companion.launch(context, tabClicked, (defaultsMask & 0x4) != 0 ? false : isOffline);
    }
    
    /**
     * Private, so the static companion field is the only instance created here.
     */
    private Companion() {}
  }
}
