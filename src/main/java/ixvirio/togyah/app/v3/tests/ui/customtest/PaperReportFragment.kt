/*
 * Shows one exam report page in two RecyclerViews, an overall list and a subject-wise list with
 * sticky section headers, using the report held by an ExamReportViewModel scoped to the host
 * activity. newInstance stores a page position in the arguments. onViewCreated builds both
 * adapters, attaches them to their lists and then calls loadReportData, which picks the top-level
 * report for a missing or non-positive position, or the sub-test report at position minus one
 * otherwise. Every method first asks EvdezoCrashReporter.getPatch for a replacement keyed by its
 * class, a short key and its parameter types, and runs its own body only when no patch comes back
 * or the patch's callSuper() is true. The report is read once from report.value, and nothing here
 * observes later changes.
 */
package ixvirio.togyah.app.v3.tests.ui.customtest

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import ixvirio.togyah.app.R
import ixvirio.togyah.app.v3.base.ViewModelLayoutFragment
import ixvirio.togyah.app.v3.chapter.ui.list.SectionDecoration as StickyHeaderDecoration
import ixvirio.togyah.app.v3.domain.tests.models.TestReportDetails
import ixvirio.togyah.app.v3.tests.customtests.ExamReportViewModel
import ixvirio.togyah.app.v3.tests.ui.adapters.ExamsReportAdapter
import ixvirio.togyah.app.v3.tests.ui.adapters.SectionAdapter
import drarorex.library.base.BaseViewModel
import drarorex.library.utils.animation.dpToPx
import drarorex.library.utils.animation.remove
import io.evdezo.pebbletracesdk.EvdezoCrashReporter
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude
import io.evdezo.pebbletracesdk.codepatch.Conversions

@EvdezoInclude
class PaperReportFragment() : ViewModelLayoutFragment<BaseViewModel>() {

    @EvdezoInclude
    companion object {
        fun newInstance(position: Int): PaperReportFragment {
            // The lookup uses the companion's class, the key "a" and one int parameter. It
            // therefore differs from updateReportForPosition's "a", which is looked up on the
            // fragment class with an int and a List. A patched result is cast to
            // PaperReportFragment, so any other returned type throws ClassCastException.
            val patch = io.evdezo.pebbletracesdk.EvdezoCrashReporter.getPatch(
                PaperReportFragment.Companion::class.java,
                "a", java.lang.Integer.TYPE
            )
            if (patch != null && !patch.callSuper()) {
                return patch.apply(
                    io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(
                        patch.getClassForPatch()
                    ).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(arrayOf(position)).toPatchJoinPoint()
                ) as PaperReportFragment
            } else {
                val fragment = PaperReportFragment()
                val args = Bundle()
                // This key must match the one loadReportData reads. For example, newInstance(2)
                // makes the page show subTestReports[1], while newInstance(0) shows the top-level
                // report.
                args.putInt("fragment_pos", position)
                fragment.arguments = args
                return fragment
            }
        }
    }

    /**
     * Both adapters stay null until onViewCreated creates them, and each new view creation
     * replaces them.
     */
    private var overallAdapter: ExamsReportAdapter? = null
    private var subjectAdapter: SectionAdapter? = null
    /**
     * Set from the arguments in loadReportData. Null means no position was given, which is handled
     * like 0.
     */
    private var fragmentPos: Int? = null

    /**
     * Returns the same activity-scoped instance as getPaperViewModel, so this fragment and the
     * other pages in the same activity share one report.
     */
    override fun createViewModel(): BaseViewModel {
        val patch = io.evdezo.pebbletracesdk.EvdezoCrashReporter.getPatch(
            this::class.java,
            "h", null
        )
        if (patch != null && !patch.callSuper()) {
            return patch.apply(
                io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(
                    patch.getClassForPatch()
                ).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(arrayOf()).toPatchJoinPoint()
            ) as BaseViewModel
        } else {
            return getPaperViewModel()
        }
    }

    fun getPaperViewModel(): ExamReportViewModel {
        val patch = io.evdezo.pebbletracesdk.EvdezoCrashReporter.getPatch(
            this::class.java,
            "b", null
        )
        if (patch != null && !patch.callSuper()) {
            return patch.apply(
                io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(
                    patch.getClassForPatch()
                ).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(arrayOf()).toPatchJoinPoint()
            ) as ExamReportViewModel
        } else {
            // Scoping to the activity gives every fragment in that activity the same
            // ExamReportViewModel instance. activity!! throws NullPointerException if the fragment
            // is not attached.
            return ViewModelProviders.of(activity!!, viewModelFactory)
                .get(ExamReportViewModel::class.java)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val patch = EvdezoCrashReporter.getPatch(
            this::class.java,
            "onViewCreated", View::class.java, Bundle::class.java
        )
        if (patch != null && !patch.callSuper()) {
            patch.apply(
                io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(
                    patch.getClassForPatch()
                ).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(arrayOf(view, savedInstanceState)).toPatchJoinPoint()
            )
        } else {
            // super is called first because the lines below read viewModel and look up views in
            // the inflated layout.
            super.onViewCreated(view, savedInstanceState)
            // When testInfo or its testSeriesType is null, the series type falls back to 1.
            overallAdapter = ExamsReportAdapter((viewModel as ExamReportViewModel).testInfo?.testSeriesType ?: 1)
            subjectAdapter = SectionAdapter()
            requireView().findViewById<RecyclerView>(R.id.rv_subject_wise_report)?.apply {
                // The decoration takes the subject adapter as its SectionCallback, so the cast
                // requires SectionAdapter to implement that interface. The 50dp and 30dp values
                // are converted to pixels for the current display.
                addItemDecoration(
                    StickyHeaderDecoration(
                        dpToPx(activity!!, 50f),
                        false,
                        subjectAdapter as StickyHeaderDecoration.SectionCallback,
                        false,
                        dpToPx(activity!!, 30f)
                    )
                )
            }

            // Adapters are attached before loadReportData, so the data it sets goes into lists
            // that are already bound.
            requireView().findViewById<RecyclerView>(R.id.rv_over_all_report).run {
                adapter = overallAdapter
            }
            requireView().findViewById<RecyclerView>(R.id.rv_subject_wise_report).run {
                adapter = subjectAdapter
            }
            loadReportData()
        }

    }

    private fun loadReportData() {
        val patch = io.evdezo.pebbletracesdk.EvdezoCrashReporter.getPatch(
            PaperReportFragment::class.java,
            "c", null
        )

        if (patch != null && !patch.callSuper()) {
            patch.apply(
                io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(
                    patch.getClassForPatch()
                ).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(arrayOf()).toPatchJoinPoint()
            )

        } else {
        // A missing bundle or key leaves fragmentPos at its previous value, which is null on the
        // first load.
        arguments?.let {
            if (it.containsKey("fragment_pos"))
                fragmentPos = it.getInt("fragment_pos")
        }

        // Only a positive position with subTestReports present selects a sub-test. For example,
        // position 3 with three entries uses index 2, while 0, a negative value or null
        // subTestReports falls through to the top-level report. A position larger than the list
        // size makes the index access in updateReportForPosition throw IndexOutOfBoundsException.
        if ((fragmentPos ?: 0) > 0 && fragmentPos != -1 && (viewModel as ExamReportViewModel).report.value?.subTestReports != null) {
            updateReportForPosition(
                fragmentPos!!,
                (viewModel as ExamReportViewModel).report.value?.subTestReports
            )
        } else {
            updateAdapters()
        }
    }
    }

    private fun updateAdapters() {
        val patch = io.evdezo.pebbletracesdk.EvdezoCrashReporter.getPatch(
            PaperReportFragment::class.java,
            "g", null
        )

        if (patch != null && !patch.callSuper()) {
            patch.apply(
                io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(
                    patch.getClassForPatch()
                ).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(arrayOf()).toPatchJoinPoint()
            )
        } else {
            // Each section is filled only when its list is non-null; otherwise its LinearLayout
            // container is passed to remove(). An empty but non-null list still goes to the
            // adapter, and setLoading(false) is called just before the data is set.
            if ((viewModel as ExamReportViewModel).report.value?.arrayListOverAll != null) {
                overallAdapter?.setLoading(false)
                overallAdapter?.setExams((viewModel as ExamReportViewModel).report.value?.arrayListOverAll)
            } else {
                requireView().findViewById<LinearLayout>(R.id.overall_report)?.let {
                    it.remove()
                }
            }
            if ((viewModel as ExamReportViewModel).report.value?.arrayListSubjectWise != null) {
                subjectAdapter?.setLoading(false)
                subjectAdapter?.setItems((viewModel as ExamReportViewModel).report.value?.arrayListSubjectWise)
            } else {
                requireView().findViewById<LinearLayout>(R.id.subject_wise_report)?.let {
                    it.remove()
                }
            }
        }
    }

    // fragmentPos is 1-based, the report list is 0-based
    private fun updateReportForPosition(
        fragmentPos: Int,
        arrayList: List<TestReportDetails>?
    ) {
        val patch = io.evdezo.pebbletracesdk.EvdezoCrashReporter.getPatch(
            PaperReportFragment::class.java,
            "a", java.lang.Integer.TYPE, List::class.java
        )

        if (patch != null && !patch.callSuper()) {
            patch.apply(
                io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(
                    patch.getClassForPatch()
                ).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(arrayOf(fragmentPos, arrayList)).toPatchJoinPoint()
            )
        } else {
            // The selected entry follows the same per-section rule as updateAdapters. When the
            // whole list is null, both containers are passed to remove().
            if (arrayList != null) {
                // fragmentPos - 1 must fall within 0 until size, which is why loadReportData only
                // passes positions of 1 or more.
                if (arrayList[fragmentPos - 1].arrayListOverAll != null) {
                    overallAdapter?.setLoading(false)
                    overallAdapter?.setExams(arrayList[fragmentPos - 1].arrayListOverAll)
                } else {
                    requireView().findViewById<LinearLayout>(R.id.overall_report)?.let {
                        it.remove()
                    }
                }
                if (arrayList[fragmentPos - 1].arrayListSubjectWise != null) {
                    subjectAdapter?.setLoading(false)
                    subjectAdapter?.setItems(arrayList[fragmentPos - 1].arrayListSubjectWise)
                } else {
                    requireView().findViewById<LinearLayout>(R.id.subject_wise_report)?.let {
                        it.remove()
                    }
                }
            } else {
                requireView().findViewById<LinearLayout>(R.id.overall_report)?.let {
                    it.remove()
                }
                requireView().findViewById<LinearLayout>(R.id.subject_wise_report)?.let {
                    it.remove()
                }
            }
        }
    }

    override fun getLayoutResId(): Int {
        val patch = io.evdezo.pebbletracesdk.EvdezoCrashReporter.getPatch(
            this::class.java,
            "d", null
        )
        if (patch != null && !patch.callSuper()) {
            // Conversions.intValue unboxes the patch's result into the int layout id.
            return Conversions.intValue(
                patch.apply(
                    io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(
                        patch.getClassForPatch()
                    ).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(arrayOf()).toPatchJoinPoint()
                )
            )
        } else {
            return R.layout.fragment_paper_report
        }
    }

    override fun getScreenName(): String {
        val patch = io.evdezo.pebbletracesdk.EvdezoCrashReporter.getPatch(
            this::class.java,
            "f", null
        )
        if (patch != null && !patch.callSuper()) {
            return patch.apply(
                io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(
                    patch.getClassForPatch()
                ).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(arrayOf()).toPatchJoinPoint()
            ) as String
        } else {
            // The screen name is a constant, so it is the same for every position.
            return "exams_report_screen_individual"
        }
    }

    override fun onDestroyView() {
        val patch = io.evdezo.pebbletracesdk.EvdezoCrashReporter.getPatch(
            this::class.java,
            "onDestroyView", null
        )
        // super.onDestroyView() runs when there is no patch or when the patch's callSuper() is
        // true. Otherwise only the patch's apply runs.
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(
                    io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(
                        patch.getClassForPatch()
                    ).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(arrayOf()).toPatchJoinPoint()
                )
            } else {
                super.onDestroyView()
                return
            }
        } else {
            super.onDestroyView()
        }
    }
}
