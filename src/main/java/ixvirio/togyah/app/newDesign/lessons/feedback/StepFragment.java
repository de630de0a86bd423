package ixvirio.togyah.app.newDesign.lessons.feedback;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.lessons.listener.StepNavigator;

import drarorex.library.base.BasePresenter;
import drarorex.library.base.BaseToolbarFragment;

/**
 * One step (a video or a question) of a lesson in the steps pager. The step's ids, position and
 * title come from the arguments its factory puts; the hosting activity is the StepNavigator that
 * the step reports to.
 */
public abstract class StepFragment<P extends BasePresenter> extends BaseToolbarFragment<P> {

    private StepNavigator callback;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof StepNavigator) {
            callback = (StepNavigator) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    /** Runs once the presenter is attached to the view: the step's Next button moves the lesson on from it. */
    @Override
    public void onDetach2() {
        View next = getView() != null ? getView().findViewById(R.id.next_btn) : null;
        if (next != null) {
            next.setOnClickListener(view -> goToNextStep());
        }
    }

    /** Moves the lesson on from this step. */
    public abstract void goToNextStep();

    public StepNavigator getCallback() {
        return callback;
    }

    public int getLessonId() {
        return getIntArgument("lesson_id");
    }

    public int getStepId() {
        return getIntArgument("step_id");
    }

    public int getChapterId() {
        return getIntArgument("chapter_id");
    }

    /** Reported to analytics as the syllabus id. */
    public int getStepIndex() {
        return getIntArgument("syllabus_id");
    }

    /** Reported to analytics as the subject id. */
    public int getStepCount() {
        return getIntArgument("subject_id");
    }

    public String getStepTitle() {
        Bundle arguments = getArguments();
        return arguments == null ? null : arguments.getString("step_title");
    }

    public boolean isLast() {
        Bundle arguments = getArguments();
        return arguments != null && arguments.getBoolean("param_is_last");
    }

    public void clearViewCache() {
        _$_clearFindViewByIdCache();
    }

    private int getIntArgument(String key) {
        Bundle arguments = getArguments();
        return arguments == null ? 0 : arguments.getInt(key);
    }
}
