/*
 * Places a bitmap in a view by scaling it so one side matches the view and aligning the other side
 * by gravity. computeRect picks one of four strategies from scaleType, and each strategy gets the
 * bitmap's width-to-height ratio from aspectRatio. It then passes that ratio to layoutForWidth,
 * which spans the full view width and sets top from the vertical gravity, or to layoutForHeight,
 * which spans the full height and sets left from the horizontal gravity. Only the constructor sets
 * scaleType and gravity, and only the layout steps read them.
 */
package ixvirio.togyah.app.newDesign.widgets;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.Gravity;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

/**
 * Computes the destination rectangle of a bitmap inside a view for a scale type and gravity.
 * Every method first checks for a Evdezo runtime patch and delegates to it when present.
 */
@EvdezoInclude
class GravityImageFitter {

    /**
     * Strategy selector read by computeRect: 0, 1 and 2 pick a specific layout, and every other
     * value, including negatives, falls to cropToFill.
     */
    private int scaleType;
    /**
     * Gravity flags: layoutForWidth reads only the vertical bits and layoutForHeight only the
     * horizontal bits, so a combined value such as Gravity.CENTER centers on whichever axis is not
     * filled.
     */
    private int gravity;

    GravityImageFitter(int scaleType, int gravity) {
        this.scaleType = scaleType;
        this.gravity = gravity;
    }

    Rect computeRect(Bitmap bitmap, int viewWidth, int viewHeight) {
        // The key "a" also appears in layoutForWidth and aspectRatio, where only the parameter
        // class list differs; when a patch exists but callSuper() is true, execution continues
        // into the body below.
        Patch patch = EvdezoCrashReporter.getPatch(GravityImageFitter.class, "a", Bitmap.class, int.class, int.class);
        if (patch != null && !patch.callSuper()) {
            return (Rect) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{bitmap, new Integer(viewWidth), new Integer(viewHeight)}).toPatchJoinPoint());
        }
        switch (scaleType) {
            case 0:
                return fitToHeight(bitmap, viewWidth, viewHeight);
            case 1:
                return fitToWidth(bitmap, viewWidth, viewHeight);
            case 2:
                return fitInside(bitmap, viewWidth, viewHeight);
            default:
                return cropToFill(bitmap, viewWidth, viewHeight);
        }
    }

    private Rect fitToWidth(Bitmap bitmap, int viewWidth, int viewHeight) {
        Patch patch = EvdezoCrashReporter.getPatch(GravityImageFitter.class, "b", Bitmap.class, int.class, int.class);
        if (patch != null && !patch.callSuper()) {
            return (Rect) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{bitmap, new Integer(viewWidth), new Integer(viewHeight)}).toPatchJoinPoint());
        }
        // The result always spans the full view width, and its height follows the ratio, so it may
        // be shorter or taller than viewHeight.
        float imageRatio = aspectRatio(bitmap);
        return layoutForWidth(viewWidth, viewHeight, imageRatio);
    }

    private Rect fitToHeight(Bitmap bitmap, int viewWidth, int viewHeight) {
        Patch patch = EvdezoCrashReporter.getPatch(GravityImageFitter.class, "c", Bitmap.class, int.class, int.class);
        if (patch != null && !patch.callSuper()) {
            return (Rect) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{bitmap, new Integer(viewWidth), new Integer(viewHeight)}).toPatchJoinPoint());
        }
        // The result always spans the full view height, and its width follows the ratio, so it may
        // be narrower or wider than viewWidth.
        float imageRatio = aspectRatio(bitmap);
        return layoutForHeight(viewWidth, viewHeight, imageRatio);
    }

    private Rect fitInside(Bitmap bitmap, int viewWidth, int viewHeight) {
        Patch patch = EvdezoCrashReporter.getPatch(GravityImageFitter.class, "d", Bitmap.class, int.class, int.class);
        if (patch != null && !patch.callSuper()) {
            return (Rect) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{bitmap, new Integer(viewWidth), new Integer(viewHeight)}).toPatchJoinPoint());
        }
        // Float division keeps the fraction; a zero viewHeight gives infinity or NaN rather than
        // an exception.
        float viewRatio = viewWidth / (float) viewHeight;
        float imageRatio = aspectRatio(bitmap);
        // A relatively narrower image gets the full width, so its height exceeds the view: a
        // 100x200 view (0.5) with a 50x100 image (0.4) gives height 250 and, centered,
        // Rect(0,-25,100,225).
        if (imageRatio < viewRatio) {
            return layoutForWidth(viewWidth, viewHeight, imageRatio);
        } else {
            return layoutForHeight(viewWidth, viewHeight, imageRatio);
        }
    }

    private Rect cropToFill(Bitmap bitmap, int viewWidth, int viewHeight) {
        Patch patch = EvdezoCrashReporter.getPatch(GravityImageFitter.class, "e", Bitmap.class, int.class, int.class);
        if (patch != null && !patch.callSuper()) {
            return (Rect) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{bitmap, new Integer(viewWidth), new Integer(viewHeight)}).toPatchJoinPoint());
        }
        float viewRatio = viewWidth / (float) viewHeight;
        float imageRatio = aspectRatio(bitmap);
        // A relatively wider image spans the width and leaves bands above and below: a 100x200
        // view with a 50x50 image (1.0) gives height 100 and, centered, Rect(0,50,100,150); equal
        // ratios go to layoutForHeight.
        if (imageRatio > viewRatio) {
            return layoutForWidth(viewWidth, viewHeight, imageRatio);
        } else {
            return layoutForHeight(viewWidth, viewHeight, imageRatio);
        }
    }

    private Rect layoutForWidth(int viewWidth, int viewHeight, float imageRatio) {
        Patch patch = EvdezoCrashReporter.getPatch(GravityImageFitter.class, "a", int.class, int.class, float.class);
        if (patch != null && !patch.callSuper()) {
            return (Rect) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{new Integer(viewWidth), new Integer(viewHeight), new Float(imageRatio)}).toPatchJoinPoint());
        }
        // The cast truncates toward zero: width 100 with ratio 0.3 gives 333.33 and so 333.
        int imageHeight = (int) (viewWidth / imageRatio);
        int top;
        // Masking drops the horizontal bits, so Gravity.CENTER matches CENTER_VERTICAL here.
        switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.CENTER_VERTICAL:
                // Each half is truncated separately, and top goes negative when the image is
                // taller than the view: view 200 with image 250 gives 100 - 125 = -25.
                top = viewHeight / 2 - imageHeight / 2;
                break;
            case Gravity.BOTTOM:
                top = viewHeight - imageHeight;
                break;
            // The default shares the TOP branch, so zero vertical bits or FILL_VERTICAL both give
            // top 0.
            default:
            case Gravity.TOP:
                top = 0;
                break;
        }
        // The bottom edge is top plus the computed height, so the rectangle keeps the image ratio
        // even when it extends past the view.
        return new Rect(0, top, viewWidth, top + imageHeight);
    }

    private Rect layoutForHeight(int viewWidth, int viewHeight, float imageRatio) {
        Patch patch = EvdezoCrashReporter.getPatch(GravityImageFitter.class, "b", int.class, int.class, float.class);
        if (patch != null && !patch.callSuper()) {
            return (Rect) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{new Integer(viewWidth), new Integer(viewHeight), new Float(imageRatio)}).toPatchJoinPoint());
        }
        // Truncated like the height in layoutForWidth: height 200 with ratio 0.75 gives 150.
        int imageWidth = (int) (viewHeight * imageRatio);
        int left;
        switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.CENTER_HORIZONTAL:
                // Left goes negative when the image is wider than the view: view 100 with image
                // 200 gives 50 - 100 = -50.
                left = viewWidth / 2 - imageWidth / 2;
                break;
            case Gravity.RIGHT:
                left = viewWidth - imageWidth;
                break;
            // Zero horizontal bits or FILL_HORIZONTAL fall through to left 0.
            default:
            case Gravity.LEFT:
                left = 0;
                break;
        }
        return new Rect(left, 0, left + imageWidth, viewHeight);
    }

    private static float aspectRatio(Bitmap image) {
        // Being static, the method passes the class object as the patch target instead of an
        // instance, and Conversions.floatValue turns the patch result into a float.
        Patch patch = EvdezoCrashReporter.getPatch(GravityImageFitter.class, "a", Bitmap.class);
        if (patch != null && !patch.callSuper()) {
            return Conversions.floatValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(GravityImageFitter.class).setArguments(new Object[]{image}).toPatchJoinPoint()));
        }
        // A 640x480 bitmap gives 1.3333; a zero height gives infinity or NaN instead of throwing.
        return image.getWidth() / (float) image.getHeight();
    }

}
