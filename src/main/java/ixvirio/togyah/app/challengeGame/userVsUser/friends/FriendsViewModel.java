/*
 * Tracks friends who join and leave, loads the online and suggested friends, and requests share
 * links, publishing each result or error through MutableLiveData holders that the getters b() to
 * h() return. Joined and online friends collect in one shared queue and suggested friends in one
 * shared list, and the leave handler removes a departing user from either before posting it.
 * Callers start the join and leave streams with i() and the loads with j(), while a(String) and
 * a(InviterDetailsModel) make one-off requests. Most methods and most callbacks first look up a
 * patch under their own name, and when a patch is found that does not call through, it runs in
 * place of the body.
 */
package ixvirio.togyah.app.challengeGame.userVsUser.friends;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.challengeGame.games.model.ErrorModel;
import ixvirio.togyah.app.challengeGame.userVsUser.data.FriendsApi;
import ixvirio.togyah.app.challengeGame.userVsUser.data.UserVsUserGameApi;
import ixvirio.togyah.app.challengeGame.userVsUser.data.model.OnlineUser;
import ixvirio.togyah.app.challengeGame.userVsUser.data.model.OnlineUsersList;
import ixvirio.togyah.app.newDesign.common.model.SharingModel;
import ixvirio.togyah.app.newDesign.common.model.SharingResModel;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import drarorex.library.auth.LoginAPIinterface;
import drarorex.library.auth.models.InviterDetailsModel;
import drarorex.library.auth.models.LogInviterDetails;
import drarorex.library.base.BaseViewModel;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.navigation.SchedulerProvider;
import drarorex.library.navigation.Schedulers;

// Method names are the keys under which Evdezo patches are looked up.
@EvdezoInclude
public final class FriendsViewModel extends BaseViewModel {
    /**
     * Typed as the provider the constructor receives; the same object is cast to Schedulers for
     * the base class, so it must implement both types.
     */
    private final SchedulerProvider schedulersFacade;
    /**
     * The join and leave streams and both friend loads go through this API; the share request uses
     * apiService and inviter logging uses loginService.
     */
    private final FriendsApi gameSocket;
    private final UserVsUserGameApi apiService;
    private final LoginAPIinterface loginService;
    private final PreferenceDataHelper prefs;
    /**
     * Each post holds a one-element list with the friend who just joined, not the accumulated
     * list.
     */
    private MutableLiveData<List<OnlineUser>> friendsList;
    private MutableLiveData<OnlineUser> friendLeft;
    private MutableLiveData<OnlineUsersList> suggestedFriends;
    private MutableLiveData<OnlineUsersList> onlineFriends;
    /**
     * The constructor points shareLink at this same instance, so whatever f() posts is also held
     * here.
     */
    private final MutableLiveData<SharingModel> shareLinkState;
    private MutableLiveData<SharingModel> shareLink;
    /**
     * Error paths post a short kind here, with or without an ErrorModel on gameError; the share
     * path posts only here.
     */
    private MutableLiveData<String> errorMessage;
    /**
     * Its errorType tells observers which path failed, for example "join-friends-error" or
     * "online-friends-error".
     */
    private MutableLiveData<ErrorModel> gameError;
    /**
     * Shared pool of joined and online friends: the join handler and the online load add to it and
     * the leave handler removes from it, all on the main thread.
     */
    private LinkedBlockingQueue<OnlineUser> joinQueue;
    /**
     * Collects the users of every suggestions load through addAll; the leave handler removes
     * departing users from it.
     */
    private final List<OnlineUser> suggestedList;

    // Preferences helper.
    public final PreferenceDataHelper k() {
        // A patch found here that does not call through supplies the return value, and the field
        // read below is skipped; the same check opens most methods in this class.
        Patch patch = EvdezoCrashReporter.getPatch(FriendsViewModel.class, "k", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                // The join point carries this instance and an empty argument array because k()
                // takes no parameters.
                return (PreferenceDataHelper) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            }
        }
        return this.prefs;
    }

    public FriendsViewModel(SchedulerProvider schedulersFacade, FriendsApi gameSocket, UserVsUserGameApi apiService, LoginAPIinterface loginpiservice, PreferenceDataHelper prefs) {
        // The super call must come first, so the cast runs before the null checks; a provider that
        // is not a Schedulers fails here with a ClassCastException.
        super((Schedulers) schedulersFacade);
        // Each check throws if its argument is null, naming the parameter in the message.
        Intrinsics.checkParameterIsNotNull(schedulersFacade, "schedulersFacade");
        Intrinsics.checkParameterIsNotNull(gameSocket, "gameSocket");
        Intrinsics.checkParameterIsNotNull(apiService, "apiService");
        Intrinsics.checkParameterIsNotNull(loginpiservice, "loginpiservice");
        Intrinsics.checkParameterIsNotNull(prefs, "prefs");
        this.schedulersFacade = schedulersFacade;
        this.gameSocket = gameSocket;
        this.apiService = apiService;
        this.loginService = loginpiservice;
        this.prefs = prefs;
        // Every holder is created here, once per instance, so the getters return non-null holders
        // even before i() or j() has run.
        this.friendsList = new MutableLiveData<>();
        this.friendLeft = new MutableLiveData<>();
        this.suggestedFriends = new MutableLiveData<>();
        this.onlineFriends = new MutableLiveData<>();
        this.shareLinkState = new MutableLiveData<>();
        // Both names refer to one holder.
        this.shareLink = this.shareLinkState;
        this.errorMessage = new MutableLiveData<>();
        this.gameError = new MutableLiveData<>();
        // Unbounded queue; the code here only calls add, addAll, contains and remove on it and
        // never blocks on it.
        this.joinQueue = new LinkedBlockingQueue<>();
        this.suggestedList = new ArrayList<>();
    }

    // Friends who joined.
    public final MutableLiveData<List<OnlineUser>> b() {
        // With no patch, or one that calls through, the field below is returned.
        Patch patch = EvdezoCrashReporter.getPatch(FriendsViewModel.class, "b", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            }
        }
        // Returns the same holder on every call, so an observer attached once sees every later
        // join.
        return this.friendsList;
    }

    // Friend who left.
    public final MutableLiveData<OnlineUser> c() {
        Patch patch = EvdezoCrashReporter.getPatch(FriendsViewModel.class, "c", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            }
        }
        // Receives a user only if that user was in the joined/online queue or the suggested list
        // when the leave arrived.
        return this.friendLeft;
    }

    // Suggested friends.
    public final MutableLiveData<OnlineUsersList> d() {
        Patch patch = EvdezoCrashReporter.getPatch(FriendsViewModel.class, "d", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            }
        }
        // Receives the whole response of each suggestions load, including users already reported
        // by earlier loads.
        return this.suggestedFriends;
    }

    // Online friends.
    public final MutableLiveData<OnlineUsersList> e() {
        Patch patch = EvdezoCrashReporter.getPatch(FriendsViewModel.class, "e", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            }
        }
        // Set by the online-friends load, once for each call to j().
        return this.onlineFriends;
    }

    // Share link details.
    public final MutableLiveData<SharingModel> f() {
        Patch patch = EvdezoCrashReporter.getPatch(FriendsViewModel.class, "f", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            }
        }
        // Posted with the response data after its share target has been set to the argument of
        // a(String).
        return this.shareLink;
    }

    // Error kind ("error", "data-load-error", "share").
    public final MutableLiveData<String> g() {
        Patch patch = EvdezoCrashReporter.getPatch(FriendsViewModel.class, "g", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            }
        }
        // The kind posted here is separate from the details on h(); a share failure posts only
        // here.
        return this.errorMessage;
    }

    // Parsed error details.
    public final MutableLiveData<ErrorModel> h() {
        Patch patch = EvdezoCrashReporter.getPatch(FriendsViewModel.class, "h", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            }
        }
        // Only the stream and load error handlers post here; share and inviter failures never do.
        return this.gameError;
    }

    // Starts observing friends joining and leaving.
    public final void i() {
        // When a patch replaces this body, neither subscription below is started.
        Patch patch = EvdezoCrashReporter.getPatch(FriendsViewModel.class, "i", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                return;
            }
        }
        // Each call subscribes both streams again, so a second call would make every join and
        // leave event reach the handlers twice.
        l();
        m();
    }

    // Loads online friends and starts the suggestions refresh timer.
    public final void j() {
        // A replacing patch here skips both the online load and the refresh timer.
        Patch patch = EvdezoCrashReporter.getPatch(FriendsViewModel.class, "j", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                return;
            }
        }
        // The online load starts at once, while n() waits 10 seconds for its first tick, so no
        // suggestions are requested during the first 10 seconds.
        p();
        n();
    }

    // Observes friends joining.
    private final void l() {
        // Private, but still patchable by name like the public methods.
        Patch patch = EvdezoCrashReporter.getPatch(FriendsViewModel.class, "l", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                return;
            }
        }
        // The join stream becomes a buffered Flowable, so bursts queue up rather than being
        // dropped, and items are delivered on the main thread where the queue and LiveData are
        // used.
        io.reactivex.disposables.Disposable disposable = this.gameSocket.observeUserJoined().toFlowable(io.reactivex.BackpressureStrategy.BUFFER).observeOn(getSchedulers().mainThread()).subscribe(new io.reactivex.functions.Consumer() {
            public void accept(Object obj) {
                // Inside the anonymous callbacks the lookup is keyed by getClass(), so each
                // callback class is patched separately from the view model.
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                if (patch != null) {
                    if (!patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint());
                        return;
                    }
                }
                // accept only casts and forwards; the typed a(OnlineUser) holds the logic and has
                // its own patch check.
                a((OnlineUser) obj);
            }

            public final void a(OnlineUser it) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", OnlineUser.class);
                if (patch != null) {
                    if (!patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it}).toPatchJoinPoint());
                        return;
                    }
                }
                // Added to the shared queue before posting, so a later leave event for this user
                // finds it.
                FriendsViewModel.a(FriendsViewModel.this).add(it);
                // Posts only the new user in a read-only one-element list; joins of A then B post
                // [A] then [B], and if both posts land before the main thread dispatches,
                // observers see only [B].
                FriendsViewModel.this.b().postValue(kotlin.collections.CollectionsKt.listOf(it));
            }
        }, new io.reactivex.functions.Consumer() {
            public void accept(Object obj) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                if (patch != null) {
                    if (!patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint());
                        return;
                    }
                }
                // Forwards the error to the typed handler, which has its own patch check.
                a((Throwable) obj);
            }

            public final void a(Throwable error) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Throwable.class);
                if (patch != null) {
                    if (!patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{error}).toPatchJoinPoint());
                        return;
                    }
                }
                // Here the kind is posted before the details, the reverse of the leave handler's
                // order.
                timber.log.Timber.d("Log - " + error);
                FriendsViewModel.this.g().postValue("error");
                // A fresh Gson for each failure; parseError uses only its fromJson.
                Gson gson = new Gson();
                // Throws if the delivered error is null.
                Intrinsics.checkExpressionValueIsNotNull(error, "error");
                // parseError always returns a model, so the setter below never runs on null.
                ErrorModel errorModele = parseError(gson, error);
                // Tags the model with the stream that failed, whatever the message's JSON held.
                errorModele.setErrorType("join-friends-error");
                FriendsViewModel.this.h().postValue(errorModele);
            }
        });
        // The subscription is kept in the base class's disposable container with the others.
        if (disposable != null) {
            getDisposables().add(disposable);
        }
    }

    // Observes friends leaving.
    private final void m() {
        // Subscribed separately from l(), so either stream can fail without ending the other.
        Patch patch = EvdezoCrashReporter.getPatch(FriendsViewModel.class, "m", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                return;
            }
        }
        // Buffered and moved to the main thread like the join stream, so removals here never
        // interleave with the join handler's adds.
        io.reactivex.disposables.Disposable disposable = this.gameSocket.observeUserLeft().toFlowable(io.reactivex.BackpressureStrategy.BUFFER).observeOn(getSchedulers().mainThread()).subscribe(new io.reactivex.functions.Consumer() {
            public void accept(Object obj) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                if (patch != null) {
                    if (!patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint());
                        return;
                    }
                }
                a((OnlineUser) obj);
            }

            public final void a(OnlineUser leftUser) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", OnlineUser.class);
                if (patch != null) {
                    if (!patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{leftUser}).toPatchJoinPoint());
                        return;
                    }
                }
                // Every leave is logged, including users not tracked here.
                timber.log.Timber.d("friend left - " + leftUser.getName());
                // Users found in neither collection are ignored; both lookups rely on OnlineUser's
                // equals.
                if (FriendsViewModel.a(FriendsViewModel.this).contains(leftUser) || FriendsViewModel.b(FriendsViewModel.this).contains(leftUser)) {
                    timber.log.Timber.d("friend left in our list - " + leftUser.getName());
                    // Each collection is checked separately because a user can be in both; each
                    // remove drops only the first equal entry, so a user added twice still remains
                    // once.
                    if (FriendsViewModel.a(FriendsViewModel.this).contains(leftUser)) {
                        FriendsViewModel.a(FriendsViewModel.this).remove(leftUser);
                    }
                    if (FriendsViewModel.b(FriendsViewModel.this).contains(leftUser)) {
                        FriendsViewModel.b(FriendsViewModel.this).remove(leftUser);
                    }
                    // Posted once per leave, after both removals.
                    FriendsViewModel.this.c().postValue(leftUser);
                }
            }
        }, new io.reactivex.functions.Consumer() {
            public void accept(Object obj) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                if (patch != null) {
                    if (!patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint());
                        return;
                    }
                }
                a((Throwable) obj);
            }

            public final void a(Throwable error) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Throwable.class);
                if (patch != null) {
                    if (!patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{error}).toPatchJoinPoint());
                        return;
                    }
                }
                timber.log.Timber.d("Log - " + error);
                Gson gson = new Gson();
                Intrinsics.checkExpressionValueIsNotNull(error, "error");
                ErrorModel errorModele = parseError(gson, error);
                errorModele.setErrorType("left-friends-error");
                // The details go out before the kind here, the reverse of the join handler.
                FriendsViewModel.this.h().postValue(errorModele);
                FriendsViewModel.this.g().postValue("error");
            }
        });
        if (disposable != null) {
            getDisposables().add(disposable);
        }
    }

    // Reloads suggested friends every 10 seconds.
    private final void n() {
        // Called from j() after the online load has been started.
        Patch patch = EvdezoCrashReporter.getPatch(FriendsViewModel.class, "n", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                return;
            }
        }
        // interval emits 0, 1, 2 at 10, 20 and 30 seconds after subscribing, and so on; no
        // scheduler is given, so the ticks arrive on RxJava's computation scheduler.
        io.reactivex.disposables.Disposable disposable = io.reactivex.Observable.interval(10L, TimeUnit.SECONDS).subscribe(new io.reactivex.functions.Consumer() {
            public void accept(Object obj) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                if (patch != null) {
                    if (!patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint());
                        return;
                    }
                }
                // The tick value is passed on but not used for anything else.
                a((Long) obj);
            }

            public final void a(Long it) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Long.class);
                if (patch != null) {
                    if (!patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it}).toPatchJoinPoint());
                        return;
                    }
                }
                // Goes through the static c, which runs its own patch check before calling o().
                FriendsViewModel.c(FriendsViewModel.this);
            }
        });
        // The timer never completes, so it runs until the container it is added to is disposed.
        getDisposables().add(disposable);
    }

    // Loads suggested friends.
    private final void o() {
        // Runs once per timer tick; each call starts a new request.
        Patch patch = EvdezoCrashReporter.getPatch(FriendsViewModel.class, "o", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                return;
            }
        }
        // The mask argument 1 makes the helper use the API's declared default for the first
        // parameter; the request runs on the io scheduler and its result arrives on the main
        // thread.
        io.reactivex.disposables.Disposable disposable = FriendsApi.DefaultImpls.getFriendSuggestions$default(this.gameSocket, false, 1, null).subscribeOn(getSchedulers().io()).observeOn(getSchedulers().mainThread()).subscribe(new io.reactivex.functions.Consumer() {
            public void accept(Object obj) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                if (patch != null) {
                    if (!patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint());
                        return;
                    }
                }
                a((OnlineUsersList) obj);
            }

            public final void a(OnlineUsersList it) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", OnlineUsersList.class);
                if (patch != null) {
                    if (!patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it}).toPatchJoinPoint());
                        return;
                    }
                }
                // A response whose users are null still reaches d(); only the shared list update
                // is skipped.
                List<OnlineUser> users = it.getUsers();
                if (users != null) {
                    // Appended without clearing, so after two ticks that both return [X] the list
                    // holds X twice.
                    FriendsViewModel.b(FriendsViewModel.this).addAll(users);
                }
                FriendsViewModel.this.d().postValue(it);
            }
        }, new io.reactivex.functions.Consumer() {
            public void accept(Object obj) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                if (patch != null) {
                    if (!patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint());
                        return;
                    }
                }
                a((Throwable) obj);
            }

            public final void a(Throwable error) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Throwable.class);
                if (patch != null) {
                    if (!patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{error}).toPatchJoinPoint());
                        return;
                    }
                }
                timber.log.Timber.d("Log - " + error);
                Gson gson = new Gson();
                Intrinsics.checkExpressionValueIsNotNull(error, "error");
                ErrorModel errorModele = parseError(gson, error);
                errorModele.setErrorType("suggested-friends-error");
                FriendsViewModel.this.h().postValue(errorModele);
                // Load failures post "data-load-error" rather than "error", which lets observers
                // tell them apart from stream failures.
                FriendsViewModel.this.g().postValue("data-load-error");
            }
        });
        if (disposable != null) {
            getDisposables().add(disposable);
        }
    }

    // Loads online friends.
    private final void p() {
        // Loaded once per call to j(), unlike the timed suggestions.
        Patch patch = EvdezoCrashReporter.getPatch(FriendsViewModel.class, "p", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                return;
            }
        }
        // Uses the same default-argument helper form as the suggestions load.
        io.reactivex.disposables.Disposable disposable = FriendsApi.DefaultImpls.getOnlineFriends$default(this.gameSocket, false, 1, null).subscribeOn(getSchedulers().io()).observeOn(getSchedulers().mainThread()).subscribe(new io.reactivex.functions.Consumer() {
            public void accept(Object obj) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                if (patch != null) {
                    if (!patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint());
                        return;
                    }
                }
                a((OnlineUsersList) obj);
            }

            public final void a(OnlineUsersList it) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", OnlineUsersList.class);
                if (patch != null) {
                    if (!patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it}).toPatchJoinPoint());
                        return;
                    }
                }
                List<OnlineUser> users = it.getUsers();
                if (users != null) {
                    // Online users join the same queue as live joins, so a later leave event finds
                    // them too.
                    FriendsViewModel.a(FriendsViewModel.this).addAll(users);
                }
                // The whole response is posted, including a response whose users are null.
                FriendsViewModel.this.e().postValue(it);
            }
        }, new io.reactivex.functions.Consumer() {
            public void accept(Object obj) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                if (patch != null) {
                    if (!patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint());
                        return;
                    }
                }
                a((Throwable) obj);
            }

            public final void a(Throwable error) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Throwable.class);
                if (patch != null) {
                    if (!patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{error}).toPatchJoinPoint());
                        return;
                    }
                }
                // Unlike the other error handlers, this one writes no log line.
                Gson gson = new Gson();
                Intrinsics.checkExpressionValueIsNotNull(error, "error");
                ErrorModel errorModele = parseError(gson, error);
                errorModele.setErrorType("online-friends-error");
                FriendsViewModel.this.h().postValue(errorModele);
                FriendsViewModel.this.g().postValue("data-load-error");
            }
        });
        if (disposable != null) {
            getDisposables().add(disposable);
        }
    }

    // Requests the share link; an empty target means sharing to all apps.
    public final void a(final String shareTo) {
        Patch patch = EvdezoCrashReporter.getPatch(FriendsViewModel.class, "a", String.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{shareTo}).toPatchJoinPoint());
                return;
            }
        }
        // A null target throws here, so the empty string is the only way to select the general
        // medium.
        Intrinsics.checkParameterIsNotNull(shareTo, "shareTo");
        Map<String, String> map = new HashMap<>();
        map.put("source", "android");
        // For example "" gives "all", and any non-empty target gives the other fixed medium.
        map.put("medium", TextUtils.isEmpty(shareTo) ? "all" : "whatsapp");
        map.put("campaign", "live-games");
        // Uses RxJava's io and Android main-thread schedulers directly rather than
        // getSchedulers().
        io.reactivex.disposables.Disposable disposable = this.apiService.getSharingDetails(map).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer() {
            public void accept(Object obj) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                if (patch != null) {
                    if (!patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint());
                        return;
                    }
                }
                a((SharingResModel) obj);
            }

            public final void a(SharingResModel response) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", SharingResModel.class);
                if (patch != null) {
                    if (!patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{response}).toPatchJoinPoint());
                        return;
                    }
                }
                // The call's target is written into the response data before posting; a response
                // with null data throws here.
                response.getData().setShareTo(shareTo);
                FriendsViewModel.this.f().postValue(response.getData());
            }
        }, new io.reactivex.functions.Consumer() {
            public void accept(Object obj) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                if (patch != null) {
                    if (!patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint());
                        return;
                    }
                }
                a((Throwable) obj);
            }

            public final void a(Throwable it) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Throwable.class);
                if (patch != null) {
                    if (!patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it}).toPatchJoinPoint());
                        return;
                    }
                }
                // No ErrorModel is built for share failures; only this kind is posted.
                FriendsViewModel.this.g().postValue("share");
            }
        });
        // Added without a null check, as in n().
        getDisposables().add(disposable);
    }

    // Logs who invited the user; the stored invite is cleared once the server accepts it.
    public final void a(InviterDetailsModel inviteModel) {
        Patch patch = EvdezoCrashReporter.getPatch(FriendsViewModel.class, "a", InviterDetailsModel.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{inviteModel}).toPatchJoinPoint());
                return;
            }
        }
        // Throws on a null model.
        Intrinsics.checkParameterIsNotNull(inviteModel, "inviteModel");
        Map<String, String> map = new HashMap<>();
        // HashMap accepts null values, so a getter that returns null puts null rather than
        // failing.
        map.put("medium", inviteModel.getInviterMedium());
        map.put("feature", inviteModel.getInviterFeature());
        map.put("inviter", inviteModel.getInviterId());
        map.put("source", inviteModel.getInviterSource());
        // The response arrives on the main thread, where the preference writes below run.
        io.reactivex.disposables.Disposable disposable = this.loginService.logInviterDetails(map).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer() {
            public void accept(Object obj) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                if (patch != null) {
                    if (!patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint());
                        return;
                    }
                }
                a((LogInviterDetails) obj);
            }

            public final void a(LogInviterDetails logInviterDetails) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", LogInviterDetails.class);
                if (patch != null) {
                    if (!patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{logInviterDetails}).toPatchJoinPoint());
                        return;
                    }
                }
                // The pending flag and stored data are cleared only on status 200; any other code,
                // or a null response, leaves both as they were.
                if (logInviterDetails != null) {
                    if (logInviterDetails.getStatusCode() == 200) {
                        // The flag is reset before the data is emptied; both writes go through
                        // k(), so a patch on k() redirects them too.
                        FriendsViewModel.this.k().setInviteLogPending(false);
                        FriendsViewModel.this.k().setInviteData("");
                    }
                }
            }
        }, new io.reactivex.functions.Consumer() {
            // Having an error consumer keeps a failed request from reaching RxJava's global error
            // handler.
            public void accept(Object obj) {
                // Failures of inviter logging are ignored.
            }
        });
        getDisposables().add(disposable);
    }

    // Reads the error's message as an ErrorModel; a message that is not a JSON object gives an empty model.
    private static ErrorModel parseError(Gson gson, Throwable error) {
        ErrorModel model;
        try {
            // Gson returns null for a null message and throws JsonSyntaxException, a
            // JsonParseException, for text that does not map onto ErrorModel.
            model = gson.fromJson(error.getLocalizedMessage(), ErrorModel.class);
        } catch (JsonParseException e) {
            model = null;
        }
        // Falls back to a model parsed from an empty object, whose fields keep their defaults, so
        // callers always receive a non-null model to tag.
        return model != null ? model : gson.fromJson("{}", ErrorModel.class);
    }

    // Accessor for the queue of joined friends, used by the subscribers.
    public static final LinkedBlockingQueue a(FriendsViewModel viewModel) {
        // Static, so the join point's target is the class rather than an instance.
        Patch patch = EvdezoCrashReporter.getPatch(FriendsViewModel.class, "a", FriendsViewModel.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (LinkedBlockingQueue) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(FriendsViewModel.class).setArguments(new Object[]{viewModel}).toPatchJoinPoint());
            }
        }
        // Returns the live queue, not a copy, and callers change it in place.
        return viewModel.joinQueue;
    }

    // Accessor for the list of suggested friends, used by the subscribers.
    public static final List b(FriendsViewModel viewModel) {
        Patch patch = EvdezoCrashReporter.getPatch(FriendsViewModel.class, "b", FriendsViewModel.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (List) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(FriendsViewModel.class).setArguments(new Object[]{viewModel}).toPatchJoinPoint());
            }
        }
        // Returns the live list, which the suggestions load appends to and the leave handler
        // removes from.
        return viewModel.suggestedList;
    }

    // Reloads suggested friends; called by the refresh timer.
    public static final void c(FriendsViewModel viewModel) {
        // Static like the accessors, so a patch for it is looked up with FriendsViewModel as the
        // parameter type.
        Patch patch = EvdezoCrashReporter.getPatch(FriendsViewModel.class, "c", FriendsViewModel.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(FriendsViewModel.class).setArguments(new Object[]{viewModel}).toPatchJoinPoint());
                return;
            }
        }
        // The timer reaches the private loader only through this method.
        viewModel.o();
    }
}
