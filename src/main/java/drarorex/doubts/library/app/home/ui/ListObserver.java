/*
 * Receives session-list updates from LiveData and hands each non-null list to a ListUpdater posted
 * on the doubts RecyclerView, so the update runs later on that view's message queue. Nothing
 * happens when the list is null or the recycler view can't be found.
 */
package drarorex.doubts.library.app.home.ui;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import drarorex.doubts.library.R;
import drarorex.doubts.library.domain.home.models.PreviousDoubt;

final class ListObserver<T> implements Observer {
    final PreviousDoubtsFragment fragment;

    @Override
    public void onChanged(Object obj) {
        onListChanged((List) obj);
    }

    public final void onListChanged(List<PreviousDoubt> list) {
        if (list != null) {
            RecyclerView recyclerView = (RecyclerView) this.fragment.findCachedView(R.id.previous_doubt_recycler);
            if (recyclerView != null) {
                recyclerView.post(new ListUpdater(list, this));
            }
        }
    }

    ListObserver(PreviousDoubtsFragment fragment) {
        this.fragment = fragment;
    }
}
