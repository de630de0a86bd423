package drarorex.library.app.school.presenter;

import io.reactivex.functions.Consumer;

/**
 * A {@link Consumer} which does nothing with the given item.
 */
final class NoOpSuccessConsumer<T> implements Consumer<Object> {
    /**
     * Shared stateless instance. The success value is discarded.
     */
    public static final NoOpSuccessConsumer INSTANCE = new NoOpSuccessConsumer();

    @Override
    public final void accept(Object item) {
    }
}
