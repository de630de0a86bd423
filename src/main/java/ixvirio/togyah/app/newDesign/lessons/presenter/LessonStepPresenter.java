/*
 * Loads a chapter's steps with their progress, chooses which step to open, fetches that step's
 * question or video task, and posts step status back to the lessons API. loadSteps zips two
 * requests through StepsZipper and hands the merged list to StepsListConsumer, which passes it to
 * the view. showStepsProgress picks a step from such a list and calls loadStep, whose consumers
 * pass the fetched task to the view. Each request is subscribed on the io scheduler and observed
 * on the Android main thread, and the success consumers check isViewAttached before touching the
 * view. When a view is present, a failed load shows a message with a retry action that repeats the
 * same load; a failed status update is only printed.
 */
package ixvirio.togyah.app.newDesign.lessons.presenter;

import android.content.SharedPreferences;

import androidx.collection.ArrayMap;

import ixvirio.togyah.app.newDesign.lessons.data.LessonsApiService;
import ixvirio.togyah.app.newDesign.lessons.model.Step;
import ixvirio.togyah.app.newDesign.lessons.model.StepProgress;
import ixvirio.togyah.app.newDesign.lessons.model.StepProgressItem;
import ixvirio.togyah.app.newDesign.lessons.model.StepQueTaskResponse;
import ixvirio.togyah.app.newDesign.lessons.model.StepVideoTaskResponse;
import ixvirio.togyah.app.newDesign.lessons.view.LessonContentView;

import io.reactivex.schedulers.Schedulers;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import drarorex.library.base.BasePresenter;

/**
 * Presenter for a chapter's lesson steps. It loads the step list with progress, loads single
 * question or video steps, and reports step status. Every method first asks EvdezoCrashReporter
 * for a patch. When one is returned and callSuper() is false, patch.apply runs instead and the
 * body below is skipped.
 */
@EvdezoInclude
public final class LessonStepPresenter extends BasePresenter<LessonContentView> {

    /**
     * Every request this presenter makes goes through this service, and each result is subscribed
     * here with one success consumer and one error consumer.
     */
    private final LessonsApiService lessonsApi;
    private final SharedPreferences preferences;

    public LessonStepPresenter(LessonsApiService lessonServiceApi, SharedPreferences preferenceDataHelper) {
        super();
        this.lessonsApi = lessonServiceApi;
        this.preferences = preferenceDataHelper;
    }

    /**
     * Static helper for callers that leave reset unset. Because it is static, the patch join point
     * targets the class itself and carries the presenter as its first argument.
     */
    public static void loadStep$default(LessonStepPresenter presenter, Step step, boolean reset, int mask, Object marker) {
        Patch patch = EvdezoCrashReporter.getPatch(LessonStepPresenter.class, "a", LessonStepPresenter.class, Step.class, boolean.class, Integer.TYPE, Object.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(LessonStepPresenter.class).setArguments(new Object[]{presenter, step, new Boolean(reset), new Integer(mask), marker}).toPatchJoinPoint());
        } else {
            // Bit 2 of the mask means "reset" was left at its default value
            if ((mask & 2) != 0) {
                reset = false;
            }

            // Every caller shown passes false with mask 2, so steps are always loaded here with
            // reset false.
            presenter.loadStep(step, reset);
        }
    }

    /**
     * Fetches the task for one step according to step.getType() and hands it to the view. reset is
     * not used here; it travels with the result to showQuestions or showVideos. step.getType()
     * must not be null, because its hashCode is read first.
     */
    public final void loadStep(Step step, boolean reset) {
        Patch patch = EvdezoCrashReporter.getPatch(LessonStepPresenter.class, "a", Step.class, Boolean.TYPE);
        if (patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{step, new Boolean(reset)}).toPatchJoinPoint());
        } else {
            String type = step.getType();
            // Each case is matched by the string's hash and then confirmed with equals. A type
            // that only shares a hash, or any type other than the two handled, ends the method
            // with no request and no view call.
            switch (type.hashCode()) {
                case -1165870106:
                    if (type.equals("question")) {
                        // subscribeOn moves the request to the io scheduler, and observeOn brings
                        // the result or error back to the main thread, where the view may be
                        // touched. The error consumer keeps the step so that its retry can request
                        // the same one.
                        this.lessonsApi.getQueStep(step.getStepId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer) (new QuestionStepConsumer(LessonStepPresenter.this, reset)), (Consumer) (new QuestionErrorConsumer(step)));
                    }
                    break;
                case 112202875:
                    if (type.equals("video")) {
                        // Same flow as the question branch. No break follows, but as the last case
                        // there is nothing below to fall into.
                        this.lessonsApi.getVideoStep(step.getStepId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer) (new VideoStepConsumer(LessonStepPresenter.this, reset)), (Consumer) (new VideoErrorConsumer(step)));
                    }
            }

        }
    }

    /**
     * Zip waits for one emission from each request and pairs them in order, so StepsZipper runs
     * only once both the steps and the progress for chapterId have arrived. An error from either
     * request ends the zip and reaches StepsErrorConsumer, which keeps chapterId for its retry.
     */
    public final void loadSteps(int chapterId) {
        Patch patch = EvdezoCrashReporter.getPatch(LessonStepPresenter.class, "a", Integer.TYPE);
        if (patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(chapterId)}).toPatchJoinPoint());
        } else {
            // subscribeOn takes effect at subscription time wherever it sits in the chain, so it
            // still applies to the zipped requests even though it follows observeOn. observeOn
            // delivers the merged list, and any error, on the main thread.
            Observable.zip((ObservableSource) this.lessonsApi.getSteps(chapterId), (ObservableSource) this.lessonsApi.getStepsProgess(chapterId), (BiFunction) (new StepsZipper())).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe((Consumer) (new StepsListConsumer(LessonStepPresenter.this)), (Consumer) (new StepsErrorConsumer(LessonStepPresenter.this, chapterId)));
        }
    }

    /**
     * Opens the step where the learner should continue. stepsProgressList must not be empty,
     * because both branches read an element by index and get on an empty list throws. With
     * fromStart the first step opens and showRating is not called.
     */
    public final void showStepsProgress(ArrayList<StepProgress> stepsProgressList, boolean fromStart) {
        Patch patch = EvdezoCrashReporter.getPatch(LessonStepPresenter.class, "a", ArrayList.class, Boolean.TYPE);
        if (patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{stepsProgressList, new Boolean(fromStart)}).toPatchJoinPoint());
        } else {
            if (fromStart) {
                loadStep$default(this, stepsProgressList.get(0).getStep(), false, 2, null);
            } else {
                // For example, progress of complete, complete, missing, incomplete gives index 2,
                // and that step is opened. A fully complete list gives 0, so the first step opens.
                int index = this.findFirstIncomplete(stepsProgressList);
                // getView() is used without an attached check on this path, so a view must be
                // present when this runs.
                this.getView().showRating(index);
                loadStep$default(this, stepsProgressList.get(index).getStep(), false, 2, null);
            }
        }
    }

    // Index of the first step without completed progress, or 0 when every step is complete
    public final int findFirstIncomplete(ArrayList<StepProgress> stepsProgressList) {
        Patch patch = EvdezoCrashReporter.getPatch(LessonStepPresenter.class, "a", ArrayList.class);
        if (patch != null && !patch.callSuper()) {
            Object result = patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{stepsProgressList}).toPatchJoinPoint());
            // A patched result comes back as an Object and is unwrapped to an int by
            // Conversions.intValue.
            return Conversions.intValue(result);
        } else {
            // counter is the index of the element being checked. next is computed before the
            // checks, but it is stored only once the element proves complete.
            int counter = 0;
            Iterator<StepProgress> iterator = stepsProgressList.iterator();

            while (iterator.hasNext()) {
                Object element = iterator.next();
                int next = counter + 1;

                StepProgress stepProgress = (StepProgress) element;
                // A missing progress entry counts as incomplete, so a step that the zip matched to
                // no progress stops the search. For example, complete, complete, null, incomplete
                // returns 2.
                if (stepProgress.getProgress() == null) {
                    return counter;
                }

                StepProgressItem progress = stepProgress.getProgress();
                if (!progress.isComplete()) {
                    return counter;
                }

                counter = next;
            }

            // This is reached both for an empty list and for a fully complete one, and in both
            // cases index 0 is reported.
            return 0;
        }
    }

    /**
     * Reports one step's state as a map of strings, with lessonId passed to updateStatus as its
     * own argument rather than as a map entry. step.getProgress() must not be null, because
     * isComplete() is read from it without a check.
     */
    public final void updateStepStatus(int chapterId, int lessonId, StepProgress step, boolean lessonComplete, int taskSequenceNumber) {
        Patch patch = EvdezoCrashReporter.getPatch(LessonStepPresenter.class, "a", Integer.TYPE, Integer.TYPE, StepProgress.class, Boolean.TYPE, Integer.TYPE);
        if (patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(chapterId), new Integer(lessonId), step, new Boolean(lessonComplete), new Integer(taskSequenceNumber)}).toPatchJoinPoint());
        } else {
            ArrayMap<String, String> params = new ArrayMap<>();
            // Appending the int to an empty string yields its decimal text; for example,
            // taskSequenceNumber 3 becomes "3".
            params.put("step_task_sequence_number", (new StringBuilder()).append("").append(taskSequenceNumber).toString());
            params.put("step_sequence_number", (new StringBuilder()).append("").append(step.getStep().getSequenceNumber()).toString());
            StringBuilder builder = new StringBuilder();
            StepProgressItem progress = step.getProgress();

            // builder starts empty, so appending the boolean leaves exactly "true" or "false".
            params.put("step_complete", builder.append(progress.isComplete()).toString());
            params.put("chapter_id", (new StringBuilder()).append("").append(chapterId).toString());
            params.put("lesson_complete", (new StringBuilder()).append("").append(lessonComplete).toString());
            params.put("step_id", (new StringBuilder()).append("").append(step.getStep().getStepId()).toString());
            // Both consumers are shared singletons. Success does nothing with the response and
            // failure only prints it, so the view learns nothing about this update.
            this.lessonsApi.updateStatus(lessonId, (Map) params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer) StatusSuccessConsumer.INSTANCE, (Consumer) StatusErrorConsumer.INSTANCE);
        }
    }

    /**
     * Static nested class, so it holds the presenter explicitly. reset is captured when the
     * request is made and passed on to the view with the video task.
     */
    static final class VideoStepConsumer implements Consumer {
        private final LessonStepPresenter presenter;
        private final boolean reset;

        VideoStepConsumer(LessonStepPresenter presenter, boolean reset) {
            this.presenter = presenter;
            this.reset = reset;
        }

        @Override
        public void accept(Object o) {
            Patch patch = EvdezoCrashReporter.getPatch(VideoStepConsumer.class, "accept", Object.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint());
            } else {
                // The cast relies on getVideoStep emitting a StepVideoTaskResponse.
                this.onVideoStep((StepVideoTaskResponse) o);
            }
        }

        public final void onVideoStep(StepVideoTaskResponse response) {
            Patch patch = EvdezoCrashReporter.getPatch(VideoStepConsumer.class, "a", StepVideoTaskResponse.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{response}).toPatchJoinPoint());
            } else {
                // A response that arrives after the view has detached is dropped rather than
                // shown.
                if (this.presenter.isViewAttached()) {
                    // getData() is read without a null check, so the response must carry data.
                    this.presenter.getView().showVideos(response.getData().getTask(), this.reset);
                }
            }
        }
    }

    /**
     * Non-static inner class, so its retry can reach the presenter through
     * LessonStepPresenter.this. It keeps the failed step so that the same one can be requested
     * again.
     */
    final class VideoErrorConsumer implements Consumer {
        private final Step step;

        VideoErrorConsumer(Step step) {
            this.step = step;
        }

        @Override
        public void accept(Object o) {
            Patch patch = EvdezoCrashReporter.getPatch(VideoErrorConsumer.class, "accept", Object.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint());
            } else {
                // RxJava hands the error consumer a Throwable, so this cast holds.
                this.onError((Throwable) o);
            }
        }

        public final void onError(Throwable error) {
            Patch patch = EvdezoCrashReporter.getPatch(VideoErrorConsumer.class, "a", Throwable.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{error}).toPatchJoinPoint());
            } else {
                error.printStackTrace();
                // The view is checked for null rather than with isViewAttached. With no view, the
                // error is only printed and no retry is offered.
                LessonContentView view = LessonStepPresenter.this.getView();
                if (view != null) {
                    // Retry action offered to the user: reloads the same step
                    @EvdezoInclude
                    final class RetryVideoStepAction extends Lambda implements Function0 {
                        @Override
                        public Object invoke() {
                            Patch patch = EvdezoCrashReporter.getPatch(RetryVideoStepAction.class, "b", null);
                            if (patch != null && !patch.callSuper()) {
                                return (Object) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                            }
                            this.retry();
                            // Unit.INSTANCE is the value a Kotlin function with no result returns.
                            return Unit.INSTANCE;
                        }

                        public final void retry() {
                            Patch patch2 = EvdezoCrashReporter.getPatch(RetryVideoStepAction.class, "a", null);
                            if (patch2 != null && !patch2.callSuper()) {
                                patch2.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch2.getClassForPatch()).setMethod(patch2.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                                return;
                            }
                            // Reloads the same step with reset false, through the same default
                            // path the presenter uses.
                            loadStep$default(LessonStepPresenter.this, step, false, 2, null);
                        }

                        /**
                         * Arity 0 matches Function0, the no-argument callback the view runs when
                         * the user picks the action.
                         */
                        RetryVideoStepAction() {
                            super(0);
                        }
                    }
                    // The view receives the throwable's localized message as it is, along with the
                    // retry callback.
                    view.showMessageWithAction(error.getLocalizedMessage(), (Function0) new RetryVideoStepAction());
                }
            }
        }
    }

    /**
     * Counterpart of VideoStepConsumer for question tasks. reset is captured with the request and
     * forwarded to showQuestions.
     */
    static final class QuestionStepConsumer implements Consumer {
        private final LessonStepPresenter presenter;
        private final boolean reset;

        QuestionStepConsumer(LessonStepPresenter presenter, boolean reset) {
            this.presenter = presenter;
            this.reset = reset;
        }

        @Override
        public void accept(Object o) {
            Patch patch = EvdezoCrashReporter.getPatch(QuestionStepConsumer.class, "accept", Object.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint());
            } else {
                // The cast relies on getQueStep emitting a StepQueTaskResponse.
                this.onQuestionStep((StepQueTaskResponse) o);
            }
        }

        public final void onQuestionStep(StepQueTaskResponse response) {
            Patch patch = EvdezoCrashReporter.getPatch(QuestionStepConsumer.class, "a", StepQueTaskResponse.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{response}).toPatchJoinPoint());
            } else {
                // A response that arrives after the view has detached is dropped.
                if (this.presenter.isViewAttached()) {
                    // getData() is read without a null check, so the response must carry data.
                    this.presenter.getView().showQuestions(response.getData().getTask(), this.reset);
                }
            }
        }
    }

    /**
     * Inner class like VideoErrorConsumer. It keeps the failed step so that the retry can reload
     * it.
     */
    final class QuestionErrorConsumer implements Consumer {
        private final Step step;

        QuestionErrorConsumer(Step step) {
            this.step = step;
        }

        @Override
        public void accept(Object o) {
            Patch patch = EvdezoCrashReporter.getPatch(QuestionErrorConsumer.class, "accept", Object.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint());
            } else {
                this.onError((Throwable) o);
            }
        }

        public final void onError(Throwable error) {
            Patch patch = EvdezoCrashReporter.getPatch(QuestionErrorConsumer.class, "a", Throwable.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{error}).toPatchJoinPoint());
            } else {
                error.printStackTrace();
                // With no view, the failure is only printed.
                LessonContentView view = LessonStepPresenter.this.getView();
                if (view != null) {
                    // Retry action offered to the user: reloads the same step
                    @EvdezoInclude
                    final class RetryQuestionStepAction extends Lambda implements Function0 {
                        @Override
                        public Object invoke() {
                            Patch patch = EvdezoCrashReporter.getPatch(RetryQuestionStepAction.class, "b", null);
                            if (patch != null && !patch.callSuper()) {
                                return (Object) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                            }
                            this.retry();
                            return Unit.INSTANCE;
                        }

                        public final void retry() {
                            Patch patch2 = EvdezoCrashReporter.getPatch(RetryQuestionStepAction.class, "a", null);
                            if (patch2 != null && !patch2.callSuper()) {
                                patch2.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch2.getClassForPatch()).setMethod(patch2.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                                return;
                            }
                            // Repeats the first attempt with reset false. A second failure builds
                            // a fresh error consumer and offers the action again.
                            loadStep$default(LessonStepPresenter.this, step, false, 2, null);
                        }

                        RetryQuestionStepAction() {
                            super(0);
                        }
                    }
                    view.showMessageWithAction(error.getLocalizedMessage(), (Function0) new RetryQuestionStepAction());
                }
            }
        }
    }

    /**
     * Receives the list built by StepsZipper and hands it to the view.
     */
    static final class StepsListConsumer implements Consumer {
        private final LessonStepPresenter presenter;

        StepsListConsumer(LessonStepPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void accept(Object o) {
            Patch patch = EvdezoCrashReporter.getPatch(StepsListConsumer.class, "accept", Object.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint());
            } else {
                // The raw list is passed on as is, and its elements are read downstream as
                // StepProgress.
                this.onSteps((ArrayList) o);
            }
        }

        public final void onSteps(ArrayList<StepProgress> list) {
            Patch patch = EvdezoCrashReporter.getPatch(StepsListConsumer.class, "a", ArrayList.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{list}).toPatchJoinPoint());
            } else {
                // A null or empty list shows a fixed error text instead of steps, and no retry is
                // offered in that case.
                if (list != null && list.size() > 0) {
                    if (this.presenter.isViewAttached()) {
                        this.presenter.getView().showSteps(list);
                    }
                } else if (this.presenter.isViewAttached()) {
                    this.presenter.getView().showError("Error getting data");
                }
            }
        }
    }

    /**
     * Static nested class that keeps chapterId so its retry can repeat loadSteps for the same
     * chapter.
     */
    static final class StepsErrorConsumer implements Consumer {
        private final LessonStepPresenter presenter;
        private final int chapterId;

        StepsErrorConsumer(LessonStepPresenter presenter, int chapterId) {
            this.presenter = presenter;
            this.chapterId = chapterId;
        }

        @Override
        public void accept(Object o) {
            Patch patch = EvdezoCrashReporter.getPatch(StepsErrorConsumer.class, "accept", Object.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint());
            } else {
                this.onError((Throwable) o);
            }
        }

        public final void onError(Throwable error) {
            Patch patch = EvdezoCrashReporter.getPatch(StepsErrorConsumer.class, "a", Throwable.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{error}).toPatchJoinPoint());
            } else {
                // Unlike the step error consumers, this one prints no stack trace, and when no
                // view is attached the error is dropped silently.
                if (this.presenter.isViewAttached()) {
                    LessonContentView view = this.presenter.getView();
                    // Retry action offered to the user: reloads the step list
                    @EvdezoInclude
                    final class RetryStepsAction extends Lambda implements Function0 {
                        @Override
                        public Object invoke() {
                            Patch patch = EvdezoCrashReporter.getPatch(RetryStepsAction.class, "b", null);
                            if (patch != null && !patch.callSuper()) {
                                return (Object) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                            }
                            this.retry();
                            return Unit.INSTANCE;
                        }

                        public final void retry() {
                            Patch patch2 = EvdezoCrashReporter.getPatch(RetryStepsAction.class, "a", null);
                            if (patch2 != null && !patch2.callSuper()) {
                                patch2.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch2.getClassForPatch()).setMethod(patch2.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                                return;
                            }
                            // Starts a fresh pair of zipped requests. If they fail again, a new
                            // StepsErrorConsumer offers the retry once more.
                            presenter.loadSteps(chapterId);
                        }

                        RetryStepsAction() {
                            super(0);
                        }
                    }
                    view.showMessageWithAction(error.getLocalizedMessage(), (Function0) new RetryStepsAction());
                }
            }
        }
    }
}
