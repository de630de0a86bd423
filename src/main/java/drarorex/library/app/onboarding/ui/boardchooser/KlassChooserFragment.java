/*
 * Shows the onboarding page where a class is picked. onViewCreated uses the page response to fill
 * the header and a three-column grid of classes from the view model, reports whether one is
 * already selected, and sets the back button by flow. Taps arrive through onPageChanged, while
 * onNext and onSkip both go to onLoadingChanged. That method reads the adapter's selection and
 * either shows a toast or submits it through saveSelection. Views come from a lazily built
 * id-to-view map, which onDestroyView clears.
 */
package drarorex.library.app.onboarding.ui.boardchooser;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import drarorex.library.R;
import drarorex.library.TextView.TextViewPlus;
import drarorex.library.app.onboarding.di.OnboardingViewModel;
import drarorex.library.app.onboarding.ui.OnBoardingActivity;
import drarorex.library.app.onboarding.ui.adapters.ClassAdapter;
import drarorex.library.domain.interactor.onboarding.models.PageResponse;
import drarorex.library.onboarding.listeners.PageNavigationListener;
import drarorex.library.onboarding.models.Klass;
import drarorex.library.utils.ResourcesProvider;
import drarorex.library.utils.StringUtils;
import drarorex.library.utils.animation.ExtensionsKt;

public final class KlassChooserFragment extends BaseOnBoardingFragment implements PageNavigationListener {
   public ResourcesProvider tracker;
/**
 * Column count handed to the GridLayoutManager in setupRecycler.
 */
private final int spanCount = 3;
   
   private final String pageKey = "select_class";
/**
 * Maps a view id to its View. It is created on the first findCachedView call and emptied by
 * clearViewCache.
 */
private HashMap _$_findViewCache;

  @Override
  protected String getScreenName() {
    return pageKey;
  }
  
   private ClassAdapter klassAdapter;

   /**
    * Holds -1 when nothing is chosen. onLoadingChanged treats null the same way.
    */
   private Integer selectedKlassId = -1;

   @Override
   public int getLayoutId() {
    return R.layout.fragment_class_chooser_new;
  }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkParameterIsNotNull(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // Without a page response the whole setup is skipped and the page stays blank. setupRecycler
      // must run before updateKlasses, because updateKlasses does nothing while klassAdapter is
      // still null.
      if (getPageResponse() != null) {
         setupHeader();
         setupRecycler();
         PageResponse pageResponse = getPageResponse();
         if (pageResponse == null) {
            Intrinsics.throwNpe();
         }

         List<Integer> values = pageResponse.getValues();
         if (values != null) {
            List<Integer> klasses = values;
            
            List<Klass> klassesUpdated = getViewModel().getKlasses(klasses);
            updateKlasses(klassesUpdated);
            Object items = klassesUpdated;
            Object selectedItem = null;
            // Finds the first class flagged as selected. If there is one, onFocusResult(true)
            // reports a preselected class; otherwise it gets false.
            if ((((Iterable) items) != null)) {
               Iterator iterator = ((Iterable) items).iterator();
               while (iterator.hasNext()) {
                  Object element = iterator.next();
                  Klass it = (Klass) element;
                  if (it.isSelected()) {
                     selectedItem = element;
                     break;
                  }
               }
            }

            Klass selectedKlass = (Klass) selectedItem;
            onFocusResult(selectedKlass != null);
            PageResponse pageResponse2 = getPageResponse();
            boolean isFirstPage = false;
            // The previous page key is matched case-insensitively. "none", "None" or null make
            // this the first page, and any other key does not.
            if (pageResponse2 != null && (StringsKt.equals(pageResponse2.getPreviousPageKey(), "none", true) || pageResponse2.getPreviousPageKey() == null)) {
               isFirstPage = true;
            }

            // CHANGECLASS always allows going back and ONBOARDING allows it only on the first
            // page. Any other flow leaves the back state as it was.
            OnBoardingActivity.Companion.ScreenPurpose flow = getViewModel().getFlow();
            switch(flow) {
            case CHANGECLASS:
               setBackEnabled(true);
               break;
            case ONBOARDING:
               setBackEnabled(isFirstPage);
               break;
            default:
               break;
            }
         }
      }
   }

   /**
    * Sets the title from the page response. The subtitle view is shown with its text only when the
    * subtitle is non-empty, and hidden with GONE otherwise. A null page response throws, which is
    * why onViewCreated checks it first.
    */
   private final void setupHeader() {
      TextViewPlus textView = (TextViewPlus)this.findCachedView(R.id.page_title);
      Intrinsics.checkExpressionValueIsNotNull(textView, "page_title");
      PageResponse response = this.getPageResponse();
      if (response == null) {
         Intrinsics.throwNpe();
      }

      textView.setText((CharSequence)response.getTitle());
      response = this.getPageResponse();
      if (response == null) {
         Intrinsics.throwNpe();
      }

      if (!StringUtils.isEmpty(response.getSubTitle())) {
         textView = (TextViewPlus)this.findCachedView(R.id.selection_text);
         Intrinsics.checkExpressionValueIsNotNull(textView, "selection_text");
         textView.setVisibility(View.VISIBLE);
         textView = (TextViewPlus)this.findCachedView(R.id.selection_text);
         Intrinsics.checkExpressionValueIsNotNull(textView, "selection_text");
         response = this.getPageResponse();
         if (response == null) {
            Intrinsics.throwNpe();
         }

         textView.setText((CharSequence)response.getSubTitle());
      } else {
         textView = (TextViewPlus)this.findCachedView(R.id.selection_text);
         Intrinsics.checkExpressionValueIsNotNull(textView, "selection_text");
         textView.setVisibility(View.GONE);
      }

   }

   /**
    * The adapter gets this fragment as its tap listener, plus the current flow and the user's
    * class id. The layout manager is attached before the adapter. If the klasses view is missing,
    * the adapter is still created but never attached.
    */
   private final void setupRecycler() {
      klassAdapter = new ClassAdapter((PageNavigationListener)this, getViewModel().getFlow(), getViewModel().getUserKlassId());
      RecyclerView recyclerView = (RecyclerView)this.findCachedView(R.id.klasses);
      if (recyclerView != null) {
    	 GridLayoutManager layoutManager = new GridLayoutManager(this.getContext(), spanCount);
         recyclerView.setLayoutManager((RecyclerView.LayoutManager)layoutManager);
      }

      recyclerView = (RecyclerView)this.findCachedView(R.id.klasses);
      if (recyclerView != null) {
         recyclerView.setAdapter((RecyclerView.Adapter)klassAdapter);
      }

   }

   /**
    * A no-op until setupRecycler has created the adapter.
    */
   private final void updateKlasses(List<? extends Klass> klasses) {
      ClassAdapter adapter = klassAdapter;
      if (adapter != null) {
         adapter.setClasses(klasses);
      }

   }

   /**
    * The adapter's current selection replaces any id that onPageChanged stored. With no adapter or
    * no selection the id becomes null, and a non-skip call then shows the "please choose" toast
    * and returns without submitting. A skip call always submits, even when the id is null.
    */
   @Override
   public void onLoadingChanged(boolean skipped) {
      ClassAdapter  klassAdapterInternal = klassAdapter;
      Klass currentKlass = klassAdapterInternal !=null ? klassAdapterInternal.getSelectedClass() : null;
      selectedKlassId = currentKlass!=null ? currentKlass.getId() : null;
      
      if(!skipped) {
    	  if (this.selectedKlassId == null
      		    || this.selectedKlassId != null && this.selectedKlassId == -1 ) {
      		    Context context = this.getContext();
      		    if (context != null) {
      		       String message = this.getString(R.string.please_choose_class);
      		       Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.please_choose_class)");
      		       ExtensionsKt.showToast(context, message, Toast.LENGTH_SHORT);
      		    }
      		    return;
      		 }
      }
    
      this.saveSelection(this.selectedKlassId, skipped);
   }

   /**
    * Passes the id unchanged, null included, to the view model along with the page type.
    */
   public final void saveSelection(Integer selectionId, boolean skipped) {
      if (selectionId != null) {
    	  selectionId.intValue();
      }
      this.getViewModel().submitSelection(selectionId, this.getPageType(), skipped);
   }

   /**
    * Clears the chosen id to -1 and tells the host that nothing is selected.
    */
   @Override
   public void onPageStarted() {
      selectedKlassId = Integer.valueOf(-1);
      onFocusResult(false);
   }

   @Override
   public void onPageSelected(int index) {}

   @Override
   public void onPageChanged(int index) {
      // An index of -1 only shows a toast and leaves the selection alone. Any other index is
      // dispatched, stored as the selected id and reported with onFocusResult(true). For example,
      // index 4 sets selectedKlassId to 4.
      if (index == -1) {
         Context context = getContext();
         if (context != null) {
            ExtensionsKt.showToast(context, "Cannot select current class", Toast.LENGTH_SHORT);
         }
      } else {
         PageNavigationListener.PageNavigationHelper.dispatchPage(this, index);
         selectedKlassId = index;
         onFocusResult(true);
      }

   }

   @Override
   public void onNext() {
      this.onLoadingChanged(false);
   }
   
   @Override
   public void onSkip() {
      this.onLoadingChanged(true);
   }

   /**
    * Page type sent with every submission from this page.
    */
   @Override
   public String getPageType() {
      return "klass";
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this.clearViewCache();
   }

   @Override
   public String getTrackingName() {
      return "select_class";
   }

   @Override
   public void clearViewCache() {
      if (this._$_findViewCache != null) {
         this._$_findViewCache.clear();
      }

   }

   /**
    * With no root view it returns null and caches nothing. Otherwise the result of findViewById is
    * stored, so later calls for the same id skip the lookup.
    */
   @Override
   public View findCachedView(int viewId) {
      if (this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap();
      }

      View cachedView = (View)this._$_findViewCache.get(viewId);
      if (cachedView == null) {
         View rootView = this.getView();
         if (rootView == null) {
            return null;
         }

         cachedView = rootView.findViewById(viewId);
         this._$_findViewCache.put(viewId, cachedView);
      }

      return cachedView;
   }
}
