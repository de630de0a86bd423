/*
 * RecyclerView holder base that stores the bound item and an item click listener for subclasses.
 * It is declared as a click listener, but its onClick is empty here, so subclasses decide how
 * clicks reach the listener.
 */
package drarorex.library.ui.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener {

    private T item;
    private ItemClickListener<T> clickListener;

    public BaseViewHolder(View view) {
        super(view);
    }

    public final T getItem() {
        return this.item;
    }

    protected final ItemClickListener<T> getClickListener() {
        return this.clickListener;
    }

    public void setItem(T item) {
        this.item = item;
    }

    public final void setClickListener(ItemClickListener<T> clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View view) {

    }
}
