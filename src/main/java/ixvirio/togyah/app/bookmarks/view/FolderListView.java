/*
 * View contract for a folder screen driven by a BookmarksPresenter, which shows a notebook list, a
 * single notebook, a message or an empty state.
 */
package ixvirio.togyah.app.bookmarks.view;

import ixvirio.togyah.app.bookmarks.model.Notebook;
import ixvirio.togyah.app.bookmarks.presenter.BookmarksPresenter;

import java.util.ArrayList;

import drarorex.library.base.BaseView;

public interface FolderListView extends BaseView<BookmarksPresenter> {
    void showFolders(ArrayList<Notebook> notebooks);

    void showMessage(String message);

    void showFolder(Notebook notebook);

    /**
     * For when there are no notebooks to list.
     */
    void showEmpty();
}
