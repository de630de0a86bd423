/*
 * Declares the callback pair through which a rating submission reports its outcome.
 */
package ixvirio.togyah.app.newDesign.videoRating;

public interface RatingCallbacks {
    public interface RatingCallback {
        void onSuccess(String str);

        void onError(String message);
    }
}
