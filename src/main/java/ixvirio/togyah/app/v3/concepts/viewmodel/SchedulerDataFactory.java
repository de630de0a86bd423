package ixvirio.togyah.app.v3.concepts.viewmodel;

import dagger.internal.Factory;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

import drarorex.library.navigation.Schedulers;

/**
 * Dagger-style factory whose get() builds a fresh ConceptsPreviewViewModel on every call, so
 * callers never share an instance.
 */
@EvdezoInclude
public final class SchedulerDataFactory implements Factory {

    private final Provider<Schedulers> schedulerProvider;

    @Override
    public Object get() {
        // The key "a" is also used by create(). The two lookups differ only in the parameter types
        // passed: none here, Provider.class there.
        Patch patch = EvdezoCrashReporter.getPatch(SchedulerDataFactory.class, "a", null);
        //If there is a patch then call the patched method
        if (patch != null && !patch.callSuper()) {
            return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        }
        //If there is no patch the run the original code
        return createRepository();
    }

    public SchedulerDataFactory(Provider<Schedulers> schedulers) {
        this.schedulerProvider = schedulers;
    }

    /**
     * schedulerProvider is read again on each call, so every view model gets whatever Schedulers
     * the provider returns at that moment.
     */
    public ConceptsPreviewViewModel createRepository() {
        Patch patch = EvdezoCrashReporter.getPatch(SchedulerDataFactory.class, "b", null);
        //If there is a patch then call the patched method
        if (patch != null && !patch.callSuper()) {
            return (ConceptsPreviewViewModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        }
        //If there is no patch the run the original code
        return new ConceptsPreviewViewModel(schedulerProvider.get());
    }

    /**
     * Static counterpart of the constructor. A patch here receives the class, not an instance, as
     * its target.
     */
    public static SchedulerDataFactory create(Provider<Schedulers> schedulers) {
        Patch patch = EvdezoCrashReporter.getPatch(SchedulerDataFactory.class, "a", Provider.class);
        //If there is a patch then call the patched method
        if (patch != null && !patch.callSuper()) {
            return (SchedulerDataFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(SchedulerDataFactory.class).setArguments(new Object[]{schedulers}).toPatchJoinPoint());
        }
        //If there is no patch the run the original code
        return new SchedulerDataFactory(schedulers);
    }

}
