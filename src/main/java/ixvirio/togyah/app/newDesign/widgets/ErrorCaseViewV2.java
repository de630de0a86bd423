/*
 * A LinearLayout that shows an error state: an image, a title, a message and a retry text button
 * inflated from R.layout.view_error_case_v2, plus a RetryListener called when the retry button is
 * clicked. Every constructor runs initView first, which stores the inflated root in the view field
 * and wires the click handler. All setters then look up child views through that field, so none of
 * them can work before initView has run. The listener is read at click time, so it can be given in
 * the constructor or replaced later. Each method begins with an EvdezoCrashReporter.getPatch
 * check; a patch whose callSuper() is false replaces the body.
 */
package ixvirio.togyah.app.newDesign.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import ixvirio.togyah.app.R;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import drarorex.library.utils.animation.ExtensionsKt;

@EvdezoInclude
public final class ErrorCaseViewV2 extends LinearLayout {
    /**
     * May be null, in which case retry clicks do nothing. It is written by the five-argument
     * constructor, setOnRetryListener and setOnRetryListener$app_productionRelease.
     */
    private RetryListener onRetryListener;
    /**
     * Public, and assigned in initView. It stays null only if initView has not run or a patch
     * handled initView without setting it, which is why every reader checks it and throws.
     */
    public View view;

    public final View getView() {
        Patch patch = EvdezoCrashReporter.getPatch(ErrorCaseViewV2.class, "getView", null);
        if (patch != null && !patch.callSuper()) {
            return (View) patch.apply(
                    new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch())
                            .setTarget(this)
                            .setArguments(new Object[]{})
                            .toPatchJoinPoint()
            );
        }

        View contentView = this.view;
        if (contentView == null) {
            // Throws UninitializedPropertyAccessException instead of returning null, so a value
            // that is returned is never null.
            Intrinsics.throwUninitializedPropertyAccessException("view");
        }
        return contentView;
    }

    /**
     * Replaces the view that every setter searches by id. A view without the expected ids makes
     * later setters throw.
     */
    public final void setView(View view) {
        Patch patch = EvdezoCrashReporter.getPatch(ErrorCaseViewV2.class, "setView", View.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(
                    new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch())
                            .setTarget(this)
                            .setArguments(new Object[]{view})
                            .toPatchJoinPoint()
            );
            return;
        }

        // Rejects null with an exception that names the parameter <set-?>.
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.view = view;
    }

    /**
     * Unlike setOnRetryListener, this getter and setter pair accepts and returns null. The click
     * handler reads the listener through this getter, so a patch on it also changes what a click
     * calls.
     */
    public final RetryListener getOnRetryListener$app_productionRelease() {
        Patch patch = EvdezoCrashReporter.getPatch(ErrorCaseViewV2.class, "getOnRetryListener$app_productionRelease", null);
        if (patch != null && !patch.callSuper()) {
            return (RetryListener) patch.apply(
                    new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch())
                            .setTarget(this)
                            .setArguments(new Object[]{})
                            .toPatchJoinPoint()
            );
        }

        return onRetryListener;
    }

    public final void setOnRetryListener$app_productionRelease(RetryListener retryListener) {
        Patch patch = EvdezoCrashReporter.getPatch(ErrorCaseViewV2.class, "setOnRetryListener$app_productionRelease", RetryListener.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(
                    new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch())
                            .setTarget(this)
                            .setArguments(new Object[]{retryListener})
                            .toPatchJoinPoint()
            );
            return;
        }

        this.onRetryListener = retryListener;
    }

    public ErrorCaseViewV2(Context context) {
        // Mask 30 = 2+4+8+16 defaults all four optional arguments: image id 0, and null message,
        // title and listener.
        this(context, 0, null, null, null, 30, null);
    }

    // Default-arguments bridge: each set bit in defaultsMask replaces the matching argument with its default
    public ErrorCaseViewV2(Context context, int imageResourceId, String errorMessage, String retryButtonTitle, RetryListener retryListener, int defaultsMask, DefaultConstructorMarker marker) {
        // Example: the three-argument constructor passes 24 = 8+16. Bits 2 and 4 are clear, so
        // imageResourceId and errorMessage are kept, while retryButtonTitle and the listener
        // become null. The marker argument is ignored.
        this(context, (defaultsMask & 2) != 0 ? 0 : imageResourceId, (defaultsMask & 4) != 0 ? (String) null : errorMessage, (defaultsMask & 8) != 0 ? (String) null : retryButtonTitle, (defaultsMask & 16) != 0 ? (RetryListener) null : retryListener);
    }

    public ErrorCaseViewV2(Context context, AttributeSet attributeSet) {
        // Constructor used when the view is inflated from XML. attrs must be non-null, but no
        // custom attributes are read, so the image and texts stay as the layout defines them.
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");
        initView();
    }

    public ErrorCaseViewV2(Context context, int imageResourceId) {
        // 28 = 4+8+16 keeps only the image id.
        this(context, imageResourceId, null, null, null, 28, null);
    }

    public ErrorCaseViewV2(Context context, int imageResourceId, String errorMessage) {
        // 24 = 8+16 keeps the image id and the message.
        this(context, imageResourceId, errorMessage, null, null, 24, null);
    }

    public ErrorCaseViewV2(Context context, int imageResourceId, String errorMessage, String retryButtonTitle) {
        // 16 defaults only the listener.
        this(context, imageResourceId, errorMessage, retryButtonTitle, null, 16, null);
    }

    public ErrorCaseViewV2(Context context, int imageResourceId, String errorMessage, String retryButtonTitle, RetryListener retryListener) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        // initView must come before the setters below, because they dereference the view field it
        // assigns.
        initView();
        // Values are applied even when defaulted: id 0 goes to setImageResource, and a null
        // message or title is passed to setText.
        setImageResourceId(imageResourceId);
        setErrorMessage(errorMessage);
        setRetryButtonTitle(retryButtonTitle);
        // Assigned directly rather than through setOnRetryListener, so a null default is accepted
        // here.
        this.onRetryListener = retryListener;
    }

    public ErrorCaseViewV2(Context context, AttributeSet attributeSet, int defStyleAttr) {
        // Same as the two-argument XML constructor, with defStyleAttr forwarded to LinearLayout.
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");
        initView();
    }

    public final void setOnRetryListener(RetryListener retryListener) {
        Patch patch = EvdezoCrashReporter.getPatch(ErrorCaseViewV2.class, "setOnRetryListener", RetryListener.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(
                    new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch())
                            .setTarget(this)
                            .setArguments(new Object[]{retryListener})
                            .toPatchJoinPoint()
            );
            return;
        }

        // This setter rejects null; clearing the listener takes
        // setOnRetryListener$app_productionRelease, which accepts it.
        Intrinsics.checkNotNullParameter(retryListener, "onRetryListener");
        this.onRetryListener = retryListener;
    }

    private final View initView() {
        // Looked up under the key "c". If a patch handles it, the patch's View is returned, and
        // assigning view and wiring the click are left to that patch.
        Patch patch = EvdezoCrashReporter.getPatch(ErrorCaseViewV2.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            return (View) patch.apply(
                    new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch())
                            .setTarget(this)
                            .setArguments(new Object[]{})
                            .toPatchJoinPoint()
            );
        }

        // With this as the non-null root, View.inflate attaches the layout's children to this
        // LinearLayout and returns the root. The view field therefore refers to this widget
        // itself.
        View inflatedView = View.inflate(getContext(), R.layout.view_error_case_v2, this);
        Intrinsics.checkNotNullExpressionValue(inflatedView, "View.inflate(context, R.…view_error_case_v2, this)");


        this.view = inflatedView;
        // Re-read and null-checked the same way as in every other reader; right after the
        // assignment above it cannot be null.
        View contentView = this.view;
        if (contentView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
        }

        // Only the retry view gets a click handler; the image, title and message views are
        // passive.
        TextViewPlus retryTextView = contentView.findViewById(R.id.retry);
        retryTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                // This patch key uses the anonymous listener's runtime class, and the join point
                // targets the listener rather than the outer view.
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onClick", View.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(
                            new PatchJoinPoint.PatchJoinPointBuilder()
                                    .setClassOfMethod(patch.getClassForPatch())
                                    .setMethod(patch.getMethodForPatch())
                                    .setTarget(this)
                                    .setArguments(new Object[]{clickedView})
                                    .toPatchJoinPoint()
                    );
                    return;
                }

                // Fetched through the getter on every click, so a listener set after construction
                // is used, and a null listener makes the click do nothing.
                ErrorCaseViewV2.RetryListener retryListener = ErrorCaseViewV2.this.getOnRetryListener$app_productionRelease();
                if (retryListener != null) {
                    retryListener.onRetry();
                }
            }
        });
        return contentView;
    }

    @Override
    public void setBackgroundColor(int color) {
        // Adds nothing beyond the patch hook; when unpatched it behaves exactly as LinearLayout's.
        Patch patch = EvdezoCrashReporter.getPatch(ErrorCaseViewV2.class, "setBackgroundColor", int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(
                    new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch())
                            .setTarget(this)
                            .setArguments(new Object[]{Integer.valueOf(color)})
                            .toPatchJoinPoint()
            );
            return;
        }

        super.setBackgroundColor(color);
    }

    public final void setRetryButtonTitle(String retryButtonTitle) {
        Patch patch = EvdezoCrashReporter.getPatch(ErrorCaseViewV2.class, "setRetryButtonTitle", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(
                    new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch())
                            .setTarget(this)
                            .setArguments(new Object[]{retryButtonTitle})
                            .toPatchJoinPoint()
            );
            return;
        }

        View contentView = this.view;
        if (contentView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
        }
        // Looked up by id on every call rather than cached. checkNotNullExpressionValue throws if
        // the layout has no R.id.retry.
        TextViewPlus retryTextView = (TextViewPlus) contentView.findViewById(R.id.retry);
        Intrinsics.checkNotNullExpressionValue(retryTextView, "view.retry");
        retryTextView.setText(retryButtonTitle);
    }

    public final void setErrorMessage(String errorMessage) {
        Patch patch = EvdezoCrashReporter.getPatch(ErrorCaseViewV2.class, "setErrorMessage", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(
                    new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch())
                            .setTarget(this)
                            .setArguments(new Object[]{errorMessage})
                            .toPatchJoinPoint()
            );
            return;
        }

        View contentView = this.view;
        if (contentView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
        }
        TextViewPlus errorMessageView = (TextViewPlus) contentView.findViewById(R.id.error_msg);
        Intrinsics.checkNotNullExpressionValue(errorMessageView, "view.error_msg");
        // A null errorMessage is passed to setText unchanged.
        errorMessageView.setText(errorMessage);
    }

    public final void setErrorTitle(String errorTitle) {
        Patch patch = EvdezoCrashReporter.getPatch(ErrorCaseViewV2.class, "setErrorTitle", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(
                    new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch())
                            .setTarget(this)
                            .setArguments(new Object[]{errorTitle})
                            .toPatchJoinPoint()
            );
            return;
        }

        View contentView = this.view;
        if (contentView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
        }
        // No constructor sets the title; it changes only through this method, so until then it
        // shows what the layout defines.
        TextViewPlus errorTitleView = (TextViewPlus) contentView.findViewById(R.id.error_title);
        Intrinsics.checkNotNullExpressionValue(errorTitleView, "view.error_title");
        errorTitleView.setText(errorTitle);
    }

    public final void setImageResourceId(int imageResourceId) {
        Patch patch = EvdezoCrashReporter.getPatch(ErrorCaseViewV2.class, "setImageResourceId", int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(
                    new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch())
                            .setTarget(this)
                            .setArguments(new Object[]{Integer.valueOf(imageResourceId)})
                            .toPatchJoinPoint()
            );
            return;
        }

        // The lookup below is cast to AppCompatImageView without a null check, so a view lacking
        // R.id.image_view fails with NullPointerException.
        View contentView = this.view;
        if (contentView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
        }
        ((AppCompatImageView) contentView.findViewById(R.id.image_view)).setImageResource(imageResourceId);
    }

    public final void hideRetryButton() {
        // hideRetryButton and showRetryButton are keyed "a" and "b". Visibility changes through
        // the library helpers hide and show, and the listener stays attached while the button is
        // hidden.
        Patch patch = EvdezoCrashReporter.getPatch(ErrorCaseViewV2.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(
                    new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch())
                            .setTarget(this)
                            .setArguments(new Object[]{})
                            .toPatchJoinPoint()
            );
            return;
        }

        View contentView = this.view;
        if (contentView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
        }
        TextViewPlus retryTextView = (TextViewPlus) contentView.findViewById(R.id.retry);
        Intrinsics.checkNotNullExpressionValue(retryTextView, "view.retry");
        ExtensionsKt.hide(retryTextView);
    }

    public final void showRetryButton() {
        Patch patch = EvdezoCrashReporter.getPatch(ErrorCaseViewV2.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(
                    new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch())
                            .setTarget(this)
                            .setArguments(new Object[]{})
                            .toPatchJoinPoint()
            );
            return;
        }

        View contentView = this.view;
        if (contentView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
        }
        TextViewPlus retryTextView = (TextViewPlus) contentView.findViewById(R.id.retry);
        Intrinsics.checkNotNullExpressionValue(retryTextView, "view.retry");
        // Does not re-register the click handler, which initView set once, so clicks after showing
        // reach the current listener.
        ExtensionsKt.show(retryTextView);
    }

    /**
     * Single callback fired from the retry button's click handler. It receives no arguments, so
     * the implementer gets no reference to the view that raised it.
     */
    public interface RetryListener {
        void onRetry();
    }
}
