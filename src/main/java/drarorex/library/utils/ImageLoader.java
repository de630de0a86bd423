/*
 * Wraps Glide requests that load URLs, resources or SVG URIs into ImageViews or targets, with an
 * optional placeholder, error image, circle transform or listener. Requests are built on the
 * application context, so they follow the application's lifecycle rather than a screen's. The SVG
 * methods assemble a pipeline that streams the Uri, decodes it to SVG and transcodes it into a
 * PictureDrawable.
 */
package drarorex.library.utils;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.GenericRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.StreamEncoder;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.load.resource.file.FileToStreamDecoder;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.caverock.androidsvg.SVG;

import java.io.InputStream;

import drarorex.library.R;
import drarorex.library.svg.SvgPictureListener;
import drarorex.library.svg.SvgPictureTranscoder;
import drarorex.library.svg.SvgStreamDecoder;

public class ImageLoader {
    /**
     * Created on the first circle load and reused by both circle methods.
     */
    private CircleTransformation circleTransform;
    private Context context;

    public ImageLoader(Context context) {
        // Keeping only the application context avoids holding the Activity that created this
        // loader.
        this.context = context.getApplicationContext();
    }

    public void load(ImageView view, String source) {
        Glide.with(context).load(source).into(view);
    }

    /**
     * The listener gets Glide's success and failure callbacks for this request before the result
     * reaches the view.
     */
    public void loadWithListener(ImageView view, String source, RequestListener<String, GlideDrawable> listener) {
        Glide.with(context).load(source).listener(listener).into(view);
    }

    public void loadCircle(ImageView circleImage, String imageUrl) {
        if (circleTransform == null) {
            circleTransform = new CircleTransformation(context);
        }
        Glide.with(context).load(imageUrl).transform(circleTransform).into(circleImage);
    }

    public void loadCircleWithPlaceholder(ImageView circleImage, String imageUrl, int placeHolder) {
        if (circleTransform == null) {
            circleTransform = new CircleTransformation(context);
        }
        Glide.with(context).load(imageUrl).transform(circleTransform).placeholder(placeHolder).into(circleImage);
    }

    public void loadResource(ImageView view, int res) {
        Glide.with(context).load(res).into(view);
    }

    public void loadResourceInto(Target target, int res) {
        Glide.with(context).load(res).into(target);
    }

    public void loadWithPlaceholder(ImageView view, String source, int placeHolderRes) {
        Glide.with(context).load(source).placeholder(placeHolderRes).into(view);
    }

    public void loadWithPlaceholderAndError(ImageView view, String source, int placeHolderRes, int errorRes) {
        Glide.with(context).load(source).placeholder(placeHolderRes).error(errorRes).into(view);
    }

    public void loadSvg(ImageView view, String source, int placeHolderRes) {
        // sourceEncoder writes the fetched stream to disk, cacheDecoder reads a cached file back
        // through the same SVG decoder, and decoder handles freshly fetched data.
        // SvgPictureListener receives the request callbacks.
        GenericRequestBuilder<Uri, InputStream, SVG, PictureDrawable> requestBuilder = Glide.with(context).using(Glide.buildStreamModelLoader(Uri.class, context), InputStream.class).from(Uri.class).as(SVG.class).transcode(new SvgPictureTranscoder(), PictureDrawable.class).sourceEncoder(new StreamEncoder()).cacheDecoder(new FileToStreamDecoder(new SvgStreamDecoder())).decoder(new SvgStreamDecoder()).placeholder(placeHolderRes).listener(new SvgPictureListener());
        Uri uri = Uri.parse(source);
        // DiskCacheStrategy.SOURCE caches only the original SVG bytes, not the rendered drawable,
        // so each cache hit is decoded again.
        requestBuilder.diskCacheStrategy(DiskCacheStrategy.SOURCE).load(uri).into(view);
    }

    public void loadSvgWithListener(ImageView view, String source, SvgPictureListener<Uri> listener) {
        // Same pipeline as loadSvg, but the placeholder is fixed to ic_trophy_48 and the caller's
        // listener receives the callbacks.
        GenericRequestBuilder<Uri, InputStream, SVG, PictureDrawable> requestBuilder = Glide.with(context).using(Glide.buildStreamModelLoader(Uri.class, context), InputStream.class).from(Uri.class).as(SVG.class).transcode(new SvgPictureTranscoder(), PictureDrawable.class).sourceEncoder(new StreamEncoder()).cacheDecoder(new FileToStreamDecoder(new SvgStreamDecoder())).decoder(new SvgStreamDecoder()).placeholder(R.drawable.ic_trophy_48).listener(listener);
        Uri uri = Uri.parse(source);
        requestBuilder.diskCacheStrategy(DiskCacheStrategy.SOURCE).load(uri).into(view);
    }
}
