/*
 * Shows the first onboarding screen: a title, with the message and selection labels hidden until
 * the presenter sends a message. onCreateView binds the views and keeps the Unbinder, and
 * onDestroyView releases it so a re-created view binds afresh. showMessage reveals the message
 * label and slides it in from the right.
 */
package drarorex.library.onboarding.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import drarorex.library.R;
import drarorex.library.TextView.TextViewLight;
import drarorex.library.TextView.TextViewPlus;
import drarorex.library.ui.base.BaseFragment;
import drarorex.library.onboarding.presenters.OnboardingIntroPresenter;
import drarorex.library.onboarding.view.OtpView;

public class OnboardingIntroFragment extends BasePresenterFragment<OnboardingIntroPresenter> implements OtpView {
    @BindView(R.id.message)
    TextViewLight messageTv;

    @BindView(R.id.page_title)
    TextViewPlus titleTv;

    @BindView(R.id.selection_text)
    TextViewPlus selectionTv;

    private Unbinder unbinder;

    public static OnboardingIntroFragment newInstance() {
        OnboardingIntroFragment welcomeFragment = new OnboardingIntroFragment();
        return welcomeFragment;
    }

    /**
     * Returns a new OnboardingIntroPresenter on every call.
     */
    @Override
    public OnboardingIntroPresenter getPresenter() {
        return createPresenter();
    }

    public OnboardingIntroPresenter createPresenter() {
        return new OnboardingIntroPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_onboarding_intro, viewGroup, false);
        // setDebug is static, so this turns on ButterKnife debug logging for all bindings, not
        // only for this fragment.
        ButterKnife.setDebug(true);
        unbinder = ButterKnife.bind(this, view);

        messageTv.setVisibility(View.GONE);
        selectionTv.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the Unbinder after use stops a repeated onDestroyView from calling unbind twice,
        // which would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void showMessage(String message) {
        messageTv.setVisibility(View.VISIBLE);
        messageTv.setText(message);
        Animation animation = createSlideInAnimation();
        messageTv.startAnimation(animation);
    }

    private Animation createSlideInAnimation() {
        // The label starts one full parent width to the right (fromX 1.0) and ends at its laid-out
        // position (toX 0), with no vertical movement.
        Animation animate = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);
        animate.setDuration(350);
        animate.setInterpolator(new AccelerateInterpolator());
        return animate;
    }

    /**
     * This step has nothing to reset when it is detached.
     */
    @Override
    public void onDetach2() {

    }

    @Override
    public String getScreenName() {
        return "onboarding_intro";
    }

}
