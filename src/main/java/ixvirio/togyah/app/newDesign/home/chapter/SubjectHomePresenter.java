/*
 * Shows a default subject as soon as the presenter starts, fetches in-app nudges for a course, and
 * opens a goal dialog for the course, subject and chapter stored by setCourseData. The nudge
 * request runs asynchronously and its result reaches the view through the inner callback.
 * setCourseData must have supplied all three values before onGoalSelected is called; otherwise the
 * view is told to show an error.
 */
package ixvirio.togyah.app.newDesign.home.chapter;

import ixvirio.togyah.app.newDesign.nudge.InAppNudgeResponse;
import ixvirio.togyah.app.newDesign.home.SubjectHomeApiService;
import ixvirio.togyah.app.newDesign.home.filter.Chapter;
import ixvirio.togyah.app.newDesign.home.filter.Subject2;
import ixvirio.togyah.app.newDesign.home.views.SubjectHomeView;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import drarorex.library.base.BasePresenter;
import drarorex.library.onboarding.models.Course;

@EvdezoInclude
public class SubjectHomePresenter extends BasePresenter<SubjectHomeView> {
    private Subject2 subject;
    private Chapter chapter;
    private Course course;
    private SubjectHomeApiService subjectHomeApi;
    private Subject2 defaultSubject;

    public SubjectHomePresenter(Subject2 defaultSubject, SubjectHomeApiService subjectHomeApi) {
        this.defaultSubject = defaultSubject;
        this.subjectHomeApi = subjectHomeApi;
    }

    @Override
    public void onStart() {
        super.onStart();
        getView().showDefaultSubject(defaultSubject);
    }

    public Subject2 getPresenter() {
        return defaultSubject;
    }


    public void loadInAppNudges(String courseId) {
        // enqueue returns at once; the response or failure is handled later in
        // InAppNudgesCallback.
        subjectHomeApi.getInAppNudges(courseId).enqueue(new InAppNudgesCallback());
    }

    public void setCourseData(Course currentCourse, Subject2 subject2, Chapter chapter) {
        subject = subject2;
        course = currentCourse;
        this.chapter = chapter;
    }

    public void onGoalSelected(InAppNudgeResponse.AccessEventType accessEventType, String title) {
        // All three are null until setCourseData runs, and setCourseData stores null arguments as
        // given, so any null sends the view to its error state.
        if (course != null && subject != null && chapter != null) {
            getView().showGoalDialog(accessEventType, title, course, subject, chapter);
        } else {
            getView().showError();
        }
    }

    @EvdezoInclude
    private class InAppNudgesCallback implements Callback<InAppNudgeResponse> {
        @Override
        public void onResponse(Call<InAppNudgeResponse> call, Response<InAppNudgeResponse> response) {
            // The view may be detached while the request is in flight, so the result is dropped
            // rather than handed to a view that is gone.
            if (!isViewAttached()) return;
            // A non-2xx status counts as an error, and a successful body is passed on unchecked.
            if (response.isSuccessful()) {
                getView().showInAppNudges(response.body());
            } else {
                getView().showError();
            }
        }

        @Override
        public void onFailure(Call<InAppNudgeResponse> call, Throwable t) {
            if (!isViewAttached()) return;
            getView().showError();
        }
    }
}
