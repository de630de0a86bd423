/*
 * Two story kinds, GOAL and STORY, used as the type half of StoryKey.
 */
package ixvirio.togyah.app.v3.stories.model;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public enum StoryType
{
    GOAL, STORY
}
