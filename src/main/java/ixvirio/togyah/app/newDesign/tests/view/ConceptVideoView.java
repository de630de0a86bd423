package ixvirio.togyah.app.newDesign.tests.view;

import ixvirio.togyah.app.newDesign.questionSets.models.Concept;
import ixvirio.togyah.app.newDesign.tests.presenters.PreviousPaperPresenter;
import ixvirio.togyah.app.newDesign.videos.models.VideoPlaylist;

import java.util.List;

import drarorex.library.base.BaseView;

/**
 * View contract driven by PreviousPaperPresenter; showConcepts accepts a list of any Concept
 * subtype.
 */
public interface ConceptVideoView extends BaseView<PreviousPaperPresenter> {

    void showTitle(String title);

    void showSubtitle(String subtitle);

    void showConcepts(List<? extends Concept> concepts);

    void showLoading();

    void showDescription(String description);

    void showLabel(String label);

    void hideLoading();

    void openVideo(String videoId, String title, String url);

    void showNoInternet();

    /**
     * One entry point for both network and other failures, told apart by isNetworkError.
     */
    void showError(boolean isNetworkError, String message);

    void showPlaylist(VideoPlaylist playlist);

    void showMessage(String message);
}
