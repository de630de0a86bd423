/*
 * Shows one rounded card with an image and a caption. The constructor inflates a child layout into
 * the card, fills the image and text from XML attributes and sets the corner radius, and later
 * calls to the setters change the same two child views from a resource id, an image URL or a
 * string. Child views are reached through findCachedView, which keeps findViewById results in a
 * lazily created map so repeated setter calls do not search the hierarchy again.
 */
package ixvirio.togyah.app.v3.questionBank.ui.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.utils.ImageLoader;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.HashMap;

@EvdezoInclude
public final class MustSolveQuestionItem extends CardView {
  /**
   * Maps boxed view ids to the views found for them. It stays null until the first lookup, and
   * that first lookup happens while the constructor runs applyAttributes.
   */
  private HashMap viewCache;

  // Set bits in the mask replace arguments with their defaults (2: attributes, 4: style attribute).
  public MustSolveQuestionItem(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultsMask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
    // Example: the one-argument constructor passes mask 6, so 6 & 2 and 6 & 4 are both nonzero and
    // the view is built with null attributes and style 0. The two-argument constructor passes mask
    // 4, which keeps its attributes and uses style 0.
    this(context, (defaultsMask & 2)!=0?null:attributeSet, (defaultsMask & 4)!=0?0:defStyleAttr);
  }

  public MustSolveQuestionItem(Context context, AttributeSet attributeSet, int defStyleAttr) {
    super(context, attributeSet, defStyleAttr);
    Intrinsics.checkParameterIsNotNull(context, "context");
    // With attachToRoot false, inflate returns the layout's own root rather than the card, and
    // addView below adds that root as the card's single child.
    View view = LayoutInflater.from(context).inflate(R.layout.question_set_must_solve_question_item, (ViewGroup)this, false);
    addView(view);
    // This must come after addView, because the attribute values are written into views that
    // findViewById only reaches once they are children of the card.
    applyAttributes(attributeSet);
    // The radius is a dimension resource converted to whole pixels before it becomes the card's
    // corner radius.
    setRadius(context.getResources().getDimensionPixelSize(R.dimen.margin_10));
 }

  public final void applyAttributes(AttributeSet attrs) {
    final io.evdezo.pebbletracesdk.codepatch.patch.Patch patch = io.evdezo.pebbletracesdk.EvdezoCrashReporter.getPatch(MustSolveQuestionItem.class, "a", AttributeSet.class);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{attrs}).toPatchJoinPoint());
      return;
    }
    
    TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MustSolveQuestionItem);
    try  {
      // Index 0 and index 1 point into R.styleable.MustSolveQuestionItem. An unset attribute
      // comes back null, and the layout's own image or text stays.
      Drawable drawable = typedArray.getDrawable(0);
      if (drawable != null) {
        ((AppCompatImageView) findCachedView(R.id.iv_question_set_must_solve_item)).setImageDrawable(drawable);

      }
      CharSequence charSequence = typedArray.getText(1);
      if (charSequence != null) {
        ((TextViewPlus) findCachedView(R.id.tv_question_set_must_solve_item)).setText(charSequence);
      }
    } finally {
      // Recycling in finally returns the TypedArray even when a setter above throws.
      typedArray.recycle();
    }
 }

  public final void setImageUrl(String imageUrl) {
    final io.evdezo.pebbletracesdk.codepatch.patch.Patch patch = io.evdezo.pebbletracesdk.EvdezoCrashReporter.getPatch(MustSolveQuestionItem.class, "setImageUrl", String.class);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{imageUrl}).toPatchJoinPoint());
      return;
    }
    // A null URL is ignored and the current image stays; any other URL is handed to ImageLoader
    // for the same image view that applyAttributes fills.
    if (imageUrl != null) new ImageLoader(getContext()).loadImageSized((AppCompatImageView)findCachedView(R.id.iv_question_set_must_solve_item), imageUrl, 0, R.drawable.question_set_ncert);
 }

  public final void setImage(int resId) {
    final io.evdezo.pebbletracesdk.codepatch.patch.Patch patch = io.evdezo.pebbletracesdk.EvdezoCrashReporter.getPatch(MustSolveQuestionItem.class, "setImage", int.class);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(resId)}).toPatchJoinPoint());
      return;
    }
    ((AppCompatImageView)findCachedView(R.id.iv_question_set_must_solve_item)).setImageResource(resId);
 }

  public final void setText(String label) {
    final io.evdezo.pebbletracesdk.codepatch.patch.Patch patch = io.evdezo.pebbletracesdk.EvdezoCrashReporter.getPatch(MustSolveQuestionItem.class, "setText", String.class);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{label}).toPatchJoinPoint());
      return;
    }
    // A null label is ignored and the previous text stays.
    if (label != null) {((TextViewPlus)findCachedView(R.id.tv_question_set_must_solve_item)).setText((CharSequence)label);
    }
 }

  public MustSolveQuestionItem(Context context, AttributeSet attributeSet) {
    // Mask 4 makes the delegate replace defStyleAttr with 0, so the attributes from XML are
    // applied with no default style.
    this(context, attributeSet, 0, 4, null);
  }

  public MustSolveQuestionItem(Context context) {
    this(context, null, 0, 6, null);
  }

  public View findCachedView(int i) {
    final io.evdezo.pebbletracesdk.codepatch.patch.Patch patch = io.evdezo.pebbletracesdk.EvdezoCrashReporter.getPatch(MustSolveQuestionItem.class, "a", int.class);
    if (patch != null && !patch.callSuper()) {
      return (View) patch.apply(new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(i)}).toPatchJoinPoint());
    }
    if (viewCache == null)
      {viewCache = new HashMap();}
    // get and put both box the int id to Integer, so keys compare by value.
    View view=(View)viewCache.get(i);
    if(view==null){
      view=findViewById(i);
      // If findViewById finds nothing, null is stored; the next get cannot tell that from an
      // absent key, so the search runs again on every call for that id.
      viewCache.put(i,view);

    }
    return view;
 }
}
