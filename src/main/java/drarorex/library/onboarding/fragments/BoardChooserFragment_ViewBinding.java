/*
 * Connects BoardChooserFragment's annotated fields and handlers to views in the inflated layout,
 * and undoes the connection in unbind. The constructor finds each required view, registers a
 * TextWatcher that forwards text changes and a debounced click listener for the clear icon, and
 * keeps both source views so unbind can remove the listeners later.
 */
package drarorex.library.onboarding.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import drarorex.library.R;
import drarorex.library.TextView.TextViewPlus;

public class BoardChooserFragment_ViewBinding implements Unbinder {
  private BoardChooserFragment target;

  private View searchViewSource;

  private TextWatcher searchViewTextWatcher;

  private View clearSearchSource;

  public BoardChooserFragment_ViewBinding(final BoardChooserFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws if the id is missing from the layout or has the wrong type,
    // naming the field in its message.
    target.boardsRv = Utils.findRequiredViewAsType(source, R.id.boards, "field 'boardsRv'", RecyclerView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'titleTv'", TextViewPlus.class);
    target.selectionTv = Utils.findRequiredViewAsType(source, R.id.selection_text, "field 'selectionTv'", TextViewPlus.class);
    view = Utils.findRequiredView(source, R.id.search_view, "field 'searchView' and method 'onTextChanged'");
    target.searchView = Utils.castView(view, R.id.search_view, "field 'searchView'", EditText.class);
    searchViewSource = view;
    // Only onTextChanged is forwarded, and only with the new text; the start, before and count
    // values are dropped.
    searchViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) searchViewSource).addTextChangedListener(searchViewTextWatcher);
    view = Utils.findRequiredView(source, R.id.clear_search, "field 'clearResultIv' and method 'onClickClearSearch'");
    target.clearResultIv = Utils.castView(view, R.id.clear_search, "field 'clearResultIv'", ImageView.class);
    clearSearchSource = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled, so rapid taps call onClickClearSearch once.
    clearSearchSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickClearSearch();
      }
    });
    target.searchParent = Utils.findRequiredViewAsType(source, R.id.included_header_search, "field 'searchParent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BoardChooserFragment target = this.target;
    // unbind can succeed only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.boardsRv = null;
    target.titleTv = null;
    target.selectionTv = null;
    target.searchView = null;
    target.clearResultIv = null;
    target.searchParent = null;

    ((TextView) searchViewSource).removeTextChangedListener(searchViewTextWatcher);
    searchViewTextWatcher = null;
    searchViewSource = null;

    clearSearchSource.setOnClickListener(null);
    clearSearchSource = null;
  }
}
