/*
 * Fragment that lists the steps for building a custom test and offers buttons to create a test or
 * to open attempted tests. A nested factory builds it with a CustomTestOverview parcelled into its
 * arguments. initViews reads that overview back, wires the steps RecyclerView to a single adapter,
 * and shows the attempted-tests button only when the overview holds at least one attempted test.
 * onViewCreated asks the presenter to load steps, and showSteps hands a list to the adapter, while
 * views are found through a per-fragment id cache that onDestroyView empties. Each method, apart
 * from the factory's constructors, first asks EvdezoCrashReporter for a patch; when one is found
 * whose callSuper is false, the patch runs and its result replaces the method's own body.
 */
package ixvirio.togyah.app.newDesign.tests.customTest.noAttempted;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.custom.ui.activity.CustomTestFlowActivity;
import ixvirio.togyah.app.v3.tests.ui.activity.CustomTestAttemptedActivity;
import ixvirio.togyah.app.newDesign.tests.customTest.adapters.CustomTestStepAdapter;
import ixvirio.togyah.app.newDesign.tests.customTest.views.CustomTestStepsView;
import ixvirio.togyah.app.newDesign.tests.customTest.models.CustomTestOverview;
import ixvirio.togyah.app.newDesign.tests.customTest.models.CustomTestStep;
import ixvirio.togyah.app.newDesign.tests.customTest.presenters.CustomTestStepsPresenter;
import ixvirio.togyah.app.testSeries.test.Test;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import drarorex.library.base.BaseFragment;
import drarorex.library.utils.IntSelectionListener;
import drarorex.library.utils.animation.ExtensionsKt;

/**
 * Screen shown for custom tests when none has been attempted yet.
 */
@EvdezoInclude
public final class CustomTestHomeFragmentFactory
  extends BaseFragment<CustomTestStepsPresenter>
  implements CustomTestStepsView, IntSelectionListener
{
  /**
   * Static and non-final, so a change affects every instance. It is returned both by getCacheKey
   * and by getScreenName, so the two always give the same string.
   */
  private static String cacheKey = "NoCustomTestAttempted";
  /**
   * Shared factory instance, built with a null marker through the public constructor.
   */
  public static final CustomTestHomeFragmentFactory.HomeFragmentFactory companion = new CustomTestHomeFragmentFactory.HomeFragmentFactory(null);
  /**
   * Set only in initViews from the arguments bundle. It stays null before that, and for fragments
   * made by create(), which have no arguments.
   */
  private CustomTestOverview overview;
  /**
   * Created lazily by findCachedView and emptied by clearViewCache.
   */
  private HashMap viewsById;
  /**
   * One adapter per fragment, with this fragment as its selection listener. initViews attaches it
   * to the list and showSteps replaces its data.
   */
  private final CustomTestStepAdapter adapter = new CustomTestStepAdapter((IntSelectionListener)this);
  
  public static final String getCacheKey()
  {
    // The lookup is keyed on the class, a method label and the parameter types. A patch with
    // callSuper false supplies the return value, and the stored key is not read.
    Patch patch = EvdezoCrashReporter.getPatch(CustomTestHomeFragmentFactory.class, "i", null);
    if ((patch != null) && (!patch.callSuper()))
    {
      return (String)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
        .setTarget(CustomTestHomeFragmentFactory.class).setArguments(new Object[0]).toPatchJoinPoint());
    }
    return cacheKey;
  }
  
  @Override
  public CustomTestStepsPresenter getPresenter()
  {
    Patch patch = EvdezoCrashReporter.getPatch(CustomTestHomeFragmentFactory.class, "b", null);
    if ((patch != null) && (!patch.callSuper()))
    {
      return (CustomTestStepsPresenter) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
        .setArguments(new Object[0]).toPatchJoinPoint());
    }
    // Builds a new presenter through createPresenter on every call rather than keeping one.
    return createPresenter();
  }
  
  public final CustomTestOverview getOverview()
  {
    Patch patch = EvdezoCrashReporter.getPatch(CustomTestHomeFragmentFactory.class, "a", null);
    if ((patch != null) && (!patch.callSuper()))
    {
      return (CustomTestOverview)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
        .setArguments(new Object[0]).toPatchJoinPoint());
    }
    // Null until initViews has read the arguments.
    return overview;
  }
  
  @Override
  protected String getScreenName()
  {
    Patch patch = EvdezoCrashReporter.getPatch(CustomTestHomeFragmentFactory.class, "e", null);
    if ((patch != null) && (!patch.callSuper()))
    {
      return (String)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
        .setArguments(new Object[0]).toPatchJoinPoint());
    }
    // Returns the same static string as getCacheKey.
    return cacheKey;
  }
  
  @Override
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    Patch patch = EvdezoCrashReporter.getPatch(CustomTestHomeFragmentFactory.class, "onCreateView", LayoutInflater.class, ViewGroup.class, Bundle.class);
    if ((patch != null) && (!patch.callSuper()))
    {
      return (View)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
        .setArguments(new Object[] { paramLayoutInflater, paramViewGroup, paramBundle }).toPatchJoinPoint());
    }
    // Throws if the inflater is null, before any inflation.
    Intrinsics.checkParameterIsNotNull(paramLayoutInflater, "inflater");
    // attachToRoot is false because the fragment framework adds the returned view to the container
    // itself.
    return paramLayoutInflater.inflate(R.layout.fragment_no_custom_test_attempted, paramViewGroup, false);
  }
  
  @Override
  public void onViewCreated(View paramView, Bundle paramBundle)
  {
    Patch patch = EvdezoCrashReporter.getPatch(CustomTestHomeFragmentFactory.class, "onViewCreated", View.class, Bundle.class);
    if ((patch != null) && (!patch.callSuper()))
    {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] { paramView, paramBundle })
        .toPatchJoinPoint());
      return;
    }
    Intrinsics.checkParameterIsNotNull(paramView, "view");
    // The base class handles the view before the presenter is asked to load, and
    // getAttachedPresenter must already hold a presenter at this point.
    super.onViewCreated(paramView, paramBundle);
    getAttachedPresenter().loadSteps();
  }
  
  @Override
  public void initViews()
  {
    Patch patch = EvdezoCrashReporter.getPatch(CustomTestHomeFragmentFactory.class, "ax_", null);
    // Stays 0 unless the overview carries a non-null attempted-tests list. It alone decides
    // whether the attempted-tests button is shown.
    int attemptedCount = 0;
    if ((patch != null) && (!patch.callSuper()))
    {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      return;
    }
    Bundle arguments = getArguments();
    // The key must match the one newInstance writes. With no arguments, overview is null and every
    // later overview check falls through.
    overview = arguments != null ? (CustomTestOverview)arguments.getParcelable("custom_test_overview") : null;
    // findCachedView returns null when the fragment has no view yet, and the check below then
    // throws, so this method needs the inflated view to exist.
    RecyclerView recyclerView = (RecyclerView)findCachedView(R.id.recycler_view);
    Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler_view");
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    // This second lookup is served from the cache, so it returns the same view instance as the
    // first.
    RecyclerView stepsView = (RecyclerView)findCachedView(R.id.recycler_view);
    Intrinsics.checkExpressionValueIsNotNull(stepsView, "recycler_view");
    stepsView.setAdapter(adapter);
    ((TextViewPlus)findCachedView(R.id.create_test)).setOnClickListener(new View.OnClickListener()
    {
      @Override
      public final void onClick(View view)
      {
        Patch clickPatch = EvdezoCrashReporter.getPatch(getClass(), "onClick", View.class);
        if ((clickPatch != null) && (!clickPatch.callSuper()))
        {
          clickPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(clickPatch.getClassForPatch())
            .setMethod(clickPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[] { view })
            .toPatchJoinPoint());
          return;
        }
        // Nothing starts when the fragment has no context, for example when detached.
        if (CustomTestHomeFragmentFactory.this.getContext() != null)
        {
          CustomTestFlowActivity.Companion flowCompanion = CustomTestFlowActivity.Companion;
          Context context = CustomTestHomeFragmentFactory.this.getContext();
          // The context is read a second time. This test throws only if it became null between the
          // two reads.
          if (context == null) {
            Intrinsics.throwNpe();
          }
          // The flow activity receives only a weak reference to the context.
          flowCompanion.start(new WeakReference<>(context));
        }
      }
    });
    CustomTestOverview currentOverview = overview;
    if (currentOverview != null)
    {
      ArrayList<Test> tests = currentOverview.getAttemptedTests();
      if (tests != null) {
        attemptedCount = tests.size();
      }
    }
    // Example: an overview with three attempted tests gives 3, so the button is shown and wired. A
    // null overview, a null list or an empty list leaves 0, and the button is removed instead.
    if (attemptedCount > 0)
    {
      TextViewPlus attemptedButton = (TextViewPlus)findCachedView(R.id.attempted_test);
      Intrinsics.checkExpressionValueIsNotNull(attemptedButton, "attempted_test");
      ExtensionsKt.show((View)attemptedButton);
      ((TextViewPlus)findCachedView(R.id.attempted_test)).setOnClickListener(new View.OnClickListener()
      {
        @Override
        public final void onClick(View view)
        {
          Patch clickPatch = EvdezoCrashReporter.getPatch(getClass(), "onClick", View.class);
          if ((clickPatch != null) && (!clickPatch.callSuper()))
          {
            clickPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
              .setClassOfMethod(clickPatch.getClassForPatch()).setMethod(clickPatch.getMethodForPatch())
              .setTarget(this).setArguments(new Object[] { view }).toPatchJoinPoint());
            return;
          }
          // Opens the attempted-tests screen, passing a weak reference to the hosting activity
          // rather than the fragment's context.
          CustomTestAttemptedActivity.Companion.startActivity(new WeakReference<>(CustomTestHomeFragmentFactory.this.getActivity()));
        }
      });
    }
    else
    {
      TextViewPlus attemptedButton = (TextViewPlus)findCachedView(R.id.attempted_test);
      Intrinsics.checkExpressionValueIsNotNull(attemptedButton, "attempted_test");
      ExtensionsKt.remove((View)attemptedButton);
    }
  }
  
  public CustomTestStepsPresenter createPresenter()
  {
    Patch patch = EvdezoCrashReporter.getPatch(CustomTestHomeFragmentFactory.class, "h", null);
    if ((patch != null) && (!patch.callSuper()))
    {
      return (CustomTestStepsPresenter)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
        .setArguments(new Object[0]).toPatchJoinPoint());
    }
    // Builds a presenter with no arguments. getPresenter depends on this for its result.
    return new CustomTestStepsPresenter();
  }
  
  @Override
  public void showSteps(List<CustomTestStep> paramList)
  {
    Patch patch = EvdezoCrashReporter.getPatch(CustomTestHomeFragmentFactory.class, "a", List.class);
    if ((patch != null) && (!patch.callSuper()))
    {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] { paramList })
        .toPatchJoinPoint());
      return;
    }
    Intrinsics.checkParameterIsNotNull(paramList, "steps");
    // A null list is rejected by the check above. Otherwise the list goes to the adapter as given.
    adapter.setSteps(paramList);
  }
  
  @Override
  public View findCachedView(int paramInt)
  {
    Patch patch = EvdezoCrashReporter.getPatch(CustomTestHomeFragmentFactory.class, "a", int.class);
    if ((patch != null) && (!patch.callSuper()))
    {
      return (View)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
        .setArguments(new Object[] { new Integer(paramInt) }).toPatchJoinPoint());
    }
    // The map is created on the first lookup, so a clearViewCache call before any lookup does
    // nothing.
    if (viewsById == null) {
      viewsById = new HashMap();
    }
    // The int id is boxed to an Integer key. A stored null reads as a miss, so the view is
    // searched for again.
    View view = (View)viewsById.get(paramInt);
    if (view == null)
    {
      View root = getView();
      if (root == null) {
        // When there is no root view, such as before onCreateView or after the view is destroyed,
        // nothing is cached and null is returned.
        return null;
      }
      view = root.findViewById(paramInt);
      // The result is stored even when findViewById found nothing. That entry is retried on the
      // next call, because a null value counts as a miss.
      viewsById.put(paramInt, view);
    }
    return view;
  }
  
  @Override
  public void clearViewCache()
  {
    Patch patch = EvdezoCrashReporter.getPatch(CustomTestHomeFragmentFactory.class, "f", null);
    if ((patch != null) && (!patch.callSuper()))
    {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      return;
    }
    HashMap cache = viewsById;
    // Only the entries are dropped; the map itself is kept for reuse.
    if (cache != null) {
      cache.clear();
    }
  }
  
  @Override
  public void onSelected(int paramInt)
  {
    Patch patch = EvdezoCrashReporter.getPatch(CustomTestHomeFragmentFactory.class, "h_", int.class);
    if ((patch != null) && (!patch.callSuper()))
    {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] { new Integer(paramInt) })
        .toPatchJoinPoint());
    }
  }
  
  @Override
  public void onDestroyView()
  {
    Patch patch = EvdezoCrashReporter.getPatch(CustomTestHomeFragmentFactory.class, "onDestroyView", null);
    if ((patch != null) && (!patch.callSuper()))
    {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      return;
    }
    super.onDestroyView();
    // Clearing after super drops references to views of the destroyed hierarchy. A later view then
    // gets fresh lookups instead of stale ones.
    clearViewCache();
  }
  
  @EvdezoInclude
  public static final class HomeFragmentFactory
  {
    private HomeFragmentFactory() {}
    
    /**
     * The marker argument is ignored and construction is delegated to the private constructor. The
     * outer class's companion field passes null here.
     */
    public HomeFragmentFactory(DefaultConstructorMarker marker)
    {
      this();
    }
    
    public final String getCacheKey()
    {
      Patch patch = EvdezoCrashReporter.getPatch(CustomTestHomeFragmentFactory.HomeFragmentFactory.class, "a", null);
      if ((patch != null) && (!patch.callSuper()))
      {
        return (String)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[0]).toPatchJoinPoint());
      }
      // Delegates to the outer static getter, so a patch on either method takes effect.
      return CustomTestHomeFragmentFactory.getCacheKey();
    }
    
    public final CustomTestHomeFragmentFactory newInstance(CustomTestOverview paramCustomTestOverview)
    {
      Patch patch = EvdezoCrashReporter.getPatch(CustomTestHomeFragmentFactory.HomeFragmentFactory.class, "a", CustomTestOverview.class);
      if ((patch != null) && (!patch.callSuper()))
      {
        return (CustomTestHomeFragmentFactory)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[] { paramCustomTestOverview }).toPatchJoinPoint());
      }
      // Throws if the overview is null, so a fragment made here always has one in its arguments.
      Intrinsics.checkParameterIsNotNull(paramCustomTestOverview, "customTestOverview");
      Bundle bundle = new Bundle();
      // This is the key initViews reads back. Setting it as fragment arguments keeps it when the
      // framework re-creates the fragment.
      bundle.putParcelable("custom_test_overview", paramCustomTestOverview);
      CustomTestHomeFragmentFactory fragment = new CustomTestHomeFragmentFactory();
      fragment.setArguments(bundle);
      return fragment;
    }
    
    public final CustomTestHomeFragmentFactory create()
    {
      Patch patch = EvdezoCrashReporter.getPatch(CustomTestHomeFragmentFactory.HomeFragmentFactory.class, "b", null);
      if ((patch != null) && (!patch.callSuper()))
      {
        return (CustomTestHomeFragmentFactory)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[0]).toPatchJoinPoint());
      }
      // The fragment has no arguments, so its overview stays null and its attempted-tests button
      // is removed.
      return new CustomTestHomeFragmentFactory();
    }
  }
}
