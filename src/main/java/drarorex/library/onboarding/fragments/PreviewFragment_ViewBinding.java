/*
 * Binds PreviewFragment's list, labels and collapsing title bar from the inflated layout, and
 * routes clicks on the next view to onClickChangeSyllabus through a debouncing listener. A missing
 * or wrongly typed required view throws during construction. unbind nulls the fields and detaches
 * the click listener, and it throws if called again.
 */
package drarorex.library.onboarding.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import drarorex.library.R;
import drarorex.library.TextView.TextViewPlus;

public class PreviewFragment_ViewBinding implements Unbinder {
    private PreviewFragment target;

    private View nextView;

    public PreviewFragment_ViewBinding(final PreviewFragment target, View source) {
        this.target = target;

        View view;
        target.previewRv = Utils.findRequiredViewAsType(source, R.id.preview_rv, "field 'previewRv'", RecyclerView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'titleTv'", TextViewPlus.class);
        target.selectionTv = Utils.findRequiredViewAsType(source, R.id.selection_text, "field 'selectionTv'", TextViewPlus.class);
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", CollapsingToolbarLayout.class);
        // The next view has no field in the fragment. It is looked up only to attach the click
        // handler and is kept so unbind can detach it.
        view = Utils.findRequiredView(source, R.id.next, "method 'onClickChangeSyllabus'");
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickChangeSyllabus();
            }
        });
    }

    @Override
    public void unbind() {
        PreviewFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.previewRv = null;
        target.titleTv = null;
        target.selectionTv = null;
        target.titleLayout = null;

        nextView.setOnClickListener(null);
        nextView = null;
    }
}
