/*
 * Declares a single callback that receives the list of chapters once they have been loaded.
 */
package ixvirio.togyah.app.newDesign.home;

import ixvirio.togyah.app.newDesign.home.filter.Chapter;

import java.util.List;

public interface ChapterListCallback {
    void onChaptersLoaded(List<? extends Chapter> list);
}
