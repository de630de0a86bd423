/*
 * Draws a horizontal progress bar as two rounded rectangles: a full-size background, then a fill
 * whose width is progressValue percent of the view width. Values and colors come from unprefixed
 * XML attributes or from the setters, and each setter calls invalidate so the next onDraw uses the
 * new value.
 */
package drarorex.library.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import drarorex.library.R;

public class CustomProgressBar extends View {
    int progressValue = 0;
    int progressColor = Color.WHITE;
    int backgroundColor;
    int alpha;

    public CustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundColor = ContextCompat.getColor(context, R.color.grey_white);
        // Attributes are looked up with a null namespace, so only attributes written without a
        // prefix are read. Each missing one keeps the default given here.
        progressValue = attrs.getAttributeIntValue(null, "progressBarValue", 0);
        backgroundColor = attrs.getAttributeIntValue(null, "defaultColor", backgroundColor);
        progressColor = attrs.getAttributeIntValue(null, "color", progressColor);
        alpha = attrs.getAttributeIntValue(null, "alpha", 255);
    }

    // Constructor
    public CustomProgressBar(Context context) {
        super(context);
        backgroundColor = ContextCompat.getColor(context, R.color.grey_white);
        alpha = 255;
    }

    /** The filled share, in percent. */
    public int getValue() {
        return progressValue;
    }

    public void setValue(int i) {
        progressValue = i;
        invalidate();
    }

    public void setColor(int color){
        this.progressColor = color;
        invalidate();
    }

    public void setProgressBackgroundColor(int color){
        this.backgroundColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //grey color
        Paint backgroundPaint = new Paint();
        backgroundPaint.setColor(backgroundColor);
        // Alpha is applied to the background paint only; the fill paint keeps whatever alpha
        // progressColor carries.
        backgroundPaint.setAlpha(alpha);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setAntiAlias(true);
        RectF rectF = new RectF(0, 0, canvas.getWidth(), canvas.getHeight());
        canvas.drawRoundRect(rectF, 30,30, backgroundPaint);

        // completion color
        Paint progressPaint = new Paint();

        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setAntiAlias(true);
        // rectF.width() is a float, so the division keeps fractions: a 250px wide view at 40 gives
        // 2.5 * 40 = 100px of fill.
        float width = rectF.width()/100 * progressValue;
        RectF topProgress = new RectF(0, 0, width, canvas.getClipBounds().bottom);
        canvas.drawRoundRect(topProgress,30,30,progressPaint);
    }

}
