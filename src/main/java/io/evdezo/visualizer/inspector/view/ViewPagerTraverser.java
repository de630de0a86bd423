package io.evdezo.visualizer.inspector.view;

import androidx.viewpager.widget.ViewPager;

import io.evdezo.visualizer.inspector.elements.ViewInspector;

public class ViewPagerTraverser extends ViewInspector {

    @Override
    protected String getTargetClassName() {
        return ViewPager.class.getName();
    }

    /**
     * Returns true for every object, whatever its type.
     */
    @Override
    public boolean accepts(Object view) {
        return true;
    }

}
