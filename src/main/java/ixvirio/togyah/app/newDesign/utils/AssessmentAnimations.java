package ixvirio.togyah.app.newDesign.utils;

import android.content.Context;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * The pause/resume animations of the question screens (test tool, assessment, skill test): on
 * pause the header parts (title, progress, dot, covered text, divider) fade out, the question
 * content slides down out of sight and the pause screen fades in; resume plays the reverse.
 * Each animation keeps its end state (fillAfter), so a paused screen stays paused.
 * loadAnimations() must run before any getter.
 */
public class AssessmentAnimations {
    /** Test tool screens. */
    public static final int SCREEN_TEST = 1;
    /** Assessment and skill-test screens. */
    public static final int SCREEN_ASSESSMENT = 2;

    private static final long HEADER_DURATION = 250;
    private static final long CONTENT_DURATION = 350;

    private final int screenType;

    private Animation headerPause;
    private Animation headerResume;
    private Animation contentPause;
    private Animation contentResume;
    private Animation pauseScreenShow;
    private Animation pauseScreenHide;

    public AssessmentAnimations(int screenType, Context context) {
        this.screenType = screenType;
    }

    public void loadAnimations() {
        headerPause = fade(1f, 0f, HEADER_DURATION);
        headerResume = fade(0f, 1f, HEADER_DURATION);
        contentPause = slide(true);
        contentResume = slide(false);
        // The test tool's pause screen covers the whole screen at once; the assessment's fades in
        // over the content as it leaves.
        long pauseScreenDuration = screenType == SCREEN_TEST ? HEADER_DURATION : CONTENT_DURATION;
        pauseScreenShow = fade(0f, 1f, pauseScreenDuration);
        pauseScreenHide = fade(1f, 0f, pauseScreenDuration);
    }

    private static Animation fade(float from, float to, long duration) {
        AlphaAnimation animation = new AlphaAnimation(from, to);
        animation.setDuration(duration);
        animation.setFillAfter(true);
        return animation;
    }

    /**
     * Out: the content moves down by its own height while fading out. In: the reverse.
     */
    private static Animation slide(boolean out) {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, out ? 0f : 1f, Animation.RELATIVE_TO_SELF, out ? 1f : 0f));
        set.addAnimation(new AlphaAnimation(out ? 1f : 0f, out ? 0f : 1f));
        set.setInterpolator(out ? new AccelerateInterpolator() : new DecelerateInterpolator());
        set.setDuration(CONTENT_DURATION);
        set.setFillAfter(true);
        return set;
    }

    public Animation getTitlePauseAnimation() {
        return headerPause;
    }

    public Animation getTitleResumeAnimation() {
        return headerResume;
    }

    public Animation getProgressPauseAnimation() {
        return headerPause;
    }

    public Animation getProgressResumeAnimation() {
        return headerResume;
    }

    public Animation getDotPauseAnimation() {
        return headerPause;
    }

    public Animation getDotResumeAnimation() {
        return headerResume;
    }

    public Animation getCoveredTextPauseAnimation() {
        return headerPause;
    }

    public Animation getCoveredTextResumeAnimation() {
        return headerResume;
    }

    public Animation getDividerPauseAnimation() {
        return headerPause;
    }

    public Animation getDividerResumeAnimation() {
        return headerResume;
    }

    public Animation getContentPauseAnimation() {
        return contentPause;
    }

    public Animation getContentResumeAnimation() {
        return contentResume;
    }

    public Animation getPauseScreenShowAnimation() {
        return pauseScreenShow;
    }

    public Animation getPauseScreenHideAnimation() {
        return pauseScreenHide;
    }
}
