/*
 * Declares the concept and video screen operations typed on PreviousPaperPresenter. Most are
 * string setters, alongside loader, empty and status states, a concept list and a VideoPlaylist to
 * show.
 */
package ixvirio.togyah.app.newDesign.tests.view;

import ixvirio.togyah.app.newDesign.questionSets.models.Concept;
import ixvirio.togyah.app.newDesign.tests.presenters.PreviousPaperPresenter;
import ixvirio.togyah.app.newDesign.videos.models.VideoPlaylist;

import java.util.List;

import drarorex.library.base.BaseView;

public interface ConceptVideoView extends BaseView<PreviousPaperPresenter> {

    void showConceptName(String questionsHtmlString);

    void showThumbnail(String message);

    void showConcepts(List<? extends Concept> concepts);

    void hideLoader();

    void showDescription(String description);

    void showDuration(String questionId);

    void showEmpty();

    void showVideoInfo(String questionId, String recordAnswerResponse, String result);

    void showLoader();

    /**
     * The boolean separates network failures from other failures, and the message accompanies
     * either case.
     */
    void showStatus(boolean isNetworkError, String message);

    void showVideo(VideoPlaylist playlist);

    void showLink(String questionId);
}
