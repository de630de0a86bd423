/*
 * Shows the onboarding page where a stream is picked, as a one-column list. onViewCreated fills
 * the header and list from the page response and view model, reports whether a stream is
 * preselected, and enables back only on the first page. Taps come through onPageChanged, and the
 * adapter can also report a picked Stream through onResult. onNext, onSkip and onResult all end in
 * onLoadingChanged, which re-reads the adapter's selection and either shows a toast or submits.
 * saveSelection turns the -1 "nothing chosen" marker into null before handing it to the view
 * model.
 */
package drarorex.library.app.onboarding.ui.boardchooser;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import drarorex.library.R;
import drarorex.library.TextView.TextViewPlus;
import drarorex.library.app.onboarding.di.OnboardingViewModel;
import drarorex.library.app.onboarding.ui.adapters.StreamAdapter;
import drarorex.library.domain.interactor.onboarding.models.PageResponse;
import drarorex.library.onboarding.listeners.PageNavigationListener;
import drarorex.library.onboarding.listeners.ResultCallback;
import drarorex.library.onboarding.models.Stream;
import drarorex.library.utils.StringUtils;
import drarorex.library.utils.animation.ExtensionsKt;

public final class StreamChooserFragment extends BaseOnBoardingFragment implements ResultCallback<Stream>, PageNavigationListener {
	   /**
	    * Maps a view id to its View. It is built lazily by findCachedView and emptied in
	    * onDestroyView.
	    */
	   private HashMap _$_findViewCache;

	   @Override
	  protected String getScreenName() {
	    return "select_stream";
	  }
	   
	   private StreamAdapter streamAdapter;
	   
	   /**
	    * Holds -1 when nothing is chosen. onLoadingChanged and saveSelection also treat null as no
	    * choice.
	    */
	   private Integer selectedStreamId  = -1;

	  @Override
	  public int getLayoutId() {
	    return R.layout.fragment_stream_chooser;
	  }

	   @Override
	   public void onViewCreated(View view, Bundle savedInstanceState) {
	      Intrinsics.checkParameterIsNotNull(view, "view");
	      super.onViewCreated(view, savedInstanceState);
	      // With no page response nothing is set up. The adapter must exist before updateStreams
	      // runs, or the streams are dropped.
	      if (getPageResponse() != null) {
	         setupHeader();
	         setupRecycler();
	         PageResponse pageResponse = getPageResponse();
	         if (pageResponse == null) {
	            Intrinsics.throwNpe();
	         }

	         List<Integer> values = pageResponse.getValues();
	         if (values != null) {
	            List<Integer> streamIds = values;
	            List<Stream> klassesUpdated = getViewModel().getStreams(streamIds);
	            updateStreams(klassesUpdated);
	            Object items = klassesUpdated;
	            Object selectedItem = null;
	            // The first stream flagged as selected decides whether onFocusResult gets true or
	            // false.
	            if ((((Iterable) items) != null)) {
	               Iterator iterator = ((Iterable) items).iterator();

	               while(iterator.hasNext()) {
	                  Object element = iterator.next();
	                  Stream it = (Stream)element;
	                  if (it.isSelected()) {
	                     selectedItem = element;
	                     break;
	                  }
	               }
	            }

	            Stream selectedStream = (Stream)selectedItem;
	            onFocusResult(selectedStream != null);
	            PageResponse pageResponse2 = getPageResponse();
	            // Unlike the class page, the flow plays no part here. Back is enabled only when
	            // the previous page key is null or equals "none" in any letter case.
	            setBackEnabled(pageResponse2 != null && (StringsKt.equals(pageResponse2.getPreviousPageKey(), "none", true) || pageResponse2.getPreviousPageKey() == null));
	         }
	      }

	   }

	   /**
	    * Fills the title and shows the subtitle only when it is non-empty, otherwise hiding it
	    * with GONE. A null page response throws, so this must only run after onViewCreated's
	    * check.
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
	    * This fragment is passed to the adapter both as its navigation listener and as its result
	    * callback. The LinearLayoutManager is set before the adapter, and both steps are skipped
	    * if the streams view is not found.
	    */
	   private final void setupRecycler() {
	      this.streamAdapter = new StreamAdapter((PageNavigationListener)this, (ResultCallback)this);
	      RecyclerView recyclerView = (RecyclerView)this.findCachedView(R.id.streams);
	      if (recyclerView != null) {
	    	 LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.getContext());
	         recyclerView.setLayoutManager((RecyclerView.LayoutManager) linearLayoutManager);
	      }

	      recyclerView = (RecyclerView)this.findCachedView(R.id.streams);
	      if (recyclerView != null) {
	         recyclerView.setAdapter((RecyclerView.Adapter)this.streamAdapter);
	      }

	   }

	   /**
	    * Ignores a null list and does nothing before the adapter exists.
	    */
	   private final void updateStreams(List<? extends Stream> streams) {
	      if (streams != null) {
	         StreamAdapter adapter = streamAdapter;
	         if (adapter != null) {
	            adapter.setStreams(streams);
	         }
	      }

	   }

	   @Override
	   public void onNext() {
	      this.onLoadingChanged(false);
	   }


	   @Override
	   public void onLoadingChanged(boolean skipped) {
		   // The adapter's selection overwrites whatever onPageChanged or onResult stored. Without
		   // an adapter the id is null. A non-skip call with null or -1 shows the toast and stops,
		   // while a skip call always goes on to save.
		   this.selectedStreamId = this.streamAdapter != null ? this.streamAdapter.getSelectedStreamId() : null;
		      if (!skipped) {
		         if (this.selectedStreamId != null && this.selectedStreamId == -1 || this.selectedStreamId == null) {
		            Context context = this.getContext();
		            if (context != null) {
		               String message = this.getString(R.string.please_choose_stream);
		               Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.please_choose_stream)");
		               ExtensionsKt.showToast(context, message, Toast.LENGTH_SHORT);
		            }

		            return;
		         }
		      }

		      this.saveSelection(selectedStreamId, skipped);
	   }

	   public final void saveSelection(Integer selectionId, boolean skipped) {
		   // Submits the id only when it is neither null nor -1, and otherwise submits null. For
		   // example, 7 is sent as 7, while skipping with -1 sends null.
		   if ((selectionId == null || selectionId != -1)  && (selectionId != null))
		      this.getViewModel().submitSelection(selectionId, this.getPageType(), skipped);
		   else
			  this.getViewModel().submitSelection((Integer) null, this.getPageType(), skipped);
	   }

	   @Override
	   public void onResult(Stream result) {
		   // A null result is ignored. Otherwise the id is stored and a non-skip submit is
		   // attempted, but that submit sends the adapter's selection, not necessarily
		   // result.getId().
		   if (result != null) {
			      selectedStreamId = result.getId();
			      onLoadingChanged(false);
			   }
	   }

	   @Override
	   public void onPageStarted() {
		   // Resets the choice to -1 and reports that nothing is selected.
		   selectedStreamId = -1;
	      onFocusResult(false);
	   }

	   @Override
	   public void onPageSelected(int index) {
	   }

	   @Override
	   public void onPageChanged(int index) {
	      // Unlike the class page, -1 is not rejected here. Every index is dispatched, stored as
	      // the chosen id and reported with onFocusResult(true).
	      PageNavigationListener.PageNavigationHelper.dispatchPage(this, index);
	      selectedStreamId = index;
	      onFocusResult(true);
	   }

	   @Override
	   public void onSkip() {
	      this.onLoadingChanged(true);
	   }

	   @Override
	   public String getPageType() {
	      // Page type sent with every submission from this page.
	      return "discipline";
	   }
	   
	   @Override
	   public void onDestroyView() {
	      super.onDestroyView();
	      this.clearViewCache();
	   }

	   @Override
	   public String getTrackingName() {
	      return "select_stream";
	   }
	   
	   @Override
	   public void clearViewCache() {
	      if (this._$_findViewCache != null) {
	         this._$_findViewCache.clear();
	      }

	   }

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
