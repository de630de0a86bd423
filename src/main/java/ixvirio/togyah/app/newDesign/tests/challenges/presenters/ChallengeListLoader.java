/*
 * Sends challenge-list requests and turns their responses into calls on a ChallengeListCallback.
 * fetchAttemptedChallenges requests one page. Its callback forwards the page's challenges, a
 * replace flag that is true only for page 0, and the total page count. fetchInvitees requests
 * attempt data for a list of ids, and its callback forwards the attempt map. Missing bodies, and
 * failures of the attempted-challenges request, become showError calls carrying the response
 * message, a fixed text, an empty string or the throwable's message. The loader keeps no state
 * beyond the callback and service given at construction.
 */
package ixvirio.togyah.app.newDesign.tests.challenges.presenters;

import ixvirio.togyah.app.network.BaseCallback;
import ixvirio.togyah.app.newDesign.tests.challenges.responses.AttemptedChallengesResponse;
import ixvirio.togyah.app.newDesign.tests.challenges.responses.FriendsAttemptResponse;
import ixvirio.togyah.app.newDesign.tests.challenges.model.ChallengeAttemptStatus;
import ixvirio.togyah.app.newDesign.tests.challenges.model.ChallengesPage;
import ixvirio.togyah.app.newDesign.tests.challenges.model.OpenChallenges;
import ixvirio.togyah.app.newDesign.tests.challenges.retrofitServices.ChallengesApiService;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

@EvdezoInclude
public class ChallengeListLoader {
    /**
     * Receives every result and error produced by both response callbacks.
     */
    private ChallengeListCallback callback;
    private ChallengesApiService apiService;


    public ChallengeListLoader(ChallengeListCallback callback, ChallengesApiService apiService) {
        this.callback = callback;
        this.apiService = apiService;
    }

    /**
     * Fetches a page of attempted challenges from the server. The result is delivered
     * through the callback; the first page replaces the current list.
     *
     * @param page - page number, ignored when negative
     * @param pageSize - number of challenges per page
     */
    public void fetchAttemptedChallenges(int page, int pageSize) {

        if (page < 0) {
            return;
        }

            // The replace flag comes from the page number: page 0 gives true, and page 3 gives
            // false, so its results are appended.
            apiService.getAllAttemptedChallenges(page, pageSize).enqueue(
                    new AttemptedChallengesCallback(page == 0));
    }


    @EvdezoInclude
    public class AttemptedChallengesCallback extends BaseCallback<AttemptedChallengesResponse> {

        /**
         * Fixed per request and passed as the second argument of showChallenges2.
         */
        private boolean replace;
        public AttemptedChallengesCallback(boolean replace){
            this.replace = replace;
        }

        @Override
        public void onResponse(Call<AttemptedChallengesResponse> call, Response<AttemptedChallengesResponse> response) {
            // With no body, the HTTP status message is used when an error body exists, and a fixed
            // text otherwise. The early return keeps the success path from running.
            if (response.body() == null) {
                if (response.errorBody() != null) {
                    callback.showError(response.message());
                } else {
                    callback.showError("Some error occured");
                }
                return;
            }

            AttemptedChallengesResponse data = response.body();
            // A non-success status or a missing data block reports the message carried in the
            // body.
            if(response.isSuccessful() && data.getData() != null) {
                ChallengesPage page = data.getData();
                List<OpenChallenges> allOpenChallenges = page.getChallenges();
                // A page without a challenge list produces no callback at all, neither data nor
                // error.
                if (allOpenChallenges != null) {
                    callback.showChallenges2(allOpenChallenges, replace, page.getTotalPages());
                    }

            }else {
                callback.showError(data.getMessage());
            }

        }

        @Override
        public void onFailure(Call<AttemptedChallengesResponse> call, Throwable t) {
            // The base handling runs first, and then the throwable's message is passed on as the
            // error text.
            super.onFailure(call, t);
            callback.showError(t.getMessage());
        }

    }

    /**
     * The ids are handed to the service as given, and the result arrives through
     * applyAttemptStatus.
     */
    public void fetchInvitees(ArrayList<Long> idList){
        apiService.fetchInviteesForAChallenge(idList).enqueue(new InviteesCallback());
    }


    @EvdezoInclude
    public class InviteesCallback extends BaseCallback<FriendsAttemptResponse> {

        @Override
        public void onResponse(Call<FriendsAttemptResponse> call, Response<FriendsAttemptResponse> response) {

            // A null body and a body without data both take this error path.
            if (response.body() == null || response.body().getData() == null) {
                if (response.errorBody() != null) {
                    callback.showError(response.message());
                } else {
                    callback.showError("Some error occured");
                }
                return;
            } else {
                FriendsAttemptResponse.FriendsAttemptData friendsAttemptData = response.body().getData();
                if (friendsAttemptData == null) {
                    callback.showError("");
                    return;
                }

                // A response without an attempt map is reported as an error with an empty message.
                Map<String, ChallengeAttemptStatus> attemptMap = friendsAttemptData.getAttemptMap();
                if (attemptMap == null) {
                    callback.showError("");
                    return;
                }
                callback.applyAttemptStatus(attemptMap);
            }
        }

        @Override
        public void onFailure(Call<FriendsAttemptResponse> call, Throwable t) {
            // Failures go only to the base handling, so the callback is not told.
            super.onFailure(call, t);
        }

    }

    public interface ChallengeListCallback {

        void showError(String errorMessage);

        /**
         * The second parameter receives the loader's replace flag, true only for the first page.
         */
        void showChallenges2(List<OpenChallenges> openChallenges, boolean loadedAll, int totalPages);

        void applyAttemptStatus(Map<String, ChallengeAttemptStatus> attemptMap);
    }
}
