/*
 * Shows a scrollable list of users handed over as JSON, titled from a screen-type extra, and opens
 * the game type chooser for the user that is tapped. Companion.a is the entry point: it serializes
 * the list with Gson into the intent. onCreate reads the list back in e(), builds the title, back
 * button and RecyclerView adapter in f(), then subscribes in d() to the view model's error and
 * challenge streams. Challenge results are appended to the same onlineUsers list object the
 * adapter was constructed with, and errors become toasts. Every method first asks
 * EvdezoCrashReporter for a patch, and a patch that does not defer to the original runs instead of
 * the body.
 */
package ixvirio.togyah.app.challengeGame.userVsUser.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.challengeGame.userVsUser.data.model.OnlineUser;
import ixvirio.togyah.app.challengeGame.userVsUser.friends.UserVsUserViewModel2;
import ixvirio.togyah.app.challengeGame.userVsUser.ui.adapter.OnlineOpponentAdapter;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import drarorex.library.base.ViewModelActivity;
import drarorex.library.utils.ImageLoader;
import drarorex.library.utils.animation.ExtensionsKt;

/**
 * Needs viewModelFactory and glideDelegate filled (see ViewAllFriendsInjector) before onCreate
 * runs; a null viewModelFactory throws an uninitialized-property exception in onCreate, and a null
 * glideDelegate throws one in f().
 */
@EvdezoInclude
public final class ViewAllFriendsActivity extends ViewModelActivity<UserVsUserViewModel2> {
    /**
     * Set from the screen_type extra in e(); stays empty if that extra is missing, and f() titles
     * an empty value as Online Friends.
     */
    private String screenType = "";

    /**
     * Replaced with the parsed users extra in e() and grown by a(List); the click handler indexes
     * into it by adapter position, so its order must match the rows shown.
     */
    private List<OnlineUser> onlineUsers = new ArrayList<>();

    /**
     * Created in f(); a(List) throws if it is still null, which is why d() runs after f().
     */
    private OnlineOpponentAdapter onlineFriendsAdapter;

    /**
     * Created lazily by a(int); maps boxed view ids to the views findViewById returned.
     */
    private HashMap findViewCache;

    public static final List a(ViewAllFriendsActivity activity) {
        // The patch lookup key is the declaring class, the method name and the parameter types,
        // which is how the several overloads named a are told apart.
        Patch patch = EvdezoCrashReporter.getPatch(ViewAllFriendsActivity.class, "a", ViewAllFriendsActivity.class);
        if (patch != null && !patch.callSuper())
            return (List) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(ViewAllFriendsActivity.class)
                    .setArguments(new Object[]{activity})
                    .toPatchJoinPoint());
        // Static accessor that lets the FriendClick handler reach the private list; a patch may
        // return a different list instead.
        return activity.onlineUsers;
    }

    /**
     * Static bridge from FriendClick to the private a(OnlineUser), which opens the chooser.
     */
    public static final void a(ViewAllFriendsActivity activity, OnlineUser onlineUser) {
        Patch patch = EvdezoCrashReporter.getPatch(ViewAllFriendsActivity.class, "a", ViewAllFriendsActivity.class, OnlineUser.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(ViewAllFriendsActivity.class)
                    .setArguments(new Object[]{activity, onlineUser})
                    .toPatchJoinPoint());
            return;
        }
        activity.a(onlineUser);
    }

    /**
     * Static bridge from the error observer to the private a(String), which shows a toast.
     */
    public static final void a(ViewAllFriendsActivity activity, String str) {
        Patch patch = EvdezoCrashReporter.getPatch(ViewAllFriendsActivity.class, "a", ViewAllFriendsActivity.class, String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(ViewAllFriendsActivity.class)
                    .setArguments(new Object[]{activity, str})
                    .toPatchJoinPoint());
            return;
        }
        activity.a(str);
    }

    /**
     * Static bridge from the challenges observer to the private a(List), which appends rows.
     */
    public static final void a(ViewAllFriendsActivity activity, List list) {
        Patch patch = EvdezoCrashReporter.getPatch(ViewAllFriendsActivity.class, "a", ViewAllFriendsActivity.class, List.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(ViewAllFriendsActivity.class)
                    .setArguments(new Object[]{activity, list})
                    .toPatchJoinPoint());
            return;
        }
        activity.a(list);
    }

    /**
     * Filled by ViewAllFriendsInjector; onCreate builds the UserVsUserViewModel2 with it.
     */
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * Filled by ViewAllFriendsInjector and handed to OnlineOpponentAdapter in f().
     */
    public ImageLoader glideDelegate;
    /**
     * Holds the launcher a(WeakReference, List, String) that callers use to open this screen.
     */
    public static final ViewAllFriendsActivity.Companion Companion = new ViewAllFriendsActivity.Companion((DefaultConstructorMarker) null);

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        Patch patch = EvdezoCrashReporter.getPatch(ViewAllFriendsActivity.class, "onCreate", android.os.Bundle.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch())
                        .setTarget(this)
                        .setArguments(new Object[]{savedInstanceState})
                        .toPatchJoinPoint());
                return;
            }
            // With a patch that defers to the original, only super.onCreate runs; the layout, view
            // model and helper calls in the else branch are skipped.
            super.onCreate(savedInstanceState);
        } else {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_view_all_friends);
            ExtensionsKt.setStatusBarColor(this, R.color.live_challenge_status_bar);
            ViewModelProvider.Factory factory = this.viewModelFactory;
            if (factory == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
            }
            // ViewModelProviders scopes the view model to this activity, so the same instance is
            // returned while the activity's view model store lives.
            ViewModel viewModel = ViewModelProviders.of((FragmentActivity) this, factory).get(UserVsUserViewModel2.class);
            Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(th\u2026AllViewModel::class.java]");
            // Stored in the base class so getViewModel() here and in d() return it.
            super.setViewModel((UserVsUserViewModel2) viewModel);
            UserVsUserViewModel2 viewModel3 = getViewModel();
            if (viewModel3 == null) {
                Intrinsics.throwNpe();
            }
            viewModel3.refresh();
            // Order matters: e() fills onlineUsers and screenType, f() reads both and creates the
            // adapter, and d() comes last because its challenges observer calls a(List), which
            // throws if the adapter does not exist yet.
            e();
            f();
            d();
        }
    }

    private final void d() {
        Patch patch = EvdezoCrashReporter.getPatch(ViewAllFriendsActivity.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint());
        } else {
            UserVsUserViewModel2 viewModel = (UserVsUserViewModel2) this.getViewModel();
            // Without a view model no observers are attached and the list stays as parsed from the
            // intent.
            if (viewModel != null) {
                Observer handleMessage = new Observer() {
                    @Override
                    public final void onChanged(Object it) {
                        // getClass() is the anonymous observer here, so patches for this callback
                        // are keyed to that class, not to the activity.
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Object.class);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                    .setClassOfMethod(patch.getClassForPatch())
                                    .setMethod(patch.getMethodForPatch())
                                    .setTarget(this)
                                    .setArguments(new Object[]{it})
                                    .toPatchJoinPoint());
                        } else {
                            // Each error value is cast to String; a value of another type would
                            // throw ClassCastException.
                            this.a((String) it);
                        }
                    }

                    public final void a(String message) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", String.class);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                    .setClassOfMethod(patch.getClassForPatch())
                                    .setMethod(patch.getMethodForPatch())
                                    .setTarget(this)
                                    .setArguments(new Object[]{message})
                                    .toPatchJoinPoint());
                        } else {
                            ViewAllFriendsActivity.a(ViewAllFriendsActivity.this, message);
                        }
                    }
                };
                viewModel.getError().observe((LifecycleOwner) this, handleMessage);
                // Each value on the challenges stream is cast to List and appended to the shown
                // rows through a(List).
                viewModel.getChallenges().observe((LifecycleOwner) this, new Observer() {
                    @Override
                    public final void onChanged(Object it) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Object.class);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                    .setClassOfMethod(patch.getClassForPatch())
                                    .setMethod(patch.getMethodForPatch())
                                    .setTarget(this)
                                    .setArguments(new Object[]{it})
                                    .toPatchJoinPoint());
                        } else {
                            this.a((List) it);
                        }
                    }

                    public final void a(List users) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", List.class);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                    .setClassOfMethod(patch.getClassForPatch())
                                    .setMethod(patch.getMethodForPatch())
                                    .setTarget(this)
                                    .setArguments(new Object[]{users})
                                    .toPatchJoinPoint());
                        } else {
                            ViewAllFriendsActivity.a(ViewAllFriendsActivity.this, users);
                        }
                    }
                });
            }
        }
    }

    private final void e() {
        Patch patch = EvdezoCrashReporter.getPatch(ViewAllFriendsActivity.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint());
        } else {
            Intent intent = this.getIntent();
            // A missing users extra shows the generic error toast and calls finish(), which does
            // not return from this method, so the screen_type check below still runs and onCreate
            // goes on into f() and d() with the empty initial list.
            if (intent.hasExtra("users")) {
                String str = intent.getStringExtra("users");
                // FriendListToken carries the type ArrayList<OnlineUser>, so Gson builds a
                // growable list that a(List) can later addAll into; JSON [] yields an empty list,
                // while a null or "null" payload yields null and the check below throws.
                Object users = (new Gson()).fromJson(str, (new FriendListToken()).getType());
                Intrinsics.checkExpressionValueIsNotNull(users, "Gson().fromJson(str, obj\u2026t<OnlineUser>>() {}.type)");
                this.onlineUsers = (List) users;
            } else {
                String message = this.getString(R.string.something_wentwrong);
                Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.something_wentwrong)");
                ExtensionsKt.showToast$default((android.content.Context) this, message, 0, 2, null);
                this.finish();
            }

            // Same fallback as for users: a missing screen type toasts and finishes, leaving
            // screenType empty.
            if (intent.hasExtra("screen_type")) {
                String screenTypeExtra = intent.getStringExtra("screen_type");
                Intrinsics.checkExpressionValueIsNotNull(screenTypeExtra, "getStringExtra(BundleParams.SCREEN_TYPE)");
                this.screenType = screenTypeExtra;
            } else {
                String message = this.getString(R.string.something_wentwrong);
                Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.something_wentwrong)");
                ExtensionsKt.showToast$default((android.content.Context) this, message, 0, 2, null);
                this.finish();
            }

        }
    }

    /**
     * Appends each batch from the challenges observer to onlineUsers and tells the adapter which
     * rows were inserted.
     */
    private final void a(List<OnlineUser> users) {
        Patch patch = EvdezoCrashReporter.getPatch(ViewAllFriendsActivity.class, "a", List.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{users})
                    .toPatchJoinPoint());
        } else {
            // A null batch throws a NullPointerException through throwNpe.
            if (users == null) {
                Intrinsics.throwNpe();
            }
            if (users.size() == 0) {
                return;
            }

            // The old size is where the new rows begin: with 3 rows shown and 2 received, endIndex
            // is 3, the list grows to 5 and notifyItemRangeInserted(3, 2) is called.
            int endIndex = this.onlineUsers.size();
            this.onlineUsers.addAll((Collection) users);
            OnlineOpponentAdapter adapter = this.onlineFriendsAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("onlineFriendsAdapter");
            }

            adapter.notifyItemRangeInserted(endIndex, users.size());
        }
    }

    private final void f() {
        Patch patch = EvdezoCrashReporter.getPatch(ViewAllFriendsActivity.class, "f", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint());
        } else {
            // a(int) caches the lookup, so later calls for the same id reuse this view.
            TextViewPlus title = (TextViewPlus) this.findCachedView(ixvirio.togyah.app.R.id.tv_title);
            Intrinsics.checkExpressionValueIsNotNull(title, "tv_title");
            String type = this.screenType;
            CharSequence text;
            // The switch buckets by hashCode and then confirms with equals; only
            // "suggested-screen" gives Suggested Friends, while "friends-screen", an empty
            // screenType or any other value all show Online Friends.
            switch (type.hashCode()) {
                case -1113727068:
                    if (type.equals("friends-screen")) {
                        text = (CharSequence) "Online Friends";
                        break;
                    }

                    text = (CharSequence) "Online Friends";
                    break;
                case 53428822:
                    if (type.equals("suggested-screen")) {
                        text = (CharSequence) "Suggested Friends";
                        break;
                    }

                    text = (CharSequence) "Online Friends";
                    break;
                default:
                    text = (CharSequence) "Online Friends";
            }

            title.setText(text);
            ((AppCompatImageView) this.findCachedView(ixvirio.togyah.app.R.id.back_arrow)).setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onClick", android.view.View.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod(patch.getClassForPatch())
                                .setMethod(patch.getMethodForPatch())
                                .setTarget(this)
                                .setArguments(new Object[]{it})
                                .toPatchJoinPoint());
                    } else {
                        // The back arrow only closes this screen; nothing is passed back to the
                        // caller.
                        ViewAllFriendsActivity.this.finish();
                    }
                }
            });
            // The adapter receives the onlineUsers list object itself, the same one a(List) later
            // appends to.
            List users = this.onlineUsers; ImageLoader gli = this.glideDelegate;
            if (gli == null) {
                Intrinsics.throwUninitializedPropertyAccessException("glideDelegate");
            }

            // Opens the game type chooser for the friend at the tapped position.
            @EvdezoInclude
            final class FriendClick extends Lambda implements Function1 {
                @Override
                public Object invoke(Object position) {
                    // Patches for the click handler are keyed by FriendClick and the method name
                    // "b".
                    Patch patch = EvdezoCrashReporter.getPatch(FriendClick.class, "b", Object.class);
                    if (patch != null && !patch.callSuper())
                        return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod(patch.getClassForPatch())
                                .setMethod(patch.getMethodForPatch())
                                .setTarget(this)
                                .setArguments(new Object[]{position})
                                .toPatchJoinPoint());

                    // Positions arrive boxed as Object, so they are unboxed through Number before
                    // the lookup.
                    a(((Number) position).intValue());
                    return Unit.INSTANCE;
                }

                public final void a(int index) {
                    Patch patch = EvdezoCrashReporter.getPatch(FriendClick.class, "a", int.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod(patch.getClassForPatch())
                                .setMethod(patch.getMethodForPatch())
                                .setTarget(this)
                                .setArguments(new Object[]{Integer.valueOf(index)})
                                .toPatchJoinPoint());
                        return;
                    }
                    ViewAllFriendsActivity activity = ViewAllFriendsActivity.this;
                    // Looks the tapped user up in onlineUsers by position, so an index past the
                    // end throws IndexOutOfBoundsException; the chooser then opens through
                    // a(OnlineUser).
                    ViewAllFriendsActivity.a(activity, (OnlineUser) ViewAllFriendsActivity.a(activity).get(index));
                }

                FriendClick() {
                    // Arity 1 matches the single position argument of Function1.
                    super(1);
                }
            }
            Function1<Integer, Unit> onFriendClick = (Function1) new FriendClick();

            // Built only after glideDelegate passed the null check above, so the adapter never
            // receives a null image loader from this path.
            this.onlineFriendsAdapter = new OnlineOpponentAdapter(users, gli, onFriendClick);
            Context context = (Context) this;
            RecyclerView rec = (RecyclerView) this.findCachedView(ixvirio.togyah.app.R.id.recycler_friends);
            rec.setLayoutManager((RecyclerView.LayoutManager) (new LinearLayoutManager(context)));
            OnlineOpponentAdapter adapter = this.onlineFriendsAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("onlineFriendsAdapter");
            }

            rec.setAdapter((RecyclerView.Adapter) adapter);
        }
    }

    /**
     * Opens the game type chooser for the given opponent with only a weak reference to this
     * activity, then finishes so this list is no longer on the back stack.
     */
    private final void a(OnlineUser opponent) {
        Patch patch = EvdezoCrashReporter.getPatch(ViewAllFriendsActivity.class, "a", OnlineUser.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{opponent})
                    .toPatchJoinPoint());
        } else {
            GameTypeChooserActivity.Companion.startActivity(new WeakReference((Activity) this), opponent);
            this.finish();
        }
    }

    private final void a(String message) {
        Patch patch = EvdezoCrashReporter.getPatch(ViewAllFriendsActivity.class, "a", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{message})
                    .toPatchJoinPoint());
        } else {
            Context it;
            // A null message skips the switch and falls through to the generic toast.
            if (message != null) {
                label22:
                {
                    // Only "share" gets its own text and returns early; any other value breaks out
                    // of label22 to the generic toast below.
                    switch (message.hashCode()) {
                        case 109400031:
                            if (message.equals("share")) {
                                it = (Context) this;
                                String shareText = "Unable to share at the moment, please try after some time";
                                ExtensionsKt.showToast$default(it, shareText, 0, 2, null);
                                return;
                            }
                            break label22;
                        default:
                            break label22;
                    }
                }
            }

            it = (Context) this;
            String errorText = "Something went wrong";
            ExtensionsKt.showToast$default(it, errorText, 0, 2, null);
        }
    }

    // Looks up a view by id, caching the result.
    @Override
    public View findCachedView(int viewId) {
        Patch patch = EvdezoCrashReporter.getPatch(ViewAllFriendsActivity.class, "a", int.class);
        // A patch that defers to the original goes to the superclass lookup instead, bypassing
        // findViewCache.
        if (patch != null)
            return (View) (!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{viewId})
                    .toPatchJoinPoint()) : super.findCachedView(viewId));

        if (this.findViewCache == null) {
            this.findViewCache = new HashMap();
        }

        // Ids are boxed to Integer as map keys; an id findViewById cannot resolve stores null, so
        // that id is looked up again on every call.
        View view = (View) this.findViewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this.findViewCache.put(viewId, view);
        }

        return view;
    }

    @EvdezoInclude
    public static final class Companion {
        /**
         * Puts the list as JSON under "users" and screenType under "screen_type", the two keys e()
         * reads back; a null onlineUsers is written by Gson as the JSON text null.
         */
        public final void a(WeakReference<Activity> activityWeakReference,
                            List<OnlineUser> onlineUsers,
                            String screenType) {
            Patch patch = EvdezoCrashReporter.getPatch(ViewAllFriendsActivity.Companion.class, "a", WeakReference.class, List.class, String.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply((new PatchJoinPoint.PatchJoinPointBuilder())
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch())
                        .setTarget(this)
                        .setArguments(new Object[]{activityWeakReference, onlineUsers, screenType})
                        .toPatchJoinPoint());
            } else {
                Intrinsics.checkParameterIsNotNull(activityWeakReference, "activityWeakReference");
                Intrinsics.checkParameterIsNotNull(screenType, "screenType");
                // Nothing starts once the weak reference no longer holds the activity.
                if (activityWeakReference.get() == null) return;
                Intent intent = new Intent((Context) activityWeakReference.get(), ViewAllFriendsActivity.class);
                intent.putExtra("users", new Gson().toJson(onlineUsers));
                intent.putExtra("screen_type", screenType);
                Activity activity = activityWeakReference.get();
                if (activity != null) {
                    activity.startActivity(intent);
                }

            }
        }

        private Companion() {
        }

        /**
         * Used by the static Companion field; the marker argument is unused and only delegates to
         * the private constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
