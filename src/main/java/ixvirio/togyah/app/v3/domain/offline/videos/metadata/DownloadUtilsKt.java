/*
 * Two static helpers for offline video downloads. One asks a Downloader factory for the downloader
 * matching a video format, and the other turns a public key into a single-line Base64 string. Both
 * first check the crash reporter for a registered patch and return its result instead when the
 * patch's callSuper is false.
 */
package ixvirio.togyah.app.v3.domain.offline.videos.metadata;

import android.util.Base64;

import kotlin.jvm.internal.Intrinsics;
import ixvirio.togyah.app.v3.offline.download.Downloader;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.security.PublicKey;

@EvdezoInclude
public final class DownloadUtilsKt {
    // Picks the downloader for the given video format
    public static final Downloader a(Downloader.DownloaderFactory factory, VideoFormat videoFormat) {
        Patch patch = EvdezoCrashReporter.getPatch(DownloadUtilsKt.class, "a", Downloader.DownloaderFactory.class, VideoFormat.class);
        if (patch != null && !patch.callSuper()) {
            PatchJoinPoint joinPoint = new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(DownloadUtilsKt.class)
                    .setArguments(new Object[]{factory, videoFormat})
                    .toPatchJoinPoint();
            return (Downloader) patch.apply(joinPoint);
        }
        // Both arguments are null-checked only on the normal path; the messages use Kotlin
        // receiver and parameter names.
        Intrinsics.checkParameterIsNotNull(factory, "$this$downloaderFor");
        Intrinsics.checkParameterIsNotNull(videoFormat, "videoFormat");
        // The choice of downloader is left entirely to the factory; this helper adds only the null
        // checks.
        return factory.createDownloader(videoFormat);
    }

    // Encodes the key as Base64 without line breaks
    public static final String a(PublicKey key) {
        Patch patch = EvdezoCrashReporter.getPatch(DownloadUtilsKt.class, "a", PublicKey.class);
        if (patch != null && !patch.callSuper()) {
            PatchJoinPoint joinPoint = new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(DownloadUtilsKt.class)
                    .setArguments(new Object[]{key})
                    .toPatchJoinPoint();
            return (String) patch.apply(joinPoint);
        }
        Intrinsics.checkParameterIsNotNull(key, "$this$toBase64String");
        // The constant 2 is Base64.NO_WRAP, matching the expression text in the check below; the
        // input is the key's getEncoded() bytes.
        String encoded = Base64.encodeToString(key.getEncoded(), 2);
        // Throws if the platform call returns null, naming the source expression in the message.
        Intrinsics.checkExpressionValueIsNotNull(encoded, "Base64.encodeToString(th\u2026.encoded, Base64.NO_WRAP)");
        return encoded;
    }
}
