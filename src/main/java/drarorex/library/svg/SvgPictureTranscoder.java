/*
 * Glide transcoder that turns a decoded SVG into a PictureDrawable by rendering the document once
 * into a Picture and wrapping that drawable in a simple resource.
 */
package drarorex.library.svg;

import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.caverock.androidsvg.SVG;

public class SvgPictureTranscoder implements ResourceTranscoder<SVG, PictureDrawable> {
  @Override
  public Resource<PictureDrawable> transcode(Resource<SVG> toTranscode) {
    Picture picture = toTranscode.get().renderToPicture();
    PictureDrawable drawable = new PictureDrawable(picture);
    return new SimpleResource<>(drawable);
  }

  @Override
  public String getId() {
    return "";
  }
}
