/*
 * Implements HabitRepository by handing each call to the HabitApiService that Retrofit generates,
 * with no caching, mapping or scheduling. Each returned Single is the service's own, so a request
 * goes out when it is subscribed, and again on every new subscription. Callers choose the threads.
 */
package ixvirio.togyah.app.newDesign.habits;

import ixvirio.togyah.app.newDesign.habits.model.HabitChallengeModel;
import ixvirio.togyah.app.newDesign.habits.model.HabitEnrollmentModel;
import ixvirio.togyah.app.newDesign.habits.model.HabitGoalModel;
import ixvirio.togyah.app.newDesign.habits.model.HabitProgressModel;
import ixvirio.togyah.app.newDesign.habits.model.HabitQuestionModel;
import ixvirio.togyah.app.newDesign.habits.model.HabitResModel;

import io.reactivex.Single;
import retrofit2.Retrofit;

import drarorex.library.response.BaseResponse;

/** The habit repository served by the habits REST endpoints (HabitApiService). */
public class HabitApiClient implements HabitRepository {
    private final HabitApiService apiService;

    public HabitApiClient(Retrofit retrofit) {
        // The service is created once per client. The Retrofit instance needs an RxJava call
        // adapter for the Single return types.
        this.apiService = retrofit.create(HabitApiService.class);
    }

    @Override
    public Single<BaseResponse<HabitEnrollmentModel>> fetchHabit(String status) {
        // The status string goes to the service unchanged, with no check on its value.
        return apiService.habitEnrollmentStatus(status);
    }

    @Override
    public Single<BaseResponse<HabitResModel>> getHabits() {
        // Repository and service method names differ. Each pairing below is the only link between
        // them.
        return apiService.getHabitsTasks();
    }

    @Override
    public Single<BaseResponse<HabitQuestionModel>> fetchQuestion() {
        return apiService.getHabitsQuestion();
    }

    @Override
    public Single<BaseResponse<HabitChallengeModel>> fetchChallenge() {
        return apiService.getHabitsChallenge();
    }

    @Override
    public Single<BaseResponse<HabitGoalModel>> fetchGoal() {
        return apiService.getHabitsGoal();
    }

    @Override
    public Single<BaseResponse<HabitProgressModel>> fetchProgress() {
        return apiService.getHabitsProgress();
    }
}
