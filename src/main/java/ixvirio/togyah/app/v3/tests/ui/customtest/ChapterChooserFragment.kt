/*
 * Lets the user pick chapters of a subject for a custom test, using a view model shared with the
 * host activity. setup wires the collapsing-header fade, the chapter list whose selection toggles
 * go to the view model, the hidden submit bar and the back and submit clicks. observeViewModel
 * then fills the header and list when the subject arrives, and refreshes the selected count and
 * submit bar on each chapter change. setup must run first, because the subject observer does
 * nothing until the adapter is initialized.
 */
package ixvirio.togyah.app.v3.tests.ui.customtest

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import ixvirio.togyah.app.R
import ixvirio.togyah.app.common.utils.Utils
import ixvirio.togyah.app.v3.base.ViewModelLayoutFragment
import ixvirio.togyah.app.v3.domain.tests.models.CustomTestChapter
import ixvirio.togyah.app.v3.tests.customtests.CustomTestViewModel
import ixvirio.togyah.app.v3.tests.ui.adapters.ChapterChooserAdapter
import drarorex.library.TextView.TextViewPlus
import drarorex.library.TextView.TextViewRegular
import javax.inject.Inject
import drarorex.library.utils.IconUrls
import drarorex.library.utils.ImageLoader

class ChapterChooserFragment : ViewModelLayoutFragment<CustomTestViewModel>() {

    @Inject lateinit var remoteIconProvider: IconUrls
    @Inject lateinit var glideDelegate: ImageLoader

    private lateinit var adapter: ChapterChooserAdapter
    private var title = ""

    /**
     * Scoped to the activity, so other fragments of the same activity get this same instance and
     * its selections; throws if the fragment is not attached.
     */
    override fun createViewModel(): CustomTestViewModel {
        return ViewModelProviders.of(activity!!, viewModelFactory)[CustomTestViewModel::class.java]
    }

    override fun getScreenName(): String {
        return "custom_test"
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_chapter_chooser
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setup()
        observeViewModel()
    }

    override fun setup() {
        view?.findViewById<AppBarLayout>(R.id.appbar_layout)
                ?.addOnOffsetChangedListener(object: AppBarLayout.OnOffsetChangedListener {
                    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                        updateHeaderAlpha(appBarLayout.totalScrollRange, verticalOffset)
                    }
                })

        // The first callback argument is ignored; each toggle is forwarded as a chapter plus its
        // new selected state.
        adapter = ChapterChooserAdapter({
            _, chapter, selected ->
            viewModel.setChapterSelected(chapter, selected)
        })
        view!!.findViewById<RecyclerView>(R.id.recycler_chapters).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = this@ChapterChooserFragment.adapter
        }

        // Starts GONE and becomes visible only after a chapter-change event with at least one
        // chapter selected.
        view!!.findViewById<RelativeLayout>(R.id.submit_container).visibility = View.GONE

        setupClickListeners()
    }

    private fun updateHeaderAlpha(totalScrollRange: Int, verticalOffset: Int) {
        // Fraction of collapse, from 0 when expanded to 1 when fully collapsed. For example,
        // offset -150 with a range of 300 gives 0.5, so the header alpha is 0.25 and the title and
        // divider alpha is 0.
        val pctScrolledVertical: Float = Math.abs(verticalOffset).toFloat() / totalScrollRange.toFloat()

        // The header reaches alpha 0 at two thirds of the collapse, while the title and divider
        // only rise above 0 after half.
        view!!.findViewById<RelativeLayout>(R.id.header).alpha = 1.0f - pctScrolledVertical * 1.5f
        view!!.findViewById<TextViewPlus>(R.id.toolbar_title).alpha = pctScrolledVertical * 2f - 1.0f
        view!!.findViewById<View>(R.id.divider_toolbar).alpha = pctScrolledVertical * 2f - 1.0f
    }

    private fun observeViewModel() {
        viewModel.getSubject().observe(viewLifecycleOwner, Observer { subject ->
            if (subject != null && this::adapter.isInitialized) {
                // The same text goes into both the collapsed toolbar title and the expanded
                // header.
                title = "${subject.name} Test"
                view!!.findViewById<TextViewPlus>(R.id.toolbar_title).text = title
                view!!.findViewById<TextViewPlus>(R.id.subject_name).text = title
                glideDelegate.loadSvg(view?.findViewById<AppCompatImageView>(R.id.icon),
                        remoteIconProvider.getSubjectIconSvgUrl(subject.iconIdentifier),
                        Utils.getDefaultSubjectIcon())

                // Unchecked cast of the subject's chapter list.
                adapter.setChapters(subject.chapters as List<CustomTestChapter>)
            }
        })

        viewModel.getChaptersChanged().observe(viewLifecycleOwner, Observer {
            // Null events leave the count and submit bar unchanged.
            if(it == null) { return@Observer }
            Log.d("test123**","alex")
            view!!.findViewById<TextViewRegular>(R.id.tv_selected_chapters).text = viewModel.selectedChapters.size.toString()
            // With zero selected, INVISIBLE hides the bar but keeps its layout space, unlike the
            // initial GONE.
            view!!.findViewById<RelativeLayout>(R.id.submit_container).visibility = if (viewModel.selectedChapters.size == 0) View.INVISIBLE else View.VISIBLE
        })
    }

    private fun setupClickListeners() {
        view!!.findViewById<AppCompatImageView>(R.id.back).setOnClickListener { viewModel.goBack() }
        view!!.findViewById<CardView>(R.id.button_submit).setOnClickListener { viewModel.selectChapters() }
    }

    override fun onDestroyView() {

        super.onDestroyView()
    }

    companion object {
        /**
         * Takes no arguments; all data comes from the shared view model.
         */
        fun newInstance(): ChapterChooserFragment {
            return ChapterChooserFragment()
        }
    }
}
