package ixvirio.togyah.app.newDesign.profile.views;

import drarorex.library.base.BaseView;
import ixvirio.togyah.app.newDesign.profile.presenters.ProfileEditPresenter;

/**
 * The edit-profile screen driven by ProfileEditPresenter: name, email, phone and photo fields,
 * their validation messages, saving progress and the photo permission flow.
 */
public interface ProfileView extends BaseView<ProfileEditPresenter> {

    void setupToolbar();

    void setName(String name, boolean isEditable);

    void setEmail(String emailId, boolean isEditable);

    void setPhone(String phone);

    void loadProfilePic(String profilePicUrl);

    void loadFlagImage(String flagImageUrl);

    void setupNameField(int maxLength, boolean showCounter);

    void showNoChangesMessage();

    void showInvalidNameMessage();

    void showInvalidEmailMessage();

    void showProgress();

    void hideProgress();

    void showMessage(String message);

    void showSetPasswordLabel();

    void showChangePasswordLabel();

    void showProfileSecured();

    void showProfileUnsecured();

    void onSecureChanged(boolean secured);

    /** Saving ended; true when the profile was completed for the first time. */
    void onProfileUpdated(boolean isProfileUpdatedFirstTime);

    void requestStoragePermission();

    void openImagePicker();

    /** Save is offered only while the profile may be edited. */
    void setEditable(boolean editable);

    /** The school is changed on its own screen; this one only receives it. */
    void showSchool(String school);
}
