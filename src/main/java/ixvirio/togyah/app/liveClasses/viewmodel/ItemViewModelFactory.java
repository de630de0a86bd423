/*
 * Builds ItemViewModel instances for Dagger from three providers. The static a method creates the
 * factory, get forwards to b, and b takes one value from each provider and passes them to a new
 * ItemViewModel. Each method first checks for a patch, just as ItemViewModel's methods do.
 */
package ixvirio.togyah.app.liveClasses.viewmodel;

import ixvirio.togyah.app.liveClasses.domain.LiveClassChannelInteractor;
import ixvirio.togyah.app.liveClasses.domain.ReminderRequestUseCase;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.navigation.SchedulerProvider;

@EvdezoInclude
public final class ItemViewModelFactory implements dagger.internal.Factory {

    @Override
    public Object get() {
        // Key "a" with no parameter types; the static a below is looked up with three Provider
        // types, so the two lookups stay distinct.
        Patch patch = EvdezoCrashReporter.getPatch(ItemViewModelFactory.class, "a", null);
        if (patch != null && !patch.callSuper())
            return (Object)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        // Delegates to b, so a patch on b also changes what get returns.
        return b();
    }

    /**
     * The providers are kept rather than their values, so every b call asks them again; whether
     * that gives fresh objects depends on how they are scoped.
     */
    private final javax.inject.Provider<SchedulerProvider> schedulersFacadeProvider;
    private final javax.inject.Provider<LiveClassChannelInteractor> useCaseProvider;
    private final javax.inject.Provider<ReminderRequestUseCase> subscribeUseCaseProvider;

    public ItemViewModelFactory(javax.inject.Provider<SchedulerProvider> schedulersFacadeProvider, javax.inject.Provider<LiveClassChannelInteractor> useCaseProvider, javax.inject.Provider<ReminderRequestUseCase> subscribeUseCaseProvider) {
        this.schedulersFacadeProvider = schedulersFacadeProvider;
        this.useCaseProvider = useCaseProvider;
        this.subscribeUseCaseProvider = subscribeUseCaseProvider;
    }
    
    public ItemViewModel b() {
        Patch patch = EvdezoCrashReporter.getPatch(ItemViewModelFactory.class, "b", null);
        if (patch != null && !patch.callSuper())
            return (ItemViewModel)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        // Provider order matches the ItemViewModel constructor: scheduler, channel interactor,
        // reminder use case. Each unpatched call returns a new view model.
        return new ItemViewModel(schedulersFacadeProvider.get(), useCaseProvider.get(), subscribeUseCaseProvider.get());
    }

    public static ItemViewModelFactory a(javax.inject.Provider<SchedulerProvider> schedulersFacadeProvider, javax.inject.Provider<LiveClassChannelInteractor> useCaseProvider, javax.inject.Provider<ReminderRequestUseCase> subscribeUseCaseProvider) {
        Patch patch = EvdezoCrashReporter.getPatch(ItemViewModelFactory.class, "a", javax.inject.Provider.class, javax.inject.Provider.class, javax.inject.Provider.class);
        // This method is static, so the join point's target is the class object rather than an
        // instance.
        if (patch != null && !patch.callSuper())
            return (ItemViewModelFactory)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ItemViewModelFactory.class).setArguments(new Object[] { schedulersFacadeProvider, useCaseProvider, subscribeUseCaseProvider }).toPatchJoinPoint());
        return new ItemViewModelFactory(schedulersFacadeProvider, useCaseProvider, subscribeUseCaseProvider);
    }

}
