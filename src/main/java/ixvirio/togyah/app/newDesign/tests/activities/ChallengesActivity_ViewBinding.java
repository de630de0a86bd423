/*
 * Wires ChallengesActivity's container FrameLayout from the given view and releases it again in
 * unbind.
 */
package ixvirio.togyah.app.newDesign.tests.activities;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class ChallengesActivity_ViewBinding implements Unbinder {
    private ChallengesActivity activity;

    public ChallengesActivity_ViewBinding(ChallengesActivity activity, View view) {
        this.activity = activity;
        // Butterknife's helper throws if the id is missing or the view isn't a FrameLayout.
        activity.container = Utils.findRequiredViewAsType(view, R.id.container, "field 'container'", FrameLayout.class);
    }

    public void unbind() {
        ChallengesActivity challengesActivity = this.activity;
        if (challengesActivity == null) {
            // A second unbind fails here because the first one cleared the activity reference.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        challengesActivity.container = null;
    }
}
