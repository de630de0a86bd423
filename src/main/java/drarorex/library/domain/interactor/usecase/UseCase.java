package drarorex.library.domain.interactor.usecase;

import io.c.aa;

/**
 * Core contract: one Params value in, aa of Result out.
 */
public interface UseCase<Params, Result> {
    aa<Result> execute(Params params);
}
