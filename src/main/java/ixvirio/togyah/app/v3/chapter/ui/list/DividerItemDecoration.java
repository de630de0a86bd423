/*
 * Draws a drawable resource as a divider between RecyclerView children and reserves room for it in
 * each item's offsets. The constructor loads the drawable and checks the orientation. The
 * RecyclerView then calls getItemOffsets to reserve space and onDraw to paint, and onDraw sends
 * vertical lists to a and horizontal lists to b. Every method first asks EvdezoCrashReporter for a
 * patch matching its class, name and parameter types; a patch that does not call super receives
 * the arguments and replaces the body. All drawing reads the shared divider, orientation and inset
 * fields and reuses one bounds rectangle.
 */
package ixvirio.togyah.app.v3.chapter.ui.list;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.utils.animation.ExtensionsKt;

@EvdezoInclude
public final class DividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Holds no state; it exists only as the static holder object built through the marker
     * constructor at the bottom of the class.
     */
    public static final Companion Companion = new Companion(null);
    private static final String TAG = "DividerItem";
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    private static final int HORIZONTAL = 0;
    /**
     * Orientation values accepted by setOrientation are exactly HORIZONTAL (0) and this field's
     * value (1); onDraw and getItemOffsets treat anything not equal to it as horizontal.
     */
    private static int VERTICAL = 1;

    /**
     * Stays null only if the resource lookup returns null, in which case onDraw draws nothing and
     * getItemOffsets reserves nothing.
     */
    private Drawable divider;
    /**
     * The four insets start at 0 and stay there until setInsets is called, so dividers span the
     * full clipped width or height by default.
     */
    private int insetLeft;
    private int insetRight;
    private int insetTop;
    private int insetBottom;
    private int orientation;
    /**
     * Scratch rectangle overwritten for each child while drawing, so one instance is shared by
     * both drawing paths.
     */
    private final Rect bounds;

    public DividerItemDecoration(Context context, int orientation) {
        super();
        Intrinsics.checkParameterIsNotNull(context, "context");

        this.divider = ExtensionsKt.getDrawableRes(context, R.drawable.item_divider_1dp);
        // Runs before bounds is assigned, so an invalid orientation throws here and the decoration
        // is never built.
        this.setOrientation(orientation);
        this.bounds = new Rect();
    }

    /**
     * Sets the divider insets: left and right apply to vertical lists, top and bottom to horizontal ones.
     */
    public final void setInsets(int left, int top, int right, int bottom) {
        // The patch key is "a" with four int parameters; the int types are what separate this
        // lookup from setOrientation's.
        Patch patch = EvdezoCrashReporter.getPatch(DividerItemDecoration.class, "a", Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{left, top, right, bottom})
                    .toPatchJoinPoint());
            return;
        }
        // left and right are applied only by a, top and bottom only by b, so insets across the
        // list's direction are ignored.
        this.insetLeft = left;
        this.insetRight = right;
        this.insetTop = top;
        this.insetBottom = bottom;
    }

    /**
     * Sets the orientation, either HORIZONTAL or VERTICAL.
     */
    public final void setOrientation(int orientation) {
        Patch patch = EvdezoCrashReporter.getPatch(DividerItemDecoration.class, "a", Integer.TYPE);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{orientation})
                    .toPatchJoinPoint());
            return;
        }
        // Rejects any value other than 0 or 1 with an IllegalArgumentException and leaves the
        // stored orientation unchanged.
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("Invalid orientation. It should be either HORIZONTAL or VERTICAL");
        } else {
            this.orientation = orientation;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        Patch patch = EvdezoCrashReporter.getPatch(DividerItemDecoration.class, "onDraw", Canvas.class, RecyclerView.class, RecyclerView.State.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod(patch.getClassForPatch())
                                .setMethod(patch.getMethodForPatch())
                                .setTarget(this)
                                .setArguments(new Object[]{c, parent, state})
                                .toPatchJoinPoint());
                return;
            } else {
                // Unlike the unpatched path, this runs the base ItemDecoration's onDraw, not the
                // divider drawing below.
                super.onDraw(c, parent, state);
                return;
            }
        } else {
            Intrinsics.checkParameterIsNotNull(c, "c");
            Intrinsics.checkParameterIsNotNull(parent, "parent");
            Intrinsics.checkParameterIsNotNull(state, "state");
            // Without a layout manager or a divider, nothing is drawn for this frame.
            if (parent.getLayoutManager() != null && this.divider != null) {
                if (this.orientation == VERTICAL) {
                    this.a(c, parent);
                } else {
                    this.b(c, parent);
                }
            }
        }
    }

    /**
     * Draws a divider below every child except the last one.
     */
    private final void a(Canvas canvas, RecyclerView parent) {
        Patch patch = EvdezoCrashReporter.getPatch(DividerItemDecoration.class, "a", Canvas.class, RecyclerView.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{canvas, parent})
                    .toPatchJoinPoint());
            return;
        }
        // The save here and the restore at the end keep the padding clip from reaching later
        // drawing on the same canvas.
        canvas.save();
        int left;
        int right;
        // When the list clips to its padding, dividers span only the padded width and the canvas
        // is clipped to the padded area; otherwise they span the full width.
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            canvas.clipRect(left, parent.getPaddingTop(), right, parent.getHeight() - parent.getPaddingBottom());
        } else {
            right = parent.getWidth();
            left = 0;
        }

        // Stopping one short of the child count leaves the last visible child without a divider;
        // with zero children the count is -1 and the loop does not run.
        int childCount = parent.getChildCount() - 1;

        for (int i = 0; i < childCount; ++i) {
            View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, this.bounds);
            int bottom = this.bounds.bottom;
            Intrinsics.checkExpressionValueIsNotNull(child, "child");
            // Adding the child's translation keeps the divider attached to an animating item, for
            // example bounds.bottom 100 with translationY 2.4 rounds to 102.
            int dividerBottom = bottom + Math.round(child.getTranslationY());
            Drawable drawable = this.divider;
            if (drawable == null) {
                Intrinsics.throwNpe();
            }

            int intrinsicHeight = drawable.getIntrinsicHeight();
            // The divider ends at the item's bottom edge and extends upward by the drawable's
            // height, for example 102 minus 1 gives a top of 101, inside the space getItemOffsets
            // reserved.
            int dividerTop = dividerBottom - intrinsicHeight;
            drawable = this.divider;
            if (drawable == null) {
                Intrinsics.throwNpe();
            }

            // The insets shrink the divider from the left and right, for example left 0, insetLeft
            // 16, right 360 and insetRight 16 give 16 to 344.
            drawable.setBounds(this.insetLeft + left, dividerTop, right - this.insetRight, dividerBottom);
            drawable = this.divider;
            if (drawable == null) {
                Intrinsics.throwNpe();
            }

            drawable.draw(canvas);
        }

        canvas.restore();
    }

    /**
     * Draws a divider to the right of every child.
     */
    private final void b(Canvas canvas, RecyclerView parent) {
        Patch patch = EvdezoCrashReporter.getPatch(DividerItemDecoration.class, "b", Canvas.class, RecyclerView.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{canvas, parent})
                    .toPatchJoinPoint());
            return;
        }
        canvas.save();
        int top;
        int bottom;
        if (parent.getClipToPadding()) {
            top = parent.getPaddingTop();
            bottom = parent.getHeight() - parent.getPaddingBottom();
            canvas.clipRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), bottom);
        } else {
            bottom = parent.getHeight();
            top = 0;
        }

        // The whole child count is used here, so unlike a, the last child also gets a divider on
        // its right.
        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; ++i) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            // If the layout manager is null here, bounds keeps whatever values the previous child
            // or call left in it.
            if (layoutManager != null) {
                layoutManager.getDecoratedBoundsWithMargins(child, this.bounds);
            }

            int right = this.bounds.right;
            Intrinsics.checkExpressionValueIsNotNull(child, "child");
            // Adding translationX follows horizontal animation, for example bounds.right 200 with
            // translationX -3.6 rounds to 196.
            int dividerRight = right + Math.round(child.getTranslationX());
            Drawable drawable = this.divider;
            if (drawable == null) {
                Intrinsics.throwNpe();
            }

            int intrinsicWidth = drawable.getIntrinsicWidth();
            // The divider's right edge sits on the item's right edge, and the divider extends left
            // by the drawable's width, for example 196 minus 1 gives 195.
            int left = dividerRight - intrinsicWidth;
            drawable = this.divider;
            if (drawable == null) {
                Intrinsics.throwNpe();
            }

            // Top and bottom insets shorten the divider vertically within the clipped or full
            // height.
            drawable.setBounds(left, this.insetTop + top, dividerRight, bottom - this.insetBottom);
            drawable = this.divider;
            if (drawable == null) {
                Intrinsics.throwNpe();
            }

            drawable.draw(canvas);
        }

        canvas.restore();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Patch patch = EvdezoCrashReporter.getPatch(DividerItemDecoration.class, "getItemOffsets", Rect.class, View.class, RecyclerView.class, RecyclerView.State.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod(patch.getClassForPatch())
                                .setMethod(patch.getMethodForPatch())
                                .setTarget(this)
                                .setArguments(new Object[]{outRect, view, parent, state})
                                .toPatchJoinPoint());
                return;
            } else {
                // With a patch that calls super, the base ItemDecoration's offsets are used
                // instead of the divider-sized ones computed below.
                super.getItemOffsets(outRect, view, parent, state);
                return;
            }
        } else {
            Intrinsics.checkParameterIsNotNull(outRect, "outRect");
            Intrinsics.checkParameterIsNotNull(view, "view");
            Intrinsics.checkParameterIsNotNull(parent, "parent");
            Intrinsics.checkParameterIsNotNull(state, "state");
            // A null divider gives every item zero offsets so no empty gaps appear.
            Drawable drawable = this.divider;
            if (drawable == null) {
                outRect.set(0, 0, 0, 0);
                return;
            }

            // Vertical lists reserve the divider's height below each item and horizontal lists
            // reserve its width on the right, for example a height of 1 gives outRect (0, 0, 0,
            // 1). This happens for every item, including the last, which a leaves undrawn.
            if (this.orientation == VERTICAL) {
                if (drawable == null) {
                    Intrinsics.throwNpe();
                }

                outRect.set(0, 0, 0, drawable.getIntrinsicHeight());
            } else {
                if (drawable == null) {
                    Intrinsics.throwNpe();
                }

                outRect.set(0, 0, drawable.getIntrinsicWidth(), 0);
            }

        }
    }

    @EvdezoInclude
    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument is ignored and the call simply delegates to the private constructor;
         * the class's only static field uses this form.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
