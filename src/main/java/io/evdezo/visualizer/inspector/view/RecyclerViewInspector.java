/*
 * Registers RecyclerView as an inspected class with no state capture; isInspectable answers true
 * for any object passed in.
 */
package io.evdezo.visualizer.inspector.view;

import androidx.recyclerview.widget.RecyclerView;

import io.evdezo.visualizer.inspector.element.ViewInspector;

public class RecyclerViewInspector extends ViewInspector {
    @Override
    protected String getViewClassName() {
        return RecyclerView.class.getName();
    }

    @Override
    public boolean isInspectable(Object view) {
        return true;
    }
}
