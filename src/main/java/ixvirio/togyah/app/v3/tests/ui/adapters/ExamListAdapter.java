/*
 * Feeds a RecyclerView list of tests, showing placeholder rows while loading and, once loaded, one
 * exam row per test grouped under sticky date headers. The loading flag drives the item count, the
 * view type, whether rows are bound and whether any header exists. setExams and setLoading each
 * change state and then redraw the whole list. The adapter is also the SectionCallback for the
 * header decoration and for each exam row holder. Each method runs a crash reporter patch in place
 * of its body when one is returned and does not ask for the normal path.
 */
package ixvirio.togyah.app.v3.tests.ui.adapters;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.v3.chapter.ui.ItemClickCallback;
import ixvirio.togyah.app.v3.chapter.ui.list.LoadState;
import ixvirio.togyah.app.v3.chapter.ui.list.SectionDecoration.SectionCallback;
import ixvirio.togyah.app.v3.chapter.ui.adapter2.ItemViewHolder;
import ixvirio.togyah.app.v3.data.tests.models.Test;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;

import drarorex.library.ui.base.ItemClickListener;
import drarorex.library.ui.base.BaseViewHolder;

@EvdezoInclude
public final class ExamListAdapter extends RecyclerView.Adapter implements SectionCallback {
  /**
   * Starts true, so a new adapter shows placeholders until setLoading(false) is called.
   */
  private boolean loading;
  /**
   * Holds the very list passed to setExams, so changes made to that list appear only after a
   * notify call. Once loading is false, header and binding indexes must stay below its size.
   */
  private ArrayList<Test> exams;
  /**
   * Passed unchanged to every exam row holder.
   */
  private final int examType;
  /**
   * Set as the click listener of every exam row holder.
   */
  private final ItemClickCallback<Test> itemCallback;

  public final void setLoading(boolean isLoading) {
    Patch patch = EvdezoCrashReporter.getPatch(ExamListAdapter.class, "a", new Class[]{Boolean.TYPE});
    if(patch != null && !patch.callSuper()) {
      patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Boolean.valueOf(isLoading)}).toPatchJoinPoint());
    } else {
      this.loading = isLoading;
      // Item count, view types and headers all flip with this flag, so the whole list is redrawn
      // rather than single rows.
      this.notifyDataSetChanged();
    }
  }

  // A header starts at the first item and wherever the date header changes.
  @Override
  public boolean isHeaderPosition(int position) {
    Patch patch = EvdezoCrashReporter.getPatch(ExamListAdapter.class, "a", new Class[]{Integer.TYPE});
    if(patch != null && !patch.callSuper()) {
      Object result = patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Integer.valueOf(position)}).toPatchJoinPoint());
      return Conversions.booleanValue(result);
    } else {
      if(this.loading) {
        return false;
      } else if(position == 0) {
        return true;
      } else {
        // Compares the headers of this test and the previous one with null-safe equality, then
        // negates the result. For headers Mon, Mon, Tue, positions 0 and 2 are headers and
        // position 1 is not.
        boolean headerChanged = Intrinsics.areEqual((Object)this.exams.get(position - 1).getFormattedTestDateHeader(), (Object)this.exams.get(position).getFormattedTestDateHeader()) ^ true;
        return headerChanged;
      }
    }
  }

  @Override
  public CharSequence getHeaderTitle(int position) {
    Patch patch = EvdezoCrashReporter.getPatch(ExamListAdapter.class, "b", new Class[]{Integer.TYPE});
    if(patch != null && !patch.callSuper()) {
      Object result = patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Integer.valueOf(position)}).toPatchJoinPoint());
      return (CharSequence)result;
    } else {
      String header;
      // While loading, or when a test has no date header, an empty title is returned instead of
      // null.
      return !this.loading && (header = this.exams.get(position).getFormattedTestDateHeader()) != null?header:"";
    }
  }

  @Override
  public void bindHeader(View view, int position) {
    Patch patch = EvdezoCrashReporter.getPatch(ExamListAdapter.class, "a", new Class[]{View.class, Integer.TYPE});
    if(patch != null && !patch.callSuper()) {
      patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view, Integer.valueOf(position)}).toPatchJoinPoint());
    } else {
      Intrinsics.checkParameterIsNotNull(view, "view");
      // Uses the interface's default header binding; only the null check is added here.
      SectionCallback.DefaultImpls.bindHeader(this, view, position);
    }
  }

  @Override
  public int getHeaderLayout() {
    Patch patch = EvdezoCrashReporter.getPatch(ExamListAdapter.class, "a", null);
    if(patch != null && !patch.callSuper()) {
      Object result = patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      return Conversions.intValue(result);
    } else {
      return R.layout.item_stickyheader_bold;
    }
  }

  @Override
  public Drawable getHeaderBackground() {
    Patch patch = EvdezoCrashReporter.getPatch(ExamListAdapter.class, "c", null);
    if(patch != null && !patch.callSuper()) {
      Object result = patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      return (Drawable)result;
    } else {
      return SectionCallback.DefaultImpls.getHeaderBackground(this);
    }
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    Patch patch = EvdezoCrashReporter.getPatch(ExamListAdapter.class, "onBindViewHolder", new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE});
    if(patch != null && !patch.callSuper()) {
      patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{viewHolder, Integer.valueOf(position)}).toPatchJoinPoint());
    } else {
      // Holders from the unpatched create path are BaseViewHolder instances, so this cast holds
      // for them.
      this.a((BaseViewHolder)viewHolder, position);
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Patch patch = EvdezoCrashReporter.getPatch(ExamListAdapter.class, "onCreateViewHolder", new Class[]{ViewGroup.class, Integer.TYPE});
    if(patch != null && !patch.callSuper()) {
      Object result = patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{parent, Integer.valueOf(viewType)}).toPatchJoinPoint());
      return (RecyclerView.ViewHolder)result;
    } else {
      return (RecyclerView.ViewHolder)this.a(parent, viewType);
    }
  }

  /**
   * Chooses the row from the view type. The LOADING ordinal gets a loading placeholder holder. Any
   * other value, normally the COMPLETED ordinal from getItemViewType, gets an exam row holder
   * wired with this adapter as its section callback, the exam type and the click callback.
   */
  public BaseViewHolder<Object> a(ViewGroup parent, int viewType) {
    Patch patch = EvdezoCrashReporter.getPatch(ExamListAdapter.class, "a", new Class[]{ViewGroup.class, Integer.TYPE});
    if(patch != null && !patch.callSuper()) {
      Object result = patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{parent, Integer.valueOf(viewType)}).toPatchJoinPoint());
      return (BaseViewHolder)result;
    } else {
      Intrinsics.checkParameterIsNotNull(parent, "parent");
      Object holder;
      if(viewType == LoadState.LOADING.ordinal()) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_playlist_video_loading, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare\u2026o_loading, parent, false)");
        holder = (BaseViewHolder)new ItemViewHolder(view);
      } else {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exam, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare\u2026item_exam, parent, false)");
        ExamItemViewHolder examHolder = new ExamItemViewHolder(view, (SectionCallback)this, this.examType);
        examHolder.setClickListener((ItemClickListener)this.itemCallback);
        holder = (BaseViewHolder)examHolder;
      }

      return (BaseViewHolder)holder;
    }
  }

  /**
   * Ten rows appear while loading even if no tests will follow. After that the count equals the
   * list size, so an empty result shows no rows.
   */
  @Override
  public int getItemCount() {
    Patch patch = EvdezoCrashReporter.getPatch(ExamListAdapter.class, "getItemCount", null);
    if(patch != null && !patch.callSuper()) {
      Object result = patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      return Conversions.intValue(result);
    } else {
      // While loading, a fixed number of placeholder rows is shown.
      return this.loading?10:this.exams.size();
    }
  }

  /**
   * Starts in the loading state with an empty list, so the first layout shows placeholders and
   * never indexes the list.
   */
  public ExamListAdapter(ItemClickCallback<Test> itemCallback, int examType) {
    super();
    Intrinsics.checkParameterIsNotNull(itemCallback, "itemCallBack");
    this.itemCallback = itemCallback;
    this.examType = examType;
    this.exams = new ArrayList();
    this.loading = true;
  }

  @Override
  public int getItemViewType(int position) {
    Patch patch = EvdezoCrashReporter.getPatch(ExamListAdapter.class, "getItemViewType", new Class[]{Integer.TYPE});
    int viewType;
    if(patch != null) {
      Object result;
      if(!patch.callSuper()) {
        result = patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Integer.valueOf(position)}).toPatchJoinPoint());
      } else {
        // A patch that asks for the normal path gets RecyclerView's default view type of 0 rather
        // than the loading-based one.
        result = Integer.valueOf(super.getItemViewType(position));
      }

      viewType = Conversions.intValue(result);
    } else {
      LoadState state;
      if(this.loading) {
        state = LoadState.LOADING;
      } else {
        state = LoadState.COMPLETED;
      }

      // The create path compares this ordinal against LOADING, so both sides must use the same
      // LoadState enum.
      viewType = state.ordinal();
    }

    return viewType;
  }

  public void a(BaseViewHolder<Object> holder, int position) {
    Patch patch = EvdezoCrashReporter.getPatch(ExamListAdapter.class, "a", new Class[]{BaseViewHolder.class, Integer.TYPE});
    if(patch != null && !patch.callSuper()) {
      patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{holder, Integer.valueOf(position)}).toPatchJoinPoint());
    } else {
      Intrinsics.checkParameterIsNotNull(holder, "holder");
      // Placeholder rows are left as inflated with no item set. Binding them would index the list,
      // which may hold fewer than ten tests.
      if(!this.loading) {
        Object item = this.exams.get(position);
        Intrinsics.checkExpressionValueIsNotNull(item, "examsList[position]");
        holder.setItem(item);
      }

    }
  }

  public final void setExams(ArrayList<Test> examList) {
    Patch patch = EvdezoCrashReporter.getPatch(ExamListAdapter.class, "a", new Class[]{ArrayList.class});
    if(patch != null && !patch.callSuper()) {
      patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{examList}).toPatchJoinPoint());
    } else {
      Intrinsics.checkParameterIsNotNull(examList, "examList");
      // This does not clear the loading flag. setLoading(false) is also needed for the tests to
      // show, and either call redraws the list.
      this.exams = examList;
      this.notifyDataSetChanged();
    }
  }
}
