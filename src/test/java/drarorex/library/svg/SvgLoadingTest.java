/*
 * Exercises the Glide SVG pieces without Glide running a request. The decoder turns a byte stream
 * into an SVG resource, and the transcoder turns that into a PictureDrawable whose picture size is
 * checked. A truncated document must throw IOException. Finally, the listener is invoked with a
 * hand-made ImageViewTarget, and the test checks that the view's layer type became software. A
 * namespace-aware SAX factory is installed through a system property for the duration of the run
 * and removed in a finally block.
 */
package drarorex.library.svg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.caverock.androidsvg.SVG;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The SVG chain that ImageLoader.loadSvg gives Glide: the stream decoder parses the document, the
 * transcoder draws it into a picture of the document's size, a broken document fails the load, and
 * the listener switches the image view to software drawing once the picture is ready.
 */
@RunWith(RobolectricTestRunner.class)
public class SvgLoadingTest {

    /** Android's SAX parser reports element local names; the JVM's default one does so only when namespace-aware. */
    public static class NamespaceAwareSaxFactory extends SAXParserFactory {
        /**
         * Every call is delegated to this namespace-aware default instance, so the subclass only
         * changes how the factory is created.
         */
        private final SAXParserFactory factory = SAXParserFactory.newDefaultNSInstance();

        @Override public SAXParser newSAXParser() throws ParserConfigurationException, SAXException {
            return factory.newSAXParser();
        }

        @Override public void setFeature(String name, boolean value) throws ParserConfigurationException, org.xml.sax.SAXNotRecognizedException, org.xml.sax.SAXNotSupportedException {
            factory.setFeature(name, value);
        }

        @Override public boolean getFeature(String name) throws ParserConfigurationException, org.xml.sax.SAXNotRecognizedException, org.xml.sax.SAXNotSupportedException {
            return factory.getFeature(name);
        }
    }

    @Test
    public void decodesTranscodesAndDrawsInSoftware() throws Exception {
        // JAXP's SAXParserFactory.newInstance reads this property and instantiates the named
        // public class through its no-arg constructor. Clearing it in finally keeps later tests on
        // the default parser.
        System.setProperty("javax.xml.parsers.SAXParserFactory", NamespaceAwareSaxFactory.class.getName());
        try {
            decodeTranscodeAndDraw();
        } finally {
            System.clearProperty("javax.xml.parsers.SAXParserFactory");
        }
    }

    private void decodeTranscodeAndDraw() throws Exception {
        // The 48×24 size in the root element is what the transcoded picture is expected to take.
        String doc = "<svg xmlns='http://www.w3.org/2000/svg' width='48' height='24'>"
                + "<rect width='48' height='24' fill='#3366ff'/></svg>";
        Resource<SVG> svg = new SvgStreamDecoder().decode(
                new ByteArrayInputStream(doc.getBytes(StandardCharsets.UTF_8)), 48, 24);
        PictureDrawable drawable = new SvgPictureTranscoder().transcode(svg).get();
        assertEquals(48, drawable.getPicture().getWidth());
        assertEquals(24, drawable.getPicture().getHeight());

        try {
            // "<svg" is an unterminated document; reaching fail means the decoder accepted it.
            new SvgStreamDecoder().decode(new ByteArrayInputStream("<svg".getBytes(StandardCharsets.UTF_8)), 1, 1);
            fail("a broken document must fail the load");
        } catch (IOException expected) {
        }

        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        // setResource is abstract in ImageViewTarget, so an inline subclass supplies it by setting
        // the drawable on the view.
        ImageViewTarget<PictureDrawable> target = new ImageViewTarget<PictureDrawable>(view) {
            @Override protected void setResource(PictureDrawable resource) {
                view.setImageDrawable(resource);
            }
        };
        // Only the target matters here; the listener reaches the ImageView through it to change
        // the layer type.
        new SvgPictureListener<Uri>().onResourceReady(drawable, Uri.EMPTY, target, false, true);
        assertEquals(View.LAYER_TYPE_SOFTWARE, view.getLayerType());
    }
}
