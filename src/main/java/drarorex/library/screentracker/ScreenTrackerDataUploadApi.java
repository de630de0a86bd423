/*
 * Retrofit endpoint that posts a batch of tracking records as a JSON array body and gives back an
 * untyped Object.
 */
package drarorex.library.screentracker;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ScreenTrackerDataUploadApi {

    @POST("api/v1.0/users/session-tracking/")
    Single<Object> uploadScreenTrackingData(@Body List<ScreenTrackerData> data);

}
