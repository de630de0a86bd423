/*
 * Resolves a drawable for a subject string. AppUtils maps the subject to a resource id, and
 * ContextCompat loads that resource. The single shared INSTANCE works because the helper keeps no
 * state between calls.
 */
package drarorex.doubts.library.data.drawable;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import drarorex.library.utils.AppUtils;

public final class DrawableHelper {

    public static final DrawableHelper INSTANCE = new DrawableHelper();

    private DrawableHelper() {
    }

    public final Drawable loadDrawable(Context context, String subject) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // The resource id comes from AppUtils, and the subject string is passed to it as given,
        // null included.
        int icon = AppUtils.getSubjectBackground(subject);
        Drawable topicIcon = ContextCompat.getDrawable(context, icon);
        return topicIcon;
    }
}
