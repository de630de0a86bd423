/*
 * Exposes the device's current position as a parameterless SingleUseCase by returning
 * LocationProvider.getCurrentLocation unchanged. It emits android.location.Location, a different
 * type from the geocoding Location model that the map-based location use cases return.
 */
package drarorex.library.domain.interactor.onboarding.usecases;

import android.location.Location;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;
import drarorex.library.data.location.LocationProvider;
import drarorex.library.domain.interactor.usecase.SingleUseCase;

public final class DeviceLocationProvider implements SingleUseCase<Location> {
  private final LocationProvider locationClient;

  public DeviceLocationProvider(LocationProvider rxLocationProviderClient) {
    Intrinsics.checkParameterIsNotNull(rxLocationProviderClient, "rxLocationProviderClient");
    this.locationClient = rxLocationProviderClient;
  }

  @Override
  public Single<Location> execute() {
    return this.locationClient.getCurrentLocation();
  }
}
