package drarorex.library.data.syllabus;

import d.g.b.k;

import io.c.aa;

import drarorex.library.data.syllabus.services.SyllabusApiService;
import drarorex.library.domain.interactor.syllabus.SyllabusRepository;
import drarorex.library.onboarding.models.ChangeSyllabusResponse;

/**
 * This repository passes straight through to SyllabusApiService, with no caching or mapping of its
 * own.
 */
public final class SyllabusRepositoryImpl implements SyllabusRepository {
    private final SyllabusApiService syllabusApiService;

    public SyllabusRepositoryImpl(SyllabusApiService syllabusApiService) {
        k.b(syllabusApiService, "syllabusApiService");
        this.syllabusApiService = syllabusApiService;
    }

    @Override
    public aa<ChangeSyllabusResponse> fetch() {
        return this.syllabusApiService.getSyllabus();
    }
}
