/*
 * Implements the syllabus repository by forwarding fetch() to the syllabus API service. The
 * constructor requires that service to be non-null.
 */
package drarorex.library.data.syllabus;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;

import drarorex.library.data.syllabus.services.SyllabusApiService;
import drarorex.library.domain.interactor.syllabus.SyllabusRepository;
import drarorex.library.onboarding.models.ChangeSyllabusResponse;

public final class SyllabusRepositoryImpl implements SyllabusRepository {
    private final SyllabusApiService syllabusApiService;

    public SyllabusRepositoryImpl(SyllabusApiService syllabusApiService) {
        Intrinsics.checkParameterIsNotNull(syllabusApiService, "syllabusApiService");
        this.syllabusApiService = syllabusApiService;
    }

    @Override
    public Single<ChangeSyllabusResponse> fetch() {
        // Returns the service's Single as is, without caching, mapping or error handling at this
        // layer.
        return this.syllabusApiService.getSyllabus();
    }
}
