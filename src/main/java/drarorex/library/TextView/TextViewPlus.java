/*
 * Text view that takes a font asset path from the customFont XML attribute or from setCustomFont,
 * and keeps its own static typeface cache apart from FontLoader's. It has no default-font
 * fallback: a failed load is logged, false is returned and the current typeface stays in place.
 */
package drarorex.library.TextView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.HashMap;

public class TextViewPlus extends AppCompatTextView {

	private static HashMap<String, Typeface> typefaceCache = new HashMap<String, Typeface>();

	/**
	 * Without attributes, no font is applied until setCustomFont is called.
	 */
	public TextViewPlus(Context context) {
		super(context);
	}

	public TextViewPlus(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyStyledAttributes(context, attrs);
	}

	public TextViewPlus(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		applyStyledAttributes(context, attrs);
	}

	private void applyStyledAttributes(Context ctx, AttributeSet attrs) {
		TypedArray styledAttributes = ctx.obtainStyledAttributes(attrs, drarorex.library.R.styleable.TextViewPlus);
		String customFont = styledAttributes.getString(drarorex.library.R.styleable.TextViewPlus_customFont);
		if (customFont != null) {
			setCustomFont(ctx, customFont);
		}		
		styledAttributes.recycle();
	}

	public boolean setCustomFont(Context ctx, String asset) {
		Typeface tf = null;

		// Only a successful load is cached, so a bad path is tried again on the next call.
		if ((tf = typefaceCache.get(asset)) == null) {
			try {
				tf = Typeface.createFromAsset(ctx.getAssets(), asset);
				typefaceCache.put(asset, tf);

			} catch (Exception e) {
				Log.e("TextViewPlus", "Could not get typeface: " + e.getMessage());
				return false;
			}
		}
		
		setTypeface(tf);
		return true;
	}

}
