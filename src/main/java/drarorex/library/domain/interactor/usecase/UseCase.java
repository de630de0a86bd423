package drarorex.library.domain.interactor.usecase;

import io.reactivex.Single;

/**
 * Core contract: one Params value in, aa of Result out.
 */
public interface UseCase<Params, Result> {
    Single<Result> execute(Params params);
}
