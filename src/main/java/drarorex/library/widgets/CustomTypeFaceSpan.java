package drarorex.library.widgets;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/**
 * Span that applies the given Typeface object itself, not a typeface looked up by family name.
 */
public class CustomTypeFaceSpan extends TypefaceSpan {

    private final Typeface typeface;

    /**
     * Creates a {@link android.text.style.TypefaceSpan} to change the {@link Typeface}.
     *
     * @param family   The font family for this typeface.  Examples include
     *                 "monospace", "serif", and "sans-serif".
     * @param typeface The typeface to use.
     */
    public CustomTypeFaceSpan(String family, Typeface typeface) {
        super(family);
        this.typeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        applyTypeface(textPaint, typeface);
    }

    @Override
    public void updateMeasureState(TextPaint textPaint) {
        applyTypeface(textPaint, typeface);
    }

    /**
     * Style bits that the paint already carries but the new typeface lacks are faked: bold with
     * fake-bold text, italic with a -0.25 skew. For example, a bold paint given a regular typeface
     * gets fake bold.
     */
    private static void applyTypeface(Paint paint, Typeface typeface) {
        int current_style = (paint.getTypeface() == null) ? 0 : paint.getTypeface().getStyle();
        int needed_style = ~typeface.getStyle();
        int fake_style = current_style & needed_style;
        if ((fake_style & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }
        if ((fake_style & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }
        paint.setTypeface(typeface);
    }
}
