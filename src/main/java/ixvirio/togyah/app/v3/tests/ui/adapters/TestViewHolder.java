/*
 * Binds a TestData row: it sets the exam name and sends a row tap, with its adapter position and
 * item, to the callback given to the constructor.
 */
package ixvirio.togyah.app.v3.tests.ui.adapters;

import android.view.View;
import android.widget.TextView;

import ixvirio.togyah.app.R;

import ixvirio.togyah.app.v3.domain.tests.models.TestData;

import drarorex.library.ui.base.BaseViewHolder;
import drarorex.library.ui.base.ItemClickListener;
import drarorex.library.utils.ImageLoader;

/**
 * One test row of TestListAdapter (item_test): shows the exam's name; a click on the row reports its
 * position and test to the adapter's click callback.
 */
public final class TestViewHolder extends BaseViewHolder<TestData> {

    private final ItemClickListener<TestData> clickCallback;
    private final ImageLoader glide;
    private final TextView examNameView;

    public TestViewHolder(View view, ItemClickListener<TestData> clickCallback, ImageLoader glide) {
        super(view);
        this.clickCallback = clickCallback;
        this.glide = glide;
        // The callback is also handed to the base holder, but onClick uses the field kept here.
        setClickListener(clickCallback);
        this.examNameView = view.findViewById(R.id.tv_exam_name);
        view.setOnClickListener(this);
    }

    @Override
    public void setItem(TestData item) {
        super.setItem(item);
        // A layout without tv_exam_name binds nothing, and a null item clears the text.
        if (examNameView != null) {
            examNameView.setText(item != null ? item.getName() : null);
        }
    }

    @Override
    public void onClick(View view) {
        TestData item = getItem();
        // An unbound row or a missing callback makes the tap do nothing; getAdapterPosition can be
        // RecyclerView.NO_POSITION while the adapter is updating.
        if (clickCallback != null && item != null) {
            clickCallback.onItemClick(getAdapterPosition(), item);
        }
    }
}
