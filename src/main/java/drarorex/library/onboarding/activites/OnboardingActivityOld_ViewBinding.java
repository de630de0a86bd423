/*
 * Binds an OnboardingActivityOld to its layout. The constructor looks up each required view under
 * the given root, casts it and writes it into the activity's fields. It also wires five clickable
 * views to the activity's handler methods and loads one color and one drawable. unbind reverses
 * this once, clearing the view fields and detaching the listeners, and a second call throws. The
 * constructor must finish before any bound field or click handler is relied on.
 */
package drarorex.library.onboarding.activites;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pnikosis.materialishprogress.ProgressWheel;

import drarorex.library.R;
import drarorex.library.TextView.TextViewPlus;
import drarorex.library.onboarding.custom.TypingIndicatorView;

public class OnboardingActivityOld_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null so that a repeated unbind can be detected.
   */
  private OnboardingActivityOld target;

  /**
   * The clickable views are kept apart from the activity fields so that unbind can still detach
   * their listeners after those fields are nulled.
   */
  private View previousBtnView;

  private View nextBtnView;

  private View nextBtnSingleSectionView;

  private View closeLogoutView;

  private View backIvView;

  public OnboardingActivityOld_ViewBinding(final OnboardingActivityOld target, View source) {
    this.target = target;

    // Each findRequiredViewAsType throws if the id is absent under source or the view has another
    // type, and the message names the field. A layout mismatch therefore fails at bind time
    // instead of as a later null.
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", ProgressWheel.class);
    target.bottomActionsContainer = Utils.findRequiredViewAsType(source, R.id.bottom_actions, "field 'bottomActionsContainer'", CardView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.onboarding_parent, "field 'parent'", RelativeLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    View view;
    // The view is looked up once as a plain View, then cast for the field, and that same instance
    // gets the click listener.
    view = Utils.findRequiredView(source, R.id.previous_btn, "field 'previousBtn' and method 'onClickPrevBtn'");
    target.previousBtn = Utils.castView(view, R.id.previous_btn, "field 'previousBtn'", Button.class);
    previousBtnView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous click's
    // handling has been released, so a quick double tap reaches onClickPrevBtn once.
    previousBtnView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPrevBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onClickNextBtn'");
    target.nextBtn = Utils.castView(view, R.id.next_btn, "field 'nextBtn'", Button.class);
    nextBtnView = view;
    nextBtnView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNextBtn();
      }
    });
    // The handler name is used exactly as the activity declares it, so renaming it there needs the
    // same change here.
    view = Utils.findRequiredView(source, R.id.next_btn_single_section, "field 'nextBtnSingleSection' and method 'onClicSingleSectionkNextBtn'");
    target.nextBtnSingleSection = Utils.castView(view, R.id.next_btn_single_section, "field 'nextBtnSingleSection'", Button.class);
    nextBtnSingleSectionView = view;
    nextBtnSingleSectionView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicSingleSectionkNextBtn();
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextViewPlus.class);
    view = Utils.findRequiredView(source, R.id.close_logout, "field 'closeLogout' and method 'onClickCloseActivity'");
    target.closeLogout = Utils.castView(view, R.id.close_logout, "field 'closeLogout'", ImageView.class);
    closeLogoutView = view;
    closeLogoutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCloseActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClickBackIv'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    backIvView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBackIv();
      }
    });
    target.animatedLoadIv = Utils.findRequiredViewAsType(source, R.id.animatedLoadIv, "field 'animatedLoadIv'", ImageView.class);
    target.animatedLoadRl = Utils.findRequiredViewAsType(source, R.id.animatedLoadRl, "field 'animatedLoadRl'", RelativeLayout.class);
    target.verificationStatusIdTv = Utils.findRequiredViewAsType(source, R.id.verificationStatusIdTv, "field 'verificationStatusIdTv'", TextView.class);
    target.verificationStatusIv = Utils.findRequiredViewAsType(source, R.id.verificationStatusIv, "field 'verificationStatusIv'", ImageView.class);
    target.verificationStatusLayout = Utils.findRequiredViewAsType(source, R.id.verificationSmsId, "field 'verificationStatusLayout'", ConstraintLayout.class);
    target.verifyIndicator = Utils.findRequiredViewAsType(source, R.id.verifyIndicator, "field 'verifyIndicator'", TypingIndicatorView.class);
    // The color and drawable resolve against the root view's context.
    Context context = source.getContext();
    // These two are values rather than views, so unbind leaves them untouched.
    target.newBackgroundColor = ContextCompat.getColor(context, R.color.onboarding_fragment_background);
    target.gradientDrawable = ContextCompat.getDrawable(context, R.drawable.toolbar_gradient_background);
  }

  @Override
  public void unbind() {
    OnboardingActivityOld target = this.target;
    // target is cleared first, so any second unbind call stops at this check and throws instead of
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loader = null;
    target.bottomActionsContainer = null;
    target.toolbar = null;
    target.parent = null;
    target.container = null;
    target.previousBtn = null;
    target.nextBtn = null;
    target.nextBtnSingleSection = null;
    target.toolbarTitle = null;
    target.closeLogout = null;
    target.backIv = null;
    target.animatedLoadIv = null;
    target.animatedLoadRl = null;
    target.verificationStatusIdTv = null;
    target.verificationStatusIv = null;
    target.verificationStatusLayout = null;
    target.verifyIndicator = null;

    // Removing the listeners drops the views' references to the activity held by the anonymous
    // click handlers.
    previousBtnView.setOnClickListener(null);
    previousBtnView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
    nextBtnSingleSectionView.setOnClickListener(null);
    nextBtnSingleSectionView = null;
    closeLogoutView.setOnClickListener(null);
    closeLogoutView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
