package io.evdezo.visualizer.inspector.element;

import android.view.View;

import io.evdezo.ast.json.JsonException;
import io.evdezo.ast.json.EvdezoJsonObject;
import io.evdezo.visualizer.common.Callback;

import java.util.List;
import java.util.Map;

/**
 * The chain of inspectors for one class of nodes, the most general first. Reads run through the
 * whole chain; names are taken from the most specific inspector that gives one.
 */
public final class NodeInspector {
    /**
     * Tag under which a view keeps the values that applied changes replaced.
     */
    private static final int TAG_ORIGINAL_STATE = 1073741864;

    private final List<ViewInspector> chain;
    private final Map<Object, EvdezoJsonObject> edits;

    NodeInspector(List<ViewInspector> chain, Map<Object, EvdezoJsonObject> edits) {
        this.chain = chain;
        this.edits = edits;
    }

    public String getTypeName(Object node) {
        for (int i = chain.size() - 1; i >= 0; i--) {
            String name = chain.get(i).labelOf(node);
            if (name == null) {
                name = chain.get(i).getLabel();
            }
            if (name != null) {
                return name;
            }
        }
        return node.getClass().getName();
    }

    /**
     * Adds name and value of each attribute, in turn; live edits win over what was read.
     */
    public void getAttributes(Object node, InspectorHandler.AttributeMap attributes) {
        EvdezoJsonObject state = new EvdezoJsonObject();
        for (ViewInspector inspector : chain) {
            inspector.captureState(node, state);
        }
        EvdezoJsonObject edited = edits.get(node);
        if (edited != null) {
            for (String key : edited.keys()) {
                try {
                    state.put(key, edited.opt(key));
                } catch (JsonException ignored) {
                }
            }
        }
        for (String key : state.keys()) {
            attributes.add(key);
            attributes.add(String.valueOf(state.opt(key)));
        }
    }

    public String getViewId(Object node) {
        for (int i = chain.size() - 1; i >= 0; i--) {
            String id = chain.get(i).getViewId(node);
            if (id != null) {
                return id;
            }
        }
        return null;
    }

    public boolean isRepeatableContainer(Object node) {
        for (ViewInspector inspector : chain) {
            if (inspector.isInspectable(node)) {
                return true;
            }
        }
        return false;
    }

    public String getParentName(Object node) {
        for (int i = chain.size() - 1; i >= 0; i--) {
            String name = chain.get(i).describeView(node);
            if (name != null) {
                return name;
            }
        }
        return null;
    }

    void getChildren(Object node, Callback<Object> children) {
        for (ViewInspector inspector : chain) {
            inspector.traverse(node, children);
        }
    }

    void track(Object node) {
        for (ViewInspector inspector : chain) {
            inspector.track(node);
        }
    }

    void untrack(Object node) {
        for (ViewInspector inspector : chain) {
            inspector.untrack(node);
        }
    }

    /**
     * Applies a change spec to the view. Returns the values it replaced when keepOriginal is set
     * (the caller saves them on the view to reset or replay later), else an empty object.
     */
    public EvdezoJsonObject applyChange(View view, EvdezoJsonObject change, boolean keepOriginal, String elementId) {
        EvdezoJsonObject original = new EvdezoJsonObject();
        if (change != null) {
            for (ViewInspector inspector : chain) {
                inspector.applyState(view, change, original, elementId);
            }
        }
        return keepOriginal ? original : new EvdezoJsonObject();
    }

    /**
     * Puts back every value that applied changes replaced, and drops the view's event bindings.
     */
    public void restore(View view) {
        EvdezoJsonObject original = (EvdezoJsonObject) view.getTag(TAG_ORIGINAL_STATE);
        if (original != null) {
            EvdezoJsonObject request = new EvdezoJsonObject();
            try {
                request.put("reset", original);
            } catch (JsonException ignored) {
            }
            for (ViewInspector inspector : chain) {
                inspector.resetState(view, request);
            }
        }
        for (ViewInspector inspector : chain) {
            inspector.clearTagData(view);
        }
    }

    public void bindEvents(View view, EvdezoJsonObject events) {
        if (events != null) {
            for (ViewInspector inspector : chain) {
                inspector.collectTagData(view, events);
            }
        }
    }
}
