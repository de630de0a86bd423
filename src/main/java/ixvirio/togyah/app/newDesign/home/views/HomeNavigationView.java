/*
 * The navigation contract driven by HomePresenter. It shows or loads a notebook or a subject,
 * shows a chapter together with its subject, and sets the screen's title and subtitle.
 */
package ixvirio.togyah.app.newDesign.home.views;

import ixvirio.togyah.app.bookmarks.model.Notebook;
import ixvirio.togyah.app.newDesign.home.chapter.HomePresenter;
import ixvirio.togyah.app.newDesign.home.filter.Chapter;
import ixvirio.togyah.app.newDesign.home.filter.Subject2;

import drarorex.library.base.BaseView;

public interface HomeNavigationView extends BaseView<HomePresenter> {

    void showNotebook(Notebook notebook);

    void showSubject(Subject2 subject);

    /**
     * A chapter is always passed together with the subject it belongs to.
     */
    void showChapter(Subject2 subject, Chapter chapter);

    void setTitle(String title);

    /**
     * Takes the same Notebook type as showNotebook.
     */
    void loadNotebook(Notebook notebook);

    void loadSubject(Subject2 subject);

    void setSubtitle(String subtitle);
}
