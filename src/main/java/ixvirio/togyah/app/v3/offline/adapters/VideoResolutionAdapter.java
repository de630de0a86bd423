/*
 * Shows video resolution choices as a single-choice list and reports the chosen one to a listener.
 * setItems stores the caller's list of VideoResolutionModel by reference and refreshes. Each row
 * is a ResolutionViewHolder that fills in a title, a description and a checked or unchecked icon
 * from its model. A row click marks its model checked, calls a(int) to uncheck every other model
 * and redraw, then passes the model's resolution ID to the OnItemClickListener given to the
 * constructor. Each concrete method first asks EvdezoCrashReporter for a patch, and when one is
 * found that does not ask to call super, the patch handles the call.
 */
package ixvirio.togyah.app.v3.offline.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.v3.domain.offline.videos.models.VideoResolutionModel;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import drarorex.library.TextView.TextViewPlus;
import drarorex.library.ui.base.BaseViewHolder;

@EvdezoInclude
public final class VideoResolutionAdapter extends RecyclerView.Adapter {
  /**
   * Starts as an empty list; setItems swaps in the caller's list itself, so checked flags set by
   * clicks change the caller's models too.
   */
  private List<VideoResolutionModel> items;
  /**
   * Required at construction; read through a() when a row is clicked.
   */
  private final OnItemClickListener itemClickListener;

  public final OnItemClickListener a() {
    Patch patch = EvdezoCrashReporter.getPatch(VideoResolutionAdapter.class, "a", null);
    return patch != null && !patch.callSuper() ? (OnItemClickListener)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : this.itemClickListener;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    Patch patch = EvdezoCrashReporter.getPatch(VideoResolutionAdapter.class, "onBindViewHolder", new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE});
    if (patch != null && !patch.callSuper()) {
      patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{holder, position}).toPatchJoinPoint());
    } else {
      // Every holder comes from a(ViewGroup, int), so the cast to BaseViewHolder holds.
      this.a((BaseViewHolder)holder, position);
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Patch patch = EvdezoCrashReporter.getPatch(VideoResolutionAdapter.class, "onCreateViewHolder", new Class[]{ViewGroup.class, Integer.TYPE});
    // The view type is ignored: every row uses the same layout and holder.
    return patch != null && !patch.callSuper() ? (RecyclerView.ViewHolder)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{parent, viewType}).toPatchJoinPoint()) : (RecyclerView.ViewHolder)this.a(parent, viewType);
  }

  public final void setItems(List<VideoResolutionModel> value) {
    Patch patch = EvdezoCrashReporter.getPatch(VideoResolutionAdapter.class, "a", new Class[]{List.class});
    if (patch != null && !patch.callSuper()) {
      patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
    } else {
      Intrinsics.checkParameterIsNotNull(value, "value");
      // No copy is made, so the adapter and the caller share this list from now on.
      this.items = value;
      this.notifyDataSetChanged();
    }

  }

  public void a(BaseViewHolder<VideoResolutionModel> holder, int position) {
    Patch patch = EvdezoCrashReporter.getPatch(VideoResolutionAdapter.class, "a", new Class[]{BaseViewHolder.class, Integer.TYPE});
    if (patch != null && !patch.callSuper()) {
      patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{holder, position}).toPatchJoinPoint());
    } else {
      Intrinsics.checkParameterIsNotNull(holder, "holder");
      // Position must lie within items; the holder stores the model and draws it.
      holder.setItem(this.items.get(position));
    }
  }

  @Override
  public int getItemCount() {
    Patch patch = EvdezoCrashReporter.getPatch(VideoResolutionAdapter.class, "getItemCount", null);
    return patch != null && !patch.callSuper() ? Conversions.intValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())) : this.items.size();
  }

  public BaseViewHolder<VideoResolutionModel> a(ViewGroup parent, int viewType) {
    Patch patch = EvdezoCrashReporter.getPatch(VideoResolutionAdapter.class, "a", new Class[]{ViewGroup.class, Integer.TYPE});
    if (patch != null && !patch.callSuper()) {
      return (BaseViewHolder)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{parent, viewType}).toPatchJoinPoint());
    } else {
      Intrinsics.checkParameterIsNotNull(parent, "parent");
      // Each row inflates the resolution setting layout without attaching it, leaving RecyclerView
      // to add it.
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_resolution_setting, parent, false);
      Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare\u2026n_setting, parent, false)");
      return (BaseViewHolder)(new ResolutionViewHolder(view));
    }
  }

  // Unchecks every resolution except the one at the given position
  public final void a(int position) {
    Patch patch = EvdezoCrashReporter.getPatch(VideoResolutionAdapter.class, "a", new Class[]{Integer.TYPE});
    if (patch != null && !patch.callSuper()) {
      patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{position}).toPatchJoinPoint());
    } else {
      int index = 0;
      for (Object item : this.items) {
        int nextIndex = index + 1;
        // Index overflow guard from an indexed loop: an index that wrapped past Integer.MAX_VALUE
        // turns negative and fails here.
        if (index < 0) {
          CollectionsKt.throwIndexOverflow();
        }

        VideoResolutionModel model = (VideoResolutionModel)item;
        // The row at position keeps its flag, so the caller must set it checked first, as the
        // click handler does. Example: with three models and position 1, models 0 and 2 become
        // unchecked and model 1 stays true.
        if (index != position) {
          model.setChecked(false);
        }
        index = nextIndex;
      }

      // A full refresh redraws every row's icon, since any of them may have changed.
      this.notifyDataSetChanged();
    }

  }

  public VideoResolutionAdapter(OnItemClickListener itemClick) {
    super();
    Intrinsics.checkParameterIsNotNull(itemClick, "itemClick");
    this.itemClickListener = itemClick;
    this.items = (List)(new ArrayList());
  }

  /**
   * An inner class, so its click handler can reach the adapter's a(int) and its listener.
   */
  @EvdezoInclude
  public final class ResolutionViewHolder extends BaseViewHolder {
    @Override
    public void setItem(Object data) {
      // The untyped entry point used by a(BaseViewHolder, int) routes to the typed overload below;
      // a value that is not a VideoResolutionModel would fail the cast.
      Patch patch = EvdezoCrashReporter.getPatch(ResolutionViewHolder.class, "a", new Class[]{Object.class});
      if (patch != null) {
        if (!patch.callSuper()) {
          patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{data}).toPatchJoinPoint());
          return;
        }
        super.setItem(data);
        return;
      }
      this.setItem((VideoResolutionModel)data);
    }

    public void setItem(VideoResolutionModel data) {
      Patch patch = EvdezoCrashReporter.getPatch(ResolutionViewHolder.class, "a", new Class[]{VideoResolutionModel.class});
      if (patch != null && !patch.callSuper()) {
        patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{data}).toPatchJoinPoint());
      } else {
        Intrinsics.checkParameterIsNotNull(data, "data");
        // Stores the model in the base holder first, so getItem() in the click handler returns it.
        super.setItem(data);
        View itemView = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        TextViewPlus textView = (TextViewPlus)itemView.findViewById(R.id.rb_resolution_pixel);
        Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.rb_resolution_pixel");
        textView.setText((CharSequence)data.getResolutionTitle());
        itemView = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        textView = (TextViewPlus)itemView.findViewById(R.id.tv_video_resolution_info);
        Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.tv_video_resolution_info");
        textView.setText((CharSequence)data.getResolutionDescription());
        // Both branches set the icon because holders are recycled; setting only one state would
        // leave a stale icon from an earlier row.
        if (data.isChecked()) {
          itemView = this.itemView;
          Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
          ((AppCompatImageView)itemView.findViewById(R.id.checkboxIv)).setImageResource(R.drawable.ic_rounded_green_latest);
        } else {
          itemView = this.itemView;
          Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
          ((AppCompatImageView)itemView.findViewById(R.id.checkboxIv)).setImageResource(R.drawable.ic_circle_grey_v3);
        }

      }
    }

    public ResolutionViewHolder(View view) {
      super(view);
      Intrinsics.checkParameterIsNotNull(view, "view");
      // One listener is set per holder at creation; it reads the currently bound model on each
      // click rather than capturing one.
      this.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
          Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "onClick", new Class[]{View.class});
          if (patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view}).toPatchJoinPoint());
          } else {
            VideoResolutionModel clicked = (VideoResolutionModel)ResolutionViewHolder.this.getItem();
            // The item is null when the holder has not been bound yet, and then nothing is checked
            // here.
            if (clicked != null) {
              clicked.setChecked(true);
            }

            // Unchecks the other rows and redraws them all, which makes the choice exclusive.
            VideoResolutionAdapter.this.a(ResolutionViewHolder.this.getAdapterPosition());
            OnItemClickListener listener = VideoResolutionAdapter.this.a();
            VideoResolutionModel selected = (VideoResolutionModel)ResolutionViewHolder.this.getItem();
            String resolutionId;
            // An unbound holder or a model without an ID reports the empty string.
            if (selected == null || (resolutionId = selected.getResolutionId()) == null) {
              resolutionId = "";
            }

            listener.onResolutionSelected(resolutionId);
          }
        }
      });
    }
  }

  /**
   * Receives the resolution ID of the tapped row after the list has already been updated.
   */
  public interface OnItemClickListener {
    void onResolutionSelected(String resolutionId);
  }
}
