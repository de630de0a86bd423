/*
 * Reports a view's onView event once, at its first global layout. On that callback it sends the
 * onView entry from the view's event tag to TrackerManager when present, then clears another tag,
 * unregisters itself and drops its view reference.
 */
package io.evdezo.visualizer.inspector.attribute.listener;

import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

import io.evdezo.ast.json.EvdezoJsonObject;
import io.evdezo.pebbletracesdk.log.LogLevel;
import io.evdezo.pebbletracesdk.log.Logger;
import io.evdezo.tracker.TrackerManager;

public class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Set to null after the first callback, so a callback that still arrives later does nothing.
     */
    private View view;

    public GlobalLayoutListener(View view) {
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        if (view != null) {
            // tag holding the view's event configuration
            EvdezoJsonObject eventObject = (EvdezoJsonObject) view.getTag(1073741884);
            if (eventObject != null && eventObject.has(EventType.onView.name())) {
                EvdezoJsonObject onViewEvent = eventObject.optJsonObject(EventType.onView.name());
                if (onViewEvent != null) {
                    TrackerManager.getInstance().trackStaticEvent(onViewEvent.optString("event_name"), onViewEvent.optDouble("event_value"), "dynamic_visualizer_event");
                    Logger.debug("EvdezoExperiments", "EvdezoOnViewListener : " + onViewEvent.optString("event_name"), LogLevel.all);
                }
            }
            // the on-view event fires only once, so its tag is cleared
            view.setTag(1073741887, null);
            // removeOnGlobalLayoutListener exists from API 16 (JELLY_BEAN); older versions have
            // only the deprecated removeGlobalOnLayoutListener.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            } else {
                view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
            view = null;
        }
    }
}
