/*
 * Holds the habit screen's state: the last loaded tasks, a selected index, and three LiveData
 * streams for overall load state, goal loading and enrollment status. enroll(status) sends the
 * status through FetchHabit. An ACTIVE reply chains into g(), which loads tasks through
 * LoadAllHabits, while any other reply publishes its status directly. Both requests run on the io
 * scheduler and report back with postValue from RxJava callbacks, which reach the private fields
 * through the static a, b and c accessors.
 */
package ixvirio.togyah.app.newDesign.habits;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ixvirio.togyah.app.newDesign.habits.model.HabitEnrollmentModel;
import ixvirio.togyah.app.newDesign.habits.model.HabitResModel;
import ixvirio.togyah.app.newDesign.habits.model.HabitStatus;
import ixvirio.togyah.app.newDesign.habits.usecase.FetchHabit;
import ixvirio.togyah.app.newDesign.habits.usecase.GetHabits;
import ixvirio.togyah.app.newDesign.habits.usecase.LoadAllHabits;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.navigation.Schedulers;
import drarorex.library.response.BaseResponse;
import drarorex.library.ui.base.BaseViewModel;
import drarorex.library.utils.LoadState;

@EvdezoInclude
public final class HabitViewModel extends BaseViewModel {
    private final LoadAllHabits getHabitTaskUseCase;
    private final PreferenceDataHelper preferenceHelper;
    /**
     * Null until a(HabitResModel) is called, which g() does after each successful load; b()
     * returns it as is.
     */
    private HabitResModel tasks;
    /**
     * Starts at 0 and changes only through a(int); c() reads it.
     */
    private int selectedIndex;
    private final GetHabits progressUseCase;
    private final FetchHabit enrollUseCase;
    /**
     * Moved only by g(): LOADING when it starts, then SUCCESS or FAILED. enroll on its own never
     * touches it.
     */
    private final MutableLiveData<LoadState> goalStatus;
    /**
     * Receives the reply's status when enrollment is not ACTIVE, or ACTIVE once g() has loaded
     * tasks; it is left unchanged on failure.
     */
    private final MutableLiveData<HabitStatus> enrollmentStatus;
    /**
     * Shared by both flows, so an observer sees one combined progress signal for enroll and g.
     */
    private final MutableLiveData<LoadState> loadState;

    /**
     * This setter sends no notification; observers learn of new tasks only through the LiveData
     * posts in g().
     */
    public final void a(HabitResModel tasks) {
        // Every method first asks EvdezoCrashReporter for a patch. If one exists and does not ask
        // to call super, the patch runs instead and the body below is skipped, so an edit to a
        // body has no effect while such a patch is live.
        Patch patch = EvdezoCrashReporter.getPatch(HabitViewModel.class, "a", HabitResModel.class);
        if (patch != null && !patch.callSuper()) {
            Object[] arguments = new Object[]{tasks};
            PatchJoinPoint joinPoint = (new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(arguments).toPatchJoinPoint();
            patch.apply(joinPoint);
        } else {
            this.tasks = tasks;
        }
    }

    public final HabitResModel b() {
        Patch patch = EvdezoCrashReporter.getPatch(HabitViewModel.class, "b", (Class[]) null);
        if (patch != null && !patch.callSuper()) {
            Object[] arguments = new Object[0];
            PatchJoinPoint joinPoint = (new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(arguments).toPatchJoinPoint();
            Object result = patch.apply(joinPoint);
            return (HabitResModel) result;
        } else {
            return this.tasks;
        }
    }

    public final void a(int index) {
        Patch patch = EvdezoCrashReporter.getPatch(HabitViewModel.class, "a", Integer.TYPE);
        if (patch != null && !patch.callSuper()) {
            // The int is boxed because patch arguments travel as an Object array.
            Integer boxedIndex = new Integer(index);
            Object[] arguments = new Object[]{boxedIndex};
            PatchJoinPoint joinPoint = (new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(arguments).toPatchJoinPoint();
            patch.apply(joinPoint);
        } else {
            this.selectedIndex = index;
        }
    }

    public final int c() {
        Patch patch = EvdezoCrashReporter.getPatch(HabitViewModel.class, "c", (Class[]) null);
        if (patch != null && !patch.callSuper()) {
            Object[] arguments = new Object[0];
            PatchJoinPoint joinPoint = (new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(arguments).toPatchJoinPoint();
            Object result = patch.apply(joinPoint);
            // Conversions.intValue turns the patch's Object result back into an int.
            return Conversions.intValue(result);
        } else {
            return this.selectedIndex;
        }
    }

    /**
     * Exposes goalStatus typed as LiveData, so callers cannot post to it through this return
     * value.
     */
    public final LiveData<LoadState> d() {
        Patch patch = EvdezoCrashReporter.getPatch(HabitViewModel.class, "d", (Class[]) null);
        if (patch != null && !patch.callSuper()) {
            Object[] arguments = new Object[0];
            PatchJoinPoint joinPoint = (new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(arguments).toPatchJoinPoint();
            Object result = patch.apply(joinPoint);
            return (LiveData) result;
        } else {
            return this.goalStatus;
        }
    }

    public final LiveData<HabitStatus> getEnrollmentStatus() {
        // The patch key is e rather than the method name, so a patch for this getter has to be
        // registered under e; getLoadStateValue likewise uses f.
        Patch patch = EvdezoCrashReporter.getPatch(HabitViewModel.class, "e", (Class[]) null);
        if (patch != null && !patch.callSuper()) {
            Object[] arguments = new Object[0];
            PatchJoinPoint joinPoint = (new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(arguments).toPatchJoinPoint();
            Object result = patch.apply(joinPoint);
            return (LiveData) result;
        } else {
            return this.enrollmentStatus;
        }
    }

    public final LiveData<LoadState> getLoadStateValue() {
        Patch patch = EvdezoCrashReporter.getPatch(HabitViewModel.class, "f", (Class[]) null);
        if (patch != null && !patch.callSuper()) {
            Object[] arguments = new Object[0];
            PatchJoinPoint joinPoint = (new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(arguments).toPatchJoinPoint();
            Object result = patch.apply(joinPoint);
            return (LiveData) result;
        } else {
            return this.loadState;
        }
    }

    public final void enroll(String status) {
        Patch patch = EvdezoCrashReporter.getPatch(HabitViewModel.class, "a", String.class);
        if (patch != null && !patch.callSuper()) {
            Object[] arguments = new Object[]{status};
            PatchJoinPoint joinPoint = (new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(arguments).toPatchJoinPoint();
            patch.apply(joinPoint);
        } else {
            // LOADING is posted before subscribing. postValue can still merge it with a later
            // value if both are posted before the main thread runs, so an observer may see only
            // the final state.
            this.loadState.postValue(LoadState.LOADING);
            // The success and error handlers are separate untyped Consumers. Each forwards to its
            // own a(...), which does its own patch lookup, so that step can be patched on its own.
            Consumer consumer = new Consumer() {
                @Override
                public void accept(Object o) {
                    // patches are looked up on the anonymous class itself
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                    if (patch != null && !patch.callSuper()) {
                        Object[] arguments = new Object[]{o};
                        PatchJoinPoint joinPoint = (new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(arguments).toPatchJoinPoint();
                        patch.apply(joinPoint);
                    } else {
                        // The cast relies on fetchHabit emitting
                        // BaseResponse<HabitEnrollmentModel>, because the Consumer is raw and
                        // accept receives a plain Object.
                        this.a((BaseResponse<HabitEnrollmentModel>) o);
                    }
                }

                public final void a(BaseResponse<HabitEnrollmentModel> response) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", BaseResponse.class);
                    if (patch != null && !patch.callSuper()) {
                        Object[] arguments = new Object[]{response};
                        PatchJoinPoint joinPoint = (new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(arguments).toPatchJoinPoint();
                        patch.apply(joinPoint);
                    } else {
                        HabitEnrollmentModel habitEnrollment = response.getData();
                        // A null data payload marks loadState FAILED, and enrollmentStatus keeps
                        // its old value.
                        if (habitEnrollment != null) {
                            // The target time is passed to the matching a overload before the
                            // status check, so it is stored on both branches.
                            HabitViewModel.this.a(habitEnrollment.getTargetTime());
                            // On ACTIVE, every LiveData update is left to g(): loadState is posted
                            // LOADING again, and enrollmentStatus becomes ACTIVE only once the
                            // tasks load, or stays as it was if that load fails.
                            if (habitEnrollment.getStatus() == HabitStatus.ACTIVE) {
                                HabitViewModel.this.g();
                            } else {
                                // Example: a reply with a non-ACTIVE status gives loadState
                                // LOADING then SUCCESS and sets enrollmentStatus to that status,
                                // with goalStatus and tasks untouched.
                                HabitViewModel.a(HabitViewModel.this).postValue(LoadState.SUCCESS);
                                HabitViewModel.b(HabitViewModel.this).postValue(habitEnrollment.getStatus());
                            }
                        } else {
                            HabitViewModel.a(HabitViewModel.this).postValue(LoadState.FAILED);
                        }

                    }
                }
            };
            Consumer errorHandler = new Consumer() {
                @Override
                public void accept(Object o) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                    if (patch != null && !patch.callSuper()) {
                        Object[] arguments = new Object[]{o};
                        PatchJoinPoint joinPoint = (new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(arguments).toPatchJoinPoint();
                        patch.apply(joinPoint);
                    } else {
                        this.a((Throwable) o);
                    }
                }

                public final void a(Throwable e) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Throwable.class);
                    if (patch != null && !patch.callSuper()) {
                        Object[] arguments = new Object[]{e};
                        PatchJoinPoint joinPoint = (new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(arguments).toPatchJoinPoint();
                        patch.apply(joinPoint);
                    } else {
                        // Any error from the Single ends this flow as FAILED on loadState only;
                        // enrollmentStatus and goalStatus keep their values.
                        HabitViewModel.a(HabitViewModel.this).postValue(LoadState.FAILED);
                    }
                }
            };
            // subscribeOn(io) with no observeOn here means the callbacks may run off the main
            // thread, which is why they use postValue, the LiveData setter that may be called from
            // any thread.
            Disposable disposable = this.enrollUseCase.fetchHabit(status).subscribeOn(this.getSchedulers().io()).subscribe(consumer, errorHandler);
            // The Disposable is handed to the base class and this class keeps no reference of its
            // own, so cancelling goes through getDisposables().
            this.getDisposables().add(disposable);
        }
    }

    public final void g() {
        Patch patch = EvdezoCrashReporter.getPatch(HabitViewModel.class, "g", (Class[]) null);
        if (patch != null && !patch.callSuper()) {
            Object[] arguments = new Object[0];
            PatchJoinPoint joinPoint = (new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(arguments).toPatchJoinPoint();
            patch.apply(joinPoint);
        } else {
            // Both streams go to LOADING first; when g() is reached from an ACTIVE enroll reply,
            // loadState receives LOADING a second time.
            this.loadState.postValue(LoadState.LOADING);
            this.goalStatus.postValue(LoadState.LOADING);
            Consumer consumer = new Consumer() {
                @Override
                public void accept(Object o) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                    if (patch != null && !patch.callSuper()) {
                        Object[] arguments = new Object[]{o};
                        PatchJoinPoint joinPoint = (new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(arguments).toPatchJoinPoint();
                        patch.apply(joinPoint);
                    } else {
                        this.a((HabitResModel) o);
                    }
                }

                public final void a(HabitResModel tasks) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", HabitResModel.class);
                    if (patch != null && !patch.callSuper()) {
                        Object[] arguments = new Object[]{tasks};
                        PatchJoinPoint joinPoint = (new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(arguments).toPatchJoinPoint();
                        patch.apply(joinPoint);
                    } else {
                        // Tasks are stored before any post, so by the time an observer receives
                        // SUCCESS, b() already returns the new tasks.
                        HabitViewModel.this.a(tasks);
                        HabitViewModel.a(HabitViewModel.this).postValue(LoadState.SUCCESS);
                        // Example: a successful load reached through enroll leaves loadState at
                        // LOADING, LOADING, SUCCESS, goalStatus at LOADING, SUCCESS, and
                        // enrollmentStatus at ACTIVE.
                        HabitViewModel.b(HabitViewModel.this).postValue(HabitStatus.ACTIVE);
                        HabitViewModel.c(HabitViewModel.this).postValue(LoadState.SUCCESS);
                    }
                }
            };
            Consumer errorHandler = new Consumer() {
                @Override
                public void accept(Object o) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                    if (patch != null && !patch.callSuper()) {
                        Object[] arguments = new Object[]{o};
                        PatchJoinPoint joinPoint = (new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(arguments).toPatchJoinPoint();
                        patch.apply(joinPoint);
                    } else {
                        this.a((Throwable) o);
                    }
                }

                public final void a(Throwable e) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Throwable.class);
                    if (patch != null && !patch.callSuper()) {
                        Object[] arguments = new Object[]{e};
                        PatchJoinPoint joinPoint = (new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(arguments).toPatchJoinPoint();
                        patch.apply(joinPoint);
                    } else {
                        // On failure, tasks keep their previous value and enrollmentStatus is not
                        // changed, so an ACTIVE enrollment whose task load fails never reports
                        // ACTIVE.
                        HabitViewModel.a(HabitViewModel.this).postValue(LoadState.FAILED);
                        HabitViewModel.c(HabitViewModel.this).postValue(LoadState.FAILED);
                    }
                }
            };
            // execute() takes no arguments, so each g() call starts a fresh full load; if two
            // calls overlap, the posts of whichever finishes last are the ones left standing.
            Disposable disposable = this.getHabitTaskUseCase.execute().subscribeOn(this.getSchedulers().io()).subscribe(consumer, errorHandler);
            this.getDisposables().add(disposable);
        }
    }

    /**
     * Only LoadAllHabits arrives ready-made. The repository is wrapped here into GetHabits and
     * FetchHabit, so those two cannot be replaced through injection.
     */
    public HabitViewModel(Schedulers schedulerProvider, HabitApiClient habitRepository, PreferenceDataHelper preferenceDataHelper, LoadAllHabits getHabitTaskUseCaseV2) {
        super(schedulerProvider);
        this.preferenceHelper = preferenceDataHelper;
        this.getHabitTaskUseCase = getHabitTaskUseCaseV2;
        // The three LiveData start with no value, so observers receive nothing until the first
        // post.
        this.goalStatus = new MutableLiveData<>();
        this.enrollmentStatus = new MutableLiveData<>();
        this.loadState = new MutableLiveData<>();
        this.progressUseCase = new GetHabits(habitRepository);
        this.enrollUseCase = new FetchHabit(habitRepository);
    }

    /**
     * Static accessor that lets the anonymous callbacks reach the private loadState. The static b
     * returns enrollmentStatus and the static c returns goalStatus, unlike the instance b() and
     * c().
     */
    public static final MutableLiveData a(HabitViewModel viewModel) {
        Patch patch = EvdezoCrashReporter.getPatch(HabitViewModel.class, "a", HabitViewModel.class);
        if (patch != null && !patch.callSuper()) {
            Object[] arguments = new Object[]{viewModel};
            PatchJoinPoint joinPoint = (new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(HabitViewModel.class).setArguments(arguments).toPatchJoinPoint();
            return (MutableLiveData) patch.apply(joinPoint);
        } else {
            return viewModel.loadState;
        }
    }

    public static final MutableLiveData b(HabitViewModel viewModel) {
        Patch patch = EvdezoCrashReporter.getPatch(HabitViewModel.class, "b", HabitViewModel.class);
        if (patch != null && !patch.callSuper()) {
            Object[] arguments = new Object[]{viewModel};
            PatchJoinPoint joinPoint = (new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(HabitViewModel.class).setArguments(arguments).toPatchJoinPoint();
            return (MutableLiveData) patch.apply(joinPoint);
        } else {
            return viewModel.enrollmentStatus;
        }
    }

    public static final MutableLiveData c(HabitViewModel viewModel) {
        Patch patch = EvdezoCrashReporter.getPatch(HabitViewModel.class, "c", HabitViewModel.class);
        if (patch != null && !patch.callSuper()) {
            Object[] arguments = new Object[]{viewModel};
            PatchJoinPoint joinPoint = (new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(HabitViewModel.class).setArguments(arguments).toPatchJoinPoint();
            return (MutableLiveData) patch.apply(joinPoint);
        } else {
            return viewModel.goalStatus;
        }
    }
}
