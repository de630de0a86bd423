/*
 * Shows the duplicate-phone screen in a variant that puts the phone number into a paid-account
 * subtitle, swaps the regular bottom section for a contact-support section and colors the root
 * blue. It reuses the parent DuplicatePhoneFragment's layout and click handling and overrides only
 * the contact button, which opens an email composer, and the change-phone action, which goes to
 * the host activity's LoginListener through onNoDeepLink. The phone comes from the "phone_data"
 * argument that newInstance sets and onCreate reads, so the fragment must be built through
 * newInstance.
 */
package ixvirio.togyah.app.profile.password;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.application.DrarorexApplication;
import ixvirio.togyah.app.login.listeners.LoginListener;
import ixvirio.togyah.app.login.onboarding.DuplicatePhoneFragment;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import drarorex.library.BaseApplication;
import drarorex.library.onboarding.models.VerificationSmsData;

@EvdezoInclude
public class DuplicatePhoneFragment2 extends DuplicatePhoneFragment
{
    private LoginListener controller;

    public static DuplicatePhoneFragment2 newInstance(String phone)
    {
        DuplicatePhoneFragment2 fragment = new DuplicatePhoneFragment2();
        Bundle args = new Bundle();
        args.putString("phone_data", phone);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // getArguments() is non-null only for instances made by newInstance; this sets the
        // inherited phone field, which onViewCreated then puts at the start of the subtitle.
        phone = getArguments().getString("phone_data");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // Runs after the parent has inflated the view, so dup_root must exist in the parent's
        // layout.
        root.findViewById(R.id.dup_root).setBackgroundColor(DrarorexApplication.appContext.getResources().getColor(R.color.blue));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.dup_bottom_regular).setVisibility(View.GONE);
        view.findViewById(R.id.dup_bottom_contact).setVisibility(View.VISIBLE);

        String subText = phone + " " + getString(R.string.duplicate_phone_paid_subtitle);
        subtitleView.setText(subText);

        // The fragment itself is the listener, so taps on this button reach onClick below.
        view.findViewById(R.id.contact_drarorex).setOnClickListener(this);
    }

    @Override
    public void onClick(View view)
    {
        if (view.getId() == R.id.contact_drarorex)
        {
            //contact support
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto:")); // only email apps should handle this
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
            // resolveActivity returns null when no app handles a mailto SENDTO intent, and
            // startActivity would then throw ActivityNotFoundException, so a toast is shown
            // instead.
            if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                startActivity(intent);
            } else {
                ((BaseApplication) getActivity().getApplication()).showToast(R.string.cant_send_email);
            }
        }
        else
        {
            // Every other view keeps the parent's click behavior.
            super.onClick(view);
        }
    }

    @Override
    protected void onChangePhoneClicked()
    {
        //re-reroute to no deep link
       getController().onNoDeepLink();
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        try
        {
            // A host that does not implement LoginListener fails here at attach time rather than
            // on first use.
            controller = (LoginListener) activity;
        }
        catch (ClassCastException e)
        {
            throw new ClassCastException(" Fragment's parent activity: " + activity.toString() + "must implement IFragmentController");
        }
    }

    private LoginListener getController()
    {
        if(controller == null)
        {
            // Falls back to casting the current activity if the field is still null; getActivity()
            // returns null when detached, so this can then return null.
            controller = (LoginListener) getActivity();
        }
        return controller;
    }

    @Override
    protected void onSmsSent(VerificationSmsData verificationData, String phone){}

    @Override
    protected String getAuthToken()
    {
        // No auth token is given to the parent on this screen.
        return null;
    }
}
