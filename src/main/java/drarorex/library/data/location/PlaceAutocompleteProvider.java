/*
 * Serves PlaceRepository searches by asking the Places GeoDataClient for autocomplete predictions
 * that match the request's name, narrowed by a filter built from its country and type values. The
 * prediction task starts as soon as getPlaces is called, not on subscription. Each subscription
 * attaches a PredictionsListener to that same task. The listener turns a successful result into
 * Place objects after dropping predictions with excluded type codes, and it reports failures as
 * the Single's error.
 */
package drarorex.library.data.location;

import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.android.gms.location.places.AutocompletePredictionBufferResponse;
import com.google.android.gms.location.places.GeoDataClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.ArrayList;
import java.util.List;

import drarorex.library.domain.PlaceRepository;
import drarorex.library.domain.interactor.onboarding.models.PlaceSearchCountry;
import drarorex.library.onboarding.models.Place;

public final class PlaceAutocompleteProvider implements PlaceRepository {
    private final GeoDataClient geoDataClient;

    public PlaceAutocompleteProvider(GeoDataClient geoDataClient) {
        this.geoDataClient = geoDataClient;
    }

    @Override
    public Single<List<Place>> getPlaces(PlaceSearchCountry request) {
        final AutocompleteFilter filter = buildFilter(request);
        // Bounds are passed as null, so results are narrowed only by the filter.
        final Task<AutocompletePredictionBufferResponse> predictions = geoDataClient.getAutocompletePredictions(request.getName(), null, filter);
        Single<List<Place>> single = Single.create(new SingleOnSubscribe<List<Place>>() {
            @Override
            public final void subscribe(SingleEmitter<List<Place>> emitter) {
                predictions.addOnCompleteListener(new PredictionsListener(emitter));
            }
        });
        return single;
    }

    private final AutocompleteFilter buildFilter(PlaceSearchCountry request) {
        // The country id is used as the type filter; when it is null, 0 is used instead.
        Integer typeFilter = request.getCountryId();
        AutocompleteFilter build = new AutocompleteFilter.Builder()
                .setTypeFilter(typeFilter != null ? typeFilter : 0)
                .setCountry(request.getCountry())
                .build();
        return build;
    }

    private final class PredictionsListener implements OnCompleteListener<AutocompletePredictionBufferResponse> {
        private final SingleEmitter<List<Place>> emitter;

        public PredictionsListener(SingleEmitter<List<Place>> emitter) {
            this.emitter = emitter;
        }

        @Override
        public void onComplete(Task<AutocompletePredictionBufferResponse> task) {
            // A failed task that carries no exception still fails the Single, using a generic
            // exception.
            if (!task.isSuccessful()) {
                if (!emitter.isDisposed()) {
                    SingleEmitter<List<Place>> failEmitter = emitter;
                    Exception e = task.getException();
                    failEmitter.onError(e == null ? new Exception("failed") : e);
                }
                return;
            }
            try {
                ArrayList<Place> list = new ArrayList<>();
                AutocompletePredictionBufferResponse response = task.getResult();
                // A null result gives an empty list, not an error.
                if (response != null) {
                    int count = response.getCount();
                    for (int i = 0; i < count; ++i) {
                        AutocompletePrediction prediction = response.get(i);
                        // Skip predictions carrying any of the excluded place types
                        List<Integer> placeTypes = prediction.getPlaceTypes();
                        // For example, a prediction with types [1005, 34] is dropped, while one
                        // with [34] is kept.
                        boolean contains = placeTypes.contains(1001);
                        if (!contains) {
                            List<Integer> placeTypes1 = prediction.getPlaceTypes();
                            if (!placeTypes1.contains(1005)) {
                                List<Integer> placeTypes2 = prediction.getPlaceTypes();
                                if (!placeTypes2.contains(0)) {
                                    list.add(new Place(prediction));
                                }
                            }
                        }
                    }
                    // The buffer is released only after every kept prediction has been turned into
                    // a Place, so each Place is built while its prediction is still readable.
                    response.release();
                }
                if (!emitter.isDisposed()) {
                    emitter.onSuccess(list);
                }
            } catch (Exception e1) {
                if (!emitter.isDisposed()) {
                    emitter.onError(e1);
                }
            }
        }
    }
}
