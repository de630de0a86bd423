/*
 * Declares story data operations as RxJava Singles, each yielding one value or one error: a story
 * board, a reaction result code, or a rating response for an id.
 */
package ixvirio.togyah.app.v3.domain.story;

import ixvirio.togyah.app.newDesign.videoRating.RatingResponse;
import ixvirio.togyah.app.v3.data.storyboard.model.StoryBoardData;
import ixvirio.togyah.app.v3.domain.story2.GetStoryRequest;
import ixvirio.togyah.app.v3.domain.story2.ReactionResultCode;
import ixvirio.togyah.app.v3.domain.story2.StoryReaction;

import io.reactivex.Single;

import java.util.HashMap;

public interface StoryRepository {
  public Single<StoryBoardData> loadStoryList(GetStoryRequest request);
  public Single<ReactionResultCode> loadStoryDetail(StoryReaction request);
  Single<RatingResponse> loadStoryScreen(String id);
  /**
   * Like loadStoryScreen, plus a string map of extra parameters.
   */
  Single<RatingResponse> loadStoryScreenWithParams(String id,HashMap<String, String> params);

}
