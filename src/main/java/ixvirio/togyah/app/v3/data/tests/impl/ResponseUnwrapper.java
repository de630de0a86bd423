/*
 * Unwraps a BaseResponse for use as an RxJava map function: apply casts its input to BaseResponse,
 * and unwrapResponse returns the data when the status code is 200 and throws otherwise.
 */
package ixvirio.togyah.app.v3.data.tests.impl;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import org.jetbrains.annotations.Nullable;

import drarorex.library.response.BaseResponse;

@EvdezoInclude
final class ResponseUnwrapper<T, R> implements Function<T, R> {
    public static final ResponseUnwrapper INSTANCE = new ResponseUnwrapper<>();

    @Override
    public R apply(@Nullable T response) {
        return (R) unwrapResponse((BaseResponse) response);
    }

    public final Object unwrapResponse(BaseResponse<Object> resp) {
        Intrinsics.checkParameterIsNotNull(resp, "resp");
        if (resp.getStatusCode() != 200) {
            // sneakyThrow never returns; inside a map the Throwable becomes the stream's error
            // instead of an item.
            throw sneakyThrow(new Throwable("API failed"));
        } else {
            return resp.getData();
        }
    }

    // Throws the given throwable without declaring it.
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
