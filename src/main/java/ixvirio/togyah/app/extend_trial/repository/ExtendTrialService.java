package ixvirio.togyah.app.extend_trial.repository;

import java.util.List;
import java.util.Map;

import drarorex.library.onboarding.models.SplashResponse;
import ixvirio.togyah.app.extend_trial.model.ExtendTrialModalData;
import ixvirio.togyah.app.extend_trial.model.ExtendTrialResponse;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Retrofit endpoints of the extend-trial screens, relative to the client's base URL.
 */
public interface ExtendTrialService {

    /** The trial's rule, features and referral details. */
    @GET("api/v5.0/extend-trial/")
    Call<ExtendTrialModalData> getExtendTrialData();

    /**
     * Claims the rule's extension for a share ("rule_id", "social_medium"); the invited phone
     * numbers go with it when the share was a phonebook invite, else null (no field is sent).
     */
    @FormUrlEncoded
    @POST("api/v5.0/extend-trial/")
    Call<ExtendTrialResponse> extendTrial(@FieldMap Map<String, String> params, @Field("contacts[]") List<String> contacts);

    /** The user/course header, refreshed after an extension. */
    @GET("api/v6.0/start-onboarding/")
    Call<SplashResponse> splashRequest(@Header("Cookie") String sessionId,
                                       @Header("INCLUDE-HEADER-USER") boolean includeUser,
                                       @Header("INCLUDE-HEADER-COURSE") boolean includeCourse);
}
