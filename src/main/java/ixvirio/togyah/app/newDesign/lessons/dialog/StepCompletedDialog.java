/*
 * Shows a non-cancelable bottom sheet with a heading and a subtext, and reports which of its two
 * buttons was pressed to a StepCompletedCallback after closing itself. A caller builds it with
 * companion.newInstance, which stores the title and subtitle in the arguments bundle. onCreate
 * reads them back into fields, and onViewCreated writes them into the text views and wires the
 * restart and start-now buttons. The callback is not part of the bundle, so setCallback must be
 * called on the instance before either button is tapped. View lookups go through findViewCached,
 * whose map lives from the first lookup until onDestroyView clears it.
 */
package ixvirio.togyah.app.newDesign.lessons.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.lessons.listener.StepCompletedCallback;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.HashMap;

@EvdezoInclude
public final class StepCompletedDialog extends BottomSheetDialogFragment {

    /**
     * Single shared instance through which callers reach newInstance and the key getters. The
     * marker argument is ignored by that constructor, which just delegates to the private one.
     */
    public static final StepCompletedDialog.StepCompletedDialogCompanion companion = new StepCompletedDialog.StepCompletedDialogCompanion((DefaultConstructorMarker) null);

    /**
     * Returned by getDialogTag and never reassigned in this class, so callers always get
     * "StepCompletedDialogue".
     */
    private static String tag = "StepCompletedDialogue";
    /**
     * newInstance writes under these keys through the getters, while onCreate reads the fields
     * directly. The getters and the fields must therefore yield the same strings, or onCreate
     * looks under a key that was never written.
     */
    private static String titleKey = "title";
    private static String subTitleKey = "sub_title";
    /**
     * Held only in this field, not in the arguments bundle. It stays null until setCallback is
     * called, and getCallback throws while it is null.
     */
    private StepCompletedCallback callback;
    /**
     * Maps a boxed Integer view id to the View found under the current root. findViewCached
     * creates it lazily, and onDestroyView empties it.
     */
    private HashMap viewCache;
    /**
     * These start out empty, but onCreate overwrites both with getString results, which are null
     * when a key is missing from the bundle.
     */
    private String title = "";
    private String subTitle = "";


    /**
     * Static so the anonymous click listeners can pass in the outer dialog. Both listeners call it
     * only after dismiss().
     */
    public static final StepCompletedCallback getCallback(StepCompletedDialog dialog) {
        // Every method here first asks EvdezoCrashReporter for a patch. If one exists and does not
        // request callSuper, it runs instead of the body and its result is returned.
        Patch patch = EvdezoCrashReporter.getPatch(StepCompletedDialog.class, "a", StepCompletedDialog.class);
        if (patch != null && !patch.callSuper()) {
            return (StepCompletedCallback) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(StepCompletedDialog.class).setArguments(new Object[]{dialog}).toPatchJoinPoint());
        } else {
            // When the callback was never set, it is still null at this point and is passed to Intrinsics.throwUninitializedPropertyAccessException
            // before being returned.
            StepCompletedCallback callback = dialog.callback;
            if (callback == null) {
                // Kotlin's intrinsic throws UninitializedPropertyAccessException here. A button
                // tap before setCallback therefore fails after the sheet has already been
                // dismissed.
                Intrinsics.throwUninitializedPropertyAccessException("callback");
            }

            return callback;
        }
    }

    // Static accessors used by the companion.
    public static final String getDialogTag() {
        Patch patch = EvdezoCrashReporter.getPatch(StepCompletedDialog.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(StepCompletedDialog.class).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            return StepCompletedDialog.tag;
        }
    }

    public static final String getTitleKey() {
        Patch patch = EvdezoCrashReporter.getPatch(StepCompletedDialog.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(StepCompletedDialog.class).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            return StepCompletedDialog.titleKey;
        }
    }

    public static final String getSubTitleKey() {
        Patch patch = EvdezoCrashReporter.getPatch(StepCompletedDialog.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(StepCompletedDialog.class).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            return StepCompletedDialog.subTitleKey;
        }
    }

    /**
     * Must be called on each new instance before a button is tapped. The patch lookup reuses the
     * name "a" from getCallback, but with a StepCompletedCallback parameter type.
     */
    public final void setCallback(StepCompletedCallback callback) {
        Patch patch = EvdezoCrashReporter.getPatch(StepCompletedDialog.class, "a", StepCompletedCallback.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{callback})
                    .toPatchJoinPoint());
        } else {
            // Throws for a null argument, so this field can only change from null to a non-null
            // callback.
            Intrinsics.checkParameterIsNotNull(callback, "callback");
            this.callback = callback;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Patch patch = EvdezoCrashReporter.getPatch(StepCompletedDialog.class, "onCreate", Bundle.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{savedInstanceState})
                    .toPatchJoinPoint());
        } else {
            // Android requires Fragment lifecycle overrides to call through to the base class.
            super.onCreate(savedInstanceState);
            Bundle arguments = this.getArguments();
            // Arguments exist only if setArguments was called, as newInstance does. Without them,
            // Intrinsics.throwNpe throws NullPointerException.
            if (arguments == null) {
                Intrinsics.throwNpe();
            }

            // Example: newInstance("Step done", "Great job") stored the title under "title", so
            // this reads back "Step done".
            this.title = arguments.getString(StepCompletedDialog.titleKey);
            arguments = this.getArguments();
            if (arguments == null) {
                Intrinsics.throwNpe();
            }

            this.subTitle = arguments.getString(StepCompletedDialog.subTitleKey);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Patch patch = EvdezoCrashReporter.getPatch(StepCompletedDialog.class, "onCreateView", LayoutInflater.class,
                ViewGroup.class, Bundle.class);
        if (patch != null && !patch.callSuper()) {
            return (View) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{inflater, container, savedInstanceState}).toPatchJoinPoint());
        }
        // Throws if the inflater is null.
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // attachToRoot is false because the fragment framework adds the returned view to its
        // container itself.
        return inflater.inflate(R.layout.dialog_step_completed, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Patch patch = EvdezoCrashReporter.getPatch(StepCompletedDialog.class, "onViewCreated", View.class, Bundle.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{view, savedInstanceState}).toPatchJoinPoint());
        } else {
            Intrinsics.checkParameterIsNotNull(view, "view");
            super.onViewCreated(view, savedInstanceState);
            // Back presses and outside taps no longer close the sheet, so it closes through the
            // dismiss() calls in the button listeners.
            this.setCancelable(false);
            // getView() is already set when onViewCreated runs, so findViewCached can resolve ids
            // here. Each result is also cached for later lookups.
            TextViewPlus textView = (TextViewPlus) this.findViewCached(R.id.tv_subtext);
            // Throws if the layout has no view with this id, instead of failing later inside
            // setText.
            Intrinsics.checkExpressionValueIsNotNull(textView, "tv_subtext");
            textView.setText((CharSequence) this.subTitle);
            textView = (TextViewPlus) this.findViewCached(R.id.tv_heading);
            Intrinsics.checkExpressionValueIsNotNull(textView, "tv_heading");
            textView.setText((CharSequence) this.title);
            ((LinearLayout) this.findViewCached(R.id.restart)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // getClass() here is the anonymous listener's class, so each listener gets its
                    // own patch lookup. The patch target is the listener, not the dialog.
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onClick", View.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                                .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it})
                                .toPatchJoinPoint());
                    } else {

                        // Dismisses before notifying, so the sheet closes even if getCallback
                        // throws because no callback was set.
                        StepCompletedDialog.this.dismiss();
                        getCallback(StepCompletedDialog.this).onRestart();
                    }

                }
            });
            ((LinearLayout) this.findViewCached(R.id.start_now)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // Uses the same lookup scheme as the restart listener, keyed by this second
                    // anonymous class.
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onClick", View.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                                .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it})
                                .toPatchJoinPoint());
                    } else {

                        StepCompletedDialog.this.dismiss();
                        // Reports onStartNow instead of onRestart; otherwise it matches the
                        // restart handler.
                        getCallback(StepCompletedDialog.this).onStartNow();
                    }

                }
            });
        }
    }

    // Finds a view by id, caching the result until the view is destroyed.
    public View findViewCached(int id) {
        // The lookup uses the name "a" with an int parameter type, and the id is boxed as an
        // Integer for the patch arguments.
        Patch patch = EvdezoCrashReporter.getPatch(StepCompletedDialog.class, "a", int.class);
        if (patch != null && !patch.callSuper()) {
            return (View) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{new Integer(id)}).toPatchJoinPoint());
        } else {
            // Created on the first lookup, so a dialog that never looks up a view allocates no
            // map.
            if (this.viewCache == null) {
                this.viewCache = new HashMap();
            }

            // The int id is autoboxed to an Integer key. A cached null looks the same as a miss,
            // so an id that is absent from the layout is searched again on every call.
            View view = (View) this.viewCache.get(id);
            if (view == null) {
                View root = this.getView();
                // There is no root before onCreateView or after the view is destroyed. In that
                // case null is returned and nothing is cached.
                if (root == null) {
                    return null;
                }

                view = root.findViewById(id);
                // Cached until clearViewCache runs. Without that clear, entries would still point
                // at views from a destroyed hierarchy.
                this.viewCache.put(id, view);
            }

            return view;
        }
    }

    public void clearViewCache() {
        Patch patch = EvdezoCrashReporter.getPatch(StepCompletedDialog.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            // Empties the existing map instead of dropping it, so later lookups reuse the same
            // HashMap. Does nothing if no lookup ever happened.
            if (this.viewCache != null) {
                this.viewCache.clear();
            }

        }
    }

    @Override
    public void onDestroyView() {
        Patch patch = EvdezoCrashReporter.getPatch(StepCompletedDialog.class, "onDestroyView", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            // Cleared after the base class tears down the view, so the next onViewCreated fills
            // the cache from the new root.
            super.onDestroyView();
            this.clearViewCache();
        }
    }

    @EvdezoInclude
    public static final class StepCompletedDialogCompanion {
        private StepCompletedDialogCompanion() {
        }

        /**
         * The static field initializer calls this with a null marker.
         */
        public StepCompletedDialogCompanion(DefaultConstructorMarker marker) {
            this();
        }

        public final String getTag() {
            Patch patch = EvdezoCrashReporter.getPatch(StepCompletedDialogCompanion.class, "a", null);
            if (patch != null && !patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            } else {
                // Goes through the outer static getter, so a patch on either this method or that
                // getter can replace the value.
                return StepCompletedDialog.getDialogTag();
            }
        }

        public final String getTitleKey() {
            Patch patch = EvdezoCrashReporter.getPatch(StepCompletedDialogCompanion.class, "b", null);
            if (patch != null && !patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            } else {
                return StepCompletedDialog.getTitleKey();
            }
        }

        public final String getSubTitleKey() {
            Patch patch = EvdezoCrashReporter.getPatch(StepCompletedDialogCompanion.class, "c", null);
            if (patch != null && !patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            } else {
                return StepCompletedDialog.getSubTitleKey();
            }
        }

        /**
         * The way to build the dialog, because onCreate throws without the arguments set here.
         * setCallback still has to be called on the returned dialog.
         */
        public final StepCompletedDialog newInstance(String title, String subTitle) {
            Patch patch = EvdezoCrashReporter.getPatch(StepCompletedDialogCompanion.class, "a", String.class, String.class);
            if (patch != null && !patch.callSuper()) {
                return (StepCompletedDialog) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{title, subTitle}).toPatchJoinPoint());
            }
            // Both checks throw for null, so the bundle never holds a null title or subtitle from
            // this path.
            Intrinsics.checkParameterIsNotNull(title, "title");
            Intrinsics.checkParameterIsNotNull(subTitle, "subTitle");
            StepCompletedDialog dialog = new StepCompletedDialog();
            Bundle bundle = new Bundle();
            // Keys come from this companion's getters rather than the fields, so whatever those
            // getters return becomes the key written to the bundle.
            StepCompletedDialog.StepCompletedDialogCompanion companion = this;
            bundle.putString(companion.getTitleKey(), title);
            bundle.putString(companion.getSubTitleKey(), subTitle);
            // Set before the dialog is shown, so onCreate finds both strings.
            dialog.setArguments(bundle);
            return dialog;
        }
    }
}
