/*
 * Declares Retrofit calls that fetch a chapter's concepts as a ChallengeResult and post a bookmark
 * status as form fields.
 */
package ixvirio.togyah.app.newDesign.concepts.data;

import ixvirio.togyah.app.newDesign.concepts.model.ChallengeResult;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ConceptsApiService {

    /**
     * Slugs are inserted unescaped, and the template puts no slash around classSlug, so its value
     * must supply both slashes; e.g. "/x/" yields api/v5.1/x/learn/.
     */
    @GET("api/v5.1{classSlug}learn/{subjectSlug}/{chapterSlug}/concepts/")
    Call<ChallengeResult> getConcepts(@Path(value = "classSlug", encoded = true) String className, @Path(value = "subjectSlug", encoded = true) String subjectName, @Path(value = "chapterSlug", encoded = true) String chapterName);

    @FormUrlEncoded
    @POST("api/v5.0/bookmark-concept/")
    Call<Object> sendBookmarkStatus(@FieldMap Map<String, String> map);

}
