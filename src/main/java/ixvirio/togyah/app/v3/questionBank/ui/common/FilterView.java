/*
 * Contract for a view that displays a list of filters or clears them all.
 */
package ixvirio.togyah.app.v3.questionBank.ui.common;

import ixvirio.togyah.app.v3.domain.questionBank.model.Filter;

import java.util.ArrayList;

public interface FilterView {

   void showFilters(ArrayList<Filter> filters);

   void clearFilters();
}
