/*
 * Connects ExamChooserFragment's annotated fields and handlers to views in the inflated layout,
 * and disconnects them on unbind. The constructor looks up each id in the source view and assigns
 * the result to the fragment's package-visible fields, throwing when a required view is missing or
 * has the wrong type. Text changes in the search field are forwarded to the fragment's
 * onTextChanged, and clear-icon clicks go to onClickClearSearch through a debouncing listener.
 * unbind can run only once; it nulls the fields and removes both listeners.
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

public class ExamChooserFragment_ViewBinding implements Unbinder {
    private ExamChooserFragment target;

    /**
     * These source views and the watcher are kept only so unbind can remove the exact listeners
     * attached here.
     */
    private View clearSearchView;

    private View searchViewSource;

    private TextWatcher searchViewWatcher;

    public ExamChooserFragment_ViewBinding(final ExamChooserFragment target, View source) {
        this.target = target;

        View view;
        // The quoted description is used only in the exception message when the view is absent or
        // has the wrong type.
        target.examsRv = Utils.findRequiredViewAsType(source, R.id.exams_rv, "field 'examsRv'", RecyclerView.class);
        target.selectionTv = Utils.findRequiredViewAsType(source, R.id.selection_text, "field 'selectionTv'", TextViewPlus.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'titleTv'", TextViewPlus.class);
        view = Utils.findRequiredView(source, R.id.search_view, "field 'searchView' and method 'onTextChanged'");
        target.searchView = Utils.castView(view, R.id.search_view, "field 'searchView'", EditText.class);
        searchViewSource = view;
        // Only the during-change callback forwards to the fragment; the before and after callbacks
        // are left empty.
        searchViewWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextChanged(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(searchViewWatcher);
        view = Utils.findRequiredView(source, R.id.clear_search, "field 'clearResultIv' and method 'onClickClearSearch'");
        target.clearResultIv = Utils.castView(view, R.id.clear_search, "field 'clearResultIv'", ImageView.class);
        clearSearchView = view;
        // The debouncing listener drops a click that arrives before the previous one's debounce
        // resets, so onClickClearSearch is not re-entered from rapid taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickClearSearch(clicked);
            }
        });
        target.searchParent = Utils.findRequiredViewAsType(source, R.id.included_header_search, "field 'searchParent'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ExamChooserFragment target = this.target;
        // Calling unbind a second time throws instead of doing nothing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.examsRv = null;
        target.selectionTv = null;
        target.titleTv = null;
        target.searchView = null;
        target.clearResultIv = null;
        target.searchParent = null;

        ((TextView) searchViewSource).removeTextChangedListener(searchViewWatcher);
        searchViewWatcher = null;
        searchViewSource = null;
        clearSearchView.setOnClickListener(null);
        clearSearchView = null;
    }
}
