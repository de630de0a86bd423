/*
 * Drives the question bank screen from a QuestionBankViewModel scoped to the host activity.
 * onViewCreated puts the screen in its loading look, builds the pager, wires the click and page
 * listeners, subscribes to the view model's LiveData streams and only then calls loadFirstPage.
 * The load-state stream switches between loading, question and error views; the initial-load and
 * next-page streams rebuild or refresh the pager adapter; the scroll and question-state streams
 * move the pager and restyle the next button. The fields questionListVisible and isAutoScrolling
 * carry state between click handlers, the page listener and observers, and every view is fetched
 * through an id cache that onDestroyView clears.
 */
package ixvirio.togyah.app.v3.questionBank.ui.common;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.R;
import drarorex.library.widgets.ErrorCaseView;
import ixvirio.togyah.app.v3.base.ViewModelLayoutFragment;
import ixvirio.togyah.app.v3.domain.questionBank.model.QuestionData;
import ixvirio.togyah.app.v3.domain.questionBank.model.QuestionState;
import ixvirio.togyah.app.v3.questionBank.ui.adapter.QuestionPagerAdapter;
import ixvirio.togyah.app.v3.questionBank.viewmodel.QuestionBankViewModel;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import com.jakewharton.rxbinding2.view.RxView;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import drarorex.library.base.BaseViewModel;
import drarorex.library.utils.AppUtils;
import drarorex.library.utils.LoadState;
import drarorex.library.utils.animation.ExtensionsKt;

/**
 * Hosts the question pager, the bottom navigation bar and the slide-in question list for the
 * question bank screen. Every method first asks EvdezoCrashReporter for a patch keyed by this
 * class, a short name and the parameter types. When one exists and callSuper() is false, the patch
 * runs with the same arguments and its result replaces the body below.
 */
@EvdezoInclude
public final class QuestionFragment
        extends ViewModelLayoutFragment {
    /**
     * The single Companion instance; its private constructor stops others from being made, and the
     * static newInstance below delegates to it.
     */
    public static final Companion Companion = new Companion();

    /** For Kotlin callers, as a companion object's member would be called. */
    public static QuestionFragment newInstance() {
        return Companion.newInstance();
    }

    /**
     * Set true by showQuestionList once it commits the list transaction, and false by
     * hideQuestionList. The list-button handler reads it to choose between opening and closing the
     * list, and canExit reads it to decide whether an exit request can be used up by closing the
     * list.
     */
    private boolean questionListVisible;

    /**
     * Created on the first showQuestionList call and then kept, so reopening the list reuses the
     * same fragment object; it is put into fl_question_list on show and removed on hide.
     */
    private QuestionsOverviewFragment questionListFragment;

    /**
     * The adapter currently attached to the pager. setPagerAdapter replaces it, resetQuestions
     * builds a fresh one each time, and refreshQuestions feeds a new list to the existing one.
     * refreshQuestions throws while this is still null, which is why setupTitleAndPager must run
     * before observers are attached.
     */
    private QuestionPagerAdapter questionAdapter;

    /**
     * True while a page change started from code is in flight. The previous and next handlers set
     * it just before a smooth setCurrentItem; the scroll-state listener then skips the nav bar
     * slide for that change and clears the flag when the pager returns to idle.
     */
    private boolean isAutoScrolling;

    @EvdezoInclude
    public static final class Companion {

        /**
         * Builds a fragment with no arguments bundle; everything it shows comes from the
         * activity-scoped view model.
         */
        public final QuestionFragment newInstance() {
            Patch patch = EvdezoCrashReporter.getPatch(Companion.class, "a", null);
            if (patch != null && !patch.callSuper()) {
                return (QuestionFragment) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            return new QuestionFragment();
        }

        private Companion() {
        }

    }

    /**
     * Maps view ids to views for findCachedView. It is created on the first lookup and emptied by
     * clearViewCache. A lookup that finds nothing stores null, which reads back as a miss, so that
     * id is searched again on the next call.
     */
    private HashMap _$_findViewCache;

    /**
     * Hands the base class its view model by delegating to obtainViewModel, so the instance comes
     * from the activity's ViewModel store rather than this fragment's.
     */
    @Override
    public BaseViewModel createViewModel() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionFragment.class, "h", null);
        if (patch != null && !patch.callSuper()) {
            return (BaseViewModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return ((BaseViewModel) (this.obtainViewModel()));
    }

    /**
     * Fetches QuestionBankViewModel from ViewModelProviders using the host activity and the
     * factory from getViewModelFactory. Because the provider is keyed to the activity, any other
     * caller asking that activity's provider for this class gets the same instance, and it
     * outlives a rebuild of this fragment's view.
     */
    public QuestionBankViewModel obtainViewModel() {
        try {
            Patch patch = EvdezoCrashReporter.getPatch(QuestionFragment.class, "b", null);
            if (patch != null && !patch.callSuper()) {
                return (QuestionBankViewModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            FragmentActivity activity;
            QuestionBankViewModel questionBankViewModel;
            // With no attached activity there is no store to ask, so an Exception with the message
            // Invalid Activity is thrown instead of a null being returned.
            if ((activity = this.getActivity()) == null || (questionBankViewModel = ViewModelProviders.of(activity, this
                    .getViewModelFactory()).get(QuestionBankViewModel.class)) == null) {
                throw((Throwable) (new Exception("Invalid Activity")));
            }
            return questionBankViewModel;
        } catch (Throwable undeclared) {
            // rethrow throws the caught throwable itself, so a patch failure or the Exception
            // above reaches the caller unwrapped even though this method declares no checked
            // exceptions; the throw keyword only satisfies the compiler, since rethrow never
            // returns.
            throw rethrow(undeclared);
        }
    }

    /**
     * Order matters here. The three visibility calls put the screen into its loading look before
     * any data arrives. setupTitleAndPager must come before the listeners and observers, because
     * they look up the pager and refreshQuestions throws if questionAdapter is still null.
     * observeViewModel comes before loadFirstPage so every observer is attached before the first
     * load begins emitting states.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionFragment.class, "onViewCreated", View.class, Bundle.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view, savedInstanceState})
                    .toPatchJoinPoint());
            return;
        }
        // A null view fails here at once through the Kotlin null check, before the base class sees
        // it.
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        this.hideErrorView();
        this.hideQuestionViews();
        this.showLoading();
        this.setupTitleAndPager();
        this.setupClickListeners();
        this.observeViewModel();
        ((QuestionBankViewModel) getViewModel()).loadFirstPage();
    }

    private void setupTitleAndPager() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionFragment.class, "g", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // The title is read once from getTitleName each time the view is created; later changes in
        // the view model are not reflected here.
        TextViewPlus tv_question_bank_title = ((TextViewPlus) this.findCachedView(R.id.tv_question_bank_title));
        Intrinsics.checkExpressionValueIsNotNull(tv_question_bank_title, "tv_question_bank_title");
        tv_question_bank_title.setText((CharSequence)((QuestionBankViewModel) getViewModel()).getTitleName());

        ViewPager vp_questions = ((ViewPager) this.findCachedView(R.id.vp_questions));
        Intrinsics.checkExpressionValueIsNotNull(vp_questions, "vp_questions");
        vp_questions.setOffscreenPageLimit(0);

        // The adapter is built on the child fragment manager, so any fragments it adds through it
        // are children of this fragment.
        FragmentManager fragmentManager = this.getChildFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "childFragmentManager");
        this.setPagerAdapter(new QuestionPagerAdapter(fragmentManager));

        ViewPager vp_questions_with_margin = ((ViewPager) this.findCachedView(R.id.vp_questions));
        Intrinsics.checkExpressionValueIsNotNull(vp_questions_with_margin, "vp_questions");
        // An attached activity is required here: with none, throwNpe raises a NullPointerException
        // before the page margin is set.
        FragmentActivity activity = this.getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
        }

        // The gap between neighbouring pages is 20 dp, turned into pixels by AppUtils.dpToPx
        // against the activity.
        vp_questions_with_margin.setPageMargin(AppUtils.dpToPx((Context)activity, 20));
    }

    /**
     * Stores the adapter first and then attaches it, so after this call the field and the pager
     * name the same adapter.
     */
    private void setPagerAdapter(QuestionPagerAdapter questionAdapter) {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionFragment.class, "a", QuestionPagerAdapter.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{questionAdapter})
                    .toPatchJoinPoint());
            return;
        }
        this.questionAdapter = questionAdapter;

        ViewPager qVp = (ViewPager)this.findCachedView(R.id.vp_questions);
        Intrinsics.checkExpressionValueIsNotNull(qVp, "vp_questions");
        QuestionPagerAdapter adapter = this.questionAdapter;
        if (adapter == null) {
            // This check can only fire when a null adapter is passed in, because the field was
            // assigned just above.
            Intrinsics.throwUninitializedPropertyAccessException("questionVpAdapter");
        }
        qVp.setAdapter((PagerAdapter)adapter);
    }

    /**
     * Slides the bottom navigation bar in or out over 60 ms. Showing makes the bar visible before
     * the slide-in starts, so the motion is seen; hiding runs the slide-out first and hides the
     * bar only in onAnimationEnd, so it stays on screen while it moves. Each call loads a fresh
     * Animation and overrides the resource's duration with 60 ms.
     */
    private void animateNavBar(boolean isShow) {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionFragment.class, "a", boolean.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Boolean(isShow)})
                    .toPatchJoinPoint());
            return;
        }
        if (isShow) {
            LinearLayoutCompat ll_question_nav = (LinearLayoutCompat)this.findCachedView(R.id.ll_question_nav);
            Intrinsics.checkExpressionValueIsNotNull(ll_question_nav, "ll_question_nav");
            ExtensionsKt.show((View)ll_question_nav);
            Animation anim = AnimationUtils.loadAnimation((Context)this.getActivity(), R.anim.activity_slide_in_bottom);
            Intrinsics.checkExpressionValueIsNotNull(anim, "anim");
            anim.setDuration(60L);
            LinearLayoutCompat navBarIn = (LinearLayoutCompat)this.findCachedView(R.id.ll_question_nav);
            Intrinsics.checkExpressionValueIsNotNull(navBarIn, "ll_question_nav");
            // setAnimation replaces any animation left on the bar by an earlier call, and start
            // marks this one to begin.
            navBarIn.setAnimation(anim);
            anim.start();
        } else {
            Animation anim = AnimationUtils.loadAnimation((Context)this.getActivity(), R.anim.activity_slide_out_bottom);
            Intrinsics.checkExpressionValueIsNotNull(anim, "anim");
            anim.setDuration(60L);
            LinearLayoutCompat navBarOut = (LinearLayoutCompat)this.findCachedView(R.id.ll_question_nav);
            Intrinsics.checkExpressionValueIsNotNull(navBarOut, "ll_question_nav");
            navBarOut.setAnimation(anim);
            // Only onAnimationEnd has a default body; the repeat and start callbacks do nothing
            // unless a patch is registered for them.
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    // getClass() here is the anonymous listener's class, so patches for these
                    // callbacks are looked up under that class, not under QuestionFragment.
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onAnimationEnd", Animation.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                .setTarget(this).setArguments(new Object[]{animation}).toPatchJoinPoint());
                        return;
                    }
                    LinearLayoutCompat hide = (LinearLayoutCompat)QuestionFragment.this.findCachedView(R.id.ll_question_nav);
                    Intrinsics.checkExpressionValueIsNotNull(hide, "ll_question_nav");
                    ExtensionsKt.hide((View)hide);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onAnimationRepeat", Animation.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                .setTarget(this).setArguments(new Object[]{animation}).toPatchJoinPoint());
                    }
                }

                @Override
                public void onAnimationStart(Animation animation) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onAnimationStart", Animation.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                .setTarget(this).setArguments(new Object[]{animation}).toPatchJoinPoint());
                    }
                }
            });
            // start comes after setAnimationListener, so the listener is already in place when the
            // animation begins.
            anim.start();
        }
    }

    /**
     * Wires the pager's page-change listener and four click streams. Close clicks pass through
     * unthrottled; the list, next and previous streams use throttleFirst over 500 ms, so only the
     * first click of each window is acted on. For example, taps at 0, 200 and 600 ms give actions
     * at 0 and 600, since the window opened at 0 ends at 500. Each subscription is added to the
     * base class's CompositeDisposable when getDisposables() returns one, and each stream's errors
     * go to its own singleton error consumer.
     */
    private void setupClickListeners() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionFragment.class, "i", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }

        ViewPager qVp = (ViewPager)this.findCachedView(R.id.vp_questions);
        qVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "l_", int.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this)
                            .setArguments(new Object[]{new Integer(state)}).toPatchJoinPoint());
                    return;
                }
                // Values follow the ViewPager scroll states: 0 idle, 1 dragging, 2 settling. A
                // user swipe gives 1, then 2, then 0, so the bar slides out as the drag starts and
                // back in once the page settles. A button-driven change sets isAutoScrolling first
                // and passes only through 2 and 0, so no slide runs and the flag is cleared on
                // reaching idle. Settling is ignored in both cases.
                switch(state) {
                case 0:
                    if(!isAutoScrolling){
                        animateNavBar(true);
                    }
                    // The flag is cleared only on reaching idle, so a change started from code
                    // stays marked through its whole settle.
                    isAutoScrolling = false;
                    break;
                case 1:
                    if(!isAutoScrolling){
                        animateNavBar(false);
                    }
                    break;
                default:
                    break;
                }
            }

            // No default behaviour: offsets during a scroll are ignored unless a patch handles
            // them.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", int.class, float.class, int.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this)
                            .setArguments(new Object[]{new Integer(position), new Float(positionOffset), new Integer(positionOffsetPixels)})
                            .toPatchJoinPoint());
                }
            }

            // Runs on each page change, whether reached by swipe, by button or by setCurrentItem
            // from an observer. The keyboard is closed, the next button falls back to its SKIP
            // style until the question-state observer reports the new question's state, the view
            // model learns the index, and previous is disabled only on page 0.
            @Override
            public void onPageSelected(int position) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "j_", int.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this)
                            .setArguments(new Object[]{new Integer(position)}).toPatchJoinPoint());
                    return;
                }
                FragmentActivity activity = QuestionFragment.this.getActivity();
                if (activity != null) {
                    // The keyboard is closed only while an activity is attached; the rest of the
                    // handler runs either way.
                    AppUtils.hideKeyboard((Activity)activity);
                }

                QuestionFragment.this.updateNextButtonState(QuestionState.SKIP);
                ((QuestionBankViewModel)QuestionFragment.this.getViewModel()).setCurrentIndex(position);
                if (position == 0) {
                    QuestionFragment.this.setPreviousEnabled(false);
                } else {
                    QuestionFragment.this.setPreviousEnabled(true);
                }
            }
        });
        // close click
        Disposable closeClick = RxView.clicks((AppCompatImageView)this.findCachedView(R.id.iv_question_bank_close))
                .subscribe((Consumer)(new Consumer<Object>() {
                    @Override
                    public final void accept(Object it) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it})
                                    .toPatchJoinPoint());
                            return;
                        }
                        // Close needs no throttle: each tap sends the cross event and sets the
                        // exit type to QUIT, so a repeat writes the same value again.
                        // sendEvent$default follows Kotlin's default-argument convention, and mask
                        // 2 leaves the event call's second parameter at its default.
                        QuestionBankViewModel.sendEvent$default((QuestionBankViewModel)QuestionFragment.this.getViewModel(), "cross", null, 2, null);
                        ((QuestionBankViewModel)QuestionFragment.this.getViewModel()).setExitType(FinishQuitDialog.ExitType.QUIT);
                    }
                }), (Consumer)CloseClickErrorConsumer.INSTANCE);
        CompositeDisposable disposables = this.getDisposables();
        if (disposables != null) {
            disposables.add(closeClick);
        }

        // question list click
        Disposable listClick = RxView.clicks((AppCompatImageView)this.findCachedView(R.id.iv_questions_list))
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe((Consumer)(new Consumer<Object>() {
                    @Override
                    public final void accept(Object it) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it})
                                    .toPatchJoinPoint());
                            return;
                        }
                        // Toggles the slide-in list. An open list closes only when getTotalCount()
                        // is above zero; with zero it stays open and a toast reports that no
                        // questions are available. A closed list always opens. The
                        // question_list_cta event is sent after the toggle in all three cases. The
                        // test here uses getTotalCount(), while canExit tests the size of
                        // getQuestionSequences().
                        if (QuestionFragment.this.questionListVisible) {
                            if (((QuestionBankViewModel)QuestionFragment.this.getViewModel()).getTotalCount() > 0) {
                                QuestionFragment.this.hideQuestionList();
                            } else {
                                FragmentActivity activity = QuestionFragment.this.getActivity();
                                if (activity != null) {
                                    // Under the default-argument convention, mask 2 marks the
                                    // second argument as defaulted, so the 0 in that slot is
                                    // replaced by the function's own default.
                                    ExtensionsKt.showToast$default((Context)activity, "No Questions Available", 0, 2, null);
                                }
                            }
                        } else {
                            QuestionFragment.this.showQuestionList();
                        }

                        QuestionBankViewModel.sendEvent$default((QuestionBankViewModel)QuestionFragment.this.getViewModel(), "question_list_cta", null, 2, null);
                    }
                }), (Consumer)ListClickErrorConsumer.INSTANCE);
        disposables = this.getDisposables();
        if (disposables != null) {
            disposables.add(listClick);
        }

        // next click
        Disposable nextClick = RxView.clicks((LinearLayoutCompat)this.findCachedView(R.id.ll_next_question_nav))
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe((Consumer)(new Consumer<Object>() {
                    @Override
                    public final void accept(Object it) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it})
                                    .toPatchJoinPoint());
                            return;
                        }
                        // All branching for next lives in goToNextQuestion; this handler only
                        // forwards the throttled click.
                        QuestionFragment.this.goToNextQuestion();
                    }
                }), (Consumer)NextClickErrorConsumer.INSTANCE);
        disposables = this.getDisposables();
        if (disposables != null) {
            disposables.add(nextClick);
        }

        // Previous Click
        Disposable previousClick = RxView.clicks((ConstraintLayout)this.findCachedView(R.id.iv_previous_question_nav))
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe((Consumer)(new Consumer<Object>() {
                    @Override
                    public final void accept(Object it) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it})
                                    .toPatchJoinPoint());
                            return;
                        }
                        // Steps back one page with a smooth scroll. The first test compares the
                        // count with the index minus one: with 10 questions at page 3, 10 > 2
                        // holds and 3 - 1 = 2 is not negative, so the pager moves to page 2; at
                        // page 0 the index minus one is -1 and nothing happens. isAutoScrolling is
                        // set before setCurrentItem so the scroll-state listener leaves the nav
                        // bar in place.
                        int questionCount = ((QuestionBankViewModel)QuestionFragment.this.getViewModel()).getQuestionSequences().size();
                        ViewPager pager;
                        if (questionCount > ((ViewPager)QuestionFragment.this.findCachedView(R.id.vp_questions)).getCurrentItem() - 1) {
                            pager = (ViewPager)QuestionFragment.this.findCachedView(R.id.vp_questions);
                            Intrinsics.checkExpressionValueIsNotNull(pager, "vp_questions");
                            if (pager.getCurrentItem() - 1 >= 0){
                                QuestionFragment.this.isAutoScrolling = true;
                                pager = (ViewPager)QuestionFragment.this.findCachedView(R.id.vp_questions);
                                ViewPager currentPager = (ViewPager)QuestionFragment.this.findCachedView(R.id.vp_questions);
                                Intrinsics.checkExpressionValueIsNotNull(currentPager, "vp_questions");
                                pager.setCurrentItem(currentPager.getCurrentItem() - 1, true);
                            }
                        }

                    }

                }), (Consumer) PreviousClickErrorConsumer.INSTANCE);
        disposables = this.getDisposables();
        if (disposables != null) {
            disposables.add(previousClick);
        }

    }

    /**
     * Decides what the next button does from the current question's submit state. ANSWERED and
     * VIEW_SOLUTION stay on the page and call loadQuestionById with that question's id. Any other
     * state, a null state or no current question moves on: with 5 questions at page 3, 5 > 4 so
     * the pager smooth-scrolls to page 4; at page 4, 5 > 5 fails but 5 == 4 + 1, so loadMore asks
     * for the next page instead.
     */
    private void goToNextQuestion() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionFragment.class, "j", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        QuestionData currentQuestion = ((QuestionBankViewModel)QuestionFragment.this.getViewModel()).findCurrentQuestion();
        QuestionState submitState = null;
        if (currentQuestion != null){
            submitState = currentQuestion.getSubmitState();
        }

        // The null check is needed because a switch on a null enum throws NullPointerException;
        // with it, a missing state simply pages forward.
        if (submitState != null) {
            switch(submitState) {
            case ANSWERED:
                QuestionData answeredQuestion = ((QuestionBankViewModel)QuestionFragment.this.getViewModel()).findCurrentQuestion();
                if (answeredQuestion != null) {
                    ((QuestionBankViewModel)QuestionFragment.this.getViewModel()).loadQuestionById(answeredQuestion.getQuestionId());
                }
                return;
            case VIEW_SOLUTION:
                QuestionData solutionQuestion = ((QuestionBankViewModel)QuestionFragment.this.getViewModel()).findCurrentQuestion();
                if (solutionQuestion != null) {
                    ((QuestionBankViewModel)QuestionFragment.this.getViewModel()).loadQuestionById(solutionQuestion.getQuestionId());
                }
                return;
            default:
                break;
            }
        }

        int questionCount = ((QuestionBankViewModel)QuestionFragment.this.getViewModel()).getQuestionSequences().size();
        ViewPager currentPager;
        ViewPager pager;
        if (questionCount > ((ViewPager)QuestionFragment.this.findCachedView(R.id.vp_questions)).getCurrentItem() + 1) {
            // Set first, so the settle and idle callbacks caused by this smooth scroll skip the
            // nav bar slide.
            QuestionFragment.this.isAutoScrolling = true;
            pager = (ViewPager)QuestionFragment.this.findCachedView(R.id.vp_questions);
            currentPager = (ViewPager)QuestionFragment.this.findCachedView(R.id.vp_questions);
            Intrinsics.checkExpressionValueIsNotNull(currentPager, "vp_questions");
            pager.setCurrentItem(currentPager.getCurrentItem() + 1, true);
        } else {
            // The size is read again before the end-of-list test; loadMore fires only when the
            // pager sits on the last loaded page, not for an index past the end.
            questionCount = ((QuestionBankViewModel)QuestionFragment.this.getViewModel()).getQuestionSequences().size();
            pager = (ViewPager)QuestionFragment.this.findCachedView(R.id.vp_questions);
            Intrinsics.checkExpressionValueIsNotNull(pager, "vp_questions");
            if (questionCount == pager.getCurrentItem() + 1) {
                ((QuestionBankViewModel)QuestionFragment.this.getViewModel()).loadMore();
            }
        }
    }

    /**
     * Binds every view-model stream to this fragment's view as lifecycle owner, so callbacks stop
     * once the view's lifecycle ends.
     */
    private void observeViewModel() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionFragment.class, "m", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        LiveData loadingLiveData = ((QuestionBankViewModel) getViewModel()).getLoadingLiveData();
        LifecycleOwner owner = this.getViewLifecycleOwner();
        // Load-state observer: each value is cast to LoadState, so anything else on this stream
        // would throw ClassCastException; a null value is ignored.
        loadingLiveData.observe(owner, new Observer(){

            @Override
            public void onChanged(Object it) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Object.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it})
                            .toPatchJoinPoint());
                    return;
                }
                this.onLoadStateChanged((LoadState) it);
            }

            public final void onLoadStateChanged(LoadState loadState) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", LoadState.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{loadState})
                            .toPatchJoinPoint());
                    return;
                }
                // isViewReady comes from the base class; while it is false the state change is
                // dropped, not queued, so the views keep whatever the last accepted state left.
                if (!QuestionFragment.this.isViewReady()) {
                    return;
                }

                if (loadState != null) {
                    // LOADING shows only the loader, SUCCESS shows only the questions, and
                    // NETWORK_ERROR and FAILED share one branch that shows only the error view.
                    // Each branch hides the other two groups, so one group is visible afterwards
                    // whatever state came before. Other LoadState values leave the views
                    // untouched.
                    switch(loadState) {
                    case LOADING:
                        QuestionFragment.this.hideErrorView();
                        QuestionFragment.this.hideQuestionViews();
                        QuestionFragment.this.showLoading();
                        break;
                    case SUCCESS:
                        QuestionFragment.this.hideErrorView();
                        QuestionFragment.this.hideLoading();
                        QuestionFragment.this.showQuestionViews();
                        break;
                    case NETWORK_ERROR:
                    case FAILED:
                        QuestionFragment.this.hideLoading();
                        QuestionFragment.this.hideQuestionViews();
                        // Passing an empty string means showError skips setErrorMessage, so the
                        // error view keeps the message it already holds.
                        QuestionFragment.this.showError("");
                        break;
                    default:
                        break;
                    }


                }
            }
        });
        LiveData liveData = ((QuestionBankViewModel) getViewModel()).getInitialLoadedLiveData();
        // Any emission on the initial-load stream rebuilds the pager through resetQuestions; the
        // value is cast to Boolean but not read, so true, false and null all trigger it.
        liveData.observe(owner, new Observer() {
            @Override
            public final void onChanged(Object it) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Object.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it})
                            .toPatchJoinPoint());
                    return;
                }
                this.onSetupChanged((Boolean) it);
            }

            public final void onSetupChanged(Boolean it) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Boolean.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it})
                            .toPatchJoinPoint());
                    return;
                }
                if (!QuestionFragment.this.isViewReady()) {
                    return;
                }

                // resetQuestions builds a new adapter, which is why this stream, not the next-page
                // one, returns the button to SKIP and the index to 0.
                QuestionFragment.this.resetQuestions();
            }
        });
        liveData = ((QuestionBankViewModel)this.getViewModel()).getNextPageLiveData();
        // Next-page emissions refresh the existing adapter rather than replacing it, so the pager
        // keeps its position while that position is still in range. As above, the emitted value is
        // not read.
        liveData.observe(owner, new Observer() {
            @Override
            public final void onChanged(Object it) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Object.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it})
                            .toPatchJoinPoint());
                    return;
                }
                this.onRefreshChanged((Boolean) it);
            }

            public final void onRefreshChanged(Boolean it) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Boolean.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it})
                            .toPatchJoinPoint());
                    return;
                }
                if (!QuestionFragment.this.isViewReady()) {
                    return;
                }

                QuestionFragment.this.refreshQuestions();
            }
        });
        liveData = ((QuestionBankViewModel) getViewModel()).getScrollToLiveData();
        // Scroll-to requests carry a Pair whose first value is the target page; the Long second
        // value is not read here. Any non-null request closes the list, but the pager jumps,
        // without animation, only when the index is below the question count: with 8 questions,
        // index 7 moves the pager and index 8 just closes the list.
        liveData.observe(owner, new Observer() {
            @Override
            public final void onChanged(Object it) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Object.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it})
                            .toPatchJoinPoint());
                    return;
                }
                this.onScrollChanged((Pair<Integer, Long>) it);
            }

            public final void onScrollChanged(Pair<Integer, Long> it) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Pair.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it})
                            .toPatchJoinPoint());
                    return;
                }
                if (it != null) {
                    QuestionFragment.this.hideQuestionList();
                    // The pair's first value is read as an int through Number, and the count check
                    // keeps an index at or past the end from reaching setCurrentItem.
                    if (((QuestionBankViewModel)QuestionFragment.this.getViewModel()).getQuestionSequences().size() > ((Number)it.getFirst()).intValue()) {
                        ((ViewPager)QuestionFragment.this.findCachedView(R.id.vp_questions)).setCurrentItem(((Number)it.getFirst()).intValue(), false);
                    }
                }
            }
        });
        liveData = ((QuestionBankViewModel)this.getViewModel()).getQuestionStateLiveData();
        // Question-state updates arrive as a Pair of question id and QuestionState. The button is
        // restyled only when the pager's index is within the list and the view model's current
        // question has that id, so an update for another question is dropped. If the index is at
        // or past the list size, the pager goes to page 0 instead: with 3 questions and the pager
        // at 5, 5 < 3 fails and page 0 is selected.
        liveData.observe(owner, new Observer() {
            @Override
            public final void onChanged(Object it) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Object.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it})
                            .toPatchJoinPoint());
                    return;
                }
                this.onCurrentItemChanged((Pair<Long, ? extends QuestionState>)it);
            }

            public final void onCurrentItemChanged(Pair<Long, ? extends QuestionState> it) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Pair.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it})
                            .toPatchJoinPoint());
                    return;
                }
                if (it != null) {
                    ViewPager pager = (ViewPager)QuestionFragment.this.findCachedView(R.id.vp_questions);
                    Intrinsics.checkExpressionValueIsNotNull(pager, "vp_questions");
                    if (pager.getCurrentItem() < ((QuestionBankViewModel)QuestionFragment.this.getViewModel()).getQuestionSequences().size()) {
                        QuestionData currentQuestion = ((QuestionBankViewModel)QuestionFragment.this.getViewModel()).findCurrentQuestion();
                        if (currentQuestion != null && currentQuestion.getQuestionId() == ((Number)it.getFirst()).longValue()) {
                            QuestionFragment.this.updateNextButtonState((QuestionState)it.getSecond());
                        }
                    } else {
                        ViewPager firstPager = (ViewPager)QuestionFragment.this.findCachedView(R.id.vp_questions);
                        Intrinsics.checkExpressionValueIsNotNull(firstPager, "vp_questions");
                        firstPager.setCurrentItem(0);
                    }
                }
            }
        });
        liveData = ((QuestionBankViewModel)this.getViewModel()).getEmptyStateLiveData();
        // Any non-null empty-state value, true or false alike, sets the exit type to FINISH; a
        // null value is ignored.
        liveData.observe(owner, new Observer() {
            @Override
            public final void onChanged(Object it) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Object.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it})
                            .toPatchJoinPoint());
                    return;
                }
                this.onFinishChanged((Boolean) it);
            }

            public final void onFinishChanged(Boolean it) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Boolean.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it})
                            .toPatchJoinPoint());
                    return;
                }
                if (it != null) {
                    it.booleanValue();
                    ((QuestionBankViewModel)QuestionFragment.this.getViewModel()).setExitType(FinishQuitDialog.ExitType.FINISH);
                }
            }
        });
    }

    /**
     * Restyles the next button for a question state. ANSWERED gives a green button reading SUBMIT
     * with the iv_next_question icon removed; VIEW_SOLUTION gives blue with VIEW SOLUTION and a
     * white icon; SUBMITTED gives blue with NEXT and a white icon; any other value, SKIP included,
     * gives a grey-outlined button reading SKIP with grey text and icon. questionState must not be
     * null, since the enum switch throws NullPointerException on null, and every branch needs an
     * attached activity for its drawables and colours.
     */
    private void updateNextButtonState(QuestionState questionState) {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionFragment.class, "a", QuestionState.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{questionState})
                    .toPatchJoinPoint());
            return;
        }
        FragmentActivity activity;
        LinearLayoutCompat nextButton;
        switch(questionState) {
        case ANSWERED:
            nextButton = (LinearLayoutCompat)this.findCachedView(R.id.ll_next_question_nav);
            Intrinsics.checkExpressionValueIsNotNull(nextButton, "ll_next_question_nav");
            activity = this.getActivity();
            if (activity == null) {
                Intrinsics.throwNpe();
            }

            nextButton.setBackground(ContextCompat.getDrawable((Context)activity, R.drawable.shape_rounded_rect_green_high_corner));
            TextViewPlus tv_next_question_nav = (TextViewPlus)this.findCachedView(R.id.tv_next_question_nav);
            Intrinsics.checkExpressionValueIsNotNull(tv_next_question_nav, "tv_next_question_nav");
            tv_next_question_nav.setText((CharSequence)("SUBMIT"));
            tv_next_question_nav = (TextViewPlus)this.findCachedView(R.id.tv_next_question_nav);
            activity = this.getActivity();
            if (activity == null) {
                Intrinsics.throwNpe();
            }

            tv_next_question_nav.setTextColor(ContextCompat.getColor((Context)activity, R.color.white));
            AppCompatImageView iv_next_question = (AppCompatImageView)this.findCachedView(R.id.iv_next_question);
            if (iv_next_question != null) {
                // ANSWERED is the only state that removes the icon; the other branches call show
                // on it, so leaving ANSWERED brings it back.
                ExtensionsKt.remove((View)iv_next_question);
            }
            break;
        case VIEW_SOLUTION:
            nextButton = (LinearLayoutCompat)this.findCachedView(R.id.ll_next_question_nav);
            Intrinsics.checkExpressionValueIsNotNull(nextButton, "ll_next_question_nav");
            activity = this.getActivity();
            if (activity == null) {
                Intrinsics.throwNpe();
            }

            nextButton.setBackground(ContextCompat.getDrawable((Context)activity, R.drawable.shape_rounded_rect_blue_high_corner));
            TextViewPlus solutionText = (TextViewPlus)this.findCachedView(R.id.tv_next_question_nav);
            Intrinsics.checkExpressionValueIsNotNull(solutionText, "tv_next_question_nav");
            solutionText.setText((CharSequence)("VIEW SOLUTION"));
            solutionText = (TextViewPlus)this.findCachedView(R.id.tv_next_question_nav);
            activity = this.getActivity();
            if (activity == null) {
                Intrinsics.throwNpe();
            }

            solutionText.setTextColor(ContextCompat.getColor((Context)activity, R.color.white));
            AppCompatImageView solutionIcon = (AppCompatImageView)this.findCachedView(R.id.iv_next_question);
            // The icon lookups are null-checked, so a layout without iv_next_question still gets
            // its button and text styled.
            if (solutionIcon != null) {
                ExtensionsKt.show((View)solutionIcon);
            }

            solutionIcon = (AppCompatImageView)this.findCachedView(R.id.iv_next_question);
            if (solutionIcon != null) {
                activity = this.getActivity();
                if (activity == null) {
                    Intrinsics.throwNpe();
                }

                solutionIcon.setColorFilter(ContextCompat.getColor((Context)activity, R.color.white));
            }
            break;
        case SUBMITTED:
            nextButton = (LinearLayoutCompat)this.findCachedView(R.id.ll_next_question_nav);
            Intrinsics.checkExpressionValueIsNotNull(nextButton, "ll_next_question_nav");
            activity = this.getActivity();
            if (activity == null) {
                Intrinsics.throwNpe();
            }

            nextButton.setBackground(ContextCompat.getDrawable((Context)activity, R.drawable.shape_rounded_rect_blue_high_corner));
            TextViewPlus submittedText = (TextViewPlus)this.findCachedView(R.id.tv_next_question_nav);
            Intrinsics.checkExpressionValueIsNotNull(submittedText, "tv_next_question_nav");
            submittedText.setText((CharSequence)("NEXT"));
            submittedText = (TextViewPlus)this.findCachedView(R.id.tv_next_question_nav);
            activity = this.getActivity();
            if (activity == null) {
                Intrinsics.throwNpe();
            }

            submittedText.setTextColor(ContextCompat.getColor((Context)activity, R.color.white));
            AppCompatImageView submittedIcon = (AppCompatImageView)this.findCachedView(R.id.iv_next_question);
            if (submittedIcon != null) {
                ExtensionsKt.show((View)submittedIcon);
            }

            submittedIcon = (AppCompatImageView)this.findCachedView(R.id.iv_next_question);
            if (submittedIcon != null) {
                activity = this.getActivity();
                if (activity == null) {
                    Intrinsics.throwNpe();
                }

                submittedIcon.setColorFilter(ContextCompat.getColor((Context)activity, R.color.white));
            }
            break;
        default:
            nextButton = (LinearLayoutCompat)this.findCachedView(R.id.ll_next_question_nav);
            Intrinsics.checkExpressionValueIsNotNull(nextButton, "ll_next_question_nav");
            activity = this.getActivity();
            if (activity == null) {
                Intrinsics.throwNpe();
            }

            nextButton.setBackground(ContextCompat.getDrawable((Context)activity, R.drawable.shape_rounded_rect_grey_stroke_white_solid));
            TextViewPlus ss = (TextViewPlus)this.findCachedView(R.id.tv_next_question_nav);
            Intrinsics.checkExpressionValueIsNotNull(ss, "tv_next_question_nav");
            ss.setText((CharSequence)("SKIP"));
            ss = (TextViewPlus)this.findCachedView(R.id.tv_next_question_nav);
            activity = this.getActivity();
            if (activity == null) {
                Intrinsics.throwNpe();
            }

            ss.setTextColor(ContextCompat.getColor((Context)activity, R.color.suggestion_gray_question));
            AppCompatImageView nextQn = (AppCompatImageView)this.findCachedView(R.id.iv_next_question);
            if (nextQn != null) {
                ExtensionsKt.show((View)nextQn);
            }

            nextQn = (AppCompatImageView)this.findCachedView(R.id.iv_next_question);
            if (nextQn != null) {
                activity = this.getActivity();
                if (activity == null) {
                    Intrinsics.throwNpe();
                }

                nextQn.setColorFilter(ContextCompat.getColor((Context)activity, R.color.suggestion_gray_question));
            }
        }

    }

    /**
     * Opens the question list. The overview fragment is made once and reused. Without an attached
     * activity nothing happens and questionListVisible stays false. Otherwise the keyboard closes,
     * the fragment goes into fl_question_list with custom enter and exit animations, the top notch
     * appears and the list icon takes its blue circle. commit schedules the transaction rather
     * than running it, so questionListVisible becomes true before the fragment is actually added.
     */
    private void showQuestionList() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionFragment.class, "o", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        if (this.questionListFragment == null) {
            this.questionListFragment = QuestionsOverviewFragment.Companion.newInstance();
        }

        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            AppUtils.hideKeyboard((Activity)activity);
            // The animations are set before replace, since setCustomAnimations applies only to
            // operations added after it.
            FragmentTransaction transaction = this.getChildFragmentManager().beginTransaction().setCustomAnimations(R.anim.anim_translate_alpha, R.anim.anim_translate_alpha_reverse);
            QuestionsOverviewFragment listFragment = this.questionListFragment;
            if (listFragment == null) {
                Intrinsics.throwNpe();
            }

            // replace removes whatever fragment is in fl_question_list before adding the overview,
            // so repeated opens do not stack copies.
            transaction.replace(R.id.fl_question_list, (Fragment)listFragment).commit();
            AppCompatImageView iv_question_list_top_notch = (AppCompatImageView)this.findCachedView(R.id.iv_question_list_top_notch);
            Intrinsics.checkExpressionValueIsNotNull(iv_question_list_top_notch, "iv_question_list_top_notch");
            ExtensionsKt.show((View)iv_question_list_top_notch);
            AppCompatImageView questionsListIcon = (AppCompatImageView)this.findCachedView(R.id.iv_questions_list);
            Intrinsics.checkExpressionValueIsNotNull(questionsListIcon, "iv_questions_list");
            FragmentActivity currentActivity = this.getActivity();
            if (currentActivity == null) {
                Intrinsics.throwNpe();
            }

            questionsListIcon.setBackground(ContextCompat.getDrawable((Context)currentActivity, R.drawable.shape_blue_circle));
            this.questionListVisible = true;
        }

    }

    /**
     * Closes the question list. Once an attached activity is confirmed, with throwNpe raising
     * NullPointerException otherwise, the notch is hidden, the icon goes back to its dark circle
     * and the flag is cleared. The remove transaction runs only when the overview fragment exists
     * and isAdded() reports it attached; enter animation 0 means none, so only the exit animation
     * plays.
     */
    private void hideQuestionList() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionFragment.class, "p", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        AppCompatImageView iv_question_list_top_notch = (AppCompatImageView)this.findCachedView(R.id.iv_question_list_top_notch);
        Intrinsics.checkExpressionValueIsNotNull(iv_question_list_top_notch, "iv_question_list_top_notch");
        ExtensionsKt.hide((View)iv_question_list_top_notch);
        AppCompatImageView questionsListIcon = (AppCompatImageView)this.findCachedView(R.id.iv_questions_list);
        Intrinsics.checkExpressionValueIsNotNull(questionsListIcon, "iv_questions_list");
        FragmentActivity activity = this.getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
        }

        questionsListIcon.setBackground(ContextCompat.getDrawable((Context)activity, R.drawable.shape_light_black_circle));
        QuestionsOverviewFragment listFragment = this.questionListFragment;
        // isAdded() keeps a fragment that was never attached, or is already gone, out of the
        // remove transaction, as when the list is hidden without having been shown.
        if (listFragment != null && listFragment.isAdded()) {
            this.getChildFragmentManager().beginTransaction().setCustomAnimations(0, R.anim.anim_translate_alpha_reverse).remove((Fragment)listFragment).commit();
        }

        this.questionListVisible = false;
    }

    /**
     * Turns the previous control on or off. Disabling calls setEnabled(false), so taps no longer
     * produce clicks, and drops alpha to half as the visual cue; enabling restores both. Each
     * lookup is null-checked, so a missing view is skipped.
     */
    private void setPreviousEnabled(boolean enabled) {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionFragment.class, "b", boolean.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Boolean(enabled)})
                    .toPatchJoinPoint());
            return;
        }
        ConstraintLayout previousButton;
        if (enabled) {
            previousButton = (ConstraintLayout)this.findCachedView(R.id.iv_previous_question_nav);
            if (previousButton != null) {
                previousButton.setEnabled(true);
            }

            previousButton = (ConstraintLayout)this.findCachedView(R.id.iv_previous_question_nav);
            if (previousButton != null) {
                previousButton.setAlpha(1.0F);
            }
        } else {
            previousButton = (ConstraintLayout)this.findCachedView(R.id.iv_previous_question_nav);
            if (previousButton != null) {
                previousButton.setEnabled(false);
            }

            previousButton = (ConstraintLayout)this.findCachedView(R.id.iv_previous_question_nav);
            if (previousButton != null) {
                previousButton.setAlpha(0.5F);
            }
        }

    }

    /**
     * Rebuilds the pager from scratch after the first load. A new adapter is attached before
     * setQuestions, so pages built for an earlier list are not reused. The button returns to SKIP.
     * With a non-empty list the view model's index goes to 0 and previous is disabled; with an
     * empty list both are left as they were.
     */
    private void resetQuestions() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionFragment.class, "q", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        FragmentManager fragmentManager = this.getChildFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "childFragmentManager");
        this.setPagerAdapter(new QuestionPagerAdapter(fragmentManager));
        QuestionPagerAdapter adapter = this.questionAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("questionVpAdapter");
        }

        adapter.setQuestions(((QuestionBankViewModel) getViewModel()).getQuestionSequences());
        this.updateNextButtonState(QuestionState.SKIP);
        // The size check keeps setCurrentIndex(0) from naming a question that does not exist when
        // the list is empty.
        if (((QuestionBankViewModel) getViewModel()).getQuestionSequences().size() > 0) {
            ((QuestionBankViewModel) getViewModel()).setCurrentIndex(0);
            this.setPreviousEnabled(false);
        }
    }

    /**
     * Gives the existing adapter the latest list and keeps the pager's place when it can. With 20
     * questions and the pager at 12, the pager is set to 12 again and the view model is told 12;
     * if the list shrank to 5, index 12 is out of range, so the pager and the view model both go
     * to 0.
     */
    private void refreshQuestions() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionFragment.class, "r", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        QuestionPagerAdapter adapter = this.questionAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("questionVpAdapter");
        }

        adapter.setQuestions(((QuestionBankViewModel) getViewModel()).getQuestionSequences());
        ViewPager pager = (ViewPager)this.findCachedView(R.id.vp_questions);
        Intrinsics.checkExpressionValueIsNotNull(pager, "vp_questions");
        if (pager.getCurrentItem() >= ((QuestionBankViewModel) getViewModel()).getQuestionSequences().size()) {
            pager = (ViewPager)this.findCachedView(R.id.vp_questions);
            Intrinsics.checkExpressionValueIsNotNull(pager, "vp_questions");
            // Unlike the reset in the question-state observer, this one also tells the view model
            // the new index.
            pager.setCurrentItem(0);
            ((QuestionBankViewModel) getViewModel()).setCurrentIndex(0);
        } else {
            ViewPager targetPager = (ViewPager)this.findCachedView(R.id.vp_questions);
            Intrinsics.checkExpressionValueIsNotNull(targetPager, "vp_questions");
            ViewPager currentPager = (ViewPager)this.findCachedView(R.id.vp_questions);
            Intrinsics.checkExpressionValueIsNotNull(currentPager, "vp_questions");
            targetPager.setCurrentItem(currentPager.getCurrentItem());
            ViewPager indexPager = (ViewPager)this.findCachedView(R.id.vp_questions);
            Intrinsics.checkExpressionValueIsNotNull(indexPager, "vp_questions");
            ((QuestionBankViewModel) getViewModel()).setCurrentIndex(indexPager.getCurrentItem());
        }
    }

    /**
     * Shows the error view with the list closed. The message is set only when error is non-null
     * and non-empty; an empty string keeps the view's current message. The retry listener calls
     * loadFirstPage, whose state changes come back through the load-state observer and hide this
     * view again on LOADING.
     */
    private void showError(String error) {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionFragment.class, "a", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{error})
                    .toPatchJoinPoint());
            return;
        }
        // The list is closed first, so after an error questionListVisible is false whenever an
        // activity is attached.
        this.hideQuestionList();

        ErrorCaseView error_case_view = (ErrorCaseView)this.findCachedView(R.id.error_case_view);
        Intrinsics.checkExpressionValueIsNotNull(error_case_view, "error_case_view");
        ExtensionsKt.show((View)error_case_view);
        CharSequence errorText = (CharSequence)error;
        boolean isEmpty = false;
        if (errorText != null && errorText.length() != 0) {
            isEmpty = false;
        } else {
            isEmpty = true;
        }

        if (!isEmpty) {
            ((ErrorCaseView)this.findCachedView(R.id.error_case_view)).setErrorMessage(error);
        }

        ((ErrorCaseView)this.findCachedView(R.id.error_case_view))
                .setOnRetryListener(new ErrorCaseView.OnRetryListener() {
                    @Override
                    public final void onRetry() {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", null);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                                    .toPatchJoinPoint());
                            return;
                        }
                        ((QuestionBankViewModel) getViewModel()).loadFirstPage();
                    }
                });
    }

    /**
     * Shows the loading layout; hideLoading is its counterpart and calls remove on the same view.
     */
    private void showLoading() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionFragment.class, "s", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        View loadingView = this.findCachedView(R.id.layout_loading);
        Intrinsics.checkExpressionValueIsNotNull(loadingView, "layout_loading");
        ExtensionsKt.show(loadingView);
    }

    /**
     * Takes the question screen out of view: the list button is hidden while the pager and the
     * navigation bar are removed. showQuestionViews calls show on the same three views to bring
     * them back.
     */
    private void hideQuestionViews() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionFragment.class, "t", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        AppCompatImageView iv_questions_list = (AppCompatImageView)this.findCachedView(R.id.iv_questions_list);
        Intrinsics.checkExpressionValueIsNotNull(iv_questions_list, "iv_questions_list");
        ExtensionsKt.hide((View)iv_questions_list);

        ViewPager qVp = (ViewPager)this.findCachedView(R.id.vp_questions);
        Intrinsics.checkExpressionValueIsNotNull(qVp, "vp_questions");
        ExtensionsKt.remove((View)qVp);

        LinearLayoutCompat ll_question_nav = (LinearLayoutCompat)this.findCachedView(R.id.ll_question_nav);
        Intrinsics.checkExpressionValueIsNotNull(ll_question_nav, "ll_question_nav");
        ExtensionsKt.remove((View)ll_question_nav);
    }

    /**
     * Touches neither the loading nor the error view, so the SUCCESS branch pairs it with
     * hideLoading and hideErrorView.
     */
    private void showQuestionViews() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionFragment.class, "u", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        AppCompatImageView iv_questions_list = (AppCompatImageView)this.findCachedView(R.id.iv_questions_list);
        Intrinsics.checkExpressionValueIsNotNull(iv_questions_list, "iv_questions_list");
        ExtensionsKt.show((View)iv_questions_list);

        ViewPager qVp = (ViewPager)this.findCachedView(R.id.vp_questions);
        Intrinsics.checkExpressionValueIsNotNull(qVp, "vp_questions");
        ExtensionsKt.show((View)qVp);

        LinearLayoutCompat ll_question_nav = (LinearLayoutCompat)this.findCachedView(R.id.ll_question_nav);
        Intrinsics.checkExpressionValueIsNotNull(ll_question_nav, "ll_question_nav");
        ExtensionsKt.show((View)ll_question_nav);
    }

    private void hideLoading() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionFragment.class, "w", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        View loadingView = this.findCachedView(R.id.layout_loading);
        Intrinsics.checkExpressionValueIsNotNull(loadingView, "layout_loading");
        ExtensionsKt.remove(loadingView);
    }

    /**
     * Removes the error view; onViewCreated and the LOADING and SUCCESS branches call it, so a
     * retry clears an earlier failure from the screen.
     */
    private void hideErrorView() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionFragment.class, "x", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        ErrorCaseView error_case_view = (ErrorCaseView)this.findCachedView(R.id.error_case_view);
        Intrinsics.checkExpressionValueIsNotNull(error_case_view, "error_case_view");
        ExtensionsKt.remove((View)error_case_view);
    }

    /**
     * Lets the caller use up an exit request by closing the question list. It closes the list and
     * returns true only when the list is open and getQuestionSequences() is non-empty; otherwise
     * nothing changes and false is returned, including when the list is open over an empty set.
     */
    public final boolean canExit() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionFragment.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        if (this.questionListVisible) {
            if (((QuestionBankViewModel)this.getViewModel()).getQuestionSequences().size() > 0) {
                this.hideQuestionList();
                return true;
            }
        }

        return false;
    }

    /**
     * Empties the view-id map. When a patch is registered with callSuper() true, the superclass's
     * clearViewCache runs instead and this class's map is left as it is. The map object itself is
     * kept for reuse.
     */
    @Override
    public void clearViewCache() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionFragment.class, "E", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                        .toPatchJoinPoint());
                return;
            }
            super.clearViewCache();
            return;
        }
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * Returns the view for id, trying the map before searching. A cached view is returned even
     * when the fragment has no view, which is why onDestroyView clears the map. On a miss with no
     * root view, null is returned and nothing is cached. A patch with callSuper() true sends the
     * lookup to the superclass.
     */
    @Override
    public View findCachedView(int id) {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionFragment.class, "a", int.class);
        if (patch != null) {
            return (View) (!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(id)})
                    .toPatchJoinPoint()) : super.findCachedView(id));
        }
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        HashMap cache = this._$_findViewCache;
        View view;
        if ((view = (View)cache.get(id)) == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            cache = this._$_findViewCache;
            // The int id is boxed to an Integer key, and cache.get above boxes it the same way, so
            // the two match by value.
            cache.put(id, view);
        }

        return view;
    }

    @Override
    public int getLayoutResId() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionFragment.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return R.layout.fragment_question;
    }

    @Override
    protected String getScreenName() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionFragment.class, "f", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return "question-bank-question";
    }

    /**
     * super.onDestroyView runs first and the map is cleared after, so a recreated view never gets
     * views from the destroyed hierarchy. When a patch exists with callSuper() true, only
     * super.onDestroyView runs and the map is not cleared here.
     */
    @Override
    public void onDestroyView() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionFragment.class, "onDestroyView", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                        .toPatchJoinPoint());
                return;
            }
            super.onDestroyView();
            return;
        }
        super.onDestroyView();
        this.clearViewCache();
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the cast to T is unchecked and
        // erased, and the original throwable propagates unchanged, checked or not.
        throw (T) thrown;
    }
}
