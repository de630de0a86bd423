/*
 * Declares a callback that receives updated filter group lists and reset requests.
 */
package ixvirio.togyah.app.newDesign.filters.listener;

import ixvirio.togyah.app.newDesign.home.filter.FilterGroup;

import java.util.ArrayList;

public interface FilterCallback {
    void updateItems(ArrayList<FilterGroup> filterGroups);
    void reset();
}
