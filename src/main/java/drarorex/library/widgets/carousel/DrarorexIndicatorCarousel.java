package drarorex.library.widgets.carousel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal strip of index items that follows another pager: the host scrolls it so the item of
 * the current page sits in the middle.
 */
public class DrarorexIndicatorCarousel extends RecyclerView {

    public DrarorexIndicatorCarousel(Context context) {
        this(context, null);
    }

    public DrarorexIndicatorCarousel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * Centres the item at position, moved on by offset (0..1) of an item's width towards the next
     * one, as a pager reports while it is being dragged.
     */
    public void scrollToCenter(int position, float offset) {
        LayoutManager layoutManager = getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        int itemWidth = child != null ? child.getWidth() : 0;
        int start = (getWidth() - itemWidth) / 2 - (int) (offset * itemWidth);
        ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, start);
    }
}
