/*
 * Turns a remaining-doubts reply into a map with the single key doubts, for the map step in
 * getRemainingCounts. The shared instance holds no state.
 */
package drarorex.doubts.library.data.doc.repository;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.Map;

import drarorex.doubts.library.domain.socket.models.RemainingDoubts;

final class RemainingDoubtsMapper<T, R> implements Function<T, R> {
    public static final RemainingDoubtsMapper INSTANCE =
            new RemainingDoubtsMapper();

    @Override
    public Object apply(Object o) {
        // A value of any other type throws ClassCastException here.
        return toDoubtsMap((RemainingDoubts) o);
    }

    public final HashMap<String, Integer> toDoubtsMap(RemainingDoubts remainingDoubts) {
        Intrinsics.checkParameterIsNotNull(remainingDoubts, "remainingDoubts");
        HashMap hashMap =
                new HashMap();
        Map map =
                (Map) hashMap;
        Integer doubts = remainingDoubts.getNDoubts();
        // A null count maps to 0, so the key is always present; for example, 3 gives {doubts=3}.
        map.put("doubts", doubts != null ? doubts : 0);
        return hashMap;
    }
}
