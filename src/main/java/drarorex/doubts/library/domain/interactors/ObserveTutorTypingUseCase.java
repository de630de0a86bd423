/*
 * Narrows the repository's stream of typing-event integers to one session. observeTyping filters
 * observeTutorIsTyping with a SessionIdFilter that passes a value only when it equals the
 * requested id. For example, with sessionId 42, emissions 7, 42, 42 yield 42, 42.
 */
package drarorex.doubts.library.domain.interactors;

import io.reactivex.Flowable;

import kotlin.jvm.internal.Intrinsics;

import drarorex.doubts.library.domain.DoubtRepository;

public final class ObserveTutorTypingUseCase {
    private final DoubtRepository docRepository;

    public Flowable<Integer> observeTyping(int sessionId) {
        Flowable<Integer> typing = this.docRepository.observeTutorIsTyping().filter((io.reactivex.functions.Predicate) (new SessionIdFilter(sessionId)));
        // Throws if filter returned null. The message string serves only as a diagnostic label.
        Intrinsics.checkExpressionValueIsNotNull(typing, "docRepository.onTutorIsT\u2026filter { sessionId == it}");
        return typing;
    }

    public ObserveTutorTypingUseCase(DoubtRepository docRepository) {
        Intrinsics.checkParameterIsNotNull(docRepository, "docRepository");
        this.docRepository = docRepository;
    }
}
