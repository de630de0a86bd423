package drarorex.library.domain.interactor.onboarding.usecases;

import android.location.Location;

import d.g.b.k;
import io.c.aa;
import drarorex.library.data.location.LocationProvider;
import drarorex.library.domain.interactor.usecase.SingleUseCase;

/**
 * Returns android.location.Location. This is a different type from the models Location returned by
 * LocationUseCase.
 */
public final class DeviceLocationProvider implements SingleUseCase<Location> {
  private final LocationProvider locationClient;

  public DeviceLocationProvider(LocationProvider rxLocationProviderClient) {
    k.b(rxLocationProviderClient, "rxLocationProviderClient");
    this.locationClient = rxLocationProviderClient;
  }

  @Override
  public aa<Location> execute() {
    // Each execute call asks locationClient again; no earlier location is reused here.
    return this.locationClient.getCurrentLocation();
  }
}
