/*
 * Shows the bookmarks screen: a ViewPager with tabs, a collapsing app bar whose header fades as it
 * scrolls, a create-notebook button shown only on the notebooks tab, a side-menu button, and a
 * badge. ButterKnife fills the bound fields in onCreateView, so initViews and setupViewPager only
 * work after that. The page-change listener and onActivityResult both read pagerAdapter, which
 * setupViewPager assigns, so setupViewPager must run before either fires. A created notebook comes
 * back through a dialog targeted at this fragment, and its OK result is passed on to the pager's
 * second page.
 */
package ixvirio.togyah.app.bookmarks.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.bookmarks.adapters.BookmarksPagerAdapter;
import ixvirio.togyah.app.bookmarks.dialog.CreateNotebookDialog;
import ixvirio.togyah.app.bookmarks.presenter.BookmarkFragment2;
import ixvirio.togyah.app.bookmarks.view.BookmarksTabView;
import ixvirio.togyah.app.newDesign.home.fragments.BookmarkFragment;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import drarorex.library.base.BaseFragment;

@EvdezoInclude
public class BookmarksTabFragment extends BaseFragment<BookmarkFragment2> implements BookmarksTabView{
    /**
     * Stays null until setNavDrawerListener is called, and while it is null a side-menu click does
     * nothing.
     */
    private NavDrawerListener navDrawerListener;
    /**
     * Assigned only in setupViewPager and dereferenced without a null check in onPageSelected and
     * onActivityResult.
     */
    private BookmarksPagerAdapter pagerAdapter;
    /**
     * These fields are written by BookmarksTabFragment_ViewBinding when ButterKnife.bind runs, and
     * set to null again by its unbind.
     */
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.title)
    TextViewPlus titleTv;

    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;

    @BindView(R.id.tabs)
    TabLayout tabLayout;

    @BindView(R.id.create_notebook)
    FloatingActionButton createNotebook;

    @BindView(R.id.lay_side_menu_bookmarks)
    RelativeLayout layoutSideMenu;

    @BindView(R.id.badgeCount_bookmarks)
    TextView txtBadgeCount;

    public BookmarksTabFragment() {
    }

    public void setNavDrawerListener(NavDrawerListener navDrawerListener) {
        this.navDrawerListener = navDrawerListener;
    }

    @Override
    public Object createPresenter() {
        return newPresenter();
    }

    public BookmarkFragment2 newPresenter() {
        return new BookmarkFragment2();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.bookmarks_fragment, container, false);
        // Binding has to happen here, before initViews or setupViewPager touch any bound field, or
        // those calls would hit null views.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initViews() {
        // The button starts visible whatever tab is first; only a later page selection can hide
        // it.
        createNotebook.show();
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Vertical offset == 0 indicates appBar is fully expanded.
                float percentage = ((float) Math.abs(verticalOffset)) / appBarLayout.getTotalScrollRange();

                // percentage runs from 0 when fully expanded to 1 when fully collapsed; for
                // example, an offset of -150 with a scroll range of 300 gives 0.5, so the icon and
                // heading draw at alpha 0.5.
                appBarLayout.findViewById(R.id.ic_bookmark).setAlpha(1f - percentage);
                appBarLayout.findViewById(R.id.bookmark_head).setAlpha(1f - percentage);
                // The content alpha is capped at 0.7, so it stays at 0.7 from full expansion until
                // collapse passes 30 percent, then follows 1 - percentage down to 0.
                appBarLayout.findViewById(R.id.bookmark_content).setAlpha(Math.min((1f - percentage), 0.7f));

                // The title is only shown once the header has faded out completely.
                if (1f - percentage == 0f) {
                    appBarLayout.findViewById(R.id.title).setVisibility(View.VISIBLE);
                } else {
                    appBarLayout.findViewById(R.id.title).setVisibility(View.GONE);
                }
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onPageSelected(int position) {
                // The notebooks tab is found by its exact title text, so the button's visibility
                // depends on the adapter returning the title "NOTEBOOKS".
                if (pagerAdapter.getPageTitle(position).equals("NOTEBOOKS")) {
                    createNotebook.setVisibility(View.VISIBLE);
                } else {
                    createNotebook.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    @Override
    public int getStatusBarHeight() {
        int result = 0;
        // This looks up the platform's status_bar_height dimension by name; getIdentifier gives 0
        // when it is absent, so the result stays 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    public void setupViewPager() {
        // The child fragment manager is used because the pages are fragments nested inside this
        // one.
        pagerAdapter = new BookmarksPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // The tabs are built from the adapter's page titles and follow the pager's selection.
        tabLayout.setupWithViewPager(viewPager);
    }

    public void setNavDrawerOpen(boolean open) {
        // Passes the flag to the presenter's setBookmarked, and does nothing while no presenter
        // exists.
        if (getPresenter() != null)
            ((BookmarkFragment2) getPresenter()).setBookmarked(open);
    }

    /**
     * The binding class attaches this to clicks on the side-menu layout.
     */
    @OnClick
    public void toggleNavDrawerState() {
        if (navDrawerListener != null) {
            navDrawerListener.onToggle();
        }
    }

    public interface NavDrawerListener {
        void onToggle();
    }

    @Override
    public void showBadge() {
        // After unbind the field is null, so badge calls made once the view is gone are ignored.
        if (txtBadgeCount != null) {
            txtBadgeCount.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideBadge() {
        if (txtBadgeCount != null) {
            txtBadgeCount.setVisibility(View.GONE);
        }
    }

    /**
     * The dashboard's badge switch for this tab: shows or hides the badge by the flag.
     */
    public void setShowBadge(boolean show) {
        if (show) {
            showBadge();
        } else {
            hideBadge();
        }
    }

    /**
     * The binding class attaches this to clicks on the create-notebook button.
     */
    @OnClick
    public void createNoteBook() {
        CreateNotebookDialog notebookDialog = new CreateNotebookDialog();
        notebookDialog.setAction("create");
        // Setting this fragment as target with BookmarkFragment.requestCode routes the dialog's
        // result back to onActivityResult below under that code.
        notebookDialog.setTargetFragment(this, BookmarkFragment.requestCode);
        notebookDialog.show(getFragmentManager(), notebookDialog.getTag());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result carrying the notebook request code is forwarded; every other result
        // stops at super.
        if (requestCode ==BookmarkFragment.requestCode && resultCode == Activity.RESULT_OK) {
            // Index 1 is taken to be the page that must refresh after a notebook is created.
            pagerAdapter.getItem(1).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public String getScreenName() {
        String title = "bookmarks";
        return title;
    }
}
