/*
 * Supplies SyllabusRepositoryImpl to the dependency graph. get() and
 * createSyllabusRepositoryImpl() build a new repository on every call from whatever service the
 * provider returns. The static create() only wraps the provider and does not resolve it.
 */
package drarorex.library.data.syllabus;

import dagger.internal.Factory;

import javax.inject.Provider;

import drarorex.library.data.syllabus.services.SyllabusApiService;

/**
 * This class provides the implementation of the syllabus repository
 */
public final class SyllabusRepositoryImplFactory implements Factory {
    private final Provider<SyllabusApiService> syllabusApiServiceProvider;

    public SyllabusRepositoryImplFactory(
            Provider<SyllabusApiService> syllabusApiServiceProvider) {
        this.syllabusApiServiceProvider = syllabusApiServiceProvider;
    }

    @Override
    public Object get() {
        return createSyllabusRepositoryImpl();
    }

    public SyllabusRepositoryImpl createSyllabusRepositoryImpl() {
        // The provider is queried on each call, and the factory keeps no reference to the
        // repositories it builds.
        return new SyllabusRepositoryImpl(syllabusApiServiceProvider.get());
    }

    public static SyllabusRepositoryImplFactory create(
            Provider<SyllabusApiService> syllabusApiServiceProvider) {
        return new SyllabusRepositoryImplFactory(syllabusApiServiceProvider);
    }
}
