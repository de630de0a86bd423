// Stand-in for the Glide 4 copy shaded inside the Intercom SDK (not served at a fitting version): RequestManager.
package io.intercom.com.bumptech.glide;

import android.graphics.drawable.Drawable;

public class RequestManager {

    private final com.bumptech.glide.RequestManager requests;

    RequestManager(com.bumptech.glide.RequestManager requests) {
        this.requests = requests;
    }

    public RequestBuilder<Drawable> load(String url) {
        return new RequestBuilder<>(requests, url);
    }
}
