/*
 * Builds a circular progress indicator: a FrameLayout holding an image with a horizontal-style
 * ProgressBar stacked over it, drawn with a green circle drawable and rotated so it fills from the
 * top. All three constructors lead into the three-argument one, which calls a() to create both
 * children once, while b() configures the bar. The setters then forward to those two children, so
 * they must run only after construction has set them. Every method first asks EvdezoCrashReporter
 * for a Patch keyed by class, method name and parameter types; when one exists and callSuper() is
 * false, it hands the call and arguments to patch.apply and skips its own body.
 */
package ixvirio.togyah.app.v3.chapter.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class CircularProgressView extends FrameLayout {

    /**
     * Both children are set only in a() and this class never reassigns them; a null here makes
     * every later accessor throw UninitializedPropertyAccessException.
     */
    private AppCompatImageView imageView;
    private ProgressBar progressBar;

    /**
     * Delegates with null attributes; Java requires this(...) to come first, so the context null
     * check runs only after the delegated constructors finish.
     */
    public CircularProgressView(Context context) {
        this(context, null);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    /**
     * The only constructor that builds content: every other path ends here, so a(context) runs
     * exactly once per instance.
     */
    public CircularProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        a(context);
    }

    private final void a(Context context) {
        Patch patch = EvdezoCrashReporter.getPatch(CircularProgressView.class, "a", Context.class);
        // When the patch takes over, neither child is created here, which leaves both fields null
        // unless the patch sets them.
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{context}).toPatchJoinPoint());
            return;
        }
        imageView = new AppCompatImageView(context);

        // The bar comes from b(), so its style, drawable, maximum of 100 and rotation are fixed
        // before it is attached.
        progressBar = b(context);

        AppCompatImageView appCompatImageView = imageView;
        if (appCompatImageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imageView");

        }
        // Added before the bar, so the FrameLayout draws the bar on top of the image; both
        // children get default FrameLayout layout parameters, which fill the parent.
        addView(appCompatImageView);

        ProgressBar progressBar2 = progressBar;
        if (progressBar2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("circularProgressBar");

        }


        addView(progressBar2);
    }

    public final void setImageView(Drawable image) {
        Patch patch = EvdezoCrashReporter.getPatch(CircularProgressView.class, "setImageView", Drawable.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{image}).toPatchJoinPoint());
            return;
        }
        // The null check follows the patch branch, so a patch can receive a null drawable; only
        // the unpatched path rejects it.
        Intrinsics.checkParameterIsNotNull(image, "image");
        AppCompatImageView appCompatImageView = imageView;
        if (appCompatImageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imageView");

        }
        appCompatImageView.setImageDrawable(image);
    }

    /**
     * Resource-id overload; the id is resolved by the image view itself, and the int is boxed only
     * to pass it to a patch.
     */
    public final void setImageView(int imageResourceId) {
        Patch patch = EvdezoCrashReporter.getPatch(CircularProgressView.class, "setImageView", Integer.TYPE);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(imageResourceId)}).toPatchJoinPoint());
            return;
        }
        AppCompatImageView appCompatImageView = imageView;
        if (appCompatImageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imageView");

        }
        appCompatImageView.setImageResource(imageResourceId);
    }

    /**
     * Creates the bar without attaching it, because a() owns adding it to the layout; a patch can
     * return a different ProgressBar, which a() then stores.
     */
    private final ProgressBar b(Context context) {
        Patch patch = EvdezoCrashReporter.getPatch(CircularProgressView.class, "b", Context.class);
        if (patch != null && !patch.callSuper()) {
            return (ProgressBar) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{context}).toPatchJoinPoint());
        }
        // The horizontal style makes the bar determinate, so the supplied drawable follows the
        // progress value instead of animating indefinitely.
        ProgressBar progressBar2 = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar2.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.circle_green));
        // The default scale is 0 to 100, so progress reads as a percentage until setMaxProgress
        // changes it.
        progressBar2.setMax(100);
        // Rotated so the circular progress starts at the top.
        progressBar2.setRotation(-90f);
        return progressBar2;
    }

    /**
     * Progress is relative to the current maximum: with the default 100, a value of 25 sets the
     * bar to a quarter of its range, and ProgressBar clamps values outside 0 to max.
     */
    public final void setProgress(int progress) {
        Patch patch = EvdezoCrashReporter.getPatch(CircularProgressView.class, "setProgress", Integer.TYPE);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(progress)}).toPatchJoinPoint());
            return;
        }
        ProgressBar progressBar2 = progressBar;
        if (progressBar2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("circularProgressBar");

        }
        progressBar2.setProgress(progress);

    }

    /**
     * Changing the maximum rescales the existing progress: 50 of 100 shows half, and after
     * setMaxProgress(200) the same 50 shows a quarter; a maximum below the current progress pulls
     * the progress down to it.
     */
    public final void setMaxProgress(int maxProgress) {
        Patch patch = EvdezoCrashReporter.getPatch(CircularProgressView.class, "setMaxProgress", Integer.TYPE);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(maxProgress)}).toPatchJoinPoint());
            return;
        }
        ProgressBar progressBar2 = progressBar;
        if (progressBar2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("circularProgressBar");

        }
        progressBar2.setMax(maxProgress);
    }
}
