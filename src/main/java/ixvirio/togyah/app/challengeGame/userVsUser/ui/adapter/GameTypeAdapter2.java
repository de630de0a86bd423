/*
 * Shows subjects as rows with a name and an icon tinted by a color taken from the subject's icon
 * identifier, and reports the position of a tapped row through
 * OnPageChangedListener.onPageChanged. onCreateViewHolder inflates item_game_type via
 * inflateViewHolder, and onBindViewHolder passes to bindSubject. bindSubject sets the name, starts
 * the icon load with a SubjectIconLoadListener, paints the selection colors and installs the click
 * listener. The listener, not the loader's target, puts the loaded icon or a fallback icon on the
 * image view as its background. Like the other adapters, each method first lets a registered
 * EvdezoCrashReporter patch replace its body.
 */
package ixvirio.togyah.app.challengeGame.userVsUser.ui.adapter;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.challengeGame.liveChallenge.model.Subject2;
import ixvirio.togyah.app.newDesign.utils.OnPageChangedListener;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;

import drarorex.library.utils.AppUtils;
import drarorex.library.utils.IconUrls;
import drarorex.library.utils.ImageLoader;

@EvdezoInclude
public final class GameTypeAdapter2 extends RecyclerView.Adapter {
    /**
     * Kept as passed, not copied; positions index straight into it in bindSubject.
     */
    private final ArrayList<Subject2> subjectList;
    private final OnPageChangedListener onClickListener;
    /**
     * Turns a subject's icon identifier into the URL loaded in bindSubject.
     */
    private final IconUrls remoteIconProvider;
    private final ImageLoader glideDelegate;
    /**
     * Index of the row drawn in green; the -1 set by the constructor matches no position, and
     * nothing in this class changes it.
     */
    private int selectedPosition;

    /**
     * A plain holder; bindSubject looks its views up through itemView.findViewById on every bind.
     */
    @EvdezoInclude
    public static final class GameTypeViewHolder extends RecyclerView.ViewHolder {
        public GameTypeViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "itemView");
        }
    }

    /**
     * A new instance is made per bind and holds that bind's holder and subject. Both outcomes of
     * the load put a drawable tinted in the subject's color onto subject_icon as its background.
     */
    @EvdezoInclude
    public static final class SubjectIconLoadListener implements RequestListener<String, GlideDrawable> {

        final GameTypeViewHolder holder;
        final Subject2 subject;

        SubjectIconLoadListener(GameTypeViewHolder gameTypeViewHolder, Subject2 subject2) {
            this.holder = gameTypeViewHolder;
            this.subject = subject2;
        }

        @Override
        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
            Patch patch = EvdezoCrashReporter.getPatch(SubjectIconLoadListener.class, "a", Exception.class, String.class, Target.class, boolean.class);
            if (patch != null && !patch.callSuper()) {
                return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{e, model, target, Boolean.valueOf(isFirstResource)}).toPatchJoinPoint()));
            }
            Intrinsics.checkParameterIsNotNull(e, "e");
            Intrinsics.checkParameterIsNotNull(model, "model");
            Intrinsics.checkParameterIsNotNull(target, "target");
            View view = this.holder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view, "holder.itemView");
            // On failure, the app's default subject icon stands in for the remote one.
            Drawable drawable = ContextCompat.getDrawable(view.getContext(), AppUtils.getDefaultSubjectIcon());
            if (drawable == null) {
                Intrinsics.throwNpe();
            }
            drawable = drawable.mutate();
            // Color.parseColor throws IllegalArgumentException unless the string is a valid color
            // such as "#RRGGBB", so normalizeSubjectKey must yield one for each identifier.
            drawable.setColorFilter(Color.parseColor(AppUtils.normalizeSubjectKey(this.subject.getIconIdentifier())), PorterDuff.Mode.SRC_IN);
            View view2 = this.holder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view2, "holder.itemView");
            AppCompatImageView appCompatImageView = (AppCompatImageView) view2.findViewById(R.id.subject_icon);
            Intrinsics.checkExpressionValueIsNotNull(appCompatImageView, "holder.itemView.subject_icon");
            appCompatImageView.setBackground(drawable);
            // Returning false leaves the loader to run its own failure handling on the target
            // after this background is set.
            return false;
        }

        @Override
        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
            Patch patch = EvdezoCrashReporter.getPatch(SubjectIconLoadListener.class, "a", GlideDrawable.class, String.class, Target.class, boolean.class, boolean.class);
            if (patch != null && !patch.callSuper()) {
                return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{resource, model, target, Boolean.valueOf(isFromMemoryCache), Boolean.valueOf(isFirstResource)}).toPatchJoinPoint()));
            }
            Intrinsics.checkParameterIsNotNull(resource, "resource");
            Intrinsics.checkParameterIsNotNull(model, "model");
            Intrinsics.checkParameterIsNotNull(target, "target");
            // mutate() gives this drawable its own state, so the tint does not spread to other
            // drawables that share its constant state, such as a cached copy.
            resource.mutate().setColorFilter(Color.parseColor(AppUtils.normalizeSubjectKey(this.subject.getIconIdentifier())), PorterDuff.Mode.SRC_IN);
            View view = this.holder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view, "holder.itemView");
            AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(R.id.subject_icon);
            Intrinsics.checkExpressionValueIsNotNull(appCompatImageView, "holder.itemView.subject_icon");
            // The icon becomes the view's background, not its image source.
            appCompatImageView.setBackground(resource);
            // Returning true tells the loader that the target has been handled, so the resource is
            // not also set as the image.
            return true;
        }
    }

    /**
     * Lets the anonymous click listener read the private listener; a patch registered under "a"
     * can return a different one.
     */
    public static final OnPageChangedListener getOnClickListener(GameTypeAdapter2 gameTypeAdapter2) {
        Patch patch = EvdezoCrashReporter.getPatch(GameTypeAdapter2.class, "a", GameTypeAdapter2.class);
        if (patch != null && !patch.callSuper()) {
            return (OnPageChangedListener) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(GameTypeAdapter2.class).setArguments(new Object[]{gameTypeAdapter2}).toPatchJoinPoint());
        }
        return gameTypeAdapter2.onClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Patch patch = EvdezoCrashReporter.getPatch(GameTypeAdapter2.class, "onBindViewHolder", RecyclerView.ViewHolder.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{holder, Integer.valueOf(position)}).toPatchJoinPoint());
            return;
        }
        // The cast holds because onCreateViewHolder always builds a GameTypeViewHolder.
        bindSubject((GameTypeViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Patch patch = EvdezoCrashReporter.getPatch(GameTypeAdapter2.class, "onCreateViewHolder", ViewGroup.class, int.class);
        if (patch != null && !patch.callSuper()) {
            return (RecyclerView.ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{parent, Integer.valueOf(viewType)}).toPatchJoinPoint());
        }
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        Patch patch = EvdezoCrashReporter.getPatch(GameTypeAdapter2.class, "getItemCount", (Class[]) null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }
        ArrayList<Subject2> arrayList = this.subjectList;
        if (arrayList == null) {
            Intrinsics.throwNpe();
        }
        // The constructor already rejects a null list, so this check never throws and the count is
        // the plain list size.
        return arrayList.size();
    }

    public void bindSubject(GameTypeViewHolder gameTypeViewHolder, int i) {
        Patch patch = EvdezoCrashReporter.getPatch(GameTypeAdapter2.class, "a", GameTypeViewHolder.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{gameTypeViewHolder, Integer.valueOf(i)}).toPatchJoinPoint());
            return;
        }
        Intrinsics.checkParameterIsNotNull(gameTypeViewHolder, "holder");
        ArrayList arrayList = this.subjectList;
        if (arrayList == null) {
            Intrinsics.throwNpe();
        }
        Object obj = arrayList.get(i);
        // A null element at this position throws here, before any view is touched.
        Intrinsics.checkExpressionValueIsNotNull(obj, "subjectList!![position]");
        Subject2 subject2 = (Subject2) obj;
        View view = gameTypeViewHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "holder.itemView");
        ((TextViewPlus) view.findViewById(R.id.subject_name)).setText(subject2.getName());
        ImageLoader imageLoader = this.glideDelegate;
        View view2 = gameTypeViewHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view2, "holder.itemView");
        // The URL comes from the identifier through remoteIconProvider; the listener captures this
        // holder and subject so the result lands on the right row.
        imageLoader.loadWithListener((AppCompatImageView) view2.findViewById(R.id.subject_icon), this.remoteIconProvider.getSubjectIconUrl(subject2.getIconIdentifier()), new SubjectIconLoadListener(gameTypeViewHolder, subject2));
        View view3 = gameTypeViewHolder.itemView;
        // Both branches set both backgrounds because a recycled holder keeps the colors of its
        // last row. With selectedPosition 2, row 2 gets a light green root and a green outline,
        // and every other row gets white for both.
        if (i == this.selectedPosition) {
            ((LinearLayout) view3.findViewById(R.id.root_layout)).setBackgroundResource(R.color.live_challenge_light_green);
            ((LinearLayout) view3.findViewById(R.id.outline_view)).setBackgroundResource(R.color.live_challenge_green);
        } else {
            ((LinearLayout) view3.findViewById(R.id.root_layout)).setBackgroundResource(R.color.white);
            ((LinearLayout) view3.findViewById(R.id.outline_view)).setBackgroundResource(R.color.white);
        }
        View view4 = gameTypeViewHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view4, "holder.itemView");
        ((LinearLayout) view4.findViewById(R.id.root_layout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onClick", View.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view}).toPatchJoinPoint());
                    return;
                }
                // Reports i as captured at bind time, not the current adapter position; the index
                // changes only when the row is bound again.
                GameTypeAdapter2.getOnClickListener(GameTypeAdapter2.this).onPageChanged(i);
            }
        });
    }

    /**
     * Each argument is checked and throws if null; selectedPosition starts at -1, so no row starts
     * highlighted.
     */
    public GameTypeAdapter2(ArrayList<Subject2> arrayList, OnPageChangedListener onPageChangedListener, IconUrls iconUrls, ImageLoader imageLoader) {
        super();
        Intrinsics.checkParameterIsNotNull(arrayList, "subjectList");
        Intrinsics.checkParameterIsNotNull(onPageChangedListener, "onClicklistener");
        Intrinsics.checkParameterIsNotNull(iconUrls, "remoteIconProvider");
        Intrinsics.checkParameterIsNotNull(imageLoader, "glideDelegate");
        this.subjectList = arrayList;
        this.onClickListener = onPageChangedListener;
        this.remoteIconProvider = iconUrls;
        this.glideDelegate = imageLoader;
        this.selectedPosition = -1;
    }

    public GameTypeViewHolder inflateViewHolder(ViewGroup viewGroup, int i) {
        Patch patch = EvdezoCrashReporter.getPatch(GameTypeAdapter2.class, "a", ViewGroup.class, int.class);
        if (patch != null && !patch.callSuper()) {
            return (GameTypeViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{viewGroup, Integer.valueOf(i)}).toPatchJoinPoint());
        }
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout params are resolved.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_game_type, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "view");
        return new GameTypeViewHolder(inflate);
    }
}
