/*
 * Shows a video's download state as either a status icon or a circular progress ring, stacked in
 * one FrameLayout. Construction creates both children, fills the status-to-drawable map and draws
 * the starting CAN_DOWNLOAD state. setState stores the new status, pushes the rounded progress
 * into the ring and calls refreshIcon, which shows the icon, the ring or neither. setProgress and
 * setMaxProgress touch only the ring, setStatusIcon only the map, and setExpired only the icon's
 * tint. None of these redraws for the stored state, so map changes show up at the next setState.
 */
package ixvirio.togyah.app.v3.chapter.ui;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import kotlin.math.MathKt;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.v3.domain.offline.videos.metadata.DownloadStatus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import drarorex.library.utils.animation.ExtensionsKt;

/**
 * Does no drawing of its own; everything visible comes from the two children added in a(context).
 */
@EvdezoInclude
public final class VideoDownloadStatusView extends FrameLayout {

    /**
     * Mask 6 sets bits 2 and 4, so the five-argument constructor turns this call into (context,
     * null, 0).
     */
    public VideoDownloadStatusView(Context context) {
        this(context, null, 0, 6, null);
    }

    public VideoDownloadStatusView(Context context, AttributeSet attrs) {
        // Mask 4 sets only bit 4: attrs is kept and defStyleAttr becomes 0.
        this(context, attrs, 0, 4, null);
    }

    /**
     * Both children are assigned in a(context) during construction, before any public method can
     * run. The null checks before each use throw an uninitialized-property exception instead of a
     * NullPointerException.
     */
    private AppCompatImageView imageView;
    private CircularProgressView progressBar;

    /**
     * Holds a drawable for each state that refreshIcon shows as an icon; DOWNLOADING, PAUSED,
     * QUEUED and CANNOT_DOWNLOAD are never looked up.
     */
    private final HashMap<DownloadStatus, Integer> statusIcons = new HashMap<>();

    /**
     * Starts at CAN_DOWNLOAD, so the refreshIcon call at the end of construction shows the
     * download icon.
     */
    private DownloadStatus state = DownloadStatus.CAN_DOWNLOAD;

    public VideoDownloadStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Field initializers run right after super() returns, so statusIcons and state already
        // exist when a(context) reads them.
        a(context);
    }

    // Default-arguments constructor: bit 2 of the mask drops attrs, bit 4 drops defStyleAttr.
    public VideoDownloadStatusView(Context context, AttributeSet attrs, int defStyleAttr, int mask,
            DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    private FrameLayout.LayoutParams getParams() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoDownloadStatusView.class, "getParams", null);
        if (patch != null && !patch.callSuper()) {
            return (LayoutParams) patch.apply(new PatchJoinPoint
                    .PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{}).toPatchJoinPoint());
        } else {
            // The icon and the ring fill the view and overlap. Each call returns a new object,
            // so the two children do not share one params instance.
            return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * Replaces any default from populateStatusIcons for that status. The view is not redrawn, so
     * the new icon appears only after the next setState; for the status already showing, call
     * setState again.
     */
    public final void setStatusIcon(DownloadStatus status, int iconRes) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoDownloadStatusView.class, "a", DownloadStatus.class, Integer.TYPE);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(this).setArguments(new Object[]{status, Integer.valueOf(iconRes)})
                    .toPatchJoinPoint());
        } else {
            Intrinsics.checkParameterIsNotNull(status, "status");
            statusIcons.put(status, Integer.valueOf(iconRes));
        }
    }

    /**
     * Runs once from the three-argument constructor, which each of the other three constructors
     * reaches.
     */
    private void a(Context context) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoDownloadStatusView.class, "a", Context.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(this).setArguments(new Object[]{context}).toPatchJoinPoint());
        } else {
            imageView = new AppCompatImageView(context);
            progressBar = b(context);
            populateStatusIcons();
            AppCompatImageView appCompatImageView = this.imageView;
            if (appCompatImageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("imageView");
            }
            // The icon is added first and the ring second, so the ring draws on top wherever both
            // are shown. refreshIcon runs only after both are attached, so its show and remove
            // calls act on children of this view.
            addView(appCompatImageView, getParams());
            CircularProgressView circularProgressView = this.progressBar;
            if (circularProgressView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("progressBar");
            }
            addView(circularProgressView, getParams());
            refreshIcon();
        }
    }

    private void populateStatusIcons() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoDownloadStatusView.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        } else {
            // DOWNLOAD_ERROR and INVALID share the retry drawable, and CANCELLED reuses the
            // CAN_DOWNLOAD drawable.
            statusIcons.put(DownloadStatus.CAN_DOWNLOAD, Integer.valueOf(R.drawable.ic_download_v3));
            statusIcons.put(DownloadStatus.COMPLETED, Integer.valueOf(R.drawable.ic_download_complete_v3));
            statusIcons.put(DownloadStatus.DOWNLOAD_ERROR, Integer.valueOf(R.drawable.ic_retry_v3));
            statusIcons.put(DownloadStatus.INVALID, Integer.valueOf(R.drawable.ic_retry_v3));
            statusIcons.put(DownloadStatus.CANCELLED, Integer.valueOf(R.drawable.ic_download_v3));
        }
    }

    /**
     * Builds the ring for a(context); it is created after the icon view but before the icon map is
     * filled and before either child is attached.
     */
    private CircularProgressView b(Context context) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoDownloadStatusView.class, "b", Context.class);
        if (patch != null && !patch.callSuper()) {
            return (CircularProgressView) patch.apply(new PatchJoinPoint
                    .PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{context}).toPatchJoinPoint());
        } else {
            CircularProgressView circularProgressView = new CircularProgressView(context);
            circularProgressView.setImageView(R.drawable.ic_downloading_v3);
            return circularProgressView;
        }
    }

    /**
     * The status is stored before refreshIcon runs. The ring's progress is updated even when the
     * new status shows an icon, so a later switch to the ring shows the latest value.
     */
    public final void setState(DownloadStatus status, float progress) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoDownloadStatusView.class, "a", DownloadStatus.class, Float.TYPE);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(this).setArguments(new Object[]{status, Float.valueOf(progress)})
                    .toPatchJoinPoint());
        } else {
            Intrinsics.checkParameterIsNotNull(status, "state");
            this.state = status;
            CircularProgressView circularProgressView = this.progressBar;
            if (circularProgressView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("progressBar");
            }
            // roundToInt rounds ties up, for example 42.5f to 43 and 42.4f to 42. It throws
            // IllegalArgumentException on NaN and clamps values beyond the int range.
            circularProgressView.setProgress(MathKt.roundToInt(progress));
            refreshIcon();
        }
    }

    /**
     * Updates only the ring, with the same rounding as setState; the stored state and the shown
     * child stay as they are.
     */
    public final void setProgress(float progress) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoDownloadStatusView.class, "setProgress", Float.TYPE);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(this).setArguments(new Object[]{Float.valueOf(progress)}).toPatchJoinPoint());
        } else {
            CircularProgressView circularProgressView = this.progressBar;
            if (circularProgressView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("progressBar");
            }
            circularProgressView.setProgress(MathKt.roundToInt(progress));
        }
    }

    /**
     * Passes the maximum to the ring unchanged; the stored state and the shown child are not
     * touched.
     */
    public final void setMaxProgress(int maxProgress) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoDownloadStatusView.class, "setMaxProgress", Integer.TYPE);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(this).setArguments(new Object[]{Integer.valueOf(maxProgress)}).toPatchJoinPoint());
        } else {
            CircularProgressView circularProgressView = this.progressBar;
            if (circularProgressView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("progressBar");
            }
            circularProgressView.setMaxProgress(maxProgress);
        }
    }

    /**
     * Maps the stored state to what is shown: an icon from statusIcons, the progress ring, or
     * neither.
     */
    private void refreshIcon() {
        // Key "b" with no parameter types, unlike b(Context), which passes Context.class.
        Patch patch = EvdezoCrashReporter.getPatch(VideoDownloadStatusView.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        } else {
            // state can't be null here: it starts at CAN_DOWNLOAD and setState rejects null, so
            // switching on it never throws.
            switch (this.state) {
                case CAN_DOWNLOAD:
                    // Each icon state reads its own entry, so a setStatusIcon call changes only
                    // that state's drawable.
                    Integer num = this.statusIcons.get(DownloadStatus.CAN_DOWNLOAD);
                    if (num == null) {
                        // A status whose entry is missing falls back to -1 as the resource id
                        // handed to showIcon.
                        num = -1;
                    }
                    showIcon(num.intValue());
                    break;
                case DOWNLOADING:
                    // DOWNLOADING, PAUSED and QUEUED all show the ring rather than an icon.
                    showProgress();
                    break;
                case PAUSED:
                    showProgress();
                    break;
                case COMPLETED:
                    Integer num2 = this.statusIcons.get(DownloadStatus.COMPLETED);
                    if (num2 == null) {
                        num2 = -1;
                    }
                    showIcon(num2.intValue());
                    break;
                case DOWNLOAD_ERROR:
                    Integer num3 = this.statusIcons.get(DownloadStatus.DOWNLOAD_ERROR);
                    if (num3 == null) {
                        num3 = -1;
                    }
                    showIcon(num3.intValue());
                    break;
                case INVALID:
                    Integer num4 = this.statusIcons.get(DownloadStatus.INVALID);
                    if (num4 == null) {
                        num4 = -1;
                    }
                    showIcon(num4.intValue());
                    break;
                case CANCELLED:
                    Integer num5 = this.statusIcons.get(DownloadStatus.CANCELLED);
                    if (num5 == null) {
                        num5 = -1;
                    }
                    showIcon(num5.intValue());
                    break;
                case CANNOT_DOWNLOAD:
                    // CANNOT_DOWNLOAD is the only state that shows neither child.
                    hideAll();
                    break;
                case QUEUED:
                    showProgress();
                    break;
            }
        }
    }

    /**
     * Applies the remove extension to both children, where showProgress and showIcon each remove
     * only the child they don't show.
     */
    private void hideAll() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoDownloadStatusView.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        } else {
            AppCompatImageView appCompatImageView = this.imageView;
            if (appCompatImageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("imageView");
            }
            ExtensionsKt.remove(appCompatImageView);
            CircularProgressView circularProgressView = this.progressBar;
            if (circularProgressView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("progressBar");
            }
            ExtensionsKt.remove(circularProgressView);
        }
    }

    private void showProgress() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoDownloadStatusView.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        } else {
            AppCompatImageView appCompatImageView = this.imageView;
            if (appCompatImageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("imageView");
            }
            // The icon is removed before the ring is shown, so the ring stands alone.
            ExtensionsKt.remove(appCompatImageView);
            CircularProgressView circularProgressView = this.progressBar;
            if (circularProgressView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("progressBar");
            }
            ExtensionsKt.show(circularProgressView);
        }
    }

    /**
     * Sets the drawable before showing the icon, removes the ring, then invalidates so the view
     * redraws.
     */
    private void showIcon(int iconRes) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoDownloadStatusView.class, "a", Integer.TYPE);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(this).setArguments(new Object[]{Integer.valueOf(iconRes)}).toPatchJoinPoint());
        } else {
            AppCompatImageView appCompatImageView = this.imageView;
            if (appCompatImageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("imageView");
            }
            appCompatImageView.setImageResource(iconRes);
            CircularProgressView circularProgressView = this.progressBar;
            if (circularProgressView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("progressBar");
            }
            ExtensionsKt.remove(circularProgressView);
            AppCompatImageView appCompatImageView2 = this.imageView;
            if (appCompatImageView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("imageView");
            }
            ExtensionsKt.show(appCompatImageView2);
            invalidate();
        }
    }

    /**
     * Tints only the icon: true paints it grey_dark with SRC_IN, which keeps the drawable's shape
     * and replaces its colors, and false clears the filter. It leaves state and the ring alone.
     */
    public final void setExpired(boolean z) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoDownloadStatusView.class, "setExpired", Boolean.TYPE);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(this).setArguments(new Object[]{Boolean.valueOf(z)}).toPatchJoinPoint());
        } else if (z) {
            AppCompatImageView appCompatImageView = this.imageView;
            if (appCompatImageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("imageView");
            }
            appCompatImageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.grey_dark), PorterDuff.Mode.SRC_IN);
        } else {
            AppCompatImageView appCompatImageView2 = this.imageView;
            if (appCompatImageView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("imageView");
            }
            appCompatImageView2.clearColorFilter();
        }
    }
}
