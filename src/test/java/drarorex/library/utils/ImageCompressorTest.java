/*
 * Fills a bitmap with random noise, then checks that compressToSize produces a JPEG under a third
 * of the full-quality size.
 */
package drarorex.library.utils;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A noisy image is re-encoded at lower quality until it fits the size cap.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageCompressorTest {

    @Test
    public void lowersQualityUntilTheImageFits() {
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        // A fixed seed makes the noise, and so the encoded sizes, the same on every run.
        Random random = new Random(7);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                bitmap.setPixel(x, y, Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256)));
            }
        }
        ImageCompressor compressor = new ImageCompressor();
        // An Integer.MAX_VALUE cap leaves quality 100 in effect, giving the baseline size.
        byte[] full = compressor.compress(bitmap, Bitmap.CompressFormat.JPEG, 100, Integer.MAX_VALUE);
        byte[] capped = compressor.compressToSize(bitmap, 95, 5, full.length / 3);
        assertTrue(capped.length < full.length / 3);
        // 0xFF 0xD8 is the JPEG start-of-image marker, so the output is still JPEG.
        assertTrue(capped[0] == (byte) 0xFF && capped[1] == (byte) 0xD8);
    }
}
