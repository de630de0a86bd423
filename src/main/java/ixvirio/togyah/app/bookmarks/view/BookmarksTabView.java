/*
 * View contract for the bookmarks tab, letting a BookmarkFragment2 presenter toggle the badge and
 * set up the pager.
 */
package ixvirio.togyah.app.bookmarks.view;

import ixvirio.togyah.app.bookmarks.presenter.BookmarkFragment2;

import drarorex.library.base.BaseView;

public interface BookmarksTabView extends BaseView<BookmarkFragment2> {
    void showBadge();
    void hideBadge();
    void setupViewPager();
}
