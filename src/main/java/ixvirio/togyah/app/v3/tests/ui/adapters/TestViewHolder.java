package ixvirio.togyah.app.v3.tests.ui.adapters;

import android.view.View;

import ixvirio.togyah.app.v3.domain.tests.models.TestData;

import drarorex.library.ui.base.BaseViewHolder;
import drarorex.library.ui.base.ItemClickListener;
import drarorex.library.utils.ImageLoader;

/**
 * One test row of TestListAdapter (item_test): a click on the row reports its position and test
 * to the adapter's click callback.
 */
public final class TestViewHolder extends BaseViewHolder<TestData> {

    private final ItemClickListener<TestData> clickCallback;
    private final ImageLoader glide;

    public TestViewHolder(View view, ItemClickListener<TestData> clickCallback, ImageLoader glide) {
        super(view);
        this.clickCallback = clickCallback;
        this.glide = glide;
        setClickListener(clickCallback);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        TestData item = getItem();
        if (clickCallback != null && item != null) {
            clickCallback.onItemClick(getAdapterPosition(), item);
        }
    }
}
