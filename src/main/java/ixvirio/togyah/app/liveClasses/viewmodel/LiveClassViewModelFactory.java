/*
 * Builds LiveClassViewModel instances for Dagger. The static a() wraps three Providers in a
 * factory. get(), the Factory entry point, calls b(), which takes one value from each Provider and
 * passes them to the view model constructor. As in the view model, each method first looks up a
 * Patch by class, key and parameter types and lets it replace the body when callSuper() is false.
 */
package ixvirio.togyah.app.liveClasses.viewmodel;

import dagger.internal.Factory;

import ixvirio.togyah.app.liveClasses.domain.LiveClassInfoUseCase;
import ixvirio.togyah.app.liveClasses.domain.ReminderRequestUseCase;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

import drarorex.library.navigation.SchedulerProvider;

@EvdezoInclude
public final class LiveClassViewModelFactory implements Factory {
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<LiveClassInfoUseCase> liveClassInfoUseCase;
    private final Provider<ReminderRequestUseCase> subscribeUseCase;

    /**
     * Calls get() on every Provider each time, so every call builds a new view model; whether its
     * dependencies are shared depends on how those Providers are scoped.
     */
    public LiveClassViewModel b() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassViewModelFactory.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (LiveClassViewModel)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            return new LiveClassViewModel(this.schedulerProvider.get(), this.liveClassInfoUseCase.get(), this.subscribeUseCase.get());
        }
    }

    public LiveClassViewModelFactory(Provider<SchedulerProvider> schedulerProvider, Provider<LiveClassInfoUseCase> liveClassInfoUseCase, Provider<ReminderRequestUseCase> subscribeUseCase) {
        this.schedulerProvider = schedulerProvider;
        this.liveClassInfoUseCase = liveClassInfoUseCase;
        this.subscribeUseCase = subscribeUseCase;
    }

    /**
     * Static, so the join point targets the class object rather than an instance.
     */
    public static LiveClassViewModelFactory a(Provider<SchedulerProvider> schedulerProvider, Provider<LiveClassInfoUseCase> liveClassInfoUseCase, Provider<ReminderRequestUseCase> subscribeUseCase) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassViewModelFactory.class, "a", Provider.class, Provider.class, Provider.class);
        return patch != null && !patch.callSuper() ? (LiveClassViewModelFactory)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(LiveClassViewModelFactory.class).setArguments(new Object[]{schedulerProvider, liveClassInfoUseCase, subscribeUseCase}).toPatchJoinPoint()) : new LiveClassViewModelFactory(schedulerProvider, liveClassInfoUseCase, subscribeUseCase);
    }

    @Override
    public Object get() {
        // Key "a" with no parameter types is distinct from the static a(), which is looked up with
        // three Provider types.
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassViewModelFactory.class, "a", null);
        return patch != null && !patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : this.b();
    }
}
