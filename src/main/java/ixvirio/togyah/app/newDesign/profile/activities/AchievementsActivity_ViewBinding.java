/*
 * Connects AchievementsActivity's annotated fields and click handlers to the views under a given
 * root view, and disconnects them again. The constructor looks up each view by id, casts it to the
 * field's type and stores it on the activity. The two clickable views get debounced listeners that
 * first ask the crash reporter for a runtime patch and otherwise call the activity's handler.
 * unbind clears the fields and listeners, and throws on any later call.
 */
package ixvirio.togyah.app.newDesign.profile.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pnikosis.materialishprogress.ProgressWheel;

import ixvirio.togyah.app.R;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public class AchievementsActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    private AchievementsActivity target;

    /**
     * Kept only so unbind can detach this view's listener.
     */
    private View friendsParentView;

    private View backView;

    public AchievementsActivity_ViewBinding(final AchievementsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws with the field name when the id is missing or has the
        // wrong type, so the layout must contain every bound id.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
        target.achievementRv = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'achievementRv'", RecyclerView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'progressWheel'", ProgressWheel.class);
        target.achievementGrpIcon = Utils.findRequiredViewAsType(source, R.id.achievement_group_icon, "field 'achievementGrpIcon'", AppCompatImageView.class);
        target.achievementGrpName = Utils.findRequiredViewAsType(source, R.id.achievement_grp_name, "field 'achievementGrpName'", TextViewPlus.class);
        target.achievementGrpDesc = Utils.findRequiredViewAsType(source, R.id.achievement_grp_desc, "field 'achievementGrpDesc'", TextViewPlus.class);
        // This view backs both a field and a click method, so it is found once and then cast.
        view = Utils.findRequiredView(source, R.id.achievements_friends_parent, "field 'friendsAchievementCard' and method 'friendsLayoutClicked'");
        target.friendsAchievementCard = Utils.castView(view, R.id.achievements_friends_parent, "field 'friendsAchievementCard'", CardView.class);
        friendsParentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "a", View.class);
                // A patch that does not call super replaces the handler and gets the clicked view
                // as its only argument; otherwise the activity method runs.
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{v})
                            .toPatchJoinPoint());
                } else {
                    target.friendsLayoutClicked();
                }
            }
        });
        target.userImagesLayout = Utils.findRequiredViewAsType(source, R.id.user_images, "field 'userImagesLayout'", LinearLayout.class);
        target.unlockedFrnsTv = Utils.findRequiredViewAsType(source, R.id.unlocked_friends, "field 'unlockedFrnsTv'", TextViewPlus.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onClickBack'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Same patch check as the card listener, here guarding onClickBack.
                Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "a", View.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{v})
                            .toPatchJoinPoint());
                } else {
                    target.onClickBack();
                }
            }
        });
    }

    @Override
    public void unbind() {
        AchievementsActivity target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.titleTv = null;
            target.achievementRv = null;
            target.toolbar = null;
            target.progressWheel = null;
            target.achievementGrpIcon = null;
            target.achievementGrpName = null;
            target.achievementGrpDesc = null;
            target.friendsAchievementCard = null;
            target.userImagesLayout = null;
            target.unlockedFrnsTv = null;
            // Removing the listeners drops the views' references back to the activity's handlers.
            this.friendsParentView.setOnClickListener(null);
            this.friendsParentView = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
        }
    }
}
