/*
 * Extends DocSessionsFragment so that, once the view is ready, throttled taps on the side-menu
 * layout reach the filter listener if it also implements MenuClickListener, and focus results show
 * or hide the badge view. All view lookups go through a per-fragment id cache that is filled
 * lazily from the root view and emptied in onDestroyView.
 */
package drarorex.doubts.library.app;

import android.view.View;
import android.widget.RelativeLayout;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import drarorex.doubts.library.R;
import drarorex.doubts.library.app.home.ui.DocSessionsFragment;
import drarorex.library.TextView.TextViewPlus;
import drarorex.library.utils.animation.ExtensionsKt;

public final class DoubtsMenuFragment extends DocSessionsFragment {

	public interface MenuClickListener extends DocSessionsFragment.OnFilterSelectedListener {
		void onMenuClick();
	}

	@Override
	protected void onViewReady() {
		super.onViewReady();
		setupMenuClicks();
	}

	private void setupMenuClicks() {
		// throttleFirst keeps the first click in each 500 ms window and drops the rest, so a quick
		// double tap calls onMenuClick once; stream errors go to a consumer that discards them.
		RxView.clicks((RelativeLayout) findCachedView(R.id.lay_side_menu_doubts))
			.throttleFirst(500, TimeUnit.MILLISECONDS)
			.subscribe(new Consumer<Object>() {
				@Override
				public final void accept(Object obj) {
					OnFilterSelectedListener listener = DoubtsMenuFragment.this.getFilterListener();
					// A listener that implements only OnFilterSelectedListener is treated like a
					// missing one, so nothing is called.
					if (!(listener instanceof MenuClickListener)) {
						listener = null;
					}
					MenuClickListener menuClickListener = (MenuClickListener) listener;
					if (menuClickListener != null) {
						menuClickListener.onMenuClick();
					}
				}
			}, (Consumer<Throwable>) IgnoreErrorConsumer.INSTANCE);
	}

	public final void onFocusResult(boolean focused) {
		if (isViewAttached()) {
			if (focused) {
				TextViewPlus badgeCount = (TextViewPlus) findCachedView(R.id.badgeCount_doubts);
				ExtensionsKt.show(badgeCount);
			} else {
				TextViewPlus badgeCount = (TextViewPlus) findCachedView(R.id.badgeCount_doubts);
				ExtensionsKt.hide(badgeCount);
			}
		}
	}

	/**
	 * Maps view ids to views found under the root view; stays null until the first lookup.
	 */
	private HashMap viewCache;

	@Override
	public void clearViewCache() {
		HashMap hashMap = this.viewCache;
		if (hashMap != null) {
			hashMap.clear();
		}
	}

	@Override
	public View findCachedView(int i) {
		if (this.viewCache == null) {
			this.viewCache = new HashMap();
		}
		View view = (View) this.viewCache.get(i);
		if (view == null) {
			View rootView = getView();
			// Without a root view nothing is cached, so a later call tries again.
			if (rootView == null) {
				return null;
			}
			view = rootView.findViewById(i);
			// A null result is stored too, but it reads back as null, so the next call searches
			// the root again.
			this.viewCache.put(i, view);
		}
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		clearViewCache();
	}
}
