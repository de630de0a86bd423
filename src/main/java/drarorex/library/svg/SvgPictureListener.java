/*
 * Glide request listener that sets the target ImageView's layer type around loading a
 * PictureDrawable: a software layer once the picture is ready, and no layer on failure. Both
 * callbacks return false, so Glide still carries out its default handling of the result.
 */
package drarorex.library.svg;

import android.annotation.TargetApi;
import android.graphics.drawable.PictureDrawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

@TargetApi(11)
public class SvgPictureListener<T> implements RequestListener<T, PictureDrawable> {

  @Override
  public boolean onException(Exception e, T model, Target<PictureDrawable> target, boolean isFirstResource) {
    // The cast expects an ImageViewTarget; any other target type throws ClassCastException here.
    ImageView view = (ImageView) ((ImageViewTarget) target).getView();

    // setLayerType exists only from API 11, so older devices skip the call.
    if (Build.VERSION_CODES.HONEYCOMB <= Build.VERSION.SDK_INT)
      view.setLayerType(View.LAYER_TYPE_NONE, null);

    return false;
  }

  @Override
  public boolean onResourceReady(PictureDrawable resource, T model, Target<PictureDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
    ImageView view = (ImageView) ((ImageViewTarget) target).getView();

    // pictures are drawn in software
    if (Build.VERSION_CODES.HONEYCOMB <= Build.VERSION.SDK_INT)
      view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

    return false;
  }

}
