/*
 * Shows Achievement badges in a RecyclerView, one row per badge, with its icon loaded by Glide and
 * a count label. setBadges swaps in a new list and redraws every row. onCreateViewHolder and
 * onBindViewHolder hand off to typed a overloads, which inflate item_activity_achievement and fill
 * it. Each method first asks EvdezoCrashReporter for a patch keyed by class, name and parameter
 * types; if one exists and callSuper is false, the patch's result replaces the normal body. Row
 * clicks go from the holder to the listener given to the constructor.
 */
package ixvirio.togyah.app.newDesign.profile.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.profile.models.Achievement;
import ixvirio.togyah.app.newDesign.utils.OnPageChangedListener;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.List;

@EvdezoInclude
public class AchievementBadgeAdapter extends RecyclerView.Adapter {

  private Context context;
  /**
   * Starts empty, so getItemCount returns 0 before setBadges. After setBadges it is the caller's
   * own list, not a copy, so changing that list without calling setBadges again leaves the rows
   * stale.
   */
  private List<Achievement> badges;
  /**
   * Handed to every ViewHolder; a tap on any row reports page 0 to it.
   */
  private OnPageChangedListener listener;

  public AchievementBadgeAdapter(Context context, OnPageChangedListener listener) {
    this.context = context;
    badges = new ArrayList<>();
    this.listener = listener;
  }

  /**
   * Replaces the whole list and redraws all rows; a null list would make getItemCount throw.
   */
  public void setBadges(List<Achievement> badges) {
    // Evdezo hot-patch hook: a patch delivered at runtime may replace the method body.
    Patch patch = EvdezoCrashReporter.getPatch(AchievementBadgeAdapter.class, "a", List.class);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{badges})
          .toPatchJoinPoint());
      return;
    }
    this.badges = badges;
    notifyDataSetChanged();
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Patch patch = EvdezoCrashReporter.getPatch(AchievementBadgeAdapter.class, "onCreateViewHolder", ViewGroup.class,
        int.class);
    if (patch != null && !patch.callSuper()) {
      // The patch's return value is cast, so a patch here has to produce a
      // RecyclerView.ViewHolder.
      return (RecyclerView.ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[]{parent, new Integer(viewType)}).toPatchJoinPoint());
    }
    return a(parent, viewType);
  }

  public ViewHolder a(ViewGroup parent, int viewType) {
    Patch patch = EvdezoCrashReporter.getPatch(AchievementBadgeAdapter.class, "a", ViewGroup.class, int.class);
    if (patch != null && !patch.callSuper()) {
      return (ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[]{parent, new Integer(viewType)}).toPatchJoinPoint());
    }
    // attachToRoot is false because RecyclerView adds the row itself. Parent is still passed so
    // the row's layout params are resolved against it.
    View v = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_activity_achievement, parent, false);
    return new ViewHolder(v, listener);
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    Patch patch = EvdezoCrashReporter.getPatch(AchievementBadgeAdapter.class, "onBindViewHolder",
        RecyclerView.ViewHolder.class, int.class);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[]{holder, new Integer(position)}).toPatchJoinPoint());
      return;
    }
    // The cast holds because the unpatched onCreateViewHolder returns this class's ViewHolder.
    a((ViewHolder) holder, position);
  }

  public void a(ViewHolder holder, int position) {
    Patch patch = EvdezoCrashReporter.getPatch(AchievementBadgeAdapter.class, "a", ViewHolder.class, int.class);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[]{holder, new Integer(position)}).toPatchJoinPoint());
      return;
    }
    Achievement badge = badges.get(position);
    // Glide loads into the recycled ImageView, replacing whatever image an earlier binding left
    // there.
    Glide.with(context).load(badge.getIconUrl()).into(holder.icon);
    // A count of 3 shows as "x 3".
    if (badge.getCount() > 0) {
      holder.badgeCount.setText("x " + badge.getCount());
    } else {
      // A zero or negative count clears the text, so a recycled row does not keep an earlier
      // badge's count.
      holder.badgeCount.setText("");
    }
  }

  @Override public int getItemCount() {
    Patch patch = EvdezoCrashReporter.getPatch(AchievementBadgeAdapter.class, "getItemCount", null);
    if (patch != null && !patch.callSuper()) {
      // Conversions.intValue unwraps the patch's boxed result into the int the adapter must
      // return.
      return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[0]).toPatchJoinPoint()));
    }
    return badges.size();
  }

  /**
   * Holds the views of one badge row. ButterKnife.bind in the constructor runs the matching
   * _ViewBinding class, which also sends clicks on R.id.parent to parentClicked.
   */
  @EvdezoInclude
  public static class ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.icon) AppCompatImageView icon;
    @BindView(R.id.count) TextViewPlus badgeCount;

    private OnPageChangedListener listener;

    public ViewHolder(View itemView, OnPageChangedListener listener) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      this.listener = listener;
    }

    @OnClick(R.id.parent)
    public void parentClicked() {
      Patch patch = EvdezoCrashReporter.getPatch(ViewHolder.class, "parentClicked", null);
      if (patch != null && !patch.callSuper()) {
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
            .toPatchJoinPoint());
        return;
      }
      // The index passed is always 0, whichever row was tapped.
      listener.onPageChanged(0);
    }
  }
}
