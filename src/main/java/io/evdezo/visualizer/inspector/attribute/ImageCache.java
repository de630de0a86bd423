/*
 * Saves an ImageView's current image as a PNG in an app-local folder keyed by asset name, and
 * loads such files back into image views. saveBitmap turns the drawable into a bitmap, picks a
 * folder through getFolder, and writes the file only if that name is not already on disk,
 * returning its path or null. setImageFromFile takes such a path and hands the file to UIManager.
 * clearFiles removes both candidate folders at most once per process, guarded by the static
 * cleaned flag.
 */
package io.evdezo.visualizer.inspector.attribute;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.widget.ImageView;

import io.evdezo.pebbletracesdk.uimanager.UIManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCache {

    /**
     * Set on the first clearFiles call and never reset, so the folders are wiped only once while
     * the class stays loaded.
     */
    private static boolean cleaned;
    public static final String externalStorageDir = Environment.getExternalStorageDirectory().toString();
    public static final String sdkDir = externalStorageDir + "/io.evdezo.pebbletracesdk";
    /**
     * Subfolder name shared by both candidate folders, so save, lookup and clear all agree on the
     * location.
     */
    private static String folderName = "visualizer";

    /**
     * Returns the PNG path for assetName, or null when assetName is null, the view has no
     * drawable, a non-bitmap drawable has no positive intrinsic size, no folder can be made, or
     * writing fails. The asset name alone identifies the file: a second call with the same name
     * returns the existing path without re-encoding, even if the view's image has changed since.
     */
    public static String saveBitmap(ImageView imageView, String assetName) {
        if (assetName != null) {
            Bitmap bitmap = null;
            if (imageView.getDrawable() != null) {
                // A BitmapDrawable's own bitmap is used as is. Any other drawable with an intrinsic
                // size is rendered at that size into a new ARGB_8888 bitmap.
                if (imageView.getDrawable() instanceof BitmapDrawable) {
                    bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
                } else {
                    Drawable drawable = imageView.getDrawable();
                    // A drawable with no intrinsic size reports zero or a negative value, and
                    // createBitmap needs positive dimensions, so such drawables yield no bitmap
                    // and the method returns null.
                    if (drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
                        bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                                drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        drawable.draw(canvas);
                    }
                }
            }
            if (bitmap != null) {
                File picFolder = getFolder(imageView.getContext()
                        .getApplicationContext());
                if (picFolder != null) {
                    if (!picFolder.exists()) {
                        // The mkdirs result is ignored; if it fails, opening the stream throws
                        // FileNotFoundException and the method returns null.
                        picFolder.mkdirs();
                    }
                    File file = new File(picFolder.getPath(), "" + assetName + ".png");
                    if (!file.exists()) {
                        FileOutputStream fileOutputStream = null;
                        try {
                            fileOutputStream = new FileOutputStream(file);
                            // PNG is lossless, so the quality argument has no effect on the
                            // output.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                            fileOutputStream.flush();
                            // The path is returned only after compress and flush succeed; the
                            // finally block still closes the stream before the caller gets it.
                            return file.getPath();
                        } catch (FileNotFoundException e) {
                            return null;
                        } catch (IOException e) {
                            return null;
                        } catch (OutOfMemoryError e) {
                            // Catching OutOfMemoryError lets a bitmap too large to encode end in a
                            // null result instead of propagating to the caller.
                            return null;
                        } finally {
                            if (fileOutputStream != null) {
                                try {
                                    fileOutputStream.close();
                                } catch (IOException e) {
                                }
                            }
                        }
                    } else {
                        return file.getPath();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Deletes the pictures folder and the private folder with all their contents. Looking a folder
     * up through getPicturesFolder or getEvdezoFolder creates it when missing, so this call may
     * create an empty folder just before removing it; a lookup that returns null skips that
     * folder.
     */
    public static void clearFiles(Context context) {
        if (!cleaned) {
            cleaned = true;
            File picDir = getPicturesFolder(context);
            if (picDir != null && picDir.exists()) {
                deleteDir(picDir);
            }
            File cacheDir = getEvdezoFolder(context);
            if (cacheDir != null && cacheDir.exists()) {
                deleteDir(cacheDir);
            }
        }
    }

    /**
     * Deletes depth-first, children before the directory itself, because File.delete does not
     * remove a non-empty directory. listFiles returns null for a non-directory or on an I/O error,
     * and then only dir itself is deleted. Each delete result is ignored, so a file that cannot be
     * removed leaves its parent in place with no error.
     */
    private static void deleteDir(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory()) {
                    deleteDir(f);
                } else {
                    f.delete();
                }
            }
        }
        dir.delete();
    }


    private static File getEvdezoDir(Context context) {
        // Mode 0 is Context.MODE_PRIVATE; getDir creates the directory when it does not exist.
        return context.getDir("evdezo", 0);
    }

    private static File getPicturesDir(Context context) {
        return context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    }

    /**
     * Returns the visualizer subfolder, creating it and its parents when missing, or null when it
     * neither exists nor can be made.
     */
    private static File getEvdezoFolder(Context context) {
        File folder = new File(getEvdezoDir(context), folderName);
        if (folder.exists() || folder.mkdirs()) {
            return folder;
        }
        return null;
    }

    /**
     * Same contract as getEvdezoFolder, but under the app's external pictures directory.
     */
    private static File getPicturesFolder(Context context) {
        File picFolder = new File(getPicturesDir(context), folderName);
        if (picFolder.exists() || picFolder.mkdirs()) {
            return picFolder;
        }
        return null;
    }

    /**
     * The private "evdezo" directory is preferred; the external pictures folder is used only when
     * that one cannot be created.
     */
    private static File getFolder(Context context) {
        File imageFolder = getEvdezoFolder(context);
        if (imageFolder != null) {
            return imageFolder;
        }
        return getPicturesFolder(context);
    }


    /**
     * Does nothing for a null path or for a file no longer on disk, for example after clearFiles
     * removed the folder.
     */
    public static void setImageFromFile(ImageView imageView, String path) {
        if (path != null) {
            File file = new File(path);
            if (file.exists()) {
                UIManager.setImage(imageView, file);
            }
        }
    }
}
