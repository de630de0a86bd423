/*
 * Lets the inspector drive an ImageView's scale type and image source. applyState sets scaleType
 * by enum name, and for src it resolves the address through UIManager.getActualURL, then loads it
 * either as a URL or as a file path through ImageCache. Before loading a URL it saves the current
 * bitmap to a file named after the sanitized cssName and records that path as the old src, so
 * resetState can later reload the previous image from file. captureState records only the scale
 * type. Object-typed overrides cast and delegate, and holders keeps one ref per tracked instance.
 */
package io.evdezo.visualizer.inspector.view;

import android.widget.ImageView;

import io.evdezo.ast.json.EvdezoJsonObject;
import io.evdezo.pebbletracesdk.uimanager.UIManager;
import io.evdezo.visualizer.util.AdapterFactory;
import io.evdezo.visualizer.inspector.element.ViewInspector;
import io.evdezo.visualizer.inspector.attribute.ViewUtils;
import io.evdezo.visualizer.inspector.attribute.ImageCache;

import java.net.URL;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;

public class ImageViewInspector extends ViewInspector {

    private final Map<ImageView , ImageViewRef>
            holders
            = Collections.synchronizedMap(new IdentityHashMap<ImageView, ImageViewRef>());

    private final class ImageViewRef {

        private ImageView view;

        public void clear() {
            if (view != null) {
                view = null;
            }
        }

        public void bind(final ImageView view) {
            this.view = AdapterFactory.checkNotNull(view);
        }
    }

    protected void applyState(ImageView view, EvdezoJsonObject state, EvdezoJsonObject oldState, String cssName) {
        if (state != null) {
            if (state.has("scaleType")) {
                ViewUtils.putValue(oldState , "scaleType" , view.getScaleType().name());
                // ScaleType.valueOf needs an exact enum constant name such as CENTER_CROP; any
                // other text throws IllegalArgumentException.
                view.setScaleType(ImageView.ScaleType.valueOf(state.getString("scaleType")));
            }
            if (state.has("src")) {
                final String src = state.getString("src");

                String actualURL = UIManager.getActualURL(view.getContext(), src);

                if (isValidUrl(actualURL)){
                    if(cssName != null) {
                        // Strips every character outside letters and digits to form a file name,
                        // e.g. ".card-img:hover" becomes "cardimghover".
                        cssName = cssName.replaceAll("[^a-zA-Z0-9]", "");

                        String filePath = ImageCache.saveBitmap(view, cssName);

                        // Without a saved file there is no path to restore from, so the method
                        // returns before setting the new image; a scaleType in the same state has
                        // already been applied.
                        if(filePath == null){
                            return;
                        }
                        ViewUtils.putValue(oldState, "src", filePath);
                    }
                    UIManager.setImage(view,actualURL);
                } else {
                    ImageCache.setImageFromFile(view, actualURL);
                }
            }
        }
    }

    @Override
    protected void applyState(Object view, EvdezoJsonObject state, EvdezoJsonObject oldState, String cssName) {
        applyState((ImageView) view, state, oldState, cssName);
    }

    /**
     * Accepts strings that java.net.URL parses and that also convert to a URI; a bare path such as
     * /data/img.png has no protocol and fails.
     */
    private boolean isValidUrl(String url) {
        try {
            URL temp = new URL(url);
            temp.toURI();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    protected void resetState(ImageView view, EvdezoJsonObject state) {
        if (state != null) {
            if (state.has("reset")) {
                EvdezoJsonObject resetCss = state.getJsonObject("reset");
                EvdezoJsonObject css = (EvdezoJsonObject) view.getTag(1073741864);

                if (css != null && resetCss != null){
                    if (resetCss.has("scaleType") && css.has("scaleType")){
                        view.setScaleType(ImageView.ScaleType.valueOf(css.getString("scaleType")));
                    }
                    // The tag's src is read as a file path, such as the one applyState recorded
                    // from saveBitmap.
                    if (resetCss.has("src") && css.has("src")) {
                        ImageCache.setImageFromFile(view,css.getString("src"));
                    }
                }
            }
        }
    }

    @Override
    protected void resetState(Object view, EvdezoJsonObject state) {
        resetState((ImageView) view, state);
    }

    protected void captureState(ImageView view, EvdezoJsonObject state) {
        ViewUtils.putValue(state , "scaleType" , view.getScaleType().name());
    }

    @Override
    protected void captureState(Object view, EvdezoJsonObject state) {
        captureState((ImageView) view, state);
    }

    @Override
    protected String getViewClassName() {
        return ImageView.class.getName();
    }
    
    protected void track(ImageView view) {
        ImageViewRef imageViewRef = new ImageViewRef();
        imageViewRef.bind(view);

        holders.put(view , imageViewRef);
    }

    @Override
    protected void track(Object view) {
        track((ImageView) view);
    }

    protected void untrack(ImageView view) {
        ImageViewRef imageViewRef = holders.remove(view);

        imageViewRef.clear();
    }

    @Override
    protected void untrack(Object view) {
        untrack((ImageView) view);
    }

}
