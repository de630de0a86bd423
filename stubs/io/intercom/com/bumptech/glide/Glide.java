// Stand-in for the Glide 4 copy shaded inside the Intercom SDK (not served at a fitting version): Glide, handing on to the app's Glide 3.
package io.intercom.com.bumptech.glide;

import android.content.Context;
import android.view.View;

public final class Glide {

    private Glide() {
    }

    public static RequestManager with(Context context) {
        return new RequestManager(com.bumptech.glide.Glide.with(context));
    }

    public static RequestManager with(View view) {
        return new RequestManager(com.bumptech.glide.Glide.with(view.getContext()));
    }
}
