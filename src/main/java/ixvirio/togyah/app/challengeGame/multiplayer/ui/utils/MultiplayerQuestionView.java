/*
 * Renders one multiplayer question with two answer options, a reading phase, a countdown timer and
 * a result panel, driven by a small state machine over QuestionState. setQuestion resets the view
 * to READING with fresh options, startTimer schedules the reading and answering phases in
 * milliseconds, and applyState moves the view to ANSWERED, COMPLETED or TIMEUP from outside. A tap
 * on an option moves READING to ANSWERED by itself and fires the matching callback. Each option
 * view's selected flag is the shared signal that an answer was given, and startTimer and its timer
 * callbacks check it before revealing the timer. Two Rx subscriptions and an ObjectAnimator run
 * the countdown, and they are torn down when an option is selected or the view is detached.
 */
package ixvirio.togyah.app.challengeGame.multiplayer.ui.utils;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.challengeGame.animation.ChallengeAnimator;
import ixvirio.togyah.app.challengeGame.multiplayer.ChoiceOption;
import ixvirio.togyah.app.challengeGame.multiplayer.QuestionState;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import drarorex.library.TextView.TextViewPlus;
import drarorex.library.utils.animation.ExtensionsKt;

/**
 * A FrameLayout whose single child is the inflated question layout. Every view lookup goes through
 * findViewCached, and container backgrounds are set on that child.
 */
@EvdezoInclude
public final class MultiplayerQuestionView extends FrameLayout {
    /**
     * Lazily created map from view id to the view found under this layout, filled by
     * findViewCached. It is a raw type, so each call site casts the result.
     */
    private HashMap viewCache;
    /**
     * Invoked after a tap on the second option has switched the state to ANSWERED. It defaults to
     * a lambda that does nothing.
     */
    private Function0<Unit> onOptionTwoClick;
    /**
     * Invoked after a tap on the first option has switched the state to ANSWERED. It defaults to a
     * lambda that does nothing.
     */
    private Function0<Unit> onOptionOneClick;
    /**
     * Current phase, starting as READING. It gates option taps, which only count in READING, and
     * applyState compares against it to drop a repeated state.
     */
    private QuestionState questionState;
    /**
     * Plays the entry animation for whichever of the question or result layout becomes visible. It
     * is created in the constructor and can be replaced through the setter.
     */
    private ChallengeAnimator gameAnimation;
    /**
     * Fires once when the reading time ends, to reveal the timer and start timerAnimator.
     */
    private Disposable readingTimerSubscription;
    /**
     * Ticks once per second during answering, updating the seconds label and calling showTimeUp at
     * zero.
     */
    private Disposable countdownSubscription;
    /**
     * Disposed together with the other two subscriptions in cancelTimers.
     */
    private Disposable timeUpSubscription;
    /**
     * Drives the progress bar from the remaining answering milliseconds down to 0. It is rebuilt
     * on each startTimer call and started only by the reading timer callback.
     */
    private ObjectAnimator timerAnimator;

    public final Function0<Unit> getOnOptionTwoClick() {
        return this.onOptionTwoClick;
    }

    public final void setOnOptionTwoClick(Function0<Unit> function0) {
        this.onOptionTwoClick = function0;
    }

    public final Function0<Unit> getOnOptionOneClick() {
        return this.onOptionOneClick;
    }

    public final void setOnOptionOneClick(Function0<Unit> function0) {
        this.onOptionOneClick = function0;
    }

    /**
     * Being private, this lets outside code change the phase only through applyState. The click
     * listeners and showTimeUp use it directly to change the phase without running applyState's UI
     * branches.
     */
    private final void setQuestionState(final QuestionState questionValue) {
        timber.log.Timber.d("question set value - " + questionValue);
        questionState = questionValue;
    }

    public final ChallengeAnimator getGameAnimation() {
        return this.gameAnimation;
    }

    public final void setGameAnimation(ChallengeAnimator challengeAnimator) {
        this.gameAnimation = challengeAnimator;
    }

    /**
     * Shows new question text, asks applyState for READING with result and option left null (mask
     * 6), then clears the options. resetOptions runs even when applyState returns early because
     * the state is already READING, so a new question always starts with both options selectable.
     */
    public final void setQuestion(final String questionStr) {
        TextViewPlus tv_multiplayer_game_question = (TextViewPlus) findViewCached(R.id.tv_multiplayer_game_question);
        tv_multiplayer_game_question.setText(questionStr);
        applyState$default(this, QuestionState.READING, null, null, 6, null);
        resetOptions();
    }

    /**
     * Schedules a reading phase of readingTimer ms followed by an answering phase of
     * answeringTimer ms, cancelling the earlier animator and subscriptions first so a repeat call
     * restarts from the new values. Example: reading 3000 and answering 10500 show the label 10.
     * The timer is revealed at 3000 ms, the countdown shows 10 down to 1 from 3500 ms once per
     * second, and time up comes at 13500 ms, the end of both phases.
     */
    public final void startTimer(long readingTimer, long answeringTimer, int totalTime) {
        final long remainginReadingTimer = readingTimer;
        final long remainingAnsweringTime = answeringTimer;
        timber.log.Timber.i("timer: remainginReadingTimer - " + remainginReadingTimer + ", remainingAnsweringTime - " + remainingAnsweringTime);

        final ProgressBar progress_timer = (ProgressBar) findViewCached(R.id.progress_timer);
        progress_timer.setMax(totalTime);

        // Cancel the running animator before replacing it; otherwise the old one would keep
        // writing progress to the same bar.
        ObjectAnimator objectAnimator = timerAnimator;
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }

        // Animates the ProgressBar "progress" property by name, from the remaining answering ms
        // down to 0, against a max of totalTime, so a partly elapsed question starts with a partly
        // drained bar. The animator is created here but not started until the reading time ends.
        timerAnimator = ObjectAnimator.ofInt((ProgressBar) findViewCached(R.id.progress_timer), "progress", new int[]{(int) remainingAnsweringTime, 0});
        ObjectAnimator objectAnimator2 = timerAnimator;
        if (objectAnimator2 != null) {
            // The duration equals the start value, so with the linear interpolator the progress
            // falls by one unit per millisecond.
            objectAnimator2.setDuration(remainingAnsweringTime);
        }
        ObjectAnimator objectAnimator3 = timerAnimator;
        if (objectAnimator3 != null) {
            objectAnimator3.setInterpolator(new LinearInterpolator());
        }

        Disposable disposable = readingTimerSubscription;
        if (disposable != null) {
            disposable.dispose();
        }

        drarorex.library.TextView.TextViewPlus tv_timer = (drarorex.library.TextView.TextViewPlus) findViewCached(R.id.tv_timer);
        // Initial label in whole seconds, truncated: 10500 ms shows 10.
        tv_timer.setText(String.valueOf(remainingAnsweringTime / ((long) 1000)));

        Disposable disposable2 = countdownSubscription;
        if (disposable2 != null) {
            disposable2.dispose();
        }

        // During reading, the timer stays hidden behind a "Reading time" notice. With no reading
        // time left and no answer given, the timer appears at once. If an answer is already
        // selected, neither branch runs and the waiting text is left as it is.
        if (remainginReadingTimer > 0) {
            hideTimer();

            drarorex.library.TextView.TextViewPlus tv_multiplayer_waiting_for_opponent = (drarorex.library.TextView.TextViewPlus) findViewCached(R.id.tv_multiplayer_waiting_for_opponent);
            tv_multiplayer_waiting_for_opponent.setText("Reading time");

            drarorex.library.TextView.TextViewPlus tv_multiplayer_waiting_for_opponent2 = (drarorex.library.TextView.TextViewPlus) findViewCached(R.id.tv_multiplayer_waiting_for_opponent);
            ExtensionsKt.show(tv_multiplayer_waiting_for_opponent2);
        } else if (!isOptionSelected()) {
            showTimer();

            drarorex.library.TextView.TextViewPlus tv_multiplayer_waiting_for_opponent3 = (drarorex.library.TextView.TextViewPlus) findViewCached(R.id.tv_multiplayer_waiting_for_opponent);
            ExtensionsKt.hide(tv_multiplayer_waiting_for_opponent3);
        }

        Disposable disposable3 = readingTimerSubscription;
        if (disposable3 != null) {
            disposable3.dispose();
        }
        // Observable.timer emits once after the reading time, or straight away when it is 0. It is
        // observed on the main thread because the callback touches views. An answer given in the
        // meantime leaves the timer hidden and the animator unstarted.
        readingTimerSubscription = Observable.timer(remainginReadingTimer, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long it) {
                        if (isOptionSelected()) {
                            return;
                        }
                        showTimer();
                        drarorex.library.TextView.TextViewPlus tv_multiplayer_waiting_for_opponent = (drarorex.library.TextView.TextViewPlus) MultiplayerQuestionView.this.findViewCached(R.id.tv_multiplayer_waiting_for_opponent);
                        ExtensionsKt.hide(tv_multiplayer_waiting_for_opponent);

                        ObjectAnimator objectAnimator = timerAnimator;
                        if (objectAnimator != null) {
                            objectAnimator.start();
                        }
                    }
                });

        // The intervalRange below emits 1 + (answering / 1000) values starting at 0. The first
        // comes after the reading time plus the sub-second remainder and the rest follow every
        // 1000 ms, so the last tick lands exactly at the end of answering. Answering under 1000 ms
        // gives a single tick that goes straight to time up.
        Disposable disposable4 = countdownSubscription;
        if (disposable4 != null) {
            disposable4.dispose();
        }
        // once the reading time is over, counts the answering seconds down once per second
        countdownSubscription = Observable.intervalRange(0, 1 + (remainingAnsweringTime / 1000), remainginReadingTimer + (remainingAnsweringTime % 1000), 1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long it) {
                        // Remaining whole seconds are answering / 1000 minus the tick index. The
                        // last tick reaches 0 and shows time up instead of a 0 label. This
                        // subscription is disposed through cancelTimers whenever
                        // markOptionSelected runs.
                        if ((remainingAnsweringTime / 1000) - it <= 0) {
                            showTimeUp();
                            return;
                        }
                        drarorex.library.TextView.TextViewPlus tv_timer = (drarorex.library.TextView.TextViewPlus) MultiplayerQuestionView.this.findViewCached(R.id.tv_timer);
                        tv_timer.setText(String.valueOf((remainingAnsweringTime / ((long) 1000)) - it));
                    }
                });
    }

    /**
     * Marks time up inside the question layout; the result panel is not shown here. The state
     * becomes TIMEUP without going through applyState, so option taps stop counting and a later
     * applyState(TIMEUP) returns early because the state already matches. applyState(COMPLETED)
     * still shows a result.
     */
    private final void showTimeUp() {
        setQuestionState(QuestionState.TIMEUP);

        drarorex.library.TextView.TextViewPlus tv_multiplayer_waiting_for_opponent = (drarorex.library.TextView.TextViewPlus) findViewCached(R.id.tv_multiplayer_waiting_for_opponent);
        ExtensionsKt.show(tv_multiplayer_waiting_for_opponent);

        drarorex.library.TextView.TextViewPlus tv_multiplayer_waiting_for_opponent2 = (drarorex.library.TextView.TextViewPlus) findViewCached(R.id.tv_multiplayer_waiting_for_opponent);
        tv_multiplayer_waiting_for_opponent2.setText("Time Up");

        drarorex.library.TextView.TextViewPlus tv_timer = (drarorex.library.TextView.TextViewPlus) findViewCached(R.id.tv_timer);
        tv_timer.setText("");

        drarorex.library.TextView.TextViewPlus tv_multiplayer_game_option1 = (drarorex.library.TextView.TextViewPlus) findViewCached(R.id.tv_multiplayer_game_option1);
        tv_multiplayer_game_option1.setClickable(false);

        drarorex.library.TextView.TextViewPlus tv_multiplayer_game_option2 = (drarorex.library.TextView.TextViewPlus) findViewCached(R.id.tv_multiplayer_game_option2);
        tv_multiplayer_game_option2.setClickable(false);
    }

    /**
     * Bridge for Kotlin default arguments. Bit 2 of the mask resets result to null and bit 4
     * resets option to null, so mask 6 means applyState(state, null, null). The last parameter is
     * not read.
     */
    public static void applyState$default(MultiplayerQuestionView multiplayerQuestionView, QuestionState questionState2, Boolean bool, ChoiceOption choiceOption, int i, Object obj) {
        if ((i & 2) != 0) {
            bool = null;
        }
        if ((i & 4) != 0) {
            choiceOption = null;
        }
        multiplayerQuestionView.applyState(questionState2, bool, choiceOption);
    }

    /**
     * Moves the view to a new phase and redraws it for that phase. A call with the current phase
     * is logged and ignored, so repeated calls do not replay animations or reset the options.
     */
    public final void applyState(QuestionState questionState2, Boolean result, ChoiceOption option) {
        timber.log.Timber.d("state - " + questionState2);
        if (questionState.equals(questionState2)) {
            timber.log.Timber.d("set same state, ignoring state");
            return;
        }
        setQuestionState(questionState2);
        switch (questionState2) {
            // Back to the question: timer visible, waiting text hidden, options cleared and
            // enabled again.
            case READING:
                showQuestionLayout();
                showTimer();
                drarorex.library.TextView.TextViewPlus tv_multiplayer_waiting_for_opponent = (drarorex.library.TextView.TextViewPlus) findViewCached(R.id.tv_multiplayer_waiting_for_opponent);
                ExtensionsKt.hide(tv_multiplayer_waiting_for_opponent);
                resetOptions();
                return;
            // Shows the waiting notice. When option names the chosen answer, that option is marked
            // in its color through markOptionSelected, which also cancels the timers.
            case ANSWERED:
                showQuestionLayout();
                hideTimer();
                drarorex.library.TextView.TextViewPlus tv_multiplayer_waiting_for_opponent2 = (drarorex.library.TextView.TextViewPlus) findViewCached(R.id.tv_multiplayer_waiting_for_opponent);
                ExtensionsKt.show(tv_multiplayer_waiting_for_opponent2);

                drarorex.library.TextView.TextViewPlus tv_multiplayer_waiting_for_opponent3 = (drarorex.library.TextView.TextViewPlus) findViewCached(R.id.tv_multiplayer_waiting_for_opponent);
                tv_multiplayer_waiting_for_opponent3.setText("Waiting for other players...");

                if (option == null) {
                    return;
                }
                switch (option) {
                    case OPTION_ONE:
                        drarorex.library.TextView.TextViewPlus tv_multiplayer_game_option1 = (drarorex.library.TextView.TextViewPlus) findViewCached(R.id.tv_multiplayer_game_option1);
                        markOptionSelected(tv_multiplayer_game_option1, R.drawable.background_multiplayer_question_blue);
                        return;
                    case OPTION_TWO:
                        drarorex.library.TextView.TextViewPlus tv_multiplayer_game_option2 = (drarorex.library.TextView.TextViewPlus) findViewCached(R.id.tv_multiplayer_game_option2);
                        markOptionSelected(tv_multiplayer_game_option2, R.drawable.background_multiplayer_question_orange);
                        return;
                    default:
                        return;
                }
            // A true result shows the correct screen and false shows the wrong one. A null result
            // falls back to the time-up result.
            case COMPLETED:
                if (result != null) {
                    if (result.booleanValue()) {
                        showCorrectResult();
                        return;
                    } else {
                        showWrongResult();
                        return;
                    }
                } else {
                    showTimeUpResult();
                    return;
                }
            case TIMEUP:
                showTimeUpResult();
                return;
            default:
                return;
        }
    }

    /**
     * Swaps the result panel out for the question panel and replays the entry animation on it each
     * time.
     */
    private final void showQuestionLayout() {
        ConstraintLayout layout_multiplayer_question_normal = (ConstraintLayout) findViewCached(R.id.layout_multiplayer_question_normal);
        ExtensionsKt.show(layout_multiplayer_question_normal);

        LinearLayout layout_multiplayer_question_result = (LinearLayout) findViewCached(R.id.layout_multiplayer_question_result);
        ExtensionsKt.hide(layout_multiplayer_question_result);

        ChallengeAnimator challengeAnimator = gameAnimation;
        ConstraintLayout layout_multiplayer_question_normal2 = (ConstraintLayout) findViewCached(R.id.layout_multiplayer_question_normal);
        challengeAnimator.animateView(layout_multiplayer_question_normal2);
    }

    /**
     * Disposes whichever subscriptions exist. RxJava disposables ignore a repeated dispose, so
     * this can run more than once. It does not touch timerAnimator.
     */
    private final void cancelTimers() {
        Disposable disposable = readingTimerSubscription;
        if (disposable != null) {
            disposable.dispose();
        }

        Disposable disposable2 = countdownSubscription;
        if (disposable2 != null) {
            disposable2.dispose();
        }

        Disposable disposable3 = timeUpSubscription;
        if (disposable3 != null) {
            disposable3.dispose();
        }
    }

    /**
     * Stops the Rx callbacks and the animator when the view leaves the window. The anonymous
     * consumers hold a reference to this view, so without this they would keep it alive and write
     * to its children until their timers finish.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelTimers();
        ObjectAnimator objectAnimator = timerAnimator;
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
    }

    /**
     * Used both for COMPLETED with a null result and for TIMEUP.
     */
    private final void showTimeUpResult() {
        showResult(R.drawable.background_multiplayer_background_timeup, "Time Up!!!", R.color.game_multiplayer_time_up, R.drawable.ic_multiplayer_time_up);
    }

    private final void showCorrectResult() {
        showResult(R.drawable.background_multiplayer_background_correct, "Correct Answer", R.color.game_multiplayer_correct, R.drawable.ic_multiplayer_correct_answer);
    }

    private final void showWrongResult() {
        showResult(R.drawable.background_multiplayer_background_wrong, "Wrong Answer", R.color.game_multiplayer_wrong, R.drawable.ic_multiplayer_wrong);
    }

    /**
     * Shared by the three result screens. It sets the container background, hides the question
     * panel, fills in the result text, color and icon, then animates the result panel in. The
     * color is resolved through ContextCompat against this view's context.
     */
    private final void showResult(int backgroundRes, String text, int colorRes, int iconRes) {
        setContainerBackground(backgroundRes);

        ConstraintLayout layout_multiplayer_question_normal = (ConstraintLayout) findViewCached(R.id.layout_multiplayer_question_normal);
        ExtensionsKt.hide(layout_multiplayer_question_normal);

        LinearLayout layout_multiplayer_question_result = (LinearLayout) findViewCached(R.id.layout_multiplayer_question_result);
        ExtensionsKt.show(layout_multiplayer_question_result);

        TextViewPlus tv_multiplayer_game_result_text = (TextViewPlus) findViewCached(R.id.tv_multiplayer_game_result_text);
        tv_multiplayer_game_result_text.setText(text);

        ((TextViewPlus) findViewCached(R.id.tv_multiplayer_game_result_text)).setTextColor(ContextCompat.getColor(getContext(), colorRes));

        showResultImage(iconRes);

        ChallengeAnimator challengeAnimator = gameAnimation;
        LinearLayout layout_multiplayer_question_result2 = (LinearLayout) findViewCached(R.id.layout_multiplayer_question_result);
        challengeAnimator.animateView(layout_multiplayer_question_result2);
    }

    /**
     * Hides the seconds label and the progress bar together; showTimer is its counterpart.
     */
    private final void hideTimer() {
        drarorex.library.TextView.TextViewPlus tv_timer = (drarorex.library.TextView.TextViewPlus) findViewCached(R.id.tv_timer);
        ExtensionsKt.hide(tv_timer);

        ProgressBar progress_timer = (ProgressBar) findViewCached(R.id.progress_timer);
        ExtensionsKt.hide(progress_timer);
    }

    private final void showTimer() {
        drarorex.library.TextView.TextViewPlus tv_timer = (drarorex.library.TextView.TextViewPlus) findViewCached(R.id.tv_timer);
        ExtensionsKt.show(tv_timer);

        ProgressBar progress_timer = (ProgressBar) findViewCached(R.id.progress_timer);
        ExtensionsKt.show(progress_timer);
    }

    /**
     * Makes the result icon visible before setting the drawable for this outcome.
     */
    private final void showResultImage(int iconRes) {
        AppCompatImageView iv_multiplayer_question_result_image = (AppCompatImageView) findViewCached(R.id.iv_multiplayer_question_result_image);
        ExtensionsKt.show(iv_multiplayer_question_result_image);
        ((AppCompatImageView) findViewCached(R.id.iv_multiplayer_question_result_image)).setImageResource(iconRes);
    }

    /**
     * Taps count only while the state is READING, which covers both the reading time and the
     * answering time until the state changes. The state is set to ANSWERED before the callback
     * runs, so a second tap on either option is ignored.
     */
    private final void setOptionClickListeners() {
        ((drarorex.library.TextView.TextViewPlus) findViewCached(R.id.tv_multiplayer_game_option1)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (questionState.equals(QuestionState.READING)) {
                    setQuestionState(QuestionState.ANSWERED);
                    markOptionSelected(v, R.drawable.background_multiplayer_question_blue);
                    getOnOptionOneClick().invoke();
                }
            }
        });

        ((drarorex.library.TextView.TextViewPlus) findViewCached(R.id.tv_multiplayer_game_option2)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (questionState.equals(QuestionState.READING)) {
                    setQuestionState(QuestionState.ANSWERED);
                    markOptionSelected(v, R.drawable.background_multiplayer_question_orange);
                    getOnOptionTwoClick().invoke();
                }
            }
        });
    }

    /**
     * Records an answer, locally or from applyState. The selected flag set here is what
     * isOptionSelected reads, so pending timer callbacks and later startTimer calls keep the timer
     * hidden. It also colors the container, stops the subscriptions, hides the timer, locks both
     * options and shows the waiting notice.
     */
    private final void markOptionSelected(View view, int containerBackground) {
        view.setSelected(true);

        setContainerBackground(containerBackground);

        cancelTimers();

        hideTimer();

        drarorex.library.TextView.TextViewPlus tv_multiplayer_game_option1 = (drarorex.library.TextView.TextViewPlus) findViewCached(R.id.tv_multiplayer_game_option1);
        // Both options are disabled and made non-clickable, so neither reacts until resetOptions.
        tv_multiplayer_game_option1.setEnabled(false);

        drarorex.library.TextView.TextViewPlus tv_multiplayer_game_option22 = (drarorex.library.TextView.TextViewPlus) findViewCached(R.id.tv_multiplayer_game_option2);
        tv_multiplayer_game_option22.setEnabled(false);

        drarorex.library.TextView.TextViewPlus tv_multiplayer_game_option1_ = (drarorex.library.TextView.TextViewPlus) findViewCached(R.id.tv_multiplayer_game_option1);
        tv_multiplayer_game_option1_.setClickable(false);

        drarorex.library.TextView.TextViewPlus tv_multiplayer_game_option2_ = (drarorex.library.TextView.TextViewPlus) findViewCached(R.id.tv_multiplayer_game_option2);
        tv_multiplayer_game_option2_.setClickable(false);

        drarorex.library.TextView.TextViewPlus tv_multiplayer_waiting_for_opponent = (drarorex.library.TextView.TextViewPlus) findViewCached(R.id.tv_multiplayer_waiting_for_opponent);
        ExtensionsKt.show(tv_multiplayer_waiting_for_opponent);

        drarorex.library.TextView.TextViewPlus tv_multiplayer_waiting_for_opponent2 = (drarorex.library.TextView.TextViewPlus) findViewCached(R.id.tv_multiplayer_waiting_for_opponent);
        tv_multiplayer_waiting_for_opponent2.setText("Waiting for other players...");
    }

    /**
     * True when either option carries the selected flag set by markOptionSelected. This flag is
     * the only record of an answer that the timer code consults.
     */
    private final boolean isOptionSelected() {
        drarorex.library.TextView.TextViewPlus tv_multiplayer_game_option1 = (drarorex.library.TextView.TextViewPlus) findViewCached(R.id.tv_multiplayer_game_option1);
        if (tv_multiplayer_game_option1.isSelected()) {
            return true;
        }
        drarorex.library.TextView.TextViewPlus tv_multiplayer_game_option2 = (drarorex.library.TextView.TextViewPlus) findViewCached(R.id.tv_multiplayer_game_option2);
        if (!tv_multiplayer_game_option2.isSelected()) {
            return false;
        }
        return true;
    }

    /**
     * Undoes markOptionSelected and showTimeUp. It clears the selection, makes both options
     * clickable and enabled again, and restores the neutral container background.
     */
    private final void resetOptions() {
        drarorex.library.TextView.TextViewPlus tv_multiplayer_game_option1 = (drarorex.library.TextView.TextViewPlus) findViewCached(R.id.tv_multiplayer_game_option1);
        tv_multiplayer_game_option1.setSelected(false);
        drarorex.library.TextView.TextViewPlus tv_multiplayer_game_option2 = (drarorex.library.TextView.TextViewPlus) findViewCached(R.id.tv_multiplayer_game_option2);
        tv_multiplayer_game_option2.setSelected(false);

        drarorex.library.TextView.TextViewPlus tv_multiplayer_game_option12 = (drarorex.library.TextView.TextViewPlus) findViewCached(R.id.tv_multiplayer_game_option1);
        tv_multiplayer_game_option12.setClickable(true);

        drarorex.library.TextView.TextViewPlus tv_multiplayer_game_option22 = (drarorex.library.TextView.TextViewPlus) findViewCached(R.id.tv_multiplayer_game_option2);
        tv_multiplayer_game_option22.setClickable(true);

        drarorex.library.TextView.TextViewPlus tv_multiplayer_game_option13 = (drarorex.library.TextView.TextViewPlus) findViewCached(R.id.tv_multiplayer_game_option1);
        tv_multiplayer_game_option13.setEnabled(true);

        drarorex.library.TextView.TextViewPlus tv_multiplayer_game_option23 = (drarorex.library.TextView.TextViewPlus) findViewCached(R.id.tv_multiplayer_game_option2);
        tv_multiplayer_game_option23.setEnabled(true);

        setContainerBackground(R.drawable.background_multiplayer_question);
    }

    /**
     * Child 0 is the layout inflated in the constructor, the only child this view adds. A new
     * drawable is loaded on every call.
     */
    private final void setContainerBackground(int containerBackground) {
        View childAt = getChildAt(0);
        childAt.setBackground(ContextCompat.getDrawable(getContext(), containerBackground));
    }

    /**
     * Goes through the synthetic overload with mask 6, which passes null attributes and style 0.
     */
    public MultiplayerQuestionView(Context context) {
        this(context, null, 0, 6, null);
    }

    /**
     * Goes through the synthetic overload with mask 4, which keeps the attributes and passes style
     * 0.
     */
    public MultiplayerQuestionView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    /**
     * The layout is added before setOptionClickListeners so the option views can be found. The
     * state starts as READING, so taps work before any applyState call. gameAnimation is created
     * last because nothing uses it until a layout is shown.
     */
    public MultiplayerQuestionView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.onOptionTwoClick = () -> Unit.INSTANCE;
        this.onOptionOneClick = () -> Unit.INSTANCE;
        this.questionState = QuestionState.READING;
        addView(LayoutInflater.from(context).inflate(R.layout.multiplayer_question_layout, (ViewGroup) this, false));
        setOptionClickListeners();
        this.gameAnimation = new ChallengeAnimator(context);
    }

    /**
     * Synthetic overload target: bit 2 of i2 replaces attributeSet with null and bit 4 replaces i
     * with 0.
     */
    public MultiplayerQuestionView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    /**
     * Looks up each id once and remembers the view in viewCache. A null result is stored too, but
     * get returns null for it, so a missing id is searched again on every call. The cache is never
     * cleared, which matches the single layout inflated in the constructor.
     */
    public View findViewCached(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }
}
