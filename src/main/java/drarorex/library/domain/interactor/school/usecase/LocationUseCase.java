/*
 * Adapts SchoolRepository to the UseCase contract, turning one SchoolSearchParams into a
 * nearby-schools lookup that answers with a Location.
 */
package drarorex.library.domain.interactor.school.usecase;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;

import drarorex.library.domain.interactor.usecase.UseCase;
import drarorex.library.onboarding.models.Location;
import drarorex.library.onboarding.school.SchoolRepository;
import drarorex.library.onboarding.school.SchoolSearchParams;

public final class LocationUseCase implements UseCase<SchoolSearchParams, Location> {
    private final SchoolRepository repository;

    public LocationUseCase(SchoolRepository repo) {
        Intrinsics.checkParameterIsNotNull(repo, "repo");
        this.repository = repo;
    }

    @Override
    public Single<Location> execute(SchoolSearchParams params) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        // Arguments are positional: fetchNearbySchools receives API key, filter type, query,
        // lat-long string and rank filter in that order.
        return this.repository.fetchNearbySchools(params.getApiKey(), params.getFilterType(), params.getSearchQuery(), params.getStrLatLong(), params.getRankByFilter());
    }
}
