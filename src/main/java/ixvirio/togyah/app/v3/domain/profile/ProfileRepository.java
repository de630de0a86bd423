/*
 * Declares the profile data operations used by the use cases here: user profile, all achievements,
 * a user's achievements and a leaderboard, each returned as an RxJava Single.
 */
package ixvirio.togyah.app.v3.domain.profile;

import ixvirio.togyah.app.newDesign.leaderBoard.models.LeaderBoard;
import ixvirio.togyah.app.newDesign.profile.models.AchievementList;
import ixvirio.togyah.app.newDesign.profile.models.UserProfile;

import io.reactivex.Single;

import java.util.Map;

public interface ProfileRepository {

  Single<UserProfile> getUserProfile(long userId, boolean forceCached);

  Single<AchievementList> getAllAchievements();

  Single<AchievementList> getUserAchievements(long userId);

  Single<LeaderBoard> getLeaderBoard(String boardType, Map<String, String> map);
}
