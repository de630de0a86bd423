/*
 * Connects a leaderboard user row's views to the fields of
 * LeaderBoardListAdapter.UserStatItemViewHolder and wires the follow icon's click to
 * followUnFollowClick. ButterKnife.bind, called in the holder's constructor, finds this class by
 * its name and runs the constructor, which looks up each view by id in the row. unbind then clears
 * those fields and the click listener, and it may run only once per binding.
 */
package ixvirio.togyah.app.newDesign.leaderBoard.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public class LeaderBoardListAdapter$UserStatItemViewHolder_ViewBinding  implements Unbinder {
  /**
   * Cleared by unbind; a null value here is how a second unbind is detected.
   */
  private LeaderBoardListAdapter.UserStatItemViewHolder target;

  /**
   * Kept so unbind can remove the listener from the same view it was set on.
   */
  private View clickableView;

  public LeaderBoardListAdapter$UserStatItemViewHolder_ViewBinding(LeaderBoardListAdapter.UserStatItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is absent from the row, quoting the field text in the
    // message, so a layout missing any of these ids fails at bind time rather than at first use.
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.speed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'speed'", TextView.class);
    target.tvAccuracy = Utils.findRequiredViewAsType(source, R.id.tv_accuracy, "field 'tvAccuracy'", TextView.class);
    target.tvTotalQuestions = Utils.findRequiredViewAsType(source, R.id.tv_total_questions, "field 'tvTotalQuestions'", TextView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.userItemLayout = Utils.findRequiredViewAsType(source, R.id.user_item, "field 'userItemLayout'", RelativeLayout.class);
    // The progress fill is kept as a plain View, so no type check is made for it.
    target.progress = Utils.findRequiredView(source, R.id.progress_fill, "field 'progress'");
    target.goalProgress = Utils.findRequiredViewAsType(source, R.id.tv_goal_progress, "field 'goalProgress'", TextView.class);
    target.paidTick = Utils.findRequiredViewAsType(source, R.id.paidTick, "field 'paidTick'", TextView.class);
    // The follow icon is looked up once and serves both as the followIcon field and as the click
    // source.
    View view = Utils.findRequiredView(source, R.id.follow_following_icon, "field 'followIcon' and method 'followUnFollowClick'");
    target.followIcon = Utils.castView(view, R.id.follow_following_icon, "field 'followIcon'", AppCompatImageView.class);
    clickableView = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it has just handled, so a
    // rapid double tap sends a single follow toggle.
    clickableView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // getClass() here is the anonymous listener class, so this click's patch is looked up
        // under that class and not under the binding.
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
        if (patch != null && !patch.callSuper()) {
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{clickedView})
              .toPatchJoinPoint());
          return;
        }
        target.followUnFollowClick();
      }
    });
  }

  @Override
  public void unbind() {
    LeaderBoardListAdapter.UserStatItemViewHolder target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivThumb = null;
    target.tvName = null;
    target.speed = null;
    target.tvAccuracy = null;
    target.tvTotalQuestions = null;
    target.tvRank = null;
    target.userItemLayout = null;
    target.progress = null;
    target.goalProgress = null;
    target.paidTick = null;
    target.followIcon = null;

    // The anonymous listener captures the holder, so removing the listener drops that reference
    // along with the field clears.
    clickableView.setOnClickListener(null);
    clickableView = null;
  }
}
