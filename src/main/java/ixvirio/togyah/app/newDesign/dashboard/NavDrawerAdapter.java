/*
 * Builds drawer rows from a list of SideMenuItem entries, choosing a header or item holder per
 * position through getItemViewType and createHolder. Item rows show an icon, an optional title, a
 * badge and a "new" label, and forward clicks to the entry's click action. badgeCount and newCount
 * are adapter-wide values read by every item row, and their setters rebind all rows so changes
 * appear at once.
 */
package ixvirio.togyah.app.newDesign.dashboard;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.dashboard.data.SideMenuItem;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.ArrayList;

import drarorex.library.utils.animation.ExtensionsKt;

/**
 * Renders the drawer menu from SideMenuItem entries. Header entries use the header layout and all
 * others use the list item layout.
 */
@EvdezoInclude
public final class NavDrawerAdapter extends RecyclerView.Adapter<NavDrawerAdapter.NavDrawerViewHolder> {

    private static final int defaultViewType = 2;
    /**
     * getItemViewType returns only these two values. createHolder compares against the header
     * value alone, so any other type gets the item layout.
     */
    private static int headerViewType = 10;
    private static int itemViewType = 20;

    public static final Companion adapterCompanion = new Companion();
    /**
     * The list is kept by reference, so changing it from outside needs a notify call before the
     * drawer redraws.
     */
    private ArrayList<SideMenuItem> items;
    /**
     * Shared by every badged row and shown only when above zero.
     */
    private int badgeCount;

    /**
     * Read by every row flagged as new, which shows its label only while this is below 3.
     */
    private int newCount;

    public NavDrawerAdapter(ArrayList<SideMenuItem> items) {
        this.items = items;
    }

    /**
     * A full rebind is used because any badged row may need to update.
     */
    public final void setBadgeCount(final int count) {
        badgeCount = count;
        notifyDataSetChanged();
    }


    public final void setNewCount(int count) {
        newCount = count;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final NavDrawerViewHolder holder, final int i) {
        bindItem(holder, i);
    }

    @Override
    public NavDrawerViewHolder onCreateViewHolder(ViewGroup viewGroup, final int i) {
        return createHolder(viewGroup, i);
    }

    public void bindItem(NavDrawerViewHolder holder, int position) {
        // Every position must hold a SideMenuItem, since both binding and getItemViewType cast to it.
        Object item = this.items.get(position);
        holder.bind((SideMenuItem) item, position);
    }

    /**
     * viewType comes from getItemViewType, so a header entry yields 10 and inflates the header
     * layout.
     */
    public NavDrawerViewHolder createHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        NavDrawerViewHolder holder;
        if (viewType == headerViewType) {
            View headerView = inflater.inflate(R.layout.nav_drawer_header, parent, false);
            holder = (NavDrawerViewHolder) (new NavHeaderViewHolder(headerView));
        } else {
            View itemView = inflater.inflate(R.layout.nav_drawer_list_item, parent, false);
            holder = (NavDrawerViewHolder) (new NavItemViewHolder(itemView));
        }

        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // The cast means every list element must be a SideMenuItem.
        Object item = this.items.get(position);
        return ((SideMenuItem) item).isHeader() ? headerViewType : itemViewType;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @EvdezoInclude
    public abstract static class NavDrawerViewHolder extends RecyclerView.ViewHolder {

        public NavDrawerViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bind(SideMenuItem navDrawerItem, int position);
    }

    @EvdezoInclude
    public final class NavItemViewHolder extends NavDrawerViewHolder {
        @Override
        public void bind(SideMenuItem navDrawerItem, int position) {
            {
                // Each branch below sets visibility explicitly because recycled holders would
                // otherwise keep the previous row's state.
                View itemView = this.itemView;
                ((AppCompatImageView) itemView.findViewById(R.id.icon)).setImageResource(navDrawerItem.getIconRes());
                ((AppCompatImageView) itemView.findViewById(R.id.icon)).setImageResource(navDrawerItem.getIconRes());
                ((AppCompatImageView) itemView.findViewById(R.id.icon)).setBackgroundResource(navDrawerItem.getIconRes());
                Context context = itemView.getContext();
                TextViewPlus textView;
                // The title is resolved to a string only to test emptiness; an empty title hides
                // the text view.
                if (TextUtils.isEmpty((CharSequence) ExtensionsKt.getStringRes(context, navDrawerItem.getTitleRes()))) {
                    textView = (TextViewPlus) itemView.findViewById(R.id.text);
                    textView.setVisibility(View.GONE);
                } else {
                    textView = (TextViewPlus) itemView.findViewById(R.id.text);
                    textView.setVisibility(View.VISIBLE);
                    ((TextViewPlus) itemView.findViewById(R.id.text)).setText(navDrawerItem.getTitleRes());
                }

                // A badge needs three things: the item has one, the title is non-empty and
                // badgeCount is positive. For example, a count of 0 hides it and 5 shows "5".
                if (navDrawerItem.hasBadge()) {
                    Context context1 = itemView.getContext();
                    if (!TextUtils.isEmpty((CharSequence) ExtensionsKt.getStringRes(context1, navDrawerItem.getTitleRes())) && NavDrawerAdapter.this.badgeCount > 0) {
                        textView = (TextViewPlus) itemView.findViewById(R.id.badge_count);
                        textView.setVisibility(View.VISIBLE);
                        textView = (TextViewPlus) itemView.findViewById(R.id.badge_count);
                        textView.setText((CharSequence) String.valueOf(NavDrawerAdapter.this.badgeCount));
                    } else {
                        textView = (TextViewPlus) itemView.findViewById(R.id.badge_count);
                        textView.setVisibility(View.GONE);
                    }
                } else {
                    textView = (TextViewPlus) itemView.findViewById(R.id.badge_count);
                    textView.setVisibility(View.GONE);
                }

                // The "new" label is only shown while the new count is below 3
                if (navDrawerItem.isNew() && newCount < 3) {
                    // For example, a newCount of 2 shows the label, while 3 hides it.
                    textView = (TextViewPlus) itemView.findViewById(R.id.newText);
                    textView.setVisibility(View.VISIBLE);
                } else {
                    textView = (TextViewPlus) itemView.findViewById(R.id.newText);
                    textView.setVisibility(View.GONE);
                }

                ((LinearLayout) itemView.findViewById(R.id.item_click)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        navDrawerItem.getClickAction().onClick();
                    }
                });
            }
        }

        public NavItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    @EvdezoInclude
    public final class NavHeaderViewHolder extends NavDrawerViewHolder {
        @Override
        public void bind(SideMenuItem navDrawerItem, int position) {
            {
                View itemView = this.itemView;
                TextViewPlus title = (TextViewPlus) itemView.findViewById(R.id.title);
                // Header rows show only the title; the icon, badge and click action are ignored.
                title.setText((CharSequence) itemView.getContext().getString(navDrawerItem.getTitleRes()));
            }
        }

        public NavHeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    @EvdezoInclude
    public static final class Companion {
        private Companion() {
        }

    }
}
