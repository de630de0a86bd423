/*
 * Binds the activity's toolbar, result list and empty-state text to their views in a source view,
 * and clears those fields again on unbind.
 */
package ixvirio.togyah.app.newDesign.searchFriend;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class SearchFriendsActivity_ViewBinding implements Unbinder {
    private SearchFriendsActivity target;

    public SearchFriendsActivity_ViewBinding(SearchFriendsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when an id is missing or holds another view type, naming
        // the field in its message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.searchFriendsRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_friends_recyclerView, "field 'searchFriendsRecyclerView'", RecyclerView.class);
        target.searchFriendsEmptyTv = Utils.findRequiredViewAsType(source, R.id.search_friends_empty_tv, "field 'searchFriendsEmptyTv'", TextView.class);
    }

    @Override
    public void unbind() {
        // Clearing target first makes a second unbind return early instead of touching the
        // activity again.
        SearchFriendsActivity target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;

        target.toolbar = null;
        target.searchFriendsRecyclerView = null;
        target.searchFriendsEmptyTv = null;
    }

}
