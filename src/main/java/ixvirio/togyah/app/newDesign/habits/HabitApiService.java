/*
 * Retrofit interface whose calls return RxJava Singles of a BaseResponse wrapper, so a request is
 * sent only when its Single is subscribed. Five of the calls are argument-free GETs under
 * api/v1.0/habits/, and one POST sends a single form field.
 */
package ixvirio.togyah.app.newDesign.habits;

import ixvirio.togyah.app.newDesign.habits.model.HabitChallengeModel;
import ixvirio.togyah.app.newDesign.habits.model.HabitEnrollmentModel;
import ixvirio.togyah.app.newDesign.habits.model.HabitGoalModel;
import ixvirio.togyah.app.newDesign.habits.model.HabitProgressModel;
import ixvirio.togyah.app.newDesign.habits.model.HabitQuestionModel;
import ixvirio.togyah.app.newDesign.habits.model.HabitResModel;

import io.reactivex.Single;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

import drarorex.library.response.BaseResponse;

public interface HabitApiService {

    @GET("api/v1.0/habits/progress/")
    Single<BaseResponse<HabitResModel>> getHabitsTasks();

    @GET("api/v1.0/habits/question-of-the-day/")
    Single<BaseResponse<HabitQuestionModel>> getHabitsQuestion();

    @GET("api/v1.0/habits/involvement/")
    Single<BaseResponse<HabitProgressModel>> getHabitsProgress();

    @GET("api/v1.0/habits/recommended-challenge/")
    Single<BaseResponse<HabitChallengeModel>> getHabitsChallenge();

    @FormUrlEncoded
    @POST("api/v1.0/habits/enrollment/")
    Single<BaseResponse<HabitEnrollmentModel>> habitEnrollmentStatus(@Field("status") String status);

    @GET("api/v1.0/habits/recommended-goal/")
    Single<BaseResponse<HabitGoalModel>> getHabitsGoal();
}
