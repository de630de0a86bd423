package io.evdezo.visualizer.inspector.view;

import androidx.recyclerview.widget.RecyclerView;

import io.evdezo.visualizer.inspector.attribute.ViewInspector;

public class RecyclerViewInspector extends ViewInspector {
    @Override
    protected String getTargetClassName() {
        return RecyclerView.class.getName();
    }

    /**
     * Accepts any object, not only RecyclerView instances. No state hooks are overridden here.
     */
    @Override
    public boolean accepts(Object view) {
        return true;
    }
}
