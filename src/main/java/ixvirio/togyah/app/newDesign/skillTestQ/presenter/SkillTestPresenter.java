/*
 * Fetches skill test statistics for a course exam path, a user slug and a chapter slug, then
 * routes the parts of the response to the attached view. onStart calls the view's showPrevious and
 * then starts the fetch. Each fetch calls showNext before enqueuing the request and submitAnswers
 * when the callback runs, and retry repeats the same fetch. A usable body is kept in the response
 * field, and its chapters and stat are forwarded only when present. An unsuccessful HTTP response
 * calls setAnswered(true); a transport failure calls setAnswered(false) only when the cause is an
 * UnknownHostException.
 */
package ixvirio.togyah.app.newDesign.skillTestQ.presenter;

import ixvirio.togyah.app.newDesign.assessment.AssessmentApiService;
import ixvirio.togyah.app.newDesign.home.filter.Chapter;
import ixvirio.togyah.app.newDesign.home.filter.Subject2;
import ixvirio.togyah.app.newDesign.skillTestQ.model.SkillTestStatResponse;
import ixvirio.togyah.app.newDesign.skillTestQ.views.SkillTestNavView;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import drarorex.library.base.BasePresenter;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.onboarding.models.Course;

@EvdezoInclude
public class SkillTestPresenter extends BasePresenter<SkillTestNavView> {

    /** Object to store response to be processed in future.   */
    private SkillTestStatResponse response;

    /** Course data consisting of examPath.     */
    private Course course;

    /** User's data */
    private Subject2 user;

    /** Chapter data.  */
    private Chapter config;

    /** Reference to the preference data helper */
    private PreferenceDataHelper preferences;

    /** Reference to the service which makes the REST call    */
    private AssessmentApiService apiService;


    public SkillTestPresenter(final Course course,
                              final Subject2 user,
                              final Chapter config,
                              final AssessmentApiService apiService,
                              final PreferenceDataHelper preferences) {
        this.course = course;
        this.user = user;
        this.config = config;
        this.apiService = apiService;
        this.preferences = preferences;
    }

    @Override
    public void onStart() {
        super.onStart();
        getView().showPrevious();
        fetchSkillTestStats();
    }

    private void fetchSkillTestStats() {
        getView().showNext();
        // The exam path and both slugs are read at call time from course, user and config, so each
        // of those must be non-null here or this line throws NullPointerException.
        apiService.getSkillTestStat(course.getExamPath(), user.getSlug(), config.getSlug()).enqueue(new Callback<SkillTestStatResponse>() {
            @Override
            public void onResponse(Call<SkillTestStatResponse> call, Response<SkillTestStatResponse> response) {
                // A late callback after the view detaches is dropped before any view call,
                // including submitAnswers.
                if (!isViewAttached()) return;
                getView().submitAnswers();
                if (response.isSuccessful() && response.body() != null) {
                    SkillTestPresenter.this.response = response.body();
                    if (SkillTestPresenter.this.response == null ) {
                        getView().setAnswered(true);
                        return;
                    }
                    if (SkillTestPresenter.this.response.getData() != null) {
                        // The whole response goes to setResultListener first; chapters and stat
                        // then follow independently, each only if non-null, so the view may
                        // receive both, one or neither.
                        getView().setResultListener(SkillTestPresenter.this.response);
                        if (SkillTestPresenter.this.response.getData().getChapters() !=null) {
                            getView().showQuestions(SkillTestPresenter.this.response.getData().getChapters());
                        }
                        if (SkillTestPresenter.this.response.getData().getStat() !=null) {
                            getView().setQuestionListener(SkillTestPresenter.this.response.getData().getStat());
                        }
                    }

                } else {
                    // An unsuccessful status or an empty body sets answered to true, the opposite
                    // of the unknown-host failure path.
                    getView().setAnswered(true);
                }
            }

            @Override
            public void onFailure(Call<SkillTestStatResponse> call, Throwable throwable) {
                if (!isViewAttached()) return;
                getView().submitAnswers();
                // Other failures, such as timeouts, only trigger submitAnswers and leave
                // setAnswered untouched.
                if (throwable instanceof UnknownHostException) getView().setAnswered(false);
            }
        });


    }

    /**
     * Repeats the request with the same course, user and chapter, calling showNext again but not
     * showPrevious.
     */
    public void retry() {
        fetchSkillTestStats();
    }
}
