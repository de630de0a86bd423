package ixvirio.togyah.app.v3.questionBank.viewmodel;

import dagger.a.d_2;

import ixvirio.togyah.app.v3.domain.questionBank.usecase.AnswerUseCase;
import ixvirio.togyah.app.v3.domain.questionBank.usecase.QuestionBankInteractor;
import ixvirio.togyah.app.v3.domain.questionBank.usecase.RecordAnswerUseCase;
import ixvirio.togyah.app.v3.domain.tests.factory.TestsByParamsInteractor;
import ixvirio.togyah.app.v3.questionBank.mapper.QuestionAttemptMapper;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import javax.a.a_2;

import drarorex.library.navigation.Schedulers;

/**
 * Dagger factory for {@link QuestionBankViewModel}. Each method first asks Evdezo for a
 * registered patch and runs it instead of the original body when one exists.
 */
@EvdezoInclude
public final class QuestionBankViewModelFactory implements d_2 {
    
    /**
     * Fields are handed to the QuestionBankViewModel constructor by position. Their names do not
     * track the types they hold (filterMapper holds AnswerUseCase), so go by type when reordering
     * or adding one.
     */
    private final a_2<Schedulers> schedulerProvider;
    
    private final a_2<QuestionBankInteractor> questionBankRepository;
    
    private final a_2<TestsByParamsInteractor> testRepository;
    
    private final a_2<AnswerUseCase> filterMapper;
    
    private final a_2<RecordAnswerUseCase> fetchUseCase;
    
    private final a_2<QuestionAttemptMapper> navigator;
    
    @Override
    public Object a() {
        // Null means no parameter types, which tells this lookup apart from the six-argument
        // static a(...) overload.
        Patch patch = EvdezoCrashReporter.getPatch(QuestionBankViewModelFactory.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Falls through to b(), so a patch on b() also changes what this returns.
        return b();
    }
    
    public QuestionBankViewModelFactory(a_2<Schedulers> schedulerProvider, a_2<QuestionBankInteractor> questionBankRepository, a_2<TestsByParamsInteractor> testRepository, a_2<AnswerUseCase> filterMapper, a_2<RecordAnswerUseCase> fetchUseCase, a_2<QuestionAttemptMapper> navigator) {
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
        // Arguments follow the constructor's parameter order. Every call builds a new view model,
        // and nothing is cached here.
        return new QuestionBankViewModel(schedulerProvider.a(), questionBankRepository.a(), testRepository.a(), filterMapper.a(), fetchUseCase.a(), navigator.a());
    }
    
    public static QuestionBankViewModelFactory a(a_2<Schedulers> schedulerProvider, a_2<QuestionBankInteractor> questionBankRepository, a_2<TestsByParamsInteractor> testRepository, a_2<AnswerUseCase> filterMapper, a_2<RecordAnswerUseCase> fetchUseCase, a_2<QuestionAttemptMapper> navigator) {
        // Six a_2.class entries form this overload's signature. Any change to the parameter list
        // must be mirrored here, or registered patches stop matching.
        Patch patch = EvdezoCrashReporter.getPatch(QuestionBankViewModelFactory.class, "a", a_2.class, a_2.class,
                a_2.class, a_2.class, a_2.class, a_2.class);
        if (patch != null && !patch.callSuper()) {
            // Static method, so the target is the class itself and the original arguments go along
            // in order.
            return (QuestionBankViewModelFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(QuestionBankViewModelFactory.class)
                    .setArguments(new Object[]{schedulerProvider, questionBankRepository, testRepository, filterMapper, fetchUseCase, navigator})
                    .toPatchJoinPoint());
        }
        // Each call returns a separate factory wrapping the same holders.
        return new QuestionBankViewModelFactory(schedulerProvider, questionBankRepository, testRepository, filterMapper, fetchUseCase, navigator);
    }
}
