/*
 * Shows a list of ProfileItem entries as settings rows of two kinds, category headings and regular
 * items. getItemViewType turns each item's type into 1 for CATEGORY_HEADING or 0 otherwise,
 * createSettingsViewHolder inflates the matching layout and holder, and bindViewHolder hands the
 * item to that holder's bind, which fills the views and sets click or switch listeners that call
 * back into the item. The adapter keeps the caller's list itself, not a copy. Each method with a
 * body, constructors aside, first asks EvdezoCrashReporter for a patch and runs it instead of its
 * body when one is returned and callSuper is false.
 */
package ixvirio.togyah.app.newDesign.profile.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ixvirio.togyah.app.R;
import drarorex.library.utils.StringUtils;
import ixvirio.togyah.app.newDesign.profile.models.ProfileItem;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.List;

import drarorex.library.utils.StringFormatter;

@EvdezoInclude
public class SettingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int defaultType = 0;
    /**
     * Read by position in getItemViewType, bindViewHolder and getItemCount, so those calls see
     * every change the caller makes to this list.
     */
    private List<ProfileItem> items;

    public SettingsAdapter(List<ProfileItem> items) {
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        // Unlike the other methods, a patch with callSuper true here returns RecyclerView's
        // default view type, 0, instead of running the switch below.
        Patch patch = EvdezoCrashReporter.getPatch(SettingsAdapter.class, "getItemViewType", int.class);
        //Check whether patch is null
        if (patch != null ) {
            //Patch is available. Let us check if super should be called
            if ( !patch.callSuper()) {
                //Super should not be called. Let us apply the patch.
                return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch())
                        .setTarget(this)
                        .setArguments(new Object[] {position})
                        .toPatchJoinPoint()));
            } else {
                //Super should be called.
                return Integer.valueOf(super.getItemViewType(position));
            }
        } else {
        // These values must match the cases in createSettingsViewHolder: an item of type
        // CATEGORY_HEADING at any position gives 1 and a heading holder, every other type gives 0
        // and an item holder.
        switch (items.get(position).getType()) {
            case CATEGORY_HEADING:
                return 1;
            default:
                return 0;
            }
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Patch patch = EvdezoCrashReporter.getPatch(SettingsAdapter.class, "onCreateViewHolder", ViewGroup.class, int.class);
        //Check whether patch is null
        if ( patch != null && !patch.callSuper()) {
            //Patch is available. Let us apply the patch.
            return (RecyclerView.ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[] {parent,viewType})
                    .toPatchJoinPoint());
        } else {
        // createSettingsViewHolder has its own patch lookup, so creation can be patched apart from
        // this override.
        return createSettingsViewHolder(parent, viewType);
    }
    }
    public SettingsVH createSettingsViewHolder(ViewGroup parent, int viewType) {
        // The name a is shared with bindViewHolder and the holders' bind, but the parameter types
        // passed to getPatch tell the lookups apart.
        Patch patch = EvdezoCrashReporter.getPatch(SettingsAdapter.class, "a", ViewGroup.class, int.class);
        //Check whether patch is null
        if ( patch != null && !patch.callSuper()) {
            //Patch is available. Let us apply the patch.
            return (SettingsVH) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[] {parent,viewType})
                    .toPatchJoinPoint());
        } else {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Case 0 gives a full settings row and case 1 a heading, matching the values from
        // getItemViewType.
        switch (viewType) {
            case 0:
                View view = inflater.inflate(R.layout.item_settings, parent, false);

                return new SettingsItemVH(view);
            case 1:
                view = inflater.inflate(R.layout.item_settings_heading, parent, false);
                return new HeadingViewHolder(view);
            default:
                break;
        }
        // Reached only for a view type other than 0 or 1, which the switch in getItemViewType does
        // not produce.
        return null;
    }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Patch patch = EvdezoCrashReporter.getPatch(SettingsAdapter.class, "onBindViewHolder", RecyclerView.ViewHolder.class, int.class);
        //Check whether patch is null
        if ( patch != null && !patch.callSuper()) {
            //Patch is available. Let us apply the patch.
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[] {holder,position})
                    .toPatchJoinPoint());
        } else {
        // The cast holds for each holder built by createSettingsViewHolder's own body, since both
        // of its holder classes extend SettingsVH.
        bindViewHolder((SettingsVH) holder, position);
    }
    }
    public void bindViewHolder(SettingsVH vh, int position) {
        Patch patch = EvdezoCrashReporter.getPatch(SettingsAdapter.class, "a", SettingsVH.class, int.class);
        //Check whether patch is null
        if ( patch != null && !patch.callSuper()) {
            //Patch is available. Let us apply the patch.
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[] {vh,position})
                    .toPatchJoinPoint());
        } else {
        // Each holder fills itself: a heading sets only its text and click, an item holder fills
        // all its views and listeners.
        vh.bind(items.get(position));
    }
    }
    @Override
    public int getItemCount() {
        Patch patch = EvdezoCrashReporter.getPatch(SettingsAdapter.class, "getItemCount", null);
        //Check whether patch is null
        if ( patch != null && !patch.callSuper()) {
            //Patch is available. Let us apply the patch.
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint()));
        } else {
        // Counts headings and items alike, one row per list entry.
        return items.size();
    }
    }
    /**
     * An inner class, so each holder belongs to this adapter instance. Subclasses supply bind,
     * which must reset every view it touches because holders are reused for other positions.
     */
    @EvdezoInclude
    public abstract class SettingsVH extends RecyclerView.ViewHolder {
        @BindView(R.id.text)
        TextView mainText;

        public SettingsVH(View itemView) {
            super(itemView);
            // ButterKnife.bind looks up the binding for the runtime class of this, so a
            // SettingsItemVH gets its own binding, which first binds mainText through this class's
            // binding; subclass constructors need not bind again.
            ButterKnife.bind(this, itemView);
        }

        public abstract void bind(ProfileItem item);
    }
    @EvdezoInclude
    public class SettingsItemVH extends SettingsVH {
        @BindView(R.id.icon)
        ImageView icon;
        /**
         * This field hides ViewHolder.itemView, so inside SettingsItemVH itemView means the
         * item_click layout, not the whole row.
         */
        @BindView(R.id.item_click)
        LinearLayout itemView;
        @BindView(R.id.left_icon)
        ImageView left_icon;
        @BindView(R.id.notification_switch)
        Switch notificationSwitch;
        @BindView(R.id.subText)
        TextView subText;
        @BindView(R.id.setting_right_text)
        TextView rightText;

        public SettingsItemVH(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(ProfileItem item) {
            Patch patch = EvdezoCrashReporter.getPatch(SettingsItemVH.class, "a", ProfileItem.class);
            //Check whether patch is null
            if ( patch != null && !patch.callSuper()) {
                //Patch is available. Let us apply the patch.
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch())
                        .setTarget(this)
                        .setArguments(new Object[] {item})
                        .toPatchJoinPoint());
            } else {
            // getCount is passed as a drawable resource id, and getSelectedId is used below as a
            // string resource id.
            icon.setImageResource(item.getCount());
            mainText.setText(item.getIndex());

            // A selected id of -1 means no subtext, so the view is removed from layout with GONE.
            if (item.getSelectedId() != -1) {
                subText.setVisibility(View.VISIBLE);
                subText.setText(item.getSelectedId());
            } else {
                subText.setVisibility(View.GONE);
            }
            // A blank title hides the right text; any other title is shown after passing through
            // StringFormatter.format.
            if (StringUtils.isBlank(item.getTitle())) {
                rightText.setVisibility(View.GONE);
            } else {
                rightText.setVisibility(View.VISIBLE);
                String mStr = StringFormatter.format(item.getTitle());
                rightText.setText(mStr);
            }
            // left_icon shows when isEnabled is true, and the switch shows when isVisible is true.
            left_icon.setVisibility(item.isEnabled() ? View.VISIBLE : View.GONE);
            notificationSwitch.setVisibility(item.isVisible() ? View.VISIBLE : View.GONE);
            // Rows with a visible switch get a white background and no row click, clearing any
            // click left on this recycled holder by an earlier bind; other rows take row clicks
            // instead.
            if (item.isVisible()) {
                itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                itemView.setOnClickListener(null);
                // The old listener is removed before setChecked so the programmatic change does
                // not call onNotificationsEnabled or onNotificationsDisabled for this or an
                // earlier item.
                notificationSwitch.setOnCheckedChangeListener(null);
                // The switch shows the inverse of isChecked: an item whose isChecked is true
                // appears switched off.
                notificationSwitch.setChecked(!item.isChecked());
                notificationSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // getClass here is the anonymous listener class, so this patch is keyed by
                        // that class, not by the holder.
                        Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "onCheckedChanged", CompoundButton.class, boolean.class);
                        //Check whether patch is null
                        if ( patch != null && !patch.callSuper()) {
                            //Patch is available. Let us apply the patch.
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                                    .setMethod(patch.getMethodForPatch())
                                    .setTarget(this)
                                    .setArguments(new Object[] {buttonView,isChecked})
                                    .toPatchJoinPoint());
                        } else {
                        // Only user toggles reach this point, since setChecked above ran with no
                        // listener attached; turning the switch on calls onNotificationsEnabled on
                        // the item's details.
                        if (isChecked) {
                            item.getDetails().onNotificationsEnabled();
                        } else {
                            item.getDetails().onNotificationsDisabled();
                        }
                    }
                    }
                });
            } else {
                // The item is captured by this listener, so a click always reports the item from
                // the bind that set it.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "onClick", View.class);
                        //Check whether patch is null
                        if ( patch != null && !patch.callSuper()) {
                            //Patch is available. Let us apply the patch.
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                                    .setMethod(patch.getMethodForPatch())
                                    .setTarget(this)
                                    .setArguments(new Object[] {v})
                                    .toPatchJoinPoint());
                        } else {
                        // An item with no category makes the row click do nothing.
                        if (item.getCategory() != null) {
                            item.getCategory().onSettingClicked();
                        }
                    }
                    }
                });
            }
        }
        }
    }
    /**
     * Declares no itemView field of its own, so its itemView is the whole row root from
     * ViewHolder, and the text comes from mainText in SettingsVH.
     */
    @EvdezoInclude
    public class HeadingViewHolder extends SettingsVH {
        public HeadingViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(ProfileItem item) {
            Patch patch = EvdezoCrashReporter.getPatch(HeadingViewHolder.class, "a", ProfileItem.class);
            //Check whether patch is null
            if ( patch != null && !patch.callSuper()) {
                //Patch is available. Let us apply the patch.
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch())
                        .setTarget(this)
                        .setArguments(new Object[] {item})
                        .toPatchJoinPoint());
            } else {
            // getIndex supplies the heading text, as it does for item rows.
            mainText.setText(item.getIndex());

            // The click listener is set on every bind, replacing the one from the item this holder
            // showed before.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "onClick", View.class);
                    //Check whether patch is null
                    if ( patch != null && !patch.callSuper()) {
                        //Patch is available. Let us apply the patch.
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                                .setMethod(patch.getMethodForPatch())
                                .setTarget(this)
                                .setArguments(new Object[] {v})
                                .toPatchJoinPoint());
                    } else {
                    // As with item rows, a heading without a category ignores clicks.
                    if (item.getCategory() != null) {
                        item.getCategory().onSettingClicked();
                    }
                }
                }
            });
        }
        }
    }
}
