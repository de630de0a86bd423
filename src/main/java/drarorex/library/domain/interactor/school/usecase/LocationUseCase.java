package drarorex.library.domain.interactor.school.usecase;

import d.g.b.k;

import io.c.aa;

import drarorex.library.domain.interactor.usecase.UseCase;
import drarorex.library.onboarding.models.Location;
import drarorex.library.onboarding.school.SchoolRepository;
import drarorex.library.onboarding.school.SchoolSearchParams;

public final class LocationUseCase implements UseCase<SchoolSearchParams, Location> {
    private final SchoolRepository repository;

    public LocationUseCase(SchoolRepository repo) {
        k.b(repo, "repo");
        this.repository = repo;
    }

    @Override
    public aa<Location> execute(SchoolSearchParams params) {
        k.b(params, "params");
        // Five params fields are passed in fetchNearbySchools order: API key, filter type, query,
        // lat-long, rank-by filter. Swapping same-typed arguments would still compile.
        return this.repository.fetchNearbySchools(params.getApiKey(), params.getFilterType(), params.getSearchQuery(), params.getStrLatLong(), params.getRankByFilter());
    }
}
