package ixvirio.togyah.app.newDesign.tests.challenges.views;

import ixvirio.togyah.app.newDesign.tests.ChallengeMenuItem;
import ixvirio.togyah.app.newDesign.tests.models.challenges.AttemptedChallenges;
import ixvirio.togyah.app.newDesign.tests.challenges.model.ChallengeItem;
import ixvirio.togyah.app.newDesign.tests.challenges.model.OpenChallenges;
import ixvirio.togyah.app.newDesign.tests.challenges.presenters.ChallengesHomePresenter;
import ixvirio.togyah.app.newDesign.tests.models.GameCard;
import ixvirio.togyah.app.newDesign.tests.challenges.model.OneOnOneChallengeData;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends GenericChallengeView, so implementations must also provide generic error and loading
 * handling alongside the home-specific states.
 */
public interface ChallengeHomeView extends GenericChallengeView<ChallengesHomePresenter> {
    void showAttemptedChallenges(AttemptedChallenges attemptedChallenges);

    void showMenuItems(ArrayList<ChallengeMenuItem> arrayList);

    void showGames(List<GameCard> list);

    void showOneOnOneChallenge(OneOnOneChallengeData oneOnOneChallengeData);

    /**
     * The live (trending) challenges; the flag says whether an open challenge is among them and
     * the number is the page to select.
     */
    void showLiveChallenge(ChallengeItem challengeItem, boolean flag, int i);

    void hideLiveChallenges();

    /**
     * The other two challenge lists, each with a flag that says whether the list was replaced
     * (first page) rather than extended.
     */
    void onLiveChallengeStateChanged(ChallengeItem challengeItem, boolean enabled);

    void onOneOnOneStateChanged(ChallengeItem challengeItem, boolean selected);


    void showHomeLoading();

    void showMultiplayerLoading();

    void onMultiplayerGameLoaded(boolean showToast);

    void onMultiplayerGameLoadFailed();

    void setMultiplayerGamesVisible(boolean visible);

    void setUserVsUserVisible(boolean visible);

    void showErrorState();

    void showHomeEmpty();

    void showHomeCount(int i);

    void onChallengesRefreshed();

    void openAttemptedChallenges();

    void openBrowseBySubjects();

    void openSubjectChallenges();

    void openExploreChallenge(OpenChallenges openChallenges);

    void openTrendingChallenge(OpenChallenges openChallenges);

    void openChallengeDetails(OpenChallenges openChallenges);

    void notifyVisibility(boolean isVisible);

    void showBadge();

    void hideBadge();

}
