// Stand-in for the Glide 4 copy shaded inside the Intercom SDK (not served at a fitting version): RequestOptions.
package io.intercom.com.bumptech.glide.request;

/** Placeholder, error image and circle crop of a load. */
public class RequestOptions {

    private int placeholderId;
    private int errorId;
    private boolean circleCrop;

    public static RequestOptions circleCropTransform() {
        return new RequestOptions().circleCrop();
    }

    public RequestOptions placeholder(int resourceId) {
        this.placeholderId = resourceId;
        return this;
    }

    public RequestOptions error(int resourceId) {
        this.errorId = resourceId;
        return this;
    }

    public RequestOptions circleCrop() {
        this.circleCrop = true;
        return this;
    }

    public final int getPlaceholderId() {
        return placeholderId;
    }

    public final int getErrorId() {
        return errorId;
    }

    public final boolean isCircleCrop() {
        return circleCrop;
    }
}
