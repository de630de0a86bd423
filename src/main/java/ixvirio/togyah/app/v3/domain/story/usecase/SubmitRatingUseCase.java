/*
 * Submits a story rating. It turns a StoryRating into a map of feedback fields and passes that
 * map, with the story id, to the StoryRepository, returning the repository's
 * Single<RatingResponse>. execute casts its untyped parameter and delegates to submitRating, which
 * uses joinFeedbackTypes to flatten the selected feedback list into one string. Before running its
 * body, each method asks EvdezoCrashReporter for a patch and returns the patch's result when its
 * callSuper() is false.
 */
package ixvirio.togyah.app.v3.domain.story.usecase;

import ixvirio.togyah.app.v3.domain.story2.StoryRating;

import io.reactivex.Single;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import ixvirio.togyah.app.newDesign.videoRating.RatingResponse;
import ixvirio.togyah.app.v3.domain.story.StoryRepository;
import drarorex.library.domain.interactor.usecase.UseCase;

@EvdezoInclude
public final class SubmitRatingUseCase implements UseCase {
    /**
     * The only dependency; every submission ends in a call on it.
     */
    private final StoryRepository storiesRepo;

    @Override
    public Single execute(Object params) {
          Patch patch = EvdezoCrashReporter.getPatch(SubmitRatingUseCase.class, "a", Object.class);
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
          // A parameter that is not a StoryRating throws ClassCastException here.
          return submitRating(((StoryRating) params));
    }

    public Single<RatingResponse> submitRating(StoryRating params) {
          // execute and joinFeedbackTypes use the same key, so the parameter class is what
          // separates these three lookups.
          Patch patch = EvdezoCrashReporter.getPatch(SubmitRatingUseCase.class, "a", StoryRating.class);
          //noinspection ConstantConditions
          if (patch != null && !patch.callSuper()) {
              return (Single<RatingResponse>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                  .setClassOfMethod(patch.getClassForPatch())
                  .setMethod(patch.getMethodForPatch())
                  .setTarget(this)
                  .setArguments(new Object[] {
                      params
                  })
                  .toPatchJoinPoint());
          }
          // params1 only feeds the null check below; later lines read params directly. The check
          // runs only when no patch took over.
          StoryRating params1 = params;
          //noinspection ConstantConditions
          kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(params1, "params");
          HashMap<String, String> parmMap = new HashMap<>();
          // When no feedback is selected, feedback_type is left out of the map entirely rather
          // than sent as an empty string.
          if (!params.getSelectedFeedbackVal().isEmpty()) {
              parmMap.put("feedback_type", joinFeedbackTypes(params.getSelectedFeedbackVal()));
          }

          // description and rating are put on every call, whatever values the getters return.
          parmMap.put("description", params.getFeedbackComment());
          parmMap.put("rating", params.getSelectedRatingVal());
          StoryRepository repository = storiesRepo;
          //noinspection ConstantConditions
          String storyId = params.getStoryId();
          //noinspection ConstantConditions
          return repository.loadStoryScreenWithParams(storyId, parmMap);
    }

    /**
     * Appends a comma after every element, so ["a", "b"] becomes "a,b," with a trailing comma. An
     * empty list would give "", but submitRating calls this only for a non-empty list.
     */
    private final String joinFeedbackTypes(List<String> feedbackTypes) {
          Patch patch = EvdezoCrashReporter.getPatch(SubmitRatingUseCase.class, "a", List.class);
          //noinspection ConstantConditions
          if (patch != null && !patch.callSuper()) {
              return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                  .setClassOfMethod(patch.getClassForPatch())
                  .setMethod(patch.getMethodForPatch())
                  .setTarget(this)
                  .setArguments(new Object[] {
                      feedbackTypes
                  })
                  .toPatchJoinPoint());
          }
          StringBuilder builder = new StringBuilder();
          //noinspection ConstantConditions
          Iterator iterator = ((Iterable) feedbackTypes).iterator();

          // Elements are appended in iteration order, so the list order decides the order in the
          // joined string.
          while (iterator.hasNext()) {
              String type = (String) iterator.next();
              builder.append(type + ",");
          }

          String joined = builder.toString();
          kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(joined, "builder.toString()");
          return joined;
    }

    public SubmitRatingUseCase(StoryRepository storiesRepo) {
          //noinspection ConstantConditions
          kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(storiesRepo, "storiesRepo");
          // The repository is null-checked just above, so storiesRepo is never null once
          // construction succeeds.
          this.storiesRepo = storiesRepo;
    }
}
