/*
 * A WebView whose every constructor calls applySettings once the base class is built, except in
 * layout-editor preview where isInEditMode() is true. applySettings has no body of its own. It
 * only forwards to a runtime patch from EvdezoCrashReporter when one is registered and not set to
 * call through, so an unpatched view behaves as a plain WebView.
 */
package ixvirio.togyah.app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public class DrarorexWebView extends WebView {

    public DrarorexWebView(Context context) {
        super(context);
        // In edit mode the settings hook is skipped, so previews render a bare WebView.
        if (!isInEditMode()) applySettings();
    }

    public DrarorexWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) applySettings();
    }

    public DrarorexWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) applySettings();
    }

    @SuppressLint("NewApi")
    public DrarorexWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (!isInEditMode()) applySettings();
    }

    public DrarorexWebView(Context context, AttributeSet attrs, int defStyleAttr,
                        boolean privateBrowsing) {
        super(context, attrs, defStyleAttr, privateBrowsing);
        if (!isInEditMode()) applySettings();
    }

    // Does nothing unless a runtime patch is registered for it
    public static void applySettings() {
        // The method is static and takes no parameters, so the lookup passes null for the types
        // and the patch gets the class as target and an empty argument array.
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexWebView.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(DrarorexWebView.class).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }
}
