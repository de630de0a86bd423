/*
 * Supplies QuestionBankInteractor instances for Dagger. create stores four providers, and get
 * (through createInteractor) takes one value from each provider and passes them to the
 * interactor's constructor in the same order. Each method first looks up a runtime patch by this
 * class, a short name and parameter types, and returns the patch's result when one applies.
 */
package ixvirio.togyah.app.v3.domain.questionBank.usecase;

import dagger.internal.Factory;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

import ixvirio.togyah.app.v3.domain.questionBank.mapper.QuestionBankMapper;

@EvdezoInclude
public final class QuestionBankInteractorFactory implements Factory {
    /**
     * Providers are stored as given and are not null-checked, so a null provider only fails when
     * createInteractor calls get on it.
     */
    private final Provider<QuestionListUseCase> questionBankUseCaseProvider;
    private final Provider<AnswerUseCase> questionSetsInfoUseCaseProvider;
    private final Provider<QuestionBankUseCase> previousPapersUseCaseProvider;
    private final Provider<QuestionBankMapper> mapperProvider;

    @Override
    public Object get() {
        // Keyed "a" with no parameter types, which keeps it apart from the static create, also "a"
        // but with four Provider parameters.
        Patch patch = EvdezoCrashReporter.getPatch(QuestionBankInteractorFactory.class, "a", null);
        if(patch != null && !patch.callSuper()) {
            return  patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // get is the Factory entry point and adds nothing beyond createInteractor.
        return createInteractor();
    }

    public QuestionBankInteractorFactory(Provider<QuestionListUseCase> questionBankUseCaseProvider, Provider<AnswerUseCase> questionSetsInfoUseCaseProvider, Provider<QuestionBankUseCase> previousPapersUseCaseProvider, Provider<QuestionBankMapper> mapperProvider) {
        this.questionBankUseCaseProvider = questionBankUseCaseProvider;
        this.questionSetsInfoUseCaseProvider = questionSetsInfoUseCaseProvider;
        this.previousPapersUseCaseProvider = previousPapersUseCaseProvider;
        this.mapperProvider = mapperProvider;
    }

    public QuestionBankInteractor createInteractor() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionBankInteractorFactory.class, "b", null);
        if(patch != null && !patch.callSuper()) {
            return (QuestionBankInteractor) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Every call asks each provider again and builds a new interactor; a null value from any
        // provider is rejected by the interactor's constructor checks.
        return new QuestionBankInteractor(questionBankUseCaseProvider.get(),
                questionSetsInfoUseCaseProvider.get(),
                previousPapersUseCaseProvider.get(),
                mapperProvider.get());
    }

    public static QuestionBankInteractorFactory create(Provider<QuestionListUseCase> questionBankUseCaseProvider,
                                                       Provider<AnswerUseCase> questionSetsInfoUseCaseProvider,
                                                       Provider<QuestionBankUseCase> previousPapersUseCaseProvider,
                                                       Provider<QuestionBankMapper> mapperProvider) {
        // create is static, so the patch target is the class object rather than an instance.
        Patch patch = EvdezoCrashReporter.getPatch(QuestionBankInteractorFactory.class, "a", Provider.class, Provider.class, Provider.class, Provider.class);
        if(patch != null && !patch.callSuper()) {
            return (QuestionBankInteractorFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(QuestionBankInteractorFactory.class)
                    .setArguments(new Object[] {questionBankUseCaseProvider, questionSetsInfoUseCaseProvider, previousPapersUseCaseProvider, mapperProvider})
                    .toPatchJoinPoint());
        }
        // Nothing is checked here; the providers are only used when an interactor is requested.
        return new QuestionBankInteractorFactory(questionBankUseCaseProvider,
                questionSetsInfoUseCaseProvider,
                previousPapersUseCaseProvider,
                mapperProvider);
    }
}
