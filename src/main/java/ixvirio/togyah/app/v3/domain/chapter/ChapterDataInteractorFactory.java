/*
 * Dagger factory that builds ChapterDataInteractor instances from a provider of
 * TestDetailsUseCase. The static a creates the factory, get forwards to b, and b constructs the
 * interactor. Each method checks EvdezoCrashReporter first and lets a patch whose callSuper() is
 * false supply the result instead.
 */
package ixvirio.togyah.app.v3.domain.chapter;

import dagger.internal.Factory;

import ixvirio.togyah.app.v3.domain.testdetails.TestDetailsUseCase;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

@EvdezoInclude
public final class ChapterDataInteractorFactory implements Factory {

    @Override
    public Object get() {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterDataInteractorFactory.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // get returns Object because Factory is implemented raw; b carries the concrete
        // ChapterDataInteractor return type for direct callers.
        return b();
    }

    public ChapterDataInteractorFactory(Provider<TestDetailsUseCase> appRepoProvider) {
        this.appRepoProvider = appRepoProvider;
    }

    public ChapterDataInteractor b() {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterDataInteractorFactory.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (ChapterDataInteractor) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Nothing is cached, so two calls yield two distinct interactors. Each one holds whatever
        // the provider returned at that moment, because the provider is asked again on every call.
        return new ChapterDataInteractor(appRepoProvider.get());
    }

    private final Provider<TestDetailsUseCase> appRepoProvider;

    public static ChapterDataInteractorFactory a(Provider<TestDetailsUseCase> appRepoProvider) {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterDataInteractorFactory.class, "a", Provider.class);
        // a is static, so the patch join point targets the class object rather than an instance.
        // Its lookup name a is told apart from get's by the Provider.class parameter type.
        if (patch != null && !patch.callSuper()) {
            return (ChapterDataInteractorFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(ChapterDataInteractorFactory.class).setArguments(new Object[]{appRepoProvider})
                    .toPatchJoinPoint());
        }
        return new ChapterDataInteractorFactory(appRepoProvider);
    }
}
