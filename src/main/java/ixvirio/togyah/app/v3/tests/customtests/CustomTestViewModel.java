/*
 * Runs a step-by-step builder for a custom test: it loads the subject list in the background,
 * records a chosen subject, the ticked chapters and a duration, then sends a create request and
 * publishes either the created test or an error code. Each piece of state sits in a LiveData
 * holder the screen observes. The step itself is kept in selectionState and is written only by the
 * private a(SelectionState). goBack() walks that step backward and undoes the data of the step it
 * leaves. createTest() reads the subject, selectedChapters and duration at the moment it is
 * called. Every method except the constructor, including those in the four handler classes, first
 * asks EvdezoCrashReporter for a Patch and runs its own body only when none comes back or
 * callSuper() is true; otherwise patch.apply receives the target and arguments, and any result it
 * returns is handed back.
 */
package ixvirio.togyah.app.v3.tests.customtests;

import android.util.Log;

import ixvirio.togyah.app.v3.base.SchedulerViewModel;
import ixvirio.togyah.app.v3.data.tests.models.CreateTest;
import ixvirio.togyah.app.v3.domain.tests.factory.CustomTestDataUseCase;
import ixvirio.togyah.app.v3.domain.tests.factory.FetchTestsUseCase;
import ixvirio.togyah.app.v3.domain.tests.factory.TestListUseCase;
import ixvirio.togyah.app.v3.domain.tests.models.CreateTestRequest;
import ixvirio.togyah.app.v3.domain.tests.models.CustomTestChapter;
import ixvirio.togyah.app.v3.domain.tests.models.CustomTestData;
import ixvirio.togyah.app.v3.domain.tests.models.CustomTestSubject;
import ixvirio.togyah.app.v3.tests.models.SelectionState;
import ixvirio.togyah.app.v3.tests.models.TestErrorCode;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import drarorex.library.navigation.SchedulerProvider;
import drarorex.library.utils.LoadState;

/**
 * The four inner handler classes write into this instance's holders. Both the load subscription
 * and the create subscription are added to getDisposables(), which comes from SchedulerViewModel.
 */
@EvdezoInclude
public final class CustomTestViewModel extends SchedulerViewModel {
    /**
     * Passed to super and also used for the io and main-thread schedulers in loadSubjects().
     * createTest() takes its schedulers from Schedulers and AndroidSchedulers directly, so
     * swapping this provider changes only the loading path.
     */
    private final SchedulerProvider schedulerProvider;
    /**
     * Its execute() gives the stream that loadSubjects() subscribes to. Each CustomTestData it
     * emits replaces chapters and durationsAvailable.
     */
    private final CustomTestDataUseCase getCustomTest;
    private final TestListUseCase getCustomTestsAttempted;
    /**
     * Its fetchTests(request) is the only create call, made from createTest() with a request built
     * from the current selection.
     */
    private final FetchTestsUseCase createCustomTestUsecase;
    /**
     * Holds only the most recent create request from createTest(). The load request from loadSubjects() is never
     * stored here, so goBack() and createTest() never dispose it.
     */
    private io.reactivex.disposables.Disposable disposable;

    /**
     * Set to LOADING by loadSubjects(), then to SUCCESS or FAILED by the load handlers. Every
     * write uses setValue, so each one must happen on the main thread.
     */
    private final androidx.lifecycle.MutableLiveData<LoadState> status;

    /**
     * Holds the List of CustomTestSubject from the last successful load. goBack() and
     * resetSelection() leave it untouched.
     */
    private final androidx.lifecycle.MutableLiveData<List<CustomTestSubject>> chapters;
    /**
     * Written only with postValue, in selectSubject() and goBack(). Because of that, getValue()
     * keeps returning the previous subject until the main thread runs the posted update, and every
     * getter below reads it through getValue().
     */
    private final androidx.lifecycle.MutableLiveData<CustomTestSubject> subject;
    /**
     * Null before setDuration() and again after going back from SELECTED_DURATION. It is written
     * with setValue, so createTest() sees a new duration as soon as setDuration() returns.
     */
    private final androidx.lifecycle.MutableLiveData<Integer> duration;
    /**
     * Copied from CustomTestData.getTestAttempted() on each successful load. Nothing else in this
     * class writes it.
     */
    private final androidx.lifecycle.MutableLiveData<Boolean> durationsAvailable;
    /**
     * Every write goes through the private a(SelectionState) with postValue. The value read here
     * can therefore lag behind the last step that was requested.
     */
    private final androidx.lifecycle.MutableLiveData<SelectionState> selectionState;
    /**
     * Set only to true, and only by showCreateButton(). No code in this class sets it back to
     * false.
     */
    private final androidx.lifecycle.MutableLiveData<Boolean> createButtonVisible;
    /**
     * Receives the result of a successful create request. Nothing here clears it when the
     * selection is reset or stepped back.
     */
    private final androidx.lifecycle.MutableLiveData<CreateTest> createdTest;
    /**
     * Set to ERROR_NONE at the start of every load and every create. The failure handlers set
     * GET_TEST_ERROR or CREATE_CUSTOM_TEST_ERROR.
     */
    private final androidx.lifecycle.MutableLiveData<TestErrorCode> error;
    /**
     * Chapters ticked in the current subject, in the order they were ticked. The field is not
     * final, and getSelectedChapters() returns this same instance, so changes made through getSelectedChapters() show up in i().
     */
    private ArrayList<CustomTestChapter> selectedChapters;
    /**
     * Always posted as true, so it carries no state of its own. Observers must read
     * getSelectedChapters() to learn what changed.
     */
    private final androidx.lifecycle.MutableLiveData<Boolean> chaptersChanged;

    // Accessors used by the Rx callback classes.
    public static final androidx.lifecycle.MutableLiveData<LoadState> a(CustomTestViewModel viewModel) {
        // Static bridge that lets the handler classes reach the private status field. Patch lookup
        // uses the key string and the parameter types passed to getPatch, not the Java method
        // name.
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestViewModel.class, "a", CustomTestViewModel.class);
        if (patch == null || patch.callSuper()) {
            return viewModel.status;
        } else {
            // The result of apply is cast to the return type. A patch that returns something other
            // than a MutableLiveData makes this line throw ClassCastException.
            return (androidx.lifecycle.MutableLiveData<LoadState>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(CustomTestViewModel.class).setArguments(new Object[]{viewModel}).toPatchJoinPoint());
        }
    }

    /**
     * Static bridge to the private a(CustomTestData). Its patch key "a" is told apart from the
     * instance overload only by the extra CustomTestViewModel parameter type.
     */
    public static final void a(CustomTestViewModel viewModel, CustomTestData customTestData) {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestViewModel.class, "a", CustomTestViewModel.class, CustomTestData.class);
        if (patch == null || patch.callSuper()) {
            // Java overload resolution picks the private one-argument a(CustomTestData) here, not
            // this static method again.
            viewModel.a(customTestData);
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(CustomTestViewModel.class).setArguments(new Object[]{viewModel, customTestData}).toPatchJoinPoint());
        }
    }

    /**
     * Static bridge that the handlers use to post an error code through the private
     * a(TestErrorCode).
     */
    public static final void a(CustomTestViewModel viewModel, TestErrorCode testErrorCode) {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestViewModel.class, "a", CustomTestViewModel.class, TestErrorCode.class);
        if (patch == null || patch.callSuper()) {
            viewModel.a(testErrorCode);
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(CustomTestViewModel.class).setArguments(new Object[]{viewModel, testErrorCode}).toPatchJoinPoint());
        }
    }

    /**
     * All holders start with no value, and the selection list starts empty. selectionState stays
     * null until the first step is set, and goBack() ignores a null state.
     */
    public CustomTestViewModel(SchedulerProvider schedulerProvider, CustomTestDataUseCase getCustomTest, TestListUseCase getCustomTestsAttempted, FetchTestsUseCase createCustomTestUsecase) {
        // The provider goes both to the base class and to the field below, so loading and the base
        // class share the same schedulers.
        super(schedulerProvider);
        this.schedulerProvider = schedulerProvider;
        this.getCustomTest = getCustomTest;
        this.getCustomTestsAttempted = getCustomTestsAttempted;
        this.createCustomTestUsecase = createCustomTestUsecase;
        // Created once here. goBack() clears this same instance in place, so a list reference
        // taken from getSelectedChapters() stays current.
        this.selectedChapters = new ArrayList<>();
        this.duration = new androidx.lifecycle.MutableLiveData<>();
        this.chaptersChanged = new androidx.lifecycle.MutableLiveData<>();
        this.status = new androidx.lifecycle.MutableLiveData<>();
        this.chapters = new androidx.lifecycle.MutableLiveData<>();
        this.subject = new androidx.lifecycle.MutableLiveData<>();
        this.durationsAvailable = new androidx.lifecycle.MutableLiveData<>();
        this.selectionState = new androidx.lifecycle.MutableLiveData<>();
        this.createButtonVisible = new androidx.lifecycle.MutableLiveData<>();
        this.createdTest = new androidx.lifecycle.MutableLiveData<>();
        this.error = new androidx.lifecycle.MutableLiveData<>();
    }

    public final ArrayList<CustomTestChapter> getSelectedChapters() {
        // Looked up under the key "b" with no parameter types. Renaming this method does not
        // change which patch applies to it.
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestViewModel.class, "b", null);
        if (patch == null || patch.callSuper()) {
            // Returns the live list, not a copy, so a caller that adds or removes items changes
            // what i() sends in the next create request.
            return selectedChapters;
        } else {
            return (ArrayList<CustomTestChapter>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    /**
     * Returns the same holder as getSelectionState().
     */
    public final androidx.lifecycle.MutableLiveData<SelectionState> getSelectionStateLiveData() {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestViewModel.class, "c", null);
        if (patch == null || patch.callSuper()) {
            return selectionState;
        } else {
            return (androidx.lifecycle.MutableLiveData<SelectionState>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    /**
     * Returns the same holder as getCreatedTest(). CreateTestSuccessHandler publishes through this accessor.
     */
    public final androidx.lifecycle.MutableLiveData<CreateTest> getCreatedTestLiveData() {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestViewModel.class, "d", null);
        if (patch == null || patch.callSuper()) {
            return createdTest;
        } else {
            return (androidx.lifecycle.MutableLiveData<CreateTest>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    /**
     * Returns the same holder as getError().
     */
    public final androidx.lifecycle.MutableLiveData<TestErrorCode> getErrorLiveData() {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestViewModel.class, "e", null);
        if (patch == null || patch.callSuper()) {
            return error;
        } else {
            return (androidx.lifecycle.MutableLiveData<TestErrorCode>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    /**
     * Returns the name of the current subject, or "" when there is no subject or its name is null.
     */
    public final String getSubjectName() {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestViewModel.class, "f", null);
        if (patch == null || patch.callSuper()) {
            // Reads the holder's current value. Right after selectSubject(), this can still be the
            // previous subject, or null, until the posted value is dispatched.
            CustomTestSubject val = subject.getValue();
            if (val != null) {
                String name = val.getName();
                if (name != null) {
                    return name;
                }
            }

            return "";
        } else {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    /**
     * Returns the slug of the current subject, or "" when there is none. createTest() passes it as
     * the last argument of the request.
     */
    public final String getSubjectCode() {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestViewModel.class, "g", null);
        if (patch == null || patch.callSuper()) {
            CustomTestSubject val = subject.getValue();
            if (val != null) {
                String slug = val.getSlug();
                if (slug != null) {
                    return slug;
                }
            }

            return "";
        } else {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    /**
     * Returns -1 when there is no subject or its id is null. That -1 goes straight into the create
     * request in createTest().
     */
    public final long h() {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestViewModel.class, "h", null);
        if (patch == null || patch.callSuper()) {
            CustomTestSubject val = subject.getValue();
            if (val != null) {
                Long subjectId = val.getSubjectId();
                if (subjectId != null) {
                    // Auto-unboxed to a primitive long. The null check just above keeps this from
                    // throwing.
                    return subjectId;
                }
            }

            return -1L;
        } else {
            // Conversions.longValue turns the patch's Object result into the primitive long this
            // method must return.
            return Conversions.longValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }
    }

    /**
     * Builds the chapter ids for the create request, in tick order. Duplicates are kept and
     * chapters with a null id are dropped. Example: ticked A(id 5), B(id null), C(id 7) gives [5,
     * 7]; ticking A twice gives [5, 5, 7].
     */
    public final List<Long> i() {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestViewModel.class, "i", null);
        if (patch == null || patch.callSuper()) {
            // Keep only chapters that have an id, then collect those ids.
            Collection<CustomTestChapter> chaptersWithId = new ArrayList<>();
            for (CustomTestChapter chapter : selectedChapters) {
                // This filter is what keeps null ids out of the returned list. Without it, a null
                // Long would be added in the second loop.
                if (chapter.getId() != null) {
                    chaptersWithId.add(chapter);
                }
            }

            Iterable<CustomTestChapter> filtered = (List<CustomTestChapter>) chaptersWithId;
            // Because the filtered value is an ArrayList, collectionSizeOrDefault returns its
            // size, so the id list starts with exactly the right capacity and the 10 is not used.
            Collection<Long> ids = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(filtered, 10));
            for (CustomTestChapter chapter : filtered) {
                Long id = chapter.getId();
                ids.add(id);
            }

            return (List<Long>) ids;
        } else {
            return (List<Long>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    /**
     * Returns the icon identifier of the current subject, or "" when there is no subject or the
     * identifier is null.
     */
    public final String j() {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestViewModel.class, "j", null);
        if (patch == null || patch.callSuper()) {
            CustomTestSubject val = subject.getValue();
            if (val != null) {
                String iconIdentifier = val.getIconIdentifier();
                if (iconIdentifier != null) {
                    return iconIdentifier;
                }
            }

            return "";
        } else {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    /**
     * Returns the mutable holder itself, so observers can watch it and callers can also write to
     * it directly.
     */
    public final androidx.lifecycle.MutableLiveData<LoadState> getStatus() {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestViewModel.class, "k", null);
        if (patch == null || patch.callSuper()) {
            return status;
        } else {
            return (androidx.lifecycle.MutableLiveData<LoadState>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    public final androidx.lifecycle.MutableLiveData<List<CustomTestSubject>> getChapters() {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestViewModel.class, "l", null);
        if (patch == null || patch.callSuper()) {
            return chapters;
        } else {
            return (androidx.lifecycle.MutableLiveData<List<CustomTestSubject>>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    /**
     * Writing to this holder directly skips setDuration(), so the step does not move to
     * SELECTED_DURATION even though createTest() will use the value.
     */
    public final androidx.lifecycle.MutableLiveData<Integer> getDuration() {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestViewModel.class, "m", null);
        if (patch == null || patch.callSuper()) {
            return duration;
        } else {
            return (androidx.lifecycle.MutableLiveData<Integer>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    public final androidx.lifecycle.MutableLiveData<Boolean> getDurationsAvailable() {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestViewModel.class, "n", null);
        if (patch == null || patch.callSuper()) {
            return durationsAvailable;
        } else {
            return (androidx.lifecycle.MutableLiveData<Boolean>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    public final androidx.lifecycle.MutableLiveData<CustomTestSubject> getSubject() {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestViewModel.class, "o", null);
        if (patch == null || patch.callSuper()) {
            return subject;
        } else {
            return (androidx.lifecycle.MutableLiveData<CustomTestSubject>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    /**
     * Writing here directly bypasses a(SelectionState), and goBack() will then act on whatever
     * value was stored.
     */
    public final androidx.lifecycle.MutableLiveData<SelectionState> getSelectionState() {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestViewModel.class, "p", null);
        if (patch == null || patch.callSuper()) {
            return selectionState;
        } else {
            return (androidx.lifecycle.MutableLiveData<SelectionState>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    public final androidx.lifecycle.MutableLiveData<Boolean> getCreateButtonVisible() {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestViewModel.class, "q", null);
        if (patch == null || patch.callSuper()) {
            return createButtonVisible;
        } else {
            return (androidx.lifecycle.MutableLiveData<Boolean>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    /**
     * Observers are notified on every tick or untick, even when the list ends up unchanged.
     */
    public final androidx.lifecycle.MutableLiveData<Boolean> getChaptersChanged() {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestViewModel.class, "r", null);
        if (patch == null || patch.callSuper()) {
            return chaptersChanged;
        } else {
            return (androidx.lifecycle.MutableLiveData<Boolean>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    public final androidx.lifecycle.MutableLiveData<CreateTest> getCreatedTest() {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestViewModel.class, "s", null);
        if (patch == null || patch.callSuper()) {
            return createdTest;
        } else {
            return (androidx.lifecycle.MutableLiveData<CreateTest>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    public final androidx.lifecycle.MutableLiveData<TestErrorCode> getError() {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestViewModel.class, "t", null);
        if (patch == null || patch.callSuper()) {
            return error;
        } else {
            return (androidx.lifecycle.MutableLiveData<TestErrorCode>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    /**
     * Posts SELECTED_NONE only. The subject, selectedChapters and duration keep their values,
     * unlike going back from SELECTED_SUBJECT, which clears the subject and chapters.
     */
    public final void resetSelection() {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestViewModel.class, "u", null);
        if (patch == null || patch.callSuper()) {
            this.a(SelectionState.SELECTED_NONE);
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    /**
     * Must be called on the main thread, because status is written here with setValue.
     */
    public final void loadSubjects() {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestViewModel.class, "v", null);
        if (patch == null || patch.callSuper()) {
            // The error is cleared with postValue, but LOADING is set at once. Observers may
            // therefore see LOADING before the old error disappears.
            this.a(TestErrorCode.ERROR_NONE);
            status.setValue(LoadState.LOADING);
            // The work runs on the io scheduler, and results are delivered on the main thread,
            // which is what allows the handlers to call setValue.
            io.reactivex.disposables.Disposable dis = this.getCustomTest.execute().subscribeOn(this.schedulerProvider.io()).observeOn(this.schedulerProvider.mainThread()).subscribe(new LoadTestSuccessHandler(), new LoadTestErrorHandler());
            // Each call adds a new subscription and does not dispose an earlier load. If two loads
            // overlap, whichever finishes last decides chapters and status.
            if (dis != null) {
                this.getDisposables().add(dis);
            }
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    /**
     * Implements the raw Consumer, so accept takes an Object and casts it. A value of any other
     * type than CustomTestData would throw ClassCastException.
     */
    private final class LoadTestSuccessHandler implements io.reactivex.functions.Consumer {

        @Override
        public void accept(Object it) {
            Patch patch = EvdezoCrashReporter.getPatch(LoadTestSuccessHandler.class, "accept", Object.class);
            if (patch == null || patch.callSuper()) {
                this.a((CustomTestData) it);
            } else {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it}).toPatchJoinPoint());
            }
        }

        public final void a(CustomTestData customTestData) {
            Patch patch = EvdezoCrashReporter.getPatch(LoadTestSuccessHandler.class, "a", CustomTestData.class);
            if (patch == null || patch.callSuper()) {
                // The data is stored before status turns to SUCCESS. Both writes use setValue, so
                // a status observer already finds the new list in getChapters().
                CustomTestViewModel.a(CustomTestViewModel.this, customTestData);
                CustomTestViewModel.a(CustomTestViewModel.this).setValue(LoadState.SUCCESS);
            } else {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{customTestData}).toPatchJoinPoint());
            }
        }
    }

    /**
     * Handles a failed load. The Throwable itself is dropped, and only the error code and the
     * FAILED status are kept.
     */
    private final class LoadTestErrorHandler implements io.reactivex.functions.Consumer {

        @Override
        public void accept(Object it) {
            Patch patch = EvdezoCrashReporter.getPatch(LoadTestErrorHandler.class, "accept", Object.class);
            if (patch == null || patch.callSuper()) {
                this.a((Throwable) it);
            } else {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it}).toPatchJoinPoint());
            }
        }

        public final void a(Throwable throwable) {
            Patch patch = EvdezoCrashReporter.getPatch(LoadTestErrorHandler.class, "a", Throwable.class);
            if (patch == null || patch.callSuper()) {
                // The error code is posted, but FAILED is set synchronously on the next line.
                // Status observers can therefore run before the error value arrives.
                CustomTestViewModel.a(CustomTestViewModel.this, TestErrorCode.GET_TEST_ERROR);
                CustomTestViewModel.a(CustomTestViewModel.this).setValue(LoadState.FAILED);
            } else {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{throwable}).toPatchJoinPoint());
            }
        }
    }

    /**
     * Replaces both holders with setValue, which is safe here only because the load handler runs
     * on the main thread.
     */
    private final void a(CustomTestData customTestData) {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestViewModel.class, "a", CustomTestData.class);
        if (patch == null || patch.callSuper()) {
            chapters.setValue(customTestData.getSubjects());
            durationsAvailable.setValue(customTestData.getTestAttempted());
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{customTestData}).toPatchJoinPoint());
        }
    }

    /**
     * Stores the subject before moving the step. A new subject does not clear selectedChapters.
     * Only going back from SELECTED_SUBJECT in goBack() clears them.
     */
    public final void selectSubject(CustomTestSubject customTestSubject) {
        // Shares the key "a" with several other methods and is told apart from them only by its
        // CustomTestSubject parameter type.
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestViewModel.class, "a", CustomTestSubject.class);
        if (patch == null || patch.callSuper()) {
            // The subject is posted before the step. Code that reads getSubjectCode() or h() right
            // after this call, before dispatch, still gets the old subject.
            this.subject.postValue(customTestSubject);
            this.a(SelectionState.SELECTED_SUBJECT);
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{customTestSubject}).toPatchJoinPoint());
        }
    }

    /**
     * Adds on true and removes on false. ArrayList.remove drops only the first equal element.
     * Example: tick A twice, untick A once, and A stays in the list once, so its id is still sent.
     */
    public final void setChapterSelected(CustomTestChapter chapter, boolean checked) {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestViewModel.class, "a", CustomTestChapter.class, Boolean.TYPE);
        if (patch == null || patch.callSuper()) {
            if (checked) {
                // No duplicate check, so each repeated tick adds another entry.
                selectedChapters.add(chapter);
            } else {
                selectedChapters.remove(chapter);
            }

            // Posted on every call, even when unticking a chapter that was never in the list.
            chaptersChanged.postValue((Boolean) true);
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{chapter, Boolean.valueOf(checked)}).toPatchJoinPoint());
        }
    }

    /**
     * Moves to SELECTED_CHAPTERS without checking that any chapter is selected. With none
     * selected, createTest() sends an empty id list.
     */
    public final void selectChapters() {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestViewModel.class, "w", null);
        if (patch == null || patch.callSuper()) {
            // Only the step changes here. The chapter list was already built up by
            // setChapterSelected().
            this.a(SelectionState.SELECTED_CHAPTERS);
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    /**
     * No range check is made, so 0 or a negative value is stored and later sent as is. An explicit
     * -1 looks the same as no duration in the request.
     */
    public final void setDuration(int duration) {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestViewModel.class, "a", Integer.TYPE);
        if (patch == null || patch.callSuper()) {
            // Uses setValue, so this must run on the main thread. The step change on the next line
            // is only posted.
            this.duration.setValue((Integer) duration);
            this.a(SelectionState.SELECTED_DURATION);
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Integer.valueOf(duration)}).toPatchJoinPoint());
        }
    }

    /**
     * Steps back one selection step. A null state does nothing. SELECTED_NONE shows the create
     * button through showCreateButton() instead of going back. SELECTED_SUBJECT drops the subject and all chosen
     * chapters. SELECTED_CHAPTERS only moves the step. SELECTED_DURATION disposes the pending
     * create request and clears the duration. CREATED_TEST keeps the same state, so going back
     * never leaves it.
     */
    public final void goBack() {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestViewModel.class, "x", null);
        if (patch == null || patch.callSuper()) {
            // Reads the last dispatched state. Two goBack() calls made before the main thread
            // dispatches both see the same state: from SELECTED_DURATION, both post
            // SELECTED_CHAPTERS instead of stepping back twice.
            SelectionState state = this.selectionState.getValue();
            if (state != null) {
                switch (state) {
                    case SELECTED_NONE:
                        // Nothing is cleared on this branch, and the step stays SELECTED_NONE.
                        this.showCreateButton();
                        break;
                    case SELECTED_SUBJECT:
                        this.subject.postValue(
                                (CustomTestSubject) null);
                        // Clears the shared list in place, so any reference returned by
                        // getSelectedChapters() becomes empty too.
                        this.selectedChapters.clear();
                        this.chaptersChanged.postValue((Boolean) true);
                        this.a(SelectionState.SELECTED_NONE);
                        break;
                    case SELECTED_CHAPTERS:
                        this.a(SelectionState.SELECTED_SUBJECT);
                        break;
                    case SELECTED_DURATION:
                        // Disposing the last create request keeps a late result from reaching
                        // CreateTestSuccessHandler after the user has stepped back. The field
                        // itself is not reset to null.
                        io.reactivex.disposables.Disposable current = this.disposable;
                        if (current != null) {
                            current.dispose();
                        }

                        // Uses setValue, so goBack() must run on the main thread whenever this
                        // branch can be taken.
                        this.duration.setValue(
                                (Integer) null);
                        this.a(SelectionState.SELECTED_CHAPTERS);
                        break;
                    case CREATED_TEST:
                        // Posting the same value again still notifies observers, so they receive
                        // CREATED_TEST once more.
                        this.a(SelectionState.CREATED_TEST);
                        break;
                    default:
                        break;
                }
            }
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    /**
     * The only path that writes the step. Since it uses postValue, it may be called from any
     * thread, and when several states are posted before dispatch, only the last one is delivered.
     */
    private final void a(SelectionState selectionState) {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestViewModel.class, "a", SelectionState.class);
        if (patch == null || patch.callSuper()) {
            this.selectionState.postValue(selectionState);
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{selectionState}).toPatchJoinPoint());
        }
    }

    /**
     * Posted rather than set, so clearing the error at the start of a request never throws when
     * called off the main thread.
     */
    private final void a(TestErrorCode error) {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestViewModel.class, "a", TestErrorCode.class);
        if (patch == null || patch.callSuper()) {
            this.error.postValue(error);
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{error}).toPatchJoinPoint());
        }
    }

    /**
     * Posts true and does nothing else. Whatever hides the button again is outside this class.
     */
    public final void showCreateButton() {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestViewModel.class, "y", null);
        if (patch == null || patch.callSuper()) {
            this.createButtonVisible.postValue((Boolean) true);
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    /**
     * Builds the create request from the current selection. First it clears any earlier error,
     * then it disposes the previous create request, so only the newest one keeps its handlers.
     * Unlike loadSubjects(), this call does not change status.
     */
    public final void createTest() {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestViewModel.class, "z", null);
        if (patch == null || patch.callSuper()) {
            // The old error is cleared before the request is built, so a stale
            // CREATE_CUSTOM_TEST_ERROR does not outlive a new attempt.
            this.a(TestErrorCode.ERROR_NONE);
            // A missing duration is sent as -1.
            Integer selectedDuration = this.duration.getValue();
            // Arguments in order: chapter ids from i(), duration or -1, subject id from h() or -1,
            // slug or "". Example: ticked ids [5, 7], duration 30, subject id 12 gives
            // CreateTestRequest([5, 7], 30, 12, slug).
            final CreateTestRequest request = new CreateTestRequest(this.i(), selectedDuration == null ? -1 : selectedDuration, this.h(), this.getSubjectCode());
            io.reactivex.disposables.Disposable previous = this.disposable;
            if (previous != null) {
                // The request is built before the old subscription is disposed. Disposing stops
                // the old result from being published after the new one.
                previous.dispose();
            }

            // The new request is stored in disposable so that the next createTest() call, or goBack() from
            // SELECTED_DURATION, can dispose it. It is also registered with getDisposables().
            this.disposable = this.createCustomTestUsecase.fetchTests(request).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new CreateTestSuccessHandler(), new CreateTestErrorHandler());
            // The same subscription is kept in the field and also added to the composite through
            // addAll with a one-element array.
            io.reactivex.disposables.Disposable created = this.disposable;
            if (created != null) {
                this.getDisposables().addAll(new io.reactivex.disposables.Disposable[]{created});
            }
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    /**
     * Implements the raw Consumer, so accept receives an Object and casts it to CreateTest.
     */
    private final class CreateTestSuccessHandler implements io.reactivex.functions.Consumer {

        @Override
        public void accept(Object it) {
            Patch patch = EvdezoCrashReporter.getPatch(CreateTestSuccessHandler.class, "accept", Object.class);
            if (patch == null || patch.callSuper()) {
                this.a((CreateTest) it);
            } else {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it}).toPatchJoinPoint());
            }
        }

        /**
         * Publishes the created test through getCreatedTestLiveData(), which is the same holder as getCreatedTest(). This handler
         * does not change selectionState or status.
         */
        public final void a(CreateTest createTest) {
            Patch patch = EvdezoCrashReporter.getPatch(CreateTestSuccessHandler.class, "a", CreateTest.class);
            if (patch == null || patch.callSuper()) {
                // Writes a debug log line under the tag "createTestExample" on every success.
                Log.d("createTestExample", "Successful");
                // Uses postValue even though this handler runs on the main thread, so delivery to
                // observers happens on a later turn of the main loop.
                CustomTestViewModel.this.getCreatedTestLiveData().postValue(createTest);
            } else {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{createTest}).toPatchJoinPoint());
            }
        }
    }

    /**
     * Handles a failed create. Only the error holder changes; status and selectionState keep their
     * values.
     */
    private final class CreateTestErrorHandler implements io.reactivex.functions.Consumer {

        @Override
        public void accept(Object it) {
            Patch patch = EvdezoCrashReporter.getPatch(CreateTestErrorHandler.class, "accept", Object.class);
            if (patch == null || patch.callSuper()) {
                this.a((Throwable) it);
            } else {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it}).toPatchJoinPoint());
            }
        }

        public final void a(Throwable throwable) {
            Patch patch = EvdezoCrashReporter.getPatch(CreateTestErrorHandler.class, "a", Throwable.class);
            if (patch == null || patch.callSuper()) {
                // The stack trace goes to standard error. The Throwable is not stored or passed
                // on.
                throwable.printStackTrace();
                // The screen learns of the failure only through this error code.
                CustomTestViewModel.a(CustomTestViewModel.this, TestErrorCode.CREATE_CUSTOM_TEST_ERROR);
            } else {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{throwable}).toPatchJoinPoint());
            }
        }
    }
}
