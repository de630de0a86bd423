package drarorex.doubts.library.data.doc.repository;

import d.g.b.k;

import io.c.ab;
import io.c.ad;

import drarorex.doubts.library.data.common.models.BaseResponse;
import drarorex.doubts.library.domain.attachment.MediaResponse;

/**
 * Delivers the captured exception as the error to each subscriber. Used when uploadImage fails
 * while compressing or uploading.
 */
final class ErrorSingleSource<T> implements ad<BaseResponse<MediaResponse>> {
    private final Exception exception;

    ErrorSingleSource(Exception exception) {
        this.exception = exception;
    }

    @Override
    public final void a(ab<BaseResponse<MediaResponse>> subscriber) {
        k.b(subscriber, "subscriber");
        subscriber.a((Throwable) this.exception);
    }
}
