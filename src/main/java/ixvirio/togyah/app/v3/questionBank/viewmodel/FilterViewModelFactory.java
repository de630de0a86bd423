package ixvirio.togyah.app.v3.questionBank.viewmodel;

import dagger.internal.Factory;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

import drarorex.library.navigation.Schedulers;

/**
 * Dagger factory for {@link FilterViewModel}. Each method first asks Evdezo for a
 * registered patch and runs it instead of the original body when one exists.
 */
@EvdezoInclude
public final class FilterViewModelFactory implements Factory {
    
    private final Provider<Schedulers> schedulerProvider;
    
    @Override
    public Object get() {
        // The key is the method name plus its parameter types. Null stands for no parameters,
        // which keeps this lookup apart from the static a(Provider) overload below.
        Patch patch = EvdezoCrashReporter.getPatch(FilterViewModelFactory.class, "a", null);
        // A patch that asks for callSuper falls through to the original body rather than replacing
        // it.
        if (patch != null && !patch.callSuper()) {
            return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // The unpatched path goes through b(), so a patch registered for b() also takes effect
        // here.
        return b();
    }
    
    public FilterViewModelFactory(Provider<Schedulers> schedulerProvider) {
        this.schedulerProvider = schedulerProvider;
    }
    
    public FilterViewModel b() {
        Patch patch = EvdezoCrashReporter.getPatch(FilterViewModelFactory.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (FilterViewModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return new FilterViewModel(schedulerProvider.get());
    }
    
    public static FilterViewModelFactory a(Provider<Schedulers> schedulerProvider) {
        Patch patch = EvdezoCrashReporter.getPatch(FilterViewModelFactory.class, "a", Provider.class);
        if (patch != null && !patch.callSuper()) {
            // Static method, so the join point target is the class, not an instance.
            return (FilterViewModelFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(FilterViewModelFactory.class).setArguments(new Object[]{schedulerProvider})
                    .toPatchJoinPoint());
        }
        return new FilterViewModelFactory(schedulerProvider);
    }
}
