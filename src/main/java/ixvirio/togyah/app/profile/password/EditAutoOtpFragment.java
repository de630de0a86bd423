/*
 * Runs the code-entry step of changing the profile phone number. It takes an EditAutoOtpModel
 * (phone and verification id) from its arguments, shows the parent verification screen with a blue
 * root, and, when onOtpReceived2 is called with a code, posts that code to the profile API's
 * verifySmsCode. A successful response finishes the activity with RESULT_OK and the new phone and
 * marks the phone verified in preferences. A network failure, an expired timer or a manual-verify
 * request hands the model to the LoginListener with result 101, and onEditPhone reports
 * onNoDeepLink. Each method first checks EvdezoCrashReporter for a patch and, when one exists and
 * callSuper() is false, runs it instead. onCreate must run before the other callbacks because it
 * sets model and session.
 */
package ixvirio.togyah.app.profile.password;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.application.DrarorexApplication;
import ixvirio.togyah.app.login.listeners.LoginListener;
import ixvirio.togyah.app.login.models.EditAutoOtpModel;
import ixvirio.togyah.app.login.onboarding.PhoneVerificationFragment;
import ixvirio.togyah.app.newDesign.profile.data.ProfileApiService;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import drarorex.library.BaseApplication;
import drarorex.library.auth.CountryManager;
import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;

@EvdezoInclude
public class EditAutoOtpFragment extends PhoneVerificationFragment {

    /**
     * Read from the arguments in onCreate and null until then; it is passed unchanged to onResult
     * and supplies the phone for the success result and getPhoneNumber.
     */
    private EditAutoOtpModel model;
    private LoginListener controller;
    /**
     * Created in onCreate; the verification callback uses it to mark the phone verified.
     */
    private PreferenceDataHelper session;

    /**
     * Stores the model under "edit_auto_otp_data", the key onCreate reads, so the two strings must
     * match.
     */
    public static EditAutoOtpFragment newInstance(EditAutoOtpModel data) {

        Patch patch = EvdezoCrashReporter.getPatch(EditAutoOtpFragment.class, "a", EditAutoOtpModel.class);
        if (patch != null && !patch.callSuper()) {
            return (EditAutoOtpFragment) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(EditAutoOtpFragment.class).setArguments(new Object[]{data}).toPatchJoinPoint());
        }


        EditAutoOtpFragment editAutoOtpFragment = new EditAutoOtpFragment();

        Bundle args = new Bundle();
        args.putParcelable("edit_auto_otp_data", data);

        editAutoOtpFragment.setArguments(args);

        return editAutoOtpFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {

        Patch patch = EvdezoCrashReporter.getPatch(EditAutoOtpFragment.class, "onCreateView", LayoutInflater.class, ViewGroup.class, Bundle.class);
        // A patch that defers to super returns the parent's view untouched, so the blue background
        // below is applied only when no patch is registered.
        if (patch != null) {
            if (!patch.callSuper()) {
                return (View) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{inflater, container, bundle}).toPatchJoinPoint());
            } else {
                return super.onCreateView(inflater, container, bundle);
            }
        } else {

            View view = super.onCreateView(inflater, container, bundle);

            view.findViewById(R.id.auto_otp_root).setBackgroundColor(DrarorexApplication.appContext.getResources().getColor(R.color.blue));
            return view;
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        Patch patch = EvdezoCrashReporter.getPatch(EditAutoOtpFragment.class, "onViewCreated", View.class, Bundle.class);
        if (patch == null || patch.callSuper()) {
            super.onViewCreated(view, savedInstanceState);
            // initViews is inherited and runs only after the parent's view setup.
            initViews(view);
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view, savedInstanceState}).toPatchJoinPoint());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        Patch patch = EvdezoCrashReporter.getPatch(EditAutoOtpFragment.class, "onCreate", Bundle.class);
        if (patch == null || patch.callSuper()) {
            super.onCreate(savedInstanceState);
            session = PreferenceDataHelper.getInstance(getActivity());
            // Reads the Parcelable written by newInstance; a fragment created without it leaves
            // model null and every later model access fails.
            model = getArguments().getParcelable("edit_auto_otp_data");
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{savedInstanceState}).toPatchJoinPoint());
        }
    }

    @Override
    protected void onOtpReceived2(String otp) {

        Patch patch = EvdezoCrashReporter.getPatch(EditAutoOtpFragment.class, "b", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{otp}).toPatchJoinPoint());
        } else {
            // A code that arrives after the fragment was removed is ignored, because the body
            // needs a context and an activity.
            if (isAdded()) {
                // Builds a new service for each code from the current context's preferences
                // instead of caching one.
                ProfileApiService endpoint = ApiClient.createService(ProfileApiService.class, ApiClient.getClient(getContext(), PreferenceDataHelper.getInstance(getContext())));

                // Send the entered code to the server to confirm the new phone number
                Map body = new androidx.collection.ArrayMap<>(2);
                body.put("phone",
                        model.getPhone());
                body.put("verification_code",
                        otp);
                // The verification id is sent as its String.valueOf form, whatever type
                // getVerificationId returns.
                body.put("verification_id",
                        String.valueOf(model.getVerificationId()));
                // Uses the country currently selected in CountryManager, not one stored in the
                // model.
                body.put("country_iso_code",
                        CountryManager.getInstance(getActivity().getApplicationContext()).getSelectedCountry().getIsoCode());

                // The access token goes into the first argument with an "OAuth " prefix; the body
                // map is the second.
                Call<Object> call = endpoint.verifySmsCode(
                        "OAuth " + PreferenceDataHelper.getInstance(getContext()).getAccessToken(),
                        body);

                // Retrofit's enqueue returns at once and delivers the callback later on Android's
                // main thread, by which time the fragment may have been detached, hence the checks
                // inside.
                call.enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {

                        // getClass() here is the anonymous Callback class, not
                        // EditAutoOtpFragment, so patches for this callback are keyed on that
                        // class and target the callback object.
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onResponse", Call.class, Response.class);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{call, response}).toPatchJoinPoint());
                        } else {
                            if (getActivity() != null && isAdded()) {
                                // Only 2xx responses count; any other status leaves the screen as
                                // it is, with no message and no fallback to manual entry.
                                if (response.isSuccessful()) {
                                    // onVerified calls finish(), which does not stop this method,
                                    // so the preference write below still runs afterwards.
                                    onVerified(true);
                                    session.setPhoneVerified(true);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {

                        // As in onResponse, the patch is looked up on the anonymous callback
                        // class.
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onFailure", Call.class, Throwable.class);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{call, t}).toPatchJoinPoint());
                        } else if (getActivity() != null && isAdded()) {
                            // The request did not complete, so hand the same model to the manual
                            // verification path, as onTimerExpired does.
                            getController().onResult(101, model);
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onTimerExpired() {

        Patch patch = EvdezoCrashReporter.getPatch(EditAutoOtpFragment.class, "g", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            // Gives the same result as onVerifyManually and the network-failure path: code 101
            // with the unchanged model.
            getController().onResult(101, model);
        }
    }

    @Override
    protected void onVerified(Boolean isVerified) {

        Patch patch = EvdezoCrashReporter.getPatch(EditAutoOtpFragment.class, "a", Boolean.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{isVerified}).toPatchJoinPoint());
        } else {
            ((BaseApplication) getActivity().getApplication()).showToast(R.string.phone_changed);
            // A caller that started this activity for a result gets RESULT_OK with the new phone
            // under "phone_updated" and the toast before the activity closes.
            getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("phone_updated", model.getPhone()));
            getActivity().finish();
        }
    }

    @Override
    protected void onEditPhone() {

        Patch patch = EvdezoCrashReporter.getPatch(EditAutoOtpFragment.class, "h", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            getController().onNoDeepLink();

        }
    }

    @Override
    protected void onVerifyManually() {

        Patch patch = EvdezoCrashReporter.getPatch(EditAutoOtpFragment.class, "i", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            getController().onResult(101, model);
        }
    }

    @Override
    protected String getPhoneNumber() {

        Patch patch = EvdezoCrashReporter.getPatch(EditAutoOtpFragment.class, "j", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            // Supplies the parent screen with the number from the model, so it is valid only after
            // onCreate.
            return model.getPhone();
        }
    }

    /**
     * Unlike DuplicatePhoneFragment, this uses the Context overload; a host that does not
     * implement LoginListener fails at attach time.
     */
    @Override
    public void onAttach(Context context) {

        Patch patch = EvdezoCrashReporter.getPatch(EditAutoOtpFragment.class, "onAttach", Context.class);
        if (patch == null || patch.callSuper()) {
            super.onAttach(context);
            try {
                controller = (LoginListener) context;
            } catch (ClassCastException e) {
                throw new ClassCastException(" Fragment's parent activity: " + context.toString()
                        + "must implement IFragmentController");
            }
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{context}).toPatchJoinPoint());
        }
    }

    /**
     * Returns the cached listener, or casts getActivity() when onAttach did not set it, for
     * example when a patch replaced onAttach.
     */
    private LoginListener getController() {

        Patch patch = EvdezoCrashReporter.getPatch(EditAutoOtpFragment.class, "k", null);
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
