package drarorex.doubts.library.app.askdoubt.camera;

/**
 * Steps of a still capture: preview, waiting for the focus lock, then for the pre-capture metering
 * sequence to start and to finish.
 */
public final class CameraCapture {

    private CameraCapture() {
    }

    public enum CaptureState {
        PREVIEW, WAITING_LOCK, WAITING_PRECAPTURE, WAITING_NON_PRECAPTURE
    }
}
