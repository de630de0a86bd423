/*
 * Shows an onboarding page where the user picks subjects grouped into SubjectData entries, lists
 * them in a RecyclerView through SubjectAdapter, and turns the Next action on or off from each
 * group's minimum and maximum selection limits. onViewCreated runs a fixed sequence: bind the
 * header, build the adapter (handing it this fragment as both PageNavigationListener and
 * ResultCallback), register the subject and error observers, then ask the view model to load.
 * Subject updates fill the adapter or show an empty message; error updates show or remove a retry
 * layout whose tap reloads. Choices come back through onResult and go to the view model, and every
 * view lookup goes through findCachedView, whose cache is cleared in onDestroyView.
 */
package drarorex.library.app.onboarding.ui.boardchooser;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import drarorex.library.R;
import drarorex.library.TextView.TextViewPlus;
import drarorex.library.app.formatting.CommonUtilsKt;
import drarorex.library.app.onboarding.di.OnboardingViewModel;
import drarorex.library.app.onboarding.ui.adapters.SubjectAdapter;
import drarorex.library.domain.interactor.onboarding.models.PageResponse;
import drarorex.library.domain.interactor.onboarding.models.Subject;
import drarorex.library.domain.interactor.onboarding.models.SubjectData;
import drarorex.library.onboarding.listeners.PageNavigationListener;
import drarorex.library.onboarding.listeners.ResultCallback;
import drarorex.library.utils.IconUrls;
import drarorex.library.utils.ImageLoader;
import drarorex.library.utils.ResourcesProvider;
import drarorex.library.utils.StringUtils;
import drarorex.library.utils.AppUtils;
import drarorex.library.utils.animation.ExtensionsKt;

public final class SubjectSelectionFragment extends BaseOnBoardingFragment implements ResultCallback,
        PageNavigationListener {

    /**
     * Maps a view id, autoboxed to Integer, to the View found for it. Created lazily by
     * findCachedView and emptied in onDestroyView so views from a destroyed hierarchy are not
     * handed back.
     */
    private HashMap viewCache;
    /**
     * Set by updateSelectionState: false only when the data has exactly one group, true otherwise.
     * While false, hasUnmetRequirement and isSelectionComplete both return true without inspecting
     * any group. Starts false until the first data arrives.
     */
    private boolean multiSelect;
    /**
     * Null until setupAdapter runs; every use null-checks it, so onNext does nothing before then.
     */
    private SubjectAdapter adapter;

    public final SubjectAdapter getAdapter() {
        return this.adapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_exam_chooser;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The adapter has to exist before observeSubjects so the first list pushed by the observer
        // has somewhere to go, and both observers are registered before loadSubjects so its result
        // or error is handled.
        this.setupViews();
        this.setupAdapter();
        this.observeSubjects();
        this.observeConnectivity();
        this.loadSubjects();
    }

    private void setupAdapter() {
        // getActivity is null once the fragment is detached; both lookups then throw, which relies
        // on onViewCreated running while attached.
        Context context = (Context) this.getActivity();
        if (context == null) {
            Intrinsics.throwNpe();
        }

        ResourcesProvider resourcesProvider = new ResourcesProvider(context);
        IconUrls iconUrls = new IconUrls(resourcesProvider);
        Context imageContext = (Context) this.getActivity();
        if (imageContext == null) {
            Intrinsics.throwNpe();
        }

        this.adapter = new SubjectAdapter((PageNavigationListener) this,
                ((ResultCallback) this),
                resourcesProvider,
                iconUrls,
                new ImageLoader(imageContext));

        // findCachedView returns null when the fragment has no view yet, hence the null guards on
        // both RecyclerView steps.
        RecyclerView recyclerView = (RecyclerView) this.findCachedView(R.id.exams_rv);
        if (recyclerView != null) {
            recyclerView.setLayoutManager((RecyclerView.LayoutManager) (new LinearLayoutManager(this.getContext())));
        }

        recyclerView = (RecyclerView) this.findCachedView(R.id.exams_rv);
        if (recyclerView != null) {
            recyclerView.setAdapter((RecyclerView.Adapter) this.adapter);
        }
    }

    private void observeSubjects() {
        CommonUtilsKt.reObserve(this.getViewModel().getSubjectsLive(), (LifecycleOwner) this,
                new Observer() {
                    @Override
                    public void onChanged(Object value) {
                        // The LiveData value arrives as a plain Object and is treated as a List of
                        // subjects.
                        this.updateSubjects(((List) value));
                    }

                    public final void updateSubjects(List list) {
                        // Drops the update whenever isViewAttached reports false, so no view work
                        // is done on a detached fragment.
                        if (!SubjectSelectionFragment.this.isViewAttached()) {
                            return;
                        }

                        // The XOR with true negates the test: a null or empty list shows the
                        // no-results text; anything else fills the adapter, shows the list,
                        // recomputes the Next state, rebinds the header and asks the view model to
                        // show this page type.
                        if ((list != null && !((Collection) list).isEmpty()) ^ true) {
                            SubjectSelectionFragment.this.showNoResults();
                        } else {
                            SubjectAdapter subjectAdapter = SubjectSelectionFragment.this.getAdapter();
                            if (subjectAdapter != null) {
                                subjectAdapter.setSubjects(list);
                            }

                            SubjectSelectionFragment.this.hideNoResults();
                            // The selection state reads getSubjectDataLive, not the list just
                            // received. It runs before the header is rebound because
                            // bindPageHeader disables Next and then re-derives it through
                            // refreshButtonState.
                            SubjectSelectionFragment.refreshSelectionState(SubjectSelectionFragment.this);
                            SubjectSelectionFragment.refreshPageHeader(SubjectSelectionFragment.this);
                            SubjectSelectionFragment.viewModelOf(SubjectSelectionFragment.this).showPage(SubjectSelectionFragment.this.getPageType());
                        }

                    }
                });
    }

    /**
     * These static helpers let the anonymous observer classes reach private members of the
     * fragment.
     */
    public static final void refreshSelectionState(SubjectSelectionFragment fragment) {
        fragment.updateSelectionState();
    }

    public static final void refreshPageHeader(SubjectSelectionFragment fragment) {
        fragment.bindPageHeader();
    }

    public static final OnboardingViewModel viewModelOf(SubjectSelectionFragment fragment) {
        return fragment.getViewModel();
    }

    public static final void hideRetryOf(SubjectSelectionFragment fragment) {
        fragment.hideRetryLayout();
    }

    private void observeConnectivity() {
        this.getViewModel().getSubjectsErrorLive()
                .observe(this.getViewLifecycleOwner(), (Observer) (new Observer<Boolean>() {
                    @Override
                    public final void onChanged(Boolean value) {
                        // A null or false value removes the retry layout; true shows it with an
                        // empty message, which showError replaces with an offline or generic text.
                        if (value != null) {
                            boolean hasError = value;
                            if (hasError) {
                                SubjectSelectionFragment.this.showError("");
                            } else {
                                SubjectSelectionFragment.hideRetryOf(SubjectSelectionFragment.this);
                            }
                        } else {
                            SubjectSelectionFragment.hideRetryOf(SubjectSelectionFragment.this);
                        }
                    }
                }));
    }

    /**
     * With the current group list: more than two groups, or zero or two, means multi-select and
     * Next follows allRequirementsMet; exactly one group means single select and Next is enabled
     * only if that group is mandatory. Example: three groups, one needing two picks with one
     * picked, makes allRequirementsMet false, so Next is disabled. An empty list passes
     * allRequirementsMet (0 equals 0), so Next is enabled. Null data shows the error layout
     * instead.
     */
    private void updateSelectionState() {
        List subjects = (List) this.getViewModel().getSubjectDataLive().getValue();
        if (subjects != null) {
            if (subjects.size() > 2) {
                this.multiSelect = true;
                if (this.allRequirementsMet(subjects)) {
                    this.enableNext();
                } else {
                    this.disableNext();
                }
            } else if (subjects.size() == 1) {
                this.multiSelect = false;
                if (((SubjectData) subjects.get(0)).isMandatory()) {
                    this.enableNext();
                } else {
                    this.disableNext();
                }
            } else {
                this.multiSelect = true;
                if (this.allRequirementsMet(subjects)) {
                    this.enableNext();
                } else {
                    this.disableNext();
                }
            }
        } else {
            this.showError("");
        }

    }

    // Outside multi-select or with no data this is always true; otherwise true when a group
    // has fewer selections than its minimum or more than its maximum.
    private boolean hasUnmetRequirement() {
        Collection collection = (Collection) this.getViewModel().getSubjectDataLive().getValue();
        boolean result = true;
        // Only groups with exactly one limit set are checked: minimum-only groups fail below the
        // minimum, maximum-only groups fail above the maximum, and groups with both limits or
        // neither are skipped. Example: minimum 2, maximum 0, one selected gives unmet = 1, so the
        // result stays true.
        if (collection != null && !collection.isEmpty() && this.multiSelect) {
            List dataList = (List) this.getViewModel().getSubjectDataLive().getValue();
            if (dataList == null) {
                Intrinsics.throwNpe();
            }

            int unmet = 0;
            Iterator dataIterator = dataList.iterator();

            while (dataIterator.hasNext()) {
                SubjectData data = (SubjectData) dataIterator.next();
                int minRequired = data.getMinSelection();
                boolean isMandatory = data.isMandatory();
                int maxRequired = data.getMaxSelection();
                if (minRequired > 0 && maxRequired == 0) {
                    List subjects = data.getSubjects();
                    int count = 0;
                    if (subjects != null) {
                        Iterator subjectIterator = subjects.iterator();
                        while (subjectIterator.hasNext()) {
                            Subject subject = (Subject) subjectIterator.next();
                            // Only a selected value equal to Boolean true counts, so null counts
                            // as unselected. The ++count < 0 test throws if the int counter
                            // overflows.
                            if (Intrinsics.areEqual(subject.getSelected(), (Object) true) && ++count < 0) {
                                CollectionsKt.throwCountOverflow();
                            }
                        }
                    }

                    if (count >= minRequired) {
                        continue;
                    }
                } else {
                    if (minRequired != 0 || maxRequired <= 0) {
                        continue;
                    }

                    List subjects = data.getSubjects();
                    int count = 0;
                    if (subjects != null) {
                        Iterator subjectIterator = subjects.iterator();
                        while (subjectIterator.hasNext()) {
                            Subject subject = (Subject) subjectIterator.next();
                            if (Intrinsics.areEqual(subject.getSelected(), (Object) true) && ++count < 0) {
                                CollectionsKt.throwCountOverflow();
                            }
                        }
                    }

                    if (count <= maxRequired) {
                        continue;
                    }
                }

                ++unmet;
            }

            // Any unmet group keeps the result true; it becomes false only when every checked
            // group passes.
            if (unmet <= 0) {
                result = false;
            }
        }

        return result;
    }

    // Outside multi-select or with no data this is always true; otherwise true when every
    // group's selection count is within its limits.
    private boolean isSelectionComplete() {
        Collection collection = (Collection) this.getViewModel().getSubjectDataLive().getValue();
        boolean result = true;
        // Counts the groups that pass: a minimum-only group passes at or above its minimum, a
        // maximum-only group at or below its maximum, and any other group passes automatically.
        // The result is false unless every group passed.
        if (collection != null && !collection.isEmpty() && this.multiSelect) {
            List dataList = (List) this.getViewModel().getSubjectDataLive().getValue();
            if (dataList == null) {
                Intrinsics.throwNpe();
            }

            int metCount = 0;
            Iterator dataIterator = dataList.iterator();

            while (dataIterator.hasNext()) {
                SubjectData data = (SubjectData) dataIterator.next();
                int minRequired = data.getMinSelection();
                int maxRequired = data.getMaxSelection();
                if (minRequired > 0 && maxRequired == 0) {
                    List subjects = data.getSubjects();
                    int met = 0;
                    if (subjects != null) {
                        Iterator subjectIterator = subjects.iterator();
                        while (subjectIterator.hasNext()) {
                            Subject subject = (Subject) subjectIterator.next();
                            if (Intrinsics.areEqual(subject.getSelected(), (Object) true) && ++met < 0) {
                                CollectionsKt.throwCountOverflow();
                            }
                        }
                    }

                    // Falling short skips the ++metCount at the loop end, so this group is not
                    // counted as met.
                    if (met < minRequired) {
                        continue;
                    }
                } else if (maxRequired > 0 && minRequired == 0) {
                    List subjects = data.getSubjects();
                    int met = 0;
                    if (subjects != null) {
                        Iterator subjectIterator = subjects.iterator();
                        while (subjectIterator.hasNext()) {
                            Subject subject = (Subject) subjectIterator.next();
                            if (Intrinsics.areEqual(subject.getSelected(), (Object) true) && ++met < 0) {
                                CollectionsKt.throwCountOverflow();
                            }
                        }
                    }

                    if (met > maxRequired) {
                        continue;
                    }
                }

                ++metCount;
            }

            // Example: groups A (minimum 1, nothing selected) and B (no limits) give metCount 1
            // against a size of 2, so the result is false.
            List allData = (List) this.getViewModel().getSubjectDataLive().getValue();
            if (allData == null) {
                Intrinsics.throwNpe();
            }

            if (metCount != allData.size()) {
                result = false;
            }
        }

        return result;
    }

    /**
     * The empty-state text and the list are toggled together, so only one of them is visible at a
     * time; hideNoResults reverses this.
     */
    public final void showNoResults() {
        TextViewPlus noResults = (TextViewPlus) this.findCachedView(R.id.txt_no_results);
        if (noResults != null) {
            noResults.setVisibility(View.VISIBLE);
        }

        RecyclerView recyclerView = (RecyclerView) this.findCachedView(R.id.exams_rv);
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
        }

    }

    public final void hideNoResults() {
        RecyclerView recyclerView = (RecyclerView) this.findCachedView(R.id.exams_rv);
        if (recyclerView != null) {
            recyclerView.setVisibility(View.VISIBLE);
        }

        TextViewPlus noResults = (TextViewPlus) this.findCachedView(R.id.txt_no_results);
        if (noResults != null) {
            noResults.setVisibility(View.GONE);
        }

    }

    /**
     * Also reached from the retry layout's click listener set in showError.
     */
    public final void loadSubjects() {
        this.getViewModel().loadSubjects();
    }

    @Override
    protected String getScreenName() {
        return "select_subjects";
    }

    @Override
    public void onNext() {
        // Sending the choices is delegated to the adapter; the chosen subjects reach the view
        // model only through setSubjects.
        SubjectAdapter subjectAdapter = this.adapter;
        if (subjectAdapter != null) {
            subjectAdapter.submitSelection();
        }

    }

    private void setupViews() {
        // The shared layout includes a search header that this page removes.
        View header = this.findCachedView(R.id.included_header_search);
        if (header != null) {
            ExtensionsKt.remove(header);
        }

        if (this.getActivity() != null) {
            FragmentActivity activity = this.getActivity();
            if (activity == null) {
                Intrinsics.throwNpe();
            }

            AppUtils.hideKeyboard((Activity) activity);
        }

        this.bindPageHeader();
    }

    private void bindPageHeader() {
        // Without a page response the title, subtitle and back state are left as they are, but
        // refreshButtonState still runs below.
        if (this.getPageResponse() != null) {
            TextViewPlus textView = (TextViewPlus) this.findCachedView(R.id.page_title);
            // These checks throw if the named view cannot be found, for example when the fragment
            // has no view.
            Intrinsics.checkExpressionValueIsNotNull(textView, "page_title");
            PageResponse response = this.getPageResponse();
            if (response == null) {
                Intrinsics.throwNpe();
            }

            textView.setText((CharSequence) response.getTitle());
            response = this.getPageResponse();
            if (response == null) {
                Intrinsics.throwNpe();
            }

            String selectionText = response.getSubTitle();
            boolean backEnabled = false;
            // A non-empty subtitle is shown in selection_text; otherwise that view is hidden.
            if (!StringUtils.isEmpty(selectionText)) {
                textView = (TextViewPlus) this.findCachedView(R.id.selection_text);
                Intrinsics.checkExpressionValueIsNotNull(textView, "selection_text");
                textView.setVisibility(View.VISIBLE);
                textView = (TextViewPlus) this.findCachedView(R.id.selection_text);
                Intrinsics.checkExpressionValueIsNotNull(textView, "selection_text");
                response = this.getPageResponse();
                if (response == null) {
                    Intrinsics.throwNpe();
                }

                textView.setText((CharSequence) response.getSubTitle());
            } else {
                textView = (TextViewPlus) this.findCachedView(R.id.selection_text);
                Intrinsics.checkExpressionValueIsNotNull(textView, "selection_text");
                textView.setVisibility(View.GONE);
            }

            // Next is disabled first and only re-enabled by refreshButtonState when the data
            // allows it.
            this.disableNext();
            response = this.getPageResponse();
            // Back is enabled only when the previous page key is null or equals "none" in any
            // letter case; any other key leaves it disabled.
            if (response != null
                    && (StringsKt.equals(response.getPreviousPageKey(), "none", true) || response.getPreviousPageKey() == null)) {
                backEnabled = true;
            }

            this.setBackEnabled(backEnabled);
        }

        this.refreshButtonState();
    }

    /**
     * Applies the same group-count rules as updateSelectionState but leaves multiSelect untouched
     * and does nothing when the data is still null.
     */
    private void refreshButtonState() {
        List subjectData = (List) this.getViewModel().getSubjectDataLive().getValue();
        if (subjectData != null) {
            boolean met;
            if (subjectData.size() > 2) {
                met = this.allRequirementsMet(subjectData);
                if (met) {
                    this.enableNext();
                } else {
                    this.disableNext();
                }
            } else if (subjectData.size() == 1) {
                if (((SubjectData) subjectData.get(0)).isMandatory()) {
                    this.enableNext();
                } else {
                    this.disableNext();
                }
            } else {
                met = this.allRequirementsMet(subjectData);
                if (met) {
                    this.enableNext();
                } else {
                    this.disableNext();
                }
            }
        }

    }

    /**
     * The Next state is reported through onFocusResult: false disables, true enables.
     */
    private void disableNext() {
        this.onFocusResult(false);
    }

    private void enableNext() {
        this.onFocusResult(true);
    }

    /**
     * Counts a group when it has no positive limits, is mandatory, or passes isSubjectSatisfied,
     * and requires every group to be counted. An empty list returns true.
     */
    private boolean allRequirementsMet(List boardItems) {
        int metCount = 0;
        Iterator iterator = boardItems.iterator();

        while (iterator.hasNext()) {
            SubjectData data = (SubjectData) iterator.next();
            // Groups without limits or marked mandatory always count as met.
            if (data.getMinSelection() <= 0 && data.getMaxSelection() <= 0 || data.isMandatory()) {
                ++metCount;
                continue;
            }

            metCount += this.isSubjectSatisfied(data) ? 1 : 0;
        }

        return metCount == boardItems.size();
    }

    /**
     * Counts subjects that are selected or mandatory, each needing a value equal to Boolean true.
     * With a positive minimum, the count must reach it; otherwise it must not exceed the maximum.
     * Example: minimum 2 with one selected and one mandatory subject gives 2, so true; minimum 0,
     * maximum 2 with three selected gives false. A null subject list counts as zero.
     */
    private boolean isSubjectSatisfied(SubjectData subjectData) {
        boolean satisfied = false;
        List subjects = subjectData.getSubjects();
        int selectedCount = 0;
        Iterator iterator = (subjects == null ? CollectionsKt.emptyList() : subjects).iterator();

        while (iterator.hasNext()) {
            Subject subject = (Subject) iterator.next();
            if (!Intrinsics.areEqual(subject.getSelected(), (Object) true)
                    && !Intrinsics.areEqual(subject.getMandatory(), (Object) true)) {
                continue;
            }

            ++selectedCount;
        }

        if (subjectData.getMinSelection() > 0
                ? subjectData.getMinSelection() <= selectedCount
                : subjectData.getMaxSelection() >= selectedCount) {
            satisfied = true;
        }

        return satisfied;
    }

    @Override
    public void onPageSelected(int result) {
        // A result of -1 signals an attempt to deselect a mandatory subject and only shows a
        // toast. Any other result can enable Next but never disables it; outside multi-select
        // isSelectionComplete is always true, so Next is enabled.
        if (result == -1) {
            AppUtils.showToast((Context) this.getActivity(),
                    this.getResources().getString(R.string.cannot_deselect_mandatory_subjects));
        } else if (this.isSelectionComplete()) {
            this.enableNext();
        }
    }

    @Override
    public void onPageChanged(int currentIndex) {
        // Keeps the interface's default page-change handling.
        PageNavigationListener.super.onPageChanged(currentIndex);
    }

    @Override
    public void onSkip() {
        super.onSkip();
    }

    @Override
    public void onPageStarted() {
        // This only ever disables Next. With null or empty data, or outside multi-select,
        // hasUnmetRequirement returns true, so Next is disabled.
        if (this.hasUnmetRequirement()) {
            this.disableNext();
        }

    }

    @Override
    public void onResult(Object subjects) {
        // The result object is cast to a List; any other type throws ClassCastException.
        this.setSubjects((List) subjects);
    }

    public void setSubjects(List<Subject> subjects) {
        // A null or empty selection is not sent to the view model.
        if ((Collection) subjects != null && !((Collection) subjects).isEmpty()) {
            this.getViewModel()
                    .submitSubjects(subjects);
        }

    }

    /**
     * Called when the error LiveData turns null or false, taking the retry layout out again.
     */
    private final void hideRetryLayout() {
        View retryLayout = this.findCachedView(R.id.retry_layout_subjects);
        if (retryLayout != null) {
            ExtensionsKt.remove(retryLayout);
        }

    }

    /**
     * Every call in this fragment passes an empty message. Example: online with an empty message,
     * offline_tv shows the generic error string and connection_error_msg_tv the try-again text;
     * offline, offline_tv shows the offline message and connection_error_msg_tv the
     * connection-error text.
     */
    public final void showError(String msg) {
        this.hideAllActions();
        Resources res = this.getResources();
        Intrinsics.checkExpressionValueIsNotNull(res, "resources");
        View retryLayout = this.findCachedView(R.id.retry_layout_subjects);
        if (retryLayout != null) {
            View errorMessage = retryLayout.findViewById(R.id.connection_error_msg_tv);
            if (errorMessage != null) {
                errorMessage.setVisibility(View.VISIBLE);
            }
        }

        TextViewPlus textView;
        retryLayout = this.findCachedView(R.id.retry_layout_subjects);
        if (retryLayout != null) {
            textView = (TextViewPlus) retryLayout.findViewById(R.id.connection_error_msg_tv);
            if (textView != null) {
                textView.setText((CharSequence) res.getString(R.string.please_try_again_new));
            }
        }

        String message = msg;
        // Connectivity is checked at the moment of the call, so the offline wording wins over any
        // message the caller passed.
        if (!AppUtils.isConnected((Context) this.getActivity())) {
            message = res.getString(R.string.offline_message);
            Intrinsics.checkExpressionValueIsNotNull(message, "resources.getString(R.string.offline_message)");
            retryLayout = this.findCachedView(R.id.retry_layout_subjects);
            if (retryLayout != null) {
                textView = (TextViewPlus) retryLayout.findViewById(R.id.connection_error_msg_tv);
                if (textView != null) {
                    textView.setText((CharSequence) res.getString(R.string.connection_error_message));
                }
            }
        } else if (StringUtils.isEmpty(message)) {
            message = res.getString(R.string.something_wentwrong);
            Intrinsics.checkExpressionValueIsNotNull(message, "resources.getString(R.string.something_wentwrong)");
        } else if (message == null) {
            Intrinsics.throwNpe();
        }

        retryLayout = this.findCachedView(R.id.retry_layout_subjects);
        if (retryLayout != null) {
            textView = (TextViewPlus) retryLayout.findViewById(R.id.offline_tv);
            if (textView != null) {
                textView.setText((CharSequence) message);
            }
        }

        retryLayout = this.findCachedView(R.id.retry_layout_subjects);
        if (retryLayout != null) {
            View refreshLayout = retryLayout.findViewById(R.id.offline_refresh_layout);
            if (refreshLayout != null) {
                // Each showError call installs a new listener, replacing the previous one on that
                // view, so a tap reloads exactly once.
                refreshLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        SubjectSelectionFragment.this.loadSubjects();
                    }
                });
            }
        }

        retryLayout = this.findCachedView(R.id.retry_layout_subjects);
        if (retryLayout != null) {
            // The retry layout also contains an offline-videos link, which this page removes.
            View offlineVideos = retryLayout.findViewById(R.id.tv_watch_offline_videos);
            if (offlineVideos != null) {
                ExtensionsKt.remove(offlineVideos);
            }
        }

        retryLayout = this.findCachedView(R.id.retry_layout_subjects);
        if (retryLayout != null) {
            ExtensionsKt.show(retryLayout);
        }

    }

    @Override
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public String getPageType() {
        // Sent to the view model's showPage when a non-empty subject list arrives.
        return "subject";
    }

    @Override
    public String getTrackingName() {
        return "select_subjects";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after the view is torn down so that a recreated view hierarchy gets fresh
        // lookups rather than the destroyed views.
        this.clearViewCache();
    }
}
