/*
 * Base for popups built on PopupWindow. show inflates the subclass's layout and wraps it in a
 * non-focusable window sized by getPopupWidth and getPopupHeight, which default to wrap content.
 * It then makes the background transparent and hands the view, callback and bundle to
 * onViewInflated. show itself never calls a PopupWindow display method. The window is kept in a
 * field, so dismiss and isShowing act on the window from the latest show and do nothing before the
 * first one.
 */
package drarorex.library.app.formatting;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import kotlin.jvm.internal.Intrinsics;

import drarorex.library.R;
import drarorex.library.utils.animation.ExtensionsKt;

public abstract class BasePopup
{
	public static interface PopupCallback
	{
		void onPopupConfirm(Bundle responseData);

		void onDismiss();
	}

	public abstract boolean handleTouch(View view);

	public int getPopupHeight()
	{
		return ViewGroup.LayoutParams.WRAP_CONTENT;
	}

	public int getPopupWidth()
	{
		return ViewGroup.LayoutParams.WRAP_CONTENT;
	}

	public abstract int getLayoutResId();

	public abstract void onViewInflated(View popUpView, PopupCallback callback, Bundle bundle);

	public final PopupWindow getPopupWindow()
	{
		return this.popupWindow;
	}

	public final void show(Context context, PopupCallback callback, Bundle bundle)
	{
		Intrinsics.checkParameterIsNotNull(callback, "callback");
		// A null context, or a service that is not a LayoutInflater, makes show do nothing and
		// keeps any earlier window.
		Object systemService = (context != null) ? context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) : null;
		LayoutInflater inflater = (systemService instanceof LayoutInflater) ? (LayoutInflater) systemService : null;
		if (inflater != null)
		{
			View popUpView = inflater.inflate(getLayoutResId(), null);
			popupWindow = new PopupWindow(popUpView, getPopupWidth(), getPopupHeight(), false);
			PopupWindow popupWindow = this.popupWindow;
			if (popupWindow == null)
			{
				Intrinsics.throwNpe();
			}
			else
			{
				popupWindow.setBackgroundDrawable
						(
						  ExtensionsKt.getDrawableRes(context, R.color.transparent)
						);
				Intrinsics.checkExpressionValueIsNotNull(popUpView, "popUpView");
				onViewInflated(popUpView, callback, bundle);
			}
		}
	}

	public void dismiss()
	{
		PopupWindow popupWindow = this.popupWindow;
		if (popupWindow != null)
		{
			popupWindow.dismiss();
		}
	}

	public boolean isShowing()
	{
		PopupWindow popupWindow = this.popupWindow;
		return (popupWindow != null ? popupWindow.isShowing() : false);
	}

	private PopupWindow popupWindow;
}
