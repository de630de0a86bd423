/*
 * Adapts the onboarding duplicate-phone screen to the profile phone-change flow: it keeps the
 * phone number in its arguments, tints the root view blue, hides the alternate-email button and
 * the "or" label, and relabels the change-phone button. Each method first asks EvdezoCrashReporter
 * for a patch keyed by this class, a method name and parameter types; when one is returned and
 * callSuper() is false the patch runs in place of the method's own code. In onCreateView and
 * onViewCreated, a patch that defers to super runs only the parent's code, so this class's view
 * changes are skipped. Results go up through a LoginListener that the host activity must
 * implement: onChangePhoneClicked reports onNoDeepLink, and onSmsSent reports a result code with
 * an EditAutoOtpModel, the same type EditAutoOtpFragment reads from its arguments.
 */
package ixvirio.togyah.app.profile.password;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.application.DrarorexApplication;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.login.listeners.LoginListener;
import ixvirio.togyah.app.login.models.EditAutoOtpModel;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.onboarding.models.VerificationSmsData;
import drarorex.library.data.preferences.PreferenceDataHelper;

@EvdezoInclude
public class DuplicatePhoneFragment extends ixvirio.togyah.app.login.onboarding.DuplicatePhoneFragment {

    /**
     * Host activity cast in onAttach; getController re-reads getActivity() if this is still null.
     */
    private LoginListener controller;

    /**
     * Creates the fragment with the number stored under "phone_data", which onCreate reads back
     * into the inherited phone field; a patch found under "a" with a String parameter replaces the
     * whole construction.
     */
    public static DuplicatePhoneFragment newInstance(String phone) {

        Patch patch = EvdezoCrashReporter.getPatch(DuplicatePhoneFragment.class, "a", String.class);
        if (patch != null && !patch.callSuper()) {
            return (DuplicatePhoneFragment) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(DuplicatePhoneFragment.class).setArguments(new Object[]{phone}).toPatchJoinPoint());
        } else {
            // Android re-creates fragments through the no-argument constructor, so the phone
            // travels in the arguments Bundle rather than a constructor parameter.
            DuplicatePhoneFragment fragment = new DuplicatePhoneFragment();

            Bundle args = new Bundle();

            args.putString("phone_data", phone);
            fragment.setArguments(args);

            return fragment;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        Patch patch = EvdezoCrashReporter.getPatch(DuplicatePhoneFragment.class, "onCreate", Bundle.class);
        if (patch == null || patch.callSuper()) {
            super.onCreate(savedInstanceState);
            // Assumes the fragment was built by newInstance: without arguments getArguments()
            // returns null and this line throws; phone must be set here because onViewCreated
            // builds the subtitle from it.
            phone = getArguments().getString("phone_data");
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{savedInstanceState}).toPatchJoinPoint());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {

        Patch patch = EvdezoCrashReporter.getPatch(DuplicatePhoneFragment.class, "onCreateView", LayoutInflater.class, ViewGroup.class, Bundle.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (View) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{inflater, container, bundle}).toPatchJoinPoint());
            } else {
                return super.onCreateView(inflater, container, bundle);
            }
        } else {
            View view = super.onCreateView(inflater, container, bundle);
            // The colour is resolved through the application context rather than this fragment's
            // context.
            view.findViewById(R.id.dup_root).setBackgroundColor(DrarorexApplication.appContext.getResources().getColor(R.color.blue));
            return view;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        Patch patch = EvdezoCrashReporter.getPatch(DuplicatePhoneFragment.class, "onViewCreated", View.class, Bundle.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view, savedInstanceState}).toPatchJoinPoint());
            } else {
                super.onViewCreated(view, savedInstanceState);
            }
        } else {
            super.onViewCreated(view, savedInstanceState);

            // For example, phone "555" gives "555 " followed by the duplicate_phone_subtitle text.
            String sub = phone + " " + getString(R.string.duplicate_phone_subtitle);
            subtitleView.setText(sub);
            // These inherited views are changed only after super.onViewCreated has run.
            alternateEmailButton.setVisibility(View.GONE);
            orLabel.setVisibility(View.GONE);
            changePhoneButton.setText(R.string.use_another_number);
        }
    }

    @Override
    protected void onChangePhoneClicked() {

        // Looked up as "a" with no parameter types, which keeps it apart from the "a" lookups with
        // a String parameter in newInstance and with VerificationSmsData and String in onSmsSent.
        Patch patch = EvdezoCrashReporter.getPatch(DuplicatePhoneFragment.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            // Goes through getController rather than the field, so a null controller is re-read
            // from the activity first.
            getController().onNoDeepLink();
        }
    }

    @Override
    protected String getAuthToken() {

        Patch patch = EvdezoCrashReporter.getPatch(DuplicatePhoneFragment.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            return PreferenceDataHelper.getInstance(getContext()).getAuthToken();
        }
    }

    @Override
    protected void onSmsSent(VerificationSmsData smsData, String phone) {

        Patch patch = EvdezoCrashReporter.getPatch(DuplicatePhoneFragment.class, "a", VerificationSmsData.class, String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{smsData, phone}).toPatchJoinPoint());
        } else {
            // Uses the phone parameter, which shadows the inherited phone field, paired with the
            // verification id from the SMS response.
            EditAutoOtpModel loginData = new EditAutoOtpModel(smsData.getVerificationId(), phone);
            // Without a ready SIM the code has to be entered manually (101)
            if (Utils.isSimReady()) getController().onResult(100, loginData);
            else getController().onResult(101, loginData);
        }
    }

    /**
     * A host that does not implement LoginListener fails at attach time with a ClassCastException
     * that names the activity.
     */
    @Override
    public void onAttach(Activity activity) {

        Patch patch = EvdezoCrashReporter.getPatch(DuplicatePhoneFragment.class, "onAttach", Activity.class);
        if (patch == null || patch.callSuper()) {
            super.onAttach(activity);
            try {
                controller = (LoginListener) activity;
            } catch (ClassCastException e) {
                throw new ClassCastException(" Fragment's parent activity: " + activity.toString()
                        + "must implement IFragmentController");
            }
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{activity}).toPatchJoinPoint());
        }
    }

    /**
     * Returns the cached listener, falling back to getActivity() when the field is null, for
     * example when a patched onAttach skipped the cast.
     */
    private LoginListener getController() {

        Patch patch = EvdezoCrashReporter.getPatch(DuplicatePhoneFragment.class, "h", null);
        if (patch != null && !patch.callSuper()) {
            return (LoginListener) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            if (controller == null) {
                controller = (LoginListener) getActivity();
            }
            return controller;
        }
    }
}
