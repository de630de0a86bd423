/*
 * Loads the subject list for a custom test when the presenter starts and hands it to the attached
 * SubjectListView. onStart runs the base start logic and then b(), which shows progress, calls
 * getCustomTestSubjects on the RxJava IO scheduler and delivers the result on the Android main
 * thread. The success consumer hides progress and passes the subject list to showSubjects, or null
 * when the response or its data is null; the error consumer only hides progress. onStart, b() and
 * each consumer method first check for a replacement patch and run it instead of their body when
 * one exists and does not ask for the original.
 */
package ixvirio.togyah.app.newDesign.custom.ui.presenter;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.newDesign.custom.api.model.Subject2;
import ixvirio.togyah.app.newDesign.custom.api.model.SubjectList;
import ixvirio.togyah.app.newDesign.custom.api.model.CustomTestSubject2;
import ixvirio.togyah.app.newDesign.custom.api.model.SubjectListData;
import ixvirio.togyah.app.newDesign.custom.api.service.CustomApiService;
import ixvirio.togyah.app.newDesign.custom.ui.view.SubjectListView;

import io.reactivex.functions.Consumer;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.List;

import drarorex.library.base.BasePresenter;

@EvdezoInclude
public final class SubjectsPresenter extends BasePresenter<SubjectListView> {


    /**
     * Set once in the constructor and used only by b().
     */
    private final CustomApiService apiService;

    public SubjectsPresenter(CustomApiService customApiService) {
        Intrinsics.checkParameterIsNotNull(customApiService, "customApiService");
        this.apiService = customApiService;
    }


    /**
     * Loading through b() runs when no patch exists, and also when a patch asks for the original,
     * which runs super.a() and then loads subjects.
     */
    @Override
    public void onStart() {
        // The lookup key is the name "a" with no argument types. A patch found without callSuper
        // replaces both super.onStart() and the subject load.
        Patch patch = EvdezoCrashReporter.getPatch(SubjectsPresenter.class, "a", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                return;
            } else {
                super.onStart();
                b();
                return;
            }
        }
        // With no patch, the base start logic always runs before b().
        super.onStart();
        b();
    }


    /**
     * Can be called again to reload; each call shows progress without an isViewAttached check, so
     * a view must be attached, and each call adds another subscription to the composite
     * disposable.
     */
    public final void b() {
        Patch patch = EvdezoCrashReporter.getPatch(SubjectsPresenter.class, "b", null);
        if (patch == null || patch.callSuper()) {
            getView().showProgress();
            getCompositeDisposable().add(this.apiService.getCustomTestSubjects().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                    new Consumer() {
                        public void accept(Object obj) {
                            // Keyed by the anonymous consumer's runtime class, so a patch here
                            // replaces only this callback.
                            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                            if (patch == null || patch.callSuper()) {
                                // The cast assumes the stream emits CustomTestSubject2 items; any
                                // other type throws ClassCastException.
                                a((CustomTestSubject2) obj);
                            } else {
                                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint());
                            }
                        }


                        public final void a(CustomTestSubject2 data) {
                            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", CustomTestSubject2.class);
                            if (patch == null || patch.callSuper()) {
                                // A result that arrives after the view has detached is dropped.
                                if (SubjectsPresenter.this.isViewAttached()) {
                                    SubjectsPresenter.this.getView().hideProgress();
                                    SubjectListView view = SubjectsPresenter.this.getView();
                                    // subjects2 stays null when the response or its data is null,
                                    // and showSubjects then receives null instead of an empty
                                    // list.
                                    List<Subject2> subjects2 = null;
                                    SubjectListData subjects = data != null ? data.getData() : null;
                                    if (subjects != null) {
                                        subjects2 = subjects.getSubjects();
                                    }
                                    view.showSubjects(subjects2);
                                }
                                return;
                            }
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{data}).toPatchJoinPoint());
                        }
                    },
                    new Consumer() {
                        public void accept(Object obj) {
                            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                            if (patch == null || patch.callSuper()) {
                                a((Throwable) obj);
                            } else {
                                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint());
                            }
                        }


                        public final void a(Throwable t) {
                            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Throwable.class);
                            if (patch == null || patch.callSuper()) {
                                // The error is not forwarded to the view; hiding progress is the
                                // only effect, and only while a view is attached.
                                Intrinsics.checkParameterIsNotNull(t, "t");
                                if (SubjectsPresenter.this.isViewAttached()) {
                                    SubjectsPresenter.this.getView().hideProgress();
                                    return;
                                }
                                return;
                            }
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{t}).toPatchJoinPoint());
                        }
                    }));
            return;
        }
        // Patch path for b(): the patch gets this presenter and no arguments, and no progress is
        // shown and no request is made.
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }
}
