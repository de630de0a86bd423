/*
 * Handles AbsListView instances for the inspector, where apply, reset and capture do nothing and
 * every instance is reported inspectable, so the only real work is tracking. Each Object-typed
 * override casts to AbsListView and delegates to its typed overload, so passing any other type
 * throws ClassCastException. track stores a fresh ViewRef for each view in holders, and untrack
 * removes that ref and clears it, so untrack expects an earlier track of the same instance.
 */
package io.evdezo.visualizer.inspector.view;

import android.widget.AbsListView;

import io.evdezo.ast.json.EvdezoJsonObject;
import io.evdezo.visualizer.util.AdapterFactory;
import io.evdezo.visualizer.inspector.element.ViewInspector;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;

public class AbsListViewInspector extends ViewInspector {

    /**
     * Keyed by identity, so two views that compare equal still get separate entries; the
     * synchronized wrapper makes each single put or remove atomic.
     */
    private final Map<AbsListView , ViewRef>
            holders
            = Collections.synchronizedMap(new IdentityHashMap<AbsListView, ViewRef>());

    private final class ViewRef {

        private AbsListView view;

        public void clear() {
            if (view != null) {
                view = null;
            }
        }

        public void bind(final AbsListView view) {
            this.view = AdapterFactory.checkNotNull(view);
        }
    }

    protected void applyState(AbsListView view, EvdezoJsonObject state, EvdezoJsonObject oldState, String cssName) {
        // no operation
    }

    @Override
    protected void applyState(Object view, EvdezoJsonObject state, EvdezoJsonObject oldState, String cssName) {
        applyState((AbsListView) view, state, oldState, cssName);
    }

    protected void resetState(AbsListView view, EvdezoJsonObject state) {
        // no operation
    }

    @Override
    protected void resetState(Object view, EvdezoJsonObject state) {
        resetState((AbsListView) view, state);
    }

    protected void captureState(AbsListView view, EvdezoJsonObject state) {
        // do nothing
    }

    @Override
    protected void captureState(Object view, EvdezoJsonObject state) {
        captureState((AbsListView) view, state);
    }

    public boolean isInspectable(AbsListView view){
        return true;
    }

    @Override
    public boolean isInspectable(Object view) {
        return isInspectable((AbsListView) view);
    }

    @Override
    protected String getViewClassName() {
        return AbsListView.class.getName();
    }
    
    protected void track(AbsListView view) {
        ViewRef viewRef = new ViewRef();
        viewRef.bind(view);

        holders.put(view , viewRef);
    }

    @Override
    protected void track(Object view) {
        track((AbsListView) view);
    }
    
    /**
     * Relies on an earlier track call for this exact instance to find a ref to clear.
     */
    protected void untrack(AbsListView view) {
        ViewRef viewRef = holders.remove(view);

        viewRef.clear();
    }

    @Override
    protected void untrack(Object view) {
        untrack((AbsListView) view);
    }
}
