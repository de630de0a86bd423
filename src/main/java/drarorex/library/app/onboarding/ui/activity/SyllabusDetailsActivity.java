/*
 * Shows a syllabus preview: it loads the syllabus through SyllabusViewModel and lists its items
 * read-only in a RecyclerView. onCreate wires things in a fixed order: the view model from the
 * injected factory, then LiveData observers, views and adapter, click streams, and finally the
 * first load. Status changes switch between the loading, content and retry layouts, and each
 * syllabus value either fills the adapter or falls back to the error layout. Views are looked up
 * through findCachedView, a lazily built map from id to view. The app bar's scroll offset drives
 * the header fade and the elevation of the toolbar and app bar.
 */
package drarorex.library.app.onboarding.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import kotlin.Unit;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.HashMap;

import drarorex.library.R;
import drarorex.library.TextView.TextViewPlus;
import drarorex.library.app.onboarding.di.SyllabusViewModel;
import drarorex.library.app.onboarding.ui.OnBoardingActivity;
import drarorex.library.app.onboarding.ui.adapters.OnboardingAdapter;
import drarorex.library.domain.interactor.syllabus.SyllabusDataModel;
import drarorex.library.ui.base.BaseViewModel;
import drarorex.library.ui.base.ViewModelActivity;
import drarorex.library.onboarding.models.OnboardingItem;
import drarorex.library.utils.IntSelectionListener;
import drarorex.library.utils.LoadState;
import drarorex.library.utils.AppUtils;
import drarorex.library.utils.StringUtils;
import drarorex.library.utils.animation.ExtensionsKt;

/**
 * Activity to show the syllabus preview to the user
 */
public final class SyllabusDetailsActivity extends ViewModelActivity<SyllabusViewModel> {
    /**
     * Shared companion; the static launch method forwards to it.
     */
    public static final SyllabusDetailsActivity.Companion companion = new SyllabusDetailsActivity.Companion();
    /**
     * Read once in onCreate and handed to ViewModelProviders.of;
     * ViewModelFactoryInjector.setViewModelFactory assigns it, so that call has to happen before
     * onCreate for this factory to be used.
     */
    public ViewModelProvider.Factory viewModelFactory;

    /**
     * cache of views looked up by id
     */
    private HashMap<Integer, View> viewCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before any findCachedView call below, because every lookup
        // searches this content view.
        this.setContentView(R.layout.activity_syllabus_over_view);
        FragmentActivity activity = (FragmentActivity) this;
        ViewModelProvider.Factory factory = this.viewModelFactory;
        // ViewModelProviders scopes the view model to this activity, so the same instance and its
        // LiveData are returned after a configuration change.
        ViewModel viewModel = ViewModelProviders.of(activity, factory).get(SyllabusViewModel.class);
        this.setViewModel((SyllabusViewModel) viewModel);
        ExtensionsKt.setStatusBarColor((Activity) this, R.color.black);
        // Observers are registered and setupViews creates the adapter before retryLoad starts the
        // load, so the LOADING status and the loaded items have somewhere to go.
        this.observeViewModel();
        this.setupViews();
        this.bindClickListeners();
        // First load; the retry layout's refresh click calls this same method later.
        this.retryLoad();
    }

    /**
     * binds on click listeners
     */
    private final void bindClickListeners() {
        AppCompatImageView backButton = (AppCompatImageView) this.findCachedView(R.id.back_button);
        // RxView.clicks emits Unit on each tap; because an onError consumer is supplied, a stream
        // error goes to the shared no-op handler instead of surfacing as an unhandled error.
        Disposable backDisposable = com.jakewharton.rxbinding3.view.RxView.clicks((View) backButton).subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit unit) {
                SyllabusDetailsActivity.this.onBackPressed();
            }
        }, ErrorIgnoringBackHandler.INSTANCE);
        // The subscription is kept in the base class's disposables collection, together with the
        // change-syllabus subscription added below.
        this.getDisposables().add(backDisposable);
        TextViewPlus changeSyllabus = (TextViewPlus) this.findCachedView(R.id.tv_change_syllabus);
        Disposable changeDisposable = com.jakewharton.rxbinding3.view.RxView.clicks((View) changeSyllabus).subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit unit) {
                SyllabusDetailsActivity.this.openOnboarding();
            }
        }, ErrorIgnoringChangeHandler.INSTANCE);
        this.getDisposables().add(changeDisposable);
    }

    /**
     * opens the onboarding flow
     */
    private final void openOnboarding() {
        // This is the current LiveData value, which is null until a syllabus has been emitted, so
        // a tap before the data arrives does nothing.
        SyllabusDataModel model = this.getViewModel().getSyllabus().getValue();
        if (model != null) {
            // The activity is passed wrapped in a WeakReference together with the loaded model, so
            // the onboarding flow starts from the syllabus already shown here.
            OnBoardingActivity.Companion.startChangeSyllabus(new WeakReference<Activity>(this), model);
        }
    }

    /**
     * observe view model data and update UI accordingly
     */
    private final void observeViewModel() {
        SyllabusViewModel viewModel = this.getViewModel();
        LifecycleOwner owner = (LifecycleOwner) this;
        viewModel.getStatus().observe(owner, new Observer<LoadState>() {
            @Override
            public void onChanged(LoadState loadState) {
                // Null emissions are skipped; each non-null state is routed to handleLoadState.
                if (loadState != null) {
                    SyllabusDetailsActivity.this.handleLoadState(loadState);
                }
            }
        });
        viewModel.getSyllabus().observe(owner, new Observer<SyllabusDataModel>() {
            @Override
            public void onChanged(SyllabusDataModel syllabusDataModel) {
                if (syllabusDataModel != null) {
                    SyllabusDetailsActivity.this.showSyllabus(syllabusDataModel);
                }
            }
        });
    }

    /**
     * show the syllabus data on the UI
     */
    private final void showSyllabus(SyllabusDataModel syllabusDataModel) {
        // A null model, or a null or empty item list, falls through to the error branch below.
        if (syllabusDataModel != null) {
            Collection<OnboardingItem> items = syllabusDataModel.getItems();
            if (items != null && !items.isEmpty()) {
                this.showContent();
                // The adapter is null only before setupViews has run.
                OnboardingAdapter onboardingAdapter = this.adapter;
                if (onboardingAdapter != null) {
                    onboardingAdapter.setItems(syllabusDataModel.getItems());
                }
                // Returning here keeps a filled list from reaching the error path.
                return;
            }
        }
        // The empty message lets showErrorMessage choose the text from the connectivity state, for
        // example the generic something_wentwrong string when the device is online.
        this.hideContent();
        this.showErrorMessage("");
    }

    /**
     * handles the load states of the data load
     */
    private final void handleLoadState(LoadState loadState) {
        // LOADING shows only the loading layout. SUCCESS shows the content, but the items
        // themselves come from the syllabus observer. Every other state hides content and loading
        // and shows the retry layout.
        switch (loadState) {
            case LOADING: {
                this.hideRetryLayout();
                this.hideContent();
                this.showLoadingLayout();
                break;
            }
            case SUCCESS: {
                this.hideRetryLayout();
                this.hideLoadingLayout();
                this.showContent();
                break;
            }
            default: {
                this.hideContent();
                this.hideLoadingLayout();
                this.showErrorMessage("");
                break;
            }
        }
    }

    /**
     * hides the loading view
     */
    private final void hideLoadingLayout() {
        // Hidden through the ExtensionsKt.remove extension; showLoadingLayout reverses it with
        // ExtensionsKt.show on the same view.
        LinearLayout view = (LinearLayout) this.findCachedView(R.id.loading_layout_syllabus);
        if (view != null) {
            ExtensionsKt.remove((View) view);
        }
    }

    /**
     * shows the loading view
     */
    private final void showLoadingLayout() {
        LinearLayout view = (LinearLayout) this.findCachedView(R.id.loading_layout_syllabus);
        if (view != null) {
            ExtensionsKt.show((View) view);
        }
    }

    /**
     * hides the retry view
     */
    private final void hideRetryLayout() {
        View view = this.findCachedView(R.id.retry_layout_syllabus);
        if (view != null) {
            ExtensionsKt.remove(view);
        }
    }

    /**
     * shows content views
     */
    public final void showContent() {
        // The content and the footer always change together, and GONE in hideContent also frees
        // their layout space.
        View view = this.findCachedView(R.id.layout_content);
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
        ConstraintLayout footerLayout = (ConstraintLayout) this.findCachedView(R.id.layout_footer);
        if (footerLayout != null) {
            footerLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * hides content views
     */
    public final void hideContent() {
        View view = this.findCachedView(R.id.layout_content);
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        ConstraintLayout footerLayout = (ConstraintLayout) this.findCachedView(R.id.layout_footer);
        if (footerLayout != null) {
            footerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows error message
     */
    public final void showErrorMessage(String message) {
        // The same retry layout is looked up again for each step below, and each repeat lookup is
        // served from viewCache.
        Resources resources = this.getResources();
        View view = this.findCachedView(R.id.retry_layout_syllabus);
        if (view != null) {
            View errorMessageView = view.findViewById(R.id.connection_error_msg_tv);
            if (errorMessageView != null) {
                errorMessageView.setVisibility(View.VISIBLE);
            }
        }
        view = this.findCachedView(R.id.retry_layout_syllabus);
        if (view != null) {
            TextViewPlus errorMessageText = (TextViewPlus) view.findViewById(R.id.connection_error_msg_tv);
            if (errorMessageText != null) {
                // This line always resets the error text to the try-again string; the offline
                // branch then overwrites it with the connection error text.
                errorMessageText.setText((CharSequence) resources.getString(R.string.please_try_again_new));
            }
        }
        // When online, a non-empty caller message is kept and an empty one becomes
        // something_wentwrong. When offline, any message is replaced by offline_message. Example:
        // offline with "" shows offline_message in offline_tv and connection_error_message above
        // it.
        if (AppUtils.isConnected((Context) this)) {
            if (StringUtils.isEmpty(message)) {
                message = resources.getString(R.string.something_wentwrong);
            }
        } else {
            message = resources.getString(R.string.offline_message);
            view = this.findCachedView(R.id.retry_layout_syllabus);
            if (view != null) {
                TextViewPlus errorMessage = (TextViewPlus) view.findViewById(R.id.connection_error_msg_tv);
                if (errorMessage != null) {
                    errorMessage.setText((CharSequence) resources.getString(R.string.connection_error_message));
                }
            }
        }
        view = this.findCachedView(R.id.retry_layout_syllabus);
        if (view != null) {
            TextViewPlus offlineTv = (TextViewPlus) view.findViewById(R.id.offline_tv);
            if (offlineTv != null) {
                offlineTv.setText((CharSequence) message);
            }
        }
        view = this.findCachedView(R.id.retry_layout_syllabus);
        if (view != null) {
            View offlineRefreshLayout = view.findViewById(R.id.offline_refresh_layout);
            if (offlineRefreshLayout != null) {
                // setOnClickListener replaces any previous listener, so repeated errors leave one
                // retry handler, not a growing set.
                offlineRefreshLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View clickedView) {
                        SyllabusDetailsActivity.this.retryLoad();
                    }
                });
            }
        }
        view = this.findCachedView(R.id.retry_layout_syllabus);
        if (view != null) {
            View watchVideos = view.findViewById(R.id.tv_watch_offline_videos);
            if (watchVideos != null) {
                // The offline-videos entry inside the shared retry layout is removed on this
                // screen each time the error shows.
                ExtensionsKt.remove(watchVideos);
            }
        }
        view = this.findCachedView(R.id.retry_layout_syllabus);
        if (view != null) {
            // The retry layout is shown last, after its texts and click handler are in place.
            ExtensionsKt.show(view);
        }
    }

    /**
     * Triggers loading of the syllabus
     */
    private final void retryLoad() {
        // Called on start and from the retry layout's refresh click; the screen updates through
        // the observers registered in observeViewModel.
        this.getViewModel().loadSyllabus();
    }

    /**
     * adapter to load data
     */
    private OnboardingAdapter adapter;

    /**
     * Setup views and adapters
     */
    private final void setupViews() {
        AppBarLayout appBarLayout = (AppBarLayout) this.findCachedView(R.id.appbarLayout);
        if (appBarLayout != null) {
            // AppBarLayout reports an offset of 0 when fully expanded, moving toward
            // -totalScrollRange as it collapses.
            appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public final void onOffsetChanged(AppBarLayout layout, int offset) {
                    SyllabusDetailsActivity.this.updateHeaderAlpha(layout.getTotalScrollRange(), offset);
                }
            });
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager((Context) this);
        RecyclerView recyclerView = (RecyclerView) this.findCachedView(R.id.preview_rv);
        if (recyclerView != null) {
            recyclerView.setLayoutManager((RecyclerView.LayoutManager) layoutManager);
        }
        // The no-op listener makes row taps inert, since this screen only previews the items.
        this.adapter = new OnboardingAdapter((IntSelectionListener) NoOpIntListener.INSTANCE);
        // The second lookup of preview_rv is answered from viewCache.
        RecyclerView recyclerView2 = (RecyclerView) this.findCachedView(R.id.preview_rv);
        if (recyclerView2 != null) {
            recyclerView2.setAdapter((RecyclerView.Adapter) this.adapter);
        }
    }

    /**
     * Updates the header alpha and elevation depending on offset
     */
    private final void updateHeaderAlpha(int totalScrollRange, int offset) {
        // The ratio runs from 0 when expanded to 1 when collapsed. For example, a range of 200 and
        // an offset of -100 give 0.5, which sets the header alpha to 1 - 0.75 = 0.25 and the title
        // alpha to 0. At -200 the ratio is 1, giving a header alpha of -0.5 and a title alpha of
        // 1, so the header fades out as the title fades in.
        float offsetAlpha = (float) Math.abs(offset) / totalScrollRange;
        ConstraintLayout headerLayout = (ConstraintLayout) this.findCachedView(R.id.headerLayout);
        if (headerLayout != null) {
            headerLayout.setAlpha(1.0f - 1.5f * offsetAlpha);
        }
        TextViewPlus textViewPlus = (TextViewPlus) this.findCachedView(R.id.headerNameTv);
        if (textViewPlus != null) {
            textViewPlus.setAlpha(2 * offsetAlpha - 1.0f);
        }
        // View.setElevation exists from API 21 (Lollipop), so elevation changes are skipped on
        // older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.updateElevation(offsetAlpha);
        }
    }

    /**
     * update elevation of items depending on offset
     * @param offsetAlpha : value between 0 and 1 depending on the offset
     */
    private final void updateElevation(float offsetAlpha) {
        // At 0.5 or below, neither view has elevation. Between 0.5 and 1, only the toolbar does;
        // for example, 0.75 gives the toolbar 4dp and the app bar 0. At 1 or above, both get 4dp.
        if ((double) offsetAlpha > 0.5) {
            if (!((double) offsetAlpha < 1.0)) {
                this.setToolbarElevation(true);
                this.setAppBarElevation(true);
            } else {
                this.setToolbarElevation(true);
                this.setAppBarElevation(false);
            }
        } else {
            this.setToolbarElevation(false);
            this.setAppBarElevation(false);
        }
    }

    /**
     * sets app bar elevation
     */
    public final void setAppBarElevation(boolean shouldApply) {
        if (shouldApply) {
            AppBarLayout appBarLayout = (AppBarLayout) this.findCachedView(R.id.appbarLayout);
            if (appBarLayout != null) {
                // dpToPx converts 4dp into the pixel value that setElevation expects for this
                // device's density.
                appBarLayout.setElevation(ExtensionsKt.dpToPx((Context) this, 4.0f));
            }
        } else {
            AppBarLayout appBarLayout = (AppBarLayout) this.findCachedView(R.id.appbarLayout);
            if (appBarLayout != null) {
                appBarLayout.setElevation(0.0f);
            }
        }
    }

    /**
     * Sets Toolbar Elevation
     */
    private final void setToolbarElevation(boolean shouldApply) {
        if (shouldApply) {
            Toolbar toolbar = (Toolbar) this.findCachedView(R.id.tool_bar_syllabus_details);
            if (toolbar != null) {
                toolbar.setElevation(ExtensionsKt.dpToPx((Context) this, 4.0f));
            }
        } else {
            Toolbar toolbar = (Toolbar) this.findCachedView(R.id.tool_bar_syllabus_details);
            if (toolbar != null) {
                toolbar.setElevation(0.0f);
            }
        }
    }

    /**
     * Static entry point that forwards to the shared companion.
     */
    public static final void launch(WeakReference<Activity> reference) {
        companion.launch(reference);
    }

    @Override
    public View findCachedView(int id) {
        // The map is built lazily on the first lookup.
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = this.viewCache.get(id);
        // A view that isn't found is stored as null, but since get then returns null, that id is
        // looked up again on the next call.
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Launches the syllabus details screen
         */
        public final void launch(WeakReference<Activity> activityWeakReference) {
            // Returns early if the referenced activity has already been cleared. The reference is
            // read again below because it can be cleared between reads.
            if (activityWeakReference.get() == null) return;
            Intent intent = new Intent(activityWeakReference.get(), SyllabusDetailsActivity.class);
            Activity activity = activityWeakReference.get();
            if (activity != null) {
                activity.startActivity(intent);
            }
        }
    }

}
