/*
 * Parameterless use case contract: execute takes nothing and yields a Single of T.
 */
package drarorex.library.domain.interactor.usecase;

import io.reactivex.Single;

public interface SingleUseCase<T> {
    Single<T> execute();
}
