/*
 * Binds ChallengesAttemptedFragment's view fields for ButterKnife. The constructor, reached
 * through ButterKnife.bind in the fragment, looks up each id in the inflated view and assigns it
 * to the matching field. unbind sets the same fields to null. The fragment is held as target
 * between the two calls, and unbind can run only once per binding.
 */
package ixvirio.togyah.app.newDesign.tests.challenges.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;

import ixvirio.togyah.app.R;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class ChallengesAttemptedFragment_ViewBinding
        implements Unbinder {
    /**
     * Non-null from construction until unbind; null means the bindings are already cleared.
     */
    private ChallengesAttemptedFragment target;

    public ChallengesAttemptedFragment_ViewBinding(ChallengesAttemptedFragment target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is missing or the view
        // has another type, so the layout must contain all eight ids.
        target.loader = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loader'", ShimmerFrameLayout.class);
        target.attemptedChallengesRv = Utils.findRequiredViewAsType(source, R.id.live_challenges_rv, "field 'attemptedChallengesRv'", RecyclerView.class);
        target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.zeroChallengeView = Utils.findRequiredViewAsType(source, R.id.zero_challenge_view, "field 'zeroChallengeView'", RelativeLayout.class);
        target.noChallengeTxt = Utils.findRequiredViewAsType(source, R.id.no_challenge_txt, "field 'noChallengeTxt'", TextViewPlus.class);
        target.createChallengeBtn = Utils.findRequiredViewAsType(source, R.id.btn_create_challenge, "field 'createChallengeBtn'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        ChallengesAttemptedFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are set to null, so a second unbind hits the guard above
        // instead of running again.
        this.target = null;

        target.loader = null;
        target.attemptedChallengesRv = null;
        target.parent = null;
        target.toolbar = null;
        target.swipeRefreshLayout = null;
        target.zeroChallengeView = null;
        target.noChallengeTxt = null;
        target.createChallengeBtn = null;
    }
}
