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
    void hideHomeLoading();

    /**
     * Enabled and selected are separate flags on the same item. Setting one does not change the
     * other.
     */
    void setItemEnabled(ChallengeItem challengeItem, boolean enabled);

    void setItemSelected(ChallengeItem challengeItem, boolean selected);

    /**
     * The loading, refreshing and retry setters each take an explicit state, so callers must turn
     * them off again themselves.
     */
    void setLoading(boolean state);

    void setLoadingVisible(boolean state);

    void setRefreshing(boolean state);

    void setRetryVisible(boolean state);

    void showAttemptedChallenges(AttemptedChallenges attemptedChallenges);

    void showAvailableMessage();

    /**
     * The flag and number are passed through unchanged, and their meaning is left to the
     * implementation.
     */
    void showChallengeItem(ChallengeItem challengeItem, boolean flag, int i);

    void showDailyChallenge(OpenChallenges openChallenges);

    void showFriendChallenge(OpenChallenges openChallenges);

    void showGames(List<GameCard> list);

    void showHomeCount(int i);

    void showHomeEmpty();

    void showHomeLoading();

    void showMenu();

    void showMenuItems(ArrayList<ChallengeMenuItem> arrayList);

    void showMultiplayerChallenge(OpenChallenges openChallenges);

    void showNoChallenges();

    void showOfflineState();

    void showPendingInvites();

    /**
     * showRetry and hideRetry sit alongside setRetryVisible, so both styles must be kept in step.
     */
    void showRetry();

    void hideRetry();

    void showSummary(OneOnOneChallengeData oneOnOneChallengeData);

    void showDefaultState();

    void hideEmptyState();
}
