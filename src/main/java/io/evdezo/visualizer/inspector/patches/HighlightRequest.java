package io.evdezo.visualizer.inspector.patches;

/**
 * One item of a list or pager at its position: the container (root), the item's view (target)
 * and the position.
 */
public class HighlightRequest {
    private final Object rootView;
    private final Object targetView;
    private final int position;

    public HighlightRequest(Object rootView, Object targetView, int position) {
        this.rootView = rootView;
        this.targetView = targetView;
        this.position = position;
    }

    public Object getRootView() {
        return rootView;
    }

    public Object getTargetView() {
        return targetView;
    }

    public int getPosition() {
        return position;
    }
}
