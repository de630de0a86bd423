/*
 * Runs a search screen: it reads launch extras, builds a SearchViewModel through the injected
 * factory, and connects the search field, the tabbed result pager and the recent-searches list to
 * that model. Typing and search clicks flow from the CancellableEditTextLayout subjects into
 * viewModel.search. The model's LiveData streams flow back as view visibility changes, analytics
 * events and launches of chapter, subject, video, assessment and unlock screens. The activity
 * keeps only a little state of its own: the pager adapter, a lazily built view cache, and the
 * delay and flag list taken from the intent. The layout must be set before f() runs, because every
 * setup step finds its views through that cache.
 */
package ixvirio.togyah.app.drarorexSearch.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.utils.AnalyticsHelper;
import drarorex.library.utils.StringUtils;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.newDesign.assessment.AssessmentActivity;
import ixvirio.togyah.app.newDesign.home.activities.ChapterActivity;
import ixvirio.togyah.app.newDesign.home.filter.Chapter;
import ixvirio.togyah.app.newDesign.home.filter.ChapterDetails;
import ixvirio.togyah.app.newDesign.home.filter.Subject2;
import ixvirio.togyah.app.newDesign.videos.VideoPlayingActivity;
import ixvirio.togyah.app.newDesign.videos.models.Video;
import ixvirio.togyah.app.newDesign.videos.models.VideoPlayingModel;
import ixvirio.togyah.app.drarorexSearch.factory.GetCourseUseCase;
import ixvirio.togyah.app.drarorexSearch.model.SearchResultAdapterItem;
import ixvirio.togyah.app.drarorexSearch.model.SearchResultItem;
import ixvirio.togyah.app.drarorexSearch.model.SearchResultSubjectItem;
import ixvirio.togyah.app.drarorexSearch.model.SearchResultType;
import ixvirio.togyah.app.drarorexSearch.model.SearchResultVideoItem;
import ixvirio.togyah.app.drarorexSearch.ui.result.SearchPagerAdapter;
import ixvirio.togyah.app.drarorexSearch.ui.result.item.ItemViewHolder;
import ixvirio.togyah.app.drarorexSearch.ui.result.item.SearchResultAdapter;
import ixvirio.togyah.app.drarorexSearch.ui.result.item.SubjectViewHolder;
import ixvirio.togyah.app.drarorexSearch.ui.result.item.VideoViewHolder;
import ixvirio.togyah.app.drarorexSearch.ui.util.CancellableEditTextLayout;
import ixvirio.togyah.app.drarorexSearch.viewmodel.SearchViewModel;
import ixvirio.togyah.app.v3.domain.subjectdetail.model.ChapterSubjectInfo;
import ixvirio.togyah.app.v3.subject.ui.activity.SubjectActivity;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.parceler.Parcels;

import drarorex.library.base.BaseViewModel;
import drarorex.library.base.ViewModelActivity;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.onboarding.models.Course;
import drarorex.library.utils.AppUtils;
import drarorex.library.utils.IconUrls;
import drarorex.library.utils.ImageLoader;
import drarorex.library.utils.ResourcesProvider;
import drarorex.library.utils.animation.ExtensionsKt;

/**
 * Search screen. Every method, including those of the anonymous listeners, starts by asking
 * EvdezoCrashReporter.getPatch for a replacement. When one exists and callSuper() is false, the
 * patch runs in place of the body and the body below is skipped. Any change to a method's name or
 * parameter types changes the key that lookup uses.
 */
@EvdezoInclude
public final class DrarorexSearchActivity extends ViewModelActivity<SearchViewModel> {

    /**
     * Single shared Companion instance. It is built through the marker constructor with a null
     * marker, which simply delegates to the private no-argument constructor.
     */
    public static final DrarorexSearchActivity.Companion Companion = new DrarorexSearchActivity.Companion(null);
    /**
     * Intent extra key for the auto-search delay, read as a long in f() with 0 as the default when
     * absent. It is static and not final, so reassigning it would change the key for every
     * instance and for what Companion.getChapterIdKey returns.
     */
    private static String autoSearchDelayExtra = "auto_search_ms_delay";
    /**
     * Intent extra key for the string list that f() copies into experimentFlags. It is reached
     * from outside through e() and Companion.getSearchHintsKey.
     */
    private static String experimentFlagsExtra = "search_ab_flags";
    /**
     * Must be assigned before onCreate reaches i(). If it is still null there, i() throws
     * UninitializedPropertyAccessException naming "viewModelFactory", and the view model is never
     * created.
     */
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * Created only in h(). Both b() and the reads inside h() throw
     * UninitializedPropertyAccessException naming "adapter" if they run while it is still unset.
     */
    private SearchPagerAdapter adapter;
    /**
     * Set once in f() from the intent, or 0 when the extra is missing. It is handed to the view
     * model only once, through setSessionData in i(), so later writes to this field would not
     * reach the model.
     */
    private long autoSearchDelayMs;
    /**
     * Created on the first call to a(int) and kept for the activity's life. It maps boxed view ids
     * to the View found for each id.
     */
    private HashMap viewCache;
    /**
     * Starts as an empty list so setSessionData always gets a non-null list. f() replaces it with
     * the intent's list when that extra is present.
     */
    private ArrayList<String> experimentFlags = new ArrayList<>();

    /**
     * Lets the nested listener classes reach the protected getViewModel(). It returns exactly what
     * getViewModel() gives, which may be null before i() has run, so every caller here null-checks
     * the result.
     */
    public static final SearchViewModel a(DrarorexSearchActivity activity) {
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexSearchActivity.class, "a", DrarorexSearchActivity.class);
        if (patch != null && !patch.callSuper()) {
            return (SearchViewModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(DrarorexSearchActivity.class)
                    .setArguments(new Object[]{activity})
                    .toPatchJoinPoint());
        }

        return activity.getViewModel();
    }

    /**
     * Returns the pager adapter to nested classes, such as the page-change listener. It throws
     * UninitializedPropertyAccessException when called before h() has assigned the adapter.
     */
    public static final SearchPagerAdapter b(DrarorexSearchActivity activity) {
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexSearchActivity.class, "b", DrarorexSearchActivity.class);
        if (patch != null && !patch.callSuper()) {
            return (SearchPagerAdapter) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(DrarorexSearchActivity.class)
                    .setArguments(new Object[]{activity})
                    .toPatchJoinPoint());
        }

        SearchPagerAdapter pagerAdapter = activity.adapter;
        if (pagerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        return pagerAdapter;
    }

    /**
     * Each call goes through l() and so builds a new item-click listener; the recent-searches
     * adapter receives one of these every time a fresh list arrives.
     */
    public static final ItemViewHolder.OnItemClickListener c(DrarorexSearchActivity activity) {
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexSearchActivity.class, "c", DrarorexSearchActivity.class);
        if (patch != null && !patch.callSuper()) {
            return (ItemViewHolder.OnItemClickListener) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(DrarorexSearchActivity.class).setArguments(new Object[]{activity}).toPatchJoinPoint());
        }

        return activity.l();
    }

    /**
     * Each call goes through j() and builds a new video-click listener object.
     */
    public static final VideoViewHolder.OnVideoClickListener d(DrarorexSearchActivity activity) {
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexSearchActivity.class, "d", DrarorexSearchActivity.class);
        if (patch != null && !patch.callSuper()) {
            return (VideoViewHolder.OnVideoClickListener) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(DrarorexSearchActivity.class).setArguments(new Object[]{activity}).toPatchJoinPoint());
        }

        return activity.j();
    }

    /**
     * A no-argument overload of d. Its patch lookup passes null parameter types, which keeps its
     * key apart from the one-argument d whose key carries DrarorexSearchActivity.class. It returns
     * the delay extra key, and Companion.getChapterIdKey forwards to it.
     */
    public static final String d() {
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexSearchActivity.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(DrarorexSearchActivity.class).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return autoSearchDelayExtra;
    }

    /**
     * Each call goes through m() and builds a new subject-click listener object.
     */
    public static final SubjectViewHolder.OnSubjectClickListener e(DrarorexSearchActivity activity) {
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexSearchActivity.class, "e", DrarorexSearchActivity.class);
        if (patch != null && !patch.callSuper()) {
            return (SubjectViewHolder.OnSubjectClickListener) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(DrarorexSearchActivity.class).setArguments(new Object[]{activity}).toPatchJoinPoint());
        }

        return activity.m();
    }

    /**
     * A no-argument overload of e that returns the flags extra key. Companion.getSearchHintsKey
     * forwards to it, and its null-typed lookup key keeps it apart from e(activity).
     */
    public static final String e() {
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexSearchActivity.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(DrarorexSearchActivity.class).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return experimentFlagsExtra;
    }

    /**
     * The path that needs no patch runs super.onCreate, then inflates the layout, then performs
     * all screen setup through f().
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexSearchActivity.class, "onCreate", Bundle.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch())
                        .setTarget(this)
                        .setArguments(new Object[]{savedInstanceState})
                        .toPatchJoinPoint());
                return;
            }

            super.onCreate(savedInstanceState);
        } else {
            super.onCreate(savedInstanceState);
            // Must come before f(). Every view lookup in f() and its helpers goes through
            // findViewById, which would return null without the layout, and the Intrinsics null
            // checks would then throw IllegalStateException.
            this.setContentView(R.layout.search_activity_layout);
            this.f();
        }
    }

    /**
     * Performs screen setup in a fixed order. It reads the extras, builds and observes the view
     * model in i(), sets up the pager and back button in h(), and adds the tab analytics listener
     * in g(). Only after that does it subscribe to the text-change and search-click streams, then
     * it logs the opening event.
     */
    private final void f() {
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexSearchActivity.class, "f", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // A missing extra gives 0L, so the view model receives a zero delay.
        this.autoSearchDelayMs = this.getIntent().getLongExtra(autoSearchDelayExtra, 0L);
        // An intent without this extra gives null here, and the empty default list is then kept
        // and reaches the view model through setSessionData.
        ArrayList<String> flags = this.getIntent().getStringArrayListExtra(experimentFlagsExtra);
        if (flags != null) {
            this.experimentFlags = flags;
        }
        // Must follow the two extra reads above, because i() passes autoSearchDelayMs and
        // experimentFlags to setSessionData at once.
        this.i();
        // Runs before g() because g()'s page listener reads the adapter through b(), and only h()
        // assigns it; both methods work on the same vp_search pager.
        this.h();
        this.g();
        ((CancellableEditTextLayout) this.a(R.id.layout_search_et)).getTextChangeSubject().subscribe(new Consumer() {
            // Receives every value from the text-change subject and casts it to String before
            // handing it to a(String). A value that is not a String would throw ClassCastException
            // here.
            @Override
            public void accept(Object value) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                } else {
                    this.a((String) value);
                }
            }

            // Blank text changes nothing. Non-blank text puts the field into SEARCH state and
            // hides the recent-searches list. If no search result list has arrived yet, it also
            // shows the default empty layout, so the area below the field is not left bare.
            public final void a(String it) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", String.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it}).toPatchJoinPoint());
                } else {
                    if (!StringUtils.isBlank(it)) {
                        ((CancellableEditTextLayout) DrarorexSearchActivity.this.a(R.id.layout_search_et)).setState(CancellableEditTextLayout.SearchState.SEARCH);
                        RecyclerView recentSearches = (RecyclerView) DrarorexSearchActivity.this.a(R.id.rv_search_recent_searches);
                        Intrinsics.checkExpressionValueIsNotNull(recentSearches, "rv_search_recent_searches");
                        recentSearches.setVisibility(View.GONE);
                        SearchViewModel viewModel = DrarorexSearchActivity.a(DrarorexSearchActivity.this);
                        MutableLiveData<List<SearchResultAdapterItem>> allResults;
                        List<SearchResultAdapterItem> results;
                        // results becomes null in three cases: the view model is missing, the
                        // LiveData is missing, or nothing has been posted to allResults yet.
                        if (viewModel != null && (allResults = viewModel.getAllResults()) != null) {
                            results = allResults.getValue();
                        } else {
                            results = null;
                        }
                        // Once allResults holds any list, even an empty one, typing no longer
                        // touches the empty layout; the allResults observer controls it from then
                        // on.
                        if (results == null) {
                            View emptyView = DrarorexSearchActivity.this.a(R.id.layout_search_default_empty);
                            Intrinsics.checkExpressionValueIsNotNull(emptyView, "layout_search_default_empty");
                            emptyView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
        ((CancellableEditTextLayout) this.a(R.id.layout_search_et)).getSearchClickSubject().subscribe(new Consumer() {
            // Receives every value from the search-click subject, casts it to String and passes it
            // to a(String).
            @Override
            public void accept(Object value) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                } else {
                    this.a((String) value);
                }
            }

            // Starts a search only when the trimmed query is long enough. Otherwise it shows the
            // minimum-character toast and logs a search_attempted event labelled
            // not_enough_characters.
            public final void a(String it) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", String.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it}).toPatchJoinPoint());
                } else {
                    // A null query throws IllegalStateException naming "it" before any length
                    // check runs.
                    Intrinsics.checkExpressionValueIsNotNull((Object) it, "it");
                    // Examples: "ab" trims to length 2 and gets the toast. " a b " trims only at
                    // its ends to "a b", which has length 3, so it is searched. Any text the trim
                    // test passes also passes the length() > 0 test.
                    CharSequence query = (CharSequence) it;
                    // A search needs at least 3 non-blank characters
                    if (query.length() > 0 && StringsKt.trim(query).toString().length() >= 3) {
                        SearchViewModel viewModel = DrarorexSearchActivity.a(DrarorexSearchActivity.this);
                        if (viewModel != null) {
                            viewModel.search(it);
                        }

                        // The keyboard is hidden only after a search has been started; a rejected
                        // query leaves it open so the user can keep typing.
                        AppUtils.hideKeyboard((Activity) DrarorexSearchActivity.this, (EditText) ((CancellableEditTextLayout) DrarorexSearchActivity.this.a(R.id.layout_search_et)).getEditText());
                    } else {
                        Toast.makeText((Context) DrarorexSearchActivity.this, (CharSequence) DrarorexSearchActivity.this.getString(R.string.min_charecter_search), Toast.LENGTH_LONG).show();
                        // The final true argument is passed as is; the event records the screen
                        // name, the search_attempted action and the not_enough_characters label.
                        AnalyticsHelper.trackInteraction(DrarorexSearchActivity.this.aa_(), "search_attempted", "not_enough_characters", true);
                    }
                }
            }
        });
        // Logged once per call to f(), with an empty action, the label "empty" and the flag false,
        // after every listener is in place.
        AnalyticsHelper.trackInteraction(this.aa_(), "", "empty", false);
    }

    /**
     * Adds one page-change listener to vp_search. The listener logs an analytics event for the
     * selected tab, labelled by whether that tab's result list currently has items.
     */
    private final void g() {
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexSearchActivity.class, "g", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            ((ViewPager) this.a(R.id.vp_search)).addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // The lookup key here is "j_" with an int parameter type, not the callback's
                    // own name, so a patch for page selection has to be registered under "j_".
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "j_", Integer.TYPE);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{position}).toPatchJoinPoint());
                        return;
                    }
                    // The selected tab is identified by its title from the adapter, compared with
                    // each SearchResultType title in turn. A title that matches none of ALL,
                    // CHAPTER, VIDEO or GOAL logs nothing.
                    CharSequence pageTitle = DrarorexSearchActivity.b(DrarorexSearchActivity.this).getPageTitle(position);
                    List results = null;
                    if (Intrinsics.areEqual((Object) pageTitle, (Object) SearchResultType.ALL.getTitle())) {
                        String screenName = DrarorexSearchActivity.this.aa_();
                        SearchViewModel viewModel = DrarorexSearchActivity.a(DrarorexSearchActivity.this);
                        if (viewModel != null) {
                            MutableLiveData<List<SearchResultAdapterItem>> liveData = viewModel.getAllResults();
                            if (liveData != null) {
                                results = liveData.getValue();
                            }
                        }
                        // Example: if the ALL tab is selected while allResults holds four items,
                        // the call is trackInteraction("search_screen", "all_tab",
                        // "results_available", true). If no value has been posted yet, the label
                        // is no_results.
                        AnalyticsHelper.trackInteraction(screenName, "all_tab", this.a(results), true);
                    } else if (Intrinsics.areEqual((Object) pageTitle, (Object) SearchResultType.CHAPTER.getTitle())) {
                        String screenName = DrarorexSearchActivity.this.aa_();
                        SearchViewModel viewModel = DrarorexSearchActivity.a(DrarorexSearchActivity.this);
                        if (viewModel != null) {
                            MutableLiveData<List<SearchResultItem>> liveData = viewModel.getChapterResults();
                            if (liveData != null) {
                                results = liveData.getValue();
                            }
                        }
                        AnalyticsHelper.trackInteraction(screenName, "chapters_tab", this.a(results), true);
                    } else if (Intrinsics.areEqual((Object) pageTitle, (Object) SearchResultType.VIDEO.getTitle())) {
                        String screenName = DrarorexSearchActivity.this.aa_();
                        SearchViewModel viewModel = DrarorexSearchActivity.a(DrarorexSearchActivity.this);
                        if (viewModel != null) {
                            MutableLiveData<List<SearchResultVideoItem>> liveData = viewModel.getVideoResults();
                            if (liveData != null) {
                                results = liveData.getValue();
                            }
                        }
                        AnalyticsHelper.trackInteraction(screenName, "videos_tab", this.a(results), true);
                    } else if (Intrinsics.areEqual((Object) pageTitle, (Object) SearchResultType.GOAL.getTitle())) {
                        String screenName = DrarorexSearchActivity.this.aa_();
                        SearchViewModel viewModel = DrarorexSearchActivity.a(DrarorexSearchActivity.this);
                        if (viewModel != null) {
                            MutableLiveData<List<SearchResultItem>> liveData = viewModel.getGoalResults();
                            if (liveData != null) {
                                results = liveData.getValue();
                            }
                        }
                        AnalyticsHelper.trackInteraction(screenName, "goals_tab", this.a(results), true);
                    }
                }

                // Maps a result list to an analytics label. Both null and an empty list give
                // "no_results"; any list with at least one element gives "results_available".
                private final String a(List<? extends Object> results) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", List.class);
                    if (patch != null && !patch.callSuper()) {
                        return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{results}).toPatchJoinPoint());
                    } else {
                        String status;
                        if (results != null) {
                            if (results.isEmpty()) {
                                status = "no_results";
                            } else {
                                status = "results_available";
                            }
                        } else {
                            status = "no_results";
                        }

                        return status;
                    }
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // The lookup key is "a" with the (int, float, int) parameter types. Outside a
                    // patch, this callback does nothing.
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Integer.TYPE, Float.TYPE, Integer.TYPE);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{position, positionOffset, positionOffsetPixels}).toPatchJoinPoint());
                    }

                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    // The lookup key is "l_" with an int parameter type. Without a patch, scroll
                    // state changes are ignored.
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "l_", Integer.TYPE);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{state}).toPatchJoinPoint());
                    }

                }
            });
        }
    }

    /**
     * Creates the pager adapter, attaches it to vp_search, links the TabLayout to the pager, sets
     * up the back button, keeps every page alive offscreen and raises the keyboard.
     */
    private final void h() {
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexSearchActivity.class, "h", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "supportFragmentManager");
            // The adapter's pages are fragments managed by the support fragment manager, so they
            // follow this activity's lifecycle.
            this.adapter = new SearchPagerAdapter(fragmentManager);
            ViewPager pager = (ViewPager) this.a(R.id.vp_search);
            Intrinsics.checkExpressionValueIsNotNull(pager, "vp_search");
            SearchPagerAdapter pagerAdapter = this.adapter;
            if (pagerAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
            }

            // Attached before the TabLayout is linked on the next line, so the tabs can be built
            // from this adapter's page titles.
            pager.setAdapter(pagerAdapter);
            ((TabLayout) this.a(R.id.tabLayout_search)).setupWithViewPager((ViewPager) this.a(R.id.vp_search));
            ((AppCompatImageView) this.a(R.id.iv_search_back)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onClick", View.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view}).toPatchJoinPoint());
                    } else {
                        // The back event is logged before finish(), with an empty label and the
                        // flag true.
                        AnalyticsHelper.trackInteraction(DrarorexSearchActivity.this.aa_(), "back", "", true);
                        DrarorexSearchActivity.this.finish();
                    }
                }
            });
            ViewPager offscreenPager = (ViewPager) this.a(R.id.vp_search);
            Intrinsics.checkExpressionValueIsNotNull(offscreenPager, "vp_search");
            SearchPagerAdapter countAdapter = this.adapter;
            if (countAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
            }

            // The limit equals the page count. With four pages, for example, the limit is 4, so
            // every tab's page stays attached while the user swipes instead of being torn down and
            // rebuilt.
            offscreenPager.setOffscreenPageLimit(countAdapter.getCount());
            // The keyboard comes up with the window.
            this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Obtains the SearchViewModel, gives it the session data and registers every LiveData
     * observer. It calls loadInitialState only at the very end, after each observer is attached.
     */
    private final void i() {
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexSearchActivity.class, "i", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            FragmentActivity activity = (FragmentActivity) this;
            ViewModelProvider.Factory factory = this.viewModelFactory;
            if (factory == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
            }

            // ViewModelProviders.of with the injected factory returns the SearchViewModel scoped
            // to this activity, so recreating the activity reuses the same model.
            ViewModel model = ViewModelProviders.of(activity, factory).get(SearchViewModel.class);
            Intrinsics.checkExpressionValueIsNotNull(model, "ViewModelProviders.of(th\u2026rchViewModel::class.java]");
            this.setViewModel((SearchViewModel) model);
            SearchViewModel viewModel = this.getViewModel();
            if (viewModel != null) {
                // Runs before any observer is registered and before loadInitialState, so the model
                // has the delay and flags before it produces its first state.
                viewModel.setSessionData(this.autoSearchDelayMs, (List) this.experimentFlags);
            }

            viewModel = this.getViewModel();
            if (viewModel != null) {
                MutableLiveData<List<SearchResultAdapterItem>> allResults = viewModel.getAllResults();
                if (allResults != null) {
                    // Reacts to each new list of combined search results by switching the screen
                    // from the empty and recent view to the tabbed results, then logging whether
                    // anything was found.
                    allResults.observe((LifecycleOwner) this, new Observer() {
                        @Override
                        public void onChanged(Object value) {
                            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Object.class);
                            if (patch != null && !patch.callSuper()) {
                                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                            } else {
                                this.a((List) value);
                            }
                        }

                        public final void a(List<? extends SearchResultAdapterItem> results) {
                            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", List.class);
                            if (patch != null && !patch.callSuper()) {
                                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{results}).toPatchJoinPoint());
                            } else {
                                // A null list is ignored and leaves the current views as they are.
                                // Any non-null list, even an empty one, shows the pager and tabs
                                // and sets the field's CLEAR state.
                                if (results != null) {
                                    ViewPager pager = (ViewPager) DrarorexSearchActivity.this.a(R.id.vp_search);
                                    Intrinsics.checkExpressionValueIsNotNull(pager, "vp_search");
                                    pager.setVisibility(View.VISIBLE);
                                    TabLayout tabLayout = (TabLayout) DrarorexSearchActivity.this.a(R.id.tabLayout_search);
                                    Intrinsics.checkExpressionValueIsNotNull(tabLayout, "tabLayout_search");
                                    tabLayout.setVisibility(View.VISIBLE);
                                    ((CancellableEditTextLayout) DrarorexSearchActivity.this.a(R.id.layout_search_et)).setState(CancellableEditTextLayout.SearchState.CLEAR);
                                    View emptyView = DrarorexSearchActivity.this.a(R.id.layout_search_default_empty);
                                    Intrinsics.checkExpressionValueIsNotNull(emptyView, "layout_search_default_empty");
                                    emptyView.setVisibility(View.GONE);
                                    RecyclerView recentSearches = (RecyclerView) DrarorexSearchActivity.this.a(R.id.rv_search_recent_searches);
                                    Intrinsics.checkExpressionValueIsNotNull(recentSearches, "rv_search_recent_searches");
                                    recentSearches.setVisibility(View.GONE);
                                    String query = null;
                                    // The analytics label depends only on the combined list: one
                                    // or more items give results_shown, and zero items give
                                    // no_results. The query is read from searchQuery and may be
                                    // null if it has no value yet.
                                    if (results.size() > 0) {
                                        String screenName = DrarorexSearchActivity.this.aa_();
                                        SearchViewModel viewModel = DrarorexSearchActivity.a(DrarorexSearchActivity.this);
                                        if (viewModel != null) {
                                            MutableLiveData<String> searchQuery = viewModel.getSearchQuery();
                                            if (searchQuery != null) {
                                                query = searchQuery.getValue();
                                            }
                                        }

                                        AnalyticsHelper.trackSearch(screenName, "search_attempted", "results_shown", false, query);
                                    } else {
                                        String screenName = DrarorexSearchActivity.this.aa_();
                                        SearchViewModel viewModel = DrarorexSearchActivity.a(DrarorexSearchActivity.this);
                                        if (viewModel != null) {
                                            MutableLiveData<String> searchQuery = viewModel.getSearchQuery();
                                            if (searchQuery != null) {
                                                query = searchQuery.getValue();
                                            }
                                        }

                                        AnalyticsHelper.trackSearch(screenName, "search_attempted", "no_results", false, query);
                                    }
                                }

                            }
                        }
                    });
                }
            }

            viewModel = this.getViewModel();
            if (viewModel != null) {
                MutableLiveData<Object> errorSignal = viewModel.getErrorSignal();
                if (errorSignal != null) {
                    // Any emission on the error stream is treated as a failure; the emitted value
                    // itself is never read.
                    errorSignal.observe((LifecycleOwner) this, (Observer) (new Observer<Object>() {
                        @Override
                        public final void onChanged(Object it) {
                            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Object.class);
                            if (patch != null && !patch.callSuper()) {
                                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it}).toPatchJoinPoint());
                            } else {
                                // The message depends on connectivity at the moment of the error:
                                // with a network it shows the generic error text, and without one
                                // it shows the no-internet text.
                                int messageId = ExtensionsKt.isNetworkConnected(DrarorexSearchActivity.this) ? R.string.something_wentwrong
                                        : R.string.error_no_internet_connection_message;

                                Toast.makeText((Context) DrarorexSearchActivity.this, (CharSequence) DrarorexSearchActivity.this.getString(messageId), Toast.LENGTH_LONG).show();
                                ((CancellableEditTextLayout) DrarorexSearchActivity.this.a(R.id.layout_search_et)).hideLoading();
                                // After the toast and after the field's loading indicator is
                                // hidden, the default empty layout is shown again so the screen
                                // does not stay blank.
                                View emptyView = DrarorexSearchActivity.this.a(R.id.layout_search_default_empty);
                                Intrinsics.checkExpressionValueIsNotNull(emptyView, "layout_search_default_empty");
                                emptyView.setVisibility(View.VISIBLE);
                            }
                        }
                    }));
                }
            }

            // Registers the navigation observers between the error observer and the loading
            // observer; the order among the observers is fixed here.
            this.n();
            viewModel = this.getViewModel();
            if (viewModel != null) {
                MutableLiveData<Boolean> searchLoading = viewModel.getSearchLoading();
                if (searchLoading != null) {
                    // Keeps the field's loading indicator in line with the searchLoading value.
                    searchLoading.observe((LifecycleOwner) this, new Observer() {
                        @Override
                        public void onChanged(Object value) {
                            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Object.class);
                            if (patch != null && !patch.callSuper()) {
                                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                            } else {
                                this.a((Boolean) value);
                            }
                        }

                        public final void a(Boolean isLoading) {
                            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Boolean.class);
                            if (patch != null && !patch.callSuper()) {
                                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{isLoading}).toPatchJoinPoint());
                            } else {
                                ((CancellableEditTextLayout) DrarorexSearchActivity.this.a(R.id.layout_search_et)).hideLoading();
                                // The indicator is always hidden first and shown again only for
                                // TRUE. Null and FALSE both leave it hidden, and a repeated TRUE
                                // hides it and then shows it once more.
                                if (isLoading != null && isLoading.booleanValue()) {
                                    ((CancellableEditTextLayout) DrarorexSearchActivity.this.a(R.id.layout_search_et)).showLoading();
                                }

                            }
                        }
                    });
                }
            }

            viewModel = this.getViewModel();
            if (viewModel != null) {
                MutableLiveData<String> searchQuery = viewModel.getSearchQuery();
                if (searchQuery != null) {
                    // Reacts when the model publishes the query it is searching for.
                    searchQuery.observe((LifecycleOwner) this, new Observer() {
                        @Override
                        public void onChanged(Object value) {
                            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Object.class);
                            if (patch != null && !patch.callSuper()) {
                                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                            } else {
                                this.a((String) value);
                            }
                        }

                        public final void a(String computedQuery) {
                            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", String.class);
                            if (patch != null && !patch.callSuper()) {
                                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{computedQuery}).toPatchJoinPoint());
                            } else {
                                // A null query is ignored. A non-null query is logged with the
                                // flag true, unlike the false flag used when results arrive, and
                                // clears both the recent list and the empty layout.
                                if (computedQuery != null) {
                                    AnalyticsHelper.trackSearch(DrarorexSearchActivity.this.aa_(), "search_attempted", "", true, computedQuery);
                                    RecyclerView recentSearches = (RecyclerView) DrarorexSearchActivity.this.a(R.id.rv_search_recent_searches);
                                    Intrinsics.checkExpressionValueIsNotNull(recentSearches, "rv_search_recent_searches");
                                    recentSearches.setVisibility(View.GONE);
                                    View emptyView = DrarorexSearchActivity.this.a(R.id.layout_search_default_empty);
                                    Intrinsics.checkExpressionValueIsNotNull(emptyView, "layout_search_default_empty");
                                    emptyView.setVisibility(View.GONE);
                                }

                            }
                        }
                    });
                }
            }

            viewModel = this.getViewModel();
            if (viewModel != null) {
                MutableLiveData<List<SearchResultAdapterItem>> recentSearchesData = viewModel.getRecentSearches();
                if (recentSearchesData != null) {
                    // Rebuilds the recent-searches list from each non-null emission. An empty list
                    // shows the default empty layout instead of the list.
                    recentSearchesData.observe((LifecycleOwner) this, new Observer() {
                        @Override
                        public void onChanged(Object value) {
                            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Object.class);
                            if (patch != null && !patch.callSuper()) {
                                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                            } else {
                                this.a((List) value);
                            }
                        }

                        public final void a(List<? extends SearchResultAdapterItem> list) {
                            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", List.class);
                            if (patch != null && !patch.callSuper()) {
                                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{list}).toPatchJoinPoint());
                            } else {
                                if (list != null) {
                                    if (list.size() > 0) {
                                        // Each emission gets a new adapter with new item, video
                                        // and subject click listeners from c, d and e. Those
                                        // listeners send clicks to the view model with the source
                                        // "recent_searches".
                                        SearchResultAdapter resultAdapter = new SearchResultAdapter(list, DrarorexSearchActivity.c(DrarorexSearchActivity.this), DrarorexSearchActivity.d(DrarorexSearchActivity.this), DrarorexSearchActivity.e(DrarorexSearchActivity.this), new ImageLoader((Context) DrarorexSearchActivity.this), new IconUrls(new ResourcesProvider((Context) DrarorexSearchActivity.this)));
                                        RecyclerView recentSearches = (RecyclerView) DrarorexSearchActivity.this.a(R.id.rv_search_recent_searches);
                                        Intrinsics.checkExpressionValueIsNotNull(recentSearches, "rv_search_recent_searches");
                                        recentSearches.setLayoutManager(new LinearLayoutManager((Context) DrarorexSearchActivity.this));
                                        // Clears earlier listeners before adding one. Without
                                        // this, each new list would add another listener, and a
                                        // single scroll would hide the keyboard several times.
                                        recentSearches.clearOnScrollListeners();
                                        ((RecyclerView) DrarorexSearchActivity.this.a(R.id.rv_search_recent_searches)).addOnScrollListener(new RecyclerView.OnScrollListener() {
                                            @Override
                                            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onScrolled", RecyclerView.class, Integer.TYPE, Integer.TYPE);
                                                if (patch != null) {
                                                    if (!patch.callSuper()) {
                                                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                                                .setClassOfMethod(patch.getClassForPatch())
                                                                .setMethod(patch.getMethodForPatch())
                                                                .setTarget(this)
                                                                .setArguments(new Object[]{recyclerView, dx, dy})
                                                                .toPatchJoinPoint());
                                                        return;
                                                    }

                                                    // When a patch asks for super, only the base
                                                    // onScrolled runs, and the keyboard check below is
                                                    // skipped.
                                                    super.onScrolled(recyclerView, dx, dy);
                                                } else {
                                                    Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
                                                    super.onScrolled(recyclerView, dx, dy);
                                                    // Hide the keyboard once the list is scrolled noticeably
                                                    if (dy > 20) {
                                                        // Examples: dy 25 hides the keyboard, while dy 20 or
                                                        // any upward scroll (negative dy) leaves it open.
                                                        AppUtils.hideKeyboard((Activity) DrarorexSearchActivity.this, (EditText) ((CancellableEditTextLayout) DrarorexSearchActivity.this.a(R.id.layout_search_et)).getEditText());
                                                    }

                                                }
                                            }
                                        });
                                        RecyclerView adapterTarget = (RecyclerView) DrarorexSearchActivity.this.a(R.id.rv_search_recent_searches);
                                        Intrinsics.checkExpressionValueIsNotNull(adapterTarget, "rv_search_recent_searches");
                                        // The adapter is attached after the scroll listener. The
                                        // list's visibility is not changed on this path, so it
                                        // stays as other observers last left it.
                                        adapterTarget.setAdapter(resultAdapter);
                                    } else {
                                        // An empty history hides the list and shows the default
                                        // empty layout in its place.
                                        RecyclerView recentSearches = (RecyclerView) DrarorexSearchActivity.this.a(R.id.rv_search_recent_searches);
                                        Intrinsics.checkExpressionValueIsNotNull(recentSearches, "rv_search_recent_searches");
                                        recentSearches.setVisibility(View.GONE);
                                        View emptyView = DrarorexSearchActivity.this.a(R.id.layout_search_default_empty);
                                        Intrinsics.checkExpressionValueIsNotNull(emptyView, "layout_search_default_empty");
                                        emptyView.setVisibility(View.VISIBLE);
                                    }
                                }

                            }
                        }
                    });
                }
            }

            viewModel = this.getViewModel();
            if (viewModel != null) {
                MutableLiveData<Boolean> emptyState = viewModel.getEmptyState();
                if (emptyState != null) {
                    // Shows the default empty layout whenever the model emits on emptyState.
                    emptyState.observe((LifecycleOwner) this, new Observer() {
                        @Override
                        public void onChanged(Object value) {
                            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Object.class);
                            if (patch != null && !patch.callSuper()) {
                                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                            } else {
                                this.a((Boolean) value);
                            }
                        }

                        public final void a(Boolean isEmpty) {
                            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Boolean.class);
                            if (patch != null && !patch.callSuper()) {
                                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{isEmpty}).toPatchJoinPoint());
                            } else {
                                View emptyView = DrarorexSearchActivity.this.a(R.id.layout_search_default_empty);
                                Intrinsics.checkExpressionValueIsNotNull(emptyView, "layout_search_default_empty");
                                // The Boolean is not consulted: every emission, true or false,
                                // makes the empty layout visible.
                                emptyView.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }
            }

            viewModel = this.getViewModel();
            if (viewModel != null) {
                // Called last, after every observer is attached, including those added by n().
                viewModel.loadInitialState();
            }
        }

    }

    /**
     * Builds a video-click listener for the recent-searches adapter. The listener passes the
     * position and item to the view model with the source "recent_searches".
     */
    private final VideoViewHolder.OnVideoClickListener j() {
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexSearchActivity.class, "j", null);
        return patch != null && !patch.callSuper() ? (VideoViewHolder.OnVideoClickListener) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : (VideoViewHolder.OnVideoClickListener) (new VideoViewHolder.OnVideoClickListener() {
            @Override
            public void onVideoClick(int position, SearchResultVideoItem videoItem) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Integer.TYPE, SearchResultVideoItem.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{position, videoItem}).toPatchJoinPoint());
                } else {
                    // A null videoItem throws IllegalStateException naming "videoItem" before the
                    // view model is reached.
                    Intrinsics.checkParameterIsNotNull(videoItem, "videoItem");
                    SearchViewModel viewModel = DrarorexSearchActivity.a(DrarorexSearchActivity.this);
                    if (viewModel != null) {
                        viewModel.onVideoClicked(position, videoItem, "recent_searches");
                    }

                }
            }
        });
    }

    /**
     * Builds an item-click listener for chapter and goal rows. It forwards the position, item and
     * result type to the view model, then logs a search_result interaction labelled "recent".
     */
    private final ItemViewHolder.OnItemClickListener l() {
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexSearchActivity.class, "l", null);
        return patch != null && !patch.callSuper() ? (ItemViewHolder.OnItemClickListener) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : (ItemViewHolder.OnItemClickListener) (new ItemViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(int position, SearchResultItem item, SearchResultType searchResultType) throws JSONException {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Integer.TYPE, SearchResultItem.class, SearchResultType.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{position, item, searchResultType}).toPatchJoinPoint());
                } else {
                    Intrinsics.checkParameterIsNotNull(item, "item");
                    // The parameter name reported for a null type is "type", not searchResultType.
                    Intrinsics.checkParameterIsNotNull(searchResultType, "type");
                    SearchViewModel viewModel = DrarorexSearchActivity.a(DrarorexSearchActivity.this);
                    if (viewModel != null) {
                        viewModel.onResultClicked(position, item, searchResultType, "recent_searches");
                    }

                    // Logged even when the view model is null and onResultClicked is skipped.
                    AnalyticsHelper.trackInteraction(DrarorexSearchActivity.this.aa_(), "search_result", "recent", true);
                }
            }
        });
    }

    /**
     * Builds a subject-click listener that forwards the position and subject item to the view
     * model with the source "recent_searches".
     */
    private final SubjectViewHolder.OnSubjectClickListener m() {
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexSearchActivity.class, "m", null);
        return patch != null && !patch.callSuper() ? (SubjectViewHolder.OnSubjectClickListener) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : (SubjectViewHolder.OnSubjectClickListener) (new SubjectViewHolder.OnSubjectClickListener() {
            @Override
            public void onSubjectClick(int position, SearchResultSubjectItem subjectItem) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Integer.TYPE, SearchResultSubjectItem.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{position, subjectItem}).toPatchJoinPoint());
                } else {
                    Intrinsics.checkParameterIsNotNull(subjectItem, "subjectItem");
                    SearchViewModel viewModel = DrarorexSearchActivity.a(DrarorexSearchActivity.this);
                    if (viewModel != null) {
                        viewModel.onSubjectClicked(position, subjectItem, "recent_searches");
                    }

                }
            }
        });
    }

    /**
     * Registers the observers that turn the model's selection LiveData into navigation:
     * recommended chapter, selected video, playing video, selected goal item and selected subject.
     */
    private final void n() {
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexSearchActivity.class, "n", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            SearchViewModel viewModel = this.getViewModel();
            if (viewModel != null) {
                MutableLiveData<ChapterDetails> recommendedChapter = viewModel.getRecommendedChapter();
                if (recommendedChapter != null) {
                    // Opens the chapter screen for each non-null recommended chapter. The chapter
                    // screen used depends on the stored v3 preference.
                    recommendedChapter.observe((LifecycleOwner) this, new Observer() {
                        @Override
                        public void onChanged(Object value) {
                            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Object.class);
                            if (patch != null && !patch.callSuper()) {
                                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                            } else {
                                this.a((ChapterDetails) value);
                            }
                        }

                        public final void a(ChapterDetails it) {
                            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", ChapterDetails.class);
                            if (patch != null && !patch.callSuper()) {
                                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it}).toPatchJoinPoint());
                            } else {
                                if (it != null) {
                                    PreferenceDataHelper preferences = PreferenceDataHelper.getInstance((Context) DrarorexSearchActivity.this);
                                    Intrinsics.checkExpressionValueIsNotNull(preferences, "PreferenceDataHelper.get\u2026this@DrarorexSearchActivity)");
                                    // With v3 disabled, the older ChapterActivity is launched and
                                    // given the chapter and subject as Serializable extras named
                                    // "chapter" and "subject".
                                    if (!preferences.isV3Enabled()) {
                                        Context context = (Context) DrarorexSearchActivity.this;
                                        Intent intent = new Intent(context, ChapterActivity.class);
                                        intent.putExtra("chapter", (Serializable) it.getChapter());
                                        intent.putExtra("subject", (Serializable) it.getSubject());
                                        DrarorexSearchActivity.this.startActivity(intent);
                                    } else {
                                        // In the v3 path, each field is read and null-checked in
                                        // turn. A null subject, chapter or string field throws
                                        // IllegalStateException before anything is launched.
                                        ixvirio.togyah.app.v3.chapter.ui.activity.ChapterActivity.Launcher launcher = ixvirio.togyah.app.v3.chapter.ui.activity.ChapterActivity.Launcher;
                                        WeakReference reference = new WeakReference<>(DrarorexSearchActivity.this);
                                        Subject2 subject = it.getSubject();
                                        Intrinsics.checkExpressionValueIsNotNull(subject, "it.subject");
                                        String subjectSlug = subject.getSlug();
                                        Intrinsics.checkExpressionValueIsNotNull((Object) subjectSlug, "it.subject.slug");
                                        subject = it.getSubject();
                                        Intrinsics.checkExpressionValueIsNotNull(subject, "it.subject");
                                        String subjectName = subject.getName();
                                        Intrinsics.checkExpressionValueIsNotNull((Object) subjectName, "it.subject.name");
                                        subject = it.getSubject();
                                        Intrinsics.checkExpressionValueIsNotNull(subject, "it.subject");
                                        String subjectIcon = subject.getIconIdentifier();
                                        Intrinsics.checkExpressionValueIsNotNull((Object) subjectIcon, "it.subject.iconIdentifier");
                                        subject = it.getSubject();
                                        Intrinsics.checkExpressionValueIsNotNull(subject, "it.subject");
                                        int subjectId = subject.getId();
                                        Chapter chapter = it.getChapter();
                                        Intrinsics.checkExpressionValueIsNotNull(chapter, "it.chapter");
                                        String chapterName = chapter.getName();
                                        Intrinsics.checkExpressionValueIsNotNull((Object) chapterName, "it.chapter.name");
                                        chapter = it.getChapter();
                                        Intrinsics.checkExpressionValueIsNotNull(chapter, "it.chapter");
                                        String chapterSlug = chapter.getSlug();
                                        Intrinsics.checkExpressionValueIsNotNull((Object) chapterSlug, "it.chapter.slug");
                                        chapter = it.getChapter();
                                        Intrinsics.checkExpressionValueIsNotNull(chapter, "it.chapter");
                                        int chapterId = chapter.getId();
                                        // ChapterSubjectInfo takes its values in this order:
                                        // subject slug, name, icon and id, then chapter name, slug
                                        // and id. Swapping two String arguments would still
                                        // compile.
                                        launcher.start(reference, new ChapterSubjectInfo(subjectSlug, subjectName, subjectIcon, subjectId, chapterName, chapterSlug, chapterId));
                                    }
                                }

                            }
                        }
                    });
                }
            }

            viewModel = this.getViewModel();
            if (viewModel != null) {
                MutableLiveData<SearchResultVideoItem> selectedVideo = viewModel.getSelectedVideo();
                if (selectedVideo != null) {
                    // Decides what happens when a video row is chosen: play it when it is
                    // accessible, or open the unlock screen when it is not.
                    selectedVideo.observe((LifecycleOwner) this, new Observer() {
                        @Override
                        public void onChanged(Object value) {
                            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Object.class);
                            if (patch != null && !patch.callSuper()) {
                                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                            } else {
                                this.a((SearchResultVideoItem) value);
                            }
                        }

                        public final void a(SearchResultVideoItem videoItem) {
                            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", SearchResultVideoItem.class);
                            if (patch != null && !patch.callSuper()) {
                                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{videoItem}).toPatchJoinPoint());
                            } else {
                                if (videoItem != null) {
                                    // A null isAccessible does nothing at all: neither playback
                                    // nor the unlock screen is started.
                                    Boolean accessible = videoItem.isAccessible();
                                    if (accessible != null) {
                                        if (accessible) {
                                            SearchViewModel viewModel = DrarorexSearchActivity.a(DrarorexSearchActivity.this);
                                            if (viewModel != null) {
                                                Long videoId = videoItem.getId();
                                                // A null id is sent as 0L, and the two trailing
                                                // arguments are empty strings.
                                                viewModel.loadVideo(videoId != null ? videoId.longValue() : 0L, "", "");
                                            }
                                        } else {
                                            // Opens the unlock screen with the label "Video" for a
                                            // video that is not accessible.
                                            Utils.openUnlockScreen(new WeakReference(DrarorexSearchActivity.this), "Video");
                                        }
                                    }
                                }

                            }
                        }
                    });
                }
            }

            viewModel = this.getViewModel();
            if (viewModel != null) {
                MutableLiveData<VideoPlayingModel> playingVideo = viewModel.getPlayingVideo();
                if (playingVideo != null) {
                    // Starts the video player once the model publishes a VideoPlayingModel.
                    playingVideo.observe((LifecycleOwner) this, new Observer() {
                        @Override
                        public void onChanged(Object value) {
                            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Object.class);
                            if (patch != null && !patch.callSuper()) {
                                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                            } else {
                                this.a((VideoPlayingModel) value);
                            }
                        }

                        public final void a(VideoPlayingModel model) {
                            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", VideoPlayingModel.class);
                            if (patch != null && !patch.callSuper()) {
                                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{model}).toPatchJoinPoint());
                            } else {
                                Video selectedVideo;
                                if (model != null) {
                                    selectedVideo = model.getSelectedVideo();
                                    if (selectedVideo != null) {
                                        // Before the model is wrapped, the selected video is
                                        // marked not downloadable and given an empty chapter name;
                                        // each step is skipped when the model or its video is
                                        // null.
                                        selectedVideo.setDownloadable(false);
                                    }
                                }

                                if (model != null) {
                                    selectedVideo = model.getSelectedVideo();
                                    if (selectedVideo != null) {
                                        selectedVideo.setChapterName("");
                                    }
                                }

                                Intent intent = new Intent((Context) DrarorexSearchActivity.this, VideoPlayingActivity.class);
                                Bundle bundle = new Bundle();
                                // The model travels as a Parceler wrapper under
                                // "youtube_view_model", with activity_source set to
                                // "video_lecture", and the player is started with request code 10.
                                bundle.putParcelable("youtube_view_model", Parcels.wrap(model));
                                intent.putExtra("activity_source", "video_lecture");
                                intent.putExtras(bundle);
                                DrarorexSearchActivity.this.startActivityForResult(intent, 10);
                            }
                        }
                    });
                }
            }

            viewModel = this.getViewModel();
            if (viewModel != null) {
                MutableLiveData<SearchResultItem> selectedItem = viewModel.getSelectedItem();
                if (selectedItem != null) {
                    // Handles a selected goal item: accessible items open an assessment, and items
                    // that are not accessible open the unlock screen labelled "Goal".
                    selectedItem.observe((LifecycleOwner) this, new Observer() {
                        @Override
                        public void onChanged(Object value) {
                            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Object.class);
                            if (patch != null && !patch.callSuper()) {
                                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                            } else {
                                this.a((SearchResultItem) value);
                            }
                        }

                        public final void a(SearchResultItem item) {
                            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", SearchResultItem.class);
                            if (patch != null && !patch.callSuper()) {
                                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{item}).toPatchJoinPoint());
                            } else {
                                if (item != null) {
                                    Boolean accessible = item.isAccessible();
                                    if (accessible != null) {
                                        if (accessible) {
                                            SearchViewModel viewModel = DrarorexSearchActivity.a(DrarorexSearchActivity.this);
                                            GetCourseUseCase courseUseCase;
                                            Single<Course> courseSource;
                                            Course course;
                                            // The course is read synchronously from the use case's
                                            // Single. If the view model, the use case or the
                                            // Single is null, course stays null and the exam path
                                            // passed on is null.
                                            if (viewModel != null && (courseUseCase = viewModel.getCourseUseCase()) != null && (courseSource = courseUseCase.execute()) != null) {
                                                course = courseSource.blockingGet();
                                            } else {
                                                course = null;
                                            }
                                            ArrayList<Integer> goalsList = new ArrayList<>();
                                            Long goalId = item.getId();
                                            // The goal list always holds exactly one id. Example:
                                            // id 42L becomes [42], and a null id becomes [0]. The
                                            // cast keeps only the low 32 bits of a long.
                                            goalsList.add(Integer.valueOf(goalId != null ? (int) goalId.longValue() : 0));
                                            // Launched with request code 1234, passing the item's
                                            // subject and chapter slugs, title and subject name,
                                            // the flag true and the one-element goal list.
                                            AssessmentActivity.startForResultWithGoals(new WeakReference<Activity>(DrarorexSearchActivity.this), 1234, item.getSubjectSlug(), item.getChapterSlug(), course != null ? course.getExamPath() : null, item.getTitle(), item.getSubjectName(), true, goalsList);
                                        } else {
                                            Utils.openUnlockScreen(new WeakReference(DrarorexSearchActivity.this), "Goal");
                                        }
                                    }
                                }

                            }
                        }
                    });
                }
            }

            viewModel = this.getViewModel();
            if (viewModel != null) {
                MutableLiveData<Subject2> selectedSubject = viewModel.getSelectedSubject();
                if (selectedSubject != null) {
                    // Opens the subject screen for each non-null selected subject, choosing the v3
                    // launcher or the older screen by the stored preference.
                    selectedSubject.observe((LifecycleOwner) this, new Observer() {
                        @Override
                        public void onChanged(Object value) {
                            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Object.class);
                            if (patch != null && !patch.callSuper()) {
                                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                            } else {
                                this.a((Subject2) value);
                            }
                        }

                        public final void a(Subject2 subject) {
                            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Subject2.class);
                            if (patch != null && !patch.callSuper()) {
                                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{subject}).toPatchJoinPoint());
                            } else {
                                if (subject != null) {
                                    PreferenceDataHelper preferences = PreferenceDataHelper.getInstance((Context) DrarorexSearchActivity.this);
                                    Intrinsics.checkExpressionValueIsNotNull(preferences, "PreferenceDataHelper.getInstance(this)");
                                    Boolean v3Enabled = preferences.isV3Enabled();
                                    // A null preference value throws NullPointerException here
                                    // instead of choosing either screen.
                                    if (v3Enabled == null) {
                                        Intrinsics.throwNpe();
                                    }

                                    if (v3Enabled) {
                                        SubjectActivity.Launcher launcher = SubjectActivity.Launcher;
                                        WeakReference reference = new WeakReference<>(DrarorexSearchActivity.this);
                                        String slug = subject.getSlug();
                                        Intrinsics.checkExpressionValueIsNotNull((Object) slug, "it.slug");
                                        String name = subject.getName();
                                        Intrinsics.checkExpressionValueIsNotNull((Object) name, "it.name");
                                        String iconIdentifier = subject.getIconIdentifier();
                                        Intrinsics.checkExpressionValueIsNotNull((Object) iconIdentifier, "it.iconIdentifier");
                                        // The v3 launcher needs the slug, name and icon
                                        // identifier; a null in any of them throws
                                        // IllegalStateException first.
                                        launcher.start(reference, slug, name, iconIdentifier);
                                    } else {
                                        // The older screen receives the whole Subject2 object.
                                        ixvirio.togyah.app.newDesign.home.activities.SubjectActivity.open(new WeakReference<Activity>(DrarorexSearchActivity.this), subject);
                                    }
                                }

                            }
                        }
                    });
                }
            }

        }
    }

    // Looks up a view by id, caching the result
    public View a(int id) {
        // When a patch exists but asks for super, the lookup goes to the base class's
        // findCachedView and not to this class's cache.
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexSearchActivity.class, "a", Integer.TYPE);
        if (patch != null) {
            return !patch.callSuper() ? (View) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{id}).toPatchJoinPoint()) : super.findCachedView(id);
        } else {
            // The cache is created on first use, so lookups made before the layout is set would
            // fill it too.
            if (this.viewCache == null) {
                this.viewCache = new HashMap();
            }

            View view = (View) this.viewCache.get(id);
            // A null result is stored as well, but get() then returns null again, so an id with no
            // view is searched for again on every call.
            if (view == null) {
                view = this.findViewById(id);
                this.viewCache.put(id, view);
            }

            return view;
        }
    }

    /**
     * Returns "search_screen", the screen name attached to every analytics event this activity
     * sends.
     */
    public String aa_() {
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexSearchActivity.class, "aa_", null);
        return patch != null && !patch.callSuper() ? (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : "search_screen";
    }

    /**
     * Gives callers the two extra keys needed to build a launch intent: getChapterIdKey() returns the
     * delay key and getSearchHintsKey() returns the flags key.
     */
    @EvdezoInclude
    public static final class Companion {
        /**
         * Private so the only instance is the static Companion field.
         */
        private Companion() {
        }

        /**
         * The marker argument is ignored, and the call delegates to the private constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The patch key is "a" on Companion.class, not this method's name. It returns the delay
         * extra key through DrarorexSearchActivity.d().
         */
        public final String getChapterIdKey() {
            Patch patch = EvdezoCrashReporter.getPatch(DrarorexSearchActivity.Companion.class, "a", null);
            if (patch != null && !patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            }
            return DrarorexSearchActivity.d();
        }

        /**
         * The patch key is "b" on Companion.class. It returns the flags extra key through
         * DrarorexSearchActivity.e().
         */
        public final String getSearchHintsKey() {
            Patch patch = EvdezoCrashReporter.getPatch(DrarorexSearchActivity.Companion.class, "b", null);
            if (patch != null && !patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            }
            return DrarorexSearchActivity.e();
        }
    }
}
