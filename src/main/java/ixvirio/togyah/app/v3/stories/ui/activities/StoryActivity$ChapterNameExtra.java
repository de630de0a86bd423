package ixvirio.togyah.app.v3.stories.ui.activities;

/**
 * Reads the chapter_name extra of the activity's launching intent, or the default when the intent lacks it.
 */
final class StoryActivity$ChapterNameExtra extends StoryActivity$StringExtra {
    StoryActivity$ChapterNameExtra(StoryActivity activity, String key, String defaultValue) {
        super(activity, key, defaultValue);
    }
}
