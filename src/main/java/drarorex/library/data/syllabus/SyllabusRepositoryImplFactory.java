package drarorex.library.data.syllabus;

import dagger.a.d_2;

import javax.a.a_2;

import drarorex.library.data.syllabus.services.SyllabusApiService;

/**
 * This class provides the implementation of the syllabus repository
 */
public final class SyllabusRepositoryImplFactory implements d_2 {
    private final a_2<SyllabusApiService> syllabusApiServiceProvider;

    public SyllabusRepositoryImplFactory(
            a_2<SyllabusApiService> syllabusApiServiceProvider) {
        this.syllabusApiServiceProvider = syllabusApiServiceProvider;
    }

    @Override
    public Object a() {
        return createSyllabusRepositoryImpl();
    }

    /**
     * A new repository is built on every call, using the service taken from the provider at that
     * moment.
     */
    public SyllabusRepositoryImpl createSyllabusRepositoryImpl() {
        return new SyllabusRepositoryImpl(syllabusApiServiceProvider.a());
    }

    /**
     * This is equivalent to calling the constructor directly.
     */
    public static SyllabusRepositoryImplFactory create(
            a_2<SyllabusApiService> syllabusApiServiceProvider) {
        return new SyllabusRepositoryImplFactory(syllabusApiServiceProvider);
    }
}
