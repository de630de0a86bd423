/*
 * Encodes bitmaps to size-bounded JPEG bytes and loads downsampled bitmaps from files.
 * compressToSize lowers JPEG quality in steps until the output is under a byte limit or falls
 * below a quality floor. decodeSampledBitmap reads only the image bounds first, then decodes with
 * a sample size chosen from how the image fits a target box. Out-of-memory errors are reported to
 * Crashlytics rather than thrown.
 */
package drarorex.library.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;

import com.crashlytics.android.Crashlytics;

import java.io.ByteArrayOutputStream;

public  class  ImageCompressor {

    public ImageCompressor(){}
    /**
     * A quality of zero or less switches to quality 95 with floor 75. maxSize is compared with the
     * encoded length in bytes.
     */
    public byte[] compressToSize(Bitmap bitmap, int quality, int minQuality, int maxSize) {
        if(quality <= 0){
            quality =95;
            minQuality = 75;
        }
        byte[] byteArray;
        // Each pass uses a fresh stream and lowers quality by 5 afterwards. Example: starting at
        // 95 with floor 75, and output that is always too big, the loop tries 95, 90, 85, 80 and
        // 75, then exits with quality 70.
        do {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            Log.d("compressBitmap","Quality: "+quality);
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            byteArray = baos.toByteArray();
            quality -= 5;
            Log.d("compressBitmap","Size: "+byteArray.length/1024+" kb");
        } while (byteArray.length >= maxSize && quality >= minQuality);

        // The returned bytes are the ones accepted by the last pass of the loop, which used
        // quality 75 in the example above.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byteArrayOutputStream.write(byteArray, 0, byteArray.length);
        try {
            byteArray = byteArrayOutputStream.toByteArray();
        }catch (OutOfMemoryError e){
            Crashlytics.logException(e);
            byteArrayOutputStream.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, minQuality, byteArrayOutputStream);
            byteArray = byteArrayOutputStream.toByteArray();
        }
        return byteArray;
    }

    /**
     * Encodes in the given format, lowering quality by 5 while the bytes are not under
     * maxFileSize, down to quality 5 at the lowest.
     */
    public byte[] compress(Bitmap bitmap, Bitmap.CompressFormat format, int quality, int maxFileSize) {
        byte[] byteArray;
        do {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(format, quality, baos);
            byteArray = baos.toByteArray();
            quality -= 5;
        } while (byteArray.length >= maxFileSize && quality > 0);
        return byteArray;
    }

    /**
     * The sample size is the integer ratio of original to fitted size along the side that is not
     * matched. Example: a 4000x3000 file into a 1000x1000 box has aspect 1.33, above 1.0, so width
     * is matched, the fitted size is 1000x750 and inSampleSize is 3000/750 = 4.
     */
    public Bitmap decodeSampledBitmap(String filepath, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filepath, options);

        int actualWidth = options.outWidth;
        int actualHeight = options.outHeight;

        Log.d("compress File Dimen O", "image width: " + actualWidth + "---image height: " + actualHeight);

        double actualAspectRatio = ((double) actualWidth) / ((double) actualHeight);
        double aspectRatio = ((double) width) / ((double) height);

        int updatedWidth;
        int updatedheight;

        int inSamplesize;
        if (actualHeight <= height && actualWidth <= width) {
            // Image already fits
            updatedWidth = actualWidth;
            updatedheight = actualHeight;
            inSamplesize = 1;
        } else if (actualAspectRatio < aspectRatio) {
            // Match on height
            updatedheight = height;
            updatedWidth = (int) ((updatedheight / (double) actualHeight) * actualWidth);
            inSamplesize = actualWidth / updatedWidth;
        } else if (actualAspectRatio > aspectRatio) {
            // Match on width
            updatedWidth = width;
            updatedheight = (int) ((updatedWidth / (double) actualWidth) * actualHeight);
            inSamplesize = actualHeight / updatedheight;
        } else {
            // Match on both
            updatedWidth = width;
            updatedheight = height;
            inSamplesize = actualWidth / width;
        }

        Log.d("compress File Dimen F", "image width: " + updatedWidth + "---image height: " + updatedheight);
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inSampleSize = inSamplesize;
        options.outWidth = updatedWidth;
        options.outHeight = updatedheight;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            options.inPurgeable = true;
        }

        Bitmap bmp = null;
        try {
            bmp = BitmapFactory.decodeFile(filepath, options);
        }catch (OutOfMemoryError e){
            Crashlytics.logException(e);
        }
        return bmp;
    }
}
