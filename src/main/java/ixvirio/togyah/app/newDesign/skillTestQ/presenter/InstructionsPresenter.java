/*
 * Loads the instructions for one skill test from the assessment service when the presenter starts,
 * shows them in the attached view, and later hands the stored test details to the view on request.
 * The constructor stores its arguments. onStart clears the view's list and enqueues an
 * asynchronous request whose callback fills the view and records the duration. displayInstructions
 * reads that duration, so it passes 0 if called before a successful response has arrived. Both
 * callbacks return early when no view is attached.
 */
package ixvirio.togyah.app.newDesign.skillTestQ.presenter;

import ixvirio.togyah.app.newDesign.assessment.AssessmentApiService;
import ixvirio.togyah.app.newDesign.assessment.models.InstructionsResponse;
import ixvirio.togyah.app.newDesign.home.filter.Chapter;
import ixvirio.togyah.app.newDesign.home.filter.Subject2;
import ixvirio.togyah.app.newDesign.skillTestQ.views.SkillTestSectionView;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import drarorex.library.base.BasePresenter;

@EvdezoInclude
public class InstructionsPresenter extends BasePresenter<SkillTestSectionView> {

    /** Variable to store skill test's id */
    private String skillTestId;

    /** Variable to store skill's id */
    private String skillId;

    /** User's data */
    private Subject2 user;

    /* Timer for particular test. */
    private int duration;

    /** Chapter data.  */
    private Chapter config;

    /** Exam path sent with the instructions request.   */
    private String examPath;

    /** Service to make call */
    private AssessmentApiService apiService;

    public InstructionsPresenter(AssessmentApiService apiService,
                                 String skillTestId,
                                 String skillID,
                                 String examPath,
                                 String firebaseToken,
                                 String env,
                                 Subject2 user,
                                 Chapter config) {

        // onStart reads the exam path, test id and skill id for the request; displayInstructions
        // reads the exam path, user and config.
        this.skillTestId = skillTestId;
        this.skillId = skillID;
        this.user = user;
        this.config = config;
        this.examPath = examPath;
        this.apiService = apiService;
    }

    @Override
    public void onStart() {
        super.onStart();
        getView().clearList();
        /** Add retrofit calls to show instructions for a skilltest id and skill id
         * And set the instructions to the list of instructions*/
        apiService.getInstructionsForSkillTest(examPath, skillTestId, skillId).enqueue(new Callback<InstructionsResponse>() {
            @Override
            public void onResponse(final Call<InstructionsResponse> call, final Response<InstructionsResponse> response) {
                // The response can arrive after the view has detached, so the callback stops here
                // rather than call getView() on a missing view.
                if (!isViewAttached()) return;
                // showRetry runs for every response that reaches an attached view, whether or not
                // the body turns out to be usable.
                getView().showRetry();
                // Sections, message, duration and title reach the view only when the call
                // succeeded and both the body and its data are present; any other response leaves
                // the view with just the showRetry call.
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    List<String> sections = response.body().getData().getSections();
                    String disqual = response.body().getData().getDetails().getMessage();
                    duration = response.body().getData().getDuration();
                    getView().showOptions(sections, disqual, duration, response.body().getData().getTitle());
                }
            }

            @Override
            public void onFailure(final Call<InstructionsResponse> call, final Throwable throwable) {
                if (!isViewAttached()) return;
                getView().showRetry();
                // On a transport failure, the throwable's localized message goes to showSection
                // after showRetry.
                getView().showSection(throwable.getLocalizedMessage());
            }
        });
    }

    public void displayInstructions() {
        // Hand the test details to the view.
        getView().showQuestionItem(examPath, user, config, duration);

    }
}
