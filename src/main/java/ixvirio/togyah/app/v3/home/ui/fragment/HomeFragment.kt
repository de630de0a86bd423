package ixvirio.togyah.app.v3.home.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ixvirio.togyah.app.R
import ixvirio.togyah.app.newDesign.common.BannerRouter
import ixvirio.togyah.app.newDesign.home.activities.SubjectActivity
import ixvirio.togyah.app.newDesign.home.filter.SubjectsResponse
import ixvirio.togyah.app.v3.base.ViewModelLayoutFragment
import ixvirio.togyah.app.v3.dashboard.ui.activity.DashboardActivity
import ixvirio.togyah.app.v3.dashboard.viewmodel.DashboardViewModel
import ixvirio.togyah.app.v3.data.model.subject.SubjectData2
import ixvirio.togyah.app.v3.subject.ui.SubjectAdapter
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude
import drarorex.library.utils.IconUrls
import drarorex.library.utils.ImageLoader
import drarorex.library.utils.ResourcesProvider
import java.lang.ref.WeakReference

/**
 * The learn tab of the dashboard: the user's subjects as a grid. A tapped subject is opened by the
 * dashboard's view model, or on the legacy home (MainActivity) by the new design's subject screen;
 * banner taps go to the router the host hands in.
 */
@EvdezoInclude
class HomeFragment : ViewModelLayoutFragment<DashboardViewModel>() {

    private val subjects = ArrayList<SubjectData2>()
    private var subjectAdapter: SubjectAdapter? = null
    private var listener: BannerRouter? = null
    private var showBadge = false

    companion object {
        private const val KEY_SUBJECTS = "subjects"
        private const val SPAN_COUNT = 3

        /**
         * A null list leaves the subjects to the dashboard's own load.
         */
        @JvmStatic
        fun newInstance(subjectsResponse: SubjectsResponse?): HomeFragment {
            val fragment = HomeFragment()
            val bundle = Bundle()
            bundle.putSerializable(KEY_SUBJECTS, subjectsResponse)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getScreenName() = "home_screen"

    override fun getLayoutResId() = R.layout.fragment_home_v3

    // Shared with the dashboard activity, which loads the subjects and opens them.
    override fun createViewModel(): DashboardViewModel =
        ViewModelProviders.of(activity!!, viewModelFactory).get(DashboardViewModel::class.java)

    fun setListener(listener: BannerRouter) {
        this.listener = listener
        if (isAdded) {
            viewModel.setNavigator(listener)
        }
    }

    fun setShowBadge(show: Boolean) {
        showBadge = show
        view?.findViewById<View>(R.id.iv_home_badge)?.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listener?.let { viewModel.setNavigator(it) }
        // Without a list handed in, the view model fetches the subjects.
        viewModel.setSubjectsList(arguments?.getSerializable(KEY_SUBJECTS) as? SubjectsResponse)
        setShowBadge(showBadge)

        val context = requireContext()
        val itemHeight = resources.displayMetrics.widthPixels / SPAN_COUNT
        subjectAdapter = SubjectAdapter(subjects, ImageLoader(context), IconUrls(ResourcesProvider(context)), itemHeight) { subject ->
            viewModel.openSubject(subject)
        }
        view.findViewById<RecyclerView>(R.id.rv_home_subjects).apply {
            layoutManager = GridLayoutManager(context, SPAN_COUNT)
            adapter = subjectAdapter
        }

        viewModel.subjects.observe(viewLifecycleOwner, Observer { list ->
            subjects.clear()
            list?.let { subjects.addAll(it) }
            subjectAdapter?.notifyDataSetChanged()
        })
        if (activity !is DashboardActivity) {
            viewModel.subjectState.observe(viewLifecycleOwner, Observer { request ->
                SubjectActivity.open(WeakReference(requireActivity()), request.a())
            })
        }
    }
}
