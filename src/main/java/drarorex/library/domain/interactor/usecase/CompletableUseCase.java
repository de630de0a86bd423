package drarorex.library.domain.interactor.usecase;

import io.reactivex.Completable;

/**
 * Like UseCase, but execute returns b_2 and has no result type parameter.
 */
public interface CompletableUseCase<P> {
    Completable execute(P params);
}
