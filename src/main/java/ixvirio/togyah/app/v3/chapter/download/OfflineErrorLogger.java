/*
 * Logs at debug level a failure to load one offline video record; the view model passes the shared
 * INSTANCE as the error handler when it reloads a completed download. Each method first checks
 * EvdezoCrashReporter for a patch that does not call super.
 */
package ixvirio.togyah.app.v3.chapter.download;

import io.reactivex.functions.Consumer;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
final class OfflineErrorLogger<T> implements Consumer {
	/**
	 * Holds no state, so one instance serves every subscription.
	 */
	public static final OfflineErrorLogger INSTANCE = new OfflineErrorLogger();

	@Override
	public void accept(Object error) {
		Patch patch = EvdezoCrashReporter.getPatch(OfflineErrorLogger.class, "accept", Object.class);
		if (patch != null && !patch.callSuper()) {
			patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{error}).toPatchJoinPoint());
			return;
		}
		// The cast relies on RxJava passing only Throwables to error consumers.
		this.logError((Throwable) error);
	}

	public final void logError(Throwable throwable) {
		Patch patch = EvdezoCrashReporter.getPatch(OfflineErrorLogger.class, "a", Throwable.class);
		if (patch != null && !patch.callSuper()) {
			patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{throwable}).toPatchJoinPoint());
			return;
		}
		// Only the message is logged, with no stack trace, and processing stops here.
		timber.log.Timber.d("unable to get video from DB - " + throwable.getLocalizedMessage());
	}

}
