/*
 * Search fragment for chapter results: it reports CHAPTER as its search type and keeps a
 * per-instance map from view ids to the views found in its root view. findCachedView fills the map
 * lazily, clearViewCache empties it, and onDestroyView clears it after the superclass teardown.
 * Each method first asks EvdezoCrashReporter for a patch by a short key and parameter types before
 * running its own body.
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
public final class ChapterSearchFragment extends BaseSearchFragment {
  /**
   * Raw map from boxed Integer view ids to View objects; reads cast the value back to View.
   */
  private HashMap viewCache;

  @Override
  public SearchResultType getSearchType() {
        // A patch delivered through Evdezo replaces this method's body unless it asks for the original
        Patch patch = EvdezoCrashReporter.getPatch(ChapterSearchFragment.class, "b", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (SearchResultType) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
            }
        }

    return SearchResultType.CHAPTER;
  }

  @Override
  public void clearViewCache() {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterSearchFragment.class, "E", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
                return;
            }
            // When a patch defers to the original, only the superclass clearViewCache runs, and this class's
            // own cache is left untouched.
            super.clearViewCache();
            return;
        }

    // The map is only created on the first lookup in findCachedView(int), so it can still be null here.
    HashMap cache = this.viewCache;
    if (cache != null) {
      cache.clear();
    }

  }

  @Override
  public View findCachedView(int id) {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterSearchFragment.class, "a", int.class);
        if (patch != null) {
            // With a patch present, the result comes either from the patch or from the superclass
            // lookup, and this class's map is neither read nor filled.
            return (View) (!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{id}).toPatchJoinPoint()) : super.findCachedView(id));
        }

    if (viewCache == null) {
      viewCache = new HashMap<>();
    }

    HashMap cache = this.viewCache;
    // The int id is boxed to an Integer key. A stored null counts as a miss, so an id absent from
    // the layout is searched again on every call.
    View cached = (View)cache.get(id);
    View view = cached;
    if (cached == null) {
      View root = this.getView();
      // With no root view, as before the view is created or after it is destroyed, nothing is
      // cached and null is returned.
      if (root == null) {
        return null;
      }

      view = root.findViewById(id);
      cache.put(id, view);
    }

    return view;
  }

  @Override
  public void onDestroyView() {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterSearchFragment.class, "onDestroyView", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
                return;
            }
            // On this path clearViewCache is not called, so the map keeps its entries.
            super.onDestroyView();
            return;
        }

    super.onDestroyView();
    // Clearing after super.onDestroyView means a later findCachedView on a new view searches it
    // afresh rather than returning views from the old layout.
    this.clearViewCache();
  }
}
