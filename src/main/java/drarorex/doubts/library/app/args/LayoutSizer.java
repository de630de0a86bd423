/*
 * Sets both dimensions of the given layout params to WRAP_CONTENT (-2), changing the object in
 * place.
 */
package drarorex.doubts.library.app.args;

import android.view.ViewGroup;

public final class LayoutSizer {
    public static final drarorex.doubts.library.app.args.LayoutSizer INSTANCE = new drarorex.doubts.library.app.args.LayoutSizer();

    private LayoutSizer() {
    }

    public static void wrapContent(ViewGroup.LayoutParams layoutParams) {
        layoutParams.width = -2;
        layoutParams.height = -2;
    }
}
