package drarorex.library.domain.interactor.usecase;

import io.reactivex.Single;

/**
 * Core contract: one Params value in, Single of Result out.
 */
public interface UseCase<Params, Result> {
    Single<Result> execute(Params params);
}
