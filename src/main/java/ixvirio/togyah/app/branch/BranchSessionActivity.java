/*
 * Base activity that checks for a Branch auto deep-link launch, records it in AppSession, and
 * reads the activity's auto-link metadata into a Bundle of referring parameters. isDeepLinkFound
 * and isDeepLinkMissing both call initSession, which updates AppSession when Branch reports an
 * auto deep-link launch. shouldStartSession and startBranchSession then act on the pending and
 * handled flags. Each method first asks EvdezoCrashReporter for a patch under its key. With no
 * patch, or with callSuper() true, the built-in body runs; otherwise the patch result, converted
 * to the return type, is returned instead.
 */
package ixvirio.togyah.app.branch;

import android.content.pm.PackageManager;
import android.os.Bundle;

import io.branch.referral.Branch;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;

import drarorex.library.base.AuthenticatedActivity;
import drarorex.library.base.BasePresenter;

@EvdezoInclude
public abstract class BranchSessionActivity<P extends BasePresenter> extends AuthenticatedActivity<P> {
    /**
     * Reads a comma-separated key list from the manifest meta-data "io.branch.sdk.auto_link_keys"
     * and copies each key's value from Branch's latest referring params. Missing meta-data, a
     * missing entry, an unknown component or a JSON error yields null.
     */
    protected Bundle getAutoLinkBundle() {
        Patch methodCrashPatch = EvdezoCrashReporter.getPatch(BranchSessionActivity.class, "a", null);
        if (methodCrashPatch == null || methodCrashPatch.callSuper()) {
            Bundle autoLinkedBundle = null;
            try {
                Bundle bundle = getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA).metaData;
                if (bundle == null) {
                    return null;
                }
                String autoLinkKeysCsv = bundle.getString("io.branch.sdk.auto_link_keys");
                if (autoLinkKeysCsv == null) {
                    return null;
                }
                // Only the list form goes through optString. "a,b" looks up "a" and "b"; keys are
                // not trimmed, so "a, b" looks up " b". split drops trailing empty strings, so
                // "a," takes this path with the single key "a".
                if (autoLinkKeysCsv.contains(",")) {
                    List<String> autoLinkKeysList = new ArrayList(Arrays.asList(autoLinkKeysCsv.split(",")));
                    autoLinkedBundle = new Bundle();
                    for (String key : autoLinkKeysList) {
                        String linkValueForKey = Branch.getInstance().getLatestReferringParams().optString(key);
                        if (linkValueForKey != null) {
                            autoLinkedBundle.putString(key, linkValueForKey);
                        }
                    }
                    return autoLinkedBundle;
                }
                // A single key uses getString, which throws JSONException when the key is absent,
                // so this form returns null instead of a bundle.
                autoLinkedBundle = new Bundle();
                autoLinkedBundle.putString(autoLinkKeysCsv, Branch.getInstance().getLatestReferringParams().getString(autoLinkKeysCsv));
                return autoLinkedBundle;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                return null;
            } catch (JSONException e2) {
                e2.printStackTrace();
                return null;
            }
        }
        return (Bundle) methodCrashPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(methodCrashPatch.getClassForPatch()).setMethod(methodCrashPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    protected void startBranchSession() {
        Patch methodCrashPatch = EvdezoCrashReporter.getPatch(BranchSessionActivity.class, "e", null);
        if (methodCrashPatch == null || methodCrashPatch.callSuper()) {
            // Runs only while a deep link is pending and not yet handled. The flags are set on the
            // current instance before reset() is called.
            if (shouldStartSession()) {
                AppSession.getInstance().setDeepLinkHandled(true);
                AppSession.getInstance().setAutoDeepLinkLaunch(false);
                AppSession.reset();
                return;
            }
            return;
        }
        methodCrashPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(methodCrashPatch.getClassForPatch()).setMethod(methodCrashPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    /**
     * Each call reruns initSession and its AppSession side effects, so calling this together with
     * isDeepLinkMissing repeats them.
     */
    protected boolean isDeepLinkFound() {
        Patch methodCrashPatch = EvdezoCrashReporter.getPatch(BranchSessionActivity.class, "f", null);
        if (methodCrashPatch == null || methodCrashPatch.callSuper()) {
            return 1 == initSession();
        } else {
            return Conversions.booleanValue(methodCrashPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(methodCrashPatch.getClassForPatch()).setMethod(methodCrashPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }
    }

    /**
     * The unpatched initSession returns only 0 or 1, so for one launch state this is the
     * complement of isDeepLinkFound.
     */
    protected boolean isDeepLinkMissing() {
        Patch methodCrashPatch = EvdezoCrashReporter.getPatch(BranchSessionActivity.class, "g", null);
        if (methodCrashPatch == null || methodCrashPatch.callSuper()) {
            return initSession() == 0;
        } else {
            return Conversions.booleanValue(methodCrashPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(methodCrashPatch.getClassForPatch()).setMethod(methodCrashPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }
    }

    protected boolean shouldStartSession() {
        Patch methodCrashPatch = EvdezoCrashReporter.getPatch(BranchSessionActivity.class, "h", null);
        if (methodCrashPatch == null || methodCrashPatch.callSuper()) {
            AppSession appSession = AppSession.getInstance();
            return appSession.isDeepLinkPending() && !appSession.isDeepLinkHandled();
        } else {
            return Conversions.booleanValue(methodCrashPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(methodCrashPatch.getClassForPatch()).setMethod(methodCrashPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }
    }

    /**
     * Encodes the Branch check as 1 or 0. AppSession.init() runs before getInstance(), so the
     * auto-launch flag is set on the instance obtained after initialization. When Branch reports
     * no auto launch, AppSession is left untouched.
     */
    private int initSession() {
        Patch methodCrashPatch = EvdezoCrashReporter.getPatch(BranchSessionActivity.class, "i", null);
        if (methodCrashPatch == null || methodCrashPatch.callSuper()) {
            boolean autoDeepLinkLaunch = Branch.isAutoDeepLinkLaunch(this);
            if (autoDeepLinkLaunch) {
                AppSession.init();
                AppSession.getInstance().setAutoDeepLinkLaunch(autoDeepLinkLaunch);
            }
            return autoDeepLinkLaunch ? 1 : 0;
        }
        return Conversions.intValue(methodCrashPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(methodCrashPatch.getClassForPatch()).setMethod(methodCrashPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
    }
}
