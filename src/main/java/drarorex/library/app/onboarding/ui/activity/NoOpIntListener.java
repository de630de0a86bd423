/*
 * Selection listener whose onSelected ignores the index it receives; the syllabus preview hands it
 * to OnboardingAdapter, so tapping rows has no effect.
 */
package drarorex.library.app.onboarding.ui.activity;

import drarorex.library.utils.IntSelectionListener;

final class NoOpIntListener implements IntSelectionListener {
    public static final NoOpIntListener INSTANCE = new NoOpIntListener();

    private NoOpIntListener() {
    }

    @Override
    public final void onSelected(int n) {
    }
}
