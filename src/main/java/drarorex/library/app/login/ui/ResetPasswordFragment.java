package drarorex.library.app.login.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import drarorex.library.R;
import drarorex.library.app.formatting.CommonUtilsKt;
import drarorex.library.app.login.viewmodel.LoginViewModel;

/**
 * The login step that sets a new password once the phone is verified: the password typed here
 * goes to LoginViewModel.resetPassword; once the server has it, the login completes with the
 * token of the verified code.
 */
public final class ResetPasswordFragment extends BaseLoginFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        final LoginViewModel viewModel = (LoginViewModel) getBaseViewModel();
        viewModel.clearResponse();
        CommonUtilsKt.reObserve(viewModel.getResponseLiveDataValue(), this, response -> {
            if (response != null && isViewAttached()) {
                submitCredentials(viewModel.getUseCases2().getDeviceId(), null, null);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_reset_password;
    }

    @Override
    public void initViews() {
        View view = requireView();
        final EditText passwordInput = view.findViewById(R.id.et_reset_password);
        view.findViewById(R.id.tv_reset_password_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((LoginViewModel) getBaseViewModel()).resetPassword(passwordInput.getText().toString().trim());
            }
        });
    }

    @Override
    protected String getScreenName() {
        return "login_reset_password";
    }

    @Override
    protected String getEventName() {
        return "viewed_login_reset_password";
    }
}
