package ixvirio.togyah.app.newDesign.home.views;

import android.content.Context;

import ixvirio.togyah.app.newDesign.home.chapter.HomeListPresenter;
import ixvirio.togyah.app.newDesign.videos.models.VideoPlayingModel;

import java.util.ArrayList;

import drarorex.library.base.BaseView;
import ixvirio.togyah.app.newDesign.home.filter.FilterGroup;

/**
 * UI commands issued by HomeListPresenter.
 */
public interface HomeScreenView extends BaseView<HomeListPresenter> {

    void showLoading();

    void showPageCount(int position, int size);

    void playVideo(VideoPlayingModel item);

    void showMessage(String message);

    void showQuestion(String slug, String subjectId, String chapterId, boolean isBookmarked);

    /**
     * Keyed by slug, while setBookmarkState below is keyed by question id; both exist and are not
     * interchangeable.
     */
    void setBookmarked(String slug, boolean isBookmarked);

    void showFilters(ArrayList<FilterGroup> chapterFilterGroups);

    void setSyllabusFilter(boolean show, String syllabusTitle);

    void setCurrentPage(int position);

    void showEmptyState(String message);

    void setPageCount(int size);

    void setTitle(String title);

    void setBookmarkState(String questionId, boolean isBookmarked);

    void showSolution(String slug);

    void showConceptList(String subjectId);

    void showDetails(String slug);

    void showBookmark(String slug);

    void showChapter(String subjectId);

    void hideLoading();

    void showProgress();

    void hideError();

    void showEmpty();

    void hideEmpty();

    /**
     * Gives the caller a Context without holding the view's host directly.
     */
    Context getContext();

    void showRetry();

    void displayConcepts(final String data);
    void displayQuestions(final String data);
    void showError(boolean isGenericError, String message);
}
