/*
 * Dagger factory that produces SubmitReactionUseCase instances from a provider of StoryRepository.
 * The static create wraps the provider in a new factory. get delegates to createUseCase, which
 * takes a repository from the provider and passes it to the use case constructor. Every method
 * except the constructor first checks EvdezoCrashReporter for a patch and returns the patch's
 * result when its callSuper() is false.
 */
package ixvirio.togyah.app.v3.domain.story.usecase;

import dagger.internal.Factory;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

import ixvirio.togyah.app.v3.domain.story.StoryRepository;

@EvdezoInclude
public final class SubmitReactionUseCaseFactory implements Factory {
    /**
     * Kept unresolved; a repository is fetched from it only when a use case is built.
     */
    private final Provider<StoryRepository> storiesRepoProvider;

    @Override public Object get() {
          // The empty parameter-type list matches get taking no arguments. The key alone separates
          // this lookup from the one in createUseCase.
          Patch patch = EvdezoCrashReporter.getPatch(SubmitReactionUseCaseFactory.class, "a", null);
          //noinspection ConstantConditions
          if (patch != null && !patch.callSuper()) {
              return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                  .setClassOfMethod(patch.getClassForPatch())
                  .setMethod(patch.getMethodForPatch())
                  .setTarget(this)
                  .setArguments(new Object[] {
                      
                  })
                  .toPatchJoinPoint());
          }
          // On the unpatched path, get returns exactly what createUseCase builds.
          return createUseCase();
    }

    public SubmitReactionUseCaseFactory(Provider<StoryRepository> storiesRepoProvider) {
      this.storiesRepoProvider = storiesRepoProvider;
    }

    public SubmitReactionUseCase createUseCase() {
          // The key here differs from get's; neither lookup has parameter types to tell them
          // apart.
          Patch patch = EvdezoCrashReporter.getPatch(SubmitReactionUseCaseFactory.class, "b", null);
          //noinspection ConstantConditions
          if (patch != null && !patch.callSuper()) {
              return (SubmitReactionUseCase) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                  .setClassOfMethod(patch.getClassForPatch())
                  .setMethod(patch.getMethodForPatch())
                  .setTarget(this)
                  .setArguments(new Object[] {
                      
                  })
                  .toPatchJoinPoint());
          }
          // Calls the provider on every invocation and builds a new use case each time. Whether
          // the repository is shared depends on how the provider is scoped.
          return new SubmitReactionUseCase(storiesRepoProvider.get());
    }

    public static SubmitReactionUseCaseFactory create(Provider<StoryRepository> storiesRepoProvider) {
          // The key is the same as get's, but the Provider parameter type keeps the lookups
          // distinct.
          Patch patch = EvdezoCrashReporter.getPatch(SubmitReactionUseCaseFactory.class, "a", Provider.class);
          //noinspection ConstantConditions
          if (patch != null && !patch.callSuper()) {
              // create is static, so the patch target is the class object rather than an instance.
              return (SubmitReactionUseCaseFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                  .setClassOfMethod(patch.getClassForPatch())
                  .setMethod(patch.getMethodForPatch())
                  .setTarget(SubmitReactionUseCaseFactory.class)
                  .setArguments(new Object[] {
                      storiesRepoProvider
                  })
                  .toPatchJoinPoint());
          }
          return new SubmitReactionUseCaseFactory(storiesRepoProvider);
    }
}
