/*
 * Backs a filterable list of exams in a RecyclerView and tracks which of them are selected.
 * setExams loads the list and rebuilds the selection from each exam's isSelected flag. Row clicks
 * come back through onSelected, which toggles the flag on the Exam object and a parallel list of
 * selected ids, then reports the page state to examSelectionListener. The search Filter swaps in a
 * narrowed filteredExams list that binding and clicks index into. dispatchSelection and
 * getSelectedExams map the selected ids back to Exam objects from the full list.
 */
package drarorex.library.app.onboarding.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import drarorex.library.R
import drarorex.library.TextView.TextViewPlus
import drarorex.library.onboarding.listeners.PageNavigationListener
import drarorex.library.onboarding.listeners.ResultCallback
import drarorex.library.onboarding.models.Exam
import drarorex.library.utils.IconUrls
import drarorex.library.utils.ImageLoader
import drarorex.library.utils.IntSelectionListener
import drarorex.library.utils.ResourcesProvider
import drarorex.library.utils.StringUtils

class ExamAdapter(
        private val examSelectionListener: PageNavigationListener,
        private val selectedListener: ResultCallback<List<Exam>>,
        val resourcesProvider: ResourcesProvider,
        val glideDelegate: ImageLoader,
        val remoteUrlProvider: IconUrls,
        val resultsCountListener: IntSelectionListener
) : RecyclerView.Adapter<ExamAdapter.ExamViewHolder>(), Filterable, IntSelectionListener {


    /**
     * Full, unfiltered list; only setExams replaces it, and filtering always reads from it.
     */
    var exams = ArrayList<Exam>()
        private set

    /**
     * Selected ids in the order they were added; this order decides the result order of
     * dispatchSelection and which exam setExams reports as the current page.
     */
    private val selectedIds = ArrayList<Int>()
    /**
     * List the rows are built from; after setExams it is the same list object as exams, after
     * filtering it is the filter's result list.
     */
    var filteredExams = ArrayList<Exam>()

    /**
     * Read with !! in onSelected, so it must be non-null by the time a row is tapped.
     */
    private var singleSelect: Boolean? = false

    fun setExams(exams: ArrayList<Exam>, singleSelect: Boolean?) {
        this.exams = exams
        this.singleSelect = singleSelect
        filteredExams = exams

        selectedIds.clear()
        // Rebuilds the id list from the incoming flags; indexing filteredExams here is the same as
        // indexing exams because the two were just made the same list.
        for (i in exams.indices) if (exams[i].isSelected) selectedIds.add(filteredExams[i].id)

        if (selectedIds.size > 0) {
            // Reports the index of the last flagged exam, found by id; indexOfId gives -1 if the
            // id is not in filteredExams.
            examSelectionListener.onPageSelected(indexOfId(selectedIds.last()))
        }
        notifyDataSetChanged()
    }

    /**
     * Linear scan by id over the visible list; returns -1 for a null or absent id.
     */
    private fun indexOfId(id: Int?): Int {
        for (i in filteredExams.indices) {
            if (id != null && filteredExams[i].id == id) return i
        }
        return -1
    }

    private fun deselectById(id: Int) {
        for (exam in filteredExams) {
            if (exam.id == id) {
                exam.isSelected = false
                break
            }
        }
    }

    /**
     * Only searches filteredExams, so an exam hidden by the filter is not flagged; the Exam
     * objects are shared with exams, so a flag set here shows in both lists.
     */
    private fun selectById(id: Int) {
        for (exam in filteredExams) {
            if (exam.id == id) {
                exam.isSelected = true
                break
            }
        }
    }


    override fun onBindViewHolder(holder: ExamViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExamViewHolder {
        val examViewHolder = ExamViewHolder(LayoutInflater.from(parent.context).
                inflate(R.layout.item_board_new, parent, false), this)
        return examViewHolder
    }

    override fun getItemCount(): Int {
        return filteredExams.size
    }

    /**
     * For each selected id, in selection order, adds every exam in the full list with that id, so
     * exams hidden by the filter are still included.
     */
    fun dispatchSelection() {
        val selectedExamList = ArrayList<Exam>()
        for (id in selectedIds)
            for (exam in exams) if (exam.id == id) selectedExamList.add(exam)
        selectedListener.onResult(selectedExamList)
    }


    /**
     * Same lookup as dispatchSelection, but returns null instead of an empty list.
     */
    fun getSelectedExams(): List<Exam>? {
        val selectedExamList = ArrayList<Exam>()
        for (id in selectedIds)
            for (exam in exams) if (exam.id == id) selectedExamList.add(exam)
        return if (selectedExamList.size > 0) selectedExamList else null
    }


    /**
     * position is adapterPosition from the row click; -1 means the row has no position at that
     * moment and the tap is ignored.
     */
    override fun onSelected(position: Int) {
        if (position == -1) return
        if (!selectedIds.contains(filteredExams[position].id)) {
            // When singleSelect is false, earlier selections are dropped first, leaving just this
            // one; when true, selections build up.
            if (!singleSelect!!) clearSelections()
            selectedIds.add(filteredExams[position].id)
            selectById(filteredExams[position].id)
            examSelectionListener.onPageSelected(position)
        } else {
            deselectById(filteredExams[position].id)
            selectedIds.remove(filteredExams[position].id)
            // Deselecting the last remaining exam sends the listener back to onPageStarted.
            if (selectedIds.size == 0)
                examSelectionListener.onPageStarted()
        }
        notifyDataSetChanged()
    }

    private fun clearSelections() {
        selectedIds.clear()
        for (exam in exams) exam.isSelected = false
    }

    override fun getFilter(): Filter {
        return ExamFilter(this)
    }

    inner class ExamFilter(private val adapter: ExamAdapter) : Filter() {

        override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
            // The published list may be exams itself for an empty query, or a new list; the new
            // count goes to resultsCountListener.
            filteredExams = filterResults.values as ArrayList<Exam>
            resultsCountListener.onSelected(filteredExams.size)

            notifyDataSetChanged()
        }

        /**
         * Filter runs this off the main thread and then hands the result to publishResults.
         */
        override fun performFiltering(charSequence: CharSequence): FilterResults {
            val str = charSequence.toString()

            val filterResults = FilterResults()
            filterResults.values = if (str.isEmpty()) {
                adapter.exams
            } else {
                val arrayList = ArrayList<Exam>()
                val lowerCase = str.toLowerCase()

                for (exam in adapter.exams) {
                    // Case-insensitive substring match on either the name or the display name; for
                    // example, query "PH" matches a name "Alpha" because "alpha" contains "ph".
                    if ((exam.getName() != null && exam.getName()!!.toLowerCase().contains(lowerCase))
                            || (exam.getDisplayName() != null && exam.getDisplayName()!!.toLowerCase().contains(lowerCase))) {
                        arrayList.add(exam)
                    }
                }
                arrayList
            }
            return filterResults
        }
    }

    inner class ExamViewHolder(itemView: View, private val recyclerviewOnClicklistener: IntSelectionListener) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.findViewById<ConstraintLayout>(R.id.parent_layout)
                    .setOnClickListener { view -> recyclerviewOnClicklistener.onSelected(adapterPosition) }
        }

        fun bind(position: Int) {
            val exam = filteredExams[position]

            itemView.findViewById<TextViewPlus>(R.id.displayNameTv).text = exam.displayName
            // Shows longName when it is non-empty, otherwise falls back to name.
            val nameToUse = if (!StringUtils.isEmpty(exam.longName)) exam.longName else exam.name
            itemView.findViewById<TextViewPlus>(R.id.name_fullTv)
                    .text = nameToUse

            glideDelegate.loadWithPlaceholder(itemView.findViewById<AppCompatImageView>(R.id.logo_iv),
                    remoteUrlProvider.getExamIconUrl(exam.iconSlug),
                    R.drawable.exam_placeholder)
            // Every bind sets both branches' views, so a recycled row never keeps a previous row's
            // selected look.
            if (exam.isSelected) {
                itemView.findViewById<ConstraintLayout>(R.id.parent_layout)
                        .background = resourcesProvider.getDrawable(R.drawable.shape_rect_rounded_green_border)
                itemView.findViewById<AppCompatImageView>(R.id.selectionIv)
                        .setImageResource(R.drawable.ic_round_green_checkbox)
            } else {
                itemView.findViewById<ConstraintLayout>(R.id.parent_layout)
                        .background = resourcesProvider.getDrawable(R.drawable.shape_rect_rounded_grey_border)
                itemView.findViewById<AppCompatImageView>(R.id.selectionIv)
                        .setImageResource(R.drawable.ic_round_grey_checkbox)
            }

        }
    }
}
