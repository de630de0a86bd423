/*
 * Fills one story row with a two-digit index, title, reading time, a seen marker and a lock icon,
 * then wires taps to the adapter's listener. Binding resets every visibility, alpha and click
 * handler it touches on each call, so a recycled row never keeps the state of the story it showed
 * before. Each method and the click handler first defer to an EvdezoCrashReporter patch when one
 * is registered and does not call super.
 */
package ixvirio.togyah.app.newDesign.storyBoard.adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.storyBoard.models.StoryMeta;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.Arrays;

@EvdezoInclude
public final class StoryMetaViewHolder extends RecyclerView.ViewHolder {
    /**
     * May be null; the click handler checks before calling it.
     */
    private final StoryMetaAdapter.OnStoryMetaClickListener listener;

    public final StoryMetaAdapter.OnStoryMetaClickListener a() {
        Patch patch = EvdezoCrashReporter.getPatch(StoryMetaViewHolder.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (StoryMetaAdapter.OnStoryMetaClickListener) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.listener;
    }

    public final void a(final int position, final StoryMeta storyMeta) {
        Patch patch = EvdezoCrashReporter.getPatch(StoryMetaViewHolder.class, "a", int.class, StoryMeta.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{new Integer(position), storyMeta}).toPatchJoinPoint());
            return;
        }
        String format = "%02d";
        Object[] formatArgs = new Object[]{position + 1};
        // %02d pads the 1-based position to at least two digits: position 0 gives "01", 9 gives
        // "10", 99 gives "100".
        String number = String.format(format, Arrays.copyOf(formatArgs, formatArgs.length));
        ((TextViewPlus) this.itemView.findViewById(R.id.tv_story_meta_item_number)).setText(number);
        ((TextViewPlus) this.itemView.findViewById(R.id.tv_story_meta_item_title)).setText(storyMeta.getTitle());
        TextViewPlus readingTimeView = (TextViewPlus) this.itemView.findViewById(R.id.tv_story_meta_item_reading_time);
        View seenView = this.itemView.findViewById(R.id.tv_story_meta_item_seen);
        // Made visible again on every bind, since a locked story may have hidden it on this reused
        // view.
        readingTimeView.setVisibility(View.VISIBLE);
        readingTimeView.setText(storyMeta.getReadTimeStr());
        if (storyMeta.getHasSeen()) {
            seenView.setVisibility(View.VISIBLE);
        } else {
            seenView.setVisibility(View.GONE);
        }

        AppCompatImageView lockView = (AppCompatImageView) this.itemView.findViewById(R.id.iv_story_playlist_item_lock);
        // A locked story hides the seen and reading-time views even when seen, dims the row to
        // half opacity and clears the click handler, so taps do nothing.
        if (storyMeta.getLocked()) {
            seenView.setVisibility(View.GONE);
            readingTimeView.setVisibility(View.GONE);
            lockView.setVisibility(View.VISIBLE);
            this.itemView.setAlpha(0.5F);
            this.itemView.setOnClickListener(null);
        } else {
            lockView.setVisibility(View.GONE);
            // Restores full opacity in case this view last showed a locked story.
            this.itemView.setAlpha(1.0F);
            // The listener captures position and storyMeta as they were at bind time; it is
            // replaced on the next bind.
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // getClass() here is the anonymous listener class, so its patch is keyed
                    // separately from the holder's methods.
                    Patch clickPatch = EvdezoCrashReporter.getPatch(getClass(), "onClick", View.class);
                    if (clickPatch != null && !clickPatch.callSuper()) {
                        clickPatch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(clickPatch.getClassForPatch()).setMethod(clickPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it}).toPatchJoinPoint());
                    } else {
                        // Reads the listener through a() so a patch on that getter also applies.
                        StoryMetaAdapter.OnStoryMetaClickListener clickListener = StoryMetaViewHolder.this.a();
                        if (clickListener != null) {
                            clickListener.onStoryMetaClick(position, storyMeta);
                        }
                    }
                }
            });
        }
    }

    public StoryMetaViewHolder(View v, StoryMetaAdapter.OnStoryMetaClickListener clickListener) {
        super(v);
        this.listener = clickListener;
    }
}
