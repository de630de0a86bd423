/*
 * Shows a list of plan modules, one row per Module, with its title and long description and an
 * "INCLUDED" or "NOT INCLUDED" label, set by whether the module's feature key is in the included
 * list. RecyclerView calls onCreateViewHolder and onBindViewHolder, which go through createHolder
 * and bindHolder to ModuleHolder.bind. That method fills the row's flow layout with one inflated
 * view per feature. Each feature icon is loaded from a URL and tinted, along with its background,
 * in one colour chosen per row: the module's type colour if it is included, and the locked colour
 * if it is not.
 */
package ixvirio.togyah.app.newDesign.profile.adapters.upgrade;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import ixvirio.togyah.app.R;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.ArrayList;
import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import drarorex.library.MyPlan.Feature;
import drarorex.library.MyPlan.Module;
import drarorex.library.utils.IconUrls;
import drarorex.library.utils.ImageLoader;
import drarorex.library.utils.ResourcesProvider;

@EvdezoInclude
public final class ModulesAdapter extends RecyclerView.Adapter<ModulesAdapter.ModuleHolder> {
    /**
     * May be null, in which case the adapter reports no items; the list is held by reference, so
     * changes the caller makes show up on the next bind.
     */
    private final ArrayList<Module> modules;
    /**
     * Feature keys of the modules the user has; when null, rows get no status label or status
     * image.
     */
    private final List<String> included;

    public ModulesAdapter(ArrayList<Module> modules, List<String> included) {
        this.modules = modules;
        this.included = included;
    }

    public final List<String> getIncluded() {
        return included;
    }

    @Override
    public void onBindViewHolder(@NonNull ModulesAdapter.ModuleHolder moduleHolder, int i) {
        bindHolder(moduleHolder, i);
    }

    @NonNull
    @Override
    public ModulesAdapter.ModuleHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    public ModuleHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_upgrade_dialogue, parent, false);
        return new ModuleHolder(view);
    }

    public void bindHolder(@NonNull ModulesAdapter.ModuleHolder holder, int position) {
        // A null module list binds a null module, which leaves text empty and uses the locked
        // colour; this path is only reached if getItemCount reported items.
        holder.bind(modules != null ? modules.get(position) : null);
    }

    @Override
    public int getItemCount() {
        return modules != null ? modules.size() : 0;
    }

    @EvdezoInclude
    public final class ModuleHolder extends RecyclerView.ViewHolder {
        public ModuleHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * Views are looked up on every bind rather than cached, so the same holder can be rebound
         * to any module in any order.
         */
        public final void bind(Module module) {
            View v = this.itemView;

            TextViewPlus title = v.findViewById(R.id.title);
            title.setText(module != null ? module.getTitle() : null);

            TextViewPlus content = v.findViewById(R.id.content);
            content.setText(module != null ? module.getLongDescription() : null);

            // Single-element holder so the image listener below can read the tint colour
            final int[] colorHolder = new int[1];
            // The starting tint is the module's type colour resource, or the locked colour when
            // there is no module; it is overwritten below only for modules that are not included.
            colorHolder[0] = androidx.core.content.ContextCompat.getColor(v.getContext(), module != null ? module.getModuleTypeResource() : R.color.my_plan_module_locked);
            List<String> list = getIncluded();
            if (list != null) {
                // With a null module this looks up a null key, so the row counts as included only
                // if the list holds a null entry.
                if (CollectionsKt.contains((Iterable)list, module != null ? module.getFeatureKey() : null)) {
                    TextViewPlus included = v.findViewById(R.id.included);
                    included.setText("INCLUDED");
                    ((TextViewPlus)v.findViewById(R.id.included)).setTextColor(androidx.core.content.ContextCompat.getColor(v.getContext(), R.color.my_plan_dialogue_text_included));
                    ((AppCompatImageView)v.findViewById(R.id.module_image)).setImageResource(module != null ? module.getModuleIconResource() : R.drawable.ic_my_plan_learn_enabled);
                } else {
                    ((TextViewPlus)v.findViewById(R.id.included)).setTextColor(androidx.core.content.ContextCompat.getColor(v.getContext(), R.color.my_plan_dialogue_text_not_included));
                    ((AppCompatImageView)v.findViewById(R.id.module_image)).setImageResource(R.drawable.ic_lesson_lock);
                    TextViewPlus included = v.findViewById(R.id.included);
                    included.setText("NOT INCLUDED");
                    // Not-included modules get their feature icons and backgrounds tinted in the
                    // locked colour instead of the module colour.
                    colorHolder[0] = androidx.core.content.ContextCompat.getColor(v.getContext(), R.color.my_plan_module_locked);
                }
            }

            ((FlowLayout)v.findViewById(R.id.flowLayout)).removeAllViews();
            // The flow layout was emptied just above because recycled holders still carry the
            // feature views of the module they showed before; with a null module it stays empty.
            if (module != null) {
                List<Feature> featureList = module.getFeatures();
                if (featureList != null)
                    for (Feature feature : featureList) {
                        LayoutInflater inflater = LayoutInflater.from(v.getContext());

                        View v1 = this.itemView;
                        // The row's root view only supplies layout parameters here; the feature
                        // view is attached to the flow layout at the end of the loop.
                        View featureView = inflater.inflate(R.layout.module_items, v1.findViewById(R.id.root), false);

                        TextViewPlus module_title = featureView.findViewById(R.id.module_title);

                        String title1 = feature.getTitle();

                        // Every space becomes a line break, so "Daily Practice" shows as "Daily"
                        // over "Practice" in the narrow feature label.
                        String title2 = StringsKt.replace(title1, " ", "\n", false);
                        module_title.setText(title2);
                        Context v2 = v.getContext();

                        // A null context ends the bind with a NullPointerException before any
                        // feature helper is built.
                        if (v2 == null) {
                            throw new NullPointerException();
                        }

                        // A provider, URL builder and image loader are created anew for each
                        // feature, each bound to the row's context.
                        ResourcesProvider resourcesProvider = new ResourcesProvider(v2);
                        IconUrls iconUrls = new IconUrls(resourcesProvider);
                        Context v3 = v.getContext();
                        if (v3 == null) {
                            throw new NullPointerException();
                        }

                        ImageLoader imageLoader = new ImageLoader(v3);
                        AppCompatImageView v4 = featureView.findViewById(R.id.image);
                        String iconUrl = iconUrls.getModuleIconUrl(feature.getIconIdentifier());

                        // The listener reads colorHolder when the image arrives, so it uses the
                        // colour as it stood when this bind finished.
                        imageLoader.loadWithListener(v4, iconUrl, new RequestListener<String, GlideDrawable>() {
                            @Override
                            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isLocalImage, boolean isFirstResource) {
                                if (resource != null) {
                                    // Mutating first keeps the colour filter off other drawables
                                    // that share this image's state.
                                    Drawable drawable = resource.mutate();
                                    if (drawable != null)
                                        drawable.setColorFilter(colorHolder[0], PorterDuff.Mode.SRC_IN);
                                }
                                ((AppCompatImageView)featureView.findViewById(R.id.image))
                                        .setImageDrawable((Drawable) resource);
                                // Returning true tells Glide the listener has put the image in the
                                // view itself, so Glide does not set it again without the tint.
                                return true;
                            }

                            @Override
                            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                // Returning false leaves a failed load to Glide's normal error
                                // handling.
                                return false;
                            }
                        });

                        // Tint the icon background with the module colour
                        if (Build.VERSION.SDK_INT < 21) {
                            ((AppCompatImageView)featureView.findViewById(R.id.image)).getBackground().mutate().setColorFilter(colorHolder[0], PorterDuff.Mode.SRC_IN);
                        } else {
                            // On API 21 and later the background is tinted through DrawableCompat;
                            // older versions get a colour filter instead, both in SRC_IN mode with
                            // the same colour.
                            DrawableCompat.setTint(((AppCompatImageView)featureView.findViewById(R.id.image)).getBackground().mutate(), colorHolder[0]);
                            DrawableCompat.setTintMode(((AppCompatImageView)featureView.findViewById(R.id.image)).getBackground(), PorterDuff.Mode.SRC_IN);
                        }

                        ((FlowLayout)v.findViewById(R.id.flowLayout)).addView(featureView);
                    }
            }

        }
    }

}
