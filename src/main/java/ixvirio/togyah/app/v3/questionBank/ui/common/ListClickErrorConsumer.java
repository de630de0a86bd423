/*
 * Serves as the onError handler for the question-list click stream. accept forwards the throwable
 * to handleError, which logs it through Timber. Either step gives way to a runtime patch from
 * EvdezoCrashReporter when one is registered and its callSuper() is false.
 */
package ixvirio.togyah.app.v3.questionBank.ui.common;

import io.reactivex.functions.Consumer;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
 final class ListClickErrorConsumer<T extends Throwable> implements Consumer<T> {
	public static final ListClickErrorConsumer INSTANCE = new ListClickErrorConsumer();

	@Override
	public void accept(T it) {
		// The lookup names Object.class because the type parameter T erases to Object, which is
		// the signature accept has at run time.
		Patch patch = EvdezoCrashReporter.getPatch(ListClickErrorConsumer.class, "accept", Object.class);
		if (patch != null && !patch.callSuper()) {
			patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
					.setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it})
					.toPatchJoinPoint());
			return;
		}
		this.handleError(it);
	}

	public final void handleError(Throwable e) {
		Patch patch = EvdezoCrashReporter.getPatch(ListClickErrorConsumer.class, "a", Throwable.class);
		if (patch != null && !patch.callSuper()) {
			patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
					.setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{e})
					.toPatchJoinPoint());
			return;
		}
		// The error is passed on to Timber.d.
		timber.log.Timber.d(e);
	}
}
