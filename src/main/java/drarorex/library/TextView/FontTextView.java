/*
 * Base text view that applies a font asset chosen by a subclass, calling FontLoader from every
 * constructor just after the superclass constructor returns.
 */
package drarorex.library.TextView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public abstract class FontTextView extends AppCompatTextView {
    public FontTextView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context,attrs,defStyle);
        applyFont();
    }

    public FontTextView(final Context context, final AttributeSet attrs){
        super(context, attrs);
        applyFont();
    }

    public FontTextView(final Context context) {
        super(context);
        applyFont();
    }

    /**
     * Runs inside the constructor before any subclass field initializers, so implementations
     * cannot rely on their own fields being set yet.
     */
    protected abstract String getFontName();

    protected void applyFont() {
        final String fontName = getFontName();
        if(isInEditMode()) {
            return;
        }

        // A null or empty name leaves the typeface the superclass set up.
        if(fontName != null && !fontName.isEmpty()) {
            setTypeface(FontLoader.loadTypeface(fontName, getContext()));
        }
    }
}
