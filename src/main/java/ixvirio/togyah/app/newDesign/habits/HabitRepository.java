package ixvirio.togyah.app.newDesign.habits;

import ixvirio.togyah.app.newDesign.habits.model.HabitChallengeModel;
import ixvirio.togyah.app.newDesign.habits.model.HabitEnrollmentModel;
import ixvirio.togyah.app.newDesign.habits.model.HabitGoalModel;
import ixvirio.togyah.app.newDesign.habits.model.HabitProgressModel;
import ixvirio.togyah.app.newDesign.habits.model.HabitQuestionModel;
import ixvirio.togyah.app.newDesign.habits.model.HabitResModel;

import io.reactivex.Single;

import drarorex.library.response.BaseResponse;

/** Where the habit use cases read the habits screen's parts from. */
public interface HabitRepository {
    /** Sends the user's enrollment status ("enrolled"/"unenrolled") and returns the new state. */
    Single<BaseResponse<HabitEnrollmentModel>> fetchHabit(String status);

    /** The habit tasks with their progress. */
    Single<BaseResponse<HabitResModel>> getHabits();

    Single<BaseResponse<HabitQuestionModel>> fetchQuestion();

    Single<BaseResponse<HabitChallengeModel>> fetchChallenge();

    Single<BaseResponse<HabitGoalModel>> fetchGoal();

    Single<BaseResponse<HabitProgressModel>> fetchProgress();
}
