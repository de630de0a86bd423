package ixvirio.togyah.app.v3.stories.ui.activities;

/**
 * Reads the story_id extra of the activity's launching intent, or the default when the intent lacks it.
 */
final class StoryActivity$StoryIdExtra extends StoryActivity$StringExtra {
    StoryActivity$StoryIdExtra(StoryActivity activity, String key, String defaultValue) {
        super(activity, key, defaultValue);
    }
}
