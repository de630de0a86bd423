package drarorex.doubts.library.data.doc.repository;

import d.g.b.k;

import io.c.ab;
import io.c.ad;

import drarorex.doubts.library.data.common.models.BaseResponse;
import drarorex.doubts.library.domain.attachment.MediaResponse;

/**
 * Fails each subscriber with "Unable to uploadImage". Used when the image file could not be
 * decoded.
 */
final class UploadFailureSource<T> implements ad<BaseResponse<MediaResponse>> {
    public static final UploadFailureSource INSTANCE =
            new UploadFailureSource();

    @Override
    public final void a(ab<BaseResponse<MediaResponse>> subscriber) {
        k.b(subscriber, "subscriber");
        subscriber.a((Throwable) (new Throwable("Unable to uploadImage")));
    }
}
