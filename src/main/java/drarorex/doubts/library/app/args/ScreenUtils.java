package drarorex.doubts.library.app.args;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

public final class ScreenUtils {

    private ScreenUtils() {
    }

    /**
     * Converts dp to pixels with the system's display metrics; the result is truncated.
     */
    public static int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * A size given in dp, scaled to this screen's pixels.
     */
    public static int scaledSize(int dp) {
        return dpToPx(dp);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
