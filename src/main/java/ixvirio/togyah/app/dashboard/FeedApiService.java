package ixvirio.togyah.app.dashboard;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface FeedApiService {

    /**
     * Follow
     *
     * @param userId id of the user to follow
     * @return Response
     */
    @POST("api/v5.0/profile/{id}/follow/")
    Call<ResponseBody> followUser(@Path("id") String userId);
}
