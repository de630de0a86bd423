package ixvirio.togyah.app.v3.stories.ui.activities;

/**
 * Reads the story_source extra of the activity's launching intent, or the default when the intent lacks it.
 */
final class StoryActivity$StorySourceExtra extends StoryActivity$StringExtra {
    StoryActivity$StorySourceExtra(StoryActivity activity, String key, String defaultValue) {
        super(activity, key, defaultValue);
    }
}
