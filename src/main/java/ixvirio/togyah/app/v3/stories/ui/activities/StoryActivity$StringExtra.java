package ixvirio.togyah.app.v3.stories.ui.activities;

import android.content.Intent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Reads a string extra of the activity's launching intent, or the default when the intent lacks it.
 */
class StoryActivity$StringExtra extends Lambda<String> implements Function0<String> {
    private final StoryActivity activity;
    private final String key;
    private final String defaultValue;

    StoryActivity$StringExtra(StoryActivity activity, String key, String defaultValue) {
        super(0);
        this.activity = activity;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public String invoke() {
        Intent intent = activity.getIntent();
        return intent != null && intent.hasExtra(key) ? intent.getStringExtra(key) : defaultValue;
    }
}
