/*
 * Binds the fragment's layout to its fields and routes the layout's user events to fragment
 * methods. The constructor looks up each view in source, assigns fifteen fragment fields, and
 * attaches editor, focus, touch and click listeners. Before running its own body, each listener
 * asks EvdezoCrashReporter for a patch keyed by the listener's class, a method name and parameter
 * types, and runs that patch instead when one is found. Views that carry listeners are kept in
 * private fields so unbind() can detach them. unbind() clears every field the constructor set and
 * works once; a second call throws.
 */
package ixvirio.togyah.app.newDesign.school.fragments;

import android.annotation.SuppressLint;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pnikosis.materialishprogress.ProgressWheel;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.TextView.TextViewPlus;

/**
 * Binds the views and listeners of {@link SchoolSelectionFragment}.
 *
 * @see SchoolSelectionFragment
 */
@EvdezoInclude
public class SchoolSelectionFragment_ViewBinding implements Unbinder {
  /**
   * Suppresses the lint warning about touch listeners whose views never call performClick; three
   * views below get touch listeners.
   */
  @SuppressLint("ClickableViewAccessibility")
  public SchoolSelectionFragment_ViewBinding(final SchoolSelectionFragment target, View source) {
    // Kept so unbind() can reach the fragment; a null here later marks the binding as already
    // cleared.
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, quoting the description string, if the
    // id is absent from source or the view has another type.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'titleTv'", TextViewPlus.class);
    target.selectionTv = Utils.findRequiredViewAsType(source, R.id.selection_text, "field 'selectionTv'", TextViewPlus.class);
    // One lookup serves the field and all three listeners; the long description only appears in
    // the error if search_bar is missing.
    View view = Utils.findRequiredView(source, R.id.search_bar, "field 'placesAutoCompleteTextView', method 'afterTextChanged', method 'onFocusChangedForSearchbar', and method 'onTouchViews'");
    target.placesAutoCompleteTextView = Utils.castView(view, R.id.search_bar,  "field 'placesAutoCompleteTextView'", EditText.class);
    // Held so unbind() can remove the three listeners attached here.
    searchBarView = view;
    ((TextView) searchBarView).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // An active Evdezo patch for this method runs in its place.
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onEditorAction", new Class[] {TextView.class, Integer.TYPE, KeyEvent.class});
        // A patch whose callSuper() is true is not applied here; the original body below runs
        // instead.
        if (patch != null && !patch.callSuper()) {
          // The patch gets the listener itself as target, not the fragment, and primitive
          // arguments are boxed because they travel in an Object array; its result is turned back
          // into a boolean.
          return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
              .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
              .setTarget(this).setArguments(new Object[] {textView, new Integer(actionId), event}).toPatchJoinPoint()));
        }
        // The boolean goes back to the TextView; true tells it the editor action was handled.
        return target.afterTextChanged(actionId);
      }
    });
    searchBarView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        // With no return value, the patched branch must return early so the fragment method is not
        // also called.
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onFocusChange", new Class[] {View.class, Boolean.TYPE});
        if (patch != null && !patch.callSuper()) {
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch()).setTarget(this)
              .setArguments(new Object[] {v, new Boolean(hasFocus)}).toPatchJoinPoint());
          return;
        }
        target.onFocusChangedForSearchbar(v, hasFocus);
      }
    });
    searchBarView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onTouch", new Class[] {View.class, MotionEvent.class});
        if (patch != null && !patch.callSuper()) {
          return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
              .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
              .setTarget(this).setArguments(new Object[] {v, event}).toPatchJoinPoint()));
        }
        // Returning true consumes the touch, so the view's own touch handling does not run for it.
        return target.onTouchViews(v);
      }
    });

    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", ProgressWheel.class);
    target.zeroCaseIv = Utils.findRequiredViewAsType(source, R.id.zerocase_image, "field 'zeroCaseIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.location_gps, "field 'locationRequestLayout' and method 'requestLocationPermission'");
    target.locationRequestLayout = Utils.castView(view, R.id.location_gps, "field 'locationRequestLayout'", ImageView.class);
    locationGpsView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap calls the
    // fragment method once.
    locationGpsView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every click listener looks up the name "a", but getClass() is each listener's own
        // anonymous class, so each lookup is distinct.
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", new Class[] {View.class});
        if (patch != null && !patch.callSuper()) {
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] {v})
              .toPatchJoinPoint());
          return;
        }
        target.requestLocationPermission();
      }
    });
    view = Utils.findRequiredView(source, R.id.schools, "field 'schoolsRv' and method 'onTouchViews'");
    target.schoolsRv = Utils.castView(view, R.id.schools, "field 'schoolsRv'", RecyclerView.class);
    schoolsView = view;
    schoolsView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // The same name and parameter types as the search bar's touch listener, told apart only by
        // the anonymous class.
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onTouch", new Class[] {View.class, MotionEvent.class});
        if (patch != null && !patch.callSuper()) {
          return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
              .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
              .setTarget(this).setArguments(new Object[] {v, event}).toPatchJoinPoint()));
        }
        return target.onTouchViews(v);
      }
    });

    target.layoutList = Utils.findRequiredViewAsType(source, R.id.layoutList, "field 'layoutList'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.search_layout, "field 'searchLayout', method 'enableSoftInputMode', and method 'onTouchViews'");
    target.searchLayout = Utils.castView(view, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
    searchLayoutView = view;
    searchLayoutView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", new Class[] {View.class});
        if (patch != null && !patch.callSuper()) {
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] {v})
              .toPatchJoinPoint());
          return;
        }
        target.enableSoftInputMode();
      }
    });
    // This view has both a click and a touch listener; when onTouchViews returns true the touch is
    // consumed and no click reaches enableSoftInputMode.
    searchLayoutView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onTouch", new Class[] {View.class, MotionEvent.class});
        if (patch != null && !patch.callSuper()) {
          return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
              .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
              .setTarget(this).setArguments(new Object[] {v, event}).toPatchJoinPoint()));
        }
        return target.onTouchViews(v);
      }
    });

    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", RelativeLayout.class);
    target.schoolInfo = Utils.findRequiredViewAsType(source, R.id.layoutSchoolInfo, "field 'schoolInfo'", LinearLayout.class);
    target.schoolNameText = Utils.findRequiredViewAsType(source, R.id.school_name, "field 'schoolNameText'", TextViewPlus.class);
    target.schoolDetails = Utils.findRequiredViewAsType(source, R.id.school_details, "field 'schoolDetails'", TextViewPlus.class);
    view = Utils.findRequiredView(source, R.id.editSchoolInfo, "field 'editSchoolInfoi' and method 'onClickAddSchoolInfo'");
    target.editSchoolInfoi = Utils.castView(view, R.id.editSchoolInfo, "field 'editSchoolInfoi'", Button.class);
    editSchoolInfoView = view;
    editSchoolInfoView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", new Class[] {View.class});
        if (patch != null && !patch.callSuper()) {
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] {v})
              .toPatchJoinPoint());
          return;
        }
        target.onClickAddSchoolInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.save_school_details, "field 'saveSchoolDetails' and method 'saveDetails'");
    target.saveSchoolDetails = Utils.castView(view, R.id.save_school_details, "field 'saveSchoolDetails'", Button.class);
    saveSchoolDetailsView = view;
    saveSchoolDetailsView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", new Class[] {View.class});
        if (patch != null && !patch.callSuper()) {
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] {v})
              .toPatchJoinPoint());
          return;
        }
        target.saveDetails();
      }
    });

    // No fragment field is bound here; the view is looked up only to attach the click listener,
    // and kept so unbind() can detach it.
    addSchoolView = Utils.findRequiredView(source, R.id.layout_add_school, "method 'onClickAddSchool'");
    addSchoolView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", new Class[] {View.class});
        if (patch != null && !patch.callSuper()) {
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] {v})
              .toPatchJoinPoint());
          return;
        }
        target.onClickAddSchool();
      }
    });
  }

  /**
   * Null once unbind() has run.
   */
  private SchoolSelectionFragment target;

  /**
   * The listener-bearing views, each released in unbind() after its listeners are removed.
   */
  private View searchBarView;

  private View locationGpsView;

  private View schoolsView;

  private View searchLayoutView;

  private View editSchoolInfoView;

  private View saveSchoolDetailsView;

  private View addSchoolView;

  @Override
  public void unbind() {
    // A local copy is needed because this.target is nulled before the fragment's fields are
    // cleared.
    SchoolSelectionFragment target = this.target;
    // Guards against a second unbind(), which would otherwise find the view fields already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The listeners call the captured constructor parameter, not this field, so only removing them
    // below stops calls into the fragment.
    this.target = null;

    // Clearing these drops the fragment's references to views from this layout.
    target.titleTv = null;
    target.selectionTv = null;
    target.placesAutoCompleteTextView = null;
    target.loader = null;
    target.zeroCaseIv = null;
    target.locationRequestLayout = null;
    target.schoolsRv = null;
    target.layoutList = null;
    target.searchLayout = null;
    target.mainContent = null;
    target.schoolInfo = null;
    target.schoolNameText = null;
    target.schoolDetails = null;
    target.editSchoolInfoi = null;
    target.saveSchoolDetails = null;

    ((TextView) searchBarView).setOnEditorActionListener(null);
    // Each listener is removed before its view reference is dropped, since afterwards there is no
    // way to reach the view.
    searchBarView.setOnFocusChangeListener(null);
    searchBarView.setOnTouchListener(null);
    searchBarView = null;
    locationGpsView.setOnClickListener(null);
    locationGpsView = null;
    schoolsView.setOnTouchListener(null);
    schoolsView = null;
    searchLayoutView.setOnClickListener(null);
    searchLayoutView.setOnTouchListener(null);
    searchLayoutView = null;
    editSchoolInfoView.setOnClickListener(null);
    editSchoolInfoView = null;
    saveSchoolDetailsView.setOnClickListener(null);
    saveSchoolDetailsView = null;
    addSchoolView.setOnClickListener(null);
    addSchoolView = null;
  }
}
