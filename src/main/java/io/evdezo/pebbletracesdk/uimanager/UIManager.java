/*
 * Gathers static UI helpers for the SDK: localizing inflated views, resolving density-specific
 * image URLs, showing one blocking progress dialog at a time, shaking a view a set number of
 * times, and forwarding click and fragment events to the visualizer plugin. Image loading passes
 * String URLs through getActualURL first, so a [variant] placeholder becomes the device's density
 * bucket. The progress dialog and the cached density are static state shared by all callers.
 */
package io.evdezo.pebbletracesdk.uimanager;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import io.evdezo.configs.ConfigManager;
import io.evdezo.images.loader.ImageFetcher;
import io.evdezo.localization.LocalizedResources;
import io.evdezo.pebbletracesdk.R;
import io.evdezo.pebbletracesdk.log.LogLevel;
import io.evdezo.pebbletracesdk.log.Logger;
import io.evdezo.visualizer.EvdezoVisualizerPlugin;

import java.io.File;
import java.lang.ref.WeakReference;

public class UIManager {

    public static ProgressDialog dialog;

    public static final int LAYOUT_TAG_IDENTIFIER = -287492323;

    /**
     * Chains shake animations: each start decrements repeatCount and each end schedules the next
     * while it stays positive, so repeatCount 3 gives three shakes, each delayMillis after the
     * previous one ends.
     */
    private static class ShakeAnimator implements Animation.AnimationListener, Runnable {
        private WeakReference<View> target;
        int repeatCount = 5;
        long delayMillis = 5;
        /**
         * Shared by all animators and created on the thread that builds the first one, so that
         * thread needs a Looper, normally the main thread.
         */
        private static Handler handler;

        public ShakeAnimator(View view, long delayMillis, int repeatCount) {
            if(handler == null)     handler = new Handler();
            this.target = new WeakReference<View>(view);
            this.repeatCount = repeatCount;
            this.delayMillis = delayMillis;
        }

        // each shake starts delayMillis after scheduling
        public void schedule() {
            handler.postDelayed(this, delayMillis);
        }

        @Override
        public void onAnimationStart(Animation animation) {
            repeatCount--;
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            if(repeatCount > 0) {
                schedule();
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        @Override
        public void run() {
            // If the view has been collected, nothing runs and the chain stops.
            View view = this.target.get();
            if(view != null) {
                // A failure to load or start the animation is swallowed, which also ends the chain
                // because no listener is attached.
                try {
                    Animation shake = AnimationUtils.loadAnimation(view.getContext(),
                            R.anim.shake);
                    shake.setAnimationListener(this);
                    view.startAnimation(shake);
                }
                catch(Throwable e) {
                }
            }
        }
    }

    public static void onViewInflated(View view, boolean isActivity) {
        try {
            if (view != null) {
                // Views are localized only when the config is enabled and the resources are
                // EvdezoResources.
                if (ConfigManager.getInstance().isEnabled()) {
                    Context context = view.getContext();
                    Resources resources = context.getResources();
                    if (resources instanceof LocalizedResources)
                        ((LocalizedResources) resources).localize(context, view, isActivity);
                }
            }
        }
        catch(Exception e) {
            // Failures are only logged, and only when the logger threshold is all.
            Logger.logThrowable(e, LogLevel.all);
        }
    }

    private static String URL_PLACEHOLDER = "[variant]";
    private static String density = null;

    public static String getActualURL(Context context, String url) {
        // The bucket is computed from the first context passed and cached for every later call.
        if(density == null) {
            int densityDpi = context.getResources().getDisplayMetrics().densityDpi;
            switch (densityDpi) {
                case DisplayMetrics.DENSITY_LOW:
                    density = "ldpi";
                    break;
                case DisplayMetrics.DENSITY_MEDIUM:
                    density = "mdpi";
                    break;
                // TV density shares the hdpi bucket, as does any density not listed.
                case DisplayMetrics.DENSITY_TV:
                case DisplayMetrics.DENSITY_HIGH:
                    density = "hdpi";
                    break;
                case DisplayMetrics.DENSITY_XHIGH:
                    density = "xhdpi";
                    break;
                case DisplayMetrics.DENSITY_XXHIGH:
                    density = "xxhdpi";
                    break;
                case DisplayMetrics.DENSITY_XXXHIGH:
                    density = "xxxhdpi";
                    break;
                default:
                    density = "hdpi";
                    break;
            }
        }

        // Every occurrence of [variant] is replaced; for example, at 320 dpi "img/[variant]/a.png"
        // becomes "img/xhdpi/a.png".
        url = url.replace(URL_PLACEHOLDER, density);

        return url;
    }

    public static void showProgressDialog(Context context, String message) {
        // Dismisses any dialog already shown before the static reference is replaced.
        dismissProgressDialog();
        dialog = new ProgressDialog(context);
        dialog.
                setMessage(message);
        // Not cancelable, so the dialog stays until dismissProgressDialog runs.
        dialog.setCancelable(false);
        dialog.setInverseBackgroundForced(false);
        dialog.show();
    }

    public static void dismissProgressDialog() {
        if(dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public static void shakeView(View target, long delayInSeconds, int repeatCount) {
        // The delay is given in seconds and converted to milliseconds, so 2 becomes 2000.
        ShakeAnimator animator = new ShakeAnimator(target, delayInSeconds * 1000L, repeatCount);
        animator.schedule();
    }

    public static boolean isActivity;

    /**
     * Click and fragment lifecycle hooks below only forward their arguments to the visualizer
     * plugin.
     */
    public static void onClickPre(final View view) {
        EvdezoVisualizerPlugin.handleViewClick(view);
    }

    public static void applyUIChangePre(Object activity, Object fragment, int currentIndex) {
        EvdezoVisualizerPlugin.revertChangelog(activity, fragment, currentIndex);
    }

    public static void onFragmentCreated(Object activity, Object fragment) {
        EvdezoVisualizerPlugin.applyFragmentIndex(activity, fragment);
    }

    public static void applyUIChangePost(Object activity, Object fragment, int currentIndex) {
        EvdezoVisualizerPlugin.registerFragmentIndex(activity, fragment, currentIndex);
    }

    public static void setImage(ImageView imageView, File file) {
        if(imageView == null || file == null)   return;
        // Local files are loaded through their file URI string.
        ImageFetcher.getInstance().load(Uri.fromFile(file).toString(),imageView);
    }

    public static void setImage(ImageView imageView, String url) {
        if(imageView == null || url == null)   return;
        Context context = imageView.getContext();
        // Placeholder substitution happens before loading, so the fetcher receives a
        // density-specific URL.
        ImageFetcher.getInstance().load(getActualURL(context, url), imageView);
    }

}
