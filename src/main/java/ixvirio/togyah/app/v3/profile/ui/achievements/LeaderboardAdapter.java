/*
 * Supplies leaderboard rows to a RecyclerView: the adapter keeps its own list of users, inflates
 * one row layout per holder and binds each user's rank, photo, name, follow state, paid badge and
 * scores into it. Every method, including the nested holder's, first asks EvdezoCrashReporter for
 * a patch keyed by class, a method name and parameter types; if one exists and callSuper() is
 * false, the patch runs instead of the body. The RecyclerView callbacks forward to the overloads
 * named a, and row clicks call back the two listener functions with the adapter position and the
 * bound user.
 */
package ixvirio.togyah.app.v3.profile.ui.achievements;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.leaderBoard.models.LeaderBoardUser;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import drarorex.library.utils.ImageLoader;
import drarorex.library.utils.animation.ExtensionsKt;

/**
 * Method names in this file are the keys used for Evdezo patch lookup.
 */
@EvdezoInclude
public final class LeaderboardAdapter extends RecyclerView.Adapter {

    /**
     * Called with the adapter position and user when a row other than the current user's is
     * tapped; handed to every holder at creation.
     */
    private final Function2<Integer, LeaderBoardUser, Unit> itemClickListener;
    /**
     * Called with the adapter position and user when a row's follow icon is tapped; the caller is
     * expected to report the outcome back through updateFollowStatus.
     */
    private final Function2<Integer, LeaderBoardUser, Unit> followUnfollowListener;
    /**
     * Shared by all holders to load the circular profile photos.
     */
    private final ImageLoader imageLoader;
    /**
     * Adapter-owned backing list; getItemCount, binding and updateFollowStatus all read this list,
     * and only setUsers replaces its contents.
     */
    private final ArrayList<LeaderBoardUser> users;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The lookup passes the method name plus both parameter types, so a patch must be
        // registered under exactly this signature to be found.
        Patch patch = EvdezoCrashReporter.getPatch(LeaderboardAdapter.class, "onBindViewHolder", RecyclerView.ViewHolder.class, int.class);
        if (patch != null && !patch.callSuper()) {
            // The int position is boxed because the join point carries its arguments as an Object
            // array.
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{viewHolder, new Integer(i)}).toPatchJoinPoint());
        } else {
            // The cast holds because the unpatched onCreateViewHolder builds only the nested
            // ViewHolder type.
            a((ViewHolder) viewHolder, i);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Patch patch = EvdezoCrashReporter.getPatch(LeaderboardAdapter.class, "onCreateViewHolder", ViewGroup.class, int.class);
        // The same test as in onBindViewHolder, inverted: no patch, or a patch that defers to the
        // normal path, runs the local code.
        if (patch == null || patch.callSuper()) {
            return a(viewGroup, i);
        }
        // Whatever the patch returns is cast to a RecyclerView holder, so it must return one.
        return (RecyclerView.ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{viewGroup, new Integer(i)}).toPatchJoinPoint());
    }

    /**
     * The incoming listeners accept any supertype of Integer and LeaderBoardUser; they are stored
     * under the narrower types because they are only ever invoked with those exact argument types.
     */
    public LeaderboardAdapter(ImageLoader imageLoader, Function2<? super Integer, ? super LeaderBoardUser, Unit> itemClickListener, Function2<? super Integer, ? super LeaderBoardUser, Unit> followUnfollowListener) {
        // Each check throws at once on a null argument, with the quoted text as the name in the
        // error.
        Intrinsics.checkParameterIsNotNull(imageLoader, "glideDelegate");
        Intrinsics.checkParameterIsNotNull(itemClickListener, "itemCLickListener");
        Intrinsics.checkParameterIsNotNull(followUnfollowListener, "followUnFollowCLickListener");
        this.imageLoader = imageLoader;
        this.itemClickListener = (Function2<Integer, LeaderBoardUser, Unit>) itemClickListener;
        this.followUnfollowListener = (Function2<Integer, LeaderBoardUser, Unit>) followUnfollowListener;
        // Starts empty, so getItemCount is 0 until setUsers is called.
        this.users = new ArrayList<>();
    }

    /**
     * The view type i is not used: every row uses the same layout and holder type.
     */
    public ViewHolder a(ViewGroup viewGroup, int i) {
        Patch patch = EvdezoCrashReporter.getPatch(LeaderboardAdapter.class, "a", ViewGroup.class, int.class);
        if (patch != null && !patch.callSuper()) {
            return (ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{viewGroup, new Integer(i)}).toPatchJoinPoint());
        }
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params while leaving attachment to RecyclerView, which adds and removes rows itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_leaderboard_row_layout, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "LayoutInflater.from(pare…ow_layout, parent, false)");
        // Each holder gets the same loader and listener instances, so later changes to these
        // adapter fields would not reach holders already created.
        return new ViewHolder(inflate, this.imageLoader, this.itemClickListener, this.followUnfollowListener);
    }

    @Override
    public int getItemCount() {
        // A null parameter-type array is how this no-argument method is looked up.
        Patch patch = EvdezoCrashReporter.getPatch(LeaderboardAdapter.class, "getItemCount", (Class[]) null);
        if (patch == null || patch.callSuper()) {
            return this.users.size();
        }
        // The patch result comes back as an Object and is converted to int for the count.
        return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
    }

    public void a(ViewHolder viewHolder, int i) {
        Patch patch = EvdezoCrashReporter.getPatch(LeaderboardAdapter.class, "a", ViewHolder.class, int.class);
        if (patch == null || patch.callSuper()) {
            Intrinsics.checkParameterIsNotNull(viewHolder, "holder");
            // The position comes from RecyclerView and stays below getItemCount(); an index
            // outside the list would make ArrayList.get throw.
            Object obj = this.users.get(i);
            Intrinsics.checkExpressionValueIsNotNull(obj, "users[position]");
            // Binding is left to the holder, which also keeps the user for its click handlers.
            viewHolder.a((LeaderBoardUser) obj);
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{viewHolder, new Integer(i)}).toPatchJoinPoint());
    }

    public final void setUsers(List<? extends LeaderBoardUser> list) {
        // This method is looked up under the key "a" with a List parameter, not under its own
        // name.
        Patch patch = EvdezoCrashReporter.getPatch(LeaderboardAdapter.class, "a", List.class);
        if (patch == null || patch.callSuper()) {
            Intrinsics.checkParameterIsNotNull(list, "users");
            // Clearing first and then adding makes this a full replacement; passing an empty list
            // leaves the leaderboard empty.
            this.users.clear();
            // addAll copies the element references, so the adapter's list keeps its order even if
            // the caller's list changes later, while the user objects themselves stay shared with
            // the caller.
            this.users.addAll(list);
            // Every row is rebound because the adapter cannot tell which rows changed after a
            // wholesale replacement.
            notifyDataSetChanged();
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{list}).toPatchJoinPoint());
    }

    /**
     * This updates the follow flag of the first user whose id matches, then redraws only that row.
     * If nothing matches, nothing changes and no notify is sent. For example, with ids [5, 9, 12]
     * and userId = 9, row 1 is updated and notifyItemChanged(1) is called.
     */
    public final void updateFollowStatus(long userId, boolean isFollowed) {
        // Looked up under the key "a" with primitive long and boolean types, which is why
        // Long.TYPE and Boolean.TYPE are used instead of the wrapper classes.
        Patch patch = EvdezoCrashReporter.getPatch(LeaderboardAdapter.class, "a", Long.TYPE, Boolean.TYPE);
        if (patch == null || patch.callSuper()) {
            // The narrowing cast keeps only the low 32 bits of the id, so 4294967305 (2^32 + 9)
            // compares as 9 against the Integer ids.
            int i = (int) userId;
            ArrayList<LeaderBoardUser> arrayList = this.users;
            boolean found = false;
            // index counts the users passed so far; it is bumped only after a non-matching user,
            // so at the break it equals the matching user's position.
            Iterator it = arrayList.iterator();
            int index = 0;
            while (true) {
                if (!it.hasNext()) {
                    index = -1;
                    break;
                }
                // Users with a null id never match and are stepped over; with ids [null, 7] and
                // userId 7, the loop breaks with index 1.
                Integer m = ((LeaderBoardUser) it.next()).getId();
                if (m != null && m.intValue() == i) {
                    found = true;
                }
                if (found) {
                    break;
                }
                index++;
            }
            // index is -1 only when the loop ran off the end without a match.
            if (index > -1) {
                // Indexing the list again by position is valid because the search just walked the
                // same list.
                Object obj = this.users.get(index);
                Intrinsics.checkExpressionValueIsNotNull(obj, "users[it]");
                ((LeaderBoardUser) obj).setFollowing(isFollowed);
                // Only the changed row is rebound, which re-runs the holder's bind and swaps the
                // follow icon.
                notifyItemChanged(index);
                return;
            }
            return;
        }
        // The long and boolean are boxed into Long and Boolean for the patch's Object arguments.
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Long(userId), new Boolean(isFollowed)}).toPatchJoinPoint());
    }

    /**
     * The nested holder is patchable in the same way, with ViewHolder.class as the lookup class.
     */
    @EvdezoInclude
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The same function instance the adapter holds; this holder invokes it from the follow
         * icon's click handler.
         */
        private final Function2<Integer, LeaderBoardUser, Unit> followUnfollowListener;
        private final Function2<Integer, LeaderBoardUser, Unit> itemClickListener;
        private final ImageLoader imageLoader;
        /**
         * Null until the first bind; both click handlers check it so a tap before binding does
         * nothing.
         */
        private LeaderBoardUser user;

        // Returns the bound user.
        public static final LeaderBoardUser a(ViewHolder viewHolder) {
            // These accessors are static, so the join point's target is the class object, with the
            // holder passed as the only argument.
            Patch patch = EvdezoCrashReporter.getPatch(ViewHolder.class, "a", ViewHolder.class);
            if (patch == null || patch.callSuper()) {
                return viewHolder.user;
            }
            return (LeaderBoardUser) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ViewHolder.class).setArguments(new Object[]{viewHolder}).toPatchJoinPoint());
        }

        // Returns the item click listener.
        public static final Function2 b(ViewHolder viewHolder) {
            // Gives the click handler the row listener through a patchable lookup, not by reading
            // the field directly.
            Patch patch = EvdezoCrashReporter.getPatch(ViewHolder.class, "b", ViewHolder.class);
            if (patch == null || patch.callSuper()) {
                return viewHolder.itemClickListener;
            }
            return (Function2) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ViewHolder.class).setArguments(new Object[]{viewHolder}).toPatchJoinPoint());
        }

        // Returns the follow/unfollow click listener.
        public static final Function2 c(ViewHolder viewHolder) {
            // Same pattern as b, for the follow listener.
            Patch patch = EvdezoCrashReporter.getPatch(ViewHolder.class, "c", ViewHolder.class);
            if (patch == null || patch.callSuper()) {
                return viewHolder.followUnfollowListener;
            }
            return (Function2) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ViewHolder.class).setArguments(new Object[]{viewHolder}).toPatchJoinPoint());
        }

        /**
         * Click listeners are attached once here and not on each bind; they read the current user
         * through the accessor, so they follow whatever user was bound last.
         */
        public ViewHolder(View view, ImageLoader imageLoader2, Function2<? super Integer, ? super LeaderBoardUser, Unit> itemClickListener, Function2<? super Integer, ? super LeaderBoardUser, Unit> followUnfollowListener) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "viewItem");
            Intrinsics.checkParameterIsNotNull(imageLoader2, "glideDelegate");
            Intrinsics.checkParameterIsNotNull(itemClickListener, "itemCLickListener");
            Intrinsics.checkParameterIsNotNull(followUnfollowListener, "followunFollowCLickListener");
            this.imageLoader = imageLoader2;
            this.itemClickListener = (Function2<Integer, LeaderBoardUser, Unit>) itemClickListener;
            this.followUnfollowListener = (Function2<Integer, LeaderBoardUser, Unit>) followUnfollowListener;
            // The tap area for opening a user is the row's root constraint layout.
            ConstraintLayout constraintLayout = (ConstraintLayout) this.itemView.findViewById(R.id.cl_parent);
            constraintLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The anonymous listener's own class is the lookup key, so each of the two
                    // handlers can be patched separately.
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onClick", View.class);
                    if (patch == null || patch.callSuper()) {
                        // The accessor is called again for each use instead of storing the result,
                        // so the null guard is repeated before the value is used.
                        if (ViewHolder.a(ViewHolder.this) != null) {
                            LeaderBoardUser boundUser = ViewHolder.a(ViewHolder.this);
                            if (boundUser == null) {
                                Intrinsics.throwNpe();
                            }
                            // Taps on the current user's own row are ignored; only other users
                            // reach the item listener.
                            if (!boundUser.isCurrentUser()) {
                                Function2 listener = ViewHolder.b(ViewHolder.this);
                                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while
                                // the row is being removed or the layout is pending, and that
                                // value is passed on as is.
                                Integer position = ViewHolder.this.getAdapterPosition();
                                LeaderBoardUser clickedUser = ViewHolder.a(ViewHolder.this);
                                if (clickedUser == null) {
                                    Intrinsics.throwNpe();
                                }
                                listener.invoke(position, clickedUser);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view}).toPatchJoinPoint());
                }
            });
            // The follow icon gets its own listener, so a tap on it goes to the follow listener
            // rather than the row listener.
            AppCompatImageView appCompatImageView = (AppCompatImageView) this.itemView.findViewById(R.id.iv_follow_or_unfolow);
            appCompatImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onClick", View.class);
                    if (patch == null || patch.callSuper()) {
                        // Unlike the row handler there is no current-user check here; the bind
                        // hides this icon on the current user's row instead.
                        LeaderBoardUser boundUser = ViewHolder.a(ViewHolder.this);
                        if (boundUser != null) {
                            ViewHolder.c(ViewHolder.this).invoke(ViewHolder.this.getAdapterPosition(), boundUser);
                            return;
                        }
                        return;
                    }
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view}).toPatchJoinPoint());
                }
            });
        }

        /**
         * Holders are recycled, so every view state set in one branch below is set back in the
         * others; otherwise a row would keep the badges or colours of the user shown there before.
         */
        public final void a(LeaderBoardUser leaderBoardUser) {
            Patch patch = EvdezoCrashReporter.getPatch(ViewHolder.class, "a", LeaderBoardUser.class);
            if (patch == null || patch.callSuper()) {
                Intrinsics.checkParameterIsNotNull(leaderBoardUser, "user");
                // Stored before any view work so the click handlers act on this user even if a
                // later step throws.
                this.user = leaderBoardUser;
                ImageLoader imageLoader2 = this.imageLoader;
                AppCompatImageView appCompatImageView = (AppCompatImageView) this.itemView.findViewById(R.id.iv_profile);
                // The placeholder drawable is shown until the photo loads or if the URL gives
                // nothing.
                imageLoader2.loadCircleWithPlaceholder(appCompatImageView, leaderBoardUser.getProfileImageUrl(), R.drawable.placeholder_user_thumb);
                // Ranks 1, 2 and 3 show a belt image and hide the numeric rank; any other value, 0
                // and negatives included, hides the belt and shows the number.
                int e = leaderBoardUser.getRank();
                if (e != 1) {
                    if (e != 2) {
                        if (e != 3) {
                            AppCompatImageView appCompatImageView2 = (AppCompatImageView) this.itemView.findViewById(R.id.iv_profile_belt);
                            Intrinsics.checkExpressionValueIsNotNull(appCompatImageView2, "itemView.iv_profile_belt");
                            ExtensionsKt.hide((View) appCompatImageView2);
                            ((AppCompatImageView) this.itemView.findViewById(R.id.iv_profile_belt)).setImageResource(R.drawable.ic_leaderboard_first);
                            TextViewPlus textViewPlus = (TextViewPlus) this.itemView.findViewById(R.id.tv_rank);
                            Intrinsics.checkExpressionValueIsNotNull(textViewPlus, "itemView.tv_rank");
                            ExtensionsKt.show((View) textViewPlus);
                            TextViewPlus textViewPlus2 = (TextViewPlus) this.itemView.findViewById(R.id.tv_rank);
                            Intrinsics.checkExpressionValueIsNotNull(textViewPlus2, "itemView.tv_rank");
                            // For rank 7 the belt is hidden and tv_rank reads "7".
                            textViewPlus2.setText(String.valueOf(leaderBoardUser.getRank()));
                        } else {
                            AppCompatImageView appCompatImageView3 = (AppCompatImageView) this.itemView.findViewById(R.id.iv_profile_belt);
                            Intrinsics.checkExpressionValueIsNotNull(appCompatImageView3, "itemView.iv_profile_belt");
                            ExtensionsKt.show((View) appCompatImageView3);
                            ((AppCompatImageView) this.itemView.findViewById(R.id.iv_profile_belt)).setImageResource(R.drawable.ic_leaderboard_third);
                            AppCompatImageView appCompatImageView4 = (AppCompatImageView) this.itemView.findViewById(R.id.iv_profile);
                            // The profile image padding is zeroed in the top-three branches only;
                            // the else branch leaves it as it is.
                            appCompatImageView4.setPadding(0, 0, 0, 0);
                            TextViewPlus textViewPlus3 = (TextViewPlus) this.itemView.findViewById(R.id.tv_rank);
                            Intrinsics.checkExpressionValueIsNotNull(textViewPlus3, "itemView.tv_rank");
                            ExtensionsKt.hide((View) textViewPlus3);
                        }
                    } else {
                        AppCompatImageView appCompatImageView5 = (AppCompatImageView) this.itemView.findViewById(R.id.iv_profile_belt);
                        Intrinsics.checkExpressionValueIsNotNull(appCompatImageView5, "itemView.iv_profile_belt");
                        ExtensionsKt.show((View) appCompatImageView5);
                        ((AppCompatImageView) this.itemView.findViewById(R.id.iv_profile_belt)).setImageResource(R.drawable.ic_leaderboard_second);
                        AppCompatImageView appCompatImageView6 = (AppCompatImageView) this.itemView.findViewById(R.id.iv_profile);
                        appCompatImageView6.setPadding(0, 0, 0, 0);
                        TextViewPlus textViewPlus4 = (TextViewPlus) this.itemView.findViewById(R.id.tv_rank);
                        Intrinsics.checkExpressionValueIsNotNull(textViewPlus4, "itemView.tv_rank");
                        ExtensionsKt.hide((View) textViewPlus4);
                    }
                } else {
                    AppCompatImageView appCompatImageView7 = (AppCompatImageView) this.itemView.findViewById(R.id.iv_profile_belt);
                    Intrinsics.checkExpressionValueIsNotNull(appCompatImageView7, "itemView.iv_profile_belt");
                    ExtensionsKt.show((View) appCompatImageView7);
                    ((AppCompatImageView) this.itemView.findViewById(R.id.iv_profile_belt)).setImageResource(R.drawable.ic_leaderboard_first);
                    AppCompatImageView appCompatImageView8 = (AppCompatImageView) this.itemView.findViewById(R.id.iv_profile);
                    appCompatImageView8.setPadding(0, 0, 0, 0);
                    TextViewPlus textViewPlus5 = (TextViewPlus) this.itemView.findViewById(R.id.tv_rank);
                    Intrinsics.checkExpressionValueIsNotNull(textViewPlus5, "itemView.tv_rank");
                    ExtensionsKt.hide((View) textViewPlus5);
                }
                // The icon shows the current follow flag, which updateFollowStatus changes before
                // it rebinds the row.
                if (leaderBoardUser.isFollowing()) {
                    ((AppCompatImageView) this.itemView.findViewById(R.id.iv_follow_or_unfolow)).setImageResource(R.drawable.ic_following_25);
                } else {
                    ((AppCompatImageView) this.itemView.findViewById(R.id.iv_follow_or_unfolow)).setImageResource(R.drawable.ic_follow_25);
                }
                if (leaderBoardUser.isCurrentUser()) {
                    // The eight hex digits are read by parseColor as alpha then red, green, blue,
                    // so the 0D alpha (13 of 255) gives a faint tint over the row.
                    this.itemView.setBackgroundColor(Color.parseColor("#0D00D8F5"));
                    AppCompatImageView appCompatImageView9 = (AppCompatImageView) this.itemView.findViewById(R.id.iv_follow_or_unfolow);
                    Intrinsics.checkExpressionValueIsNotNull(appCompatImageView9, "itemView.iv_follow_or_unfolow");
                    // Hiding the follow icon keeps users from following themselves, since its
                    // click handler has no current-user check.
                    ExtensionsKt.hide((View) appCompatImageView9);
                    View view = this.itemView.findViewById(R.id.view_divider);
                    Intrinsics.checkExpressionValueIsNotNull(view, "itemView.view_divider");
                    ExtensionsKt.hide(view);
                    TextViewPlus textViewPlus6 = (TextViewPlus) this.itemView.findViewById(R.id.tv_profile_name);
                    Intrinsics.checkExpressionValueIsNotNull(textViewPlus6, "itemView.tv_profile_name");
                    textViewPlus6.setText("You");
                } else {
                    // The else branch restores the white background, the icon, the divider and the
                    // real name that the current-user branch changes.
                    this.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    AppCompatImageView appCompatImageView10 = (AppCompatImageView) this.itemView.findViewById(R.id.iv_follow_or_unfolow);
                    Intrinsics.checkExpressionValueIsNotNull(appCompatImageView10, "itemView.iv_follow_or_unfolow");
                    ExtensionsKt.show((View) appCompatImageView10);
                    View divider = this.itemView.findViewById(R.id.view_divider);
                    Intrinsics.checkExpressionValueIsNotNull(divider, "itemView.view_divider");
                    ExtensionsKt.show(divider);
                    TextViewPlus textViewPlus7 = (TextViewPlus) this.itemView.findViewById(R.id.tv_profile_name);
                    Intrinsics.checkExpressionValueIsNotNull(textViewPlus7, "itemView.tv_profile_name");
                    textViewPlus7.setText(leaderBoardUser.getName());
                }
                // Any positive paid status shows the badge; 0 or a negative value hides it.
                if (leaderBoardUser.getPaidStatus() > 0) {
                    AppCompatImageView appCompatImageView11 = (AppCompatImageView) this.itemView.findViewById(R.id.iv_paid_user);
                    Intrinsics.checkExpressionValueIsNotNull(appCompatImageView11, "itemView.iv_paid_user");
                    ExtensionsKt.show((View) appCompatImageView11);
                } else {
                    AppCompatImageView appCompatImageView12 = (AppCompatImageView) this.itemView.findViewById(R.id.iv_paid_user);
                    Intrinsics.checkExpressionValueIsNotNull(appCompatImageView12, "itemView.iv_paid_user");
                    ExtensionsKt.hide((View) appCompatImageView12);
                }
                TextViewPlus textViewPlus8 = (TextViewPlus) this.itemView.findViewById(R.id.tv_accuracy_count);
                Intrinsics.checkExpressionValueIsNotNull(textViewPlus8, "itemView.tv_accuracy_count");
                // The value is joined to a literal suffix, so an accuracy of 87 reads "87 %".
                textViewPlus8.setText(leaderBoardUser.getAccuracy() + " %");
                TextViewPlus textViewPlus9 = (TextViewPlus) this.itemView.findViewById(R.id.tv_speed_count);
                Intrinsics.checkExpressionValueIsNotNull(textViewPlus9, "itemView.tv_speed_count");
                // A speed of 40 reads "40 Q / Hr".
                textViewPlus9.setText(leaderBoardUser.getSpeed() + " Q / Hr");
                RoundCornerProgressBar roundCornerProgressBar = (RoundCornerProgressBar) this.itemView.findViewById(R.id.rcp_profile_progress);
                Intrinsics.checkExpressionValueIsNotNull(roundCornerProgressBar, "itemView.rcp_profile_progress");
                // The bar and the percentage text below take the same getProgress() value, so the
                // two always agree.
                roundCornerProgressBar.setProgress(leaderBoardUser.getProgress());
                TextViewPlus textViewPlus10 = (TextViewPlus) this.itemView.findViewById(R.id.tv_progress_percentage);
                Intrinsics.checkExpressionValueIsNotNull(textViewPlus10, "itemView.tv_progress_percentage");
                textViewPlus10.setText(String.valueOf(leaderBoardUser.getProgress()) + " %");
                return;
            }
            // When a patch handles the bind, none of the steps above run, including storing the
            // user for the click handlers.
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{leaderBoardUser}).toPatchJoinPoint());
        }
    }
}
