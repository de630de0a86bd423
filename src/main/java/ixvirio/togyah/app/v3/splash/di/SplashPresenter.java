/*
 * Runs the splash start-up as a chain of RxJava calls and reports results through three LiveData
 * fields that the screen observes. init picks one of two paths from the stored token, and each
 * path ends in checkForUpdate. The inner consumers call back into the presenter through the static
 * helpers handleConfigResult and handleAppVersionResult. The shared flag started keeps init from
 * starting a second chain while one is running. Error consumers clear it, and so does a successful
 * update check. Every subscription except the sign-up text save is added to the base class's
 * getDisposables() container.
 */
package ixvirio.togyah.app.v3.splash.di;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.g.a.a.AppUpdateCheckUseCase;
import ixvirio.togyah.app.g.a.a.ShouldSyncUseCase;
import ixvirio.togyah.app.g.a.a.SplashDataUseCase;
import ixvirio.togyah.app.g.a.a.SplashStatusUseCase;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.HashMap;

import drarorex.doubts.library.data.common.models.DocConfig;
import drarorex.doubts.library.data.common.models.DocConfigResponse;
import drarorex.doubts.library.domain.docupload.FetchDocConfigUseCase;
import drarorex.library.app.splash.viewmodel.SplashViewModel;
import drarorex.library.base.SessionManager;
import drarorex.library.domain.interactor.onboarding.models.AppUpdateInfo;
import drarorex.library.domain.interactor.onboarding.models.AppVersionInfo;
import drarorex.library.domain.interactor.onboarding.models.PlatformData;
import drarorex.library.domain.interactor.onboarding.models.ResponseData;
import drarorex.library.domain.interactor.onboarding.usecases.GetStringUseCase;
import drarorex.library.navigation.Schedulers;
import drarorex.library.onboarding.models.Header;
import drarorex.library.onboarding.models.User;

/**
 * Splash flow. With a stored access token, it loads the doc config, saves the session, syncs
 * friends and checks for an update. Without a token, it fetches version data and then checks for
 * an update. Every method first asks EvdezoCrashReporter for a patch keyed by a short name and
 * parameter types. When a patch exists and callSuper() is false, the patch runs instead of the
 * body.
 */
@EvdezoInclude
public final class SplashPresenter extends SplashViewModel {
    /**
     * Set to 7182 in the constructor and never changed. It is posted to the base class's
     * error-code LiveData when the friend sync fails.
     */
    private final int requestCode;
    /**
     * init reads it with blockingGet. A non-empty result selects the doc config path, and anything
     * else selects the version path.
     */
    private final GetStringUseCase getAccessTokenUsecase;
    /**
     * Its ResponseData goes through handleAppVersionResult into handleVersionCheck.
     */
    private final SplashDataUseCase checkAppVersionUsecase;
    /**
     * handleVersionCheck passes it the sign-up text taken from the version data.
     */
    private final SplashStatusUseCase saveSignUpTextUsecase;
    /**
     * checkForUpdate passes it the four-entry string map it builds.
     */
    private final AppUpdateCheckUseCase checkForUpdateUsecase;
    /**
     * fetchAccessToken always calls it with the argument true.
     */
    private final FetchDocConfigUseCase getAppConfigDataFromApiUseCase;
    /**
     * handleLoginResponse posts its Boolean result to friendsSynced.
     */
    private final ShouldSyncUseCase syncFriendsUsecase;
    /**
     * Gets the header through saveUserSession, and the user's game version when a header exists.
     */
    private final SessionManager baseSessionManager;
    /**
     * Receives the AppUpdateInfo posted by checkForUpdate's success consumer. fetchTestimonials
     * exposes it.
     */
    private final MutableLiveData<AppUpdateInfo> onboardingData;
    /**
     * Receives the friend-sync result. A sync failure posts to the error code instead.
     */
    private final MutableLiveData<Boolean> friendsSynced;
    /**
     * handleLoginResponse posts true here right after starting the friend sync.
     */
    private final MutableLiveData<Boolean> configLoaded;
    /**
     * Null until handleLoginResponse runs. It stays null on the path with no token, because only
     * handleLoginResponse assigns it.
     */
    private DocConfig docConfig;
    /**
     * Also set only in handleLoginResponse. It may be null even after a response, because the
     * response's header is stored as it is.
     */
    private Header header;
    /**
     * Re-entry guard for init. It is set to true before any request starts and set back to false
     * by every error consumer and by a successful update check.
     */
    private boolean started;

    /**
     * Returns the LiveData that checkForUpdate's success consumer posts AppUpdateInfo to.
     */
    public final MutableLiveData<AppUpdateInfo> fetchTestimonials() {
        // The lookup uses key "b" with no parameter types, which keeps it apart from the other
        // no-argument getters keyed "c" to "g".
        Patch patch = EvdezoCrashReporter.getPatch(SplashPresenter.class, "b", null);
        //if there is a patch available for this method, then do not execute anything here
        if (patch != null && !patch.callSuper()) {
            // The patch result is cast to MutableLiveData, so a patch that returns another type
            // causes a ClassCastException here.
            return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint());
        }
        // Returns the same instance on every call, created once in the constructor.
        return this.onboardingData;
    }

    /**
     * Exposes the LiveData that the friend-sync success consumer in handleLoginResponse posts to.
     */
    public final MutableLiveData<Boolean> getFriendsSynced() {
        Patch patch = EvdezoCrashReporter.getPatch(SplashPresenter.class, "c", null);
        //if there is a patch available for this method, then do not execute anything here
        if (patch != null && !patch.callSuper()) {
            return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint());
        }
        // Same instance for the object's whole life, so observers attached early still get later
        // posts.
        return this.friendsSynced;
    }

    /**
     * Exposes the flag that handleLoginResponse posts true to once the config response has been
     * applied.
     */
    public final MutableLiveData<Boolean> getConfigLoaded() {
        Patch patch = EvdezoCrashReporter.getPatch(SplashPresenter.class, "d", null);
        //if there is a patch available for this method, then do not execute anything here
        if (patch != null && !patch.callSuper()) {
            return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint());
        }
        // Nothing in this class ever posts false to it.
        return this.configLoaded;
    }

    /**
     * Returns null before the first config response arrives, and always on the path with no token.
     */
    public final DocConfig getDocConfig() {
        Patch patch = EvdezoCrashReporter.getPatch(SplashPresenter.class, "e", null);
        //if there is a patch available for this method, then do not execute anything here
        if (patch != null && !patch.callSuper()) {
            return (DocConfig) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint());
        }
        return this.docConfig;
    }

    /**
     * Returns null under the same conditions as getDocConfig, or when the response itself had no
     * header.
     */
    public final Header getHeader() {
        Patch patch = EvdezoCrashReporter.getPatch(SplashPresenter.class, "f", null);
        //if there is a patch available for this method, then do not execute anything here
        if (patch != null && !patch.callSuper()) {
            return (Header) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint());
        }
        return this.header;
    }

    /**
     * Called with false from the error consumers and the update-result consumer, which lets a
     * later init call run the chain again.
     */
    public final void setStarted(boolean started) {
        // Key "a" is shared with several other methods. The boolean.class parameter type is what
        // picks out this one.
        Patch patch = EvdezoCrashReporter.getPatch(SplashPresenter.class, "a", boolean.class);
        //if there is a patch available for this method, then do not execute anything here
        if (patch != null && !patch.callSuper()) {
            // The argument is boxed into a Boolean because the join point carries its arguments as
            // Object[].
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{new Boolean(started)})
                    .toPatchJoinPoint());
            return;
        }
        // The field is assigned directly, with no notification to observers.
        this.started = started;
    }

    /**
     * Returns the fixed code that the friend-sync error consumer posts.
     */
    public final int getRequestCode() {
        Patch patch = EvdezoCrashReporter.getPatch(SplashPresenter.class, "g", null);
        //if there is a patch available for this method, then do not execute anything here
        if (patch != null && !patch.callSuper()) {
            // Conversions.intValue turns the patch's Object result into the int this method must
            // return.
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint()));
        }
        // Always 7182 unless a patch replaces this method.
        return this.requestCode;
    }

    /**
     * Entry point of the splash chain, run each time the base class or the screen calls init.
     */
    @Override
    public void init() {
        Patch patch = EvdezoCrashReporter.getPatch(SplashPresenter.class, "h", null);
        //if there is a patch available for this method, then apply it or only call super's method body.
        if (patch != null) {
            // Unlike the other methods, a patch with callSuper() true runs only super.init() and
            // skips the started guard and the token check below.
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch())
                        .setTarget(this)
                        .setArguments(new Object[]{})
                        .toPatchJoinPoint());
            } else {
                super.init();
            }
        } else {
            // The base init runs before the guard, so it repeats on every call even while a chain
            // is already in progress.
            super.init();
            // A second call during a running chain returns here, so the chain does not start
            // twice.
            if (this.started) {
                return;
            }

            // Set before the blocking read and the requests, so any nested or repeated call made
            // meanwhile is turned away by the guard above.
            this.started = true;
            // The token is read synchronously, with blockingGet, on the calling thread
            // before any request starts.
            CharSequence accessToken = (CharSequence) this.getAccessTokenUsecase.execute().blockingGet();
            // TextUtils.isEmpty is true for both null and "". For example, an empty stored token
            // leads to checkAppVersion, while a token of "abc" leads to fetchAccessToken.
            if (!TextUtils.isEmpty(accessToken)) {
                this.fetchAccessToken();
            } else {
                this.checkAppVersion();
            }
        }
    }

    /**
     * Loads the doc config and hands the response to handleConfigResult. On failure it clears
     * started and hands the error to the base class's handleError.
     */
    private final void fetchAccessToken() {
        Patch patch = EvdezoCrashReporter.getPatch(SplashPresenter.class, "l", null);
        //if there is a patch available for this method, then do not execute anything here
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint());
            return;
        }
        // The request subscribes on the io scheduler and observes on the main thread, so both
        // consumers below run on the main thread.
        Disposable disposable = this.getAppConfigDataFromApiUseCase.loadDocConfig(true)
                .subscribeOn(this.getSchedulersFacade().io())
                .observeOn(this.getSchedulersFacade().mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object value) {
                        // Here getClass() is the anonymous consumer's class, not SplashPresenter,
                        // so a patch for this callback is looked up under that class.
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                        //if there is a patch available for this method, then do not execute anything here
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                    .setClassOfMethod(patch.getClassForPatch())
                                    .setMethod(patch.getMethodForPatch())
                                    .setTarget(this)
                                    .setArguments(new Object[]{value})
                                    .toPatchJoinPoint());
                            return;
                        }
                        // Casts to DocConfigResponse. An emission of any other type would throw
                        // here.
                        this.handleConfigResponse((DocConfigResponse) value);
                    }

                    public final void handleConfigResponse(DocConfigResponse it) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", DocConfigResponse.class);
                        //if there is a patch available for this method, then do not execute anything here
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                    .setClassOfMethod(patch.getClassForPatch())
                                    .setMethod(patch.getMethodForPatch())
                                    .setTarget(this)
                                    .setArguments(new Object[]{it})
                                    .toPatchJoinPoint());
                            return;
                        }
                        // Passes the outer presenter explicitly, because this code runs inside the
                        // anonymous class.
                        SplashPresenter.handleConfigResult(SplashPresenter.this, it);
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object value) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                        //if there is a patch available for this method, then do not execute anything here
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                    .setClassOfMethod(patch.getClassForPatch())
                                    .setMethod(patch.getMethodForPatch())
                                    .setTarget(this)
                                    .setArguments(new Object[]{value})
                                    .toPatchJoinPoint());
                            return;
                        }
                        // The throwable from the stream is cast and sent to onError below.
                        this.onError((Throwable) value);
                    }

                    public final void onError(Throwable it) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Throwable.class);
                        //if there is a patch available for this method, then do not execute anything here
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                    .setClassOfMethod(patch.getClassForPatch())
                                    .setMethod(patch.getMethodForPatch())
                                    .setTarget(this)
                                    .setArguments(new Object[]{it})
                                    .toPatchJoinPoint());
                            return;
                        }
                        // Cleared first so that the base handleError, or a later init, can start
                        // the chain again.
                        SplashPresenter.this.setStarted(false);
                        // Hands the throwable to the base class's handleError.
                        SplashPresenter.this.handleError(it);
                    }
                });
        // Added to the base class's container so the subscription is tracked together with the
        // presenter's others.
        this.getDisposables().add(disposable);
    }

    /**
     * Fetches the version data on io, delivers it on the main thread, and passes it to
     * handleAppVersionResult. It is reached from init when there is no token, and from
     * handleLoginResponse when the config has no Android version entry.
     */
    private final void checkAppVersion() {
        Patch patch = EvdezoCrashReporter.getPatch(SplashPresenter.class, "m", null);
        //if there is a patch available for this method, then do not execute anything here
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint());
            return;
        }
        // Same scheduler arrangement as the config request, so handleVersionResponse runs on the
        // main thread.
        Disposable disposable = this.checkAppVersionUsecase.execute()
                .subscribeOn(this.getSchedulersFacade().io())
                .observeOn(this.getSchedulersFacade().mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object value) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                        //if there is a patch available for this method, then do not execute anything here
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                    .setClassOfMethod(patch.getClassForPatch())
                                    .setMethod(patch.getMethodForPatch())
                                    .setTarget(this)
                                    .setArguments(new Object[]{value})
                                    .toPatchJoinPoint());
                            return;
                        }
                        // Casts the emission to ResponseData before forwarding it.
                        this.handleVersionResponse((ResponseData) value);
                    }

                    public final void handleVersionResponse(ResponseData it) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", ResponseData.class);
                        //if there is a patch available for this method, then do not execute anything here
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                    .setClassOfMethod(patch.getClassForPatch())
                                    .setMethod(patch.getMethodForPatch())
                                    .setTarget(this)
                                    .setArguments(new Object[]{it})
                                    .toPatchJoinPoint());
                            return;
                        }
                        // The static helper calls handleVersionCheck on the outer presenter.
                        SplashPresenter.handleAppVersionResult(SplashPresenter.this, it);
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object value) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                        //if there is a patch available for this method, then do not execute anything here
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                    .setClassOfMethod(patch.getClassForPatch())
                                    .setMethod(patch.getMethodForPatch())
                                    .setTarget(this)
                                    .setArguments(new Object[]{value})
                                    .toPatchJoinPoint());
                            return;
                        }
                        this.onError((Throwable) value);
                    }

                    public final void onError(Throwable it) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Throwable.class);
                        //if there is a patch available for this method, then do not execute anything here
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                    .setClassOfMethod(patch.getClassForPatch())
                                    .setMethod(patch.getMethodForPatch())
                                    .setTarget(this)
                                    .setArguments(new Object[]{it})
                                    .toPatchJoinPoint());
                            return;
                        }
                        // Errors from the version fetch are handled the same way as config errors:
                        // started is cleared and the base handleError is called.
                        SplashPresenter.this.setStarted(false);
                        SplashPresenter.this.handleError(it);
                    }
                });
        // Tracked in the same container as the other subscriptions.
        this.getDisposables().add(disposable);
    }

    /**
     * Stores the config and header, saves the session, starts the friend sync, and then checks for
     * an update or falls back to the version fetch. Key "a" together with DocConfigResponse.class
     * separates this patch from the other methods keyed "a".
     */
    private final void handleLoginResponse(final DocConfigResponse it) {
        Patch patch = EvdezoCrashReporter.getPatch(SplashPresenter.class, "a", DocConfigResponse.class);
        //if there is a patch available for this method, then do not execute anything here
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{it})
                    .toPatchJoinPoint());
            return;
        }
        // Overwrites any value from an earlier response, so the getters reflect the latest call.
        this.docConfig = it.getDocConfig();
        this.header = it.getHeader();
        // Called even when the header is null. Only the game-version step below depends on a
        // header being present.
        this.baseSessionManager.saveUserSession(this.header);
        // The game version is read only when a header exists. With no header, the session
        // manager's game version is left untouched.
        if (this.header != null) {
            SessionManager sessionManager = this.baseSessionManager;
            User user = this.header.getUser();
            // Throws if the header's user is null, so a header without a user stops the method
            // here, before the friend sync and the update check.
            Intrinsics.checkExpressionValueIsNotNull(user, "it.user");
            sessionManager.setGameVersion(user.getGameVersion());
        }

        // The sync runs alongside the rest of this method and is not awaited. observeOn sets the
        // main thread for the consumers below, and subscribeOn still moves the subscription to io,
        // whatever its position in the chain.
        Disposable disposable = this.syncFriendsUsecase.execute()
                .observeOn(this.getSchedulersFacade().mainThread())
                .subscribeOn(this.getSchedulersFacade().io())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object value) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                        //if there is a patch available for this method, then do not execute anything here
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                    .setClassOfMethod(patch.getClassForPatch())
                                    .setMethod(patch.getMethodForPatch())
                                    .setTarget(this)
                                    .setArguments(new Object[]{value})
                                    .toPatchJoinPoint());
                            return;
                        }
                        // Casts the emission to Boolean and forwards it.
                        this.onFriendsSynced((Boolean) value);
                    }

                    public final void onFriendsSynced(Boolean it) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Boolean.class);
                        //if there is a patch available for this method, then do not execute anything here
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                    .setClassOfMethod(patch.getClassForPatch())
                                    .setMethod(patch.getMethodForPatch())
                                    .setTarget(this)
                                    .setArguments(new Object[]{it})
                                    .toPatchJoinPoint());
                            return;
                        }
                        // postValue lets the value reach friendsSynced from any thread.
                        SplashPresenter.this.getFriendsSynced().postValue(it);
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object value) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                        //if there is a patch available for this method, then do not execute anything here
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                    .setClassOfMethod(patch.getClassForPatch())
                                    .setMethod(patch.getMethodForPatch())
                                    .setTarget(this)
                                    .setArguments(new Object[]{value})
                                    .toPatchJoinPoint());
                            return;
                        }
                        this.onError((Throwable) value);
                    }

                    public final void onError(Throwable it) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Throwable.class);
                        //if there is a patch available for this method, then do not execute anything here
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                    .setClassOfMethod(patch.getClassForPatch())
                                    .setMethod(patch.getMethodForPatch())
                                    .setTarget(this)
                                    .setArguments(new Object[]{it})
                                    .toPatchJoinPoint());
                            return;
                        }
                        SplashPresenter.this.setStarted(false);
                        // The throwable is dropped here. Observers of the error code get only the
                        // fixed request code, 7182.
                        SplashPresenter.this.getErrorCode().postValue(Integer.valueOf(SplashPresenter.this.getRequestCode()));
                    }
                });
        // The sync is tracked before the update check starts.
        this.getDisposables().add(disposable);
        // Posted without waiting for the friend sync, so configLoaded can be true before
        // friendsSynced has any value.
        this.configLoaded.postValue(Boolean.valueOf(true));
        // Each link of DocConfig, then AppVersion, then Android may be null. A null at any step
        // falls through to checkAppVersion below.
        DocConfig config = it.getDocConfig();
        if (config != null) {
            PlatformData appVersion = config.getAppVersion();
            if (appVersion != null) {
                AppVersionInfo android = appVersion.getAndroid();
                if (android != null) {
                    // With a complete Android entry, the update check uses the config's own
                    // version data and no version fetch is made.
                    this.checkForUpdate(android);
                    // This return keeps checkAppVersion from also running when checkForUpdate has
                    // already been started.
                    return;
                }
            }
        }

        // Example: a config whose getAppVersion() is null reaches this line, and the version data
        // is then fetched separately. started stays true while that fetch runs.
        this.checkAppVersion();
    }

    /**
     * Saves the sign-up text from the version data, then runs the update check with the same
     * Android entry. Both the data and its Android entry must be non-null, or the checks below
     * throw.
     */
    private final void handleVersionCheck(ResponseData it) {
        Patch patch = EvdezoCrashReporter.getPatch(SplashPresenter.class, "a", ResponseData.class);
        //if there is a patch available for this method, then do not execute anything here
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{it})
                    .toPatchJoinPoint());
            return;
        }
        SplashStatusUseCase statusUseCase = this.saveSignUpTextUsecase;
        PlatformData appVersion = it.getData();
        Intrinsics.checkExpressionValueIsNotNull(appVersion, "it.appVersion");
        AppVersionInfo android = appVersion.getAndroid();
        Intrinsics.checkExpressionValueIsNotNull(android, "it.appVersion.android");
        // The save is subscribed with no consumers, and the update check below does not wait for
        // it to finish.
        statusUseCase.saveStatus(android.getSignUpText()).subscribe();
        // Reads the data again from the response. Both reads must pass the same non-null checks.
        appVersion = it.getData();
        Intrinsics.checkExpressionValueIsNotNull(appVersion, "it.appVersion");
        android = appVersion.getAndroid();
        Intrinsics.checkExpressionValueIsNotNull(android, "it.appVersion.android");
        // This is how the path with no token reaches the same update check as the config path.
        this.checkForUpdate(android);
    }

    /**
     * Builds a map of four strings from the Android version info and requests the update info with
     * it. A success posts to onboardingData, and a failure only logs. Both outcomes clear started.
     */
    private final void checkForUpdate(AppVersionInfo android) {
        Patch patch = EvdezoCrashReporter.getPatch(SplashPresenter.class, "a", AppVersionInfo.class);
        //if there is a patch available for this method, then do not execute anything here
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{android})
                    .toPatchJoinPoint());
            return;
        }
        // Raw HashMap with string keys and string values, all converted with String.valueOf.
        HashMap params = new HashMap();
        // The fixed value 700767 is always sent as the string "700767", whatever the Android info
        // holds.
        params.put("app-version", String.valueOf(700767));
        // Numbers are turned into strings. For example, a min version code of 120 is sent as
        // "120".
        params.put("min-version-code", String.valueOf(android.getMinVersionCode()));
        params.put("latest-version-code", String.valueOf(android.getLatestVersionCode()));
        String latestVersion = android.getLatestVersion();
        // Throws if latestVersion is null, before any request is made.
        Intrinsics.checkExpressionValueIsNotNull(latestVersion, "android.latestVersion");
        params.put("latest-version", latestVersion);
        // No subscribeOn or observeOn is set here, so the consumers run on whatever thread the
        // returned stream emits on.
        Disposable disposable = this.checkForUpdateUsecase.getUpdateInfo(params)
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object value) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                        //if there is a patch available for this method, then do not execute anything here
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                    .setClassOfMethod(patch.getClassForPatch())
                                    .setMethod(patch.getMethodForPatch())
                                    .setTarget(this)
                                    .setArguments(new Object[]{value})
                                    .toPatchJoinPoint());
                            return;
                        }
                        // Casts the emission to AppUpdateInfo before forwarding it.
                        this.onUpdateInfo((AppUpdateInfo) value);
                    }

                    public final void onUpdateInfo(AppUpdateInfo it) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", AppUpdateInfo.class);
                        //if there is a patch available for this method, then do not execute anything here
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                    .setClassOfMethod(patch.getClassForPatch())
                                    .setMethod(patch.getMethodForPatch())
                                    .setTarget(this)
                                    .setArguments(new Object[]{it})
                                    .toPatchJoinPoint());
                            return;
                        }
                        // Cleared before the post, so an observer that reacts by calling init
                        // again is not turned away by the guard.
                        SplashPresenter.this.setStarted(false);
                        // The only place that onboardingData receives a value.
                        SplashPresenter.this.fetchTestimonials().postValue(it);
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object value) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                        //if there is a patch available for this method, then do not execute anything here
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                    .setClassOfMethod(patch.getClassForPatch())
                                    .setMethod(patch.getMethodForPatch())
                                    .setTarget(this)
                                    .setArguments(new Object[]{value})
                                    .toPatchJoinPoint());
                            return;
                        }
                        this.onError((Throwable) value);
                    }

                    public final void onError(Throwable it) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Throwable.class);
                        //if there is a patch available for this method, then do not execute anything here
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                    .setClassOfMethod(patch.getClassForPatch())
                                    .setMethod(patch.getMethodForPatch())
                                    .setTarget(this)
                                    .setArguments(new Object[]{it})
                                    .toPatchJoinPoint());
                            return;
                        }
                        // Logs the failure with Timber at debug level. No LiveData is posted, so
                        // observers get no signal that the update check failed.
                        timber.log.Timber.d(it);
                        // Clearing started still lets a later init retry the whole chain.
                        SplashPresenter.this.setStarted(false);
                    }
                });
        // The last subscription of either path is tracked like the others.
        this.getDisposables().add(disposable);
    }

    /**
     * Receives the schedulers, the seven use cases and the session manager as constructor
     * arguments, and creates the three LiveData outputs.
     */
    public SplashPresenter(Schedulers schedulerProvider, GetStringUseCase geAccessTokenUsecase, SplashDataUseCase checkAppVersionUsecase, SplashStatusUseCase saveSignUpTextUsecase, AppUpdateCheckUseCase checkForUpdateUsecase, FetchDocConfigUseCase getAppConfigDataFromApiUseCase, ShouldSyncUseCase syncFriendsUsecase, SessionManager baseSessionManager) {
        // The schedulers go to the base class first, and the base class later provides them
        // through getSchedulersFacade().
        super(schedulerProvider);
        // Each checkParameterIsNotNull call throws if its argument is null, so construction fails
        // before any field is assigned.
        Intrinsics.checkParameterIsNotNull(schedulerProvider, "schedulerProvider");
        Intrinsics.checkParameterIsNotNull(geAccessTokenUsecase, "geAccessTokenUsecase");
        Intrinsics.checkParameterIsNotNull(checkAppVersionUsecase, "checkAppVersionUsecase");
        Intrinsics.checkParameterIsNotNull(saveSignUpTextUsecase, "saveSignUpTextUsecase");
        Intrinsics.checkParameterIsNotNull(checkForUpdateUsecase, "checkForUpdateUsecase");
        Intrinsics.checkParameterIsNotNull(getAppConfigDataFromApiUseCase, "getAppConfigDataFromApiUseCase");
        Intrinsics.checkParameterIsNotNull(syncFriendsUsecase, "syncFriendsUsecase");
        Intrinsics.checkParameterIsNotNull(baseSessionManager, "baseSessionManager");
        this.getAccessTokenUsecase = geAccessTokenUsecase;
        this.checkAppVersionUsecase = checkAppVersionUsecase;
        this.saveSignUpTextUsecase = saveSignUpTextUsecase;
        this.checkForUpdateUsecase = checkForUpdateUsecase;
        this.getAppConfigDataFromApiUseCase = getAppConfigDataFromApiUseCase;
        this.syncFriendsUsecase = syncFriendsUsecase;
        this.baseSessionManager = baseSessionManager;
        // These three instances are created once and returned by the getters for the presenter's
        // whole life.
        this.onboardingData = new MutableLiveData<>();
        this.friendsSynced = new MutableLiveData<>();
        this.configLoaded = new MutableLiveData<>();
        // The fixed code posted on a friend-sync failure.
        this.requestCode = 7182;
    }

    /**
     * Static bridge used by the config consumer. Because the method is static, a patch gets the
     * class as target and the presenter as its first argument.
     */
    public static final void handleConfigResult(SplashPresenter presenter, final DocConfigResponse it) {
        // Key "a" is looked up with two parameter types, which keeps it apart from the
        // single-parameter methods keyed "a".
        Patch patch = EvdezoCrashReporter.getPatch(SplashPresenter.class, "a", SplashPresenter.class, DocConfigResponse.class);
        //if there is a patch available for this method, then do not execute anything here
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(SplashPresenter.class)
                    .setArguments(new Object[]{presenter, it})
                    .toPatchJoinPoint());
            return;
        }
        // Calls the private handler on the given presenter.
        presenter.handleLoginResponse(it);
    }

    /**
     * Static bridge used by the version consumer, following the same patch conventions as
     * handleConfigResult.
     */
    public static final void handleAppVersionResult(SplashPresenter presenter, final ResponseData it) {
        Patch patch = EvdezoCrashReporter.getPatch(SplashPresenter.class, "a", SplashPresenter.class, ResponseData.class);
        //if there is a patch available for this method, then do not execute anything here
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(SplashPresenter.class)
                    .setArguments(new Object[]{presenter, it})
                    .toPatchJoinPoint());
            return;
        }
        // Calls the private handler, which saves the sign-up text and then runs checkForUpdate.
        presenter.handleVersionCheck(it);
    }
}
