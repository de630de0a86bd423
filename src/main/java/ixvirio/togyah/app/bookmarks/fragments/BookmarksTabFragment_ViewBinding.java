/*
 * Binds BookmarksTabFragment's views by id straight into its fields and wires the side-menu and
 * create-notebook clicks to its handler methods. The constructor does all lookups at once from the
 * inflated root, and unbind clears the references so the fragment no longer holds its views.
 */
package ixvirio.togyah.app.bookmarks.fragments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import ixvirio.togyah.app.R;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class BookmarksTabFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind, so null here means the bindings are already
     * released.
     */
    private BookmarksTabFragment target;
    /**
     * These hold the two views that got click listeners.
     */
    private View sideMenuView;
    private View createNotebookView;

    public BookmarksTabFragment_ViewBinding(final BookmarksTabFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is absent or the view has another type, naming
        // the field from the given text in the message.
        target.viewPager = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
        target.titleTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextViewPlus.class);
        target.appBarLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
        View view;
        // The view is looked up once as a plain View, then cast for the field and reused to attach
        // the click listener.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.lay_side_menu_bookmarks, "field 'layoutSideMenu' and method 'toggleNavDrawerState'");
        target.layoutSideMenu = butterknife.internal.Utils.castView(view, R.id.lay_side_menu_bookmarks, "field 'layoutSideMenu'", RelativeLayout.class);
        sideMenuView = view;
        // DebouncingOnClickListener drops rapid repeat taps, so a double tap toggles the drawer
        // once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toggleNavDrawerState();
            }
        });
        target.txtBadgeCount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.badgeCount_bookmarks, "field 'txtBadgeCount'", TextView.class);
        view = butterknife.internal.Utils.findRequiredView(source, R.id.create_notebook, "field 'createNotebook' and method 'createNoteBook'");
        target.createNotebook = butterknife.internal.Utils.castView(view, R.id.create_notebook, "field 'createNotebook'", FloatingActionButton.class);
        createNotebookView = view;
        // The same debouncing keeps a double tap from opening two create-notebook dialogs.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.createNoteBook();
            }
        });
    }

    @Override
    public void unbind() {
        BookmarksTabFragment target = this.target;
        // A second unbind throws rather than silently clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fields to null lets the fragment's null checks, such as in showBadge, detect
        // that the views are gone.
        target.viewPager = null;
        target.tabLayout = null;
        target.titleTv = null;
        target.appBarLayout = null;
        target.layoutSideMenu = null;
        target.txtBadgeCount = null;
        target.createNotebook = null;
    }
}
