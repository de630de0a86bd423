package ixvirio.togyah.app.v3.stories.ui.activities;

/**
 * Reads the chapter_slug extra of the activity's launching intent, or the default when the intent lacks it.
 */
final class StoryActivity$ChapterSlugExtra extends StoryActivity$StringExtra {
    StoryActivity$ChapterSlugExtra(StoryActivity activity, String key, String defaultValue) {
        super(activity, key, defaultValue);
    }
}
