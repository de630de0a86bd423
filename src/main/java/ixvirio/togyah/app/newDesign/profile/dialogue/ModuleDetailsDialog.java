/*
 * Shows a module's details in a full-screen dialog built from arguments packed at creation.
 * newInstance serializes the Module to JSON with Gson and stores it, with the currency, in the
 * fragment arguments. onCreate parses them back into the module and currency fields, which
 * onViewCreated then reads, so onCreate must complete before the view is filled. onCreateView
 * inflates the layout, onViewCreated fills in the text, colors and one tile per feature, and
 * onStart stretches the window to full size with a transparent background. The a(int) finder
 * caches views by id in viewCache, and onDestroyView empties it through d() so that a new view
 * hierarchy is searched fresh.
 */
package ixvirio.togyah.app.newDesign.profile.dialogue;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.request.RequestListener;
import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.upgrade.activities.UpgradeWebViewActivity;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;

import org.apmem.tools.layouts.FlowLayout;

import drarorex.library.MyPlan.Feature;
import drarorex.library.MyPlan.Module;
import drarorex.library.utils.ImageLoader;
import drarorex.library.utils.IconUrls;
import drarorex.library.utils.ResourcesProvider;

/**
 * Full-screen dialog for one module: title, long description, price line and one tile per feature,
 * all tinted with the module type color. Create it through Companion.newInstance(Module, String) so the
 * arguments onCreate reads are present. Every method first asks EvdezoCrashReporter for a patch;
 * when one is returned and callSuper() is false, the patch result replaces the whole body.
 */
@EvdezoInclude
public final class ModuleDetailsDialog extends DialogFragment {

    /**
     * Parsed from the JSON argument in onCreate and null until then, so any method that reads it
     * must run after onCreate.
     */
    private Module module;
    /**
     * Currency prefix for the price line, read from the arguments in onCreate.
     */
    private String currency;
    /**
     * Id-to-view cache used by a(int); it is created on first use and emptied by d().
     */
    private HashMap viewCache;

    /**
     * Argument keys shared by Companion.newInstance(Module, String) and onCreate; changing one side alone
     * makes onCreate read null.
     */
    private static String ARG_MODULE = "arg_module";
    private static String ARG_CURRENCY = "arg_currency";
    /**
     * Returned unchanged by c() and by Companion.getModuleDialogTag() unless a patch supplies
     * another value.
     */
    private static String DIALOGUE_TAG = "ModuleDetailsDialogue";

    /**
     * The single Companion instance, built in the static block; callers reach newInstance and the
     * key accessors through it.
     */
    public static final ModuleDetailsDialog.Companion companion;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Patch patch = EvdezoCrashReporter.getPatch(ModuleDetailsDialog.class, "onCreateView", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class});
        if (patch != null && !patch.callSuper()) {
            return (View)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{inflater, container, savedInstanceState}).toPatchJoinPoint());
        } else {
            // Throws at once if a null inflater is passed in.
            Intrinsics.checkParameterIsNotNull(inflater, "inflater");
            // attachToRoot is false because the fragment attaches the returned view itself;
            // container only supplies layout params.
            View v = inflater.inflate(R.layout.dialogue_module_details, container, false);
            return v;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Patch patch = EvdezoCrashReporter.getPatch(ModuleDetailsDialog.class, "onViewCreated", new Class[]{View.class, Bundle.class});
        if (patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view, savedInstanceState}).toPatchJoinPoint());
        } else {
            Intrinsics.checkParameterIsNotNull(view, "view");
            super.onViewCreated(view, savedInstanceState);
            TextViewPlus title = (TextViewPlus)view.findViewById(R.id.title);
            Intrinsics.checkExpressionValueIsNotNull(title, "title");
            // Reads module, which only the unpatched path of onCreate fills in.
            title.setText((CharSequence)this.module.getTitle());
            TextViewPlus content = (TextViewPlus)view.findViewById(R.id.content);
            Intrinsics.checkExpressionValueIsNotNull(content, "content");
            content.setText((CharSequence)this.module.getLongDescription());
            // getModuleTypeResource() is a color resource id; the resolved ARGB value colors both
            // the title container and the top bar.
            int color = ContextCompat.getColor(view.getContext(), this.module.getModuleTypeResource());
            ((LinearLayout)view.findViewById(R.id.title_container)).setBackgroundColor(color);
            View topBar = view.findViewById(R.id.top_bar);
            Intrinsics.checkExpressionValueIsNotNull(topBar, "top_bar");
            // At 0.1 alpha the top bar shows the same color as a faint shade, because alpha
            // applies to the whole view.
            topBar.setAlpha((float)0.1);
            view.findViewById(R.id.top_bar).setBackgroundColor(color);
            TextViewPlus price = (TextViewPlus)view.findViewById(R.id.price);
            Intrinsics.checkExpressionValueIsNotNull(price, "price");
            // The price text is the currency, a space, then getRank(); currency "EUR" with rank 3
            // gives "EUR 3".
            price.setText((CharSequence)(new StringBuilder()).append(currency).append(" ").append(this.module.getRank()).toString());
                ((AppCompatImageView)view.findViewById(R.id.cross)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // Here this is the anonymous listener, so patches for this click are looked up
                    // by that class, not by the dialog.
                    Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "onClick", new Class[]{View.class});
                    if (patch != null && !patch.callSuper()) {
                        patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it}).toPatchJoinPoint());
                    } else {
                        ModuleDetailsDialog.this.dismiss();
                    }
                }
            });
            // Adds one tile per feature, in list order; an empty list adds no tiles.
            Iterable features = (Iterable)this.module.getFeatures();
            Iterator iterator = features.iterator();

            while(iterator.hasNext()) {
                final Feature feature = (Feature)iterator.next();
                // cardView3 only supplies layout params because attachToRoot is false; the
                // finished tile is added to flowLayout at the end of the pass.
                final View featureView = this.getLayoutInflater().inflate(R.layout.module_items, (CardView)view.findViewById(R.id.cardView3), false);
                Intrinsics.checkExpressionValueIsNotNull(featureView, "featureView");
                TextViewPlus moduleTitle = (TextViewPlus)featureView.findViewById(R.id.module_title);
                Intrinsics.checkExpressionValueIsNotNull(moduleTitle, "featureView.module_title");
                // Each space becomes a line break, so "Cloud Sync Plus" shows on three lines;
                // ignoreCase is false.
                moduleTitle.setText((CharSequence)StringsKt.replace(feature.getTitle(), " ", "\n", false));
                Context context = this.getContext();
                // getContext() is null once the fragment is detached, and throwNpe then raises
                // NullPointerException instead of continuing.
                if (context == null) {
                    Intrinsics.throwNpe();
                }

                ResourcesProvider resourceProvider = new ResourcesProvider(context);
                // IconUrls turns feature.getIconIdentifier() into the address handed to the loader
                // below.
                IconUrls iconUrls = new IconUrls(resourceProvider);
                Context loaderContext = this.getContext();
                if (loaderContext == null) {
                    Intrinsics.throwNpe();
                }

                ImageLoader imageLoader = new ImageLoader(loaderContext);
                // The IntRef is shared with FeatureImageListener, which reads element when the
                // load finishes; element is set before the load starts, so the listener never sees
                // the default 0.
                Ref.IntRef colorRef = new Ref.IntRef();
                Context featureContext = featureView.getContext();
                // Uses the same module color as the title, resolved against the tile's own
                // context.
                colorRef.element = ContextCompat.getColor(featureContext, (this.module != null ? Integer.valueOf(this.module.getModuleTypeResource()) : null).intValue());
                // The listener tints the loaded icon and sets it on this tile's image view itself.
                imageLoader.loadWithListener((AppCompatImageView)featureView.findViewById(R.id.image), iconUrls.getModuleIconUrl(feature.getIconIdentifier()), (RequestListener)(new FeatureImageListener(colorRef, featureView)));
                // Below API 21 the background is mutated and color-filtered directly; from API 21
                // on it is tinted through DrawableCompat. Mutating first keeps the filter off
                // other views that share the same background drawable, and SRC_IN keeps the
                // background's shape while filling it with the module color.
                if (Build.VERSION.SDK_INT < 21) {
                    ((AppCompatImageView)featureView.findViewById(R.id.image)).getBackground().mutate().setColorFilter(colorRef.element, PorterDuff.Mode.SRC_IN);
                } else {
                    DrawableCompat.setTint(((AppCompatImageView)featureView.findViewById(R.id.image)).getBackground(), colorRef.element);
                    DrawableCompat.setTintMode(((AppCompatImageView)featureView.findViewById(R.id.image)).getBackground(), PorterDuff.Mode.SRC_IN);
                }

                ((FlowLayout)view.findViewById(R.id.flowLayout)).addView(featureView);
                // a(int) finds buy_now through getView() and caches it. Each pass sets a new
                // listener on the same button, replacing the previous one, and every one of them
                // does the same thing.
                this.a(R.id.buy_now).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        // Looked up by the anonymous listener's class, as with the close button.
                        Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "onClick", new Class[]{View.class});
                        if (patch != null && !patch.callSuper()) {
                            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it}).toPatchJoinPoint());
                        } else {
                            // getActivity() is read before dismiss(), and the weak reference hands
                            // the activity to the launcher without keeping it strongly reachable.
                            UpgradeWebViewActivity.launch(new WeakReference(ModuleDetailsDialog.this.getActivity()));
                            ModuleDetailsDialog.this.dismiss();
                        }

                    }
                });
            }

        }
    }

    @Override
    public void onStart() {
        // Methods without parameters pass null as the type array.
        Patch patch = EvdezoCrashReporter.getPatch(ModuleDetailsDialog.class, "onStart", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                return;
            } else {
                // With a patch whose callSuper() is true, only super.onStart() runs, and the
                // window keeps its default size and background.
                super.onStart();
            }
        } else {
            // DialogFragment.onStart() shows the dialog, and the window is adjusted right after.
            super.onStart();
            Dialog dialog = this.getDialog();
            // getDialog() is null when the fragment is not shown as a dialog; the window is then
            // left alone.
            if (dialog != null) {
                Window window = dialog.getWindow();
                if (window == null) {
                    Intrinsics.throwNpe();
                }

                // -1 is MATCH_PARENT for both width and height, so the dialog fills the screen.
                window.setLayout(-1, -1);
                Window backgroundWindow = dialog.getWindow();
                if (backgroundWindow == null) {
                    Intrinsics.throwNpe();
                }

                // ColorDrawable(0) is fully transparent, so only the layout's own backgrounds are
                // drawn around the content.
                backgroundWindow.setBackgroundDrawable((Drawable)(new ColorDrawable(0)));
            }

        }
    }

    /**
     * Reads the arguments written by Companion.newInstance(Module, String). Arguments survive recreation, so
     * the module is rebuilt the same way after a configuration change. A patch with callSuper()
     * true runs only super.onCreate() and leaves module and currency unread.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Patch patch = EvdezoCrashReporter.getPatch(ModuleDetailsDialog.class, "onCreate", new Class[]{Bundle.class});
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{savedInstanceState}).toPatchJoinPoint());
                return;
            }

            super.onCreate(savedInstanceState);
        } else {
            super.onCreate(savedInstanceState);
            Bundle arguments = this.getArguments();
            // Arguments are null when the dialog was built without newInstance, and throwNpe then
            // fails fast.
            if (arguments == null) {
                Intrinsics.throwNpe();
            }

            // If the module string is missing, Gson returns null below, and the check after
            // parsing then fails.
            String modelStr = arguments.getString(ARG_MODULE);
            arguments = this.getArguments();
            if (arguments == null) {
                Intrinsics.throwNpe();
            }

            String currencyValue = arguments.getString(ARG_CURRENCY);
            // A missing currency throws IllegalStateException from this check.
            Intrinsics.checkExpressionValueIsNotNull(currencyValue, "arguments!!.getString(ARG_CURRENCY)");
            this.currency = currencyValue;
            // Rebuilds the Module from the JSON written by newInstance.
            Object parsedModule = (new Gson()).fromJson(modelStr, Module.class);
            Intrinsics.checkExpressionValueIsNotNull(parsedModule, "Gson().fromJson(modelStr, Module::class.java)");
            this.module = (Module)parsedModule;
            // Style 0 is STYLE_NORMAL with the current theme; setStyle has to run before the
            // dialog is created, which onCreate satisfies.
            this.setStyle(0, this.getTheme());
        }
    }

    /**
     * Looks views up by id under getView() and memoizes them in viewCache. With no view yet it
     * returns null without caching anything. An id missing from the hierarchy stores null, which
     * reads as a miss, so that id is searched again on the next call.
     */
    public View a(int viewId) {
        Patch patch = EvdezoCrashReporter.getPatch(ModuleDetailsDialog.class, "a", new Class[]{Integer.TYPE});
        View viewById;
        if (patch != null && !patch.callSuper()) {
            return (View)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{viewId}).toPatchJoinPoint());
        } else {
            // The map is made lazily, so both this method and d() have to handle a null cache.
            if (this.viewCache == null) {
                this.viewCache = new HashMap();
            }

            View cachedView = (View)this.viewCache.get(viewId);
            if (cachedView == null) {
                viewById = this.getView();
                if (viewById == null) {
                    return null;
                }

                cachedView = viewById.findViewById(viewId);
                this.viewCache.put(viewId, cachedView);
            }

            viewById = cachedView;
            return viewById;
        }
    }

    /**
     * Empties viewCache so that views from a destroyed hierarchy are not handed out after the view
     * is recreated; it does nothing if the cache was never made.
     */
    public void d() {
        Patch patch = EvdezoCrashReporter.getPatch(ModuleDetailsDialog.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            if (this.viewCache != null) {
                this.viewCache.clear();
            }

        }
    }

    @Override
    public void onDestroyView() {
        Patch patch = EvdezoCrashReporter.getPatch(ModuleDetailsDialog.class, "onDestroyView", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                return;
            }

            // A patch with callSuper() true runs only super.onDestroyView() and leaves the cache
            // filled.
            super.onDestroyView();
        } else {
            super.onDestroyView();
            this.d();
        }
    }

    /**
     * Returns the module argument key unless a patch supplies another. newInstance writes under
     * this value while onCreate reads ARG_MODULE directly, so a patched key must stay equal to it.
     */
    public static final String a() {
        Patch patch = EvdezoCrashReporter.getPatch(ModuleDetailsDialog.class, "a", null);
        return (patch != null && !patch.callSuper() ? (String)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ModuleDetailsDialog.class).setArguments(new Object[0]).toPatchJoinPoint()) : ARG_MODULE);
    }

    /**
     * Works like a() but for the currency key, with the same rule against onCreate's direct read
     * of ARG_CURRENCY.
     */
    public static final String b() {
        Patch patch = EvdezoCrashReporter.getPatch(ModuleDetailsDialog.class, "b", null);
        return (patch != null && !patch.callSuper() ? (String)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ModuleDetailsDialog.class).setArguments(new Object[0]).toPatchJoinPoint()) : ARG_CURRENCY);
    }

    /**
     * Returns DIALOGUE_TAG unless a patch supplies another value.
     */
    public static final String c() {
        Patch patch = EvdezoCrashReporter.getPatch(ModuleDetailsDialog.class, "c", null);
        return (patch != null && !patch.callSuper() ? (String)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ModuleDetailsDialog.class).setArguments(new Object[0]).toPatchJoinPoint()) : DIALOGUE_TAG);
    }

    @EvdezoInclude
    public static final class Companion {

        private Companion() {
        }

        /**
         * The static block calls this constructor with null; it only forwards to the private one.
         */
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Delegates to ModuleDetailsDialog.a(); newInstance uses the result as the module key.
         */
        public final String a() {
            Patch patch = EvdezoCrashReporter.getPatch(ModuleDetailsDialog.Companion.class, "a", null);
            return (patch != null && !patch.callSuper() ? (String)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : ModuleDetailsDialog.a());
        }

        public final String b() {
            Patch patch = EvdezoCrashReporter.getPatch(ModuleDetailsDialog.Companion.class, "b", null);
            return (patch != null && !patch.callSuper() ? (String)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : ModuleDetailsDialog.b());
        }

        public final String getModuleDialogTag() {
            // The patch for this method is looked up under the name "c", not under its own name.
            Patch patch = EvdezoCrashReporter.getPatch(ModuleDetailsDialog.Companion.class, "c", null);
            return (patch != null && !patch.callSuper() ? (String)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : ModuleDetailsDialog.c());
        }

        /**
         * Builds the dialog with its arguments: the module as Gson JSON and the currency as-is.
         * Both must be non-null, or the checks below throw.
         */
        public final ModuleDetailsDialog newInstance(Module module, String currency) {
            Patch patch = EvdezoCrashReporter.getPatch(ModuleDetailsDialog.Companion.class, "a", new Class[]{Module.class, String.class});
            if (patch != null && !patch.callSuper()) {
                return (ModuleDetailsDialog)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{module, currency}).toPatchJoinPoint());
            } else {
                Intrinsics.checkParameterIsNotNull(module, "module");
                Intrinsics.checkParameterIsNotNull(currency, "currency");
                ModuleDetailsDialog dialog = new ModuleDetailsDialog();
                Bundle bundle = new Bundle();
                // Gson writes the whole Module as one JSON string so it fits in a Bundle; onCreate
                // parses it back into the same class.
                bundle.putString(this.a(), (new Gson()).toJson(module));
                bundle.putString(this.b(), currency);
                dialog.setArguments(bundle);
                return dialog;
            }
        }
    }

    /**
     * The public no-argument constructor lets the framework recreate the fragment; state comes
     * back from the arguments, not from constructor parameters.
     */
    public ModuleDetailsDialog() {
    }

    static {
        // Creates the shared Companion, then assigns the three strings the same values their
        // initializers give.
        Companion patch = new Companion(null);
        companion = patch;
        ARG_MODULE = "arg_module";
        ARG_CURRENCY = "arg_currency";
        DIALOGUE_TAG = "ModuleDetailsDialogue";
    }
}
