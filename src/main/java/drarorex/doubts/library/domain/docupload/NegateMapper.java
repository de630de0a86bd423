/*
 * Stateless singleton Function that turns a Boolean into its negation, such as true into false.
 * IsFcmNotRegisteredUseCase maps isConnected through it.
 */
package drarorex.doubts.library.domain.docupload;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Function;

final class NegateMapper<T, R> implements Function {

    public static final NegateMapper INSTANCE;

    @Override
    public Object apply(Object value) {
        return Boolean.valueOf(negate((Boolean) value));
    }

    public final boolean negate(Boolean it) {
        // A null input throws an exception here rather than failing later on unboxing.
        Intrinsics.checkParameterIsNotNull(it, "it");
        return !it.booleanValue();
    }

    static {
        NegateMapper instance = new NegateMapper();
        INSTANCE = instance;
    }
}
