/*
 * Serves as the shared RxJava error consumer that GoalItemViewModel passes as the error handler
 * when it re-reads an offline video record after a download completes. It holds no state, so the
 * single static instance can be reused by every subscription. accept hands its value to logError,
 * which writes a debug line carrying the throwable's localized message. Both methods first look up
 * a crash-reporter patch and run it instead of their body when one exists and its callSuper() is
 * false.
 */
package ixvirio.togyah.app.v3.goal.viewmodel;

import io.reactivex.functions.Consumer;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
final class ErrorLogger<T> implements Consumer {

	/**
	 * One shared instance is enough because the class keeps no fields; raw Consumer typing lets it
	 * be passed where any error consumer is expected.
	 */
	public static final ErrorLogger INSTANCE = new ErrorLogger<>();

	@Override
	public void accept(Object value) {
		Patch patch = EvdezoCrashReporter.getPatch(ErrorLogger.class, "accept", new Class[]{Object.class});
		if(patch != null && !patch.callSuper()) {
			PatchJoinPoint patchJoinPoint = (new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint();
			patch.apply(patchJoinPoint);
		} else {
			// RxJava delivers only Throwables to an error consumer, so the cast holds there; any
			// other value would throw ClassCastException.
			this.logError((Throwable)value);
		}
	}

	public final void logError(Throwable throwable) {
		Patch patch = EvdezoCrashReporter.getPatch(ErrorLogger.class, "a", new Class[]{Throwable.class});
		if(patch != null && !patch.callSuper()) {
			PatchJoinPoint patchJoinPoint = (new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{throwable}).toPatchJoinPoint();
			patch.apply(patchJoinPoint);
		} else {
			timber.log.Timber.d("unable to get video from DB - " + throwable.getLocalizedMessage());
		}
	}
}
