/*
 * Inspects a Window as a root by handing its decor view, when one exists, to the traversal
 * callback, and labels every such root "Window".
 */
package io.evdezo.visualizer.inspector.attribute;

import android.view.View;
import android.view.Window;

import io.evdezo.visualizer.common.Callback;
import io.evdezo.visualizer.inspector.element.ViewInspector;

public final class WindowInspector extends ViewInspector {

    protected String getWindowName(Window window) {
        return "Window";
    }


    /**
     * The root must be a Window; any other object fails the cast with ClassCastException.
     */
    @Override
    protected void traverse(Object window, Callback<Object> view) {
        visitDecorView((Window) window, view);
    }

    protected void visitDecorView(Window window, Callback<Object> view) {
        // peekDecorView does not create the decor view the way getDecorView does, so inspecting a
        // window leaves it unchanged.
        View decorView = window.peekDecorView();
        if (decorView != null) {
            // The decor view is only passed on once it has been created.
            view.accept(decorView);
        }
    }

    @Override
    protected String getLabel() {
        return null;
    }

    @Override
    protected String labelOf(Object root) {
        return getWindowName((Window) root);
    }


}
