/*
 * Reads the install referrer string once per install, saves it, and acts on its "page" parameter
 * by opening a screen or storing campaign or referral data. startReferrerConnection sets a stored
 * flag before connecting. When the setup response is OK, it fetches the referrer, saves it, and
 * hands it to routeDeepLink. routeDeepLink splits the string on "&", and each page handler reads
 * its own keys from that list through the companion's getParamValue. Handlers that open screens
 * start activities directly on mContext.
 */
package ixvirio.togyah.app.referrer

import android.content.Context
import android.content.Intent
import android.os.RemoteException
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import ixvirio.togyah.app.common.logging.CrashReporter
import ixvirio.togyah.app.common.utils.AnalyticsHelper
import drarorex.library.utils.StringUtils
import ixvirio.togyah.app.common.utils.Utils
import ixvirio.togyah.app.liveClasses.ui.activity.LiveClassesMainActivity
import ixvirio.togyah.app.newDesign.storyBoard.activities.StoryBoardDeepLinkActivity
import ixvirio.togyah.app.newDesign.tests.activities.ChallengesReportActivity
import ixvirio.togyah.app.newDesign.tests.challenges.fragments.ChallengeInfoActivity
import ixvirio.togyah.app.newDesign.videos.DeepLinkedVideoPlayingActivity
import java.lang.ref.WeakReference
import drarorex.library.auth.models.InviterDetailsModel
import drarorex.library.data.preferences.PreferenceDataHelper

/**
 * pref holds both the once-only flag and every value saved from the referrer, and mContext is the
 * context used to build and start every deep-link activity.
 */
class InstallReferrerHandler(private val mReferrerClient: InstallReferrerClient, private val pref: PreferenceDataHelper, private val mContext: Context) {

    /**
     * Each constant is compared exactly and case-sensitively with the "page" value, so
     * "live_classes" with an underscore must appear that way in the referrer, unlike the
     * hyphenated pages.
     */
    private val referralPage = "referral"
    private val joinChallengePage = "join-challenge"
    private val inviteChallengePage = "invite-challenge"
    private val challengeAnswerPage = "challenge-ans-key"
    private val liveGamesPage = "live-games"
    private val liveClassesPage = "live_classes"
    private val storiesPage = "stories"
    private val videosPage = "videos"

    fun startReferrerConnection() {
        if (pref.isReferrerStored) {
            return
        }

        // The flag is set before the connection starts, so a failed, refused or disconnected
        // attempt is not repeated on any later call.
        pref.isReferrerStored = true
        try {
            mReferrerClient.startConnection(object : InstallReferrerStateListener {
                override fun onInstallReferrerSetupFinished(responseCode: Int) {
                    // Any other response code leaves the referrer unread and does not reach the
                    // endConnection call below.
                    if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                        try {
                            val referrerDetails = mReferrerClient.installReferrer

                            // The raw referrer is saved before routing, so it is kept even if a
                            // handler throws and the exception is logged below.
                            pref.saveInstallReferrer(referrerDetails.installReferrer)
                            routeDeepLink(referrerDetails.installReferrer)
                        } catch (e: RemoteException) {
                            CrashReporter.logException(e)
                        } catch (e: Exception) {
                            CrashReporter.logException(e)
                        } finally {
                            // Runs whether reading and routing succeeded or threw, so the client
                            // is released after an OK setup.
                            mReferrerClient.endConnection()
                        }

                    }
                }

                override fun onInstallReferrerServiceDisconnected() {

                }
            })
        } catch (e: SecurityException) {
            // The stored flag is already true here, so a refused connection is only logged.
            Crashlytics.logException(e)
        }

    }

    private fun routeDeepLink(referrer: String) {
        // For example, "page=referral&referral_code=AB12" splits into ["page=referral",
        // "referral_code=AB12"], and the page is "referral". A missing or unknown page matches no
        // branch and does nothing.
        val splitReferrer = referrer.split("&")
        val pageName = getParamValue("page", splitReferrer)
        when (pageName) {
            referralPage -> {
                // Yields "" when the code is blank or "undefined", and that empty value is still
                // saved and marked as preapplied.
                val refCode = getReferralCode(splitReferrer)
                pref.saveReferralCode(refCode)
                pref.applyInvitePreapplied()
                AnalyticsHelper.trackTap("splash_invite", "", "invite_earn_main_preapplied")
            }

            joinChallengePage -> openChallengeInfo(splitReferrer)
            inviteChallengePage -> openChallengeReport(splitReferrer)
            challengeAnswerPage -> openChallengeAnswer(splitReferrer)
            // This page opens no screen; it only stores inviter details for later use.
            liveGamesPage -> saveCampaignData(splitReferrer)
            liveClassesPage -> openLiveClasses()
            storiesPage -> openStoryBoard(splitReferrer)
            videosPage -> openVideo(splitReferrer)
        }
    }

    private fun openLiveClasses() {
        mContext?.let { LiveClassesMainActivity.open(WeakReference(it)) }
    }

    private fun saveCampaignData(referrer: List<String>) {
        try {
            // Missing keys come through as "", so the saved JSON always has all four values, with
            // the last three fields fixed to "", "" and false.
            val inviterDetails = InviterDetailsModel(getParamValue("utm_source", referrer),
                    getParamValue("utm_medium", referrer), getParamValue("inviter", referrer),
                    getParamValue("feature", referrer), "", "", false)
            pref.saveInviterDetails(Gson().toJson(inviterDetails))
            pref.isCampaignStored = true
        } catch (e: NumberFormatException) {
            Crashlytics.logException(e)
        }
    }

    private fun openChallengeInfo(referrer: List<String>) {
        try {
            val intent = Intent(mContext, ChallengeInfoActivity::class.java)
            // "challenge_id=42" gives 42L, but an empty or non-numeric id throws
            // NumberFormatException, which is caught below, and the activity is not started.
            val challengeId = getParamValue("challenge_id", referrer).toLong()
            intent.putExtra("challenge_id", challengeId)
            mContext.startActivity(intent)
        } catch (e: NumberFormatException) {
            Crashlytics.logException(e)
        }
    }

    private fun openChallengeReport(referrer: List<String>) {
        try {
            val intent = Intent(mContext, ChallengesReportActivity::class.java)
            // The test id is passed on as text, with no parsing, so an absent key sends "".
            val testId = getParamValue("test_id", referrer)
            intent.putExtra("test_id", testId)
            intent.putExtra("Action", "invite")
            // Used together with FLAG_ACTIVITY_NEW_TASK, this starts the report in a fresh task
            // and clears any existing task for that activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            mContext.startActivity(intent)
        } catch (e: NumberFormatException) {
            Crashlytics.logException(e)
        }
    }

    private fun openChallengeAnswer(referrer: List<String>) {

    }

    private fun openStoryBoard(referrer: List<String>) {
        val feature = getParamValue("feature", referrer) ?: ""
        val source = getParamValue("utm_source", referrer) ?: ""
        val medium = getParamValue("utm_medium", referrer) ?: ""
        val inviter = getParamValue("inviter", referrer) ?: ""

        val inviterDetails = InviterDetailsModel(source, medium, inviter, feature, "", "", false)

        // Both the story id and the chapter name are "" when their keys are absent.
        val storyBoardId: String = getParamValue("feature_component_id", referrer)!!
        val storyName = getParamValue("chapter_name", referrer)
        StoryBoardDeepLinkActivity.companion.openStory(storyBoardId, storyName, inviterDetails, mContext, true)
    }

    private fun openVideo(referrer: List<String>) {
        val videoId: String = getParamValue("feature_component_id", referrer)!!
        val feature = getParamValue("feature", referrer) ?: ""
        val source = getParamValue("utm_source", referrer) ?: ""
        val medium = getParamValue("utm_medium", referrer) ?: ""
        val inviter = getParamValue("inviter", referrer) ?: ""

        // Unlike the story model, this one also carries the video id and the device id.
        val inviterDetails = InviterDetailsModel(source, medium, inviter, feature, videoId, Utils.getDeviceId(mContext), false)
        DeepLinkedVideoPlayingActivity.companion.openVideo(videoId, inviterDetails, source, mContext, true)
    }

    /**
     * Named companion, so getReferralCode and getParamValue are called on the class without an
     * instance.
     */
    companion object ReferrerUtils {

        fun getReferralCode(referrerParts: List<String>): String {
            val referralCode = getParamValue("referral_code", referrerParts)

            // The check ignores case, so "UNDEFINED" is also turned into "".
            if (StringUtils.isBlank(referralCode) || referralCode.equals("undefined", ignoreCase = true)) {
                return ""
            }
            return referralCode
        }

        /**
         * Scans the parts in order, and only the first part with a matching name counts. Values
         * are returned as written, with no URL decoding.
         */
        fun getParamValue(key: String, allData: List<String>): String {
            for (keyValue in allData) {
                // This matches the first part whose name, the text before "=", equals the key.
                if (keyValue.substringBefore("=") == key) {
                    val split = keyValue.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    // "page=stories" gives "stories", and "a=b=c" gives "b". A part like "page="
                    // or one with no "=" gives an empty string.
                    return split.getOrElse(1) { "" }
                }
            }
            // With no match it returns "" rather than null, so callers cannot tell a missing key
            // from an empty value.
            return ""
        }
    }


}
