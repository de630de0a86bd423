/*
 * Shared RxJava error consumer whose accept casts the value to Throwable and then does nothing
 * with it.
 */
package drarorex.doubts.library.app;

import io.reactivex.functions.Consumer;

final class IgnoreErrorConsumer<T> implements Consumer {
	public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

	public final void ignoreError(Throwable th) {
	}

	@Override
	public final void accept(Object obj) {
		ignoreError((Throwable) obj);
	}
}
