/*
 * Two small helpers: one re-registers a LiveData observer and the other formats an integer for the
 * default locale.
 */
package drarorex.library.app.formatting;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import java.text.NumberFormat;

import kotlin.jvm.internal.Intrinsics;

public final class CommonUtilsKt
{
	public static final <T> void reObserve(LiveData<T> $this$reObserve, LifecycleOwner owner, Observer<T> observer)
	{
		Intrinsics.checkParameterIsNotNull($this$reObserve, "$this$reObserve");
		Intrinsics.checkParameterIsNotNull(owner, "owner");
		Intrinsics.checkParameterIsNotNull(observer, "observer");
		// Removing every observer tied to owner first leaves one observer for this owner instead
		// of stacking duplicates.
		$this$reObserve.removeObservers(owner);
		$this$reObserve.observe(owner, observer);
	}

	public static final String formatNumber(int number)
	{
		// Uses default-locale grouping, for example 1234567 becomes "1,234,567" in a US English
		// locale.
		String format = NumberFormat.getInstance().format(number);
		Intrinsics.checkExpressionValueIsNotNull((Object) format, "NumberFormat.getInstance().format(number)");
		return format;
	}
}
