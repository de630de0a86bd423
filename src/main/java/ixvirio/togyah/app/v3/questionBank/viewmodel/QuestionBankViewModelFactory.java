/*
 * Creates QuestionBankViewModel objects from six injected Providers. The static a(...) wraps the
 * providers in a new factory, and get() hands off to b(), which resolves each Provider and passes
 * the values to the view model constructor in a fixed order. Every method first checks for a patch
 * keyed by method name and parameter types, so get() and the static a(...) share the name "a" and
 * differ only by type list. Apart from the providers, the factory keeps no state.
 */
package ixvirio.togyah.app.v3.questionBank.viewmodel;

import dagger.internal.Factory;

import ixvirio.togyah.app.v3.domain.questionBank.usecase.AnswerUseCase;
import ixvirio.togyah.app.v3.domain.questionBank.usecase.QuestionBankInteractor;
import ixvirio.togyah.app.v3.domain.questionBank.usecase.RecordAnswerUseCase;
import ixvirio.togyah.app.v3.domain.tests.factory.TestsByParamsInteractor;
import ixvirio.togyah.app.v3.questionBank.mapper.QuestionAttemptMapper;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

import drarorex.library.navigation.Schedulers;

/**
 * Dagger factory for {@link QuestionBankViewModel}. Each method first asks Evdezo for a
 * registered patch and runs it instead of the original body when one exists.
 */
@EvdezoInclude
public final class QuestionBankViewModelFactory implements Factory {
    
    private final Provider<Schedulers> schedulerProvider;
    
    private final Provider<QuestionBankInteractor> questionBankRepository;
    
    private final Provider<TestsByParamsInteractor> testRepository;
    
    /**
     * Supplies the AnswerUseCase, which b() passes as the fourth constructor argument.
     */
    private final Provider<AnswerUseCase> filterMapper;
    
    private final Provider<RecordAnswerUseCase> fetchUseCase;
    
    /**
     * Supplies the QuestionAttemptMapper, which b() passes last to the view model.
     */
    private final Provider<QuestionAttemptMapper> navigator;
    
    @Override
    public Object get() {
        // A null type list marks a method with no parameters, which keeps this lookup distinct
        // from the static six-Provider a(...).
        Patch patch = EvdezoCrashReporter.getPatch(QuestionBankViewModelFactory.class, "a", null);
        // A patch whose callSuper() returns true is ignored here, and the original body runs.
        if (patch != null && !patch.callSuper()) {
            // The join point targets this instance with an empty argument array, since get() takes
            // no arguments.
            return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return b();
    }
    
    /**
     * Only stores the providers; none is called until b() runs.
     */
    public QuestionBankViewModelFactory(Provider<Schedulers> schedulerProvider, Provider<QuestionBankInteractor> questionBankRepository, Provider<TestsByParamsInteractor> testRepository, Provider<AnswerUseCase> filterMapper, Provider<RecordAnswerUseCase> fetchUseCase, Provider<QuestionAttemptMapper> navigator) {
        this.schedulerProvider = schedulerProvider;
        this.questionBankRepository = questionBankRepository;
        this.testRepository = testRepository;
        this.filterMapper = filterMapper;
        this.fetchUseCase = fetchUseCase;
        this.navigator = navigator;
    }
    
    public QuestionBankViewModel b() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionBankViewModelFactory.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (QuestionBankViewModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Each unpatched call resolves all six providers and builds a new view model, passing them
        // in the same order as the fields.
        return new QuestionBankViewModel(schedulerProvider.get(), questionBankRepository.get(), testRepository.get(), filterMapper.get(), fetchUseCase.get(), navigator.get());
    }
    
    public static QuestionBankViewModelFactory a(Provider<Schedulers> schedulerProvider, Provider<QuestionBankInteractor> questionBankRepository, Provider<TestsByParamsInteractor> testRepository, Provider<AnswerUseCase> filterMapper, Provider<RecordAnswerUseCase> fetchUseCase, Provider<QuestionAttemptMapper> navigator) {
        // Six Provider.class entries form this overload's signature. Any change to the parameter list
        // must be mirrored here, or registered patches stop matching.
        Patch patch = EvdezoCrashReporter.getPatch(QuestionBankViewModelFactory.class, "a", Provider.class, Provider.class,
                Provider.class, Provider.class, Provider.class, Provider.class);
        if (patch != null && !patch.callSuper()) {
            // A static method has no instance, so the class object is the target, and the six
            // providers go in as arguments in parameter order.
            return (QuestionBankViewModelFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(QuestionBankViewModelFactory.class)
                    .setArguments(new Object[]{schedulerProvider, questionBankRepository, testRepository, filterMapper, fetchUseCase, navigator})
                    .toPatchJoinPoint());
        }
        // The unpatched result is a factory that holds the same provider references that were
        // passed in.
        return new QuestionBankViewModelFactory(schedulerProvider, questionBankRepository, testRepository, filterMapper, fetchUseCase, navigator);
    }
}
