package ixvirio.togyah.app.common.utils;

import android.content.Context;

import drarorex.library.utils.CircleTransformation;

/**
 * The app's round-avatar Glide transformation: the library's circle crop under the name the app's
 * screens use.
 */
public class CircleTransform extends CircleTransformation {

    public CircleTransform(Context context) {
        super(context);
    }
}
