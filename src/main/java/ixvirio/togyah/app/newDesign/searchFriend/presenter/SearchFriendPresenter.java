/*
 * Runs a friend search with a delay before each send, sends follow requests, and passes the
 * results back to the attached view. Each requestSearch cancels the call in flight and any pending
 * send, then builds a new call and posts it to a Handler, which enqueues it after searchDelay
 * milliseconds. Only the last query typed within that window reaches the server. onStart must run
 * first, because it creates the Handler. Both callbacks drop their results when no view is
 * attached.
 */
package ixvirio.togyah.app.newDesign.searchFriend.presenter;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.collection.ArrayMap;

import com.google.gson.JsonObject;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.searchFriend.data.SearchFriendsApiService;
import ixvirio.togyah.app.newDesign.searchFriend.model.FriendsResponse;
import ixvirio.togyah.app.newDesign.searchFriend.view.SearchFriendView;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import drarorex.library.base.BasePresenter;
import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;

@EvdezoInclude
public class SearchFriendPresenter extends BasePresenter<SearchFriendView> {
    private Handler handler;
    private Runnable searchRunnable;
    /**
     * In milliseconds. Example: typing a, ab, abc 300 ms apart enqueues only the abc call, 750 ms
     * after the last keystroke.
     */
    private int searchDelay = 750;
    /**
     * Holds the newest search call, shared between requestSearch and the delayed runnable.
     */
    private Call<FriendsResponse> friendsCall;

    @Override
    public void onStart() {
        super.onStart();
        getView().hideProgress();
        // Handler() binds to the looper of the calling thread, so the delayed send runs on that
        // thread.
        handler = new Handler();
    }

    public void search(String query) {
        requestSearch(query);
    }

    public void requestSearch(String query) {
        // A cancelled call reaches SearchCallback.onFailure, which checks isCanceled and shows no
        // toast.
        if (friendsCall != null && !friendsCall.isCanceled()) {
            friendsCall.cancel();
        }
        if (handler != null && searchRunnable != null)
            handler.removeCallbacks(searchRunnable);

        // This runs before the empty check, so the view gets the query even when it is empty.
        getView().showError(query);

        // An empty query stops here after the cancelling above, which clears any earlier search
        // without sending a new one.
        if (TextUtils.isEmpty(query))
            return;

        Map<String, String> data = new ArrayMap<>(1);
        // The query is URI-encoded before it goes into the q parameter.
        data.put("q", Uri.encode(query));

        Context context = getView().getContext();
        SearchFriendsApiService service = ApiClient.createService(SearchFriendsApiService.class,
                ApiClient.getClient(
                        context,
                        PreferenceDataHelper.getInstance(context)));

        friendsCall = service.getFriends(data);

        // Send the request only after the delay, so fast typing sends just the last query.
        searchRunnable = new Runnable() {
            @Override
            public void run() {
                // Reads the field at run time; each new request removes the old runnable first, so
                // this enqueues the call built alongside it.
                friendsCall.enqueue(new SearchCallback());
            }
        };
        handler.postDelayed(searchRunnable, searchDelay);

    }

    public void followFriend(int position, long friendId) {
        Context context = getView().getContext();
        SearchFriendsApiService service = ApiClient.createService(SearchFriendsApiService.class,
                ApiClient.getClient(
                        context,
                        PreferenceDataHelper.getInstance(context)));
        // The row position is kept in the callback and handed to the view when a response arrives.
        service.followFriends(String.valueOf(friendId)).enqueue(new FollowCallback(position));
    }

    @EvdezoInclude
    private class SearchCallback implements Callback<FriendsResponse> {
        @Override
        public void onResponse(Call<FriendsResponse> call, Response<FriendsResponse> response) {
            if (!isViewAttached())
                return;
            FriendsResponse responseModel = response.body();
            // A missing body ends the callback quietly, with no message.
            if (responseModel == null)
                return;
            // When the friends list is null, the response's message is shown as a toast instead.
            if (responseModel.getFriends() == null) {
                getView().showToast(responseModel.getMessage());
            } else {
                getView().showFriends(responseModel.getFriends());
            }
        }

        @Override
        public void onFailure(Call<FriendsResponse> call, Throwable t) {
            if (!isViewAttached() || call.isCanceled())
                return;
            getView().showToast(t.getMessage());
        }
    }

    @EvdezoInclude
    private class FollowCallback implements Callback<JsonObject> {
        int position;

        public FollowCallback(int position) {
            this.position = position;
        }

        @Override
        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
            if (!isViewAttached())
                return;
            // This runs for any HTTP response that arrives, whatever its status code.
            getView().showMessage(position);
        }

        @Override
        public void onFailure(Call<JsonObject> call, Throwable t) {
            if (!isViewAttached())
                return;
            // A network or conversion failure shows a fixed error string, not the exception text.
            Toast.makeText(getView().getContext(), getView().getContext().getString(R.string.profile_error_follow_msg), Toast.LENGTH_SHORT).show();
        }
    }
}
