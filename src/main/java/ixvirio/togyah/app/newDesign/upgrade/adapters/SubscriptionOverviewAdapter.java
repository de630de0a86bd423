/*
 * onCreateViewHolder goes through createHolder, which inflates the plan card layout and passes the
 * click listener to a new ViewHolder. onBindViewHolder goes through bindItem, which picks the
 * subscribed or unsubscribed look and fills the texts. It also sets the card's margins by position
 * and starts the icon download. setItems keeps the caller's list itself rather than a copy. A tap
 * on buy reports the card's adapter position to the listener.
 */
package ixvirio.togyah.app.newDesign.upgrade.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.upgrade.models.Plan;
import ixvirio.togyah.app.newDesign.utils.ImageLoader;
import ixvirio.togyah.app.newDesign.utils.OnPageChangedListener;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.List;

import drarorex.library.utils.ResourcesProvider;

/**
 * One card per plan. Subscribed plans show a checkmark, a label and a validity date, with the icon
 * in the subject colour; other plans show a buy view in muted colours. Methods defer to a
 * EvdezoCrashReporter patch when one exists and does not call super.
 */
@EvdezoInclude
public class SubscriptionOverviewAdapter extends RecyclerView.Adapter {

    /**
     * Holds the very list given to setItems, so changes the caller makes to it appear at the next
     * bind. To show them at once, notifyDataSetChanged is needed.
     */
    private List<Plan> items;
    private final ResourcesProvider resources;
    private final ImageLoader imageLoader;
    private OnPageChangedListener clickListener;
    /**
     * Both spacings are read once in the constructor as pixel sizes and reused for every card's
     * margins.
     */
    private int spacingXsmall;
    private int spacingLarge;

    public SubscriptionOverviewAdapter(ResourcesProvider resources, ImageLoader imageLoader, OnPageChangedListener clickListener) {
        this.resources = resources;
        this.imageLoader = imageLoader;
        this.clickListener = clickListener;
        this.items = new ArrayList<>();
        spacingLarge = resources.getDimenPixelSize(R.dimen.spacing_large);
        spacingXsmall = resources.getDimenPixelSize(R.dimen.spacing_xsmall);
    }

    public void setItems(List<Plan> items) {
        // Methods here share patch names such as "a" and are told apart by parameter types.
        // showNotSubscribed uses "b" because its parameter list matches showSubscribed's.
        Patch patch = EvdezoCrashReporter.getPatch(SubscriptionOverviewAdapter.class, "a", List.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{items})
                    .toPatchJoinPoint());
            return;
        }
        // Every row is rebound after the list is replaced.
        this.items = items;
        notifyDataSetChanged();
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        Patch patch = EvdezoCrashReporter.getPatch(SubscriptionOverviewAdapter.class, "a", ViewGroup.class, int.class);
        if (patch != null && !patch.callSuper()) {
            return (ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{parent, new Integer(viewType)}).toPatchJoinPoint());
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subscription_overview, parent, false);
        return new ViewHolder(view, clickListener);
    }

    public void bindItem(ViewHolder holder, int position) {
        Patch patch = EvdezoCrashReporter.getPatch(SubscriptionOverviewAdapter.class, "a", ViewHolder.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{holder, new Integer(position)}).toPatchJoinPoint());
            return;
        }

        // The cast requires the card's parent view to have MarginLayoutParams; this same object is
        // changed below and set back on the view.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.parent.getLayoutParams();
        // Only status 1 counts as subscribed; any other value shows the buy view.
        if (items.get(position).getStatus() == 1) {
            showSubscribed(holder);
            // This must come after showSubscribed, which sets the active icon tint, because this
            // call replaces it with the subject colour. subjectColor returns a resource id, which
            // getColor resolves.
            holder.iconIv.setColorFilter(resources.getColor(subjectColor(items.get(position).getSubject())));
            holder.subscriptionValidTillTv.setText(items.get(position).getValidTill());
        } else {
            showNotSubscribed(holder);
        }

		holder.nameTv.setText(items.get(position).getSubject());
		holder.descriptionTv.setText(items.get(position).getDescription());
        // The first card gets twice the large spacing on top. With spacingLarge 16 px and
        // spacingXsmall 4 px it gets left 4, top 32, right 4, bottom 4, and every other card gets
        // 4 on all sides. Both branches set all four margins because holders are reused.
        if (position == 0) {
            layoutParams.setMargins(spacingXsmall, spacingLarge + spacingLarge, spacingXsmall, spacingXsmall);
        } else {
            layoutParams.setMargins(spacingXsmall, spacingXsmall, spacingXsmall, spacingXsmall);
        }
        // Setting the changed params back on the view makes it lay out again with the new margins.
        holder.parent.setLayoutParams(layoutParams);

        // Adding icon
        imageLoader.loadImage(holder.iconIv, "https://static.example/icons/modules/" + resources.getDensityFolder()
                + "/" + items.get(position).getIconKey() + ".png");

    }

    /**
     * Returns a colour resource id, not a colour, and matches the subject ignoring case: "Tests"
     * gives blue. A null or unmatched subject keeps the yellow default, the same colour "learn"
     * gets.
     */
    private int subjectColor(String subject) {
        Patch patch = EvdezoCrashReporter.getPatch(SubscriptionOverviewAdapter.class, "a", String.class);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{subject}).toPatchJoinPoint()));
        }
        int resId = R.color.yellow;
        if ("doubts".equalsIgnoreCase(subject)) {
            resId = R.color.red;
        } else if ("tests".equalsIgnoreCase(subject)) {
            resId = R.color.blue;
        } else if ("learn".equalsIgnoreCase(subject)) {
            resId = R.color.yellow;
        }
        return resId;
    }

    private void showSubscribed(ViewHolder holder) {
        Patch patch = EvdezoCrashReporter.getPatch(SubscriptionOverviewAdapter.class, "a", ViewHolder.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{holder})
                    .toPatchJoinPoint());
            return;
        }
        // Both this method and showNotSubscribed set every visibility, text colour and icon tint,
        // so a reused card never keeps parts of the other look.
        holder.checkmarkIv.setVisibility(View.VISIBLE);
        holder.subscribedTv.setVisibility(View.VISIBLE);
        holder.subscriptionValidTillTv.setVisibility(View.VISIBLE);
        holder.buyV.setVisibility(View.GONE);
        holder.descriptionTv.setTextColor(resources.getColor(R.color.black_40));
        holder.nameTv.setTextColor(resources.getColor(R.color.black));
        holder.iconIv.setColorFilter(resources.getColor(R.color.icon_subscription_active));
    }

    private void showNotSubscribed(ViewHolder holder) {
        Patch patch = EvdezoCrashReporter.getPatch(SubscriptionOverviewAdapter.class, "b", ViewHolder.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{holder})
                    .toPatchJoinPoint());
            return;
        }
        // Muted colours and the buy view mark a plan that is not subscribed.
        holder.checkmarkIv.setVisibility(View.GONE);
        holder.subscribedTv.setVisibility(View.GONE);
        holder.subscriptionValidTillTv.setVisibility(View.GONE);
        holder.buyV.setVisibility(View.VISIBLE);
        holder.descriptionTv.setTextColor(resources.getColor(R.color.black_30));
        holder.nameTv.setTextColor(resources.getColor(R.color.black_30));
        holder.iconIv.setColorFilter(resources.getColor(R.color.icon_subscription_inactive));
    }

    @Override
    public int getItemCount() {
        Patch patch = EvdezoCrashReporter.getPatch(SubscriptionOverviewAdapter.class, "getItemCount", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        // Counts the list held from setItems, which is empty until it is called.
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Patch patch = EvdezoCrashReporter.getPatch(SubscriptionOverviewAdapter.class, "onBindViewHolder",
                RecyclerView.ViewHolder.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{holder, new Integer(position)}).toPatchJoinPoint());
            return;
        }
        // The cast relies on onCreateViewHolder having created this adapter's ViewHolder.
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Patch patch = EvdezoCrashReporter.getPatch(SubscriptionOverviewAdapter.class, "onCreateViewHolder",
                ViewGroup.class, int.class);
        if (patch != null && !patch.callSuper()) {
            return (RecyclerView.ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{parent, new Integer(viewType)}).toPatchJoinPoint());
        }
        return createHolder(parent, viewType);
    }

    @EvdezoInclude
    class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * This is the adapter's listener, given at creation and called only from buy.
         */
        private OnPageChangedListener clickListener;

        @BindView(R.id.icon) ImageView iconIv;
        @BindView(R.id.name) TextView nameTv;
        @BindView(R.id.description) TextView descriptionTv;
        @BindView(R.id.checkmark) ImageView checkmarkIv;
        @BindView(R.id.subscribed) TextView subscribedTv;
        @BindView(R.id.subscription_valid_till) TextView subscriptionValidTillTv;
		@BindView(R.id.buy)
		View buyV;
        @BindView(R.id.parent) View parent;

        public ViewHolder(View itemView, OnPageChangedListener clickListener) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields and wires buy to the buy view.
            ButterKnife.bind(this, itemView);
            this.clickListener = clickListener;
        }

        @OnClick(R.id.buy)
        public void buy() {
            Patch patch = EvdezoCrashReporter.getPatch(ViewHolder.class, "buy", null);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                        .toPatchJoinPoint());
                return;
            }
            // The listener receives the card's current adapter position, which is
            // RecyclerView.NO_POSITION (-1) if the holder is no longer in the adapter.
            clickListener.onPageChanged(getAdapterPosition());
        }

    }

}
