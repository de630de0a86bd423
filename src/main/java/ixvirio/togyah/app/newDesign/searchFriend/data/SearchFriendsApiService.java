/*
 * Declares the Retrofit endpoints for searching friends with caller-built query parameters and for
 * following a user by id.
 */
package ixvirio.togyah.app.newDesign.searchFriend.data;

import com.google.gson.JsonObject;

import ixvirio.togyah.app.newDesign.searchFriend.model.FriendsResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface SearchFriendsApiService {

  /**
   * Query values are sent as given, so callers must encode them.
   */
  @GET("api/v4/find/friends/") Call<FriendsResponse> getFriends(
      @QueryMap(encoded = true) Map<String, String> queryParams);

  @POST("api/v5.0/profile/{userid}/follow/") Call<JsonObject> followFriends(
      @Path("userid") String userId);
}
