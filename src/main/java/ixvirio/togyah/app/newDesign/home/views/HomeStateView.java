/*
 * The contract ChapterPresenter uses to show a chapter with its subject and five boolean flags,
 * and to show or hide loading.
 */
package ixvirio.togyah.app.newDesign.home.views;

import ixvirio.togyah.app.newDesign.home.chapter.ChapterPresenter;
import ixvirio.togyah.app.newDesign.home.filter.Chapter;
import ixvirio.togyah.app.newDesign.home.filter.Subject2;

import drarorex.library.base.BaseView;

public interface HomeStateView extends BaseView<ChapterPresenter> {

    void showChapter(Chapter chapter, Subject2 subject2, boolean isslate, boolean book, boolean b, boolean i, boolean chapterVideos);

    void showLoading();

    void hideLoading();
}
