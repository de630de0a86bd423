/*
 * Presenter for a profile edit screen that shows the starting profile values, checks the user's
 * edits and sends changed fields to the profile API. The constructor stores the starting values
 * and onStart pushes them to the view. saveProfile compares edits against the stored name, email
 * and phone, then enqueues ProfileUpdateCallback. On a successful response, the callback rewrites
 * the stored user JSON and calls bindProfile, which makes the server's values the new baseline. A
 * separate storage-permission path leads to the image picker.
 */
package ixvirio.togyah.app.newDesign.profile.presenters;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.google.gson.Gson;

import ixvirio.togyah.app.newDesign.profile.data.ProfileApiService;
import ixvirio.togyah.app.newDesign.profile.models.ProfileResponse;
import ixvirio.togyah.app.newDesign.profile.models.UserProfile;
import ixvirio.togyah.app.newDesign.profile.views.ProfileView;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import drarorex.library.base.BasePresenter;
import drarorex.library.common.PhotoUrlSizes;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.onboarding.models.User;
import drarorex.library.utils.PermissionHelper;
import drarorex.library.utils.StringUtils;

@EvdezoInclude
public class ProfileEditPresenter extends BasePresenter<ProfileView> {

    /**
     * name, email and phone are the baseline that saveProfile compares edits against, and
     * bindProfile replaces them after a successful update; school and photoUrl are only ever set
     * by the constructor.
     */
    private String name;
    private String email;
    private String phone;
    private String school;
    private String photoUrl;

    private boolean verified;
    /**
     * Read by onStart and updateEditable to decide whether the view's fields can be edited.
     */
    private boolean editable;

    private PermissionHelper permissions;
    private ProfileApiService apiService;
    private final PreferenceDataHelper userStorage;

    public ProfileEditPresenter(ProfileApiService apiService, String name, String phone, String school,
            String email, boolean verified, boolean editable, String photoUrl,
            PermissionHelper permissionHelper, PreferenceDataHelper userStorage) {
        this.name = name;
        this.email = email;
        this.phone = phone;
        this.school = school;
        this.verified = verified;
        this.editable = editable;
        this.photoUrl = photoUrl;

        this.apiService = apiService;
        this.permissions = permissionHelper;
        this.userStorage = userStorage;
    }

    /**
     * The view must be attached here, since populateFields and setEditable call getView directly.
     */
    @Override
    public void onStart() {
        super.onStart();
        populateFields();

        if (editable) {
            getView().setEditable(true);
        } else {
            getView().setEditable(false);
        }
    }

    private void populateFields() {
        showName(name);
        // The flag passed with the email is true only for a non-empty email.
        getView().setEmail(email, !StringUtils.isEmpty(email));
        getView().setPhone(phone);
        getView().showSchool(school);
        getView().loadProfilePic(photoUrl);

        if (verified) {
            getView().showProfileSecured();
        } else {
            getView().showProfileUnsecured();
        }
    }

    public void updateEditable() {
        getView().setEditable(editable);
    }

    /**
     * An address must match the platform email pattern and be longer than four characters, so
     * "a@b" (length 3) is rejected whatever the pattern says.
     */
    public boolean isValidEmail(CharSequence email) {
        if (!android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches() || email.length() <= 4) {
            return false;
        }
        return true;
    }

    public boolean isValidName(String name) {
        return !TextUtils.isEmpty(name);
    }

    /**
     * Checks run in order: the name first, then the email, and only then the change check; the
     * first failure shows its message and nothing is sent.
     */
    public void saveProfile(String name, String email, String phone, String school) {
        if (!isValidName(name)) {
            getView().showInvalidNameMessage();
        } else if (!isValidEmail(email) && !email.equalsIgnoreCase(this.email)) {
            // an unchanged email is accepted even if it does not match the pattern
            getView().showInvalidEmailMessage();
        } else {
            Map<String, String> map = new ArrayMap<>();
            // Any case-insensitive difference in name, email or phone sends all three fields
            // together, while a case-only edit such as "ann" to "Ann" counts as unchanged; school
            // is never part of the request.
            if (!name.equalsIgnoreCase(this.name) || !email.equalsIgnoreCase(this.email) || !phone.equalsIgnoreCase(this.phone)) {
                map.put("name", name);
                map.put("email", email);
                map.put("phone", phone);
            }
            if (map.size() > 0) {
                // This flag is added only when a request is actually sent.
                map.put("school_flag", "false");
                getView().showProgress();
                apiService.updateProfile(map).enqueue(new ProfileUpdateCallback(this));
            } else {
                // With no name, email or phone change, nothing is sent; a changed school alone is
                // reported to the view as an update without a server call.
                if (!school.equalsIgnoreCase(this.school)) {
                    getView().onProfileUpdated(false);
                } else {
                    getView().showNoChangesMessage();
                }
            }
        }
    }

    /**
     * Reports the update as finished, with false for showing the profile, the same signal used for
     * a school-only change.
     */
    public void hideLoading() {
        getView().onProfileUpdated(false);
    }

    /**
     * Reacts only to the storage permission; any other permission is ignored.
     */
    public void onPermissionResult(String permission) {
        if ("android.permission.WRITE_EXTERNAL_STORAGE".equals(permission)) {
            getView().requestStoragePermission();
        }
    }

    /**
     * If storage access is already granted, the picker opens at once; otherwise the permission is
     * requested with code 1007 and the picker is not opened here.
     */
    public void checkStoragePermission() {
        if (permissions.isPermissionGranted("android.permission.WRITE_EXTERNAL_STORAGE")) {
            getView().openImagePicker();
        } else {
            permissions.requestPermission("android.permission.WRITE_EXTERNAL_STORAGE", 1007);
        }
    }

    /**
     * Makes the server's name, email and phone the new baseline, so the next saveProfile compares
     * against them; school, photoUrl and verified keep their constructor values.
     */
    public void bindProfile(UserProfile userProfile) {
        String name = userProfile.getName();
        String email = userProfile.getEmail();
        String phone = userProfile.getPhone();
        this.name = name;
        this.email = email;
        this.phone = phone;

        showProfile(userProfile);
    }

    private void showProfile(UserProfile userProfile) {
        String name = userProfile.getName();
        String email = userProfile.getEmail();

        if (userProfile.isVerified()) {
            getView().showProfileSecured();
        } else {
            getView().showProfileUnsecured();
        }

        showName(name);
        getView().setEmail(email, !StringUtils.isEmpty(email));
        getView().setPhone(userProfile.getPhone());
    }

    /**
     * A non-empty name over 50 characters, say 60, first calls setupNameField(60, false); setName
     * is called in every case, with isValid false for an empty name.
     */
    private void showName(String name) {
        boolean isValid = !StringUtils.isEmpty(name);
        if (isValid && name.length() > 50) {
            getView().setupNameField(name.length(), false);
        }

        getView().setName(name, isValid);
    }

    @EvdezoInclude
    private class ProfileUpdateCallback implements Callback<ProfileResponse> {

        ProfileEditPresenter presenter;

        public ProfileUpdateCallback(ProfileEditPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
            if (presenter.isViewAttached()) {
                presenter.getView().hideProgress();

                // Only a successful response whose body carries a profile goes further; otherwise
                // the progress indicator is hidden and nothing else happens.
                if (response.isSuccessful() && response.body() != null && response.body().getProfile() != null) {
                    UserProfile profile = response.body().getProfile();

                    // keep the stored user in sync with the updated profile
                    Gson gson = new Gson();
                    try {
                        // Any exception while parsing or updating the stored user is logged with
                        // Timber and does not stop the view update below.
                        User user = gson.fromJson(userStorage.getUserJson(), User.class);
                        user.setName(profile.getName());
                        user.setEmail(profile.getEmail());
                        user.setPhone(profile.getPhone());
                        PhotoUrlSizes photo = user.getPhotoUrlSizes();
                        if (photo != null) {
                            // The single profile photo URL is written into all four sizes, but
                            // only when the stored user already has a size set.
                            photo.setUrl256(profile.getPhotoUrl());
                            photo.setUrl128(profile.getPhotoUrl());
                            photo.setUrl64(profile.getPhotoUrl());
                            photo.setUrl32(profile.getPhotoUrl());
                        }
                        // The stored user is rewritten before the error-message check, so it also
                        // changes when the profile carries an error message.
                        userStorage.setUserJson(gson.toJson(user));
                    } catch (Exception e) {
                        timber.log.Timber.d(e);
                    }

                    // An empty error message counts as success: the baseline is rebound and the
                    // profile's shouldShowProfile flag is passed to onProfileUpdated.
                    if (StringUtils.isEmpty(profile.getErrorMessage())) {
                        presenter.bindProfile(response.body().getProfile());
                        boolean showProfile = response.body().getProfile().shouldShowProfile();

                        presenter.getView().onProfileUpdated(showProfile);
                    } else {
                        presenter.getView().showMessage(profile.getErrorMessage());
                    }
                }
            }
        }

        @Override
        public void onFailure(Call<ProfileResponse> call, Throwable t) {
            // Network or conversion failures hide the progress indicator and show a fixed message,
            // if the view is still attached.
            if (presenter.isViewAttached()) {
                presenter.getView().hideProgress();
                presenter.getView().showMessage("Profile update failure");
            }
        }
    }
}
