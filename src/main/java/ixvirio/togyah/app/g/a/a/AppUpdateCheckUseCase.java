/*
 * Works out whether the app needs an update from a string map of version parameters and returns
 * the result as an AppUpdateInfo wrapped in a Single. The untyped execute entry point casts its
 * task data to that map and passes it to getUpdateInfo. Either method can be answered by an active
 * Evdezo patch instead. The current app version is checked twice: against the latest version code
 * to set the update-available flag, and against the minimum version code to set the force-update
 * flag. A missing key throws a NullPointerException to the caller before any Single exists, so the
 * error never reaches a subscriber.
 */
package ixvirio.togyah.app.g.a.a;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import drarorex.library.domain.interactor.onboarding.models.AppUpdateInfo;
import drarorex.library.domain.interactor.usecase.UseCase;

import java.util.HashMap;

@EvdezoInclude
public final class AppUpdateCheckUseCase
implements UseCase{

    public Single<AppUpdateInfo> getUpdateInfo(HashMap< String  ,  String> params){
        // Evdezo hot-patch hook: an active patch replaces this method's body
        Patch patch = EvdezoCrashReporter.getPatch(AppUpdateCheckUseCase.class, "a", HashMap.class);
        if (patch != null && !patch.callSuper()) {
            // The patch result is cast to Single without a check. When callSuper() is true, the
            // patch still exists but this method's own body runs.
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{params}).toPatchJoinPoint());
        }

        Intrinsics.checkParameterIsNotNull(params, "params");
    // Every required key is read and null-checked before use. The map holds only strings, so any
    // number in it must be text here.
    String latestVersion = params.get("latest-version");
    if(latestVersion == null)
    {
        // Intrinsics.throwNpe throws a NullPointerException, so the rest of the method runs only
        // when latest-version is present.
        Intrinsics.throwNpe();
    }
    Intrinsics.checkExpressionValueIsNotNull(latestVersion, "params[PARAM_LATEST_VERSION]!!");
    // The constructor gets two false values and the latest version name. Below, the flags are only
    // ever set to true, never cleared.
    AppUpdateInfo appUpdateInfo = new AppUpdateInfo(false, false, latestVersion);
    String currentVersion = params.get("app-version");
    if(currentVersion == null)
    {
        Intrinsics.throwNpe();
    }
    String latestVersionVode = params.get("latest-version-code");
    if(latestVersionVode == null)
    {
        Intrinsics.throwNpe();
    }
    Intrinsics.checkExpressionValueIsNotNull(latestVersionVode, "params[PARAM_LATEST_VERSION_CODE]!!");
    // Versions are compared as numbers when both parse as integers, otherwise as plain strings
    if(compareVersions(currentVersion, latestVersionVode) < 0)
    {
        // Example: app-version "41" against latest-version-code "42" gives Long.compare(41, 42) =
        // -1, so an update is reported. For equal values the result is 0 and the flag stays as
        // constructed.
        appUpdateInfo.setUpdateAvailable(true);
    }
    // app-version is read again from the same map. The value matches the first read unless another
    // thread changes the map in between.
    currentVersion = params.get("app-version");
    if(currentVersion == null)
    {
        Intrinsics.throwNpe();
    }
    String minVersionCode = params.get("min-version-code");
    if(minVersionCode == null)
    {
        Intrinsics.throwNpe();
    }
    Intrinsics.checkExpressionValueIsNotNull(minVersionCode, "params[PARAM_MIN_VERSION_CODE]!!");
    // Example: app-version "41" against min-version-code "40" gives 1, so no forced update. With
    // "39" as the current version, both checks return negative and both flags are set.
    if(compareVersions(currentVersion, minVersionCode) < 0)
    {
        appUpdateInfo.setForceUpdate(true);
    }
    Single<AppUpdateInfo>  single = Single.just(appUpdateInfo);
    Intrinsics.checkExpressionValueIsNotNull(single, "Single.just(appUpdateInfo)");
    return single;

    }

    /**
     * Returns a negative, zero or positive value, like a Comparator. Both arguments must be
     * non-null; the callers above ensure this.
     */
    private static int compareVersions(String a, String b){
        try {
            // Parsing as long values means "9" sorts before "10", and numbers past the int range
            // still parse.
            return Long.compare(Long.parseLong(a), Long.parseLong(b));
        } catch (NumberFormatException e) {
            // The string comparison is used when either side fails to parse, and then it applies
            // to both sides. Example: "1.9" against "1.10" differs first at '9' versus '1', so the
            // result is positive.
            return a.compareTo(b);
        }
    }

    @Override
    public Single execute(Object taskData){
        Patch patch = EvdezoCrashReporter.getPatch(AppUpdateCheckUseCase.class, "a", Object.class);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{taskData}).toPatchJoinPoint());
        }

        // The cast throws ClassCastException when taskData is not a HashMap. The generic type
        // arguments are not checked at run time.
        return getUpdateInfo(( (HashMap<String,String>)taskData));
    }
}
