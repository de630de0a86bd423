/*
 * Lists users in rows and keeps its own copy of them. It builds one BadgeUserViewHolder per row,
 * and every holder shares the adapter's ImageLoader and IdListener. setItems replaces the rows and
 * refreshes the list, and onBindViewHolder passes the user at a position to bindUser. bindUser
 * fills in the name, formats the count and loads the avatar from the user's url64 entry. The
 * holder keeps the last bound user so its click handler can read the user id at click time. The
 * ImageLoader is created once from the constructor's Context.
 */
package ixvirio.togyah.app.newDesign.school.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.school.b.IdListener;
import ixvirio.togyah.app.newDesign.school.c.PhotoUrlSizes2;
import ixvirio.togyah.app.newDesign.school.c.User2;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import drarorex.library.TextView.TextViewPlus;
import drarorex.library.utils.ImageLoader;

/**
 * Each row shows a user's name, a count prefixed with "x" and a round avatar, and a tap reports
 * the user's id through the IdListener. Every method first asks EvdezoCrashReporter for a patch;
 * when one is returned and callSuper() is false, the patch runs instead of the body and its result
 * is returned.
 */
@EvdezoInclude
public final class BadgeUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @Override
    public int getItemCount() {
        // Patch key "getItemCount" with no parameter types.
        Patch patch = EvdezoCrashReporter.getPatch(BadgeUserAdapter.class, "getItemCount", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()));
        }
        // Number of users last passed to setItems, or 0 before any call.
        return this.items.size();
    }

    /**
     * Built once from the constructor's Context and handed to every holder, so all rows share one
     * loader.
     */
    private final ImageLoader imageLoader;
    /**
     * Only setItems changes its contents. getItemCount and onBindViewHolder read it.
     */
    private ArrayList<User2> items;
    private final IdListener callback;

    public BadgeUserAdapter(Context context, IdListener callback) {
        super();
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        this.callback = callback;
        this.items = new ArrayList();
        this.imageLoader = new ImageLoader(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Patch patch = EvdezoCrashReporter.getPatch(BadgeUserAdapter.class, "onBindViewHolder", RecyclerView.ViewHolder.class, Integer.TYPE);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{holder, new Integer(i)}).toPatchJoinPoint());
            return;
        }
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // Holders of any other type are left unbound. i stays below getItemCount, which reads the
        // same items list.
        if (holder instanceof BadgeUserAdapter.BadgeUserViewHolder) {
            ((BadgeUserAdapter.BadgeUserViewHolder) holder).bindUser(this.items.get(i));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Patch patch = EvdezoCrashReporter.getPatch(BadgeUserAdapter.class, "onCreateViewHolder", ViewGroup.class, Integer.TYPE);
        if (patch != null && !patch.callSuper()) {
            return (RecyclerView.ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{parent, new Integer(i)}).toPatchJoinPoint());
        }
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_badge_user, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        return (RecyclerView.ViewHolder) (new BadgeUserViewHolder(view, this.imageLoader, this.callback));
    }

    public final void setItems(List<User2> items) {
        // Patch key "a" with a List parameter. bindUser, getUser and getCallback also use "a" and
        // are told apart only by their parameter types.
        Patch patch = EvdezoCrashReporter.getPatch(BadgeUserAdapter.class, "a", List.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{items}).toPatchJoinPoint());
            return;
        }
        // A null list is ignored, so the previous rows stay and no refresh happens. An empty list
        // clears all rows.
        if (items != null) {
            this.items.clear();
            // addAll copies the elements, so later changes to the caller's list do not show until
            // setItems is called again.
            this.items.addAll((Collection) items);
            this.notifyDataSetChanged();
        }

    }

    @EvdezoInclude
    public static final class BadgeUserViewHolder extends RecyclerView.ViewHolder {
        /**
         * The pattern ".#" prints at most one fractional digit and omits a zero integer part. It
         * is only applied to values of at least 1 here, so the omitted zero never shows.
         */
        private final DecimalFormat countFormat;
        private final IdListener callback;
        private final ImageLoader imageLoader;
        /**
         * The user last passed to bindUser, which may be null. The click handler reads it, so a
         * recycled holder reports the user it currently shows.
         */
        private User2 user;

        public final void bindUser(User2 user) {
            Patch patch = EvdezoCrashReporter.getPatch(BadgeUserViewHolder.class, "a", User2.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{user}).toPatchJoinPoint());
                return;
            }
            // Stored before any view work, so the click handler and the visible row refer to the
            // same user.
            this.user = user;
            View rootView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(rootView, "itemView");
            TextViewPlus textView = (TextViewPlus) rootView.findViewById(R.id.tv_user);
            Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.tv_user");
            // A null user sets null text, which TextView displays as empty.
            textView.setText((CharSequence) (user != null ? user.getName() : null));
            Integer countValue;
            // When the user or its count is null, tv_count is cleared.
            if (user != null && (countValue = user.getCount()) != null) {
                int count = (countValue).intValue();
                rootView = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(rootView, "itemView");
                textView = (TextViewPlus) rootView.findViewById(R.id.tv_count);
                Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.tv_count");
                CharSequence countText;
                String text;
                // Counts from a thousand on are shown in thousands, above ten thousand as "10k+"
                if (count >= 1000) {
                    // The division is done in double so fractions survive; for example, 1500 gives
                    // 1.5.
                    double countDouble = (double) count;
                    Double.isNaN(countDouble);
                    double thousands = 1.0D * countDouble / 1000;
                    // Two traces: 10000 gives exactly 10.0, which is not above 10, and falls
                    // through to print "x 10k ". 10001 gives 10.001 and prints "x 10k+ ".
                    if (thousands > 10) {
                        countText = "x 10k+ ";
                    } else {
                        // Integer division matches thousands only for whole thousands. 2000 gives
                        // 2 == 2.0 and prints "x 2k ". 1500 gives 1 against 1.5, so it goes to
                        // countFormat and prints "x 1.5k ".
                        if ((double) (count / 1000) == thousands) {
                            text = "x " + (count / 1000) + "k ";
                        } else {
                            text = "x " + this.countFormat.format(thousands) + "k ";
                        }

                        countText = text;
                    }
                } else {
                    // Counts below 1000, including zero and negative values, are printed as they
                    // are; for example, 999 gives "x 999 ".
                    StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                    String format = "x %d ";
                    Object[] args = new Object[]{count};
                    text = String.format(format, Arrays.copyOf(args, args.length));
                    Intrinsics.checkExpressionValueIsNotNull(text, "java.lang.String.format(format, *args)");
                    countText = text;
                }

                textView.setText(countText);
            } else {
                ((TextViewPlus) this.itemView.findViewById(R.id.tv_count)).setText((CharSequence) "");
            }

            ImageLoader loader = this.imageLoader;
            View avatarRoot = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(avatarRoot, "itemView");
            AppCompatImageView avatarView = (AppCompatImageView) avatarRoot.findViewById(R.id.iv_user);
            String photoUrl;
            PhotoUrlSizes2 photoUrlSizes;
            // A missing user or missing photo sizes yields a null URL. The loader is still called
            // in that case, with ic_avatar passed as the placeholder.
            if (user != null) {
                photoUrlSizes = user.getPhotoUrlSizes();
            } else {
                photoUrlSizes = null;
            }

            if (photoUrlSizes != null) {
                photoUrl = photoUrlSizes.getUrl64();
            } else {
                photoUrl = null;
            }

            loader.loadCircleWithPlaceholder(avatarView, photoUrl, R.drawable.ic_avatar);
        }

        public BadgeUserViewHolder(View view, ImageLoader glideDelegate, IdListener callback) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
            Intrinsics.checkParameterIsNotNull(glideDelegate, "glideDelegate");
            Intrinsics.checkParameterIsNotNull(callback, "callback");
            this.imageLoader = glideDelegate;
            this.callback = callback;
            // One formatter per holder, used only for non-whole thousand counts in bindUser.
            this.countFormat = new DecimalFormat(".#");
            // Set once per holder. The user is read at click time through getUser, not captured at
            // construction.
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View clickedView) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onClick", View.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{clickedView}).toPatchJoinPoint());
                        return;
                    }
                    IdListener listener = BadgeUserViewHolder.this.getCallback();
                    User2 clickedUser = BadgeUserViewHolder.getUser(BadgeUserViewHolder.this);
                    // 0 is sent when the holder has no user or the user has no id, so the listener
                    // receives 0 in both cases.
                    long userId = 0L;
                    if (clickedUser != null) {
                        Long id = clickedUser.getUserId();
                        if (id != null) {
                            userId = id.longValue();
                        }
                    }

                    // The id is reported through onSchoolIdChanged on the IdListener shared with
                    // the adapter.
                    listener.onSchoolIdChanged(userId);
                }
            });
        }

        /**
         * Static accessor that takes the holder explicitly. When a patch applies, its target is
         * the class itself, not an instance.
         */
        public static final User2 getUser(BadgeUserViewHolder holder) {
            Patch patch = EvdezoCrashReporter.getPatch(BadgeUserAdapter.BadgeUserViewHolder.class, "a", BadgeUserAdapter.BadgeUserViewHolder.class);
            if (patch != null && !patch.callSuper()) {
                return (User2) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(BadgeUserAdapter.BadgeUserViewHolder.class).setArguments(new Object[]{holder}).toPatchJoinPoint());
            }
            return holder.user;
        }

        /**
         * Patch key "a" with no parameters, which separates it from bindUser and getUser under the
         * same name.
         */
        public final IdListener getCallback() {
            Patch patch = EvdezoCrashReporter.getPatch(BadgeUserAdapter.BadgeUserViewHolder.class, "a", null);
            if (patch != null && !patch.callSuper()) {
                return (IdListener) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
            }
            return this.callback;
        }
    }
}
