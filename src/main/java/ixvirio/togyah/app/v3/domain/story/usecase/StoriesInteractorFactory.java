/*
 * Dagger factory that assembles a StoriesInteractor from a StoryRepository, an IconUrls and a
 * StoryBoardMapper, each drawn from its own provider. The static create stores the three providers
 * in a new factory. get hands off to createInteractor, which resolves all three and passes them to
 * the interactor's constructor.
 */
package ixvirio.togyah.app.v3.domain.story.usecase;

import dagger.internal.Factory;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

import ixvirio.togyah.app.v3.data.storyboard.mapper.StoryBoardMapper;
import ixvirio.togyah.app.v3.domain.story.StoryRepository;
import drarorex.library.utils.IconUrls;

/**
 * Dagger factory that builds a StoriesInteractor from three providers. Every method here first
 * asks EvdezoCrashReporter for a patch. When one exists and callSuper() is false, the patch's
 * result is returned and the body below it never runs.
 */
@EvdezoInclude
public final class StoriesInteractorFactory implements Factory {
    /**
     * Supplies the StoryRepository passed as the interactor's first constructor argument.
     */
    private final Provider<StoryRepository> storiesRepoProvider;

    /**
     * Supplies the IconUrls passed as the interactor's second constructor argument.
     */
    private final Provider<IconUrls> executorProvider;

    /**
     * Supplies the StoryBoardMapper passed as the interactor's third constructor argument.
     */
    private final Provider<StoryBoardMapper> dataSourceProvider;

    @Override public Object get() {
          // The key is "a" with no parameter types. create uses the same key with three Provider
          // classes, which keeps the two lookups apart.
          Patch patch = EvdezoCrashReporter.getPatch(StoriesInteractorFactory.class, "a", null);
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
          // Without a patch, get returns exactly what createInteractor builds.
          return createInteractor();
    }

    /**
     * Only stores the providers; nothing is resolved until createInteractor runs.
     */
    public StoriesInteractorFactory(
        Provider<StoryRepository> storiesRepoProvider, Provider<IconUrls> executorProvider,
        Provider<StoryBoardMapper> dataSourceProvider) {
      this.storiesRepoProvider = storiesRepoProvider;
      this.executorProvider = executorProvider;
      this.dataSourceProvider = dataSourceProvider;
    }

    public ixvirio.togyah.app.v3.domain.story.usecase.StoriesInteractor createInteractor() {
          Patch patch = EvdezoCrashReporter.getPatch(StoriesInteractorFactory.class, "b", null);
          //noinspection ConstantConditions
          if (patch != null && !patch.callSuper()) {
              return (ixvirio.togyah.app.v3.domain.story.usecase.StoriesInteractor) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                  .setClassOfMethod(patch.getClassForPatch())
                  .setMethod(patch.getMethodForPatch())
                  .setTarget(this)
                  .setArguments(new Object[] {
                      
                  })
                  .toPatchJoinPoint());
          }
          // The providers are resolved left to right and passed in constructor order. Each call
          // resolves them again and builds a new interactor, so sharing depends on each provider's
          // scope.
          return new ixvirio.togyah.app.v3.domain.story.usecase.StoriesInteractor(storiesRepoProvider.get(), executorProvider.get(), dataSourceProvider.get());
    }

    public static StoriesInteractorFactory create(Provider<StoryRepository> storiesRepoProvider,
        Provider<IconUrls> executorProvider, Provider<StoryBoardMapper> dataSourceProvider) {
          // Three Provider.class entries match create's three parameters. This is what separates
          // the lookup from get's, which uses the same key.
          Patch patch = EvdezoCrashReporter.getPatch(StoriesInteractorFactory.class, "a", Provider.class, Provider.class, Provider.class);
          //noinspection ConstantConditions
          if (patch != null && !patch.callSuper()) {
              // create is static, so the class object is the target. The providers are forwarded
              // as the patch's arguments in parameter order.
              return (StoriesInteractorFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                  .setClassOfMethod(patch.getClassForPatch())
                  .setMethod(patch.getMethodForPatch())
                  .setTarget(StoriesInteractorFactory.class)
                  .setArguments(new Object[] {
                      storiesRepoProvider, executorProvider, dataSourceProvider
                  })
                  .toPatchJoinPoint());
          }
          // The unpatched path stores the providers as given and resolves none of them here.
          return new StoriesInteractorFactory(storiesRepoProvider, executorProvider, dataSourceProvider);
    }
}
