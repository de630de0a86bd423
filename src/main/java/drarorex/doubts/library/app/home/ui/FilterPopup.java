/*
 * Builds and controls a drop-down popup that lists filter options in a vertical RecyclerView. The
 * nested factory creates an instance and inflates its layout through buildPopup. It returns null
 * when no LayoutInflater could be obtained, so a non-null result always has both its PopupWindow
 * and its adapter set. Callers then attach a selection listener, call show with an anchor and an
 * optional preselected index, and use isShowing and dismiss to toggle it.
 */
package drarorex.doubts.library.app.home.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import drarorex.doubts.library.R;
import drarorex.doubts.library.app.base.ItemSelectionListener;
import drarorex.doubts.library.app.home.adapter.FilterOptionAdapter;
import drarorex.doubts.library.data.dto.model.OptionItem;

public final class FilterPopup {

    public static final FilterPopupFactory factory = new FilterPopupFactory(null);
    private FilterOptionAdapter adapter;
    private PopupWindow popupWindow;
    private Context context;

    private FilterPopup() {
    }

    public FilterPopup(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Does nothing when buildPopup never completed, because the adapter is then still null.
     */
    public final void setOnItemClickListener(ItemSelectionListener<OptionItem> listener) {
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        FilterOptionAdapter optionAdapter = this.adapter;
        if (optionAdapter != null) {
            optionAdapter.setClickListener(listener);
        }
    }

    /**
     * Stores the context and wires up the popup's view. Returning early leaves both popupWindow
     * and adapter null, and create relies on that to signal failure.
     */
    private final void buildPopup(Context context, List<OptionItem> items) {
        this.context = context;

        final Object systemService = context != null ? context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) : null;
        LayoutInflater inflater = (LayoutInflater) (systemService instanceof LayoutInflater ? systemService : null);

        // Without an inflater the popup stays unbuilt and the factory returns null
        if (inflater == null) return;

        View popUpView = inflater.inflate(R.layout.previous_doubt_menu, null);
        // Because the popup is focusable and outside touches are enabled with a background set, a
        // tap outside the popup closes it.
        popupWindow = new PopupWindow(popUpView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.shadow_gradient_background_bottom));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);

        adapter = new FilterOptionAdapter();
        adapter.setOptions(items);

        Intrinsics.checkExpressionValueIsNotNull(popUpView, "popUpView");
        RecyclerView recyclerView = popUpView.findViewById(R.id.rv_filter_options);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Requires a built popup. A non-null selected with no adapter, or a missing window, throws
     * NullPointerException via Intrinsics.throwNpe. The drop-down opens below the anchor, shifted
     * 100 pixels to the left.
     */
    public final void show(View anchorView, Integer selected) {
        Intrinsics.checkParameterIsNotNull(anchorView, "anchorView");
        if (selected != null) {
            if (adapter == null) {
                Intrinsics.throwNpe();
            }
            adapter.selectOption(selected.intValue());
        }
        if (popupWindow == null) {
            Intrinsics.throwNpe();
        }
        popupWindow.showAsDropDown(anchorView, -100, 0);
    }

    public final void dismiss() {
        if (popupWindow != null) popupWindow.dismiss();
    }

    public final boolean isShowing() {
        return popupWindow != null ? popupWindow.isShowing() : false;
    }

    public static final class FilterPopupFactory {
        private FilterPopupFactory() {
        }

        public FilterPopupFactory(DefaultConstructorMarker marker) {
            this();
        }

        public final FilterPopup create(Context context, List<OptionItem> list) {
            Intrinsics.checkParameterIsNotNull(list, "list");
            FilterPopup popup = new FilterPopup(null);
            initPopup(popup, context, list);
            // Null means buildPopup found no inflater, for example because context was null.
            return (getPopupWindow(popup) == null) ? null : popup;
        }
    }

    /**
     * These static helpers let the factory reach the private state of a freshly made instance.
     */
    public static final PopupWindow getPopupWindow(FilterPopup filterPopup) {
        return filterPopup.popupWindow;
    }

    public static final void initPopup(FilterPopup filterPopup, Context context, List list) {
        filterPopup.buildPopup(context, list);
    }
}
