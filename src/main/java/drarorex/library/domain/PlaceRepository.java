/*
 * Contract for loading the places of a chosen search country, delivered once through an RxJava
 * Single.
 */
package drarorex.library.domain;

import io.reactivex.Single;

import java.util.List;

import drarorex.library.domain.interactor.onboarding.models.PlaceSearchCountry;
import drarorex.library.onboarding.models.Place;

public interface PlaceRepository {

    Single<List<Place>> getPlaces(PlaceSearchCountry country);

}
