/*
 * Feeds a RecyclerView with achievement rows and picks one of two row layouts from the dialog flag
 * given at construction. setItems swaps the list and redraws; onCreateViewHolder and
 * onBindViewHolder hand off to the two a overloads, which inflate a ViewHolder and fill it from
 * the Achievement at that position. An achievement whose id is 0 is drawn as a text-only row
 * without icon or title. Every method first asks EvdezoCrashReporter for a patch keyed by class, a
 * name and parameter types; when one exists and callSuper is false, the patch runs in place of the
 * method's own body.
 */
package ixvirio.togyah.app.dashboard.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import ixvirio.togyah.app.R;
import drarorex.library.utils.StringUtils;
import ixvirio.togyah.app.newDesign.profile.models.Achievement;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.List;

@EvdezoInclude
public class BadgesAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Starts empty so getItemCount returns 0 before setItems; after setItems it is the caller's
     * own list, and it must never be null because getItemCount calls size on it.
     */
    private List<Achievement> items;
    /**
     * When true, rows use the dialog layout and show each achievement's description; when false,
     * the "view more" text is blanked.
     */
    private boolean dialog;

    public BadgesAdapter(Context context, boolean dialog) {
        this.context = context;
        this.dialog = dialog;
        this.items = new ArrayList<>();
    }

    public void setItems(final List<Achievement> items) {
        // A non-null patch whose callSuper is false replaces the method entirely, which is why the
        // method returns right after applying it.
        Patch patch = EvdezoCrashReporter.getPatch(BadgesAdapter.class, "a", List.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{items})
                    .toPatchJoinPoint());
            return;
        }
        // Any change to the list is shown by redrawing every row, since no finer change
        // notification is sent.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Patch patch = EvdezoCrashReporter.getPatch(BadgesAdapter.class, "onCreateViewHolder", ViewGroup.class,
                int.class);
        if (patch != null && !patch.callSuper()) {
            return (RecyclerView.ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{parent, Integer.valueOf(viewType)}).toPatchJoinPoint());
        }
        // The real work lives in a(ViewGroup, int) so it can be patched separately from this
        // framework callback.
        return a(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        Patch patch = EvdezoCrashReporter.getPatch(BadgesAdapter.class, "onBindViewHolder",
                RecyclerView.ViewHolder.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{holder, Integer.valueOf(position)}).toPatchJoinPoint());
            return;
        }
        // The cast relies on holders being built by a(ViewGroup, int), which returns this
        // adapter's ViewHolder type.
        a((ViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // A null parameter-type list is the lookup for a method that takes no arguments.
        Patch patch = EvdezoCrashReporter.getPatch(BadgesAdapter.class, "getItemCount", null);
        if (patch != null && !patch.callSuper()) {
            // Conversions.intValue turns the patch's Object result back into the int this method
            // must return.
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return items.size();
    }

    public ViewHolder a(ViewGroup parent, int viewType) {
        Patch patch = EvdezoCrashReporter.getPatch(BadgesAdapter.class, "a", ViewGroup.class, int.class);
        if (patch != null && !patch.callSuper()) {
            return (ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{parent, Integer.valueOf(viewType)}).toPatchJoinPoint());
        }
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View view;
        if (dialog) {
            // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
            // only so the layout params are resolved.
            view = inflater.inflate(R.layout.item_activity_feed_achievement_dialog, parent, false);
        } else {
            view = inflater.inflate(R.layout.item_activity_feed_achievement, parent, false);
        }
        return new ViewHolder(view);
    }

    public void a(final ViewHolder holder, final int position) {
        Patch patch = EvdezoCrashReporter.getPatch(BadgesAdapter.class, "a", ViewHolder.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{holder, Integer.valueOf(position)}).toPatchJoinPoint());
            return;
        }
        // Id 0 marks an entry with no badge: the icon is cleared to a transparent colour, the
        // title hidden with INVISIBLE so its space is kept, and the entry's title is shown in the
        // "view more" text instead.
        if (items.get(position).getId() == 0) {
            holder.iconIv.setImageResource(R.color.transparent);
            holder.titleTv.setVisibility(View.INVISIBLE);
            holder.viewMoreTv.setText(items.get(position).getTitle());
        } else {
            // The title is made visible again because a recycled holder may last have shown an id
            // 0 entry.
            holder.titleTv.setVisibility(View.VISIBLE);
            if (dialog) {
                holder.viewMoreTv.setText(items.get(position).getDescription());
            } else {
                // Blanking the text stops a recycled holder from keeping a description or title
                // from an earlier row.
                holder.viewMoreTv.setText("");
            }
            // Glide shows the placeholder drawable until the icon URL has loaded into the
            // ImageView.
            Glide.with(context).load(items.get(position).getIconUrl()).placeholder(R.drawable.achievements_placeholder).into(holder.iconIv);
            holder.titleTv.setTextColor(ContextCompat.getColor(context, R.color.black_light));
            holder.titleTv.setText(StringUtils.toTitleCase(items.get(position).getTitle()));
        }

        // The divider can be null because the binding looks it up optionally; when present it is
        // hidden only on the last row, so with 3 items position 2 hides it and positions 0 and 1
        // show it.
        if (holder.divider != null) {
            if (position == items.size() - 1) {
                holder.divider.setVisibility(View.INVISIBLE);
            } else {
                holder.divider.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Holds one badge row's views; ButterKnife.bind fills the fields through the generated
     * BadgesAdapter$ViewHolder_ViewBinding, where divider may be left null.
     */
    @EvdezoInclude
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.icon) public ImageView iconIv;
        @BindView(R.id.title) public TextView titleTv;
        @BindView(R.id.view_more) public TextView viewMoreTv;
        @BindView(R.id.divider) public View divider;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
