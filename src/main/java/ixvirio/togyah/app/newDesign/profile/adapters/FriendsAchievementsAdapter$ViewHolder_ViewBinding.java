/*
 * Binds a FriendsAchievementsAdapter.ViewHolder to its row by filling the name, photo and
 * badge-list fields and attaching debounced click listeners. A tap on the badge list calls
 * friendClicked, and a tap on the row's parent view calls onViewFriend. Both listened views are
 * kept as fields so unbind() can detach their listeners. Each click first checks
 * EvdezoCrashReporter for a Patch, which replaces the call when callSuper() is false.
 */
package ixvirio.togyah.app.newDesign.profile.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public class FriendsAchievementsAdapter$ViewHolder_ViewBinding implements Unbinder
{
    private FriendsAchievementsAdapter.ViewHolder holder;
    /**
     * Kept only so unbind() can remove the listener; the holder's badgesRv field points to the
     * same view.
     */
    private View badgesView;
    private View parentView;

    public FriendsAchievementsAdapter$ViewHolder_ViewBinding(FriendsAchievementsAdapter.ViewHolder holder, View source)
    {
        this.holder = holder;
        holder.nameTv = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameTv'", TextView.class);
        holder.userProfilePhotoIv = Utils.findRequiredViewAsType(source, R.id.icon, "field 'userProfilePhotoIv'", ImageView.class);

        // The view is looked up once and then cast, because it serves both as the badgesRv field
        // and as a click target.
        badgesView = Utils.findRequiredView(source, R.id.recycler_view, "field 'badgesRv' and method 'friendClicked'");
        holder.badgesRv = Utils.castView(badgesView, R.id.recycler_view, "field 'badgesRv'", RecyclerView.class);

        // DebouncingOnClickListener ignores a click that follows too closely on one it has just
        // handled, so a quick double tap calls friendClicked once.
        badgesView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View source)
            {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
                if (patch != null && !patch.callSuper())
                {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{source})
                            .toPatchJoinPoint());
                    return;
                }
                holder.friendClicked();
            }
        });

        // The parent view is only a click target, so no holder field is set for it.
        parentView = Utils.findRequiredView(source, R.id.parent, "method 'onViewFriend'");
        parentView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View source)
            {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
                if (patch != null && !patch.callSuper())
                {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{source})
                            .toPatchJoinPoint());
                    return;
                }
                holder.onViewFriend();
            }
        });
    }

    @Override
    public void unbind()
    {
        FriendsAchievementsAdapter.ViewHolder target = holder;
        if (target == null)
            return;
        // Clearing holder first makes a repeated unbind() return early. The listeners are removed
        // before the view fields are dropped so the views no longer call into the holder.
        holder = null;
        target.nameTv = null;
        target.userProfilePhotoIv = null;
        target.badgesRv = null;
        badgesView.setOnClickListener(null);
        badgesView = null;
        parentView.setOnClickListener(null);
        parentView = null;
    }

}
