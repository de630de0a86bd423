/*
 * Backs a RecyclerView list that shows a fixed number of placeholder rows until data arrives, then
 * one row per item. setItems copies the data into the private list and refreshes the view.
 * getItemCount, getItemViewType and a() each consult d() to choose between two modes: in empty
 * mode, rows use getEmptyViewType and get no item; in data mode, rows use the subclass's
 * getViewType and are bound to the item at their position. Each concrete method first asks
 * EvdezoCrashReporter for a patch, and when one is found that does not ask to call super, its
 * apply result replaces the method body.
 */
package ixvirio.togyah.app.v3.offline.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ixvirio.togyah.app.v3.chapter.ui.adapter2.ItemViewHolder;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.List;

import kotlin.NotImplementedError;
import kotlin.jvm.internal.Intrinsics;

import drarorex.library.ui.base.BaseViewHolder;

@EvdezoInclude
public abstract class BaseOfflineAdapter<T> extends RecyclerView.Adapter {
  /**
   * This list belongs to the adapter: setItems replaces its contents in place rather than the
   * reference, so callers of b() keep seeing the current rows.
   */
  private final ArrayList<T> items = new ArrayList<>();

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The lookup is keyed by this class, a method name string and the parameter types; a non-null
    // patch whose callSuper() is false receives this adapter and the arguments and takes over the
    // call.
    Patch patch = EvdezoCrashReporter.getPatch(BaseOfflineAdapter.class, "onBindViewHolder", new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE});
    if (patch != null && !patch.callSuper()) {
      patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{holder, position}).toPatchJoinPoint());
    } else {
      // The cast assumes every holder came from createItemHolder or a subclass override of it, so
      // each one is a BaseViewHolder.
      this.a((BaseViewHolder)holder, position);
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Patch patch = EvdezoCrashReporter.getPatch(BaseOfflineAdapter.class, "onCreateViewHolder", new Class[]{ViewGroup.class, Integer.TYPE});
    // Creation is delegated to createItemHolder, which subclasses override to build holders for
    // their own view types.
    return patch != null && !patch.callSuper() ? (RecyclerView.ViewHolder)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{parent, viewType}).toPatchJoinPoint()) : (RecyclerView.ViewHolder)this.createItemHolder(parent, viewType);
  }

  protected final ArrayList<T> b() {
    Patch patch = EvdezoCrashReporter.getPatch(BaseOfflineAdapter.class, "b", null);
    // Returns the backing list itself, not a copy, so a subclass that edits it has to notify the
    // adapter on its own.
    return patch != null && !patch.callSuper() ? (ArrayList)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : this.items;
  }

  public final boolean d() {
    Patch patch = EvdezoCrashReporter.getPatch(BaseOfflineAdapter.class, "d", null);
    // True when no items are stored; this one check switches the count, the view type and the
    // binding into placeholder mode.
    return patch != null && !patch.callSuper() ? Conversions.booleanValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())) : this.items.isEmpty();
  }

  public final void setItems(List<? extends T> data) {
    Patch patch = EvdezoCrashReporter.getPatch(BaseOfflineAdapter.class, "a", new Class[]{List.class});
    if (patch != null && !patch.callSuper()) {
      patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{data}).toPatchJoinPoint());
    } else {
      // Null data is rejected before anything is cleared, so a failed call leaves the old rows in
      // place.
      Intrinsics.checkParameterIsNotNull(data, "data");
      // Clearing and copying means later changes to the caller's list do not reach the adapter;
      // passing an empty list switches it into placeholder mode.
      this.items.clear();
      this.items.addAll(data);
      // A full refresh is needed because the row count can jump between the f() placeholders and
      // the new item count.
      this.notifyDataSetChanged();
    }
  }

  // Only the empty-state view type has a holder here; subclasses supply the others
  public BaseViewHolder<T> createItemHolder(ViewGroup parent, int viewType) {
    Patch patch = EvdezoCrashReporter.getPatch(BaseOfflineAdapter.class, "a", new Class[]{ViewGroup.class, Integer.TYPE});
    if (patch != null && !patch.callSuper()) {
      return (BaseViewHolder)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{parent, viewType}).toPatchJoinPoint());
    } else {
      Intrinsics.checkParameterIsNotNull(parent, "parent");
      // The view type itself is passed as the layout resource ID, so getEmptyViewType and
      // getViewType must return layout IDs; inflation happens before the type check, so an
      // unsupported type still inflates its layout before the error is thrown.
      View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
      if (viewType == this.getEmptyViewType()) {
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        return (BaseViewHolder)(new ItemViewHolder(view));
      } else {
        throw new NotImplementedError("An operation is not implemented: " + "ViewHolder is missing");
      }
    }
  }

  // While there is no data, f() placeholder rows of the empty view type are shown
  @Override
  public int getItemCount() {
    Patch patch = EvdezoCrashReporter.getPatch(BaseOfflineAdapter.class, "getItemCount", null);
    // Example: with no items this returns f(), 4 by default, so four empty rows are drawn; with 7
    // items it returns 7.
    return patch != null && !patch.callSuper() ? Conversions.intValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())) : (this.d() ? this.f() : this.items.size());
  }

  public void a(BaseViewHolder<T> holder, int position) {
    Patch patch = EvdezoCrashReporter.getPatch(BaseOfflineAdapter.class, "a", new Class[]{BaseViewHolder.class, Integer.TYPE});
    if (patch != null && !patch.callSuper()) {
      patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{holder, position}).toPatchJoinPoint());
    } else {
      Intrinsics.checkParameterIsNotNull(holder, "holder");
      // Placeholder rows get no setItem call, which also keeps items.get from being called on an
      // empty list.
      if (!this.d()) {
        holder.setItem(this.items.get(position));
      }

    }
  }

  @Override
  public int getItemViewType(int position) {
    Patch patch = EvdezoCrashReporter.getPatch(BaseOfflineAdapter.class, "getItemViewType", new Class[]{Integer.TYPE});
    if (patch != null) {
      return Conversions.intValue(!patch.callSuper() ? patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{position}).toPatchJoinPoint()) : Integer.valueOf(super.getItemViewType(position)));
    }
    // In placeholder mode every position maps to getEmptyViewType, whatever getViewType would
    // return; this line runs only when no patch is registered.
    return this.d() ? this.getEmptyViewType() : this.getViewType(position);
  }

  /**
   * Called only when items exist; createItemHolder uses the result as a layout resource ID.
   */
  public abstract int getViewType(int position);

  /**
   * Must be a layout resource ID; it is also the only view type the base createItemHolder can
   * build a holder for.
   */
  public abstract int getEmptyViewType();

  public int f() {
    Patch patch = EvdezoCrashReporter.getPatch(BaseOfflineAdapter.class, "f", null);
    // Sets the number of placeholder rows shown while the list is empty; subclasses may override
    // it because it is not final.
    return patch != null && !patch.callSuper() ? Conversions.intValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())) : 4;
  }
}
