/*
 * Serves as the base for downloading one video format, with subclasses supplying prepare, start
 * and cancel. A subclass reports progress by calling publishDownloadProgress, which feeds a
 * ReplaySubject holding only the latest item. Consumers read that through getProgressFlowable, so
 * a late subscriber still sees the most recent state and the end of the stream. The completed flag
 * is a separate field set through setCompleted and is not changed by publishing. DownloaderFactory
 * picks the subclass from a VideoFormat, and the static bridges fill in Kotlin default arguments.
 */
package ixvirio.togyah.app.v3.offline.download;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.v3.domain.offline.videos.metadata.VideoFormat;

import io.reactivex.Flowable;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.io.File;

@EvdezoInclude
public abstract class Downloader {
    /**
     * This single shared factory is created through the marker constructor, since the no-argument
     * constructor is private.
     */
    public static final DownloaderFactory factory = new DownloaderFactory((kotlin.jvm.internal.DefaultConstructorMarker) null);

    /**
     * Subject used for broadcasting download progress; it replays the last progress (and the end) to a later subscriber
     */
    private final io.reactivex.subjects.ReplaySubject<DownloadProgress> progressSubject;

    private boolean completed;

    public Downloader() {
        // Size 1 keeps only the last DownloadProgress for replay, so a new subscriber sees only
        // the newest update.
        io.reactivex.subjects.ReplaySubject<DownloadProgress> subject = io.reactivex.subjects.ReplaySubject.createWithSize(1);
        Intrinsics.checkExpressionValueIsNotNull(subject, "ReplaySubject.createWithSize<DownloadProgress>(1)");
        progressSubject = subject;
    }

    /**
     * Prepare the download.
     */
    public abstract Downloader prepare(Uri uri, File dir, DownloadListener listener);

    /**
     * Prepare the download without a listener (the listener's default).
     */
    public final Downloader prepare(Uri uri, File dir) {
        // Passes null directly and skips the mask-based bridge below.
        return prepare(uri, dir, null);
    }

    // Default-argument bridge: bit 4 of the mask leaves listener as null
    public static Downloader prepare(Downloader downloader, Uri uri, File dir, DownloadListener listener, int mask, Object superCall) {
        Patch patch = EvdezoCrashReporter.getPatch(Downloader.class, "a", Downloader.class, Uri.class, File.class, DownloadListener.class, int.class, Object.class);
        if (patch != null && !patch.callSuper()) {
            return (Downloader) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(Downloader.class).setArguments(new Object[]{downloader, uri, dir, listener, new Integer(mask), superCall}).toPatchJoinPoint());
        } else {
            // A non-null superCall marks a super call with default arguments, which this bridge
            // rejects.
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: prepare");
            } else {
                // For example, mask 4 discards a passed listener, while mask 0 forwards it
                // unchanged.
                if ((mask & 4) != 0) {
                    listener = (DownloadListener) null;
                }
                return downloader.prepare(uri, dir, listener);
            }
        }
    }

    /**
     * Start the download
     */
    public abstract void start();

    /**
     * Cancel current download process
     */
    public abstract void cancel();

    public final boolean isCompleted() {
        Patch patch = EvdezoCrashReporter.getPatch(Downloader.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(Downloader.this).setArguments(new Object[0]).toPatchJoinPoint()));
        } else {
            return this.completed;
        }
    }

    public final void setCompleted(boolean completed) {
        Patch patch = EvdezoCrashReporter.getPatch(Downloader.class, "a", boolean.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(Downloader.this).setArguments(new Object[]{new Boolean(completed)}).toPatchJoinPoint());
        } else {
            this.completed = completed;
        }
    }

    // Default-argument bridge: bit 2 of the mask makes completed false
    public static void publishDownloadProgress(Downloader downloader, DownloadProgress progress, boolean completed, int mask, Object superCall) {
        Patch patch = EvdezoCrashReporter.getPatch(Downloader.class, "a", Downloader.class, DownloadProgress.class, boolean.class, int.class, Object.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(Downloader.class).setArguments(new Object[]{downloader, progress, new Boolean(completed), new Integer(mask), superCall}).toPatchJoinPoint());
        } else {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: publishDownloadProgress");
            } else {
                // With mask 2 the passed completed value is ignored and finished stays false; with
                // mask 0 it is forwarded.
                boolean finished = false;
                if ((mask & 2) == 0) {
                    finished = completed;
                }
                downloader.publishDownloadProgress(progress, finished);
            }
        }
    }

    /**
     * Publishing never touches the completed field; finished only decides whether the progress
     * stream ends.
     */
    protected final void publishDownloadProgress(DownloadProgress downloadProgress, boolean finished) {
        Patch patch = EvdezoCrashReporter.getPatch(Downloader.class, "a", DownloadProgress.class, boolean.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(Downloader.this).setArguments(new Object[]{downloadProgress, new Boolean(finished)}).toPatchJoinPoint());
        } else {

            Intrinsics.checkParameterIsNotNull(downloadProgress, "downloadProgress");
            // Nothing is emitted or completed once the stream has ended. Otherwise the item is emitted
            // first. onComplete follows only when finished is true and the second check is false,
            // so the final item always precedes completion.
            if (!this.progressSubject.hasComplete()) {
                this.progressSubject.onNext(downloadProgress);
                boolean shouldComplete;
                if (finished) {
                    shouldComplete = !this.progressSubject.hasComplete();
                } else {
                    shouldComplete = false;
                }

                if (shouldComplete) {
                    this.progressSubject.onComplete();
                }
            }

        }
    }

    public final Flowable<DownloadProgress> getProgressFlowable() {
        Patch patch = EvdezoCrashReporter.getPatch(Downloader.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return (Flowable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(Downloader.this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            // LATEST keeps only the newest item while a subscriber lags, so intermediate
            // percentages can be skipped but the most recent one is delivered. Each call wraps the
            // same subject in a new Flowable.
            Flowable<DownloadProgress> flowable = this.progressSubject.toFlowable(io.reactivex.BackpressureStrategy.LATEST);
            Intrinsics.checkExpressionValueIsNotNull(flowable, "downloadStatusPublisher.\u2026kpressureStrategy.LATEST)");
            return flowable;

        }
    }




    /**
     * Callbacks given to prepare; the two-argument prepare passes null for the listener.
     */
    public interface DownloadListener {
        void onStart();

        void onFinish();

    }

    @EvdezoInclude
    public static final class DownloaderFactory {
        public final Downloader createDownloader(VideoFormat format) {
            Patch patch = EvdezoCrashReporter.getPatch(DownloaderFactory.class, "a", VideoFormat.class);
            if (patch != null && !patch.callSuper()) {
                return (Downloader) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(DownloaderFactory.this).setArguments(new Object[]{format}).toPatchJoinPoint());
            } else {
                Intrinsics.checkParameterIsNotNull(format, "format");
                // m3u8 yields M3u8Downloader and mp4 yields FileDownloader; any other constant
                // reaches the default branch, which throws.
                switch (format) {
                    case m3u8:
                        return new M3u8Downloader();
                    case mp4:
                        return new FileDownloader();
                    default:
                        throw new kotlin.KotlinNullPointerException();

                }
            }
        }

        /**
         * Instances are made only through the marker constructor, as the shared factory field
         * does.
         */
        private DownloaderFactory() {
        }

        public DownloaderFactory(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }


    }
}
