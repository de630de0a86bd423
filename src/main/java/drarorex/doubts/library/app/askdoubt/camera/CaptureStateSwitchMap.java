/*
 * Indexed by ordinal, the array gives PREVIEW 1, WAITING_LOCK 2, WAITING_PRECAPTURE 3 and
 * WAITING_NON_PRECAPTURE 4, so these numbers stay fixed if the enum is reordered.
 */
package drarorex.doubts.library.app.askdoubt.camera;

/* Switch indices for the CameraCapture.CaptureState constants. */
public final class CaptureStateSwitchMap {

	/**
	 * Sized to the enum's constant count; any constant left unset stays 0 and matches no case.
	 */
	public static final int[] $SwitchMap$drarorex$doubts$library$app$askdoubt$camera$CameraCapture$CaptureState =
		new int[CameraCapture.CaptureState.values().length];

	static {
		$SwitchMap$drarorex$doubts$library$app$askdoubt$camera$CameraCapture$CaptureState[CameraCapture.CaptureState.PREVIEW.ordinal()] = 1;
		$SwitchMap$drarorex$doubts$library$app$askdoubt$camera$CameraCapture$CaptureState[CameraCapture.CaptureState.WAITING_LOCK.ordinal()] = 2;
		$SwitchMap$drarorex$doubts$library$app$askdoubt$camera$CameraCapture$CaptureState[CameraCapture.CaptureState.WAITING_PRECAPTURE.ordinal()] = 3;
		$SwitchMap$drarorex$doubts$library$app$askdoubt$camera$CameraCapture$CaptureState[CameraCapture.CaptureState.WAITING_NON_PRECAPTURE.ordinal()] = 4;
	}
}
