/*
 * Lists the Achievements of one AchievementGroup; each row shows a remote icon, a title and a
 * description. The group is fixed at construction and supplies the slug used in icon paths. The
 * items arrive later through a(List), which replaces the list and redraws. onCreateViewHolder and
 * onBindViewHolder delegate to typed a overloads that inflate item_achievement_group_child and
 * fill it. Every method first yields to a runtime patch from EvdezoCrashReporter when one exists
 * whose callSuper is false.
 */
package ixvirio.togyah.app.newDesign.profile.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.profile.models.Achievement;
import ixvirio.togyah.app.newDesign.profile.models.AchievementGroup;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.List;

import drarorex.library.utils.AppUtils;

@EvdezoInclude
public class AchievementGroupInfoAdapter extends RecyclerView.Adapter {

  private Context context;
  /**
   * Must be non-null before any row is bound, since its slug goes into every icon path.
   */
  private AchievementGroup group;
  /**
   * Empty until a(List) is called, so no row is bound before then.
   */
  private List<Achievement> items;

  public AchievementGroupInfoAdapter(Context context, AchievementGroup group) {
    this.context = context;
    this.group = group;
    items = new ArrayList<>();
  }

  /**
   * Keeps the caller's list itself rather than a copy; notifyDataSetChanged then rebinds every
   * row.
   */
  public void a(List<Achievement> items) {
    // Evdezo hot-patch hook: a patch delivered at runtime may replace the method body.
    Patch patch = EvdezoCrashReporter.getPatch(AchievementGroupInfoAdapter.class, "a", List.class);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{items})
          .toPatchJoinPoint());
      return;
    }
    this.items = items;
    notifyDataSetChanged();
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Patch patch = EvdezoCrashReporter.getPatch(AchievementGroupInfoAdapter.class, "onCreateViewHolder",
        ViewGroup.class, int.class);
    if (patch != null && !patch.callSuper()) {
      return (RecyclerView.ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[]{parent, new Integer(viewType)}).toPatchJoinPoint());
    }
    return a(parent , viewType);
  }

  public ViewHolder a(ViewGroup parent, int viewType) {
    Patch patch = EvdezoCrashReporter.getPatch(AchievementGroupInfoAdapter.class, "a", ViewGroup.class, int.class);
    if (patch != null && !patch.callSuper()) {
      return (ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[]{parent, new Integer(viewType)}).toPatchJoinPoint());
    }
    // attachToRoot is false because RecyclerView attaches rows itself.
    View v = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_achievement_group_child, parent, false);
    return new ViewHolder(v);
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    Patch patch = EvdezoCrashReporter.getPatch(AchievementGroupInfoAdapter.class, "onBindViewHolder",
        RecyclerView.ViewHolder.class, int.class);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[]{holder, new Integer(position)}).toPatchJoinPoint());
      return;
    }
    // The cast relies on the unpatched onCreateViewHolder returning this class's ViewHolder.
    a((ViewHolder) holder, position);
  }

  public void a(ViewHolder holder, int position) {
    Patch patch = EvdezoCrashReporter.getPatch(AchievementGroupInfoAdapter.class, "a", ViewHolder.class, int.class);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[]{holder, new Integer(position)}).toPatchJoinPoint());
      return;
    }
    // The icon path joins the group slug, the density folder that AppUtils picks for the current
    // resources, and the item's icon name. For slug s, folder d and icon i, the path ends in
    // s/info/d/i.png.
    Glide.with(context).
        load("https://assets.example/icons/achievements/v2/" + group.getSlug() + "/info/"
            + AppUtils.getDensityFolder(context.getResources()) + "/" + items.get(position).getIcon() + ".png")
        .into(holder.iconTv);
    // Both text fields are set on every bind, so a recycled row never keeps an earlier item's
    // text.
    holder.subTitle.setText(items.get(position).getDescription());
    holder.titleTv.setText(items.get(position).getTitle());
  }

  @Override public int getItemCount() {
    Patch patch = EvdezoCrashReporter.getPatch(AchievementGroupInfoAdapter.class, "getItemCount", null);
    if (patch != null && !patch.callSuper()) {
      // Conversions.intValue unwraps the patch's boxed result into an int.
      return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[0]).toPatchJoinPoint()));
    }
    return items.size();
  }

  /**
   * Holds one row's views. ButterKnife.bind fills the fields through the matching _ViewBinding
   * class, so bind must run before any field is read.
   */
  @EvdezoInclude
  static class ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.icon) ImageView iconTv;
    @BindView(R.id.title) TextView titleTv;
    @BindView(R.id.sub_title) TextView subTitle;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
