/*
 * Keeps the course, exam, class, chapter and subject details given to setCourseDetails and uses
 * them to fetch in-app nudges, build the join screen and request a challenge share link.
 * loadNudges sends the stored chapter and subject names, so setCourseDetails should run first;
 * otherwise those fields are still null when sent. Both network calls are Retrofit enqueues whose
 * callbacks drop the result once the view has detached, and otherwise route success or failure to
 * a ChallengeJoinView method. startChallenge reads the same fields directly and hides the join
 * loading state when any of them is missing.
 */
package ixvirio.togyah.app.newDesign.tests.challenges.presenters;

import ixvirio.togyah.app.newDesign.nudge.InAppNudgeResponse;
import ixvirio.togyah.app.newDesign.home.filter.Chapter;
import ixvirio.togyah.app.newDesign.home.filter.Subject2;
import ixvirio.togyah.app.newDesign.tests.ChallengeStatApiService;
import ixvirio.togyah.app.newDesign.tests.challenges.views.ChallengeJoinView;
import ixvirio.togyah.app.newDesign.tests.challenges.model.ChallengeInviteResponse;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import drarorex.library.base.BasePresenter;
import drarorex.library.onboarding.models.Course;

@EvdezoInclude

public class ChallengeNudgePresenter extends BasePresenter<ChallengeJoinView> {
    private ChallengeStatApiService statApiService;
    /**
     * These five fields are written together only by setCourseDetails and stay null until it is
     * called, which is what the null check in startChallenge relies on.
     */
    private Course course;
    private String examName;
    private String classLevel;
    private String chapterName;
    private String subjectName;

    public ChallengeNudgePresenter(ChallengeStatApiService statApiService) {
        this.statApiService = statApiService;
    }

    public void loadNudges(String eventType) {
        // The event type is sent along with the stored chapter and subject names, and
        // NudgesCallback handles the reply asynchronously.
        statApiService.getInAppNudges(eventType, chapterName, subjectName).enqueue(new NudgesCallback());
    }

    public void setCourseDetails(Course course, String examName, String classLevel, String chapterName, String subjectName) {
        this.chapterName = chapterName;
        this.subjectName = subjectName;

        this.classLevel = classLevel;
        this.examName = examName;
        this.course = course;
    }

    /**
     * The names are split across two objects: Subject2 gets the exam and chapter names, and
     * Chapter gets the subject name and class level. Both are built before the null check, so they
     * are simply discarded when a detail is missing.
     */
    public void startChallenge(InAppNudgeResponse.AccessEventType eventType, String title) {
        Subject2 subject = new Subject2();
        subject.setExamName(examName);
        subject.setChapterName(chapterName);

        Chapter chapter = new Chapter();
        chapter.setSubjectName(subjectName);
        chapter.setClassLevel(classLevel);

        // All course details must have been set before the challenge can be shown
        if(course != null && chapterName != null && examName != null && classLevel != null && subjectName != null) {
            getView().showJoinDetails(eventType, title, course, subject, chapter);
        } else {
            getView().hideJoinLoading();
        }
    }

    /**
     * The true flag makes ShareUrlCallback pass the URL to showJoinResult.
     */
    public void shareChallenge(int courseId, int subjectId, String chapter) {
        requestShareUrl(courseId, subjectId, chapter, true);
    }

    /**
     * The false flag makes ShareUrlCallback pass the URL to showJoinFailure instead.
     */
    public void shareWithoutPreview(int courseId, int subjectId, String chapter) {

        requestShareUrl(courseId, subjectId, chapter, false);

    }

    public void requestShareUrl(int courseId, int subjectId, String chapter, boolean share) {

        // Only courseId goes to the server, converted to a string. subjectId and chapter ride
        // along in the callback so they can be handed back to the view with the URL.
        statApiService.getShareURL(String.valueOf(courseId)).enqueue(new ShareUrlCallback(courseId, subjectId, chapter, share));
    }

    @EvdezoInclude
    private class NudgesCallback implements Callback<InAppNudgeResponse> {
        @Override
        public void onResponse(Call<InAppNudgeResponse> call, Response<InAppNudgeResponse> response) {

            // Replies can arrive after the screen is gone, so nothing touches the view unless it
            // is still attached.
            if (!isViewAttached()) {
                return;
            }

            if (response.isSuccessful()) {
                getView().showJoinOptions(response.body());
            } else {
                getView().hideJoinLoading();
            }
        }

        @Override
        public void onFailure(Call<InAppNudgeResponse> call, Throwable throwable) {

            if (!isViewAttached()) {
                return;
            }

            getView().hideJoinLoading();
        }
    }

    @EvdezoInclude
    private class ShareUrlCallback implements Callback<ChallengeInviteResponse> {
        /**
         * These are copies of the request arguments, kept so the asynchronous reply can be matched
         * to the course, subject and chapter it was made for.
         */
        int courseId;
        int subjectId;
        String chapter;
        boolean share;

        public ShareUrlCallback(int courseId, int subjectId, String chapter, boolean share) {
            this.courseId = courseId;
            this.subjectId = subjectId;
            this.chapter = chapter;
            this.share = share;
        }

        @Override
        public void onResponse(Call<ChallengeInviteResponse> call, Response<ChallengeInviteResponse> response) {

            if (!isViewAttached()) {
                return;
            }

            if (response.isSuccessful()) {
                // A successful reply is read through its nested data object to get the share URL.
                String body = response.body().getData().getUrl();
                // For example, shareChallenge(5, 2, "Optics") ends in showJoinResult(5, 2,
                // "Optics", url), while shareWithoutPreview with the same arguments ends in
                // showJoinFailure.
                if (share)
                    getView().showJoinResult(courseId, subjectId, chapter, body);
                else {
                    getView().showJoinFailure(courseId, subjectId, chapter, body);
                }

            } else {
                // Non-2xx replies show a warning with an empty message, whereas transport failures
                // below pass the exception's message.
                getView().showJoinWarning("");
            }
        }

        @Override
        public void onFailure(Call<ChallengeInviteResponse> call, Throwable t) {

            if (!isViewAttached()) {
                return;
            }

            getView().showJoinWarning(t.getMessage());
        }
    }

}
