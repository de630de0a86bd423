/*
 * Holds the icon, title and time views of a follow card together with a nested RecyclerView. Each
 * is looked up once from the item view, so binding code can fill them and set up the inner list
 * without repeated findViewById calls.
 */
package ixvirio.togyah.app.dashboard.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class FollowHolder extends RecyclerView.ViewHolder {

    public RecyclerView followRecycler;
    public ImageView iconView;
    public TextView titleView;
    public TextView timeView;

    public FollowHolder(View v) {
        super(v);

        iconView = (ImageView) v.findViewById(R.id.iv_icon);
        titleView = (TextView) v.findViewById(R.id.tv_title);
        timeView = (TextView) v.findViewById(R.id.tv_time);
        followRecycler = (RecyclerView) v.findViewById(R.id.follow_recycler_view);
    }
}
