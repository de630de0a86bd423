/*
 * Camera preview built on the legacy android.hardware.Camera API. When the surface arrives it
 * opens the default camera. startPreview then sets focus mode, orientation, preview size and
 * picture size, and streams into the stored SurfaceTexture. takePicture requests a JPEG that
 * arrives in onPictureTaken and goes to the base savePicture, whose call to onResume clears the
 * capture flag and restarts the preview. Tap focus converts view coordinates into the camera's
 * -1000..1000 area space and reports completion through FocusCallback.
 */
package drarorex.doubts.library.app.askdoubt.camera;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import drarorex.library.utils.animation.ExtensionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class Camera1Preview extends BasePreview implements Camera.PictureCallback {
    public static final Companion Companion = new Companion(null);
    /**
     * Null until openCamera succeeds and again after release, so each step that uses the device
     * checks it first.
     */
    private Camera camera;
    /**
     * Set when a capture is requested and cleared in onResume or after a failed retry, so further
     * takePicture calls during a capture are ignored.
     */
    private boolean capturing;
    /**
     * Kept from onSurfaceAvailable so that onResume can bind the restarted preview to the same
     * surface.
     */
    private SurfaceTexture surfaceTexture;
    private Camera.AutoFocusCallback focusCallback;

    public Camera1Preview(Context context, PreviewCallback callback) {
        super(context, callback);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        this.focusCallback = (Camera.AutoFocusCallback) (new FocusCallback(callback));
    }

    /**
     * Opens a camera only when none is held, so repeated surface callbacks don't reopen it. On
     * failure camera stays null and startPreview returns without doing anything.
     */
    private final void openCamera() {
        if (!this.isCameraOpened()) {
            this.camera = this.openCameraDevice();
        }

    }

    public boolean isCameraOpened() {
        return this.camera != null;
    }

    @Override
    public void onSurfaceAvailable(SurfaceTexture holder, int width, int height) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // The base permission check reports a problem but does not stop this method, so opening is
        // still attempted.
        super.onSurfaceAvailable(holder, width, height);
        this.surfaceTexture = holder;
        this.openCamera();
        this.startPreview();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.capturing = false;
        this.startPreview();
    }

    @Override
    public void release() {
        // Stops the preview before releasing the device. Clearing the field afterwards makes
        // isCameraOpened false, so a later openCamera opens the device again.
        Camera cam = this.camera;
        if (cam != null) {
            cam.stopPreview();
            cam.release();
        }

        this.camera = (Camera) null;
    }

    private final Camera openCameraDevice() {
        Camera camera2 = (Camera) null;

        try {
            // Camera.open with no argument opens the first back-facing camera and returns null if
            // there is none.
            camera2 = Camera.open();
        } catch (Exception e) {
            Log.e(this.getClass().getSimpleName(), e.getLocalizedMessage());
            this.getCallback().onError((Throwable) e);
        }

        return camera2;
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        // The picture size width is passed as previewWidth with isFullSize false. decodeBitmap
        // therefore takes its rotate-then-crop branch whenever the decoded JPEG is exactly as wide
        // as the configured picture size.
        if (data != null && camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            Intrinsics.checkExpressionValueIsNotNull(parameters, "camera!!.parameters");
            this.savePicture(data, parameters.getPictureSize().width, false);
        }

    }

    /**
     * Runs on surface arrival and on every resume, and applies all parameters again each time. Any
     * exception is logged and reported through onError, including the NullPointerException raised
     * when camera turns null between the re-reads below.
     */
    private final void startPreview() {
        Camera cam = this.camera;
        if (cam == null) {
            return;
        }

        try {
            cam.setPreviewTexture(this.surfaceTexture);
            cam = this.camera;
            if (cam == null) {
                Intrinsics.throwNpe();
            }

            Camera.Parameters parameters = cam.getParameters();
            Intrinsics.checkExpressionValueIsNotNull(parameters, "parameters");
            parameters.setFocusMode(this.chooseFocusMode(parameters));
            Object e = this.getContext().getSystemService("window");
            WindowManager windowManager = (WindowManager) (e instanceof WindowManager ? e : null);
            Display display;
            if (windowManager != null) {
                display = windowManager.getDefaultDisplay();
            } else {
                display = null;
            }

            Integer rotation;
            if (display != null) {
                rotation = display.getRotation();
            } else {
                rotation = null;
            }

            // Display rotation to camera orientation in degrees
            short degrees = 90;
            // Example: Surface.ROTATION_0 maps to 90 and ROTATION_90 maps to 0. With no window
            // manager or display, the default of 90 stays.
            if (rotation != null && rotation.intValue() == 0) {
                degrees = 90;
            } else if (rotation != null && rotation.intValue() == 1) {
                degrees = 0;
            } else if (rotation != null && rotation.intValue() == 3) {
                degrees = 180;
            } else if (rotation != null && rotation.intValue() == 2) {
                degrees = 270;
            }

            cam = this.camera;
            if (cam == null) {
                Intrinsics.throwNpe();
            }

            cam.setDisplayOrientation(degrees);
            // The same angle is set as the rotation for captured pictures.
            parameters.setRotation(degrees);
            // Picks the first supported preview size at least as wide as the screen, or the first
            // listed size if none is. Example: on a 1080-pixel-wide screen with sizes listed as
            // 640, 1280 and 1920 wide, 1280 is chosen.
            Camera.Size previewSize = parameters.getSupportedPreviewSizes().get(0);
            Iterator pictureSize = parameters.getSupportedPreviewSizes().iterator();

            while (pictureSize.hasNext()) {
                Camera.Size size = (Camera.Size) pictureSize.next();
                if (size.width >= ExtensionsKt.getScreenWidth(this.getContext())) {
                    previewSize = size;
                    break;
                }
            }

            // The listener is told the size before setParameters runs, so it receives the size
            // even if applying the parameters then fails.
            SizeCallback sizeCallback = this.getSizeCallback();
            if (sizeCallback != null) {
                sizeCallback.onPreviewSizeChanged(new Pair<>(previewSize.width, previewSize.height));
            }

            parameters.setPreviewSize(previewSize.width, previewSize.height);
            // Chooses the picture size in order: an exact match to the preview size, else the
            // first size at least as large in both dimensions, else the first listed size.
            Camera.Size pictureSize1 = parameters.getSupportedPictureSizes().get(0);
            boolean foundSize = false;
            Iterator iterator = parameters.getSupportedPictureSizes().iterator();

            while (iterator.hasNext()) {
                Camera.Size size = (Camera.Size) iterator.next();
                if (size.width == previewSize.width && size.height == previewSize.height) {
                    foundSize = true;
                    pictureSize1 = size;
                    break;
                }
            }

            if (!foundSize) {
                iterator = parameters.getSupportedPictureSizes().iterator();

                while (iterator.hasNext()) {
                    Camera.Size size = (Camera.Size) iterator.next();
                    if (size.width >= previewSize.width && size.height >= previewSize.height) {
                        pictureSize1 = size;
                        break;
                    }
                }
            }

            parameters.setPictureSize(pictureSize1.width, pictureSize1.height);
            parameters.setPictureFormat(256);
            parameters.setJpegQuality(100);
            // Zoom is reset to zero on every start when the device supports zoom.
            if (parameters.isZoomSupported()) {
                parameters.setZoom(0);
            }

            cam = this.camera;
            if (cam == null) {
                Intrinsics.throwNpe();
            }

            cam.setParameters(parameters);
            cam = this.camera;
            if (cam == null) {
                Intrinsics.throwNpe();
            }

            cam.startPreview();
            cam = this.camera;
            if (cam == null) {
                Intrinsics.throwNpe();
            }

            // Starts one focus pass with no result callback. Tap focus uses FocusCallback instead.
            cam.autoFocus((Camera.AutoFocusCallback) null);
        } catch (Exception ex) {
            Log.d(this.getClass().getSimpleName(), "Error starting camera preview: " + ex.getMessage());
            this.getCallback().onError((Throwable) ex);
        }

    }

    /**
     * Once the first request is made, the capturing flag blocks new ones until onResume clears it.
     * If the first call throws, one retry is made, and the flag is cleared only if that retry also
     * throws, so a later call can try again.
     */
    @Override
    public void takePicture() {
        try {
            if (!this.capturing) {
                this.capturing = true;
                Camera cam = this.camera;
                if (cam != null) {
                    cam.takePicture((Camera.ShutterCallback) null, (Camera.PictureCallback) null, (Camera.PictureCallback) this);
                }
            }
        } catch (Exception e) {
            try {
                Camera cam = this.camera;
                if (cam != null) {
                    cam.takePicture((Camera.ShutterCallback) null, (Camera.PictureCallback) null, (Camera.PictureCallback) this);
                }
            } catch (Exception retryError) {
                this.capturing = false;
            }
        }

    }

    /**
     * Clips the area to the camera's -1000..1000 space and gives it weight 1000, the highest
     * weight a Camera.Area accepts. Focus and metering areas are set only when the device supports
     * at least one of each. Errors here are printed rather than passed to onError.
     */
    private final void focusAt(Rect rect, Camera.AutoFocusCallback focusCallback) {
        Rect determineFocusRect = this.clipToBounds(rect, new Rect(-1000, -1000, 1000, 1000));

        try {
            ArrayList<Camera.Area> focusList = new ArrayList<>();
            focusList.add(new Camera.Area(determineFocusRect, 1000));
            Camera cam = this.camera;
            if (cam == null) {
                Intrinsics.throwNpe();
            }

            Camera.Parameters parameters = cam.getParameters();
            Intrinsics.checkExpressionValueIsNotNull(parameters, "parameters");
            if (parameters.getMaxNumFocusAreas() > 0) {
                parameters.setFocusAreas(focusList);
            }

            if (parameters.getMaxNumMeteringAreas() > 0) {
                parameters.setMeteringAreas(focusList);
            }

            parameters.setFocusMode(this.chooseFocusMode(parameters));
            cam = this.camera;
            if (cam == null) {
                Intrinsics.throwNpe();
            }

            cam.setParameters(parameters);
            cam = this.camera;
            if (cam == null) {
                Intrinsics.throwNpe();
            }

            cam.autoFocus(focusCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Example: on a 1000x2000 view, a tap rect with left 250 and top 500 maps to -500 and -500,
     * because x*2000/width-1000 maps 0..width onto -1000..1000.
     */
    @Override
    public void onTouchFocus(Rect rect, int width, int height) {
        Intrinsics.checkParameterIsNotNull(rect, "rect");
        // Map view coordinates to the camera's -1000..1000 area space
        Rect tapRect = new Rect((int) ((double) rect.left * 2000.0 / (double) width) - 1000, (int) ((double) rect.top * 2000.0 / (double) height) - 1000, (int) ((double) rect.right * 2000.0 / (double) width) - 1000, (int) ((double) rect.bottom * 2000.0 / (double) height) - 1000);
        this.focusAt(tapRect, this.focusCallback);

    }

    /**
     * Returns the first supported mode in the order auto, continuous-picture, macro, infinity,
     * fixed, edof, and returns auto when none of these is listed. FocusCallback reports success
     * only in auto mode.
     */
    private final String chooseFocusMode(Camera.Parameters parameters) {
        List supportedFocusModes = parameters.getSupportedFocusModes();
        Intrinsics.checkExpressionValueIsNotNull(supportedFocusModes, "parameters.supportedFocusModes");
        if (supportedFocusModes.contains("auto")) {
            return "auto";
        } else if (supportedFocusModes.contains("continuous-picture")) {
            return "continuous-picture";
        } else if (supportedFocusModes.contains("macro")) {
            return "macro";
        } else if (supportedFocusModes.contains("infinity")) {
            return "infinity";
        } else if (supportedFocusModes.contains("fixed")) {
            return "fixed";
        } else {
            return supportedFocusModes.contains("edof") ? "edof" : "auto";
        }
    }

    /**
     * Static entry point used by CameraPreviewFactory to build this preview.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Camera1Preview create(Context context, PreviewCallback callback) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(callback, "callback");

            return new Camera1Preview(context, callback);
        }
    }
}
