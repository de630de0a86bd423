/*
 * Marks a session read by handing its id to the repository. The generic execute entry point
 * accepts an untyped argument and narrows it to an int before calling markAsRead.
 */
package drarorex.doubts.library.domain.socket.usecases;

import io.reactivex.Completable;
import drarorex.doubts.library.domain.DoubtRepository;
import drarorex.library.domain.interactor.usecase.CompletableUseCase;

/**
 * Use case to mark a session as read
 */

public final class MarkDoubtReadUseCase implements CompletableUseCase {

    private final DoubtRepository docRepository;

    public MarkDoubtReadUseCase(DoubtRepository docRepository) {
        this.docRepository = docRepository;
    }

    @Override
    public Completable execute(Object sessionId) {
        // The argument must be a Number: null throws NullPointerException and other types throw
        // ClassCastException. Wider numbers are narrowed, so 7L becomes 7.
        return markAsRead(((Number) sessionId).intValue());
    }

    /**
     * Mark session as read
     * */

    public Completable markAsRead(int sessionId) {
        return docRepository.markSessionRead(sessionId);
    }
}
