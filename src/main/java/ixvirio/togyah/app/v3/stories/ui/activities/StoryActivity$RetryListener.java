package ixvirio.togyah.app.v3.stories.ui.activities;

import drarorex.library.widgets.ErrorCaseView;
import kotlin.jvm.functions.Function0;

/**
 * Runs the view model's retry action when the error view's retry button is tapped.
 */
final class StoryActivity$RetryListener implements ErrorCaseView.OnRetryListener {
    private final Function0 action;

    StoryActivity$RetryListener(Function0 action) {
        this.action = action;
    }

    @Override
    public void onRetry() {
        action.invoke();
    }
}
