/*
 * Supplies a Single source that fails with an exception captured at construction. uploadImage uses
 * it to turn a compression exception into an error on the returned Single.
 */
package drarorex.doubts.library.data.doc.repository;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import drarorex.doubts.library.data.common.models.BaseResponse;
import drarorex.doubts.library.domain.attachment.MediaResponse;

final class ErrorSingleSource<T> implements SingleOnSubscribe<BaseResponse<MediaResponse>> {
    private final Exception exception;

    ErrorSingleSource(Exception exception) {
        this.exception = exception;
    }

    @Override
    public final void subscribe(SingleEmitter<BaseResponse<MediaResponse>> subscriber) {
        Intrinsics.checkParameterIsNotNull(subscriber, "subscriber");
        // Each subscription receives the same exception instance.
        subscriber.onError((Throwable) this.exception);
    }
}
