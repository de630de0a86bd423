package drarorex.library.domain.interactor.usecase;

import io.reactivex.Completable;

/**
 * Like UseCase, but execute returns Completable and has no result type parameter.
 */
public interface CompletableUseCase<P> {
    Completable execute(P params);
}
