/*
 * Static pass-throughs. Both client getters return whatever ApiClient.getClient builds for the
 * context and session, and createService asks that Retrofit instance for an implementation of the
 * given interface.
 */
package drarorex.library.data.network;

import android.content.Context;

import retrofit2.Retrofit;

import drarorex.library.data.preferences.PreferenceDataHelper;

/**
 * The Retrofit client of ApiClient under the names that its service callers use.
 */
public final class ServiceHelper {

  private ServiceHelper() {
  }

  public static Retrofit getClient(Context context, PreferenceDataHelper userSession) {
    return ApiClient.getClient(context, userSession);
  }

  public static Retrofit getRetrofit(Context context, PreferenceDataHelper userSession) {
    return ApiClient.getClient(context, userSession);
  }

  public static <T> T createService(Class<T> service, Retrofit retrofit) {
    return retrofit.create(service);
  }
}
