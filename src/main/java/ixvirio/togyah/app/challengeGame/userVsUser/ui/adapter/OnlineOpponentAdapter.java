/*
 * Shows online users as rows with a name and a round avatar, and reports the adapter position of a
 * tapped row to the caller's onClick function. onCreateViewHolder inflates item_online_opponent
 * through inflateViewHolder, onBindViewHolder hands that row's OnlineUser to the holder's bind,
 * and bind sets up the click stream and fills the views. setSelectedPosition can cap how many rows
 * are counted. Every method first asks EvdezoCrashReporter for a patch keyed by class, a short
 * name and parameter types; when one exists and callSuper() is false, the result of its apply
 * replaces the method body.
 */
package ixvirio.togyah.app.challengeGame.userVsUser.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.challengeGame.userVsUser.data.model.OnlineUser;
import ixvirio.togyah.app.dashboard.leaderboard.models.PhotoUrlSizes;
import drarorex.library.TextView.TextViewPlus;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.List;
import java.util.concurrent.TimeUnit;

import drarorex.library.utils.ImageLoader;

@EvdezoInclude
public final class OnlineOpponentAdapter extends RecyclerView.Adapter {
    /**
     * The list passed in is kept as is, not copied; adapter positions index straight into it
     * through bindUser.
     */
    private final List<OnlineUser> users;
    private final ImageLoader glideDelegate;
    /**
     * Called with the adapter position of a tapped row; its return value is never read. The cast
     * narrows the wildcard type so invoke can take an Integer.
     */
    private final Function1<Integer, Object> onClick;
    /**
     * null means no cap on the item count; only setSelectedPosition writes it.
     */
    private Integer selectedPosition;

    /**
     * Each argument is checked here and throws at construction if null, so later binds and clicks
     * never test these fields.
     */
    public OnlineOpponentAdapter(List<OnlineUser> list, ImageLoader imageLoader, Function1<? super Integer, ? extends Object> onClick) {
        super();
        Intrinsics.checkParameterIsNotNull(list, "users");
        Intrinsics.checkParameterIsNotNull(imageLoader, "glideDelegate");
        Intrinsics.checkParameterIsNotNull(onClick, "onClick");
        this.users = list;
        this.glideDelegate = imageLoader;
        this.onClick = (Function1<Integer, Object>) onClick;
    }

    /**
     * Lets the holder's click consumer read the private onClick; a patch registered under "a" with
     * an adapter argument can return a different function.
     */
    public static final Function1 getOnClick(OnlineOpponentAdapter adapter) {
        Patch patch = EvdezoCrashReporter.getPatch(OnlineOpponentAdapter.class, "a", OnlineOpponentAdapter.class);
        if (patch != null && !patch.callSuper()) {
            return (Function1) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(OnlineOpponentAdapter.class).setArguments(new Object[]{adapter}).toPatchJoinPoint());
        }
        return adapter.onClick;
    }

    /**
     * Lets the inner holder read the private image loader; a patch registered under "b" can return
     * a different loader.
     */
    public static final ImageLoader getGlideDelegate(OnlineOpponentAdapter adapter) {
        Patch patch = EvdezoCrashReporter.getPatch(OnlineOpponentAdapter.class, "b", OnlineOpponentAdapter.class);
        if (patch != null && !patch.callSuper()) {
            return (ImageLoader) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(OnlineOpponentAdapter.class).setArguments(new Object[]{adapter}).toPatchJoinPoint());
        }
        return adapter.glideDelegate;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Patch patch = EvdezoCrashReporter.getPatch(OnlineOpponentAdapter.class, "onBindViewHolder", RecyclerView.ViewHolder.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{holder, Integer.valueOf(position)}).toPatchJoinPoint());
            return;
        }
        // The cast holds because onCreateViewHolder always builds an OnlineOpponentViewHolder.
        bindUser((OnlineOpponentViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Patch patch = EvdezoCrashReporter.getPatch(OnlineOpponentAdapter.class, "onCreateViewHolder", ViewGroup.class, int.class);
        if (patch != null && !patch.callSuper()) {
            return (RecyclerView.ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{parent, Integer.valueOf(viewType)}).toPatchJoinPoint());
        }
        return inflateViewHolder(parent, viewType);
    }

    public OnlineOpponentViewHolder inflateViewHolder(ViewGroup viewGroup, int i) {
        Patch patch = EvdezoCrashReporter.getPatch(OnlineOpponentAdapter.class, "a", ViewGroup.class, int.class);
        if (patch != null && !patch.callSuper()) {
            return (OnlineOpponentViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{viewGroup, Integer.valueOf(i)}).toPatchJoinPoint());
        }
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout params are resolved.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_online_opponent, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "v");
        return new OnlineOpponentViewHolder(inflate);
    }

    public void bindUser(OnlineOpponentViewHolder onlineOpponentViewHolder, int i) {
        Patch patch = EvdezoCrashReporter.getPatch(OnlineOpponentAdapter.class, "a", OnlineOpponentViewHolder.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{onlineOpponentViewHolder, Integer.valueOf(i)}).toPatchJoinPoint());
            return;
        }
        Intrinsics.checkParameterIsNotNull(onlineOpponentViewHolder, "holder");
        // position is always below getItemCount, which never exceeds users.size(), so get(i) stays
        // in range.
        onlineOpponentViewHolder.bind(this.users.get(i));
    }

    /**
     * Does not notify the adapter, so the displayed rows change only when RecyclerView next asks
     * for the count.
     */
    public final void setSelectedPosition(Integer num) {
        Patch patch = EvdezoCrashReporter.getPatch(OnlineOpponentAdapter.class, "a", Integer.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{num}).toPatchJoinPoint());
            return;
        }
        this.selectedPosition = num;
    }

    @Override
    public int getItemCount() {
        Patch patch = EvdezoCrashReporter.getPatch(OnlineOpponentAdapter.class, "getItemCount", (Class[]) null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }
        // When set, selectedPosition limits how many users are shown.
        if (this.selectedPosition == null) {
            return this.users.size();
        }
        Integer num = this.selectedPosition;
        if (num == null) {
            Intrinsics.throwNpe();
        }
        // Worked example: with 5 users, a cap of 3 gives 3 rows, while a cap of 8 gives 5 because
        // the count is bounded by the list size.
        return num.intValue() >= this.users.size() ? this.users.size() : this.selectedPosition;
    }

    /**
     * Inner rather than static so bind can reach the adapter through OnlineOpponentAdapter.this.
     */
    @EvdezoInclude
    public final class OnlineOpponentViewHolder extends RecyclerView.ViewHolder {
        public OnlineOpponentViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "itemView");
        }

        public final void bind(OnlineUser onlineUser) {
            Patch patch = EvdezoCrashReporter.getPatch(OnlineOpponentViewHolder.class, "a", OnlineUser.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{onlineUser}).toPatchJoinPoint());
                return;
            }
            Intrinsics.checkParameterIsNotNull(onlineUser, "user");
            View view = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
            // throttleFirst passes the first click and drops any further ones inside the next 200
            // ms; clicks at 0, 150 and 250 ms pass at 0 and 250. Stream errors go to
            // ClickErrorLogger rather than being left without an error handler.
            RxView.clicks((ConstraintLayout) view.findViewById(R.id.opponent_root)).throttleFirst(200, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object obj) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint());
                        return;
                    }
                    // The position is read at click time, not bind time, so it follows the row if
                    // it has moved; it is RecyclerView.NO_POSITION (-1) when the row is no longer
                    // bound.
                    OnlineOpponentAdapter.getOnClick(OnlineOpponentAdapter.this).invoke(OnlineOpponentViewHolder.this.getAdapterPosition());
                }
            }, ClickErrorLogger.INSTANCE);
            View view2 = this.itemView;
            TextViewPlus textViewPlus = (TextViewPlus) view2.findViewById(R.id.name);
            Intrinsics.checkExpressionValueIsNotNull(textViewPlus, "name");
            textViewPlus.setText(onlineUser.getName());
            ImageLoader imageLoader = OnlineOpponentAdapter.getGlideDelegate(OnlineOpponentAdapter.this);
            AppCompatImageView appCompatImageView = (AppCompatImageView) view2.findViewById(R.id.img_user);
            PhotoUrlSizes photoUrlSizes = onlineUser.getPhotoUrlSizes();
            // A user with no photo sizes passes a null URL; the ic_live_challenge_player drawable
            // is handed over as the placeholder.
            imageLoader.loadCircleWithPlaceholder(appCompatImageView, photoUrlSizes != null ? photoUrlSizes.getSmall() : null, R.drawable.ic_live_challenge_player);
        }
    }

    /**
     * Stateless, so one shared INSTANCE serves as the error consumer for the click subscription of
     * every row.
     */
    @EvdezoInclude
    static final class ClickErrorLogger<T> implements Consumer<Throwable> {
        public static final ClickErrorLogger INSTANCE = new ClickErrorLogger();

        ClickErrorLogger() {
        }

        @Override
        public void accept(Throwable th) {
            Patch patch = EvdezoCrashReporter.getPatch(ClickErrorLogger.class, "accept", Object.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{th}).toPatchJoinPoint());
                return;
            }
            // Hands off to logError, so both methods can be replaced by their own patch.
            logError(th);
        }

        public final void logError(Throwable th) {
            Patch patch = EvdezoCrashReporter.getPatch(ClickErrorLogger.class, "a", Throwable.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{th}).toPatchJoinPoint());
                return;
            }
            Intrinsics.checkExpressionValueIsNotNull(th, "it");
            // Logs only the localized message, without a stack trace; a throwable with no message
            // logs "Error on click - null".
            timber.log.Timber.d("Error on click - " + th.getLocalizedMessage());
        }
    }
}
