/*
 * Contract for the challenge data source used by the domain layer. Each lookup delivers its result
 * through an RxJava Single, and sendRequest returns a Completable because it reports only success
 * or failure.
 */
package ixvirio.togyah.app.v3.domain.challenge2;

import ixvirio.togyah.app.v3.data.dashboard.live.ChallengeDetails;
import ixvirio.togyah.app.v3.data.dashboard.live.DashboardData;
import ixvirio.togyah.app.v3.data.remote.response.NpsTriggerResponse;
import ixvirio.togyah.app.v3.data.remote.response.SubjectResponse;
import ixvirio.togyah.app.v3.domain.challenge.GameMessageConfig;

import io.reactivex.Single;
import io.reactivex.Completable;

import java.util.List;
import java.util.Map;

public interface ChallengeRepository  {

   /**
    * page, limit and classRoomId are ints, while the other filters, including isPlaying and
    * gameMessageConfig, are passed as strings.
    */
   Single<DashboardData> loadDashboard(int page, int limit, String userId, String ChallengeType, String isPlaying, String gameMessageConfig, int classRoomId);

    /**
     * Answers for several challenge types in one call, as a map keyed by type, where checkAccess
     * answers for a single type.
     */
    Single<Map<String, Boolean>> checkAll(List<String> challengeTypes);

    Single<ChallengeDetails> loadFriendsWhoAttempted(List<Long> questions, int classRoomId);

    Completable sendRequest(GameMessageConfig gameMessageConfig);

    Single<Boolean> isAvailable();

    Single<Boolean> isFeatureEnabled();

    Single<NpsTriggerResponse> getConfig();

    Single<SubjectResponse> getLiveData();

    Single<Boolean> checkAccess(String challengeType);


}
