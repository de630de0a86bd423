/*
 * Lists modules that can be added to a plan, binds each row's title, pitch, colour and price line,
 * and forwards two row buttons to a ModuleListener. The symbol string and the listener are fixed
 * at construction and read back through the accessors a() and b(), which the holders use instead
 * of the fields. Binding runs from onBindViewHolder to the adapter's a(holder, position) and then
 * to the holder's a(module, position), which sets the text and attaches fresh click handlers.
 * Every entry point first asks EvdezoCrashReporter for a patch that can replace its body.
 */
package ixvirio.togyah.app.newDesign.profile.adapters.upgrade;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.profile.ModuleListener;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;

import drarorex.library.MyPlan.Module;

@EvdezoInclude
public final class ModuleAdapter extends RecyclerView.Adapter<ModuleAdapter.ModuleViewHolder> {
    /**
     * Prefixed, followed by a space, to each row's price text.
     */
    private final String symbol;
    /**
     * Receives both button actions: an index from the add button and a Module from the know-more
     * button.
     */
    private final ModuleListener listener;
    /**
     * The caller's list, held by reference; both the row count and binding index into it.
     */
    private ArrayList<Module> modules;

    public ModuleAdapter(ArrayList<Module> module, String symbol, ModuleListener listener) {
        // Each of the three arguments throws on null before any field is assigned.
        Intrinsics.checkParameterIsNotNull(module, "module");
        Intrinsics.checkParameterIsNotNull(symbol, "symbol");
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        this.modules = module;
        this.symbol = symbol;
        this.listener = listener;
    }

    @Override
    public ModuleViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // A non-null patch with callSuper() false supplies the holder instead, and its result is
        // cast to ModuleViewHolder.
        Patch patch = EvdezoCrashReporter.getPatch(ModuleAdapter.class, "onCreateViewHolder", ViewGroup.class, int.class);
        if (patch != null && !patch.callSuper()) {
            return (ModuleViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{viewGroup, new Integer(i)}).toPatchJoinPoint());
        }
        return a(viewGroup, i);
    }

    /**
     * The price text reads the symbol through this accessor, so a patch on a() can change the
     * shown prefix.
     */
    public final String a() {
        Patch patch = EvdezoCrashReporter.getPatch(ModuleAdapter.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.symbol;
    }

    /**
     * Both click handlers fetch the listener here on each click rather than capturing it at bind
     * time.
     */
    public final ModuleListener b() {
        Patch patch = EvdezoCrashReporter.getPatch(ModuleAdapter.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (ModuleListener) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.listener;
    }

    /**
     * Every row uses item_add_module, so viewType does not affect which layout is inflated.
     */
    public ModuleViewHolder a(ViewGroup parent, int viewType) {
        Patch patch = EvdezoCrashReporter.getPatch(ModuleAdapter.class, "a", ViewGroup.class, int.class);
        if (patch != null && !patch.callSuper()) {
            return (ModuleViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{parent, new Integer(viewType)}).toPatchJoinPoint());
        }
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.item_add_module, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(v, "v");
        return new ModuleViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ModuleViewHolder moduleViewHolder, int i) {
        Patch patch = EvdezoCrashReporter.getPatch(ModuleAdapter.class, "onBindViewHolder", RecyclerView.ViewHolder.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{moduleViewHolder, new Integer(i)}).toPatchJoinPoint());
            return;
        }
        a(moduleViewHolder, i);
    }

    public void a(ModuleViewHolder holder, int position) {
        Patch patch = EvdezoCrashReporter.getPatch(ModuleAdapter.class, "a", ModuleViewHolder.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{holder, new Integer(position)}).toPatchJoinPoint());
            return;
        }
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // position indexes modules directly, which matches getItemCount returning modules.size().
        Module m = this.modules.get(position);
        Intrinsics.checkExpressionValueIsNotNull(m, "module[position]");
        holder.a(m, position);
    }

    @Override
    public int getItemCount() {
        Patch patch = EvdezoCrashReporter.getPatch(ModuleAdapter.class, "getItemCount", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.modules.size();
    }

    @EvdezoInclude
    public final class ModuleViewHolder extends RecyclerView.ViewHolder {

        public ModuleViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        }

        /**
         * Sets the title and pitch first, outside the try block, so those two views are filled
         * even when the colour lookup below fails.
         */
        public final void a(final Module module, final int position) {
            Patch patch = EvdezoCrashReporter.getPatch(ModuleViewHolder.class, "a", Module.class, int.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{module, new Integer(position)}).toPatchJoinPoint());
                return;
            }

            Intrinsics.checkParameterIsNotNull(module, "module");
            final View itemView = this.itemView;
            TextViewPlus title1 = itemView.findViewById(R.id.title);
            Intrinsics.checkExpressionValueIsNotNull(title1, "title");
            title1.setText(module.getTitle());
            TextViewPlus content2 = itemView.findViewById(R.id.content);
            Intrinsics.checkExpressionValueIsNotNull(content2, "content");
            content2.setText(module.getPitch());

            // The title colour comes from a resource id carried by the module. If an
            // IllegalArgumentException is thrown here, the price line after it is skipped as well,
            // because both steps share this try block.
            try {
                ((TextViewPlus)itemView.findViewById(R.id.title)).setTextColor(ContextCompat.getColor(itemView.getContext(), module.getModuleTypeResource()));
                TextViewPlus price2 = itemView.findViewById(R.id.price);
                Intrinsics.checkExpressionValueIsNotNull(price2, "price");
                // Example: symbol "X" and module position 4 produce the text "X 4".
                price2.setText(ModuleAdapter.this.a() + " " + module.getPosition());
            } catch (IllegalArgumentException ae) {
                // an invalid colour resource leaves the title colour and price unchanged
            }

            // Click handlers are replaced on every bind, so a recycled row acts on its current
            // item.
            TextViewPlus add2 = itemView.findViewById(R.id.add);
            add2.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    Patch patch1 = EvdezoCrashReporter.getPatch(getClass(), "onClick", View.class);
                    if (patch1 != null && !patch1.callSuper()) {
                        patch1.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod(patch1.getClassForPatch()).setMethod(patch1.getMethodForPatch())
                                .setTarget(this).setArguments(new Object[]{it}).toPatchJoinPoint());
                        return;
                    }
                    // This sends the final position captured at bind time, so the index matches
                    // modules only as long as the row has been rebound since the list last
                    // changed.
                    ModuleAdapter.this.b().selectModuleIndex(position);
                }
            });

            TextViewPlus knowMoreTV = itemView.findViewById(R.id.know_more);
            knowMoreTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    Patch patch1 = EvdezoCrashReporter.getPatch(getClass(), "onClick", View.class);
                    if (patch1 != null && !patch1.callSuper()) {
                        patch1.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod(patch1.getClassForPatch()).setMethod(patch1.getMethodForPatch())
                                .setTarget(this).setArguments(new Object[]{it}).toPatchJoinPoint());
                        return;
                    }
                    // Unlike the add button, this passes the Module object itself rather than an
                    // index.
                    ModuleAdapter.this.b().selectModule(module);
                }
            });
        }
    }
}
