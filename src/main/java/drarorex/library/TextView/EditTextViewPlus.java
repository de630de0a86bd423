/*
 * An EditText whose typeface can come from a font asset path, either through the customFont XML
 * attribute or through setCustomFont. Loading goes through FontLoader's shared cache. The
 * constructors that take an AttributeSet read the attribute only after the superclass has set up
 * the view. setCustomFont reports a failure by logging it and returning false.
 */
package drarorex.library.TextView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.EditText;

public final class EditTextViewPlus extends EditText {
  private static String logTag = "TextViewPlus";

  public static final Companion Companion = new Companion();
  public static final class Companion {
     private Companion() {
    }
  
  } // class Companion
  
  /**
   * Built without attributes, so no custom font is applied until setCustomFont is called.
   */
  public EditTextViewPlus(Context ctx) {
    super(ctx);
  }

  public EditTextViewPlus(Context ctx, AttributeSet attrs) {
    super(ctx, attrs);
    applyStyledAttributes(ctx, attrs);
  }

  public EditTextViewPlus(Context ctx, AttributeSet attrs, int defStyle) {
    super(ctx, attrs, defStyle);
    applyStyledAttributes(ctx, attrs);
  }

  private final void applyStyledAttributes(Context ctx, AttributeSet attrs) {
    TypedArray styledAttributes = ctx.obtainStyledAttributes(attrs,
        drarorex.library.R.styleable.EditTextViewPlus);
    String customFont = styledAttributes
        .getString(drarorex.library.R.styleable.EditTextViewPlus_customFont);
    if (customFont != null) {
      setCustomFont(ctx, customFont);
    }
    styledAttributes.recycle();
  }

   /**
    * Returns true whenever FontLoader returns a typeface, and that includes its default-font
    * fallback for an asset that cannot be loaded.
    */
   public final boolean setCustomFont(Context ctx, String path) {
     boolean z;
    try {
      Typeface tf = FontLoader.loadTypeface(path, ctx);
      setTypeface(tf);
      z = true;
    } catch (Exception e) {
      z = false;
      Log.e(logTag, "Could not get typeface: " + e.getMessage());
    }
    return z;
  }

} // class EditTextViewPlus
