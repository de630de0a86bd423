/*
 * Declares the Retrofit endpoint that fetches syllabus-change data as a single-shot RxJava
 * response.
 */
package drarorex.library.data.syllabus.services;

import io.reactivex.Single;

import retrofit2.http.GET;

import drarorex.library.onboarding.models.ChangeSyllabusResponse;

public interface SyllabusApiService {

    @GET("api/v5.4/profile/settings/change-syllabus/")
    Single<ChangeSyllabusResponse> getSyllabus();
}
