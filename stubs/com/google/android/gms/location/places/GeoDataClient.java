// Stand-in for legacy Places' GeoDataClient (play-services-places): its predictions come from the Places web
// service's autocomplete (maps.googleapis.com, or where the config.GoogleApis setting points).
package com.google.android.gms.location.places;

import android.text.style.CharacterStyle;

import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import config.GoogleApis;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Autocomplete predictions, asked of the Places web service in the background. */
public class GeoDataClient {

    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    private final OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new GoogleApis()).build();

    GeoDataClient() {
    }

    /**
     * The bounds are ignored, unlike Places, which biases results toward them; of the filter only
     * the cities type and the country reach the request.
     */
    public Task<AutocompletePredictionBufferResponse> getAutocompletePredictions(String query, LatLngBounds bounds,
            AutocompleteFilter filter) {
        HttpUrl.Builder url = HttpUrl.parse("https://maps.googleapis.com/maps/api/place/autocomplete/json").newBuilder()
                .addQueryParameter("input", query);
        if (filter != null && filter.typeFilter == AutocompleteFilter.TYPE_FILTER_CITIES) {
            url.addQueryParameter("types", "(cities)");
        }
        if (filter != null && filter.country != null) {
            url.addQueryParameter("components", "country:" + filter.country.toLowerCase(Locale.ROOT));
        }
        // Runs on one shared background thread, so requests wait in turn; a failing call or
        // unparsable body fails the task.
        return Tasks.call(EXECUTOR, () -> {
            try (Response response = client.newCall(new Request.Builder().url(url.build()).build()).execute()) {
                JsonObject body = new JsonParser().parse(response.body().string()).getAsJsonObject();
                List<AutocompletePrediction> predictions = new ArrayList<>();
                for (JsonElement item : body.has("predictions") ? body.getAsJsonArray("predictions") : new com.google.gson.JsonArray()) {
                    predictions.add(new Prediction(item.getAsJsonObject()));
                }
                return new AutocompletePredictionBufferResponse(predictions);
            }
        });
    }

    /** One prediction of the web service: place id, main and secondary text, and its types as Place's constants. */
    private static final class Prediction implements AutocompletePrediction {
        private final JsonObject item;

        Prediction(JsonObject item) {
            this.item = item;
        }

        @Override
        public String getPlaceId() {
            return item.get("place_id").getAsString();
        }

        @Override
        public CharSequence getPrimaryText(CharacterStyle matchStyle) {
            return item.getAsJsonObject("structured_formatting").get("main_text").getAsString();
        }

        @Override
        public CharSequence getSecondaryText(CharacterStyle matchStyle) {
            JsonObject formatting = item.getAsJsonObject("structured_formatting");
            return formatting.has("secondary_text") ? formatting.get("secondary_text").getAsString() : "";
        }

        @Override
        public List<Integer> getPlaceTypes() {
            List<Integer> types = new ArrayList<>();
            List<String> names = java.util.Arrays.asList("administrative_area_level_1", "country", "geocode", "locality", "political");
            int[] constants = {1001, 1005, 1007, 1009, 1012};
            for (JsonElement type : item.getAsJsonArray("types")) {
                // Place's TYPE_ constants of the names; any other name is TYPE_OTHER (0).
                int index = names.indexOf(type.getAsString());
                types.add(index < 0 ? 0 : constants[index]);
            }
            return types;
        }
    }
}
