/*
 * Builds and caches one process-wide Retrofit instance whose OkHttp client stamps every request
 * with an OAuth token and device headers, and answers 401s through TokenAuthenticator. The token
 * is read per request from the session store, falling back to the static accessToken, which the
 * interceptor clears after each call. On a 401 the authenticator retries with a newer stored
 * token, refreshes through a separate bare client, or logs the user out. reset drops the cache so
 * the next getClient builds afresh, and getErrorConverter needs getClient to have run first.
 */
package drarorex.library.data.network;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Route;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import drarorex.library.BaseApplication;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.refreshToken.model.RefreshTokenResponse;
import drarorex.library.refreshToken.service.RefreshTokenService;
import drarorex.library.utils.AppUtils;

public class ApiClient {

  /**
   * Null until the first getClient, which builds it under the class lock; reset sets it back to
   * null.
   */
  private static Retrofit retrofit;
  /**
   * Fallback token, used only when the session store returns null; AuthInterceptor clears it after
   * each request.
   */
  private static String accessToken;

  /**
   * Package-private setter that returns its argument so it can be used inline; AuthInterceptor
   * calls it with null after every request.
   */
  static String storeAccessToken(String token) {
    accessToken = token;
    return token;
  }

  public static synchronized Retrofit getClient(Context context, PreferenceDataHelper userSession) {
    // Built once; later calls ignore their context and userSession arguments and return the cached
    // instance until reset.
    if (retrofit == null) {
      HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
      // Level NONE keeps the interceptor in the chain but logs nothing.
      loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
      OkHttpClient.Builder client = new OkHttpClient.Builder();
      client.authenticator(new TokenAuthenticator((BaseApplication) context.getApplicationContext(), userSession));
      // Connect, read and write each get 30 seconds, the same as the refresh client below.
      client.connectTimeout(30, TimeUnit.SECONDS);
      client.readTimeout(30, TimeUnit.SECONDS);
      client.writeTimeout(30, TimeUnit.SECONDS);
      DeviceInfo deviceInfo = new DeviceInfo(context, userSession);
      // Application interceptors run in the order added, so the auth and device headers are
      // already present when the host interceptor and the logger see the request.
      client.addInterceptor(new AuthInterceptor(deviceInfo));
      // The Google web APIs' hosts, called by absolute URL, go where their base-URL setting points.
      client.addInterceptor(new config.GoogleApis());
      client.addInterceptor(loggingInterceptor);
      // As a network interceptor, Stetho sees the request as sent on the wire, after all the
      // headers above.
      client.addNetworkInterceptor(new StethoInterceptor());
      GsonBuilder gson = new GsonBuilder();
      //////Data Deserializer for the server response-----
      gson.setLenient();
      gson.registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
        // One format instance is shared by every Date field; the pattern expects a literal T
        // between date and time and a zone suffix, parsed in the device's default locale.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.getDefault());

        @Override
        public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
          return parseDate(json, typeOfT, context);
        }

        // Synchronized: answers are read on several threads at once, and the one format is not
        // safe to share between parses.
        public synchronized Date parseDate(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
          try {
            return dateFormat.parse(json.getAsString());
          } catch (ParseException e) {
            // A string that doesn't match yields a null Date field instead of failing the whole
            // response.
            return null;
          }
        }
      });
      // The base URL is read only here, so a changed base URL takes effect after reset and the
      // next getClient.
      retrofit = new retrofit2.Retrofit.Builder()
          .baseUrl(((BaseApplication) context.getApplicationContext()).getBaseUrl())
          .client(client.build())
          .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
          .addConverterFactory(GsonConverterFactory.create(gson.create()))
          .build();
    }
    return retrofit;
  }

  public static void setAccessToken(String token) {
    accessToken = token;
  }

  /**
   * Synchronized on the same class lock as getClient, so a reset can't land halfway through a
   * build.
   */
  public synchronized static void reset() {
    retrofit = null;
    accessToken = null;
  }

  public static <S> S createService(Class<S> serviceClass, Retrofit retrofit) {
    return retrofit.create(serviceClass);
  }

  /**
   * Reuses the cached instance's Gson converter; before getClient has run, retrofit is null and
   * this call throws a NullPointerException.
   */
  static Converter<ResponseBody, ErrorResponse> getErrorConverter() {
    return retrofit.responseBodyConverter(ErrorResponse.class, new Annotation[0]);
  }

  /**
   * Shape of a non-2xx body; only its message key is read, and a missing key leaves it null.
   */
  static class ErrorResponse {

    String message;
  }

  /**
   * Adds the auth and device headers to each request sent through the main client.
   */
  static class AuthInterceptor implements Interceptor {

    private final String headerAuthorization = "Authorization";
    private final String authPrefix = "OAuth ";
    private final String headerOsName = "OSName";
    private final String headerContentType = "Content-Type";
    private final String headerApiVersion = "APIVersion";
    private final String headerUserAgent = "User-Agent";
    private final String headerNetworkType = "NetworkType";
    private final String headerOsVersion = "OSVersion";
    private final String headerDeviceName = "DeviceName";
    private final String headerDeviceFormFactor = "DeviceFormFactor";
    private final String headerAppVersion = "AppVersion";
    private final String headerDeviceId = "DeviceID";
    private final String headerAppVersionCode = "AppVersionCode";
    private final String headerClientId = "ClientId";
    private final String headerClientSecret = "ClientSecret";
    DeviceInfo deviceInfo;

    public AuthInterceptor(DeviceInfo deviceInfo) {
      this.deviceInfo = deviceInfo;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
      Request original = chain.request();
      Request.Builder requestBuilder = original.newBuilder();
      // Only add the token when the request doesn't carry its own Authorization header
      if (deviceInfo.getAccessToken() != null && TextUtils.isEmpty(original.header(headerAuthorization))) {
        // A stored token abc produces the header value "OAuth abc".
        requestBuilder.addHeader(headerAuthorization, authPrefix + deviceInfo.getAccessToken());
      }
      // addHeader appends without removing an existing value of the same name; only APIVersion is
      // checked first, so a version set on the request itself is kept on its own.
      requestBuilder.addHeader(headerContentType, deviceInfo.getContentType());
      requestBuilder.addHeader(headerOsName, deviceInfo.getOsName());
      if (original.header(headerApiVersion) == null) {
        requestBuilder.addHeader(headerApiVersion, deviceInfo.getApiVersion());
      }
      requestBuilder.addHeader(headerClientId, "YOUR_CLIENT_ID");
      requestBuilder.addHeader(headerClientSecret, "YOUR_CLIENT_SECRET");
      requestBuilder.addHeader(headerUserAgent, deviceInfo.getUserAgent());
      // Network type and user agent are looked up on every request; the other device values were
      // fixed when DeviceInfo was built.
      requestBuilder.addHeader(headerNetworkType, deviceInfo.getNetworkType());
      requestBuilder.addHeader(headerOsVersion, deviceInfo.getOsVersion());
      requestBuilder.addHeader(headerDeviceId, deviceInfo.getDeviceId());
      requestBuilder.addHeader(headerDeviceName, deviceInfo.getDeviceName());
      requestBuilder.addHeader(headerDeviceFormFactor, deviceInfo.getDeviceFormFactor());
      requestBuilder.addHeader(headerAppVersion, deviceInfo.getAppVersion());
      requestBuilder.addHeader(headerAppVersionCode, deviceInfo.getAppVersionCode());
      Request request = requestBuilder.build();
      Response response = chain.proceed(request);
      // Clears the static fallback once the response arrives, so a token given to setAccessToken
      // is used only until the first intercepted request completes.
      storeAccessToken(null);
      return response;
    }
  }

  /**
   * OkHttp calls this on a 401 response; returning a request retries with it, and returning null
   * hands the 401 to the caller.
   */
  private static class TokenAuthenticator implements Authenticator {

    private PreferenceDataHelper userSession;
    private BaseApplication application;

    public TokenAuthenticator(BaseApplication application, PreferenceDataHelper userSession) {
      this.application = application;
      this.userSession = userSession;
    }

    @Override
    public synchronized Request authenticate(Route route, Response response) throws IOException {
      // Requests to other hosts are not retried; their 401 is delivered
      if (!response.request().url().toString().startsWith(application.getBaseUrl())) {
        return null;
      }
      // Another request may already have refreshed the token; retry with it instead of refreshing
      // again.
      String currentToken = userSession.getAccessToken();
      // Example: the failed request carried "OAuth old" while the store now holds new; it is
      // retried with "OAuth new" and no refresh call is made. An empty stored token goes on to the
      // refresh path.
      if (!TextUtils.isEmpty(currentToken)
          && !("OAuth " + currentToken).equals(response.request().header("Authorization"))) {
        return response.request().newBuilder()
            .removeHeader("Authorization")
            .addHeader("Authorization", "OAuth " + currentToken)
            .build();
      }
      // A missing refresh token, or a refresh reply with no body or no access token, ends in
      // logout and a null result; an IOException from the refresh call propagates out of
      // authenticate instead.
      String refreshToken = userSession.getRefreshToken();
      if (!TextUtils.isEmpty(refreshToken)) {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("client_id", "YOUR_CLIENT_ID");
        parameters.put("client_secret", "YOUR_CLIENT_SECRET");
        parameters.put("grant_type", "refresh_token");
        parameters.put("refresh_token", refreshToken);
        // A separate client with no authenticator or interceptors, so a 401 from the refresh
        // endpoint can't re-enter this method, and the refresh request carries none of the main
        // headers.
        Retrofit refreshClient = createRefreshClient(application);
        RefreshTokenService refreshTokenService = ApiClient
            .createService(RefreshTokenService.class, refreshClient);
        Call<RefreshTokenResponse> refreshCall = refreshTokenService
            .refreshToken(parameters);
        // Runs synchronously on the thread OkHttp is already using for the failed call.
        retrofit2.Response<RefreshTokenResponse> refreshResponse = refreshCall.execute();
        RefreshTokenResponse refreshTokenResponse = refreshResponse.body();
        if (refreshTokenResponse != null && !TextUtils.isEmpty(refreshTokenResponse.getAccessToken())) {
          // All three values are stored before the retry, so 401s waiting on the lock find the new
          // access token and take the reuse branch.
          userSession.setAccessToken(refreshTokenResponse.getAccessToken());
          userSession.setExpiresIn(String.valueOf(refreshTokenResponse.getExpiresIn()));
          userSession.setRefreshToken(refreshTokenResponse.getRefreshToken());
          return response.request().newBuilder()
              .removeHeader("Authorization")
              .addHeader("Authorization", "OAuth " + refreshTokenResponse.getAccessToken())
              .build();
        }
        application.logout();
      } else {
        application.logout();
      }
      return null;
    }

    /**
     * Built anew on each refresh with a lenient Gson and no call adapter, so RefreshTokenService
     * methods are run as plain Call objects.
     */
    private Retrofit createRefreshClient(BaseApplication application) {
      OkHttpClient.Builder builder = new OkHttpClient.Builder();
      builder.connectTimeout(30, TimeUnit.SECONDS);
      builder.readTimeout(30, TimeUnit.SECONDS);
      builder.writeTimeout(30, TimeUnit.SECONDS);
      return new retrofit2.Retrofit.Builder()
          .baseUrl(application.getBaseUrl())
          .client(builder.build())
          .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
          .build();
    }
  }

  /**
   * Gathers the device header values: OS version, device name, id, form factor and app versions
   * are computed once in the constructor, while the token, network type and user agent are read on
   * each call.
   */
  private static class DeviceInfo {

    private PreferenceDataHelper userSession;
    private final String contentType = "application/json; charset=utf-8";
    private final String osName = "android";
    private final String osVersion;
    private final String deviceName;
    private final String deviceId;
    private final String deviceFormFactor;
    private final String appVersion;
    private final String appVersionCode;
    private Context context;

    public DeviceInfo(Context context, PreferenceDataHelper userSession) {
      this.context = context;
      this.userSession = userSession;
      this.osVersion = Integer.toString(Build.VERSION.SDK_INT);
      this.deviceName = AppUtils.getDeviceName();
      this.deviceId = AppUtils.getAndroidId(context);
      this.deviceFormFactor = AppUtils.getDeviceType(context);
      this.appVersion = AppUtils.getAppVersionName(context);
      this.appVersionCode = String.valueOf(AppUtils.getAppVersionCode(context));
    }

    public String getAccessToken() {
      // The session token wins whenever it is non-null, even when empty; ApiClient.accessToken is
      // used only when the session returns null.
      String accessToken = userSession.getAccessToken() != null ? userSession
          .getAccessToken() : ApiClient.accessToken;
      return accessToken;
    }

    public String getOsName() {
      return osName;
    }

    public String getContentType() {
      return contentType;
    }

    public String getApiVersion() {
      return "19";
    }

    public String getUserAgent() {
      return AppUtils.getUserAgent();
    }

    public String getNetworkType() {
      return AppUtils.getNetworkType3(context);
    }

    public String getOsVersion() {
      return osVersion;
    }

    public String getDeviceName() {
      return deviceName;
    }

    public String getDeviceId() {
      return deviceId;
    }

    public String getDeviceFormFactor() {
      return deviceFormFactor;
    }

    public String getAppVersion() {
      return appVersion;
    }

    public String getAppVersionCode() {
      return appVersionCode;
    }
  }
}
