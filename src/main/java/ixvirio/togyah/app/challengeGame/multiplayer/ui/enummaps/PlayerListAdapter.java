/*
 * Shows multiplayer players as a RecyclerView grid of tiles with avatar, name, a tinted shadow
 * and, for opponents who lost, a blast animation. The owner supplies the players, the column count
 * and a split position. getItemViewType turns each position into one of four types from the split
 * and the position's parity, and onCreateViewHolder fixes a height per type. Each bind resizes the
 * tile for the column count, sets padding by type and then lets PlayerViewHolder draw the player's
 * state and result. updatePlayer refreshes one tile, while a finished blast marks its player
 * REMOVED, calls onBlastClick and rebinds every tile.
 */
package ixvirio.togyah.app.challengeGame.multiplayer.ui.enummaps;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.challengeGame.animation.ChallengeAnimator;
import ixvirio.togyah.app.challengeGame.multiplayer.ChoiceOption;
import ixvirio.togyah.app.challengeGame.multiplayer.GameResult;
import ixvirio.togyah.app.challengeGame.multiplayer.PlayerState;
import ixvirio.togyah.app.challengeGame.multiplayer.domain.model.Player;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.newDesign.utils.ImageLoader;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import drarorex.library.TextView.TextViewPlus;
import drarorex.library.utils.animation.ExtensionsKt;

/**
 * Grid of player tiles for a multiplayer challenge. Every method first asks EvdezoCrashReporter
 * for a patch. When one exists and does not call super, the patch's apply runs instead of the
 * body, and its result, if any, is returned.
 */
@EvdezoInclude
public final class PlayerListAdapter extends RecyclerView.Adapter {
    /**
     * Called from BlastCallback each time a lost opponent's blast callback runs, before that tile
     * is marked REMOVED.
     */
    private final Function0<Unit> onBlastClick;
    /**
     * The four view type ids are fixed at 1 to 4 by the constructor; none of them is 0, the value
     * RecyclerView's base getItemViewType returns.
     */
    private final int leadingEvenType;
    private final int leadingOddType;
    private final int trailingEvenType;
    private final int trailingOddType;
    /**
     * Read on every bind by the resize step; a value of 0 makes the width check false, so tiles
     * are never shrunk and no division by zero happens.
     */
    private int columnCount;
    /**
     * Backing list for getItemCount and binding; setPlayers refills it and updatePlayer and
     * BlastCallback change its elements in place.
     */
    private List<Player> players;
    /**
     * First position that gets a trailing type; positions below it get leading types.
     */
    private int splitPosition;

    /**
     * Holds one tile and draws a single Player on it; bind state lives in the views themselves, so
     * each bind must set or reset every part a previous player may have changed.
     */
    @EvdezoInclude
    public final class PlayerViewHolder extends RecyclerView.ViewHolder {
        /**
         * Built once per holder from the item view's context and reused by every bind of that
         * holder.
         */
        private final ChallengeAnimator animator;

        /**
         * The player's state is applied first and its result second, so a result such as LOSS or
         * REMOVED overrides the look chosen for the state; the position argument is not read here.
         */
        public final void a(int i, Player player) {
            Patch patch = EvdezoCrashReporter.getPatch(PlayerViewHolder.class, "a", Integer.TYPE, Player.class);
            if (!(patch == null || patch.callSuper())) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(i), player}).toPatchJoinPoint());
                return;
            }
            View view = this.itemView;
            // A null player is an empty slot. The tile is made invisible
            // rather than removed, so it still holds its place in the grid.
            if (player == null) {
                AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(R.id.blast);
                ExtensionsKt.remove((View) appCompatImageView);
                TextViewPlus textViewPlus = (TextViewPlus) view.findViewById(R.id.user_name);
                ExtensionsKt.hide((View) textViewPlus);
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) view.findViewById(R.id.profile_image);
                ExtensionsKt.remove((View) appCompatImageView2);
                LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.profile_highlighter);
                ExtensionsKt.remove((View) linearLayout);
                view.setVisibility(View.INVISIBLE);
                return;
            }
            // A recycled tile may have been blanked, blasted or removed before, so the parts that
            // those paths hide are shown again here; the status branches below hide them as needed.
            view.setVisibility(View.VISIBLE);
            ExtensionsKt.show2(view.findViewById(R.id.profile_image));
            ExtensionsKt.show2(view.findViewById(R.id.profile_image_border));
            ExtensionsKt.show2(view.findViewById(R.id.user_name));
            Context context = view.getContext();
            // The float animation is started on every bind with a 2dp distance and half of that
            // distance as its second value.
            float distance = (float) Utils.dpToPx(context, 2);
            this.animator.startFloatAnimation(view, distance, 0.5f * distance, 512);
            Context context2 = view.getContext();
            ImageLoader imageLoader = new ImageLoader(context2);
            AppCompatImageView appCompatImageView3 = (AppCompatImageView) view.findViewById(R.id.profile_image);
            // getPhotoUrls() must be non-null here, since getSize64 is called on it;
            // ic_profile_pic is shown as the placeholder.
            imageLoader.loadWithPlaceholderId(appCompatImageView3, R.drawable.ic_profile_pic, player.getPhotoUrls().getSize64());
            // Both branches set the highlighter and the name color, so a recycled tile never keeps
            // the previous player's self highlight.
            if (player.getSelf()) {
                LinearLayout linearLayout2 = (LinearLayout) view.findViewById(R.id.profile_highlighter);
                ExtensionsKt.show2((View) linearLayout2);
                ((TextViewPlus) view.findViewById(R.id.user_name)).setTextColor(ContextCompat.getColor(view.getContext(), R.color.multiplayer_profile_highlighter_color));
            } else {
                LinearLayout linearLayout3 = (LinearLayout) view.findViewById(R.id.profile_highlighter);
                ExtensionsKt.remove((View) linearLayout3);
                ((TextViewPlus) view.findViewById(R.id.user_name)).setTextColor(ContextCompat.getColor(view.getContext(), R.color.white));
            }
            TextViewPlus textViewPlus2 = (TextViewPlus) view.findViewById(R.id.user_name);
            textViewPlus2.setText((CharSequence) player.getName());
            // Every bind logs name, state, status and avatar; a null avatar is appended as the
            // text null.
            StringBuilder builder = new StringBuilder().append("user - ").append(player.getName()).append(" | state : ").append(player.getState()).append(" | status : ").append(player.getUserStatus()).append(" | selected : ");
            ChoiceOption selected = player.getAvatar();
            timber.log.Timber.i(builder.append(selected != null ? selected.name() : null).toString());
            // States other than READING and ANSWERED, and a null state, leave the shadow drawable
            // as an earlier bind set it.
            PlayerState state = player.getState();
            if (state != null) {
                switch (state) {
                    // READING resets the tile to its plain look: no blast, image, name and shadow
                    // shown, and the untinted shadow drawable.
                    case READING:
                        AppCompatImageView appCompatImageView4 = (AppCompatImageView) view.findViewById(R.id.blast);
                        ExtensionsKt.remove((View) appCompatImageView4);
                        AppCompatImageView appCompatImageView5 = (AppCompatImageView) view.findViewById(R.id.profile_image);
                        ExtensionsKt.show2((View) appCompatImageView5);
                        TextViewPlus textViewPlus3 = (TextViewPlus) view.findViewById(R.id.user_name);
                        ExtensionsKt.show2((View) textViewPlus3);
                        AppCompatImageView appCompatImageView6 = (AppCompatImageView) view.findViewById(R.id.v_multiplayer_shadow);
                        ExtensionsKt.show2((View) appCompatImageView6);
                        ((AppCompatImageView) view.findViewById(R.id.v_multiplayer_shadow)).setImageResource(R.drawable.background_multiplayer_player_shadow);
                        break;
                    // The shadow is tinted by the chosen option, blue for OPTION_ONE and orange
                    // for OPTION_TWO; any other option or a null avatar keeps the current
                    // drawable.
                    case ANSWERED:
                        ChoiceOption answeredOption = player.getAvatar();
                        if (answeredOption != null) {
                            switch (answeredOption) {
                                case OPTION_ONE:
                                    ((AppCompatImageView) view.findViewById(R.id.v_multiplayer_shadow)).setImageResource(R.drawable.background_multiplayer_player_shadow_blue);
                                    break;
                                case OPTION_TWO:
                                    ((AppCompatImageView) view.findViewById(R.id.v_multiplayer_shadow)).setImageResource(R.drawable.background_multiplayer_player_shadow_orange);
                                    break;
                            }
                        }
                        break;
                }
            }
            // A null status, or a value with no case below, falls through to the blast removal at
            // the end.
            GameResult userStatus = player.getUserStatus();
            if (userStatus != null) {
                switch (userStatus) {
                    // WON and DISCONNECTED keep the tile visible and tint the shadow by the avatar
                    // exactly as ANSWERED does, then return; the blast is removed here because the
                    // final removal is skipped.
                    case WON:
                    case DISCONNECTED:
                        AppCompatImageView appCompatImageView7 = (AppCompatImageView) view.findViewById(R.id.blast);
                        ExtensionsKt.remove((View) appCompatImageView7);
                        ChoiceOption resultOption = player.getAvatar();
                        if (resultOption != null) {
                            switch (resultOption) {
                                case OPTION_ONE:
                                    ((AppCompatImageView) view.findViewById(R.id.v_multiplayer_shadow)).setImageResource(R.drawable.background_multiplayer_player_shadow_blue);
                                    return;
                                case OPTION_TWO:
                                    ((AppCompatImageView) view.findViewById(R.id.v_multiplayer_shadow)).setImageResource(R.drawable.background_multiplayer_player_shadow_orange);
                                    return;
                                default:
                                    return;
                            }
                        } else {
                            return;
                        }
                    // LOSS hides every part of the tile except the blast image, which is shown
                    // only for other players.
                    case LOSS:
                        AppCompatImageView appCompatImageView8 = (AppCompatImageView) view.findViewById(R.id.profile_image);
                        ExtensionsKt.hide((View) appCompatImageView8);
                        AppCompatImageView appCompatImageView9 = (AppCompatImageView) view.findViewById(R.id.v_multiplayer_shadow);
                        ExtensionsKt.hide((View) appCompatImageView9);
                        TextViewPlus textViewPlus4 = (TextViewPlus) view.findViewById(R.id.user_name);
                        ExtensionsKt.hide((View) textViewPlus4);
                        LinearLayout linearLayout4 = (LinearLayout) view.findViewById(R.id.profile_highlighter);
                        ExtensionsKt.hide((View) linearLayout4);
                        AppCompatImageView appCompatImageView10 = (AppCompatImageView) view.findViewById(R.id.profile_image_border);
                        ExtensionsKt.hide((View) appCompatImageView10);
                        // Other players that lost are blown away; the own tile only fades out.
                        if (!player.getSelf()) {
                            AppCompatImageView appCompatImageView11 = (AppCompatImageView) view.findViewById(R.id.blast);
                            ExtensionsKt.show2((View) appCompatImageView11);
                            // The callback keeps this player so that, once called, it can switch
                            // the player to REMOVED.
                            this.animator.startBlastAnimation((AppCompatImageView) view.findViewById(R.id.blast), new BlastCallback(player));
                            return;
                        }
                        return;
                    // REMOVED hides the whole tile and clears any view animation left on it and on
                    // the blast image, so a blasted tile stays blank on later binds.
                    case REMOVED:
                        ExtensionsKt.hide(view);
                        view.clearAnimation();
                        ((AppCompatImageView) view.findViewById(R.id.blast)).clearAnimation();
                        return;
                    default:
                        break;
                }
            }
            // Reached for a null status or for values with no case above, so only a LOSS tile of
            // another player can show the blast image.
            AppCompatImageView appCompatImageView12 = (AppCompatImageView) view.findViewById(R.id.blast);
            ExtensionsKt.remove((View) appCompatImageView12);
        }

        /**
         * A zero-argument Kotlin function handed to startBlastAnimation; invoke only delegates to
         * a and returns Unit.
         */
        @EvdezoInclude
        public final class BlastCallback extends Lambda implements Function0 {
            /**
             * The stored player of the bound position, so changing its status changes what the
             * adapter binds next.
             */
            private final Player player;

            @Override
            public Object invoke() {
                Patch patch = EvdezoCrashReporter.getPatch(BlastCallback.class, "b", null);
                if (!(patch == null || patch.callSuper())) {
                    return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                }
                // Unit.INSTANCE is the result expected from a Function0 of Unit.
                a();
                return Unit.INSTANCE;
            }

            public final void a() {
                Patch patch = EvdezoCrashReporter.getPatch(BlastCallback.class, "a", null);
                if (patch == null || patch.callSuper()) {
                    // The owner is told first, then the tile is made invisible at once, ahead of
                    // the rebind.
                    PlayerListAdapter.this.getOnBlastClick().invoke();
                    View view = PlayerViewHolder.this.itemView;
                    view.setVisibility(View.INVISIBLE);
                    // The status must be set before the rebind, so the tile takes the REMOVED
                    // branch on its next bind instead of starting the blast again.
                    this.player.setUserStatus(GameResult.REMOVED);
                    // Rebinds every tile, not only this one, since the callback does not know the
                    // player's current position.
                    PlayerListAdapter.this.notifyDataSetChanged();
                    return;
                }
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            }

            BlastCallback(Player player) {
                // Lambda takes the function's arity, 0 to match Function0.
                super(0);
                this.player = player;
            }
        }

        /**
         * The item view must already carry its per-type height, which the adapter sets before this
         * constructor runs.
         */
        public PlayerViewHolder(View view) {
            super(view);
            this.animator = new ChallengeAnimator(view.getContext());
        }
    }

    /**
     * The cast holds only for holders made by this adapter's onCreateViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Patch patch = EvdezoCrashReporter.getPatch(PlayerListAdapter.class, "onBindViewHolder", RecyclerView.ViewHolder.class, Integer.TYPE);
        if (!(patch == null || patch.callSuper())) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{viewHolder, new Integer(i)}).toPatchJoinPoint());
            return;
        }
        a((PlayerViewHolder) viewHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Patch patch = EvdezoCrashReporter.getPatch(PlayerListAdapter.class, "onCreateViewHolder", ViewGroup.class, Integer.TYPE);
        if (!(patch == null || patch.callSuper())) {
            return (RecyclerView.ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{viewGroup, new Integer(i)}).toPatchJoinPoint());
        }
        // The cast back to the base holder type satisfies the overridden signature.
        return (RecyclerView.ViewHolder) a(viewGroup, i);
    }

    /**
     * Inflating with the parent and attachToRoot false gives the view layout params from the
     * parent without adding it, so its height can be overridden before the holder is built.
     */
    public PlayerViewHolder a(ViewGroup viewGroup, int i) {
        Patch patch = EvdezoCrashReporter.getPatch(PlayerListAdapter.class, "a", ViewGroup.class, Integer.TYPE);
        if (!(patch == null || patch.callSuper())) {
            return (PlayerViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{viewGroup, new Integer(i)}).toPatchJoinPoint());
        }
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_multiplayer_player, viewGroup, false);
        Context context = viewGroup.getContext();
        // The height depends only on the view type, and RecyclerView reuses a holder only for the
        // same type, so setting it once at creation is enough; for example type 2 gets 180dp
        // converted to pixels.
        Integer height = a(i, context);
        if (height != null) {
            int intValue = height.intValue();
            inflate.getLayoutParams().height = intValue;
        }
        return new PlayerViewHolder(inflate);
    }

    // Shrinks the avatar and its shadow when a full row of columns would not fit the screen width.
    private final void a(View view) {
        Patch patch = EvdezoCrashReporter.getPatch(PlayerListAdapter.class, "a", View.class);
        if (patch == null || patch.callSuper()) {
            view.measure(0, 0);
            Context context = view.getContext();
            int screenWidth = ExtensionsKt.getScreenWidth(context);
            // measure(0, 0) measures with no constraint, so this is the tile's natural width; for
            // example 4 columns of 300px on a 1080px screen give 1200 > 1080, so itemSize becomes
            // 1080 / 4 = 270.
            if (this.columnCount * view.getMeasuredWidth() > screenWidth) {
                int itemSize = screenWidth / this.columnCount;
                AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(R.id.profile_image);
                appCompatImageView.getLayoutParams().width = itemSize;
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) view.findViewById(R.id.profile_image);
                appCompatImageView2.getLayoutParams().height = itemSize;
                Context context2 = view.getContext();
                int imagePadding = ExtensionsKt.dpToPx(context2, 3.0f);
                ((AppCompatImageView) view.findViewById(R.id.profile_image)).setPadding(imagePadding, imagePadding, imagePadding, imagePadding);
                Context context3 = view.getContext();
                int borderPadding = ExtensionsKt.dpToPx(context3, 2.0f);
                ((AppCompatImageView) view.findViewById(R.id.profile_image_border)).setPadding(borderPadding, borderPadding, borderPadding, borderPadding);
                ((AppCompatImageView) view.findViewById(R.id.v_multiplayer_shadow)).setPadding(borderPadding, itemSize / 2, borderPadding, borderPadding);
                AppCompatImageView appCompatImageView3 = (AppCompatImageView) view.findViewById(R.id.v_multiplayer_shadow);
                appCompatImageView3.getLayoutParams().width = itemSize;
                AppCompatImageView appCompatImageView4 = (AppCompatImageView) view.findViewById(R.id.v_multiplayer_shadow);
                appCompatImageView4.getLayoutParams().height = itemSize + (itemSize / 2);
                // A row that already fits keeps the sizes the layout defines; params changed here
                // take effect at the next layout pass.
                return;
            }
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view}).toPatchJoinPoint());
    }

    /**
     * Returns the pixel height for a view type: 100dp for leading even, 180dp for leading odd and
     * 95dp for both trailing types.
     */
    private final Integer a(int i, Context context) {
        Patch patch = EvdezoCrashReporter.getPatch(PlayerListAdapter.class, "a", Integer.TYPE, Context.class);
        if (patch != null && !patch.callSuper()) {
            return (Integer) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(i), context}).toPatchJoinPoint());
        } else if (i == this.leadingEvenType) {
            return Integer.valueOf(ExtensionsKt.dpToPx(context, 100.0f));
        } else {
            if (i == this.leadingOddType) {
                return Integer.valueOf(ExtensionsKt.dpToPx(context, 180.0f));
            }
            if (i == this.trailingEvenType || i == this.trailingOddType) {
                return Integer.valueOf(ExtensionsKt.dpToPx(context, 95.0f));
            }
            // Any other type, such as 0 from the base getItemViewType, gives null, and the
            // inflated layout height is kept.
            return null;
        }
    }

    @Override
    public int getItemCount() {
        Patch patch = EvdezoCrashReporter.getPatch(PlayerListAdapter.class, "getItemCount", null);
        if (patch == null || patch.callSuper()) {
            // The count is the list size, so positions passed to the bind steps range from 0 to
            // size minus 1.
            return this.players.size();
        }
        return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
    }

    /**
     * Each bind runs three steps on the same holder: resize for the column count, padding by view
     * type, then drawing the player.
     */
    public void a(PlayerViewHolder playerViewHolder, int i) {
        Patch patch = EvdezoCrashReporter.getPatch(PlayerListAdapter.class, "a", PlayerViewHolder.class, Integer.TYPE);
        if (patch == null || patch.callSuper()) {
            View view = playerViewHolder.itemView;
            a(view);
            a(i, playerViewHolder);
            // An empty list passes a null player, which the holder shows as an invisible empty
            // slot.
            playerViewHolder.a(i, this.players.size() == 0 ? null : this.players.get(i));
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{playerViewHolder, new Integer(i)}).toPatchJoinPoint());
    }

    /**
     * Sets top padding by view type and position; a type outside the four ids changes nothing.
     */
    private final void a(int i, PlayerViewHolder playerViewHolder) {
        Patch patch = EvdezoCrashReporter.getPatch(PlayerListAdapter.class, "a", Integer.TYPE, PlayerViewHolder.class);
        if (patch == null || patch.callSuper()) {
            View view = playerViewHolder.itemView;
            int itemViewType = getItemViewType(i);
            if (itemViewType == this.leadingEvenType) {
                // Leading even positions are even, so i % 4 is 0 or 2: positions 0 and 4 stay
                // flush and 2 and 6 get 10dp.
                if (i % 4 == 0) {
                    view.setPadding(0, 0, 0, 0);
                } else {
                    Context context = view.getContext();
                    view.setPadding(0, ExtensionsKt.dpToPx(context, 10.0f), 0, 0);
                }
            } else if (itemViewType == this.leadingOddType) {
                LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.parent_view);
                // leadingOdd positions are always odd, so i % 4 is 1 or 3.
                // Only 1 gets a 13dp top padding; 3 keeps whatever padding the view already has.
                linearLayout.setGravity(Gravity.CENTER);
                if (i % 4 == 1) {
                    Context context2 = view.getContext();
                    view.setPadding(0, ExtensionsKt.dpToPx(context2, 13.0f), 0, 0);
                }
            } else if (itemViewType == this.trailingEvenType) {
                // Trailing even tiles are flush, trailing odd tiles drop by 12dp, giving a
                // staggered row.
                view.setPadding(0, 0, 0, 0);
            } else if (itemViewType == this.trailingOddType) {
                Context context3 = view.getContext();
                view.setPadding(0, ExtensionsKt.dpToPx(context3, 12.0f), 0, 0);
            }
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(i), playerViewHolder}).toPatchJoinPoint());
        }
    }

    // Positions before splitPosition alternate between the leading types, later ones between the trailing types.
    @Override
    public int getItemViewType(int i) {
        int itemType;
        Unit unit;
        Patch patch = EvdezoCrashReporter.getPatch(PlayerListAdapter.class, "getItemViewType", Integer.TYPE);
        // Unlike the other methods, a patch that calls super returns the base adapter's type
        // instead of running the split logic below.
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(i)}).toPatchJoinPoint()) : Integer.valueOf(super.getItemViewType(i)));
        }
        // With the default split of 1 only position 0 is leading: 0 gives type 1, 1 gives 4, 2
        // gives 3. With a split of 4, positions 0 to 3 give 1, 2, 1, 2 and 4 and 5 give 3 and 4.
        if (i >= this.splitPosition) {
            if (i % 2 == 0) {
                itemType = this.trailingEvenType;
                unit = Unit.INSTANCE;
            } else {
                itemType = this.trailingOddType;
                unit = Unit.INSTANCE;
            }
        } else if (i % 2 == 0) {
            itemType = this.leadingEvenType;
            unit = Unit.INSTANCE;
        } else {
            itemType = this.leadingOddType;
            unit = Unit.INSTANCE;
        }
        timber.log.Timber.d("Position - " + i + ", " + "itemType - " + itemType + ", " + "span - " + unit);
        return itemType;
    }

    /**
     * Only stores the value and does not notify, so types change only for positions created or
     * bound afterwards.
     */
    public final void setSpanBoundary(int splitPosition) {
        Patch patch = EvdezoCrashReporter.getPatch(PlayerListAdapter.class, "a", Integer.TYPE);
        if (patch == null || patch.callSuper()) {
            this.splitPosition = splitPosition;
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(splitPosition)}).toPatchJoinPoint());
        }
    }

    /**
     * The stored list is cleared and refilled from each player's copy call, then every tile is
     * rebound.
     */
    public final void setPlayers(List<Player> list) {
        Patch patch = EvdezoCrashReporter.getPatch(PlayerListAdapter.class, "a", List.class);
        if (patch == null || patch.callSuper()) {
            this.players.clear();
            for (Player player : list) {
                this.players.add(player.copy(player.getName(), player.getId(), player.getState(), player.getUserStatus(), player.getSelf(), player.getPhotoUrls(), player.getSelectedOption(), player.getRecordedQuestion(), player.getGameCreator()));
            }
            notifyDataSetChanged();
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{list}).toPatchJoinPoint());
    }

    /**
     * Finds the first stored player with the same id and copies only state and avatar onto it;
     * name, status and the other fields stay as stored.
     */
    public final void updatePlayer(Player player) {
        Patch patch = EvdezoCrashReporter.getPatch(PlayerListAdapter.class, "a", Player.class);
        if (patch == null || patch.callSuper()) {
            Player found = null;
            Iterator<Player> it = this.players.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Player next = it.next();
                if (Intrinsics.areEqual(next.getId(), player.getId())) {
                    found = next;
                    break;
                }
            }
            Player match = found;
            // indexOf looks for an element equal to the match; with no id match, match is null and
            // the index is -1 as long as the list holds no null element, so nothing is notified.
            int index = CollectionsKt.indexOf(this.players, match);
            if (index >= 0) {
                if (match != null) {
                    match.setState(player.getState());
                    match.setAvatar(player.getAvatar());
                }
                // Rebinds only the tile at that position.
                notifyItemChanged(index);
            }
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{player}).toPatchJoinPoint());
        }
    }

    /**
     * Read by BlastCallback each time it runs, so a patch can swap the callback without rebuilding
     * the adapter.
     */
    public final Function0<Unit> getOnBlastClick() {
        Patch patch = EvdezoCrashReporter.getPatch(PlayerListAdapter.class, "a", null);
        return (patch == null || patch.callSuper()) ? this.onBlastClick : (Function0) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    /**
     * Only stores the value and does not notify; tiles pick it up at their next bind's resize
     * step.
     */
    public final void setColumnCount(int columnCount) {
        Patch patch = EvdezoCrashReporter.getPatch(PlayerListAdapter.class, "b", Integer.TYPE);
        if (patch == null || patch.callSuper()) {
            this.columnCount = columnCount;
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(columnCount)}).toPatchJoinPoint());
        }
    }

    /**
     * The split starts at 1, so until setSpanBoundary is called only position 0 uses a leading
     * type.
     */
    public PlayerListAdapter(Function0<Unit> opponentBurst, int columnCount) {
        this.onBlastClick = opponentBurst;
        this.columnCount = columnCount;
        this.leadingEvenType = 1;
        this.leadingOddType = 2;
        this.trailingEvenType = 3;
        this.trailingOddType = 4;
        this.players = new ArrayList();
        this.splitPosition = 1;
    }
}
