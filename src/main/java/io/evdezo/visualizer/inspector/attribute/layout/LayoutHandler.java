/*
 * Chooses a layout handler from the type of a view's parent and forwards read, write and reset
 * requests to it. LayoutType maps the parent to one of three kinds and creates that kind's handler
 * on first use, keeping it for later calls. Subclasses implement readAttributes to export layout
 * values into JSON, writeAttributes to apply them while saving old values into prevValues, and
 * resetAttributes to restore saved originals. A view with no parent, or whose parent is none of
 * the three layouts, is ignored, and the helpers that return a value give null.
 */
package io.evdezo.visualizer.inspector.attribute.layout;

import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import io.evdezo.ast.json.EvdezoJsonObject;
import io.evdezo.visualizer.inspector.attribute.ViewUtils;

public abstract class LayoutHandler {
    public abstract Class getViewClass();

    /**
     * Gives the name of the matched kind's class, not of the parent's own class: a ScrollView
     * parent, being a FrameLayout, yields "android.widget.FrameLayout".
     */
    public static String getViewClassName(View view) {
        LayoutHandler.LayoutType layoutType = findLayoutType(view);
        if (layoutType != null) {
            Class viewClass = layoutType.getViewClass();
            if (viewClass != null) {
                return viewClass.getName();
            }
        }
        return null;
    }

    private static LayoutHandler.LayoutType findLayoutType(View view) {
        ViewParent viewParent = view.getParent();
        if (viewParent != null) {
            LayoutHandler.LayoutType layoutType = LayoutHandler.LayoutType.fromView(viewParent);
            if (layoutType != null) {
                return layoutType;
            }
        }
        return null;
    }

    public static void applyLayout(View view, EvdezoJsonObject object, EvdezoJsonObject prevValues) {
        ViewParent viewParent = view.getParent();
        if (viewParent != null) {
            LayoutHandler.LayoutType layoutType = LayoutHandler.LayoutType.fromView(viewParent);
            if (layoutType != null) {
                LayoutHandler layoutHandler = layoutType.getHandler();
                if (layoutHandler != null) {
                    layoutHandler.writeAttributes(view, object, prevValues);
                }
            }
        }
    }

    public static void resetLayout(View view, EvdezoJsonObject object) {
        ViewParent viewParent = view.getParent();
        if (viewParent != null) {
            LayoutHandler.LayoutType layoutType = LayoutHandler.LayoutType.fromView(viewParent);
            if (layoutType != null) {
                LayoutHandler layoutHandler = layoutType.getHandler();
                if (layoutHandler != null) {
                    layoutHandler.resetAttributes(view, object);
                }
            }
        }
    }

    /**
     * Returns the handler's layout class after reading, or null when no handler applies, in which
     * case object is left untouched.
     */
    public static Class readLayout(View view, EvdezoJsonObject object) {
        ViewParent viewParent = view.getParent();
        if (viewParent != null) {
            LayoutHandler.LayoutType layoutType = LayoutHandler.LayoutType.fromView(viewParent);
            if (layoutType != null) {
                LayoutHandler layoutHandler = layoutType.getHandler();
                if (layoutHandler != null) {
                    layoutHandler.readAttributes(view, object);
                    return layoutHandler.getViewClass();
                }
            }
        }
        return null;
    }

    /**
     * findViewById searches parentView and its descendants; null comes back for a null parent, a
     * missing child or a child without a name.
     */
    public String getChildName(View parentView, int childId) {
        if (parentView != null) {
            View view = parentView.findViewById(childId);
            if (view != null) {
                String name = ViewUtils.getViewName(view);
                if (name != null) {
                    return name;
                }
            }
        }
        return null;
    }

    public abstract void readAttributes(View view, EvdezoJsonObject object);

    public abstract void writeAttributes(View view, EvdezoJsonObject object, EvdezoJsonObject prevValues);

    public abstract void resetAttributes(View view, EvdezoJsonObject object);

    private enum LayoutType {
        relative_layout, linear_layout, frame_layout;

        /**
         * One handler per enum constant, created lazily in getHandler and shared by every later
         * caller.
         */
        private LayoutHandler handler;

        /**
         * The checks run in this order and instanceof matches subclasses, so any LinearLayout
         * subclass maps to linear_layout and any FrameLayout subclass to frame_layout; any other
         * parent gives null.
         */
        public static LayoutHandler.LayoutType fromView(Object object) {

            if (object instanceof RelativeLayout) {
                return relative_layout;
            } else if (object instanceof LinearLayout) {
                return linear_layout;
            } else if (object instanceof FrameLayout) {
                return frame_layout;
            }
            return null;
        }

        public LayoutHandler getHandler() {
            if (handler != null) {
                return handler;
            }

            switch (this) {
                case relative_layout: {
                    handler = new RelativeLayoutMapper();
                    break;
                }
                case linear_layout: {
                    handler = new LinearLayoutHandler();
                    break;
                }
                case frame_layout: {
                    handler = new FrameLayoutHandler();
                    break;
                }
            }
            return handler;
        }

        public Class getViewClass() {
            switch (this) {
                case relative_layout: {
                    return RelativeLayout.class;
                }
                case linear_layout: {
                    return LinearLayout.class;
                }
                case frame_layout: {
                    return FrameLayout.class;
                }
            }
            return null;
        }
    }
}
