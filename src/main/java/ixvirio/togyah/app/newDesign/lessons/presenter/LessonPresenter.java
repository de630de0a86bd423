/*
 * Runs two separate loads for a chapter: its lessons with progress, and the recommended lesson.
 * Each request runs on the io scheduler, delivers on the main thread, and is added to the
 * presenter's composite disposable. A result reaches the view only while it is attached and only
 * when the needed data is non-null. A failure shows the error with a retry action that calls the
 * same fetch again with the same chapter id.
 */
package ixvirio.togyah.app.newDesign.lessons.presenter;

import android.content.SharedPreferences;

import ixvirio.togyah.app.newDesign.lessons.data.LessonsApiService;
import ixvirio.togyah.app.newDesign.lessons.model.LessonProgress;
import ixvirio.togyah.app.newDesign.lessons.model.LessonProgressResponse;
import ixvirio.togyah.app.newDesign.lessons.model.LessonRecommendedResponse;
import ixvirio.togyah.app.newDesign.lessons.view.LessonDetailView;

import java.util.ArrayList;

import drarorex.library.base.BasePresenter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Loads a chapter's lessons with the user's progress in each, and the lesson recommended next,
 * for the lessons screen. A failed load is shown with a retry that loads again.
 */
public final class LessonPresenter extends BasePresenter<LessonDetailView> {

    private final LessonsApiService lessonsApi;
    private final SharedPreferences preferences;

    public LessonPresenter(LessonsApiService lessonsApi, SharedPreferences preferences) {
        this.lessonsApi = lessonsApi;
        this.preferences = preferences;
    }

    public void fetchLessonProgress(final int chapterId) {
        // The subscription is held in the composite disposable, so it is owned together with the
        // presenter's other work.
        getCompositeDisposable().add(lessonsApi.getLessonsProgress(chapterId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LessonProgressResponse>() {
                    @Override
                    public void accept(LessonProgressResponse response) {
                        // A success whose data or lesson list is null shows nothing and no error,
                        // so the view stays as it was.
                        if (isViewAttached() && response.getData() != null && response.getData().getLessonsProgress() != null) {
                            // new ArrayList copies the response's list into the ArrayList that
                            // showLessons takes, so the view gets its own list object.
                            getView().showLessons(new ArrayList<LessonProgress>(response.getData().getLessonsProgress()));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                        // The retry captures chapterId. Retries have no limit, and each one starts
                        // a new request with its own subscription.
                        showRetry(error, new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                fetchLessonProgress(chapterId);
                                return Unit.INSTANCE;
                            }
                        });
                    }
                }));
    }

    public void fetchRecommendation(final int chapterId) {
        getCompositeDisposable().add(lessonsApi.getRecommendation(chapterId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LessonRecommendedResponse>() {
                    @Override
                    public void accept(LessonRecommendedResponse response) {
                        // A null recommendation is ignored without a message.
                        if (isViewAttached() && response.getRecommendation() != null) {
                            getView().showLesson(response.getRecommendation());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                        showRetry(error, new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                fetchRecommendation(chapterId);
                                return Unit.INSTANCE;
                            }
                        });
                    }
                }));
    }

    /**
     * Checks attachment because an error can arrive after the view has gone. getLocalizedMessage
     * may return null, and it is passed on as it is.
     */
    private void showRetry(Throwable error, Function0<Unit> retry) {
        if (isViewAttached()) {
            getView().showMessageWithAction(error.getLocalizedMessage(), retry);
        }
    }
}
