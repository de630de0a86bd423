/*
 * Drives FilterOptionAdapter by hand, without a RecyclerView, to check a two-entry filter list.
 * Options are set, a click listener records the reported option in a one-slot array, and
 * selectOption(1) makes Bookmarks current before any row is bound. Because nothing refreshes the
 * rows on its own, they are bound again after a click to see the tick move. Clicking the current
 * row must report nothing, and clicking the other must report it and take the tick.
 */
package drarorex.doubts.library.app.home.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import drarorex.doubts.library.R;
import drarorex.doubts.library.data.dto.model.OptionItem;

/** The All / Bookmarks filter of the previous doubts: the current one is ticked, and picking the other reports it. */
@RunWith(RobolectricTestRunner.class)
public class DoubtFilterTest {

    @Test
    public void pickingTheOtherFilterReportsItAndMovesTheTick() {
        OptionItem all = new OptionItem(0, "All", R.drawable.ic_bookmarked_grey);
        OptionItem bookmarks = new OptionItem(1, "Bookmarks", R.drawable.ic_bookmarked_blue);
        FilterOptionAdapter adapter = new FilterOptionAdapter();
        adapter.setOptions(Arrays.asList(all, bookmarks));
        // A one-element array lets the lambda store the option, since captured locals must be
        // effectively final; it stays null until the listener fires.
        final OptionItem[] picked = new OptionItem[1];
        adapter.setClickListener((viewType, option) -> picked[0] = option);
        // Index 1 follows the list order above, so Bookmarks starts ticked.
        adapter.selectOption(1);

        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        FilterOptionAdapter.FilterOptionViewHolder allRow = adapter.onCreateViewHolder(parent, 0);
        FilterOptionAdapter.FilterOptionViewHolder bookmarksRow = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(allRow, 0);
        adapter.onBindViewHolder(bookmarksRow, 1);
        // The unticked row's tick is INVISIBLE rather than GONE, so the check must compare against
        // that exact value.
        assertEquals(View.INVISIBLE, allRow.itemView.findViewById(R.id.iv_tick).getVisibility());
        assertEquals(View.VISIBLE, bookmarksRow.itemView.findViewById(R.id.iv_tick).getVisibility());

        bookmarksRow.itemView.performClick();
        // Idling the main looper runs anything the click posted, so the listener has had its
        // chance before the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        // Clicking the option that is already current leaves picked null.
        assertNull(picked[0]);

        allRow.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(all, picked[0]);
        // Rebinding both rows is the only way their views pick up the new selection here.
        adapter.onBindViewHolder(allRow, 0);
        adapter.onBindViewHolder(bookmarksRow, 1);
        assertEquals(View.VISIBLE, allRow.itemView.findViewById(R.id.iv_tick).getVisibility());
        assertEquals(View.INVISIBLE, bookmarksRow.itemView.findViewById(R.id.iv_tick).getVisibility());
    }
}
