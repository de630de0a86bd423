/*
 * Keeps the list of attempted challenges shown on a search view, filling it page by page through a
 * ChallengeListLoader. onStart must run before loadPage, because the loader is built there and
 * asked at once for page 0. As the loader's callback, the presenter replaces the list on the first
 * page and appends later pages. It applies attempt and invitee counts from an attempt map to every
 * challenge and relays errors. View calls are skipped when no view is attached.
 */
package ixvirio.togyah.app.newDesign.tests.challenges.presenters;

import ixvirio.togyah.app.newDesign.tests.challenges.views.ChallengeSearchView;
import ixvirio.togyah.app.newDesign.tests.challenges.model.ChallengeAttemptStatus;
import ixvirio.togyah.app.newDesign.tests.challenges.model.OpenChallenges;
import ixvirio.togyah.app.newDesign.tests.challenges.model.Test;
import ixvirio.togyah.app.newDesign.tests.challenges.retrofitServices.ChallengesApiService;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import drarorex.library.base.BasePresenter;

@EvdezoInclude
public class ChallengeListPresenter extends BasePresenter<ChallengeSearchView> implements
        ChallengeListLoader.ChallengeListCallback {

    /**
     * Stays null until the first page arrives. Page 0 replaces it and later pages are appended to
     * it.
     */
    private List<OpenChallenges> challenges;

    private ChallengeListLoader attemptsLoader;
    private ChallengesApiService apiService;

    public ChallengeListPresenter(ChallengesApiService apiService) {
        this.apiService =apiService;
    }

    @Override
    public void onStart() {
        super.onStart();
        attemptsLoader = new ChallengeListLoader(this, apiService);
        loadPage(0);
    }


    public void loadPage(int page) {
        if (page < 0) {
            return;
        }

        // Every page is requested with a fixed size of 20 challenges.
        attemptsLoader.fetchAttemptedChallenges(page, 20);
    }

    public void openChallenge(final int pos) {
        // Nothing happens while no list is loaded or when pos is not below the list size.
        if(challenges!=null && challenges.size() > pos) {
            final OpenChallenges challenge = challenges.get(pos);
            if (!isViewAttached())
                return;

            getView().showSearchResult(challenge);
        }
    }


    @Override
    public void showError(String errorMessage) {
        if (!isViewAttached())
            return;

        getView().showSearchError(errorMessage);
    }


    @Override
    public void showChallenges2(List<OpenChallenges> openChallengesList, boolean loadedAll, int totalPages) {
        if (loadedAll) {
            // The synchronized wrapper is backed by the received list itself, so later appends
            // write into that same list.
            challenges = Collections.synchronizedList(openChallengesList);
        } else {
            challenges.addAll(openChallengesList);
        }
        if(!isViewAttached())
            return;
        // Loading is shown first, then hidden at once for an empty list. Otherwise the list is
        // shown with the replace flag.
        getView().showSearchLoading();
        if(challenges==null || challenges.size()==0) {
            getView().hideSearchLoading();
        } else{
            getView().showSearchList(challenges, loadedAll);
        }
    }

    @Override
    public void applyAttemptStatus(Map<String, ChallengeAttemptStatus> attemptMap) {
        for (OpenChallenges challenge : challenges) {
            // Every challenge is marked open, including those without a test or a matching map
            // entry.
            challenge.setOpen(true);

            Test test = challenge.getTest();
            if (test == null) {
                continue;
            }

            // Entries are keyed by the test id's decimal string, so test id 7 is looked up as "7".
            if (attemptMap.containsKey(String.valueOf(test.getId()))) {
                ChallengeAttemptStatus attempt = attemptMap.get(String.valueOf(test.getId()));
                challenge.setAttemptCount(attempt.getAttemptCount());
                challenge.setInviteeCount(attempt.getInviteeCount());
            }
        }
        if (!isViewAttached())
            return;

        // The updated list is always redisplayed with false as the replace flag.
        getView().showSearchList(challenges, false);
    }

}
