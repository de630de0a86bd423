/*
 * Shows one live-class channel, loaded by the id passed in the launching intent, and lets the user
 * open a class or toggle the channel subscription. Companion.start puts the id into the intent
 * under channelIdKey, and onCreate inflates the layout, wires the app bar, back button and status
 * bar in d(), then creates the ItemViewModel and registers three observers in e(). onResume and
 * the error view's retry read the id back and call loadItem, after which the view model's LiveData
 * drives the screen: details fill the header and list, a favorite change restyles the subscribe
 * button and shows a toast, and an error swaps the content for an error view. Subscribe taps dim
 * the button and call toggleFavorite, whose result comes back through the favorite LiveData. Views
 * are fetched through findCachedView, which keeps them in viewCache.
 */
package ixvirio.togyah.app.liveClasses.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.pnikosis.materialishprogress.ProgressWheel;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.liveClasses.repo.model.LiveClass;
import ixvirio.togyah.app.liveClasses.repo.model.LiveClassChannelDetails;
import ixvirio.togyah.app.liveClasses.ui.adapter.LiveClassAdapter2;
import ixvirio.togyah.app.liveClasses.ui.holder.ChannelView;
import ixvirio.togyah.app.liveClasses.ui.subscribe.SubscribeStyleKt;
import ixvirio.togyah.app.liveClasses.viewmodel.ItemViewModel;
import drarorex.library.widgets.ErrorCaseView;
import drarorex.library.TextView.TextViewPlus;

import io.reactivex.functions.Consumer;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import drarorex.library.base.BaseViewModel;
import drarorex.library.base.ViewModelActivity;
import drarorex.library.utils.animation.ExtensionsKt;

/**
 * Screen for one channel: its name, description, subscribe toggle and list of live classes. Every
 * method first asks EvdezoCrashReporter for a patch keyed by class, method name and parameter
 * types. When one exists and does not defer (callSuper false), its apply runs in place of the body
 * with the same target and arguments.
 */
@EvdezoInclude
public final class LiveClassChannelInfoActivity extends ViewModelActivity<ItemViewModel> implements ChannelView.OnLiveClassClickListener {

    /**
     * Raw map from boxed view id to the View found for it, created lazily on the first
     * findCachedView call and holding views for the activity's lifetime.
     */
    private HashMap viewCache;
    /**
     * Read once by e() during onCreate, so it has to be assigned before onCreate runs for this
     * factory to be the one that builds the ItemViewModel.
     */
    public ViewModelProvider.Factory viewModelFactory;

    /**
     * Single shared instance through which callers reach start and the extra key without an
     * activity instance.
     */
    public static final Companion Companion = new Companion();

    @EvdezoInclude
    public static final class Companion {
        /**
         * Returns the intent extra key by delegating to the outer f(), so a patch on either method
         * changes the key that start writes and that the retry listener reads.
         */
        public final String a() {
            Patch patch = EvdezoCrashReporter.getPatch(LiveClassChannelInfoActivity.Companion.class, "a", null);
            if (patch == null || patch.callSuper()) {
                return LiveClassChannelInfoActivity.f();
            }
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }

        /**
         * The patch is looked up under the name a with (Context, int), not under start, so a
         * replacement must be registered under that key. Without one, the channel id is stored as
         * an int extra under the key from a(), and the activity is launched from the given
         * context.
         */
        public final void start(Context activityContext, int channelId) {
            Patch patch = EvdezoCrashReporter.getPatch(LiveClassChannelInfoActivity.Companion.class, "a", Context.class, int.class);
            if (patch == null || patch.callSuper()) {
                Intent intent = new Intent(activityContext, LiveClassChannelInfoActivity.class);
                intent.putExtra(a(), channelId);
                activityContext.startActivity(intent);
                return;
            }
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{activityContext, new Integer(channelId)}).toPatchJoinPoint());
        }

        private Companion() {
        }
    }

    /**
     * Screen name passed to the view event in d() and to the tap events for playing a class and
     * subscribing, so all analytics from this screen share one label.
     */
    public String O_() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassChannelInfoActivity.class, "O_", null);
        if (patch == null || patch.callSuper()) {
            return "channel_screen";
        }
        return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Unlike most methods here, a patch with callSuper true does not run the full body: it
        // runs only super.onCreate, skipping the layout, d() and e(). The full setup runs only
        // when no patch exists.
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassChannelInfoActivity.class, "onCreate", Bundle.class);
        if (patch == null) {
            super.onCreate(savedInstanceState);
            // The layout has to be set before d() and e(), because d() immediately looks up the
            // app bar and back button through findCachedView, and a lookup before inflation would
            // find nothing and fail on the cast call.
            setContentView(R.layout.activity_live_classes_channel_info);
            d();
            e();
        } else if (!patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{savedInstanceState}).toPatchJoinPoint());
        } else {
            super.onCreate(savedInstanceState);
        }
    }

    /**
     * Does the one-time view wiring: logs a view event under the screen name, attaches the
     * collapse listener b to the app bar, colors the status bar white and makes the back arrow
     * finish the activity through c.
     */
    public final void d() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassChannelInfoActivity.class, "d", null);
        if (patch == null || patch.callSuper()) {
            ExtensionsKt.viewEventWithParams$default(this, O_(), null, 2, null);
            ((AppBarLayout) findCachedView(R.id.appbar)).addOnOffsetChangedListener(new b());
            ExtensionsKt.setStatusBarColor(this, R.color.white);
            ((AppCompatImageView) findCachedView(R.id.iv_live_classes_channel_back)).setOnClickListener(new c(this));
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    @Override
    protected void onResume() {
        // As in onCreate, callSuper true runs only super.onResume and skips reloading. With no
        // patch, the channel is reloaded on every resume, including returns from a class screen.
        // Nothing is loaded when the view model is null.
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassChannelInfoActivity.class, "onResume", null);
        if (patch == null) {
            super.onResume();
            ItemViewModel viewModel = getViewModel();
            if (viewModel != null) {
                // Reads the static field directly rather than through f() or Companion.a(), so a
                // patch on those accessors does not change the key used here.
                String key = channelIdKey;
                Intent intent = getIntent();
                Integer num = null;
                Bundle extras = intent != null ? intent.getExtras() : null;
                Object obj = extras != null ? extras.get(key) : null;
                // A missing extra, missing extras or a value stored as another type all end up as
                // null here and then as id 0 below.
                if (!(obj instanceof Integer)) {
                    obj = null;
                }
                Integer num2 = (Integer) obj;
                if (num2 != null) {
                    num = num2;
                }
                // For example, an intent started with channel id 42 calls loadItem(42), while an
                // intent without the extra calls loadItem(0).
                viewModel.loadItem(num != null ? num.intValue() : 0);
                return;
            }
        } else if (!patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            super.onResume();
        }
    }

    /**
     * Obtains the activity-scoped ItemViewModel from the injected factory, stores it with
     * setViewModel, and registers observers bound to this activity's lifecycle: d for channel
     * details, e for the favorite flag and f for the error flag. Each registration is skipped if
     * the view model or its LiveData is null.
     */
    public final void e() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassChannelInfoActivity.class, "e", null);
        if (patch == null || patch.callSuper()) {
            ViewModelProvider.Factory factory = this.viewModelFactory;
            ViewModel model = ViewModelProviders.of(this, factory).get(ItemViewModel.class);
            setViewModel((ItemViewModel) model);
            ItemViewModel viewModel = getViewModel();
            if (viewModel != null) {
                // Observing getCurrentItem ties rendering to that LiveData, while observer e reads
                // the channel name from getItemLiveData instead.
                MutableLiveData<LiveClassChannelDetails> currentItem = viewModel.getCurrentItem();
                if (currentItem != null) {
                    currentItem.observe(this, new d(this));
                }
            }
            ItemViewModel viewModel2 = getViewModel();
            if (viewModel2 != null) {
                MutableLiveData<Boolean> favoriteLiveData = viewModel2.getFavoriteLiveData();
                if (favoriteLiveData != null) {
                    favoriteLiveData.observe(this, new e(this));
                }
            }
            ItemViewModel viewModel3 = getViewModel();
            if (viewModel3 != null) {
                MutableLiveData<Boolean> errorLiveData = viewModel3.getErrorLiveData();
                if (errorLiveData != null) {
                    errorLiveData.observe(this, new f(this));
                }
            }
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    /**
     * Renders a loaded channel: hides the loader and error view, shows the list and header, fills
     * the list with a new LiveClassAdapter2 that reports clicks back to this activity, sets the
     * titles and description, and styles the subscribe button from getSubscribed. Called through
     * the static bridge from observer d on each non-null value.
     */
    private final void a(LiveClassChannelDetails channelDetail) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassChannelInfoActivity.class, "a", LiveClassChannelDetails.class);
        if (patch == null || patch.callSuper()) {
            ProgressWheel loader_live_classes_channel = (ProgressWheel) findCachedView(R.id.loader_live_classes_channel);
            loader_live_classes_channel.setVisibility(View.GONE);
            ErrorCaseView error_case_view = (ErrorCaseView) findCachedView(R.id.error_case_view);
            error_case_view.setVisibility(View.GONE);
            RecyclerView rv_channel_info_class_list0 = (RecyclerView) findCachedView(R.id.rv_channel_info_class_list);
            rv_channel_info_class_list0.setVisibility(View.VISIBLE);
            LinearLayout layout_live_classes_channel_top = (LinearLayout) findCachedView(R.id.layout_live_classes_channel_top);
            layout_live_classes_channel_top.setVisibility(View.VISIBLE);
            // A new adapter and layout manager are created on every call, so each update replaces
            // the whole list rather than diffing it.
            LiveClassAdapter2 adapter = new LiveClassAdapter2(channelDetail.getLiveClassVerticalListItems(), this);
            RecyclerView rv_channel_info_class_list = (RecyclerView) findCachedView(R.id.rv_channel_info_class_list);
            rv_channel_info_class_list.setLayoutManager(new LinearLayoutManager(this));
            RecyclerView rv_channel_info_class_list2 = (RecyclerView) findCachedView(R.id.rv_channel_info_class_list);
            rv_channel_info_class_list2.setAdapter(adapter);
            TextViewPlus tv_live_classes_channel_title = (TextViewPlus) findCachedView(R.id.tv_live_classes_channel_title);
            tv_live_classes_channel_title.setText(channelDetail.getChannelName());
            TextViewPlus tv_live_classes_channel_description = (TextViewPlus) findCachedView(R.id.tv_live_classes_channel_description);
            tv_live_classes_channel_description.setText(channelDetail.getChannelDescription());
            // Sets the button's look from the server's subscribed state before any tap happens;
            // later changes come through observer e.
            a(channelDetail.getSubscribed());
            // Ignore repeated taps on the subscribe button for two seconds
            com.jakewharton.rxbinding2.view.RxView.clicks((TextViewPlus) findCachedView(R.id.tv_live_class_channel_subscribe)).throttleFirst(2, TimeUnit.SECONDS).subscribe(new g(this), h.INSTANCE);
            TextViewPlus tv_live_classes_channel_toolbar_title = (TextViewPlus) findCachedView(R.id.tv_live_classes_channel_toolbar_title);
            tv_live_classes_channel_toolbar_title.setText(channelDetail.getChannelName());
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{channelDetail}).toPatchJoinPoint());
    }

    /**
     * The patch key is the name a with a LiveClass parameter, not onLiveClassClicked. Without a
     * patch, it logs a play_live_class tap under this screen's name and opens LiveClassActivity
     * for the clicked class, passing this activity wrapped in a WeakReference.
     */
    @Override
    public void onLiveClassClicked(LiveClass liveClass) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassChannelInfoActivity.class, "a", LiveClass.class);
        if (patch == null || patch.callSuper()) {
            ExtensionsKt.tapEvent(this, O_(), "play_live_class");
            LiveClassActivity.Companion.start(new WeakReference<>(this), liveClass);
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{liveClass}).toPatchJoinPoint());
    }

    /**
     * Delegates the subscribed or unsubscribed look of the subscribe button to
     * SubscribeStyleKt.applyStyle. Called with the initial state on render and with each new
     * favorite value from observer e.
     */
    public final void a(boolean isSubscribed) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassChannelInfoActivity.class, "a", boolean.class);
        if (patch == null || patch.callSuper()) {
            TextViewPlus tv_live_class_channel_subscribe = (TextViewPlus) findCachedView(R.id.tv_live_class_channel_subscribe);
            SubscribeStyleKt.applyStyle(isSubscribed, tv_live_class_channel_subscribe, this);
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Boolean(isSubscribed)}).toPatchJoinPoint());
    }

    // Looks a view up once and caches it by id
    @Override
    public View findCachedView(int i) {
        // Patched under the name a with an int parameter. When a patch defers with callSuper, the
        // superclass lookup runs instead and viewCache is bypassed entirely.
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassChannelInfoActivity.class, "a", int.class);
        if (patch == null) {
            if (this.viewCache == null) {
                this.viewCache = new HashMap();
            }
            View view = (View) this.viewCache.get(Integer.valueOf(i));
            // A null result is stored but cannot be returned from the cache, because a null lookup
            // falls through to findViewById again, so only views that were found are actually
            // reused.
            if (view != null) {
                return view;
            }
            View findViewById = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), findViewById);
            return findViewById;
        } else if (!patch.callSuper()) {
            return (View) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(i)}).toPatchJoinPoint());
        } else {
            return super.findCachedView(i);
        }
    }

    /**
     * With no patch, or one that defers, the body does nothing; the override only gives a patch a
     * place to attach.
     */
    @Override
    public void b(int position) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassChannelInfoActivity.class, "b", int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(position)}).toPatchJoinPoint());
        }
    }

    /**
     * Same as b(int): it has no default behavior and does something only when a patch replaces it.
     */
    @Override
    public void b(LiveClass liveClass) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassChannelInfoActivity.class, "b", LiveClass.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{liveClass}).toPatchJoinPoint());
        }
    }

    /**
     * Static accessor that the nested observer and listener classes use to reach the view model;
     * it may return null, and each caller checks for that. Static methods pass the Class object as
     * the patch target, since there is no instance.
     */
    public static final ItemViewModel a(LiveClassChannelInfoActivity liveClassChannelInfoActivity) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassChannelInfoActivity.class, "a", LiveClassChannelInfoActivity.class);
        if (patch == null || patch.callSuper()) {
            return liveClassChannelInfoActivity.getViewModel();
        }
        return (ItemViewModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(LiveClassChannelInfoActivity.class).setArguments(new Object[]{liveClassChannelInfoActivity}).toPatchJoinPoint());
    }

    /**
     * Intent extra key shared by start, onResume and the retry listener; start and the retry read
     * it through f(), while onResume reads it directly.
     */
    private static String channelIdKey = "channel_id";

    // Fades the channel header out and the toolbar title in while the app bar collapses
    @EvdezoInclude
    final class b implements AppBarLayout.OnOffsetChangedListener {
        b() {
        }

        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
            // Patched by its real name and parameter types, so a replacement must match
            // (AppBarLayout, int).
            Patch patch = EvdezoCrashReporter.getPatch(b.class, "onOffsetChanged", AppBarLayout.class, int.class);
            if (patch == null || patch.callSuper()) {
                // Fraction collapsed, from 0 when fully expanded to 1 when fully collapsed, since
                // the offset is zero or negative. A total scroll range of zero makes this a float
                // division that yields NaN instead of throwing.
                float abs = ((float) Math.abs(i)) / ((float) appBarLayout.getTotalScrollRange());
                LinearLayout layout_live_classes_channel_top = (LinearLayout) LiveClassChannelInfoActivity.this.findCachedView(R.id.layout_live_classes_channel_top);
                // The header fades 1.5 times faster than the collapse and reaches zero at two
                // thirds collapsed. With a range of 300 and an offset of -150, the fraction is 0.5
                // and the header alpha is 0.25.
                layout_live_classes_channel_top.setAlpha(1.0f - (abs * 1.5f));
                TextViewPlus tv_live_classes_channel_toolbar_title = (TextViewPlus) LiveClassChannelInfoActivity.this.findCachedView(R.id.tv_live_classes_channel_toolbar_title);
                // The toolbar title stays invisible until halfway, then fades in to full at full
                // collapse. At a fraction of 0.5 its alpha is 0, and at 1.0 its alpha is 1.
                tv_live_classes_channel_toolbar_title.setAlpha((abs * 2.0f) - 1.0f);
                return;
            }
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{appBarLayout, new Integer(i)}).toPatchJoinPoint());
        }
    }

    /**
     * Back-arrow click listener that closes the screen by finishing the activity it holds.
     */
    @EvdezoInclude
    static final class c implements View.OnClickListener {
        final LiveClassChannelInfoActivity activity;

        c(LiveClassChannelInfoActivity liveClassChannelInfoActivity) {
            this.activity = liveClassChannelInfoActivity;
        }

        @Override
        public final void onClick(View view) {
            Patch patch = EvdezoCrashReporter.getPatch(c.class, "onClick", View.class);
            if (patch == null || patch.callSuper()) {
                this.activity.finish();
                return;
            }
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view}).toPatchJoinPoint());
        }
    }

    /**
     * Observer for the channel-details LiveData that forwards each value to the activity's render
     * method.
     */
    @EvdezoInclude
    static final class d<T> implements Observer<T> {
        final LiveClassChannelInfoActivity activity;

        d(LiveClassChannelInfoActivity liveClassChannelInfoActivity) {
            this.activity = liveClassChannelInfoActivity;
        }

        public final void a(LiveClassChannelDetails liveClassChannelDetails) {
            Patch patch = EvdezoCrashReporter.getPatch(d.class, "a", LiveClassChannelDetails.class);
            if (patch == null || patch.callSuper()) {
                // Null values are ignored, so clearing the LiveData leaves the last rendered
                // channel on screen.
                if (liveClassChannelDetails != null) {
                    LiveClassChannelInfoActivity.a(this.activity, liveClassChannelDetails);
                }
            } else {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{liveClassChannelDetails}).toPatchJoinPoint());
            }
        }

        @Override
        public void onChanged(T t) {
            // Patched under the name a with an Object parameter rather than onChanged.
            Patch patch = EvdezoCrashReporter.getPatch(d.class, "a", Object.class);
            if (patch == null || patch.callSuper()) {
                // The cast holds because e() registers this observer only on the LiveData of
                // LiveClassChannelDetails.
                a((LiveClassChannelDetails) t);
            } else {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{t}).toPatchJoinPoint());
            }
        }
    }

    /**
     * Observer for the favorite LiveData that restyles the subscribe button and shows a feedback
     * toast naming the channel.
     */
    @EvdezoInclude
    static final class e<T> implements Observer<T> {
        final LiveClassChannelInfoActivity activity;

        e(LiveClassChannelInfoActivity liveClassChannelInfoActivity) {
            this.activity = liveClassChannelInfoActivity;
        }

        public final void a(Boolean bool) {
            Patch patch = EvdezoCrashReporter.getPatch(e.class, "a", Boolean.class);
            if (patch == null || patch.callSuper()) {
                // A null value is ignored, so neither the button style nor a toast changes.
                if (bool != null) {
                    boolean booleanValue = bool.booleanValue();
                    this.activity.a(booleanValue);
                    // The message is chosen from the new value: true selects the subscribed
                    // feedback string and false the unsubscribed one.
                    int message = booleanValue ? R.string.live_class_subscribed_feedback : R.string.live_class_unsubscribed_feedback;
                    LiveClassChannelInfoActivity liveClassChannelInfoActivity = this.activity;
                    String string = this.activity.getString(message);
                    Object[] objArr = new Object[1];
                    ItemViewModel viewModel = LiveClassChannelInfoActivity.a(this.activity);
                    MutableLiveData<LiveClassChannelDetails> itemLiveData;
                    LiveClassChannelDetails channelDetails;
                    String channelName;
                    // Any null along the chain (no view model, no item LiveData, no current value
                    // or no name) falls back to an empty name, so the toast is still shown without
                    // a channel name.
                    if (viewModel == null || (itemLiveData = viewModel.getItemLiveData()) == null || (channelDetails = itemLiveData.getValue()) == null || (channelName = channelDetails.getChannelName()) == null) {
                        channelName = "";
                    }
                    objArr[0] = channelName;
                    // The chosen string is used as a format pattern with the channel name as its
                    // only argument, for example a pattern with one %s and the name inserted in
                    // its place.
                    String format = String.format(string, Arrays.copyOf(objArr, objArr.length));
                    ExtensionsKt.showToast$default(liveClassChannelInfoActivity, format, 0, 2, null);
                }
            } else {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{bool}).toPatchJoinPoint());
            }
        }

        @Override
        public void onChanged(T t) {
            Patch patch = EvdezoCrashReporter.getPatch(e.class, "a", Object.class);
            if (patch == null || patch.callSuper()) {
                a((Boolean) t);
            } else {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{t}).toPatchJoinPoint());
            }
        }
    }

    // Shows the error view with a retry action when loading the channel failed
    @EvdezoInclude
    static final class f<T> implements Observer<T> {
        final LiveClassChannelInfoActivity activity;

        f(LiveClassChannelInfoActivity liveClassChannelInfoActivity) {
            this.activity = liveClassChannelInfoActivity;
        }

        /**
         * On true, hides the loader, list and header, shows the error view and attaches a new
         * retry listener. False or null leaves the screen unchanged, so a later successful load is
         * what hides the error view, through the render method.
         */
        public final void a(Boolean bool) {
            Patch patch = EvdezoCrashReporter.getPatch(f.class, "a", Boolean.class);
            if (patch == null || patch.callSuper()) {
                if (bool != null && bool.booleanValue()) {
                    ProgressWheel loader_live_classes_channel = (ProgressWheel) this.activity.findCachedView(R.id.loader_live_classes_channel);
                    loader_live_classes_channel.setVisibility(View.GONE);
                    ErrorCaseView error_case_view = (ErrorCaseView) this.activity.findCachedView(R.id.error_case_view);
                    error_case_view.setVisibility(View.VISIBLE);
                    ((ErrorCaseView) this.activity.findCachedView(R.id.error_case_view)).setOnRetryListener(new a(this));
                    RecyclerView rv_channel_info_class_list = (RecyclerView) this.activity.findCachedView(R.id.rv_channel_info_class_list);
                    rv_channel_info_class_list.setVisibility(View.GONE);
                    LinearLayout layout_live_classes_channel_top = (LinearLayout) this.activity.findCachedView(R.id.layout_live_classes_channel_top);
                    layout_live_classes_channel_top.setVisibility(View.GONE);
                    return;
                }
                return;
            }
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{bool}).toPatchJoinPoint());
        }

        /**
         * Retry handler that repeats the onResume load: it reads the channel id from the intent
         * again and calls loadItem, with 0 when the extra is missing or not an Integer.
         */
        @EvdezoInclude
        static final class a implements ErrorCaseView.OnRetryListener {
            final f observer;

            a(f errorObserver) {
                this.observer = errorObserver;
            }

            @Override
            public final void onRetry() {
                Integer num = null;
                // Patched under the name a with no parameters, not under onRetry.
                Patch patch = EvdezoCrashReporter.getPatch(a.class, "a", null);
                if (patch == null || patch.callSuper()) {
                    ItemViewModel viewModel = LiveClassChannelInfoActivity.a(this.observer.activity);
                    if (viewModel != null) {
                        Activity activity = this.observer.activity;
                        // Takes the key through Companion.a(), so a patch on that accessor or on
                        // f() changes what is read here but not in onResume.
                        String key = LiveClassChannelInfoActivity.Companion.a();
                        Intent intent = activity.getIntent();
                        Bundle extras = intent != null ? intent.getExtras() : null;
                        Object obj = extras != null ? extras.get(key) : null;
                        if (!(obj instanceof Integer)) {
                            obj = null;
                        }
                        Integer num2 = (Integer) obj;
                        if (num2 != null) {
                            num = num2;
                        }
                        viewModel.loadItem(num != null ? num.intValue() : 0);
                        return;
                    }
                    return;
                }
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            }
        }

        /**
         * The cast to Boolean holds because e() registers this observer only on the error
         * LiveData.
         */
        @Override
        public void onChanged(T t) {
            Patch patch = EvdezoCrashReporter.getPatch(f.class, "a", Object.class);
            if (patch == null || patch.callSuper()) {
                a((Boolean) t);
            } else {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{t}).toPatchJoinPoint());
            }
        }
    }

    /**
     * Handles a subscribe tap that passed the two-second throttle: it logs the tap, dims the
     * button and shows a waiting text, then asks the view model to flip the subscription.
     */
    @EvdezoInclude
    static final class g implements Consumer<Object> {
        final LiveClassChannelInfoActivity activity;

        g(LiveClassChannelInfoActivity liveClassChannelInfoActivity) {
            this.activity = liveClassChannelInfoActivity;
        }

        @Override
        public final void accept(Object obj) {
            Patch patch = EvdezoCrashReporter.getPatch(g.class, "accept", Object.class);
            if (patch == null || patch.callSuper()) {
                ExtensionsKt.tapEvent(this.activity, this.activity.O_(), "subscribe_to_channel");
                TextViewPlus tv_live_class_channel_subscribe = (TextViewPlus) this.activity.findCachedView(R.id.tv_live_class_channel_subscribe);
                // The button stays dimmed with the waiting text until observer e receives the new
                // favorite value and restyles the button.
                tv_live_class_channel_subscribe.setAlpha(0.3f);
                TextViewPlus tv_live_class_channel_subscribe2 = (TextViewPlus) this.activity.findCachedView(R.id.tv_live_class_channel_subscribe);
                tv_live_class_channel_subscribe2.setText(this.activity.getString(R.string.live_class_subscribe_please_wait));
                ItemViewModel viewModel = LiveClassChannelInfoActivity.a(this.activity);
                if (viewModel != null) {
                    // The result is not returned here; it arrives through the favorite LiveData
                    // and observer e. If the view model is null, the button stays in its waiting
                    // state.
                    viewModel.toggleFavorite();
                    return;
                }
                return;
            }
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint());
        }
    }

    /**
     * Stateless error consumer for the subscribe click stream, shared through INSTANCE.
     */
    @EvdezoInclude
    static final class h implements Consumer<Throwable> {
        public static final h INSTANCE = new h();

        h() {
        }

        @Override
        public final void accept(Throwable th) {
            Patch patch = EvdezoCrashReporter.getPatch(h.class, "accept", Throwable.class);
            // A patch that does not defer replaces the stack-trace printing completely.
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{th}).toPatchJoinPoint());
                return;
            }
            // Errors are only printed; the stream's subscriber is not notified beyond that.
            if (th != null) {
                th.printStackTrace();
            }
        }
    }

    /**
     * Static bridge that lets the static observer d call the private render method on a given
     * activity.
     */
    public static final void a(LiveClassChannelInfoActivity liveClassChannelInfoActivity, LiveClassChannelDetails liveClassChannelDetails) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassChannelInfoActivity.class, "a", LiveClassChannelInfoActivity.class, LiveClassChannelDetails.class);
        if (patch == null || patch.callSuper()) {
            liveClassChannelInfoActivity.a(liveClassChannelDetails);
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(LiveClassChannelInfoActivity.class).setArguments(new Object[]{liveClassChannelInfoActivity, liveClassChannelDetails}).toPatchJoinPoint());
    }

    /**
     * Source of the extra key for the companion, returning channelIdKey unless a patch supplies
     * another string.
     */
    public static final String f() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassChannelInfoActivity.class, "f", null);
        if (patch == null || patch.callSuper()) {
            return channelIdKey;
        }
        return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(LiveClassChannelInfoActivity.class).setArguments(new Object[0]).toPatchJoinPoint());
    }
}
