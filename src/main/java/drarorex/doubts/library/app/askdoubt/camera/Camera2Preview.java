/*
 * Runs one camera through camera2 to give a texture-backed preview and JPEG stills.
 * onSurfaceAvailable opens the camera, and onOpened builds a session over the preview surface and
 * the ImageReader and then starts the repeating preview. takePicture sends a focus trigger and
 * sets state; captureCallback, fed by every preview result, advances state until
 * captureStillPicture stops the preview and sends the still request. The reader's listener hands
 * the bytes to savePicture on the main thread, and onResume releases the focus and restarts the
 * preview.
 */
package drarorex.doubts.library.app.askdoubt.camera;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.MeteringRectangle;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Size;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Comparator;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import drarorex.library.utils.animation.ExtensionsKt;

/**
 * Preview built on the camera2 API: a repeating preview request on the view's texture, and a still
 * capture that first locks the focus and runs the pre-capture metering (CameraCapture.CaptureState).
 * The JPEG bytes go through BasePreview.savePicture, like the Camera1Preview ones.
 */
public final class Camera2Preview extends BasePreview {
    /**
     * Factory holder; create checks its arguments for null and calls the constructor.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Posts the ready, focus and picture callbacks to the main thread, because the camera
     * callbacks arrive on backgroundHandler.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Created by startBackgroundThread during openCamera and cleared by release; the reader
     * listener and the device, session and capture callbacks all run on its handler.
     */
    private HandlerThread backgroundThread;
    private Handler backgroundHandler;
    private CameraDevice cameraDevice;
    private CameraCaptureSession captureSession;
    private CameraCharacteristics characteristics;
    private CaptureRequest.Builder previewRequestBuilder;
    private ImageReader imageReader;
    private SurfaceTexture surfaceTexture;
    /**
     * The capture step that captureCallback reads on each result; takePicture,
     * runPrecaptureSequence, captureStillPicture, startRepeatingPreview and the callback itself
     * change it.
     */
    private CameraCapture.CaptureState state = CameraCapture.CaptureState.PREVIEW;
    /**
     * Set by takePicture so that further taps are ignored until onResume or a failed request
     * clears it.
     */
    private boolean capturing;

    public Camera2Preview(Context context, PreviewCallback callback) {
        super(context, callback);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
    }

    @Override
    public void onSurfaceAvailable(SurfaceTexture holder, int width, int height) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        super.onSurfaceAvailable(holder, width, height);
        this.surfaceTexture = holder;
        // The camera is opened only while no device is held; release nulls cameraDevice, so a
        // later surface opens it again.
        if (this.cameraDevice == null) {
            this.openCamera(width, height);
        }
    }

    /**
     * Opens the first back-facing camera (or the first one listed). Failures go to onError.
     */
    private void openCamera(int width, int height) {
        CameraManager manager = (CameraManager) this.getContext().getSystemService(Context.CAMERA_SERVICE);
        try {
            String[] ids = manager.getCameraIdList();
            // With no camera listed, the error is reported before any thread, reader or device is
            // created.
            if (ids.length == 0) {
                this.getCallback().onError(new Exception("no camera"));
                return;
            }
            // Falls back to the first id when no camera reports LENS_FACING_BACK; the loop stops
            // at the first back-facing one.
            String cameraId = ids[0];
            for (String id : ids) {
                Integer facing = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
                if (facing != null && facing == CameraCharacteristics.LENS_FACING_BACK) {
                    cameraId = id;
                    break;
                }
            }
            this.characteristics = manager.getCameraCharacteristics(cameraId);
            Size pictureSize = CameraCharacteristicsKt.chooseLargestSize(this.characteristics, new Comparator<Size>() {
                @Override
                public int compare(Size first, Size second) {
                    // Ranks sizes by pixel count, multiplied as long; for example 4032x3024
                    // (12,192,768) ranks above 3840x2160 (8,294,400).
                    return Long.compare((long) first.getWidth() * first.getHeight(), (long) second.getWidth() * second.getHeight());
                }
            });
            // The preview size comes from the view size, the screen height and width in that
            // order, and the picture size; it is then reported to sizeCallback and used as the
            // texture's buffer size.
            Size previewSize = CameraCharacteristicsKt.chooseOptimalSize(this.characteristics, width, height,
                    ExtensionsKt.getScreenHeight(this.getContext()), ExtensionsKt.getScreenWidth(this.getContext()), pictureSize);
            SizeCallback sizeCallback = this.getSizeCallback();
            if (sizeCallback != null) {
                sizeCallback.onPreviewSizeChanged(new Pair<>(previewSize.getWidth(), previewSize.getHeight()));
            }
            // This has to be set before createPreviewSession wraps the texture in a Surface, so
            // that the preview stream uses this size.
            this.surfaceTexture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
            // The handler has to exist at this point because the reader listener and openCamera
            // below are both given it.
            this.startBackgroundThread();
            // Math.max keeps each dimension at least 1; with a maximum of one image, each frame
            // must be closed in onImageCaptured before the next one can be acquired.
            this.imageReader = ImageReader.newInstance(Math.max(pictureSize.getWidth(), 1), Math.max(pictureSize.getHeight(), 1), ImageFormat.JPEG, 1);
            this.imageReader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
                @Override
                public void onImageAvailable(ImageReader reader) {
                    onImageCaptured(reader);
                }
            }, this.backgroundHandler);
            manager.openCamera(cameraId, new CameraDevice.StateCallback() {
                @Override
                public void onOpened(CameraDevice camera) {
                    // Runs on backgroundHandler; the device must be stored before
                    // createPreviewSession, which reads cameraDevice.
                    cameraDevice = camera;
                    createPreviewSession();
                }

                @Override
                public void onDisconnected(CameraDevice camera) {
                    // On a disconnect the device is closed and cleared, and no error is reported.
                    camera.close();
                    cameraDevice = null;
                }

                @Override
                public void onError(CameraDevice camera, int error) {
                    camera.close();
                    cameraDevice = null;
                    getCallback().onError(new Exception("camera error " + error));
                }
            }, this.backgroundHandler);
        } catch (CameraAccessException | SecurityException | IllegalArgumentException e) {
            this.getCallback().onError(e);
        }
    }

    private void createPreviewSession() {
        try {
            // The texture stored by onSurfaceAvailable backs the preview surface.
            Surface surface = new Surface(this.surfaceTexture);
            this.previewRequestBuilder = this.cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            this.previewRequestBuilder.addTarget(surface);
            // Both surfaces are listed when the session is made, because a camera2 request may
            // only target surfaces the session was configured with; the still capture later
            // targets the reader's surface.
            this.cameraDevice.createCaptureSession(Arrays.asList(surface, this.imageReader.getSurface()), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession session) {
                    // If release or a disconnect closed the device before configuration finished,
                    // the new session is not used.
                    if (cameraDevice == null) {
                        return;
                    }
                    captureSession = session;
                    // The focus mode goes into the builder before the first repeating request is
                    // built from it.
                    previewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, focusMode());
                    startRepeatingPreview();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            getCallback().onCameraReady();
                        }
                    });
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession session) {
                    getCallback().onError(new Exception("camera session not configured"));
                }
            }, this.backgroundHandler);
        } catch (CameraAccessException | IllegalStateException e) {
            this.getCallback().onError(e);
        }
    }

    private int focusMode() {
        // Continuous picture focus when the camera supports it, otherwise single-shot auto focus.
        return CameraCharacteristicsKt.isContinuousAutoFocusSupported(this.characteristics)
                ? CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE : CaptureRequest.CONTROL_AF_MODE_AUTO;
    }

    private void startRepeatingPreview() {
        try {
            // Resetting the state first means the repeating results that follow pass through
            // process without starting a capture.
            this.state = CameraCapture.CaptureState.PREVIEW;
            // captureCallback is attached to the repeating request, so every preview result feeds
            // the capture steps.
            this.captureSession.setRepeatingRequest(this.previewRequestBuilder.build(), this.captureCallback, this.backgroundHandler);
        } catch (CameraAccessException | IllegalStateException e) {
            this.getCallback().onError(e);
        }
    }

    /**
     * Moves through the capture states on each preview result: focus lock, then pre-capture
     * metering, then the still capture.
     */
    private final CameraCaptureSession.CaptureCallback captureCallback = new CameraCaptureSession.CaptureCallback() {
        // Called for partial and complete results alike, so a step can advance on a partial
        // result; a case whose condition is not met leaves state unchanged and waits for the next
        // result.
        private void process(CaptureResult result) {
            switch (CaptureStateSwitchMap.$SwitchMap$drarorex$doubts$library$app$askdoubt$camera$CameraCapture$CaptureState[state.ordinal()]) {
                // Reads the focus state. With no AF state it captures at once. Once focus is
                // locked, focused or not, it captures if exposure has converged or is not
                // reported, and otherwise starts the pre-capture sequence. Any other AF state,
                // such as a scan still running, waits.
                case 2: {
                    Integer afState = result.get(CaptureResult.CONTROL_AF_STATE);
                    if (afState == null) {
                        captureStillPicture();
                    } else if (afState == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED
                            || afState == CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED) {
                        Integer aeState = result.get(CaptureResult.CONTROL_AE_STATE);
                        if (aeState == null || aeState == CaptureResult.CONTROL_AE_STATE_CONVERGED) {
                            captureStillPicture();
                        } else {
                            runPrecaptureSequence();
                        }
                    }
                    break;
                }
                // Waits for exposure to report PRECAPTURE or FLASH_REQUIRED, or to report nothing,
                // and then moves to WAITING_NON_PRECAPTURE.
                case 3: {
                    Integer aeState = result.get(CaptureResult.CONTROL_AE_STATE);
                    if (aeState == null || aeState == CaptureResult.CONTROL_AE_STATE_PRECAPTURE
                            || aeState == CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED) {
                        state = CameraCapture.CaptureState.WAITING_NON_PRECAPTURE;
                    }
                    break;
                }
                // Captures as soon as exposure leaves PRECAPTURE or reports nothing.
                case 4: {
                    Integer aeState = result.get(CaptureResult.CONTROL_AE_STATE);
                    if (aeState == null || aeState != CaptureResult.CONTROL_AE_STATE_PRECAPTURE) {
                        captureStillPicture();
                    }
                    break;
                }
                default:
                    break;
            }
        }

        @Override
        public void onCaptureProgressed(CameraCaptureSession session, CaptureRequest request, CaptureResult partialResult) {
            process(partialResult);
        }

        @Override
        public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
            process(result);
        }
    };

    @Override
    public void takePicture() {
        // A tap before the session exists, or during a capture, does nothing.
        if (this.capturing || this.captureSession == null) {
            return;
        }
        this.capturing = true;
        try {
            // The trigger goes out in this single request; the repeating preview keeps delivering
            // results to captureCallback, which carries the sequence on.
            this.previewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_START);
            // Set before the request is sent so that the first result is read as waiting for the
            // lock.
            this.state = CameraCapture.CaptureState.WAITING_LOCK;
            this.captureSession.capture(this.previewRequestBuilder.build(), this.captureCallback, this.backgroundHandler);
        } catch (CameraAccessException | IllegalStateException e) {
            // Clearing the flag on failure lets the next tap try again.
            this.capturing = false;
            this.getCallback().onError(e);
        }
    }

    private void runPrecaptureSequence() {
        try {
            // The START trigger is sent once and the builder goes back to IDLE right after, so
            // later requests built from it do not restart the sequence.
            this.previewRequestBuilder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_START);
            this.state = CameraCapture.CaptureState.WAITING_PRECAPTURE;
            this.captureSession.capture(this.previewRequestBuilder.build(), this.captureCallback, this.backgroundHandler);
            this.previewRequestBuilder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_IDLE);
        } catch (CameraAccessException | IllegalStateException e) {
            this.getCallback().onError(e);
        }
    }

    private void captureStillPicture() {
        // Set back to PREVIEW first so that results still arriving from the repeating preview
        // cannot start a second still capture.
        this.state = CameraCapture.CaptureState.PREVIEW;
        try {
            // A separate still-capture request targets only the reader's surface and uses the same
            // focus mode as the preview.
            CaptureRequest.Builder builder = this.cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            builder.addTarget(this.imageReader.getSurface());
            builder.set(CaptureRequest.CONTROL_AF_MODE, focusMode());
            // The preview stops for the capture and is restarted by onResume.
            this.captureSession.stopRepeating();
            // No callback is given: the picture arrives through the reader's listener,
            // onImageCaptured.
            this.captureSession.capture(builder.build(), null, this.backgroundHandler);
        } catch (CameraAccessException | IllegalStateException e) {
            this.capturing = false;
            this.getCallback().onError(e);
        }
    }

    private void onImageCaptured(ImageReader reader) {
        Image image = reader.acquireNextImage();
        // acquireNextImage returns null when no image is waiting.
        if (image == null) {
            return;
        }
        // A JPEG image has one plane holding the compressed bytes; they are copied out because the
        // buffer can no longer be used after image.close().
        ByteBuffer buffer = image.getPlanes()[0].getBuffer();
        final byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        final int width = image.getWidth();
        image.close();
        // savePicture runs on the main thread with the copied bytes and the image width.
        this.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                savePicture(bytes, width, false);
            }
        });
    }

    /**
     * Called by savePicture after each picture: the focus is released and the preview goes on.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Cleared before the session check so that a new capture is allowed even when the preview
        // cannot restart.
        this.capturing = false;
        if (this.captureSession == null) {
            return;
        }
        try {
            // The CANCEL trigger, sent once, releases the focus lock; the builder then goes back
            // to IDLE and to focusMode(), which onTouchFocus may have switched to AUTO.
            this.previewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_CANCEL);
            this.captureSession.capture(this.previewRequestBuilder.build(), null, this.backgroundHandler);
            this.previewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE);
            this.previewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, focusMode());
        } catch (CameraAccessException | IllegalStateException e) {
            // On failure the preview is not restarted.
            this.getCallback().onError(e);
            return;
        }
        // This also puts state back to PREVIEW.
        this.startRepeatingPreview();
    }

    /**
     * The tapped rect, in view coordinates, is scaled to the sensor's active array and focused on
     * once; the result goes to onFocusResult.
     */
    @Override
    public void onTouchFocus(Rect rect, int width, int height) {
        Intrinsics.checkParameterIsNotNull(rect, "rect");
        // A zero width or height would divide by zero in the scaling below.
        if (this.captureSession == null || this.characteristics == null || width == 0 || height == 0) {
            return;
        }
        Rect sensor = this.characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        if (sensor == null) {
            return;
        }
        // Each edge is scaled from view to sensor coordinates, multiplying before dividing. For
        // example, with a 1080x1920 view and a 4000x3000 sensor, left 540 becomes 540*4000/1080 =
        // 2000 and top 960 becomes 960*3000/1920 = 1500. The result is then clipped to the sensor
        // area less one pixel on the far edges.
        Rect focusRect = this.clipToBounds(new Rect(rect.left * sensor.width() / width, rect.top * sensor.height() / height,
                rect.right * sensor.width() / width, rect.bottom * sensor.height() / height), new Rect(0, 0, sensor.width() - 1, sensor.height() - 1));
        MeteringRectangle[] regions = new MeteringRectangle[]{new MeteringRectangle(focusRect, MeteringRectangle.METERING_WEIGHT_MAX)};
        try {
            Integer maxRegions = this.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF);
            // Regions are set only when the camera supports at least one AF region; otherwise the
            // trigger runs without one.
            if (maxRegions != null && maxRegions > 0) {
                this.previewRequestBuilder.set(CaptureRequest.CONTROL_AF_REGIONS, regions);
            }
            // AUTO stays in the builder, so the repeating preview keeps it until onResume restores
            // focusMode().
            this.previewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO);
            this.previewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_START);
            this.captureSession.capture(this.previewRequestBuilder.build(), new CameraCaptureSession.CaptureCallback() {
                @Override
                public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
                    Integer afState = result.get(CaptureResult.CONTROL_AF_STATE);
                    // Only FOCUSED_LOCKED counts as success; NOT_FOCUSED_LOCKED or a missing state
                    // reports false.
                    final boolean focused = afState != null && afState == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            getCallback().onFocusResult(focused);
                        }
                    });
                }
            }, this.backgroundHandler);
            // Set back to IDLE so that the trigger is sent only in this one request.
            this.previewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE);
        } catch (CameraAccessException | IllegalStateException e) {
            this.getCallback().onError(e);
        }
    }

    @Override
    public void release() {
        // Each field is nulled after closing, so takePicture and onTouchFocus return early and
        // onSurfaceAvailable can open the camera again.
        if (this.captureSession != null) {
            this.captureSession.close();
            this.captureSession = null;
        }
        if (this.cameraDevice != null) {
            this.cameraDevice.close();
            this.cameraDevice = null;
        }
        if (this.imageReader != null) {
            this.imageReader.close();
            this.imageReader = null;
        }
        if (this.backgroundThread != null) {
            // quitSafely lets messages already queued run before the looper stops.
            this.backgroundThread.quitSafely();
            this.backgroundThread = null;
            this.backgroundHandler = null;
        }
    }

    private void startBackgroundThread() {
        // Does nothing if a thread already exists, so a second openCamera reuses it.
        if (this.backgroundThread == null) {
            this.backgroundThread = new HandlerThread("Camera2Preview");
            this.backgroundThread.start();
            this.backgroundHandler = new Handler(this.backgroundThread.getLooper());
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker is ignored; the static field above passes null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Camera2Preview create(Context context, PreviewCallback callback) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(callback, "callback");
            return new Camera2Preview(context, callback);
        }
    }
}
