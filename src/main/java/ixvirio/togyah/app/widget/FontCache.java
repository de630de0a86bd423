/*
 * Keeps one Typeface per asset path in a static map shared by every caller, creating it from the
 * app's assets on first request so later calls reuse the same object.
 */
package ixvirio.togyah.app.widget;

import android.content.Context;
import android.graphics.Typeface;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.HashMap;

@EvdezoInclude
public class FontCache {

    private static HashMap<String, Typeface> typefaceCache = new HashMap<>();

    public static Typeface loadTypeface(String asset, Context context) {
        Patch patch = EvdezoCrashReporter.getPatch(FontCache.class, "a", String.class, Context.class);
        // A patch that takes over returns its own Typeface and bypasses the cache entirely.
        if (patch != null && !patch.callSuper()) {
            return (Typeface) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(FontCache.class).setArguments(new Object[]{asset, context}).toPatchJoinPoint());
        }
        Typeface typeface = typefaceCache.get(asset);
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), asset);
                typefaceCache.put(asset, typeface);
            } catch (Exception e) {
                typeface = Typeface.DEFAULT;
            }
        }
        return typeface;
    }
}
