/*
 * Loads typefaces from the app's assets by path and keeps them in one static map, so every view
 * that asks for the same path shares one Typeface object.
 */
package drarorex.library.TextView;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

public class FontLoader {

    private static HashMap<String, Typeface> typefaceCache = new HashMap<String, Typeface>();

    public static Typeface loadTypeface(String assetPath, Context context) {
        Typeface tf = typefaceCache.get(assetPath);

        // Only successful loads are cached, so a path that fails falls back on each call and is
        // tried again the next time.
        if (tf == null) {
            try {
                tf = Typeface.createFromAsset(context.getAssets(), assetPath);
                typefaceCache.put(assetPath, tf);

            }catch (Exception e) {
                // Fall back to the default font when the asset can't be loaded
                tf = Typeface.DEFAULT;
            }
        }

        return tf;
    }
}
