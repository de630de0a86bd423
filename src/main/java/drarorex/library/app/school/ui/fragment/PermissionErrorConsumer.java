/*
 * Error consumer for the permission request stream; an error skips the result handling, so the
 * locate progress bar stays visible.
 */
package drarorex.library.app.school.ui.fragment;

import io.reactivex.functions.Consumer;

final class PermissionErrorConsumer<T> implements Consumer<Throwable> {
    public static final PermissionErrorConsumer INSTANCE = new PermissionErrorConsumer();

    @Override
    public final void accept(Throwable it) {
        handleError(it);
    }

    // Errors are ignored.
    public final void handleError(Throwable e) {
    }
}
