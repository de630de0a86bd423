package drarorex.doubts.library.domain.interactors;

import kotlin.jvm.internal.Intrinsics;

// Lets through only typing events that belong to the given session.
final class SessionIdFilter<T> implements io.reactivex.functions.Predicate<Integer> {
    final int sessionId;

    @Override
    public final boolean test(Integer it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return this.sessionId == it.intValue();
    }

    SessionIdFilter(int sessionId) {
        this.sessionId = sessionId;
    }
}
