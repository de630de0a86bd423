/*
 * Marks every AdapterView as inspectable and names AdapterView as its handled class; the Object
 * overload casts first, so other types throw ClassCastException.
 */
package io.evdezo.visualizer.inspector.view;

import android.widget.AdapterView;

import io.evdezo.visualizer.inspector.element.ViewInspector;

public class AdapterViewInspector extends ViewInspector {

    public boolean isInspectable(AdapterView view){
        return true;
    }

    @Override
    public boolean isInspectable(Object view) {
        return isInspectable((AdapterView) view);
    }

    @Override
    protected String getViewClassName() {
        return AdapterView.class.getName();
    }
}
