/*
 * Reports a tracker event on every click of a view whose event tag holds an onClick entry. The
 * entry's event_name and event_value go to TrackerManager with the fixed
 * "dynamic_visualizer_event" argument and are logged; a view without the tag or the entry does
 * nothing here when clicked.
 */
package io.evdezo.visualizer.inspector.attribute.listener;

import android.view.View;

import io.evdezo.ast.json.EvdezoJsonObject;
import io.evdezo.pebbletracesdk.log.LogLevel;
import io.evdezo.pebbletracesdk.log.Logger;
import io.evdezo.tracker.TrackerManager;

public class ClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        // tag holding the view's event configuration
        EvdezoJsonObject eventObject = (EvdezoJsonObject) v.getTag(1073741884);
        if (eventObject != null && eventObject.has(EventType.onClick.name())) {
            EvdezoJsonObject onClickEvent = eventObject.optJsonObject(EventType.onClick.name());
            if (onClickEvent != null) {
                TrackerManager.getInstance().trackStaticEvent(onClickEvent.optString("event_name"), onClickEvent.optDouble("event_value"), "dynamic_visualizer_event");
                Logger.debug("EvdezoExperiments", "EvdezoOnClickListener : " + onClickEvent.optString("event_name"), LogLevel.all);
            }
        }
    }
}
