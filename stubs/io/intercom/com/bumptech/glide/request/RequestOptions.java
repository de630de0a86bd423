// Stand-in for the Glide 4 copy shaded inside the Intercom SDK (not served at a fitting version): RequestOptions.
package io.intercom.com.bumptech.glide.request;

/** Placeholder, error image and circle crop of a load. */
public class RequestOptions {

    private int placeholderId;
    private int errorId;
    private boolean circleCrop;
    private boolean locked;

    public static RequestOptions circleCropTransform() {
        return new RequestOptions().circleCrop();
    }

    public RequestOptions placeholder(int resourceId) {
        checkNotLocked();
        this.placeholderId = resourceId;
        return this;
    }

    public RequestOptions error(int resourceId) {
        checkNotLocked();
        this.errorId = resourceId;
        return this;
    }

    public RequestOptions circleCrop() {
        checkNotLocked();
        this.circleCrop = true;
        return this;
    }

    /** Makes these options the fixed defaults: changing them afterwards is refused. */
    public RequestOptions lock() {
        locked = true;
        return this;
    }

    private void checkNotLocked() {
        if (locked) {
            throw new IllegalStateException("You cannot modify locked RequestOptions");
        }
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
