/*
 * Shows a list of friends in a RecyclerView; each row has a name, a package name and a circular
 * photo, and taps are reported through a callback that receives the friend's id. Rows come from an
 * internal list that starts empty and is replaced wholesale by setFriends, which then notifies the
 * adapter. getItemViewType returns a layout resource id chosen by the showBackground flag, and the
 * creation path inflates that id directly, so those two methods must stay in step. Every entry
 * point first consults EvdezoCrashReporter for a patch that can replace its body.
 */
package ixvirio.togyah.app.newDesign.profile.adapters.upgrade;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.utils.CircleTransform;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.List;

import drarorex.library.MyPlan.c.FriendsUpgraded;

@EvdezoInclude
public final class FriendsAdapter extends RecyclerView.Adapter<FriendsAdapter.FriendViewHolder> {

    /**
     * Set once in the constructor. Row clicks reach it through a(), so a patch on a() can redirect
     * every click.
     */
    private final Function1<Integer, Unit> clickListener;
    /**
     * Owned by the adapter and refilled only through setFriends, which copies the caller's
     * elements instead of sharing the caller's list.
     */
    private ArrayList<FriendsUpgraded> friends;

    /**
     * clickFunction is null-checked and cast from its wildcard type. The list starts empty, so
     * getItemCount is 0 until setFriends runs.
     */
    public FriendsAdapter(boolean showBackground, Function1<? super Integer, Unit> clickFunction) {
        Intrinsics.checkParameterIsNotNull(clickFunction, "clickFunction");
        this.showBackground = showBackground;
        this.friends = new ArrayList<>();
        this.clickListener = (Function1<Integer, Unit>) clickFunction;
    }

    @Override
    public FriendViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // A non-null patch with callSuper() false builds the holder instead, and its result is
        // cast to FriendViewHolder.
        Patch patch = EvdezoCrashReporter.getPatch(FriendsAdapter.class, "onCreateViewHolder", ViewGroup.class, int.class);
        if (patch != null && !patch.callSuper()) {
            return (FriendViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{viewGroup, new Integer(i)}).toPatchJoinPoint());
        }
        return a(viewGroup, i);
    }

    /**
     * The click handler calls this accessor rather than reading the field, which lets a patch on
     * this method swap the callback.
     */
    public final Function1<Integer, Unit> a() {
        Patch patch = EvdezoCrashReporter.getPatch(FriendsAdapter.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (Function1<Integer, Unit>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.clickListener;
    }

    /**
     * viewType is whatever getItemViewType returned, which here is a layout resource id, so the
     * value must be a valid layout for inflate.
     */
    public FriendViewHolder a(ViewGroup parent, int viewType) {
        Patch patch = EvdezoCrashReporter.getPatch(FriendsAdapter.class, "a", ViewGroup.class, int.class);
        if (patch != null && !patch.callSuper()) {
            return (FriendViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{parent, new Integer(viewType)}).toPatchJoinPoint());
        }
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        final LayoutInflater v = LayoutInflater.from(parent.getContext());
        // the view type is the layout resource to inflate
        View v2 = v.inflate(viewType, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(v2, "v");
        return new FriendViewHolder(v2);
    }

    @Override
    public void onBindViewHolder(FriendViewHolder friendViewHolder, int position) {
        Patch patch = EvdezoCrashReporter.getPatch(FriendsAdapter.class, "onBindViewHolder", RecyclerView.ViewHolder.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{friendViewHolder, new Integer(position)}).toPatchJoinPoint());
            return;
        }
        a(friendViewHolder, position);
    }

    public void a(FriendViewHolder holder, int position) {
        Patch patch = EvdezoCrashReporter.getPatch(FriendsAdapter.class, "a", FriendViewHolder.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{holder, new Integer(position)}).toPatchJoinPoint());
            return;
        }
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // position indexes friends directly, which matches getItemCount reporting friends.size().
        FriendsUpgraded f = this.friends.get(position);
        Intrinsics.checkExpressionValueIsNotNull(f, "friendsList[position]");
        holder.a(f);
    }

    /**
     * Fixed at construction; it decides which of the two row layouts every row uses.
     */
    private final boolean showBackground;

    /**
     * Replaces the contents rather than appending: the list is cleared first, a null argument
     * leaves it empty, and notifyDataSetChanged makes every row rebind. Example: calling with
     * three friends and then with null shows three rows, then none. The patch is keyed under the
     * name a with a List parameter.
     */
    public final void setFriends(List<FriendsUpgraded> list) {
        Patch patch = EvdezoCrashReporter.getPatch(FriendsAdapter.class, "a", List.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{list})
                    .toPatchJoinPoint());
            return;
        }
        friends.clear();
        if (list != null) {
            friends.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        Patch patch = EvdezoCrashReporter.getPatch(FriendsAdapter.class, "getItemViewType", int.class);
        // A patch that asks to call through returns the superclass value directly instead of one
        // of the two layout ids.
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(position)})
                    .toPatchJoinPoint()) : Integer.valueOf(super.getItemViewType(position)));
        }
        // All rows share one view type, so RecyclerView can recycle any holder for any position.
        return (showBackground) ? R.layout.item_my_plan_friends : R.layout.item_my_plan_friends_without_bg;
    }

    @Override
    public int getItemCount() {
        Patch patch = EvdezoCrashReporter.getPatch(FriendsAdapter.class, "getItemCount", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.friends.size();
    }

    /**
     * This is the default-argument form for Kotlin callers. When bit 0 of mask is set,
     * showBackground was omitted and defaults to true. Example: mask 1 gives true whatever value
     * is passed, and mask 0 keeps the passed value.
     */
    public FriendsAdapter(boolean showBackground, Function1 clickFunction, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? true : showBackground, clickFunction);
    }

    @EvdezoInclude
    public final class FriendViewHolder extends RecyclerView.ViewHolder {
        public FriendViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        }

        /**
         * Fills the row from the friend and attaches a new click listener on every bind, so a
         * recycled row reports the id of the friend it now shows.
         */
        public final void a(final FriendsUpgraded friend) {
            Patch patch = EvdezoCrashReporter.getPatch(FriendViewHolder.class, "a", FriendsUpgraded.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{friend})
                        .toPatchJoinPoint());
                return;
            }
            Intrinsics.checkParameterIsNotNull(friend, "friend");
            final View it = this.itemView;
            // When itemView is null, nothing is bound and no click listener is attached.
            if (it != null) {
                TextViewPlus name2 = it.findViewById(R.id.name);
                Intrinsics.checkExpressionValueIsNotNull(name2, "name");
                name2.setText(friend.getName());
                // The modules_count view receives the friend's package name.
                TextViewPlus syllabus3 = it.findViewById(R.id.modules_count);
                Intrinsics.checkExpressionValueIsNotNull(syllabus3, "modules_count");
                syllabus3.setText(friend.getPackageName());
                AppCompatImageView image = it.findViewById(R.id.image);
                // Glide loads the photo URL into the image view, with CircleTransform as its
                // single bitmap transformation.
                Glide.with(it.getContext()).load(friend.getPhotoUrl()).transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{(com.bumptech.glide.load.resource.bitmap.BitmapTransformation) new CircleTransform(it.getContext())}).into(image);
                LinearLayout root = it.findViewById(R.id.root);
                root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        // The anonymous listener's own class is the patch key, so it can be
                        // patched separately from the holder.
                        Patch patch1 = EvdezoCrashReporter.getPatch(getClass(), "onClick", View.class);
                        if (patch1 != null && !patch1.callSuper()) {
                            patch1.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                    .setClassOfMethod(patch1.getClassForPatch()).setMethod(patch1.getMethodForPatch())
                                    .setTarget(this).setArguments(new Object[]{it}).toPatchJoinPoint());
                            return;
                        }
                        // friend is captured at bind time, and the callback is fetched through a()
                        // on each click.
                        FriendsAdapter.this.a().invoke(friend.getFriendId());
                    }
                });
            }
        }
    }
}
