/*
 * Shows every Achievement of one AchievementGroup as a row with an icon, a name, a description and
 * a badge count. After construction, setGroup is the only method that replaces the items. It
 * stores the group for its slug, takes the group's achievement list, then redraws all rows. Rows
 * are created and bound through typed a overloads. A positive count uses the row's default text
 * colors, captured when the holder is built. Each method first defers to a runtime patch from
 * EvdezoCrashReporter when one exists whose callSuper is false.
 */
package ixvirio.togyah.app.newDesign.profile.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.profile.models.Achievement;
import ixvirio.togyah.app.newDesign.profile.models.AchievementGroup;
import ixvirio.togyah.app.newDesign.utils.OnPageChangedListener;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.List;

import drarorex.library.utils.AppUtils;

@EvdezoInclude
public class AchievementGroupsAdapter extends RecyclerView.Adapter {

  /**
   * Empty until setGroup runs; after that it is the group's own list, not a copy.
   */
  private List<Achievement> items;
  private ItemListener itemListener;
  private ItemCallback itemCallback;
  private Context context;
  /**
   * Null until setGroup runs. No row is bound before then because items starts empty, so the
   * unpatched bind never reads a null group's slug.
   */
  private AchievementGroup group;

  public AchievementGroupsAdapter(Context context, ItemCallback itemCallback,
      ItemListener itemListener) {
    items = new ArrayList<>();
    this.context = context;
    this.itemCallback = itemCallback;
    this.itemListener = itemListener;
  }

  /**
   * Replaces both the group and its rows in one step, then redraws every row.
   */
  public void setGroup(AchievementGroup group) {
    // Evdezo hot-patch hook: a patch delivered at runtime may replace the method body.
    Patch patch = EvdezoCrashReporter.getPatch(AchievementGroupsAdapter.class, "a", AchievementGroup.class);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{group})
          .toPatchJoinPoint());
      return;
    }
    this.group = group;
    items = group.getAchievements();
    notifyDataSetChanged();
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Patch patch = EvdezoCrashReporter.getPatch(AchievementGroupsAdapter.class, "onCreateViewHolder",
        ViewGroup.class, int.class);
    if (patch != null && !patch.callSuper()) {
      return (RecyclerView.ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[]{parent, new Integer(viewType)}).toPatchJoinPoint());
    }
    return a(parent, viewType);
  }

  public ViewHolder a(ViewGroup parent, int viewType) {
    Patch patch = EvdezoCrashReporter.getPatch(AchievementGroupsAdapter.class, "a", ViewGroup.class, int.class);
    if (patch != null && !patch.callSuper()) {
      return (ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[]{parent, new Integer(viewType)}).toPatchJoinPoint());
    }
    View v = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_achievement_group, parent, false);
    // The holder receives the adapter's context and two listeners, which it stores as its item and
    // header click listeners.
    return new ViewHolder(v, context, new OnPageChangedListener() {
      @Override public void onPageChanged(int position) {
        // Each listener body only looks up a patch named d_ on its own anonymous class, and
        // applies it when one exists whose callSuper is false.
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "d_", int.class);
        if (patch != null && !patch.callSuper()) {
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch()).setTarget(this)
              .setArguments(new Object[]{new Integer(position)}).toPatchJoinPoint());
        }
      }
    }, new OnPageChangedListener() {
      @Override public void onPageChanged(int position) {
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "d_", int.class);
        if (patch != null && !patch.callSuper()) {
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch()).setTarget(this)
              .setArguments(new Object[]{new Integer(position)}).toPatchJoinPoint());
        }
      }
    });
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    Patch patch = EvdezoCrashReporter.getPatch(AchievementGroupsAdapter.class, "onBindViewHolder",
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
    Patch patch = EvdezoCrashReporter.getPatch(AchievementGroupsAdapter.class, "a", ViewHolder.class, int.class);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[]{holder, new Integer(position)}).toPatchJoinPoint());
      return;
    }
    // The position indexes the group's achievement list directly; getItemCount keeps it within
    // range.
    Achievement achievement = items.get(position);
    holder.achievementName.setText(achievement.getTitle());
    holder.badgeDesc.setText(achievement.getDescription());
    // A count of 12 shows "x 12"; a count of 0 shows
    // "x 00" in #CCCCCC.
    if (achievement.getCount() > 0) {
      holder.numBadges.setText("x " + achievement.getCount());
      // Restoring the captured default colors removes the grey that a recycled holder may carry
      // from an earlier zero-count row.
      holder.numBadges.setTextColor(holder.defaultBadgeColors);
    } else {
      holder.numBadges.setText("x 00");
      holder.numBadges.setTextColor(Color.parseColor("#CCCCCC"));
    }
    // The path is slug, then info, then the density folder from AppUtils, then the icon name with
    // .png. dontAnimate stops Glide's cross-fade, so rebound rows change icons without a fade.
    Glide.with(context)
        .load("https://assets.example/icons/achievements/v2/" + this.group.getSlug() + "/info/"
            + AppUtils.getDensityFolder(context.getResources()) + "/" + achievement.getIcon() + ".png")
        .dontAnimate()
        .into(holder.achievementIcon);
  }

  @Override public int getItemCount() {
    Patch patch = EvdezoCrashReporter.getPatch(AchievementGroupsAdapter.class, "getItemCount", null);
    if (patch != null && !patch.callSuper()) {
      // Conversions.intValue unwraps the patch's boxed result.
      return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[0]).toPatchJoinPoint()));
    }
    return items.size();
  }

  public interface ItemListener {
  }

  public interface ItemCallback {
  }

  /**
   * Holds one row's views and the two listeners from the adapter.
   */
  @EvdezoInclude
  static class ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.achievement_icon) AppCompatImageView achievementIcon;
    @BindView(R.id.achievement_name) TextViewPlus achievementName;
    @BindView(R.id.badge_desc) TextViewPlus badgeDesc;
    @BindView(R.id.num_badges) TextViewPlus numBadges;

    private OnPageChangedListener itemClickListener;

    private OnPageChangedListener headerClickListener;

    /**
     * The text colors of num_badges as inflated. They are kept so a positive count can return to
     * them after a zero count turned the row grey.
     */
    private final ColorStateList defaultBadgeColors;

    public ViewHolder(View itemView, Context context, OnPageChangedListener itemClickListener,
        OnPageChangedListener headerClickListener) {
      super(itemView);
      this.itemClickListener = itemClickListener;
      this.headerClickListener = headerClickListener;
      // bind must come before the next line, since numBadges is null until the binding assigns it.
      ButterKnife.bind(this, itemView);
      defaultBadgeColors = numBadges.getTextColors();
    }
  }
}
