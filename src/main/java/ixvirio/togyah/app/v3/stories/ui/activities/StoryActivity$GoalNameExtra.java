package ixvirio.togyah.app.v3.stories.ui.activities;

/**
 * Reads the goal_name extra of the activity's launching intent, or the default when the intent lacks it.
 */
final class StoryActivity$GoalNameExtra extends StoryActivity$StringExtra {
    StoryActivity$GoalNameExtra(StoryActivity activity, String key, String defaultValue) {
        super(activity, key, defaultValue);
    }
}
