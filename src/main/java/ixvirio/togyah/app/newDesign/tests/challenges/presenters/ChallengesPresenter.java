/*
 * Presents challenge invites to a ChallengeInviteView, acting as the InvitesView that
 * ChallengeInvitesLoader reports to. onStart builds the loader with this presenter and the API
 * service, then requests page 0. Each arriving page replaces or extends the challenges list, and
 * fetchInviters collects that page's test ids for a second request. applyInviteStatuses then
 * merges the returned inviter data into every held challenge and redraws. loadChallenges needs
 * onStart to have created the loader first.
 */
package ixvirio.togyah.app.newDesign.tests.challenges.presenters;

import ixvirio.togyah.app.newDesign.tests.challenges.views.ChallengeInviteView;
import ixvirio.togyah.app.newDesign.tests.challenges.model.ChallengeAttemptStatus;
import ixvirio.togyah.app.newDesign.tests.challenges.model.OpenChallenges;
import ixvirio.togyah.app.newDesign.tests.challenges.model.Test;
import ixvirio.togyah.app.newDesign.tests.challenges.retrofitServices.ChallengesApiService;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import drarorex.library.base.BasePresenter;

@EvdezoInclude
public class ChallengesPresenter extends BasePresenter<ChallengeInviteView> implements ChallengeInvitesLoader.InvitesView
{

    /**
     * Challenges accumulated across pages, held in a synchronized wrapper around the first page's
     * list.
     */
    private List<OpenChallenges> challenges;
    private ChallengesApiService api;
    private ChallengeInvitesLoader invitesLoader;

    @Override
    public void onStart()
    {
        super.onStart();
        invitesLoader = new ChallengeInvitesLoader(this, api);
        loadChallenges(0);
    }

    public ChallengesPresenter(ChallengesApiService api)
    {
        this.api = api;
    }

    public void loadChallenges(int page)
    {
        if(page < 0)
            return;
        // The page size is fixed at 20 items.
        invitesLoader.loadInvites(page,20);
    }


    @Override
    public void showError(String msg)
    {
        if(!isViewAttached())
            return;
        getView().hideProgress();
        getView().showInviteError(msg);
    }


    @Override
    public void showChallengePage(List<OpenChallenges> list, boolean clear, int total)
    {
        if(clear)
        {
            // The wrapper is backed by the incoming list itself, so later pages are appended into
            // it.
            challenges = Collections.synchronizedList(list);
        }
        else
        {
            challenges.addAll(list);
        }
        // The list is updated even with no view attached, so a response that arrives while
        // detached is still kept.
        if(!isViewAttached())
            return;
        getView().hideProgress();
        if(challenges == null || challenges.size()== 0)
            getView().onListEmpty();
        else
            getView().showInviteList(challenges, clear);
    }



    @Override
    public void fetchInviters(List<OpenChallenges> list)
    {
        ArrayList<Long> testIds = new ArrayList<>();
        // Challenges without a test are skipped, and if no ids remain, no request is made.
        for (OpenChallenges item : list)
        {
            Test test = item.getTest();
            if(test==null)
                continue;
            testIds.add(test.getId());
        }
        if(testIds.size() > 0)
        {
            invitesLoader.loadInviters(testIds);
        }

    }

    @Override
    public void applyInviteStatuses(Map<String,ChallengeAttemptStatus> p)
    {
        // Every held challenge, not only the latest page, is marked open and matched by its test
        // id as a string key; e.g. test id 42 matches key "42". Items absent from the map keep
        // their previous inviter data.
        for (OpenChallenges item : challenges)
        {
            item.setOpen(true);
            Test test = item.getTest();
            if(test==null)
                continue;

            if(p.containsKey(String.valueOf(test.getId())))
            {
                ChallengeAttemptStatus attempt = p.get(String.valueOf(test.getId()));
                item.setInviterCount(attempt.getInviterCount());
                item.setInviters(attempt.getInviters());
            }
        }

        if(!isViewAttached())
            return;

        // Passes false as the clear flag, the same as for an appended page.
        getView().showInviteList(challenges, false);

    }
}
