/*
 * Builds a password form of up to three fields with a footer submit button, checks the entries
 * locally, then sends them through Retrofit to one of two endpoints of ProfileApiService. onCreate
 * must run before any submit, because it creates apiService. onCreateView reads the arguments and
 * wires up the toolbar, the fields and the button. A tap on the button, or the Done action on the
 * confirm field, leads to validateAndSubmit, which picks the request from hasPassword. The async
 * callbacks dismiss the progress dialog, clear the fields on success and leave the screen through
 * the activity's back handling.
 */
package ixvirio.togyah.app.profile.password;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.fragments.ContentFragment;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.newDesign.profile.data.ProfileApiService;
import ixvirio.togyah.app.newDesign.profile.models.PasswordUpdateResponse;
import ixvirio.togyah.app.newDesign.profile.models.ProfileData;
import ixvirio.togyah.app.newDesign.profile.views.ProfileDataView;
import ixvirio.togyah.app.newDesign.profile.views.SubscriptionView;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.utils.StringUtils;

/**
 * Screen that sets or changes the account password. When the has_password argument is false, the
 * current-password field is hidden and the set-password endpoint is used. Otherwise
 * change-password is used, and it also sends the current password. Every method starts with a
 * EvdezoCrashReporter lookup: when a patch exists and callSuper() is false, the patch result
 * replaces the whole body.
 */
@EvdezoInclude
public class ChangePasswordFragment extends ContentFragment implements TextView.OnEditorActionListener {
    /**
     * Created once in onCreate from the shared ApiClient and the preference helper, and used by
     * both submit methods; null before onCreate has run.
     */
    private ProfileApiService apiService;

    private EditText currentPasswordInput;
    private EditText newPasswordInput;
    private EditText confirmPasswordInput;
    private Button submitButton;
    Toolbar toolbar;
    Resources resources;
    /**
     * Assigned right after each request is enqueued, and dismissed in that request's Retrofit
     * callbacks.
     */
    Dialog progressDialog;
    /**
     * Copy of the has_password argument, read in onCreateView; it picks both the button label and
     * which endpoint validateAndSubmit calls.
     */
    private boolean hasPassword;
    /**
     * Static, so every instance of this screen shares it and it outlives any one of them. It holds
     * the profile_data argument and, after a successful set-password, is marked as having a
     * password and handed to the activity.
     */
    private static ProfileData currentProfile;

    /**
     * Only attaches the bundle. onCreateView later reads has_password and profile_data from it
     * through getArguments(), so the bundle must not be null.
     */
    public static ChangePasswordFragment newInstance(Bundle bundle) {
        Patch patch = EvdezoCrashReporter.getPatch(ChangePasswordFragment.class, "a", Bundle.class);
        if (patch != null && !patch.callSuper()) {
            return (ChangePasswordFragment) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(ChangePasswordFragment.class).setArguments(new Object[]{bundle})
                    .toPatchJoinPoint());
        }
        ChangePasswordFragment f = new ChangePasswordFragment();
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Patch patch = EvdezoCrashReporter.getPatch(ChangePasswordFragment.class, "onCreate", Bundle.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{savedInstanceState}).toPatchJoinPoint());
                return;
            }
            // When a patch exists and asks for the parent call, only super.onCreate runs and
            // apiService is not created.
            super.onCreate(savedInstanceState);
            return;
        }
        super.onCreate(savedInstanceState);
        // The client is built from the fragment's context, which is available here because
        // onCreate runs while the fragment is attached.
        apiService = ApiClient.createService(ProfileApiService.class, ApiClient.getClient(getContext(), PreferenceDataHelper.getInstance(getContext())));
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Patch patch = EvdezoCrashReporter.getPatch(ChangePasswordFragment.class, "onCreateView", LayoutInflater.class,
                ViewGroup.class, Bundle.class);
        if (patch != null) {
            // With a patch that asks for the parent call, the parent's view is returned without
            // the password form, toolbar or footer button.
            return (View) (!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{inflater, container, savedInstanceState}).toPatchJoinPoint())
                    : super.onCreateView(inflater, container, savedInstanceState));
        }
        // The parent supplies the returned root view and the footerView container; the form
        // inflated below is handed to wrapInScrollView rather than returned.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        resources = getResources();
        // getBoolean yields false when the key is absent, which selects set-password mode.
        hasPassword = getArguments().getBoolean("has_password");
        // May be null; the set-password success handler checks for that before marking it.
        currentProfile = getArguments().getParcelable("profile_data");
        // Inflated with no parent and attached later through wrapInScrollView.
        LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.f_edit_profile__change_password, null, false);
        toolbar = (Toolbar) linearLayout.findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.editprofile_tab_changepassword);
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inside the listener, getClass() is the anonymous listener class, so this patch
                // lookup is keyed on that class, not on the fragment.
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onClick", View.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{v})
                            .toPatchJoinPoint());
                    return;
                }
                // Leaves the screen the same way the system back key would.
                getActivity().onBackPressed();
            }
        });

        applyStatusBarColor(R.color.profile_status_bar_color);
        currentPasswordInput = (EditText) linearLayout.findViewById(R.id.current_password);
        newPasswordInput = (EditText) linearLayout.findViewById(R.id.new_password);
        confirmPasswordInput = (EditText) linearLayout.findViewById(R.id.confirm_new_password);
        // Inflated against footerView only for its layout params and not attached yet; addView
        // below attaches it once its label and listener are set.
        submitButton = (Button) inflater.inflate(R.layout.p_footer_btn_green, footerView, false);

        if (!hasPassword) {
            // GONE also makes validateAndSubmit skip the current-password check, since that check
            // tests visibility.
            currentPasswordInput.setVisibility(View.GONE);
            submitButton.setText("Set Password");
        } else {
            submitButton.setText(resources.getString(R.string.edit_profile_change_password));
        }

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onClick", View.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{v})
                            .toPatchJoinPoint());
                    return;
                }
                validateAndSubmit();
            }
        });
        footerView.addView(submitButton);
        // Only the confirm field gets the editor listener, so Done on the other two fields does
        // not submit.
        confirmPasswordInput.setOnEditorActionListener(this);

        wrapInScrollView(linearLayout);
        return view;
    }

    /**
     * Takes a color resource id, not a color value, and ContextCompat resolves it. Before Lollipop
     * nothing changes, since setStatusBarColor exists only from that release on.
     */
    public void applyStatusBarColor(int color) {
        Patch patch = EvdezoCrashReporter.getPatch(ChangePasswordFragment.class, "b", int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(color)})
                    .toPatchJoinPoint());
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            // A status bar color is drawn only when the window draws system bar backgrounds and
            // the translucent status flag is off, so both flags are set before the color.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(ContextCompat.getColor(getContext().getApplicationContext(), color));

        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first problem, setting the error on that
     * field and focusing it, so only one error shows at a time. The emptiness checks trim the
     * text, but the values sent keep their spaces.
     */
    private void validateAndSubmit() {
        Patch patch = EvdezoCrashReporter.getPatch(ChangePasswordFragment.class, "j", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        String currentPassword = currentPasswordInput.getText().toString();
        String newPassword = newPasswordInput.getText().toString();
        String confirmNewPassword = confirmPasswordInput.getText().toString();

        // The current password is required only while its field is shown.
        if (currentPasswordInput.getVisibility() == View.VISIBLE && currentPassword.trim().isEmpty()) {
            currentPasswordInput.setError(resources.getString(R.string.edit_profile_old_password_error));
            currentPasswordInput.requestFocus();
            return;
        }

        if (newPassword.trim().isEmpty()) {
            newPasswordInput.setError(resources.getString(R.string.edit_profile_new_password_error));
            newPasswordInput.requestFocus();
            return;
        }

        // Exact, untrimmed comparison: for example, current "abc" and new "abc " pass this check.
        if (newPassword.equals(currentPassword)) {
            newPasswordInput.setError(resources.getString(R.string.edit_profile_same_password_error));
            newPasswordInput.requestFocus();
            return;
        }

        if (confirmNewPassword.trim().isEmpty()) {
            confirmPasswordInput.setError(resources.getString(R.string.edit_profile_confirm_new_password_error));
            confirmPasswordInput.requestFocus();
            return;
        }

        // Runs after both emptiness checks, so a mismatch error appears only when both
        // new-password fields have text.
        if (!confirmNewPassword.equals(newPassword)) {
            confirmPasswordInput.setError(resources.getString(R.string.edit_profile_match_password_error));
            confirmPasswordInput.requestFocus();
            return;
        }

        // Local checks have passed; hasPassword alone chooses between the two requests.
        if (!hasPassword) {
            submitNewPassword(newPassword);
        } else {
            submitPasswordChange(currentPassword, newPassword);
        }
    }

    /**
     * Set mode: no current password is sent, only the new one twice.
     */
    private void submitNewPassword(String newPassword) {
        Patch patch = EvdezoCrashReporter.getPatch(ChangePasswordFragment.class, "a", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{newPassword})
                    .toPatchJoinPoint());
            return;
        }
        // Capacity 2 matches the two keys put below.
        Map<String, String> params = new ArrayMap<String, String>(2);
        params.put("new_password", newPassword);
        params.put("retype_password", newPassword);
        // The first argument names the endpoint; the change path uses "change-password" with the
        // same service method.
        Call<PasswordUpdateResponse> call = apiService.updatePassword("set-password", params);
        call.enqueue(new Callback<PasswordUpdateResponse>() {
            @Override
            public void onResponse(Call<PasswordUpdateResponse> call, Response<PasswordUpdateResponse> response) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onResponse", Call.class, Response.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this)
                            .setArguments(new Object[]{call, response}).toPatchJoinPoint());
                    return;
                }
                // The reply can arrive after the user has left the screen; returning here keeps
                // the handler away from the views and activity of a detached fragment.
                if (getActivity() == null || !isAdded()) {
                    return;
                }

                progressDialog.dismiss();
                // Success here depends only on the HTTP status; the message shown is taken from
                // the response body.
                if (getActivity() != null && response.isSuccessful()) {
                    currentPasswordInput.setText("");
                    newPasswordInput.setText("");
                    confirmPasswordInput.setText("");
                    currentPasswordInput.requestFocus();

                    // Marks the shared profile so the activity receives it with the password flag
                    // set.
                    if(currentProfile != null){
                        currentProfile.setHasPassword(true);
                    }

                    Snackbar.make(footerView, response.body().getMessage(), Snackbar.LENGTH_SHORT).show();

                    if(getActivity() != null) {
                        // An activity implementing ProfileDataView gets the updated profile. One
                        // implementing SubscriptionView is told to show progress and the renew
                        // button instead. Any other activity only gets the back step.
                        if(getActivity() instanceof ProfileDataView){
                            ((ProfileDataView) getActivity()).updateProfile(currentProfile);
                        }else if(getActivity() instanceof SubscriptionView){
                            ((SubscriptionView) getActivity()).showProgress();
                            ((SubscriptionView) getActivity()).showRenewButton();
                        }
                        getActivity().onBackPressed();
                    }
                } else {
                    // Any non-2xx reply lands here, whatever its body says.
                    Snackbar.make(footerView, R.string.edit_profile_password_failure, Snackbar.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<PasswordUpdateResponse> call, Throwable t) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onFailure", Call.class, Throwable.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{call, t})
                            .toPatchJoinPoint());
                    return;
                }
                if (getActivity() == null || !isAdded()) {
                    return;
                }
                // Retrofit calls this when the request yields no usable HTTP response; the user
                // sees the same generic failure text as for a rejected reply.
                progressDialog.dismiss();
                Snackbar.make(footerView, R.string.edit_profile_password_failure, Snackbar.LENGTH_SHORT).show();
            }
        });
        // The dialog is shown after enqueue returns. Retrofit on Android delivers callbacks on the
        // main thread, so they run only after this assignment.
        progressDialog = Utils.showProgressDialog(getActivity());
    }

    /**
     * Change mode: sends the current password as password, plus the new password under both
     * new_password and retype_password.
     */
    private void submitPasswordChange(String currentPassword, String newPassword) {
        Patch patch = EvdezoCrashReporter.getPatch(ChangePasswordFragment.class, "a", String.class, String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{currentPassword, newPassword}).toPatchJoinPoint());
            return;
        }
        Map<String, String> passwordData = new ArrayMap<>();
        passwordData.put("password", currentPassword);
        passwordData.put("new_password", newPassword);
        passwordData.put("retype_password", newPassword);

        Call<PasswordUpdateResponse> call = apiService.updatePassword("change-password", passwordData);
        call.enqueue(new Callback<PasswordUpdateResponse>() {
            @Override
            public void onResponse(Call<PasswordUpdateResponse> call, Response<PasswordUpdateResponse> response) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onResponse", Call.class, Response.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this)
                            .setArguments(new Object[]{call, response}).toPatchJoinPoint());
                    return;
                }
                if (getActivity() == null || !isAdded()) {
                    return;
                }

                progressDialog.dismiss();
                // Success needs a 2xx status, a body, and a status equal to success ignoring case,
                // e.g. "SUCCESS". A 200 reply whose status is "error" falls through to the message
                // branches.
                if (response.isSuccessful() && response.body() != null && "success".equalsIgnoreCase(response.body().getStatus())) {
                    currentPasswordInput.setText("");
                    newPasswordInput.setText("");
                    confirmPasswordInput.setText("");
                    currentPasswordInput.requestFocus();

                    Snackbar.make(footerView, R.string.edit_profile_password_updated, Snackbar.LENGTH_SHORT).show();
                    if (getActivity() != null) {
                        getActivity().onBackPressed();
                    }

                } else if (response.body() != null && !StringUtils.isBlank(response.body().getMessage())) {
                    // A server message is shown only when it is non-blank; otherwise the next
                    // branch shows the generic failure text.
                    Snackbar.make(footerView, response.body().getMessage(), Snackbar.LENGTH_SHORT).show();
                } else {
                    Snackbar.make(footerView, R.string.edit_profile_password_failure, Snackbar.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<PasswordUpdateResponse> call, Throwable t) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onFailure", Call.class, Throwable.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{call, t})
                            .toPatchJoinPoint());
                    return;
                }
                if (getActivity() == null || !isAdded()) {
                    return;
                }
                // Same generic message as a reply with no usable server message.
                progressDialog.dismiss();
                Snackbar.make(footerView, R.string.edit_profile_password_failure, Snackbar.LENGTH_SHORT).show();
            }
        });
        progressDialog = Utils.showProgressDialog(getActivity());
    }

    /**
     * Done on the confirm field acts as a tap on the submit button, so it runs the same
     * validation. It returns false for Done, leaving the default editor handling to run, and true
     * for any other action, which marks that action as consumed.
     */
    @Override
    public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
        Patch patch = EvdezoCrashReporter.getPatch(ChangePasswordFragment.class, "onEditorAction", TextView.class,
                int.class, KeyEvent.class);
        if (patch != null && !patch.callSuper()) {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{v, new Integer(actionId), event}).toPatchJoinPoint()));
        }
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            submitButton.performClick();
            return false;
        }
        return true;
    }

    @Override
    protected String getPageName() {
        // Fixed page name, the same in set and change modes.
        Patch patch = EvdezoCrashReporter.getPatch(ChangePasswordFragment.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return "edit_profile.change_password";
    }
}
