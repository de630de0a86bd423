/*
 * Presents a wrapped adapter to the RecyclerView as if it were its own. Row creation, binding,
 * count, view type and id are forwarded to the wrapped adapter. The constructor registers an
 * observer on the wrapped adapter, and that observer re-announces each of its changes from this
 * wrapper. Only insertions that start at position 0 also scroll the list back to the top.
 */
package ixvirio.togyah.app.newDesign.storyBoard.decoration;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Wraps a list adapter for its RecyclerView: rows, types and ids come from the wrapped adapter, its
 * change notifications are passed on, and rows inserted at the top are scrolled into view.
 */
public class AdapterScrollObserver<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * The wrapped adapter supplies rows; this class keeps no row data of its own.
     */
    private final RecyclerView.Adapter<VH> adapter;
    private final RecyclerView recyclerView;

    public AdapterScrollObserver(RecyclerView.Adapter<VH> adapter, RecyclerView recyclerView) {
        this.adapter = adapter;
        this.recyclerView = recyclerView;
        // Copied once, while this wrapper has no observers yet; setHasStableIds throws once an
        // observer is registered, so a later change in the wrapped adapter is not picked up.
        setHasStableIds(adapter.hasStableIds());
        // Every notification from the wrapped adapter is repeated on this wrapper, because the
        // RecyclerView observes only the wrapper.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
                // A top insertion, for example 3 new rows at position 0, would otherwise land
                // above the rows on screen; scrolling to 0 brings them into view. Insertions
                // further down leave the scroll position alone.
                if (positionStart == 0) {
                    AdapterScrollObserver.this.recyclerView.scrollToPosition(0);
                }
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // A move is re-announced as a full data change rather than a move, so every row is
                // rebound and no move animation runs.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        adapter.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return adapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return adapter.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return adapter.getItemId(position);
    }
}
