/*
 * Chooses the preview implementation by platform level: Camera2Preview on Lollipop and later,
 * Camera1Preview on earlier releases, each built through its companion create method.
 */
package drarorex.doubts.library.app.askdoubt.camera;

import android.content.Context;
import android.os.Build;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CameraPreviewFactory {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Context and callback are checked for null and passed unchanged to the chosen
         * implementation.
         */
        public static BasePreview create(Context context, BasePreview.PreviewCallback callback) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(callback, "callback");
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? (BasePreview) Camera2Preview.Companion.create(context, callback) : (BasePreview) Camera1Preview.Companion.create(context, callback);
        }
    }
}
