/*
 * Data-access contract for the domain layer. Each method returns an RxJava Single or Completable,
 * so callers subscribe to get results or errors rather than receiving values directly. Each use
 * case holds one AppRepository and forwards to a single method: exams, profile, profile details,
 * upgrade info, user, or saveParams.
 */
package ixvirio.togyah.app.v3.domain.repository;

import drarorex.library.onboarding.models.Exam;
import ixvirio.togyah.app.newDesign.concepts.model.ChallengeResult;
import ixvirio.togyah.app.newDesign.profile.models.NotificationCount;
import ixvirio.togyah.app.newDesign.profile.models.ProfileData;
import ixvirio.togyah.app.newDesign.upgrade.models.SubscriptionInfo2;
import ixvirio.togyah.app.v3.domain.chapterdata.Chapter;
import ixvirio.togyah.app.v3.domain.chapterdata.ChapterDetailsResModel;
import ixvirio.togyah.app.v3.domain.model.ConceptsReqModel;
import ixvirio.togyah.app.v3.domain.goal.model.GoalDetailsModels;
import ixvirio.togyah.app.v3.domain.questionBank.model.PreviousPapersQuestionSetData;
import ixvirio.togyah.app.v3.domain.questionBank.model.QuestionBankReqModel;
import ixvirio.togyah.app.v3.domain.questionBank.model.QuestionInfoData;
import ixvirio.togyah.app.v3.domain.questionBank.model.QuestionInfoReqModel;
import ixvirio.togyah.app.v3.domain.questionBank.model.QuestionSetData;
import ixvirio.togyah.app.v3.domain.questionBank.model.RecordAnswer;
import ixvirio.togyah.app.v3.domain.questionBank.model.RecordAnswerReq;
import ixvirio.togyah.app.v3.domain.story2.ChapterStoriesResponse;
import ixvirio.togyah.app.v3.domain.subjectdetail.model.SubjectDetailReqModel;
import ixvirio.togyah.app.v3.domain.subjectdetail.model.SubjectDetailResModel;
import ixvirio.togyah.app.v3.domain.video.models.VideoDetails2;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import drarorex.library.onboarding.models.User;
import drarorex.library.response.BaseResponse;

public interface AppRepository {

    Single<List<Exam>> getExams();

    /**
     * profileUserId is a primitive long, so GetProfileUseCase must unbox its Number argument
     * before calling this.
     */
    Single<ProfileData> getProfile(long profileUserId);

    /**
     * This is one of four methods that take a Chapter, with getReviseStories, getGoalDetails and
     * getChapterDetails; each maps the Chapter to a different response type.
     */
    Single<VideoDetails2> getReviseVideos(Chapter videoVideoModel);

    Single<ChallengeResult> getConcepts(ConceptsReqModel conceptsReqModel);

    Single<SubjectDetailResModel> getSubjectChapters(SubjectDetailReqModel subjectDetailReqModel);

    /**
     * getQuestionSet and getQuestionDetails take the same QuestionBankReqModel but return
     * different types: QuestionSetData here, PreviousPapersQuestionSetData there.
     */
    Single<QuestionSetData> getQuestionSet(QuestionBankReqModel questionBankReqModel);

    Single<QuestionInfoData> getQuestionInfo(QuestionInfoReqModel questionInfoReqModel);

    Single<RecordAnswer> submitAnswer(RecordAnswerReq recordAnswerReq);

    Single<BaseResponse<Object>> postParams(Map<String, String> params);

    /**
     * saveParams and setFlag return Completable rather than Single, which matches SendRequestUseCase
     * implementing CompletableUseCase rather than SingleUseCase.
     */
    io.reactivex.Completable saveParams(String params);

    io.reactivex.Completable setFlag(boolean checkBox);

    /**
     * Takes no argument and yields NotificationCount.Data, which GetProfileDetailsUseCase returns
     * unchanged when unpatched.
     */
    Single<NotificationCount.Data> getProfileDetails();

    Single<ChapterStoriesResponse> getReviseStories(Chapter chapterResponse);

    Single<PreviousPapersQuestionSetData> getQuestionDetails(QuestionBankReqModel questionBankReqModel);

    /**
     * GetUpgradeUseCase passes its showFullScreen flag here unchanged.
     */
    Single<SubscriptionInfo2> getUpgrade(boolean showFullScreen);

    Single<User> getUser();

    Single<GoalDetailsModels> getGoalDetails(Chapter videoId);

    Single<ChapterDetailsResModel> getChapterDetails(Chapter videoId);
}
