/*
 * Wires the views of the fragment's layout to its fields and sends view events to its handler
 * methods, and unbind undoes all of it. The search bar's focus, text and touch events go to
 * onFocusChangedForSearchbar, onTextChanged, afterTextChanged and onTouchViews; the cities list
 * shares onTouchViews; the GPS icon's clicks go to onClickDetectLocation. The views that have
 * listeners are also kept in fields, so that unbind can detach those listeners later.
 */
package drarorex.library.onboarding.fragments;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pnikosis.materialishprogress.ProgressWheel;

import drarorex.library.R;
import drarorex.library.TextView.TextViewPlus;

public class CityChooserFragment_ViewBinding implements Unbinder {
  private CityChooserFragment target;

  private View searchBarView;

  /**
   * The watcher is kept so that unbind can remove exactly this instance from the search bar.
   */
  private TextWatcher searchBarTextWatcher;

  private View citiesView;

  private View locationGpsView;

  @SuppressLint("ClickableViewAccessibility")
  public CityChooserFragment_ViewBinding(final CityChooserFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the
    // description string is only used in that error message.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'titleTv'", TextViewPlus.class);
    target.selectionTv = Utils.findRequiredViewAsType(source, R.id.selection_text, "field 'selectionTv'", TextViewPlus.class);
    view = Utils.findRequiredView(source, R.id.search_bar, "field 'placesAutoCompleteTextView', method 'onFocusChangedForSearchbar', method 'onTextChanged', method 'afterTextChanged', and method 'onTouchViews'");
    target.placesAutoCompleteTextView = Utils.castView(view, R.id.search_bar, "field 'placesAutoCompleteTextView'", AutoCompleteTextView.class);
    searchBarView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChangedForSearchbar(v, hasFocus);
      }
    });
    // Each edit first calls the fragment's onTextChanged, which schedules the debounced search,
    // and then its afterTextChanged, which toggles the list; beforeTextChanged is ignored.
    searchBarTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(searchBarTextWatcher);
    // The search bar and the cities list share one touch handler, which tells them apart by view
    // id.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouchViews(v);
      }
    });
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", ProgressWheel.class);
    target.zeroCaseIv = Utils.findRequiredViewAsType(source, R.id.zerocase_image, "field 'zeroCaseIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cities, "field 'citiesRv' and method 'onTouchViews'");
    target.citiesRv = Utils.castView(view, R.id.cities, "field 'citiesRv'", RecyclerView.class);
    citiesView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouchViews(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.location_gps, "field 'detectLocationIv' and method 'onClickDetectLocation'");
    target.detectLocationIv = Utils.castView(view, R.id.location_gps, "field 'detectLocationIv'", ImageView.class);
    locationGpsView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the next frame, so a
    // double tap starts only one location check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDetectLocation();
      }
    });
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CityChooserFragment target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.selectionTv = null;
    target.placesAutoCompleteTextView = null;
    target.loader = null;
    target.zeroCaseIv = null;
    target.citiesRv = null;
    target.detectLocationIv = null;
    target.searchLayout = null;
    target.mainContent = null;

    // Listeners are detached from the kept views as well, so those views stop calling into the
    // fragment after unbind.
    searchBarView.setOnFocusChangeListener(null);
    ((TextView) searchBarView).removeTextChangedListener(searchBarTextWatcher);
    searchBarTextWatcher = null;
    searchBarView.setOnTouchListener(null);
    searchBarView = null;
    citiesView.setOnTouchListener(null);
    citiesView = null;
    locationGpsView.setOnClickListener(null);
    locationGpsView = null;
  }
}
