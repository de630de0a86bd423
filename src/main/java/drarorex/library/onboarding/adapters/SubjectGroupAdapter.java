/*
 * Lists subject groups in a RecyclerView, one row per group. Each row has a title built from the
 * group's limits and a three-column grid driven by its own SubjectAdapter. Taps in any grid reach
 * reportSelection through a SelectionCallback. reportSelection then either follows the tap's flag
 * or checks every group in subjectGroups with isGroupValid, and tells the navigation listener the
 * result. The rows come from shownGroups and validation from subjectGroups, so each list has to be
 * set through its own setter.
 */
package drarorex.library.onboarding.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import drarorex.library.R;
import drarorex.library.TextView.TextViewPlus;
import drarorex.library.onboarding.listeners.PageNavigationListener;
import drarorex.library.onboarding.listeners.ResultCallback;
import drarorex.library.onboarding.models.SubjectResponseData.DataBean.SubjectsDataBean;
import drarorex.library.utils.IconUrls;
import drarorex.library.utils.ImageLoader;
import drarorex.library.utils.ResourcesProvider;

/**
 * Subject groups of the old subject page, each listed with a SubjectAdapter. After every tap the
 * page is told whether Next may be enabled (onPageSelected) or not (onPageStarted), and
 * collectSelectedSubjects hands the selected and locked subjects to the result callback.
 */
public class SubjectGroupAdapter extends RecyclerView.Adapter<SubjectGroupAdapter.GroupViewHolder> {

    /**
     * What a group's SubjectAdapter reports after a tap: a subject is still selected, or none is.
     */
    public interface SelectionCallback {
        /**
         * The callback created in onBindViewHolder ignores this position and only reports that a
         * subject is selected.
         */
        void onItemSelected(int position);

        void onAllRequirementsMet();
    }

    private final PageNavigationListener navigationListener;
    private final ResultCallback<List<SubjectsDataBean.Subject>> resultCallback;
    private final ResourcesProvider resourcesProvider;
    private final IconUrls iconUrls;
    private final ImageLoader imageLoader;
    /**
     * subjectGroups is read only by reportSelection, and shownGroups feeds the rows and
     * collectSelectedSubjects; nothing here keeps the two lists in step.
     */
    private List<SubjectsDataBean> subjectGroups = new ArrayList<>();
    private List<SubjectsDataBean> shownGroups = new ArrayList<>();
    /**
     * When false, Next follows only the flag from the latest tap; when true, every group in
     * subjectGroups must pass isGroupValid.
     */
    private boolean validationEnabled;
    private boolean titleHidden;

    public SubjectGroupAdapter(PageNavigationListener navigationListener, ResultCallback<List<SubjectsDataBean.Subject>> resultCallback,
                               ResourcesProvider resourcesProvider, IconUrls iconUrls, ImageLoader imageLoader) {
        this.navigationListener = navigationListener;
        this.resultCallback = resultCallback;
        this.resourcesProvider = resourcesProvider;
        this.iconUrls = iconUrls;
        this.imageLoader = imageLoader;
    }

    /** The groups whose rules decide Next. */
    public void setSubjectGroups(List<SubjectsDataBean> groups) {
        // No notifyDataSetChanged here, because these groups are read only in reportSelection,
        // which runs on the next tap.
        this.subjectGroups = groups;
    }

    /** The groups listed on the page. */
    public void setSubjects(List<SubjectsDataBean> groups) {
        this.shownGroups = groups;
        notifyDataSetChanged();
    }

    public void setValidationEnabled(boolean validationEnabled) {
        this.validationEnabled = validationEnabled;
    }

    public void setTitleHidden(boolean titleHidden) {
        this.titleHidden = titleHidden;
        notifyDataSetChanged();
    }

    /**
     * Walks shownGroups in order and collects every subject that is selected or locked, so a
     * locked subject counts as chosen even when it is not selected. The list goes to the callback
     * even when it is empty.
     */
    public void collectSelectedSubjects() {
        List<SubjectsDataBean.Subject> selected = new ArrayList<>();
        for (SubjectsDataBean group : shownGroups) {
            for (SubjectsDataBean.Subject subject : group.getSubjects()) {
                if (subject.isSelected() || subject.isLocked()) selected.add(subject);
            }
        }
        resultCallback.onResult(selected);
    }

    /**
     * A group with no limits (min and max both 0 or less), or a locked group, always passes.
     * Otherwise a positive min wins: with min 2, one selected and one locked subject give a count
     * of 2, which is valid. max is used only when min is 0 or less: with max 3, four selected
     * subjects are invalid.
     */
    private boolean isGroupValid(SubjectsDataBean group) {
        if ((group.getMin_required() <= 0 && group.getMax_required() <= 0) || group.isIs_locked()) return true;
        int count = 0;
        for (SubjectsDataBean.Subject subject : group.getSubjects()) {
            if (subject.isSelected() || subject.isLocked()) count++;
        }
        return group.getMin_required() > 0 ? count >= group.getMin_required() : count <= group.getMax_required();
    }

    /**
     * With validation off, the tap's own flag decides. With it on, the flag is ignored and every
     * subjectGroups entry must pass, so an empty subjectGroups enables Next. A valid result calls
     * onPageSelected(0); otherwise onPageStarted is called.
     */
    private void reportSelection(boolean anySelected) {
        boolean valid = anySelected;
        if (validationEnabled) {
            valid = true;
            for (SubjectsDataBean group : subjectGroups) valid &= isGroupValid(group);
        }
        if (valid) navigationListener.onPageSelected(0);
        else navigationListener.onPageStarted();
    }

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subject_group, parent, false);
        return new GroupViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GroupViewHolder holder, int position) {
        SubjectsDataBean group = shownGroups.get(position);
        // The title is hidden when setTitleHidden asked for it, or when the group has no limits,
        // which is the same case that isGroupValid always accepts.
        if (titleHidden || (group.getMin_required() <= 0 && group.getMax_required() <= 0)) {
            holder.titleTv.setVisibility(View.GONE);
        } else {
            holder.titleTv.setVisibility(View.VISIBLE);
            // A positive min picks the min text and ignores max, matching the order of checks in
            // isGroupValid.
            holder.titleTv.setText(group.getMin_required() > 0
                    ? String.format(resourcesProvider.getString(R.string.subject_group_min), group.getMin_required())
                    : String.format(resourcesProvider.getString(R.string.subject_group_max), group.getMax_required()));
        }
        // Each bind creates a new SubjectAdapter and callback, so a recycled row never keeps the
        // previous group's adapter.
        SubjectAdapter subjectAdapter = new SubjectAdapter(new SelectionCallback() {
            @Override
            public void onItemSelected(int subjectPosition) {
                reportSelection(true);
            }

            @Override
            public void onAllRequirementsMet() {
                reportSelection(false);
            }
        }, resultCallback, resourcesProvider, iconUrls, imageLoader);
        // Lays out a group's subjects three to a row.
        holder.subjectsRv.setLayoutManager(new GridLayoutManager(holder.itemView.getContext(), 3));
        holder.subjectsRv.setAdapter(subjectAdapter);
        subjectAdapter.setSubjects(group.getSubjects());
    }

    @Override
    public int getItemCount() {
        return shownGroups.size();
    }

    static class GroupViewHolder extends RecyclerView.ViewHolder {
        final TextViewPlus titleTv;
        final RecyclerView subjectsRv;

        GroupViewHolder(View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.group_title_tv);
            subjectsRv = itemView.findViewById(R.id.group_subjects_rv);
        }
    }
}
