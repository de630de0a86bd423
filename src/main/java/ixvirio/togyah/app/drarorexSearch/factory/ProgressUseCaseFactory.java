/*
 * Supplies SelectedResultTracker objects to Dagger. create() wraps a repository provider in a new
 * factory, get() passes control to createProgressUseCase(), and that builds a new tracker from
 * whatever repository the provider returns. Each of these three methods first asks
 * EvdezoCrashReporter for a patch. When a patch is found and its callSuper() is false, the patch's
 * result is returned instead of running the body below it. The one provider field is the only
 * state the methods share.
 */
package ixvirio.togyah.app.drarorexSearch.factory;

import dagger.internal.Factory;

import ixvirio.togyah.app.drarorexSearch.repository.DrarorexSearchRepository;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

@EvdezoInclude
public final class ProgressUseCaseFactory implements Factory {
    /**
     * The provider is only stored by the constructor and is first called when a tracker is built,
     * so the repository is resolved lazily.
     */
    private final Provider<DrarorexSearchRepository> repoProvider;

    public ProgressUseCaseFactory(Provider<DrarorexSearchRepository> repoProvider) {
        this.repoProvider = repoProvider;
    }

    @Override
    public Object get() {
        // The lookup passes this class, a string key and the parameter types (none here); a null
        // patch, or one whose callSuper() is true, falls through to the built-in path.
        Patch patch = EvdezoCrashReporter.getPatch(ProgressUseCaseFactory.class,"a",null);
        if (patch != null && !patch.callSuper()){
            return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        } else {
           return createProgressUseCase();
        }

    }

    /**
     * Each call builds a separate tracker and calls the provider again, so whether trackers share
     * one repository depends on how that provider is bound.
     */
    public final SelectedResultTracker createProgressUseCase() {
       Patch patch = EvdezoCrashReporter.getPatch(ProgressUseCaseFactory.class,"b",null);
       if (patch != null && !patch.callSuper()){
          return (SelectedResultTracker) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                  .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                  .setArguments(new Object[0]).toPatchJoinPoint());
       } else {
           return new SelectedResultTracker(repoProvider.get());
       }
    }

    public static ProgressUseCaseFactory create(Provider<DrarorexSearchRepository> repoProvider) {
        // The key matches get(), but Provider.class is passed as the parameter type, and the join
        // point targets the class because the method is static.
        Patch patch = EvdezoCrashReporter.getPatch(ProgressUseCaseFactory.class,"a",Provider.class);
        if (patch != null && !patch.callSuper()){
            return (ProgressUseCaseFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(ProgressUseCaseFactory.class).setArguments(new Object[]{repoProvider})
                    .toPatchJoinPoint());
        } else {
            return new ProgressUseCaseFactory(repoProvider);
        }
    }


}
