/*
 * Text view fixed to the regular base font, whose asset path is "fonts/" followed by the
 * font_base_regular string resource.
 */
package drarorex.library.TextView;

import android.content.Context;
import android.util.AttributeSet;

public class TextViewRegular extends FontTextView {
    /**
     * Assigned only after the superclass constructor has already applied the font, so it
     * recomputes the same path that getFontName stored; for example, a resource value of X gives
     * fonts/X both times.
     */
    protected String fontPath = ((((("fonts/") + this.getContext().getResources().getString(drarorex.library.R.string.font_base_regular)))));

    public TextViewRegular(final Context context) {
        super(context);

    }

    public TextViewRegular(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context,attrs,defStyle);
    }

    public TextViewRegular(final Context context, final AttributeSet attrs){
        super(context, attrs);
    }

    @Override
    protected String getFontName() {
        if (fontPath == null) {
            // Called from the super constructor before the field initializer has run
            fontPath = "fonts/" + this.getContext().getResources().getString(drarorex.library.R.string.font_base_regular);
        }
        return fontPath;
    }
}
