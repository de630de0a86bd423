/*
 * View contract for a notebook list driven by a BookmarkPresenter, which receives notebooks as
 * FilterGroup entries or an error state.
 */
package ixvirio.togyah.app.bookmarks.view;

import ixvirio.togyah.app.bookmarks.presenter.BookmarkPresenter;
import ixvirio.togyah.app.newDesign.home.filter.FilterGroup;

import java.util.ArrayList;

import drarorex.library.base.BaseView;

public interface NotebookListView extends BaseView<BookmarkPresenter> {
    void showNotebooks(ArrayList<FilterGroup> notebooks);

    void showError();
}
