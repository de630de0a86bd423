package ixvirio.togyah.app.v3.domain.story;

import ixvirio.togyah.app.newDesign.videoRating.RatingResponse;
import ixvirio.togyah.app.v3.data.storyboard.model.StoryBoardData;
import ixvirio.togyah.app.v3.domain.story2.GetStoryRequest;
import ixvirio.togyah.app.v3.domain.story2.ReactionResultCode;
import ixvirio.togyah.app.v3.domain.story2.StoryReaction;

import io.c.aa;

import java.util.HashMap;

public interface StoryRepository {
  public aa<StoryBoardData> loadStoryList(GetStoryRequest request);
  public aa<ReactionResultCode> loadStoryDetail(StoryReaction request);
  aa<RatingResponse> loadStoryScreen(String id);
  /**
   * Same screen lookup as loadStoryScreen plus an extra string map; the parameter type requires a
   * HashMap, not any Map.
   */
  aa<RatingResponse> loadStoryScreenWithParams(String id,HashMap<String, String> params);

}
