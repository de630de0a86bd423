/*
 * Acts as the onError handler for the close-button click stream: accept passes the throwable to
 * handleError, which prints its stack trace. Each method first asks EvdezoCrashReporter for a
 * patch, and when one exists with callSuper() false, the patch gets the throwable and the default
 * body is skipped.
 */
package ixvirio.togyah.app.v3.questionBank.ui.common;

import io.reactivex.functions.Consumer;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
 final class CloseClickErrorConsumer<T extends Throwable> implements Consumer<T> {
	/**
	 * The class keeps no fields, so this one shared instance can serve every subscription that
	 * uses it.
	 */
	public static final CloseClickErrorConsumer INSTANCE = new CloseClickErrorConsumer();

	@Override
	public void accept(T it) {
		Patch patch = EvdezoCrashReporter.getPatch(CloseClickErrorConsumer.class, "accept", Object.class);
		if (patch != null && !patch.callSuper()) {
			patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
					.setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it})
					.toPatchJoinPoint());
			return;
		}
		this.handleError((Throwable)it);
	}

	public final void handleError(Throwable it) {
		Patch patch = EvdezoCrashReporter.getPatch(CloseClickErrorConsumer.class, "a", Throwable.class);
		if (patch != null && !patch.callSuper()) {
			patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
					.setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it})
					.toPatchJoinPoint());
			return;
		}
		it.printStackTrace();
	}
}
