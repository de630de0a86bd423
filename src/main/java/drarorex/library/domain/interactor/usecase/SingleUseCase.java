package drarorex.library.domain.interactor.usecase;

import io.c.aa;

/**
 * Parameterless counterpart of UseCase; execute takes no input.
 */
public interface SingleUseCase<T> {
    aa<T> execute();
}
