package drarorex.doubts.library.domain.interactors;

import io.c.i_2;

import kotlin.jvm.internal.Intrinsics;

import drarorex.doubts.library.domain.DoubtRepository;

public final class ObserveTutorTypingUseCase {
    private final DoubtRepository docRepository;

    /**
     * Only values equal to sessionId get past SessionIdFilter. The null check on the result throws
     * if the chained stream comes back null.
     */
    public i_2<Integer> observeTyping(int sessionId) {
        i_2<Integer> typing = this.docRepository.observeTutorIsTyping().a((io.c.d.q) (new SessionIdFilter(sessionId)));
        Intrinsics.checkExpressionValueIsNotNull(typing, "docRepository.onTutorIsT\u2026filter { sessionId == it}");
        return typing;
    }

    public ObserveTutorTypingUseCase(DoubtRepository docRepository) {
        Intrinsics.checkParameterIsNotNull(docRepository, "docRepository");
        this.docRepository = docRepository;
    }
}
