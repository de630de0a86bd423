/*
 * Maps each sensor angle to one of four screen orientations and calls the listener only when that
 * orientation differs from the one it last reported.
 */
package drarorex.doubts.library.app.args;

import android.content.Context;
import android.view.OrientationEventListener;

/**
 * Follows the device's rotation through the orientation sensor and tells the listener when the
 * screen orientation it falls into changes.
 */
public final class OrientationManager extends OrientationEventListener {

    public enum ScreenOrientation {
        PORTRAIT, LANDSCAPE, REVERSED_PORTRAIT, REVERSED_LANDSCAPE
    }

    public interface OrientationListener {
        void onScreenOrientationChanged(ScreenOrientation screenOrientation);
    }

    private final OrientationListener listener;
    private ScreenOrientation screenOrientation;

    public OrientationManager(Context context, int rate, OrientationListener listener) {
        super(context, rate);
        this.listener = listener;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // Unknown readings are dropped and leave the stored orientation as it was.
        if (orientation == ORIENTATION_UNKNOWN) {
            return;
        }
        ScreenOrientation current;
        // The ranges share their bounds, so the first match wins: 140 gives REVERSED_LANDSCAPE,
        // 220 REVERSED_PORTRAIT and 300 LANDSCAPE, while 0 to 59 and 301 to 359 fall to PORTRAIT.
        if (orientation >= 60 && orientation <= 140) {
            current = ScreenOrientation.REVERSED_LANDSCAPE;
        } else if (orientation >= 140 && orientation <= 220) {
            current = ScreenOrientation.REVERSED_PORTRAIT;
        } else if (orientation >= 220 && orientation <= 300) {
            current = ScreenOrientation.LANDSCAPE;
        } else {
            current = ScreenOrientation.PORTRAIT;
        }
        // screenOrientation starts null, so the first known reading is always reported.
        if (current != screenOrientation) {
            screenOrientation = current;
            if (listener != null) {
                listener.onScreenOrientationChanged(current);
            }
        }
    }
}
