/*
 * Loads the game list for the user-versus-user screen and splits the reply into subject, game
 * card, user and error LiveData. Both refresh and loadSubjects run the request on the io scheduler
 * and deliver it on the main thread, and the subscription is kept in the inherited disposables
 * collection.
 */
package ixvirio.togyah.app.challengeGame.userVsUser.friends

import androidx.lifecycle.MutableLiveData

import ixvirio.togyah.app.challengeGame.liveChallenge.model.Subject2 as Subject
import ixvirio.togyah.app.challengeGame.userVsUser.data.UserVsUserGameApi
import ixvirio.togyah.app.challengeGame.userVsUser.data.model.GamesListResponse
import ixvirio.togyah.app.newDesign.tests.models.GameCard

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude

import drarorex.library.base.BaseViewModel
import drarorex.library.navigation.SchedulerProvider
import drarorex.library.onboarding.models.User

@EvdezoInclude
class UserVsUserViewModel(private val schedulersFacade: SchedulerProvider,
                          private val apiService: UserVsUserGameApi) : BaseViewModel(schedulersFacade) {

    private var subjectsLiveData = MutableLiveData<ArrayList<Subject>>()

    private var gameCardsLiveData = MutableLiveData<ArrayList<GameCard>>()

    private var errorLiveData = MutableLiveData<String>()

    private var userLiveData = MutableLiveData<User>()

    fun getSubjects() = subjectsLiveData

    fun getGameCards() = gameCardsLiveData

    fun getError() = errorLiveData

    fun getUser() = userLiveData

    fun refresh() {
        loadSubjects()
    }

    fun loadSubjects() {
        // If getGames returns null, each ?. step ends the chain with no subscription, and every
        // LiveData keeps its value.
        apiService.getGames(true)
                ?.subscribeOn(schedulersFacade.io())
                ?.observeOn(schedulersFacade.mainThread())
                ?.subscribe({ handleResponse(it) }, { handleError(it) })
                ?.let { disposables.add(it) }
    }

    private fun handleResponse(d: GamesListResponse?) {
        d?.data?.subjects?.let { getSubjects().value = it as ArrayList<Subject> }
        d?.data?.games?.let { getGameCards().value = it as ArrayList<GameCard> }
        // Unlike the lists, the user is always set, so a reply with no header or user posts null.
        getUser().value = d?.header?.user
    }

    private fun handleError(e: Throwable) {
        // The throwable is not read, so observers get only this fixed key while the old lists
        // stay.
        getError().value = "subjects-load-error"
    }
}
