/*
 * Glide decoder that parses an input stream into an SVG object and ignores the requested width and
 * height. Parse errors are rethrown as IOException, so Glide handles them as ordinary load
 * failures.
 */
package drarorex.library.svg;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.io.IOException;
import java.io.InputStream;

public class SvgStreamDecoder implements ResourceDecoder<InputStream, SVG> {
  @Override
  public Resource<SVG> decode(InputStream source, int width, int height) throws IOException {
    try {
      SVG svg = SVG.getFromInputStream(source);
      return new SimpleResource<>(svg);
    } catch (SVGParseException ex) {
      throw new IOException("Cannot load SVG from stream", ex);
    }
  }

  @Override
  public String getId() {
    // Fixed id that identifies this decoder in Glide's cache keys.
    return "SvgDecoder.com.bumptech.svgsample.app";
  }

}
