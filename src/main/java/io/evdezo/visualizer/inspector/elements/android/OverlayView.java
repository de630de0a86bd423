package io.evdezo.visualizer.inspector.elements.android;

import android.content.Context;
import android.view.View;

/**
 * A view the visual editor lays over the app's own views to mark them; the inspectors skip it.
 */
public class OverlayView extends View {
    public OverlayView(Context context) {
        super(context);
    }
}
