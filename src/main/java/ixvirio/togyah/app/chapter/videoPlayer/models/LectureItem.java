/*
 * Playlist entry contract: serializable, publicly cloneable, exposing a title, a description and
 * an integer item type.
 */
package ixvirio.togyah.app.chapter.videoPlayer.models;

import java.io.Serializable;

public interface LectureItem extends Serializable, Cloneable {
    Object clone() throws CloneNotSupportedException;
    String getDescription();
    int getItemType();

    String getTitle();

}
