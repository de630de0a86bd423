/*
 * Shows one image full screen, reached through Companion.a, which puts the image URL and an
 * optional header text into the Intent. setupViews reads those extras, shows or hides the header,
 * wires the dismiss button to onBackPressed and hands the URL to Glide with an ImageTarget.
 * ImageTarget shares state with the activity through the static a accessors: onStart shows the
 * loading wheel while imageLoaded is false, and onResourceReady hides it, attaches a
 * PhotoViewAttacher to the image view and sets imageLoaded to true. Views are looked up through
 * findCachedView, which memoizes findViewById per id in viewCache.
 */
package ixvirio.togyah.app.v3.concepts.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.Glide;
import com.pnikosis.materialishprogress.ProgressWheel;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.v3.base.SchedulerViewModel;
import ixvirio.togyah.app.v3.base.ViewModelActivity;
import ixvirio.togyah.app.v3.concepts.viewmodel.ConceptsViewModel2;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import kotlin.text.StringsKt;

import drarorex.library.TextView.TextViewPlus;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Each method below first asks EvdezoCrashReporter for a patch; with none, or one that defers via
 * callSuper, the method's own body runs, otherwise patch.apply replaces it entirely.
 */
@EvdezoInclude
public final class LargeImageActivity extends ViewModelActivity {
    /**
     * Single shared instance; its constructor is private, so start and other callers reach a
     * through it.
     */
    public static final Companion COMPANION = new Companion();

    // Static entry for callers outside (a Kotlin companion's @JvmStatic form).
    public static void start(WeakReference<Activity> weakReference, String url, String data) {
        // Returns without launching if the referenced activity has already been collected.
        COMPANION.a(weakReference, url, data);
    }
    /**
     * Map from view id to the View found for it, created lazily on the first findCachedView call;
     * keys are boxed Integers.
     */
    private HashMap viewCache;
    /**
     * Set only by the static a(LargeImageActivity, PhotoViewAttacher), after the image has loaded;
     * it keeps the zoom attacher referenced for the activity's life.
     */
    private PhotoViewAttacher photoViewAttacher;
    /**
     * False until ImageTarget.onResourceReady runs; ImageTarget.onStart reads it to decide whether
     * to show the loading wheel, so a reload of an image already shown brings no spinner.
     */
    private boolean imageLoaded;

    @EvdezoInclude
    public static final class Companion {
        private Companion() {
        }

        /**
         * Launches LargeImageActivity from the caller's activity with extras image_url and data;
         * setupViews reads them back under the same keys, so renaming a key here needs the same
         * change there. Holding the caller weakly means a call after that activity is gone does
         * nothing.
         */
        public final void a(WeakReference<Activity> weakReference, String url, String data) {
            Patch patch = EvdezoCrashReporter.getPatch(Companion.class, "a", new Class[]{WeakReference.class, String.class, String.class});
            if (patch == null || patch.callSuper()) {
                Activity activity = weakReference.get();
                if (activity != null) {
                    Intent intent = new Intent(activity, LargeImageActivity.class);
                    intent.putExtra("image_url", url);
                    intent.putExtra("data", data);
                    activity.startActivity(intent);
                    return;
                }
                return;
            }
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{weakReference, url, data}).toPatchJoinPoint());
        }
    }

    /**
     * Static setter that lets ImageTarget, a nested class, store the attacher; the patch is looked
     * up under name a plus the parameter types, which is what tells the three a overloads apart.
     */
    public static final void a(LargeImageActivity largeImageActivity, PhotoViewAttacher photoViewAttacher) {
        Patch patch = EvdezoCrashReporter.getPatch(LargeImageActivity.class, "a", new Class[]{LargeImageActivity.class, PhotoViewAttacher.class});
        if (patch == null || patch.callSuper()) {
            largeImageActivity.photoViewAttacher = photoViewAttacher;
        } else {
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(LargeImageActivity.class).setArguments(new Object[]{largeImageActivity, photoViewAttacher}).toPatchJoinPoint());
        }
    }

    /**
     * Static setter for imageLoaded; when patched, the boolean is boxed to fit the argument array.
     */
    public static final void a(LargeImageActivity largeImageActivity, boolean loaded) {
        Patch patch = EvdezoCrashReporter.getPatch(LargeImageActivity.class, "a", new Class[]{LargeImageActivity.class, Boolean.TYPE});
        if (patch == null || patch.callSuper()) {
            largeImageActivity.imageLoaded = loaded;
        } else {
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(LargeImageActivity.class).setArguments(new Object[]{largeImageActivity, new Boolean(loaded)}).toPatchJoinPoint());
        }
    }

    /**
     * Reads imageLoaded for ImageTarget.onStart; a patch result is unboxed through
     * Conversions.booleanValue.
     */
    public static final boolean a(LargeImageActivity largeImageActivity) {
        Patch patch = EvdezoCrashReporter.getPatch(LargeImageActivity.class, "a", new Class[]{LargeImageActivity.class});
        if (patch == null || patch.callSuper()) {
            return largeImageActivity.imageLoaded;
        }
        return Conversions.booleanValue(patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(LargeImageActivity.class).setArguments(new Object[]{largeImageActivity}).toPatchJoinPoint()));
    }

    @Override
    public int getLayoutResId() {
        Patch patch = EvdezoCrashReporter.getPatch(LargeImageActivity.class, "d", null);
        if (patch == null || patch.callSuper()) {
            return R.layout.activity_large_image;
        }
        return Conversions.intValue(patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
    }

    @Override
    public SchedulerViewModel getViewModel2() {
        // Returns the same ConceptsViewModel2 as ah_, typed as SchedulerViewModel for the base
        // class; the cast assumes ConceptsViewModel2 is a SchedulerViewModel.
        Patch patch = EvdezoCrashReporter.getPatch(LargeImageActivity.class, "g", null);
        if (patch == null || patch.callSuper()) {
            return (SchedulerViewModel) ah_();
        }
        return (SchedulerViewModel) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public ConceptsViewModel2 ah_() {
        Patch patch = EvdezoCrashReporter.getPatch(LargeImageActivity.class, "ah_", null);
        if (patch == null || patch.callSuper()) {
            // ViewModelProviders scopes the model to this activity, so repeated calls return the
            // same instance while the activity's ViewModelStore lives; getViewModelFactory
            // supplies how it is built.
            ViewModel viewModel = ViewModelProviders.of((FragmentActivity) this, getViewModelFactory()).get(ConceptsViewModel2.class);
            return (ConceptsViewModel2) viewModel;
        }
        return (ConceptsViewModel2) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    @Override
    public void setupViews() {
        Patch patch = EvdezoCrashReporter.getPatch(LargeImageActivity.class, "e", null);
        if (patch == null || patch.callSuper()) {
            // Full screen: hide the status bar
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            Intent intent = getIntent();
            // May be null if the launcher left image_url out; it is passed to Glide unchanged.
            String stringExtra = intent.getStringExtra("image_url");
            CharSequence charSequence;
            // The header is shown only when data is present and not blank: for data "Sunset" it
            // becomes visible with that text, while a missing extra, a null value or "   "
            // (isBlank treats whitespace-only text as blank) leaves it GONE.
            if (intent.hasExtra("data")) {
                String stringExtra2 = intent.getStringExtra("data");
                if (stringExtra2 != null) {
                    charSequence = stringExtra2;
                } else {
                    charSequence = "";
                }
                boolean hasHeader = true;
                if (charSequence == null || StringsKt.isBlank(charSequence)) {
                    hasHeader = false;
                }
                if (hasHeader) {
                    TextViewPlus textViewPlus2 = (TextViewPlus) findCachedView(R.id.headerNameTv);
                    if (textViewPlus2 != null) {
                        textViewPlus2.setVisibility(View.VISIBLE);
                    }
                    // The second lookup for the same id is served from viewCache when the first
                    // one found a view.
                    TextViewPlus textViewPlus3 = (TextViewPlus) findCachedView(R.id.headerNameTv);
                    if (textViewPlus3 != null) {
                        textViewPlus3.setText(charSequence);
                    }
                } else {
                    TextViewPlus textViewPlus = (TextViewPlus) findCachedView(R.id.headerNameTv);
                    if (textViewPlus != null) {
                        textViewPlus.setVisibility(View.GONE);
                    }
                }
            } else {
                TextViewPlus textViewPlus4 = (TextViewPlus) findCachedView(R.id.headerNameTv);
                if (textViewPlus4 != null) {
                    textViewPlus4.setVisibility(View.GONE);
                }
            }
            AppCompatImageView appCompatImageView = (AppCompatImageView) findCachedView(R.id.img_dismiss);
            if (appCompatImageView != null) {
                // Dismiss goes through onBackPressed, so tapping the button and pressing back both
                // end in supportFinishAfterTransition.
                appCompatImageView.setOnClickListener(new DismissClickListener(this));
            }
            // Glide is tied to this FragmentActivity, so the request follows its lifecycle.
            DrawableTypeRequest<String> request = Glide.with((FragmentActivity) this).load(stringExtra);
            AppCompatImageView chatImage = (AppCompatImageView) findCachedView(R.id.chat_image);
            // The image view is required: without it setupViews throws NullPointerException
            // instead of starting the load.
            if (chatImage == null) {
                throw new NullPointerException();
            }
            // ImageTarget drives the spinner and zoom state through its onStart and
            // onResourceReady callbacks.
            request.into((Target) new ImageTarget(this, chatImage));
            return;
        }
        patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    @Override
    public void onBackPressed() {
        Patch patch = EvdezoCrashReporter.getPatch(LargeImageActivity.class, "onBackPressed", null);
        if (patch == null || patch.callSuper()) {
            // Finishes with any shared-element return transition rather than a plain finish.
            supportFinishAfterTransition();
        } else {
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    @Override
    public View findCachedView(int i) {
        // Unlike the other methods, a present patch that defers via callSuper runs the base
        // class's findCachedView, not the cache below.
        Patch patch = EvdezoCrashReporter.getPatch(LargeImageActivity.class, "a", new Class[]{Integer.TYPE});
        if (patch == null) {
            if (this.viewCache == null) {
                this.viewCache = new HashMap();
            }
            View view = (View) this.viewCache.get(Integer.valueOf(i));
            // True only when the cache has no view for i; a null from findViewById is stored too,
            // but since get returns null again, that id is looked up afresh on the next call.
            if ((view == null ? 1 : null) != null) {
                view = findViewById(i);
                this.viewCache.put(Integer.valueOf(i), view);
            }
            return view;
        }
        if (patch.callSuper()) {
            return super.findCachedView(i);
        }
        return (View) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(i)}).toPatchJoinPoint());
    }

    /**
     * Holds the activity strongly; it is set on the img_dismiss view, which belongs to that same
     * activity.
     */
    private static final class DismissClickListener implements View.OnClickListener {
        private final LargeImageActivity activity;

        DismissClickListener(LargeImageActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(View view) {
            Patch patch = EvdezoCrashReporter.getPatch(DismissClickListener.class, "onClick", new Class[]{View.class});
            if (patch == null || patch.callSuper()) {
                activity.onBackPressed();
            } else {
                patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view}).toPatchJoinPoint());
            }
        }
    }

    /**
     * Glide target bound to chat_image that also toggles the activity's loading wheel and its zoom
     * and loaded state.
     */
    private static final class ImageTarget extends com.bumptech.glide.request.target.GlideDrawableImageViewTarget {
        private final LargeImageActivity activity;

        ImageTarget(LargeImageActivity activity, ImageView view) {
            super(view);
            this.activity = activity;
        }

        @Override
        public void onStart() {
            Patch patch = EvdezoCrashReporter.getPatch(ImageTarget.class, "d", null);
            // With a patch that defers via callSuper, only Glide's own onStart runs and the wheel
            // logic below is skipped.
            if (patch != null) {
                if (!patch.callSuper()) {
                    patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                    return;
                }
                super.onStart();
                return;
            }
            super.onStart();
            // The spinner is shown only until the image has been loaded once
            if (!LargeImageActivity.a(activity)) {
                ProgressWheel wheel = (ProgressWheel) activity.findCachedView(R.id.loading_wheel);
                if (wheel != null) {
                    wheel.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource,
                com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> animation) {
            Patch patch = EvdezoCrashReporter.getPatch(ImageTarget.class, "a",
                    new Class[]{com.bumptech.glide.load.resource.drawable.GlideDrawable.class, com.bumptech.glide.request.animation.GlideAnimation.class});
            // As in onStart, a deferring patch runs only the Glide base handling, so the wheel
            // stays visible and no attacher or loaded flag is set.
            if (patch != null) {
                if (!patch.callSuper()) {
                    patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{resource, animation}).toPatchJoinPoint());
                    return;
                }
                super.onResourceReady(resource, animation);
                return;
            }
            // The base target places the drawable in chat_image first, so the attacher below wraps
            // a view that already shows the image.
            super.onResourceReady(resource, animation);
            ProgressWheel wheel = (ProgressWheel) activity.findCachedView(R.id.loading_wheel);
            if (wheel != null) {
                wheel.setVisibility(View.GONE);
            }
            AppCompatImageView chatImage = (AppCompatImageView) activity.findCachedView(R.id.chat_image);
            if (chatImage == null) {
                throw new NullPointerException();
            }
            // Enable pinch-to-zoom once the image is shown
            LargeImageActivity.a(activity, new PhotoViewAttacher((ImageView) chatImage));
            // Set last, so once it is true both the attacher and the displayed image are in place;
            // later onStart calls then skip the spinner.
            LargeImageActivity.a(activity, true);
        }
    }
}
