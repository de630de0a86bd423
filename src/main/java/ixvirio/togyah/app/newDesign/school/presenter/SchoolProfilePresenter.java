/*
 * Drives a school profile screen: it loads a page of friends and follows or unfollows a student,
 * reporting each result to a SchoolProfileView. Each request goes through SchoolProfileApiService
 * on the RxJava io scheduler and is observed on the Android main thread, and every callback skips
 * the view when getView() gives null. A failed friends load shows a prompt whose retry repeats the
 * same call with the same arguments. follow and unfollow give the row at the given position the
 * new state on success and the opposite state on failure. Every method and callback first checks
 * EvdezoCrashReporter for a patch whose callSuper() is false, and if it finds one it runs that
 * patch instead of the body.
 */
package ixvirio.togyah.app.newDesign.school.presenter;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import ixvirio.togyah.app.newDesign.profile.models.FollowListResponse;
import ixvirio.togyah.app.newDesign.profile.models.ProfileResponse;
import ixvirio.togyah.app.newDesign.school.SchoolProfileApiService;
import ixvirio.togyah.app.newDesign.school.view.SchoolProfileView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.base.BasePresenter;

@EvdezoInclude
public final class SchoolProfilePresenter extends BasePresenter<SchoolProfileView> {
    private final SchoolProfileApiService apiService;
    private final String profileId;
    private final int pageSize;

    /**
     * Static entry that fills in a left-out ignoreCache from the mask: mask 4 with ignoreCache
     * true calls loadFriends(page, limit, false), while mask 0 passes ignoreCache through
     * unchanged; page and limit always pass through as given.
     */
    public static void loadFriends$default(SchoolProfilePresenter schoolProfilePresenter, int page, int limit, boolean ignoreCache, int mask, Object obj) {
        // Because the method is static, the patch gets the class itself as target and the
        // presenter as its first argument.
        Patch patch = EvdezoCrashReporter.getPatch(SchoolProfilePresenter.class, "a", new Class[]{SchoolProfilePresenter.class, Integer.TYPE, Integer.TYPE, Boolean.TYPE, Integer.TYPE, Object.class});
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(SchoolProfilePresenter.class).setArguments(new Object[]{schoolProfilePresenter, Integer.valueOf(page), Integer.valueOf(limit), Boolean.valueOf(ignoreCache), Integer.valueOf(mask), obj}).toPatchJoinPoint());
            return;
        }
        // Bit 4 of the mask means ignoreCache was left out and defaults to false
        schoolProfilePresenter.loadFriends(page, limit, (mask & 4) != 0 ? false : ignoreCache);
    }

    /**
     * Fetches one page of friends; page, limit and ignoreCache are captured by the error handler,
     * so a retry repeats exactly this request.
     */
    public final void loadFriends(int page, int limit, boolean ignoreCache) {
        Patch patch = EvdezoCrashReporter.getPatch(SchoolProfilePresenter.class, "a", new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE});
        if (patch == null || patch.callSuper()) {
            // subscribeOn runs the API call on the io scheduler and observeOn delivers both result
            // and error to the main thread where the view may be touched; the first Consumer
            // handles success, the second the error.
            this.apiService.getSchoolFriends(page, limit, ignoreCache).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
                @Override
                public void accept(Object o) {
                    // getClass() here is the anonymous Consumer, so patches for these callbacks
                    // are looked up under that class rather than under the presenter.
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", new Class[]{Object.class});
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint());
                        return;
                    }
                    // The cast expects the stream to emit FollowListResponse values; any other
                    // type throws ClassCastException here.
                    onFriendsLoaded((FollowListResponse) o);
                }

                public final void onFriendsLoaded(FollowListResponse response) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", new Class[]{FollowListResponse.class});
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{response}).toPatchJoinPoint());
                        return;
                    }
                    // When getView() gives null the loaded data is dropped without any error.
                    SchoolProfileView view = SchoolProfilePresenter.this.getView();
                    if (view != null) {
                        view.showProfile(response.getData());
                    }
                }
            }, new Consumer() {
                @Override
                public void accept(Object o) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", new Class[]{Object.class});
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint());
                        return;
                    }
                    // Errors arrive as Throwable and are turned into a prompt for the user.
                    onLoadFailed((Throwable) o);
                }

                public final void onLoadFailed(Throwable error) {
                    Patch patch1 = EvdezoCrashReporter.getPatch(getClass(), "a", new Class[]{Throwable.class});
                    if (patch1 != null && !patch1.callSuper()) {
                        patch1.apply(new PatchJoinPointBuilder().setClassOfMethod(patch1.getClassForPatch()).setMethod(patch1.getMethodForPatch()).setTarget(this).setArguments(new Object[]{error}).toPatchJoinPoint());
                        return;
                    }
                    // With no view the failure is dropped; otherwise the user is offered the retry
                    // below.
                    SchoolProfileView view = SchoolProfilePresenter.this.getView();
                    if (view != null) {
                        // Retry action handed to the view: loads the same page again
                        @EvdezoInclude
                        final class RetryLoadFriends extends Lambda implements Function0 {
                            @Override
                            public Object invoke() {
                                // Looked up under the local class, so this patch is separate from
                                // those of the enclosing Consumer and presenter.
                                Patch patch = EvdezoCrashReporter.getPatch(RetryLoadFriends.class, "b", null);
                                if (patch != null && !patch.callSuper()) {
                                    // A patch may supply the return value; without one invoke
                                    // returns Unit.INSTANCE, the Kotlin unit result a Function0
                                    // caller receives.
                                    return patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                                }
                                retry();
                                return Unit.INSTANCE;
                            }

                            public final void retry() {
                                Patch patch2 = EvdezoCrashReporter.getPatch(RetryLoadFriends.class, "a", null);
                                if (patch2 != null && !patch2.callSuper()) {
                                    patch2.apply(new PatchJoinPointBuilder().setClassOfMethod(patch2.getClassForPatch()).setMethod(patch2.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                                    return;
                                }
                                // Calls loadFriends again with the captured original arguments, so
                                // a retry that fails again shows a new prompt and can be retried
                                // again, with no limit on attempts.
                                SchoolProfilePresenter.this.loadFriends(page, limit, ignoreCache);
                            }

                            /**
                             * The 0 passed to Lambda is the arity, matching Function0, which takes
                             * no arguments.
                             */
                            RetryLoadFriends() {
                                super(0);
                            }
                        }
                        // The message is a fixed string, so the Throwable's own details are not
                        // shown to the user.
                        view.showConfirmation("Error fetching details", new RetryLoadFriends());
                    }
                }
            });
        } else {
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Integer.valueOf(page), Integer.valueOf(limit), Boolean.valueOf(ignoreCache)}).toPatchJoinPoint());
        }
    }

    public final void follow(final int position, Long studentId) {
        Patch patch = EvdezoCrashReporter.getPatch(SchoolProfilePresenter.class, "a", new Class[]{Integer.TYPE, Long.class});
        if (patch == null || patch.callSuper()) {
            // A null id is read as 0, so null, 0 and -5 all skip the request with no view update
            // at all, while 17 sends followUser(17).
            if ((studentId != null ? studentId.longValue() : 0) > 0) {
                SchoolProfileApiService schoolProfileApiService = this.apiService;
                // position is final so both callbacks can capture it and report the result for
                // that same row.
                schoolProfileApiService.followUser(studentId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", new Class[]{Object.class});
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint());
                            return;
                        }
                        // The cast expects the stream to emit ProfileResponse values; any other
                        // type throws ClassCastException here.
                        onFollowed((ProfileResponse) o);
                    }

                    public final void onFollowed(ProfileResponse response) {
                        Patch patch1 = EvdezoCrashReporter.getPatch(getClass(), "a", new Class[]{ProfileResponse.class});
                        if (patch1 != null && !patch1.callSuper()) {
                            patch1.apply(new PatchJoinPointBuilder().setClassOfMethod(patch1.getClassForPatch()).setMethod(patch1.getMethodForPatch()).setTarget(this).setArguments(new Object[]{response}).toPatchJoinPoint());
                            return;
                        }
                        SchoolProfileView view = SchoolProfilePresenter.this.getView();
                        if (view != null) {
                            // Success marks the row as followed; the response body itself is not
                            // read.
                            view.updateSchoolStatus(position, true);
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", new Class[]{Object.class});
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint());
                            return;
                        }
                        onFollowFailed((Throwable) o);
                    }

                    public final void onFollowFailed(Throwable error) {
                        Patch patch1 = EvdezoCrashReporter.getPatch(getClass(), "a", new Class[]{Throwable.class});
                        if (patch1 != null && !patch1.callSuper()) {
                            patch1.apply(new PatchJoinPointBuilder().setClassOfMethod(patch1.getClassForPatch()).setMethod(patch1.getMethodForPatch()).setTarget(this).setArguments(new Object[]{error}).toPatchJoinPoint());
                            return;
                        }
                        SchoolProfileView view = SchoolProfilePresenter.this.getView();
                        if (view != null) {
                            // On failure the row is set to false, the opposite of the value set on
                            // success.
                            view.updateSchoolStatus(position, false);
                        }
                    }
                });
            }
        } else {
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Integer.valueOf(position), studentId}).toPatchJoinPoint());
        }
    }

    public final void unfollow(final int position, Long studentId) {
        Patch patch = EvdezoCrashReporter.getPatch(SchoolProfilePresenter.class, "b", new Class[]{Integer.TYPE, Long.class});
        if (patch == null || patch.callSuper()) {
            // Same id guard as follow: a null id counts as 0, so only a positive id sends
            // unfollowUser and no view update happens otherwise.
            if ((studentId != null ? studentId.longValue() : 0) > 0) {
                SchoolProfileApiService schoolProfileApiService = this.apiService;
                // Mirrors follow with the values swapped: success sets the row to false and
                // failure to true, so a failed unfollow leaves the row shown as followed.
                schoolProfileApiService.unfollowUser(studentId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", new Class[]{Object.class});
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint());
                            return;
                        }
                        onUnfollowed((ProfileResponse) o);
                    }

                    public final void onUnfollowed(ProfileResponse response) {
                        Patch patch1 = EvdezoCrashReporter.getPatch(getClass(), "a", new Class[]{ProfileResponse.class});
                        if (patch1 != null && !patch1.callSuper()) {
                            patch1.apply(new PatchJoinPointBuilder().setClassOfMethod(patch1.getClassForPatch()).setMethod(patch1.getMethodForPatch()).setTarget(this).setArguments(new Object[]{response}).toPatchJoinPoint());
                            return;
                        }
                        SchoolProfileView view = SchoolProfilePresenter.this.getView();
                        if (view != null) {
                            // Success marks the row as not followed; the response body is not
                            // read.
                            view.updateSchoolStatus(position, false);
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", new Class[]{Object.class});
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint());
                            return;
                        }
                        onUnfollowFailed((Throwable) o);
                    }

                    public final void onUnfollowFailed(Throwable error) {
                        Patch patch1 = EvdezoCrashReporter.getPatch(getClass(), "a", new Class[]{Throwable.class});
                        if (patch1 != null && !patch1.callSuper()) {
                            patch1.apply(new PatchJoinPointBuilder().setClassOfMethod(patch1.getClassForPatch()).setMethod(patch1.getMethodForPatch()).setTarget(this).setArguments(new Object[]{error}).toPatchJoinPoint());
                            return;
                        }
                        SchoolProfileView view = SchoolProfilePresenter.this.getView();
                        if (view != null) {
                            // On failure the row is set back to true, the opposite of the value
                            // set on success.
                            view.updateSchoolStatus(position, true);
                        }
                    }
                });
            }
        } else {
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Integer.valueOf(position), studentId}).toPatchJoinPoint());
        }
    }

    /**
     * Stores the arguments as given; nothing is fetched until loadFriends, follow or unfollow is
     * called.
     */
    public SchoolProfilePresenter(SchoolProfileApiService mySchoolProfileApiService, String profileId, int pageSize) {
        super();
        this.profileId = profileId;
        this.pageSize = pageSize;
        this.apiService = mySchoolProfileApiService;
    }
}
