/*
 * Keeps the school screen's list of live challenges and pushes it to a SchoolChallengesView.
 * loadChallenges asks a ChallengesFetcher for challenges, and that fetcher holds this presenter as
 * its ChallengesView. showChallenges either replaces the held list on a refresh or appends a page
 * to it, then shows the list or an empty state. requestFriendsAttempted sends the ids of
 * challenges that carry friends to the fetcher, and updateScores writes friend scores into the
 * same list and redraws it. The callbacks share one ChallengeItem and the last page number. Every
 * method first asks EvdezoCrashReporter for a patch keyed by this class, a short key and the
 * parameter types, and a patch whose callSuper() is false runs with this object and the arguments
 * in place of the body.
 */
package ixvirio.togyah.app.newDesign.school.presenter;

import ixvirio.togyah.app.newDesign.tests.challenges.presenters.ChallengesFetcher;
import ixvirio.togyah.app.newDesign.tests.challenges.model.OpenChallenges;
import ixvirio.togyah.app.newDesign.tests.challenges.model.OneOnOneChallengeData;
import ixvirio.togyah.app.newDesign.tests.challenges.model.ChallengeAttemptStatus;
import ixvirio.togyah.app.newDesign.tests.challenges.model.ChallengeItem;
import ixvirio.togyah.app.newDesign.tests.challenges.retrofitServices.ChallengesApiService;
import ixvirio.togyah.app.newDesign.tests.models.GameCard;
import ixvirio.togyah.app.newDesign.school.view.SchoolChallengesView;
import ixvirio.togyah.app.challengeGame.games.model.gamemessage.GameMessagesList;
import ixvirio.togyah.app.challengeGame.games.model.reply.BotRules;
import ixvirio.togyah.app.challengeGame.games.model.reply.BotRulesMeta;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import drarorex.library.base.BasePresenter;

@EvdezoInclude
public final class SchoolChallengesPresenter extends BasePresenter<SchoolChallengesView> implements ChallengesFetcher.ChallengesView {
    private final ChallengesApiService apiService;
    /**
     * Does the fetching for this presenter and can call back into it, since the constructor builds
     * it with this presenter as its ChallengesView.
     */
    private final ChallengesFetcher challengesLoader;
    /**
     * Page number from the last showChallenges call, reused by updateScores so a redraw after new
     * scores keeps that page.
     */
    private int page;

    /**
     * The single list holder handed to the view on every draw; it is only assigned in the
     * constructor and is changed in place afterwards, so the view is always given the same object.
     */
    private ChallengeItem liveAllChallenges;

    @Override
    public void showError(String message) {
        // When a patch with callSuper() false is found it takes over the call; otherwise the
        // message reaches the view only while it is attached and is dropped if not.
        Patch patch = EvdezoCrashReporter.getPatch(SchoolChallengesPresenter.class, "a", new Class[]{String.class});
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{message}).toPatchJoinPoint());
            return;
        }
        if (isViewAttached()) {
            getView().showMessage(message);
        }
    }

    @Override
    public void showChallenges(List<OpenChallenges> challenges, boolean isRefresh, int page) {
        Patch patch = EvdezoCrashReporter.getPatch(SchoolChallengesPresenter.class, "a", new Class[]{List.class, Boolean.TYPE, Integer.TYPE});
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{challenges, Boolean.valueOf(isRefresh), Integer.valueOf(page)}).toPatchJoinPoint());
            return;
        }
        // Stored before any branch so the redraw below and any later updateScores use the page
        // just received.
        this.page = page;
        // On a refresh both page and list are replaced; Collections.synchronizedList returns a
        // wrapper backed by the incoming list, not a copy.
        if (isRefresh) {
            this.liveAllChallenges.setPage(page);
            this.liveAllChallenges.setOpenChallenges(Collections.synchronizedList(challenges));
        } else if (challenges != null) {
            List<OpenChallenges> current = this.liveAllChallenges.getOpenChallenges();
            if (current != null) {
                current.addAll(challenges);
            }
        }
        if (isViewAttached()) {
            getView().hideLoading();
            // Chooses list or empty state: a refresh with zero challenges, or no held list at all,
            // reaches showEmptyState, while a refresh with two challenges or an append onto a
            // non-empty list reaches showChallenge with the stored page.
            if (this.liveAllChallenges.getOpenChallenges() != null) {
                List<OpenChallenges> loaded = this.liveAllChallenges.getOpenChallenges();
                // loaded was already checked for null just above, so in practice only the size
                // test decides here.
                if (loaded == null || loaded.size() != 0) {
                    getView().showChallenge(this.liveAllChallenges, isRefresh, this.page);
                    return;
                }
            }
            getView().showEmptyState();
        }
    }

    @Override
    public void requestFriendsAttempted(List<OpenChallenges> openChallengesList, int index) {
        Patch patch = EvdezoCrashReporter.getPatch(SchoolChallengesPresenter.class, "a", new Class[]{List.class, Integer.TYPE});
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{openChallengesList, Integer.valueOf(index)}).toPatchJoinPoint());
            return;
        }
        // Collects the ids of entries whose friends value is not null: for ids 11, 12 and 13 where
        // only 11 and 13 have friends, the list is [11, 13].
        ArrayList<Long> arrayList = new ArrayList<>();
        if (openChallengesList != null) {
            for (OpenChallenges openChallenges : openChallengesList) {
                if (openChallenges.getFriends() != null) {
                    arrayList.add(Long.valueOf(openChallenges.getChallengeId()));
                }
            }
            // The fetcher is called only with a non-empty id list, so a null input or one with no
            // friends leads to no request; index is passed through unchanged.
            if (arrayList.size() > 0) {
                this.challengesLoader.fetchFriendsAttempted(arrayList, index);
            }
        }
    }

    @Override
    public void updateScores(Map<String, ChallengeAttemptStatus> map) {
        Patch patch = EvdezoCrashReporter.getPatch(SchoolChallengesPresenter.class, "a", new Class[]{Map.class});
        if (patch == null || patch.callSuper()) {
            // Every held challenge is marked open, whether or not a score arrives for it.
            for (OpenChallenges openChallenges : this.liveAllChallenges.getOpenChallenges()) {
                openChallenges.setOpen(true);
                // Scores are keyed by the challenge id as a string, so id 42 is looked up as "42";
                // a key that is present with a null value sets the friend score to null, and
                // challenges without friends keep their old score.
                if (openChallenges.getFriends() != null && map != null && map.containsKey(String.valueOf(openChallenges.getChallengeId()))) {
                    ChallengeAttemptStatus challengeAttempt2 = map.get(String.valueOf(openChallenges.getChallengeId()));
                    openChallenges.setFriendScore(challengeAttempt2 != null ? challengeAttempt2.getScore() : null);
                }
            }
            if (isViewAttached()) {
                // Redraws the same ChallengeItem with isRefresh false and the page stored by the
                // last showChallenges.
                getView().showChallenge(this.liveAllChallenges, false, this.page);
                return;
            }
            return;
        }
        patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{map}).toPatchJoinPoint());
    }

    public final void loadChallenges() {
        Patch patch = EvdezoCrashReporter.getPatch(SchoolChallengesPresenter.class, "b", null);
        if (patch == null || patch.callSuper()) {
            // The fetch always uses these fixed arguments; this method itself updates neither the
            // held list nor the view.
            this.challengesLoader.fetchLiveChallenges(0, 3, "", null, "0", null, 1);
        } else {
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    /**
     * Forwards the position to the view while it is attached; when detached nothing happens.
     */
    public final void showItem(int position) {
        Patch patch = EvdezoCrashReporter.getPatch(SchoolChallengesPresenter.class, "a", new Class[]{Integer.TYPE});
        if (patch == null || patch.callSuper()) {
            if (isViewAttached()) {
                getView().showItem(position);
            }
        } else {
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Integer.valueOf(position)}).toPatchJoinPoint());
        }
    }

    public final void openChallengeAt(int position) {
        Patch patch = EvdezoCrashReporter.getPatch(SchoolChallengesPresenter.class, "b", new Class[]{Integer.TYPE});
        if (patch == null || patch.callSuper()) {
            SchoolChallengesView schoolChallengesView = getView();
            // Reads the challenge at position from the held list, so position must index into the
            // list last shown or get throws.
            OpenChallenges openChallenges = this.liveAllChallenges.getOpenChallenges().get(position);
            schoolChallengesView.showOpenChallenges(openChallenges);
            return;
        }
        patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Integer.valueOf(position)}).toPatchJoinPoint());
    }

    @Override
    public void showSummary(OneOnOneChallengeData oneOnOneChallengeData) {
        Patch patch = EvdezoCrashReporter.getPatch(SchoolChallengesPresenter.class, "a", new Class[]{OneOnOneChallengeData.class});
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{oneOnOneChallengeData}).toPatchJoinPoint());
        }
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        Patch patch = EvdezoCrashReporter.getPatch(SchoolChallengesPresenter.class, "a", new Class[]{Boolean.TYPE});
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Boolean.valueOf(isRefreshing)}).toPatchJoinPoint());
        }
    }

    @Override
    public void setLoading(boolean isLoading) {
        Patch patch = EvdezoCrashReporter.getPatch(SchoolChallengesPresenter.class, "b", new Class[]{Boolean.TYPE});
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Boolean.valueOf(isLoading)}).toPatchJoinPoint());
        }
    }

    @Override
    public void showGames(List<GameCard> games) {
        Patch patch = EvdezoCrashReporter.getPatch(SchoolChallengesPresenter.class, "a", new Class[]{List.class});
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{games}).toPatchJoinPoint());
        }
    }

    @Override
    public void showGameConfig(boolean firstTime, GameMessagesList gameMessagesList, BotRules botRules, BotRulesMeta botRulesMeta) {
        Patch patch = EvdezoCrashReporter.getPatch(SchoolChallengesPresenter.class, "a", new Class[]{Boolean.TYPE, GameMessagesList.class, BotRules.class, BotRulesMeta.class});
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Boolean.valueOf(firstTime), gameMessagesList, botRules, botRulesMeta}).toPatchJoinPoint());
        }
    }

    /**
     * Order matters: apiService is set before the fetcher is built from it, and the ChallengeItem
     * exists before the fetcher can call back into showChallenges or updateScores.
     */
    public SchoolChallengesPresenter(ChallengesApiService challengesApiService) {
        super();
        this.apiService = challengesApiService;
        this.liveAllChallenges = new ChallengeItem();
        this.challengesLoader = new ChallengesFetcher((ChallengesFetcher.ChallengesView) this, this.apiService);
    }
}
