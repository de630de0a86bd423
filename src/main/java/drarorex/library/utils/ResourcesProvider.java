/*
 * Wraps an application context to look up colors, strings, dimensions and drawables by resource
 * id. It also maps the screen density to the drawable folder name that IconUrls puts into remote
 * icon paths.
 */
package drarorex.library.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import androidx.core.content.ContextCompat;

import drarorex.library.R;

public class ResourcesProvider {
    private Context context;

    public ResourcesProvider(Context context) {
        // Keeps only the application context, never an Activity.
        this.context = context.getApplicationContext();
    }

    Context getContext() {
        return context;
    }

    public int getColor(int id) {
        return ContextCompat.getColor(context, id);
    }

    public String getString(int id) {
        return context.getString(id);
    }

    public int getDimenPixelSize(int dimensionResource) {
        return context.getResources().getDimensionPixelSize(dimensionResource);
    }

    /**
     * Only the exact low, high and xhigh densities get their own folder; anything else, including
     * medium, xxhigh or in-between values, falls back to xxhdpi. Low maps to the mdpi folder, not
     * ldpi.
     */
    public String getDensityFolder() {
        int density = context.getResources().getDisplayMetrics().densityDpi;
        String densityFolder = "drawable-xxhdpi";
        switch (density) {
            case DisplayMetrics.DENSITY_LOW:
                densityFolder = "drawable-mdpi";
                break;
            case DisplayMetrics.DENSITY_HIGH:
                densityFolder = "drawable-hdpi";
                break;
            case DisplayMetrics.DENSITY_XHIGH:
                densityFolder = "drawable-xhdpi";
                break;
        }
        return densityFolder;
    }

    public Drawable getDrawable(int id){
        return ContextCompat.getDrawable(context, id);
    }

    /**
     * Uses the context passed in, not the stored one. Slugs other than Science, Commerce and Arts
     * get the science flask, and a null slug throws in the string switch.
     */
    public Drawable getSubjectIcon(Context context, String slug) {
        int drawableRes = R.drawable.ic_science_flask;
        switch (slug) {
            case "Science":
                drawableRes = R.drawable.ic_science_flask;
                break;
            case "Commerce":
                drawableRes = R.drawable.ic_commerce;
                break;
            case "Arts":
                drawableRes = R.drawable.ic_arts;
                break;
        }
        return ContextCompat.getDrawable(context, drawableRes);
    }
}
