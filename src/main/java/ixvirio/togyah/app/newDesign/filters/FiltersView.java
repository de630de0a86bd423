/*
 * The presenter calls this to show the working filter groups, the original groups, or a state
 * where no selection changed.
 */
package ixvirio.togyah.app.newDesign.filters;

import java.util.ArrayList;

import ixvirio.togyah.app.newDesign.home.filter.FilterGroup;
import drarorex.library.base.BaseView;

public interface FiltersView extends BaseView<FiltersPresenter> {

    void showFilters(ArrayList<FilterGroup> filters);

    void showOriginalFilters(ArrayList<FilterGroup> originalFilters);

    void showUnchanged();

}
