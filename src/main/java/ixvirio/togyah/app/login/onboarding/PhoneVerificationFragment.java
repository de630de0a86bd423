/*
 * Base screen for confirming a phone number with a code sent by SMS. It shows the number after its
 * country dial code, runs a 45-second countdown that fills a progress view, and listens for the
 * code through the Play services SMS retriever and a broadcast receiver. The countdown is a
 * Runnable that reposts itself on the progress view. A flag tracks whether the receiver is
 * registered, so each exit path (code received, retriever timeout, timer expiry, button taps,
 * onStop) unregisters at most once, and onResume registers again and resumes ticking while time
 * remains. Subclasses supply the phone number and react to the code, to expiry, to editing and to
 * manual verification. Each implemented method first asks the crash reporter for a patch and runs
 * it in place of its own body when the patch does not ask for the original.
 */
package ixvirio.togyah.app.login.onboarding;

import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.fragments.BaseFragment;
import ixvirio.togyah.app.common.utils.AnalyticsHelper;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.auth.CountryManager;
import drarorex.library.onboarding.listeners.OTPSMSBroadcastReceiver;

@EvdezoInclude
public abstract class PhoneVerificationFragment extends BaseFragment implements OTPSMSBroadcastReceiver.OtpListener {

    /**
     * Created in onActivityCreated when a Context is available. e() calls startSmsRetriever on it,
     * so it has to be set before e() runs.
     */
    private com.google.android.gms.auth.api.phone.SmsRetrieverClient smsRetrieverClient;
    /**
     * One receiver instance serves the whole fragment. Its listener is this fragment, whose
     * onOtpReceived and onTimeout both end the listening.
     */
    private OTPSMSBroadcastReceiver smsReceiver = new OTPSMSBroadcastReceiver();
    /**
     * True between registerReceiver and unregisterReceiver. Each unregister path checks it first
     * so the receiver is not unregistered twice, and onResume checks it before registering again.
     */
    private boolean receiverRegistered;
    /**
     * Seconds counted by the timer since initViews reset the count to 0. The timer and onResume
     * both compare it with the 45-second limit.
     */
    protected int elapsedSeconds;
    // Ticks once per second for 45 seconds, updating the progress bar and the countdown text.
    Runnable timerRunnable = new Runnable() {
        public void run() {
            // The lookup uses the anonymous Runnable's own class and the name run.
            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "run", null);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                return;
            }
            // The count goes up before anything is drawn, so the first tick, which l() runs at
            // once, already shows 00:44.
            PhoneVerificationFragment.this.elapsedSeconds++;
            // Past the limit the bar turns grey and the text reads 00:00, and the bar keeps its
            // last size.
            if (PhoneVerificationFragment.this.elapsedSeconds > 45) {
                PhoneVerificationFragment.this.progressFill.setBackgroundResource(R.drawable.shape_rounded_rectangle_grey_bg);
                PhoneVerificationFragment.this.timerText.setText("00:00");
            } else {
                PhoneVerificationFragment.this.progressFill.setBackgroundResource(R.drawable.shape_rounded_rectangle_green_bg);
                // The width is 0, so the bar's size comes from its layout weight, elapsed × 100 /
                // 45. One second gives about 2.2 and 45 seconds gives 100.
                PhoneVerificationFragment.this.progressFill.setLayoutParams(new LinearLayout.LayoutParams(0, -1, (((float) PhoneVerificationFragment.this.elapsedSeconds) * 100.0f) / 45.0f));
                // Single-digit remainders get a leading zero. For example, 40 seconds elapsed
                // leaves 5, shown as 00:05, while 30 elapsed leaves 15, shown as 00:15.
                if (45 - PhoneVerificationFragment.this.elapsedSeconds < 10) {
                    PhoneVerificationFragment.this.timerText.setText("00:0" + (45 - PhoneVerificationFragment.this.elapsedSeconds));
                } else {
                    PhoneVerificationFragment.this.timerText.setText("00:" + (45 - PhoneVerificationFragment.this.elapsedSeconds));
                }
            }
            // At exactly 45 the branch above has already drawn 00:00. The timer then stops and
            // unregisters through k() before the subclass hears of expiry, and no further tick is
            // posted.
            if (PhoneVerificationFragment.this.elapsedSeconds >= 45) {
                PhoneVerificationFragment.this.k();
                PhoneVerificationFragment.this.onTimerExpired();
                return;
            }
            // Posting on progressFill ties the next tick to that view, which is the same view k()
            // and onResume remove it from.
            PhoneVerificationFragment.this.progressFill.postDelayed(PhoneVerificationFragment.this.timerRunnable, 1000);
        }
    };
    protected TextView descriptionText;
    /**
     * initViews binds these views. The timer writes to progressFill and timerText, so initViews
     * has to run before the first tick.
     */
    protected View progressFill;
    protected TextView timerText;

    /**
     * Supplies the number shown after the dial code. An empty value leaves that text as it is in
     * the layout.
     */
    protected abstract String getPhoneNumber();

    protected abstract void onEditPhone();

    /**
     * Receives the code from onOtpReceived, which first unregisters the receiver when it can.
     */
    protected abstract void onOtpReceived2(String otp);

    /**
     * Called once the countdown reaches 45, after k() has stopped it.
     */
    protected abstract void onTimerExpired();

    protected abstract void onVerified(Boolean bool);

    /**
     * Called from the manual-verify button, and from onResume once the 45 seconds are used up.
     */
    protected abstract void onVerifyManually();

    /** Called when the SMS retriever times out. */
    @Override
    public void onTimeout() {
        // Looked up as "a" with no parameters, while onOtpReceived uses "a" with a String, so the
        // two lookups differ only by parameter types.
        Patch patch = EvdezoCrashReporter.getPatch(PhoneVerificationFragment.class, "a", null);
        if (patch == null || patch.callSuper()) {
            // This only unregisters. The countdown keeps running, so the user can still reach the
            // timer's expiry or use the buttons.
            OTPSMSBroadcastReceiver receiver = this.smsReceiver;
            // Without an activity nothing is done, and the receiver is left as it is.
            if (receiver != null && this.receiverRegistered && getActivity() != null) {
                getActivity().unregisterReceiver(this.smsReceiver);
                this.receiverRegistered = false;
                return;
            }
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    /** Called with the OTP read from the SMS. */
    @Override
    public void onOtpReceived(String otp) {
        Patch patch = EvdezoCrashReporter.getPatch(PhoneVerificationFragment.class, "a", String.class);
        if (patch == null || patch.callSuper()) {
            // Unregistering here stops further broadcasts from reaching this fragment. The timer
            // is not stopped here, and the code is forwarded even when no activity is attached.
            OTPSMSBroadcastReceiver receiver = this.smsReceiver;
            if (receiver != null && this.receiverRegistered && getActivity() != null) {
                getActivity().unregisterReceiver(this.smsReceiver);
                this.receiverRegistered = false;
            }
            onOtpReceived2(otp);
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{otp}).toPatchJoinPoint());
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Patch patch = EvdezoCrashReporter.getPatch(PhoneVerificationFragment.class, "onCreateView", LayoutInflater.class, ViewGroup.class, Bundle.class);
        // With no patch, the verification layout is inflated without attaching it to the
        // container. A patch that asks for the original goes to the base class's onCreateView
        // instead of this inflate.
        if (patch == null) {
            return layoutInflater.inflate(R.layout.onboarding_verify_mobile_num, viewGroup, false);
        } else if (!patch.callSuper()) {
            return (View) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{layoutInflater, viewGroup, bundle}).toPatchJoinPoint());
        } else {
            return super.onCreateView(layoutInflater, viewGroup, bundle);
        }
    }

    /** Binds the views, shows the phone number and starts the countdown. */
    protected void initViews(View view) {
        Patch patch = EvdezoCrashReporter.getPatch(PhoneVerificationFragment.class, "a", View.class);
        if (patch == null || patch.callSuper()) {
            // The count is reset so that each call starts a fresh 45-second countdown.
            this.elapsedSeconds = 0;
            // Both buttons send their taps to this fragment's onClick.
            view.findViewById(R.id.edit_phone).setOnClickListener(this);
            view.findViewById(R.id.btn_manual_otp).setOnClickListener(this);
            this.descriptionText = (TextView) view.findViewById(R.id.tv_desc);
            TextView textView = (TextView) view.findViewById(R.id.tv_phone_num);
            this.progressFill = view.findViewById(R.id.progress_fill);
            this.timerText = (TextView) view.findViewById(R.id.tv_timer);
            String phoneNumber = getPhoneNumber();
            // The dial code comes from the country currently selected in CountryManager and is
            // prefixed directly, with no separator. getActivity() must be non-null on this path.
            if (!TextUtils.isEmpty(phoneNumber)) {
                textView.setText(CountryManager.getInstance(getActivity().getApplicationContext()).getSelectedCountry().getDialCode() + phoneNumber);
            }
            // This runs the first tick synchronously, so the views looked up above must already be
            // set.
            l();
            AnalyticsHelper.trackView("onboarding_phone_verification", new String[]{""});
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view}).toPatchJoinPoint());
    }

    /** Unregisters the SMS receiver and stops the countdown. */
    private void k() {
        // The method can be called more than once. The flag and the null check make later calls do
        // nothing beyond a removeCallbacks.
        Patch patch = EvdezoCrashReporter.getPatch(PhoneVerificationFragment.class, "k", null);
        if (patch == null || patch.callSuper()) {
            OTPSMSBroadcastReceiver receiver = this.smsReceiver;
            if (receiver != null && this.receiverRegistered && getActivity() != null) {
                getActivity().unregisterReceiver(this.smsReceiver);
                this.receiverRegistered = false;
            }
            // progressFill is null until initViews has run, and in that case there is no pending
            // tick to remove.
            View view = this.progressFill;
            if (view != null) {
                view.removeCallbacks(this.timerRunnable);
                return;
            }
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    /** Starts the countdown. */
    private void l() {
        Patch patch = EvdezoCrashReporter.getPatch(PhoneVerificationFragment.class, "l", null);
        if (patch == null || patch.callSuper()) {
            // The tick runs on the calling thread instead of being posted, so elapsedSeconds goes
            // up right away.
            this.timerRunnable.run();
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        Patch patch = EvdezoCrashReporter.getPatch(PhoneVerificationFragment.class, "onActivityCreated", Bundle.class);
        if (patch == null || patch.callSuper()) {
            super.onActivityCreated(bundle);
            // The client is built from the fragment's Context before e() uses it.
            if (getContext() != null) {
                this.smsRetrieverClient = com.google.android.gms.auth.api.phone.SmsRetriever.getClient(getContext());
            }
            // The retriever is started and this fragment is set as the receiver's listener before
            // registration, so the first broadcast has a listener to reach.
            e();
            this.smsReceiver.setListener(this);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
            if (getActivity() != null) {
                // Registration happens only when an activity is present. Otherwise the flag stays
                // false and onResume can register later.
                getActivity().registerReceiver(this.smsReceiver, intentFilter);
                this.receiverRegistered = true;
                return;
            }
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{bundle}).toPatchJoinPoint());
    }

    /** Starts listening for the verification SMS. */
    public void e() {
        Patch patch = EvdezoCrashReporter.getPatch(PhoneVerificationFragment.class, "e", null);
        if (patch == null || patch.callSuper()) {
            // The task's result is seen only through patches. Without one, both listeners below do
            // nothing, and the code arrives only through the broadcast receiver.
            Task<Void> task = this.smsRetrieverClient.startSmsRetriever();
            task.addOnSuccessListener(new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void voidR) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Void.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{voidR}).toPatchJoinPoint());
                    }
                }
            });
            task.addOnFailureListener(new com.google.android.gms.tasks.OnFailureListener() {
                @Override
                public void onFailure(Exception exc) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Exception.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{exc}).toPatchJoinPoint());
                    }
                }
            });
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    @Override
    public void onClick(View view) {
        Patch patch = EvdezoCrashReporter.getPatch(PhoneVerificationFragment.class, "onClick", View.class);
        if (patch == null) {
            // Manual verification and phone editing both stop the timer and unregister through k()
            // first, then log a tap and hand off to the subclass. Any other id goes to the base
            // class.
            int id = view.getId();
            if (id != R.id.btn_manual_otp) {
                if (id != R.id.edit_phone) {
                    super.onClick(view);
                    return;
                }
                k();
                AnalyticsHelper.trackTap(getScreenName(), "edit_phone", new String[]{""});
                onEditPhone();
                return;
            }
            k();
            AnalyticsHelper.trackTap(getScreenName(), "verify_manually", new String[]{""});
            onVerifyManually();
        } else if (!patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view}).toPatchJoinPoint());
        } else {
            // A patch that asks for the original skips this class's button handling and goes
            // straight to the base class.
            super.onClick(view);
        }
    }

    @Override
    public void onPause() {
        // This adds no behaviour of its own. Stopping the timer and the receiver is left to
        // onStop.
        Patch patch = EvdezoCrashReporter.getPatch(PhoneVerificationFragment.class, "onPause", null);
        if (patch == null) {
            super.onPause();
        } else if (!patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            super.onPause();
        }
    }

    @Override
    public void onStop() {
        Patch patch = EvdezoCrashReporter.getPatch(PhoneVerificationFragment.class, "onStop", null);
        if (patch == null || patch.callSuper()) {
            // Stopping halts the countdown and unregisters the receiver, so nothing ticks or
            // listens until onResume restarts both while time remains.
            k();
            super.onStop();
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    @Override
    public void onResume() {
        Patch patch = EvdezoCrashReporter.getPatch(PhoneVerificationFragment.class, "onResume", null);
        if (patch == null) {
            super.onResume();
            // Removing before posting keeps only one tick pending, for example when initViews has
            // already posted one. The next tick comes after one second rather than at once, so no
            // second is counted twice.
            if (this.elapsedSeconds < 45 && this.progressFill != null) {
                this.progressFill.removeCallbacks(this.timerRunnable);
                this.progressFill.postDelayed(this.timerRunnable, 1000);
            }
            if (getActivity() != null) {
                new IntentFilter().addAction("android.provider.Telephony.SMS_RECEIVED");
                // The receiver registers again after onStop, or after a first registration that
                // had no activity, but only while time remains.
                if (!this.receiverRegistered && this.elapsedSeconds < 45) {
                    IntentFilter smsFilter = new IntentFilter();
                    smsFilter.addAction("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
                    getActivity().registerReceiver(this.smsReceiver, smsFilter);
                    this.receiverRegistered = true;
                }
                // Once the 45 seconds are used up, each resume hands off to manual verification.
                if (this.elapsedSeconds >= 45) {
                    onVerifyManually();
                }
                getActivity().getWindow().setSoftInputMode(18);
            }
        } else if (!patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            super.onResume();
        }
    }

    /** Screen name used for analytics. */
    @Override
    protected String getScreenName() {
        // The patch for this method is looked up under the name "b".
        Patch patch = EvdezoCrashReporter.getPatch(PhoneVerificationFragment.class, "b", null);
        if (patch == null) {
            // The same name is tracked as the view event in initViews and used for tap events in
            // onClick.
            return "onboarding_phone_verification";
        }
        // A patch that asks for the original returns the base class's screen name instead of this
        // one.
        return (String) (!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : super.getScreenName());
    }
}
