package ixvirio.togyah.app.v3.stories.ui.activities;

/**
 * Reads the subject_slug extra of the activity's launching intent, or the default when the intent lacks it.
 */
final class StoryActivity$SubjectSlugExtra extends StoryActivity$StringExtra {
    StoryActivity$SubjectSlugExtra(StoryActivity activity, String key, String defaultValue) {
        super(activity, key, defaultValue);
    }
}
