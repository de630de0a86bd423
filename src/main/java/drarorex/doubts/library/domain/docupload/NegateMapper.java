package drarorex.doubts.library.domain.docupload;

import d.g.b.Intrinsics;
import io.c.d.Function;

final class NegateMapper<T, R> implements Function {

    public static final NegateMapper INSTANCE;

    @Override
    public Object apply(Object value) {
        // The value is cast to Boolean first, so a value of another type throws
        // ClassCastException.
        return Boolean.valueOf(negate((Boolean) value));
    }

    public final boolean negate(Boolean it) {
        Intrinsics.b(it, "it");
        // True gives false and false gives true.
        return !it.booleanValue();
    }

    static {
        NegateMapper instance = new NegateMapper();
        INSTANCE = instance;
    }
}
