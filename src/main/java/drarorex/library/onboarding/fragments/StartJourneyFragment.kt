/*
 * Shows the last onboarding preview: a bold summary sentence of the chosen class, board and exams,
 * and a list of content counts the syllabus unlocks. getPresenter reads the
 * StartJourneyDataWrapper from the arguments bundle. onViewCreated then builds an HTML string from
 * its argument map, renders it with Html.fromHtml, fills the RecyclerView from buildUnlockItems,
 * and finally binds the CTAs through the presenter. Next goes to the presenter, and retry logs a
 * tap before calling the presenter. The host activity is cast to OnboardingActivityOld or
 * PageView, so other hosts throw ClassCastException.
 */
package drarorex.library.onboarding.fragments

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import butterknife.ButterKnife
import kotlinx.android.synthetic.main.fragment_start_journey.*
import drarorex.library.R
import drarorex.library.analytics.UiEventTracker
import drarorex.library.onboarding.activites.OnboardingActivityOld
import drarorex.library.app.onboarding.ui.adapters.UnlockedPreviewAdapter
import drarorex.library.onboarding.models.FinishOnboardingData
import drarorex.library.onboarding.models.Match
import drarorex.library.onboarding.models.StartJourneyDataWrapper
import drarorex.library.onboarding.models.UnlockItem
import drarorex.library.onboarding.presenters.StartJourneyPresenter
import drarorex.library.onboarding.view.NameView
import drarorex.library.onboarding.view.PageView

class StartJourneyFragment : OnboardingStepFragment<StartJourneyPresenter>(), NameView {
    private var viewModel: StartJourneyDataWrapper? = null

    override fun showMessage(message: String?) {
        (activity as OnboardingActivityOld).showDialog(message)
    }

    override fun showError(message: String?) {
        (activity as OnboardingActivityOld).setPreviousButtonText(message)
    }

    override fun showHint(page: String) {
        (activity as OnboardingActivityOld).onPhoneEntered(page)
    }

    override fun showPreview() {
        // Builds a Match from "preview" and an empty list, and hands it to the host activity's
        // showMatch.
        val matchResponse: Match = Match("preview", ArrayList())
        (activity as PageView).showMatch(matchResponse)
    }

    override fun onNextClicked() {
        super.onNextClicked()
        (presenter3 as StartJourneyPresenter).getPresenter()
    }

    override fun onRetry() {
        // The tap is logged with the page name and prevCta before the presenter acts. prevCta may
        // be null when viewModel is missing.
        UiEventTracker.trackTap(activity, getPageName(), viewModel?.prevCta)
        (presenter3 as StartJourneyPresenter).showPageType()
    }

    override fun getPageName(): String {
        // For example, isViewingChangeSyllabus true gives "change_syllabus_preview", and a null
        // viewModel gives "preview".
        return if (viewModel != null && viewModel!!.isViewingChangeSyllabus) "change_syllabus_preview" else "preview"
    }

    override fun getScreenName(): String {
        return if (viewModel != null && viewModel!!.isViewingChangeSyllabus) "viewed_change_syllabus_preview" else "viewed_preview"
    }

    override fun getPresenter(): StartJourneyPresenter {
        // Reads the parcel that newInstance stored under "view_model". Until this runs, viewModel
        // is null and the names above use their defaults.
        viewModel = arguments?.getParcelable("view_model")
        return StartJourneyPresenter(viewModel)
    }

    // The page sets itself up in onViewCreated.
    override fun onDetach2() {}

    fun enableNextAction() {
        (activity as OnboardingActivityOld).enableNextButtons()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_start_journey, container, false)
        // ButterKnife binds any annotated views to this inflated layout, while the synthetic
        // properties are used for the rest.
        ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        page_title.text = viewModel?.titleQuestion
        // Worked example: arguments klass=10, board=CBSE and exams="JEE, NEET" give "…for <b>Class
        // 10</b>, <b>CBSE Board</b> along with <b>JEE and NEET</b> exams." The parts follow the
        // map's iteration order, and any other key adds nothing.
        var str = "We’ve created your custom syllabus for "
        val args = viewModel?.arguments
        if (args != null) {
            for (item in args) {
                str += when {
                    item.key == "klass" -> "<b>Class " + item.value + "</b>"
                    // " Board" is added only when the value does not already contain "Board", so
                    // "CBSE Board" is not doubled.
                    item.key == "board" -> ", <b>" + item.value + (if (item.value.contains("Board")) "" else " Board") + "</b>"
                    item.key == "exams" -> " along with <b>" + joinWithAnd(item.value) + "</b> " + (if (item.value.split(",").size <= 1) "exam" else "exams")
                    else -> ""
                }
            }
            // The full stop is added only when arguments exist. With null arguments, the text
            // stays as the fixed opening phrase.
            str += "."
        }

        var htmlString =
            str
        // Bold tags become bold spans. Below Android N the single-argument call is used, and from
        // N onward the result is replaced by the FROM_HTML_MODE_LEGACY version.
        var result = Html.fromHtml(htmlString)
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N)
             result = Html.fromHtml(htmlString,Html.FROM_HTML_MODE_LEGACY)

        /**
         *setting summery TV converting string in to html code
         */

        syllabusSummeryTv.text=result

        unlockedRv.layoutManager = LinearLayoutManager(activity)
        val unlockAdapter = UnlockedPreviewAdapter()
        unlockedRv.adapter = unlockAdapter
        // A null finishOnboardingData gives an empty list, so the RecyclerView shows nothing.
        val unlockItems: List<UnlockItem> = buildUnlockItems(viewModel?.finishOnboardingData)
        unlockAdapter.setItems(unlockItems)
        (presenter3 as StartJourneyPresenter).bindCtas(viewModel)
    }

    /**
     * Splits only on ", " (comma and space). Null gives "", "A" gives "A", and "A, B" gives "A and
     * B". For "A, B, C", the loop builds "A, " then "A, B ", and the method appends "and C" to
     * give "A, B and C".
     */
    private fun joinWithAnd(values: String?): String? {
        if (values == null) {
            return ""
        }
        val split = values.split(", ").toTypedArray()
        if (split.size > 2) {
            var stringBuilder = ""
            for (i in 0 until split.size - 1) {
                val stringBuilder3 = StringBuilder()
                stringBuilder3.append(stringBuilder)
                stringBuilder3.append(split[i])
                stringBuilder3.append(if (i == split.size - 2) " " else ", ")
                stringBuilder = stringBuilder3.toString()
            }
            val stringBuilder2 = StringBuilder()
            stringBuilder2.append(stringBuilder)
            stringBuilder2.append("and ")
            stringBuilder2.append(split[split.size - 1])
            return stringBuilder2.toString()
        } else if (split.size != 2) {
            return values
        } else {
            val stringBuilder4 = StringBuilder()
            stringBuilder4.append(split[0])
            stringBuilder4.append(" and ")
            stringBuilder4.append(split[1])
            return stringBuilder4.toString()
        }
    }

    /**
     * Items are added in a fixed order: chapters, videos, goals, tests, then previous papers. An
     * item is added only when its count converts to a number above zero. The icon is set on the
     * wrapper's own UnlockItem object, so the wrapper's item is changed.
     */
    private fun buildUnlockItems(data: FinishOnboardingData?): List<UnlockItem> {
        val unlockItems: MutableList<UnlockItem> = ArrayList()
        activity
        val chapterDetails: UnlockItem? = data?.chapterDetails
        val chapters =
            if (chapterDetails != null && chapterDetails.count != null) chapterDetails.count.toInt() else 0
        if (chapters > 0) {
            if (chapterDetails != null) {
                // activity as Context throws if the fragment is detached. This method is called
                // from onViewCreated, where an activity is present.
                chapterDetails.icon = ContextCompat.getDrawable(activity as Context, R.drawable.ic_book)
            }
            unlockItems.add(chapterDetails!!)
        }
        val videoDetails: UnlockItem? = data?.videoDetails
        val videos =
            if (videoDetails != null && videoDetails.count != null) videoDetails.count.toInt() else 0
        if (videos > 0) {
            if (videoDetails != null) {
                videoDetails.icon = ContextCompat.getDrawable(activity as Context, R.drawable.ic_video)
            }
            unlockItems.add(videoDetails!!)
        }
        val goalDetails: UnlockItem? = data?.goalDetails
        val goals =
            if (goalDetails != null && goalDetails.count != null) goalDetails.count.toInt() else 0
        if (goals > 0) {
            if (goalDetails != null) {
                goalDetails.icon = ContextCompat.getDrawable(activity as Context, R.drawable.ic_flag)
            }
            unlockItems.add(goalDetails!!)
        }
        val testDetails: UnlockItem? = data?.testDetails
        val tests =
            if (testDetails != null && testDetails.count != null) testDetails.count.toInt() else 0
        if (tests > 0) {
            if (testDetails != null) {
                testDetails.icon = ContextCompat.getDrawable(activity as Context, R.drawable.ic_goal)
            }
            unlockItems.add(testDetails!!)
        }
        val previousPaperDetails: UnlockItem? = data?.previousPaperDetails
        val papers =
            if (previousPaperDetails != null && previousPaperDetails.count != null) previousPaperDetails.count.toInt() else 0
        if (papers > 0) {
            if (previousPaperDetails != null) {
                previousPaperDetails.icon = ContextCompat.getDrawable(activity as Context, R.drawable.ic_papers)
            }
            unlockItems.add(previousPaperDetails!!)
        }
        return unlockItems
    }

    companion object {
        private const val SCREEN_NAME = "start_journey"

        /**
         * Stores the wrapper under "view_model", the key that getPresenter reads back.
         */
        fun newInstance(viewModel: StartJourneyDataWrapper): StartJourneyFragment {
            val fragment = StartJourneyFragment()
            val bundle = Bundle()
            bundle.putParcelable("view_model", viewModel)
            fragment.arguments = bundle
            return fragment
        }
    }
}
