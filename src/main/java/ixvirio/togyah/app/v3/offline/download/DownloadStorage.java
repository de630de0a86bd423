/*
 * Resolves where offline content lives on the device and how much room is left there. Every
 * location is built on getRootDir, which prefers the app's external files directory and falls back
 * to internal storage, so videos, thumbnails and tests share one root. createCache opens an
 * ExoPlayer SimpleCache over one video's folder with no eviction. getAvailableSpaceMb measures the
 * free space on the root's file system. Each method can be replaced by a patch looked up through
 * EvdezoCrashReporter before its normal body runs.
 */
package ixvirio.togyah.app.v3.offline.download;

import android.content.Context;
import android.os.Build;
import android.os.StatFs;

import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.io.File;

@EvdezoInclude
public final class DownloadStorage {

    private final Context context;


    public DownloadStorage(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }

    /**
     * createCache, getVideoDir and getThumbnailsDir are synchronized on this instance, so they do
     * not overlap on one storage object. getRootDir, getTestsDir and getAvailableSpaceMb are not
     * synchronized.
     */
    public final synchronized com.google.android.exoplayer2.upstream.cache.Cache createCache(String videoDir) throws IllegalStateException {
        Patch patch = EvdezoCrashReporter.getPatch(DownloadStorage.class, "a", String.class);
        if (patch != null && !patch.callSuper()) {
            return (com.google.android.exoplayer2.upstream.cache.Cache) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(DownloadStorage.this).setArguments(new Object[]{videoDir}).toPatchJoinPoint());
        } else {

            Intrinsics.checkParameterIsNotNull(videoDir, "videoDir");
            // This gives the same folder that getVideoDir returns; for example, "abc" yields
            // root/videos/abc. NoOpCacheEvictor never removes entries, so cached data is kept
            // however large it grows.
            File dir = new File(getRootDir(), "videos/" + videoDir);
            return new SimpleCache(dir, new NoOpCacheEvictor());

        }
    }


    public final synchronized File getVideoDir(String videoDir) {
        Patch patch = EvdezoCrashReporter.getPatch(DownloadStorage.class, "b", String.class);
        if (patch != null && !patch.callSuper()) {
            return (File) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(DownloadStorage.this).setArguments(new Object[]{videoDir}).toPatchJoinPoint());
        } else {

            Intrinsics.checkParameterIsNotNull(videoDir, "videoDir");
            return new File(getRootDir(), "videos/" + videoDir);

        }
    }

    public final synchronized File getThumbnailsDir() {
        Patch patch = EvdezoCrashReporter.getPatch(DownloadStorage.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (File) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(DownloadStorage.this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            // The thumbnails folder sits inside the videos folder, beside the per-video folders.
            return new File(getRootDir(), "videos/thumbnails");
        }
    }

    public final File getRootDir() {
        Patch patch = EvdezoCrashReporter.getPatch(DownloadStorage.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (File) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(DownloadStorage.this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            // getExternalFilesDir returns null when shared storage is unavailable, and internal
            // filesDir is used instead. The root, and every path built on it, can therefore differ
            // between calls.
            File dir = context.getExternalFilesDir(null);
            if (dir == null) {
                dir = context.getFilesDir();
                Intrinsics.checkExpressionValueIsNotNull(dir, "context.filesDir");
            }
            return dir;

        }
    }


    public final File getTestsDir() {
        Patch patch = EvdezoCrashReporter.getPatch(DownloadStorage.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            return (File) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(DownloadStorage.this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            return new File(getRootDir(), "tests");
        }
    }


    public final float getAvailableSpaceMb() {
        Patch patch = EvdezoCrashReporter.getPatch(DownloadStorage.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.floatValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(DownloadStorage.this).setArguments(new Object[0]).toPatchJoinPoint()));
        } else {

            File rootDir = getRootDir();
            StatFs statFs = new StatFs(rootDir.getPath());
            long blockSize;
            long availableBlocks;
            // API 18 added the long getters. Older releases use the int getters widened to long,
            // so the multiplication is done in long.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                blockSize = statFs.getBlockSizeLong();
                availableBlocks = statFs.getAvailableBlocksLong();
            } else {
                blockSize = (long) statFs.getBlockSize();
                availableBlocks = (long) statFs.getAvailableBlocks();
            }
            // Bytes are divided by 1,048,576. For example, 4096-byte blocks with 262,144 available
            // give 1,073,741,824 bytes, which is 1024 MB. The long product becomes a float, so
            // very large values lose precision.
            return (blockSize * availableBlocks) / (1024f * 1024f);

        }
    }


}
