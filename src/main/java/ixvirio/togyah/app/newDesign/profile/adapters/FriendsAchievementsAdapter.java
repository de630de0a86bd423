/*
 * Lists friends with their achievement badges, each row showing a circular profile photo, the
 * friend's name and a horizontal RecyclerView of badges fed by an AchievementBadgeAdapter. Rows
 * report taps through the OnPageChangedListener passed in, giving it the row's adapter position,
 * which a caller can turn back into an item with getFriend. The friend list only grows, through
 * addFriends, which notifies an inserted range. The RecyclerView callbacks forward to typed a(...)
 * overloads. Every method first asks EvdezoCrashReporter for a Patch, which runs instead of the
 * body when callSuper() is false.
 */
package ixvirio.togyah.app.newDesign.profile.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.utils.CircleTransform;
import ixvirio.togyah.app.newDesign.profile.models.Achievement;
import ixvirio.togyah.app.newDesign.profile.models.FriendAchievementItem;
import ixvirio.togyah.app.newDesign.utils.OnPageChangedListener;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.List;

@EvdezoInclude
public class FriendsAchievementsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private Context context;
    private List<FriendAchievementItem> friends;
    /**
     * Shared with every ViewHolder that a(ViewGroup, int) creates; it receives adapter positions,
     * not friend objects.
     */
    private OnPageChangedListener listener;

    @EvdezoInclude
    static class ViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.icon)
        ImageView userProfilePhotoIv;

        @BindView(R.id.name)
        TextView nameTv;

        @BindView(R.id.recycler_view)
        RecyclerView badgesRv;

        /**
         * Created once per holder and reused across binds, so a recycled holder gets the next
         * friend's badges through a(List).
         */
        AchievementBadgeAdapter badgesAdapter;
        private OnPageChangedListener listener;

        public ViewHolder(View itemView, Context context, OnPageChangedListener listener)
        {
            super(itemView);
            // bind must run first because badgesRv is used below to attach the layout manager and
            // badge adapter.
            ButterKnife.bind(this, itemView);


            this.listener = listener;
            // A tap on a badge opens the friend as well
            badgesAdapter = new AchievementBadgeAdapter(context, new OnPageChangedListener()
            {
                @Override
                public void onPageChanged(int position)
                {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "d_", int.class);
                    if (patch != null && !patch.callSuper())
                    {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                .setTarget(this).setArguments(new Object[]{new Integer(position)}).toPatchJoinPoint());
                        return;
                    }
                    onViewFriend();
                }
            });
            // The horizontal LinearLayoutManager lays the badges out in a single row that scrolls
            // sideways.
            badgesRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            badgesRv.setAdapter(badgesAdapter);
        }

        @OnClick(R.id.parent)
        public void onViewFriend()
        {
            Patch patch = EvdezoCrashReporter.getPatch(ViewHolder.class, "onViewFriend", null);
            if (patch != null && !patch.callSuper())
            {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                        .toPatchJoinPoint());
                return;
            }
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row is being
            // removed or is not yet laid out, and that value reaches the listener unchanged.
            listener.onPageChanged(getAdapterPosition());
        }

        @OnClick(R.id.recycler_view)
        public void friendClicked()
        {
            Patch patch = EvdezoCrashReporter.getPatch(ViewHolder.class, "friendClicked", null);
            if (patch != null && !patch.callSuper())
            {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                        .toPatchJoinPoint());
                return;
            }
            // Reports the same event as onViewFriend, so tapping the badge list and tapping the
            // row lead to the same place.
            listener.onPageChanged(getAdapterPosition());
        }

        public void a(List<Achievement> achievements)
        {
            Patch patch = EvdezoCrashReporter.getPatch(ViewHolder.class, "a", List.class);
            if (patch != null && !patch.callSuper())
            {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{achievements})
                        .toPatchJoinPoint());
                return;
            }
            // Called on every bind, so a recycled holder hands its existing badge adapter the new
            // friend's achievements.
            badgesAdapter.setBadges(achievements);
        }
    }

    public FriendsAchievementsAdapter(Context context, OnPageChangedListener listener)
    {
        this.context = context;
        this.listener = listener;
        // Starts empty, so getItemCount returns 0 until addFriends is called.
        this.friends = new ArrayList<>();
    }

    public void addFriends(List<FriendAchievementItem> friends)
    {
        Patch patch = EvdezoCrashReporter.getPatch(FriendsAchievementsAdapter.class, "a", List.class);
        if (patch != null && !patch.callSuper())
        {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{friends})
                    .toPatchJoinPoint());
            return;
        }
        // The old size is the index of the first new row: with 10 friends, adding 5 notifies
        // positions 10 to 14.
        int start = this.friends.size();
        this.friends.addAll(friends);
        // A range insert leaves existing rows bound instead of redrawing the whole list, and an
        // empty argument notifies zero items.
        notifyItemRangeInserted(start, friends.size());
    }

    public FriendAchievementItem getFriend(int position)
    {
        Patch patch = EvdezoCrashReporter.getPatch(FriendsAchievementsAdapter.class, "a", int.class);
        if (patch != null && !patch.callSuper())
        {
            return (FriendAchievementItem) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(position)})
                    .toPatchJoinPoint());
        }
        // Throws IndexOutOfBoundsException for any position outside 0 to size-1, including -1.
        return friends.get(position);
    }

    public ViewHolder a(ViewGroup parent, int viewType)
    {
        Patch patch = EvdezoCrashReporter.getPatch(FriendsAchievementsAdapter.class, "a", ViewGroup.class, int.class);
        if (patch != null && !patch.callSuper())
        {
            return (ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{parent, new Integer(viewType)}).toPatchJoinPoint());
        }
        // Inflates with the parent's context but passes the adapter's stored context and listener
        // to the holder.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_friends_achievements, parent, false);
        return new ViewHolder(view, context, listener);
    }

    public void a(FriendsAchievementsAdapter.ViewHolder holder, int position)
    {
        Patch patch = EvdezoCrashReporter.getPatch(FriendsAchievementsAdapter.class, "a", FriendsAchievementsAdapter.ViewHolder.class, int.class);
        if (patch != null && !patch.callSuper())
        {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{holder, new Integer(position)}).toPatchJoinPoint());
            return;
        }
        holder.nameTv.setText(friends.get(position).getName());
        // A new CircleTransform is built on every bind, unlike the single shared one in
        // ExamProgressAdapter.
        CircleTransform circleTransform = new CircleTransform(context);
        // dontAnimate skips the crossfade, so a recycled row's photo switches straight to the new
        // image.
        Glide.with(context)
                .load(friends.get(position).getProfile().getPhotoUrl())
                .dontAnimate()
                .transform(new BitmapTransformation[]{circleTransform})
                .into(holder.userProfilePhotoIv);
        holder.a(friends.get(position).getBadges());
    }

    @Override
    public int getItemCount()
    {
        Patch patch = EvdezoCrashReporter.getPatch(FriendsAchievementsAdapter.class, "getItemCount", null);
        if (patch != null && !patch.callSuper())
        {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        // Counts every friend added, with no collapsed cap like the one in ExamProgressAdapter.
        return friends.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        Patch patch = EvdezoCrashReporter.getPatch(FriendsAchievementsAdapter.class, "onBindViewHolder",
                RecyclerView.ViewHolder.class, int.class);
        if (patch != null && !patch.callSuper())
        {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{holder, new Integer(position)}).toPatchJoinPoint());
            return;
        }
        // The cast relies on the unpatched onCreateViewHolder path always creating a
        // FriendsAchievementsAdapter.ViewHolder.
        a((FriendsAchievementsAdapter.ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        Patch patch = EvdezoCrashReporter.getPatch(FriendsAchievementsAdapter.class, "onCreateViewHolder",
                ViewGroup.class, int.class);
        if (patch != null && !patch.callSuper())
        {
            return (RecyclerView.ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{parent, new Integer(viewType)}).toPatchJoinPoint());
        }
        // Delegates to a(ViewGroup, int), which inflates the row and wires the shared listener
        // into its holder.
        return a(parent, viewType);
    }
}
