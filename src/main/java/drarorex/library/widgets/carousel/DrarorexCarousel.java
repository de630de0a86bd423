package drarorex.library.widgets.carousel;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal list of cards that settles on one card at a time (a carousel), e.g. today's live
 * classes above a DrarorexPagerIndicator.
 */
public class DrarorexCarousel extends RecyclerView {

    public DrarorexCarousel(Context context) {
        this(context, null);
    }

    public DrarorexCarousel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        new PagerSnapHelper().attachToRecyclerView(this);
    }
}
