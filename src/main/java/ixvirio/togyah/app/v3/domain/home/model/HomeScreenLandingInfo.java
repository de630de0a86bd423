/*
 * Holds the data the home screen is built from: a subject list, a search configuration, a school
 * reminder configuration, a header, an optional offline video expiry value, two flags, and three
 * session fields that only the ten-argument constructor sets. The six getters for constructor
 * fields and the equals, hashCode and toString overrides first call EvdezoCrashReporter.getPatch
 * with a fixed key. When it returns a patch whose callSuper() is false, the patch's apply result
 * replaces the normal behaviour. The three session accessors skip that lookup and read their
 * fields directly.
 */
package ixvirio.togyah.app.v3.domain.home.model;

import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.List;

import ixvirio.togyah.app.v3.data.model.subject.SubjectData2;

import drarorex.library.onboarding.models.Header;

@EvdezoInclude
public final class HomeScreenLandingInfo {
    private final boolean showChapterV3;
    /**
     * Not null-checked, so it may be null. It has no getter here and is read only by equals,
     * hashCode and toString.
     */
    private final Header header;
    private final List<SubjectData2> subjectList;
    private final SearchConfig searchConfig;
    /**
     * Boxed and not null-checked, so callers of getOfflineVideoExpiryDuration must handle null.
     * equals treats two nulls as equal, and a null adds 0 to the hash.
     */
    private final Integer offlineVideoExpiryDuration;
    private final boolean showExtendTrial;
    private final HomeScreenSchoolReminderConfig showSchoolReminderConfig;
    /**
     * These three fields are not final and are assigned only by the ten-argument constructor. The
     * seven-argument constructor leaves them at null, null and false. None of them takes part in
     * equals, hashCode or toString, so two instances that differ only here compare equal and hash
     * alike.
     */
    private String sessionConfig;
    private Integer sessionCount;
    private boolean hasActiveSubscription;

    /**
     * Intrinsics.checkParameterIsNotNull throws for a null subjectList, searchConfig or
     * showSchoolReminderConfig before any field is assigned. header and offlineVideoExpiryDuration
     * may be null.
     */
    public HomeScreenLandingInfo(List<SubjectData2> subjectList, SearchConfig searchConfig, boolean showChapterV3, Header header, Integer offlineVideoExpiryDuration, boolean showExtendTrial, HomeScreenSchoolReminderConfig showSchoolReminderConfig) {
        Intrinsics.checkParameterIsNotNull(subjectList, "subjectList");
        Intrinsics.checkParameterIsNotNull(searchConfig, "searchConfig");
        Intrinsics.checkParameterIsNotNull(showSchoolReminderConfig, "showSchoolReminderConfig");
        this.subjectList = subjectList;
        this.searchConfig = searchConfig;
        this.showChapterV3 = showChapterV3;
        this.header = header;
        this.offlineVideoExpiryDuration = offlineVideoExpiryDuration;
        this.showExtendTrial = showExtendTrial;
        this.showSchoolReminderConfig = showSchoolReminderConfig;
    }

    public final List<SubjectData2> getSubjects() {
        // Looked up under key "a" with no parameter types. A patch whose callSuper() is true falls
        // through to the field, the same as when no patch is found.
        Patch patch = EvdezoCrashReporter.getPatch(HomeScreenLandingInfo.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (List) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.subjectList;
    }

    public final SearchConfig getSearchConfig() {
        // Key "b". The patched value is cast to SearchConfig, so a patch returning another type
        // fails with ClassCastException here.
        Patch patch = EvdezoCrashReporter.getPatch(HomeScreenLandingInfo.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (SearchConfig) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.searchConfig;
    }

    /**
     * Returns showChapterV3 under key "c". A patched result is unboxed by
     * Conversions.booleanValue.
     */
    public final boolean c() {
        Patch patch = EvdezoCrashReporter.getPatch(HomeScreenLandingInfo.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.showChapterV3;
    }

    public final Integer getOfflineVideoExpiryDuration() {
        Patch patch = EvdezoCrashReporter.getPatch(HomeScreenLandingInfo.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return (Integer) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.offlineVideoExpiryDuration;
    }

    /**
     * Returns showExtendTrial under key "e", unboxing a patched result the same way as c().
     */
    public final boolean e() {
        Patch patch = EvdezoCrashReporter.getPatch(HomeScreenLandingInfo.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.showExtendTrial;
    }

    public final HomeScreenSchoolReminderConfig getSchoolReminderConfig() {
        // Key "f". Unpatched, this is never null because the constructor rejects a null reminder
        // config.
        Patch patch = EvdezoCrashReporter.getPatch(HomeScreenLandingInfo.class, "f", null);
        if (patch != null && !patch.callSuper()) {
            return (HomeScreenSchoolReminderConfig) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.showSchoolReminderConfig;
    }

    @Override
    public boolean equals(Object obj) {
        Patch patch = EvdezoCrashReporter.getPatch(HomeScreenLandingInfo.class, "equals", Object.class);
        if (patch != null) {
            // Unlike the getters, a patch whose callSuper() is true does not fall through to the
            // field comparison. The answer then comes from Object's identity equality via
            // super.equals.
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(obj)));
        }
        // Without a patch, the same reference is equal at once. Otherwise obj must be a
        // HomeScreenLandingInfo whose seven constructor fields all match: objects by
        // Intrinsics.areEqual, which counts two nulls as equal, and booleans by ==.
        if (this != obj) {
            if (obj instanceof HomeScreenLandingInfo) {
                HomeScreenLandingInfo homeScreenLandingInfo = (HomeScreenLandingInfo) obj;
                if (Intrinsics.areEqual((Object) this.subjectList, (Object) homeScreenLandingInfo.subjectList) && Intrinsics.areEqual((Object) this.searchConfig, (Object) homeScreenLandingInfo.searchConfig)
                        && (this.showChapterV3 == homeScreenLandingInfo.showChapterV3 ? 1 : 0) != 0 && Intrinsics.areEqual((Object) this.header, (Object) homeScreenLandingInfo.header) && Intrinsics.areEqual((Object) this.offlineVideoExpiryDuration, (Object) homeScreenLandingInfo.offlineVideoExpiryDuration)
                        && (this.showExtendTrial == homeScreenLandingInfo.showExtendTrial ? 1 : 0) != 0 && Intrinsics.areEqual((Object) this.showSchoolReminderConfig, (Object) homeScreenLandingInfo.showSchoolReminderConfig)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(HomeScreenLandingInfo.class, "hashCode", null);
        int i = 0;
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }
        // Each step adds one field's hash, using 0 for null and 1 or 0 for a flag, then multiplies
        // by 31. The last field is added with no final multiply, and overflow wraps silently. If
        // every object field hashed to 0 and both flags were true: 0, 0, (0+1)*31=31, 31*31=961,
        // 961*31=29791, (29791+1)*31=923552, plus 0 gives 923552.
        List<SubjectData2> list = this.subjectList;
        int hashCode = (list != null ? list.hashCode() : 0) * 31;
        SearchConfig searchConfig = this.searchConfig;
        hashCode = (hashCode + (searchConfig != null ? searchConfig.hashCode() : 0)) * 31;
        int showChapterV3 = this.showChapterV3 ? 1 : 0;
        hashCode = (hashCode + (showChapterV3 != 0 ? 1 : showChapterV3)) * 31;
        Header header = this.header;
        hashCode = (hashCode + (header != null ? header.hashCode() : 0)) * 31;
        Integer num = this.offlineVideoExpiryDuration;
        hashCode = (hashCode + (num != null ? num.hashCode() : 0)) * 31;
        int showExtendTrial = this.showExtendTrial ? 1 : 0;
        hashCode = (hashCode + (showExtendTrial != 0 ? 1 : showExtendTrial)) * 31;
        // i stays at its initial 0 when the reminder config is null, so that field then adds
        // nothing.
        HomeScreenSchoolReminderConfig homeScreenSchoolReminderConfig = this.showSchoolReminderConfig;
        if (homeScreenSchoolReminderConfig != null) {
            i = homeScreenSchoolReminderConfig.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(HomeScreenLandingInfo.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            // Reached when a patch exists but asks for the superclass behaviour. This gives
            // Object's class-name-and-hash form instead of the field listing.
            return super.toString();
        }
        // Nested values print through their own toString, which for SearchConfig and
        // HomeScreenSchoolReminderConfig may itself be patched. A null header or expiry prints as
        // "null".
        return "HomeScreenLandingInfo(subjectList=" + this.subjectList + ", searchConfig=" + this.searchConfig + ", showChapterV3=" + this.showChapterV3 + ", header=" + this.header + ", offlineVideoExpiryDuration=" + this.offlineVideoExpiryDuration + ", showExtendTrial=" + this.showExtendTrial + ", showSchoolReminderConfig=" + this.showSchoolReminderConfig + ")";
    }

    /**
     * Runs the seven-argument constructor first, so its null checks apply. It then stores the
     * session values unchecked, so sessionConfig and sessionCount may be null.
     */
    public HomeScreenLandingInfo(List<SubjectData2> subjectList, SearchConfig searchConfig, boolean showChapterV3, Header header, Integer offlineVideoExpiryDuration, boolean showExtendTrial, HomeScreenSchoolReminderConfig showSchoolReminderConfig, String sessionConfig, Integer sessionCount, boolean hasActiveSubscription) {
        this(subjectList, searchConfig, showChapterV3, header, offlineVideoExpiryDuration, showExtendTrial, showSchoolReminderConfig);
        this.sessionConfig = sessionConfig;
        this.sessionCount = sessionCount;
        this.hasActiveSubscription = hasActiveSubscription;
    }

    /** The session config JSON, or null when the response carried none. */
    public final String getSessionConfig() {
        return this.sessionConfig;
    }

    /**
     * Not patchable. Returns null for instances made with the seven-argument constructor.
     */
    public final Integer getSessionCount() {
        return this.sessionCount;
    }

    /**
     * False unless the ten-argument constructor was given true.
     */
    public final boolean hasActiveSubscription() {
        return this.hasActiveSubscription;
    }
}
