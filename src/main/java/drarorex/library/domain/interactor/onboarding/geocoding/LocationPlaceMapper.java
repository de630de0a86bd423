/*
 * Converts a geocoding Location response into a Place from the first result's address components
 * only. One component type supplies the city and two others are joined into a state string. A
 * filled Place comes back only when both end up non-empty; every other case gets the default
 * Place.
 */
package drarorex.library.domain.interactor.onboarding.geocoding;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.List;

import drarorex.library.onboarding.models.AddressComponent;
import drarorex.library.onboarding.models.Location;
import drarorex.library.onboarding.models.LocationResults;
import drarorex.library.onboarding.models.Place;
import drarorex.library.utils.StringUtils;

public final class LocationPlaceMapper {

  public Place toPlace(Location model) {
    Intrinsics.checkParameterIsNotNull(model, "model");
    List<LocationResults> results = model.getResults();
    Intrinsics.checkExpressionValueIsNotNull(results, "model.getResults()");
    String city = "";
    String state = "";
    // city from administrative_area_level_2, state and country appended from administrative_area_level_1 and country
    LocationResults firstResult = CollectionsKt.firstOrNull(results);
    if(firstResult != null) {
      for(AddressComponent addressComponent: firstResult.getAddressComponents()) {
        for(String type : addressComponent.getTypes()) {
          // Type names match without regard to case. Each level_2 match overwrites city, so the
          // last such component wins.
          if(StringsKt.equals("administrative_area_level_2", type, true)) {
            city = addressComponent.getName();
            Intrinsics.checkExpressionValueIsNotNull(city, "addressComponent.getName()");
          } else if(StringsKt.equals("administrative_area_level_1", type, true) ||
            StringsKt.equals("country", type, true)) {
            // Each match appends the name and a space, in component order. For example, level_1
            // "A" then country "B" give "A B " with a trailing space.
            state = state + addressComponent.getName() + " ";
          }
        }
      }
      if(!StringUtils.isEmpty(city) && !StringUtils.isEmpty(state))
        return new Place(true, firstResult.getPlaceId(), city, state, null);
    }
    // Reached when results is empty, or when the first result lacks either a city or a state part.
    return new Place();
  }
}
