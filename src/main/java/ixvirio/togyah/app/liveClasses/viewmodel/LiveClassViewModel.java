/*
 * Holds the state of one live-class screen in four LiveData holders: the class, its channel
 * details, a subscription flag and an error flag. It fills them from two use cases that run on the
 * RxJava io scheduler and deliver results on the Android main thread. Screens register through the
 * observe methods and call loadLiveClass to fetch a class and its channel. After that they can
 * call toggleSubscription, which does nothing until that load has posted channel details. Every
 * method, including those of the callbacks, first asks EvdezoCrashReporter for a Patch matching
 * its class, key and parameter types; when one is found and its callSuper() returns false, the
 * Patch's apply runs and the normal body is skipped.
 */
package ixvirio.togyah.app.liveClasses.viewmodel;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.crashlytics.android.Crashlytics;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.liveClasses.domain.LiveClassInfoUseCase;
import ixvirio.togyah.app.liveClasses.domain.ReminderRequestUseCase;
import ixvirio.togyah.app.liveClasses.repo.model.LiveClass;
import ixvirio.togyah.app.liveClasses.repo.model.LiveClassChannelDetails;
import ixvirio.togyah.app.liveClasses.repo.model.LiveClassInfoData;
import ixvirio.togyah.app.liveClasses.repo.model.SubscribeChannelRequest;

import io.reactivex.functions.Consumer;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.base.BaseViewModel;
import drarorex.library.navigation.Schedulers;
import drarorex.library.navigation.SchedulerProvider;

@EvdezoInclude
public final class LiveClassViewModel extends BaseViewModel {
    /**
     * Latest class, written by setLiveClass or by a successful load, whichever posts last.
     */
    private final MutableLiveData<LiveClass> liveClassData;
    /**
     * Channel details from the last successful load; toggleSubscription reads the channel id and
     * stored subscription flag from here.
     */
    private final MutableLiveData<LiveClassChannelDetails> liveClassInfoData;
    /**
     * Only ever posted as true, by a failed load or a failed toggle; this class never resets it.
     */
    private final MutableLiveData<Boolean> errorData;
    /**
     * Null until the first toggle request completes; after that it holds the requested state on
     * success or the previous state on failure, and it takes precedence over the channel's own
     * flag.
     */
    private final MutableLiveData<Boolean> subscribedData;
    private final SchedulerProvider schedulerProvider;
    private final LiveClassInfoUseCase liveClassInfoUseCase;
    /**
     * Sends the subscribe or unsubscribe request for a channel; only toggleSubscription uses it.
     */
    private final ReminderRequestUseCase subscribeUseCase;

    /**
     * Registers a lifecycle-aware observer, so updates reach it only while owner is active and
     * stop once owner is destroyed.
     */
    public final void observeLiveClass(LifecycleOwner owner, Observer<LiveClass> observer) {
        // Lookups are keyed by class, short name and parameter types, so this "a" does not collide
        // with setLiveClass or loadLiveClass, which reuse the name with other parameter types.
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassViewModel.class, "a", LifecycleOwner.class, Observer.class);
        // A found Patch replaces the body only when callSuper() is false; with no Patch, or
        // callSuper() true, the normal body below runs.
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{owner, observer}).toPatchJoinPoint());
        } else {
            // Kotlin runtime checks that throw on a null argument before any observer is
            // registered.
            Intrinsics.checkParameterIsNotNull(owner, "owner");
            Intrinsics.checkParameterIsNotNull(observer, "observer");
            this.liveClassData.observe(owner, observer);
        }
    }

    /**
     * Same pattern as observeLiveClass, for the channel details posted by a successful load.
     */
    public final void observeLiveClassInfo(LifecycleOwner owner, Observer<LiveClassChannelDetails> observer) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassViewModel.class, "b", LifecycleOwner.class, Observer.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{owner, observer}).toPatchJoinPoint());
        } else {
            Intrinsics.checkParameterIsNotNull(owner, "owner");
            Intrinsics.checkParameterIsNotNull(observer, "observer");
            this.liveClassInfoData.observe(owner, observer);
        }
    }

    /**
     * Receives the subscription state posted after each completed toggle request.
     */
    public final void observeSubscribed(LifecycleOwner owner, Observer<Boolean> observer) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassViewModel.class, "c", LifecycleOwner.class, Observer.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{owner, observer}).toPatchJoinPoint());
        } else {
            Intrinsics.checkParameterIsNotNull(owner, "owner");
            Intrinsics.checkParameterIsNotNull(observer, "observer");
            this.subscribedData.observe(owner, observer);
        }
    }

    /**
     * Receives true whenever a load or a toggle fails.
     */
    public final void observeError(LifecycleOwner owner, Observer<Boolean> observer) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassViewModel.class, "d", LifecycleOwner.class, Observer.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{owner, observer}).toPatchJoinPoint());
        } else {
            Intrinsics.checkParameterIsNotNull(owner, "owner");
            Intrinsics.checkParameterIsNotNull(observer, "observer");
            this.errorData.observe(owner, observer);
        }
    }

    /**
     * Returns null until something has been posted, and may still return the old value right after
     * a post, because postValue applies on the main thread later.
     */
    public final LiveClass getLiveClass() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassViewModel.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (LiveClass)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            return this.liveClassData.getValue();
        }
    }

    /**
     * Lets a screen supply a class directly; a later successful load overwrites it.
     */
    public final void setLiveClass(LiveClass liveClass) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassViewModel.class, "a", LiveClass.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{liveClass}).toPatchJoinPoint());
        } else {
            Intrinsics.checkParameterIsNotNull(liveClass, "liveClass");
            // postValue may be called from any thread; if several posts happen before the main
            // thread runs, observers only get the last one.
            this.liveClassData.postValue(liveClass);
        }
    }

    /**
     * Fetches the class and its channel for id; success fills liveClassData and liveClassInfoData,
     * failure raises errorData and reports the throwable to Crashlytics.
     */
    public final void loadLiveClass(int id) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassViewModel.class, "a", Integer.TYPE);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{id}).toPatchJoinPoint());
        } else {
            // Work runs on the io scheduler and both callbacks on the main thread; the Disposable
            // goes into the base class container with the others.
            this.getDisposables().add(this.liveClassInfoUseCase.getLiveClassInfo(id).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer() {
                @Override
                public void accept(Object value) {
                    // getClass() here is the anonymous callback class, so its Patch is looked up
                    // apart from the view model's own methods.
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                        return;
                    }
                    // The raw Consumer hands over Object, so the value is cast; anything that is
                    // not a LiveClassInfoData throws ClassCastException here.
                    a((LiveClassInfoData) value);
                }

                public final void a(LiveClassInfoData liveClassInfo) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", LiveClassInfoData.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{liveClassInfo}).toPatchJoinPoint());
                    } else {
                        MutableLiveData<LiveClass> classTarget = LiveClassViewModel.this.liveClassData;
                        // A null result posts nothing, leaving both holders as they were and
                        // raising no error.
                        if (liveClassInfo != null) {
                            LiveClass loadedClass = liveClassInfo.getLiveClass();
                            // The class is posted before the channel, but each holder notifies its
                            // own observers, so no observer should rely on seeing both at once.
                            classTarget.postValue(loadedClass);
                            MutableLiveData<LiveClassChannelDetails> channelTarget = LiveClassViewModel.this.liveClassInfoData;
                            LiveClassChannelDetails channel = liveClassInfo.getChannel();
                            channelTarget.postValue(channel);
                        }
                    }
                }
            }, new Consumer() {
                @Override
                public void accept(Object value) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                        return;
                    }
                    // The error path of the same subscription receives the Throwable as Object and
                    // casts it the same way.
                    a((Throwable) value);
                }

                public final void a(Throwable error) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Throwable.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{error}).toPatchJoinPoint());
                    } else {
                        // Only the flag changes; any class and channel already held stay visible.
                        LiveClassViewModel.this.errorData.postValue(true);
                        Crashlytics.logException(error);
                    }
                }
            }));
        }
    }

    /**
     * Flips the subscription of the loaded channel by sending the opposite of the current state,
     * and posts the new state only once the request finishes.
     */
    public final void toggleSubscription() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassViewModel.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            // The last toggled state wins; otherwise the channel's stored state is used
            Boolean toggledState = this.subscribedData.getValue();
            // Example: with subscribedData still null and a channel whose getSubscribed() is true,
            // currentState becomes true; after a completed toggle, that toggle's posted value is
            // used instead.
            Boolean currentState = null;
            if (toggledState != null) {
                currentState = toggledState;
            } else {
                LiveClassChannelDetails channel = this.liveClassInfoData.getValue();
                if (channel != null) {
                    currentState = channel.getSubscribed();
                }
            }

            // If neither source has a value, the channel is treated as not subscribed, so the
            // first toggle subscribes.
            boolean wasSubscribed;
            if (currentState != null) {
                wasSubscribed = currentState;
            } else {
                wasSubscribed = false;
            }

            boolean subscribe = !wasSubscribed;
            LiveClassChannelDetails details = this.liveClassInfoData.getValue();
            // Without loaded channel details, no request is sent and neither the subscription nor
            // the error flag changes.
            if (details != null) {
                // Copied into final locals so the callbacks use the values from this call, even if
                // the holders change before they run.
                final boolean newState = subscribe;
                final boolean previousState = wasSubscribed;
                // Example: wasSubscribed true gives a request for the channel id with false; on
                // success subscribedData becomes false, and on failure it is set back to true.
                this.getDisposables().add(this.subscribeUseCase.execute(new SubscribeChannelRequest(details.getChannelId(), subscribe)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Action() {
                    @Override
                    public final void run() {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", null);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                        } else {
                            // Posting the requested value lets the next toggle start from it
                            // rather than from the channel's stored flag.
                            LiveClassViewModel.this.subscribedData.postValue(newState);
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object value) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                            return;
                        }
                        // The error callback also receives Object and casts it to Throwable before
                        // handling it.
                        a((Throwable) value);
                    }

                    public final void a(Throwable error) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Throwable.class);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{error}).toPatchJoinPoint());
                        } else {
                            // Restore the state from before the failed request
                            LiveClassViewModel.this.subscribedData.postValue(previousState);
                            // Sets the same error flag as a failed load, so an error observer
                            // cannot tell the two failures apart.
                            LiveClassViewModel.this.errorData.postValue(true);
                        }
                    }
                }));
            }
        }
    }

    /**
     * All four holders start empty, so observers get nothing and getLiveClass returns null until a
     * value is posted.
     */
    public LiveClassViewModel(SchedulerProvider schedulerProvider, LiveClassInfoUseCase liveClassInfoUseCase, ReminderRequestUseCase subscribeUseCase) {
        super((Schedulers)schedulerProvider);
        Intrinsics.checkParameterIsNotNull(schedulerProvider, "schedulerProvider");
        Intrinsics.checkParameterIsNotNull(liveClassInfoUseCase, "liveClassInfoUseCase");
        Intrinsics.checkParameterIsNotNull(subscribeUseCase, "subscribeUseCase");
        this.schedulerProvider = schedulerProvider;
        this.liveClassInfoUseCase = liveClassInfoUseCase;
        this.subscribeUseCase = subscribeUseCase;
        this.liveClassData = new MutableLiveData<>();
        this.liveClassInfoData = new MutableLiveData<>();
        this.subscribedData = new MutableLiveData<>();
        this.errorData = new MutableLiveData<>();
    }
}
