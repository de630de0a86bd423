/*
 * Handles the outcome of a Glide icon load for one subject row. It tints the loaded drawable, or
 * on failure a default subject icon, with the subject's colour and sets it as the background of
 * that row's subject_icon view. The two RequestListener callbacks cast their Object arguments to
 * concrete types and forward to the overloads named a. Each of those four methods can be replaced
 * by a patch looked up by parameter types. The holder and subject passed to the constructor are
 * the only shared state, and they fix which row and which colour are used.
 */
package ixvirio.togyah.app.challengeGame.liveChallenge;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.home.filter.Subject2;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.utils.AppUtils;

@EvdezoInclude
public final class SubjectIconLoadListener implements RequestListener {

    /**
     * Always the row that started the load. If Glide calls back after the row has been recycled,
     * the icon lands on whatever position the row now shows.
     */
    final SubjectAdapter.SubjectViewHolder holder;

    final Subject2 subject;

    /**
     * Package-private, so only code in this package can create it, as SubjectAdapter does for each
     * bind.
     */
    SubjectIconLoadListener(SubjectAdapter.SubjectViewHolder aSubjectViewHolder, Subject2 aSubject2) {
        this.holder = aSubjectViewHolder;
        this.subject = aSubject2;
    }


    /**
     * The model is cast to String, so a load started with any other model type throws
     * ClassCastException here rather than reaching the fallback.
     */
    @Override
    public boolean onException(Exception e, Object model, Target target, boolean isFirstAttempt) {
        Patch patch = EvdezoCrashReporter.getPatch(SubjectIconLoadListener.class, "a", Exception.class, Object.class, Target.class, boolean.class);

        if (patch == null || patch.callSuper()) {
            return a(e, (String) model, target, isFirstAttempt);
        } else {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{e, model, target, isFirstAttempt}).toPatchJoinPoint()));
        }
    }

    /**
     * The resource is cast to GlideDrawable and the model to String before the typed overload
     * runs.
     */
    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, boolean isFirstAttempt, boolean isFromCache) {
        Patch patch = EvdezoCrashReporter.getPatch(SubjectIconLoadListener.class, "a", Object.class, Object.class, Target.class, boolean.class, boolean.class);

        if (patch == null || patch.callSuper()) {
            return a((com.bumptech.glide.load.resource.drawable.GlideDrawable) resource, (String) model, target, isFirstAttempt, isFromCache);
        } else {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{resource, model, target, isFirstAttempt, isFromCache}).toPatchJoinPoint()));
        }
    }

    /**
     * Returns false so Glide goes on with its own failure handling for the target after this
     * method has set the tinted fallback background.
     */
    public boolean a(Exception e, String model, Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target, boolean isFirstAttempt) {
        Patch patch = EvdezoCrashReporter.getPatch(SubjectIconLoadListener.class, "a", Exception.class, String.class, Target.class, boolean.class);
        if (patch == null || patch.callSuper()) {
            // Fall back to a placeholder icon tinted with the subject colour
            View contextView = this.holder.itemView;
            // Color.parseColor throws IllegalArgumentException if the colour string for the slug
            // is not a valid colour.
            Drawable drawable = ContextCompat.getDrawable(contextView.getContext(), AppUtils.getDefaultSubjectIcon());
            drawable.setColorFilter(Color.parseColor(AppUtils.getSubjectColor(this.subject.getSlug())), PorterDuff.Mode.SRC_IN);
            View itemView = this.holder.itemView;
            AppCompatImageView iconView = (AppCompatImageView) itemView.findViewById(R.id.subject_icon);
            // The icon is set as the view's background, not as its image source.
            iconView.setBackground(drawable);
            return false;
        } else {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).
                    setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{e, model, target, Boolean.valueOf(isFirstAttempt)}).
                    toPatchJoinPoint()));
        }
    }

    /**
     * Returns true, which tells Glide the event is handled, so Glide does not put the resource on
     * the target itself. The icon is shown only through the background set here.
     */
    public boolean a(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, String model, Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target, boolean isFirstAttempt, boolean isFromCache) {
        Patch patch = EvdezoCrashReporter.getPatch(SubjectIconLoadListener.class, "a", com.bumptech.glide.load.resource.drawable.GlideDrawable.class, String.class, Target.class, boolean.class, boolean.class);

        if (patch == null || patch.callSuper()) {
            // mutate() gives this drawable its own state before tinting, so the colour filter does
            // not reach other drawables that share the same constant state.
            resource.mutate().setColorFilter(Color.parseColor(AppUtils.getSubjectColor(this.subject.getSlug())), PorterDuff.Mode.SRC_IN);
            View itemView = this.holder.itemView;
            AppCompatImageView iconView = (AppCompatImageView) itemView.findViewById(R.id.subject_icon);
            iconView.setBackground((Drawable) resource);
            return true;
        } else {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).
                    setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{resource, model, target, Boolean.valueOf(isFirstAttempt),
                    Boolean.valueOf(isFromCache)}).toPatchJoinPoint()));
        }
    }
}
