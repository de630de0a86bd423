/*
 * WebView subclass in which each constructor forwards to the matching WebView constructor and then
 * calls initialize, except when the view is drawn in a design tool's layout preview.
 */
package drarorex.library.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class DrarorexWebView extends WebView {
    public DrarorexWebView(Context context) {
        super(context);
        // isInEditMode is true only inside design tools' layout preview.
        if(!isInEditMode()) {
            initialize();
        }
    }

    public DrarorexWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if(!isInEditMode()) {
            initialize();
        }
    }

    public DrarorexWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if(!isInEditMode()) {
            initialize();
        }
    }

    public DrarorexWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if(!isInEditMode()) {
            initialize();
        }
    }

    /**
     * Passes the privateBrowsing flag straight to the WebView constructor of the same shape.
     */
    public DrarorexWebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(context, attrs, defStyleAttr, privateBrowsing);
        if(!isInEditMode()) {
            initialize();
        }
    }

    public static void initialize()
    {

    }
}
