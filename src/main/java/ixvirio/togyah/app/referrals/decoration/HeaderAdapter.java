package ixvirio.togyah.app.referrals.decoration;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An adapter whose rows fall into sections with a header each: rows with the same header id share
 * one header, built and bound by the adapter.
 */
public interface HeaderAdapter<T extends RecyclerView.ViewHolder> {
    long getHeaderId(int position);

    T createSectionHolder(ViewGroup parent);

    void bindSectionHeader(T holder, int position);
}
