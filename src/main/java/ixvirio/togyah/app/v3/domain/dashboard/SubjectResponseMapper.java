/*
 * Turns a SubjectResponse into the HomeScreenLandingInfo the home screen consumes. Unless a
 * crash-reporter patch replaces it, a() rejects a non-200 status and then reads each field from
 * the nested data object. It substitutes a default whenever that object or a list is absent, and
 * groups the school reminder and search values into their own config objects. Any failure,
 * including the status check, is rethrown unchanged, so the Rx map turns it into an error.
 */
package ixvirio.togyah.app.v3.domain.dashboard;

import ixvirio.togyah.app.v3.data.model.subject.SubjectData2;
import ixvirio.togyah.app.v3.data.remote.response.SubjectData3;
import ixvirio.togyah.app.v3.data.remote.response.SubjectResponse;
import ixvirio.togyah.app.v3.domain.home.model.HomeScreenLandingInfo;
import ixvirio.togyah.app.v3.domain.home.model.HomeScreenSchoolReminderConfig;
import ixvirio.togyah.app.v3.domain.home.model.SearchConfig;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import drarorex.library.onboarding.models.Header;

/**
 * One shared stateless mapper from SubjectResponse to HomeScreenLandingInfo; use INSTANCE instead of
 * creating new ones.
 */
@EvdezoInclude
final class SubjectResponseMapper<T, R> implements Function<T, R> {
    public static final SubjectResponseMapper INSTANCE = new SubjectResponseMapper<>();

    @Override
    public Object apply(Object o) {
        Patch patch = EvdezoCrashReporter.getPatch(SubjectResponseMapper.class, "apply", Object.class);
        if (patch != null && !patch.callSuper()) {
            return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{o}).toPatchJoinPoint());
        }
        // The cast fails with a ClassCastException if the upstream stream emits anything but a
        // SubjectResponse.
        return a((SubjectResponse) o);
    }

    public final HomeScreenLandingInfo a(SubjectResponse response) {
        try {
            Patch patch = EvdezoCrashReporter.getPatch(SubjectResponseMapper.class, "a", SubjectResponse.class);
            if (patch != null && !patch.callSuper()) {
                return (HomeScreenLandingInfo) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{response}).toPatchJoinPoint());
            }
            Intrinsics.checkParameterIsNotNull(response, "it");
            // Only status 200 continues; 404 or 500, for example, throws a plain checked
            // Exception, which the catch below rethrows as is.
            if (response.getStatusCode() != 200) {
                throw new Exception("api failure");
            }
            SubjectData3 data = response.getData();
            List<SubjectData2> subjects;
            // When data is absent or its subjects list is null, an empty mutable list is used, so
            // the landing info never holds a null subject list.
            if (data == null || (subjects = data.getSubjects()) == null) {
                subjects = new ArrayList<>();
            }
            // getData() is read again before each field, and every read is null-checked on its
            // own; the defaults are false for flags, 0 for the reminder duration and null for
            // objects.
            data = response.getData();
            boolean searchEnabled = data != null ? data.isSearchEnabled() : false;
            data = response.getData();
            List<String> searchExperimentList;
            if (data == null || (searchExperimentList = data.getSearchExperimentList()) == null) {
                searchExperimentList = new ArrayList<>();
            }
            data = response.getData();
            boolean showChapterV3 = data != null ? data.isShowChapterV3() : false;
            // The header comes from the response itself, not from data, so it survives an absent
            // data object.
            Header header = response.getHeader();
            data = response.getData();
            // Boxed so that a missing data object gives null here rather than a duration of 0.
            Integer offlineVideoExpiryDuration = data != null ? Integer.valueOf(data.getOfflineVideoExpiryDuration()) : null;
            data = response.getData();
            boolean showExtendTrial = data != null ? data.isShowExtendTrial() : false;
            data = response.getData();
            boolean showSchoolReminder = data != null ? data.isShowSchoolReminder() : false;
            data = response.getData();
            ArrayList topSchools = data != null ? data.getTopSchools() : null;
            data = response.getData();
            int schoolReminderDuration = data != null ? data.getSchoolReminderDuration() : 0;
            // Worked case: status 200 with no data gives a reminder config of (false, null, 0).
            HomeScreenSchoolReminderConfig schoolReminder = new HomeScreenSchoolReminderConfig(showSchoolReminder, topSchools, schoolReminderDuration);
            data = response.getData();
            // The session config is passed on only as its toString() text, or as null when data or
            // the config is missing.
            String sessionConfig = data != null && data.getSessionConfig() != null ? data.getSessionConfig().toString() : null;
            // These three reuse the data read just above instead of calling getData() again.
            Integer sessionCount = data != null ? data.getSessionCount() : null;
            boolean proUser = data != null ? data.isProUser() : false;
            boolean hasActiveSubscription = data != null ? data.hasActiveSubscription() : false;
            // proUser goes into SearchConfig alongside the search settings, while
            // hasActiveSubscription is a top-level field of the landing info.
            return new HomeScreenLandingInfo(subjects, new SearchConfig(searchEnabled, searchExperimentList, proUser), showChapterV3,
                    header, offlineVideoExpiryDuration, showExtendTrial, schoolReminder, sessionConfig, sessionCount, hasActiveSubscription);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
