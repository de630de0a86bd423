package ixvirio.togyah.app.v3.answerkey.ui.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude
import ixvirio.togyah.app.R
import ixvirio.togyah.app.v3.answerkey.factory.AnswerKeyViewModel2
import ixvirio.togyah.app.v3.answerkey.ui.adapter.PaperTabsAdapter

/**
 * The answer key screen's body: for a bundle test, one AnswerKeyPageFragment per paper under paper tabs; otherwise the
 * one page of the test. Its pages show the filter panel while their filter has focus and tell whether a filter applies.
 */
@EvdezoInclude
class AnswerKeyFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_answer_key, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The activity made the view model with its factory and gave it the launch bundle before adding this fragment.
        val viewModel = ViewModelProviders.of(requireActivity())[AnswerKeyViewModel2::class.java]
        val bundle = viewModel.dataBundle ?: Bundle()
        val tabs = view.findViewById<TabLayout>(R.id.tl_answer_key_papers)
        val pager = view.findViewById<ViewPager>(R.id.vp_answer_key_papers)
        if (viewModel.isBundleTest) {
            val adapter = PaperTabsAdapter(childFragmentManager, viewModel.childTests, bundle)
            pager.adapter = adapter
            tabs.setupWithViewPager(pager)
            for (i in 0 until adapter.count) {
                tabs.getTabAt(i)?.customView = adapter.a(i, requireContext())
            }
        } else {
            tabs.visibility = View.GONE
            pager.visibility = View.GONE
            if (childFragmentManager.findFragmentById(R.id.fl_answer_key_page) == null) {
                childFragmentManager.beginTransaction()
                    .replace(R.id.fl_answer_key_page, AnswerKeyPageFragment.newInstance(0, bundle))
                    .commit()
            }
        }
    }

    fun setFilterPanelVisible(visible: Boolean) {
        view?.findViewById<View>(R.id.answer_key_filter_panel)?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun updatePageState(isFiltered: Boolean) {
        view?.findViewById<View>(R.id.answer_key_filtered_label)?.visibility = if (isFiltered) View.VISIBLE else View.GONE
    }

    companion object {
        fun newInstance(): AnswerKeyFragment = AnswerKeyFragment()
    }
}
