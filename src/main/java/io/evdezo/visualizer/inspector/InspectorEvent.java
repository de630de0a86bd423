package io.evdezo.visualizer.inspector;

/**
 * What the visual editor is asked to do, with Inspector.request.
 */
public final class InspectorEvent {

    public enum Type {
        /** Describe the view tree (argument: Boolean, only the activity on top). */
        DOCUMENT,
        /** Register the editor's own changes (argument: EvdezoJsonArray of pages) and apply them. */
        LOAD_CHANGELOGS,
        /** Let the changes of an activity class be applied again (argument: Class). */
        UNMARK_CHANGELOGS,
        /** Apply the patches stored for a scope (argument: PatchStorage.StorageScope). */
        PROCESS_PATCHES,
        /** Apply the changes to the activity on top (argument: Boolean, again even if applied), or
         *  to one list item (argument: HighlightRequest). */
        APPLY_CHANGELOG,
        /** Undo the changes recorded on a list item before it is reused (argument: HighlightRequest). */
        APPLY_CHANGELOG_REVERT,
        APP_DESTROYED,
        ACTIVITY_RESUMED,
        ACTIVITY_PAUSED
    }

    private InspectorEvent() {
    }
}
