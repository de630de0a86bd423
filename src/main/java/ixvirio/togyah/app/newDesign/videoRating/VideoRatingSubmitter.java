/*
 * Sends a video rating with optional feedback tags, a comment and a language to the rating API,
 * and reports the outcome through a RatingCallback. submitRating builds a string map body and
 * enqueues the call asynchronously. A success body becomes a title-plus-message string, while an
 * error body, a parse failure or a network failure becomes an error message.
 */
package ixvirio.togyah.app.newDesign.videoRating;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@EvdezoInclude
class VideoRatingSubmitter {

    /**
     * Receives the outcome of each submission from the Retrofit callback below.
     */
    private RatingCallbacks.RatingCallback callback;
    private VideoRatingApiService apiService;

    VideoRatingSubmitter(RatingCallbacks.RatingCallback callback, VideoRatingApiService apiService) {
        this.callback = callback;
        this.apiService = apiService;
    }

    public void submitRating(String youtubeId, int videoId, String rating, List<String> feedbackTags,
                             String feedBackComment, String language) {
        HashMap<String, String> body = new HashMap<>();
        // Tags are only sent when present, and joinFeedbackTypes reads the last element, so it
        // needs a non-empty list.
        if (feedbackTags.size() > 0)
            body.put("feedback_type", joinFeedbackTypes(feedbackTags));
        body.put("description", feedBackComment);
        body.put("language", language);
        body.put("rating", rating);
        body.put("youtube_id", youtubeId);

        // enqueue returns at once; the result arrives later in onResponse or onFailure.
        apiService.postRating(videoId, body).enqueue(new Callback<RatingResponse>() {
            @Override
            public void onResponse(Call<RatingResponse> call, Response<RatingResponse> response) {
                if (response.isSuccessful()) {
                    RatingResponse resp = response.body();
                    // Joins the two parts with a space, e.g. title "Done" and message "Rating
                    // saved" give "Done Rating saved".
                    String message = resp.getData().getTitle() + " " + resp.getData().getMessage();
                    callback.onSuccess(message);
                } else {
                    ResponseBody errorBody = response.errorBody();
                    try {
                        // A non-2xx body is read as a JSON object with a message field; a missing
                        // field or a non-JSON body ends up in the JSONException branch.
                        JSONObject error = new JSONObject(errorBody.string());
                        callback.onError(error.getString("message"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        callback.onError(e.getLocalizedMessage());
                    } catch (IOException e) {
                        e.printStackTrace();
                        callback.onError(e.getLocalizedMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<RatingResponse> call, Throwable t) {
                // Reached when no HTTP response was obtained, such as on a network error, and only
                // the throwable's message is passed on.
                callback.onError(t.getLocalizedMessage());
            }
        });

    }

    /**
     * Joins with commas and no trailing separator: for [a, b, c] the loop appends "a," and "b,"
     * and then "c" follows, giving "a,b,c"; a single tag yields just that tag.
     */
    private String joinFeedbackTypes(List<String> feedbackTypes) {
        StringBuilder tags = new StringBuilder();
        for (int idx = 0; idx < feedbackTypes.size() - 1; ++idx)
            tags.append(feedbackTypes.get(idx) + ",");
        tags.append(feedbackTypes.get(feedbackTypes.size() - 1));
        return tags.toString();
    }
}
