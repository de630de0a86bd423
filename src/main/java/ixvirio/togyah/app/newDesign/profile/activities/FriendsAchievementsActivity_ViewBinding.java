/*
 * Connects FriendsAchievementsActivity's annotated view fields and its back-button click to views
 * found under a source view, and clears them again on unbind. The constructor looks up each
 * required view by id, and a missing view or wrong type makes the lookup fail. The back button
 * calls onClickBack through a debouncing listener. unbind can run once; a second call throws.
 */
package ixvirio.togyah.app.newDesign.profile.activities;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pnikosis.materialishprogress.ProgressWheel;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class FriendsAchievementsActivity_ViewBinding implements Unbinder {
    private FriendsAchievementsActivity target;

    private View backView;

    public FriendsAchievementsActivity_ViewBinding(final FriendsAchievementsActivity target,
            View source) {
        this.target = target;

        View view;
        target.friendsRv = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'friendsRv'", RecyclerView.class);
        target.loader = Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'loader'", ProgressWheel.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
        target.zeroCaseTv = Utils.findRequiredViewAsType(source, R.id.zero_case, "field 'zeroCaseTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onClickBack'");
        // Kept so unbind can detach the click listener from the same view.
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickBack();
            }
        });
    }

  @Override
  public void unbind() {
    FriendsAchievementsActivity target = this.target;
    // A null target means unbind already ran, so the second call fails instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.friendsRv = null;
    target.loader = null;
    target.titleTv = null;
    target.zeroCaseTv = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
