/*
 * Connects an AttemptedChallengesAdapter.ViewHolder to its row layout. The constructor finds each
 * required child of the source view by id, stores it in the holder's package-visible fields, and
 * routes clicks on the data_view container to the holder's itemClicked method. unbind undoes that
 * work once: it clears the holder's fields and the click listener so the holder no longer refers
 * to the views.
 */
package ixvirio.togyah.app.newDesign.tests.challenges.adapters;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;

import ixvirio.togyah.app.R;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class AttemptedChallengesAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AttemptedChallengesAdapter.ViewHolder target;
    /**
     * Kept apart from target.dataViewLayout so that unbind can still remove the click listener
     * after the holder's fields have been nulled.
     */
    private View dataView;

    public AttemptedChallengesAdapter$ViewHolder_ViewBinding(AttemptedChallengesAdapter.ViewHolder target, View source) {
        this.target = target;

        target.challengeStatusBack = Utils.findRequiredViewAsType(source, R.id.challenge_status_back, "field 'challengeStatusBack'", RelativeLayout.class);
        target.shimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
        target.challengeStatusIv = Utils.findRequiredViewAsType(source, R.id.challenge_status_icon, "field 'challengeStatusIv'", AppCompatImageView.class);
        target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_text, "field 'statusTv'", TextViewPlus.class);
        target.subjectNameTv = Utils.findRequiredViewAsType(source, R.id.subject, "field 'subjectNameTv'", TextViewPlus.class);
        target.socreTv = Utils.findRequiredViewAsType(source, R.id.score_val, "field 'socreTv'", TextViewPlus.class);
        target.chapterNameTv = Utils.findRequiredViewAsType(source, R.id.chapter_name, "field 'chapterNameTv'", TextViewPlus.class);
        target.rankTv = Utils.findRequiredViewAsType(source, R.id.my_rank, "field 'rankTv'", TextViewPlus.class);
        // Looked up as a plain View first because the same view backs both the dataViewLayout
        // field and the click binding. The description names both, for the error raised if the id
        // is absent.
        View view = Utils.findRequiredView(source, R.id.data_view, "field 'dataViewLayout' and method 'itemClicked'");
        target.dataViewLayout = Utils.castView(view, R.id.data_view, "field 'dataViewLayout'", RelativeLayout.class);
        dataView = view;
        // The debouncing listener filters rapid repeat taps, so a double tap normally reaches
        // itemClicked only once.
        dataView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.itemClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AttemptedChallengesAdapter.ViewHolder target = this.target;
        // A second unbind call fails here rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.challengeStatusBack = null;
        target.shimmerFrameLayout = null;
        target.challengeStatusIv = null;
        target.statusTv = null;
        target.subjectNameTv = null;
        target.socreTv = null;
        target.chapterNameTv = null;
        target.rankTv = null;
        target.dataViewLayout = null;

        dataView.setOnClickListener(null);
        dataView = null;

    }

}
