/*
 * Lists three event kinds; app_launched and app_event answer true to both isUserEvent and
 * isAppActivity, variant_updated to neither.
 */
package io.evdezo.tracker.events;

public enum  EventType {
    variant_updated, app_launched, app_event;

    public boolean isUserEvent() {
        switch (this) {
            case app_event:
            case app_launched: return true;
            default: return false;
        }
    }

    public boolean isAppActivity() {
        switch (this) {
            case app_event:
            case app_launched: return true;
            default: return false;
        }
    }
}
