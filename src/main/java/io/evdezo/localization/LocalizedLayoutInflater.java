/*
 * Wraps another LayoutInflater and hands nearly all work to it. Inflating by resource id also tags
 * the root view with that id and reports it to UIManager. cloneInContext returns another wrapper,
 * so inflaters cloned from this one keep reporting. Bare class names are resolved against a short
 * list of packages, but only for two specific delegate classes; all others go straight to the
 * android.view. package.
 */
package io.evdezo.localization;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.evdezo.pebbletracesdk.uimanager.UIManager;

import org.xmlpull.v1.XmlPullParser;

/*
 Wraps an existing LayoutInflater, delegating to it and reporting every inflated layout to the UIManager.
 */
class LocalizedLayoutInflater extends LayoutInflater {
        // Tag key under which the inflated layout resource id is stored on the view.
        private static final int CREATE_VIEW_ID = -287492323;
        /**
         * The delegate every override forwards to; both constructors set it from their argument.
         */
        LayoutInflater originalInflater;

        LocalizedLayoutInflater(LayoutInflater originalInflater) {
            super(originalInflater.getContext());
            this.originalInflater = originalInflater;
        }

        LocalizedLayoutInflater(LayoutInflater originalInflater, Context context) {
            super(context);
            this.originalInflater = originalInflater;
            // Re-cloning the delegate into the new context keeps its context in line with this
            // wrapper's, since getContext reads the delegate.
            this.originalInflater = this.originalInflater.cloneInContext(context);
        }

    @Override
    public LayoutInflater cloneInContext(Context context) {
        // Returning a wrapper rather than a plain clone keeps inflation reporting on for inflaters
        // derived from this one.
        return new LocalizedLayoutInflater(originalInflater, context);
    }

        @Override
        public Context getContext() {
            return originalInflater == null ? super.getContext() : originalInflater.getContext();
        }

        @Override
        public Filter getFilter() {
            return originalInflater == null ? super.getFilter() : originalInflater.getFilter();
        }

        @Override
        public View inflate(int resource, ViewGroup root) {
            // Attaches only when a root is given, e.g. a null root gives attachToRoot false.
            return inflate(resource, root, root != null);
        }

        @Override
        public View inflate(int resource, ViewGroup root, boolean attachToRoot) {
            final View view = originalInflater.inflate(resource, root, attachToRoot);
            if(view != null) {
                view.setTag(CREATE_VIEW_ID, resource);
            }

            // Runs even when view is null; the flag is true if UIManager.isActivity is set or the
            // view was attached to root.
            UIManager.onViewInflated(view, UIManager.isActivity || attachToRoot);
            return view;
        }

        @Override
        public View inflate(XmlPullParser parser, ViewGroup root) {
            // Parser-based inflation neither tags views nor notifies UIManager.
            return originalInflater == null ? super.inflate(parser, root) : originalInflater.inflate(parser, root);
        }

        @Override
        public View inflate(XmlPullParser parser, ViewGroup root, boolean attachToRoot) {
            return originalInflater == null ? super.inflate(parser, root, attachToRoot) : originalInflater.inflate(parser, root, attachToRoot);
        }


        /**
         * Delegates to {@link #onCreateView(String, AttributeSet)}, ignoring the parent.
         */
        @Override
        protected View onCreateView(View parent, String name, AttributeSet attrs) throws ClassNotFoundException {
            // The parent is dropped, so lookup depends only on the name and attributes.
            return onCreateView(name, attrs);

        }

        @Override
        protected View onCreateView(String name, AttributeSet attrs) throws ClassNotFoundException {

            if(originalInflater == null) {
                return super.onCreateView(name, attrs);
            }

            String className = originalInflater.getClass().getName();
            // For these two delegate classes, each prefix is tried in list order and the first
            // non-null view wins; for example "Button" is found as android.widget.Button on the
            // first try. A ClassNotFoundException moves on to the next prefix.
            if ("com.android.internal.policy.PhoneLayoutInflater".equals(className) || "androidx.asynclayoutinflater.view.AsyncLayoutInflater$BasicInflater".equals(className)) {
                for (final String prefix : sClassPrefixList) {
                    try {
                        final View view = createView(name, prefix, attrs);
                        if (view != null) {
                            return view;
                        }
                    } catch (ClassNotFoundException e) {
                        // Try the next prefix.
                    }
                }
            }

            // Fallback, e.g. "View" becomes android.view.View; a ClassNotFoundException here
            // reaches the caller.
            return originalInflater.createView(name, "android.view.", attrs);
        }

        @Override
        public void setFactory(Factory factory) {

            // Factories go to the delegate because it performs the actual inflation.
            if (originalInflater == null) {
                super.setFactory(factory);
            } else {
                originalInflater.setFactory(factory);
            }
        }

        @Override
        public void setFactory2(Factory2 factory) {
            if (originalInflater == null) {
                super.setFactory2(factory);
            } else {
                originalInflater.setFactory2(factory);
            }
        }

        @Override
        public void setFilter(Filter filter) {

            if (originalInflater == null) {
                super.setFilter(filter);
            } else {
                originalInflater.setFilter(filter);
            }

        }

        /**
         * Order sets lookup priority: the first prefix that yields a class is used.
         */
        private static final String[] sClassPrefixList = {
                "android.widget.",
                "android.webkit.",
                "android.app."
        };
    }
