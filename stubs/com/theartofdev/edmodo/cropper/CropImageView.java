// Stand-in for Android-Image-Cropper's CropImageView (com.theartofdev.edmodo:android-image-cropper, not served).
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.InputStream;

/**
 * Shows an image with a crop window the user can drag by its edges and corners, or move as a whole.
 * The window starts over the whole image; the crop is cut from the image as rotated.
 */
public class CropImageView extends View {

    public enum ScaleType {
        FIT_CENTER
    }

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    public interface OnSetCropWindowChangeListener {
        void onCropWindowChanged();
    }

    /** The cropped bitmap, or the error that kept the crop from being made. */
    public static class CropResult {
        private final Bitmap bitmap;
        private final Exception error;

        CropResult(Bitmap bitmap, Exception error) {
            this.bitmap = bitmap;
            this.error = error;
        }

        public boolean isSuccessful() {
            return error == null;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public Exception getError() {
            return error;
        }
    }

    private static final float MIN_CROP_SIZE = 8f;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Paint imagePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();
    private Bitmap original;
    private Bitmap image;
    private int rotation;
    /** The crop window in the rotated image's pixels. */
    private final RectF cropRect = new RectF();
    private final Matrix imageToView = new Matrix();
    private ScaleType scaleType = ScaleType.FIT_CENTER;
    private OnCropImageCompleteListener onCropImageCompleteListener;
    private OnSetCropWindowChangeListener onSetCropWindowChangeListener;
    private int dragEdges;
    private float lastX;
    private float lastY;
    private boolean windowMoved;

    private static final int LEFT = 1;
    private static final int TOP = 2;
    private static final int RIGHT = 4;
    private static final int BOTTOM = 8;
    private static final int MOVE = 16;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(3f * getResources().getDisplayMetrics().density);
        shadePaint.setColor(0x99000000);
    }

    /** Reads the image off the main thread and shows it when it is read. */
    public void setImageUriAsync(final Uri uri) {
        // The whole image is decoded at full size with no EXIF orientation applied, and no
        // listener hears when loading ends; the library samples a large image down, turns it by
        // its EXIF data and reports the load to an OnSetImageUriCompleteListener.
        final Context context = getContext().getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap decoded = null;
                try {
                    InputStream in = context.getContentResolver().openInputStream(uri);
                    try {
                        decoded = BitmapFactory.decodeStream(in);
                    } finally {
                        if (in != null) {
                            in.close();
                        }
                    }
                } catch (Exception ignored) {
                    // An unreadable image leaves the view empty, and a crop then reports the error.
                }
                final Bitmap loaded = decoded;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        original = loaded;
                        updateImage();
                    }
                });
            }
        }, "CropImageView-load").start();
    }

    /**
     * The type is stored but never read: drawing and touch always lay the image out fit-center,
     * while the library lays it out by the type set.
     */
    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
        invalidate();
    }

    public void setOnCropWindowChangedListener(OnSetCropWindowChangeListener listener) {
        this.onSetCropWindowChangeListener = listener;
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        this.onCropImageCompleteListener = listener;
    }

    /** Turns the image by the degrees (clockwise when positive); the crop window goes back to the whole image. */
    public void rotateImage(int degrees) {
        // The library turns the crop window with the image so it keeps covering the same part;
        // here it is put back over the whole image.
        rotation = ((rotation + degrees) % 360 + 360) % 360;
        updateImage();
    }

    /** Puts the crop window back over the whole image. */
    public void resetCropRect() {
        if (image != null) {
            cropRect.set(0, 0, image.getWidth(), image.getHeight());
        }
        invalidate();
    }

    /** Cuts the crop window out of the image off the main thread; the listener hears the result. */
    public void getCroppedImageAsync() {
        // With no listener set, the result is dropped here, where the library throws
        // IllegalArgumentException. With no image, the error goes to the listener here, where the
        // library starts no crop at all.
        final Bitmap source = image;
        final RectF window = new RectF(cropRect);
        new Thread(new Runnable() {
            @Override
            public void run() {
                CropResult result;
                if (source == null) {
                    result = new CropResult(null, new IllegalStateException("There is no image to crop"));
                } else {
                    try {
                        int left = Math.max(0, Math.round(window.left));
                        int top = Math.max(0, Math.round(window.top));
                        int width = Math.min(source.getWidth() - left, Math.round(window.width()));
                        int height = Math.min(source.getHeight() - top, Math.round(window.height()));
                        result = new CropResult(Bitmap.createBitmap(source, left, top, width, height), null);
                    } catch (RuntimeException e) {
                        result = new CropResult(null, e);
                    }
                }
                final CropResult done = result;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (onCropImageCompleteListener != null) {
                            onCropImageCompleteListener.onCropImageComplete(CropImageView.this, done);
                        }
                    }
                });
            }
        }, "CropImageView-crop").start();
    }

    private void updateImage() {
        if (original == null) {
            image = null;
        } else if (rotation == 0) {
            image = original;
        } else {
            Matrix turn = new Matrix();
            turn.postRotate(rotation);
            image = Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), turn, true);
        }
        resetCropRect();
    }

    /** FIT_CENTER: the whole image, as large as fits, in the middle of the view. */
    private void updateMatrix() {
        imageToView.reset();
        if (image == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float scale = Math.min((float) getWidth() / image.getWidth(), (float) getHeight() / image.getHeight());
        imageToView.postScale(scale, scale);
        imageToView.postTranslate((getWidth() - image.getWidth() * scale) / 2f,
                (getHeight() - image.getHeight() * scale) / 2f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (image == null) {
            return;
        }
        updateMatrix();
        canvas.drawBitmap(image, imageToView, imagePaint);
        RectF window = new RectF();
        imageToView.mapRect(window, cropRect);
        RectF shown = new RectF(0, 0, image.getWidth(), image.getHeight());
        imageToView.mapRect(shown);
        canvas.drawRect(shown.left, shown.top, shown.right, window.top, shadePaint);
        canvas.drawRect(shown.left, window.bottom, shown.right, shown.bottom, shadePaint);
        canvas.drawRect(shown.left, window.top, window.left, window.bottom, shadePaint);
        canvas.drawRect(window.right, window.top, shown.right, window.bottom, shadePaint);
        canvas.drawRect(window, borderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (image == null) {
            return false;
        }
        updateMatrix();
        float[] point = {event.getX(), event.getY()};
        Matrix viewToImage = new Matrix();
        imageToView.invert(viewToImage);
        viewToImage.mapPoints(point);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragEdges = edgesNear(point[0], point[1], 24f * getResources().getDisplayMetrics().density
                        / Math.max(imageToView.mapRadius(1f), 1e-6f));
                lastX = point[0];
                lastY = point[1];
                windowMoved = false;
                return dragEdges != 0;
            case MotionEvent.ACTION_MOVE:
                drag(point[0] - lastX, point[1] - lastY);
                lastX = point[0];
                lastY = point[1];
                windowMoved = true;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (windowMoved && onSetCropWindowChangeListener != null) {
                    onSetCropWindowChangeListener.onCropWindowChanged();
                }
                dragEdges = 0;
                return true;
            default:
                return dragEdges != 0;
        }
    }

    /** Which edges of the window are within reach of the point, or MOVE when it is inside. */
    private int edgesNear(float x, float y, float reach) {
        int edges = 0;
        boolean acrossX = x > cropRect.left - reach && x < cropRect.right + reach;
        boolean acrossY = y > cropRect.top - reach && y < cropRect.bottom + reach;
        if (acrossY && Math.abs(x - cropRect.left) < reach) {
            edges |= LEFT;
        } else if (acrossY && Math.abs(x - cropRect.right) < reach) {
            edges |= RIGHT;
        }
        if (acrossX && Math.abs(y - cropRect.top) < reach) {
            edges |= TOP;
        } else if (acrossX && Math.abs(y - cropRect.bottom) < reach) {
            edges |= BOTTOM;
        }
        if (edges == 0 && cropRect.contains(x, y)) {
            edges = MOVE;
        }
        return edges;
    }

    private void drag(float dx, float dy) {
        float width = image.getWidth();
        float height = image.getHeight();
        if (dragEdges == MOVE) {
            dx = Math.max(-cropRect.left, Math.min(dx, width - cropRect.right));
            dy = Math.max(-cropRect.top, Math.min(dy, height - cropRect.bottom));
            cropRect.offset(dx, dy);
            return;
        }
        if ((dragEdges & LEFT) != 0) {
            cropRect.left = Math.max(0, Math.min(cropRect.left + dx, cropRect.right - MIN_CROP_SIZE));
        }
        if ((dragEdges & RIGHT) != 0) {
            cropRect.right = Math.min(width, Math.max(cropRect.right + dx, cropRect.left + MIN_CROP_SIZE));
        }
        if ((dragEdges & TOP) != 0) {
            cropRect.top = Math.max(0, Math.min(cropRect.top + dy, cropRect.bottom - MIN_CROP_SIZE));
        }
        if ((dragEdges & BOTTOM) != 0) {
            cropRect.bottom = Math.min(height, Math.max(cropRect.bottom + dy, cropRect.top + MIN_CROP_SIZE));
        }
    }
}
