package drarorex.library.domain.interactor.school.usecase;

import d.g.b.k;

import io.c.aa;

import drarorex.library.domain.interactor.usecase.UseCase;
import drarorex.library.onboarding.models.Location;
import drarorex.library.onboarding.school.SchoolRepository;
import drarorex.library.onboarding.school.SchoolSearchParams;

public final class SchoolLocationUseCase implements UseCase<SchoolSearchParams, Location> {
    private final SchoolRepository repository;

    public SchoolLocationUseCase(SchoolRepository repo) {
        k.b(repo, "repo");
        this.repository = repo;
    }

    @Override
    public aa<Location> execute(SchoolSearchParams params) {
        k.b(params, "params");
        // Sends query, filter type, API key and ISO code but no coordinates. The order must match
        // fetchSchools.
        return this.repository.fetchSchools(params.getSearchQuery(), params.getFilterType(), params.getApiKey(), params.getIsoCode());
    }
}
