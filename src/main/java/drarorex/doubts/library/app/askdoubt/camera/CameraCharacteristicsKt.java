/*
 * Reads a camera2 CameraCharacteristics to test whether an integer mode is listed under a key, and
 * to pick capture sizes from its stream configuration map. Both size pickers return a 0x0 Size
 * when the map is absent. chooseOptimalSize keeps the sizes offered both for SurfaceTexture and
 * for JPEG, then takes the widest one within the limits.
 */
package drarorex.doubts.library.app.askdoubt.camera;

import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Size;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public final class CameraCharacteristicsKt {

	/**
	 * True only when the key's array is present and contains mode; a missing array counts as
	 * unsupported.
	 */
	public static final boolean supportsMode(CameraCharacteristics characteristics, CameraCharacteristics.Key<int[]> modes,
											 int mode) {
		int[] list = characteristics.get(modes);
		int[] supportedModes = list;
		if (supportedModes == null)
			return false;
		boolean fline = true;
		int[] modeArray = supportedModes;
		for (int it : modeArray) {
			if (it == mode)
				return fline;
		}
		return false;
	}

	public static final boolean isContinuousAutoFocusSupported(CameraCharacteristics characteristics) {
		CameraCharacteristics.Key<int[]> key = CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES;
		// 4 is the value of CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE.
		return supportsMode(characteristics, key, 4);
	}

	/**
	 * Takes the maximum JPEG size under the caller's comparator; an empty list gives 0x0.
	 */
	public static final Size chooseLargestSize(CameraCharacteristics characteristics, Comparator<Size> comparator) {
		StreamConfigurationMap streamConfigurationMap = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
		if (streamConfigurationMap != null) {
			StreamConfigurationMap map = streamConfigurationMap;
			Size[] outputSizes = map.getOutputSizes(ImageFormat.JPEG);
			Size size = CollectionsKt.maxWithOrNull((Iterable<? extends Size>) ArraysKt.asList(outputSizes), (Comparator<? super Size>) comparator);
			if (size == null) {
				size = new Size(0, 0);
			}
			return size;
		}
		return new Size(0, 0);
	}

	public static final Size chooseOptimalSize(CameraCharacteristics characteristics, int width, int height, int maxWidth, int maxHeight, Size aspectRatio) {
		StreamConfigurationMap streamConfigurationMap = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
		if (streamConfigurationMap != null) {
			StreamConfigurationMap map = streamConfigurationMap;
			Size[] surfaceSizes = map.getOutputSizes(SurfaceTexture.class);
			Size[] pictureSizes = map.getOutputSizes(ImageFormat.JPEG);
			// Size equality decides membership: preview 1920x1080 and 640x480 with JPEG 1920x1080
			// and 4000x3000 keeps only 1920x1080.
			Collection bigEnough = (Collection) new ArrayList();
			for (Size size : surfaceSizes) {
				if (ArraysKt.contains(pictureSizes, size)) {
					bigEnough.add(size);
				}
			}
			// sorted by width, largest first
			List list = CollectionsKt.toList(CollectionsKt.sortedWith((List) bigEnough, (Comparator) new Comparator<Object>() {
				@Override
				public final int compare(Object t, Object t2) {
					Size it = (Size) t2;
					Integer valueOf = Integer.valueOf(it.getWidth());
					Size it2 = (Size) t;
					// Comparing t2 to t reverses the width order; equal widths keep their input
					// order because the sort is stable.
					return ComparisonsKt.compareValues(valueOf, Integer.valueOf(it2.getWidth()));
				}
			}));

			Iterable sortedSizes = list;
			Object obj = null;

			Iterator it = sortedSizes.iterator();
			while (true) {
				if (!it.hasNext()) {
					break;
				}
				Object element = it.next();
				Size it2 = (Size) element;
				boolean z = false;
				// Both limits must be met. Since the list is widest first, the widest fitting size
				// wins: for 4000x3000, 1920x1080 and 1280x720 with limits 1920x1080, the pick is
				// 1920x1080.
				if (it2.getWidth() <= maxWidth && it2.getHeight() <= maxHeight) {
					z = true;
				}
				if (z) {
					obj = element;
					break;
				}
			}
			// If nothing fits, the last and narrowest shared size is used, so limits of 640x480
			// with shared 1920x1080 and 1280x720 give 1280x720; with no shared size, the first
			// preview size is used.
			Size captureSize = (Size) obj;
			if (captureSize == null) {
				Size fallback = (Size) CollectionsKt.lastOrNull(list);
				if (fallback == null) {
					fallback = surfaceSizes[0];
				}
				captureSize = fallback;
			}
			return captureSize;
		}
		return new Size(0, 0);
	}
}
