/*
 * Runs a three-step custom test builder: a StepperLayout filled by DurationStepperAdapter, a
 * bottom bar with back and next buttons, and a close icon. onDetach2 inflates the layout and wires
 * the adapter and click listeners. After that, onStepSelected sets the title, the next label, the
 * bottom bar visibility and the step indicator for each position. The activity also holds what the
 * steps choose: the subject with its selected chapters, the chapter list and a count. These are
 * stored through the show methods and read back through the getters. Every view lookup goes
 * through findCachedView, which memoizes findViewById results by id.
 */
package ixvirio.togyah.app.newDesign.custom.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.stepstone.stepper.StepperLayout;
import com.stepstone.stepper.VerificationError;
import com.stepstone.stepper.adapter.StepAdapter;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.newDesign.custom.api.model.Chapter;
import ixvirio.togyah.app.newDesign.custom.api.model.Subject2;
import ixvirio.togyah.app.newDesign.custom.ui.chaptertest.DurationStepperAdapter;
import ixvirio.togyah.app.newDesign.custom.ui.presenter.ChapterListView;
import ixvirio.togyah.app.newDesign.custom.ui.presenter.TestStep;
import ixvirio.togyah.app.newDesign.custom.ui.view.SubjectPickerView;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

import drarorex.library.base.AuthenticatedActivity;

/*
 * Activity for creating a custom test. Contains a StepperLayout inside, along with a bottom layout with next and back buttons.
 * */
@EvdezoInclude
public final class CustomTestFlowActivity extends AuthenticatedActivity
        implements
        StepperLayout.StepperListener,
        ChapterListView,
        SubjectPickerView {

    /**
     * Single shared instance through which callers reach the start helper.
     */
    public static final Companion Companion = new Companion();

    /**
     * Holds the selected chapters passed to showChaptersForSubject and returned by
     * getSelectedChapters; null until that call.
     */
    private List<Chapter> subjects;

    /**
     * Subject that arrived together with the selected chapters; null until showChaptersForSubject
     * runs.
     */
    private Subject2 selection;

    /**
     * Full chapter list from showChapters, returned by getChapters; null until set.
     */
    private List<Chapter> chapters;

    /**
     * Last value passed to showCount; null until then.
     */
    private Integer duration;

    /**
     * Raw map from boxed view id to View, created lazily on the first findCachedView call.
     */
    private HashMap viewCache43;

    /**
     * Builds a new TestStep on every call through createStep, so no presenter instance is reused.
     */
    @Override
    public Object getPresenter() {
        return createStep();
    }

    @Override
    public void onDetach2() {
        // Must run before any findCachedView call, because the cache fills from findViewById,
        // which needs the inflated layout.
        setContentView(R.layout.activity_custom_test_flow);

        StepperLayout stepperLayout = (StepperLayout) findCachedView(R.id.stepperLayout);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Context context = this;
        StepAdapter adapter = new DurationStepperAdapter(supportFragmentManager, context);

        // The start position is whatever the layout reports at this moment, read through the
        // cache.
        stepperLayout.setAdapter(adapter,
                ((StepperLayout) findCachedView(R.id.stepperLayout)).getCurrentStepPosition());
        // Registers this activity for the stepper callbacks: onStepSelected, onCompleted, onError
        // and onReturn.
        stepperLayout.setListener(this);


        // The activity goes to the status bar helper wrapped in a WeakReference.
        Utils.setStatusBarColor(new WeakReference<>((Activity) context), R.color.test_flow_background);


        StepperLayout positionLayout = (StepperLayout) findCachedView(R.id.stepperLayout);
        // Position 0 is the subject picking step. The library's bottom navigation and this
        // activity's own bottom bar are hidden, and a dark background is set. This file never
        // re-enables the library navigation, so later steps are driven only by the custom buttons
        // wired below.
        if (positionLayout.getCurrentStepPosition() == 0) {
            StepperLayout navigationLayout = (StepperLayout) findCachedView(R.id.stepperLayout);
            navigationLayout.setShowBottomNavigation(false);

            StepperLayout backgroundLayout = (StepperLayout) findCachedView(R.id.stepperLayout);
            backgroundLayout.setBackgroundColor(getResources().getColor(R.color.black_07));

            LinearLayout bottomLayout = (LinearLayout) findCachedView(R.id.bottom_layout);
            bottomLayout.setVisibility(View.GONE);
        }


        ((RelativeLayout) findCachedView(R.id.btn_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                goToPreviousStep();
            }
        });
        ((RelativeLayout) findCachedView(R.id.btn_next)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                reset();
            }
        });


        ((AppCompatImageView) findCachedView(R.id.cross_icon)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onReturn();
            }
        });

    }


    /**
     * Returns a fresh TestStep each time; getPresenter depends on this.
     */
    public TestStep createStep() {
        return new TestStep();
    }

    /**
     * Calls proceed, which asks the stepper to move past the current step. Despite its name, this
     * is what the next button uses.
     */
    @Override
    public void reset() {
        ((StepperLayout) findCachedView(R.id.stepperLayout)).proceed();
    }

    /**
     * Hands the back press to the stepper, which decides where to go.
     */
    public void goToPreviousStep() {
        ((StepperLayout) findCachedView(R.id.stepperLayout)).onBackClicked();
    }

    /**
     * Creates a callback bound to this StepperLayout and starts its progress display.
     */
    @Override
    public void showProgress() {
        StepperLayout stepperLayout = ((StepperLayout) findCachedView(R.id.stepperLayout));
        stepperLayout.new OnNextClickedCallback().startProgress();
    }

    @Override
    public void onStepSelected(int newStepPosition) {
        // Only positions 0 to 2 are handled; any other position leaves the UI unchanged.
        switch (newStepPosition) {
            case 0:
                // Step 0 hides the bottom bar again, so returning from step 1 removes the buttons.
                updateStepIndicator(true, false, false);
                LinearLayout bottomLayout = (LinearLayout) findCachedView(R.id.bottom_layout);
                bottomLayout.setVisibility(View.GONE);
                ((TextViewPlus) findCachedView(R.id.step_title)).setText(getString(R.string.choose_subject));

                break;

            case 1:
                ((TextViewPlus) findCachedView(R.id.btn_next_text)).setText(R.string.next_button_text);
                LinearLayout visibleBottomLayout = (LinearLayout) findCachedView(R.id.bottom_layout);
                visibleBottomLayout.setVisibility(View.VISIBLE);
                ((TextViewPlus) findCachedView(R.id.step_title)).setText(getString(R.string.choose_chapters));

                updateStepIndicator(false, true, false);
                break;

            case 2:
                ((TextViewPlus) findCachedView(R.id.step_title)).setText(getString(R.string.set_duration));
                ((TextViewPlus) findCachedView(R.id.btn_next_text)).setText(R.string.create_test);
                updateStepIndicator(false, false, true);

                break;
        }
    }

    @Override
    public void onReturn() {
        // Closes the activity; the selections held in its fields are discarded with it.
        finish();
    }

    @Override
    public void showChaptersForSubject(List<Chapter> selectedChapters, Subject2 subject) {
        // Stores both values together so getSelectedChapters and getSubject stay paired.
        this.subjects = selectedChapters;
        this.selection = subject;
    }

    @Override
    public List<Chapter> getSelectedChapters() {
        return this.subjects;
    }

    @Override
    public Subject2 getSubject() {
        return this.selection;
    }

    @Override
    public void showChapters(List<Chapter> list) {
        this.chapters = list;
    }

    @Override
    public List<Chapter> getChapters() {
        return this.chapters;
    }


    @Override
    public void showCount(Integer count) {
        // Only stores the count; nothing in this class changes the UI here.
        this.duration = count;
    }


    /* Colours the three step circles and the lines between them for the active step */
    public final void updateStepIndicator(boolean firstStepActive, boolean secondStepActive, boolean thirdStepActive) {
        if (firstStepActive) {
            AppCompatImageView firstCircle = (AppCompatImageView) findCachedView(R.id.circle1_iv);
            Context context = this;
            firstCircle.setBackground(
                    ContextCompat.getDrawable(context, R.drawable.shape_circle_white_grey)
            );

            View firstLine = findCachedView(R.id.step1_line);
            firstLine.setBackgroundColor(
                    ContextCompat.getColor(context, R.color.stepper_faded_circle)
            );

            AppCompatImageView secondCircle = (AppCompatImageView) findCachedView(R.id.circle2_iv);
            secondCircle.setBackground(
                    ContextCompat.getDrawable(context, R.drawable.shape_circle_custom_purple)
            );

            View secondLine = findCachedView(R.id.step2_line);
            secondLine.setBackgroundColor(
                    ContextCompat.getColor(context, R.color.stepper_faded_circle)
            );

            AppCompatImageView thirdCircle = (AppCompatImageView) findCachedView(R.id.circle3_iv);
            thirdCircle.setBackground(
                    ContextCompat.getDrawable(context, R.drawable.shape_circle_custom_purple)
            );
        }
        if (secondStepActive) {
            AppCompatImageView firstCircle = (AppCompatImageView) findCachedView(R.id.circle1_iv);
            Context context = this;
            firstCircle.setBackground(
                    ContextCompat.getDrawable(context, R.drawable.shape_circle_white_grey)
            );

            View firstLine = findCachedView(R.id.step1_line);
            firstLine.setBackgroundColor(
                    ContextCompat.getColor(context, R.color.white)
            );

            AppCompatImageView secondCircle = (AppCompatImageView) findCachedView(R.id.circle2_iv);
            secondCircle.setBackground(
                    ContextCompat.getDrawable(context, R.drawable.shape_circle_white_grey)
            );

            View secondLine = findCachedView(R.id.step2_line);
            secondLine.setBackgroundColor(
                    ContextCompat.getColor(context, R.color.stepper_faded_circle)
            );

            AppCompatImageView thirdCircle = (AppCompatImageView) findCachedView(R.id.circle3_iv);
            thirdCircle.setBackground(
                    ContextCompat.getDrawable(context, R.drawable.shape_circle_custom_purple)
            );

        }

        // The final step makes every circle white-grey and both lines white, showing the whole
        // path as done.
        if (thirdStepActive) {
            AppCompatImageView firstCircle = (AppCompatImageView) findCachedView(R.id.circle1_iv);
            Context context = this;
            firstCircle.setBackground(
                    ContextCompat.getDrawable(context, R.drawable.shape_circle_white_grey)
            );

            View firstLine = findCachedView(R.id.step1_line);
            firstLine.setBackgroundColor(
                    ContextCompat.getColor(context, R.color.white)
            );

            AppCompatImageView secondCircle = (AppCompatImageView) findCachedView(R.id.circle2_iv);
            secondCircle.setBackground(
                    ContextCompat.getDrawable(context, R.drawable.shape_circle_white_grey)
            );

            View secondLine = findCachedView(R.id.step2_line);
            secondLine.setBackgroundColor(
                    ContextCompat.getColor(context, R.color.white)
            );

            AppCompatImageView thirdCircle = (AppCompatImageView) findCachedView(R.id.circle3_iv);
            thirdCircle.setBackground(
                    ContextCompat.getDrawable(context, R.drawable.shape_circle_white_grey)
            );

        }
    }

    @Override
    public void onCompleted(View view) {
    }

    @Override
    public void onError(VerificationError error) {
    }

    @Override
    public View findCachedView(int viewId) {
        // The map is created on first use, not at construction.
        if (this.viewCache43 == null) {
            this.viewCache43 = new HashMap();
        }
        View view = (View) this.viewCache43.get(Integer.valueOf(viewId));
        // A null result is stored but looked up again on the next call, because a null from get
        // triggers another findViewById.
        if (view == null) {
            view = findViewById(viewId);
            this.viewCache43.put(Integer.valueOf(viewId), view);
        }
        return view;
    }

    @Override
    protected String getPageName() {
        // Fixed identifier returned to the base class for this screen.
        return "custom_test_flow_activity";
    }

    @EvdezoInclude
    public static final class Companion {
        private Companion() {
        }

        /**
         * Starts the activity from the referenced context, and returns quietly if that context has
         * already been cleared.
         */
        public final void start(WeakReference<Context> activityWeakReference) {
            if (activityWeakReference.get() == null) return;
            Intent intent = new Intent(activityWeakReference.get(), CustomTestFlowActivity.class);
            // The referent is read again rather than reused, so it is null-checked a second time
            // before startActivity.
            Context context = activityWeakReference.get();
            if (context != null) {
                context.startActivity(intent);
            }
        }
    }
}
