/*
 * Shared base for camera previews: subclasses open a camera when the surface arrives, pass
 * captured JPEG bytes to savePicture, and report back through PreviewCallback. savePicture decodes
 * the bytes, then rotates and crops them against the screen size and the callback's focus
 * rectangle. It writes the result as a JPEG into a pictures folder, reports the path, and calls
 * onResume so the subclass can restart its preview. Failures along that path show a short toast or
 * a log line and still end in onResume. SizeCallback is an optional listener that subclasses
 * notify when they pick a preview size.
 */
package drarorex.doubts.library.app.askdoubt.camera;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.os.Environment;
import android.util.Log;
import android.view.Display;
import android.widget.Toast;

import kotlin.Pair;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import drarorex.library.utils.AppUtils;
import drarorex.library.utils.animation.ExtensionsKt;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class BasePreview {
    /**
     * Optional listener that stays null until setSizeCallback is called, so subclasses null-check
     * it after reading it through getSizeCallback.
     */
    private SizeCallback sizeCallback;
    private final Context context;
    private final PreviewCallback callback;

    public BasePreview(Context context, PreviewCallback callback) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        this.context = context;
        this.callback = callback;
    }

    protected final Context getContext() {
        return this.context;
    }

    protected final PreviewCallback getCallback() {
        return this.callback;
    }

    protected final SizeCallback getSizeCallback() {
        return this.sizeCallback;
    }

    /**
     * Subclasses call this first. Without the CAMERA permission it reports an exception through
     * the callback, but it neither throws nor returns a flag, so the caller carries on.
     */
    public void onSurfaceAvailable(SurfaceTexture holder, int width, int height) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        if (!this.hasCameraPermission()) {
            this.callback.onError((Throwable) new Exception("camera permission not given"));
        }
    }

    /**
     * Both are empty here. savePicture calls onResume after every capture outcome, so a subclass
     * overrides it to restart the preview, and overrides release to free the device.
     */
    public void onResume() {
    }

    public void release() {
    }

    public abstract void takePicture();

    public abstract void onTouchFocus(Rect rect, int width, int height);

    /**
     * Intersects targetFocusRect with weightRect in place and returns the same object, so the
     * caller's rect is changed. Example: (-1200, -50, 300, 1100) inside (-1000, -1000, 1000, 1000)
     * becomes (-1000, -50, 300, 1000).
     */
    protected final Rect clipToBounds(Rect targetFocusRect, Rect weightRect) {
        Intrinsics.checkParameterIsNotNull(targetFocusRect, "targetFocusRect");
        Intrinsics.checkParameterIsNotNull(weightRect, "weightRect");
        targetFocusRect.left = Math.max(targetFocusRect.left, weightRect.left);
        targetFocusRect.top = Math.max(targetFocusRect.top, weightRect.top);
        targetFocusRect.bottom = Math.min(targetFocusRect.bottom, weightRect.bottom);
        targetFocusRect.right = Math.min(targetFocusRect.right, weightRect.right);
        return targetFocusRect;
    }

    public final void setSizeCallback(SizeCallback previewCallback) {
        Intrinsics.checkParameterIsNotNull(previewCallback, "previewCallback");
        this.sizeCallback = previewCallback;
    }

    /**
     * Every path through this method ends in onResume, including both early exits, so the subclass
     * regains a live preview whether or not the image was stored.
     */
    public final void savePicture(byte[] data, int previewWidth, boolean isFullSize) {
        Intrinsics.checkParameterIsNotNull(data, "p0");
        Bitmap bmp = this.decodeBitmap(data, previewWidth, isFullSize);
        // Null covers bytes that do not decode, and also the error path of decodeBitmap after
        // rotation has started.
        if (bmp == null || bmp.isRecycled()) {
            Toast.makeText(this.context, (CharSequence) "Image not captured", Toast.LENGTH_SHORT).show();
            this.onResume();
            return;
        }

        // The decoded image is passed to AppUtils.rotateBitmap with -90 degrees before it is
        // written.
        Bitmap bitmap = AppUtils.rotateBitmap(bmp, -90.0F, true);
        // The name follows the pattern IMG_yyyyMMdd_HHmmss.jpg, uses the default locale and time
        // zone, and has one-second resolution.
        String fileName = "IMG_" + (new SimpleDateFormat("yyyyMMdd_HHmmss")).format(new Date()) + ".jpg";
        File pictureFile = this.getPictureFile(this.context, fileName);
        if (pictureFile == null) {
            Toast.makeText(this.context, (CharSequence) "Image not captured", Toast.LENGTH_SHORT).show();
            this.recycleBitmap(bitmap);
            this.onResume();
            return;
        }

        try {
            // The Closeable with closeFinally acts like a use-block: the stream is closed in
            // finally even when compress throws, and the original error is rethrown.
            Closeable closeable = (Closeable) (new FileOutputStream(pictureFile));
            Throwable throwable = (Throwable) null;

            try {
                FileOutputStream out = (FileOutputStream) closeable;
                // Quality 100 is the highest JPEG quality setting.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, (OutputStream) out);
            } catch (Throwable error) {
                throwable = error;
                throw error;
            } finally {
                CloseableKt.closeFinally(closeable, throwable);
            }
        } catch (FileNotFoundException e) {
            Log.d(this.getClass().getSimpleName(), e.getMessage());
        } catch (IOException e) {
            Log.d(this.getClass().getSimpleName(), e.getMessage());
        }

        this.recycleBitmap(bitmap);
        this.callback.onPictureSaved(pictureFile.getAbsolutePath());
        this.onResume();
    }

    private final void recycleBitmap(Bitmap bmp) {
        if (bmp != null && !bmp.isRecycled()) {
            bmp.recycle();
        }
    }

    /**
     * Decodes at RGB_565, which uses two bytes per pixel instead of four, then takes one of two
     * paths. If isFullSize is false and the width differs from previewWidth, it crops without
     * rotating. Otherwise it rotates 90 degrees first and crops the rotated image. Each crop maps
     * the callback's focus rect from screen pixels to bitmap pixels using the bitmap-to-screen
     * ratio.
     */
    private final Bitmap decodeBitmap(byte[] data, int previewWidth, boolean isFullSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inDither = true;
        options.inJustDecodeBounds = false;
        Bitmap bmp = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        if (bmp == null) {
            return bmp;
        }

        Matrix matrix = new Matrix();
        // Example: a 1920-pixel-high bitmap on a 960-pixel-high screen gives yScale 2, so a focus
        // rect top of 100 becomes a crop that starts at row 200.
        float yScale = (float) bmp.getHeight() / (float) ExtensionsKt.getScreenHeight(this.context);
        float xScale = (float) bmp.getWidth() / (float) ExtensionsKt.getScreenWidth(this.context);
        RectF rect = this.callback.getFocusRect();

        try {
            if (!isFullSize && bmp.getWidth() != previewWidth) {
                Bitmap resized2;
                if (rect != null) {
                    resized2 = Bitmap.createBitmap(bmp, (int) (rect.left * xScale), (int) (rect.top * yScale), (int) ((rect.right - rect.left) * xScale), (int) ((rect.bottom - rect.top) * yScale));
                    bmp.recycle();
                    return resized2;
                }

                // With no focus rect, the crop keeps the full width and the area from the top down
                // to 110 dp above the screen bottom, scaled to bitmap rows.
                int bottomHeight = ExtensionsKt.getScreenHeight(this.context) - ExtensionsKt.dpToPx(this.context, 110.0F);
                resized2 = Bitmap.createBitmap(bmp, 0, (int) (0 * yScale), bmp.getWidth(), (int) ((float) bottomHeight * yScale));
                bmp.recycle();
                return resized2;
            }

            matrix.postRotate(90.0F);
            Bitmap rotate = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
            Intrinsics.checkExpressionValueIsNotNull(rotate, "rotate");
            // Rotating swaps width and height, so the ratios are recomputed from the rotated
            // bitmap. RotateX is the height ratio, used for top and bottom, and RotateY is the
            // width ratio, used for left and right.
            float RotateX = (float) rotate.getHeight() / (float) ExtensionsKt.getScreenHeight(this.context);
            float RotateY = (float) rotate.getWidth() / (float) ExtensionsKt.getScreenWidth(this.context);
            bmp.recycle();
            // With bmp cleared, an exception from here on makes the catch return null, which
            // savePicture treats as not captured.
            bmp = null;
            if (rect != null) {
                Bitmap resized = Bitmap.createBitmap(rotate, (int) (rect.left * RotateY), (int) (rect.top * RotateX), (int) ((rect.right - rect.left) * RotateY), (int) ((rect.bottom - rect.top) * RotateX));
                rotate.recycle();
                return resized;
            }

            return rotate;
        } catch (Exception e) {
            return bmp;
        }
    }

    /**
     * Returns null only when the directory is missing and mkdirs fails. An existing directory is
     * reused as is.
     */
    private final File getPictureFile(Context context, String fileName) {
        File file = this.getPictureDirectory(context);
        if (!file.exists()) {
            boolean resp = file.mkdirs();
            if (!resp) {
                Log.d("Drarorex", "failed to create directory");
                return null;
            }
        }

        return new File(file.getPath() + File.separator + fileName);
    }

    private final File getPictureDirectory(Context context) {
        File directory;
        // Uses app-specific external Pictures storage, in a subfolder named after the app's label,
        // when storage is mounted and that directory resolves. Otherwise it falls back to a
        // Pictures folder under the app's data directory. If the package lookup fails, the package
        // name string itself becomes the base path.
        if (Environment.getExternalStorageState() != null && Intrinsics.areEqual((Object) "mounted", (Object) Environment.getExternalStorageState())
                && context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) != null) {
            directory = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), context.getApplicationInfo().loadLabel(context.getPackageManager()).toString());
        } else {
            PackageManager manager = context.getPackageManager();
            String packageName = context.getPackageName();

            try {
                PackageInfo info = manager.getPackageInfo(packageName, 0);
                packageName = info.applicationInfo.dataDir;
            } catch (PackageManager.NameNotFoundException e) {
                Log.e(this.getClass().getSimpleName(), "Package not found");
            }

            directory = new File(packageName + "/Pictures");
        }

        return directory;
    }

    // 0 is PERMISSION_GRANTED
    private final boolean hasCameraPermission() {
        return androidx.core.content.ContextCompat.checkSelfPermission(this.context, "android.permission.CAMERA") == 0;
    }

    /**
     * Host-side contract. It supplies the display and an optional focus rect in screen pixels,
     * where null means no focus-rect crop, and it receives saved paths, errors, focus results and
     * readiness.
     */
    public interface PreviewCallback {
        Display getDisplay();

        void onPictureSaved(String picturePath);

        void onError(Throwable error);

        void onFocusResult(boolean success);

        void onCameraReady();

        RectF getFocusRect();

        /**
         * Empty default bodies that implementers can delegate to. The onError body only checks
         * that its argument is non-null.
         */
        public final class DefaultImpls {
            public static void onFocusResult(PreviewCallback callback, boolean hasFocusError) {
            }

            public static void onError(PreviewCallback callback, Throwable error) {
                Intrinsics.checkParameterIsNotNull(error, "error");
            }
        }
    }

    /**
     * Receives the chosen preview width and height as a pair, in that order.
     */
    public interface SizeCallback {
        void onPreviewSizeChanged(Pair<Integer, Integer> pair);

        public final class SizeCallbackDefaults {
            public static void onPreviewSizeChanged(SizeCallback callback, Pair<Integer, Integer> pair) {
                Intrinsics.checkParameterIsNotNull(pair, "pair");
            }
        }
    }
}
