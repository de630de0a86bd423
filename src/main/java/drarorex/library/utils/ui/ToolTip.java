package drarorex.library.utils.ui;

import android.content.Context;
import android.view.View;

/**
 * Base of a tooltip pointing at an anchor view: the builder holds the context, the anchor and the
 * message, and a subclass computes the on-screen bounds it points at.
 */
public abstract class ToolTip {
    private final Context context;
    private final View anchorView;
    private final String message;

    protected ToolTip(ToolTipBuilder builder) {
        this.context = builder.getContext();
        this.anchorView = builder.getAnchorView();
        this.message = builder.getMessage();
    }

    protected abstract ToolTipBounds<Integer> computeBounds();

    public final Context getContext() {
        return context;
    }

    public final View getAnchorView() {
        return anchorView;
    }

    /**
     * The view that holds the anchor: its parent, or null when the anchor is not attached.
     */
    public final View getContainerView() {
        return anchorView != null && anchorView.getParent() instanceof View ? (View) anchorView.getParent() : null;
    }

    public final String getMessage() {
        return message;
    }

    /**
     * A rectangle as left, top, width and height.
     */
    public static final class ToolTipBounds<T extends Number> {
        private final Number left;
        private final Number top;
        private final Number width;
        private final Number height;

        public ToolTipBounds(Number left, Number top, Number width, Number height) {
            this.left = left;
            this.top = top;
            this.width = width;
            this.height = height;
        }

        @SuppressWarnings("unchecked")
        public final T getLeft() {
            return (T) left;
        }

        @SuppressWarnings("unchecked")
        public final T getTop() {
            return (T) top;
        }

        @SuppressWarnings("unchecked")
        public final T getWidth() {
            return (T) width;
        }

        @SuppressWarnings("unchecked")
        public final T getHeight() {
            return (T) height;
        }
    }

    public abstract static class ToolTipBuilder {
        private final Context context;
        private final View anchorView;
        private final String message;

        public ToolTipBuilder(Context context, View anchorView, String message) {
            this.context = context;
            this.anchorView = anchorView;
            this.message = message;
        }

        public final Context getContext() {
            return context;
        }

        public final View getAnchorView() {
            return anchorView;
        }

        public final String getMessage() {
            return message;
        }
    }
}
