/*
 * Shows the subscription screen. The validity line and the optional upgrade button come from the
 * arguments built by newInstance. The plans, the friends list and the orders row are filled in
 * later, when OrderSummaryPresenter calls back through the SubscriptionsView methods. onCreateView
 * binds the views, renders the arguments and creates both adapters, so the callbacks that use
 * subscriptionsAdapter or friendsAdapter depend on it having run. Taps go the other way: adapter
 * callbacks and the two click handlers either forward to the presenter or open
 * SubscriptionActivity. Orders and the screen title are handed to the host activity, which must
 * implement UpgradeHostView.
 */
package ixvirio.togyah.app.newDesign.upgrade.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pnikosis.materialishprogress.ProgressWheel;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.profile.activities.ProfileActivity;
import ixvirio.togyah.app.newDesign.upgrade.adapters.SubscriptionOverviewAdapter;
import ixvirio.togyah.app.newDesign.upgrade.adapters.UpgradeFriendsAdapter;
import ixvirio.togyah.app.newDesign.upgrade.views.SubscriptionsView;
import ixvirio.togyah.app.newDesign.upgrade.views.UpgradeHostView;
import ixvirio.togyah.app.newDesign.upgrade.data.UpgradeApiService;
import ixvirio.togyah.app.newDesign.upgrade.data.UpgradeRepository;
import ixvirio.togyah.app.newDesign.upgrade.models.Order;
import ixvirio.togyah.app.newDesign.upgrade.models.OrderGroup;
import ixvirio.togyah.app.newDesign.upgrade.models.Plan;
import ixvirio.togyah.app.newDesign.upgrade.presenters.OrderSummaryPresenter;
import ixvirio.togyah.app.newDesign.utils.ImageLoader;
import ixvirio.togyah.app.newDesign.utils.OnPageChangedListener;
import ixvirio.togyah.app.subscription.ui.SubscriptionActivity;
import ixvirio.togyah.app.widget.FontCache;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import drarorex.library.base.BaseFragment;
import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.utils.ResourcesProvider;
import drarorex.library.widgets.CustomTypeFaceSpan;

@EvdezoInclude
public class SubscriptionOverviewFragment
        extends BaseFragment<OrderSummaryPresenter>
        implements SubscriptionsView {

    public static final String CLASS_NAME = SubscriptionOverviewFragment.class.getName();
    /**
     * These are keys of the argument bundle; newInstance writes them and onCreateView reads them
     * back.
     */
    private static final String VALIDITY_TEXT_KEY = "validity_text";
    private static final String VALIDITY_DATE_KEY = "validity_date";
    /**
     * onCreateView checks only whether this key is present, not its value, to decide whether to
     * show the upgrade button.
     */
    private static final String CTA_TEXT = "cta_text";

    @BindView(R.id.upgrade)
    TextView upgradeTv;
    @BindView(R.id.subscriptions_progress_wheel)
    ProgressWheel subscriptionProgressWheel;
    @BindView(R.id.subscriptions)
    RecyclerView subscriptionsRv;
    /**
     * This is the container of the orders row: showOrdersMessage shows it together with the four
     * views below, while hideOrders hides only this one.
     */
    @BindView(R.id.view_my_orders)
    View viewMyOrders;
    @BindView(R.id.orders_right_chevron)
    ImageView orderRightChevronIv;
    @BindView(R.id.icon_order)
    ImageView iconOrderIv;
    @BindView(R.id.title_order)
    TextView titleOrderTv;
    @BindView(R.id.title_friends_upgraded)
    TextView titleFriendsUpgradedTv;
    @BindView(R.id.message_orders)
    TextView messageOrdersTv;

    @BindView(R.id.subscription_validity_message)
    TextView subscriptionValidityMessageTv;

    @BindView(R.id.friends_upgraded)
    RecyclerView friendsUpgradedRv;

    /**
     * Both adapters are created in onCreateView and stay null before it, so showSubscriptions and
     * showFriendsUpgraded need the view to exist.
     */
    private SubscriptionOverviewAdapter subscriptionsAdapter;
    private UpgradeFriendsAdapter friendsAdapter;

    /**
     * A null or empty ctaText leaves the key out of the bundle, so no upgrade button is shown.
     * validityText must be non-null because showValidityMessage reads its length.
     */
    public static SubscriptionOverviewFragment newInstance(String validityText, String validityDate, String ctaText) {
        SubscriptionOverviewFragment fragment = new SubscriptionOverviewFragment();
        Bundle args = new Bundle();
        args.putString(VALIDITY_TEXT_KEY, validityText);
        args.putString(VALIDITY_DATE_KEY, validityDate);
        if (!TextUtils.isEmpty(ctaText)) {
            args.putString(CTA_TEXT, ctaText);
        }

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public OrderSummaryPresenter createPresenter() {
        // The HTTP client is built with the stored preferences, and the repository handed to the
        // presenter wraps the resulting service.
        UpgradeApiService apiService = ApiClient.createService(UpgradeApiService.class, ApiClient.getClient(getContext(), PreferenceDataHelper.getInstance(getContext())));
        UpgradeRepository upgradeRepository = new UpgradeRepository(apiService);
        ResourcesProvider resourcesProvider = new ResourcesProvider(getContext());

        return new OrderSummaryPresenter(resourcesProvider, upgradeRepository);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subscription_overview, container, false);

        // This must run before any bound field is used below, because ButterKnife assigns every
        // annotated view here.
        ButterKnife.bind(this, view);

        ResourcesProvider resourcesProvider = new ResourcesProvider(getContext());
        ImageLoader imageLoader = new ImageLoader(getContext());
        // getArguments() is assumed non-null, which holds when the fragment comes from
        // newInstance. Because the key is only ever stored with a non-empty value, String.valueOf
        // never shows "null" here.
        if (getArguments().containsKey(CTA_TEXT)) {
            upgradeTv.setVisibility(View.VISIBLE);
            upgradeTv.setText(String.valueOf(getArguments().getString(CTA_TEXT)));
        }
        showValidityMessage(getArguments().getString(VALIDITY_TEXT_KEY), getArguments().getString(VALIDITY_DATE_KEY));

        // The adapters are only created here; the presenter fills them later through
        // showSubscriptions and showFriendsUpgraded.
        setupSubscriptions(resourcesProvider, imageLoader);
        setupFriends(resourcesProvider, imageLoader);

        return view;
    }

    private void showValidityMessage(String text, String validTill) {
        // Label part in regular type, date part in bold blue.
        SpannableString spanString = new SpannableString(text + " " + validTill);
        // The first range ends at text.length() + 1 so that the separating space takes the label
        // style. For example, text "Valid" and validTill "X" give "Valid X" (length 7), styled
        // regular over 0–6 and bold blue over 6–7. A null text throws on length(), while a null
        // validTill is printed as "null".
        spanString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.black_69)), 0, text.length() + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spanString.setSpan(new CustomTypeFaceSpan("", FontCache.loadTypeface(getString(R.string.font_proxima_nova_regular), getContext())), 0, text.length() + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spanString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.blue)), text.length() + 1, spanString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spanString.setSpan(new CustomTypeFaceSpan("", FontCache.loadTypeface(getString(R.string.font_proxima_nova_bold), getContext())), text.length() + 1, spanString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        subscriptionValidityMessageTv.setText(spanString);
    }

    /**
     * Each page change reports the adapter position to onSubscriptionSelected. The list scrolls
     * vertically because LinearLayoutManager defaults to that orientation.
     */
    private void setupSubscriptions(ResourcesProvider resourcesProvider, ImageLoader imageLoader) {
        subscriptionsAdapter = new SubscriptionOverviewAdapter(resourcesProvider, imageLoader, new OnPageChangedListener() {
            @Override
            public void onPageChanged(int position) {
                getPresenter().onSubscriptionSelected(position);
            }
        });
        subscriptionsRv.setLayoutManager(new LinearLayoutManager(getContext()));
        subscriptionsRv.setAdapter(subscriptionsAdapter);
    }

    private void setupFriends(ResourcesProvider resourcesProvider, ImageLoader imageLoader) {
        friendsAdapter = new UpgradeFriendsAdapter(resourcesProvider, imageLoader, new OnFriendClickListener() {
            @Override
            public void onFriendClicked(int position) {
                getPresenter().onFriendSelected(position);
            }
        });
        // Unlike the plans list, the friends list scrolls horizontally; a click passes the row
        // position to onFriendSelected.
        friendsUpgradedRv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        friendsUpgradedRv.setAdapter(friendsAdapter);
    }

    @Override
    public void openSubscriptions() {
        // The presenter can start SubscriptionActivity here the same way the upgrade button does,
        // with the activity wrapped in a WeakReference.
        SubscriptionActivity.launch(new WeakReference<Context>(getActivity()));
    }

    @OnClick(R.id.upgrade)
    public void onClickUpgrade() {
        SubscriptionActivity.launch(new WeakReference<Context>(getActivity()));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((UpgradeHostView) getActivity()).setTitle(getString(R.string.subscription));
    }

    @OnClick(R.id.view_my_orders)
    public void onClickViewMyOrders() {
        // This handler only notifies the presenter; the fragment opens nothing itself for this
        // tap.
        getPresenter().onViewOrdersClicked();
    }

    @Override
    public void showOrders(ArrayList<Order> orders) {
        ((UpgradeHostView) getActivity()).showOrders(orders);
    }

    @Override
    public void showOrdersMessage(String validityMessage) {
        // Reveals the whole orders row, including the container that hideOrders hides, and then
        // sets its message.
        viewMyOrders.setVisibility(View.VISIBLE);
        orderRightChevronIv.setVisibility(View.VISIBLE);
        messageOrdersTv.setVisibility(View.VISIBLE);
        titleOrderTv.setVisibility(View.VISIBLE);
        iconOrderIv.setVisibility(View.VISIBLE);
        messageOrdersTv.setText(validityMessage);
    }

    @Override
    public void hideOrders() {
        // Only the container is set to GONE; its child views keep the visibility that
        // showOrdersMessage gave them.
        viewMyOrders.setVisibility(View.GONE);
    }

    @Override
    public void showFriendsUpgraded(List<OrderGroup> items) {
        // Makes the list and its title visible before handing the items to the adapter.
        friendsUpgradedRv.setVisibility(View.VISIBLE);
        titleFriendsUpgradedTv.setVisibility(View.VISIBLE);
        friendsAdapter.setFriends(items);
    }

    @Override
    public void showSubscriptions(List<Plan> items) {
        // Loading ends when the plans arrive, so the progress wheel is removed before the list
        // becomes visible.
        hideProgress();
        subscriptionsRv.setVisibility(View.VISIBLE);
        subscriptionsAdapter.setItems(items);
    }

    @Override
    public void hideProgress() {
        subscriptionProgressWheel.setVisibility(View.GONE);
    }

    @Override
    public void openProfile(int position) {
        // The presenter passes the friend's user id.
        ProfileActivity.launchForUser(new WeakReference<Activity>(getActivity()), position);
    }

    @Override
    public void openLink(String link) {
        // Uri.parse accepts any string; if no installed app handles the ACTION_VIEW intent,
        // startActivity throws ActivityNotFoundException.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    @Override
    public void showError() {
        // Shows the same short generic message whichever request failed.
        Toast.makeText(getContext(), R.string.error_something_went_wrong, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public String getScreenName() {
        // A fixed label that this screen reports as its name.
        return "subscription_overview_screen";
    }

    /**
     * This is the click callback for the friends list; setupFriends implements it anonymously to
     * forward the position to the presenter.
     */
    public interface OnFriendClickListener {

        void onFriendClicked(int position);
    }
}
