/*
 * Shows a school's profile: a shimmer placeholder while loading, then the school name, an optional
 * address line and a row with a friend count and up to three classmate avatars. The fragment
 * builds a SchoolInfoPresenter2 over an API service, and onDetach2 calls showShimmer, which asks
 * that presenter to load the school info. The SchoolInfoView callbacks then update the screen, and
 * showSchoolDetails fills the layout. Loading state, confirmation requests and the two tap actions
 * go to the host, which onAttach requires to be a SchoolView and onDetach releases.
 */
package ixvirio.togyah.app.newDesign.school.fragments

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import com.facebook.shimmer.ShimmerFrameLayout
import ixvirio.togyah.app.R
import ixvirio.togyah.app.newDesign.school.SchoolProfileApiService
import ixvirio.togyah.app.newDesign.school.b.SchoolView
import ixvirio.togyah.app.newDesign.school.c.SchoolDetails
import ixvirio.togyah.app.newDesign.school.c.SchoolProfileData
import ixvirio.togyah.app.newDesign.school.presenter.SchoolInfoPresenter2
import ixvirio.togyah.app.newDesign.school.view.SchoolInfoView
import drarorex.library.TextView.TextViewPlus
import drarorex.library.analytics.UiEventTracker
import drarorex.library.base.BaseFragment
import drarorex.library.data.network.ApiClient
import drarorex.library.data.preferences.PreferenceDataHelper
import drarorex.library.utils.ImageLoader

class SchoolProfileFragment : BaseFragment<SchoolInfoPresenter2>(), SchoolInfoView {
    fun providePresenter(): SchoolInfoPresenter2? {
        return createPresenter()
    }

    /**
     * The host, held as a SchoolView; set in onAttach and cleared in onDetach, so each use goes
     * through ?. and is skipped while detached.
     */
    private var listener: SchoolView? = null


    companion object {

        fun createInstance(): SchoolProfileFragment? {
            return SchoolProfileFragment()
        }

    }

    /**
     * Each call builds a new service and presenter from the current activity and its preference
     * helper, so providePresenter returns a fresh instance every time it is called.
     */
    override fun createPresenter(): SchoolInfoPresenter2 {
        return SchoolInfoPresenter2(
            ApiClient.createService(
                SchoolProfileApiService::class.java,
                ApiClient.getClient(activity, PreferenceDataHelper.getInstance(activity))
            )
        )
    }

    override fun getScreenName(): String {
        return "school_profile"
    }

    /**
     * Only forwards the flag to the host's loading state.
     */
    override fun setSaveEnabled(enabled: Boolean) {
        listener?.setLoading(enabled)
    }

    /**
     * The details block is hidden before the message and callback go to the host's requestData;
     * the callback is not run here.
     */
    override fun showConfirmation(errorMsg: String, function: () -> Unit) {
        requireView().findViewById<LinearLayout>(R.id.content_school_details).visibility = View.GONE
        listener?.requestData(errorMsg, function)
    }

    /**
     * Fails with a RuntimeException when the host context is not a SchoolView, so the listener is
     * set for as long as the fragment is attached.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SchoolView)
            listener = context
        else
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Ends the loading state: the shimmer is stopped and its card hidden before the details block
     * is shown. Every lookup uses requireView, which throws if the fragment has no view.
     */
    override fun showSchoolDetails(data: SchoolProfileData) {
        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container).stopShimmer()
        requireView().findViewById<CardView>(R.id.shimmer_container).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.content_school_details).visibility = View.VISIBLE
        requireView().findViewById<TextViewPlus>(R.id.school_name).text = data.schoolName
        // The address row is shown only for a non-blank address; null, or text such as "  " that
        // trims to empty, hides it.
        data.address?.let {
            if (it.trim().isNotEmpty()) {
                requireView().findViewById<TextViewPlus>(R.id.school_address).visibility = View.VISIBLE
                requireView().findViewById<TextViewPlus>(R.id.school_address).text = it
            } else {
                requireView().findViewById<TextViewPlus>(R.id.school_address).visibility = View.GONE
            }
        } ?: run {
            requireView().findViewById<TextViewPlus>(R.id.school_address).visibility = View.GONE
        }
        // The friends row is shown only when studentsCount is above zero; null or 0 hides it and
        // skips showFriends.
        data.studentsCount?.let {
            if (it > 0) {
                requireView().findViewById<LinearLayout>(R.id.users_layout).visibility = View.VISIBLE
                showFriends(data, data.schoolMates)
                val numberFriends = requireView().findViewById<TextViewPlus>(R.id.number_friends)
                // Adds underline to the existing paint flags
                numberFriends.setPaintFlags(numberFriends.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)

            } else {
                requireView().findViewById<LinearLayout>(R.id.users_layout).visibility = View.GONE

            }
        } ?: kotlin.run {
            requireView().findViewById<LinearLayout>(R.id.users_layout).visibility = View.GONE

        }
    }

    /**
     * Fills the count label and up to three avatar slots, one per list index; entries past the
     * third fall into the empty else branch. With a null or empty list the loop does not run, so
     * the label keeps its earlier text. Example: studentsCount 12 with 5 mates gives "12 School
     * Friends" and avatars for entries 0, 1 and 2.
     */
    private fun showFriends(data: SchoolProfileData, schoolMateLIst: List<SchoolDetails>?) {
        val imageLoader = ImageLoader(context)
        schoolMateLIst?.let {
            for (i in 0..it.size - 1) {
                when (i) {
                    0 -> {
                        // The number comes from studentsCount, not from the list size. The
                        // singular wording is used only when studentsCount is one.
                        requireView().findViewById<TextViewPlus>(R.id.number_friends).text = data.studentsCount.toString() + if (data.studentsCount == 1) " School Friend" else " School Friends"
                        requireView().findViewById<AppCompatImageView>(R.id.user1_iv).visibility = View.VISIBLE
                        // Loads the mate's photo URL as a circle, with ic_avatar as the
                        // placeholder.
                        imageLoader.loadCircleWithPlaceholder(requireView().findViewById<AppCompatImageView>(R.id.user1_iv), it[i].user.photoUrl, R.drawable.ic_avatar)
                    }
                    // Later indexes write the plural label again and fill their own slot; slots
                    // are only made visible here, never hidden.
                    1 -> {
                        requireView().findViewById<TextViewPlus>(R.id.number_friends).text = data.studentsCount.toString() + " School Friends"
                        requireView().findViewById<AppCompatImageView>(R.id.user2_iv).visibility = View.VISIBLE
                        imageLoader.loadCircleWithPlaceholder(requireView().findViewById<AppCompatImageView>(R.id.user2_iv), it[i].user.photoUrl, R.drawable.ic_avatar)

                    }
                    2 -> {
                        requireView().findViewById<TextViewPlus>(R.id.number_friends).text = data.studentsCount.toString() + " School Friends"
                        requireView().findViewById<AppCompatImageView>(R.id.user3_iv).visibility = View.VISIBLE
                        imageLoader.loadCircleWithPlaceholder(requireView().findViewById<AppCompatImageView>(R.id.user3_iv), it[i].user.photoUrl, R.drawable.ic_avatar)

                    }
                    else -> {}
                }

            }
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching, because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_scchool_profile_details, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Sets up the click listeners and starts loading the school info.
    override fun onDetach2() {
        // Each tap is logged under getScreenName before the host is called; while detached the tap
        // is still logged but the host call is skipped.
        requireView().findViewById<AppCompatImageView>(R.id.im_edit_school).setOnClickListener {
            UiEventTracker.trackTap(context, getScreenName(), "edit_school", "")
            listener?.showError()
        }

        requireView().findViewById<LinearLayout>(R.id.users_layout).setOnClickListener {
            UiEventTracker.trackTap(context, getScreenName(), "school_friends_list", "")
            listener?.loadData()
        }
        showShimmer()
    }

    /**
     * Hides the current content and shows the shimmer before asking the presenter for data, so a
     * repeat call shows the placeholder again until showSchoolDetails swaps it back.
     */
    fun showShimmer() {
        requireView().findViewById<LinearLayout>(R.id.content_school_details).visibility = View.GONE
        requireView().findViewById<CardView>(R.id.shimmer_container).visibility = View.VISIBLE
        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container).startShimmer()
        presenter.loadSchoolInfo()
    }

}
