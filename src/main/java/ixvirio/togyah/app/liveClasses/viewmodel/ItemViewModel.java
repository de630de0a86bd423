/*
 * Holds the state of one live-class channel screen in three LiveData holders and fills them from
 * two use cases. loadItem fetches the channel through the interactor on RxJava's io scheduler and
 * observes on the Android main thread. It then posts either the details to the item holder or true
 * to the error holder. toggleFavorite reads the current subscription state, sends the flipped
 * state as a SubscribeChannelRequest, and posts the new state on success or the old one on
 * failure. A toggle only sends a request after loadItem has delivered details, because it needs
 * their channel id; both subscriptions go into the base class's disposables.
 */
package ixvirio.togyah.app.liveClasses.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.crashlytics.android.Crashlytics;

import ixvirio.togyah.app.liveClasses.domain.LiveClassChannelInteractor;
import ixvirio.togyah.app.liveClasses.domain.ReminderRequestUseCase;
import ixvirio.togyah.app.liveClasses.repo.model.LiveClassChannelDetails;
import ixvirio.togyah.app.liveClasses.repo.model.SubscribeChannelRequest;

import io.reactivex.functions.Consumer;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.base.BaseViewModel;
import drarorex.library.navigation.SchedulerProvider;

/**
 * View model for one live-class channel. It keeps the item details, a failure flag and the
 * subscription state, each in its own holder. Every method and callback first asks
 * EvdezoCrashReporter for a patch. If one is found and callSuper is false, the patch result
 * replaces the method body.
 */
@EvdezoInclude
public final class ItemViewModel extends BaseViewModel {
    /**
     * Item details posted by loadItem's success path; toggleFavorite reads them for the channel id
     * and for the fallback subscription flag.
     */
    private final MutableLiveData<LiveClassChannelDetails> itemLiveData;
    /**
     * Failure flag: loadItem's error path posts true here, and getErrorLiveData returns this
     * holder. Nothing in this class posts false.
     */
    private final MutableLiveData<Boolean> loadingLiveData;
    /**
     * Subscription state after a toggle. It stays null until a toggle callback's posted value
     * arrives, so until then toggleFavorite falls back to the item's own flag.
     */
    private final MutableLiveData<Boolean> favoriteLiveData;
    private final LiveClassChannelInteractor useCase;
    private final ReminderRequestUseCase subscribeUseCase;

    /**
     * All three holders start empty, so getValue on each returns null until something is posted.
     * The scheduler provider is passed only to the base class and not kept here.
     */
    public ItemViewModel(SchedulerProvider schedulersFacade, LiveClassChannelInteractor useCase, ReminderRequestUseCase subscribeUseCase) {
        super(schedulersFacade);
        this.useCase = useCase;
        this.subscribeUseCase = subscribeUseCase;
        itemLiveData = new MutableLiveData<>();
        loadingLiveData = new MutableLiveData<>();
        favoriteLiveData = new MutableLiveData<>();
    }
    
    public final MutableLiveData<LiveClassChannelDetails> getItemLiveData() {
        // Looked up under key "b" with no parameter types; when a patch answers without callSuper,
        // its cast result is returned instead of the field.
        Patch patch = EvdezoCrashReporter.getPatch(ItemViewModel.class, "b", null);
        if (patch != null && !patch.callSuper())
            return (MutableLiveData)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        return itemLiveData;
    }

    public final MutableLiveData<Boolean> getErrorLiveData() {
        // Returns the holder that loadItem's error callback sets to true.
        Patch patch = EvdezoCrashReporter.getPatch(ItemViewModel.class, "c", null);
        if (patch != null && !patch.callSuper())
            return (MutableLiveData)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        return loadingLiveData;
    }
    
    public final MutableLiveData<Boolean> getFavoriteLiveData() {
        // Observers here see the state posted by toggleFavorite's success and failure callbacks.
        Patch patch = EvdezoCrashReporter.getPatch(ItemViewModel.class, "d", null);
        if (patch != null && !patch.callSuper())
            return (MutableLiveData)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        return favoriteLiveData;
    }
    
    /**
     * Expose current item in itemLiveData
     */
    public final MutableLiveData<LiveClassChannelDetails> getCurrentItem() {
        // Same holder as getItemLiveData under its own patch key "e", so both getters hand out one
        // shared object unless patched.
        Patch patch = EvdezoCrashReporter.getPatch(ItemViewModel.class, "e", null);
        if (patch != null && !patch.callSuper())
            return (MutableLiveData)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        return itemLiveData;
    }

    /**
     * Loads the channel with the given id into itemLiveData; on failure the error is logged and loadingLiveData is set to true.
     */
    public final void loadItem(int id) {
        // The int parameter type is part of the patch lookup, and the id is boxed into the
        // argument array so the patch receives it.
        Patch patch = EvdezoCrashReporter.getPatch(ItemViewModel.class, "a", int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] { new Integer(id) }).toPatchJoinPoint());
            return;
        }
        // Each call starts a new subscription. Calling with two ids in a row lets both results
        // post to the same holder, and whichever arrives last stays there.
        getDisposables().add(useCase.loadChannel(id).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(Object object) {
                // getClass() here is the anonymous callback class, so its patches are looked up
                // apart from those of ItemViewModel.
                Patch patch1 = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                if (patch1 != null && !patch1.callSuper()) {
                    patch1.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch1.getClassForPatch()).setMethod(patch1.getMethodForPatch()).setTarget(this).setArguments(new Object[] { object }).toPatchJoinPoint());
                    return;
                }
                // RxJava hands the value in as Object; the cast relies on the interactor emitting
                // LiveClassChannelDetails.
                a((LiveClassChannelDetails)object);
            }

            public final void a(LiveClassChannelDetails item) {
                Patch patch1 = EvdezoCrashReporter.getPatch(getClass(), "a", LiveClassChannelDetails.class);
                if (patch1 != null && !patch1.callSuper()) {
                    patch1.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch1.getClassForPatch()).setMethod(patch1.getMethodForPatch()).setTarget(this).setArguments(new Object[] { item }).toPatchJoinPoint());
                    return;
                }
                // Posting goes through the getter rather than the field, so a patch on
                // getItemLiveData also changes where the details land.
                ItemViewModel.this.getItemLiveData().postValue(item);
            }

        }, new Consumer() {
            @Override
            public void accept(Object object) {
                // Same key "accept" as the success callback, but this second anonymous class's
                // getClass() keeps the two lookups apart.
                Patch patch1 = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                if (patch1 != null && !patch1.callSuper()) {
                    patch1.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch1.getClassForPatch()).setMethod(patch1.getMethodForPatch()).setTarget(this).setArguments(new Object[] { object }).toPatchJoinPoint());
                    return;
                }
                a((Throwable)object);
            }

            public final void a(Throwable e) {
                Patch patch1 = EvdezoCrashReporter.getPatch(getClass(), "a", Throwable.class);
                if (patch1 != null && !patch1.callSuper()) {
                    patch1.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch1.getClassForPatch()).setMethod(patch1.getMethodForPatch()).setTarget(this).setArguments(new Object[] { e }).toPatchJoinPoint());
                    return;
                }
                // The error is sent to Crashlytics before the flag is raised; the item holder
                // keeps whatever it held before.
                Crashlytics.logException(e);
                ItemViewModel.this.getErrorLiveData().postValue(Boolean.valueOf(true));
            }
        })); 
    }

    /**
     * Toggles the subscription state of the current item; on failure the previous state is restored.
     */
    public final void toggleFavorite() {
        Patch patch = EvdezoCrashReporter.getPatch(ItemViewModel.class, "f", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // A completed toggle takes precedence, and the item's subscribed flag is consulted only
        // while the favorite holder is empty. Two toggles made before the first completes read the
        // same state and so send the same newState.
        Boolean fav = favoriteLiveData.getValue();
        if(fav == null)
         {
            LiveClassChannelDetails details = itemLiveData.getValue();
            fav = details != null ? details.getSubscribed() : null;
        }
        // Example: favorite holder empty and details reporting subscribed true give fav true,
        // newState false and oldState true. If both sources are null, fav stays null, counts as
        // false, and newState is true.
        final boolean newState = !(fav!= null ? fav:false);  
        LiveClassChannelDetails details = itemLiveData.getValue();
        // Without loaded details there is no channel id, so the toggle is dropped and no holder
        // changes.
        if(details != null) {
            // Captured as a final local so the error callback can put the earlier state back.
            final boolean oldState = fav != null ? fav:false;
            SubscribeChannelRequest request = new SubscribeChannelRequest(details.getChannelId(), newState);
            // The request completes without a value, so success is an Action. Nothing is posted
            // until the use case completes, so the favorite holder does not change in advance.
            getDisposables().add(subscribeUseCase.execute(request).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Action() {
                @Override
                public final void run() {
                    Patch patch1 = EvdezoCrashReporter.getPatch(getClass(), "a", null);
                    if (patch1 != null && !patch1.callSuper()) {
                        patch1.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch1.getClassForPatch()).setMethod(patch1.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                        return;
                    }
                    // Success posts newState. The item details keep their original subscribed
                    // flag, which is why later toggles read the favorite holder first.
                    ItemViewModel.this.getFavoriteLiveData().postValue(Boolean.valueOf(newState));
                }

            }, 

            new Consumer() {
                @Override
                public void accept(Object object) {
                    Patch patch1 = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                    if (patch1 != null && !patch1.callSuper()) {
                        patch1.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch1.getClassForPatch()).setMethod(patch1.getMethodForPatch()).setTarget(this).setArguments(new Object[] {
                            object
                        }).toPatchJoinPoint());
                        return;
                    }
                    a((Throwable)object);
                }

                public final void a(Throwable e) {
                    Patch patch1 = EvdezoCrashReporter.getPatch(getClass(), "a", Throwable.class);
                    if (patch1 != null && !patch1.callSuper()) {
                        patch1.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch1.getClassForPatch()).setMethod(patch1.getMethodForPatch()).setTarget(this).setArguments(new Object[] {
                            e
                        }).toPatchJoinPoint());
                        return;
                    }
                    // Failure restores oldState. Unlike loadItem, the error is neither logged nor
                    // posted to the error holder.
                    ItemViewModel.this.getFavoriteLiveData().postValue(Boolean.valueOf(oldState));
                }

            }));
        }    
    }

}
