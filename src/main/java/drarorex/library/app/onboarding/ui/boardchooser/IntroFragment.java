/*
 * The intro page of the onboarding flow, registered under the page type "start". When its view is
 * created, it hides the account, header and skip controls through the view model and hides all
 * actions. Loading changes and onNext are ignored. Views looked up by id are cached until the view
 * is destroyed.
 */
package drarorex.library.app.onboarding.ui.boardchooser;

import android.os.Bundle;
import android.view.View;

import java.util.HashMap;

import drarorex.library.R;
import drarorex.library.app.onboarding.di.OnboardingViewModel;
import drarorex.library.domain.DomainActions;

public final class IntroFragment extends BaseOnBoardingFragment {
   private HashMap viewCache;

   @Override
   public void onLoadingChanged(boolean isLoading) {
   }

   @Override
   public void onNext() {
   }

   @Override
   public String getPageType() {
      return "start";
   }

   @Override
   public int getLayoutId() {
      return R.layout.fragment_onboarding_intro_new;
   }

   @Override
   protected String getScreenName() {
      return "onboarding_intro";
   }

   @Override
   public String getTrackingName() {
      return "onboarding_intro";
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(view, "view");
      super.onViewCreated(view, savedInstanceState);
      this.getViewModel().setAccountStatus(DomainActions.VisibilityAction.HIDE);
      this.getViewModel().setHeaderStatus(DomainActions.VisibilityAction.HIDE);
      this.getViewModel().setSkipStatus(DomainActions.VisibilityAction.HIDE);
      this.hideAllActions();
   }

   @Override
   public void clearViewCache() {
      HashMap viewCache = this.viewCache;
      if (viewCache != null) {
         viewCache.clear();
      }

   }

   /**
    * Looks up each view by id once and caches it. While there is no root view it returns null and
    * caches nothing. A null from findViewById is stored, but since get also returns null, the next
    * call searches again.
    */
   @Override
   public View findCachedView(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap<>();
      }

      View view = (View) this.viewCache.get(id);
      if (view == null) {
         View rootView = this.getView();
         if (rootView == null) {
            return null;
         }

         view = rootView.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   @Override
   public void onDestroyView() {
      // Clearing after super drops views that belong to the destroyed hierarchy.
      super.onDestroyView();
      this.clearViewCache();
   }
}
