package ixvirio.togyah.app.v3.domain.challenge2;

import ixvirio.togyah.app.v3.data.dashboard.live.ChallengeDetails;
import ixvirio.togyah.app.v3.data.dashboard.live.DashboardData;
import ixvirio.togyah.app.v3.data.remote.response.NpsTriggerResponse;
import ixvirio.togyah.app.v3.data.remote.response.SubjectResponse;
import ixvirio.togyah.app.v3.domain.challenge.GameMessageConfig;

import io.c.aa;
import io.c.b_2;

import java.util.List;
import java.util.Map;

public interface ChallengeRepository  {

   /**
    * Paging takes page before limit; both are plain ints, so swapping them still compiles.
    */
   aa<DashboardData> loadDashboard(int page, int limit, String userId, String ChallengeType, String isPlaying, String gameMessageConfig, int classRoomId);

    /**
     * Takes a list of challenge types and returns a map keyed by String to Boolean.
     */
    aa<Map<String, Boolean>> checkAll(List<String> challengeTypes);

    aa<ChallengeDetails> loadFriendsWhoAttempted(List<Long> questions, int classRoomId);

    b_2 sendRequest(GameMessageConfig gameMessageConfig);

    aa<Boolean> isAvailable();

    aa<Boolean> isFeatureEnabled();

    aa<NpsTriggerResponse> getConfig();

    aa<SubjectResponse> getLiveData();

    aa<Boolean> checkAccess(String challengeType);


}
