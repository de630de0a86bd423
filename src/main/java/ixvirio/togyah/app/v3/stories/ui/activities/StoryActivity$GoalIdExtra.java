package ixvirio.togyah.app.v3.stories.ui.activities;

/**
 * Reads the goal_id extra of the activity's launching intent, or the default when the intent lacks it.
 */
final class StoryActivity$GoalIdExtra extends StoryActivity$StringExtra {
    StoryActivity$GoalIdExtra(StoryActivity activity, String key, String defaultValue) {
        super(activity, key, defaultValue);
    }
}
