/*
 * Shows one card of a story: the card type and position come from the fragment arguments, the
 * story data comes from the activity-scoped StoryViewModel, and the card type decides which
 * sub-layout is inflated into the shared CardView root. onViewCreated first runs setupLayout,
 * which inflates, binds text and image, and wires the reactions, and then subscribes to the view
 * model's finished event. Tapping the reaction button expands or collapses a horizontal reaction
 * list with a translate, scale and fade animation. Picking a reaction submits it, flies its icon
 * upward and collapses the list. Every method first asks EvdezoCrashReporter.getPatch for a
 * replacement and runs its own body only when none is returned or callSuper is true.
 */
package ixvirio.togyah.app.v3.stories.ui.cards;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.v3.base.ViewModelLayoutFragment;
import ixvirio.togyah.app.v3.domain.story2.CardType;
import ixvirio.togyah.app.v3.domain.story2.ReactionType;
import ixvirio.togyah.app.v3.domain.story2.StoryDetailScreen;
import ixvirio.togyah.app.v3.stories.di.StoryViewModel;
import ixvirio.togyah.app.v3.stories.ui.adapters.ReactionAdapter;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import drarorex.library.base.BaseViewModel;
import drarorex.library.utils.AppUtils;
import drarorex.library.utils.IconUrls;
import drarorex.library.utils.ImageLoader;
import drarorex.library.utils.ResourcesProvider;
import drarorex.library.utils.animation.ExtensionsKt;
import drarorex.library.widgets.mathview.DrarorexMathView;

/**
 * The view model is the activity's StoryViewModel, and getViewModel from the base is always cast to
 * StoryViewModel here. Build instances through Companion.newInstance so that the view-type and
 * position arguments exist. Without those arguments the card falls back to SECTION_INTRO at
 * position 0. Views are found through findCachedView, which needs the fragment's view to exist, so
 * most helpers below can only run between onViewCreated and onDestroyView.
 */
@EvdezoInclude
public final class StoryInnerCardFragment extends ViewModelLayoutFragment<StoryViewModel> {
    /**
     * Bundle key for the card type name. newInstance writes it with putString and getViewType
     * reads it back, so both sides must go through this one key.
     */
    private static String viewTypeKey;
    /**
     * Singleton that holds the factory method and the key getters. Nested classes and callers
     * outside this class build cards through it.
     */
    public static final Companion Companion;
    /**
     * Bundle key for the card's index in the story list. newInstance writes it with putInt and
     * getPosition reads it back.
     */
    private static String positionKey;
    /**
     * Height-to-width ratio for IMAGE cards. ImageScaleAction sets the height to (int)(width ×
     * 1.1), so an image 1000 px wide becomes 1100 px tall.
     */
    private final float imageScale = 1.1f;
    /**
     * Ratio for TEXT_IMAGE cards, giving a shorter image: 1000 px wide gives (int)(1000 × 0.77) =
     * 770 px tall.
     */
    private final float textImageScale = 0.77f;
    /**
     * Assigned only for SECTION_INTRO cards and null for every other type. bindStoryText checks
     * for null before writing the top title.
     */
    private TextViewPlus sectionTitleView;
    /**
     * Assigned only for IMAGE and TEXT_IMAGE cards. animateImageScale, loadImage and
     * ImageScaleAction all do nothing while it is null.
     */
    private AppCompatImageView imageView;
    /**
     * Assigned for TEXT and TEXT_IMAGE cards. bindStoryText writes the card text into it only when
     * it is non-null.
     */
    private DrarorexMathView mathView;
    /**
     * Created on first use by findCachedView as a map from view id to the View found under
     * getView(). It is emptied when the view is destroyed so that views from an old hierarchy are
     * not handed out again.
     */
    private HashMap viewCache;

    static {
        // The keys are set before Companion is constructed, so its getters never see them unset.
        viewTypeKey = "view_type";
        positionKey = "position";
        Companion = new Companion((DefaultConstructorMarker) null);
        viewTypeKey = "view_type";
        positionKey = "position";
    }

    /**
     * Returns the StoryViewModel scoped to the host activity through ViewModelProviders.of with
     * the factory from getViewModelFactory. Every card in the same activity therefore gets the
     * same instance and sees the same story state. It must be called while attached; a null
     * activity ends in Intrinsics.throwNpe. The Evdezo check at the top works the same way in
     * every method: with no patch, or one whose callSuper is true, the body below runs. Otherwise
     * patch.apply replaces it and receives the target and the boxed arguments.
     */
    public StoryViewModel getStoryViewModel() {
        Patch patch = EvdezoCrashReporter.getPatch(StoryInnerCardFragment.class, "c", null);
        if (patch == null || patch.callSuper()) {

            FragmentActivity fragmentActivity = getActivity();
            if (fragmentActivity == null) {
                Intrinsics.throwNpe();
            }
            ViewModel viewModel = ViewModelProviders.of(fragmentActivity, getViewModelFactory()).get(StoryViewModel.class);
            Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(ac…oryViewModel::class.java]");
            return (StoryViewModel) viewModel;
        } else {
            return (StoryViewModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    @Override
    public StoryViewModel createViewModel() {
        // The fragment's own view model is the same activity-scoped instance, not a separate
        // fragment-scoped one.
        Patch patch = EvdezoCrashReporter.getPatch(StoryInnerCardFragment.class, "h", null);
        if (patch == null || patch.callSuper()) {

            return getStoryViewModel();
        } else {
            return (StoryViewModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    /**
     * Reads back the card type name stored by newInstance. A missing bundle, a missing key or a
     * value that is not a String all fall back to SECTION_INTRO. A String that names no CardType
     * constant makes CardType.valueOf throw IllegalArgumentException. For example, the argument
     * "TEXT" yields CardType.TEXT.
     */
    private final CardType getViewType() {
        Patch patch = EvdezoCrashReporter.getPatch(StoryInnerCardFragment.class, "j", null);
        if (patch == null || patch.callSuper()) {

            Object obj;
            String key = StoryInnerCardFragment.viewTypeKey;
            String name = CardType.SECTION_INTRO.name();
            Bundle arguments = getArguments();
            if (arguments != null) {
                obj = arguments.get(key);
            } else {
                obj = null;
            }
            if (!(obj instanceof String)) {
                obj = name;
            }
            if (obj == null) {
                throw new IllegalArgumentException(key.toString());
            }
            return CardType.valueOf((String) obj);
        } else {
            return (CardType) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    /**
     * Reads back the position stored by newInstance. With no arguments, or a value that is not an
     * Integer, it returns 0, so such a card binds the first story item.
     */
    private final int getPosition() {
        Patch patch = EvdezoCrashReporter.getPatch(StoryInnerCardFragment.class, "m", null);
        if (patch == null || patch.callSuper()) {

            Object obj;
            String str = StoryInnerCardFragment.positionKey;
            Integer valueOf = 0;
            Bundle arguments = getArguments();
            if (arguments != null) {
                obj = arguments.get(str);
            } else {
                obj = null;
            }
            if (!(obj instanceof Integer)) {
                obj = valueOf;
            }
            return (Integer) obj;
        } else {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }
    }

    /**
     * Asks the parent StoryViewModel for the item at this card's position. Callers treat a null
     * result as nothing to bind and skip the image and text binding for it.
     */
    private final StoryDetailScreen getStoryItem() {
        Patch patch = EvdezoCrashReporter.getPatch(StoryInnerCardFragment.class, "o", null);
        if (patch == null || patch.callSuper()) {

            return getViewModel().getStoryAt(getPosition());
        } else {
            return (StoryDetailScreen) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    /**
     * The order matters. super.onViewCreated runs first. setupLayout follows, and it needs
     * getView() to be non-null for findCachedView. observeStory comes last, so the finished
     * handler cannot run before the reaction views are wired.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Patch patch = EvdezoCrashReporter.getPatch(StoryInnerCardFragment.class, "onViewCreated", View.class, Bundle.class);
        if (patch == null || patch.callSuper()) {

            Intrinsics.checkParameterIsNotNull(view, "view");
            super.onViewCreated(view, bundle);
            setupLayout();
            observeStory();
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view, bundle}).toPatchJoinPoint());
        }
    }

    /**
     * Inflates the sub-layout that matches the card type into the shared root, captures that
     * type's views and binds them. For image types the order is fixed: imageView must be assigned
     * before animateImageScale and loadImage, because both skip work while it is null.
     * bindStoryText and setupReactions run for every type, including the default case, which
     * inflates nothing.
     */
    public final void setupLayout() {
        Patch patch = EvdezoCrashReporter.getPatch(StoryInnerCardFragment.class, "b", null);
        if (patch == null || patch.callSuper()) {

            switch (getViewType()) {
                case SECTION_INTRO:
                    inflateLayout(R.layout.layout_story_section_header);
                    // The lookup must follow inflateLayout or it finds nothing. A null found too
                    // early is stored in the cache, but it does not stick, because a null cache
                    // hit leads to a fresh search.
                    this.sectionTitleView = (TextViewPlus) findCachedView(R.id.tv_story_section_intro_title);
                    bindSectionIntro();
                    break;
                case TEXT:
                    inflateLayout(R.layout.layout_story_text_only);
                    this.mathView = (DrarorexMathView) findCachedView(R.id.tv_story_text_only);
                    break;
                case IMAGE: {
                    inflateLayout(R.layout.layout_story_image_only);
                    this.imageView = (AppCompatImageView) findCachedView(R.id.iv_story_image_only);
                    animateImageScale(this.imageScale);
                    StoryDetailScreen storyItem2 = getStoryItem();
                    if (storyItem2 != null) {
                        // The resolved URL is tried first. ImageLoadListener switches to the card
                        // image URL if that load fails, keeping the full-size placeholder.
                        loadImage(storyItem2.getResolvedImageUrl(), storyItem2.getCardImageUrl(), R.drawable.ic_story_img_placeholder_full);
                    }
                    break;
                }
                case TEXT_IMAGE: {
                    inflateLayout(R.layout.layout_story_text_image);
                    this.mathView = (DrarorexMathView) findCachedView(R.id.tv_story_text_image);
                    this.imageView = (AppCompatImageView) findCachedView(R.id.iv_story_text_image);
                    // Same flow as IMAGE, but with the 0.77 ratio and the half-size placeholder.
                    animateImageScale(this.textImageScale);
                    StoryDetailScreen storyItem3 = getStoryItem();
                    if (storyItem3 != null) {
                        loadImage(storyItem3.getResolvedImageUrl(), storyItem3.getCardImageUrl(), R.drawable.ic_story_img_placeholder_half);
                    }
                    break;
                }
                default:
                    break;
            }
            bindStoryText();
            setupReactions();
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    /**
     * Subscribes to getFinished on the parent view model with the fragment's view as lifecycle
     * owner. Each emission reaches FinishedObserver, which calls hideReactionLayout.
     */
    private final void observeStory() {
        Patch patch = EvdezoCrashReporter.getPatch(StoryInnerCardFragment.class, "p", null);
        if (patch == null || patch.callSuper()) {

            getViewModel().getFinished().observe(getViewLifecycleOwner(), new FinishedObserver(this));
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    /**
     * Tints the card and shows the subject icon. The colour string from getFormattedDescription
     * goes through Color.parseColor, which throws IllegalArgumentException for strings it cannot
     * parse. Its alpha is then set to 20 of 255, about 8% opacity, so #3F51B5 becomes 0x143F51B5.
     * The icon URL comes from IconUrls using getStoryDescription and is loaded with the shared
     * icon config. Both getActivity calls end in throwNpe when the fragment is detached.
     */
    private final void bindSectionIntro() {
        Patch patch = EvdezoCrashReporter.getPatch(StoryInnerCardFragment.class, "q", null);
        if (patch == null || patch.callSuper()) {

            int cardColor = ColorUtils.setAlphaComponent(Color.parseColor(getViewModel().getFormattedDescription()), 20);
            ((CardView) findCachedView(R.id.story_inner_card_root)).setCardBackgroundColor(cardColor);
            FragmentActivity fragmentActivity = getActivity();
            if (fragmentActivity == null) {
                Intrinsics.throwNpe();
            }
            String iconUrl = new IconUrls(new ResourcesProvider((Context) fragmentActivity)).getSubjectIconUrl(getViewModel().getStoryDescription());
            FragmentActivity fragmentActivity2 = getActivity();
            if (fragmentActivity2 == null) {
                Intrinsics.throwNpe();
            }
            new ImageLoader((Context) fragmentActivity2).load((AppCompatImageView) findCachedView(R.id.iv_story_section_intro_subject), iconUrl);
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    /**
     * Wires the reaction controls. The call button is tinted with the same colour string as the
     * intro card. Its clicks go through setRxThrottleClickListener with a 500 ms window, so
     * repeated fast taps do not start overlapping toggles. The list gets a horizontal,
     * non-reversed LinearLayoutManager (orientation 0) and a ReactionAdapter built from
     * getRatingTypes with ReactionSelectAction as the callback. A layout-size listener puts the
     * list in its collapsed start state once it has height.
     */
    private final void setupReactions() {
        Patch patch = EvdezoCrashReporter.getPatch(StoryInnerCardFragment.class, "r", null);
        if (patch == null || patch.callSuper()) {

            AppCompatImageView appCompatImageView = (AppCompatImageView) findCachedView(R.id.iv_story_reaction_cta);
            Intrinsics.checkExpressionValueIsNotNull(appCompatImageView, "iv_story_reaction_cta");
            ExtensionsKt.changeImageColor((ImageView) appCompatImageView, getViewModel().getFormattedDescription(), null, 2, null);
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) findCachedView(R.id.iv_story_reaction_cta);
            Intrinsics.checkExpressionValueIsNotNull(appCompatImageView2, "iv_story_reaction_cta");
            ExtensionsKt.setRxThrottleClickListener((View) appCompatImageView2, 500L, TimeUnit.MILLISECONDS, new ReactionToggleAction(this));
            RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.rv_story_reaction);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rv_story_reaction");
            FragmentActivity fragmentActivity = getActivity();
            if (fragmentActivity == null) {
                Intrinsics.throwNpe();
            }
            recyclerView.setLayoutManager(new LinearLayoutManager((Context) fragmentActivity, 0, false));
            RecyclerView recyclerView2 = (RecyclerView) findCachedView(R.id.rv_story_reaction);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "rv_story_reaction");
            recyclerView2.setAdapter(new ReactionAdapter(getViewModel().getRatingTypes(), new ReactionSelectAction(this)));
            RecyclerView recyclerView3 = (RecyclerView) findCachedView(R.id.rv_story_reaction);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView3, "rv_story_reaction");
            ExtensionsKt.setOnGlobalLayoutSizeListener((View) recyclerView3, new ReactionVisibilityAction(this));
            // Runs last, after every reaction view has been configured. It makes the reaction root
            // visible through ExtensionsKt.show.
            hideReactionLayout();
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    /**
     * childIndex is the index of an attached child of the reaction list, and iconRes is the drawable to fly.
     * getChildAt returns null for an index outside the attached children, and the Intrinsics check
     * then throws. The overlay icon takes that child's x position, becomes visible at full alpha,
     * and over 1000 ms moves up a third of the screen height while fading to 0 and growing to
     * 1.5×, decelerating. On a 1920 px tall screen the final translationY is −640.
     * ReactionAnimationListener then resets the overlay.
     */
    private final void animateReactionIcon(int childIndex, int iconRes) {
        Patch patch = EvdezoCrashReporter.getPatch(StoryInnerCardFragment.class, "a", Integer.TYPE, Integer.TYPE);
        if (patch == null || patch.callSuper()) {
            View childAt = ((RecyclerView) findCachedView(R.id.rv_story_reaction)).getChildAt(childIndex);
            Intrinsics.checkExpressionValueIsNotNull(childAt, "rv_story_reaction.getChildAt(index)");
            float x = childAt.getX();
            ((AppCompatImageView) findCachedView(R.id.iv_story_reaction_anim)).setImageResource(iconRes);
            AppCompatImageView appCompatImageView = (AppCompatImageView) findCachedView(R.id.iv_story_reaction_anim);
            Intrinsics.checkExpressionValueIsNotNull(appCompatImageView, "iv_story_reaction_anim");
            appCompatImageView.setTranslationX(x);
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) findCachedView(R.id.iv_story_reaction_anim);
            Intrinsics.checkExpressionValueIsNotNull(appCompatImageView2, "iv_story_reaction_anim");
            ExtensionsKt.show((View) appCompatImageView2);
            AppCompatImageView appCompatImageView3 = (AppCompatImageView) findCachedView(R.id.iv_story_reaction_anim);
            Intrinsics.checkExpressionValueIsNotNull(appCompatImageView3, "iv_story_reaction_anim");
            appCompatImageView3.setAlpha(1.0f);
            ((AppCompatImageView) findCachedView(R.id.iv_story_reaction_anim)).animate().setDuration(1000L).translationY((-1.0f * ((float) AppUtils.getScreenHeight((Context) getActivity()))) / 3.0f).alpha(0.0f).scaleX(1.5f).scaleY(1.5f).setInterpolator(new DecelerateInterpolator()).setListener(new ReactionAnimationListener(this)).start();
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Integer.valueOf(childIndex), Integer.valueOf(iconRes)}).toPatchJoinPoint());
        }
    }

    /**
     * Returns the overlay to rest after its flight: translationY 0, alpha 0 so it stays unseen,
     * and scale 1. translationX is left as it is because the next animateReactionIcon sets it
     * again before showing.
     */
    private final void clearReactionAnimation() {
        Patch patch = EvdezoCrashReporter.getPatch(StoryInnerCardFragment.class, "s", null);
        if (patch == null || patch.callSuper()) {

            AppCompatImageView appCompatImageView = (AppCompatImageView) findCachedView(R.id.iv_story_reaction_anim);
            appCompatImageView.setTranslationY(0.0f);
            appCompatImageView.setAlpha(0.0f);
            appCompatImageView.setScaleX(1.0f);
            appCompatImageView.setScaleY(1.0f);
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    /**
     * Makes the reaction root visible through ExtensionsKt.show. It runs at the end of
     * setupReactions, on every visibility hint while added, and whenever the view model reports
     * finished.
     */
    private final void hideReactionLayout() {
        Patch patch = EvdezoCrashReporter.getPatch(StoryInnerCardFragment.class, "t", null);
        if (patch == null || patch.callSuper()) {

            ConstraintLayout constraintLayout = (ConstraintLayout) findCachedView(R.id.layout_reaction_root);
            Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "layout_reaction_root");
            ExtensionsKt.show((View) constraintLayout);
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    /**
     * Decides the direction from translationY. Exactly 0 means the list is fully expanded, because
     * showReactionList animates to 0, so the tap collapses it. Any other value, including the 64
     * dp start offset or a value mid-animation, expands it.
     */
    private final void toggleReactions() {
        Patch patch = EvdezoCrashReporter.getPatch(StoryInnerCardFragment.class, "u", null);
        if (patch == null || patch.callSuper()) {

            RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.rv_story_reaction);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rv_story_reaction");
            if (recyclerView.getTranslationY() == 0.0f) {
                hideReactionList();
            } else {
                showReactionList();
            }
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    /**
     * targetY is the target translationY, targetScale the target scale on both axes and targetAlpha the target alpha. hideWhenDone
     * says whether to hide the list once the animation ends or is cancelled. No duration is set,
     * so the animator's default applies, with deceleration.
     */
    private final void animateReactionList(float targetY, float targetScale, float targetAlpha, boolean hideWhenDone) {
        Patch patch = EvdezoCrashReporter.getPatch(StoryInnerCardFragment.class, "a", Float.TYPE, Float.TYPE, Float.TYPE, Boolean.TYPE);
        if (patch == null || patch.callSuper()) {

            ((RecyclerView) findCachedView(R.id.rv_story_reaction)).animate().translationY(targetY).scaleX(targetScale).scaleY(targetScale).alpha(targetAlpha).setInterpolator(new DecelerateInterpolator()).setListener(new ReactionListAnimationListener(this, hideWhenDone)).start();
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Float.valueOf(targetY), Float.valueOf(targetScale), Float.valueOf(targetAlpha), Boolean.valueOf(hideWhenDone)}).toPatchJoinPoint());
        }
    }

    /**
     * The isAdded guard skips work while the fragment is not attached, because the reaction
     * helpers look up views through getView(). When the card stops being visible to the user (isVisibleToUser
     * false), the list collapses. In both cases hideReactionLayout runs.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Patch patch = EvdezoCrashReporter.getPatch(StoryInnerCardFragment.class, "setUserVisibleHint", Boolean.TYPE);
        if (patch == null || patch.callSuper()) {

            super.setUserVisibleHint(isVisibleToUser);
            if (isAdded()) {
                if (!isVisibleToUser) {
                    hideReactionList();
                }
                hideReactionLayout();
            }
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Boolean.valueOf(isVisibleToUser)}).toPatchJoinPoint());
        }
    }

    /**
     * Collapses the list before the base onStop so the card comes back with reactions closed.
     */
    @Override
    public void onStop() {
        Patch patch = EvdezoCrashReporter.getPatch(StoryInnerCardFragment.class, "onStop", null);
        if (patch == null || patch.callSuper()) {

            hideReactionList();
            super.onStop();
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    /**
     * The collapsed state moves the list down by getReactionOffset and shrinks and fades it to 0.
     * It passes hideWhenDone true, so ReactionListAnimationListener also hides the list at the
     * end.
     */
    private final void hideReactionList() {
        Patch patch = EvdezoCrashReporter.getPatch(StoryInnerCardFragment.class, "w", null);
        if (patch == null || patch.callSuper()) {

            animateReactionList(getReactionOffset(), 0.0f, 0.0f, true);
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    /**
     * The list is shown before animating, because the collapsed state leaves it invisible or
     * hidden and a visibility change would not animate. It then moves back to offset 0 at full
     * scale and alpha, with hideWhenDone false.
     */
    private final void showReactionList() {
        Patch patch = EvdezoCrashReporter.getPatch(StoryInnerCardFragment.class, "x", null);
        if (patch == null || patch.callSuper()) {

            RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.rv_story_reaction);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rv_story_reaction");
            ExtensionsKt.show((View) recyclerView);
            animateReactionList(0.0f, 1.0f, 1.0f, false);
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    /**
     * 64 dp converted to pixels, for example 128 px where one dp is two pixels. hideReactionList
     * and ReactionVisibilityAction both use it, so the collapsed position is the same.
     * toggleReactions depends on it being non-zero to tell collapsed from expanded.
     */
    private final float getReactionOffset() {
        Patch patch = EvdezoCrashReporter.getPatch(StoryInnerCardFragment.class, "y", null);
        if (patch == null || patch.callSuper()) {

            return AppUtils.dpToPx((Context) getActivity(), 64);
        } else {
            return Conversions.floatValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }
    }

    /**
     * Binds text into whichever views this card type has. The card text goes into mathView only
     * when getCardText is non-null, so a null text leaves the layout's own content. The top title
     * goes into sectionTitleView. For IMAGE cards both views are null and nothing is written, and
     * a null story item skips everything.
     */
    private final void bindStoryText() {
        Patch patch = EvdezoCrashReporter.getPatch(StoryInnerCardFragment.class, "z", null);
        if (patch == null || patch.callSuper()) {

            StoryDetailScreen storyItem = getStoryItem();
            if (storyItem != null) {
                if (storyItem.getCardText() != null) {
                    DrarorexMathView drarorexMathView = this.mathView;
                    if (drarorexMathView != null) {
                        drarorexMathView.setText(storyItem.getCardText());
                    }
                }
                TextViewPlus textViewPlus = this.sectionTitleView;
                if (textViewPlus != null) {
                    textViewPlus.setText(storyItem.getTopTitleText());
                }
            }
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    /**
     * Sizing waits until layout knows the image width. ImageScaleAction is registered as a
     * layout-size listener with the given ratio. With no image view nothing is registered.
     */
    private final void animateImageScale(float scale) {
        Patch patch = EvdezoCrashReporter.getPatch(StoryInnerCardFragment.class, "a", Float.TYPE);
        if (patch == null || patch.callSuper()) {

            AppCompatImageView appCompatImageView = this.imageView;
            if (appCompatImageView != null) {
                ExtensionsKt.setOnGlobalLayoutSizeListener((View) appCompatImageView, new ImageScaleAction(this, scale));
            }
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Float.valueOf(scale)}).toPatchJoinPoint());
        }
    }

    /**
     * url is the URL to load, fallbackUrl the fallback and placeholderRes the placeholder drawable. All three go to
     * ImageLoadListener so that a failed load can be retried with the fallback.
     * DiskCacheStrategy.SOURCE makes Glide keep the downloaded source data on disk. The result
     * goes into imageView, and nothing happens while that view is null.
     */
    private final void loadImage(String url, String fallbackUrl, int placeholderRes) {
        Patch patch = EvdezoCrashReporter.getPatch(StoryInnerCardFragment.class, "a", String.class, String.class, Integer.TYPE);
        if (patch == null || patch.callSuper()) {

            AppCompatImageView appCompatImageView = this.imageView;
            if (appCompatImageView != null) {
                Glide.with(getContext()).load(url).diskCacheStrategy(DiskCacheStrategy.SOURCE).listener((RequestListener) new ImageLoadListener(this, url, fallbackUrl, placeholderRes)).placeholder(placeholderRes).dontAnimate().centerCrop().into((ImageView) appCompatImageView);
            }
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{url, fallbackUrl, Integer.valueOf(placeholderRes)}).toPatchJoinPoint());
        }
    }

    /**
     * Inflates the layout with attachToRoot true into the CardView with id story_inner_card_root.
     * The new views then become children of the card, and findCachedView can find them under
     * getView(). It needs the fragment view to exist already.
     */
    private final void inflateLayout(int layoutRes) {
        Patch patch = EvdezoCrashReporter.getPatch(StoryInnerCardFragment.class, "b", Integer.TYPE);
        if (patch == null || patch.callSuper()) {

            LayoutInflater.from(getContext()).inflate(layoutRes, (CardView) findCachedView(R.id.story_inner_card_root), true);
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Integer.valueOf(layoutRes)}).toPatchJoinPoint());
        }
    }

    /**
     * With no patch, only this fragment's map is emptied, and the map stays allocated for reuse.
     * When the patch asks for callSuper, the base clearViewCache runs instead and this map is left
     * as it is.
     */
    @Override
    public void clearViewCache() {
        Patch patch = EvdezoCrashReporter.getPatch(StoryInnerCardFragment.class, "E", null);
        if (patch == null) {
            HashMap hashMap = this.viewCache;
            if (hashMap != null) {
                hashMap.clear();
            }
        } else if (patch.callSuper()) {
            super.clearViewCache();
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    @Override
    public View findCachedView(int id) {
        Patch patch = EvdezoCrashReporter.getPatch(StoryInnerCardFragment.class, "a", Integer.TYPE);
        if (patch == null) {
            if (this.viewCache == null) {
                this.viewCache = new HashMap();
            }
            View view = (View) this.viewCache.get(Integer.valueOf(id));
            if (view != null) {
                return view;
            }
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            View findViewById = rootView.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), findViewById);
            return findViewById;
        } else if (patch.callSuper()) {
            return super.findCachedView(id);
        } else {
            return (View) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Integer.valueOf(id)}).toPatchJoinPoint());
        }
    }

    /**
     * Root layout of the fragment. setupLayout inflates the type-specific sub-layouts into the
     * CardView looked up inside it.
     */
    @Override
    public int getLayoutResId() {
        Patch patch = EvdezoCrashReporter.getPatch(StoryInnerCardFragment.class, "d", null);
        if (patch == null || patch.callSuper()) {
            return R.layout.layout_story_inner_card;
        } else {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }
    }

    @Override
    protected String getScreenName() {
        Patch patch = EvdezoCrashReporter.getPatch(StoryInnerCardFragment.class, "f", null);
        if (patch == null || patch.callSuper()) {
            return "";
        } else {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    /**
     * Static bridges like this one let the nested classes and Companion reach private members.
     * Each one runs its own Evdezo check with StoryInnerCardFragment.class as the target, and any
     * fragment instance travels among the arguments.
     */
    public static final String access$getViewTypeKey$p() {
        Patch patch = EvdezoCrashReporter.getPatch(StoryInnerCardFragment.class, "g", null);
        if (patch == null || patch.callSuper()) {

            return StoryInnerCardFragment.viewTypeKey;
        } else {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(StoryInnerCardFragment.class).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    /**
     * Lets ReactionSelectAction submit a reaction through the parent view model.
     */
    public static final StoryViewModel access$requireViewModel(StoryInnerCardFragment storyInnerCardFragment) {
        Patch patch = EvdezoCrashReporter.getPatch(StoryInnerCardFragment.class, "c", StoryInnerCardFragment.class);
        if (patch == null || patch.callSuper()) {

            return storyInnerCardFragment.getViewModel();
        } else {
            return (StoryViewModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(StoryInnerCardFragment.class).setArguments(new Object[]{storyInnerCardFragment}).toPatchJoinPoint());
        }
    }

    /**
     * Lets ReactionSelectAction read the story id. The result may be null, and the caller handles
     * that.
     */
    public static final StoryDetailScreen access$requireStoryItem(StoryInnerCardFragment storyInnerCardFragment) {
        Patch patch = EvdezoCrashReporter.getPatch(StoryInnerCardFragment.class, "d", StoryInnerCardFragment.class);
        if (patch == null || patch.callSuper()) {

            return storyInnerCardFragment.getStoryItem();
        } else {
            return (StoryDetailScreen) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(StoryInnerCardFragment.class).setArguments(new Object[]{storyInnerCardFragment}).toPatchJoinPoint());
        }
    }

    /**
     * Gives ReactionVisibilityAction the same collapsed offset that hideReactionList uses.
     */
    public static final float access$getReactionOffset(StoryInnerCardFragment storyInnerCardFragment) {
        Patch patch = EvdezoCrashReporter.getPatch(StoryInnerCardFragment.class, "f", StoryInnerCardFragment.class);
        if (patch == null || patch.callSuper()) {

            return storyInnerCardFragment.getReactionOffset();
        } else {
            return Conversions.floatValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(StoryInnerCardFragment.class).setArguments(new Object[]{storyInnerCardFragment}).toPatchJoinPoint()));
        }
    }

    /**
     * Called from ReactionSelectAction for each reaction type whose key matches the chosen one.
     */
    public static final void access$animateReactionIcon(StoryInnerCardFragment storyInnerCardFragment, int childIndex, int iconRes) {
        Patch patch = EvdezoCrashReporter.getPatch(StoryInnerCardFragment.class, "a", StoryInnerCardFragment.class, Integer.TYPE, Integer.TYPE);
        if (patch == null || patch.callSuper()) {

            storyInnerCardFragment.animateReactionIcon(childIndex, iconRes);
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(StoryInnerCardFragment.class).setArguments(new Object[]{storyInnerCardFragment, Integer.valueOf(childIndex), Integer.valueOf(iconRes)}).toPatchJoinPoint());
        }
    }

    /**
     * Called from ReactionAnimationListener on both end and cancel of the icon flight.
     */
    public static final void access$clearReactionAnimation(StoryInnerCardFragment storyInnerCardFragment) {
        Patch patch = EvdezoCrashReporter.getPatch(StoryInnerCardFragment.class, "g", StoryInnerCardFragment.class);
        if (patch == null || patch.callSuper()) {

            storyInnerCardFragment.clearReactionAnimation();
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(StoryInnerCardFragment.class).setArguments(new Object[]{storyInnerCardFragment}).toPatchJoinPoint());
        }
    }

    /**
     * Collapses the list after a reaction has been chosen.
     */
    public static final void access$hideReactionList(StoryInnerCardFragment storyInnerCardFragment) {
        Patch patch = EvdezoCrashReporter.getPatch(StoryInnerCardFragment.class, "e", StoryInnerCardFragment.class);
        if (patch == null || patch.callSuper()) {

            storyInnerCardFragment.hideReactionList();
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(StoryInnerCardFragment.class).setArguments(new Object[]{storyInnerCardFragment}).toPatchJoinPoint());
        }
    }

    /**
     * Runs whenever FinishedObserver receives an emission.
     */
    public static final void access$hideReactionLayout(StoryInnerCardFragment storyInnerCardFragment) {
        Patch patch = EvdezoCrashReporter.getPatch(StoryInnerCardFragment.class, "a", StoryInnerCardFragment.class);
        if (patch == null || patch.callSuper()) {

            storyInnerCardFragment.hideReactionLayout();
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(StoryInnerCardFragment.class).setArguments(new Object[]{storyInnerCardFragment}).toPatchJoinPoint());
        }
    }

    /**
     * Used by Companion.getPositionKey and, through it, by newInstance.
     */
    public static final String access$getPositionKey$p() {
        Patch patch = EvdezoCrashReporter.getPatch(StoryInnerCardFragment.class, "i", null);
        if (patch == null || patch.callSuper()) {
            return StoryInnerCardFragment.positionKey;
        } else {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(StoryInnerCardFragment.class).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    /**
     * Reached from the throttled click on the reaction call button.
     */
    public static final void access$toggleReactions(StoryInnerCardFragment storyInnerCardFragment) {
        Patch patch = EvdezoCrashReporter.getPatch(StoryInnerCardFragment.class, "b", StoryInnerCardFragment.class);
        if (patch == null || patch.callSuper()) {

            storyInnerCardFragment.toggleReactions();
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(StoryInnerCardFragment.class).setArguments(new Object[]{storyInnerCardFragment}).toPatchJoinPoint());
        }
    }

    /**
     * Used by ImageLoadListener to retry with the fallback URL.
     */
    public static final void access$loadImage(StoryInnerCardFragment storyInnerCardFragment, String url, String fallbackUrl, int placeholderRes) {
        Patch patch = EvdezoCrashReporter.getPatch(StoryInnerCardFragment.class, "a", StoryInnerCardFragment.class, String.class, String.class, Integer.TYPE);
        if (patch == null || patch.callSuper()) {

            storyInnerCardFragment.loadImage(url, fallbackUrl, placeholderRes);
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(StoryInnerCardFragment.class).setArguments(new Object[]{storyInnerCardFragment, url, fallbackUrl, Integer.valueOf(placeholderRes)}).toPatchJoinPoint());
        }
    }

    /**
     * Returns imageView. ImageScaleAction resizes it and does nothing when it is null.
     */
    public static final AppCompatImageView access$getIconView(StoryInnerCardFragment storyInnerCardFragment) {
        Patch patch = EvdezoCrashReporter.getPatch(StoryInnerCardFragment.class, "h", StoryInnerCardFragment.class);
        if (patch == null || patch.callSuper()) {

            return storyInnerCardFragment.imageView;
        } else {
            return (AppCompatImageView) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(StoryInnerCardFragment.class).setArguments(new Object[]{storyInnerCardFragment}).toPatchJoinPoint());
        }
    }

    /**
     * With no patch, the base runs first and the cache is cleared afterwards, so views of the
     * destroyed hierarchy are not returned if a new view is created. When the patch asks for
     * callSuper, only the base onDestroyView runs.
     */
    @Override
    public void onDestroyView() {
        Patch patch = EvdezoCrashReporter.getPatch(StoryInnerCardFragment.class, "onDestroyView", null);
        if (patch == null) {
            super.onDestroyView();
            clearViewCache();
        } else if (patch.callSuper()) {
            super.onDestroyView();
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    /**
     * SECTION_INTRO cards report "story_section_card" and every other type reports
     * "story_description_card". It goes through getViewType, so cards without arguments count as
     * section cards.
     */
    @Override
    public String getTrackingName() {
        Patch patch = EvdezoCrashReporter.getPatch(StoryInnerCardFragment.class, "C_", null);
        if (patch == null || patch.callSuper()) {

            return getViewType() != CardType.SECTION_INTRO ? "story_description_card" : "story_section_card";
        } else {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    // Hides the reaction bar again once the view model reports the story as finished.
    static final class FinishedObserver implements Observer {
        /**
         * The card that owns the observed subscription.
         */
        private final StoryInnerCardFragment fragment;

        FinishedObserver(StoryInnerCardFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * Entry point for the raw Observer call. The value is cast to Unit, so an emission of any
         * other type throws ClassCastException.
         */
        @Override
        public void onChanged(Object value) {
            Patch patch = EvdezoCrashReporter.getPatch(FinishedObserver.class, "a", Object.class);
            if (patch == null || patch.callSuper()) {
                onChanged((Unit) value);
            } else {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
            }
        }

        /**
         * The emitted value is not read: every emission calls hideReactionLayout on the card.
         */
        public final void onChanged(Unit unit) {
            Patch patch = EvdezoCrashReporter.getPatch(FinishedObserver.class, "a", Unit.class);
            if (patch == null || patch.callSuper()) {
                StoryInnerCardFragment.access$hideReactionLayout(fragment);
            } else {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{unit}).toPatchJoinPoint());
            }
        }
    }

    // Resets the flying reaction icon when its animation ends or is cancelled.
    static final class ReactionAnimationListener implements Animator.AnimatorListener {
        /**
         * The card whose overlay icon is reset after each flight.
         */
        private final StoryInnerCardFragment fragment;

        ReactionAnimationListener(StoryInnerCardFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            Patch patch = EvdezoCrashReporter.getPatch(ReactionAnimationListener.class, "onAnimationEnd", Animator.class);
            if (patch == null || patch.callSuper()) {
                StoryInnerCardFragment.access$clearReactionAnimation(fragment);
            } else {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{animator}).toPatchJoinPoint());
            }
        }

        /**
         * Cancel resets too, so an interrupted flight does not leave the overlay half-faded,
         * scaled or moved.
         */
        @Override
        public void onAnimationCancel(Animator animator) {
            Patch patch = EvdezoCrashReporter.getPatch(ReactionAnimationListener.class, "onAnimationCancel", Animator.class);
            if (patch == null || patch.callSuper()) {
                StoryInnerCardFragment.access$clearReactionAnimation(fragment);
            } else {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{animator}).toPatchJoinPoint());
            }
        }

        /**
         * Has no behaviour of its own; only a registered patch can act here.
         */
        @Override
        public void onAnimationRepeat(Animator animator) {
            Patch patch = EvdezoCrashReporter.getPatch(ReactionAnimationListener.class, "onAnimationRepeat", Animator.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{animator}).toPatchJoinPoint());
            }
        }

        /**
         * Like onAnimationRepeat, it does nothing unless a patch replaces it.
         */
        @Override
        public void onAnimationStart(Animator animator) {
            Patch patch = EvdezoCrashReporter.getPatch(ReactionAnimationListener.class, "onAnimationStart", Animator.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{animator}).toPatchJoinPoint());
            }
        }
    }

    // Hides the reaction list after its collapse animation, if requested and the view is still there.
    static final class ReactionListAnimationListener implements Animator.AnimatorListener {
        /**
         * The card whose reaction list is hidden once a collapse finishes.
         */
        private final StoryInnerCardFragment fragment;
        /**
         * True only when the animation comes from hideReactionList. showReactionList passes false,
         * so an expand never ends with the list hidden.
         */
        private final boolean hideWhenDone;

        ReactionListAnimationListener(StoryInnerCardFragment fragment, boolean hideWhenDone) {
            this.fragment = fragment;
            this.hideWhenDone = hideWhenDone;
        }

        /**
         * Hides the list only after a collapse, and only while fragment.isViewReady() holds. The
         * animation can finish after the view is gone, and the list lookup would then find
         * nothing.
         */
        @Override
        public void onAnimationEnd(Animator animator) {
            Patch patch = EvdezoCrashReporter.getPatch(ReactionListAnimationListener.class, "onAnimationEnd", Animator.class);
            if (patch == null || patch.callSuper()) {
                if (hideWhenDone && fragment.isViewReady()) {
                    RecyclerView recyclerView = (RecyclerView) fragment.findCachedView(R.id.rv_story_reaction);
                    Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rv_story_reaction");
                    ExtensionsKt.hide((View) recyclerView);
                }
            } else {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{animator}).toPatchJoinPoint());
            }
        }

        /**
         * A cancelled animation is handled like a finished one, under the same hideWhenDone and
         * isViewActive conditions.
         */
        @Override
        public void onAnimationCancel(Animator animator) {
            Patch patch = EvdezoCrashReporter.getPatch(ReactionListAnimationListener.class, "onAnimationCancel", Animator.class);
            if (patch == null || patch.callSuper()) {
                if (hideWhenDone && fragment.isViewReady()) {
                    RecyclerView recyclerView = (RecyclerView) fragment.findCachedView(R.id.rv_story_reaction);
                    Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rv_story_reaction");
                    ExtensionsKt.hide((View) recyclerView);
                }
            } else {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{animator}).toPatchJoinPoint());
            }
        }

        /**
         * No behaviour of its own; only a patch can act.
         */
        @Override
        public void onAnimationRepeat(Animator animator) {
            Patch patch = EvdezoCrashReporter.getPatch(ReactionListAnimationListener.class, "onAnimationRepeat", Animator.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{animator}).toPatchJoinPoint());
            }
        }

        /**
         * No behaviour of its own; only a patch can act.
         */
        @Override
        public void onAnimationStart(Animator animator) {
            Patch patch = EvdezoCrashReporter.getPatch(ReactionListAnimationListener.class, "onAnimationStart", Animator.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{animator}).toPatchJoinPoint());
            }
        }
    }

    // Falls back to the second image URL when the first one fails to load.
    static final class ImageLoadListener implements RequestListener {
        /**
         * The card whose image is reloaded on failure.
         */
        private final StoryInnerCardFragment fragment;
        private final String url;
        /**
         * URL for the retry. The retry passes it as both the primary and the fallback URL, which
         * is what stops further retries.
         */
        private final String fallbackUrl;
        /**
         * Placeholder drawable, reused unchanged for the retry.
         */
        private final int placeholderRes;

        ImageLoadListener(StoryInnerCardFragment fragment, String url, String fallbackUrl, int placeholderRes) {
            this.fragment = fragment;
            this.url = url;
            this.fallbackUrl = fallbackUrl;
            this.placeholderRes = placeholderRes;
        }

        /**
         * Entry point for Glide's untyped callback. The model is cast to String, so this listener
         * fits only loads started from a string URL.
         */
        @Override
        public boolean onException(Exception e, Object model, Target target, boolean isFirstResource) {
            Patch patch = EvdezoCrashReporter.getPatch(ImageLoadListener.class, "a", Exception.class, Object.class, Target.class, Boolean.TYPE);
            if (patch == null || patch.callSuper()) {
                return onException(e, (String) model, target, isFirstResource);
            } else {
                return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{e, model, target, Boolean.valueOf(isFirstResource)}).toPatchJoinPoint()));
            }
        }

        /**
         * Untyped entry point that casts to GlideDrawable and String before calling the typed
         * overload.
         */
        @Override
        public boolean onResourceReady(Object resource, Object model, Target target, boolean isFromMemoryCache, boolean isFirstResource) {
            Patch patch = EvdezoCrashReporter.getPatch(ImageLoadListener.class, "a", Object.class, Object.class, Target.class, Boolean.TYPE, Boolean.TYPE);
            if (patch == null || patch.callSuper()) {
                return onResourceReady((GlideDrawable) resource, (String) model, target, isFromMemoryCache, isFirstResource);
            } else {
                return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{resource, model, target, Boolean.valueOf(isFromMemoryCache), Boolean.valueOf(isFirstResource)}).toPatchJoinPoint()));
            }
        }

        /**
         * When the failed model differs from fallbackUrl, it reloads with fallbackUrl and returns
         * true. True tells Glide 3 the failure was handled, so Glide does not apply its own error
         * handling. The retry's listener holds fallbackUrl in both slots, so a second failure
         * returns false. Example: URL A fails, so B is loaded; if B also fails, false is returned
         * and there is no third attempt. When A equals B, the first failure already returns false.
         * Intrinsics.areEqual handles nulls.
         */
        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
            Patch patch = EvdezoCrashReporter.getPatch(ImageLoadListener.class, "a", Exception.class, String.class, Target.class, Boolean.TYPE);
            if (patch == null || patch.callSuper()) {
                if (!Intrinsics.areEqual((Object) model, (Object) fallbackUrl)) {
                    StoryInnerCardFragment.access$loadImage(fragment, fallbackUrl, fallbackUrl, placeholderRes);
                    return true;
                }
                return false;
            } else {
                return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{e, model, target, Boolean.valueOf(isFirstResource)}).toPatchJoinPoint()));
            }
        }

        /**
         * Returns false so Glide places the loaded image into the target as usual.
         */
        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
            Patch patch = EvdezoCrashReporter.getPatch(ImageLoadListener.class, "a", GlideDrawable.class, String.class, Target.class, Boolean.TYPE, Boolean.TYPE);
            if (patch == null || patch.callSuper()) {
                return false;
            } else {
                return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{resource, model, target, Boolean.valueOf(isFromMemoryCache), Boolean.valueOf(isFirstResource)}).toPatchJoinPoint()));
            }
        }
    }

    @EvdezoInclude
    static final class ReactionToggleAction extends Lambda implements Function1 {
        /**
         * The card whose reaction list is toggled.
         */
        private final StoryInnerCardFragment fragment;

        /**
         * Arity 1, as Function1 requires.
         */
        ReactionToggleAction(StoryInnerCardFragment fragment) {
            super(1);
            this.fragment = fragment;
        }

        /**
         * Kotlin entry point. The argument is cast to View and Unit.INSTANCE is returned, as a
         * Unit-returning lambda must.
         */
        @Override
        public Object invoke(Object value) {
            Patch patch = EvdezoCrashReporter.getPatch(ReactionToggleAction.class, "b", Object.class);
            if (patch == null || patch.callSuper()) {
                invoke((View) value);
                return Unit.INSTANCE;
            } else {
                return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
            }
        }

        /**
         * Rejects a null view, then toggles the list through the static bridge.
         */
        public final void invoke(View view) {
            Patch patch = EvdezoCrashReporter.getPatch(ReactionToggleAction.class, "a", View.class);
            if (patch == null || patch.callSuper()) {
                Intrinsics.checkParameterIsNotNull(view, "it");
                StoryInnerCardFragment.access$toggleReactions(fragment);
            } else {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view}).toPatchJoinPoint());
            }
        }
    }

    @EvdezoInclude
    static final class ReactionSelectAction extends Lambda implements Function1 {
        /**
         * The card receiving the chosen reaction.
         */
        private final StoryInnerCardFragment fragment;

        ReactionSelectAction(StoryInnerCardFragment fragment) {
            super(1);
            this.fragment = fragment;
        }

        /**
         * Kotlin entry point. The argument is cast to the String reaction key and Unit.INSTANCE is
         * returned.
         */
        @Override
        public Object invoke(Object value) {
            Patch patch = EvdezoCrashReporter.getPatch(ReactionSelectAction.class, "b", Object.class);
            if (patch == null || patch.callSuper()) {
                invoke((String) value);
                return Unit.INSTANCE;
            } else {
                return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
            }
        }

        /**
         * Submits the key together with the story id, which falls back to an empty id when the
         * item or its id is null. It then walks ReactionType.values() and flies the icon of each
         * type whose getKey matches. The position in values() is used as the child index in the
         * list, so the on-screen order must match that order. For example, a key matching the
         * third constant animates from child 2. Finally the list collapses.
         */
        public final void invoke(String reactionKey) {
            Patch patch = EvdezoCrashReporter.getPatch(ReactionSelectAction.class, "a", String.class);
            if (patch == null || patch.callSuper()) {
                Intrinsics.checkParameterIsNotNull(reactionKey, "it");
                StoryViewModel storyViewModel = StoryInnerCardFragment.access$requireViewModel(fragment);
                StoryDetailScreen storyItem = StoryInnerCardFragment.access$requireStoryItem(fragment);
                String storyId;
                if (storyItem == null || (storyId = storyItem.getId()) == null) {
                    storyId = "";
                }
                storyViewModel.submitReaction(reactionKey, storyId);
                ReactionType[] reactionTypes = ReactionType.values();
                int index = 0;
                for (ReactionType reactionType : reactionTypes) {
                    int nextIndex = index + 1;
                    if (reactionType.getKey().equals(reactionKey)) {
                        StoryInnerCardFragment.access$animateReactionIcon(fragment, index, reactionType.getIconId());
                    }
                    index = nextIndex;
                }
                StoryInnerCardFragment.access$hideReactionList(fragment);
            } else {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{reactionKey}).toPatchJoinPoint());
            }
        }
    }

    // Once the reaction list has been laid out, moves it into its collapsed start state.
    @EvdezoInclude
    static final class ReactionVisibilityAction extends Lambda implements Function2 {
        /**
         * The card whose reaction list gets its start state.
         */
        private final StoryInnerCardFragment fragment;

        ReactionVisibilityAction(StoryInnerCardFragment fragment) {
            super(2);
            this.fragment = fragment;
        }

        /**
         * Kotlin entry point. Both sizes arrive boxed and are unboxed through Number.
         */
        @Override
        public Object invoke(Object width, Object height) {
            Patch patch = EvdezoCrashReporter.getPatch(ReactionVisibilityAction.class, "a", Object.class, Object.class);
            if (patch == null || patch.callSuper()) {
                return invoke(((Number) width).intValue(), ((Number) height).intValue());
            } else {
                return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{width, height}).toPatchJoinPoint());
            }
        }

        /**
         * Acts only when the list has a height, since a height of 0 means it has not been measured
         * yet, and then returns false. Once measured, it sets the list to the same state
         * hideReactionList ends in: moved down by the reaction offset, at zero scale and zero
         * alpha, and invisible. Because translationY is then non-zero, the first tap in
         * toggleReactions expands the list. It returns true only in this case.
         */
        public final boolean invoke(int width, int height) {
            Patch patch = EvdezoCrashReporter.getPatch(ReactionVisibilityAction.class, "a", Integer.TYPE, Integer.TYPE);
            if (patch == null || patch.callSuper()) {
                boolean handled = false;
                if (height > 0) {
                    RecyclerView recyclerView = (RecyclerView) fragment.findCachedView(R.id.rv_story_reaction);
                    Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rv_story_reaction");
                    recyclerView.setTranslationY(StoryInnerCardFragment.access$getReactionOffset(fragment));
                    RecyclerView recyclerView2 = (RecyclerView) fragment.findCachedView(R.id.rv_story_reaction);
                    Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "rv_story_reaction");
                    recyclerView2.setScaleX(0.0f);
                    RecyclerView recyclerView3 = (RecyclerView) fragment.findCachedView(R.id.rv_story_reaction);
                    Intrinsics.checkExpressionValueIsNotNull(recyclerView3, "rv_story_reaction");
                    recyclerView3.setScaleY(0.0f);
                    RecyclerView recyclerView4 = (RecyclerView) fragment.findCachedView(R.id.rv_story_reaction);
                    Intrinsics.checkExpressionValueIsNotNull(recyclerView4, "rv_story_reaction");
                    recyclerView4.setAlpha(0.0f);
                    RecyclerView recyclerView5 = (RecyclerView) fragment.findCachedView(R.id.rv_story_reaction);
                    Intrinsics.checkExpressionValueIsNotNull(recyclerView5, "rv_story_reaction");
                    ExtensionsKt.makeInvisible((View) recyclerView5);
                    handled = true;
                }
                return handled;
            } else {
                return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Integer.valueOf(width), Integer.valueOf(height)}).toPatchJoinPoint()));
            }
        }
    }

    // Sets the image height from its laid-out width and the given ratio.
    @EvdezoInclude
    static final class ImageScaleAction extends Lambda implements Function2 {
        /**
         * The card whose image view is resized.
         */
        private final StoryInnerCardFragment fragment;
        /**
         * Height-to-width ratio, either imageScale or textImageScale from the outer fragment.
         */
        private final float scale;

        ImageScaleAction(StoryInnerCardFragment fragment, float scale) {
            super(2);
            this.fragment = fragment;
            this.scale = scale;
        }

        /**
         * Kotlin entry point that unboxes both sizes through Number.
         */
        @Override
        public Object invoke(Object width, Object height) {
            Patch patch = EvdezoCrashReporter.getPatch(ImageScaleAction.class, "a", Object.class, Object.class);
            if (patch == null || patch.callSuper()) {
                return invoke(((Number) width).intValue(), ((Number) height).intValue());
            } else {
                return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{width, height}).toPatchJoinPoint());
            }
        }

        /**
         * Does nothing until the width is positive and returns false in that case. The new height
         * is width × scale, truncated by the int cast: 1080 × 0.77 = 831.6 gives 831 px. It
         * returns true once the width is known, even when the image view is already null.
         */
        public final boolean invoke(int width, int height) {
            Patch patch = EvdezoCrashReporter.getPatch(ImageScaleAction.class, "a", Integer.TYPE, Integer.TYPE);
            if (patch == null || patch.callSuper()) {
                boolean handled = false;
                if (width > 0) {
                    int scaledHeight = (int) (width * scale);
                    AppCompatImageView appCompatImageView = StoryInnerCardFragment.access$getIconView(fragment);
                    if (appCompatImageView != null) {
                        ExtensionsKt.setHeight((View) appCompatImageView, scaledHeight);
                    }
                    handled = true;
                }
                return handled;
            } else {
                return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Integer.valueOf(width), Integer.valueOf(height)}).toPatchJoinPoint()));
            }
        }
    }

    /**
     * Factory and key access for cards. It keeps the bundle layout in one place so that
     * newInstance and the getters in the fragment stay in step.
     */
    @EvdezoInclude
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Reads the key through the static bridge, so a patch on either method can change it.
         */
        public final String getViewTypeKey() {
            Patch patch = EvdezoCrashReporter.getPatch(Companion.class, "a", null);
            if (patch == null || patch.callSuper()) {

                return StoryInnerCardFragment.access$getViewTypeKey$p();
            } else {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            }
        }

        /**
         * Reads the position key through the static bridge, like getViewTypeKey.
         */
        public final String getPositionKey() {
            Patch patch = EvdezoCrashReporter.getPatch(Companion.class, "b", null);
            if (patch == null || patch.callSuper()) {

                return StoryInnerCardFragment.access$getPositionKey$p();
            } else {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            }
        }

        /**
         * Builds a card whose arguments hold the CardType name under the view-type key and position
         * under the position key. getViewType and getPosition read these back. For example,
         * newInstance(CardType.IMAGE, 3) stores view_type "IMAGE" and position 3, so the card uses
         * the image layout and binds getStoryAt(3). A null cardType is rejected by
         * checkParameterIsNotNull.
         */
        public final StoryInnerCardFragment newInstance(CardType cardType, int position) {
            Patch patch = EvdezoCrashReporter.getPatch(Companion.class, "a", CardType.class, Integer.TYPE);
            if (patch == null || patch.callSuper()) {
                Intrinsics.checkParameterIsNotNull(cardType, "viewType");
                StoryInnerCardFragment storyInnerCardFragment = new StoryInnerCardFragment();
                Bundle bundle = new Bundle();
                bundle.putString(getViewTypeKey(), cardType.name());
                bundle.putInt(getPositionKey(), position);
                storyInnerCardFragment.setArguments(bundle);
                return storyInnerCardFragment;
            } else {
                return (StoryInnerCardFragment) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{cardType, Integer.valueOf(position)}).toPatchJoinPoint());
            }
        }
    }
}
