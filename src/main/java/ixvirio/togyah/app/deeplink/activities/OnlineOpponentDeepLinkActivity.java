/*
 * Stores invitation details from an online-opponent deep link and opens the online opponents
 * screen. i() decodes the link and copies its feature, utm_source, utm_medium and inviter values
 * into the shared inviterDetails object, then saves that object as JSON in PreferenceDataHelper.
 * h() launches OnlineOpponentsActivity with the object and finishes. onUserLoggedIn runs i() then
 * h(), storeDeepLink runs only i(), and onNewIntent repeats the login path only when
 * isUserLoggedIn() is true. The post-login action reads the details through g() and opens the
 * opponents screen above DashboardActivity.
 */
package ixvirio.togyah.app.deeplink.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.app.TaskStackBuilder;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import ixvirio.togyah.app.challengeGame.userVsUser.ui.activity.OnlineOpponentsActivity;
import drarorex.library.utils.StringUtils;
import ixvirio.togyah.app.v3.dashboard.ui.activity.DashboardActivity;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.util.Iterator;
import java.util.List;

import drarorex.library.auth.models.InviterDetailsModel;
import drarorex.library.data.preferences.PreferenceDataHelper;

/**
 * The Deeplink activity for online opponents.
 */
@EvdezoInclude
public final class OnlineOpponentDeepLinkActivity extends BaseDeeplinkActivity2 {
    /**
     * One model is changed in place by i() and read by h(), g() and the post-login action. Values
     * from an earlier link stay until a later link overwrites them.
     */
    private InviterDetailsModel inviterDetails = new InviterDetailsModel("", "", "", "", null, null, false, 112, null);

    /**
     * Patchable getter, keyed "g", that the post-login lambda uses to read the private field.
     */
    public final InviterDetailsModel g() {
        Patch patch =  EvdezoCrashReporter.getPatch(OnlineOpponentDeepLinkActivity.class, "g", null);
        if (patch != null && !patch.callSuper()) {
            return (InviterDetailsModel)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        } else {
            return this.inviterDetails;
        }
    }

    @Override
    public void onUserLoggedIn() {
        Patch patch =  EvdezoCrashReporter.getPatch(OnlineOpponentDeepLinkActivity.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
            return;
        }
        // Parsing runs first so that h() launches with the values from the current link.
        this.i();
        this.h();
    }

    private final void h() {
        Patch patch =  EvdezoCrashReporter.getPatch(OnlineOpponentDeepLinkActivity.class, "h", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
            return;
        }
        // The activity is passed as a WeakReference, together with the current model.
        OnlineOpponentsActivity.Companion.launch(new WeakReference(this), this.inviterDetails, null);
        this.finish();
    }

    private final void i() {
        Patch patch =  EvdezoCrashReporter.getPatch(OnlineOpponentDeepLinkActivity.class, "i", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        } else {
            Intent intent = this.getIntent();
            // This Kotlin null check is outside the try, so a null intent throws here. The
            // getData() result on the next line is discarded.
            Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
            intent.getData();
            // Stays null when there is no intent or no data, which makes URLDecoder.decode throw
            // NullPointerException, caught below.
            String dataString = null;
            Intent currentIntent = this.getIntent();
            if (currentIntent != null) {
                Uri currentData = currentIntent.getData();
                if (currentData != null) {
                    dataString = currentData.toString();
                }
            }
            Uri uri;
            try {
                // The whole link is percent-decoded before parsing, so encoded separators become
                // real ones. "%26" turns into "&" and "%3F" into "?", which changes how the query
                // is split later, and "+" becomes a space. A malformed escape such as "%zz" throws
                // IllegalArgumentException.
                uri = Uri.parse(URLDecoder.decode(dataString, "UTF-8"));
            } catch (UnsupportedEncodingException ex) {
                // the method declares no checked exceptions, so the exception is rethrown as is
                throw sneakyThrow(ex);
            } catch (IllegalArgumentException | NullPointerException ex) {
                // A link that cannot be decoded, or an intent without data, is logged and the
                // activity finishes.
                Crashlytics.logException((Throwable)ex);
                this.finish();
                return;
            }
            String uriString = uri.toString();
            if (uri != null) {
                try {
                    InviterDetailsModel details = this.inviterDetails;
                    if (details == null) {
                        Intrinsics.throwNpe();
                    }

                    // getQueryParameter decodes once more, so these values are decoded twice:
                    // "%2541" becomes "%41" and then "A". A missing parameter is stored as ""
                    // rather than null.
                    String value = uri.getQueryParameter("feature");
                    if (value == null) {
                        value = "";
                    }

                    details.setInviterFeature(value);
                    details = this.inviterDetails;
                    if (details == null) {
                        Intrinsics.throwNpe();
                    }

                    value = uri.getQueryParameter("utm_source");
                    if (value == null) {
                        value = "";
                    }

                    details.setInviterSource(value);
                    details = this.inviterDetails;
                    if (details == null) {
                        Intrinsics.throwNpe();
                    }

                    value = uri.getQueryParameter("utm_medium");
                    if (value == null) {
                        value = "";
                    }

                    details.setInviterMedium(value);
                    // The inviter id is taken from the raw string instead of getQueryParameter, so
                    // it gets no second decoding.
                    if (!StringUtils.isBlank(uriString)) {
                        List uriParts = uriString != null ? (List)StringsKt.split((CharSequence)uriString, new String[]{"?"}, false, 0) : null;
                        if (uriParts != null && uriParts.size() > 1) {
                            details = this.inviterDetails;
                            if (details == null) {
                                Intrinsics.throwNpe();
                            }

                            Iterable queryParts = (Iterable)StringsKt.split((CharSequence)uriParts.get(1), new String[]{"&"}, false, 0);
                            String inviterPart = null;
                            Iterator iterator = queryParts.iterator();

                            while(iterator.hasNext()) {
                                Object element = iterator.next();
                                String it = (String)element;
                                // Takes the first part that contains "inviter=" anywhere, so a
                                // part such as "reinviter=7" also matches, and the search stops at
                                // that first hit.
                                if (StringsKt.contains((CharSequence)it, (CharSequence)"inviter=", false)) {
                                    inviterPart = it;
                                    break;
                                }
                            }

                            value = inviterPart;
                            if (value == null) {
                                value = "";
                            }

                            // Keeps the text after the first "=". "inviter=ab12" gives "ab12",
                            // "inviter=a=b" gives "a=b", and no match gives "". A link with no "?"
                            // skips this step, so the previous inviterId stays.
                            details.setInviterId(StringsKt.substringAfter(value, "=", ""));
                        }
                    }

                    PreferenceDataHelper pref = PreferenceDataHelper.getInstance((Context)this);
                    Intrinsics.checkExpressionValueIsNotNull(pref, "pref");
                    // Saves the whole model with Gson, including any values from earlier links
                    // that this call did not overwrite.
                    pref.setInviterDetails((new Gson()).toJson(this.inviterDetails));
                } catch (Exception ex) {
                    // A failure while reading or saving is logged and the activity finishes.
                    // Fields set before the failure stay changed in memory.
                    Crashlytics.logException((Throwable)ex);
                    this.finish();
                }
            }
        }

    }

    @Override
    public void storeDeepLink() {
        Patch patch =  EvdezoCrashReporter.getPatch(OnlineOpponentDeepLinkActivity.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        } else {
            // Parses and saves the details without launching anything.
            this.i();
        }
    }

    @Override
    public Function1<Context, Unit> createPostLoginAction() {
        Patch patch =  EvdezoCrashReporter.getPatch(OnlineOpponentDeepLinkActivity.class, "f", null);
        if (patch != null && !patch.callSuper()) {
            return (Function1<Context, Unit>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        }
        // Opens the online opponents screen on top of the dashboard
        @EvdezoInclude
        final class PostLoginAction extends Lambda implements Function1 {
            @Override
            public Object invoke(Object arg) {
                Patch patch =  EvdezoCrashReporter.getPatch(PostLoginAction.class, "b", Object.class);
                if (patch != null && !patch.callSuper()) {
                    return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{arg}).toPatchJoinPoint());
                } else {
                    this.a((Context)arg);
                    return Unit.INSTANCE;
                }
            }

            public final void a(Context it) {
                Patch patch =  EvdezoCrashReporter.getPatch(PostLoginAction.class, "a", Context.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it}).toPatchJoinPoint());
                } else {
                    // The context is only null-checked; both intents are built from the outer
                    // activity.
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    Intent opponentsIntent = new Intent((Context)OnlineOpponentDeepLinkActivity.this, OnlineOpponentsActivity.class);
                    // Reads through g() each time, so a patch of g() changes what this action
                    // sends.
                    if (OnlineOpponentDeepLinkActivity.this.g() != null) {
                        InviterDetailsModel details = OnlineOpponentDeepLinkActivity.this.g();
                        if (details == null) {
                            Intrinsics.throwNpe();
                        }

                        // The details extra is added only when inviterFeature is non-blank. A link
                        // without "feature" sends no extra, even if it carried an inviter id.
                        if (!StringUtils.isBlank(details.getInviterFeature())) {
                            opponentsIntent.putExtra("inviter_details", (new Gson()).toJson(OnlineOpponentDeepLinkActivity.this.g()));
                        }
                    }

                    Intent home = new Intent((Context)OnlineOpponentDeepLinkActivity.this, DashboardActivity.class);
                    // TaskStackBuilder starts both intents as one back stack, with the dashboard
                    // below the opponents screen, so back from the opponents screen leads to the
                    // dashboard.
                    TaskStackBuilder.create((Context)OnlineOpponentDeepLinkActivity.this).addNextIntent(home).addNextIntent(opponentsIntent).startActivities();
                }
            }

            PostLoginAction() {
                super(1);
            }
        }
        return (Function1<Context, Unit>) new PostLoginAction();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        Patch patch =  EvdezoCrashReporter.getPatch(OnlineOpponentDeepLinkActivity.class, "onNewIntent", Intent.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{intent}).toPatchJoinPoint());
        } else {
            super.onNewIntent(intent);
            // When the user is not logged in, the new intent is ignored here. As elsewhere, i()
            // reads getIntent(), not the intent parameter.
            if (this.isUserLoggedIn()) {
                this.onUserLoggedIn();
            }
        }

    }

    /**
     * The cast to T is erased at run time, so any Throwable, checked exceptions included, is
     * thrown without a throws clause at the call site. The RuntimeException return type is never
     * produced; it only lets callers write "throw sneakyThrow(ex)" so the compiler treats the
     * branch as ended.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
