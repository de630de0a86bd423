/*
 * Adapts SchoolRepository to the UseCase contract, turning SchoolSearchParams into a school text
 * lookup that answers with a Location.
 */
package drarorex.library.domain.interactor.school.usecase;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;

import drarorex.library.domain.interactor.usecase.UseCase;
import drarorex.library.onboarding.models.Location;
import drarorex.library.onboarding.school.SchoolRepository;
import drarorex.library.onboarding.school.SchoolSearchParams;

public final class SchoolLocationUseCase implements UseCase<SchoolSearchParams, Location> {
    private final SchoolRepository repository;

    public SchoolLocationUseCase(SchoolRepository repo) {
        Intrinsics.checkParameterIsNotNull(repo, "repo");
        this.repository = repo;
    }

    @Override
    public Single<Location> execute(SchoolSearchParams params) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        // The argument order differs from LocationUseCase: query, filter type, API key, then ISO
        // code, which is used here in place of lat-long and rank.
        return this.repository.fetchSchools(params.getSearchQuery(), params.getFilterType(), params.getApiKey(), params.getIsoCode());
    }
}
