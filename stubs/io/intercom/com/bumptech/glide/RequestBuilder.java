// Stand-in for the Glide 4 copy shaded inside the Intercom SDK (not served at a fitting version): RequestBuilder, loading through Glide 3.
package io.intercom.com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import io.intercom.com.bumptech.glide.request.RequestOptions;

/** One image load: the URL, with its options, into an ImageView. */
public class RequestBuilder<T> {

    private final RequestManager requests;
    private final String url;
    private RequestOptions options = new RequestOptions();

    RequestBuilder(RequestManager requests, String url) {
        this.requests = requests;
        this.url = url;
    }

    /**
     * Glide 4 merges the given options into those already set; here they replace them outright.
     */
    public RequestBuilder<T> apply(RequestOptions options) {
        this.options = options;
        return this;
    }

    public void into(ImageView view) {
        DrawableRequestBuilder<String> request = requests.load(url);
        if (options.getPlaceholderId() != 0) {
            request = request.placeholder(options.getPlaceholderId());
        }
        if (options.getErrorId() != 0) {
            request = request.error(options.getErrorId());
        }
        if (options.isCircleCrop()) {
            request = request.bitmapTransform(new CircleCrop(view.getContext()));
        }
        request.into(view);
    }

    /** The largest centred circle of the image. */
    private static final class CircleCrop extends BitmapTransformation {

        CircleCrop(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            int size = Math.min(source.getWidth(), source.getHeight());
            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            android.graphics.Matrix centre = new android.graphics.Matrix();
            centre.setTranslate((size - source.getWidth()) / 2f, (size - source.getHeight()) / 2f);
            shader.setLocalMatrix(centre);
            paint.setShader(shader);
            new Canvas(result).drawCircle(size / 2f, size / 2f, size / 2f, paint);
            return result;
        }

        @Override
        public String getId() {
            return "io.intercom.com.bumptech.glide.CircleCrop";
        }
    }
}
