/*
 * Hands its SurfaceTexture to a BasePreview camera and reacts to the preview size the camera
 * reports through SizeCallback. Each report rebuilds the display transform from the current
 * rotation and sets the texture's default buffer size. When the texture is destroyed, the camera
 * is released, and returning true lets TextureView release the texture.
 */
package drarorex.doubts.library.app.askdoubt.camera;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.view.Display;
import android.view.Surface;
import android.view.TextureView;

import kotlin.Pair;

public final class CameraPreviewView extends TextureView implements TextureView.SurfaceTextureListener
	, BasePreview.SizeCallback {

	private final DisplayProvider callback;
	private final BasePreview camera;

	public interface DisplayProvider {
		Display getDisplay();
	}

	public CameraPreviewView(final Context context, BasePreview camera, DisplayProvider callback) {
		super(context);
		this.camera = camera;
		this.callback = callback;
		this.camera.setSizeCallback(this);
		setSurfaceTextureListener(this);
	}

	/**
	 * Latest texture from the available and updated callbacks; after destruction it is null, and a
	 * size report then skips the buffer resize.
	 */
	private SurfaceTexture surfaceTexture;

	@Override
	public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
		surfaceTexture = surface;
		camera.onSurfaceAvailable(surfaceTexture, width, height);
	}

	@Override
	public void onPreviewSizeChanged(Pair<Integer, Integer> pair) {
		BasePreview.SizeCallback.SizeCallbackDefaults.onPreviewSizeChanged(this, pair);
		updateTransform(getWidth(), getHeight(), pair);

		SurfaceTexture surfaceTexture = this.surfaceTexture;
		if (surfaceTexture != null)
			surfaceTexture.setDefaultBufferSize(pair.getFirst(), pair.getSecond());
	}

	@Override
	public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
	}

	@Override
	public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
		surfaceTexture = null;
		camera.release();
		return true;
	}

	private void updateTransform(int width, int height, Pair<Integer, Integer> pair) {
		Display display = callback.getDisplay();
		if (display == null)
			return;
		int displayRotation = display.getRotation();

		Matrix matrix = new Matrix();
		/* rotate and scale the preview to match the display rotation */
		RectF bufferRect = new RectF(0, 0, width, height);
		// The pair is swapped here, so a 1920x1080 preview maps onto a 1080x1920 rect.
		RectF previewRect = new RectF(0, 0, pair.getSecond(), pair.getFirst());
		float centerX = bufferRect.centerX();
		float centerY = bufferRect.centerY();

		if (Surface.ROTATION_90 == displayRotation || Surface.ROTATION_270 == displayRotation) {
			previewRect.offset(centerX - previewRect.centerX(), centerY - previewRect.centerY());
			// For a 1920x1080 view showing a 1920x1080 preview, max(1080/1080, 1920/1920) gives 1,
			// so no extra scaling.
			float scale = Math.max(
				(float) height / pair.getSecond(),
				(float) width / pair.getFirst());
			matrix.setRectToRect(bufferRect, previewRect, Matrix.ScaleToFit.FILL);
			matrix.postScale(scale, scale, centerX, centerY);
			// ROTATION_90 (value 1) rotates by -90 degrees and ROTATION_270 (value 3) by 90
			// degrees.
			matrix.postRotate(90 * (displayRotation - 2), centerX, centerY);
		} else if (Surface.ROTATION_180 == displayRotation) {
			matrix.postRotate(180, centerX, centerY);
		}
		setTransform(matrix);
	}

	@Override
	public void onSurfaceTextureUpdated(SurfaceTexture surface) {
		surfaceTexture = surface;
	}
}
