/*
 * Backs the live classes screen. It loads the main page data (today's classes, upcoming classes
 * and channel info) and the channel list through RxJava use cases, then exposes the results, the
 * current selections, the empty-state flags and user messages as LiveData for the UI to observe.
 * Each request works on the IO scheduler, delivers its callbacks on the main thread, and puts its
 * Disposable into the base view model's collection. Toggling a class reminder or a channel
 * subscription sends the inverted flag. On success it updates the item and reloads the data; on
 * failure it restores the old flag. A stored preference decides whether the reminder coach mark is
 * still due.
 */
package ixvirio.togyah.app.liveClasses.viewmodel;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.crashlytics.android.Crashlytics;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.liveClasses.domain.GetLiveClassesUseCase;
import ixvirio.togyah.app.liveClasses.domain.LiveClassChannelsUseCase;
import ixvirio.togyah.app.liveClasses.domain.ReminderRequestUseCase;
import ixvirio.togyah.app.liveClasses.domain.SetReminderUseCase;
import ixvirio.togyah.app.liveClasses.repo.model.LiveClass;
import ixvirio.togyah.app.liveClasses.repo.model.LiveClassChannelListHeaderItem;
import ixvirio.togyah.app.liveClasses.repo.model.LiveClassListItem;
import ixvirio.togyah.app.liveClasses.repo.model.LiveClassMainPageData;
import ixvirio.togyah.app.liveClasses.repo.model.LiveClassReminderRequest;
import ixvirio.togyah.app.liveClasses.repo.model.SubscribeChannelRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.List;

import drarorex.library.base.BaseViewModel;
import drarorex.library.data.preferences.SharedPrefs;
import drarorex.library.navigation.SchedulerProvider;

// Every method first asks Evdezo for a hot patch; an active patch replaces the method body.
@EvdezoInclude
public final class LiveClassesViewModel
extends BaseViewModel {
    /**
     * Supplies the main page data. The success callback casts each emission to
     * LiveClassMainPageData, so any other type throws there.
     */
    private final GetLiveClassesUseCase liveClassesInfoUseCase;
    /**
     * Supplies the channel list. The success callback's cast to List<LiveClassListItem> is
     * unchecked, so a list with other element types only fails later, where its items are read.
     */
    private final LiveClassChannelsUseCase allChannelsUseCase;
    private final SchedulerProvider schedulerProvider;
    private final SharedPrefs prefHelper;
    /**
     * Preference key for the coach flag. Renaming it orphans the stored value, so
     * shouldShowReminderCoach would return true again for users who had already seen the coach.
     */
    private final String reminderCoachShownKey;
    /**
     * Takes a LiveClassReminderRequest. It is subscribed with an Action, so success is a
     * completion signal and carries no value.
     */
    private final SetReminderUseCase setLiveClassReminderUseCase;
    /**
     * Takes a SubscribeChannelRequest for a channel, despite its type name. Like the reminder use
     * case, it completes without a value.
     */
    private final ReminderRequestUseCase subscribeToChannelUseCase;
    /**
     * Today's classes from the main page data. It is one of the three lists that
     * checkLiveClassesEmpty needs to be non-null and empty.
     */
    private final MutableLiveData<List<LiveClass>> liveClassesList;
    /**
     * Holds the upcoming classes from the main page data and is handed out by
     * getUpcomingLiveClasses. Both empty checks read it.
     */
    private final MutableLiveData<List<LiveClass>> liveClassSubscriptions;
    /**
     * Channel list from loadAllChannels. It is the third list that both empty checks read.
     */
    private final MutableLiveData<List<LiveClassListItem>> allChannels;
    /**
     * The whole main page object. It is posted rather than set, so it reaches observers after the
     * two class lists.
     */
    private final MutableLiveData<LiveClassMainPageData> channelsInfo;
    /**
     * Re-posted with the same LiveClass instance after each reminder change, so observers see its
     * new isSubscribed flag.
     */
    private final MutableLiveData<LiveClass> selectedLiveClass;
    /**
     * Re-posted with the same channel item after each subscription change or rollback.
     */
    private final MutableLiveData<LiveClassChannelListHeaderItem> selectedChannel;
    /**
     * This class only ever posts true here; nothing in it resets the flag to false.
     */
    private final MutableLiveData<Boolean> noLiveClassesFlag;
    /**
     * This class only ever posts true here, and only from checkChannelsEmpty.
     */
    private final MutableLiveData<Boolean> noChannelsFlag;
    /**
     * Carries success confirmations such as "Reminder removed" as well as failure texts, so
     * observers should treat it as a general message channel.
     */
    private final MutableLiveData<String> errorMessage;

    /**
     * The schedulerProvider is handed to the base constructor before the null checks run. Every
     * LiveData starts without a value (getValue returns null), and the empty checks rely on that
     * to tell "not loaded yet" apart from "loaded but empty".
     */
    public LiveClassesViewModel(SchedulerProvider schedulerProvider, GetLiveClassesUseCase liveClassesInfoUseCase, SetReminderUseCase setLiveClassReminderUseCase, LiveClassChannelsUseCase allChannelsUseCase, ReminderRequestUseCase subscribeToChannelUseCase, SharedPrefs prefHelper) {
        super(schedulerProvider);
        // Each check throws at once when its argument is null, so a half-built view model is never
        // used.
        Intrinsics.checkParameterIsNotNull(schedulerProvider, "schedulerProvider");
        Intrinsics.checkParameterIsNotNull(liveClassesInfoUseCase, "liveClassesInfoUseCase");
        Intrinsics.checkParameterIsNotNull(setLiveClassReminderUseCase, "setLiveClassReminderUseCase");
        Intrinsics.checkParameterIsNotNull(allChannelsUseCase, "allChannelsUseCase");
        Intrinsics.checkParameterIsNotNull(subscribeToChannelUseCase, "subscribeToChannelUseCase");
        Intrinsics.checkParameterIsNotNull(prefHelper, "prefHelper");
        this.schedulerProvider = schedulerProvider;
        this.liveClassesInfoUseCase = liveClassesInfoUseCase;
        this.setLiveClassReminderUseCase = setLiveClassReminderUseCase;
        this.allChannelsUseCase = allChannelsUseCase;
        this.subscribeToChannelUseCase = subscribeToChannelUseCase;
        this.prefHelper = prefHelper;
        this.reminderCoachShownKey = "live_class_reminder_coach_shown";
        this.liveClassesList = new MutableLiveData<>();
        this.liveClassSubscriptions = new MutableLiveData<>();
        this.allChannels = new MutableLiveData<>();
        this.channelsInfo = new MutableLiveData<>();
        this.selectedLiveClass = new MutableLiveData<>();
        this.selectedChannel = new MutableLiveData<>();
        this.noLiveClassesFlag = new MutableLiveData<>();
        this.noChannelsFlag = new MutableLiveData<>();
        this.errorMessage = new MutableLiveData<>();
    }

    public final MutableLiveData<List<LiveClass>> getLiveClassesList() {
        // The lookup gets the string "b" with no parameter types. Several methods share the string
        // "a" and are told apart only by the parameter types passed next to it.
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassesViewModel.class, "b", null);
        // A patch whose callSuper() returns true is not applied here, and the normal body below
        // runs.
        if (patch != null && !patch.callSuper()) {
            // The patch result is cast to MutableLiveData, so a patch returning anything else
            // throws ClassCastException at this line.
            return (MutableLiveData<List<LiveClass>>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.liveClassesList;
    }

    /**
     * Returns the liveClassSubscriptions field. The success callback in loadLiveClassesInfo writes
     * through this getter, so a patch on it changes where upcoming classes are stored, while the
     * empty checks still read the field.
     */
    public final MutableLiveData<List<LiveClass>> getUpcomingLiveClasses() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassesViewModel.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            return (MutableLiveData<List<LiveClass>>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.liveClassSubscriptions;
    }

    public final MutableLiveData<List<LiveClassListItem>> getAllChannels() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassesViewModel.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return (MutableLiveData<List<LiveClassListItem>>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.allChannels;
    }

    public final MutableLiveData<LiveClassMainPageData> getChannelsInfo() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassesViewModel.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            return (MutableLiveData<LiveClassMainPageData>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.channelsInfo;
    }

    public final MutableLiveData<LiveClass> getSelectedLiveClass() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassesViewModel.class, "f", null);
        if (patch != null && !patch.callSuper()) {
            return (MutableLiveData<LiveClass>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.selectedLiveClass;
    }

    public final MutableLiveData<LiveClassChannelListHeaderItem> getSelectedChannel() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassesViewModel.class, "g", null);
        if (patch != null && !patch.callSuper()) {
            return (MutableLiveData<LiveClassChannelListHeaderItem>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.selectedChannel;
    }

    public final MutableLiveData<Boolean> getNoLiveClassesFlag() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassesViewModel.class, "h", null);
        if (patch != null && !patch.callSuper()) {
            return (MutableLiveData<Boolean>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.noLiveClassesFlag;
    }

    public final MutableLiveData<Boolean> getNoChannelsFlag() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassesViewModel.class, "i", null);
        if (patch != null && !patch.callSuper()) {
            return (MutableLiveData<Boolean>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.noChannelsFlag;
    }

    public final MutableLiveData<String> getErrorMessage() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassesViewModel.class, "j", null);
        if (patch != null && !patch.callSuper()) {
            return (MutableLiveData<String>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.errorMessage;
    }

    /**
     * Each call starts an independent request with no check for one already running. The toggle
     * callbacks call it again, so requests can overlap, and whichever finishes last writes the
     * LiveData last.
     */
    public final void loadLiveClassesInfo() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassesViewModel.class, "k", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // subscribeOn moves the use case's work to the IO scheduler, and observeOn delivers both
        // callbacks on the main thread. That is what makes the setValue calls below legal.
        Disposable disposable = this.liveClassesInfoUseCase.execute().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>(){

            @Override
            public void accept(Object result) {
                // getClass() here is the anonymous callback class, and the patch target is the
                // callback, not the view model. A patch on accept skips onLoaded and its own
                // lookup entirely.
                Patch callbackPatch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                if (callbackPatch != null && !callbackPatch.callSuper()) {
                    callbackPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(callbackPatch.getClassForPatch())
                            .setMethod(callbackPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{result})
                            .toPatchJoinPoint());
                    return;
                }
                onLoaded((LiveClassMainPageData) result);
            }

            public final void onLoaded(LiveClassMainPageData mainPageData) {
                // Keyed by "a" plus LiveClassMainPageData.class, so it does not clash with the
                // error callback's "a" lookup, which passes Throwable.class.
                Patch callbackPatch = EvdezoCrashReporter.getPatch(getClass(), "a", LiveClassMainPageData.class);
                if (callbackPatch != null && !callbackPatch.callSuper()) {
                    callbackPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(callbackPatch.getClassForPatch())
                            .setMethod(callbackPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{mainPageData})
                            .toPatchJoinPoint());
                    return;
                }
                // setValue updates synchronously, so checkLiveClassesEmpty below already sees the
                // new lists. Only channelsInfo is deferred by postValue.
                LiveClassesViewModel.this.getLiveClassesList().setValue(mainPageData.getTodaysLiveClasses());
                LiveClassesViewModel.this.getUpcomingLiveClasses().setValue(mainPageData.getUpcomingLiveClasses());
                LiveClassesViewModel.this.getChannelsInfo().postValue(mainPageData);
                // Example: today's list is empty and upcoming is empty, but loadAllChannels has
                // not finished, so allChannels is null and no flag is posted. The check runs again
                // once the channels arrive.
                LiveClassesViewModel.this.checkLiveClassesEmpty();
            }
        }, new Consumer<Object>(){

            @Override
            public void accept(Object result) {
                Patch callbackPatch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                if (callbackPatch != null && !callbackPatch.callSuper()) {
                    callbackPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(callbackPatch.getClassForPatch())
                            .setMethod(callbackPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{result})
                            .toPatchJoinPoint());
                    return;
                }
                onError((Throwable) result);
            }

            public final void onError(Throwable error) {
                Patch callbackPatch = EvdezoCrashReporter.getPatch(getClass(), "a", Throwable.class);
                if (callbackPatch != null && !callbackPatch.callSuper()) {
                    callbackPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(callbackPatch.getClassForPatch())
                            .setMethod(callbackPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{error})
                            .toPatchJoinPoint());
                    return;
                }
                // String.valueOf turns a null exception message into the text "null", so the log
                // call always gets a string.
                Log.d("error", String.valueOf(error.getMessage()));
                // Besides the debug log, the failure is reported as a non-fatal exception through
                // Crashlytics.
                Crashlytics.logException(error);
                LiveClassesViewModel.this.getErrorMessage().postValue("Something went wrong");
                // Example: if the first info load fails and the channel list has not loaded, all
                // three lists are null and noChannelsFlag becomes true. If channels loaded
                // earlier, nothing is posted.
                LiveClassesViewModel.this.checkChannelsEmpty();
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(disposable, "liveClassesInfoUseCase.e\u2026rror()\n                })");
        // Stores the Disposable in the base view model's collection, so the running request can be
        // disposed from there.
        this.getDisposables().add(disposable);
    }

    public final void loadAllChannels() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassesViewModel.class, "l", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // Uses the same threading as loadLiveClassesInfo: work on IO, callbacks on the main
        // thread.
        Disposable disposable = this.allChannelsUseCase.execute().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>(){

            @Override
            public void accept(Object result) {
                // As with the info callbacks, the lookup is keyed on this anonymous class, and a
                // patch on accept bypasses onLoaded.
                Patch callbackPatch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                if (callbackPatch != null && !callbackPatch.callSuper()) {
                    callbackPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(callbackPatch.getClassForPatch())
                            .setMethod(callbackPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{result})
                            .toPatchJoinPoint());
                    return;
                }
                onLoaded((List<LiveClassListItem>) result);
            }

            public final void onLoaded(List<LiveClassListItem> allChannelsList) {
                // Passes the raw List.class as the parameter type, because the generic element
                // type is not available at runtime.
                Patch callbackPatch = EvdezoCrashReporter.getPatch(getClass(), "a", List.class);
                if (callbackPatch != null && !callbackPatch.callSuper()) {
                    callbackPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(callbackPatch.getClassForPatch())
                            .setMethod(callbackPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{allChannelsList})
                            .toPatchJoinPoint());
                    return;
                }
                // Set synchronously so the empty check on the next line reads this list.
                LiveClassesViewModel.this.getAllChannels().setValue(allChannelsList);
                // Runs the class empty check again, because it needs all three lists. Example: the
                // info load set today and upcoming to empty lists, then this call stores an empty
                // channel list, so noLiveClassesFlag is posted true.
                LiveClassesViewModel.this.checkLiveClassesEmpty();
            }
        }, new Consumer<Object>(){

            @Override
            public void accept(Object result) {
                Patch callbackPatch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                if (callbackPatch != null && !callbackPatch.callSuper()) {
                    callbackPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(callbackPatch.getClassForPatch())
                            .setMethod(callbackPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{result})
                            .toPatchJoinPoint());
                    return;
                }
                onError((Throwable) result);
            }

            public final void onError(Throwable error) {
                Patch callbackPatch = EvdezoCrashReporter.getPatch(getClass(), "a", Throwable.class);
                if (callbackPatch != null && !callbackPatch.callSuper()) {
                    callbackPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(callbackPatch.getClassForPatch())
                            .setMethod(callbackPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{error})
                            .toPatchJoinPoint());
                    return;
                }
                // Uses setValue rather than postValue, which is possible because this callback
                // runs on the main thread. The message reaches observers at once.
                LiveClassesViewModel.this.getErrorMessage().setValue("Something went wrong");
                LiveClassesViewModel.this.checkChannelsEmpty();
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(disposable, "allChannelsUseCase.execu\u2026rror()\n                })");
        this.getDisposables().add(disposable);
    }

    /**
     * Flips the reminder on the server first and changes the local item only after the outcome is
     * known. Success and failure both end in applyLiveClassReminder.
     */
    public final void toggleLiveClassReminder(LiveClass liveClass) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassesViewModel.class, "a", LiveClass.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{liveClass})
                    .toPatchJoinPoint());
            return;
        }
        Intrinsics.checkParameterIsNotNull(liveClass, "liveClass");
        Boolean bl = liveClass.getIsSubscribed();
        // A null isSubscribed counts as false. Example: null leads to remind = true, so the
        // request asks to add a reminder.
        boolean existingStatus = bl != null ? bl.booleanValue() : false;
        boolean remind = !existingStatus;
        Integer id = liveClass.getId();
        // A null id is sent as 0. The request carries the inverted flag, and completion runs the
        // Action below.
        Disposable disposable = this.setLiveClassReminderUseCase.execute(new LiveClassReminderRequest(id != null ? id.intValue() : 0, remind)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action(){

            @Override
            public final void run() {
                // The Action's run has no parameters, so the lookup passes null for parameter
                // types.
                Patch callbackPatch = EvdezoCrashReporter.getPatch(getClass(), "a", null);
                if (callbackPatch != null && !callbackPatch.callSuper()) {
                    callbackPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(callbackPatch.getClassForPatch())
                            .setMethod(callbackPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                            .toPatchJoinPoint());
                    return;
                }
                // Goes through the static helper to reach the private updateLiveClassReminder.
                // This sets isSubscribed to remind and re-posts selectedLiveClass.
                LiveClassesViewModel.applyLiveClassReminder(LiveClassesViewModel.this, liveClass, remind);
                // Reloads the main page so today's and upcoming lists reflect the change. This
                // starts a new request, with its own callbacks, that finishes later.
                LiveClassesViewModel.this.loadLiveClassesInfo();
                // Example: a class that was subscribed (existingStatus true) gives remind false,
                // so the user sees "Reminder removed".
                if (remind) {
                    LiveClassesViewModel.this.getErrorMessage().postValue("Cool! We'll remind you");
                } else {
                    LiveClassesViewModel.this.getErrorMessage().postValue("Reminder removed");
                }
            }
        }, new Consumer<Object>(){

            @Override
            public void accept(Object result) {
                Patch callbackPatch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                if (callbackPatch != null && !callbackPatch.callSuper()) {
                    callbackPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(callbackPatch.getClassForPatch())
                            .setMethod(callbackPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{result})
                            .toPatchJoinPoint());
                    return;
                }
                onError((Throwable) result);
            }

            public final void onError(Throwable error) {
                Patch callbackPatch = EvdezoCrashReporter.getPatch(getClass(), "a", Throwable.class);
                if (callbackPatch != null && !callbackPatch.callSuper()) {
                    callbackPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(callbackPatch.getClassForPatch())
                            .setMethod(callbackPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{error})
                            .toPatchJoinPoint());
                    return;
                }
                // The item was not changed before the request, so this writes back its original
                // flag and re-posts it. Observers then redraw the control the user toggled.
                LiveClassesViewModel.applyLiveClassReminder(LiveClassesViewModel.this, liveClass, existingStatus);
                LiveClassesViewModel.this.getErrorMessage().postValue("Something went wrong. Try again");
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(disposable, "setLiveClassReminderUseC\u2026gain\")\n                })");
        this.getDisposables().add(disposable);
    }

    /**
     * Changes the given LiveClass in place and posts that same object. Any list already holding
     * the instance shows the new flag before the reload finishes.
     */
    private final void updateLiveClassReminder(LiveClass liveClass, boolean remind) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassesViewModel.class, "a", LiveClass.class, boolean.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{liveClass, new Boolean(remind)})
                    .toPatchJoinPoint());
            return;
        }
        liveClass.setIsSubscribed(remind);
        this.selectedLiveClass.postValue(liveClass);
    }

    /**
     * Posts noLiveClassesFlag only when today's classes, upcoming classes and channels are all
     * non-null and empty. A null anywhere, meaning not loaded yet, stops the check silently.
     */
    public final void checkLiveClassesEmpty() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassesViewModel.class, "m", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        if (this.liveClassesList.getValue() != null) {
            List<LiveClass> liveClasses = this.liveClassesList.getValue();
            // The value is read a second time. If it became null between the two reads, this
            // throws instead of continuing.
            if (liveClasses == null) {
                Intrinsics.throwNpe();
            }
            if (liveClasses.size() == 0 && this.liveClassSubscriptions.getValue() != null) {
                List<LiveClass> subscriptions = this.liveClassSubscriptions.getValue();
                if (subscriptions == null) {
                    Intrinsics.throwNpe();
                }
                if (subscriptions.size() == 0 && this.allChannels.getValue() != null) {
                    List<LiveClassListItem> channels = this.allChannels.getValue();
                    if (channels == null) {
                        Intrinsics.throwNpe();
                    }
                    // Example: sizes 0, 0 and 0 post true. Sizes 0, 0 and 3 post nothing.
                    if (channels.size() == 0) {
                        this.noLiveClassesFlag.postValue(Boolean.valueOf(true));
                    }
                }
            }
        }
    }

    /**
     * Called from both error callbacks, so it can only report the state left after a failed load.
     * Any list that has a value, even an empty one, keeps the flag from being posted.
     */
    public final void checkChannelsEmpty() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassesViewModel.class, "n", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // Nothing has loaded at all.
        if (this.liveClassesList.getValue() == null && this.liveClassSubscriptions.getValue() == null) {
            if (this.allChannels.getValue() == null) {
                this.noChannelsFlag.postValue(Boolean.valueOf(true));
            }
        }
    }

    /**
     * Mirrors toggleLiveClassReminder for channels: it sends the inverted subscribed flag and
     * changes the item only once the request completes or fails.
     */
    public final void toggleChannelSubscription(LiveClassChannelListHeaderItem channelListItem) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassesViewModel.class, "a", LiveClassChannelListHeaderItem.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{channelListItem})
                    .toPatchJoinPoint());
            return;
        }
        Intrinsics.checkParameterIsNotNull(channelListItem, "channelListItem");
        Boolean bl = channelListItem.getSubscribed();
        // A null subscribed value counts as false, so the first toggle of such a channel
        // subscribes it.
        boolean existingStatus = bl != null ? bl.booleanValue() : false;
        boolean subscribe = !existingStatus;
        // The channel id is passed exactly as the item returns it, without the default that the
        // class id gets.
        Disposable disposable = this.subscribeToChannelUseCase.execute(new SubscribeChannelRequest(channelListItem.getChannelId(), subscribe)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action(){

            @Override
            public final void run() {
                Patch callbackPatch = EvdezoCrashReporter.getPatch(getClass(), "a", null);
                if (callbackPatch != null && !callbackPatch.callSuper()) {
                    callbackPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(callbackPatch.getClassForPatch())
                            .setMethod(callbackPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                            .toPatchJoinPoint());
                    return;
                }
                // Updates the item first, then reloads both the channel list and the main page.
                // The two reloads are separate requests, and either may finish first.
                LiveClassesViewModel.this.setChannelSubscribed(channelListItem, subscribe);
                LiveClassesViewModel.this.loadAllChannels();
                LiveClassesViewModel.this.loadLiveClassesInfo();
                if (subscribe) {
                    // Concatenation turns a null channel name into "Subscribed to null".
                    LiveClassesViewModel.this.getErrorMessage().postValue("Subscribed to " + channelListItem.getChannelName());
                } else {
                    LiveClassesViewModel.this.getErrorMessage().postValue("Unsubscribed from " + channelListItem.getChannelName());
                }
            }
        }, new Consumer<Object>(){

            @Override
            public void accept(Object result) {
                Patch callbackPatch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                if (callbackPatch != null && !callbackPatch.callSuper()) {
                    callbackPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(callbackPatch.getClassForPatch())
                            .setMethod(callbackPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{result})
                            .toPatchJoinPoint());
                    return;
                }
                onError((Throwable) result);
            }

            public final void onError(Throwable error) {
                Patch callbackPatch = EvdezoCrashReporter.getPatch(getClass(), "a", Throwable.class);
                if (callbackPatch != null && !callbackPatch.callSuper()) {
                    callbackPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(callbackPatch.getClassForPatch())
                            .setMethod(callbackPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{error})
                            .toPatchJoinPoint());
                    return;
                }
                // Restores the flag the item had before the toggle and re-posts the item, so a
                // control the user already flipped snaps back.
                LiveClassesViewModel.this.setChannelSubscribed(channelListItem, existingStatus);
                LiveClassesViewModel.this.getErrorMessage().postValue("Something went wrong. Try again");
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(disposable, "subscribeToChannelUseCas\u2026gain\")\n                })");
        this.getDisposables().add(disposable);
    }

    /**
     * Public and also used by both channel callbacks. It changes the item in place, then posts it
     * to selectedChannel.
     */
    public final void setChannelSubscribed(LiveClassChannelListHeaderItem channelListItem, boolean subscribed) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassesViewModel.class, "a", LiveClassChannelListHeaderItem.class, boolean.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{channelListItem, new Boolean(subscribed)})
                    .toPatchJoinPoint());
            return;
        }
        Intrinsics.checkParameterIsNotNull(channelListItem, "channelListItem");
        channelListItem.setSubscribed(subscribed);
        this.selectedChannel.postValue(channelListItem);
    }

    /**
     * True until markReminderCoachShown has stored true under the coach key. A missing key reads
     * as false, so a fresh install returns true.
     */
    public final boolean shouldShowReminderCoach() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassesViewModel.class, "o", null);
        if (patch != null && !patch.callSuper()) {
            // The patch returns an object, which Conversions.booleanValue turns into the primitive
            // result.
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        // Example: with no stored value, getBoolean returns the default false, so this returns
        // true; after markReminderCoachShown it returns false.
        return !this.prefHelper.getBoolean(this.reminderCoachShownKey, false);
    }

    public final void markReminderCoachShown() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassesViewModel.class, "p", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // Stores the flag under the same key shouldShowReminderCoach reads. Nothing in this class
        // clears it again.
        this.prefHelper.putBoolean(this.reminderCoachShownKey, true);
    }

    /**
     * Static bridge that takes the view model explicitly, so the anonymous callbacks can reach the
     * private updateLiveClassReminder.
     */
    public static final void applyLiveClassReminder(LiveClassesViewModel $this, LiveClass liveClass, boolean remind) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassesViewModel.class, "a", LiveClassesViewModel.class,
                LiveClass.class, boolean.class);
        if (patch != null && !patch.callSuper()) {
            // A static method has no instance, so the patch target is the class object. The view
            // model is passed as the first argument instead.
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(LiveClassesViewModel.class)
                    .setArguments(new Object[]{$this, liveClass, new Boolean(remind)}).toPatchJoinPoint());
            return;
        }
        $this.updateLiveClassReminder(liveClass, remind);
    }
}
