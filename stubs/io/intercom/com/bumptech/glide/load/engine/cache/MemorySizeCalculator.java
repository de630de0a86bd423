// Stand-in for the Glide 4 copy shaded inside the Intercom SDK (not served at a fitting version): MemorySizeCalculator.
package io.intercom.com.bumptech.glide.load.engine.cache;

import android.app.ActivityManager;
import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Sizes of the memory cache, the bitmap pool and the array pool: the memory cache holds two
 * screens of ARGB_8888 pixels and the bitmap pool four, both cut down in proportion when together
 * they pass 40% of the app's memory class (33% on a low-memory device).
 */
public final class MemorySizeCalculator {

    private static final int BYTES_PER_PIXEL = 4;
    private static final int MB = 1024 * 1024;

    private final int memoryCacheSize;
    private final int bitmapPoolSize;
    private final int arrayPoolSize;

    MemorySizeCalculator(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        boolean lowMemory = activityManager != null && activityManager.isLowRamDevice();
        int memoryClass = activityManager != null ? activityManager.getMemoryClass() : 64;
        int maxSize = Math.round(memoryClass * MB * (lowMemory ? 0.33f : 0.4f));
        arrayPoolSize = lowMemory ? 2 * MB : 4 * MB;
        int available = Math.max(0, maxSize - arrayPoolSize);

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int screenSize = metrics.widthPixels * metrics.heightPixels * BYTES_PER_PIXEL;
        int wantedMemoryCache = 2 * screenSize;
        int wantedBitmapPool = 4 * screenSize;
        if (wantedMemoryCache + wantedBitmapPool <= available) {
            memoryCacheSize = wantedMemoryCache;
            bitmapPoolSize = wantedBitmapPool;
        } else {
            int part = available / 6;
            memoryCacheSize = 2 * part;
            bitmapPoolSize = 4 * part;
        }
    }

    public int getMemoryCacheSize() {
        return memoryCacheSize;
    }

    public int getBitmapPoolSize() {
        return bitmapPoolSize;
    }

    public int getArrayPoolSizeInBytes() {
        return arrayPoolSize;
    }

    public static final class Builder {

        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public MemorySizeCalculator build() {
            return new MemorySizeCalculator(context);
        }
    }
}
