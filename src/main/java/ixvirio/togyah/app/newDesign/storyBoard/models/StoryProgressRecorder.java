/*
 * Callback through which an implementer is told the id of the current card.
 */
package ixvirio.togyah.app.newDesign.storyBoard.models;

public interface StoryProgressRecorder {
    void setCurrentCard(String id);
}
