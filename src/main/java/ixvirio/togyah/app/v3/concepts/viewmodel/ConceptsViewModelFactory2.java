package ixvirio.togyah.app.v3.concepts.viewmodel;

import dagger.internal.Factory;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

import drarorex.library.navigation.Schedulers;

/**
 * Dagger-style factory. Each get() creates a new ConceptsViewModel2, so no instance is shared
 * between callers.
 */
@EvdezoInclude
public final class ConceptsViewModelFactory2 implements Factory {

    private final Provider<Schedulers> schedulerProvider;

    @Override
    public Object get() {
        // Shares key "a" with create(). The lookups are told apart only by the parameter types:
        // none here, Provider.class there.
        Patch patch = EvdezoCrashReporter.getPatch(ConceptsViewModelFactory2.class, "a", null);
        //If there is a patch then call the patched method
        if (patch != null && !patch.callSuper()) {
            return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        }
        //If there is no patch the run the original code
        return createViewModel();
    }

    public ConceptsViewModelFactory2(Provider<Schedulers> schedulers) {
        this.schedulerProvider = schedulers;
    }

    /**
     * schedulerProvider is queried on every call rather than once, so each view model takes the
     * provider's current Schedulers.
     */
    public ConceptsViewModel2 createViewModel() {
        Patch patch = EvdezoCrashReporter.getPatch(ConceptsViewModelFactory2.class, "b", null);
        //If there is a patch then call the patched method
        if (patch != null && !patch.callSuper()) {
            return (ConceptsViewModel2) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        }
        //If there is no patch the run the original code
        return new ConceptsViewModel2(schedulerProvider.get());
    }

    /**
     * Static creation path. A patch gets the class itself as target because there is no instance
     * yet.
     */
    public static ConceptsViewModelFactory2 create(Provider<Schedulers> schedulers) {
        Patch patch = EvdezoCrashReporter.getPatch(ConceptsViewModelFactory2.class, "a", Provider.class);
        //If there is a patch then call the patched method
        if (patch != null && !patch.callSuper()) {
            return (ConceptsViewModelFactory2) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ConceptsViewModelFactory2.class).setArguments(new Object[]{schedulers}).toPatchJoinPoint());
        }
        //If there is no patch the run the original code
        return new ConceptsViewModelFactory2(schedulers);
    }

}
