/*
 * Builds the visualizer's tree out of the application, its live activities, each activity's window
 * and, below that, whatever the registered inspectors report as children. Inspectors are
 * registered per class; getNodeInspector merges those of a node's class and all its superclasses
 * into a cached NodeInspector chain and hooks each node the first time it is seen, until refresh
 * unhooks them all. Attribute edits written back by inspectors land in a weak, synchronized map
 * keyed by node that the chains read, and reset clears both the hooks and those edits.
 */
package io.evdezo.visualizer.inspector.element;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import io.evdezo.ast.json.JsonException;
import io.evdezo.ast.json.EvdezoJsonObject;
import io.evdezo.visualizer.common.Callback;
import io.evdezo.visualizer.core.ResultTask;
import io.evdezo.visualizer.core.Scheduler;
import io.evdezo.visualizer.inspector.attribute.ActivityTracker;
import io.evdezo.visualizer.inspector.attribute.WindowInspector;
import io.evdezo.visualizer.inspector.common.DelegatingScheduler;
import io.evdezo.visualizer.inspector.view.AbsListViewInspector;
import io.evdezo.visualizer.inspector.view.AdapterViewInspector;
import io.evdezo.visualizer.inspector.view.ButtonInspector;
import io.evdezo.visualizer.inspector.view.CompoundButtonInspector;
import io.evdezo.visualizer.inspector.view.EditTextInspector;
import io.evdezo.visualizer.inspector.view.ExpandableListViewInspector;
import io.evdezo.visualizer.inspector.view.ImageButtonInspector;
import io.evdezo.visualizer.inspector.view.ImageViewInspector;
import io.evdezo.visualizer.inspector.view.LinearLayoutInspector;
import io.evdezo.visualizer.inspector.view.NumberPickerInspector;
import io.evdezo.visualizer.inspector.view.ProgressBarInspector;
import io.evdezo.visualizer.inspector.view.RatingBarInspector;
import io.evdezo.visualizer.inspector.view.RecyclerViewInspector;
import io.evdezo.visualizer.inspector.view.SeekBarInspector;
import io.evdezo.visualizer.inspector.view.SpinnerInspector;
import io.evdezo.visualizer.inspector.view.SwitchInspector;
import io.evdezo.visualizer.inspector.view.TextViewAttributes;
import io.evdezo.visualizer.inspector.view.ViewAttributes;
import io.evdezo.visualizer.inspector.view.ViewChildrenTraverser;
import io.evdezo.visualizer.inspector.view.ViewPagerTraverser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.FutureTask;

/**
 * The described tree and its inspectors: the application at the root, its activities, their
 * windows, and the view hierarchy under each window's decor view. Work runs on the main thread.
 */
public class InspectorHandler extends DelegatingScheduler implements ViewInspector.AttributeWriter {

    /**
     * Attribute names and values, in turn.
     */
    public static class AttributeMap extends ArrayList<String> {
    }

    private final Application application;
    /**
     * Inspectors per exact class; a class may have several, kept in registration order.
     */
    private final Map<Class<?>, List<ViewInspector>> inspectors = new HashMap<>();
    /**
     * Merged chain per node class.
     */
    private final Map<Class<?>, NodeInspector> chains = new HashMap<>();
    /**
     * Identity keys keep a node with its own equals or hashCode hooked once; each hooked node maps
     * to the chain that hooked it, so refresh can unhook it the same way.
     */
    private final Map<Object, NodeInspector> tracked = new IdentityHashMap<>();
    /**
     * Weak keys let a dropped view's edits be collected; compound updates also lock on this map.
     */
    private final Map<Object, EvdezoJsonObject> edits = Collections.synchronizedMap(new WeakHashMap<Object, EvdezoJsonObject>());

    public InspectorHandler(Application application) {
        // Every scheduled task goes to the main-thread scheduler defined below.
        super(new MainThreadScheduler());
        this.application = application;
        register(Window.class, new WindowInspector());
        register(ViewGroup.class, new ViewChildrenTraverser());
        ViewInspector[] views = {new ViewAttributes(), new TextViewAttributes(), new ButtonInspector(),
                new CompoundButtonInspector(), new EditTextInspector(), new ImageViewInspector(),
                new ImageButtonInspector(), new LinearLayoutInspector(), new NumberPickerInspector(),
                new ProgressBarInspector(), new RatingBarInspector(), new SeekBarInspector(),
                new SpinnerInspector(), new SwitchInspector(), new AbsListViewInspector(),
                new AdapterViewInspector(), new ExpandableListViewInspector(),
                new RecyclerViewInspector(), new ViewPagerTraverser()};
        for (ViewInspector inspector : views) {
            try {
                // Each widget inspector is keyed by the class it names, sharing the one registry
                // with the Window and ViewGroup inspectors.
                register(Class.forName(inspector.getViewClassName()), inspector);
            } catch (ClassNotFoundException ignored) {
                // a widget library the app doesn't ship: its inspector stays out
            }
        }
    }

    public synchronized void register(Class<?> type, ViewInspector inspector) {
        List<ViewInspector> list = inspectors.get(type);
        if (list == null) {
            list = new ArrayList<>();
            inspectors.put(type, list);
        }
        // The writer is set at registration, so the inspector's edits reach this handler's map.
        inspector.setAttributeWriter(this);
        list.add(inspector);
        // A cached chain may lack the new inspector; dropping all of them makes the next lookup
        // rebuild with it.
        chains.clear();
    }

    /**
     * The inspectors of the node's class and of its superclasses; the node is hooked on first
     * sight, until refresh or reset.
     */
    public synchronized NodeInspector getNodeInspector(Object node) {
        NodeInspector chain = chains.get(node.getClass());
        if (chain == null) {
            List<ViewInspector> list = new ArrayList<>();
            // Walks from the node's own class up to Object, inserting each list at the front: for
            // C extends B extends A, the chain is A's inspectors, then B's, then C's. Interfaces
            // are not looked at.
            for (Class<?> type = node.getClass(); type != null; type = type.getSuperclass()) {
                List<ViewInspector> own = inspectors.get(type);
                if (own != null) {
                    list.addAll(0, own);
                }
            }
            // The chain shares the edits map, so its attribute reads see live edits.
            chain = new NodeInspector(list, edits);
            chains.put(node.getClass(), chain);
        }
        // Hooking happens once per node rather than per lookup; after refresh, a node seen again
        // is hooked anew.
        if (!tracked.containsKey(node)) {
            tracked.put(node, chain);
            chain.track(node);
        }
        return chain;
    }

    public NodeInspector forView(View view) {
        return getNodeInspector(view);
    }

    public Object getRootElement() {
        return application;
    }

    public ChildResolver getChildResolver() {
        return new ChildResolver() {
            @Override
            public NodeChildren getChildren(Object node) {
                final NodeChildren children = new NodeChildren();
                if (node == application) {
                    // Only activities the tracker has seen and that are not yet collected appear.
                    children.items.addAll(ActivityTracker.getInstance().getActivities());
                } else if (node instanceof Activity) {
                    Window window = ((Activity) node).getWindow();
                    if (window != null) {
                        children.items.add(window);
                    }
                } else {
                    // Going through getNodeInspector means listing a node's children also hooks
                    // that node.
                    getNodeInspector(node).getChildren(node, new Callback<Object>() {
                        @Override
                        public void accept(Object child) {
                            if (child != null) {
                                children.items.add(child);
                            }
                        }
                    });
                }
                return children;
            }
        };
    }

    /**
     * Unhooks every node, so that the next description hooks only the nodes still in the tree.
     */
    public synchronized void refresh() {
        for (Map.Entry<Object, NodeInspector> entry : tracked.entrySet()) {
            entry.getValue().untrack(entry.getKey());
        }
        tracked.clear();
    }

    public void reset() {
        // Unlike refresh alone, this also discards all recorded edits.
        refresh();
        edits.clear();
    }

    @Override
    public void setValue(Object node, String name, String value) {
        // The lock makes get-or-create and put one step, so two writers on the same node keep a
        // single object.
        synchronized (edits) {
            EvdezoJsonObject edited = edits.get(node);
            if (edited == null) {
                edited = new EvdezoJsonObject();
                edits.put(node, edited);
            }
            try {
                // A JSON failure drops only this value.
                edited.put(name, value);
            } catch (JsonException ignored) {
            }
        }
    }

    @Override
    public void removeValue(Object node, String name) {
        synchronized (edits) {
            EvdezoJsonObject edited = edits.get(node);
            if (edited != null) {
                edited.remove(name);
            }
        }
    }

    /**
     * Runs tasks on the main thread; a caller on another thread waits for the result.
     */
    private static final class MainThreadScheduler implements Scheduler {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public <V> V execute(final ResultTask<V> task) {
            // On the main thread the task runs inline; posting and waiting there would block the
            // very looper that has to run it.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                return task.call();
            }
            FutureTask<V> future = new FutureTask<>(new java.util.concurrent.Callable<V>() {
                @Override
                public V call() {
                    return task.call();
                }
            });
            handler.post(future);
            try {
                // Blocks the calling thread until the main thread has run the task; a failure or
                // interruption comes back as a RuntimeException.
                return future.get();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void quit() {
            // A null token removes every pending callback and message posted through this handler.
            handler.removeCallbacksAndMessages(null);
        }

        @Override
        public void post(Runnable command) {
            handler.post(command);
        }

        @Override
        public void postDelayed(Runnable command, long delayMillis) {
            handler.postDelayed(command, delayMillis);
        }
    }
}
