/*
 * Provides a Single source that only fails, with a fixed message. uploadImage uses it when
 * compression yields no bytes. It holds no state, so one instance is shared.
 */
package drarorex.doubts.library.data.doc.repository;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import drarorex.doubts.library.data.common.models.BaseResponse;
import drarorex.doubts.library.domain.attachment.MediaResponse;

final class UploadFailureSource<T> implements SingleOnSubscribe<BaseResponse<MediaResponse>> {
    public static final UploadFailureSource INSTANCE =
            new UploadFailureSource();

    @Override
    public final void subscribe(SingleEmitter<BaseResponse<MediaResponse>> subscriber) {
        Intrinsics.checkParameterIsNotNull(subscriber, "subscriber");
        // A new Throwable is created for each subscription.
        subscriber.onError(new Throwable("Unable to uploadImage"));
    }
}
