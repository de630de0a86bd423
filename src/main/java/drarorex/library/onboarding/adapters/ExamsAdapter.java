/*
 * Shows a searchable list of exams, puts a tick on the chosen ones and reports selection changes
 * to a page navigation listener. setExams loads the full list and seeds the selected ids from each
 * exam's own flag. Row taps come back through onSelected, which updates both the id list and the
 * exam flags, and the filter swaps in a narrowed list. Positions always index filteredExams, while
 * submitSelection reads the full list, so picks made before a search survive it. setExams must run
 * before any tap, because onSelected unboxes singleSelect, which is null until then.
 */
package drarorex.library.onboarding.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import drarorex.library.R;
import drarorex.library.TextView.TextViewPlus;
import drarorex.library.onboarding.listeners.PageNavigationListener;
import drarorex.library.onboarding.listeners.ResultCallback;
import drarorex.library.onboarding.models.Exam;
import drarorex.library.utils.IconUrls;
import drarorex.library.utils.ImageLoader;
import drarorex.library.utils.IntSelectionListener;
import drarorex.library.utils.ResourcesProvider;
import drarorex.library.utils.StringUtils;

public class ExamsAdapter extends RecyclerView.Adapter implements Filterable,IntSelectionListener {
    /**
     * Full, unfiltered list; filteredExams can be this same list object when no search text is
     * active.
     */
    private List<Exam> exams = new ArrayList<>();
    /**
     * Ids of the selected exams in the order they were picked; submitSelection returns exams in
     * this order.
     */
    private List<Integer> selectedIds = new ArrayList<>();
    private List<Exam> filteredExams = new ArrayList<>();
    private PageNavigationListener selectionListener;
    private ResultCallback<List<Exam>> resultListener;
    private ResourcesProvider resourceProvider;
    private ImageLoader imageLoader;
    private IconUrls iconUrlProvider;
    /**
     * Read in onSelected: when false, a new tap clears earlier picks so one exam stays selected;
     * when true, picks accumulate.
     */
    private Boolean singleSelect;
    private IntSelectionListener clickListener;

    public ExamsAdapter(PageNavigationListener selectionListener, ResultCallback<List<Exam>> resultListener,
                        ResourcesProvider resourceProvider, ImageLoader imageLoader, IconUrls iconUrlProvider, IntSelectionListener clickListener) {
        this.selectionListener = selectionListener;
        this.resultListener = resultListener;
        this.resourceProvider = resourceProvider;
        this.imageLoader = imageLoader;
        this.iconUrlProvider = iconUrlProvider;
        this.clickListener = clickListener;
    }

    /**
     * The list is kept by reference, not copied, and filteredExams points at it too, so any
     * earlier search result is dropped. Example: ids 5, 7 and 9 with 7 and 9 flagged give
     * selectedIds [7, 9] and onPageSelected(2), the index of id 9.
     */
    public void setExams(List<Exam> exams, Boolean singleSelect) {
        this.exams = exams;
        this.singleSelect = singleSelect;

        this.filteredExams = exams;
        selectedIds.clear();
        for (int i = 0; i < exams.size(); i ++ ) {
            if (exams.get(i).isSelected()) {
                selectedIds.add(filteredExams.get(i).getId());
            }
        }
        // The listener hears nothing when no exam arrives flagged.
        if (selectedIds.size() > 0) {
            selectionListener.onPageSelected(indexOfExam(selectedIds.get(selectedIds.size() - 1)));
        } // select the last selected exam
        notifyDataSetChanged();
    }

    /**
     * Linear scan where the first match wins, so duplicate ids resolve to the earliest position.
     */
    private int indexOfExam(Integer id) { // returns the position in filteredExams, or -1
        int index = -1;
        for (int i = 0; i < filteredExams.size(); i ++) {
            if (filteredExams.get(i).getId() == id) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Only the first exam in filteredExams with this id changes; exams hidden by the current
     * search are not touched.
     */
    private void deselectExam(int examId) {
        for (Exam exam : filteredExams) {
            if (exam.getId() == examId) {
                exam.setSelected(false);
                break;
            }
        }
    }

    /**
     * Mirror of deselectExam: it flags the first visible exam with this id.
     */
    private void selectExam(int examId) {
        for (Exam exam: filteredExams) {
            if (exam.getId() == examId) {
                exam.setSelected(true);
                break;
            }
        }
    }

    /**
     * Holds one row's views. A tap anywhere on the parent layout reports the holder's adapter
     * position to the listener, which is the adapter itself.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.logo_iv)
        AppCompatImageView logoIv;
        @BindView(R.id.displayNameTv)
        TextViewPlus displayTv;
        @BindView(R.id.name_fullTv)
        TextViewPlus fullNameTv;
        @BindView(R.id.parent)
        ConstraintLayout parent;
        @BindView(R.id.checked_iv)
        ImageView checkIv;
        private IntSelectionListener clickListener;

        public ViewHolder(View itemView, IntSelectionListener clickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.clickListener = clickListener;
            parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition can return -1 while the list is being updated; onSelected
                    // ignores that value.
                    ExamsAdapter.ViewHolder.this.clickListener.onSelected(ExamsAdapter.ViewHolder.this.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_board, parent, false);

        // The adapter passes itself as the click listener, so row taps land in onSelected below.
        return new ViewHolder(itemView, this);
    }

    /**
     * Both branches set every view state because holders are recycled between rows.
     */
    public void bindHolder(ViewHolder holder, int position) {

        holder.displayTv.setText(filteredExams.get(position).getDisplayName());

        // Falls back to the short name when StringUtils.isEmpty reports the long name as empty.
        String tvFullName = StringUtils.isEmpty(filteredExams.get(position).getLongName()) ? filteredExams.get(position).getName() : filteredExams.get(position).getLongName();
        holder.fullNameTv.setText(tvFullName);

        imageLoader.loadWithPlaceholder(holder.logoIv, iconUrlProvider.getExamIconUrl(filteredExams.get(position).getIconSlug()), R.drawable.exam_placeholder);
        // The look comes from the exam's own selected flag, not from selectedIds, so the two must
        // be kept in step.
        if (filteredExams.get(position).isSelected()) {
            holder.parent.setBackground(resourceProvider.getDrawable(R.drawable.shape_rect_rounded_corners_green_border));
            holder.checkIv.setVisibility(View.VISIBLE);
        } else {
            holder.parent.setBackground(null);
            holder.checkIv.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Counts only the rows that pass the current search.
        return filteredExams.size();
    }

    /**
     * Walks selectedIds in pick order and, for each id, every exam in the full list with that id,
     * so an id shared by two exams adds both. Example: selectedIds [9, 5] yield exam 9 and then
     * exam 5.
     */
    public void submitSelection() {
        List<Exam> selectedExams = new ArrayList<>();
        for (int i = 0; i < selectedIds.size(); i++) {
            for (int j = 0; j < this.exams.size(); j ++) {
                if (this.exams.get(j).getId() == selectedIds.get(i)){
                    selectedExams.add(this.exams.get(j));
                }
            }
        }

        resultListener.onResult(selectedExams);
    }

    /**
     * position indexes filteredExams. Tapping an unselected exam adds it and calls onPageSelected
     * with that position. Tapping a selected one removes it, and removing the last one calls
     * onPageStarted. Every change ends in a full redraw.
     */
    @Override
    public void onSelected(int position) {
        if (position != -1) { // -1 means no adapter position
            if (!selectedIds.contains(filteredExams.get(position).getId())) { // the exam is not selected yet
                if (!singleSelect) {
                    // Clears ids and flags across the full list, not only the visible rows.
                    clearSelection();
                }
                selectedIds.add(filteredExams.get(position).getId());
                selectExam(filteredExams.get(position).getId());
                selectionListener.onPageSelected(position);
            } else {
                deselectExam(filteredExams.get(position).getId());
                // Boxing the id makes remove drop that value rather than the element at that
                // index.
                selectedIds.remove(Integer.valueOf(filteredExams.get(position).getId()));
                if (selectedIds.size() == 0) {
                    selectionListener.onPageStarted();
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Resets every exam, including ones hidden by a search.
     */
    private void clearSelection() {
        selectedIds.clear();
        for (Exam exam : exams) {
            exam.setSelected(false);
        }
    }

    @Override
    public Filter getFilter() {
        return new ExamsFilter(this);
    }

    private class ExamsFilter extends Filter {
        private ExamsAdapter adapter;

        public ExamsFilter(ExamsAdapter adapter) {
            this.adapter = adapter;
        }

        /**
         * Android's Filter runs this on a worker thread. An empty query returns the full list
         * itself. Any other query keeps exams whose name or display name contains it, ignoring
         * case and skipping null names. Example: the query "jee" matches the display name "JEE
         * Main".
         */
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            String charString = constraint.toString();
            List<Exam> filteredExamList;
            if (charString.isEmpty()) {
                filteredExamList = adapter.exams;
            } else {
                filteredExamList = new ArrayList<>();
                for (Exam exam : adapter.exams) {
                    if ((exam.getName() != null && exam.getName().toLowerCase().contains(charString.toLowerCase())) || (exam.getDisplayName() != null && exam.getDisplayName().toLowerCase().contains(charString.toLowerCase()))) {
                        filteredExamList.add(exam);
                    }
                }
            }
            FilterResults results = new FilterResults();
            results.values = filteredExamList;
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the main thread. The result replaces filteredExams, so positions from before
            // the search no longer apply.
            filteredExams = (List<Exam>) results.values;
            if (clickListener != null) {
                // Passes the number of matching exams, for example 0 when nothing matches, rather
                // than a position.
                clickListener.onSelected(filteredExams.size());
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Unlike onSelected, this does not notify the page navigation listener.
     */
    public void clearAllSelections() {
        for(int i=0;i<this.exams.size();i++){
            this.exams.get(i).setSelected(false);
        }
        this.selectedIds.clear();
        notifyDataSetChanged();
    }
}
