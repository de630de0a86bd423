/*
 * Marks every ExpandableListView as inspectable and names that class as the one it handles; the
 * Object overload casts first, so other types throw ClassCastException.
 */
package io.evdezo.visualizer.inspector.view;

import android.widget.ExpandableListView;

import io.evdezo.visualizer.inspector.element.ViewInspector;

public class ExpandableListViewInspector extends ViewInspector {

    public boolean isInspectable(ExpandableListView view){
        return true;
    }

    @Override
    public boolean isInspectable(Object view) {
        return isInspectable((ExpandableListView) view);
    }

    @Override
    protected String getViewClassName() {
        return ExpandableListView.class.getName();
    }
}
