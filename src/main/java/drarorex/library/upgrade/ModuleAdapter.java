/*
 * Shows one RecyclerView row per plan module, with the module name and a flowing set of its
 * feature titles. Each row is marked locked or unlocked by turning the module's id into a string
 * and checking it against the list of enabled ids given at construction. The Android callbacks
 * forward to inflateHolder and bindHolder, and bindHolder hands the module and the id list to
 * ModuleViewHolder.bindModule, which sets the icon, the title colour and the feature views. A null
 * module list gives zero rows.
 */
package drarorex.library.upgrade;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

import drarorex.library.MyPlan.Feature;
import drarorex.library.MyPlan.Module;
import drarorex.library.MyPlan.view.UpgradeFeatureView;
import drarorex.library.R;
import drarorex.library.TextView.TextViewPlus;
import drarorex.library.utils.StringUtils;

public final class ModuleAdapter extends RecyclerView.Adapter<ModuleAdapter.ModuleViewHolder> {
    /**
     * May be null. Ids are compared as text, so the entry "7" matches a module whose id is 7.
     */
    private final List<String> enabledPlanIds;
    /**
     * The list is held by reference and not copied, so later changes to it show only after the
     * adapter is notified.
     */
    private final ArrayList<Module> modules;

    public ModuleAdapter(ArrayList<Module> modules, List<String> enabledPlanIds) {
        this.modules = modules;
        this.enabledPlanIds = enabledPlanIds;
    }

    @Override public void onBindViewHolder(ModuleViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override public ModuleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    public ModuleViewHolder inflateHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        View v = LayoutInflater.from(parent.getContext())
                  .inflate(R.layout.item_upgrade_module, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(v, "v");
        return new ModuleViewHolder(v);
    }

    public void bindHolder(ModuleViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // modules is never null when this runs, because getItemCount returns 0 for a null list and
        // then no row is bound; position runs from 0 to size-1.
        holder.bindModule(modules != null ? modules.get(position) : null, enabledPlanIds);
    }

    @Override public int getItemCount() {
        return modules != null ? modules.size() : 0;
    }

    public static final class ModuleViewHolder extends RecyclerView.ViewHolder {
        public ModuleViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        }

        /**
         * Each call fully restates the row, since holders are reused for other positions: it sets
         * the title, applies the lock state and refills the feature area. A null module gives an
         * empty title and no features.
         */
        public final void bindModule(Module module, List<String> enabledModule) {
            // Stays true unless the id check below fails, and is passed to every feature view
            // built below.
            boolean hasAccess = true;
            View itemView = this.itemView;
            TextViewPlus tvTitle = itemView.findViewById(R.id.tv_module_feature_title);
            Intrinsics.checkExpressionValueIsNotNull(tvTitle, "tv_module_feature_title");
            tvTitle.setText(StringUtils.orEmpty(module != null ? module.getName() : null));
            // Without a list of enabled ids the module is shown as accessible and the icon is left untouched
            if (enabledModule != null) {
                // Example: with enabled ids ["3","7"], a module with id 7 becomes "7", is found
                // and takes the else branch with its own icon and a black title, while id 5 is not
                // found and gets the lock icon and the locked colour. A null module compares null,
                // which is found only if the list holds null.
                if (!CollectionsKt.contains(enabledModule,
                          module != null ? String.valueOf(module.getId()) : null)) {
                    hasAccess = false;
                    AppCompatImageView imageView = itemView.findViewById(R.id.iv_module_plan);
                    imageView.setImageResource(R.drawable.ic_subscription_lock);
                    TextViewPlus title = itemView.findViewById(R.id.tv_module_feature_title);
                    title.setTextColor(ContextCompat.getColor(itemView.getContext(),
                            R.color.subscription_locked_color));
                } else {
                    AppCompatImageView imageView = itemView.findViewById(R.id.iv_module_plan);
                    imageView.setImageResource(module != null ? module.getModuleIconResource() : R.color.my_plan_module_learn);
                    TextViewPlus title = itemView.findViewById(R.id.tv_module_feature_title);
                    title.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.black));
                }
            }
            ((ViewGroup) itemView.findViewById(R.id.fl_plan_feature_details)).removeAllViews();
            // The FlowLayout was emptied just above so that feature views from the holder's
            // previous binding do not pile up; with no features it stays empty.
            List<Feature> features = module != null ? module.getFeatures() : null;
            if (features != null) {
                int position = 0;
                // Each item is cast to Feature. position counts from 0, so only the first feature
                // view gets true as its last constructor argument.
                for (Object item1 : features) {
                    Context context = itemView.getContext();
                    Intrinsics.checkExpressionValueIsNotNull(context, "context");
                    String title1 = ((Feature) item1).getTitle();
                    UpgradeFeatureView featureView = new UpgradeFeatureView(context, title1, hasAccess, false, position == 0);

                    FlowLayout flPlanFeatureDetails = itemView.findViewById(R.id.fl_plan_feature_details);
                    flPlanFeatureDetails.addView(featureView);
                    position++;
                }
            }
        }
    }
}
