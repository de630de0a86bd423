package ixvirio.togyah.app.common.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

/**
 * Shows a swipe-to-refresh list with an empty-state text inside the content area of
 * LoadingErrorActivity.
 */
@EvdezoInclude
public class RefreshListActivity extends LoadingErrorActivity {

    public SwipeRefreshLayout refreshLayout;

    /**
     * empty view to show if there is no data in list
     */
    public TextView emptyView;

    /**
     * list view that needs to be refreshed
     */
    public RecyclerView recyclerView;

    /**
     * initialize refresh specific stuffs
     */
    @Override
    protected void initContentViews() {
        // super runs first so contentWrapper exists before inflating into it.
        super.initContentViews();
        // Not attached here, because replaceContent inserts the view. The three fields stay null
        // until this method runs.
        View view = getLayoutInflater().inflate(R.layout.a_base_list_refresh_layout, contentWrapper, false);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        emptyView = (TextView) view.findViewById(R.id.zeroCaseList);
        replaceContent(view);
    }
}
