/*
 * Holds the sender name, referral code, invite link and share message for an invite screen, and
 * loads sharing details for them through a SharingDetailsInteractor. The setters store the values,
 * and f() reads the three identity fields at call time to build one request, so they must be set
 * first or the constructor's empty defaults are sent. Results come back through two LiveData
 * objects: b() exposes the loaded SharingModel and c() exposes an error string. The interactor
 * field must be injected before f() runs, and the factory and members injector in this package do
 * that right after construction.
 */
package ixvirio.togyah.app.newDesign.invite;

import androidx.lifecycle.MutableLiveData;

import com.crashlytics.android.Crashlytics;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.newDesign.common.model.SharingModel;
import ixvirio.togyah.app.newDesign.common.model.SharingInfoRequest;
import ixvirio.togyah.app.newDesign.common.share.SharingDetailsInteractor;
import drarorex.library.navigation.Schedulers;
import drarorex.library.navigation.SchedulerProvider;
import drarorex.library.ui.base.BaseViewModel;

import io.reactivex.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

/**
 * Every method below first asks EvdezoCrashReporter for a patch. When one exists and callSuper()
 * is false, the patch's result replaces the method body entirely.
 */
@EvdezoInclude
public final class ShareInviteViewModel extends BaseViewModel {
    /**
     * Public so ShareInviteViewModelMembersInjector can assign it after construction; f() throws
     * an uninitialized-property exception if it is still null.
     */
    public SharingDetailsInteractor shareInfoUseCase;
    /**
     * Starts with a default set in the constructor; f() does not put it in the request, and it is
     * read back through e().
     */
    private String shareMessage;
    /**
     * Receives each SharingModel that f() loads; observers read it through b().
     */
    private MutableLiveData<SharingModel> shareInfo;
    /**
     * Receives a fixed error string whenever a load started by f() fails.
     */
    private MutableLiveData<String> errorEvent;
    private String senderName;
    private String referralCode;
    private String inviteLink;

    /**
     * Returns the same LiveData instance on every call unless a patch supplies another object, so
     * observers and the success consumer in f() share it.
     */
    public final MutableLiveData<SharingModel> b() {
        Patch patch = EvdezoCrashReporter.getPatch(ShareInviteViewModel.class, "b", null);
        return patch != null && !patch.callSuper() ? (MutableLiveData) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : this.shareInfo;
    }

    public final MutableLiveData<String> c() {
        Patch patch = EvdezoCrashReporter.getPatch(ShareInviteViewModel.class, "c", null);
        return patch != null && !patch.callSuper() ? (MutableLiveData) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : this.errorEvent;
    }

    /**
     * Kotlin-style setter: the null check throws before the field changes, so a null never
     * replaces the current value.
     */
    public final void a(String senderName) {
        Patch patch = EvdezoCrashReporter.getPatch(ShareInviteViewModel.class, "a", new Class[]{String.class});
        if (patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{senderName}).toPatchJoinPoint());
        } else {
            Intrinsics.checkParameterIsNotNull(senderName, "<set-?>");
            this.senderName = senderName;
        }

    }

    /**
     * Same pattern as a(String); the stored code is read back by d() and sent by f().
     */
    public final void b(String referralCode) {
        Patch patch = EvdezoCrashReporter.getPatch(ShareInviteViewModel.class, "b", new Class[]{String.class});
        if (patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{referralCode}).toPatchJoinPoint());
        } else {
            Intrinsics.checkParameterIsNotNull(referralCode, "<set-?>");
            this.referralCode = referralCode;
        }

    }

    /**
     * Returns the last code given to b(String), or the empty default if none was set.
     */
    public final String d() {
        Patch patch = EvdezoCrashReporter.getPatch(ShareInviteViewModel.class, "d", null);
        return patch != null && !patch.callSuper() ? (String) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : this.referralCode;
    }

    /**
     * Stores the link that f() places in the request alongside the sender name and referral code.
     */
    public final void c(String inviteLink) {
        Patch patch = EvdezoCrashReporter.getPatch(ShareInviteViewModel.class, "c", new Class[]{String.class});
        if (patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{inviteLink}).toPatchJoinPoint());
        } else {
            Intrinsics.checkParameterIsNotNull(inviteLink, "<set-?>");
            this.inviteLink = inviteLink;
        }

    }

    /**
     * Replaces the share message, which is read back through e().
     */
    public final void d(String shareMessage) {
        Patch patch = EvdezoCrashReporter.getPatch(ShareInviteViewModel.class, "d", new Class[]{String.class});
        if (patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{shareMessage}).toPatchJoinPoint());
        } else {
            Intrinsics.checkParameterIsNotNull(shareMessage, "<set-?>");
            this.shareMessage = shareMessage;
        }

    }

    /**
     * Returns the message from d(String), or the constructor's default text.
     */
    public final String e() {
        Patch patch = EvdezoCrashReporter.getPatch(ShareInviteViewModel.class, "e", null);
        return patch != null && !patch.callSuper() ? (String) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : this.shareMessage;
    }

    // Loads the sharing details in the background and posts either the result or an error event.
    public final void f() {
        Patch patch = EvdezoCrashReporter.getPatch(ShareInviteViewModel.class, "f", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            // The current field values are passed into the request here, so later setter calls do
            // not change a load already in flight.
            SharingInfoRequest sharingRequest = new SharingInfoRequest(this.senderName, this.referralCode, this.inviteLink);
            SharingDetailsInteractor useCase = this.shareInfoUseCase;
            // Reading the interactor into a local first lets the null check and the call use the
            // same reference; a null field ends here with an exception, before anything is
            // subscribed.
            if (useCase == null) {
                Intrinsics.throwUninitializedPropertyAccessException("shareInfoUseCase");
            }

            // Work is subscribed on the IO scheduler and results are observed on the Android main
            // thread, which LiveData.setValue requires; the returned Disposable is added to
            // getDisposables() from BaseViewModel.
            this.getDisposables().add(useCase.fetchSharingDetails(sharingRequest).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
                public final void a(SharingModel it) {
                    // Patch lookups in the consumers use this.getClass(), so they are keyed by the
                    // anonymous class rather than by ShareInviteViewModel.
                    Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "a", SharingModel.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it}).toPatchJoinPoint());
                    } else {
                        // Goes through b() instead of the field, so a patched b() also redirects
                        // where results land.
                        ShareInviteViewModel.this.b().setValue(it);
                    }

                }

                @Override
                public void accept(Object value) {
                    // RxJava calls this raw-typed accept; it casts the value and forwards to
                    // a(SharingModel), where the patch check runs again under that method's own
                    // name.
                    Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "accept", Object.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                    } else {
                        this.a((SharingModel) value);
                    }

                }
            }, new Consumer() {
                public final void a(Throwable throwable) {
                    Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "a", Throwable.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{throwable}).toPatchJoinPoint());
                    } else {
                        // The failure is logged with Crashlytics before the error event is posted,
                        // and the success LiveData keeps its previous value.
                        Crashlytics.logException(throwable);
                        // Observers receive the constant string "share-error", not the throwable's
                        // message, so the cause is only available through the Crashlytics log.
                        ShareInviteViewModel.this.c().setValue("share-error");
                    }

                }

                @Override
                public void accept(Object value) {
                    Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "accept", Object.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                    } else {
                        // Same forwarding as the success consumer, with the value cast to
                        // Throwable.
                        this.a((Throwable) value);
                    }

                }
            }));
        }

    }

    public ShareInviteViewModel(SchedulerProvider schedulersFacade) {
        // Java requires the super call first, so the argument reaches BaseViewModel, cast to
        // Schedulers, before the null check below runs; the cast throws ClassCastException unless
        // the object is also a Schedulers.
        super((Schedulers) schedulersFacade);
        Intrinsics.checkParameterIsNotNull(schedulersFacade, "schedulersFacade");

        // Both LiveData start with no value, so observers see nothing until f() delivers a result
        // or an error.
        this.shareInfo = new MutableLiveData();
        this.errorEvent = new MutableLiveData();
        // Non-null defaults let f() build a request even before any setter is called.
        this.senderName = "";
        this.referralCode = "";
        this.inviteLink = "";
        // Default share message until d(String) replaces it.
        this.shareMessage = "You've been invited to Learnova";
    }
}
