/*
 * Connects InviteFriendsForChallengeActivity's view fields to the views in its layout, and
 * releases them again. The constructor looks up each required view by id and stores it in the
 * activity's field. It also puts a debounced click listener on the send-invite layout that calls
 * sendInvites. unbind nulls those fields and removes the listener, and it can run only once per
 * binding.
 */
package ixvirio.togyah.app.newDesign.tests.challenges.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ixvirio.togyah.app.R;

/**
 * Binds InviteFriendsForChallengeActivity's views and routes a click on the send-invite bar to
 * sendInvites().
 */
public class InviteFriendsForChallengeActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings are already released.
     */
    private InviteFriendsForChallengeActivity target;

    /**
     * Kept only so that unbind can remove the click listener from this same view.
     */
    private View sendInviteView;

    public InviteFriendsForChallengeActivity_ViewBinding(InviteFriendsForChallengeActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set or the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    public InviteFriendsForChallengeActivity_ViewBinding(final InviteFriendsForChallengeActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or if the view has a different type; the quoted
        // text names the field in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", RelativeLayout.class);
        target.zeroCase = Utils.findRequiredViewAsType(source, R.id.zero_case, "field 'zeroCase'", TextView.class);
        target.progressTxt = Utils.findRequiredViewAsType(source, R.id.progress_txt, "field 'progressTxt'", TextView.class);
        target.headerLayout = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'headerLayout'", ConstraintLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.searchIcon = Utils.findRequiredViewAsType(source, R.id.search_icon, "field 'searchIcon'", ImageView.class);
        target.recyclerViewSelectedFriends = Utils.findRequiredViewAsType(source, R.id.recycler_view_selected_friends, "field 'recyclerViewSelectedFriends'", RecyclerView.class);

        // Looked up once as a plain View because it serves both the field and the click method;
        // castView then checks its type.
        View view = Utils.findRequiredView(source, R.id.send_invite_layout, "field 'sendInviteLayout' and method 'sendInvites'");
        target.sendInviteLayout = Utils.castView(view, R.id.send_invite_layout, "field 'sendInviteLayout'", FrameLayout.class);
        sendInviteView = view;
        // ButterKnife's debouncing listener ignores further clicks until the main thread
        // re-enables it, so a quick double tap calls sendInvites once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.sendInvites();
            }
        });
    }

    @Override
    public void unbind() {
        InviteFriendsForChallengeActivity target = this.target;
        // target is read and cleared before any field is touched, so a second unbind fails here
        // with the exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.loadingView = null;
        target.zeroCase = null;
        target.progressTxt = null;
        target.headerLayout = null;
        target.toolbar = null;
        target.searchIcon = null;
        target.sendInviteLayout = null;
        target.recyclerViewSelectedFriends = null;

        // Removing the listener drops this view's reference to the activity, which the anonymous
        // listener captured.
        sendInviteView.setOnClickListener(null);
        sendInviteView = null;
    }
}
