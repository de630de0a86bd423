package ixvirio.togyah.app.v3.domain.questionBank.usecase;

import dagger.a.d_2;
import ixvirio.togyah.app.v3.data.questionsets.QuestionSetsRepository;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import javax.a.a_2;

/**
 * Builds QuestionSetUseCase from the two supplied sources; a() and createQuestionSetUseCase give
 * the same result.
 */
@EvdezoInclude
public final class QuestionSetUseCaseFactory implements d_2 {

    private final a_2<QuestionSetsRepository> repoProvider;
    private final a_2<QuestionSetsBankMapper> repoMapper;

    @Override
    public Object a() {
        return createQuestionSetUseCase();
    }

    public QuestionSetUseCaseFactory(a_2<QuestionSetsRepository> repoProvider, a_2<QuestionSetsBankMapper> repoMapper) {
        this.repoProvider = repoProvider;
        this.repoMapper = repoMapper;
    }

    public QuestionSetUseCase createQuestionSetUseCase() {
        // Each call makes a new use case, asking repoProvider and repoMapper for its arguments
        // again.
        return new QuestionSetUseCase(repoProvider.a(), repoMapper.a());
    }

    public static QuestionSetUseCaseFactory create(a_2<QuestionSetsRepository> repoProvider, a_2<QuestionSetsBankMapper> repoMapper) {
        return new QuestionSetUseCaseFactory(repoProvider, repoMapper);
    }


}
