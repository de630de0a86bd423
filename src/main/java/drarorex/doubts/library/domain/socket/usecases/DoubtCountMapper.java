/*
 * Turns a map of counts into the int held under the "doubts" key, and serves as an Rx mapping
 * function through the shared INSTANCE.
 */
package drarorex.doubts.library.domain.socket.usecases;

import java.util.Map;

final class DoubtCountMapper<T, R> implements io.reactivex.functions.Function<T, R> {

    public static final DoubtCountMapper INSTANCE = new DoubtCountMapper();

    DoubtCountMapper() {
    }

    public final int getDoubtCount(Map it) {
        Integer value = (Integer) (it.get("doubts"));
        // A missing key or null value gives -1, so {"doubts": 3} yields 3 and an empty map yields
        // -1.
        return value != null ? value.intValue() : -1;
    }

    @Override
    public Object apply(Object counts) {
        return this.getDoubtCount((Map) counts);
    }
}
