/*
 * Holds the working and original filter groups for a filter screen and tells the view what to
 * show. onStart can strip the school quick-filter option from both lists, then shows the
 * originals. updateFilters compares working selections with the original ones option by option. It
 * then moves the working groups into the original list, adopts the new list, and shows either the
 * new filters or an unchanged state. setQuickFilterState must run before onStart for the school
 * rule to apply.
 */
package ixvirio.togyah.app.newDesign.filters;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.ArrayList;
import java.util.List;

import ixvirio.togyah.app.newDesign.home.filter.FilterGroup;
import ixvirio.togyah.app.newDesign.home.filter.FilterOption2;
import drarorex.library.base.BasePresenter;

@EvdezoInclude
public class FiltersPresenter extends BasePresenter<FiltersView> {

    private ArrayList<FilterGroup> originalFilters;
    private ArrayList<FilterGroup> filters;
    private Boolean quickFilterEnabled = false;
    private Boolean quickFilterSelected = false;

    public FiltersPresenter(ArrayList<FilterGroup> filters, ArrayList<FilterGroup> originalFiltersList) {
        this.filters = filters;
        this.originalFilters = originalFiltersList;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Stripping runs before showOriginalFilters so that the shown originals already lack the
        // school option when it is hidden.
        if (quickFilterEnabled) {
            applySchoolFilter(quickFilterSelected);
        }
        getView().showOriginalFilters(originalFilters);
    }

    /**
     * Compares by group and option index, so both lists must line up at every index checked;
     * afterwards the originals hold the previous working groups, not the argument.
     */
    public void updateFilters(ArrayList<FilterGroup> filters) {
        boolean hasChanges = false;

        // Stop at the first option whose selection differs from the original
        outer:
        for (int i = 0; i < this.filters.size(); i++) {
            for (int j = 0; j < this.filters.get(i).getOptions().size(); j++) {
                if (this.filters.get(i).getOptions().get(j).isSelected() != originalFilters.get(i).getOptions().get(j).isSelected()) {
                    hasChanges = true;
                    break outer;
                }
            }
        }

        // The working groups are copied into the original list before the working list is cleared;
        // the reverse order would leave the originals empty.
        originalFilters.clear();
        originalFilters.addAll(this.filters);
        this.filters.clear();
        this.filters.addAll(filters);

        if (hasChanges) {
            getView().showFilters(filters);
        } else {
            getView().showUnchanged();
        }

    }

    public void setQuickFilterState(Boolean enabled, Boolean schoolQuickFilterSelected) {
        quickFilterEnabled = enabled;
        quickFilterSelected = schoolQuickFilterSelected;
    }

    public ArrayList<FilterGroup> getFilters() {
        return filters;
    }

    /**
     * With visible true, nothing changes. With false, group 0 of each list is replaced by a new
     * "quickfilter" group that keeps each option whose label is not "school" in any letter case;
     * for example, options "School" and "A" become just "A".
     */
    public void applySchoolFilter(boolean visible) {
        if (filters != null && filters.size() > 0) {
            List<FilterOption2> schoolFilterOptions = filters.get(0).getOptions();
            List<FilterOption2> updatedFilterOptions = new ArrayList<>();
            if (!visible) {
                for (FilterOption2 filterOption : schoolFilterOptions) {
                    if (!filterOption.getLabel().equalsIgnoreCase("school")) {
                        updatedFilterOptions.add(filterOption);
                    }
                }
                filters.set(0, new FilterGroup("quickfilter", "Quick Filters", false, false, updatedFilterOptions));
            }

            schoolFilterOptions = originalFilters.get(0).getOptions();
            updatedFilterOptions = new ArrayList<>();
            if (!visible) {
                for (FilterOption2 filterOption : schoolFilterOptions) {
                    if (!filterOption.getLabel().equalsIgnoreCase("school")) {
                        updatedFilterOptions.add(filterOption);
                    }
                }
                originalFilters.set(0, new FilterGroup("quickfilter", "Quick Filters", false, false, updatedFilterOptions));
            }
        }
    }
}
