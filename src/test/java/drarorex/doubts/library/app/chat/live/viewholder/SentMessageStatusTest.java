/*
 * Checks that the sent-message row inflated from item_send_message reflects a message's status
 * through MessageStatusViewHolder. One holder is bound twice to the same row. The first bind is a
 * "failed" message with no payloads. The second is a "read" message with a payload bundle that
 * flags a status change, so it must undo what the first bind showed. Each check reads view
 * visibility, or the drawable resource id that Robolectric's shadow recorded for the status icon.
 */
package drarorex.doubts.library.app.chat.live.viewholder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import drarorex.doubts.library.R;
import drarorex.doubts.library.data.db.entities.LiveMessage;

/** A sent chat message shows its delivery status, and a failed one is marked as not sent until it goes through. */
@RunWith(RobolectricTestRunner.class)
public class SentMessageStatusTest {

    /**
     * Every field but the status is fixed, so the two binds in the test differ only in that
     * string.
     */
    private static LiveMessage sent(String status) {
        return new LiveMessage("u1", 11, "", null, "text", "What is a vector?", 7, "", "student",
                5, null, status, null, null, null, null, null, null, null, null);
    }

    @Test
    public void failedMessageIsMarkedNotSentAndReadOneShowsTheReadIcon() {
        Application app = RuntimeEnvironment.getApplication();
        // Passing a parent with attachToRoot false gives the row FrameLayout layout params without
        // adding it, so the row stays detached and only the holder uses it.
        View row = LayoutInflater.from(app).inflate(R.layout.item_send_message, new FrameLayout(app), false);
        MessageStatusViewHolder holder = new MessageStatusViewHolder(row, app);

        holder.bind(sent("failed"), null);
        assertEquals(View.VISIBLE, row.findViewById(R.id.not_send_iv).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.not_send_tv).getVisibility());
        // A failed message still shows the wait icon; the row is marked as not sent only by the
        // two separate not-sent views checked above.
        assertEquals(R.drawable.ic_msg_wait, shadowOf(((ImageView) row.findViewById(R.id.message_status)).getDrawable()).getCreatedFromResId());

        // Reusing the holder means the not-sent views left visible by the failed bind must be
        // hidden again by this payload bind, or the next two checks fail.
        holder.bind(sent("read"), Collections.singletonList(statusChanged()));
        assertEquals(View.GONE, row.findViewById(R.id.not_send_iv).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.not_send_tv).getVisibility());
        assertEquals(R.drawable.ic_msg_read, shadowOf(((ImageView) row.findViewById(R.id.message_status)).getDrawable()).getCreatedFromResId());
    }

    private static android.os.Bundle statusChanged() {
        android.os.Bundle diff = new android.os.Bundle();
        diff.putBoolean("status_changed", true);
        return diff;
    }
}
