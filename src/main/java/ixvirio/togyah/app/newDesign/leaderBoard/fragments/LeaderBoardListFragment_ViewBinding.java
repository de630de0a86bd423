/*
 * Looks up the leaderboard list fragment's recycler view, zero-case text and loading wheel in its
 * inflated view and assigns them to the fragment's fields, then clears those fields again on
 * unbind. The constructor needs the already inflated view, and unbind may run only once per
 * binding.
 */
package ixvirio.togyah.app.newDesign.leaderBoard.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pnikosis.materialishprogress.ProgressWheel;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class LeaderBoardListFragment_ViewBinding implements Unbinder {
    private LeaderBoardListFragment target;

    public LeaderBoardListFragment_ViewBinding(LeaderBoardListFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.zeroCaseTv = Utils.findRequiredViewAsType(source, R.id.zeroCase, "field 'zeroCaseTv'", TextView.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", ProgressWheel.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LeaderBoardListFragment target = this.target;
        // Clearing target first makes unbind one-shot: a second call finds null and throws instead
        // of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.zeroCaseTv = null;
        target.loadingView = null;
    }
}
