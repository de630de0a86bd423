/*
 * Shows a list of upgrade features with one row per item, each holding a title, a subtitle and an
 * icon loaded from a URL. The adapter keeps its own copy of the features, and setPlans replaces
 * that copy in full. onCreateViewHolder builds a FeatureViewHolder for every view type, and
 * onBindViewHolder passes the item at that position to the holder's setItem. The holder asks the
 * shared IconUrls for the URL that matches the feature's icon identifier. A loaded icon is tinted
 * after a short delay, and a failed load shows a fixed app drawable instead.
 */
package drarorex.doubts.library.app.upgrade.ui;

import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import drarorex.doubts.library.R;
import drarorex.doubts.library.domain.upgrade.UpgradeFeature;
import drarorex.library.TextView.TextViewPlus;
import drarorex.library.ui.base.BaseViewHolder;
import drarorex.library.utils.AppUtils;
import drarorex.library.utils.IconUrls;
import drarorex.library.utils.ImageLoader;

public final class UpgradePlanDetailsAdapter extends RecyclerView.Adapter {

    /**
     * Every holder this adapter creates shares this instance, so all rows build their icon URLs
     * the same way.
     */
    private IconUrls remoteIconProvider;
    private ArrayList<UpgradeFeature> plans;

    /**
     * viewType is ignored, so every row uses the item_plan_feature layout. Inflating with
     * attachToRoot set to false leaves RecyclerView to attach the view itself.
     */
    public BaseViewHolder<UpgradeFeature> createFeatureViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_plan_feature, parent, false);
        return (BaseViewHolder<UpgradeFeature>) new FeatureViewHolder(view, remoteIconProvider);
    }

    public UpgradePlanDetailsAdapter(@NotNull IconUrls remoteIconProvider) {
        this.remoteIconProvider = remoteIconProvider;

        this.plans = new ArrayList<>();
    }

    /**
     * The list is cleared before the copy, so a null argument leaves the adapter empty. Later
     * changes to the caller's list don't appear until setPlans runs again. notifyDataSetChanged
     * then redraws every row.
     */
    public void setPlans(@Nullable List<UpgradeFeature> plans) {
        this.plans.clear();
        if (plans != null) {
            this.plans.addAll(plans);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return plans.size();
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only ever returns a FeatureViewHolder.
        bindFeature((drarorex.library.ui.base.BaseViewHolder<UpgradeFeature>) holder, position);
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {

        return createFeatureViewHolder(parent, viewType);
    }

    public void bindFeature(@NotNull BaseViewHolder<UpgradeFeature> holder, int position) {
        UpgradeFeature data = plans.get(position);
        holder.setItem(data);

    }

    public static final class FeatureViewHolder extends BaseViewHolder<UpgradeFeature> {
        private IconUrls remoteIconProvider;

        public FeatureViewHolder(@NonNull View view, @NonNull IconUrls remoteIconProvider) {
            super(view);

            this.remoteIconProvider = remoteIconProvider;
            // 16dp is converted to pixels for the screen density and applied as bottom padding
            // only, which spaces the rows apart.
            int startPadding = AppUtils.dpToPx(view.getContext(), 16);

            itemView.setPadding(0, 0, 0,  startPadding);
        }

        @Override
        public void setItem(@NotNull UpgradeFeature data) {
            TextViewPlus tvTitle = this.itemView.findViewById(R.id.tv_title);
            tvTitle.setText(data.getTitle());
            TextViewPlus tvDescription =this.itemView.findViewById(R.id.tv_description);
            tvDescription.setText(data.getSubtitle());

            Context context = this.itemView.getContext();
            Context appContext = context.getApplicationContext();

            // A new loader is created on each bind, built from the application context rather than
            // the row's context.
            ImageLoader imageLoader = new ImageLoader(appContext);
            AppCompatImageView imageView = this.itemView.findViewById(R.id.iv_item);

            // Returning true from onException tells Glide the failure is handled, so the fallback
            // drawable set here stays in place. The color filter is cleared first so the fallback
            // keeps its own colors. Otherwise a tint from an earlier bind of this recycled row
            // could remain.
            imageLoader.loadWithListener(imageView, remoteIconProvider.getModuleIconUrl(data.getIconIdentifier()), new RequestListener<String, GlideDrawable>() {
                @Override
                public boolean onException(@Nullable Exception e, @Nullable String model, @Nullable Target<GlideDrawable> target, boolean isFirstResource) {
                    AppCompatImageView imageView1 = FeatureViewHolder.this.itemView.findViewById(R.id.iv_item);
                    imageView1.clearColorFilter();
                    imageView1.setImageResource(R.drawable.ic_drarorex_app);
                    return true;
                }

                @Override
                public boolean onResourceReady(@Nullable GlideDrawable resource, @Nullable String model, @Nullable Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                    FeatureViewHolder.this.itemView.postDelayed(new Runnable() {
                        public final void run() {
                            AppCompatImageView view = FeatureViewHolder.this.itemView.findViewById(R.id.iv_item);
                            if (view != null) {
                                view.setColorFilter((ColorFilter) (new PorterDuffColorFilter(ContextCompat.getColor(FeatureViewHolder.this.itemView.getContext(), R.color.doubtsTypeColor), PorterDuff.Mode.SRC_IN)));
                            }

                        }
                    }, (long) 100);
                    return false;
                }
            });
        }
    }

}
