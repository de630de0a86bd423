/*
 * Factory that assembles a QuestionSetUseCase from two providers, one for the question-sets
 * repository and one for the mapper. Each get builds a new use case.
 */
package ixvirio.togyah.app.v3.domain.questionBank.usecase;

import dagger.internal.Factory;
import ixvirio.togyah.app.v3.data.questionsets.QuestionSetsRepository;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import javax.inject.Provider;

@EvdezoInclude
public final class QuestionSetUseCaseFactory implements Factory {

    private final Provider<QuestionSetsRepository> repoProvider;
    /**
     * Despite its name, this supplies the QuestionSetsBankMapper, not a repository.
     */
    private final Provider<QuestionSetsBankMapper> repoMapper;

    @Override
    public Object get() {
        return createQuestionSetUseCase();
    }

    public QuestionSetUseCaseFactory(Provider<QuestionSetsRepository> repoProvider, Provider<QuestionSetsBankMapper> repoMapper) {
        this.repoProvider = repoProvider;
        this.repoMapper = repoMapper;
    }

    public QuestionSetUseCase createQuestionSetUseCase() {
        // Both providers are queried on each creation, and their results are passed in constructor
        // order, repository first, then mapper.
        return new QuestionSetUseCase(repoProvider.get(), repoMapper.get());
    }

    public static QuestionSetUseCaseFactory create(Provider<QuestionSetsRepository> repoProvider, Provider<QuestionSetsBankMapper> repoMapper) {
        return new QuestionSetUseCaseFactory(repoProvider, repoMapper);
    }


}
