/*
 * Search fragment for goal results: it reports GOAL as its search type and caches views by id from
 * its root view. Lookups fill the cache on demand, clearViewCache drops all entries, and
 * onDestroyView runs the superclass teardown first and then clears the cache. Before its own body,
 * every method checks EvdezoCrashReporter for a patch under a short key and the method's parameter
 * types.
 */
package ixvirio.togyah.app.drarorexSearch.ui.search;

import android.view.View;

import ixvirio.togyah.app.drarorexSearch.model.SearchResultType;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.HashMap;

@EvdezoInclude
public final class GoalSearchFragment extends BaseSearchFragment {
  /**
   * Raw HashMap keyed by boxed int view ids, holding the View found for each id; values are cast
   * on read.
   */
  private HashMap viewCache;

  @Override
  public SearchResultType getSearchType() {
        // A patch delivered through Evdezo replaces this method's body unless it asks for the original
        Patch patch = EvdezoCrashReporter.getPatch(GoalSearchFragment.class, "b", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (SearchResultType) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
            }
        }

    return SearchResultType.GOAL;
  }

  @Override
  public void clearViewCache() {
        Patch patch = EvdezoCrashReporter.getPatch(GoalSearchFragment.class, "E", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
                return;
            }
            // If a patch asks for the original, the superclass clearViewCache runs instead, and this cache is
            // not cleared here.
            super.clearViewCache();
            return;
        }

    // The cache may still be null if findCachedView(int) has never been called.
    HashMap cache = this.viewCache;
    if (cache != null) {
      cache.clear();
    }

  }

  @Override
  public View findCachedView(int id) {
        Patch patch = EvdezoCrashReporter.getPatch(GoalSearchFragment.class, "a", int.class);
        if (patch != null) {
            // When a patch exists, the patch's result or the superclass's findCachedView is
            // returned, and the local map is bypassed.
            return (View) (!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{id}).toPatchJoinPoint()) : super.findCachedView(id));
        }

    if (viewCache == null) {
      viewCache = new HashMap<>();
    }

    HashMap cache = this.viewCache;
    // A null value, whether never stored or stored because the id was not found, triggers a fresh
    // findViewById on the root.
    View cached = (View)cache.get(id);
    View view = cached;
    if (cached == null) {
      View root = this.getView();
      // getView() returns null when the fragment has no view, so null is returned and no entry is
      // stored.
      if (root == null) {
        return null;
      }

      view = root.findViewById(id);
      // The result of findViewById is stored even when it is null.
      cache.put(id, view);
    }

    return view;
  }

  @Override
  public void onDestroyView() {
        Patch patch = EvdezoCrashReporter.getPatch(GoalSearchFragment.class, "onDestroyView", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
                return;
            }
            // Only the superclass teardown runs on this path; this fragment's cache is not
            // cleared.
            super.onDestroyView();
            return;
        }

    super.onDestroyView();
    // The order matters: the cache is emptied once the view is gone, so entries never point at
    // views from a destroyed layout.
    this.clearViewCache();
  }
}
