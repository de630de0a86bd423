package io.evdezo.visualizer.inspector.element;

import io.evdezo.ast.json.EvdezoJsonObject;
import io.evdezo.visualizer.common.Callback;

/**
 * Base of the inspectors. Each one knows a class of nodes (a window, a view, a text view...): it
 * reads the attributes it knows into JSON, applies and resets changes to them, hands on the
 * node's children and hooks the node while it is described. The InspectorHandler chains every
 * inspector registered for a node's class and its superclasses, the most general first.
 */
public abstract class ViewInspector {

    /**
     * Takes live edits of a node's attributes, such as text typed into a field.
     */
    public interface AttributeWriter {
        void setValue(Object node, String name, String value);

        void removeValue(Object node, String name);
    }

    private AttributeWriter attributeWriter;

    void setAttributeWriter(AttributeWriter attributeWriter) {
        this.attributeWriter = attributeWriter;
    }

    protected final AttributeWriter getAttributeWriter() {
        return attributeWriter;
    }

    /**
     * Name of the class whose nodes this inspector describes, or null when it is registered for a
     * class given with it.
     */
    protected String getViewClassName() {
        return null;
    }

    /**
     * True for a container whose children repeat one item layout (lists, pagers).
     */
    public boolean isInspectable(Object node) {
        return false;
    }

    public String getViewId(Object node) {
        return null;
    }

    /**
     * The node's type name as the document shows it, or null to leave it to another inspector.
     */
    protected String labelOf(Object node) {
        return null;
    }

    /**
     * A type name shown for every node of this inspector, or null.
     */
    protected String getLabel() {
        return null;
    }

    /**
     * Names the kind of layout that holds the node (its layout parameters follow that kind), or
     * null.
     */
    protected String describeView(Object node) {
        return null;
    }

    protected void traverse(Object node, Callback<Object> children) {
    }

    protected void captureState(Object node, EvdezoJsonObject state) {
    }

    /**
     * Applies the keys of state that this inspector knows; the values they replace go into
     * oldState.
     */
    protected void applyState(Object node, EvdezoJsonObject state, EvdezoJsonObject oldState, String elementId) {
    }

    /**
     * Puts back the values saved on the node for the keys listed under state's "reset".
     */
    protected void resetState(Object node, EvdezoJsonObject state) {
    }

    protected void collectTagData(Object node, EvdezoJsonObject events) {
    }

    protected void clearTagData(Object node) {
    }

    protected void track(Object node) {
    }

    protected void untrack(Object node) {
    }
}
