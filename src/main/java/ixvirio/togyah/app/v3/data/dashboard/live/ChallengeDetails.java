package ixvirio.togyah.app.v3.data.dashboard.live;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

/**
 * Response of GET api/v5.1/challenges/users-attempted-challenge/: the friends who attempted each
 * of the asked challenges.
 */
@EvdezoInclude
public final class ChallengeDetails {
    @SerializedName("data")
    private ChallengeStatusResponse data;

    public final ChallengeStatusResponse getData() {
        return this.data;
    }

    /**
     * The data block of the response.
     */
    @EvdezoInclude
    public static final class ChallengeStatusResponse {
        /** Friends' attempts keyed by the challenge id as text. */
        @SerializedName("challenge_attempts")
        private java.util.Map<String, ixvirio.togyah.app.newDesign.tests.challenges.model.ChallengeAttemptStatus> challengeAttempts;

        public final java.util.Map<String, ixvirio.togyah.app.newDesign.tests.challenges.model.ChallengeAttemptStatus> getChallengeAttempts() {
            return this.challengeAttempts;
        }
    }
}
