/*
 * The contract HomeListPresenter drives for a filtered list of concepts and questions. It covers
 * loading and empty states, filter groups and result counts, paging and bottom navigation,
 * bookmark marking and removal, answer submission, and opening concepts, videos or question
 * doubts. It exposes two contexts and a bookmark source for the presenter to read.
 */
package ixvirio.togyah.app.newDesign.home.views;

import android.content.Context;

import ixvirio.togyah.app.newDesign.home.chapter.HomeListPresenter;
import ixvirio.togyah.app.newDesign.videos.models.VideoPlayingModel;

import java.util.ArrayList;

import drarorex.library.base.BaseView;
import ixvirio.togyah.app.newDesign.home.filter.FilterGroup;

public interface HomeScreenView extends BaseView<HomeListPresenter> {

    void showLoading();

    void hideLoading();

    void hideFilterViews();

    void onItemsLoaded(ArrayList<FilterGroup> items);

    void showResultsCount(int count);

    /**
     * Concepts and questions both arrive as a single data string for the view to render.
     */
    void displayConcepts(final String data);

    void displayQuestions(final String data);

    void showBottomNavigation();

    void hideBottomNavigation();

    /**
     * Reports the current page and the total page count together.
     */
    void showPageNumber(int current, int total);

    Context getContext();

    /**
     * A second context, separate from getContext, for the hosting screen.
     */
    Context getHostContext();

    /**
     * Offers to remove the bookmark of a question or concept; out-of-syllabus items say so.
     */
    void showBookmarkDialog(String objectId, boolean isOutOfSyllabus);

    /**
     * Concepts and questions each have their own pair of mark methods keyed by object id.
     */
    void markConceptBookmarked(String objectId);

    void markConceptUnbookmarked(String objectId);

    void markQuestionBookmarked(String objectId);

    void markQuestionUnbookmarked(String objectId);

    void sendAnswerSubmitted(String objectId, String answerId, String answer, boolean isCorrect);

    void openConcept(String sectionId);

    void openVideo(VideoPlayingModel videoPlayingModel);

    void openQuestionDoubt(String questionId);

    void showToast(int textResource);

    void showError(boolean isGenericError, String message);

    void showEmptyState();

    void onBookmarkRemoved();

    /**
     * Broadcasts a bookmark change with its type and the new bookmarked state.
     */
    void broadcastBookmarkChange(String type, boolean isBookmarked);

    String getBookmarkSource();
}
