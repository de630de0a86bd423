/*
 * Shows previous doubt sessions in a paged RecyclerView, with an All/Bookmarks filter popup,
 * progress bars and empty states. Data comes from DoubtSessionsViewModel LiveData: sessions flow
 * through ListObserver and ListUpdater into the adapter, bookmark changes patch single rows, and
 * session updates trigger a full reload. refreshList clears the adapter and asks the view model to
 * refresh on resume, on socket connect, on filter change and on session updates, while
 * PaginationScrollListener asks for further pages. viewModelFactory must be set before any view
 * model access, and onViewReady must create the adapter before observers fire. Views are found
 * through a per-fragment id cache that is dropped in onDestroyView.
 */
package drarorex.doubts.library.app.home.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

import drarorex.doubts.library.R;
import drarorex.doubts.library.app.base.ItemSelectionListener;
import drarorex.doubts.library.app.base.SocketStateFragment;
import drarorex.doubts.library.app.chat.previous.ui.DoubtSolvedQuestionActivity;
import drarorex.doubts.library.app.chat.previous.ui.PreviousSessionActivity;
import drarorex.doubts.library.app.home.adapter.PreviousBookmarkSessionAdapter;
import drarorex.doubts.library.app.home.viewmodel.DoubtSessionsViewModel;
import drarorex.doubts.library.data.constants.DoubtConstants.DoubtFilter;
import drarorex.doubts.library.data.constants.DoubtConstants.SessionStatus;
import drarorex.doubts.library.data.dto.model.OptionItem;
import drarorex.doubts.library.domain.config.DoubtsEnums.FilterType;
import drarorex.doubts.library.domain.home.models.BookmarkModel;
import drarorex.doubts.library.domain.home.models.PreviousDoubt;
import drarorex.library.TextView.TextViewPlus;
import drarorex.library.analytics.UiEventTracker;
import drarorex.library.app.formatting.CommonUtilsKt;
import drarorex.library.ui.base.BaseViewModel;

public final class PreviousDoubtsFragment extends SocketStateFragment implements PreviousBookmarkSessionAdapter.BookmarkClickListener<PreviousDoubt> {
    /**
     * Entry point for creating instances; newInstance attaches an empty arguments Bundle.
     */
    public static final PreviousDoubtsFragmentFactory companion = new PreviousDoubtsFragmentFactory(null);
    /**
     * One listener per fragment, shared with ListUpdater (which re-enables it) and with
     * resetPagination.
     */
    private final PaginationScrollListener scrollListener = new PaginationScrollListener(this);
    /**
     * Set from outside, for example through ViewModelFactoryInjector. getFocusRect throws
     * UninitializedPropertyAccessException while it is null.
     */
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * Null until onViewReady runs. getDoubtsAdapter, showProgress2 and hideProgress2 throw
     * UninitializedPropertyAccessException before then.
     */
    private PreviousBookmarkSessionAdapter doubtsAdapter;
    /**
     * Built lazily on the first filter click and kept for reuse. It stays null when creation
     * fails, so the next click tries again.
     */
    private FilterPopup filterPopup;
    /**
     * Optional host callback, null-checked at every use.
     */
    private FragmentListener filterListener;
    /**
     * Maps a view id, boxed as an Integer, to the View found for it. The map is created on the
     * first lookup.
     */
    private HashMap viewCache162;

    public static final class PreviousDoubtsFragmentFactory {
        private PreviousDoubtsFragmentFactory() {
        }

        public PreviousDoubtsFragmentFactory(DefaultConstructorMarker marker) {
            this();
        }

        public final PreviousDoubtsFragment newInstance() {
            PreviousDoubtsFragment fragment = new PreviousDoubtsFragment();
            fragment.setArguments(new Bundle());
            return fragment;
        }
    }

    @Override
    public BaseViewModel createViewModel() {
        // The base class receives the same fragment-scoped instance that getFocusRect returns.
        return (BaseViewModel) getFocusRect();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_previous_chat, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Runs after super, when getView() already returns the inflated layout; findCachedView
        // needs that to resolve layout_filter.
        subscribeFilterClicks();
    }

    /**
     * ViewModelProviders scopes the view model to this fragment, so repeated calls return the same
     * DoubtSessionsViewModel while the fragment lives.
     */
    public DoubtSessionsViewModel getFocusRect() {
        Fragment fragment = this;
        ViewModelProvider.Factory factory = this.viewModelFactory;
        if (factory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        }
        ViewModel viewModel = ViewModelProviders.of(fragment, factory).get(DoubtSessionsViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(th\u2026entViewModel::class.java]");
        return (DoubtSessionsViewModel) viewModel;
    }

    /**
     * Handles a tap on a session row. The analytics event is sent even without a context, but
     * navigation happens only when a context exists.
     */
    public void onItemSelected(int position, PreviousDoubt data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        UiEventTracker.trackEvent(getContext(), "home", "previous_doubt", new String[0]);
        Context context = getContext();
        if (context != null) {
            // areEqual tolerates a null state. Sessions closed by suggestion open
            // DoubtSolvedQuestionActivity; every other state opens PreviousSessionActivity.
            if (Intrinsics.areEqual((Object) SessionStatus.SESSION_CLOSED_BY_SUGGESTION.getValue(), (Object) data.getState())) {
                DoubtSolvedQuestionActivity.Launcher launcher = DoubtSolvedQuestionActivity.LAUNCHER;
                Intrinsics.checkExpressionValueIsNotNull(context, "it");
                launcher.start(context, data);
                return;
            }
            PreviousSessionActivity.Companion launcher = PreviousSessionActivity.Companion;
            Intrinsics.checkExpressionValueIsNotNull(context, "it");
            launcher.start(context, data);
        }
    }

    /**
     * Only forwards the change to the view model. The adapter row changes when getBookmarkLiveData
     * emits; see observeDoubtsPage.
     */
    public void onBookmarkChanged(boolean value, PreviousDoubt data) throws JSONException {
        Intrinsics.checkParameterIsNotNull(data, "data");
        ((DoubtSessionsViewModel) getBaseViewModel()).toggleBookmark(value, data.getSessionId());
    }

    /**
     * Each click on layout_filter toggles the popup. Errors from the click stream go to
     * ErrorIgnorer, so they are consumed rather than left without an error handler.
     */
    private final void subscribeFilterClicks() {
        Disposable disposable = RxView.clicks((LinearLayout) findCachedView(R.id.layout_filter)).subscribe(new Consumer<Object>() {
            @Override
            public final void accept(Object o) {
                PreviousDoubtsFragment.toggleFilterPopup(PreviousDoubtsFragment.this);
            }
        }, ErrorIgnorer.instance);
        // The subscription is tracked only when the base class provides a CompositeDisposable.
        CompositeDisposable disposables = getDisposables();
        if (disposables != null) {
            disposables.add(disposable);
        }
    }

    public final void setFilterListener(FragmentListener listener) {
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        this.filterListener = listener;
    }

    @Override
    protected void onViewReady() {
        // Setup order matters here. The layout manager and adapter must exist before the observers
        // are registered, because the observer callbacks reach the adapter through
        // getDoubtsAdapter, which throws while it is null.
        if (isViewAttached()) {
            if (getContext() != null) {
                TextViewPlus textViewPlus = (TextViewPlus) findCachedView(R.id.tv_selected_option);
                Context context = getContext();
                if (context == null) {
                    Intrinsics.throwNpe();
                }
                textViewPlus.setTextColor(ContextCompat.getColor(context, R.color.doubtsTypeColor));
                RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.previous_doubt_recycler);
                Intrinsics.checkExpressionValueIsNotNull(recyclerView, "previous_doubt_recycler");
                recyclerView.setNestedScrollingEnabled(false);
                RecyclerView recyclerView2 = (RecyclerView) findCachedView(R.id.previous_doubt_recycler);
                Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "previous_doubt_recycler");
                // Orientation 1 is RecyclerView.VERTICAL, with reverse layout off.
                recyclerView2.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
                Context context2 = getContext();
                if (context2 == null) {
                    Intrinsics.throwNpe();
                }
                Intrinsics.checkExpressionValueIsNotNull(context2, "context!!");
                // The fragment itself is handed to the adapter as its BookmarkClickListener.
                this.doubtsAdapter = new PreviousBookmarkSessionAdapter(context2, this);
                RecyclerView recyclerView3 = (RecyclerView) findCachedView(R.id.previous_doubt_recycler);
                Intrinsics.checkExpressionValueIsNotNull(recyclerView3, "previous_doubt_recycler");
                PreviousBookmarkSessionAdapter it = this.doubtsAdapter;
                if (it == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                }
                recyclerView3.setAdapter(it);
                observeDoubtList();
                observeDoubtsPage();
                observeRefreshEvent();
                ((DoubtSessionsViewModel) getBaseViewModel()).observeSessionStateChanges();
            }
        }
    }

    /**
     * Acts only while the view is attached; otherwise findCachedView would return null and the
     * not-null check would throw.
     */
    public final void resetPagination() {
        if (isViewAttached()) {
            PaginationScrollListener paginationScrollListener = this.scrollListener;
            RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.previous_doubt_recycler);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "previous_doubt_recycler");
            paginationScrollListener.checkLoadMore(recyclerView);
        }
    }

    /**
     * Any non-null session update that arrives while the view is attached clears and reloads the
     * whole list through refreshList.
     */
    private final void observeRefreshEvent() {
        CommonUtilsKt.reObserve(((DoubtSessionsViewModel) getBaseViewModel()).getSessionUpdateLiveData(), this, new Observer<PreviousDoubt>() {
            @Override
            public final void onChanged(PreviousDoubt doubt) {
                if (doubt != null && PreviousDoubtsFragment.this.isViewAttached()) {
                    PreviousDoubtsFragment.refreshList(PreviousDoubtsFragment.this);
                }
            }
        });
    }

    /**
     * Shows the popup if it is hidden and hides it if it is showing, building it first on the
     * initial call.
     */
    private final void toggleFilterPopup() {
        if (this.filterPopup == null) {
            List items = new ArrayList();
            // The selection callback passes the row position, not the OptionItem id, and
            // onFilterSelected matches that position against DoubtFilter ordinals. This row order
            // therefore has to line up with those ordinals.
            items.add(new OptionItem(DoubtFilter.ALL.ordinal(), "All", R.drawable.ic_drarorex_app_chat));
            items.add(new OptionItem(DoubtFilter.BOOKMARKES.ordinal(), "Bookmarks", R.drawable.ic_bookmarked_white));
            // create returns null when no inflater is available, for example when there is no
            // context. In that case nothing is shown on this click.
            this.filterPopup = FilterPopup.factory.create(getContext(), items);
            if (this.filterPopup == null) return;

            FilterPopup newPopup = this.filterPopup;

            if (newPopup == null) {
                Intrinsics.throwNpe();
            }
            newPopup.setOnItemClickListener(new ItemSelectionListener<OptionItem>() {
                @Override
                public void onItemSelected(int position, OptionItem data) {
                    Intrinsics.checkParameterIsNotNull(data, "data");
                    // Order of effects: the host hears the new position first, then this fragment
                    // updates its label and reloads, then the popup closes.
                    FragmentListener listener = PreviousDoubtsFragment.getFilterListener(PreviousDoubtsFragment.this);
                    if (listener != null) {
                        listener.onFilterSelected(position);
                    }
                    PreviousDoubtsFragment.this.onFilterSelected(position);
                    FilterPopup popup = PreviousDoubtsFragment.getFilterPopup(PreviousDoubtsFragment.this);
                    if (popup == null) {
                        Intrinsics.throwNpe();
                    }
                    popup.dismiss();
                }
            });
        }

        FilterPopup currentPopup = this.filterPopup;
        if (currentPopup == null) {
            Intrinsics.throwNpe();
        }

        // The current session type is passed in as the preselected row index.
        if (!currentPopup.isShowing()) {
            FilterPopup popupToShow = this.filterPopup;
            if (popupToShow == null) {
                Intrinsics.throwNpe();
            }
            LinearLayout filterLayout = (LinearLayout) findCachedView(R.id.layout_filter);
            Intrinsics.checkExpressionValueIsNotNull(filterLayout, "layout_filter");
            popupToShow.show(filterLayout, Integer.valueOf(((DoubtSessionsViewModel) getBaseViewModel()).getSessionType()));
            return;
        }

        FilterPopup popupToDismiss = this.filterPopup;
        if (popupToDismiss == null) {
            Intrinsics.throwNpe();
        }
        popupToDismiss.dismiss();
    }

    /**
     * Example: a value equal to DoubtFilter.BOOKMARKES.ordinal() sets the label to that constant's
     * value, stores the type and reloads. A value that matches neither constant leaves the label
     * unchanged, but it is still stored and still triggers a reload.
     */
    public final void onFilterSelected(int value) {
        if (value == DoubtFilter.ALL.ordinal()) {
            TextViewPlus textViewPlus = (TextViewPlus) findCachedView(R.id.tv_selected_option);
            Intrinsics.checkExpressionValueIsNotNull(textViewPlus, "tv_selected_option");
            textViewPlus.setText(DoubtFilter.ALL.getValue());
        } else if (value == DoubtFilter.BOOKMARKES.ordinal()) {
            TextViewPlus textViewPlus2 = (TextViewPlus) findCachedView(R.id.tv_selected_option);
            Intrinsics.checkExpressionValueIsNotNull(textViewPlus2, "tv_selected_option");
            textViewPlus2.setText(DoubtFilter.BOOKMARKES.getValue());
        }
        ((DoubtSessionsViewModel) getBaseViewModel()).setSessionType(value);
        refreshList();
    }

    /**
     * Returns the view model's current session type, boxed; the same value preselects the popup
     * row.
     */
    public final Integer getSelectedFilter() {
        return Integer.valueOf(((DoubtSessionsViewModel) getBaseViewModel()).getSessionType());
    }

    // Clears the list and reloads sessions once the recycler is laid out
    private final void refreshList() {
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.previous_doubt_recycler);
        // Null when the fragment has no view, in which case nothing is reloaded.
        if (recyclerView != null) {
            recyclerView.post(new Runnable() {
                @Override
                public final void run() {
                    // Progress is hidden before clearing, so a list that still has rows hides its
                    // bottom bar. After clearSessions the adapter is empty, so showProgress then
                    // shows the centred progress_bar.
                    PreviousDoubtsFragment.hideProgress(PreviousDoubtsFragment.this);
                    PreviousDoubtsFragment.getDoubtsAdapter(PreviousDoubtsFragment.this).clearSessions();
                    PreviousDoubtsFragment.getViewModelFor(PreviousDoubtsFragment.this).refresh();
                    PreviousDoubtsFragment.showProgress(PreviousDoubtsFragment.this);
                }
            });
        }
    }

    @Override
    public void onSocketConnected() {
        super.onSocketConnected();
        // A new socket connection clears the list and reloads it.
        refreshList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume clears the list and reloads it.
        refreshList();
    }

    private final void observeDoubtList() {
        // Registers a new ListObserver bound to this fragment on each call.
        CommonUtilsKt.reObserve(((DoubtSessionsViewModel) getBaseViewModel()).getSessionsLiveData(), this, new ListObserver(this));
    }

    /**
     * Makes layout_empty visible and fills it in for the active filter. Only the non-bookmark
     * branch tells the host that the content is hidden.
     */
    private final void showEmptyState() {
        if (isViewAttached()) {
            View findCachedView = findCachedView(R.id.layout_empty);
            Intrinsics.checkExpressionValueIsNotNull(findCachedView, "layout_empty");
            findCachedView.setVisibility(View.VISIBLE);
            // This comparison uses FilterType ordinals, not DoubtFilter ordinals.
            if (((DoubtSessionsViewModel) getBaseViewModel()).getSessionType() == FilterType.BOOKMARKES.ordinal()) {
                // In this text the quotes sit at indices 8 and 13, with four spaces between them
                // at indices 9 to 12.
                SpannableString sb = new SpannableString("Tap the \"    \" icon to bookmark your doubts");
                Context context = getContext();
                if (context == null) {
                    Intrinsics.throwNpe();
                }
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_bookmarked_grey);
                // Without a drawable, the hint shows four plain spaces between the quotes. The
                // span below covers indices 10 up to 12 (exclusive), the middle two spaces, using
                // flag 33, which is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
                if (drawable != null) {
                    TextViewPlus textViewPlus = (TextViewPlus) findCachedView(R.id.tv_empty_description);
                    Intrinsics.checkExpressionValueIsNotNull(textViewPlus, "tv_empty_description");
                    int lineHeight = textViewPlus.getLineHeight();
                    TextViewPlus textViewPlus2 = (TextViewPlus) findCachedView(R.id.tv_empty_description);
                    Intrinsics.checkExpressionValueIsNotNull(textViewPlus2, "tv_empty_description");
                    // Sizing the icon as a square one line high keeps it the same height as the
                    // text line.
                    drawable.setBounds(0, 0, lineHeight, textViewPlus2.getLineHeight());
                    // Places the bookmark icon between the quotes of the hint text
                    sb.setSpan(new ImageSpan(drawable), 10, 12, 33);
                }
                TextViewPlus textViewPlus3 = (TextViewPlus) findCachedView(R.id.tv_empty_title);
                Intrinsics.checkExpressionValueIsNotNull(textViewPlus3, "tv_empty_title");
                textViewPlus3.setText(getString(R.string.no_bookmark_doubt_found));
                TextViewPlus textViewPlus4 = (TextViewPlus) findCachedView(R.id.tv_empty_description);
                Intrinsics.checkExpressionValueIsNotNull(textViewPlus4, "tv_empty_description");
                textViewPlus4.setText(sb);
                AppCompatImageView appCompatImageView = (AppCompatImageView) findCachedView(R.id.iv_empty_bookmark);
                Intrinsics.checkExpressionValueIsNotNull(appCompatImageView, "iv_empty_bookmark");
                // The bookmark illustration shows only in this branch; the other branch hides it.
                appCompatImageView.setVisibility(View.VISIBLE);
                // Returns early, so onContentVisibilityChanged(false) is not sent in the bookmark
                // case.
                return;
            }
            FragmentListener fragmentListener = filterListener;
            if (fragmentListener != null) {
                fragmentListener.onContentVisibilityChanged(false);
            }
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) findCachedView(R.id.iv_empty_bookmark);
            Intrinsics.checkExpressionValueIsNotNull(appCompatImageView2, "iv_empty_bookmark");
            appCompatImageView2.setVisibility(View.GONE);
            TextViewPlus textViewPlus5 = (TextViewPlus) findCachedView(R.id.tv_empty_title);
            Intrinsics.checkExpressionValueIsNotNull(textViewPlus5, "tv_empty_title");
            textViewPlus5.setText(getString(R.string.no_previous_doubt));
            TextViewPlus textViewPlus6 = (TextViewPlus) findCachedView(R.id.tv_empty_description);
            Intrinsics.checkExpressionValueIsNotNull(textViewPlus6, "tv_empty_description");
            textViewPlus6.setText(getString(R.string.no_previous_doubt_description));
        }
    }

    /**
     * Hides the empty layout, then shows the centred progress_bar when the adapter is empty, or
     * pb_bottom below the existing rows otherwise.
     */
    private final void showProgress2() {
        if (isViewAttached()) {
            View findCachedView = findCachedView(R.id.layout_empty);
            Intrinsics.checkExpressionValueIsNotNull(findCachedView, "layout_empty");
            findCachedView.setVisibility(View.GONE);
            PreviousBookmarkSessionAdapter adapter = this.doubtsAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
            }
            if (adapter.isEmpty()) {
                ProgressBar progressBar = (ProgressBar) findCachedView(R.id.progress_bar);
                Intrinsics.checkExpressionValueIsNotNull(progressBar, "progress_bar");
                progressBar.setVisibility(View.VISIBLE);
                return;
            }
            ProgressBar progressBar2 = (ProgressBar) findCachedView(R.id.pb_bottom);
            Intrinsics.checkExpressionValueIsNotNull(progressBar2, "pb_bottom");
            progressBar2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Mirrors showProgress2 and chooses the bar from the adapter's state at the moment of the
     * call. Callers must therefore call it before changing the adapter's contents, as ListUpdater
     * and refreshList both do.
     */
    private final void hideProgress2() {
        if (isViewAttached()) {
            PreviousBookmarkSessionAdapter adapter = this.doubtsAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
            }
            if (adapter.isEmpty()) {
                ProgressBar progressBar = (ProgressBar) findCachedView(R.id.progress_bar);
                Intrinsics.checkExpressionValueIsNotNull(progressBar, "progress_bar");
                progressBar.setVisibility(View.GONE);
                return;
            }
            ProgressBar progressBar2 = (ProgressBar) findCachedView(R.id.pb_bottom);
            Intrinsics.checkExpressionValueIsNotNull(progressBar2, "pb_bottom");
            progressBar2.setVisibility(View.GONE);
        }
    }

    private final void observeDoubtsPage() {
        // Updates one row's bookmark flag by session id instead of reloading the list.
        CommonUtilsKt.reObserve(((DoubtSessionsViewModel) getBaseViewModel()).getBookmarkLiveData(), this, new Observer<BookmarkModel>() {
            @Override
            public final void onChanged(BookmarkModel bookmark) {
                if (bookmark != null && PreviousDoubtsFragment.this.isViewAttached()) {
                    PreviousDoubtsFragment.getDoubtsAdapter(PreviousDoubtsFragment.this).updateBookmark(bookmark.isBookmarked(), bookmark.getSessionId());
                }
            }
        });
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache162;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * On a cache miss, looks the view up under getView() and caches it. Returns null without
     * caching when the fragment has no view. A null from findViewById is stored but counts as a
     * miss on the next call.
     */
    @Override
    public View findCachedView(int i) {
        if (this.viewCache162 == null) {
            this.viewCache162 = new HashMap();
        }
        View view = (View) this.viewCache162.get(Integer.valueOf(i));
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(i);
            this.viewCache162.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the Views of the destroyed hierarchy, so a recreated view isn't served stale
        // references.
        clearViewCache();
    }

    /**
     * These static accessors let ListUpdater, PaginationScrollListener and the anonymous callbacks
     * reach private members. getDoubtsAdapter throws until onViewReady has run.
     */
    public static final PreviousBookmarkSessionAdapter getDoubtsAdapter(PreviousDoubtsFragment fragment) {
        PreviousBookmarkSessionAdapter adapter = fragment.doubtsAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        return adapter;
    }

    public static final DoubtSessionsViewModel getViewModelFor(PreviousDoubtsFragment fragment) {
        return (DoubtSessionsViewModel) fragment.getBaseViewModel();
    }

    public static final void hideProgress(PreviousDoubtsFragment fragment) {
        fragment.hideProgress2();
    }

    public static final void showEmptyState(PreviousDoubtsFragment fragment) {
        fragment.showEmptyState();
    }

    public static final void showProgress(PreviousDoubtsFragment fragment) {
        fragment.showProgress2();
    }

    public static final PaginationScrollListener getScrollListener(PreviousDoubtsFragment fragment) {
        return fragment.scrollListener;
    }

    public static final FragmentListener getFilterListener(PreviousDoubtsFragment fragment) {
        return fragment.filterListener;
    }

    public static final FilterPopup getFilterPopup(PreviousDoubtsFragment fragment) {
        return fragment.filterPopup;
    }

    public static final void toggleFilterPopup(PreviousDoubtsFragment fragment) {
        fragment.toggleFilterPopup();
    }

    public static final void refreshList(PreviousDoubtsFragment fragment) {
        fragment.refreshList();
    }

    /**
     * Host callbacks. onContentVisibilityChanged receives true when a non-empty page arrives and
     * false for the non-bookmark empty state; onFilterSelected receives the chosen popup row.
     */
    public interface FragmentListener {
        void onContentVisibilityChanged(boolean visible);

        void onFilterSelected(int position);
    }

}
