/*
 * Module that turns a configured Retrofit instance into a proxy that implements the syllabus API
 * interface.
 */
package drarorex.library.data.syllabus.services.provider;

import retrofit2.Retrofit;

import drarorex.library.data.syllabus.services.SyllabusApiService;

public final class SyllabusServiceProvider {

    public final SyllabusApiService createSyllabusService(Retrofit retrofit) {
        return retrofit.create(SyllabusApiService.class);
    }
}
