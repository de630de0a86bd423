/*
 * Lets the user pick onboarding purposes. The page response's value ids are resolved to Purpose
 * objects by the view model and shown through a PurposeAdapter. The adapter gets this fragment as
 * both its PageNavigationListener and its ResultCallback. onFocusResult follows selection: true
 * when a purpose starts selected or a page is selected, false when a page starts. onNext asks the
 * adapter to notify selections, and a list delivered to onDataLoaded goes through setPurposes and
 * onLoadingChanged(false) to submitPurposes. resourcesProvider must be injected before the view is
 * created.
 */
package drarorex.library.app.onboarding.ui.boardchooser;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import drarorex.library.R;
import drarorex.library.TextView.TextViewPlus;
import drarorex.library.app.onboarding.di.OnboardingViewModel;
import drarorex.library.domain.interactor.onboarding.models.PageResponse;
import drarorex.library.onboarding.adapters.PurposeAdapter;
import drarorex.library.onboarding.listeners.PageNavigationListener;
import drarorex.library.onboarding.listeners.ResultCallback;
import drarorex.library.onboarding.models.Purpose;
import drarorex.library.utils.ResourcesProvider;
import drarorex.library.utils.StringUtils;
import drarorex.library.utils.animation.ExtensionsKt;

public final class PurposeFragment extends BaseOnBoardingFragment implements ResultCallback, PageNavigationListener {
    /**
     * Created in setupRecyclerView. While it is null, updateAdapter and onNext do nothing.
     */
    private PurposeAdapter adapter;
    /**
     * Holds the last list passed to setPurposes. submitSelectedIds sends the id of every element
     * in it.
     */
    private List<Purpose> purposes;

    /**
     * Set by PurposeFragmentInjector. If it is still null when setupRecyclerView runs, an
     * UninitializedPropertyAccessException is thrown.
     */
    public ResourcesProvider resourcesProvider;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // Without a page response nothing is bound, and the header and list stay empty.
        if (this.getPageResponse() == null) return;
        // The header and the recycler must be set up before updateAdapter, which does nothing
        // while the adapter is null.
        this.bindHeader();
        this.setupRecyclerView();
        PageResponse pageResponse = this.getPageResponse();
        if (pageResponse == null) {
            Intrinsics.throwNpe();
        }

        List<Integer> purposesIds = pageResponse.getValues();

        if (purposesIds != null) {
            List<Purpose> purposes;
            purposes = this.getViewModel().getPurposes(purposesIds);
            this.updateAdapter(purposes);
            Purpose selectedPurpose = null;
            if (purposes != null) {
                // Stops at the first purpose whose isSelected is true; a null flag throws. For
                // example, flags false, true, true pick the second purpose.
                for (Purpose purpose : purposes) {
                    Boolean selected = purpose.isSelected();
                    if (selected == null) {
                        Intrinsics.throwNpe();
                    }

                    if (selected) {
                        selectedPurpose = purpose;
                        break;
                    }
                }
            }

            this.onFocusResult(selectedPurpose != null);
            pageResponse = this.getPageResponse();
            // Back is enabled only when the previous page key is null or equals "none" ignoring
            // case. For example, "NONE" gives true and "class" gives false.
            this.setBackEnabled(pageResponse != null && (StringsKt.equals(pageResponse.getPreviousPageKey(), "none", true) || pageResponse.getPreviousPageKey() == null));
        }

    }

    private void updateAdapter(List<Purpose> filterByBoard) {
        PageResponse pageResponse;
        PurposeAdapter adapter = this.adapter;
        if (adapter != null) {
            pageResponse = this.getPageResponse();
            // The multi-select flag is passed through as it is, or as null when there is no page
            // response.
            adapter.setPurposes(filterByBoard, pageResponse != null ? pageResponse.getIsMultiSelect() : null);
        }

    }

    private void setupRecyclerView() {
        ResourcesProvider resourcesProvider = this.resourcesProvider;
        if (resourcesProvider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("resourcesProvider");
        }
        this.adapter = new PurposeAdapter((PageNavigationListener) this, (ResultCallback) this, resourcesProvider);
        RecyclerView recyclerView = (RecyclerView) this.findCachedView(R.id.purposeRecyclerView);
        if (recyclerView != null) {
            recyclerView.setLayoutManager((RecyclerView.LayoutManager) (new LinearLayoutManager((Context) this.getActivity())));
        }

        recyclerView = (RecyclerView) this.findCachedView(R.id.purposeRecyclerView);
        if (recyclerView != null) {
            recyclerView.setAdapter((RecyclerView.Adapter) this.adapter);
        }

    }

    private void bindHeader() {
        TextViewPlus titleTv = (TextViewPlus) this.findCachedView(R.id.page_title);
        Intrinsics.checkExpressionValueIsNotNull(titleTv, "page_title");
        PageResponse pageResponse = this.getPageResponse();
        if (pageResponse == null) {
            Intrinsics.throwNpe();
        }

        titleTv.setText((CharSequence) pageResponse.getTitle());
        pageResponse = this.getPageResponse();
        if (pageResponse == null) {
            Intrinsics.throwNpe();
        }

        if (!StringUtils.isEmpty(pageResponse.getSubTitle())) {
            TextViewPlus selectionText = (TextViewPlus) this.findCachedView(R.id.selection_text);
            Intrinsics.checkExpressionValueIsNotNull(selectionText, "selection_text");
            selectionText.setVisibility(View.VISIBLE);
            selectionText = (TextViewPlus) this.findCachedView(R.id.selection_text);
            Intrinsics.checkExpressionValueIsNotNull(selectionText, "selection_text");
            PageResponse currentResponse = this.getPageResponse();
            if (currentResponse == null) {
                Intrinsics.throwNpe();
            }

            selectionText.setText((CharSequence) currentResponse.getSubTitle());
        } else {
            TextViewPlus selectionText = (TextViewPlus) this.findCachedView(R.id.selection_text);
            Intrinsics.checkExpressionValueIsNotNull(selectionText, "selection_text");
            selectionText.setVisibility(View.GONE);
        }

    }

    @Override
    public void onLoadingChanged(boolean isNext) {
        List<Purpose> data;
        Context context;
        if (isNext) {
            data = this.purposes;
            if (data != null && ((Collection) data).isEmpty() ^ true) {
                this.submitSelectedIds(isNext);
            } else {
                this.getViewModel().submitPurposes((List) null, isNext);
            }
        } else {
            data = this.purposes;
            if (data != null && ((Collection) data).isEmpty() ^ true) {
                this.submitSelectedIds(isNext);
            } else if ((context = this.getContext()) != null) {
                String message = this.getString(R.string.please_choose_class);
                Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.please_choose_class)");
                ExtensionsKt.showToast(context, message, 0, 2, null);
            }
        }

    }

    private void submitSelectedIds(boolean isNext) {
        // Collects every id in list order, whatever each purpose's selection flag is. For example,
        // purposes with ids 3 and 7 give [3, 7].
        ArrayList<Integer> ids = new ArrayList<>();
        List<Purpose> purposes = this.purposes;
        if (purposes == null) {
            // Callers reach this only after checking that the list is non-empty, so the throw
            // guards a direct call.
            Intrinsics.throwNpe();
        }

        for (Purpose purpose : purposes) {
            ((Collection) ids).add(purpose.getId());
        }

        this.getViewModel().submitPurposes((List) ids, isNext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_purpose;
    }

    @Override
    public void onNext() {

        // Does nothing if called before setupRecyclerView.
        PurposeAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.notifyPurposesSelected();
        }

    }

    @Override
    public String getPageType() {
        return "purpose";
    }

    @Override
    public void onPageChanged(int position) {
        PageNavigationListener.PageNavigationHelper.dispatchPage(this, position);
    }

    @Override
    public void onPageSelected(int position) {
        this.onFocusResult(true);
    }

    @Override
    public void onPageStarted() {
        this.onFocusResult(false);
    }

    @Override
    protected String getScreenName() {
        return "viewed_select_purpose";
    }

    @Override
    public String getTrackingName() {
        return "viewed_select_purpose";
    }

    /**
     * Null is ignored. A non-null list is stored and submitted as a backward step, so an empty
     * list shows the toast instead of submitting.
     */
    public void setPurposes(List<Purpose> data) {
        if (data != null) {
            this.purposes = data;
            this.onLoadingChanged(false);
        }

    }

    @Override
    public void onResult(Object data) {
        // The cast is unchecked: data that is not a List throws ClassCastException, and null is
        // ignored by setPurposes.
        this.setPurposes((List) data);
    }

    /**
     * Same per-view lookup cache as in the other fragments, emptied in onDestroyView.
     */
    private HashMap viewCache;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    // Looks up views by id once and caches them until the view is destroyed
    @Override
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return (View) null;
            }

            // A missing id caches null and is searched again on the next call.
            view = rootView.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }


}
