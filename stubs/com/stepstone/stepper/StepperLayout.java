// Stand-in for Material Stepper's StepperLayout (com.stepstone.stepper:material-stepper, not served).
package com.stepstone.stepper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.stepstone.stepper.adapter.StepAdapter;

/**
 * Shows the adapter's steps one page at a time, with a bottom navigation of Back and Next
 * (Complete on the last step). A step is left forwards only when its verifyStep answers null.
 */
public class StepperLayout extends LinearLayout {

    /** Hears where the stepper is. */
    public interface StepperListener {
        void onCompleted(View completeButton);

        void onError(VerificationError verificationError);

        void onStepSelected(int newStepPosition);

        void onReturn();
    }

    /** Handed to a BlockingStep on Next: call goToNextStep to move on. */
    public class OnNextClickedCallback {
        public void goToNextStep() {
            if (adapter != null && currentStepPosition < adapter.getCount() - 1) {
                showStep(currentStepPosition + 1);
            }
        }

        /** The step is working on Next: Back and Next stay disabled until a step is shown again. */
        public void startProgress() {
            backButton.setEnabled(false);
            nextButton.setEnabled(false);
        }
    }

    /** Handed to a BlockingStep on Complete: call complete to finish. */
    public class OnCompleteClickedCallback {
        public void complete() {
            listener.onCompleted(nextButton);
        }
    }

    /** Handed to a BlockingStep on Back: call goToPrevStep to go back. */
    public class OnBackClickedCallback {
        public void goToPrevStep() {
            if (currentStepPosition > 0) {
                showStep(currentStepPosition - 1);
            } else {
                listener.onReturn();
            }
        }
    }

    private static final StepperListener NO_LISTENER = new StepperListener() {
        @Override
        public void onCompleted(View completeButton) {
        }

        @Override
        public void onError(VerificationError verificationError) {
        }

        @Override
        public void onStepSelected(int newStepPosition) {
        }

        @Override
        public void onReturn() {
        }
    };

    private final ViewPager pager;
    private final LinearLayout bottomNavigation;
    private final Button backButton;
    private final Button nextButton;
    private StepAdapter adapter;
    private StepperListener listener = NO_LISTENER;
    private int currentStepPosition;

    public StepperLayout(Context context) {
        this(context, null);
    }

    public StepperLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        pager = new ViewPager(context) {
            // Steps change only through the stepper, never by swiping.
            @Override
            public boolean onInterceptTouchEvent(MotionEvent event) {
                return false;
            }

            @Override
            public boolean onTouchEvent(MotionEvent event) {
                return false;
            }
        };
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

        bottomNavigation = new LinearLayout(context);
        bottomNavigation.setOrientation(HORIZONTAL);
        backButton = new Button(context);
        backButton.setText("Back");
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackClicked();
            }
        });
        nextButton = new Button(context);
        nextButton.setText("Next");
        nextButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                proceed();
            }
        });
        bottomNavigation.addView(backButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        bottomNavigation.addView(nextButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(bottomNavigation, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setAdapter(StepAdapter stepAdapter, int currentStepPosition) {
        this.adapter = stepAdapter;
        pager.setAdapter(stepAdapter.getPagerAdapter());
        int last = Math.max(stepAdapter.getCount() - 1, 0);
        showStep(Math.max(0, Math.min(currentStepPosition, last)));
    }

    public void setListener(StepperListener listener) {
        this.listener = listener != null ? listener : NO_LISTENER;
    }

    public int getCurrentStepPosition() {
        return currentStepPosition;
    }

    public void setShowBottomNavigation(boolean showBottomNavigation) {
        bottomNavigation.setVisibility(showBottomNavigation ? VISIBLE : GONE);
    }

    /** Next, or Complete on the last step: the current step is verified first. */
    public void proceed() {
        if (adapter == null) {
            return;
        }
        Step step = adapter.findStep(currentStepPosition);
        VerificationError error = step != null ? step.verifyStep() : null;
        if (error != null) {
            step.onError(error);
            listener.onError(error);
            return;
        }
        if (currentStepPosition >= adapter.getCount() - 1) {
            OnCompleteClickedCallback callback = new OnCompleteClickedCallback();
            if (step instanceof BlockingStep) {
                ((BlockingStep) step).onCompleteClicked(callback);
            } else {
                callback.complete();
            }
        } else {
            OnNextClickedCallback callback = new OnNextClickedCallback();
            if (step instanceof BlockingStep) {
                ((BlockingStep) step).onNextClicked(callback);
            } else {
                callback.goToNextStep();
            }
        }
    }

    /** Back: on the first step the listener hears onReturn. */
    public void onBackClicked() {
        Step step = adapter != null ? adapter.findStep(currentStepPosition) : null;
        OnBackClickedCallback callback = new OnBackClickedCallback();
        if (step instanceof BlockingStep) {
            ((BlockingStep) step).onBackClicked(callback);
        } else {
            callback.goToPrevStep();
        }
    }

    private void showStep(final int position) {
        currentStepPosition = position;
        backButton.setEnabled(true);
        nextButton.setEnabled(true);
        pager.setCurrentItem(position, false);
        nextButton.setText(position >= adapter.getCount() - 1 ? "Complete" : "Next");
        Step step = adapter.findStep(position);
        if (step != null) {
            step.onSelected();
        } else {
            // The pager creates the page on its next layout pass.
            pager.post(new Runnable() {
                @Override
                public void run() {
                    Step created = adapter.findStep(position);
                    if (created != null && currentStepPosition == position) {
                        created.onSelected();
                    }
                }
            });
        }
        listener.onStepSelected(position);
    }
}
