/*
 * Shows the last onboarding page, a preview of what the chosen syllabus unlocks. When the view is
 * created it fills the header from the page response and the view model's labels. It then
 * registers an observer on the finish-onboarding live data and asks the view model to submit the
 * finish request. Each non-null result becomes up to four icon-decorated rows in the unlocked
 * list. Next records an empty answer for page type "preview" and logs a tap, while changing the
 * syllabus resets the view model's pages. All view lookups go through a per-instance cache that is
 * emptied when the view is destroyed.
 */
package drarorex.library.app.onboarding.ui.boardchooser;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import drarorex.library.R;
import drarorex.library.TextView.TextViewPlus;
import drarorex.library.analytics.UiEventTracker;
import drarorex.library.app.onboarding.di.OnboardingViewModel;
import drarorex.library.app.onboarding.ui.adapters.UnlockedPreviewAdapter;
import drarorex.library.domain.DomainActions;
import drarorex.library.domain.interactor.onboarding.models.PageResponse;
import drarorex.library.onboarding.models.FinishOnboardingData;
import drarorex.library.onboarding.models.UnlockItem;
import drarorex.library.utils.StringUtils;
import drarorex.library.utils.animation.ExtensionsKt;

public final class SyllabusPreviewFragment extends BaseOnBoardingFragment {


    /**
     * Maps a boxed view id to the View found under the current root. It is created lazily by
     * findCachedView and emptied in onDestroyView, so no View from a destroyed hierarchy is
     * returned.
     */
    private HashMap viewCache;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);

        bindPreviewViews();
        // The observer is registered before the submit call so that the result of the request
        // reaches it. LiveData also hands a newly active observer the latest value it already
        // holds.
        observeFinishData();
        getViewModel().finishFromPreview();

    }

    private void observeFinishData() {
        getViewModel().getFinishOnboardingLive().observe(getViewLifecycleOwner(), (Observer) new Observer<FinishOnboardingData>() {
            @Override
            public final void onChanged(FinishOnboardingData data) {
                // The observer is bound to the view's lifecycle. Returning early when no view is
                // attached keeps findCachedView from being used without a root.
                if (!isViewAttached()) {
                    return;
                }
                // A null value is ignored and the list keeps whatever it showed before.
                if (data != null) {
                    showUnlockedItems(data);

                }
            }
        });
    }


    @Override
    public void onNext() {
        // This page records no value of its own, so the answer is null and the flag is false.
        super.onNext();
        getViewModel().submitSelection((Integer) null, getPageType(), false);

        FragmentActivity activity = getActivity();
        // getActivity returns null once the fragment is detached. In that case a
        // NullPointerException is thrown instead of tracking with a null context.
        if (activity == null) {
            Intrinsics.throwNpe();
        }
        UiEventTracker.trackTapWithDetails((Context) activity, "syllabus_ready", "join_this_course", "new_flow");

    }

    /**
     * Left empty. The back key reaches the base class through onBackPressed instead.
     */
    @Override
    public void onPrevious() {

    }

    @Override
    public void onChangeSyllabus() {
        getViewModel().resetPages();
    }

    /**
     * Enables skip and progress, sets the preview title (null without a page response) and shows
     * or hides page_title and syllabusSummeryTv depending on whether their labels are empty. It
     * also gives unlockedRv a vertical LinearLayoutManager, so showUnlockedItems only has to
     * attach an adapter.
     */
    private void bindPreviewViews() {
        getViewModel().setSkipStatus(DomainActions.VisibilityAction.ENABLE);
        getViewModel().setFooterStatus(DomainActions.VisibilityAction.ENABLE);
        TextViewPlus previewTitleView = (TextViewPlus) findCachedView(R.id.page_title_preview);
        Intrinsics.checkExpressionValueIsNotNull(previewTitleView, "page_title_preview");
        PageResponse pageResponse = getPageResponse();
        previewTitleView.setText((CharSequence) (pageResponse != null ? pageResponse.getTitle() : null));

        TextViewPlus titleView = (TextViewPlus) findCachedView(R.id.page_title);
        // Unlike the lookups below, this one is null-checked. A missing view is skipped here
        // rather than throwing.
        if (titleView != null)
            titleView.setTextSize(18);

        String titleHtml = getViewModel().selectedClassAndBoard();

        if (!StringUtils.isEmpty(titleHtml)) {
            TextViewPlus titleView1 = (TextViewPlus) findCachedView(R.id.page_title);
            Intrinsics.checkExpressionValueIsNotNull(titleView1, "page_title");
            titleView1.setVisibility(View.VISIBLE);

            // The single-argument fromHtml always runs. On API 24 and above its result is replaced
            // by the flags variant with 0, so older devices keep the older call.
            Spanned spanned = Html.fromHtml(titleHtml);
            Spanned titleSpanned = spanned;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                titleSpanned = Html.fromHtml(titleHtml, 0);
            }
            TextViewPlus titleView2 = (TextViewPlus) findCachedView(R.id.page_title);
            Intrinsics.checkExpressionValueIsNotNull(titleView2, "page_title");
            titleView2.setText((CharSequence) titleSpanned);
        } else {
            TextViewPlus titleView1 = (TextViewPlus) findCachedView(R.id.page_title);
            Intrinsics.checkExpressionValueIsNotNull(titleView1, "page_title");
            titleView1.setVisibility(View.GONE);
        }


        String summaryText = getViewModel().selectedExamsText();
        // Same show-or-hide rule as the title, but the exam label is set as plain text, not HTML.
        if (!StringUtils.isEmpty(summaryText)) {
            TextViewPlus summaryView = (TextViewPlus) findCachedView(R.id.syllabusSummeryTv);
            Intrinsics.checkExpressionValueIsNotNull(summaryView, "syllabusSummeryTv");
            summaryView.setVisibility(View.VISIBLE);
            TextViewPlus summaryTextView = (TextViewPlus) findCachedView(R.id.syllabusSummeryTv);
            Intrinsics.checkExpressionValueIsNotNull(summaryTextView, "syllabusSummeryTv");
            summaryTextView.setText((CharSequence) summaryText);
        } else {
            TextViewPlus summaryView = (TextViewPlus) findCachedView(R.id.syllabusSummeryTv);
            Intrinsics.checkExpressionValueIsNotNull(summaryView, "syllabusSummeryTv");
            summaryView.setVisibility(View.GONE);
        }

        RecyclerView unlockedView = (RecyclerView) findCachedView(R.id.unlockedRv);
        Intrinsics.checkExpressionValueIsNotNull(unlockedView, "unlockedRv");
        unlockedView.setLayoutManager((RecyclerView.LayoutManager) new LinearLayoutManager((Context) this.getActivity()));
    }

    private void showUnlockedItems(FinishOnboardingData data) {
        // A fresh adapter is attached on every emission. A repeated value therefore replaces the
        // rows instead of appending to them.
        UnlockedPreviewAdapter unlockedAdapter = new UnlockedPreviewAdapter();
        RecyclerView unlockedRv = (RecyclerView) this.findCachedView(R.id.unlockedRv);
        Intrinsics.checkExpressionValueIsNotNull(unlockedRv, "unlockedRv");
        unlockedRv.setAdapter((RecyclerView.Adapter) unlockedAdapter);

        unlockedAdapter.setItems(this.buildUnlockItems(data));


    }

    /**
     * Adds rows in a fixed order: chapters, questions, videos, doubts, skipping any null detail.
     * For example, data holding only question and doubt details gives two rows, questions then
     * doubts. The detail objects from data are changed in place and added as they are.
     */
    private List<UnlockItem> buildUnlockItems(FinishOnboardingData data) {

        List<UnlockItem> unlockItems = (List<UnlockItem>) (new ArrayList());
        this.getActivity();
        UnlockItem chapterDetails = data != null ? data.getChapterDetails() : null;
        if (chapterDetails != null) {
            UnlockItem chapterItem = chapterDetails;
            Context context = this.getContext();
            // The context is read again before each drawable. If the fragment is detached, the
            // icon becomes null instead of throwing.
            chapterItem.setIcon(context != null ? ExtensionsKt.getDrawableRes(context, R.drawable.ic_chapters_preview) : null);
            context = this.getContext();
            chapterItem.setIconBg(context != null ? ExtensionsKt.getDrawableRes(context, R.drawable.ic_book_grey) : null);
            unlockItems.add(chapterDetails);
        }

        UnlockItem questionDetails = data != null ? data.getQuestionDetails() : null;
        if (questionDetails != null) {
            UnlockItem questionItem = questionDetails;
            Context context = this.getContext();
            questionItem.setIcon(context != null ? ExtensionsKt.getDrawableRes(context, R.drawable.ic_questions_preview) : null);
            context = this.getContext();
            questionItem.setIconBg(context != null ? ExtensionsKt.getDrawableRes(context, R.drawable.ic_queston_grey) : null);
            unlockItems.add(questionDetails);
        }

        UnlockItem videoDetails = data != null ? data.getVideoDetails() : null;
        if (videoDetails != null) {
            UnlockItem videoItem = videoDetails;
            Context context = this.getContext();
            videoItem.setIcon(context != null ? ExtensionsKt.getDrawableRes(context, R.drawable.ic_videos_preview) : null);
            context = this.getContext();
            videoItem.setIconBg(context != null ? ExtensionsKt.getDrawableRes(context, R.drawable.ic_video_grey) : null);
            unlockItems.add(videoDetails);
        }

        UnlockItem doubtDetails = data != null ? data.getDoubtDetails() : null;
        if (doubtDetails != null) {
            UnlockItem doubtItem = doubtDetails;
            Context context = this.getContext();
            doubtItem.setIcon(context != null ? ExtensionsKt.getDrawableRes(context, R.drawable.ic_tutors_avil_preview) : null);
            context = this.getContext();
            doubtItem.setIconBg(context != null ? ExtensionsKt.getDrawableRes(context, R.drawable.ic_doubt_prev_grey) : null);
            unlockItems.add(doubtDetails);
        }


        return (List) unlockItems;
    }

    @Override
    public void onBackPressed() {
        // The back key goes to the base class's onPrevious and bypasses this class's empty
        // override.
        super.onPrevious();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_preview;
    }

    @Override
    public void clearViewCache() {
        // Only empties the map. The instance is kept and refilled on the next lookups.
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
            // With no root (before creation or after destruction), null is returned without
            // caching, so a later call searches again.
            if (rootView == null) {
                return (View) null;
            }

            view = rootView.findViewById(id);
            // An id that is not in the layout stores null. The check above treats that as absent
            // and searches again on every call.
            this.viewCache.put(id, view);
        }

        return view;
    }


    @Override
    public String getPageType() {
        return "preview";
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after the hierarchy is torn down means lookups on a recreated view search the
        // new root.
        clearViewCache();
    }

    @Override
    protected String getScreenName() {
        return "change_syllabus";
    }

    @Override
    public String getTrackingName() {
        return "viewed_change_syllabus";
    }
}
