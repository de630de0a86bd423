package io.evdezo.images.loader;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads images the SDK shows (a file or a URL) into their views, through Glide.
 */
public final class ImageFetcher {
    private static ImageFetcher instance;

    public static synchronized ImageFetcher getInstance() {
        if (instance == null) {
            instance = new ImageFetcher();
        }
        return instance;
    }

    public void load(String url, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }
}
