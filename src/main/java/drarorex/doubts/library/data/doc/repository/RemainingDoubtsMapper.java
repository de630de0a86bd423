package drarorex.doubts.library.data.doc.repository;

import d.g.b.k;

import io.c.d.h;

import java.util.HashMap;
import java.util.Map;

import drarorex.doubts.library.domain.socket.models.RemainingDoubts;

/**
 * Builds the map that getMessageCounts returns from a remaining-doubts reply.
 */
final class RemainingDoubtsMapper<T, R> implements h<T, R> {
    public static final RemainingDoubtsMapper INSTANCE =
            new RemainingDoubtsMapper();

    @Override
    public Object apply(Object o) {
        return toDoubtsMap((RemainingDoubts) o);
    }

    public final HashMap<String, Integer> toDoubtsMap(RemainingDoubts remainingDoubts) {
        k.b(remainingDoubts, "remainingDoubts");
        HashMap hashMap =
                new HashMap();
        Map map =
                (Map) hashMap;
        // A null count becomes 0. For example, null gives {doubts=0} and 5 gives {doubts=5}.
        Integer doubts = remainingDoubts.getNDoubts();
        map.put("doubts", doubts != null ? doubts : 0);
        return hashMap;
    }
}
