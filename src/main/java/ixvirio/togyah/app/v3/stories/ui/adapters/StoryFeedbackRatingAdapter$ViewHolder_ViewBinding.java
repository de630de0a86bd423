/*
 * Generated-style ButterKnife binding for the rating row holder. It looks up the emoji image and
 * title views by id and stores them in the holder's fields, and unbind() clears those fields
 * again.
 */
package ixvirio.togyah.app.v3.stories.ui.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixvirio.togyah.app.R;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class StoryFeedbackRatingAdapter$ViewHolder_ViewBinding implements Unbinder {
    private StoryFeedbackRatingAdapter.ViewHolder target;

    public StoryFeedbackRatingAdapter$ViewHolder_ViewBinding(StoryFeedbackRatingAdapter.ViewHolder holder, View view) {
        this.target = holder;
        // findRequiredViewAsType fails here if the row layout lacks the id or holds a view of
        // another type, so a broken layout shows up at bind time.
        holder.emojiIv = Utils.findRequiredViewAsType(view, R.id.emojiIv, "field 'emojiIv'", ImageView.class);
        holder.emojiTitle = Utils.findRequiredViewAsType(view, R.id.emojiTitle, "field 'emojiTitle'", TextViewPlus.class);
    }

    @Override
    public void unbind() {
        StoryFeedbackRatingAdapter.ViewHolder target = this.target;
        // target is nulled below, so a second unbind() always throws instead of silently doing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.emojiIv = null;
        target.emojiTitle = null;
    }
}
