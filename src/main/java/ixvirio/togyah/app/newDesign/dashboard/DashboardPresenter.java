/*
 * Drives the dashboard screen by turning lifecycle, tab and network events into calls on
 * DashboardView. On each start it requests subscription expiry info, reports whether the course
 * enables any of tests, challenges or previous exams, and opens a pending target once. Network
 * requests go through apiService as asynchronous Retrofit callbacks that check the view is still
 * present before touching it. For a target to open on a start, setPendingTarget must be called
 * before that onStart.
 */
package ixvirio.togyah.app.newDesign.dashboard;

import android.text.TextUtils;

import ixvirio.togyah.app.newDesign.home.filter.SubjectsResponse;
import ixvirio.togyah.app.newDesign.profile.data.ProfileApiService;
import ixvirio.togyah.app.newDesign.profile.models.NotificationCount;
import ixvirio.togyah.app.newDesign.upgrade.models.SubscriptionDetails;
import ixvirio.togyah.app.newDesign.upgrade.models.SubscriptionExpiryInfo;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import drarorex.library.base.BasePresenter;
import drarorex.library.onboarding.models.Course;
import drarorex.library.onboarding.models.User;
import drarorex.library.utils.ResourcesProvider;

@EvdezoInclude
class DashboardPresenter extends BasePresenter<DashboardView> {

    private SubjectsResponse navigator;
    private Course course;
    private User user;
    private ProfileApiService apiService;
    private ResourcesProvider session;
    /**
     * Set by setPendingTarget and consumed by the next onStart that finds a non-null course.
     */
    private String pendingTarget;

    /**
     * The course may be null; onStart treats that as having no course features. The user is later
     * read by openTarget without a null check.
     */
    DashboardPresenter(User user, Course course, SubjectsResponse navigator, ProfileApiService apiService,
                       ResourcesProvider session) {
        this.course = course;
        this.user = user;
        this.navigator = navigator;
        this.apiService = apiService;
        this.session = session;
    }

    /**
     * Copied into an ArrayList because the fixed-size view from Arrays.asList cannot grow or
     * shrink.
     */
    private List<String> sectionKeys = new ArrayList<>(Arrays.asList("klass", "discipline", "purpose", "board", "exams", "subject", "preview"));

    @Override
    public void onStart() {
        super.onStart();
        // The subscription request is sent on every start, before the course check, so it runs
        // even without a course.
        refresh();
        if (course != null) {
            // Any one flag is enough: a course with only challenges enabled passes true, and a
            // course with all three disabled passes false.
            getView().onCourseLoaded(course.isTestSeriesEnabled() || course.isChallengesEnabled() || course.isPreviousExamsEnabled(), navigator);
            // A pending target opens only when a course exists. It is cleared once opened, so
            // later starts do not open it again.
            if (!TextUtils.isEmpty(pendingTarget)) {
                // openTarget reads pendingTarget, so the field must be cleared only after this
                // call.
                openTarget();
                pendingTarget = null;
            }
        } else {
            getView().onCourseLoaded(false, navigator);
        }
    }

    /**
     * The value stays stored until a start with a non-null course opens it.
     */
    public void setPendingTarget(String pendingTarget) {
        this.pendingTarget = pendingTarget;
    }

    /**
     * If learn access is missing, hideTarget is called instead, and onStart still clears the
     * pending target.
     */
    private void openTarget() {
        if (user.getAccessFlags().isLearnAccessible()) {
            getView().showTarget(pendingTarget);
        } else {
            getView().hideTarget();
        }
    }

    public void onViewResumed() {
        // The callback may arrive after the view detaches, so it rechecks attachment before
        // updating.
        apiService.getNotificationCount().enqueue(new Callback<NotificationCount>() {
            @Override
            public void onResponse(Call<NotificationCount> call, Response<NotificationCount> response) {
                // isSuccessful is checked first, so the body is read only for successful
                // responses.
                if (response.isSuccessful() && response.body().getData() != null && isViewAttached()) {
                    // A null or empty count leaves whatever count the view already shows.
                    if (!TextUtils.isEmpty(response.body().getData().getCount())) {
                        getView().showNotificationCount(response.body().getData().getCount());
                    }
                }
            }

            @Override
            public void onFailure(Call<NotificationCount> call, Throwable throwable) {
                // Failures are ignored; the count simply stays as it is
            }
        });
    }

    /**
     * The tab methods below all forward their flag only while a view is attached, and do nothing
     * otherwise.
     */
    public void onHomeTabSelected(boolean visible) {
        if (!isViewAttached()) {
            return;
        }
        getView().setHomeTabRefresh(visible);
    }

    public void onTestsTabSelected(boolean visible) {
        if (!isViewAttached()) {
            return;
        }
        getView().setTestsTabRefresh(visible);
    }

    public void onChallengesTabSelected(boolean visible) {
        if (!isViewAttached()) {
            return;
        }
        getView().setChallengesTabRefresh(visible);
    }

    public void onProfileTabSelected(boolean visible) {
        if (!isViewAttached()) {
            return;
        }
        getView().setProfileTabRefresh(visible);
    }

    public void onDoubtsTabSelected(boolean enabled) {
        if (!isViewAttached()) {
            return;
        }
        getView().setDoubtsTabRefresh(enabled);
    }

    /**
     * The flag selects the drawer state: true opens it and false closes it.
     */
    public void reload(boolean premium) {
        if (!isViewAttached()) {
            return;
        }
        if (premium) {
            getView().openDrawer();
        } else {
            getView().closeDrawer();
        }
    }

    public void refresh() {
        apiService.getSubscriptionsExpiryInfo()
                .enqueue(new Callback<SubscriptionExpiryInfo>() {
                    @Override
                    public void onResponse(Call<SubscriptionExpiryInfo> call, Response<SubscriptionExpiryInfo> response) {
                        if (getView() != null) {
                            // Loading is hidden for any response, including unsuccessful ones, as
                            // long as a view exists.
                            getView().hideLoading();
                            // Both the HTTP result and the status code inside the body must agree.
                            // A successful response carrying any other code hides loading without
                            // showing info or an error.
                            if (response.isSuccessful() && response.body().getStatusCode() == 200) {
                                if (getView() != null) {
                                    SubscriptionDetails details = response.body().getData().getSubscriptionDetails();
                                    getView().showSubscriptionInfo(details);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<SubscriptionExpiryInfo> call, Throwable throwable) {
                        if (getView() != null) {
                            getView().hideLoading();
                            // Network and conversion failures all show the same fixed message.
                            getView().showError("Unable to get subscription");
                        }
                    }
                });
    }
}
