/*
 * Builds a SchedulerViewModel from a Schedulers provider and implements the injection Factory
 * interface, so get() hands out a new view model on each call. create and the constructor only
 * store the provider. get delegates to provideViewModel, which asks the provider for schedulers
 * each time.
 */
package ixvirio.togyah.app.v3.base;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.navigation.Schedulers;

/**
 * The raw Factory type makes get() return Object, so callers must cast to SchedulerViewModel or
 * call provideViewModel directly.
 */
@EvdezoInclude
public final class SchedulerViewModelFactory implements dagger.internal.Factory {
    @Override
    public Object get() {
        // An active Evdezo patch replaces the body of this method.
        Patch patch = EvdezoCrashReporter.getPatch(SchedulerViewModelFactory.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Nothing is cached, so two calls give two distinct view models.
        return provideViewModel();
    }

    /**
     * The provider itself is held, so schedulerProvider.get() is called again for each view model
     * rather than once at construction.
     */
    private final javax.inject.Provider<Schedulers> schedulerProvider;

    public SchedulerViewModelFactory(final javax.inject.Provider<Schedulers> schedulerProvider) {
        this.schedulerProvider = schedulerProvider;
    }

    public SchedulerViewModel provideViewModel() {
        Patch patch = EvdezoCrashReporter.getPatch(SchedulerViewModelFactory.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (SchedulerViewModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // If the provider gives null, the SchedulerViewModel constructor's own null check throws.
        // A null schedulerProvider fails here with a NullPointerException.
        return new SchedulerViewModel(schedulerProvider.get());
    }

    public static SchedulerViewModelFactory create(final javax.inject.Provider<Schedulers> schedulerProvider) {
        // This lookup shares the key "a" with get(). It differs only in the Provider parameter
        // type that is passed.
        Patch patch = EvdezoCrashReporter.getPatch(SchedulerViewModelFactory.class, "a", javax.inject.Provider.class);
        if (patch != null && !patch.callSuper()) {
            return (SchedulerViewModelFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(SchedulerViewModelFactory.class).setArguments(new Object[]{schedulerProvider})
                    .toPatchJoinPoint());
        }
        return new SchedulerViewModelFactory(schedulerProvider);
    }
}
