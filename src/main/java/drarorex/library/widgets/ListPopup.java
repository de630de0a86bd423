/*
 * Shows a list in a dropdown popup window built through Builder, which requires a context and
 * optionally takes a width, a background drawable and an item click listener. The constructor
 * creates a ListView, wraps it in a focusable PopupWindow sized by getWidth and getHeight, then
 * styles both in setupPopupView. The caller then sets an adapter and calls show with an anchor
 * view. Item clicks reach the listener with the position, the adapter's item and this popup, so
 * the listener can call dismiss.
 */
package drarorex.library.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.IBinder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import drarorex.library.utils.AppUtils;

public final class ListPopup {

    private final Context context;
    private final Integer width;
    private final Integer height;
    private final Integer backgroundResId;
    private final ListPopup.OnItemClickListener itemClickListener;
    private ListView listView;
    private PopupWindow popupWindow;

    public final int getWidth() {
        // WRAP_CONTENT is used when no size was given.
        return this.width != null ? this.width : ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * The builder has no height setter, so height reaches the constructor as null and this returns
     * WRAP_CONTENT.
     */
    public final int getHeight() {
        return this.height != null ? this.height : ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    private ListPopup(
            Context context,
            Integer width,
            Integer height,
            Integer backgroundResId,
            ListPopup.OnItemClickListener itemClickListener
    ) {
        this.context = context;
        this.width = width;
        this.height = height;
        this.backgroundResId = backgroundResId;
        this.itemClickListener = itemClickListener;
        this.listView = new ListView(this.context);
        // The window must exist before setupPopupView runs, because that method sets its
        // background and elevation.
        this.popupWindow = new PopupWindow((View)this.listView, this.getWidth(), this.getHeight(), true);
        this.setupPopupView(this.context, this.listView);
    }

    public final void setupPopupView(final Context context, final ListView popupView) {
        popupView.setDivider((Drawable)null);
        popupView.setDividerHeight(0);
        // Removes row dividers and pads the list by dpToPx(context, 5) at top and bottom.
        popupView.setPadding(0, AppUtils.dpToPx(context, 5), 0, AppUtils.dpToPx(context, 5));
        Integer backgroundResId = this.backgroundResId;
        if (backgroundResId != null) {
            this.popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(context, backgroundResId.intValue()));
        }

        // Elevation exists only from API 21, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.popupWindow.setElevation(5.0F);
        }

        popupView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                ListPopup.OnItemClickListener listener = itemClickListener;
                if (listener != null) {
                    // The item is read from the list's current adapter at click time, so it
                    // reflects whatever setAdapter last set.
                    Object item = popupView.getAdapter().getItem(position);
                    listener.onItemClick(position, item, ListPopup.this);
                }
            }
        });
    }

    public final <T> void setAdapter(ArrayAdapter<T> adapter) {
        this.listView.setAdapter((ListAdapter) adapter);
    }

    public final void dismiss() {
        this.popupWindow.dismiss();
    }

    public final boolean show(View anchorView) {
        IBinder windowToken = anchorView.getWindowToken();
        boolean shown = false;
        // A view without a window token is not attached to a window, so the popup is not shown and
        // false is returned. Otherwise the popup drops below the anchor, offset downward by
        // dpToPx(context, 3).
        if (windowToken != null) {
            this.popupWindow.showAsDropDown(anchorView, 0, AppUtils.dpToPx(this.context, 3));
            shown = true;
        }
        return shown;
    }


    public static final class Builder {
        private Context context;
        private Integer height;
        private Integer width;
        private ListPopup.OnItemClickListener itemClickListener;
        private Integer backgroundResId;


        public final Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public final ListPopup.Builder setWidth(int width) {
            this.width = Integer.valueOf(width);
            return this;
        }

        public final ListPopup.Builder setItemClickListener(ListPopup.OnItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
            return this;
        }

        public final ListPopup.Builder setBackgroundResId(int backgroundResId) {
            this.backgroundResId = backgroundResId;
            return this;
        }

        public final ListPopup build() {
            // Only the context is required; width, listener and background stay null when unset,
            // and the popup handles each null.
            if (this.context == null) {
                throw new IllegalStateException("Context is not provided for ListPopup Builder");
            }

            return new ListPopup(this.context,  this.width, this.height, this.backgroundResId, this.itemClickListener);
        }
    }

    public interface OnItemClickListener {

        void onItemClick(int position, Object item, ListPopup listPopup);

    }

}
