/*
 * Shows a small, read-only star rating. Each constructor passes on to the last one, which marks
 * the bar as an indicator and sets whole-star steps.
 */
package ixvirio.togyah.app.newDesign.skillTestQ.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

/**
 * Read-only star rating of a goal or skill: setCount fills that many whole stars.
 */
public class CustomRatingBar extends AppCompatRatingBar {

    public CustomRatingBar(Context context) {
        this(context, null);
    }

    public CustomRatingBar(Context context, AttributeSet attrs) {
        // With no style given, the small rating-bar style applies.
        this(context, attrs, android.R.attr.ratingBarStyleSmall);
    }

    public CustomRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIsIndicator(true);
        setStepSize(1f);
    }

    public void setCount(int count) {
        // With a step of 1, setCount(3) fills exactly three stars.
        setRating(count);
    }
}
