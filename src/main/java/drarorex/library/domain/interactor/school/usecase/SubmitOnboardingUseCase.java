/*
 * Runs a server-side school search for one SchoolSearchParams value and answers with
 * SchoolsResponse, using only the query, lat-long and selected-city fields.
 */
package drarorex.library.domain.interactor.school.usecase;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;

import drarorex.library.domain.interactor.usecase.UseCase;
import drarorex.library.onboarding.school.SchoolRepository;
import drarorex.library.onboarding.school.SchoolSearchParams;
import drarorex.library.onboarding.school.SchoolsResponse;

public final class SubmitOnboardingUseCase implements UseCase<SchoolSearchParams, SchoolsResponse> {
    private final SchoolRepository repository;

    public SubmitOnboardingUseCase(SchoolRepository repo) {
        Intrinsics.checkParameterIsNotNull(repo, "repo");
        this.repository = repo;
    }

    @Override
    public Single<SchoolsResponse> execute(SchoolSearchParams params) {
        // A null params object throws before the repository is called; other SchoolSearchParams
        // fields, such as API key and ISO code, are not read by this use case.
        Intrinsics.checkParameterIsNotNull(params, "params");
        // Argument order must match fetchSchoolsFromServer: query, lat-long, city.
        return this.repository.fetchSchoolsFromServer(params.getSearchQuery(), params.getStrLatLong(), params.getCitySelected());
    }
}
