/*
 * Dagger factory that builds a RecordAnswerUseCase from two providers. The static a creates the
 * factory, and get delegates to b. b asks each provider for its value and constructs a new use
 * case on every call, so this class caches no instance. Each method first checks for a patch
 * registered under a name and parameter types, and the static method passes the class itself as
 * the patch target.
 */
package ixvirio.togyah.app.v3.domain.questionBank.usecase;

import ixvirio.togyah.app.v3.domain.repository.AppRepository;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class RecordAnswerUseCaseFactory implements dagger.internal.Factory {
    /**
     * Queried again on each call to b.
     */
    private final javax.inject.Provider<AppRepository> apiRepoProvider;
    private final javax.inject.Provider<AnswerUseCase> questionBankInfoProvider;

    public RecordAnswerUseCaseFactory(javax.inject.Provider<AppRepository> apiRepoProvider, javax.inject.Provider<AnswerUseCase> questionBankInfoProvider) {
        this.apiRepoProvider = apiRepoProvider;
        this.questionBankInfoProvider = questionBankInfoProvider;
    }

    public RecordAnswerUseCase b() {
        Patch patch = EvdezoCrashReporter.getPatch(RecordAnswerUseCaseFactory.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (RecordAnswerUseCase)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Provider values are fetched in constructor-argument order, repository first.
        return new RecordAnswerUseCase(apiRepoProvider.get(), questionBankInfoProvider.get());
    }

    public static RecordAnswerUseCaseFactory a(javax.inject.Provider<AppRepository> apiRepoProvider, javax.inject.Provider<AnswerUseCase> questionBankInfoProvider) {
        Patch patch = EvdezoCrashReporter.getPatch(RecordAnswerUseCaseFactory.class, "a", javax.inject.Provider.class, javax.inject.Provider.class);
        if (patch != null && !patch.callSuper()) {
            return (RecordAnswerUseCaseFactory)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(RecordAnswerUseCaseFactory.class).setArguments(new Object[] { apiRepoProvider, questionBankInfoProvider }).toPatchJoinPoint());
        }
        return new RecordAnswerUseCaseFactory(apiRepoProvider, questionBankInfoProvider);
    }

    @Override
    public Object get() {
        // get looks up its patch under "a" with no parameters, which keeps it apart from the
        // static a and its two Provider parameters.
        Patch patch = EvdezoCrashReporter.getPatch(RecordAnswerUseCaseFactory.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Returns a fresh use case each time.
        return b();
    }
}
