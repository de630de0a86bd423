/*
 * Contract for a chapter-list screen: it shows chapters, counts and progress, and returns its
 * chapter list, the selected chapters and its current subject.
 */
package ixvirio.togyah.app.newDesign.custom.ui.presenter;

import ixvirio.togyah.app.newDesign.custom.api.model.Chapter;
import ixvirio.togyah.app.newDesign.custom.api.model.Subject2;

import java.util.List;

public interface ChapterListView {
    void showCount(Integer value);
    void showChapters(List<Chapter> chapters);
    void showChaptersForSubject(List<Chapter> chapters,Subject2 subject);
    void reset();
    void showProgress();
    List<Chapter> getSelectedChapters();
    Subject2 getSubject();
    List<Chapter> getChapters();
}
