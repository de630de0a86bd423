/*
 * Binds a ChallengeChapterAdapter.ViewHolder to its row layout by finding the sequence-number and
 * chapter-name text views by id, and fails if either is absent. unbind later clears both fields.
 */
package ixvirio.togyah.app.newDesign.tests.challenges.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixvirio.togyah.app.R;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class ChallengeChapterAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ChallengeChapterAdapter.ViewHolder target;

    public ChallengeChapterAdapter$ViewHolder_ViewBinding(ChallengeChapterAdapter.ViewHolder target, View source) {
        this.target = target;

        target.sequenceNumTv = Utils.findRequiredViewAsType(source, R.id.sequence_num, "field 'sequenceNumTv'", TextViewPlus.class);
        target.chapterTv = Utils.findRequiredViewAsType(source, R.id.chapter_txt, "field 'chapterTv'", TextViewPlus.class);
    }

    @Override
    public void unbind() {
        ChallengeChapterAdapter.ViewHolder target = this.target;
        // Unbinding twice raises IllegalStateException instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.sequenceNumTv = null;
        target.chapterTv = null;

    }

}
