/*
 * Shows a full-screen dialog that lists the features of the upgrade plans and offers buttons to
 * view plans or invite friends. onAttach builds the icon URL helper and the adapter. onViewCreated
 * then shows a progress bar, wires the buttons, subscribes to the view model's LiveData and asks
 * the view model to load plans. When plans arrive, the adapter receives the features and the
 * header text is filled in, which also swaps the progress bar for the content. The plan title
 * picks the header icon, and the referral banner fills the invite texts.
 */
package drarorex.doubts.library.app.upgrade.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;

import org.jetbrains.annotations.NotNull;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Objects;

import drarorex.doubts.library.R;
import drarorex.doubts.library.app.base.BaseViewModelFragment;
import drarorex.doubts.library.app.upgrade.viewmodel.UpgradeViewModel;
import drarorex.doubts.library.data.constants.DoubtConstants;
import drarorex.library.TextView.TextViewPlus;
import drarorex.library.analytics.UiEventTracker;
import drarorex.library.navigation.Schedulers;
import drarorex.library.referAndEarn.ReferAndEarnActivity;
import drarorex.library.utils.AppUtils;
import drarorex.library.utils.IconUrls;
import drarorex.library.utils.ResourcesProvider;

public final class UpgradePlanFeaturesFragment extends BaseViewModelFragment {

    /**
     * UpgradePlanFeaturesInjector sets this from outside, and createViewModel reads it, so it must
     * be in place before the view model is first created.
     */
    public ViewModelProvider.Factory viewModelFactory;

    /**
     * Also injected from outside. bindClickListeners reads it to deliver every click on the main
     * thread, so it must be set before onViewCreated.
     */
    public Schedulers schedulerProvider;
    /**
     * Built in onAttach rather than injected, together with the adapter that uses it.
     */
    public IconUrls remoteIconProvider;
    public UpgradePlanDetailsAdapter upgradePlanDetailsAdapter;
    private DismissListener listener;
    /**
     * Used as the screen name for view and tap events and as the first argument to the error log
     * in each click subscription.
     */
    private String source = "upgrade_nudge";

    public static UpgradePlanFeaturesFragment create() {

        return new UpgradePlanFeaturesFragment();
    }

    @Override
    public UpgradeViewModel createViewModel() {
        return ViewModelProviders.of(this, viewModelFactory).get(UpgradeViewModel.class);
    }

    @Override
    public int getBackgroundRes() {
        return R.color.transparent;
    }

    private void bindClickListeners() {


        // The close click dismisses the dialog first and then notifies the listener, if one is
        // set. Within this class, only this path calls the listener.
        Disposable closeClicks = RxView.clicks(this.findView(R.id.iv_close)).observeOn(schedulerProvider.mainThread()).subscribe(
                click -> {

                    dismiss();

                    if (listener != null) {
                        listener.onDismiss();
                    }
                },
                throwable -> {
                    timber.log.Timber.e(source, new Object[]{throwable.getLocalizedMessage()});
                }
        );
        // Each subscription is stored in the container returned by getDisposables when there is
        // one. If that call returns null, the subscription is not stored.
        CompositeDisposable disposables = getDisposables();
        if (disposables != null) {
            disposables.add(closeClicks);
        }


        // for Upgrade Plan Details button
        Disposable plansClicks = RxView.clicks(this.findView(R.id.tv_plans)).observeOn(schedulerProvider.mainThread()).subscribe(
                click -> {
                    // The modal-level tap is tracked even when the fragment is detached. The
                    // source-level tap and the navigation run only while the fragment is attached
                    // and has a context.
                    UiEventTracker.trackTapWithDetails(getActivity(), "premium_feature_modal", "view_plans", AppUtils.getReferEarnKey());

                    if (isAdded() && getContext() != null) {

                        UiEventTracker.trackTap(getContext(), source, "view_plans");

                        Bundle bundle = new Bundle();
                        // The details activity receives the view model's upgrade data, serialized
                        // as JSON, under the upgrade_data key.
                        bundle.putString("upgrade_data", ((UpgradeViewModel) getCurrentViewModel()).getUpgradeDataJson());
                        UpgradePlanDetailsActivity.Companion.start(getContext(), bundle);
                    }
                },
                throwable -> {
                    timber.log.Timber.e(source, new Object[]{throwable.getLocalizedMessage()});
                }
        );
        disposables = getDisposables();
        if (disposables != null) {
            disposables.add(plansClicks);
        }


        // for Refer and Earn button
        Disposable inviteClicks = RxView.clicks(this.findView(R.id.tv_invite)).observeOn(schedulerProvider.mainThread()).subscribe(
                click -> {
                    openReferAndEarn();
                },
                throwable -> {
                    timber.log.Timber.e(source, new Object[]{throwable.getLocalizedMessage()});
                }
        );
        disposables = getDisposables();
        if (disposables != null) {
            disposables.add(inviteClicks);
        }

        // for Refer and Earn layout
        Disposable referEarnClicks = RxView.clicks(findView(R.id.refer_earn_plan_layout)).observeOn(schedulerProvider.mainThread()).subscribe(
                click -> {
                    openReferAndEarn();
                },
                throwable -> {
                    timber.log.Timber.e(source, new Object[]{throwable.getLocalizedMessage()});
                }
        );
        disposables = getDisposables();
        if (disposables != null) {
            disposables.add(referEarnClicks);
        }
    }

    /**
     * The tap is tracked first. The refer-and-earn screen starts only while the fragment is
     * attached, because getContext returns null once the fragment is detached and the intent needs
     * a context.
     */
    private void openReferAndEarn(){

        UiEventTracker.trackTapWithDetails(getActivity(), "premium_feature_modal", "invite_friends", AppUtils.getReferEarnKey());
        if (isAdded() && getContext() != null) {
            startActivity(new Intent(getContext(), ReferAndEarnActivity.class));
        }
    }

    public UpgradePlanDetailsAdapter getPlanDetailsAdapter() {
        return upgradePlanDetailsAdapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_dialog_plan_features, container, false);
    }


    /**
     * The content stays hidden until showTitleAndDescription calls hideLoading. If the plans
     * LiveData only ever delivers null, the progress bar stays on screen.
     */
    private void showLoading() {
        this.findView(R.id.layout_content).setVisibility(View.GONE);
        this.findView(R.id.progress_bar).setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        this.findView(R.id.layout_content).setVisibility(View.VISIBLE);
        this.findView(R.id.progress_bar).setVisibility(View.GONE);
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);


        // The adapter must exist before onViewCreated, which hands it to the RecyclerView and to
        // the plans observer through getPlanDetailsAdapter.
        ResourcesProvider resourcesProvider = new ResourcesProvider(context);
        remoteIconProvider = new IconUrls(resourcesProvider);
        upgradePlanDetailsAdapter = new UpgradePlanDetailsAdapter(remoteIconProvider);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Stops here if the fragment was removed before its view appeared, so no listeners or
        // observers are attached.
        if (!isAdded()) return;

        // The loading state is shown before anything is requested, so the content area stays
        // hidden while the plans are fetched.
        showLoading();

        bindClickListeners();
        // Observers are registered before loadUpgradePlans is called, so the result of this load
        // reaches them.
        observeViewModel();
        ((UpgradeViewModel) getCurrentViewModel()).loadUpgradePlans();

        UiEventTracker.trackView(getContext(), source);

        RecyclerView rvFeatures = (RecyclerView) this.findView(R.id.rv_features);

        // setHasFixedSize tells RecyclerView that changes to its items don't change the size of
        // the RecyclerView itself.
        rvFeatures.setHasFixedSize(true);
        TextViewPlus tvPlans = (TextViewPlus) this.findView(R.id.tv_plans);


        // This overrides whatever text the layout gives the plans button.
        tvPlans.setText("View Plans");

        rvFeatures.setLayoutManager(new LinearLayoutManager(view.getContext()));
        rvFeatures.setAdapter(upgradePlanDetailsAdapter);

    }


    private void observeViewModel() {

        ((UpgradeViewModel) getCurrentViewModel()).getUpgradePlansLiveData().observe(this, plans -> {
            if (plans != null) {
                getPlanDetailsAdapter().setPlans(plans.getFeatures());
                showTitleAndDescription(plans.getTitle() != null ? plans.getTitle() : "", plans.getSubtitle() != null ? plans.getSubtitle() : "");
            }
        });

        ((UpgradeViewModel) getCurrentViewModel()).getPlanTitleLiveData().observe(this, planTitle -> {

            Context context = getContext();
            if (context != null) {
                // header icon depends on the user's plan status
                Drawable icon;
                if (Objects.equals(planTitle, DoubtConstants.UserStatus.NEW_USER.getValue())) {
                    icon = ContextCompat.getDrawable(context, R.drawable.ic_premium_icon);
                } else if (Objects.equals(planTitle, DoubtConstants.UserStatus.SUBSCRIPTION_EXPIRED.getValue())) {
                    icon = ContextCompat.getDrawable(context, R.drawable.ic_drarorex_app_chat);
                } else if (Objects.equals(planTitle, DoubtConstants.UserStatus.TRIAL_ACTIVE.getValue())) {
                    icon = ContextCompat.getDrawable(context, R.drawable.ic_trial);
                } else {
                    icon = ContextCompat.getDrawable(context, R.drawable.ic_drarorex_app_chat);
                }

                AppCompatImageView imageView = (AppCompatImageView) findView(R.id.iv_drarorex_logo);
                imageView.setImageDrawable(icon);

            }
            ((UpgradeViewModel) getCurrentViewModel()).getReferralBannerLiveData().observe(this, referralBannerInfo -> {

                // A view event is tracked on each banner update, before the null checks below run.
                UiEventTracker.trackViewWithDetails(getActivity(), "premium_feature_modal", "", AppUtils.getReferEarnKey());

                View view = this.getView();
                if (view != null) {

                    TextViewPlus tvTitle = view.findViewById(R.id.refer_earn_upgrade_title);
                    if (tvTitle != null) {
                        // A null banner clears both texts. Each text view is looked up on the
                        // current root view and skipped when it is absent.
                        tvTitle.setText(referralBannerInfo != null ? referralBannerInfo.getHeader() : null);
                    }

                    TextViewPlus tvSubtitle = view.findViewById(R.id.refer_earn_upgrade_subtitle);
                    if (tvSubtitle != null) {
                        tvSubtitle.setText(referralBannerInfo != null ? referralBannerInfo.getFooter() : null);
                    }

                }
            });

        });


    }


    /**
     * Replaces any listener set earlier. Only the close button path calls it.
     */
    public void setListener(@NonNull DismissListener listener) {
        this.listener = listener;
    }

    /**
     * Called only for non-null plans, which makes it the step that ends the loading state.
     */
    private void showTitleAndDescription(String title, String description) {
        hideLoading();
        TextViewPlus tvTitle = (TextViewPlus) this.findView(R.id.tv_title);
        tvTitle.setText(title);

        TextViewPlus tvDescription = (TextViewPlus) this.findView(R.id.tv_description);
        tvDescription.setText(description);
    }

    /**
     * The dialog asks for the full width and height of its parent, and getBackgroundRes makes its
     * background transparent.
     */
    @Override
    public int getDialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getDialogHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * Lets the host react when the user closes the dialog with the close button.
     */
    public interface DismissListener {

        void onDismiss();
    }
}
