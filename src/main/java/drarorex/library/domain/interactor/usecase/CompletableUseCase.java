package drarorex.library.domain.interactor.usecase;

import io.c.b_2;

/**
 * Like UseCase, but execute returns b_2 and has no result type parameter.
 */
public interface CompletableUseCase<P> {
    b_2 execute(P params);
}
