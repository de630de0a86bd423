/*
 * Loads school information through the API service, shows it on SchoolInfoView, and enables the
 * save action when the data allows edits. loadSchoolInfo requests on the RxJava io scheduler and
 * handles results on the Android main thread through SchoolInfoConsumer and ErrorConsumer. A
 * failure shows a confirmation whose RetryLambda calls loadSchoolInfo again. Every method first
 * applies an active Evdezo patch matching its class, name and parameter types, and skips its own
 * body when that patch does not call super.
 */
package ixvirio.togyah.app.newDesign.school.presenter;

import ixvirio.togyah.app.newDesign.school.SchoolProfileApiService;
import ixvirio.togyah.app.newDesign.school.model.SchoolInfoResponse;
import ixvirio.togyah.app.newDesign.school.view.SchoolInfoView;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import drarorex.library.base.BasePresenter;

@EvdezoInclude
public final class SchoolInfoPresenter2 extends BasePresenter<SchoolInfoView> {
    /**
     * Set once in the constructor, which rejects null.
     */
    private final SchoolProfileApiService apiService;

    public SchoolInfoPresenter2(SchoolProfileApiService mySchoolProfileApiService) {
        Intrinsics.checkParameterIsNotNull(mySchoolProfileApiService, "mySchoolProfileApiService");
        this.apiService = mySchoolProfileApiService;
    }

    public final void loadSchoolInfo() {
        // An active Evdezo patch runs in place of the method body.
        Patch patch = EvdezoCrashReporter.getPatch(SchoolInfoPresenter2.class, "loadSchoolInfo", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                    .toPatchJoinPoint());
            return;
        }
        // The returned Disposable is not stored, so each call and each retry is an independent
        // subscription.
        this.apiService.getSchoolInfo(true).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SchoolInfoConsumer(), new ErrorConsumer());
    }

    @EvdezoInclude
    final class SchoolInfoConsumer implements io.reactivex.functions.Consumer {

        @Override
        public void accept(Object o) {
            Patch patch = EvdezoCrashReporter.getPatch(SchoolInfoConsumer.class, "accept", Object.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o})
                        .toPatchJoinPoint());
                return;
            }
            // Casts the emission, so a stream emitting another type throws ClassCastException
            // here.
            a((SchoolInfoResponse) o);
        }

        public final void a(SchoolInfoResponse schoolInfoResponse) {
            Patch patch = EvdezoCrashReporter.getPatch(SchoolInfoConsumer.class, "a", SchoolInfoResponse.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{schoolInfoResponse}).toPatchJoinPoint());
                return;
            }
            // The view is read twice, so each of the two updates is skipped on its own if the view
            // has detached.
            SchoolInfoView view = SchoolInfoPresenter2.this.getView();
            if (view != null) {
                view.showSchoolDetails(schoolInfoResponse.getData());
            }
            SchoolInfoView view2 = SchoolInfoPresenter2.this.getView();
            if (view2 != null) {
                // Saving is enabled when either flag is true.
                boolean z = false;
                // Comparing against true treats a null flag as false. For example, editable null
                // with updatable true gives z = true, and both null gives false.
                if (Intrinsics.areEqual(schoolInfoResponse.getData().getEditable(), (Object) true)
                        || Intrinsics.areEqual(schoolInfoResponse.getData().getUpdatable(), (Object) true)) {
                    z = true;
                }
                view2.setSaveEnabled(z);
            }
        }
    }

    /**
     * Error handler for the same subscription that casts the emission to Throwable.
     */
    @EvdezoInclude
    final class ErrorConsumer implements io.reactivex.functions.Consumer {

        @Override
        public void accept(Object o) {
            Patch patch = EvdezoCrashReporter.getPatch(ErrorConsumer.class, "accept", Object.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o})
                        .toPatchJoinPoint());
                return;
            }
            a((Throwable) o);
        }

        public final void a(Throwable th) {
            Patch patch = EvdezoCrashReporter.getPatch(ErrorConsumer.class, "a", Throwable.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{th})
                        .toPatchJoinPoint());
                return;
            }
            // With no attached view the error is dropped without a retry prompt.
            SchoolInfoView view = SchoolInfoPresenter2.this.getView();
            if (view != null) {
                // Confirming the dialog calls the outer loadSchoolInfo() again, which starts a new request.
                view.showConfirmation("Error fetching details", new RetryLambda());
            }
        }

        // Reloads the school info when the user confirms the retry.
        @EvdezoInclude
        final class RetryLambda extends Lambda implements kotlin.jvm.functions.Function0 {

            RetryLambda() {
                // Zero arity, as the Function0 interface requires.
                super(0);
            }

            public final void a() {
                Patch patch = EvdezoCrashReporter.getPatch(RetryLambda.class, "a", null);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                            .toPatchJoinPoint());
                    return;
                }
                SchoolInfoPresenter2.this.loadSchoolInfo();
            }

            @Override
            public Object invoke() {
                // This method is patched under the name "b", not "invoke".
                Patch patch = EvdezoCrashReporter.getPatch(RetryLambda.class, "b", null);
                if (patch != null && !patch.callSuper()) {
                    // When patched, the patch's result is returned in place of Unit.
                    return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                            .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                }
                a();
                // Unit.INSTANCE is the no-result value that callers of Function0 expect.
                return Unit.INSTANCE;
            }
        }
    }
}
