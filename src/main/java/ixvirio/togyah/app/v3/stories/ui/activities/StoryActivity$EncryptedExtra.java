/*
 * Each invoke reads the activity's current intent, so it works only once that intent exists and
 * reflects any later setIntent. If the extra is present, its boolean value wins even when it is
 * false, and the default applies only when it is absent. super(0) gives the lambda an arity of
 * zero, matching Function0.
 */
package ixvirio.togyah.app.v3.stories.ui.activities;

import android.content.Intent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Reads the is_encrypted extra of the activity's launching intent, or the default when the intent lacks it.
 */
final class StoryActivity$EncryptedExtra extends Lambda<Boolean> implements Function0<Boolean> {
    private final StoryActivity activity;
    private final String key;
    private final boolean defaultValue;

    StoryActivity$EncryptedExtra(StoryActivity activity, String key, boolean defaultValue) {
        super(0);
        this.activity = activity;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public Boolean invoke() {
        Intent intent = activity.getIntent();
        return intent != null && intent.hasExtra(key) ? Boolean.valueOf(intent.getBooleanExtra(key, false)) : Boolean.valueOf(defaultValue);
    }
}
