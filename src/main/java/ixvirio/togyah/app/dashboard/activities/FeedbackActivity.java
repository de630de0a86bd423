/*
 * Shows a contact screen where the user can type a message to support or tap to dial a support
 * number, and posts the message with account and device details to a feedback endpoint.
 * startFeedback passes the number and an international-user flag as intent extras. onCreate reads
 * them, inflates the form into the base class's scroll layout and hides the call options for
 * international users. A send tap goes through onNoDeepLink, which validates the text, into
 * postFeedback, which builds and enqueues the request with FeedbackCallback; the callback
 * dismisses the shared progressDialog and either toasts a failure or swaps the form for a
 * confirmation text. Each method first asks EvdezoCrashReporter for a Patch and, when one is
 * returned whose callSuper() is false, applies it in place of its body.
 */
package ixvirio.togyah.app.dashboard.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.collection.ArrayMap;
import androidx.core.app.ActivityCompat;

import com.crashlytics.android.Crashlytics;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.segment.analytics.Properties;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.analytics.EventTracker;
import ixvirio.togyah.app.common.activity.LoadingErrorActivity;
import ixvirio.togyah.app.common.application.DrarorexApplication;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.dashboard.ApiService;
import ixvirio.togyah.app.testSeries.test.JsonResponseCallback;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONObject;

import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.onboarding.models.Course;
import drarorex.library.onboarding.models.User;

@EvdezoInclude
public class FeedbackActivity extends LoadingErrorActivity {
    EditText messageEditText;
    Button sendButton;
    /**
     * Read once in onCreate from the stored user JSON; they stay null when no user is stored, and
     * are what postFeedback sends as name and email.
     */
    String userName;
    String userEmail;
    TextInputLayout messageLayout;

    TextViewPlus callNumberView;
    LinearLayout callLayout;
    ImageButton callButton;

    /**
     * Created by postFeedback just before the request and dismissed by whichever FeedbackCallback
     * method runs, each of which checks it for null first.
     */
    Dialog progressDialog;
    private View callUsView;
    private View semiCircleView;
    private View orView;
    /**
     * Comes from the "contact_support_no" extra; it is both shown in callNumberView and dialled on
     * tap, and is null if the extra was not supplied.
     */
    private String contactSupportNumber;
    /**
     * Falls back to false when the "is_international_user" extra is absent, so the call options
     * stay visible by default.
     */
    private boolean internationalUser;

    public static void startFeedback(WeakReference<Activity> activity, boolean isInternationaluser, String supportNumber) {
        // The patch is looked up under the key "a" with this method's parameter types; if it takes
        // over, the arguments, with the boolean boxed, are passed to it and no activity is
        // started.
        Patch patch = EvdezoCrashReporter.getPatch(FeedbackActivity.class, "a", WeakReference.class, boolean.class,
                String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(FeedbackActivity.class)
                    .setArguments(new Object[]{activity, new Boolean(isInternationaluser), supportNumber}).toPatchJoinPoint());
            return;
        }
        // The extra keys set here must match the ones onCreate reads, or the number and flag
        // arrive as null and false.
        Intent openIntroductionInCourseActivity = new Intent(activity.get(), FeedbackActivity.class);
        openIntroductionInCourseActivity.putExtra("contact_support_no", supportNumber);
        openIntroductionInCourseActivity.putExtra("is_international_user", isInternationaluser);
        activity.get().startActivity(openIntroductionInCourseActivity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Patch patch = EvdezoCrashReporter.getPatch(FeedbackActivity.class, "onCreate", Bundle.class);
        // Unlike the other methods, a found patch whose callSuper() is true still ends the method
        // here after only the base onCreate runs, so none of the view setup below happens.
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{savedInstanceState})
                        .toPatchJoinPoint());
                return;
            }
            super.onCreate(savedInstanceState);
            return;
        }
        // Sets the enter and exit animations for the opening transition before the base setup
        // runs.
        overridePendingTransition(R.anim.view_in_rtl_with_fade, R.anim.view_out_rtl_with_fade);
        super.onCreate(savedInstanceState);
        inflater = LayoutInflater.from(this);
        app.setCurrentScreen("Feedback");
        setScreenTitle(getString(R.string.contact_us));
        contactSupportNumber = getIntent().getStringExtra("contact_support_no");
        internationalUser = getIntent().getBooleanExtra("is_international_user", false);
        findViewById(R.id.header_view).setBackgroundColor(ActivityCompat.getColor(DrarorexApplication.appContext, R.color.feedbackHeaderBackground));
        setStatusBarColor2(R.color.feedbackStatusBarColor);
        final View headerCloseIcon = findViewById(R.id.header_close_icon);
        headerCloseIcon.setVisibility(View.VISIBLE);
        headerCloseIcon.setOnClickListener(this);
        // The form is inflated with scrollView as parent only for layout parameters and is not
        // attached yet; it is added to scrollContentLayout further down.
        RelativeLayout feedbackView = (RelativeLayout) getLayoutInflater().inflate(R.layout.a_feedback, scrollView, false);

        callNumberView = (TextViewPlus) feedbackView.findViewById(R.id.call_number);
        callLayout = (LinearLayout) feedbackView.findViewById(R.id.call_layout);

        // The number is wrapped in bold tags before the hours text, e.g. "1800" gives
        // "<b>1800</b>(9AM - 5PM)"; a null number is formatted as the text "null".
        Spanned spannedText = Html.fromHtml(String.format("<b>%s</b>(9AM - 5PM)", contactSupportNumber));
        callNumberView.setText(spannedText);

        messageLayout = (TextInputLayout) feedbackView.findViewById(R.id.input_layout_message);
        messageEditText = (EditText) feedbackView.findViewById(R.id.editText_message);

        callButton = (ImageButton) feedbackView.findViewById(R.id.call_button);

        sendButton = (Button) feedbackView.findViewById(R.id.btn_send_feedback);
        callUsView = feedbackView.findViewById(R.id.call_us);
        orView = feedbackView.findViewById(R.id.or);
        semiCircleView = feedbackView.findViewById(R.id.semi_circle_top);
        // When the Gson parse yields null, userName and userEmail remain null and a non-fatal
        // exception is logged to Crashlytics instead of failing the screen.
        User user = new Gson().fromJson(PreferenceDataHelper.getInstance(getApplicationContext()).getUserJson(), User.class);
        if (user != null) {
            userName = user.getName();
            userEmail = user.getEmail();
        } else {
            Crashlytics.logException(new Throwable("User null in Feedback Activity"));
        }

        // The activity is the click listener for all these views and for the close icon; onClick
        // tells them apart by view id.
        callNumberView.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        callLayout.setOnClickListener(this);
        createScrollView();
        scrollContentLayout.addView(feedbackView);

        // Lets the message field scroll its own text when it holds more lines than fit.
        messageEditText.setMovementMethod(new ScrollingMovementMethod());
        if (internationalUser) {
            hideCallOptions();
        }
    }

    @Override
    public void onClick(View view) {
        Patch patch = EvdezoCrashReporter.getPatch(FeedbackActivity.class, "onClick", View.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view})
                    .toPatchJoinPoint());
            return;
        }
        // Send goes to validation, the close icon logs a tap and closes, both call views dial and
        // then continue into the base handler, and any other id goes to the base handler only.
        switch (view.getId()) {
            case R.id.btn_send_feedback:
                onNoDeepLink();

                break;
            case R.id.header_close_icon:
                Properties properties = new Properties();

                properties.put("ui_screen_name", "send_feedback");
                properties.put("ui_element_name", "X");

                EventTracker.trackEvent(FeedbackActivity.this, "ui.tapped", properties);

                finish();
                // Called after finish() so the closing uses this exit animation; 0 means no enter
                // animation for the screen revealed underneath.
                overridePendingTransition(0, R.anim.view_out_ltr_with_fade);
                break;
            case R.id.call_number:
            case R.id.call_layout:
                Utils.dialNumber(contactSupportNumber, this);
                // falls through to the base handling
            default:
                super.onClick(view);
                break;
        }
    }

    private void onNoDeepLink() {
        Patch patch = EvdezoCrashReporter.getPatch(FeedbackActivity.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // Trimming makes whitespace-only input count as empty, e.g. "   " becomes "" and takes the
        // error branch instead of being sent.
        String message = messageEditText.getText().toString().trim();
        if (TextUtils.isEmpty(message)) {
            // The error is shown on the TextInputLayout and focus moves to the field so the user
            // can type straight away; an "ui.error" event records the empty attempt.
            messageLayout.setError(getString(R.string.messageMissingText));
            messageEditText.requestFocus();
            Properties properties = new Properties();

            properties.put("ui_screen_name", "send_feedback");
            properties.put("ui_element_name", "message");

            EventTracker.trackEvent(FeedbackActivity.this, "ui.error", properties);

        } else {
            // Clears any error left by an earlier empty attempt before the send is tracked and
            // posted.
            messageLayout.setErrorEnabled(false);
            Properties properties = new Properties();

            properties.put("ui_screen_name", "send_feedback");
            properties.put("ui_element_name", "send");

            EventTracker.trackEvent(FeedbackActivity.this, "ui.tapped", properties);

            // userName and userEmail are still null here if no user was stored when onCreate ran.
            postFeedback(userName, userEmail, message);
        }
    }

    private void postFeedback(String name, String email, String message) {
        Patch patch = EvdezoCrashReporter.getPatch(FeedbackActivity.class, "a", String.class, String.class,
                String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{name, email, message})
                    .toPatchJoinPoint());
            return;
        }
        // Capacity is sized from the message length plus 150, e.g. a 50-character message gives an
        // initial capacity of 200; the builder grows if the debug text is longer.
        StringBuilder version = new StringBuilder((message.length() + 150));
        // Course and user are parsed again from preferences rather than reusing the fields, so the
        // debug block reflects what is stored at send time.
        Course course = new Gson().fromJson(PreferenceDataHelper.getInstance(getApplicationContext()).getCourseJson(), Course.class);
        User user = new Gson().fromJson(PreferenceDataHelper.getInstance(getApplicationContext()).getUserJson(), User.class);

        try {
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            int versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;

            // The appends run left to right, so a NullPointerException from user or course leaves
            // only the lines appended before it; if getPackageInfo throws, nothing is appended and
            // debug_data becomes an empty string.
            version.append("App Version: ").append(versionName)
                    .append("\nApp Version Code: ").append(versionCode)
                    .append("\nUser ID: ").append(user.getId())
                    .append("\nExam Path: ").append(course.getExamPath())
                    .append("\nTarget Year: ").append(user.getYearOfExam())
                    .append("\nOS Version: " + Build.VERSION.RELEASE)
                    .append("\nDevice: " + Build.MANUFACTURER + " - " + Build.MODEL)
                    .append("\nNetwork Type: " + Utils.getNetworkType2(this))
                    .append("\n");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        // The dialog is shown before the request so it stays up for the whole call; only
        // FeedbackCallback dismisses it.
        progressDialog = Utils.showProgressDialog(this);
        Map<String, String> feedbackParams = new ArrayMap<>();
        // The name is put as is, even when null, while email below is left out entirely when null.
        feedbackParams.put("name", name);

        if (email != null) {
            feedbackParams.put("email", email);
        }
        feedbackParams.put("source", "Android App");
        feedbackParams.put("message", message);
        // debug_data carries the version, account and device block built above, in whatever state
        // the try block left it.
        feedbackParams.put("debug_data", version.toString());

        // The request is enqueued and this method returns at once; the outcome is handled on
        // FeedbackCallback, which works with the progressDialog set above.
        ApiClient.createService(ApiService.class,
                ApiClient.getClient(getApplicationContext(), PreferenceDataHelper.getInstance(getApplicationContext())))
                .sendFeedback(feedbackParams).enqueue(new FeedbackCallback());
    }

    @Override
    public void onPause() {
        Patch patch = EvdezoCrashReporter.getPatch(FeedbackActivity.class, "onPause", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        super.onPause();
        // This exit animation is requested on every pause, not only when the screen is closed.
        overridePendingTransition(0, R.anim.view_out_ltr_with_fade);
    }

    @Override
    public void onBackPressed() {
        Patch patch = EvdezoCrashReporter.getPatch(FeedbackActivity.class, "onBackPressed", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        super.onBackPressed();
        // Applied after the base back handling so the closing screen uses the same exit animation
        // as the close icon.
        overridePendingTransition(0, R.anim.view_out_ltr_with_fade);
    }

    @Override
    public void onResume() {
        Patch patch = EvdezoCrashReporter.getPatch(FeedbackActivity.class, "onResume", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        super.onResume();
        Properties properties = new Properties();

        properties.put("ui_screen_name", "send_feedback");

        // Logged on every resume, so returning to this screen from another one records another
        // "ui.viewed" event.
        EventTracker.trackEvent(FeedbackActivity.this, "ui.viewed", properties);
    }

    private void hideCallOptions() {
        Patch patch = EvdezoCrashReporter.getPatch(FeedbackActivity.class, "y", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // Hides the call block, the semicircle and the "or" separator so only the message form
        // remains; the click listeners stay attached.
        callUsView.setVisibility(View.GONE);
        semiCircleView.setVisibility(View.GONE);
        orView.setVisibility(View.GONE);
    }

    @EvdezoInclude
    private class FeedbackCallback extends JsonResponseCallback {
        @Override
        protected void showError(String error) {
            Patch patch = EvdezoCrashReporter.getPatch(FeedbackActivity.FeedbackCallback.class, "a", String.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{error})
                        .toPatchJoinPoint());
                return;
            }
            // Skips all UI work when the activity is already finishing, since the response can
            // arrive after the screen was closed.
            if (isFinishing()) return;
            if (progressDialog != null)
                progressDialog.dismiss();
            // The application context is used for the toast, and the form is left as it was so the
            // user can try sending again.
            Toast.makeText(getApplicationContext(), getString(R.string.feedbackSentFailed), Toast.LENGTH_SHORT).show();
        }

        @Override
        protected void showSuccess(JSONObject result) {
            Patch patch = EvdezoCrashReporter.getPatch(FeedbackActivity.FeedbackCallback.class, "a", JSONObject.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{result})
                        .toPatchJoinPoint());
                return;
            }
            // Same finishing guard as showError, before the dialog is dismissed and any views are
            // touched.
            if (isFinishing()) return;
            if (progressDialog != null)
                progressDialog.dismiss();
            // Looks up the form's root by id inside scrollView and clears it, so the text field
            // and buttons are replaced by a single confirmation text.
            RelativeLayout feedbackView = (RelativeLayout) scrollView.findViewById(R.id.feedback_root_view);
            feedbackView.removeAllViews();
            drarorex.library.TextView.TextViewPlus sentText = new drarorex.library.TextView.TextViewPlus(getAppContext());

            sentText.setCustomFont(FeedbackActivity.this, getString(R.string.font_base_medium_new));

            // The text fills its parent and is centred, so the message sits in the middle of the
            // cleared form area.
            sentText.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
            sentText.setGravity(Gravity.CENTER);
            sentText.setTextColor(ActivityCompat.getColor(FeedbackActivity.this, R.color.cardview_dark_background));
            sentText.setTextSize(16);
            sentText.setText(getResources().getString(R.string.feedback_received));

            feedbackView.addView(sentText);
            // Called after the new view is added, as the last step of the success path.
            hideLoading();
        }
    }
}
