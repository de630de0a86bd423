/*
 * Inspector keyed to the ViewPager class name that reports every object passed to isInspectable as
 * inspectable.
 */
package io.evdezo.visualizer.inspector.view;

import androidx.viewpager.widget.ViewPager;

import io.evdezo.visualizer.inspector.element.ViewInspector;

public class ViewPagerTraverser extends ViewInspector {

    @Override
    protected String getViewClassName() {
        return ViewPager.class.getName();
    }

    @Override
    public boolean isInspectable(Object view) {
        return true;
    }

}
