/*
 * A launching intent carries the class as JSON, and onCreate parses it and hands it to c, which
 * stores it, fills the text views through f and loads its page through h. After that, g's
 * LiveClassViewModel observers drive the screen: channel details fill the channel row and list, a
 * new LiveClass goes back through c, and subscription and error flags show toasts. A tap on a list
 * item only sets the class on the view model, so switching classes follows the same observer path
 * as data from loadLiveClass. The static one- and two-letter helpers let anonymous listener and
 * observer classes reach private members and fields. A scroll listener slides the bottom button,
 * which opens YouTube, out of view and back, and Companion.start builds the intent that onCreate
 * expects.
 */
package ixvirio.togyah.app.liveClasses.ui.activity;

import android.animation.LayoutTransition;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import config.UrlConfig;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import ixvirio.togyah.app.R;
import drarorex.library.utils.StringUtils;
import ixvirio.togyah.app.liveClasses.repo.model.LiveClass;
import ixvirio.togyah.app.liveClasses.repo.model.LiveClassChannelDetails;
import ixvirio.togyah.app.liveClasses.ui.adapter.LiveClassAdapter2;
import ixvirio.togyah.app.liveClasses.ui.holder.ChannelView;
import ixvirio.togyah.app.liveClasses.ui.subscribe.SubscribeStyleKt;
import ixvirio.togyah.app.liveClasses.viewmodel.LiveClassViewModel;
import drarorex.library.TextView.TextViewPlus;
import ixvirio.togyah.app.widget.DrarorexWebView;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import drarorex.library.base.ViewModelActivity;
import drarorex.library.utils.animation.ExtensionsKt;

/**
 * Screen that plays one live class in a web view, shows its channel with a subscribe button and
 * the channel's other classes, and can open the class in YouTube. Every method first asks
 * EvdezoCrashReporter for a patch. When one exists and callSuper() is false, the patch runs
 * instead of the body. In most methods callSuper() true falls through to the body, but onCreate
 * and onDestroy then run only the super call and skip the rest.
 */
@EvdezoInclude
public final class LiveClassActivity extends ViewModelActivity<LiveClassViewModel> implements ChannelView.OnLiveClassClickListener {
    /**
     * Created only when channel details arrive with at least one list item. Until then it is null,
     * and c skips highlighting the current class.
     */
    private LiveClassAdapter2 channelAdapter;
    /**
     * URL last loaded into the web view. It starts empty, so the first call to h always loads.
     * Later calls reload only when the built URL changes, which in practice means a different
     * video id.
     */
    private String lastUrl = "";
    /**
     * Map from view id to view, filled lazily by findCachedView and created on the first lookup.
     * Nothing here clears it, so a view found once is reused for the activity's life.
     */
    private HashMap _$_findViewCache;
    /**
     * The single Companion instance, through which other code reaches start.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
    /**
     * Must be set before onCreate reaches g, which passes it to ViewModelProviders. This class
     * never assigns it.
     */
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * The class on screen. It is null until c runs, and f, h and i dereference it without a check,
     * so each depends on c having run first.
     */
    private LiveClass liveClass;
    /**
     * Latest channel details stored by the channel observer. The subscribed observer reads it
     * through d to put the channel name in its toast, and it stays null until the first details
     * arrive.
     */
    private LiveClassChannelDetails channel;

    /**
     * Bridge that lets the bottom button's click listener run the private i, which opens the
     * current video in YouTube.
     */
    public static final void a(LiveClassActivity activity) {
        // Patches are looked up by declaring class, method name and parameter types, the same key
        // scheme every method below uses.
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassActivity.class, "a", LiveClassActivity.class);
        if(patch != null) {
            if(!patch.callSuper()) {
                // Because the method is static, the target is the class object and the activity
                // travels as the first argument.
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(LiveClassActivity.class)
                        .setArguments(new Object[]{activity}).toPatchJoinPoint());
                return;
            }
        }
        activity.i();
    }

    /**
     * Bridge used by the live-class observer to hand a new class to the private c, which refreshes
     * the text views, the web view and the highlight.
     */
    public static final void a(LiveClassActivity activity, LiveClass newLiveClass) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassActivity.class, "a", LiveClassActivity.class, LiveClass.class);
        if(patch != null) {
            if(!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(LiveClassActivity.class)
                        .setArguments(new Object[]{activity, newLiveClass}).toPatchJoinPoint());
                return;
            }
        }
        activity.c(newLiveClass);
    }

    /**
     * Stores channel details on the activity so the subscribed observer can later name the channel
     * through d. The channel observer calls it before b, so the field is current when the section
     * is drawn.
     */
    public static final void a(LiveClassActivity activity, LiveClassChannelDetails channelDetails) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassActivity.class, "a", LiveClassActivity.class, LiveClassChannelDetails.class);
        if(patch != null) {
            if(!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(LiveClassActivity.class)
                        .setArguments(new Object[]{activity, channelDetails}).toPatchJoinPoint());
                return;
            }
        }
        activity.channel = channelDetails;
    }

    /**
     * Bridge that lets the scroll listener call l, sliding the bottom button back into view.
     */
    public static final void b(LiveClassActivity activity) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassActivity.class, "b", LiveClassActivity.class);
        if(patch != null) {
            if(!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(LiveClassActivity.class)
                        .setArguments(new Object[]{activity}).toPatchJoinPoint());
                return;
            }
        }
        activity.l();
    }

    /**
     * Bridge from the channel observer to the private a(LiveClassChannelDetails), which lays out
     * the channel section.
     */
    public static final void b(LiveClassActivity activity, LiveClassChannelDetails channelDetails) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassActivity.class, "b", LiveClassActivity.class, LiveClassChannelDetails.class);
        if(patch != null) {
            if(!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(LiveClassActivity.class)
                        .setArguments(new Object[]{activity, channelDetails}).toPatchJoinPoint());
                return;
            }
        }
        activity.a(channelDetails);
    }

    /**
     * Bridge that lets the scroll listener call j, sliding the bottom button below its resting
     * place.
     */
    public static final void c(LiveClassActivity activity) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassActivity.class, "c", LiveClassActivity.class);
        if(patch != null) {
            if(!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(LiveClassActivity.class)
                        .setArguments(new Object[]{activity}).toPatchJoinPoint());
                return;
            }
        }
        activity.j();
    }

    /**
     * Returns the stored channel, or null when no details have arrived yet. In that case the
     * subscribe toast formats its name argument as null.
     */
    public static final LiveClassChannelDetails d(LiveClassActivity activity) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassActivity.class, "d", LiveClassActivity.class);
        if(patch != null) {
            if(!patch.callSuper()) {
                // For methods with a result, the patch's return value is cast to the declared type
                // and returned in place of the body's result.
                return ((LiveClassChannelDetails)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                        .setTarget(LiveClassActivity.class).setArguments(new Object[]{activity}).toPatchJoinPoint()));
            }
        }
        return activity.channel;
    }

    /**
     * Gives the anonymous subscribe-click consumer the activity's view model, on which it calls
     * toggleSubscription.
     */
    public static final LiveClassViewModel e(LiveClassActivity activity) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassActivity.class, "e", LiveClassActivity.class);
        if(patch != null) {
            if(!patch.callSuper()) {
                return ((LiveClassViewModel)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                        .setTarget(LiveClassActivity.class).setArguments(new Object[]{activity}).toPatchJoinPoint()));
            }
        }
        return activity.getViewModel();
    }

    /**
     * Draws the channel section from fresh details: name, subscribe button and its style, scroll
     * listener, and the list of the channel's other classes. It runs on every non-null channel
     * emission. Each run subscribes one more throttled click stream to the button and, when items
     * exist, builds a new adapter.
     */
    private final void a(LiveClassChannelDetails channelDetails) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassActivity.class, "a", LiveClassChannelDetails.class);
        if(patch != null) {
            if(!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{channelDetails})
                        .toPatchJoinPoint());
                return;
            }
        }
        // The name and subscribe button are made visible only here, once details exist.
        TextViewPlus tv_live_class_channel_name = (TextViewPlus)this.findCachedView(R.id.tv_live_class_channel_name);
        tv_live_class_channel_name.setText(channelDetails.getChannelName());
        TextViewPlus tv_live_class_channel_name1 = (TextViewPlus)this.findCachedView(R.id.tv_live_class_channel_name);
        tv_live_class_channel_name1.setVisibility(View.VISIBLE);
        TextViewPlus tv_live_class_channel_subscribe = (TextViewPlus)this.findCachedView(R.id.tv_live_class_channel_subscribe);
        tv_live_class_channel_subscribe.setVisibility(View.VISIBLE);
        // throttleFirst lets the first click through and drops any further clicks for two seconds,
        // so a quick double tap sends one toggle. Errors in the stream are only printed.
        com.jakewharton.rxbinding2.view.RxView.clicks((TextViewPlus)this.findCachedView(R.id.tv_live_class_channel_subscribe)).throttleFirst(2L, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {

            @Override
            public final void accept(Object notUsed) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                if(patch != null) {
                    if(!patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                                .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{notUsed})
                                .toPatchJoinPoint());
                        return;
                    }
                }
                LiveClassActivity activity = LiveClassActivity.this;
                // The tap is logged under the screen name from N_.
                ExtensionsKt.tapEvent(activity, activity.N_(), "subscribe_to_channel");
                TextViewPlus tv_live_class_channel_subscribe = (TextViewPlus)LiveClassActivity.this.findCachedView(R.id.tv_live_class_channel_subscribe);
                // While the toggle is pending, the button shows a waiting text at 30% opacity. Its
                // look changes again only when the subscribed observer calls applyStyle with the
                // new state.
                tv_live_class_channel_subscribe.setText(LiveClassActivity.this.getString(R.string.live_class_subscribe_please_wait));
                TextViewPlus tv_live_class_channel_subscribe1 = (TextViewPlus)LiveClassActivity.this.findCachedView(R.id.tv_live_class_channel_subscribe);
                tv_live_class_channel_subscribe1.setAlpha(0.3F);
                // If the view model is null, the tap only changes the button's text and opacity
                // and nothing is toggled.
                LiveClassViewModel viewModel = LiveClassActivity.e(LiveClassActivity.this);
                if(viewModel != null) {
                    viewModel.toggleSubscription();
                }

            }
        }, Throwable::printStackTrace);
        // The first style comes from the details' subscribed flag. Later changes arrive through
        // the observeSubscribed observer in g.
        boolean shouldSubscribe = channelDetails.getSubscribed();
        TextViewPlus tv_live_class_channel_subscribe1 = (TextViewPlus)this.findCachedView(R.id.tv_live_class_channel_subscribe);
        Context context = (Context)this;
        SubscribeStyleKt.applyStyle(shouldSubscribe, tv_live_class_channel_subscribe1, context);
        // Hooks up the scroll listener that hides and shows the bottom button. It runs on each
        // channel emission, and each call replaces the previous listener.
        this.e();
        // With an empty list, the list and the explore-more label keep whatever visibility they
        // had and no adapter is made. An adapter from an earlier emission stays attached.
        if(channelDetails.getLiveClassVerticalListItems().size() > 0) {
            RecyclerView rv_live_class_channel_list = (RecyclerView)this.findCachedView(R.id.rv_live_class_channel_list);
            rv_live_class_channel_list.setVisibility(View.VISIBLE);
            TextViewPlus tv_live_class_explore_more_channel = (TextViewPlus)this.findCachedView(R.id.tv_live_class_explore_more_channel);
            tv_live_class_explore_more_channel.setVisibility(View.VISIBLE);
            // The adapter gets the items and the activity, which implements the item click
            // listener type, ChannelView.OnLiveClassClickListener.
            this.channelAdapter = new LiveClassAdapter2(channelDetails.getLiveClassVerticalListItems(), this);
            RecyclerView rv_live_class_channel_list1 = (RecyclerView)this.findCachedView(R.id.rv_live_class_channel_list);
            rv_live_class_channel_list1.setLayoutManager(new LinearLayoutManager(context));
            RecyclerView rv_live_class_channel_list2 = (RecyclerView)this.findCachedView(R.id.rv_live_class_channel_list);
            rv_live_class_channel_list2.setAdapter(this.channelAdapter);
        }

    }

    /**
     * Builds the class page URL from the web base URL, "permalink/live-video/", the video id and a
     * trailing slash, and loads it only when it differs from lastUrl. For example, with video id
     * abc the URL ends in permalink/live-video/abc/. A second call for the same class builds the
     * same string and loads nothing, so the same class emitted again does not reload the page.
     */
    @SuppressLint({"AddJavascriptInterface", "SetJavaScriptEnabled"})
    private final void h() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassActivity.class, "h", null);
        if(patch != null) {
            if(!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                        .toPatchJoinPoint());
                return;
            }
        }
        DrarorexWebView webview = (DrarorexWebView)this.findCachedView(R.id.webview);
        WebSettings webSettings = webview.getSettings();
        // JavaScript is enabled on every call, before any load is attempted.
        webSettings.setJavaScriptEnabled(true);
        Context context = (Context)this;
        String url = (new StringBuilder()).append(UrlConfig.getWebBaseUrl(context)).append("permalink/live-video/").append(this.liveClass.getVideoId()).append('/').toString();
        // lastUrl is updated before the load, so a repeated URL is skipped even while the first
        // load is still in progress.
        if(!url.equals(this.lastUrl)) {
            this.lastUrl = (new StringBuilder()).append(UrlConfig.getWebBaseUrl(context)).append("permalink/live-video/").append(this.liveClass.getVideoId()).append('/').toString();
            ((DrarorexWebView)this.findCachedView(R.id.webview)).loadUrl(url);
        }

    }

    /**
     * Tries a vnd.youtube: URI with the video id first, then a watch URL with the same id. Only
     * ActivityNotFoundException from the first start is caught. If the second start also finds no
     * handler, its exception leaves this method.
     */
    private final void i() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassActivity.class, "i", null);
        if(patch != null) {
            if(!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                        .toPatchJoinPoint());
                return;
            }
        }
        // The tap is logged before any intent is built, so it is recorded even when nothing opens.
        ExtensionsKt.tapEvent(this, this.N_(), "open-youtube-live-chat");
        String videoPath = this.liveClass.getVideoId();
        Intent youtubeApp = new Intent("android.intent.action.VIEW", Uri.parse("vnd.youtube:" + videoPath));
        Intent webBrowser = new Intent("android.intent.action.VIEW", Uri.parse("http://www.youtube.com/watch?v=" + videoPath));

        try {
            this.startActivity(youtubeApp);
        } catch (ActivityNotFoundException e) {
            // No YouTube app installed, fall back to the browser
            this.startActivity(webBrowser);
        }

    }

    /**
     * Sets the layout, wires the listeners that need no data in d, builds the view model and its
     * observers in g, then shows the class from the intent. g must run before the extra is
     * checked, because the check reads getViewModel. When the view model already holds a class,
     * the intent JSON is not parsed again and the screen relies on the view model's own emissions.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassActivity.class, "onCreate", Bundle.class);
        if(patch != null) {
            if(patch.callSuper()) {
                super.onCreate(savedInstanceState);
                return;
            }

            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{savedInstanceState})
                    .toPatchJoinPoint());
            return;
        }
        super.onCreate(savedInstanceState);
        // The layout must be set before d and g, because both look up views from it through
        // findCachedView.
        this.setContentView(R.layout.activity_live_class);
        this.d();
        this.g();
        if(this.getIntent().hasExtra("class")) {
            LiveClassViewModel viewModel = this.getViewModel();
            // A non-null class on the view model means this view model was already set up, so the
            // JSON is not parsed and no load is started.
            if((viewModel != null ? viewModel.getLiveClass() : null) == null) {
                // Gson rebuilds the LiveClass from the JSON that Companion.start put under
                // "class". c shows it at once, before loadLiveClass returns any data.
                LiveClass newLiveClass = (new Gson()).fromJson(this.getIntent().getStringExtra("class"), LiveClass.class);
                this.c(newLiveClass);
                LiveClassViewModel viewModel1 = this.getViewModel();
                if(viewModel1 != null) {
                    // A missing id becomes 0 before loadLiveClass is called.
                    Integer id = this.liveClass.getId();
                    viewModel1.loadLiveClass(id != null ? id.intValue() : 0);
                }
            }
        } else {
            // Without the "class" extra nothing can be shown, so the activity shows a toast and
            // closes itself.
            ExtensionsKt.showToast(this, "Unable to start video", 0, 2, null);
            this.finish();
        }
    }

    /**
     * Logs a screen view, sets the status bar color, and wires two clicks: back finishes the
     * activity, and the bottom button opens YouTube through the static a. None of this needs a
     * class, so onCreate runs it before any class is known.
     */
    private final void d() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassActivity.class, "d", null);
        if(patch != null) {
            if(!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                        .toPatchJoinPoint());
                return;
            }
        }
        ExtensionsKt.viewEventWithParams(this, this.N_(), null, 2, null);
        ExtensionsKt.setStatusBarColor(this, R.color.live_classes_status_bar_color);
        ((AppCompatImageView)this.findCachedView(R.id.back)).setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View it) {
                // Anonymous listener classes look up patches by their own runtime class through
                // getClass(), not by LiveClassActivity.
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onClick", View.class);
                if(patch != null) {
                    if(!patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                                .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it})
                                .toPatchJoinPoint());
                        return;
                    }
                }
                LiveClassActivity.this.finish();
            }
        });
        ((LinearLayout)this.findCachedView(R.id.bottom_button)).setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View it) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onClick", View.class);
                if(patch != null) {
                    if(!patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                                .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it})
                                .toPatchJoinPoint());
                        return;
                    }
                }
                // Goes through the static bridge to reach the private i.
                LiveClassActivity.a(LiveClassActivity.this);
            }
        });
    }

    /**
     * Attaches the scroll listener on the scroll view. A NestedScrollView holds one scroll-change
     * listener, so calling this again replaces the old one.
     */
    private final void e() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassActivity.class, "e", null);
        if(patch != null) {
            if(!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                        .toPatchJoinPoint());
                return;
            }
        }
        ((NestedScrollView)this.findCachedView(R.id.scroll_live_class_video)).setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {

            @Override
            public final void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", NestedScrollView.class, int.class, int.class, int.class, int.class);
                if(patch != null) {
                    if(!patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                                .setMethod(patch.getMethodForPatch()).setTarget(this)
                                .setArguments(new Object[]{view, Integer.valueOf(scrollX), Integer.valueOf(scrollY), Integer.valueOf(oldScrollX), Integer.valueOf(oldScrollY)})
                                .toPatchJoinPoint());
                        return;
                    }
                }
                // Show the bottom button at the top, hide it once the user scrolls
                if(scrollY == 0) {
                    // At the very top, the button slides back in. l runs on every callback with
                    // scrollY 0, even when the button is already showing.
                    LiveClassActivity.b(LiveClassActivity.this);
                } else {
                    // Any nonzero scroll change hides the button, but only from its resting place.
                    // translationY 0 means fully shown, so a button that is already sliding or
                    // hidden is left alone. For example, scrolling from 0 to 40 gives a difference
                    // of 40 and hides it. Scrolling on from 40 to 80 while it sits at its measured
                    // height does nothing.
                    int scrollDiff = Math.abs(scrollY - oldScrollY);
                    if(scrollDiff > 0) {
                        LinearLayout bottomButton = (LinearLayout)LiveClassActivity.this.findCachedView(R.id.bottom_button);
                        if(bottomButton.getTranslationY() == 0.0F) {
                            LiveClassActivity.c(LiveClassActivity.this);
                        }
                    }
                }

            }
        });
    }

    /**
     * Copies title, description and schedule state from liveClass into the views, then sets up the
     * description toggle. A status of exactly "live" shows the live-now indicator and hides the
     * status text. Any other status, including null, shows the startsAt text and hides the
     * indicator.
     */
    private final void f() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassActivity.class, "f", null);
        if(patch != null) {
            if(!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                        .toPatchJoinPoint());
                return;
            }
        }
        TextViewPlus titleView = (TextViewPlus)this.findCachedView(R.id.tv_title);
        titleView.setText(this.liveClass.getTitle());
        TextViewPlus descriptionView = (TextViewPlus)this.findCachedView(R.id.tv_live_class_description);
        descriptionView.setText(this.liveClass.getDescription());
        View liveNowIndicator;
        TextViewPlus scheduleStatusView;
        if("live".equals(this.liveClass.getStatus())) {
            scheduleStatusView = (TextViewPlus)this.findCachedView(R.id.tv_live_class_schedule_status);
            // INVISIBLE keeps the status text's space, so the row does not shift. The
            // description uses GONE, which removes its space.
            scheduleStatusView.setVisibility(View.INVISIBLE);
            liveNowIndicator = this.findCachedView(R.id.layout_live_class_live_now_indicator);
            liveNowIndicator.setVisibility(View.VISIBLE);
        } else {
            scheduleStatusView = (TextViewPlus)this.findCachedView(R.id.tv_live_class_schedule_status);
            // The start time text is set before the view is shown, so the old class's time is
            // never visible after a switch.
            scheduleStatusView.setText(this.liveClass.getStartsAt());
            scheduleStatusView = (TextViewPlus)this.findCachedView(R.id.tv_live_class_schedule_status);
            scheduleStatusView.setVisibility(View.VISIBLE);
            liveNowIndicator = this.findCachedView(R.id.layout_live_class_live_now_indicator);
            liveNowIndicator.setVisibility(View.INVISIBLE);
        }

        ConstraintLayout videoInfoLayout = (ConstraintLayout)this.findCachedView(R.id.layout_live_class_video_info);
        // A new LayoutTransition is installed on each call, so the description's appearing and
        // disappearing are animated inside the info layout.
        videoInfoLayout.setLayoutTransition(new LayoutTransition());
        // A blank description hides both the arrow and the text, so no toggle is offered. In the
        // other branch only the arrow is changed. The description keeps the visibility it had, so
        // a GONE state left by an earlier class stays until the arrow is tapped.
        if(StringUtils.isBlank(this.liveClass.getDescription())) {
            AppCompatImageView dropdownIcon = (AppCompatImageView)this.findCachedView(R.id.iv_live_video_desc_dropdown_icon);
            dropdownIcon.setVisibility(View.GONE);
            TextViewPlus descriptionView1 = (TextViewPlus)this.findCachedView(R.id.tv_live_class_description);
            descriptionView1.setVisibility(View.GONE);
        } else {
            ((AppCompatImageView)this.findCachedView(R.id.iv_live_video_desc_dropdown_icon)).setVisibility(View.VISIBLE);
            ((AppCompatImageView)this.findCachedView(R.id.iv_live_video_desc_dropdown_icon)).setOnClickListener(new View.OnClickListener() {

                @Override
                public final void onClick(View it) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onClick", View.class);
                    if(patch != null) {
                        if(!patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it})
                                    .toPatchJoinPoint());
                            return;
                        }
                    }
                    TextViewPlus descriptionView = (TextViewPlus)LiveClassActivity.this.findCachedView(R.id.tv_live_class_description);
                    // The open or closed state is read from the view itself, and no
                    // separate flag is kept.
                    if(descriptionView.getVisibility() == View.VISIBLE) {
                        LiveClassActivity activity = LiveClassActivity.this;
                        // Each toggle logs a "description" tap with a type parameter of close or
                        // open.
                        ExtensionsKt.tapEventWithParams(activity, activity.N_(), "description", kotlin.collections.MapsKt.hashMapOf(new Pair[]{TuplesKt.to("type", "close")}));
                        TextViewPlus descriptionView1 = (TextViewPlus)LiveClassActivity.this.findCachedView(R.id.tv_live_class_description);
                        descriptionView1.setVisibility(View.GONE);
                    } else {
                        LiveClassActivity activity = LiveClassActivity.this;
                        ExtensionsKt.tapEventWithParams(activity, activity.N_(), "description", kotlin.collections.MapsKt.hashMapOf(new Pair[]{TuplesKt.to("type", "open")}));
                        TextViewPlus descriptionView1 = (TextViewPlus)LiveClassActivity.this.findCachedView(R.id.tv_live_class_description);
                        descriptionView1.setVisibility(View.VISIBLE);
                        TextViewPlus descriptionView2 = (TextViewPlus)LiveClassActivity.this.findCachedView(R.id.tv_live_class_description);
                        // Opening also sets the text to half opacity. Closing leaves the alpha as
                        // it is.
                        descriptionView2.setAlpha(0.5F);
                    }

                }
            });
        }

    }

    /**
     * Gets the view model through ViewModelProviders with viewModelFactory, stores it with
     * setViewModel, and registers four observers: channel info, current class, subscribed state
     * and errors. Each observer's onChanged casts the value and hands it to a typed a method with
     * its own patch key. Each typed method ignores null.
     */
    private final void g() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassActivity.class, "g", null);
        if(patch != null) {
            if(!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                        .toPatchJoinPoint());
                return;
            }
        }
        LiveClassViewModel viewModel = ViewModelProviders.of(this, this.viewModelFactory).get(LiveClassViewModel.class);
        this.setViewModel(viewModel);

        LiveClassViewModel currentViewModel;
        // getViewModel is read again before each registration. A null result skips only that
        // observer.
        if((currentViewModel = this.getViewModel()) != null) {
            currentViewModel.observeLiveClassInfo(this, new Observer() {

                @Override
                public void onChanged(Object value) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Object.class);
                    if(patch != null) {
                        if(!patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value})
                                    .toPatchJoinPoint());
                            return;
                        }
                    }
                    this.a((LiveClassChannelDetails)value);
                }

                public final void a(LiveClassChannelDetails channel) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", LiveClassChannelDetails.class);
                    if(patch != null) {
                        if(!patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{channel})
                                    .toPatchJoinPoint());
                            return;
                        }
                    }
                    // The channel is stored first so the subscribe toast can name it, then the
                    // section is drawn from the same details.
                    if(channel != null) {
                        LiveClassActivity.a(LiveClassActivity.this, channel);
                        LiveClassActivity.b(LiveClassActivity.this, channel);
                    }
                }
            });
        }

        if((currentViewModel = this.getViewModel()) != null) {
            currentViewModel.observeLiveClass(this, new Observer() {

                @Override
                public void onChanged(Object value) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Object.class);
                    if(patch != null) {
                        if(!patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value})
                                    .toPatchJoinPoint());
                            return;
                        }
                    }
                    this.a((LiveClass)value);
                }

                public final void a(LiveClass liveClass) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", LiveClass.class);
                    if(patch != null) {
                        if(!patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{liveClass})
                                    .toPatchJoinPoint());
                            return;
                        }
                    }
                    // A class from the view model replaces the one on screen through c. The web
                    // view reloads only if the built URL differs, as h checks.
                    if(liveClass != null) {
                        LiveClassActivity.a(LiveClassActivity.this, liveClass);
                    }

                }
            });
        }

        if((currentViewModel = this.getViewModel()) != null) {
            currentViewModel.observeSubscribed(this, new Observer() {

                @Override
                public void onChanged(Object value) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Object.class);
                    if(patch != null) {
                        if(!patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value})
                                    .toPatchJoinPoint());
                            return;
                        }
                    }
                    this.a((Boolean)value);
                }

                public final void a(Boolean isSubscribed) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Boolean.class);
                    if(patch != null) {
                        if(!patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{isSubscribed})
                                    .toPatchJoinPoint());
                            return;
                        }
                    }
                    if(isSubscribed != null) {
                        boolean subscribed = isSubscribed.booleanValue();
                        TextViewPlus subscribeView = (TextViewPlus)LiveClassActivity.this.findCachedView(R.id.tv_live_class_channel_subscribe);
                        SubscribeStyleKt.applyStyle(subscribed, subscribeView, (Context)LiveClassActivity.this);
                        // Picks the subscribed or unsubscribed message. Either one is then
                        // formatted with the channel name as its only argument. With no stored
                        // channel the argument is null, and String.format prints it as the text
                        // null.
                        int message = subscribed ? R.string.live_class_subscribed_feedback : R.string.live_class_unsubscribed_feedback;
                        LiveClassActivity activity = LiveClassActivity.this;
                        String format = LiveClassActivity.this.getString(message);
                        Object[] formatArgs = new Object[1];
                        LiveClassChannelDetails channelDetails = LiveClassActivity.d(LiveClassActivity.this);
                        formatArgs[0] = channelDetails != null ? channelDetails.getChannelName() : null;
                        // Arrays.copyOf passes a same-length copy of the one-element argument
                        // array to the varargs call.
                        String feedback = String.format(format, Arrays.copyOf(formatArgs, formatArgs.length));
                        ExtensionsKt.showToast(activity, feedback, 0, 2, null);
                    }

                }
            });
        }

        if((currentViewModel = this.getViewModel()) != null) {
            currentViewModel.observeError(this, new Observer() {

                @Override
                public void onChanged(Object value) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Object.class);
                    if(patch != null) {
                        if(!patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value})
                                    .toPatchJoinPoint());
                            return;
                        }
                    }
                    this.a((Boolean)value);
                }

                public final void a(Boolean isError) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Boolean.class);
                    if(patch != null) {
                        if(!patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{isError})
                                    .toPatchJoinPoint());
                            return;
                        }
                    }
                    // Only a true flag shows the generic error toast. False and null change
                    // nothing on screen.
                    if(isError != null && isError.booleanValue()) {
                        LiveClassActivity activity = LiveClassActivity.this;
                        String errorMessage = activity.getString(R.string.something_wentwrong);
                        ExtensionsKt.showToast(activity, errorMessage, 0, 2, null);
                    }

                }
            });
        }

    }

    /**
     * Makes newLiveClass the current class, refreshes the text views through f and the web view
     * through h, then asks an existing adapter to highlight it. f and h read the field, so the
     * assignment has to come first.
     */
    private final void c(LiveClass newLiveClass) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassActivity.class, "c", LiveClass.class);
        if(patch != null) {
            if(!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{newLiveClass})
                        .toPatchJoinPoint());
                return;
            }
        }
        this.liveClass = newLiveClass;
        this.f();
        this.h();
        LiveClassAdapter2 adapter = this.channelAdapter;
        if(adapter != null) {
            adapter.highlightLiveClass(newLiveClass);
        }

    }

    /**
     * Views are not touched here. The class is set on the view model, and the screen changes only
     * if the live-class observer then receives it.
     */
    @Override
    public void onLiveClassClicked(LiveClass liveClass) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassActivity.class, "a", LiveClass.class);
        if(patch != null) {
            if(!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{liveClass})
                        .toPatchJoinPoint());
                return;
            }
        }
        ExtensionsKt.tapEvent(this, this.N_(), "play_live_class");
        LiveClassViewModel viewModel = this.getViewModel();
        if(viewModel != null) {
            viewModel.setLiveClass(liveClass);
        }

    }

    @Override
    public void b(LiveClass liveClass) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassActivity.class, "b", LiveClass.class);
        if(patch != null) {
            if(!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{liveClass})
                        .toPatchJoinPoint());
                return;
            }
        }
    }

    @Override
    public void b(int position) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassActivity.class, "b", int.class);
        if(patch != null) {
            if(!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Integer.valueOf(position)})
                        .toPatchJoinPoint());
                return;
            }
        }
    }

    /**
     * Slides the bottom button down by its measured height over 300 ms, which moves it fully below
     * its resting place. Before the first layout the measured height is 0, so the button does not
     * move.
     */
    private final void j() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassActivity.class, "j", null);
        if(patch != null) {
            if(!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                        .toPatchJoinPoint());
                return;
            }
        }
        Log.d("anim", " anim called");
        LinearLayout bottomButton = (LinearLayout)this.findCachedView(R.id.bottom_button);
        // The scroll listener treats any translationY other than 0 as not shown. That is why the
        // offset comes from the button's own height and not a fixed value.
        int offset = bottomButton.getMeasuredHeight();
        ((LinearLayout)this.findCachedView(R.id.bottom_button)).animate().translationY((float)offset).setDuration(300L).start();
    }

    /**
     * Slides the bottom button back to translationY 0 over 300 ms. The scroll listener treats that
     * value as shown.
     */
    private final void l() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassActivity.class, "l", null);
        if(patch != null) {
            if(!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                        .toPatchJoinPoint());
                return;
            }
        }
        Log.d("anim", " anim called");
        ((LinearLayout)this.findCachedView(R.id.bottom_button)).animate().translationY(0.0F).setDuration(300L).start();
    }

    /**
     * After the superclass's onDestroy, the web view's destroy is called so it releases its
     * resources.
     */
    @Override
    protected void onDestroy() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassActivity.class, "onDestroy", null);
        if(patch != null) {
            if(patch.callSuper()) {
                super.onDestroy();
                return;
            }

            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                    .toPatchJoinPoint());
            return;
        }
        super.onDestroy();
        ((DrarorexWebView)this.findCachedView(R.id.webview)).destroy();
    }

    /**
     * Screen name passed to every analytics call in this activity: the screen view in d and each
     * tap event.
     */
    public String N_() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassActivity.class, "N_", null);
        if(patch != null) {
            if(!patch.callSuper()) {
                return ((String)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint()));
            }
        }
        return "live_video_screen";
    }

    // Looks up views by id and caches them
    @Override
    public View findCachedView(int id) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassActivity.class, "a", int.class);
        if(patch != null) {
            if(!patch.callSuper()) {
                return ((View)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Integer.valueOf(id)})
                        .toPatchJoinPoint()));
            }
            // Unlike most methods here, callSuper true returns the superclass lookup, so this
            // cache is bypassed.
            return super.findCachedView(id);
        }
        if(this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        // A cached null counts as a miss, so an id missing from the layout is looked up again on
        // every call. An id that is found gets its view stored once.
        View view = (View)this._$_findViewCache.get(Integer.valueOf(id));
        if(view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

    /**
     * Holds the entry point for launching this screen with a class.
     */
    @EvdezoInclude
    public static final class Companion {
        /**
         * The activity is read from the WeakReference once into a local, which keeps it reachable
         * while the intent is built and started.
         */
        public final void start(WeakReference<Activity> activityWeakReference, LiveClass liveClass) {
            Patch patch = EvdezoCrashReporter.getPatch(LiveClassActivity.Companion.class, "a", WeakReference.class, LiveClass.class);
            if(patch != null) {
                if(!patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this)
                            .setArguments(new Object[]{activityWeakReference, liveClass}).toPatchJoinPoint());
                    return;
                }
            }
            // The class travels as JSON under "class", and onCreate parses it with Gson, so both
            // keys must match.
            // If the referenced activity has already been collected, nothing is started.
            Activity activity = activityWeakReference.get();
            if(activity != null) {
                Intent intent = new Intent(activity, LiveClassActivity.class);
                intent.putExtra("class", ExtensionsKt.toJson2(liveClass));
                activity.startActivity(intent);
            }

        }

        /**
         * The private constructor keeps the Companion field as the only instance. The marker
         * overload below is the constructor the outer class uses to create it.
         */
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
