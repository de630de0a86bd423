/*
 * Dagger factory that builds LoadAllHabits from a HabitRepository provider. get delegates to b,
 * which makes a fresh LoadAllHabits on every call and asks the provider for a repository each
 * time. Whether the repository is shared therefore depends on how that provider is scoped. The
 * static a creates the factory itself. Each method can be swapped for a crash-reporter patch found
 * by class, name and parameter types.
 */
package ixvirio.togyah.app.newDesign.habits.usecase;

import dagger.internal.Factory;

import ixvirio.togyah.app.newDesign.habits.HabitRepository;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

@EvdezoInclude
public final class LoadAllHabitsFactory implements Factory {
    /**
     * The provider is not null-checked here; a null provider fails only when b runs.
     */
    private final Provider<HabitRepository> repositoryProvider;

    public LoadAllHabitsFactory(Provider<HabitRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        Patch patch = EvdezoCrashReporter.getPatch(LoadAllHabitsFactory.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return b();
    }

    public LoadAllHabits b() {
        Patch patch = EvdezoCrashReporter.getPatch(LoadAllHabitsFactory.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (LoadAllHabits) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // A null repository from the provider is rejected by the LoadAllHabits constructor.
        return new LoadAllHabits(this.repositoryProvider.get());
    }

    public static LoadAllHabitsFactory a(Provider<HabitRepository> repositoryProvider) {
        Patch patch = EvdezoCrashReporter.getPatch(LoadAllHabitsFactory.class, "a", Provider.class);
        if (patch != null && !patch.callSuper()) {
            // Because this method is static, the patch gets the class object as its target rather
            // than an instance.
            return (LoadAllHabitsFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(LoadAllHabitsFactory.class).setArguments(new Object[]{repositoryProvider})
                    .toPatchJoinPoint());
        }
        return new LoadAllHabitsFactory(repositoryProvider);
    }
}
