package ixvirio.togyah.app.v3.data.story.repository;

import java.util.HashMap;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import ixvirio.togyah.app.v3.domain.story2.StoryReaction;

/**
 * The form fields of a story card reaction: the reaction's key ("love", "good", "confused",
 * "anger").
 */
@EvdezoInclude
final class StoryReactionParams extends HashMap<String, String> {

    StoryReactionParams(StoryReaction storyReaction) {
        put("reaction", storyReaction.getReactionType().getKey());
    }
}
