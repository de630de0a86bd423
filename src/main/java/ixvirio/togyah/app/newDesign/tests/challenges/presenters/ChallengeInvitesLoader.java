/*
 * Fetches pages of challenge invites and the attempt statuses of their inviters through the
 * challenges API service, and reports each result to an InvitesView. loadInvites enqueues an
 * asynchronous call. Its InvitesCallback hands the page to showChallengePage and, when the page
 * has items, asks the view to fetchInviters. The view can then call loadInviters, whose
 * InvitersCallback passes the status map to applyInviteStatuses. Both callbacks are inner classes
 * that share the loader's view field, and a missing response body or payload is reported through
 * showError.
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
public class ChallengeInvitesLoader
{

    private InvitesView listener;
    private ChallengesApiService api;

    public ChallengeInvitesLoader(InvitesView listener, ChallengesApiService api)
    {
        this.listener = listener;
        this.api = api;

    }


    /**
     * Negative pages are ignored. Page 0 builds the callback with replace set, so the view
     * discards its current list, while later pages are appended; e.g. loadInvites(0, 20) replaces
     * and loadInvites(1, 20) appends.
     */
    public void loadInvites(int page, int pageSize)
    {
        if(page < 0)
            return;
        Call<AttemptedChallengesResponse> call = api.getAllInvites(page,pageSize);
        call.enqueue(new InvitesCallback(page == 0));
    }

    /**
     * All ids go in one request, and the answer arrives asynchronously in InvitersCallback.
     */
    public void loadInviters(ArrayList<Long> ids)
    {
        Call<FriendsAttemptResponse> call = api.fetchInvitersForAChallenge(ids);
        call.enqueue(new InvitersCallback());
    }


    /**
     * Receives loader results from the callbacks: showChallengePage and then fetchInviters for a
     * non-empty page, and applyInviteStatuses once inviter statuses return.
     */
    public interface InvitesView
    {
        public void showError(String msg);


        public void fetchInviters(List<OpenChallenges> list);

        public void showChallengePage(List<OpenChallenges> list, boolean clear, int total);

        public void applyInviteStatuses(Map<String, ChallengeAttemptStatus> list);


    }

    @EvdezoInclude
    public class InvitersCallback extends BaseCallback<FriendsAttemptResponse>
    {

        @Override
        public void onResponse(Call<FriendsAttemptResponse> call, Response<FriendsAttemptResponse> response)
        {
            if(response.body() == null || response.body().getData()==null)
            {
                // When the server sent an error body, the HTTP status message is shown; otherwise
                // a generic text is shown.
                if (response.errorBody() != null)
                {
                    listener.showError(response.message());
                } else {
                    listener.showError("Some error occured");
                }
                return;
            }

            FriendsAttemptResponse.FriendsAttemptData responseData =  response.body().getData();
            if(responseData==null)
            {
                listener.showError("");
                return;
            }
            Map<String, ChallengeAttemptStatus> map =  responseData.getAttempts();
            // A null attempts map is reported as an error with an empty message instead of being
            // passed on.
            if(map==null)
            {
                listener.showError("");
                return;
            }

            listener.applyInviteStatuses( map);

        }

        /**
         * Delegates entirely to BaseCallback's failure handling.
         */
        @Override
        public void onFailure(Call<FriendsAttemptResponse> call, Throwable t)
        {
            super.onFailure(call, t);
        }
    }

    @EvdezoInclude
    public class InvitesCallback extends BaseCallback<AttemptedChallengesResponse>
    {

        // true when the first page is loaded and the current list should be replaced
        private boolean replace;

        public InvitesCallback(boolean replace)
        {
            this.replace = replace;
        }

        @Override
        public void onResponse(Call<AttemptedChallengesResponse> call, Response<AttemptedChallengesResponse> response)
        {
            // The body is checked before isSuccessful. A failed response with no body reports the
            // HTTP message, while one that still carries a body reports the server's own message
            // below.
            if(response.body()==null)
            {
                if(response.errorBody()!=null)
                {
                    listener.showError(response.message());
                }
                else {
                    listener.showError("Some error occured");
                }
                return;
            }

            AttemptedChallengesResponse responseData = response.body();

            if (!response.isSuccessful() || responseData.getData() == null)
            {
                listener.showError(responseData.getMessage());
                return;
            }

            ChallengesPage page = responseData.getData();

            List<OpenChallenges> data = page.getChallenges();
            // A null challenge list ends the callback with no view call. An empty list still
            // reaches showChallengePage but skips the inviter request.
            if(data!=null) {
                listener.showChallengePage(data, replace, page.getTotal());
                if(data.size() > 0)
                {
                    listener.fetchInviters(data);
                }
            }
        }

        @Override
        public void onFailure(Call<AttemptedChallengesResponse> call, Throwable t)
        {
            super.onFailure(call, t);
            // Besides the base handling, a transport failure here also reaches the view with the
            // throwable's message.
            listener.showError(t.getMessage());
        }
    }
}
