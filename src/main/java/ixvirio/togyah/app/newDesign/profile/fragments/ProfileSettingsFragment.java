/*
 * Runs the edit-profile screen: it shows and edits the user's name, email and phone, changes the
 * profile picture, and leads into the password and profile-security flows, acting as the view for
 * ProfileEditPresenter. createPresenter reads a ProfileData parcel from the fragment arguments and
 * passes its fields, an API service and a PermissionHelper to the presenter, which then calls the
 * view methods here to fill fields, set labels, toggle progress and show messages. A picture
 * change goes through the presenter's storage check, the system content picker, a multipart upload
 * and ImageUploadCallback, which refreshes the shown image, profileData and the cached user JSON.
 * A phone change goes to EditPhoneActivity and comes back through onActivityResult. The
 * profileData field is shared state: createPresenter and setProfileData assign it, and saves,
 * uploads and security changes update it.
 */
package ixvirio.togyah.app.newDesign.profile.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.pnikosis.materialishprogress.ProgressWheel;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.application.DrarorexApplication;
import ixvirio.togyah.app.common.utils.AnalyticsHelper;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.newDesign.profile.activities.EditPhoneActivity;
import ixvirio.togyah.app.newDesign.profile.data.ProfileApiService;
import ixvirio.togyah.app.newDesign.profile.dialogue.ProfileSecuredDialogFragment;
import ixvirio.togyah.app.newDesign.profile.models.ProfileData;
import ixvirio.togyah.app.newDesign.profile.presenters.ProfileEditPresenter;
import ixvirio.togyah.app.newDesign.profile.views.EditProfileField;
import ixvirio.togyah.app.newDesign.profile.views.ProfileDataView;
import ixvirio.togyah.app.newDesign.profile.views.ProfileView;
import ixvirio.togyah.app.testSeries.test.JsonResponseCallback;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.io.File;
import java.lang.ref.WeakReference;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import drarorex.library.auth.CountryManager;
import drarorex.library.base.BaseFragment;
import drarorex.library.common.PhotoUrlSizes;
import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.marshmallowPermissions.PermissionRequiredActivity;
import drarorex.library.marshmallowPermissions.PermissionRequiredData;
import drarorex.library.onboarding.models.User;
import drarorex.library.utils.CircleTransformation;
import drarorex.library.utils.PermissionCallback;
import drarorex.library.utils.PermissionHelper;

/**
 * Edit-profile screen. Every method first asks EvdezoCrashReporter for a patch keyed by this
 * class, a short method key and the parameter types. When a patch exists and callSuper() is false,
 * the patch's result replaces the body below. Keys such as "a" repeat across overloads, so the
 * parameter types are part of the lookup and must be kept in step with each signature.
 */
@EvdezoInclude
public class ProfileSettingsFragment extends BaseFragment<ProfileEditPresenter> implements ProfileView, PermissionCallback {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.profile_pic)
    ImageView profilePic;

    @BindView(R.id.profile_field_name)
    EditProfileField nameField;

    @BindView(R.id.profile_field_email)
    EditProfileField emailField;

    /**
     * Phone is a plain TextView, not an EditProfileField: onClickSave and onProfileUpdated read
     * its text, and setPhone and the EditPhoneActivity result (request 101) write it.
     */
    @BindView(R.id.phone_field)
    TextView etPhone;

    /**
     * Small wheel over the picture, visible only while an image upload is in flight; each branch
     * of ImageUploadCallback hides it again.
     */
    @BindView(R.id.progress_wheel_pic)
    ProgressWheel mThumbProgressWheelPic;

    /**
     * Screen-wide progress indicator driven by the presenter through showProgress and
     * hideProgress, separate from the picture-upload wheel.
     */
    @BindView(R.id.progress_wheel)
    ProgressWheel progressBar;

    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;

    @BindView(R.id.change_password_cta)
    TextViewPlus changePasswordTv;

    /**
     * Save row, also used as the anchor view for every Snackbar on this screen, so it must be
     * bound before any message is shown.
     */
    @BindView(R.id.saveButton)
    LinearLayout saveButtonll;

    /**
     * The secured ring and the complete-profile banner below are always set to opposite
     * visibilities by setSecuredViewsVisibility.
     */
    @BindView(R.id.iv_profile_ring_secured_profile)
    ImageView profileSecuredRing;

    @BindView(R.id.tv_complete_profile_banner)
    TextViewPlus completeProfileToSecureTv;

    @BindView(R.id.flag_imgview)
    ImageView flagImage;


    /**
     * Set from the fragment arguments in createPresenter; onClickSave, onProfileUpdated and the
     * secured/unsecured callbacks dereference it without a null check, so it must be non-null once
     * the presenter exists.
     */
    private ProfileData profileData;
    /**
     * False until the first setEditable call; it decides whether that call only labels the
     * password row or forwards to onSecureChanged.
     */
    private boolean passwordRowLabelled;


    /**
     * Created in createPresenter and shared with the presenter; onActivityResult (cases 1005 and
     * 1007) and onRequestPermissionsResult use it, so they rely on createPresenter having run
     * first.
     */
    private PermissionHelper permissionHelper;
    /**
     * Holds the last rationale dialog so its cancel button can dismiss it.
     */
    private AlertDialog permissionDialog;

    @Override
    public ProfileEditPresenter createPresenter() {
        // Patch lookup uses key "a" with no parameter types; other methods also use "a" and are
        // told apart only by their parameter types.
        Patch patch = EvdezoCrashReporter.getPatch(ProfileSettingsFragment.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (ProfileEditPresenter) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            // The arguments bundle must carry a "profile_data" parcel; a missing bundle throws at
            // this call, and a missing entry leaves profileData null, which throws on the next
            // line.
            profileData = (ProfileData) getArguments().getParcelable("profile_data");

            final String name = profileData.getName();
            final String phone = profileData.getPhone();
            final String emailId = profileData.getEmailId();
            final String profileId = profileData.getProfileId();
            final String photoUrl = profileData.getPhotoUrl();
            final boolean isEditable = profileData.isEditable();
            final boolean hasPassword = profileData.hasPassword();

            PreferenceDataHelper sharedDataHelper = PreferenceDataHelper.getInstance(getContext());
            // The helper gets a weak reference to the host activity and this fragment as its
            // PermissionCallback, so grant, deny and rationale results return to the methods
            // below.
            permissionHelper = new PermissionHelper(new WeakReference<>(getActivity()), this, sharedDataHelper);
            // The same service construction is repeated in onActivityResult for the picture
            // upload; the service built here belongs to the presenter only.
            ProfileApiService profileApiService = ApiClient.createService(ProfileApiService.class, ApiClient.getClient(getContext(), PreferenceDataHelper.getInstance(getContext())));

            // The constructor is positional and takes name, phone, profileId, emailId in that
            // order, unlike the getter order above; since all are Strings, a swapped argument
            // still compiles and silently mixes fields.
            return new ProfileEditPresenter(profileApiService, name, phone, profileId, emailId, isEditable, hasPassword, photoUrl, permissionHelper, sharedDataHelper);
        }
    }

    @Override
    public void setupToolbar() {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileSettingsFragment.class, "ax_", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            // The title is a literal, not a string resource.
            setupToolbar(toolbar, "Edit Profile");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileSettingsFragment.class, "onCreateView", LayoutInflater.class, ViewGroup.class, Bundle.class);
        if (patch != null && !patch.callSuper()) {
            return (View) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{inflater, container, savedInstanceState}).toPatchJoinPoint());
        } else {
            // attachToRoot is false because the fragment framework adds the returned view to the
            // container itself.
            View view = inflater.inflate(R.layout.activity_profile_settings, container, false);
            // Binding must come before the two setup calls, since they write to bound fields that
            // are null until ButterKnife fills them.
            ButterKnife.bind(this, view);
            // The name is capped at 50 characters with a visible counter; the email setup below
            // uses 2000 and no counter.
            setupNameField(50, true);
            setupEmailField();
            return view;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileSettingsFragment.class, "onViewCreated", View.class, Bundle.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view, savedInstanceState}).toPatchJoinPoint());
        } else {
            super.onViewCreated(view, savedInstanceState);
            // Logs an "edit_profile" tap event under the screen name from getScreenName each time
            // the view is created.
            AnalyticsHelper.trackTap(getScreenName(), "edit_profile");
        }
    }

    @OnClick
    public void onEditPhoneClick() {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileSettingsFragment.class, "onEditPhoneClick", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            // The phone is not edited inline; a tap always leaves for EditPhoneActivity and the
            // new number comes back in onActivityResult.
            openEditPhoneScreen();
        }
    }

    @OnClick
    public void onClickSave() {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileSettingsFragment.class, "onClickSave", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            // Values go to the presenter as the widgets show them, with no checks here; the
            // profile id comes from profileData, not from any field.
            getPresenter().saveProfile(nameField.getCurrentValue(), emailField.getCurrentValue(), etPhone.getText().toString(), profileData.getProfileId());
            // The tap is logged after the presenter call, so it is recorded whatever the save
            // outcome.
            AnalyticsHelper.trackTap(getScreenName(), "tap_save_profile");
        }
    }

    @Override
    public void showNoChangesMessage() {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileSettingsFragment.class, "h", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            // Message text is a literal, while the invalid-name and invalid-email messages below
            // come from string resources.
            Snackbar.make(saveButtonll, "No changes made to save", Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void showInvalidNameMessage() {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileSettingsFragment.class, "i", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            // getActivity() is dereferenced here, so this must only run while the fragment is
            // attached.
            Snackbar.make(saveButtonll, getActivity().getString(R.string.enter_proper_name), Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void showInvalidEmailMessage() {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileSettingsFragment.class, "j", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            Snackbar.make(saveButtonll, getActivity().getString(R.string.enter_proper_email), Snackbar.LENGTH_LONG).show();
        }

    }

    @Override
    public void showProgress() {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileSettingsFragment.class, "k", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            // Only the screen-wide wheel is shown; the picture wheel and picture enabled state are
            // left unchanged.
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideProgress() {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileSettingsFragment.class, "l", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    public void openEditPhoneScreen() {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileSettingsFragment.class, "m", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            // Request code 101 must match the 101 case in onActivityResult, which reads the
            // "phone_updated" extra.
            startActivityForResult(new Intent(getActivity(), EditPhoneActivity.class), 101);
        }
    }

    @OnClick
    public void onChangePasswordClick() {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileSettingsFragment.class, "onChangePasswordClick", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            // The click does not open any screen here; what happens next is left to the
            // presenter's updateEditable.
            getPresenter().updateEditable();
        }
    }

    @Override
    public void setName(String name, boolean isEditable) {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileSettingsFragment.class, "a", String.class, boolean.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{name, new Boolean(isEditable)}).toPatchJoinPoint());
        } else {
            nameField.setText(name);
            // The incoming isEditable flag is handed to setFinished as it stands; the email field
            // below follows the same pattern.
            nameField.setFinished(isEditable);
        }
    }

    @Override
    public void setEmail(String emailId, boolean isEditable) {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileSettingsFragment.class, "b", String.class, boolean.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{emailId, new Boolean(isEditable)}).toPatchJoinPoint());
        } else {
            emailField.setText(emailId);
            emailField.setFinished(isEditable);
        }
    }

    @Override
    public void setPhone(String phone) {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileSettingsFragment.class, "d", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{phone}).toPatchJoinPoint());
        } else {
            etPhone.setText(phone);
        }
    }

    @Override
    public void showSetPasswordLabel() {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileSettingsFragment.class, "n", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            // Labels only; the click handler onChangePasswordClick is the same whichever label is
            // shown.
            changePasswordTv.setText(getString(R.string.edit_profile_set_password));
        }
    }

    @Override
    public void showChangePasswordLabel() {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileSettingsFragment.class, "o", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            changePasswordTv.setText(getString(R.string.edit_profile_change_password));
        }
    }

    @Override
    public void loadProfilePic(String profilePicUrl) {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileSettingsFragment.class, "e", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{profilePicUrl}).toPatchJoinPoint());
        } else {
            // The image is centre-cropped and then cut to a circle; the same placeholder drawable
            // is shown while loading and when the load fails.
            Glide.with(getContext()).load(profilePicUrl)
                    .centerCrop()
                    .transform(new BitmapTransformation[]{new CircleTransformation(getContext())})
                    .placeholder(R.drawable.placeholder_user_thumb)
                    .error(R.drawable.placeholder_user_thumb)
                    .into(profilePic);
        }
    }

    @Override
    public void setupNameField(int maxLength, boolean showCounter) {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileSettingsFragment.class, "a", int.class, boolean.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(maxLength), new Boolean(showCounter)}).toPatchJoinPoint());
        } else {
            // Called from onCreateView with 50 and true, and also part of ProfileView, so the
            // presenter can reconfigure the field later.
            nameField.setMaxLength(maxLength);
            nameField.setCounterVisible(showCounter);
            nameField.setLabel(getString(R.string.name));
            nameField.setLeftIcon(R.drawable.icn_upgrade_details_person);
        }
    }

    private void setupEmailField() {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileSettingsFragment.class, "t", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            // 2000 is a generous cap and the counter is hidden, so the email field shows no length
            // hint.
            emailField.setMaxLength(2000);
            emailField.setCounterVisible(false);
            emailField.setLabel(getString(R.string.email));
            emailField.setLeftIcon(R.drawable.icn_upgrade_details_email);
        }
    }

    @OnClick
    public void onClickProfilePic() {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileSettingsFragment.class, "onClickProfilePic", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            // The picture tap goes through the presenter's storage-permission check instead of
            // opening the picker directly.
            getPresenter().checkStoragePermission();
        }
    }

    @Override
    public void openImagePicker() {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileSettingsFragment.class, "p", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            // The ACTION_PICK given to the constructor is replaced by setAction below, so the
            // intent is sent as ACTION_GET_CONTENT with an image MIME filter.
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            // Request code 1 must match the gallery case in onActivityResult.
            startActivityForResult(intent, 1);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileSettingsFragment.class, "onActivityResult", int.class, int.class, Intent.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(requestCode), new Integer(resultCode), data}).toPatchJoinPoint());
        } else {
            // Handles four request codes; any other code falls through the switch and is ignored,
            // as are non-OK results for 1 and 101.
            switch (requestCode) {
                case 1: // image picked from the gallery
                    if (resultCode == Activity.RESULT_OK) {
                        if (data != null) {
                            // Utils.getPathFromUri turns the content URI into a file path; when it
                            // yields null nothing is uploaded and no progress is shown.
                            final String imagePath = Utils.getPathFromUri(getContext(), data.getData());
                            if (imagePath != null) {
                                final File imgFile = new File(imagePath);
                                // The file itself is the request body, sent as
                                // multipart/form-data.
                                RequestBody reqFile = RequestBody.create(MediaType.parse("multipart/form-data"), imgFile);
                                // The server receives the file under the form field "photo", named
                                // after the local file name.
                                MultipartBody.Part body = MultipartBody.Part.createFormData("photo", imgFile.getName(), reqFile);

                                ProfileApiService profileApiService = ApiClient.createService(ProfileApiService.class, ApiClient.getClient(getContext(), PreferenceDataHelper.getInstance(getContext())));

                                // The upload is asynchronous; the outcome arrives later in
                                // ImageUploadCallback, which may run after the fragment has been
                                // detached.
                                profileApiService.uploadImage(body).enqueue(new ImageUploadCallback());
                                mThumbProgressWheelPic.setVisibility(View.VISIBLE);
                                // The picture is disabled so another tap cannot start a second
                                // upload; both callback branches enable it again.
                                profilePic.setEnabled(false);
                            }
                        }
                    }
                    break;
                case 101: // back from the edit phone screen
                    if (resultCode == Activity.RESULT_OK) {
                        // A missing or empty "phone_updated" extra leaves the phone, flag and
                        // cached user untouched.
                        if (data != null && !TextUtils.isEmpty(data.getStringExtra("phone_updated"))) {
                            etPhone.setText(data.getStringExtra("phone_updated"));
                            try {
                                // The flag comes from the currently selected country; any failure
                                // in this lookup is swallowed so the phone update still completes.
                                loadFlagImage(CountryManager.getInstance(getActivity().getApplicationContext()).getSelectedCountry().getFlagUrl());
                            } catch (Exception e) {
                                // the flag image is optional
                            }
                            ((DrarorexApplication) getActivity().getApplicationContext()).getUser().setPhone(data.getStringExtra("phone_updated"));
                            // Hides the presenter's loading state only after a phone was actually
                            // applied.
                            getPresenter().hideLoading();
                        }
                    }
                    break;
                case 1005: // SMS permission screen
                    // After the permission screen returns, the permission is requested again
                    // through the helper with the same code, whatever the result code; the answer
                    // arrives in onRequestPermissionsResult.
                    permissionHelper.requestPermission(Manifest.permission.READ_SMS, 1005);
                    break;
                case 1007: // storage permission screen
                    // Code 1007 pairs with the PermissionRequiredData built in
                    // requestStoragePermission.
                    permissionHelper.requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 1007);
                    break;
            }
        }
    }

    @Override
    public void onProfileUpdated(boolean isProfileUpdatedFirstTime) {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileSettingsFragment.class, "a", boolean.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Boolean(isProfileUpdatedFirstTime)}).toPatchJoinPoint());
        } else {
            // The saved values are read back from the widgets at callback time, not taken from the
            // presenter, so profileData matches what the screen shows.
            String emailId = emailField.getCurrentValue();
            String name = nameField.getCurrentValue();
            String phone = etPhone.getText().toString();

            // profileData and the application's cached User are both updated so the host activity
            // and other screens see the new values.
            profileData.setEmailId(emailId);
            profileData.setName(name);
            profileData.setPhone(phone);

            ((DrarorexApplication) getActivity().getApplicationContext()).getUser().setEmail(emailId);
            ((DrarorexApplication) getActivity().getApplicationContext()).getUser().setName(name);
            ((DrarorexApplication) getActivity().getApplicationContext()).getUser().setPhone(phone);

            // The host activity must implement ProfileDataView; the cast on the next line throws
            // otherwise.
            Snackbar.make(saveButtonll, "Profile updated Successfully", Snackbar.LENGTH_SHORT).show();
            ((ProfileDataView) getActivity()).updateProfile(profileData);

            // Only a first-time update opens the profile-secured dialog, built from the profile id
            // and the just-updated profileData.
            if (isProfileUpdatedFirstTime) {
                ProfileSecuredDialogFragment profileSecuredDialogFragment = ProfileSecuredDialogFragment.newInstance(profileData.getProfileId(), profileData);
                profileSecuredDialogFragment.show(getFragmentManager(), "TAG");
            }
        }
    }

    @Override
    public void showProfileSecured() {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileSettingsFragment.class, "q", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            // Secured means the ring is shown and the complete-profile banner hidden;
            // showProfileUnsecured applies the reverse pair.
            setSecuredViewsVisibility(View.VISIBLE, View.GONE);
            // The flag is kept in step with the visible state so later callers of profileData see
            // the same status.
            profileData.setSecured(true);
        }
    }

    @Override
    public void showProfileUnsecured() {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileSettingsFragment.class, "r", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            setSecuredViewsVisibility(View.GONE, View.VISIBLE);
            profileData.setSecured(false);
        }
    }

    /**
     * Takes View visibility constants; in the two callers here the arguments are always opposite,
     * one VISIBLE and one GONE.
     */
    private void setSecuredViewsVisibility(int showSecuredRing, int showCompleteProfileText) {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileSettingsFragment.class, "a", int.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(showSecuredRing), new Integer(showCompleteProfileText)}).toPatchJoinPoint());
        } else {
            profileSecuredRing.setVisibility(showSecuredRing);
            completeProfileToSecureTv.setVisibility(showCompleteProfileText);
        }
    }

    @Override
    public void showMessage(String message) {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileSettingsFragment.class, "f", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{message}).toPatchJoinPoint());
        } else {
            // Shown briefly, unlike the LONG validation messages above.
            Snackbar.make(saveButtonll, message, Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * The password row, by whether a password is set: when the form starts it is labelled (set or change), and
     * a tap on it opens the password screen.
     */
    @Override
    public void setEditable(boolean hasPassword) {
        // Example: the first call setEditable(true) shows the change-password label and sets the
        // flag; a later setEditable(false) skips the labels and calls onSecureChanged(false),
        // which hands the status to the activity.
        if (passwordRowLabelled) {
            onSecureChanged(hasPassword);
        } else if (hasPassword) {
            showChangePasswordLabel();
        } else {
            showSetPasswordLabel();
        }
        // The flag is set after the branch, so the first call always labels the row and every
        // later call forwards.
        passwordRowLabelled = true;
    }

    @Override
    public void showSchool(String school) {
        // The school is edited on its own screen (EditSchoolFragment); this form has no school field.
    }

    /**
     * Replaces the shared profileData and relabels the password row from it; a null argument is
     * still stored but leaves the label as it was.
     */
    public void setProfileData(ProfileData profileData) {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileSettingsFragment.class, "a", ProfileData.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{profileData}).toPatchJoinPoint());
        } else {
            this.profileData = profileData;
            if (profileData != null) {
                if (profileData.hasPassword())
                    showChangePasswordLabel();
                else
                    showSetPasswordLabel();
            }
        }
    }

    /**
     * Passes the status and the current profileData to the host activity, which must implement
     * ProfileDataView or this cast throws.
     */
    @Override
    public void onSecureChanged(boolean secured) {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileSettingsFragment.class, "b", boolean.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Boolean(secured)}).toPatchJoinPoint());
        } else {
            ((ProfileDataView) getActivity()).showProfileWithStatus(secured, profileData);
        }
    }

    @Override
    public void loadFlagImage(String flagImageUrl) {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileSettingsFragment.class, "g", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{flagImageUrl}).toPatchJoinPoint());
        } else {
            // Loads with the application context rather than the fragment, so the request is not
            // tied to this fragment's lifecycle.
            Glide.with(DrarorexApplication.appContext)
                    .load(flagImageUrl)
                    .dontAnimate()
                    .into(flagImage);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileSettingsFragment.class, "onRequestPermissionsResult", int.class, String[].class, int[].class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(requestCode), permissions, grantResults}).toPatchJoinPoint());
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            // The helper decides the outcome and reports back through onPermissionGranted,
            // onPermissionDenied or onShowRationale on this fragment.
            permissionHelper.onPermissionResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onPermissionGranted(String permission) {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileSettingsFragment.class, "b", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{permission}).toPatchJoinPoint());
        } else {
            // Granted, the storage check opens the image picker.
            getPresenter().checkStoragePermission();
        }
    }

    @Override
    public void onPermissionDenied(String permission) {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileSettingsFragment.class, "c", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{permission}).toPatchJoinPoint());
        } else {
            // Only a storage denial is acted on: the presenter explains why the permission is
            // needed (the permission screen), whose confirm asks again. Other denials are ignored.
            if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
                getPresenter().onPermissionResult(permission);
            }
        }
    }

    @Override
    public void requestStoragePermission() {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileSettingsFragment.class, "s", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            // Code 1007 routes the return from the permission screen to the storage case in
            // onActivityResult; the title and message match the rationale dialog's strings.
            PermissionRequiredData permissionData = new PermissionRequiredData(Manifest.permission.WRITE_EXTERNAL_STORAGE, 1007, R.drawable.permission_phone, R.string.enable_read_storage_permission, R.string.read_storage_permission_message);
            PermissionRequiredActivity.start(new WeakReference<Activity>(getActivity()), permissionData);
        }
    }

    @Override
    public void onShowRationale(final String permission) {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileSettingsFragment.class, "a_", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{permission}).toPatchJoinPoint());
        } else {
            // The title is the storage text for every permission; only a storage permission also
            // gets the message and a cancel button.
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle(getString(R.string.enable_read_storage_permission));
            if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
                builder.setMessage(R.string.read_storage_permission_message);
                builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The lookup is keyed by the anonymous listener's own class, so both
                        // listeners in this method use the same key and parameter types.
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onClick", DialogInterface.class, int.class);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{dialog, new Integer(which)}).toPatchJoinPoint());
                        } else {
                            // Cancelling only shows the rationale text again as a toast; no
                            // permission request follows.
                            Toast.makeText(ProfileSettingsFragment.this.getContext(), getString(R.string.read_storage_permission_message), Toast.LENGTH_SHORT).show();
                            if (permissionDialog != null && permissionDialog.isShowing())
                                permissionDialog.dismiss();
                        }
                    }
                });
            }
            // Not cancelable, so the user must pick a button; for a permission other than storage
            // the only button opens app settings.
            builder.setCancelable(false);
            builder.setPositiveButton(getString(R.string.open_settings), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onClick", DialogInterface.class, int.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{dialog, new Integer(which)}).toPatchJoinPoint());
                    } else {
                        openAppSettings();
                    }
                }
            });

            // Kept in the field so the cancel listener can dismiss it; each call creates a new
            // dialog and overwrites the reference.
            permissionDialog = builder.create();
            permissionDialog.show();
        }
    }

    private void openAppSettings() {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileSettingsFragment.class, "u", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // A "package" URI with this app's package name makes the settings action open this
            // app's details page.
            Uri uri = Uri.fromParts("package", getContext().getPackageName(), null);
            intent.setData(uri);
            startActivity(intent);
        }
    }

    /**
     * Non-static inner class, so it reaches the fragment's views and profileData directly and
     * keeps the fragment referenced until the upload finishes.
     */
    @EvdezoInclude
    private class ImageUploadCallback extends JsonResponseCallback {
        @Override
        protected void showError(String message) {
            Patch patch = EvdezoCrashReporter.getPatch(ProfileSettingsFragment.ImageUploadCallback.class, "a", String.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{message}).toPatchJoinPoint());
            } else {

                // A null activity means the fragment is detached; returning here avoids touching
                // views that may no longer be usable.
                if (getActivity() == null) {
                    return;
                }
                // Restores the picture so the user can try again after a failure.
                mThumbProgressWheelPic.setVisibility(View.GONE);
                profilePic.setEnabled(true);

                Snackbar.make(saveButtonll, R.string.edit_profile_image_failure, Snackbar.LENGTH_SHORT).show();
            }
        }

        @Override
        protected void showSuccess(JSONObject response) {
            Patch patch = EvdezoCrashReporter.getPatch(ProfileSettingsFragment.ImageUploadCallback.class, "a", JSONObject.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{response}).toPatchJoinPoint());
            } else {
                String photoUrl = null;

                // Example: a response with data {"profile_update_status":"FAILURE"} matches the
                // case-insensitive check below, leaves photoUrl null and ends in the failure
                // snackbar.
                JSONObject data = response.optJSONObject("data");

                if (data != null && !response.optJSONObject("data").optString("profile_update_status").equalsIgnoreCase("failure")) {
                    // Only reached when "data" exists and its status is not "failure" in any
                    // letter case; the URL is then extracted from that object.
                    photoUrl = Utils.getPhotoUrl(response.optJSONObject("data"), null);
                }
                // The URL is worked out before the detach check, but nothing on screen changes
                // once the fragment is detached.
                if (getActivity() == null) {
                    return;
                }
                if (photoUrl != null) {
                    profilePic.setEnabled(true);
                    mThumbProgressWheelPic.setVisibility(View.GONE);
                    // profileData gets the new URL so later saves and the host activity see it.
                    profileData.setPhotoUrl(photoUrl);

                    loadProfilePic(photoUrl);

                    Gson gsonNetwork = new Gson();
                    PreferenceDataHelper sharedDataHelper = PreferenceDataHelper.getInstance(getContext());
                    try {
                        // The cached user JSON is read, changed and written back; a missing or
                        // unreadable cache throws here and is only logged, and the success message
                        // still shows.
                        User user = gsonNetwork.fromJson(sharedDataHelper.getUserJson(), User.class);
                        PhotoUrlSizes photoUrlSizes = user.getPhotoUrlSizes();
                        if (null != photoUrlSizes) {
                            // All four size URLs point at the same new photo; a cached user with
                            // no size object is written back unchanged.
                            photoUrlSizes.setUrl256(photoUrl);
                            photoUrlSizes.setUrl32(photoUrl);
                            photoUrlSizes.setUrl128(photoUrl);
                            photoUrlSizes.setUrl64(photoUrl);
                        }
                        sharedDataHelper.setUserJson(gsonNetwork.toJson(user));

                    } catch (Exception e) {
                        timber.log.Timber.d(e);
                    }
                    Snackbar.make(saveButtonll, R.string.edit_profile_image_updated, Snackbar.LENGTH_SHORT).show();
                } else {
                    // Same reset as showError, so a server-side failure and a transport failure
                    // look the same to the user.
                    profilePic.setEnabled(true);
                    mThumbProgressWheelPic.setVisibility(View.GONE);
                    Snackbar.make(saveButtonll, R.string.edit_profile_image_failure, Snackbar.LENGTH_SHORT).show();
                }
            }

        }
    }


    @Override
    public String getScreenName() {
        // Key "e" with no parameter types; loadProfilePic also uses "e" and differs only by its
        // String parameter.
        Patch patch = EvdezoCrashReporter.getPatch(ProfileSettingsFragment.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            // Screen name includes a trailing dot and is used for both analytics tap events here.
            return "edit_profile.";
        }
    }
}
