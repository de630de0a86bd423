/*
 * Shows a sized dialog congratulating the user on a secured profile, with a rounded profile image,
 * a close icon and a call-to-action. newInstance packs the image string and profile data into the
 * fragment arguments, and onCreate reads them back. onViewCreated then binds the views and wires
 * their listeners. Closing only dismisses the dialog, while the call-to-action also records an
 * analytics tap, finishes the host activity and notifies the application.
 */
package ixvirio.togyah.app.newDesign.profile.dialogue;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.utils.AnalyticsHelper;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.newDesign.profile.models.ProfileData;
import ixvirio.togyah.app.newDesign.utils.ImageLoader;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import drarorex.library.BaseApplication;
import drarorex.library.base.SizedDialogFragment;

@EvdezoInclude
public class ProfileSecuredDialogFragment extends SizedDialogFragment {

    /**
     * The framework rebuilds fragments through this no-argument constructor, so all inputs must
     * travel in the arguments bundle; with retain off, a new instance is created on configuration
     * change.
     */
    public ProfileSecuredDialogFragment() {
        // Required empty public constructor
        setRetainInstance(false);
    }

    @BindView(R.id.iv_close_congrats_secured_profile)
    AppCompatImageView closeIv;
    @BindView(R.id.iv_profile_congrats_secured_profile)
    AppCompatImageView profileIv;
    @BindView(R.id.tv_cta_profile_secured_congrats)
    TextViewPlus congratsCtaTv;

    private String profileImage;
    private ProfileData profileData;

    /**
     * The dialog takes 95% of the screen width.
     */
    @Override
    protected int getDialogWidth() {
        // The cast truncates, so a 1080-pixel-wide screen gives 1026.
        return (int) (Utils.getScreenWidth(getActivity()) * .95f);
    }

    public static ProfileSecuredDialogFragment newInstance(String image, ProfileData data) {

        // These keys must match the ones read back in onCreate.
        Bundle bundle = new Bundle();
        bundle.putString("profile_image", image);
        bundle.putParcelable("profile_data", data);

        ProfileSecuredDialogFragment fragment = new ProfileSecuredDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both fields are filled only when the image key is present; otherwise they stay null.
        if (getArguments() != null && getArguments().containsKey("profile_image")) {
            profileImage = getArguments().getString("profile_image");
            profileData = getArguments().getParcelable("profile_data");
        }
    }

    @Override
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public String getLayoutName() {
        return "profile_secured_congrats";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.profile_secured_congrats, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before setupViews, because the annotated view fields stay null until
        // ButterKnife assigns them.
        ButterKnife.bind(this, view);
        setupViews();
    }

    private void setupViews() {
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        ImageLoader loader = new ImageLoader(getActivity());
        loader.loadRounded(profileIv, profileImage);

        congratsCtaTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is tagged with this dialog's layout name and no extra parameters.
                AnalyticsHelper.trackTap(getLayoutName(), "completed_profile", new String[0]);

                dismissAllowingStateLoss();
                // Finishing the host activity closes the screen behind the dialog; the cast that
                // follows requires the app's Application to be a BaseApplication.
                getActivity().finish();

                ((BaseApplication) getActivity().getApplication()).onProfileCompleted();
            }
        });
    }
}
