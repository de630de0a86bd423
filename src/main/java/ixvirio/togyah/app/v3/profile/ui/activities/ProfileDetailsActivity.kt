/*
 * Shows one profile detail screen, either the progress view or the achievements view, in a single
 * container for a given user. start packs the user id, the tab and an optional progress model into
 * the launching intent. setupViews and onNewIntent both pass through loadFromIntent, which works
 * out the user and tab and then swaps in the matching fragment. The view model comes from
 * viewModelFactory as a ProfileViewModel2, and each value its progressVisibility emits makes the
 * screen navigate back.
 */
package ixvirio.togyah.app.v3.profile.ui.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import ixvirio.togyah.app.R
import ixvirio.togyah.app.common.application.DrarorexApplication
import ixvirio.togyah.app.v3.base.SchedulerViewModel
import ixvirio.togyah.app.v3.base.ViewModelActivity
import ixvirio.togyah.app.v3.profile.models.ProfileProgressModel
import ixvirio.togyah.app.v3.profile.models.ProfileTab
import ixvirio.togyah.app.v3.profile.ui.leaderboard.ProfileAchievementsFragment
import ixvirio.togyah.app.v3.profile.ui.leaderboard.ProfileProgressFragment
import ixvirio.togyah.app.v3.profile.viewmodel.ProfileViewModel2
import io.branch.referral.Branch
import java.lang.ref.WeakReference
import java.net.URLDecoder

class ProfileDetailsActivity : ViewModelActivity<SchedulerViewModel>() {

    companion object {

        fun start(
            contextRef: WeakReference<Context>, profileDetailsType: ProfileTab, userId: Long,
            model: ProfileProgressModel? = null
        ) {

            // If the context has already been collected, nothing is started.
            val context = contextRef.get() ?: return
            val intent = Intent(context, ProfileDetailsActivity::class.java)
            intent.putExtra("user_id", userId)
            intent.putExtra("profile_details_type", profileDetailsType)
            // The progress model extra is added only when one is given, so the receiver reads null
            // otherwise.
            if (model != null) {
                intent.putExtra("profile_progress", model)
            }
            context.startActivity(intent)
        }
    }

    override fun setupViews() {
        applyStatusBarColor(R.color.black)
        observeBackEvents()
        // Passing null makes loadFromIntent read the activity's own launching intent.
        loadFromIntent(null)
    }

    private fun observeBackEvents() {
        (viewModel as ProfileViewModel2).progressVisibility.observe(this as LifecycleOwner, Observer {
            handleBackEvent(it)
        })
    }

    /**
     * The value is ignored, so every emission, whether true, false or null, triggers
     * onBackPressed.
     */
    private fun handleBackEvent(b: Boolean?) {
        onBackPressed()
    }

    private fun loadFromIntent(intent: Intent?){
        // 0 is the default for a missing extra and is taken to mean that no user was given, which
        // switches to link handling below.
        var userId = (intent ?: getIntent()).getLongExtra("user_id", 0)
        val model = (intent ?: getIntent())?.getParcelableExtra<ProfileProgressModel>("profile_progress")
        var tab: ProfileTab? = (intent ?: getIntent())?.getSerializableExtra("profile_details_type") as ProfileTab?
        if(userId == 0L) {
            var uri = (intent ?: getIntent())?.data
            // Without a link in the intent, fall back to the path of an automatic Branch deep link
            if (uri == null && Branch.isAutoDeepLinkLaunch(this)) {
                // Any failure while reading or decoding the Branch parameters is swallowed, which
                // leaves uri null.
                try {
                    val branch = Branch.getInstance(applicationContext);
                    val referringParams = branch.getLatestReferringParams()
                    val deepLinkPath = referringParams.optString("\$android_deeplink_path");
                    val decodedPath = URLDecoder.decode(deepLinkPath, "UTF-8")
                    // For example, the decoded path "profile/achievements" becomes host "profile"
                    // with URI path "/achievements".
                    uri = Uri.parse("https://$decodedPath")
                } catch (ignored: Exception) {
                }
            }

            uri?.let {
                val link = it.path!!
                // Only paths containing "achievements" are acted on: they open the signed-in
                // user's achievements, and the activity finishes when no user is signed in.
                if (link.contains("achievements")) {
                    (applicationContext as DrarorexApplication).user?.let {
                        userId = java.lang.Long.valueOf((applicationContext as DrarorexApplication).user.id)
                        tab = ProfileTab.ACHIEVEMENT
                    } ?: finish()
                }

            }
        }
        supportFragmentManager.beginTransaction().apply {
            // A null tab commits an empty transaction, and any other tab value adds no fragment
            // either.
            tab?.let {
                when(it) {
                    ProfileTab.PROGRESS -> {
                        // Only the progress fragment receives the model. Each fragment is tagged
                        // with its class's simple name.
                        replace(R.id.container, ProfileProgressFragment.Companion.newInstance(userId, model),
                            ProfileProgressFragment::class.java.simpleName)
                    }
                    ProfileTab.ACHIEVEMENT -> {
                        replace(R.id.container, ProfileAchievementsFragment.Companion.newInstance(userId),
                            ProfileAchievementsFragment::class.java.simpleName)
                    }
                    else -> {

                    }
                }

            }
        }.commit()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // An intent delivered to an existing instance reloads with that intent, replacing the
        // fragment on screen.
        loadFromIntent(intent)
    }

    override fun getViewModel2(): SchedulerViewModel = getProfileViewModel()

    /**
     * ViewModelProviders hands back the same instance for this activity's scope on repeated calls.
     */
    fun getProfileViewModel() = ViewModelProviders.of(this, viewModelFactory).get(ProfileViewModel2::class.java)

    override fun getLayoutResId() = R.layout.activity_profile_details
}
