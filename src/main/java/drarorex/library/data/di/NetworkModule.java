/*
 * Builds the networking and media objects for the Dagger factories: the Retrofit client, a
 * configured Gson, a Glide request manager and an AssetReader. Only provideGson needs no
 * Application, and the other methods throw through Intrinsics on a null one before using it.
 */
package drarorex.library.data.di;

import android.app.Application;
import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Date;

import retrofit2.Retrofit;

import kotlin.jvm.internal.Intrinsics;

import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.utils.AssetReader;

public final class NetworkModule {

    public final Retrofit provideRetrofit(Application application) {
        Intrinsics.checkParameterIsNotNull(application, "application");
        // Each call makes its own PreferenceDataHelper for ApiClient.getClient, separate from the
        // helper that AppModule provides.
        Retrofit retrofit = ApiClient.getClient((Context) application, new PreferenceDataHelper((Context) application));
        Intrinsics.checkExpressionValueIsNotNull(retrofit, "ServiceHelper.getRetrofi\u2026eDataHelper(application))");
        return retrofit;
    }

    public final Gson provideGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Date fields go through DateDeserializer, which parses the "yyyy-MM-dd'T'HH:mm:ssZZZZZ"
        // pattern and yields null rather than failing on text it cannot parse.
        gsonBuilder.registerTypeAdapter(Date.class, new DateDeserializer());
        // Field names map to lower-case JSON keys split by underscores, so a field named createdAt
        // reads the key created_at, while fields with @SerializedName keep their own keys. Lenient
        // mode lets Gson accept some malformed JSON instead of throwing.
        gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).setLenient();
        Gson gson = gsonBuilder.create();
        Intrinsics.checkExpressionValueIsNotNull(gson, "gsonBuilder.create()");
        return gson;
    }

    public final RequestManager provideGlide(Application application) {
        Intrinsics.checkParameterIsNotNull(application, "application");
        // Built from the Application, so this request manager follows the application's lifecycle,
        // not any Activity's.
        RequestManager requestManager = Glide.with((Context) application);
        Intrinsics.checkExpressionValueIsNotNull(requestManager, "Glide.with(application)");
        return requestManager;
    }

    public final AssetReader provideDeviceHelper(Application application) {
        Intrinsics.checkParameterIsNotNull(application, "application");
       return new AssetReader((Context) application);
    }
}
