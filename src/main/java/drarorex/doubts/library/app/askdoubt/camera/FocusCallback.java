/*
 * Passes the outcome of a legacy autofocus pass to PreviewCallback.onFocusResult for
 * Camera1Preview's tap focus.
 */
package drarorex.doubts.library.app.askdoubt.camera;

import android.hardware.Camera;

import kotlin.jvm.internal.Intrinsics;

final class FocusCallback implements Camera.AutoFocusCallback {
    final BasePreview.PreviewCallback callback;

    FocusCallback(BasePreview.PreviewCallback callback) {
        this.callback = callback;
    }

    /**
     * The device's success value is passed on only when the current focus mode is auto. In any
     * other mode the reported result is always false.
     */
    @Override
    public final void onAutoFocus(boolean success, Camera camera) {
        Intrinsics.checkExpressionValueIsNotNull(camera, "arg1");
        boolean result = false;
        Camera.Parameters parameters = camera.getParameters();
        Intrinsics.checkExpressionValueIsNotNull(parameters, "arg1.parameters");
        if (parameters.getFocusMode().equals("auto")) {
            result = success;
        }
        callback.onFocusResult(result);
    }
}
