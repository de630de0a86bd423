/*
 * Shows a reusable confirmation dialog that is 90% of the screen width, has a transparent window
 * background, and lets the host set its header, description, image, button texts and visibility
 * once the view exists. Every setter finds its view through findCachedView, which returns null
 * until the fragment has a view, so setters called too early mostly do nothing. The onViewReady
 * callback in onViewCreated is the first point where they take effect. Clicks on the dismiss icon,
 * negative button and positive button go to the listener, and the view cache is emptied in
 * onDestroyView so a recreated view is looked up afresh.
 */
package drarorex.library.app.formatting;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

import com.pnikosis.materialishprogress.ProgressWheel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import drarorex.library.R;
import drarorex.library.TextView.TextViewPlus;
import drarorex.library.base.SizedDialogFragment;
import drarorex.library.utils.AppUtils;
import drarorex.library.utils.animation.ExtensionsKt;

/**
 * Common dialog layout - contains a description, header, and a primary and negative button
 */
public final class CommonDialogFragment extends SizedDialogFragment
{
	/**
	 * Optional receiver of view-ready, confirm and cancel events; when it is null the dialog
	 * dismisses itself on either button instead. It must be set before the view is created to
	 * receive onViewReady.
	 */
	private CommonDialogInterface listener;
	/**
	 * Maps a view id, boxed as an Integer, to the view found for it; findCachedView creates it
	 * lazily and onDestroyView empties it.
	 */
	private HashMap viewCache;

	@Override protected int getDialogHeight()
	{
		return ViewGroup.LayoutParams.WRAP_CONTENT;
	}

	@Override protected int getDialogWidth()
	{
		FragmentActivity activity = getActivity();
		if (activity == null)
		{
			Intrinsics.throwNpe();
		}
		// The width is 90% of the screen width, truncated: a 1080-pixel screen gives (int) 972.0 =
		// 972.
		return (int) (0.9 * AppUtils.getScreenWidth(activity.getApplicationContext()));
	}

	@Override public void onStart()
	{
		super.onStart();
		// Setting a transparent background means the default window background does not show
		// behind the inflated layout.
		if (getDialog() != null)
		{
			Dialog dialog = this.getDialog();
			Intrinsics.checkExpressionValueIsNotNull((Object) dialog, "dialog");
			dialog.getWindow().setBackgroundDrawableResource
					(R.color.transparent);
		}
	}

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		Intrinsics.checkParameterIsNotNull(inflater, "inflater");
		// attachToRoot is false because the dialog framework attaches the returned view itself.
		return inflater.inflate(R.layout.dialog_common, container, false);
	}

	@Override public void onViewCreated(View view, Bundle savedInstanceState)
	{
		Intrinsics.checkParameterIsNotNull(view, "view");
		super.onViewCreated(view, savedInstanceState);

		// onViewReady runs after the fragment holds its view but before the click listeners are
		// set, so the listener can call the setters here and findCachedView will reach the views.
		CommonDialogInterface currentListener = this.listener;
		if (currentListener != null)
		{
			currentListener.onViewReady();
		}

		setupClickListeners();
	}

	private final void setupClickListeners()
	{
		// The dismiss icon and the negative button share notifyCancel, and both lookups are
		// null-checked, so a layout without them skips them.
		AppCompatImageView dismissView = (AppCompatImageView) findCachedView(R.id.img_dialog_dismiss);
		if (dismissView != null)
		{
			dismissView.setOnClickListener
					(
							   new View.OnClickListener()
							   {
								   @Override
								   public final void onClick(View view)
								   {
									   CommonDialogFragment.this.notifyCancel();
								   }
							   }
					);
		}

		TextViewPlus negativeButton = (TextViewPlus) findCachedView(R.id.btn_negative_dialog);
		if (negativeButton != null)
		{
			negativeButton.setOnClickListener(
							new View.OnClickListener()
							{
								@Override
								public final void onClick(View view)
								{
									CommonDialogFragment.this.notifyCancel();
								}
							}
											 );
		}

		TextViewPlus positiveButton = (TextViewPlus) findCachedView(R.id.btn_positive_dialog);
		// The positive button dismisses first, then confirms only while getActivity() still
		// returns non-null, so onConfirmed is never delivered after the fragment has lost its
		// activity.
		positiveButton.setOnClickListener(
						new View.OnClickListener()
						{
							@Override
							public final void onClick(View view)
							{
								CommonDialogFragment.this.dismissAllowingStateLoss();
								if (CommonDialogFragment.this.getActivity() != null)
								{
									CommonDialogFragment.this.notifyConfirm();
								}
							}
						}
		);
	}

	/**
	 * With a listener, only onCancelled is called and the dialog stays open unless the listener
	 * closes it; without one, the dialog dismisses itself.
	 */
	private final void notifyCancel()
	{
		CommonDialogInterface currentListener = this.listener;
		if (currentListener != null)
		{
			currentListener.onCancelled();
		}
		else
		{
			dismissAllowingStateLoss();
		}
	}

	/**
	 * This runs after the positive click has already dismissed the dialog, so the fallback without
	 * a listener dismisses a second time.
	 */
	private final void notifyConfirm()
	{
		CommonDialogInterface currentListener = this.listener;
		if (currentListener != null)
		{
			currentListener.onConfirmed();
		}
		else
		{
			dismissAllowingStateLoss();
		}
	}

	public final void setHeader(String header)
	{
		Intrinsics.checkParameterIsNotNull(header, "header");
		TextViewPlus headerView = (TextViewPlus) findCachedView(R.id.dialog_header);
		if (headerView != null)
		{
			headerView.setText((CharSequence) header);
		}
	}

	/**
	 * gravity takes android.view.Gravity flags and is applied to the same description view as the
	 * text; for example, Gravity.CENTER centres it.
	 */
	public final void setDescription(String subHeader, int gravity)
	{
		Intrinsics.checkParameterIsNotNull(subHeader, "subHeader");
		TextViewPlus descriptionView = (TextViewPlus) findCachedView(R.id.txt_description);
		if (descriptionView != null)
		{
			descriptionView.setText((CharSequence) subHeader);
		}
		TextViewPlus gravityView = (TextViewPlus) findCachedView(R.id.txt_description);
		if (gravityView != null)
		{
			gravityView.setGravity(gravity);
		}
	}

	/**
	 * This needs the view to exist, because the found button is used without a null check;
	 * showProgress and hideProgress handle the progress wheel the same way.
	 */
	public final void setPositiveEnabled(boolean enabled)
	{
		TextViewPlus positiveButton = (TextViewPlus) findCachedView(R.id.btn_positive_dialog);
		Intrinsics.checkExpressionValueIsNotNull((Object) positiveButton, "btn_positive_dialog");
		positiveButton.setEnabled(enabled);
	}

	public final void showProgress()
	{
		ProgressWheel progressWheel = (ProgressWheel) findCachedView(R.id.pg_negative_progress);
		Intrinsics.checkExpressionValueIsNotNull((Object) progressWheel, "pg_negative_progress");
		ExtensionsKt.show(progressWheel);
	}

	public final void hideProgress()
	{
		ProgressWheel progressWheel = (ProgressWheel) findCachedView(R.id.pg_negative_progress);
		Intrinsics.checkExpressionValueIsNotNull((Object) progressWheel, "pg_negative_progress");
		ExtensionsKt.hide(progressWheel);
	}

	public final void setImageResource(int resId)
	{
		AppCompatImageView noAccessImage = (AppCompatImageView) findCachedView(R.id.img_no_access);
		if (noAccessImage != null)
		{
			noAccessImage.setImageResource(resId);
		}
	}

	public final void setImageVisibility(int visibility)
	{
		AppCompatImageView noAccessImage = (AppCompatImageView) findCachedView(R.id.img_no_access);
		if (noAccessImage != null)
		{
			noAccessImage.setVisibility(visibility);
		}
		// When the image is hidden with GONE, the header gets 100 pixels of top padding and zero
		// on the other sides. Other values, including INVISIBLE, leave the header padding as it
		// was.
		if (visibility == View.GONE)
		{
			TextViewPlus headerView = (TextViewPlus) findCachedView(R.id.dialog_header);
			if (headerView != null)
			{
				headerView.setPadding(0, 100, 0, 0);
			}
		}
	}

	public final void setPositiveText(String ctaText)
	{
		Intrinsics.checkParameterIsNotNull(ctaText, "ctaText");
		TextViewPlus positiveButton = (TextViewPlus) findCachedView(R.id.btn_positive_dialog);
		if (positiveButton != null)
		{
			positiveButton.setText((CharSequence) ctaText);
		}
	}

	public final void setNegativeText(String ctaText)
	{
		Intrinsics.checkParameterIsNotNull(ctaText, "ctaText");
		TextViewPlus negativeButton = (TextViewPlus) findCachedView(R.id.btn_negative_dialog);
		if (negativeButton != null)
		{
			negativeButton.setText((CharSequence) ctaText);
		}
	}

	public final void setNegativeVisibility(int visibility)
	{
		TextViewPlus negativeButton = (TextViewPlus) findCachedView(R.id.btn_negative_dialog);
		if (negativeButton != null)
		{
			negativeButton.setVisibility(visibility);
		}
	}

	public final void setDismissVisibility(int visibility)
	{
		AppCompatImageView dismissView = (AppCompatImageView) findCachedView(R.id.img_dialog_dismiss);
		if (dismissView != null)
		{
			dismissView.setVisibility(visibility);
		}
	}

	/**
	 * This replaces any earlier listener, so only the most recent one receives events.
	 */
	public final void setListener(CommonDialogFragment.CommonDialogInterface commonDialogInterface)
	{
		Intrinsics.checkParameterIsNotNull(commonDialogInterface, "commonDialogInterface");
		this.listener = commonDialogInterface;
	}

	public void clearViewCache()
	{
		HashMap cache = this.viewCache;
		if (cache != null)
		{
			cache.clear();
		}
	}

	/**
	 * Returns null without caching when the fragment has no view. Otherwise it looks the id up
	 * once and stores the result. A null result is stored too, but get then returns null again, so
	 * the next call searches the view tree again.
	 */
	public View findCachedView(int id)
	{
		if (this.viewCache == null)
		{
			this.viewCache = new HashMap();
		}
		View cachedView = (View) this.viewCache.get(id);
		if (cachedView == null)
		{
			View rootView = getView();
			if (rootView == null)
			{
				return null;
			}
			cachedView = rootView.findViewById(id);
			this.viewCache.put(id, cachedView);
		}
		return cachedView;
	}

	@Override public void onDestroyView()
	{
		// Clearing after super.onDestroyView drops the views of the destroyed hierarchy, so a
		// recreated view is never matched against stale entries.
		super.onDestroyView();
		this.clearViewCache();
	}

	public static final CommonDialogFragment.Companion companion = new CommonDialogFragment.Companion(null);

	/**
	 * Holds the factory: newInstance attaches the bundle as the fragment's arguments, which the
	 * framework keeps across recreation. The constructor taking g ignores its argument.
	 */
	public static final class Companion
	{
		public final CommonDialogFragment newInstance(Bundle bundle)
		{
			Intrinsics.checkParameterIsNotNull(bundle, "bundle");
			CommonDialogFragment fragment = new CommonDialogFragment();
			fragment.setArguments(bundle);
			return fragment;
		}

		private Companion()
		{
		}

		public Companion(DefaultConstructorMarker marker)
		{
			this();
		}
	}

	/**
	 * listener for common dialog responses
	 */
	public interface CommonDialogInterface
	{
		/**
		 * Called from onViewCreated, the first moment the setters can reach their views.
		 */
		void onViewReady();

		void onConfirmed();

		void onCancelled();
	}
}
