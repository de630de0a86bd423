/*
 * Submits a story reaction by handing the StoryReaction to StoryRepository.loadStoryDetail and
 * returning its Single<ReactionResultCode>. execute casts its untyped argument and delegates to
 * submitReaction. Both methods first check EvdezoCrashReporter for a patch and return the patch's
 * result when its callSuper() is false.
 */
package ixvirio.togyah.app.v3.domain.story.usecase;

import ixvirio.togyah.app.v3.domain.story2.StoryReaction;
import ixvirio.togyah.app.v3.domain.story2.ReactionResultCode;

import io.reactivex.Single;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import ixvirio.togyah.app.v3.domain.story.StoryRepository;
import drarorex.library.domain.interactor.usecase.UseCase;

@EvdezoInclude
public final class SubmitReactionUseCase implements UseCase {
    /**
     * The only dependency; every reaction is passed to it.
     */
    private final StoryRepository storiesRepo;

    @Override
    public Single execute(Object params) {
          Patch patch = EvdezoCrashReporter.getPatch(SubmitReactionUseCase.class, "a", Object.class);
          //noinspection ConstantConditions
          if (patch != null && !patch.callSuper()) {
              return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                  .setClassOfMethod(patch.getClassForPatch())
                  .setMethod(patch.getMethodForPatch())
                  .setTarget(this)
                  .setArguments(new Object[] {
                      params
                  })
                  .toPatchJoinPoint());
          }
          // A parameter that is not a StoryReaction throws ClassCastException here.
          return submitReaction((StoryReaction) params);
    }

    public Single<ReactionResultCode> submitReaction(StoryReaction reaction) {
          // This uses the same key as execute. The StoryReaction parameter class is what separates
          // the two lookups.
          Patch patch = EvdezoCrashReporter.getPatch(SubmitReactionUseCase.class, "a", StoryReaction.class);
          //noinspection ConstantConditions
          if (patch != null && !patch.callSuper()) {
              return (Single<ReactionResultCode>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                  .setClassOfMethod(patch.getClassForPatch())
                  .setMethod(patch.getMethodForPatch())
                  .setTarget(this)
                  .setArguments(new Object[] {
                      reaction
                  })
                  .toPatchJoinPoint());
          }
          // This runs only when no patch took over. A null reaction throws here before the
          // repository is reached.
          kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(reaction, "reaction");
          // No mapping or extra work happens here; whatever the repository's Single emits or
          // signals is the result.
          return this.storiesRepo.loadStoryDetail(reaction);
    }

    public SubmitReactionUseCase(StoryRepository repo) {
          //noinspection ConstantConditions
          kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(repo, "repo");
          // The repository is null-checked just above, so storiesRepo is never null once
          // construction succeeds.
          this.storiesRepo = repo;
    }
}
