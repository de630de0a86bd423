/*
 * Empties a directory and then removes the directory itself, logging each deleted entry through
 * Timber.
 */
package ixvirio.togyah.app.common.utils;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.io.File;

import kotlin.io.FilesKt;

@EvdezoInclude
public final class FileDeleter {
    public static final FileDeleter INSTANCE = new FileDeleter();

    private FileDeleter() {}

    /**
     * The directory is listed twice. After the children are deleted, the directory is listed again
     * and removed only if that second list is empty, so it stays if any child could not be
     * deleted. If list returns null, for example when the File is not a directory, nothing is
     * deleted.
     */
    public final void deleteDirectory(File file) {

        String[] children = file.list();

        if (children != null) {
            for (String child : children) {
                FilesKt.deleteRecursively(new File(file, child));
                timber.log.Timber.i("Deleted file - " + child);
            }
        }

        String[] children2 = file.list();

        if (children2 != null) {
            boolean b = children2.length == 0;
            if (b) {
                file.delete();
                timber.log.Timber.i("Directory is deleted : + " + (file.getAbsolutePath()));
            }
        }
    }
}
